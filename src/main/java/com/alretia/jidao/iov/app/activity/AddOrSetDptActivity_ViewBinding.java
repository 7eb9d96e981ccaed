/*
 * Connects AddOrSetDptActivity's name row, parent row and delete button to the views under the
 * given root. Taps on the parent row, delete and save are routed to up_dpt(), delete() and save()
 * through debouncing listeners. The save view gets a listener but no field. unbind() clears the
 * three fields and all three listeners exactly once and throws if called again.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

public class AddOrSetDptActivity_ViewBinding implements Unbinder {
  private AddOrSetDptActivity target;

  /**
   * Holds the parent row so unbind can remove its click listener.
   */
  private View view7f090649;

  /**
   * Holds the delete button so unbind can remove its click listener.
   */
  private View view7f0901b5;

  /**
   * Holds the save view, which is used only for its click listener.
   */
  private View view7f0904df;

  public AddOrSetDptActivity_ViewBinding(AddOrSetDptActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrSetDptActivity_ViewBinding(final AddOrSetDptActivity target, View source) {
    this.target = target;

    View view;
    target.mDptNameFB = Utils.findRequiredViewAsType(source, R.id.dpt_name, "field 'mDptNameFB'", FullListHorizontalButton.class);
    // The parent row is looked up once and used both as the mUpDptFB field and as the click
    // source. castView requires it to be a FullListHorizontalButton.
    view = Utils.findRequiredView(source, R.id.up_dpt, "field 'mUpDptFB' and method 'up_dpt'");
    target.mUpDptFB = Utils.castView(view, R.id.up_dpt, "field 'mUpDptFB'", FullListHorizontalButton.class);
    view7f090649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.up_dpt();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'delete'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", Button.class);
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // Save is wired only for clicks, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.save, "method 'save'");
    view7f0904df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    AddOrSetDptActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of acting on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDptNameFB = null;
    target.mUpDptFB = null;
    target.delete = null;

    view7f090649.setOnClickListener(null);
    view7f090649 = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f0904df.setOnClickListener(null);
    view7f0904df = null;
  }
}
