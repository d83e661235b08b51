/*
 * Binds LauncherActivity's splash_container into mSplashContainer, failing at bind time if the
 * layout lacks it, and clears that field on unbind.
 */
package vsco.cam.xj.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vsco.cam.utwo.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  private LauncherActivity target;

  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LauncherActivity target = this.target;
    // Nulling the field is what the null checks in LauncherActivity see once the views are
    // unbound.
    this.target = null;
    target.mSplashContainer = null;
  }
}
