/*
 * Connects CarDeviceEditActivity's annotated fields and click methods to views in its layout, and
 * undoes this in unbind. The one-argument constructor uses the window's decor view as the root, so
 * setContentView must come first. Each required lookup fails with its description string when the
 * ID is missing or of the wrong type. The clickable views are kept in fields so unbind can detach
 * their listeners.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class CarDeviceEditActivity_ViewBinding implements Unbinder {
  private CarDeviceEditActivity target;

  private View saveClickView;
  private View noBindClickView;
  private View scanClickView;
  private View buyClickView;

  public CarDeviceEditActivity_ViewBinding(CarDeviceEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarDeviceEditActivity_ViewBinding(final CarDeviceEditActivity target, View source) {
    this.target = target;

    target.mCarDeviceIdTv = Utils.findRequiredViewAsType(source, R.id.car_device_id, "field 'mCarDeviceIdTv'", EditText.class);
    target.mCarDeviceSnTv = Utils.findRequiredViewAsType(source, R.id.car_device_sn, "field 'mCarDeviceSnTv'", EditText.class);
    View view;
    // The save view is both the mSavebtn field and the save click target, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.save, "field 'mSavebtn' and method 'save'");
    target.mSavebtn = Utils.castView(view, R.id.save, "field 'mSavebtn'", Button.class);
    saveClickView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap sends one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_bind, "field 'noBind' and method 'no_bind'");
    target.noBind = view;
    noBindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.no_bind();
      }
    });
    target.freezeTipImage = Utils.findRequiredViewAsType(source, R.id.freeze_tip_image, "field 'freezeTipImage'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewpagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'viewpagerIndicator'", LinearLayout.class);
    target.topLineLayout = Utils.findRequiredViewAsType(source, R.id.topLineLayout, "field 'topLineLayout'", LinearLayout.class);
    // The scan and buy views have no field in the activity; only their click handlers are wired.
    view = Utils.findRequiredView(source, R.id.scan, "method 'scan'");
    scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "method 'buy'");
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
  }

  @Override
  public void unbind() {
    CarDeviceEditActivity target = this.target;
    // A second unbind throws; target is cleared before the views so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarDeviceIdTv = null;
    target.mCarDeviceSnTv = null;
    target.mSavebtn = null;
    target.noBind = null;
    target.freezeTipImage = null;
    target.viewPager = null;
    target.viewpagerIndicator = null;
    target.topLineLayout = null;

    // Removing the listeners drops the views' references back to the activity.
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    noBindClickView.setOnClickListener(null);
    noBindClickView = null;
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
  }
}
