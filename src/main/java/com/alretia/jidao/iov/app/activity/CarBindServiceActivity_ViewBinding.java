/*
 * Wires CarBindServiceActivity's view fields and click handlers to its layout by looking up each
 * id under a source view, which by default is the window's decor view. Every lookup is required,
 * so a missing id fails with the quoted field or method description. Clicks on service, next and
 * just_add go through debouncing listeners to the activity's service(), next() and just_add().
 * unbind() reverses this exactly once by clearing the fields and detaching the listeners.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class CarBindServiceActivity_ViewBinding implements Unbinder {
  private CarBindServiceActivity target;

  /**
   * Click views are kept so unbind() can detach their listeners later.
   */
  private View serviceClickView;
  private View nextClickView;
  private View justAddClickView;

  public CarBindServiceActivity_ViewBinding(CarBindServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarBindServiceActivity_ViewBinding(final CarBindServiceActivity target, View source) {
    this.target = target;

    target.bindTip = Utils.findRequiredView(source, R.id.bind_service, "field 'bindTip'");
    View view;
    // One lookup serves both the field and the click handler; the description string is only used
    // in the failure message.
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'service'");
    target.service = view;
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
    target.serviceLayout = Utils.findRequiredView(source, R.id.service_layout, "field 'serviceLayout'");
    target.deviceLayout = Utils.findRequiredView(source, R.id.device_layout, "field 'deviceLayout'");
    target.serviceName = Utils.findRequiredViewAsType(source, R.id.service_name, "field 'serviceName'", TextView.class);
    target.serviceId = Utils.findRequiredViewAsType(source, R.id.service_id, "field 'serviceId'", TextView.class);
    target.serviceDate = Utils.findRequiredViewAsType(source, R.id.service_date, "field 'serviceDate'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'next'");
    // castView checks that the view really is a Button before it is assigned.
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.just_add, "method 'just_add'");
    justAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.just_add();
      }
    });
  }

  @Override
  public void unbind() {
    CarBindServiceActivity target = this.target;
    // target is nulled first, so a second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindTip = null;
    target.service = null;
    target.serviceLayout = null;
    target.deviceLayout = null;
    target.serviceName = null;
    target.serviceId = null;
    target.serviceDate = null;
    target.mList = null;
    target.mNext = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    justAddClickView.setOnClickListener(null);
    justAddClickView = null;
  }
}
