/*
 * First screen: asks PrivacyDialog to show its consent prompt when needed, and moves on to
 * LauncherActivity once the user agrees or when no prompt was needed.
 */
package vsco.cam.xj.activty;

import android.content.Intent;

import vsco.cam.utwo.R;
import vsco.cam.xj.base.BaseActivity;
import vsco.cam.xj.view.PrivacyDialog;

public class StartActivity extends BaseActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_start_ui;
  }

  @Override
  protected void initView() {
    // Returns false when no dialog had to be shown
    if (!PrivacyDialog.showIfNeeded(this, new PrivacyDialog.Callback() {
      @Override
      public void onAgree() {
        startActivity(new Intent(StartActivity.this, LauncherActivity.class));
        finish();
      }

      @Override
      public void onDisagree() {
        // Declining closes this screen without starting the launcher.
        finish();
      }
    })) {
      startActivity(new Intent(this, LauncherActivity.class));
      finish();
    }
  }
}
