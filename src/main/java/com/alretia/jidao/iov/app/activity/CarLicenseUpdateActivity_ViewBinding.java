/*
 * Connects CarLicenseUpdateActivity's annotated fields and click methods to views found under a
 * root view, and undoes this in unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Required lookups throw if an id is missing, naming the quoted field or
 * method in the message. Clicks go through DebouncingOnClickListener, which drops rapid repeat
 * clicks, so done() cannot fire twice from one quick double tap.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class CarLicenseUpdateActivity_ViewBinding implements Unbinder {
    private CarLicenseUpdateActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can detach them.
     */
    private View view7f0902ad;
    private View view7f09043f;

    public CarLicenseUpdateActivity_ViewBinding(CarLicenseUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarLicenseUpdateActivity_ViewBinding(final CarLicenseUpdateActivity target, View source) {
        this.target = target;

        View view;
        target.plateProvinceTv = Utils.findRequiredViewAsType(source, R.id.plate_tv, "field 'plateProvinceTv'", TextView.class);
        target.mPlateIcon = Utils.findRequiredViewAsType(source, R.id.plate_icon, "field 'mPlateIcon'", CheckBox.class);
        target.mEditCarPlateText = Utils.findRequiredViewAsType(source, R.id.edit_car_plate_text, "field 'mEditCarPlateText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.plate_layout, "method 'showPlatePanel'");
        view7f09043f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPlatePanel();
            }
        });
        view = Utils.findRequiredView(source, R.id.header_right_title, "method 'done'");
        view7f0902ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.done();
            }
        });
    }

    @Override
    public void unbind() {
        // Only one call is allowed; target is nulled first, so a second call throws. Clearing the
        // fields and listeners stops the views from holding the activity.
        CarLicenseUpdateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plateProvinceTv = null;
        target.mPlateIcon = null;
        target.mEditCarPlateText = null;

        view7f09043f.setOnClickListener(null);
        view7f09043f = null;
        view7f0902ad.setOnClickListener(null);
        view7f0902ad = null;
    }
}
