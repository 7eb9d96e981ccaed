/*
 * Wires BindDeviceFragment's views and click handlers to a given view tree. The constructor looks
 * up each required view, assigns it to the fragment's fields, and attaches debouncing listeners to
 * the four clickable views, keeping each of those views in its own field. unbind reverses this by
 * nulling the fragment's view fields and detaching every listener, and it may run only once.
 */
package com.alretia.jidao.iov.app.activity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class BindDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BindDeviceFragment target;

  /**
   * Clickable views are held only so unbind can remove their listeners. device_change and
   * device_delete have no fragment field, so these are their only references.
   */
  private View view7f0901cc;

  private View view7f0905f7;

  private View view7f0901c6;

  private View view7f0901c7;

  public BindDeviceFragment_ViewBinding(final BindDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.device_img, "field 'deviceImg'", ImageView.class);
    target.mIsBindTv = Utils.findRequiredViewAsType(source, R.id.is_bind_tv, "field 'mIsBindTv'", TextView.class);
    target.mCarDeviceId = Utils.findRequiredViewAsType(source, R.id.car_device_id, "field 'mCarDeviceId'", TextView.class);
    target.mCarDeviceSn = Utils.findRequiredViewAsType(source, R.id.car_device_sn, "field 'mCarDeviceSn'", TextView.class);
    // device_setting is both a field and a click target, so it is looked up once as a plain View
    // and reused for both.
    view = Utils.findRequiredView(source, R.id.device_setting, "field 'deviceSetting' and method 'device_setting'");
    target.deviceSetting = view;
    view7f0901cc = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.device_setting();
      }
    });
    target.mDeviceLayout = Utils.findRequiredView(source, R.id.device_layout, "field 'mDeviceLayout'");
    view = Utils.findRequiredView(source, R.id.to_bind, "field 'mToBindBtn' and method 'toBind'");
    // castView checks that the found view is a Button before it is assigned to mToBindBtn.
    target.mToBindBtn = Utils.castView(view, R.id.to_bind, "field 'mToBindBtn'", Button.class);
    view7f0905f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBind();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_change, "method 'device_change'");
    view7f0901c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.device_change();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_delete, "method 'device_delete'");
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.device_delete();
      }
    });
  }

  @Override
  public void unbind() {
    BindDeviceFragment target = this.target;
    // Throws on a second call, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImg = null;
    target.mIsBindTv = null;
    target.mCarDeviceId = null;
    target.mCarDeviceSn = null;
    target.deviceSetting = null;
    target.mDeviceLayout = null;
    target.mToBindBtn = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0905f7.setOnClickListener(null);
    view7f0905f7 = null;
    view7f0901c6.setOnClickListener(null);
    view7f0901c6 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
  }
}
