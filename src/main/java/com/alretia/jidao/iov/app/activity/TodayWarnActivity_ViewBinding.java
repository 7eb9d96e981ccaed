/*
 * Connects TodayWarnActivity to its layout by filling six fields: the pull-to-refresh list, the
 * main and data layouts, and three text views for high, middle and low counts. No click handling
 * is bound here, so unbind only clears the fields, and it may run only once.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TodayWarnActivity_ViewBinding implements Unbinder {
  private TodayWarnActivity target;

  public TodayWarnActivity_ViewBinding(TodayWarnActivity target) {
    // The single-argument form searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TodayWarnActivity_ViewBinding(TodayWarnActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class, naming the
    // field in the error.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", PullToRefreshListView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLayout'", LinearLayout.class);
    target.highCar = Utils.findRequiredViewAsType(source, R.id.high_car, "field 'highCar'", TextView.class);
    target.middleCar = Utils.findRequiredViewAsType(source, R.id.middle_car, "field 'middleCar'", TextView.class);
    target.lowCar = Utils.findRequiredViewAsType(source, R.id.low_car, "field 'lowCar'", TextView.class);
  }

  @Override
  public void unbind() {
    TodayWarnActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even if the activity object is kept alive.
    target.mListView = null;
    target.mMainLayout = null;
    target.mDataLayout = null;
    target.highCar = null;
    target.middleCar = null;
    target.lowCar = null;
  }
}
