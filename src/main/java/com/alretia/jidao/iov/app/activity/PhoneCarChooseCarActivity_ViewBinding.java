/*
 * Connects the car chooser activity to its layout. The constructor looks up every view field in
 * the root view. For the start, scan card and car control views it stores the same view both in
 * the activity field and in a private field here, so unbind can later remove its listener. Clicks
 * on these five views go through debouncing listeners to the matching activity methods. unbind
 * clears the activity fields, then detaches each listener, and throws if it is called again.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class PhoneCarChooseCarActivity_ViewBinding implements Unbinder {
  private PhoneCarChooseCarActivity target;

  private View startRecordView;
  private View scanCarView;
  private View carControlView;
  private View scanCodeView;
  private View howToUseView;

  public PhoneCarChooseCarActivity_ViewBinding(PhoneCarChooseCarActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCarChooseCarActivity_ViewBinding(final PhoneCarChooseCarActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    target.scanChoose = Utils.findRequiredViewAsType(source, R.id.scan_choose, "field 'scanChoose'", ImageView.class);
    View view;
    // One lookup serves both the button field and its click handler; castView then checks that the
    // view really is a Button.
    view = Utils.findRequiredView(source, R.id.start_record, "field 'mStartRecordBtn' and method 'start_record'");
    target.mStartRecordBtn = Utils.castView(view, R.id.start_record, "field 'mStartRecordBtn'", Button.class);
    startRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start_record();
      }
    });
    // The scan card is kept as a plain View because the activity only toggles its visibility and
    // handles its click.
    view = Utils.findRequiredView(source, R.id.scan_car, "field 'scanCar' and method 'scan_car'");
    target.scanCar = view;
    scanCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan_car();
      }
    });
    // The no-scan placeholder and the empty view have no click handler, so only the activity keeps
    // them.
    target.noScan = Utils.findRequiredView(source, R.id.no_scan, "field 'noScan'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.license = Utils.findRequiredViewAsType(source, R.id.license, "field 'license'", TextView.class);
    target.ageAndType = Utils.findRequiredViewAsType(source, R.id.age_and_type, "field 'ageAndType'", TextView.class);
    target.noData = Utils.findRequiredView(source, R.id.no_data, "field 'noData'");
    // The car control view is both hidden or shown by the activity and clickable, so it gets a
    // field and a listener.
    view = Utils.findRequiredView(source, R.id.car_control, "field 'carControl' and method 'car_control'");
    target.carControl = view;
    carControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.car_control();
      }
    });
    // The scan button and the how-to link are stored only here, because the activity reacts to
    // their clicks but never uses the views.
    view = Utils.findRequiredView(source, R.id.scan_code, "method 'scan_code'");
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan_code();
      }
    });
    view = Utils.findRequiredView(source, R.id.how_to_use, "method 'how_to_use'");
    howToUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.how_to_use();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCarChooseCarActivity target = this.target;
    // target is cleared before any field is touched, so a second call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.scanChoose = null;
    target.mStartRecordBtn = null;
    target.scanCar = null;
    target.noScan = null;
    target.icon = null;
    target.license = null;
    target.ageAndType = null;
    target.noData = null;
    target.carControl = null;

    // Each listener is removed before its view is released, so later clicks cannot reach the
    // released activity.
    startRecordView.setOnClickListener(null);
    startRecordView = null;
    scanCarView.setOnClickListener(null);
    scanCarView = null;
    carControlView.setOnClickListener(null);
    carControlView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    howToUseView.setOnClickListener(null);
    howToUseView = null;
  }
}
