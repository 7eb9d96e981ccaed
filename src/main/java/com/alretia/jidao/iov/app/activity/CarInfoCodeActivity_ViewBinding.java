/*
 * Binds CarInfoCodeActivity's views by id from a source view, wires the use and save views to
 * debounced click handlers, and undoes all of it on unbind. The one-argument constructor uses the
 * window's decor view as the source. Each required lookup fails with an exception if the id is
 * missing from the layout.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class CarInfoCodeActivity_ViewBinding implements Unbinder {
    private CarInfoCodeActivity target;

    /**
     * These references are kept only so unbind can detach the listeners.
     */
    private View useView;
    private View saveView;

    public CarInfoCodeActivity_ViewBinding(CarInfoCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarInfoCodeActivity_ViewBinding(final CarInfoCodeActivity target, View source) {
        this.target = target;

        target.carLicense = Utils.findRequiredViewAsType(source, R.id.car_license, "field 'carLicense'", TextView.class);
        target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
        // A single lookup serves both the use field and its click handler.
        View view = Utils.findRequiredView(source, R.id.use, "field 'use' and method 'use'");
        target.use = Utils.castView(view, R.id.use, "field 'use'", TextView.class);
        useView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.use();
            }
        });

        target.mQrcodeLayout = Utils.findRequiredView(source, R.id.qrcode_layout, "field 'mQrcodeLayout'");
        target.mQrcodeIv = Utils.findRequiredViewAsType(source, R.id.qrcode_iv, "field 'mQrcodeIv'", ImageView.class);

        // The save view is not stored on the activity; only the click listener needs it.
        view = Utils.findRequiredView(source, R.id.save, "method 'save'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.save();
            }
        });

    }

    @Override
    public void unbind() {
        CarInfoCodeActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.carLicense = null;
        target.carType = null;
        target.use = null;
        target.mQrcodeLayout = null;
        target.mQrcodeIv = null;

        useView.setOnClickListener(null);
        useView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
