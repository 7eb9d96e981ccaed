/*
 * Binds TraceReportActivity's fields to views in its layout and wires two click handlers, under
 * ButterKnife's Unbinder contract. The two-argument constructor looks up each required id under
 * the source view, casting where a type is given, and assigns the result to the activity's field.
 * It also keeps the two clickable views so unbind can detach their listeners. unbind nulls every
 * field it set and both listeners, and it may run only once.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class TraceReportActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private TraceReportActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View traceTotalLayoutView;

  /**
   * Same role as traceTotalLayoutView, for the header search icon.
   */
  private View rightIconView;

  public TraceReportActivity_ViewBinding(TraceReportActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public TraceReportActivity_ViewBinding(final TraceReportActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType fails with the quoted description when the id is absent or the
    // view has another type, so every id listed here must exist in the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.fee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
    target.oil = Utils.findRequiredViewAsType(source, R.id.oil, "field 'oil'", TextView.class);
    target.distance2 = Utils.findRequiredViewAsType(source, R.id.distance_2, "field 'distance2'", TextView.class);
    target.duration2 = Utils.findRequiredViewAsType(source, R.id.duration_2, "field 'duration2'", TextView.class);
    target.fee2 = Utils.findRequiredViewAsType(source, R.id.fee_2, "field 'fee2'", TextView.class);
    target.speed2 = Utils.findRequiredViewAsType(source, R.id.speed_2, "field 'speed2'", TextView.class);
    target.oil2 = Utils.findRequiredViewAsType(source, R.id.oil_2, "field 'oil2'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    // Views bound with findRequiredView and no class are kept as plain View; only visibility or
    // clicks can be used without a cast.
    target.total_max_layout = Utils.findRequiredView(source, R.id.total_max_layout, "field 'total_max_layout'");
    target.tDistance = Utils.findRequiredViewAsType(source, R.id.total_max_distance, "field 'tDistance'", TextView.class);
    target.tDuration = Utils.findRequiredViewAsType(source, R.id.total_max_duration, "field 'tDuration'", TextView.class);
    target.tFee = Utils.findRequiredViewAsType(source, R.id.total_max_fee, "field 'tFee'", TextView.class);
    target.tSpeed = Utils.findRequiredViewAsType(source, R.id.total_max_speed, "field 'tSpeed'", TextView.class);
    target.tOil = Utils.findRequiredViewAsType(source, R.id.total_max_oil, "field 'tOil'", TextView.class);
    target.column_layout = Utils.findRequiredView(source, R.id.column_layout, "field 'column_layout'");
    // This view is both a field and a click target, so it is stored in the activity and in this
    // binding.
    view = Utils.findRequiredView(source, R.id.trace_total_layout, "field 'trace_total_layout' and method 'trace_total_layout'");
    target.trace_total_layout = view;
    traceTotalLayoutView = view;
    // DebouncingOnClickListener swallows a second click that arrives before the first has been
    // handled, so trace_total_layout runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.trace_total_layout();
      }
    });
    target.traceTotalNum = Utils.findRequiredViewAsType(source, R.id.trace_total_num, "field 'traceTotalNum'", TextView.class);
    target.mTraceList = Utils.findRequiredViewAsType(source, R.id.trace_list_data, "field 'mTraceList'", RecyclerView.class);
    target.no_record = Utils.findRequiredView(source, R.id.no_record, "field 'no_record'");
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", RadioButton.class);
    target.mPullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mPullToRefreshScrollView'", PullToRefreshScrollView.class);
    // The search icon has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.right_icon, "method 'search'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    TraceReportActivity target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the state check above catches any later call.
    this.target = null;

    target.title = null;
    target.distance = null;
    target.duration = null;
    target.fee = null;
    target.speed = null;
    target.oil = null;
    target.distance2 = null;
    target.duration2 = null;
    target.fee2 = null;
    target.speed2 = null;
    target.oil2 = null;
    target.mRecyclerView = null;
    target.mRadioGroup = null;
    target.total_max_layout = null;
    target.tDistance = null;
    target.tDuration = null;
    target.tFee = null;
    target.tSpeed = null;
    target.tOil = null;
    target.column_layout = null;
    target.trace_total_layout = null;
    target.traceTotalNum = null;
    target.mTraceList = null;
    target.no_record = null;
    target.day = null;
    target.mPullToRefreshScrollView = null;

    // Removing the listeners lets the views stop referencing the activity through the anonymous
    // handlers.
    traceTotalLayoutView.setOnClickListener(null);
    traceTotalLayoutView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
