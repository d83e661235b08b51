/*
 * Shows the about screen: a top bar whose back button finishes the activity, and a text view
 * filled with the installed package's versionName.
 */
package vsco.cam.xj.activty;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import vsco.cam.utwo.R;
import vsco.cam.xj.base.BaseActivity;

/**
 * The app's icon, name and version.
 */
public class AboutActivity extends BaseActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_about;
  }

  @Override
  protected void initView() {
    QMUITopBarLayout topBar = findViewById(R.id.topbar);
    topBar.setTitle("关于我们");
    topBar.addLeftImageButton(R.mipmap.back_icon, R.id.qmui_topbar_item_left_back)
        .setOnClickListener(v -> finish());
    TextView version = findViewById(R.id.version);
    // On NameNotFoundException the trace is printed and the version view keeps whatever text the
    // layout gave it.
    try {
      version.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }
}
