/*
 * Binds DptControlActivity's views by resource id onto its fields and wires debounced clicks to
 * its dpt_setting and add_child methods. The constructor does every lookup at once, and unbind
 * undoes it. unbind may run only once, because a second call finds target null and throws.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;

public class DptControlActivity_ViewBinding implements Unbinder {
  private DptControlActivity target;

  private View dptSetView;

  private View addChildView;

  public DptControlActivity_ViewBinding(DptControlActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DptControlActivity_ViewBinding(final DptControlActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_list, "field 'mTitleBar'", RecyclerView.class);
    target.dptList = Utils.findRequiredViewAsType(source, R.id.dpt_list, "field 'dptList'", ListView.class);
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mDataLayout = Utils.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    View view;
    view = Utils.findRequiredView(source, R.id.dpt_setting, "field 'dptSet' and method 'dpt_setting'");
    target.dptSet = Utils.castView(view, R.id.dpt_setting, "field 'dptSet'", TextView.class);
    dptSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dpt_setting();
      }
    });
    // This view only gets a listener and no field on the target, and addChildView keeps it so
    // unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.add_child, "method 'add_child'");
    addChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_child();
      }
    });
  }

  @Override
  public void unbind() {
    DptControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw instead of nulling the fields a second
    // time.
    this.target = null;

    target.mTitleBar = null;
    target.dptList = null;
    target.mMainLayout = null;
    target.mDataLayout = null;
    target.dptSet = null;

    dptSetView.setOnClickListener(null);
    dptSetView = null;
    addChildView.setOnClickListener(null);
    addChildView = null;
  }
}
