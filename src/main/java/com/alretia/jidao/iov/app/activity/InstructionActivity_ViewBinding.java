/*
 * Connects InstructionActivity to its layout. The constructor fills the four view fields under the
 * source view and attaches debounced click listeners for to_xufei, setting and send. unbind clears
 * those fields and listeners and may run only once. The listener views are held here, not in the
 * activity, so they can be detached after the activity's fields are nulled.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.widget.FlowLayout;

public class InstructionActivity_ViewBinding implements Unbinder {
    private InstructionActivity target;

    private View toXufeiView;
    private View settingView;
    private View sendView;

    public InstructionActivity_ViewBinding(InstructionActivity target) {
        // The one-argument form searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public InstructionActivity_ViewBinding(final InstructionActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_keyword, "field 'mFlowLayout'", FlowLayout.class);
        // serviceEnd is declared as a plain View, so no type cast is needed.
        target.serviceEnd = Utils.findRequiredView(source, R.id.service_end, "field 'serviceEnd'");
        // The same local variable is reused for each clickable view; its copy in a field is what
        // unbind clears later.
        view = Utils.findRequiredView(source, R.id.to_xufei, "method 'to_xufei'");
        toXufeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.to_xufei();
            }
        });
        view = Utils.findRequiredView(source, R.id.setting, "method 'setting'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setting();
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "method 'send'");
        sendView = view;
        // Debouncing drops a rapid second tap, so one click sends the command once even before the
        // blocking dialog appears.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
    }

    @Override
    public void unbind() {
        InstructionActivity target = this.target;
        // A second unbind call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.mEditText = null;
        target.mFlowLayout = null;
        target.serviceEnd = null;

        // Listeners are removed from the kept views so they no longer call into the activity once
        // it is released.
        toXufeiView.setOnClickListener(null);
        toXufeiView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
