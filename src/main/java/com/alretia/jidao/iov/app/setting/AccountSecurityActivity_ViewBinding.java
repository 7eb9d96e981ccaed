/*
 * Binds an AccountSecurityActivity to its layout. The constructor looks up three required views
 * and stores the change-phone button in the activity. It attaches debounced click listeners that
 * call the activity's change_phone, change_psw and delete_account methods. unbind later detaches
 * those listeners and clears the references, and a binding can be unbound only once.
 */
package com.alretia.jidao.iov.app.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View view2131296547;

  private View view2131296548;

  private View view2131296694;

  /**
   * With no source view given, lookups search the activity's window decor view, so the content
   * view must already be set when this binding is built.
   */
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.change_phone, "field 'changePhone' and method 'change_phone'");
    target.changePhone = Utils.castView(view, R.id.change_phone, "field 'changePhone'", FullListHorizontalButton.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_phone();
      }
    });
    // For change_psw and delete_account only the click handler is wired; no activity field
    // receives these views.
    view = Utils.findRequiredView(source, R.id.change_psw, "method 'change_psw'");
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_psw();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_account, "method 'delete_account'");
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_account();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind finds target null and throws here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePhone = null;

    // Each stored view has its listener set to null, since the anonymous listener captures target
    // and would otherwise keep the activity reachable through the view.
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
