/*
 * Connects ServiceCarInfoActivity's annotated fields and click handlers to views in its layout,
 * and detaches them again. The constructor looks up each required view and stores it on the
 * activity. For the four clickable ids it wraps the handler in a DebouncingOnClickListener, which
 * ignores rapid repeat clicks. unbind nulls the activity fields and removes those listeners.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class ServiceCarInfoActivity_ViewBinding implements Unbinder {
  private ServiceCarInfoActivity target;

  /**
   * The clickable views are kept here so that unbind can clear their listeners independently of
   * the activity fields.
   */
  private View deviceSettingView;
  private View serviceDeleteView;
  private View deviceChangeView;
  private View deviceDeleteView;

  /**
   * Searches from the window's decor view, so the content view must already be set. onCreate
   * therefore calls setContentView before ButterKnife.bind.
   */
  public ServiceCarInfoActivity_ViewBinding(ServiceCarInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceCarInfoActivity_ViewBinding(final ServiceCarInfoActivity target, View source) {
    this.target = target;

    target.mServiceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'mServiceName'", TextView.class);
    target.mServiceEndDate = Utils.findRequiredViewAsType(source, R.id.service_end_date, "field 'mServiceEndDate'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    target.deviceLayout = Utils.findRequiredView(source, R.id.device_layout, "field 'deviceLayout'");
    target.deviceImg = Utils.findRequiredViewAsType(source, R.id.device_img, "field 'deviceImg'", ImageView.class);
    target.deviceId = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'deviceId'", TextView.class);
    View view;
    // device_setting is both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.device_setting, "field 'deviceSetting' and method 'device_setting'");
    target.deviceSetting = view;
    deviceSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.device_setting();
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    // service_delete, device_change and device_delete have no field on the activity and are looked
    // up only for their clicks.
    view = Utils.findRequiredView(source, R.id.service_delete, "method 'service_delete'");
    serviceDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service_delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_change, "method 'device_change'");
    deviceChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.device_change();
      }
    });
    view = Utils.findRequiredView(source, R.id.device_delete, "method 'device_delete'");
    deviceDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.device_delete();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCarInfoActivity target = this.target;
    // A second unbind call fails rather than passing silently. target is nulled right after so
    // that any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceName = null;
    target.mServiceEndDate = null;
    target.mList = null;
    target.deviceLayout = null;
    target.deviceImg = null;
    target.deviceId = null;
    target.deviceSetting = null;
    target.view1 = null;
    target.view2 = null;

    deviceSettingView.setOnClickListener(null);
    deviceSettingView = null;
    serviceDeleteView.setOnClickListener(null);
    serviceDeleteView = null;
    deviceChangeView.setOnClickListener(null);
    deviceChangeView = null;
    deviceDeleteView.setOnClickListener(null);
    deviceDeleteView = null;
  }
}
