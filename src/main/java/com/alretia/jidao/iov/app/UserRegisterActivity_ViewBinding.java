/*
 * Binds the registration screen's phone field, agreement checkbox, terms text and scroll view from
 * a source view into the activity, and wires the verification-code button to code(). The
 * one-argument constructor uses the window's decor view as that source. unbind nulls the four
 * fields, detaches the button listener, and throws if it is called a second time.
 */
package com.alretia.jidao.iov.app;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
  private UserRegisterActivity target;

  /**
   * The verification-code button has no field on the activity. It is held here only so unbind can
   * clear its click listener.
   */
  private View getVerifyCodeBtnView;

  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'mPhone'", EditText.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", CheckBox.class);
    target.mServiceArgument = Utils.findRequiredViewAsType(source, R.id.service_argument, "field 'mServiceArgument'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.get_verify_code_btn, "method 'code'");
    getVerifyCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
  }

  @Override
  public void unbind() {
    UserRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.agree = null;
    target.mServiceArgument = null;
    target.mScrollView = null;

    getVerifyCodeBtnView.setOnClickListener(null);
    getVerifyCodeBtnView = null;
  }
}
