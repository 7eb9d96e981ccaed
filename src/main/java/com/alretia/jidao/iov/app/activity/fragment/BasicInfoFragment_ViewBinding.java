/*
 * Connects BasicInfoFragment's annotated fields and click methods to the views under the given
 * root. The constructor looks up each id, assigns the fields and attaches debouncing click
 * listeners that call more, update, delete and er_wei_ma. unbind undoes this once: it nulls the
 * fields, removes the listeners and drops its own references, and a second call throws
 * IllegalStateException.
 */
package com.alretia.jidao.iov.app.activity.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

public class BasicInfoFragment_ViewBinding implements Unbinder {
  private BasicInfoFragment target;

  /**
   * Kept so that unbind can detach the listeners; er_wei_ma has no field in the fragment, so its
   * view is held only here.
   */
  private View moreView;
  private View updateView;
  private View deleteView;
  private View erWeiMaView;

  public BasicInfoFragment_ViewBinding(final BasicInfoFragment target, View source) {
    this.target = target;

    // The lookup throws when the id is missing or the view is not a FullListHorizontalButton, and
    // the quoted text names the field in that error.
    target.mCarLicense = Utils.findRequiredViewAsType(source, R.id.car_license, "field 'mCarLicense'", FullListHorizontalButton.class);
    target.mCarBody = Utils.findRequiredViewAsType(source, R.id.car_body, "field 'mCarBody'", FullListHorizontalButton.class);
    target.mCarType = Utils.findRequiredViewAsType(source, R.id.car_type, "field 'mCarType'", FullListHorizontalButton.class);
    target.mCarYiBiao = Utils.findRequiredViewAsType(source, R.id.car_yi_biao, "field 'mCarYiBiao'", FullListHorizontalButton.class);
    target.mCarGasType = Utils.findRequiredViewAsType(source, R.id.gas_type, "field 'mCarGasType'", FullListHorizontalButton.class);
    target.mCarGasNum = Utils.findRequiredViewAsType(source, R.id.gas_num, "field 'mCarGasNum'", FullListHorizontalButton.class);
    target.mCarDevice = Utils.findRequiredViewAsType(source, R.id.car_device, "field 'mCarDevice'", FullListHorizontalButton.class);
    target.mCarDanWei = Utils.findRequiredViewAsType(source, R.id.suo_shu_dan_wei, "field 'mCarDanWei'", FullListHorizontalButton.class);
    target.mCarBuMen = Utils.findRequiredViewAsType(source, R.id.suo_shu_bu_men, "field 'mCarBuMen'", FullListHorizontalButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'more'");
    target.more = view;
    moreView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so a double tap does not start
    // the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'update'");
    target.update = view;
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'delete'");
    target.delete = view;
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete();
      }
    });
    // er_wei_ma is bound only as a click method, so nothing is assigned to the target here.
    view = Utils.findRequiredView(source, R.id.er_wei_ma, "method 'er_wei_ma'");
    erWeiMaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.er_wei_ma();
      }
    });
  }

  @Override
  public void unbind() {
    BasicInfoFragment target = this.target;
    // target is set to null right after this check, so a second unbind fails here instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarLicense = null;
    target.mCarBody = null;
    target.mCarType = null;
    target.mCarYiBiao = null;
    target.mCarGasType = null;
    target.mCarGasNum = null;
    target.mCarDevice = null;
    target.mCarDanWei = null;
    target.mCarBuMen = null;
    target.more = null;
    target.update = null;
    target.delete = null;

    // Removing the listeners stops the views from calling methods on a fragment whose bindings are
    // cleared.
    moreView.setOnClickListener(null);
    moreView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    erWeiMaView.setOnClickListener(null);
    erWeiMaView = null;
  }
}
