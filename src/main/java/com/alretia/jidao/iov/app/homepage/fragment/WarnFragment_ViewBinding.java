/*
 * Binds the fragment's annotated view fields to views in the inflated layout and clears them again
 * on unbind. An instance is created when ButterKnife.bind runs in the fragment's onCreateView.
 */
package com.alretia.jidao.iov.app.homepage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class WarnFragment_ViewBinding implements Unbinder {
  private WarnFragment target;

  public WarnFragment_ViewBinding(WarnFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, and the error names the field
    // given in the description string.
    target.mMainView = Utils.findRequiredView(source, R.id.main_view, "field 'mMainView'");
    target.highCar = Utils.findRequiredViewAsType(source, R.id.high_car, "field 'highCar'", TextView.class);
    target.middleCar = Utils.findRequiredViewAsType(source, R.id.middle_car, "field 'middleCar'", TextView.class);
    target.lowCar = Utils.findRequiredViewAsType(source, R.id.low_car, "field 'lowCar'", TextView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLayout'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    WarnFragment target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind work only once.
    this.target = null;

    target.mMainView = null;
    target.highCar = null;
    target.middleCar = null;
    target.lowCar = null;
    target.mMainLayout = null;
    target.mDataLayout = null;
    target.mListView = null;
  }
}
