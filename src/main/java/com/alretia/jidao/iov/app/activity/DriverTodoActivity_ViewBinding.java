/*
 * Binds DriverTodoActivity's text fields, its radio group with three address buttons, the header
 * image, the map view and the seek bar by id. It also routes debounced clicks on three views to
 * nav, call and toPaiCheDetail. The constructor looks up every view at once and fails on the first
 * one that is missing or of the wrong type. unbind nulls the fields, detaches all three listeners
 * and throws if called a second time.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.webview.VerifiSeekBar;
import com.alretia.jidao.iov.app.widget.HeaderImgView;

public class DriverTodoActivity_ViewBinding implements Unbinder {
  private DriverTodoActivity target;

  private View navView;

  private View callView;

  private View tvDetailView;

  public DriverTodoActivity_ViewBinding(DriverTodoActivity target) {
    // Searches from the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public DriverTodoActivity_ViewBinding(final DriverTodoActivity target, View source) {
    this.target = target;

    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.distanceTime = Utils.findRequiredViewAsType(source, R.id.distance_and_time, "field 'distanceTime'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.address_1 = Utils.findRequiredViewAsType(source, R.id.address_1, "field 'address_1'", RadioButton.class);
    target.address_2 = Utils.findRequiredViewAsType(source, R.id.address_2, "field 'address_2'", RadioButton.class);
    target.address_3 = Utils.findRequiredViewAsType(source, R.id.address_3, "field 'address_3'", RadioButton.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", HeaderImgView.class);
    target.nameLicense = Utils.findRequiredViewAsType(source, R.id.name_and_license, "field 'nameLicense'", TextView.class);
    // Typed as the imported com.amap MapView, so the layout must use that class at this id or
    // binding throws.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mMapView'", MapView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", VerifiSeekBar.class);
    View view;
    // The three click views are not stored on the target, so the binding keeps its own references
    // for unbind to remove their listeners.
    view = Utils.findRequiredView(source, R.id.nav, "method 'nav'");
    navView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap calls nav only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nav();
      }
    });
    view = Utils.findRequiredView(source, R.id.call, "method 'call'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'toPaiCheDetail'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPaiCheDetail();
      }
    });
  }

  @Override
  public void unbind() {
    DriverTodoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind throw instead of touching fields
    // that are already null.
    this.target = null;

    target.tip = null;
    target.address = null;
    target.distanceTime = null;
    target.mRadioGroup = null;
    target.address_1 = null;
    target.address_2 = null;
    target.address_3 = null;
    target.userIcon = null;
    target.nameLicense = null;
    target.mMapView = null;
    target.mSeekBar = null;

    navView.setOnClickListener(null);
    navView = null;
    callView.setOnClickListener(null);
    callView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
