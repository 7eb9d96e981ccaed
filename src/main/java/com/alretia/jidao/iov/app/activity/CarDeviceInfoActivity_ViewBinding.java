/*
 * Binds a CarDeviceInfoActivity's views with Butter Knife. The constructor looks up the id and SN
 * text views into the activity's fields and routes clicks on the delete view to target.delete()
 * through a debouncing listener. unbind() reverses this once, clearing the fields and the
 * listener.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class CarDeviceInfoActivity_ViewBinding implements Unbinder {
  private CarDeviceInfoActivity target;

  private View viewDelete;

  public CarDeviceInfoActivity_ViewBinding(CarDeviceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarDeviceInfoActivity_ViewBinding(final CarDeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mDeviceId = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'mDeviceId'", TextView.class);
    target.mDeviceSn = Utils.findRequiredViewAsType(source, R.id.device_sn, "field 'mDeviceSn'", TextView.class);
    // Kept in a field so unbind() can detach the click listener from the same view.
    view = Utils.findRequiredView(source, R.id.delete, "method 'delete'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override
  public void unbind() {
    CarDeviceInfoActivity target = this.target;
    // target is nulled on the first call, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceId = null;
    target.mDeviceSn = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
