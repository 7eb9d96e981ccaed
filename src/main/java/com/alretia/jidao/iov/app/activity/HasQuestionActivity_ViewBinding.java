/*
 * Binds HasQuestionActivity's two clickable entries to its forget_psw and contact_service methods.
 * No views are written into the activity's fields, so unbind only has to detach the two listeners
 * it kept.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class HasQuestionActivity_ViewBinding implements Unbinder {
    private HasQuestionActivity target;

    private View forgetPswView;
    private View contactServiceView;

    public HasQuestionActivity_ViewBinding(HasQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HasQuestionActivity_ViewBinding(final HasQuestionActivity target, View source) {
        this.target = target;

        View view;
        // The local variable is reused for each view. The copies in forgetPswView and
        // contactServiceView are what unbind later clears.
        view = Utils.findRequiredView(source, R.id.forget_psw, "method 'forget_psw'");
        forgetPswView = view;
        // Debounced, so a rapid second tap does not start the password flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forget_psw();
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_service, "method 'contact_service'");
        contactServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.contact_service();
            }
        });
    }

    @Override
    public void unbind() {
        HasQuestionActivity target = this.target;
        // A second unbind call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        forgetPswView.setOnClickListener(null);
        forgetPswView = null;
        contactServiceView.setOnClickListener(null);
        contactServiceView = null;
    }
}
