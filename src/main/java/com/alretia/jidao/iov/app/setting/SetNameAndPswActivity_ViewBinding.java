/*
 * Connects SetNameAndPswActivity's annotated fields and handlers to layout views. The constructor
 * looks up each view by id, assigns it to the activity, and installs listeners that forward button
 * clicks to commit and checkbox changes to confirmVisibleClick. The two listener views are kept so
 * unbind can detach them and drop every reference.
 */
package com.alretia.jidao.iov.app.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class SetNameAndPswActivity_ViewBinding implements Unbinder {
  private SetNameAndPswActivity target;

  private View view7f090166;

  private View view7f09065f;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public SetNameAndPswActivity_ViewBinding(SetNameAndPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetNameAndPswActivity_ViewBinding(final SetNameAndPswActivity target, View source) {
    this.target = target;

    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'mTeamName'", TextView.class);
    target.mRealName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mRealName'", EditText.class);
    target.mLoginPsw = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mLoginPsw'", EditText.class);
    View view;
    // A required lookup fails at bind time if the layout lacks the id, instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view7f090166 = view;
    // The debouncing listener drops repeat clicks that arrive together, which keeps a double tap
    // from calling commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.pswLayout = Utils.findRequiredView(source, R.id.psw_layout, "field 'pswLayout'");
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_password_confirm_visible, "method 'confirmVisibleClick'");
    view7f09065f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.confirmVisibleClick(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    SetNameAndPswActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeamName = null;
    target.mRealName = null;
    target.mLoginPsw = null;
    target.commit = null;
    target.pswLayout = null;
    target.tip = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
    ((CompoundButton) view7f09065f).setOnCheckedChangeListener(null);
    view7f09065f = null;
  }
}
