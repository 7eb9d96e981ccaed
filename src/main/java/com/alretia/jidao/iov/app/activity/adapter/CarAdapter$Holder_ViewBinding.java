/*
 * Fills the five views of a CarAdapter.Holder from a row view and clears them on unbind. Only the
 * two-argument constructor exists, so the caller passes the inflated row as source. Each id must
 * be present in the row layout or binding fails with the quoted field description; unbind may run
 * once.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class CarAdapter$Holder_ViewBinding implements Unbinder {
  private CarAdapter.Holder target;

  /**
   * source is the row view, not a window, so ids are searched within that row only.
   */
  public CarAdapter$Holder_ViewBinding(CarAdapter.Holder target, View source) {
    this.target = target;

    target.carIcon = Utils.findRequiredViewAsType(source, R.id.car_icon, "field 'carIcon'", ImageView.class);
    target.carLicense = Utils.findRequiredViewAsType(source, R.id.car_license, "field 'carLicense'", TextView.class);
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", TextView.class);
    target.bind = Utils.findRequiredViewAsType(source, R.id.bind, "field 'bind'", TextView.class);
    target.carDpt = Utils.findRequiredViewAsType(source, R.id.car_dpt, "field 'carDpt'", TextView.class);
  }

  @Override
  public void unbind() {
    CarAdapter.Holder target = this.target;
    // Throws on a second unbind because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carIcon = null;
    target.carLicense = null;
    target.carType = null;
    target.bind = null;
    target.carDpt = null;
  }
}
