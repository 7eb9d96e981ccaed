/*
 * Connects a YgCarControlActivity to its layout through ButterKnife. The constructor fills the
 * eight annotated view fields and attaches debounced click listeners: the add button calls
 * add_car(), and the header's right title calls control(). unbind() nulls those fields, detaches
 * both listeners and throws if called twice. Every lookup is a required one, so each id must exist
 * in the source view tree.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.widget.SearchLayout;

public class YgCarControlActivity_ViewBinding implements Unbinder {
  private YgCarControlActivity target;

  private View view7f090053;

  private View view7f0902ad;

  @UiThread
  public YgCarControlActivity_ViewBinding(YgCarControlActivity target) {
    // Searches the window's decor view, so it must run after setContentView has filled it, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YgCarControlActivity_ViewBinding(final YgCarControlActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchLayout'", SearchLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_list, "field 'mTitleBar'", RecyclerView.class);
    target.dptList = Utils.findRequiredViewAsType(source, R.id.dpt_list, "field 'dptList'", ListView.class);
    target.carList = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'carList'", ListView.class);
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
    target.mDataLayout = Utils.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    // The add-car view is both a field and a click source. It is kept in view7f090053 as well, so
    // unbind() can still clear its listener after target.addCar is nulled.
    view = Utils.findRequiredView(source, R.id.add_car, "field 'addCar' and method 'add_car'");
    target.addCar = view;
    view7f090053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_car();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_right_title, "method 'control'");
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.control();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YgCarControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchLayout = null;
    target.mTitleBar = null;
    target.dptList = null;
    target.carList = null;
    target.space = null;
    target.mMainLayout = null;
    target.mDataLayout = null;
    target.addCar = null;

    view7f090053.setOnClickListener(null);
    view7f090053 = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
  }
}
