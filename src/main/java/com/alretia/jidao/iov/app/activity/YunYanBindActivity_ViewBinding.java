/*
 * Connects YunYanBindActivity to its layout. The constructor looks up the two input fields, the
 * Save button and the add-only text, and assigns them to the activity's fields. It also wires
 * click listeners on the save, scan and wifi_connect views to the matching activity methods, and
 * unbind reverses all of it.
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

public class YunYanBindActivity_ViewBinding implements Unbinder {
  private YunYanBindActivity target;

  private View saveView;

  private View scanView;

  private View wifiConnectView;

  public YunYanBindActivity_ViewBinding(YunYanBindActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public YunYanBindActivity_ViewBinding(final YunYanBindActivity target, View source) {
    this.target = target;

    target.mCarDeviceIdTv = Utils.findRequiredViewAsType(source, R.id.car_device_id, "field 'mCarDeviceIdTv'", EditText.class);
    target.mCarDeviceSnTv = Utils.findRequiredViewAsType(source, R.id.car_device_sn, "field 'mCarDeviceSnTv'", EditText.class);
    View view;
    // A single lookup serves both the mSavebtn field and the save click handler.
    view = Utils.findRequiredView(source, R.id.save, "field 'mSavebtn' and method 'save'");
    target.mSavebtn = Utils.castView(view, R.id.save, "field 'mSavebtn'", Button.class);
    saveView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely, so a
    // double tap does not run save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.mOnlyAddCarTv = Utils.findRequiredViewAsType(source, R.id.tv_only_add_car, "field 'mOnlyAddCarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan, "method 'scan'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_connect, "method 'wifi_connect'");
    wifiConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wifi_connect();
      }
    });
  }

  @Override
  public void unbind() {
    YunYanBindActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarDeviceIdTv = null;
    target.mCarDeviceSnTv = null;
    target.mSavebtn = null;
    target.mOnlyAddCarTv = null;

    // The listeners are removed so the views no longer reach the activity through them.
    saveView.setOnClickListener(null);
    saveView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    wifiConnectView.setOnClickListener(null);
    wifiConnectView = null;
  }
}
