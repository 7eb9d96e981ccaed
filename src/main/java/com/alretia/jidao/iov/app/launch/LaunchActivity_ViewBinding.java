/*
 * Binds a launch activity's countdown text, web view, ad image and ad layout to its fields and
 * sends countdown clicks to its count_down method. unbind clears the fields and the listener.
 */
package com.alretia.jidao.iov.app.launch;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class LaunchActivity_ViewBinding implements Unbinder {
    private LaunchActivity target;

    private View countDownClick;

    /**
     * Binds against the window's decor view. It must run after the content view is set, or the
     * required lookups throw.
     */
    public LaunchActivity_ViewBinding(LaunchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
        this.target = target;

        View view;
        // count_down is both the mCountdownTxv field, cast to TextView, and the only click source.
        view = Utils.findRequiredView(source, R.id.count_down, "field 'mCountdownTxv' and method 'count_down'");
        target.mCountdownTxv = Utils.castView(view, R.id.count_down, "field 'mCountdownTxv'", TextView.class);
        countDownClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.count_down();
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.load_web_wv, "field 'mWebView'", WebView.class);
        target.mAdImg = Utils.findRequiredViewAsType(source, R.id.ad_img, "field 'mAdImg'", ImageView.class);
        target.mAdLayout = Utils.findRequiredView(source, R.id.ad_layout, "field 'mAdLayout'");
    }

    @Override
    public void unbind() {
        // Nulling target first makes a repeat unbind throw IllegalStateException.
        LaunchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCountdownTxv = null;
        target.mWebView = null;
        target.mAdImg = null;
        target.mAdLayout = null;

        // Detaching the listener drops its captured reference to the activity.
        countDownClick.setOnClickListener(null);
        countDownClick = null;
    }
}
