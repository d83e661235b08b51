/*
 * Fills FeedBackActivity's topBar, bannerView and et1 fields from the layout and sends taps on the
 * submit view to its onClick; a missing view fails here at bind time, and unbind clears those
 * three fields.
 */
package vsco.cam.xj.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import vsco.cam.utwo.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    View view;
    // The submit view is only wired for clicks and kept in no field, so unbind has nothing of it
    // to clear and its listener stays attached.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    this.target = null;
    target.topBar = null;
    target.bannerView = null;
    target.et1 = null;
  }
}
