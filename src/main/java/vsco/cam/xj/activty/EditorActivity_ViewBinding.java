/*
 * Looks up the editor screen's views by id in the given root view, stores them in EditorActivity's
 * fields, and routes taps on the five func image buttons to the activity's single onClick method.
 * The constructor does every lookup at once, so a layout missing any of these ids, or holding a
 * view of another type, fails at construction rather than later. unbind then drops the activity's
 * references to those views.
 */
package vsco.cam.xj.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import vsco.cam.utwo.R;

public class EditorActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; unbind sets it to null before clearing the fields.
   */
  private EditorActivity target;

  public EditorActivity_ViewBinding(final EditorActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, so the field is never left silently null; the quoted string only feeds that
    // error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.photoEditorView = Utils.findRequiredViewAsType(source, R.id.photoEditorView, "field 'photoEditorView'", PhotoEditorView.class);
    target.mRvFilters = Utils.findRequiredViewAsType(source, R.id.rvFilterView, "field 'mRvFilters'", RecyclerView.class);
    View view;
    // Each func view is fetched once as a plain View so the same reference can be cast into its
    // field and also given a click listener.
    view = Utils.findRequiredView(source, R.id.func1, "field 'func1' and method 'onClick'");
    target.func1 = Utils.castView(view, R.id.func1, "field 'func1'", ImageView.class);
    // All five buttons share target.onClick, which has to tell them apart by v.getId(); the
    // debouncing listener drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func2, "field 'func2' and method 'onClick'");
    target.func2 = Utils.castView(view, R.id.func2, "field 'func2'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func5, "field 'func5' and method 'onClick'");
    target.func5 = Utils.castView(view, R.id.func5, "field 'func5'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func3, "field 'func3' and method 'onClick'");
    target.func3 = Utils.castView(view, R.id.func3, "field 'func3'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.func4, "field 'func4' and method 'onClick'");
    target.func4 = Utils.castView(view, R.id.func4, "field 'func4'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field first, so a second unbind reads a null
    // target and throws NullPointerException; it is meant to run once. Listeners set in the
    // constructor stay attached to the views.
    EditorActivity target = this.target;
    this.target = null;
    target.topBar = null;
    target.photoEditorView = null;
    target.mRvFilters = null;
    target.func1 = null;
    target.func2 = null;
    target.func5 = null;
    target.func3 = null;
    target.func4 = null;
    target.bannerView = null;
  }
}
