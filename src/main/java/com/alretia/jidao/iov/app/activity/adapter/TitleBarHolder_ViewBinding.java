/*
 * Butter Knife binding that fills TitleBarHolder's view fields from a row view and clears them
 * again on unbind.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class TitleBarHolder_ViewBinding implements Unbinder {
  private TitleBarHolder target;

  public TitleBarHolder_ViewBinding(TitleBarHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row, so the layout must contain title,
    // bar_item and next.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.barItem = Utils.findRequiredView(source, R.id.bar_item, "field 'barItem'");
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", ImageView.class);
  }

  @Override
  public void unbind() {
    TitleBarHolder target = this.target;
    // A second unbind throws instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.barItem = null;
    target.next = null;
  }
}
