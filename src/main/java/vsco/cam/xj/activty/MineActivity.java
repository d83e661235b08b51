/*
 * Profile screen with a back button and banner ads whose four entries open AboutActivity,
 * FeedBackActivity, or PrivacyActivity on its privacy or agreement page.
 */
package vsco.cam.xj.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import vsco.cam.utwo.R;
import vsco.cam.xj.common.AdBaseActivity;

public class MineActivity extends AdBaseActivity {

  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;
  @BindView(R.id.bannerView)
  FrameLayout bannerView;

  @OnClick
  public void onClick(View view) {
    int id = view.getId();
    // page stays -1 for entries that open their own activity; privacy maps to 0 and userrule to 1,
    // which PrivacyActivity reads as its type extra, so tapping privacy calls startPage(this, 0).
    int page = -1;
    if (id == R.id.about) {
      startActivity(new Intent(this, AboutActivity.class));
    } else if (id == R.id.privacy) {
      page = 0;
    } else if (id == R.id.userrule) {
      page = 1;
    } else if (id == R.id.feedback) {
      startActivity(new Intent(this, FeedBackActivity.class));
    }
    if (page > -1) {
      PrivacyActivity.startPage(this, page);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_mine_ui;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // ButterKnife.bind finds MineActivity_ViewBinding and fills the fields and click handlers, so
    // it has to run after super.onCreate has put the layout in place.
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    topBar.setTitle("个人中心");
    topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back)
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });
    ViewGroup bv2 = findViewById(R.id.bannerView2);
    showBanner(bannerView, bv2);
  }
}
