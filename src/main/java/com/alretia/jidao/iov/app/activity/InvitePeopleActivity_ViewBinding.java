/*
 * Connects InvitePeopleActivity to its layout: it fills the controlAdd field and routes taps on
 * the phone, WeChat and QR-code add views to phoneAdd, wxAdd and ewmAdd. The constructor does all
 * the lookups and listener wiring at once. unbind undoes it: it clears the field, detaches the
 * three listeners and drops the references, and it may run only once.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class InvitePeopleActivity_ViewBinding implements Unbinder {
  private InvitePeopleActivity target;

  private View phoneAddView;

  private View wxAddView;

  private View ewmAddView;

  public InvitePeopleActivity_ViewBinding(InvitePeopleActivity target) {
    // With no explicit root, the activity window's decor view is the root that every id below is
    // searched under.
    this(target, target.getWindow().getDecorView());
  }

  public InvitePeopleActivity_ViewBinding(final InvitePeopleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, and the quoted text names the
    // member in that error.
    target.controlAdd = Utils.findRequiredView(source, R.id.control_add, "field 'controlAdd'");
    view = Utils.findRequiredView(source, R.id.phone_add, "method 'phoneAdd'");
    // The view is kept so that unbind can later remove the listener it is given here.
    phoneAddView = view;
    // ButterKnife's debouncing listener drops quick repeat taps, so one burst of taps starts the
    // invite action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_add, "method 'wxAdd'");
    wxAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wxAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ewm_add, "method 'ewmAdd'");
    ewmAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ewmAdd();
      }
    });
  }

  @Override
  public void unbind() {
    InvitePeopleActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controlAdd = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // classes after unbind.
    phoneAddView.setOnClickListener(null);
    phoneAddView = null;
    wxAddView.setOnClickListener(null);
    wxAddView = null;
    ewmAddView.setOnClickListener(null);
    ewmAddView = null;
  }
}
