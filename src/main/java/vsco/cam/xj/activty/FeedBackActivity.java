/*
 * Feedback screen with a top bar and back button, banner ads, and a text box whose submit tap
 * closes the screen once something has been typed.
 */
package vsco.cam.xj.activty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import vsco.cam.utwo.R;
import vsco.cam.xj.common.AdBaseActivity;

public class FeedBackActivity extends AdBaseActivity {
  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;

  @BindView(R.id.bannerView)
  FrameLayout bannerView;

  @BindView(R.id.et1)
  EditText et1;

  @Override
  protected int getLayoutId() {
    return R.layout.feedback;
  }

  @Override
  protected void initView() {
    topBar.setTitle("问题反馈");
    topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            FeedBackActivity.this.finish();
          }
        });
    ViewGroup bv2 = findViewById(R.id.bannerView2);
    // Passes both banner containers from the layout to AdBaseActivity.showBanner.
    showBanner(bannerView, bv2);
  }

  @OnClick
  public void onClick(View view) {
    // Trimming first means input made only of spaces or newlines counts as empty: it shows a toast
    // and keeps the screen open.
    String reason = et1.getText().toString().trim();
    if (reason.isEmpty()) {
      Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
      return;
    }

    Toast.makeText(activity, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
    finish();
  }
}
