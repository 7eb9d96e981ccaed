/*
 * Wires CarControlActivity's view fields and click handlers to its layout, looking each id up
 * under a source view that defaults to the window's decor view. Every lookup is required and fails
 * with the quoted description if the id is missing. Clicks on adb_state, add_car, edit_car_info
 * and delete_car go through debouncing listeners to addDevice(), addCar(), editCar() and
 * deleteCar(). unbind() may run once: it clears the fields and detaches all four listeners.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

public class CarControlActivity_ViewBinding implements Unbinder {
  private CarControlActivity target;

  /**
   * Click views are held only so unbind() can remove their listeners.
   */
  private View carAdbStateClickView;
  private View addCarClickView;
  private View editCarClickView;
  private View deleteCarClickView;

  public CarControlActivity_ViewBinding(CarControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarControlActivity_ViewBinding(final CarControlActivity target, View source) {
    this.target = target;

    target.noCar = Utils.findRequiredView(source, R.id.no_car, "field 'noCar'");
    target.carLicense = Utils.findRequiredViewAsType(source, R.id.car_license, "field 'carLicense'", TextView.class);
    View view;
    // adb_state serves as both the carAdbState field, checked to be a FullListHorizontalButton,
    // and the addDevice() click target.
    view = Utils.findRequiredView(source, R.id.adb_state, "field 'carAdbState' and method 'addDevice'");
    target.carAdbState = Utils.castView(view, R.id.adb_state, "field 'carAdbState'", FullListHorizontalButton.class);
    carAdbStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDevice();
      }
    });
    target.carType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'carType'", FullListHorizontalButton.class);
    target.mile = Utils.findRequiredViewAsType(source, R.id.mile, "field 'mile'", TextView.class);
    target.driverCard = Utils.findRequiredViewAsType(source, R.id.driver_card, "field 'driverCard'", FullListHorizontalButton.class);
    // add_car, edit_car_info and delete_car bind only click handlers, not fields, yet they must
    // still exist in the layout.
    view = Utils.findRequiredView(source, R.id.add_car, "method 'addCar'");
    addCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_car_info, "method 'editCar'");
    editCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_car, "method 'deleteCar'");
    deleteCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteCar();
      }
    });
  }

  @Override
  public void unbind() {
    CarControlActivity target = this.target;
    // target is cleared before the fields, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noCar = null;
    target.carLicense = null;
    target.carAdbState = null;
    target.carType = null;
    target.mile = null;
    target.driverCard = null;

    // Detaching the listeners drops the anonymous classes that reference the activity.
    carAdbStateClickView.setOnClickListener(null);
    carAdbStateClickView = null;
    addCarClickView.setOnClickListener(null);
    addCarClickView = null;
    editCarClickView.setOnClickListener(null);
    editCarClickView = null;
    deleteCarClickView.setOnClickListener(null);
    deleteCarClickView = null;
  }
}
