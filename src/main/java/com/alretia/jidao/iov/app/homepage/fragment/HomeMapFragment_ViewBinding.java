/*
 * Links the fragment's fields to their views in the given layout and connects the more,
 * change_team and message views to the matching fragment methods through debouncing click
 * listeners. unbind reverses this, and it may run only once.
 */
package com.alretia.jidao.iov.app.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.widget.HeaderImgView;

public class HomeMapFragment_ViewBinding implements Unbinder {
  private HomeMapFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131297187;

  private View view2131296549;

  private View view2131297163;

  public HomeMapFragment_ViewBinding(final HomeMapFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the view id is missing from the layout, and its message
    // names the field or method that needed it.
    target.mFunctionView = Utils.findRequiredViewAsType(source, R.id.function_layout, "field 'mFunctionView'", HomeMapDetailFunctionView.class);
    target.mHeaderLayout = Utils.findRequiredView(source, R.id.header_layout, "field 'mHeaderLayout'");
    target.mHeaderImgView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mHeaderImgView'", HeaderImgView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.teamRightArrow = Utils.findRequiredView(source, R.id.team_right_arrow, "field 'teamRightArrow'");
    // The more view is both a bound field and a click target, so it is stored in the field and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'more'");
    target.more = view;
    view2131297187 = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a double tap opens the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    target.img_red = Utils.findRequiredViewAsType(source, R.id.img_red, "field 'img_red'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.change_team, "method 'change_team'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_team();
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'message'");
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.message();
      }
    });
  }

  @Override
  public void unbind() {
    HomeMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFunctionView = null;
    target.mHeaderLayout = null;
    target.mHeaderImgView = null;
    target.companyName = null;
    target.teamRightArrow = null;
    target.more = null;
    target.img_red = null;

    view2131297187.setOnClickListener(null);
    view2131297187 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
  }
}
