/*
 * Connects ForgetPswEditPhoneActivity to its layout. The constructor looks up each view under the
 * source view and writes it into the activity's fields, and unbind clears them again. The next
 * button's single view fills both the mNextBtn field and the next_btn click handler.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class ForgetPswEditPhoneActivity_ViewBinding implements Unbinder {
    private ForgetPswEditPhoneActivity target;

    private View nextBtnView;

    public ForgetPswEditPhoneActivity_ViewBinding(ForgetPswEditPhoneActivity target) {
        // The one-argument form searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPswEditPhoneActivity_ViewBinding(final ForgetPswEditPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
        target.mTip2 = Utils.findRequiredViewAsType(source, R.id.tip_2, "field 'mTip2'", TextView.class);
        target.mAccountEdit = Utils.findRequiredViewAsType(source, R.id.login_account_edit, "field 'mAccountEdit'", EditText.class);
        // The description string names both the field and the method, so the error for a missing
        // next_btn id points to both.
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'next_btn'");
        target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
        // Kept so unbind can remove the listener after the activity's field has been cleared.
        nextBtnView = view;
        // The debouncing listener drops clicks that follow too closely on a previous one, so a
        // double tap does not open the verify screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next_btn();
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPswEditPhoneActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTip = null;
        target.mTip2 = null;
        target.mAccountEdit = null;
        target.mNextBtn = null;

        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
