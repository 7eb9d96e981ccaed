/*
 * Binds a CarInfoActivity's view pager, tab layout and three title text views from its layout into
 * the activity's fields, and unbind() clears them again; there are no listeners to detach.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.google.android.material.tabs.TabLayout;

public class CarInfoActivity_ViewBinding implements Unbinder {
  private CarInfoActivity target;

  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CarInfoActivity_ViewBinding(CarInfoActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type makes the lookup throw, naming the field in the
    // message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
  }

  @Override
  public void unbind() {
    CarInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.title = null;
    target.title1 = null;
    target.title2 = null;
  }
}
