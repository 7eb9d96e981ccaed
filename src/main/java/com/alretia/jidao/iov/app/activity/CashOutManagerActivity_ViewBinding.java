/*
 * Binds four views of CashOutManagerActivity, each of which is both a field and a click target,
 * and reverses this in unbind. Each id is found once, cast to the field's type, and given a
 * debouncing click listener that calls the matching method. The ali_pay view calls the no-argument
 * ali(), not the boolean overload. A missing id or a wrong view type throws, naming the quoted
 * field and method in the message.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class CashOutManagerActivity_ViewBinding implements Unbinder {
    private CashOutManagerActivity target;

    /**
     * The same views that were assigned to the activity's fields, kept here so unbind can detach
     * their listeners.
     */
    private View view7f090063;
    private View view7f090064;
    private View view7f0906b8;
    private View view7f0906b9;

    public CashOutManagerActivity_ViewBinding(CashOutManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CashOutManagerActivity_ViewBinding(final CashOutManagerActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field assignment and the listener; castView checks that
        // the view found is an ImageView before it is stored.
        view = Utils.findRequiredView(source, R.id.ali_pay, "field 'aliPay' and method 'ali'");
        target.aliPay = Utils.castView(view, R.id.ali_pay, "field 'aliPay'", ImageView.class);
        view7f090063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ali();
            }
        });
        view = Utils.findRequiredView(source, R.id.ali_un_bind, "field 'aliUnBind' and method 'aliUnBind'");
        target.aliUnBind = Utils.castView(view, R.id.ali_un_bind, "field 'aliUnBind'", TextView.class);
        view7f090064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aliUnBind();
            }
        });
        view = Utils.findRequiredView(source, R.id.wei_xin_pay, "field 'weiXinPay' and method 'weiXinPay'");
        target.weiXinPay = Utils.castView(view, R.id.wei_xin_pay, "field 'weiXinPay'", ImageView.class);
        view7f0906b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weiXinPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.wei_xin_un_bind, "field 'weiXinUnBind' and method 'weiXinUnBind'");
        target.weiXinUnBind = Utils.castView(view, R.id.wei_xin_un_bind, "field 'weiXinUnBind'", TextView.class);
        view7f0906b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.weiXinUnBind();
            }
        });
    }

    @Override
    public void unbind() {
        // Only one call is allowed; target is nulled first, so a second call throws. The
        // activity's four fields are cleared and every listener is removed, so the views no longer
        // reference the activity.
        CashOutManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aliPay = null;
        target.aliUnBind = null;
        target.weiXinPay = null;
        target.weiXinUnBind = null;

        view7f090063.setOnClickListener(null);
        view7f090063 = null;
        view7f090064.setOnClickListener(null);
        view7f090064 = null;
        view7f0906b8.setOnClickListener(null);
        view7f0906b8 = null;
        view7f0906b9.setOnClickListener(null);
        view7f0906b9 = null;
    }
}
