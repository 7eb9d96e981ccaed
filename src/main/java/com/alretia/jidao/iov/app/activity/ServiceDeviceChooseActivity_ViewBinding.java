/*
 * Connects ServiceDeviceChooseActivity to its layout: it fills the mList and mNext fields and
 * sends taps on mNext to next. unbind clears both fields and the listener, and it may run only
 * once.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class ServiceDeviceChooseActivity_ViewBinding implements Unbinder {
  private ServiceDeviceChooseActivity target;

  private View viewNext;

  public ServiceDeviceChooseActivity_ViewBinding(ServiceDeviceChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDeviceChooseActivity_ViewBinding(final ServiceDeviceChooseActivity target, View source) {
    this.target = target;

    View view;
    // This lookup also checks that the view is a ListView, and throws with the quoted member name
    // if the id is missing or the type differs.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    // One view serves both as the mNext field and as the click target of next, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.next, "field 'mNext' and method 'next'");
    target.mNext = Utils.castView(view, R.id.next, "field 'mNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceDeviceChooseActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.mNext = null;

    // Removing the listener stops the view from referencing the activity through the anonymous
    // class.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
