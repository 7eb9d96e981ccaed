/*
 * Connects DptCarListActivity's annotated fields and click methods to the views in its layout. The
 * constructor looks up each view by id in the given root and fails at once if a required view is
 * missing or of the wrong type. It also hooks the three clickable views to choose_dpt, search_car
 * and cancel. The clickable views are kept in fields so unbind can detach their listeners and drop
 * every reference.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.widget.SearchLayout;

public class DptCarListActivity_ViewBinding implements Unbinder {
  private DptCarListActivity target;

  private View view7f090141;

  private View view7f0904fa;

  private View view7f0900ce;

  public DptCarListActivity_ViewBinding(DptCarListActivity target) {
    // With no explicit root, lookups run against the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DptCarListActivity_ViewBinding(final DptCarListActivity target, View source) {
    this.target = target;

    View view;
    target.chooseTxt = Utils.findRequiredViewAsType(source, R.id.choose_txt, "field 'chooseTxt'", TextView.class);
    target.glCarNum = Utils.findRequiredViewAsType(source, R.id.guan_lian_car_num, "field 'glCarNum'", TextView.class);
    target.drivingCarNum = Utils.findRequiredViewAsType(source, R.id.driving_car_num, "field 'drivingCarNum'", TextView.class);
    target.mDptCarList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'mDptCarList'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", SearchLayout.class);
    target.noResultTxt = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResultTxt'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.result, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.choose_dpt, "method 'choose_dpt'");
    view7f090141 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so one quick double tap does not
    // start the chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_dpt();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_car, "method 'search_car'");
    view7f0904fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_car();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    DptCarListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.chooseTxt = null;
    target.glCarNum = null;
    target.drivingCarNum = null;
    target.mDptCarList = null;
    target.mSearchView = null;
    target.mSearchLayout = null;
    target.noResultTxt = null;
    target.mListView = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity.
    view7f090141.setOnClickListener(null);
    view7f090141 = null;
    view7f0904fa.setOnClickListener(null);
    view7f0904fa = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
