/*
 * Connects the phone-as-car tip activity to its layout. The constructor finds the choose car and
 * help views in the root view and routes their clicks to choose_car and what_phone_car through
 * debouncing listeners. unbind removes both listeners once; a second call throws.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class PhoneCarTipActivity_ViewBinding implements Unbinder {
  private PhoneCarTipActivity target;

  private View chooseCarView;
  private View whatPhoneCarView;

  public PhoneCarTipActivity_ViewBinding(PhoneCarTipActivity target) {
    // Uses the decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCarTipActivity_ViewBinding(final PhoneCarTipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choose_car, "method 'choose_car'");
    chooseCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_car();
      }
    });
    view = Utils.findRequiredView(source, R.id.what_phone_car, "method 'what_phone_car'");
    whatPhoneCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.what_phone_car();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCarTipActivity target = this.target;
    // Throwing here turns a second unbind into a visible error instead of a null access below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With no view fields in the activity, unbinding only has to detach and drop these two
    // listeners.
    chooseCarView.setOnClickListener(null);
    chooseCarView = null;
    whatPhoneCarView.setOnClickListener(null);
    whatPhoneCarView = null;
  }
}
