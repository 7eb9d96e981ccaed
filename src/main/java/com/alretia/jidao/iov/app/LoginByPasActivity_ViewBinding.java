/*
 * Binds the password-login screen's views and handlers by looking each one up by resource id in a
 * source view and writing it into the activity's fields. The one-argument constructor uses the
 * window's decor view as that source, and the two-argument constructor does every lookup. Each
 * view that gets a listener is also kept in a private field here, so that unbind can later null
 * the activity's fields and detach every listener. Construction must complete before unbind, and
 * unbind works only once.
 */
package com.alretia.jidao.iov.app;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class LoginByPasActivity_ViewBinding implements Unbinder {
  private LoginByPasActivity target;

  /**
   * These references exist only so unbind can remove the listeners attached in the constructor;
   * some of them, such as the register and has-question views, have no matching field on the
   * activity.
   */
  private View enterBtnView;
  private View changeEnvView;
  private View confirmVisibleView;
  private View loginByCodeBtnView;
  private View hasQuestionView;
  private View registerView;

  public LoginByPasActivity_ViewBinding(LoginByPasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginByPasActivity_ViewBinding(final LoginByPasActivity target, View source) {
    this.target = target;

    target.mAccountEdit = Utils.findRequiredViewAsType(source, R.id.login_account_edit, "field 'mAccountEdit'", EditText.class);
    target.mPswEdit = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mPswEdit'", EditText.class);
    View view;
    // The view is found once and reused for both the field cast and the click listener. The
    // description names both bindings, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.login_enter_btn, "field 'mEnterBtn' and method 'login'");
    target.mEnterBtn = Utils.castView(view, R.id.login_enter_btn, "field 'mEnterBtn'", Button.class);
    enterBtnView = view;
    // The debouncing listener delivers clicks through doClick rather than onClick, so login() is
    // called from there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.mErrorTip = Utils.findRequiredViewAsType(source, R.id.error_tip, "field 'mErrorTip'", TextView.class);
    target.mServiceArgument = Utils.findRequiredViewAsType(source, R.id.service_argument, "field 'mServiceArgument'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_env, "field 'envTxv' and method 'changeEnvClick'");
    target.envTxv = Utils.castView(view, R.id.change_env, "field 'envTxv'", TextView.class);
    changeEnvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeEnvClick();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    target.clear = Utils.findRequiredView(source, R.id.clear, "field 'clear'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.content = Utils.findRequiredView(source, R.id.layout_content, "field 'content'");
    // No activity field is bound here; the view is cast to CompoundButton to take a checked-change
    // listener. The id must therefore point at a compound button such as a checkbox, or the cast
    // throws ClassCastException.
    view = Utils.findRequiredView(source, R.id.update_password_confirm_visible, "method 'confirmVisibleClick'");
    confirmVisibleView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.confirmVisibleClick(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_code_btn, "method 'loginByCode'");
    loginByCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.has_question, "method 'hasQuestion'");
    hasQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hasQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    LoginByPasActivity target = this.target;
    // The target is copied to a local and the field is cleared at once, so a second unbind throws
    // instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAccountEdit = null;
    target.mPswEdit = null;
    target.mEnterBtn = null;
    target.mErrorTip = null;
    target.mServiceArgument = null;
    target.envTxv = null;
    target.mScrollView = null;
    target.clear = null;
    target.view = null;
    target.content = null;

    // The private view references are non-null only after a complete construction, so unbind
    // relies on the constructor having finished.
    enterBtnView.setOnClickListener(null);
    enterBtnView = null;
    changeEnvView.setOnClickListener(null);
    changeEnvView = null;
    ((CompoundButton) confirmVisibleView).setOnCheckedChangeListener(null);
    confirmVisibleView = null;
    loginByCodeBtnView.setOnClickListener(null);
    loginByCodeBtnView = null;
    hasQuestionView.setOnClickListener(null);
    hasQuestionView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
