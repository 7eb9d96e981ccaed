/*
 * Connects the no-car tip activity to its layout. The constructor finds the tip text view and the
 * two buttons inside a root view, stores them in fields, and sends their clicks to add_car and
 * not_add_car through debouncing listeners. unbind undoes this exactly once: it clears target
 * first, so a second call throws IllegalStateException.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class NewUserNoCarTipActivity_ViewBinding implements Unbinder {
  private NewUserNoCarTipActivity target;

  private View addCarView;
  private View notAddCarView;

  public NewUserNoCarTipActivity_ViewBinding(NewUserNoCarTipActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewUserNoCarTipActivity_ViewBinding(final NewUserNoCarTipActivity target, View source) {
    this.target = target;

    // The required lookups throw if the id is not found under source, so every bound id has to
    // exist in the layout.
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_car, "method 'add_car'");
    addCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_car();
      }
    });
    view = Utils.findRequiredView(source, R.id.not_add_car, "method 'not_add_car'");
    notAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.not_add_car();
      }
    });
  }

  @Override
  public void unbind() {
    NewUserNoCarTipActivity target = this.target;
    // The null check on target is the only guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;

    // Listeners are detached before the references are dropped, so the views can no longer call
    // into the released activity.
    addCarView.setOnClickListener(null);
    addCarView = null;
    notAddCarView.setOnClickListener(null);
    notAddCarView = null;
  }
}
