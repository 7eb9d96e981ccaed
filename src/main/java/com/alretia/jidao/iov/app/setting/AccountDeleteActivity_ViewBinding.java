/*
 * Binds AccountDeleteActivity's delete button both as the mDelBtn field and as the trigger of
 * delete_account, and removes both links in unbind.
 */
package com.alretia.jidao.iov.app.setting;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class AccountDeleteActivity_ViewBinding implements Unbinder {
  private AccountDeleteActivity target;

  private View view2131296694;

  public AccountDeleteActivity_ViewBinding(AccountDeleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountDeleteActivity_ViewBinding(final AccountDeleteActivity target, View source) {
    this.target = target;

    View view;
    // One required lookup serves the field and the click; it fails if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.delete_account, "field 'mDelBtn' and method 'delete_account'");
    target.mDelBtn = Utils.castView(view, R.id.delete_account, "field 'mDelBtn'", Button.class);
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
    AccountDeleteActivity target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelBtn = null;

    view2131296694.setOnClickListener(null);
    view2131296694 = null;
  }
}
