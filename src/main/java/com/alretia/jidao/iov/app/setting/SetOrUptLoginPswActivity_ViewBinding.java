/*
 * Wires SetOrUptLoginPswActivity's two tips and password field to layout views by id, and forwards
 * the visibility checkbox to confirmVisibleClick and the sure button to sure. The listener views
 * are kept so unbind can detach them; unbind also clears the fields and throws if called twice.
 */
package com.alretia.jidao.iov.app.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class SetOrUptLoginPswActivity_ViewBinding implements Unbinder {
  private SetOrUptLoginPswActivity target;

  private View view7f09065f;

  private View view7f090589;

  public SetOrUptLoginPswActivity_ViewBinding(SetOrUptLoginPswActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetOrUptLoginPswActivity_ViewBinding(final SetOrUptLoginPswActivity target, View source) {
    this.target = target;

    target.mTip1 = Utils.findRequiredViewAsType(source, R.id.tip_1, "field 'mTip1'", TextView.class);
    target.mTip2 = Utils.findRequiredViewAsType(source, R.id.tip_2, "field 'mTip2'", TextView.class);
    target.pswE = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'pswE'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.update_password_confirm_visible, "method 'confirmVisibleClick'");
    view7f09065f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.confirmVisibleClick(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'sure'");
    view7f090589 = view;
    // The debouncing listener drops repeat clicks that arrive together, which keeps a double tap
    // from sending the password change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    SetOrUptLoginPswActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip1 = null;
    target.mTip2 = null;
    target.pswE = null;

    ((CompoundButton) view7f09065f).setOnCheckedChangeListener(null);
    view7f09065f = null;
    view7f090589.setOnClickListener(null);
    view7f090589 = null;
  }
}
