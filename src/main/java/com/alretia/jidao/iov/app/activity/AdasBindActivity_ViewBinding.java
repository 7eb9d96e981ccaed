/*
 * Connects AdasBindActivity's two EditTexts and its save button to the views under the given root.
 * Taps on save and scan are routed to the activity's save() and scan() through debouncing
 * listeners, which drop rapid repeat taps. unbind() undoes this exactly once: it clears the
 * activity's view fields and both click listeners, and a second call throws.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class AdasBindActivity_ViewBinding implements Unbinder {
  private AdasBindActivity target;

  /**
   * Kept only so unbind can remove the save view's click listener.
   */
  private View view7f0904df;

  /**
   * Kept only so unbind can remove the scan view's click listener.
   */
  private View view7f0904e6;

  public AdasBindActivity_ViewBinding(AdasBindActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdasBindActivity_ViewBinding(final AdasBindActivity target, View source) {
    this.target = target;

    View view;
    target.mCarDeviceIdTv = Utils.findRequiredViewAsType(source, R.id.car_device_id, "field 'mCarDeviceIdTv'", EditText.class);
    target.mCarDeviceSnTv = Utils.findRequiredViewAsType(source, R.id.car_device_sn, "field 'mCarDeviceSnTv'", EditText.class);
    // The save view is looked up once and serves both as the mSavebtn field and as the click
    // source. A missing view makes the lookup fail.
    view = Utils.findRequiredView(source, R.id.save, "field 'mSavebtn' and method 'save'");
    target.mSavebtn = Utils.castView(view, R.id.save, "field 'mSavebtn'", Button.class);
    view7f0904df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan, "method 'scan'");
    view7f0904e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  @Override
  public void unbind() {
    AdasBindActivity target = this.target;
    // A null target means unbind already ran; this makes unbinding single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCarDeviceIdTv = null;
    target.mCarDeviceSnTv = null;
    target.mSavebtn = null;

    view7f0904df.setOnClickListener(null);
    view7f0904df = null;
    view7f0904e6.setOnClickListener(null);
    view7f0904e6 = null;
  }
}
