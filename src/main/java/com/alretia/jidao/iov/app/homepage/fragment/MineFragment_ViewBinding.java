/*
 * Connects MineFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields, and attaches click listeners that call the fragment's handler
 * methods. Views that get a listener are also kept in this object's own fields so that unbind can
 * detach them later. unbind clears the fragment's view fields and all eight listeners, and may be
 * called only once.
 */
package com.alretia.jidao.iov.app.homepage.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.widget.HeaderImgView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where it is set to null to mark the bindings as
   * cleared.
   */
  private MineFragment target;

  /**
   * Each of the eight view fields holds a view whose click listener was set in the constructor, so
   * that unbind can remove it.
   */
  private View view2131297576;

  private View view2131297201;

  private View view2131296663;

  private View view2131296925;

  private View view2131297230;

  private View view2131297898;

  private View view2131296919;

  private View view2131296791;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the quoted description names the field
    // or method in that error.
    target.mMainView = Utils.findRequiredView(source, R.id.main_view, "field 'mMainView'");
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", HeaderImgView.class);
    // driver_img both fills a field and gets a listener, so the view is looked up once, cast with
    // castView, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.driver_img, "field 'driverImg' and method 'driver_img'");
    target.driverImg = Utils.castView(view, R.id.driver_img, "field 'driverImg'", ImageView.class);
    view2131296791 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs
    // driver_img only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.driver_img();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.totalTeam = Utils.findRequiredViewAsType(source, R.id.total_team, "field 'totalTeam'", TextView.class);
    target.totalTravel = Utils.findRequiredViewAsType(source, R.id.total_travel, "field 'totalTravel'", TextView.class);
    target.totalTask = Utils.findRequiredViewAsType(source, R.id.total_task, "field 'totalTask'", TextView.class);
    // no_car_pri and has_car_pri both call car_pri through separate listeners, so each is tracked
    // for unbind.
    view = Utils.findRequiredView(source, R.id.no_car_pri, "field 'no_car_pri' and method 'car_pri'");
    target.no_car_pri = view;
    view2131297230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.car_pri();
      }
    });
    view = Utils.findRequiredView(source, R.id.has_car_pri, "field 'has_car_pri' and method 'car_pri'");
    target.has_car_pri = view;
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.car_pri();
      }
    });
    target.pri_car_num = Utils.findRequiredViewAsType(source, R.id.pri_car_num, "field 'pri_car_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.h5_button, "field 'h5_button' and method 'h5_button_clicked'");
    target.h5_button = Utils.castView(view, R.id.h5_button, "field 'h5_button'", Button.class);
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.h5_button_clicked();
      }
    });
    target.h5_text = Utils.findRequiredViewAsType(source, R.id.h5_text, "field 'h5_text'", EditText.class);
    // The last four views are not stored on the fragment; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.user, "method 'user'");
    view2131297898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.user();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'setting'");
    view2131297576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_team, "method 'my_team'");
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.my_team();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'customer_service'");
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customer_service();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it no longer holds the views of the layout it was
    // bound to.
    target.mMainView = null;
    target.userIcon = null;
    target.driverImg = null;
    target.userName = null;
    target.companyName = null;
    target.totalTeam = null;
    target.totalTravel = null;
    target.totalTask = null;
    target.no_car_pri = null;
    target.has_car_pri = null;
    target.pri_car_num = null;
    target.h5_button = null;
    target.h5_text = null;

    // Each listener holds the fragment through target, so the listeners are removed before the
    // view references are dropped.
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
    view2131297576.setOnClickListener(null);
    view2131297576 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
  }
}
