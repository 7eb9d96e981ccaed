/*
 * Connects the activity's annotated fields to views found in the layout and wires clicks on the
 * invite and header right title views to invite() and control(); unbind reverses all of it.
 */
package com.alretia.jidao.iov.app.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.widget.SearchLayout;

public class YgControlActivity_ViewBinding implements Unbinder {
  private YgControlActivity target;

  private View inviteView;

  private View headerRightTitleView;

  /**
   * Without a source view the lookups search the window's decor view, so the layout must already
   * be set with setContentView before binding.
   */
  public YgControlActivity_ViewBinding(YgControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YgControlActivity_ViewBinding(final YgControlActivity target, View source) {
    this.target = target;

    // Each required lookup fails when the id is missing from the layout or the view has another
    // type, naming the quoted field or method in the error.
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchLayout'", SearchLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_list, "field 'mTitleBar'", RecyclerView.class);
    target.dptList = Utils.findRequiredViewAsType(source, R.id.dpt_list, "field 'dptList'", ListView.class);
    target.peopleList = Utils.findRequiredViewAsType(source, R.id.people_list, "field 'peopleList'", ListView.class);
    target.space = Utils.findRequiredView(source, R.id.space, "field 'space'");
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", RelativeLayout.class);
    target.mDataLayout = Utils.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    inviteView = Utils.findRequiredView(source, R.id.invite, "method 'invite'");
    // The debouncing listener ignores clicks arriving right after one it has just handled, so a
    // quick double tap does not open two screens.
    inviteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invite();
      }
    });
    headerRightTitleView = Utils.findRequiredView(source, R.id.header_right_title, "method 'control'");
    headerRightTitleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.control();
      }
    });
  }

  @Override
  public void unbind() {
    YgControlActivity target = this.target;
    // Binding is one-shot: target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchLayout = null;
    target.mTitleBar = null;
    target.dptList = null;
    target.peopleList = null;
    target.space = null;
    target.mMainLayout = null;
    target.mDataLayout = null;

    // Listeners are removed so these views no longer hold references to the activity.
    inviteView.setOnClickListener(null);
    inviteView = null;
    headerRightTitleView.setOnClickListener(null);
    headerRightTitleView = null;
  }
}
