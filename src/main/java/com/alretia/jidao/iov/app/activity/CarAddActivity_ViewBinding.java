/*
 * Wires CarAddActivity's view fields and click handlers to views in its layout, and undoes that on
 * unbind. The constructor finds each required view by id and casts it into the activity's field.
 * For clickable views it also keeps the view so unbind can clear its listener. Clicks go through
 * DebouncingOnClickListener and then call the matching package-private handler on the activity.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

public class CarAddActivity_ViewBinding implements Unbinder {
  private CarAddActivity target;

  private View vehicleTypeClickView;
  private View carTypeClickView;
  private View gasTypeClickView;
  private View gasNumClickView;
  private View nextBtnClickView;
  private View plateLayoutClickView;

  public CarAddActivity_ViewBinding(CarAddActivity target) {
    // Binds against the window's decor view, so lookups cover the whole content; setContentView
    // must already have run, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public CarAddActivity_ViewBinding(final CarAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.plateProvinceTv = Utils.findRequiredViewAsType(source, R.id.plate_tv, "field 'plateProvinceTv'", TextView.class);
    target.mPlateIcon = Utils.findRequiredViewAsType(source, R.id.plate_icon, "field 'mPlateIcon'", CheckBox.class);
    target.mEditCarPlateText = Utils.findRequiredViewAsType(source, R.id.edit_car_plate_text, "field 'mEditCarPlateText'", EditText.class);
    target.mNoPlate = Utils.findRequiredViewAsType(source, R.id.no_plate_check, "field 'mNoPlate'", CheckBox.class);
    // Views that are both a field and a click target are found once, cast, and remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.vehicle_type, "field 'mVehicleType' and method 'vehicle_type'");
    target.mVehicleType = Utils.castView(view, R.id.vehicle_type, "field 'mVehicleType'", FullListHorizontalButton.class);
    vehicleTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vehicle_type();
      }
    });
    view = Utils.findRequiredView(source, R.id.car_type, "field 'mCarType' and method 'car_type'");
    target.mCarType = Utils.castView(view, R.id.car_type, "field 'mCarType'", FullListHorizontalButton.class);
    carTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.car_type();
      }
    });
    target.mYiBiaoMile = Utils.findRequiredViewAsType(source, R.id.car_yi_biao_mile, "field 'mYiBiaoMile'", FullListHorizontalButton.class);
    view = Utils.findRequiredView(source, R.id.gas_type, "field 'mGasType' and method 'gas_type'");
    target.mGasType = Utils.castView(view, R.id.gas_type, "field 'mGasType'", FullListHorizontalButton.class);
    gasTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gas_type();
      }
    });
    view = Utils.findRequiredView(source, R.id.gas_num, "field 'mGasNum' and method 'gas_num'");
    target.mGasNum = Utils.castView(view, R.id.gas_num, "field 'mGasNum'", FullListHorizontalButton.class);
    gasNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gas_num();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'next_btn'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
    nextBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next_btn();
      }
    });
    // The plate row has no field, only a click handler, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.plate_layout, "method 'showPlatePanel'");
    plateLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPlatePanel();
      }
    });
  }

  @Override
  public void unbind() {
    CarAddActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so they stop holding the old views; then each stored
    // click view loses its listener.
    target.plateProvinceTv = null;
    target.mPlateIcon = null;
    target.mEditCarPlateText = null;
    target.mNoPlate = null;
    target.mVehicleType = null;
    target.mCarType = null;
    target.mYiBiaoMile = null;
    target.mGasType = null;
    target.mGasNum = null;
    target.mNextBtn = null;

    vehicleTypeClickView.setOnClickListener(null);
    vehicleTypeClickView = null;
    carTypeClickView.setOnClickListener(null);
    carTypeClickView = null;
    gasTypeClickView.setOnClickListener(null);
    gasTypeClickView = null;
    gasNumClickView.setOnClickListener(null);
    gasNumClickView = null;
    nextBtnClickView.setOnClickListener(null);
    nextBtnClickView = null;
    plateLayoutClickView.setOnClickListener(null);
    plateLayoutClickView = null;
  }
}
