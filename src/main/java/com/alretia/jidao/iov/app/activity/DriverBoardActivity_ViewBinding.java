/*
 * Binds DriverBoardActivity's history button, two layouts and list by id, and routes debounced
 * clicks on the history view to history(). unbind clears the fields, detaches the listener and can
 * be called only once.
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
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

public class DriverBoardActivity_ViewBinding implements Unbinder {
  private DriverBoardActivity target;

  private View historyView;

  public DriverBoardActivity_ViewBinding(DriverBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverBoardActivity_ViewBinding(final DriverBoardActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, and the description names both uses
    // for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.history, "field 'mHistory' and method 'history'");
    target.mHistory = Utils.castView(view, R.id.history, "field 'mHistory'", FullListHorizontalButton.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.history();
      }
    });
    // Each lookup throws if the id is missing or the view is not of the given class, so a
    // mismatched layout fails at bind time.
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'mDataLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DriverBoardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHistory = null;
    target.mMainLayout = null;
    target.mDataLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    historyView.setOnClickListener(null);
    historyView = null;
  }
}
