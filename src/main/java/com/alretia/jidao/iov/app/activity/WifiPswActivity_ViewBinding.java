/*
 * Connects a WifiPswActivity to its layout through ButterKnife. The constructor looks up the
 * password field and attaches a debounced click listener to the header's right title that calls
 * done(), and unbind() undoes both. Each lookup is a required one, so the view tree must already
 * hold both ids.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.util.ui.ClearEditText;

public class WifiPswActivity_ViewBinding implements Unbinder {
  private WifiPswActivity target;

  private View view7f0902ad;

  @UiThread
  public WifiPswActivity_ViewBinding(WifiPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiPswActivity_ViewBinding(final WifiPswActivity target, View source) {
    this.target = target;

    View view;
    target.edit_psw = Utils.findRequiredViewAsType(source, R.id.edit_psw, "field 'edit_psw'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.header_right_title, "method 'done'");
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiPswActivity target = this.target;
    // target is cleared on the first unbind(), so a second call throws here instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_psw = null;

    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
  }
}
