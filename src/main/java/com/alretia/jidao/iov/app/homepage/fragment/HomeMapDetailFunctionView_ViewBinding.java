/*
 * Wires a layout's views to a HomeMapDetailFunctionView. The constructor looks up each required
 * view by resource id under a source view, stores it in the target's fields (casting where a
 * specific widget class is needed), and attaches click listeners that forward taps to the target's
 * handler methods. Views that need only a handler are kept in this object's own fields so their
 * listeners can be detached later. unbind() undoes all of this and may run only once per instance.
 */
package com.alretia.jidao.iov.app.homepage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.widget.MapButtonLinearLayout;
import com.alretia.jidao.iov.app.widget.MapTrafficSwitchButton;
import com.alretia.jidao.iov.app.widget.OffsetScrollView;
import com.alretia.jidao.iov.app.widget.RightCarListView;
import com.alretia.jidao.iov.app.widget.RightMapModeView;

/**
 * Construction performs the binding and unbind() reverses it. Every lookup happens eagerly in the
 * constructor, so a missing or mistyped view fails at bind time rather than on first use.
 */
public class HomeMapDetailFunctionView_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until unbind(), which sets it to null and uses that null as
   * its marker that the bindings are already cleared.
   */
  private HomeMapDetailFunctionView target;

  /**
   * Each of the 28 fields from here down holds a view that got a click listener, so unbind() can
   * call setOnClickListener(null) on it. Fifteen of them are the same objects stored on the
   * target; the other 13, from no_bind_close through more, are reachable only through these
   * fields.
   */
  private View topImgViewClick;

  private View driTopClick;

  private View serviceEndClick;

  private View carNoBindClick;

  private View liLiChengClick;

  private View tuanDuiClick;

  private View warnClick;

  private View webLayoutClick;

  private View joinTeamClick;

  private View createTeamClick;

  private View noCarClick;

  private View noBindClick;

  private View toUpClick;

  private View overviewClick;

  private View toBuyClick;

  private View noBindCloseClick;

  private View reHealthClick;

  private View followCarClick;

  private View guijiClick;

  private View gaojingClick;

  private View baogaoClick;

  private View taskClick;

  private View cheXianLayoutClick;

  private View baoYangLayoutClick;

  private View nianJianLayoutClick;

  private View searchIbClick;

  private View searchCloseClick;

  private View moreClick;

  /**
   * Binds using the target itself as the root to search. This compiles only because
   * HomeMapDetailFunctionView is a View, so the lookups run over its own child hierarchy.
   */
  public HomeMapDetailFunctionView_ViewBinding(HomeMapDetailFunctionView target) {
    this(target, target);
  }

  /**
   * The target is final so the anonymous listeners below can capture it. They call it directly
   * rather than through this.target, so they keep working until unbind() removes them. If any id
   * is absent under source, findRequiredView throws IllegalStateException with the quoted
   * description, and the fields assigned before that point stay set.
   */
  public HomeMapDetailFunctionView_ViewBinding(final HomeMapDetailFunctionView target, View source) {
    this.target = target;

    // This scratch variable is reused. Each click-bearing view is looked up into it once, then
    // handed to the target field, the matching *Click field and the listener, so the next lookup
    // can overwrite it without losing anything.
    View view;
    // Stored as a plain View, so no class check is made; findRequiredViewAsType is used instead
    // wherever the target field needs a specific widget class.
    target.mCarInfoLayout = Utils.findRequiredView(source, R.id.home_car_info_layout, "field 'mCarInfoLayout'");
    // The description names both the field and the handler method, so a failure message points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.top_img_view, "field 'topImgView' and method 'top_img_view'");
    // castView throws IllegalStateException if the view found at top_img_view is not an ImageView.
    // The uncast reference in view is the one that receives the listener below.
    target.topImgView = Utils.castView(view, R.id.top_img_view, "field 'topImgView'", ImageView.class);
    topImgViewClick = view;
    // DebouncingOnClickListener forwards a click to doClick only while its shared enabled flag is
    // set. It then clears the flag and re-enables it through a posted message, so a second tap
    // that lands before that message runs is dropped, whether it is on this view or on any other
    // debounced view. For example, a double tap delivered that quickly calls top_img_view() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.top_img_view();
      }
    });
    view = Utils.findRequiredView(source, R.id.dri_top, "field 'driTop' and method 'dri_top'");
    target.driTop = view;
    driTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dri_top();
      }
    });
    // The findRequiredViewAsType calls from here bind display-only views that get no listener.
    // Each call combines the required lookup with the same class check that castView performs.
    target.mCarLicense = Utils.findRequiredViewAsType(source, R.id.car_license, "field 'mCarLicense'", TextView.class);
    target.mCarBody = Utils.findRequiredViewAsType(source, R.id.car_body, "field 'mCarBody'", TextView.class);
    target.mCarAge = Utils.findRequiredViewAsType(source, R.id.car_age, "field 'mCarAge'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.healthScore = Utils.findRequiredViewAsType(source, R.id.health_score, "field 'healthScore'", TextView.class);
    target.healthScoreDes = Utils.findRequiredViewAsType(source, R.id.health_score_des, "field 'healthScoreDes'", TextView.class);
    target.healthScoreUnit = Utils.findRequiredViewAsType(source, R.id.health_score_unit, "field 'healthScoreUnit'", TextView.class);
    target.healthImg = Utils.findRequiredViewAsType(source, R.id.health_img, "field 'healthImg'", ImageView.class);
    target.mCarAcc = Utils.findRequiredViewAsType(source, R.id.car_acc, "field 'mCarAcc'", TextView.class);
    target.taskDes = Utils.findRequiredViewAsType(source, R.id.task_des, "field 'taskDes'", TextView.class);
    target.dispatchLeft = Utils.findRequiredViewAsType(source, R.id.dispatch_left, "field 'dispatchLeft'", TextView.class);
    // liTask and reGjgn stay plain View fields, so the layout may use any widget type at these
    // ids.
    target.liTask = Utils.findRequiredView(source, R.id.li_task, "field 'liTask'");
    target.reGjgn = Utils.findRequiredView(source, R.id.re_gjgn, "field 'reGjgn'");
    // The service_end view becomes target.serviceEnd and also triggers target.serviceEnd(). The
    // field and the method share a name but are distinct members.
    view = Utils.findRequiredView(source, R.id.service_end, "field 'serviceEnd' and method 'serviceEnd'");
    target.serviceEnd = view;
    serviceEndClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceEnd();
      }
    });
    // This and the other custom-widget fields are cast to classes from the app's widget package.
    // The layout must therefore declare those classes, or subclasses of them, at these ids.
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", MapButtonLinearLayout.class);
    target.todayTravelDistance = Utils.findRequiredViewAsType(source, R.id.travel_distance, "field 'todayTravelDistance'", TextView.class);
    target.reWu = Utils.findRequiredView(source, R.id.re_wu, "field 'reWu'");
    target.reYou = Utils.findRequiredView(source, R.id.re_you, "field 'reYou'");
    target.noBaoYang = Utils.findRequiredView(source, R.id.no_bao_yang, "field 'noBaoYang'");
    // The id no_gou_bao feeds the field noCheXian. The names differ, so when renaming either one,
    // find the other through this line rather than by matching names.
    target.noCheXian = Utils.findRequiredView(source, R.id.no_gou_bao, "field 'noCheXian'");
    target.noNianJian = Utils.findRequiredView(source, R.id.no_nian_jian, "field 'noNianJian'");
    target.baoYang = Utils.findRequiredView(source, R.id.bao_yang, "field 'baoYang'");
    target.cheXian = Utils.findRequiredView(source, R.id.che_xian, "field 'cheXian'");
    target.nianJian = Utils.findRequiredView(source, R.id.nian_jian, "field 'nianJian'");
    target.baoYangNum = Utils.findRequiredViewAsType(source, R.id.bao_yang_num, "field 'baoYangNum'", TextView.class);
    target.cheXianNum = Utils.findRequiredViewAsType(source, R.id.che_xian_num, "field 'cheXianNum'", TextView.class);
    target.nianJianNum = Utils.findRequiredViewAsType(source, R.id.nian_jian_num, "field 'nianJianNum'", TextView.class);
    target.baoYangDes = Utils.findRequiredViewAsType(source, R.id.bao_yang_des, "field 'baoYangDes'", TextView.class);
    target.cheXianDes = Utils.findRequiredViewAsType(source, R.id.che_xian_des, "field 'cheXianDes'", TextView.class);
    target.nianJianDes = Utils.findRequiredViewAsType(source, R.id.nian_jian_des, "field 'nianJianDes'", TextView.class);
    target.fView = Utils.findRequiredView(source, R.id.f_view, "field 'fView'");
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
    // The has_car_no_bind id feeds the field carNoBind, the click field carNoBindClick and the
    // handler has_car_no_bind(), so all three must change together.
    view = Utils.findRequiredView(source, R.id.has_car_no_bind, "field 'carNoBind' and method 'has_car_no_bind'");
    target.carNoBind = view;
    carNoBindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.has_car_no_bind();
      }
    });
    target.noBindNum = Utils.findRequiredViewAsType(source, R.id.no_bind_num, "field 'noBindNum'", TextView.class);
    // The view at bottom_sheet must be a NestedScrollView. The field name does not follow the id,
    // so search by id when editing the layout.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mNestedScrollView'", NestedScrollView.class);
    // A tap on li_licheng calls carReport(), a handler whose name does not follow its id, unlike
    // most of the bindings here.
    view = Utils.findRequiredView(source, R.id.li_licheng, "field 'liLiCheng' and method 'carReport'");
    target.liLiCheng = view;
    liLiChengClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.carReport();
      }
    });
    target.total_layout = Utils.findRequiredView(source, R.id.total_layout, "field 'total_layout'");
    target.mTotalText = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotalText'", TextView.class);
    target.mDrivingText = Utils.findRequiredViewAsType(source, R.id.driving, "field 'mDrivingText'", TextView.class);
    target.function_btn_layout = Utils.findRequiredView(source, R.id.function_btn_layout, "field 'function_btn_layout'");
    target.search_function_layout = Utils.findRequiredView(source, R.id.search_function_layout, "field 'search_function_layout'");
    // tuan_dui must be a TextView because mTuanDuiBtn is typed that way; its click forwards to
    // organize().
    view = Utils.findRequiredView(source, R.id.tuan_dui, "field 'mTuanDuiBtn' and method 'organize'");
    target.mTuanDuiBtn = Utils.castView(view, R.id.tuan_dui, "field 'mTuanDuiBtn'", TextView.class);
    tuanDuiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.organize();
      }
    });
    target.mMapTrafficBtn = Utils.findRequiredViewAsType(source, R.id.road_condition_cb, "field 'mMapTrafficBtn'", MapTrafficSwitchButton.class);
    target.mSearchMapTrafficBtn = Utils.findRequiredViewAsType(source, R.id.search_road_condition_cb, "field 'mSearchMapTrafficBtn'", MapTrafficSwitchButton.class);
    // Like serviceEnd, warn is bound as both a field and a method of the same name, and the
    // listener calls the method.
    view = Utils.findRequiredView(source, R.id.warn, "field 'warn' and method 'warn'");
    target.warn = view;
    warnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.warn();
      }
    });
    target.megNum = Utils.findRequiredViewAsType(source, R.id.meg_num, "field 'megNum'", TextView.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'mSearchText'", TextView.class);
    target.mCarListView = Utils.findRequiredViewAsType(source, R.id.right_car_list, "field 'mCarListView'", RightCarListView.class);
    target.mModeView = Utils.findRequiredViewAsType(source, R.id.right_map_mode, "field 'mModeView'", RightMapModeView.class);
    view = Utils.findRequiredView(source, R.id.web_layout, "field 'mWebLayout' and method 'web_layout'");
    target.mWebLayout = view;
    webLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.web_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.join_team, "field 'joinTeam' and method 'join_team'");
    target.joinTeam = view;
    joinTeamClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.join_team();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_team, "field 'createTeam' and method 'create_team'");
    target.createTeam = view;
    createTeamClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create_team();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_car, "field 'noCar' and method 'noCar'");
    target.noCar = view;
    noCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_bind, "field 'noBind' and method 'noBind'");
    target.noBind = view;
    noBindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noBind();
      }
    });
    // noPerm gets no listener, so it is not among the views that unbind() detaches.
    target.noPerm = Utils.findRequiredView(source, R.id.no_perm, "field 'noPerm'");
    view = Utils.findRequiredView(source, R.id.to_up, "field 'toUp' and method 'to_up'");
    target.toUp = view;
    toUpClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_up();
      }
    });
    view = Utils.findRequiredView(source, R.id.overview, "field 'overview' and method 'overview'");
    target.overview = view;
    overviewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.overview();
      }
    });
    // scrollView must be an OffsetScrollView. It is a separate view from the NestedScrollView
    // bound at bottom_sheet, and the target keeps both.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", OffsetScrollView.class);
    view = Utils.findRequiredView(source, R.id.to_buy, "field 'toBuy' and method 'to_buy'");
    target.toBuy = Utils.castView(view, R.id.to_buy, "field 'toBuy'", ImageView.class);
    toBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_buy();
      }
    });
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    // From here on, the descriptions name only a method, and the views are not stored on the
    // target. The *Click field is the only reference this object keeps for detaching each of these
    // listeners.
    view = Utils.findRequiredView(source, R.id.no_bind_close, "method 'noBindClose'");
    noBindCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.noBindClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.re_health, "method 'car_health'");
    reHealthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.car_health();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_car, "method 'follow_car'");
    followCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow_car();
      }
    });
    view = Utils.findRequiredView(source, R.id.guiji, "method 'toGuiJi'");
    guijiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGuiJi();
      }
    });
    view = Utils.findRequiredView(source, R.id.gaojing, "method 'toGaoJing'");
    gaojingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGaoJing();
      }
    });
    view = Utils.findRequiredView(source, R.id.baogao, "method 'toBaoGao'");
    baogaoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBaoGao();
      }
    });
    view = Utils.findRequiredView(source, R.id.task, "method 'task'");
    taskClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.task();
      }
    });
    view = Utils.findRequiredView(source, R.id.che_xian_layout, "method 'che_xian_layout'");
    cheXianLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.che_xian_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.bao_yang_layout, "method 'bao_yang_layout'");
    baoYangLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bao_yang_layout();
      }
    });
    // The handler name differs from the id, and the description names that same handler, so a
    // failure message here mentions nian_xian_layout.
    view = Utils.findRequiredView(source, R.id.nian_jian_layout, "method 'nian_xian_layout'");
    nianJianLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nian_xian_layout();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ib, "method 'search'");
    searchIbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_close, "method 'search_close'");
    searchCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_close();
      }
    });
    // more is the last of the 28 listeners. Any view added here needs a matching *Click field and
    // a detach step in unbind(), or its listener survives unbinding.
    view = Utils.findRequiredView(source, R.id.more, "method 'more'");
    moreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
  }

  /**
   * Clears everything the constructor set, in two passes: first the 64 view fields on the target,
   * then the 28 listeners. It relies on every *Click field being non-null, which holds for any
   * instance whose constructor returned.
   */
  @Override
  public void unbind() {
    // Copying the field into a local lets the method null this.target before clearing, so the
    // guard below sees null on any later call.
    HomeMapDetailFunctionView target = this.target;
    // A second unbind() on the same instance throws here, before it reaches the already-nulled
    // click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the target's references to the bound views. Code in the target that touches these
    // fields after unbind() sees null.
    target.mCarInfoLayout = null;
    target.topImgView = null;
    target.driTop = null;
    target.mCarLicense = null;
    target.mCarBody = null;
    target.mCarAge = null;
    target.address = null;
    target.time = null;
    target.healthScore = null;
    target.healthScoreDes = null;
    target.healthScoreUnit = null;
    target.healthImg = null;
    target.mCarAcc = null;
    target.taskDes = null;
    target.dispatchLeft = null;
    target.liTask = null;
    target.reGjgn = null;
    target.serviceEnd = null;
    target.buttonLayout = null;
    target.todayTravelDistance = null;
    target.reWu = null;
    target.reYou = null;
    target.noBaoYang = null;
    target.noCheXian = null;
    target.noNianJian = null;
    target.baoYang = null;
    target.cheXian = null;
    target.nianJian = null;
    target.baoYangNum = null;
    target.cheXianNum = null;
    target.nianJianNum = null;
    target.baoYangDes = null;
    target.cheXianDes = null;
    target.nianJianDes = null;
    target.fView = null;
    target.mark = null;
    target.carNoBind = null;
    target.noBindNum = null;
    target.mNestedScrollView = null;
    target.liLiCheng = null;
    target.total_layout = null;
    target.mTotalText = null;
    target.mDrivingText = null;
    target.function_btn_layout = null;
    target.search_function_layout = null;
    target.mTuanDuiBtn = null;
    target.mMapTrafficBtn = null;
    target.mSearchMapTrafficBtn = null;
    target.warn = null;
    target.megNum = null;
    target.mSearchText = null;
    target.mCarListView = null;
    target.mModeView = null;
    target.mWebLayout = null;
    target.joinTeam = null;
    target.createTeam = null;
    target.noCar = null;
    target.noBind = null;
    target.noPerm = null;
    target.toUp = null;
    target.overview = null;
    target.mScrollView = null;
    target.toBuy = null;
    target.pic = null;

    // The anonymous listeners capture the target, so detaching them also drops those references
    // from the views. For example, a tap on to_buy after unbind() no longer calls to_buy().
    topImgViewClick.setOnClickListener(null);
    topImgViewClick = null;
    driTopClick.setOnClickListener(null);
    driTopClick = null;
    serviceEndClick.setOnClickListener(null);
    serviceEndClick = null;
    carNoBindClick.setOnClickListener(null);
    carNoBindClick = null;
    liLiChengClick.setOnClickListener(null);
    liLiChengClick = null;
    tuanDuiClick.setOnClickListener(null);
    tuanDuiClick = null;
    warnClick.setOnClickListener(null);
    warnClick = null;
    webLayoutClick.setOnClickListener(null);
    webLayoutClick = null;
    joinTeamClick.setOnClickListener(null);
    joinTeamClick = null;
    createTeamClick.setOnClickListener(null);
    createTeamClick = null;
    noCarClick.setOnClickListener(null);
    noCarClick = null;
    noBindClick.setOnClickListener(null);
    noBindClick = null;
    toUpClick.setOnClickListener(null);
    toUpClick = null;
    overviewClick.setOnClickListener(null);
    overviewClick = null;
    toBuyClick.setOnClickListener(null);
    toBuyClick = null;
    noBindCloseClick.setOnClickListener(null);
    noBindCloseClick = null;
    reHealthClick.setOnClickListener(null);
    reHealthClick = null;
    followCarClick.setOnClickListener(null);
    followCarClick = null;
    guijiClick.setOnClickListener(null);
    guijiClick = null;
    gaojingClick.setOnClickListener(null);
    gaojingClick = null;
    baogaoClick.setOnClickListener(null);
    baogaoClick = null;
    taskClick.setOnClickListener(null);
    taskClick = null;
    cheXianLayoutClick.setOnClickListener(null);
    cheXianLayoutClick = null;
    baoYangLayoutClick.setOnClickListener(null);
    baoYangLayoutClick = null;
    nianJianLayoutClick.setOnClickListener(null);
    nianJianLayoutClick = null;
    searchIbClick.setOnClickListener(null);
    searchIbClick = null;
    searchCloseClick.setOnClickListener(null);
    searchCloseClick = null;
    moreClick.setOnClickListener(null);
    moreClick = null;
  }
}
