/*
 * Binds a DisplayStyleActivity to its layout by filling its two check boxes, description text and
 * confirm button from required views. Debounced clicks on the confirm button are routed to the
 * activity's sure method. unbind reverses this once: it clears the four fields and the button
 * listener, and it throws if called again.
 */
package com.alretia.jidao.iov.app.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class DisplayStyleActivity_ViewBinding implements Unbinder {
  private DisplayStyleActivity target;

  private View view2131297673;

  public DisplayStyleActivity_ViewBinding(DisplayStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DisplayStyleActivity_ViewBinding(final DisplayStyleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step. These three views get no listener
    // here because the activity attaches its own check-change listeners to the boxes.
    target.mCheckStandard = Utils.findRequiredViewAsType(source, R.id.check_standard, "field 'mCheckStandard'", CheckBox.class);
    target.mCheckSupervision = Utils.findRequiredViewAsType(source, R.id.check_supervision, "field 'mCheckSupervision'", CheckBox.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.des, "field 'mDesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'mSureBtn' and method 'sure'");
    target.mSureBtn = Utils.castView(view, R.id.sure, "field 'mSureBtn'", Button.class);
    view2131297673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  public void unbind() {
    DisplayStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckStandard = null;
    target.mCheckSupervision = null;
    target.mDesTv = null;
    target.mSureBtn = null;

    // The confirm button is the only view given a listener here, so it is the only one that needs
    // clearing.
    view2131297673.setOnClickListener(null);
    view2131297673 = null;
  }
}
