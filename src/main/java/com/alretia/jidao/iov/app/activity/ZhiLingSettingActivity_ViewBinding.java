/*
 * Binds ZhiLingSettingActivity's data layout, RecyclerView and main layout, and routes clicks on
 * the new_zhi_ling view to the method of that name, under ButterKnife's Unbinder contract. The
 * constructor fails if any listed id is missing under the source view. unbind nulls the three
 * fields, detaches the click listener and may run only once, throwing on a second call.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class ZhiLingSettingActivity_ViewBinding implements Unbinder {
  private ZhiLingSettingActivity target;

  /**
   * The clickable view, held only so unbind can clear its listener.
   */
  private View newZhiLingView;

  public ZhiLingSettingActivity_ViewBinding(ZhiLingSettingActivity target) {
    // Uses the window's decor view, so call this after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiLingSettingActivity_ViewBinding(final ZhiLingSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
    // This view has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.new_zhi_ling, "method 'new_zhi_ling'");
    newZhiLingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.new_zhi_ling();
      }
    });
  }

  @Override
  public void unbind() {
    ZhiLingSettingActivity target = this.target;
    // target doubles as the bound flag: null means already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDataLayout = null;
    target.mRecyclerView = null;
    target.mMainLayout = null;

    // Clearing the listener drops the anonymous handler's reference to the activity.
    newZhiLingView.setOnClickListener(null);
    newZhiLingView = null;
  }
}
