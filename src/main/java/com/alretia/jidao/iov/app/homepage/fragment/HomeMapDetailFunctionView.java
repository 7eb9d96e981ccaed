/*
 * Drives the home map's overlay: a fleet summary toolbar, a right-side car list, a map mode menu
 * and a bottom sheet card for one selected car. The host must call setController,
 * setFunctionCallBack, setCarItemClick and setMapTrafficBtn before the user interacts, because the
 * listeners forward to those objects. Fleet totals arrive through displayView, which can hand a
 * marker's CarLocationInfo to showCarInfo. showCarInfo fetches the single-car record over the
 * network, and on success displayCarInfo stores it in mShowCar and fills the card. Most tap
 * handlers then read mShowCar to open detail screens. The sheet starts hidden, and its state
 * callback keeps the mask view and the arrow image in step with dragging, collapsing and hiding.
 */
package com.alretia.jidao.iov.app.homepage.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.activity.YgCarControlActivity;
import com.alretia.jidao.iov.app.bmap.ZoomMapManager;
import com.alretia.jidao.iov.app.bmap.model.RegeocodeAddress;
import com.alretia.jidao.iov.app.bmap.model.ZoomMapMarker;
import com.alretia.jidao.iov.app.bmap.search.ISearch;
import com.alretia.jidao.iov.app.bmap.search.ZoomMapSearch;
import com.alretia.jidao.iov.app.homepage.HomeActivity;
import com.alretia.jidao.iov.app.statistics.EventId;
import com.alretia.jidao.iov.app.statistics.EventStatisticsUtils;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.sys.navi.ActivityNavCommon;
import com.alretia.jidao.iov.app.sys.navi.ActivityNavUser;
import com.alretia.jidao.iov.app.util.FlavorUtils;
import com.alretia.jidao.iov.app.util.Log;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.util.ui.RecyclerViewItemClickListener;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.CarLocationEntity;
import com.alretia.jidao.iov.app.webserver.result.one.CarLocationInfo;
import com.alretia.jidao.iov.app.webserver.result.one.SingleCarLocationEntity;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;
import com.alretia.jidao.iov.app.webview.SizeUtils;
import com.alretia.jidao.iov.app.widget.MapButtonLinearLayout;
import com.alretia.jidao.iov.app.widget.MapTrafficSwitchButton;
import com.alretia.jidao.iov.app.widget.OffsetScrollView;
import com.alretia.jidao.iov.app.widget.RightCarListView;
import com.alretia.jidao.iov.app.widget.RightMapModeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public class HomeMapDetailFunctionView extends RelativeLayout {
    @BindView(R.id.car_age)
    TextView mCarAge;
    @BindView(R.id.car_license)
    TextView mCarLicense;
    @BindView(R.id.car_body)
    TextView mCarBody;
    @BindView(R.id.home_car_info_layout)
    View mCarInfoLayout;
    @BindView(R.id.bottom_sheet)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.top_img_view)
    ImageView topImgView;
    @BindView(R.id.right_car_list)
    RightCarListView mCarListView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.task_des)
    TextView taskDes;
    @BindView(R.id.dispatch_left)
    TextView dispatchLeft;

    @BindView(R.id.car_acc)
    TextView mCarAcc;

    @BindView(R.id.travel_distance)
    TextView todayTravelDistance;

    @BindView(R.id.bao_yang_num)
    TextView baoYangNum;

    @BindView(R.id.no_bao_yang)
    View noBaoYang;

    @BindView(R.id.bao_yang)
    View baoYang;

    @BindView(R.id.bao_yang_des)
    TextView baoYangDes;

    @BindView(R.id.no_gou_bao)
    View noCheXian;

    @BindView(R.id.che_xian)
    View cheXian;

    @BindView(R.id.che_xian_des)
    TextView cheXianDes;

    @BindView(R.id.che_xian_num)
    TextView cheXianNum;

    @BindView(R.id.no_nian_jian)
    View noNianJian;

    @BindView(R.id.nian_jian)
    View nianJian;

    @BindView(R.id.nian_jian_des)
    TextView nianJianDes;

    @BindView(R.id.nian_jian_num)
    TextView nianJianNum;

    @BindView(R.id.meg_num)
    TextView megNum;

    @BindView(R.id.button_layout)
    MapButtonLinearLayout buttonLayout;

    @BindView(R.id.li_licheng)
    View liLiCheng;
    @BindView(R.id.no_bind)
    View noBind;
    @BindView(R.id.to_up)
    View toUp;
    @BindView(R.id.no_perm)
    View noPerm;
    @BindView(R.id.has_car_no_bind)
    View carNoBind;
    @BindView(R.id.warn)
    View warn;
    @BindView(R.id.function_btn_layout)
    View function_btn_layout;
    @BindView(R.id.total_layout)
    View total_layout;
    @BindView(R.id.web_layout)
    View mWebLayout;
    @BindView(R.id.scrollView)
    OffsetScrollView mScrollView;

    @BindView(R.id.overview)
    View overview;

    @BindView(R.id.dri_top)
    View driTop;

    @BindView(R.id.total)
    TextView mTotalText;

    @BindView(R.id.re_you)
    View reYou;

    @BindView(R.id.re_wu)
    View reWu;

    @BindView(R.id.service_end)
    View serviceEnd;

    @BindView(R.id.re_gjgn)
    View reGjgn;

    @BindView(R.id.mark)
    View mark;

    @BindView(R.id.f_view)
    View fView;

    @BindView(R.id.to_buy)
    ImageView toBuy;

    @BindView(R.id.tuan_dui)
    TextView mTuanDuiBtn;

    @BindView(R.id.driving)
    TextView mDrivingText;
    @BindView(R.id.right_map_mode)
    RightMapModeView mModeView;
    @BindView(R.id.road_condition_cb)
    MapTrafficSwitchButton mMapTrafficBtn;
    @BindView(R.id.search_road_condition_cb)
    MapTrafficSwitchButton mSearchMapTrafficBtn;
    @BindView(R.id.search_function_layout)
    View search_function_layout;

    @BindView(R.id.search_text)
    TextView mSearchText;

    @BindView(R.id.health_img)
    ImageView healthImg;

    @BindView(R.id.health_score)
    TextView healthScore;

    @BindView(R.id.health_score_unit)
    TextView healthScoreUnit;

    @BindView(R.id.health_score_des)
    TextView healthScoreDes;

    /**
     * Last fleet summary passed to displayView. organize() reads its counts and falls back to "0"
     * strings while it is still null.
     */
    private CarLocationEntity mCarLocationEntity;

    /**
     * Car currently shown on the card. It stays null until the first successful single-car fetch,
     * so handlers that check it do nothing when tapped before then.
     */
    private SingleCarLocationEntity mShowCar = null;

    private HomeMapController mHomeMapController;
    /**
     * Created in initCompnents from the bottom_sheet view. showCarInfo, hideCarInfoLayout and
     * top_img_view all change the sheet through this object.
     */
    private BottomSheetBehavior<View> mBehavior;

    /**
     * Set to true when showCarInfo starts the bounce from the hidden state, and cleared once the
     * sheet reports it has collapsed.
     */
    private boolean isAnim;

    /**
     * Scroll offset over which toBuy fades and slides out. An offset of 250 gives zoom(0.5), and
     * offsets of 500 or more are ignored.
     */
    float maxY = 500;

    /**
     * The constructor's context cast to Activity. Inflating this view with a context that is not
     * an Activity therefore throws ClassCastException.
     */
    private Activity mActivity;

    private FunctionCallBack mFunctionCallBack;

    private CarItemClick mCarItemCick;

    public void setController(HomeMapController homeMapController) {
        this.mHomeMapController = homeMapController;
    }

    public void showClusterMode(boolean isCluster) {
        mModeView.showClusterMode(isCluster);
    }

    /**
     * A null list, an empty list, or a single id equal to the logged-in user's own department
     * shows the normal team icon, and any other selection shows the highlighted one. For example,
     * [own dpt] gives the normal icon, while [own dpt, other] gives the highlighted one. The null
     * and empty checks short-circuit, so the user data is read only for a non-empty list.
     */
    public void setOrg(ArrayList<String> orgId) {
        if (orgId == null || orgId.isEmpty() || (orgId.size() == 1 && orgId.contains(AppHelper.getInstance().getUserData().getLoginUserData().teamXUser.getDptId()))) {
            mTuanDuiBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.supervise_map_dep_nor), null, null);
        } else {
            mTuanDuiBtn.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.supervise_map_dep_click), null, null);
        }
    }

    /**
     * Puts the searched license into the search bar and swaps it in for the toolbar. exitSearchFun
     * restores exactly the same four views.
     */
    public void showSearchFun(String carLicense) {
        mSearchText.setText(carLicense);
        ViewUtils.visible(search_function_layout);
        ViewUtils.gone(total_layout, function_btn_layout, warn, overview);
    }

    public void exitSearchFun() {
        ViewUtils.gone(search_function_layout);
        ViewUtils.visible(total_layout, function_btn_layout, warn, overview);
    }


    public void setFunctionCallBack(FunctionCallBack callBack) {
        mFunctionCallBack = callBack;
    }

    public void setCarItemClick(CarItemClick click) {
        mCarItemCick = click;
    }

    public HomeMapDetailFunctionView(Context context) {
        this(context, null);

    }

    public HomeMapDetailFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * Both traffic buttons control the same map manager. Each button's outer click copies its new
     * state onto the other, so the main toolbar and the search bar never show different traffic
     * states.
     */
    public void setMapTrafficBtn(ZoomMapManager mapManager) {
        mMapTrafficBtn.setMapManager(mapManager);
        mMapTrafficBtn.setOuterOnClickListener(new MapTrafficSwitchButton.OuterOnClickListener() {
            @Override
            public void onClick(boolean enable) {
                mSearchMapTrafficBtn.switchFunctionStatus(enable);
            }
        });
        mSearchMapTrafficBtn.setMapManager(mapManager);
        mSearchMapTrafficBtn.setOuterOnClickListener(new MapTrafficSwitchButton.OuterOnClickListener() {
            @Override
            public void onClick(boolean enable) {
                mMapTrafficBtn.switchFunctionStatus(enable);
            }
        });
    }

    /**
     * True when the mask is gone or fully transparent. onSlide sets the mask alpha to slideOffset,
     * so an alpha of 0 means the sheet sits exactly at its collapsed offset.
     */
    public boolean isMaskGone() {
        return mark.getVisibility() == GONE || mark.getAlpha() == 0;
    }

    /**
     * Both shorter constructors chain here, so every instance gets its Activity reference and
     * bound views before any public method can run.
     */
    public HomeMapDetailFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (Activity) context;
        initCompnents();
    }

    private boolean isFirst = true;
    /**
     * manStatus picks one prompt to show and hides the others. Status 1 shows both joinTeam and
     * createTeam, and statuses 3 and 5 share the noBind prompt. Any value outside 1 to 6 leaves
     * every prompt as it was and changes only the web layout's visibility.
     */
    public void showWebView(boolean isWeb,int manStatus,boolean isCarEmpty) {
        if(isFirst){
            mWebLayout.setVisibility(GONE);
            isFirst = false;
        }

        mWebLayout.setVisibility(isWeb ? VISIBLE : GONE);
        switch (manStatus) {
            case 1:
                //非管理员
                ViewUtils.visible(joinTeam,createTeam);
                ViewUtils.gone(noCar,noBind,noPerm,toUp);
                break;
            case 2:
                ViewUtils.visible(noCar);
                ViewUtils.gone(noBind,noPerm,joinTeam,createTeam,toUp);
                break;
            case 3:
            case 5:
                ViewUtils.visible(noBind);
                ViewUtils.gone(noCar,joinTeam,createTeam,noPerm,toUp);
                break;
            case 4:
                ViewUtils.visible(noPerm);
                ViewUtils.gone(noCar,noBind,joinTeam,createTeam,toUp);
                break;
            case 6:
                ViewUtils.visible(toUp);
                ViewUtils.gone(noCar,noBind,joinTeam,createTeam,noPerm);
                break;
            default:break;
        }
    }

    private void initCompnents() {
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // RelativeLayout. ButterKnife then binds every @BindView field from them, and every later
        // step in this method depends on those fields.
        ButterKnife.bind(this, ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_map_detail_func_view, this, true));

        // The three views' params are cast to RelativeLayout.LayoutParams, which requires their
        // parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) carNoBind.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) total_layout.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) function_btn_layout.getLayoutParams();
        // Display style 1 uses tight top margins (5 and 10dp) and hides the warn button. Style 0
        // uses margins of about 40dp and shows it. Any other style keeps the margins from the
        // layout file, although the params are still set back below.
        if (SharedPreferencesUtils.getDisplayStyle(mActivity) == 1) {
            layoutParams.setMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(5), SizeUtils.dp2px(10), 0);
            layoutParams1.setMargins(SizeUtils.dp2px(5), SizeUtils.dp2px(10), 0, 0);
            layoutParams2.setMargins(0, SizeUtils.dp2px(10), SizeUtils.dp2px(5), 0);
            ViewUtils.gone(warn);
        } else if (SharedPreferencesUtils.getDisplayStyle(mActivity) == 0) {
            layoutParams.setMargins(SizeUtils.dp2px(10), SizeUtils.dp2px(42), SizeUtils.dp2px(10), 0);
            layoutParams1.setMargins(SizeUtils.dp2px(5), SizeUtils.dp2px(40), 0, 0);
            layoutParams2.setMargins(0, SizeUtils.dp2px(40), SizeUtils.dp2px(5), 0);
            ViewUtils.visible(warn);
        }
        carNoBind.setLayoutParams(layoutParams);
        total_layout.setLayoutParams(layoutParams1);
        function_btn_layout.setLayoutParams(layoutParams2);

        // On this flavor the toBuy image stays gone. zoom still changes its alpha and margin, but
        // it never becomes visible.
        if (FlavorUtils.isYoloKa()) {
            ViewUtils.gone(toBuy);
        }

        // Mode changes and map point toggles go straight to mHomeMapController, so setController
        // must run before the user opens the mode menu.
        mModeView.setModeChangeListener(new RightMapModeView.ModeChangeListener() {
            @Override
            public void modeChange(int mode) {
                mHomeMapController.modeChange(mode);
            }

            @Override
            public void mapPoint(boolean show) {
                mHomeMapController.mapPoint(show);
            }
        });

        // Only offsets below maxY are applied, and both directions use the same mapping. If the
        // offset jumps from 480 to 620, toBuy stays at the state from zoom(0.96) rather than
        // reaching the fully zoomed state.
        mScrollView.setOnScrollListener(new OffsetScrollView.OnScrollListener() {
            @Override
            public void onScrollDown(int y) {
                if (y < maxY) {
                    zoom(y / maxY);
                }
            }

            @Override
            public void onScrollUp(int y) {
                if (y < maxY) {
                    zoom(y / maxY);
                }
            }
        });

        buttonLayout.setItemOnClickListener(new MapButtonLinearLayout.ItemOnClickListener() {
            @Override
            public void onItemClick(int actionId) {
                // Zero is passed as the service time unless the car's service has ended, in which
                // case serviceEndTime is passed instead. This applies to every cloud and
                // instruction screen below.
                long serviceTime = 0;
                switch (actionId) {
                    // Actions 1, 2 and 7 open the same cloud screen for the current car, differing
                    // only in the mode argument (1, 3 and 2 in that order). Only actions 1 and 2
                    // record a statistics event.
                    case 1:
                        if (mShowCar != null) {
                            EventStatisticsUtils.onEvent(EventId.CLICK_VIDEO_LIVE_DRIVING_RECORDER_089);
                            ActivityNavUser.getInstance().startCloudAllActivity(mActivity, 1, mShowCar.carId, mShowCar.din, mShowCar.lisence, 1, false, false, mShowCar.isServiceEnd() ? mShowCar.serviceEndTime : serviceTime);
                        }
                        break;
                    case 2:
                        if (mShowCar != null) {
                            EventStatisticsUtils.onEvent(EventId.CLICK_VIDEO_LIVE_ADAS_090);
                            ActivityNavUser.getInstance().startCloudAllActivity(mActivity, 1, mShowCar.carId, mShowCar.din, mShowCar.lisence, 3, false, false, mShowCar.isServiceEnd() ? mShowCar.serviceEndTime : serviceTime);
                        }
                        break;
                    case 3:
                        if (mShowCar != null) {
                            ActivityNav.user().startInterComActivity(mActivity);
                        }
                        break;
                    case 4:
                        if (mShowCar != null) {
                            EventStatisticsUtils.onEvent(EventId.CLICK_INSTRUCTION_096);
                            ActivityNav.user().startInstructionActivity(mActivity, mShowCar.din, mShowCar.lisence, mShowCar.isServiceEnd() ? mShowCar.serviceEndTime : serviceTime);
                        }
                        break;
                    case 5:
                        if (mShowCar != null) {
                            EventStatisticsUtils.onEvent(EventId.CLICK_OIL_095);
                            // The oil, humiture and door pages share one web entry point and
                            // differ only by the URL constant. Each receives the car id as a
                            // separate argument.
                            ActivityNavCommon.getInstance().startCommonWebView(mActivity, WebViewUrl.OIL_ENTER, mShowCar.carId, null);
                        }
                        break;
                    case 7:
                        if (mShowCar != null) {
                            ActivityNavUser.getInstance().startCloudAllActivity(mActivity, 1, mShowCar.carId, mShowCar.din, mShowCar.lisence, 2, false, false, mShowCar.isServiceEnd() ? mShowCar.serviceEndTime : serviceTime);

                        }
                        break;
                    case 8:
                        if (mShowCar != null) {
                            EventStatisticsUtils.onEvent(EventId.CLICK_HUMITURE_097);
                            ActivityNavCommon.getInstance().startCommonWebView(mActivity, WebViewUrl.WAP_HUMITURE, mShowCar.carId, null);
                        }
                        break;
                    case 9:
                        //车门
                        if (mShowCar != null) {
                            EventStatisticsUtils.onEvent(EventId.CLICK_DOOR_098);
                            ActivityNavCommon.getInstance().startCommonWebView(mActivity, WebViewUrl.WAP_DOOR, mShowCar.carId, null);
                        }
                        break;
                    case 1001:
                        //出车任务
                        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.OUT_CAR_TASK + mShowCar.carId, null);
                        break;
                    case 1111://服务到期
                        if (mShowCar != null) {
                            // The service-end page URL has serviceEndTime appended. The
                            // serviceEnd() click handler builds the same URL.
                            ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.SERVICE_END + mShowCar.serviceEndTime, null);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Tapping a row always closes the list first. The marker at that position is then passed
        // on only if a CarItemClick listener has been set.
        mCarListView.addOnClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                hideCarList();
                if (mCarItemCick != null) {
                    EventStatisticsUtils.onEvent(EventId.CLICK_SINGLE_CAR_MONITOR_038);
                    mCarItemCick.onCarItemClick(mCarListView.getContent().get(position));
                }
            }
        });

        // The car list asks for the soft keyboard to be hidden through this listener, and it is
        // hidden against the host Activity.
        mCarListView.setHideSoftListener(new RightCarListView.HideSoftListener() {
            @Override
            public void hideSoft() {
                ViewUtils.hideSoftInput(mActivity);
            }
        });

        // Starting the mask fully transparent makes isMaskGone() true before any slide has
        // happened.
        mark.setAlpha(0f);

        mBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        // Every state except collapsed makes the mask invisible and shows the pack-up arrow.
        // Collapsed makes the mask gone and shows the launch arrow, so tapping the arrow reads as
        // "expand" only when the sheet is collapsed.
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        Log.e("Bottom Sheet Behaviour", "STATE_DRAGGING");
                        ViewUtils.invisible(mark);
                        topImgView.setImageResource(R.drawable.cur_card_packup);
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        Log.e("Bottom Sheet Behaviour", "STATE_SETTLING");
                        ViewUtils.invisible(mark);
                        topImgView.setImageResource(R.drawable.cur_card_packup);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.e("Bottom Sheet Behaviour", "STATE_EXPANDED");
                        ViewUtils.invisible(mark);
                        topImgView.setImageResource(R.drawable.cur_card_packup);
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        Log.e("Bottom Sheet Behaviour", "STATE_COLLAPSED");
                        if (isAnim) isAnim = false;
                        ViewUtils.gone(mark);
                        topImgView.setImageResource(R.drawable.cur_card_launch);
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        Log.e("Bottom Sheet Behaviour", "STATE_HIDDEN");
                        ViewUtils.invisible(mark);
                        topImgView.setImageResource(R.drawable.cur_card_packup);
                        // Reaching the hidden state, whether by a drag or by hideCarInfoLayout,
                        // tells the host to deselect the map marker. This happens only when a
                        // FunctionCallBack has been set.
                        if (mFunctionCallBack != null) {
                            mFunctionCallBack.unClickMarker();
                            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                ViewUtils.invisible(mark);
                mark.setAlpha(slideOffset);
                if (slideOffset > 0) {
                    carNoBind.setAlpha(1 - slideOffset);
                    fView.setAlpha(1 - slideOffset);
                    search_function_layout.setAlpha(1 - slideOffset);
                }
            }
        });

        // The sheet starts hidden, so the first showCarInfo call opens it with the bounce
        // animation.
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        pic.setAdjustViewBounds(true);
    }

    /**
     * y is an offset divided by maxY, so it lies in [0, 1). Alpha falls from 1 toward 0.4, and the
     * right margin goes from 0 toward -70dp, sliding the image off the right edge. At y = 0.5,
     * alpha is 0.7 and the margin is -35dp.
     */
    private void zoom(float y) {
        toBuy.setAlpha(1 - (0.6f * y));
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) toBuy.getLayoutParams();
        layoutParams.rightMargin = -ViewUtils.dip2px(mActivity, 70 * y);
        toBuy.setLayoutParams(layoutParams);
    }

    /**
     * 显示状态栏信息
     */
    public void displayView(CarLocationEntity mapLocation, ZoomMapMarker preMarker) {
        // The entity is kept for organize(). When a previously selected marker carries a
        // CarLocationInfo under CAR_INFO, that car's card is fetched again, so it refreshes along
        // with the fleet totals.
        mCarLocationEntity = mapLocation;
        if (preMarker != null) {
            CarLocationInfo carLocationInfo = (CarLocationInfo) preMarker.getExtraInfo().getSerializable(ZoomMapMarker.CAR_INFO);
            if (carLocationInfo != null) {
                showCarInfo(carLocationInfo);
            }
        }

        // An empty count string is shown as "0"; otherwise the server's text is shown as it is.
        if (MyTextUtils.isEmpty(mapLocation.bindCarNums)) {
            mTotalText.setText("0");
        } else {
            mTotalText.setText(String.valueOf(mapLocation.bindCarNums));
        }
        if (MyTextUtils.isEmpty(mapLocation.drivingCarNums)) {
            mDrivingText.setText("0");
        } else {
            mDrivingText.setText(String.valueOf(mapLocation.drivingCarNums));
        }

        // The alarm badge appears only for a positive count. A count of 0 or below hides it rather
        // than showing "0".
        if (mapLocation.alarmNums > 0) {
            ViewUtils.visible(megNum);
            megNum.setText(String.valueOf(mapLocation.alarmNums));
        } else {
            ViewUtils.gone(megNum);
        }

        //判断是否授权
        if (AppHelper.getInstance().carAuth()) {
            if (!AppHelper.getInstance().isCloseNoBindTip()) {
                if (mapLocation.unBindCarNums > 0) {
                    ViewUtils.visible(carNoBind);
                    noBindNum.setText(String.format("%d辆车未绑定智能硬件，去绑定", mapLocation.unBindCarNums));
                } else {
                    ViewUtils.gone(carNoBind);
                }
            } else {
                ViewUtils.gone(carNoBind);
            }
        } else {
            ViewUtils.gone(carNoBind);
        }


        // A null or empty car list clears the right-side list and also dismisses it. A non-empty
        // list only replaces its data, without showing it.
        if (mapLocation.cars != null && !mapLocation.cars.isEmpty()) {
            mCarListView.updateData(mapLocation.cars);
        } else {
            mCarListView.updateData(new ArrayList<>());
            mCarListView.dismiss();
        }
    }

    /**
     * Casts the host to HomeActivity, so this tap works only when the view is hosted there.
     */
    @OnClick(R.id.to_buy)
    void to_buy() {
        ((HomeActivity) mActivity).toSquare();
    }

    @BindView(R.id.no_bind_num)
    TextView noBindNum;

    @BindView(R.id.no_car)
    View noCar;

    @BindView(R.id.create_team)
    View createTeam;

    @BindView(R.id.join_team)
    View joinTeam;

    /**
     * Opens the same screen, for a result, with the same request code as noCar().
     */
    @OnClick(R.id.has_car_no_bind)
    void has_car_no_bind() {
        ActivityNav.user().startYgCarControlActivityForResult(mActivity, YgCarControlActivity.TYPE_PUBLIC, null, 2218);
    }

    /**
     * Hides the banner and saves the choice, so later displayView calls see isCloseNoBindTip and
     * keep the banner gone.
     */
    @OnClick(R.id.no_bind_close)
    void noBindClose() {
        ViewUtils.gone(carNoBind);
        AppHelper.getInstance().saveCloseNoBindTip();
    }

    /**
     * Adds the given markers to the right-side list with the true flag and then shows it. The
     * CarItemClick listener receives the marker for whichever row is tapped.
     */
    public void showCarList(List<ZoomMapMarker> carList) {
        mCarListView.addContent(carList, true);
        mCarListView.show();
    }

    public void hideCarList() {
        mCarListView.dismiss();
    }

    /**
     * A null info does nothing. Otherwise the request is asynchronous, and the card is refilled
     * only on success; an error code or a failure shows a toast instead. The sheet opens right
     * away, so until onSucceed runs it still shows the fields of whichever car was displayed
     * before.
     */
    public void showCarInfo(final CarLocationInfo info) {
        if (info != null) {
            CarWebService.getInstance().getSingleCarLocation(true, info.carId, null, new MyAppServerCallBack<SingleCarLocationEntity>() {
                @Override
                public void onSucceed(SingleCarLocationEntity singleCarLocationEntity) {
                    displayCarInfo(info, singleCarLocationEntity);
                }

                @Override
                public void onError(int errorCode, String errorString) {
                    ToastUtils.showFailure(mActivity, errorString);
                }

                @Override
                public void onFailed(Throwable throwable) {
                    ToastUtils.showError(mActivity);
                }
            });

            // The bounce runs only when opening from hidden. The sheet collapses, then lifts 55dp
            // and drops back. AnimatorSet.setDuration applies 600ms to each child animation, so
            // playing them in sequence takes about 1200ms in total.
            if (mBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                isAnim = true;
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                View view = findViewById(R.id.bottom_sheet);

                ObjectAnimator lift = ObjectAnimator.ofFloat(view, "translationY", 0f, -ViewUtils.dip2px(mActivity, 55));
                ObjectAnimator drop = ObjectAnimator.ofFloat(view, "translationY", -ViewUtils.dip2px(mActivity, 55), 0);

                AnimatorSet animatorSet1 = new AnimatorSet();
                animatorSet1.playSequentially(lift, drop);
                animatorSet1.setDuration(600);
                animatorSet1.start();
            }
        }
    }

    public void hideCarInfoLayout() {
        // Hiding the sheet fires the STATE_HIDDEN branch of the sheet callback, which also
        // deselects the marker through FunctionCallBack.
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void displayCarInfo(CarLocationInfo info, final SingleCarLocationEntity showCar) {
        // mShowCar is assigned before anything else, so any handler tapped from this point opens
        // screens for the new car, even while the address lookup is still pending.
        mShowCar = showCar;
        if (MyTextUtils.isNotEmpty(showCar.lisence)) {
            mCarLicense.setText(showCar.lisence);
        } else {
            mCarLicense.setText("--");
        }

        // The body text is wrapped in full-width parentheses. When it is missing, an empty pair is
        // shown so the layout keeps its width.
        if (MyTextUtils.isNotEmpty(showCar.carBodyStr)) {
            mCarBody.setText(String.format("（%s）", showCar.carBodyStr));
        } else {
            mCarBody.setText("（）");
        }

        mCarAge.setText(showCar.carTypeName + "，" + showCar.carAge);

        // lastUpdateTime is formatted as year/month/day hour:minute. For example, a car updated at
        // 9:05 shows as "…/… 09:05".
        time.setText(String.format("更新时间：%s", TimeUtils.getDate(showCar.lastUpdateTime, "yyyy/MM/dd HH:mm")));

        // The address arrives asynchronously from reverse geocoding. On failure the address view
        // keeps its previous text, which may belong to the previous car.
        ZoomMapSearch.regeocodeAdd(true, showCar.latitude, showCar.longitude, new ISearch.OnReverseGeocodeListener() {
            @Override
            public void onReverseGeoCodeResult(RegeocodeAddress regeocodeAddress) {
                address.setText(regeocodeAddress.getAddress());
            }

            @Override
            public void onFail() {

            }
        });


        // A null score shows placeholder text and hides the unit. Color, description and image are
        // not reset in that case, so they keep the previous car's values.
        if (showCar.healthyScore == null) {
            healthScore.setText("计算中");
            ViewUtils.gone(healthScoreUnit);
        } else {
            ViewUtils.visible(healthScoreUnit);
            // Score bands are 20 or less, 21 to 60, 61 to 85 and above 85, each with its own
            // color, text and image. A score of exactly 60 falls in the second band, and 61 in the
            // third.
            if (showCar.healthyScore <= 20) {
                healthScore.setTextColor(getResources().getColor(R.color.orange_FF5900));
                healthScoreUnit.setTextColor(getResources().getColor(R.color.orange_FF5900));
                healthScoreDes.setText("请停驶");
                healthImg.setImageResource(R.drawable.img_qts);
            } else if (showCar.healthyScore <= 60) {
                healthScore.setTextColor(getResources().getColor(R.color.orange_FF9900));
                healthScoreUnit.setTextColor(getResources().getColor(R.color.orange_FF9900));
                healthScoreDes.setText("需维修");
                healthImg.setImageResource(R.drawable.img_xwx);
            } else if (showCar.healthyScore <= 85) {
                healthScore.setTextColor(getResources().getColor(R.color.green_66BC16));
                healthScoreUnit.setTextColor(getResources().getColor(R.color.green_66BC16));
                healthScoreDes.setText("状态良好");
                healthImg.setImageResource(R.drawable.img_ztlh);
            } else {
                healthScore.setTextColor(getResources().getColor(R.color.green_22b75b));
                healthScoreUnit.setTextColor(getResources().getColor(R.color.green_22b75b));
                healthScoreDes.setText("状态完好");
                healthImg.setImageResource(R.drawable.img_ztwanhao);
            }
            healthScore.setText(String.valueOf(showCar.healthyScore));
        }

        // acc codes 0 to 4 each set their own text and background. Any other value shows "--" and
        // keeps the previous background.
        switch (showCar.acc) {
            case 0://acc 关火
                mCarAcc.setText("已熄火");
                mCarAcc.setBackgroundResource(R.drawable.circle_gray_cbcb_6dp_bg);
                break;
            case 1://acc 点火
                mCarAcc.setText("行驶中");
                mCarAcc.setBackgroundResource(R.drawable.circle_green_26cf9a_6dp_bg);
                break;
            case 2://acc 离线
                mCarAcc.setText("暂时无网络");
                mCarAcc.setBackgroundResource(R.drawable.circle_gray_cbcb_6dp_bg);
                break;
            case 3://acc 设备未上线
                mCarAcc.setText("设备未上线");
                mCarAcc.setBackgroundResource(R.drawable.circle_gray_cbcb_6dp_bg);
                break;
            case 4://acc 终端被拆卸
                mCarAcc.setText("终端被拆卸");
                mCarAcc.setBackgroundResource(R.drawable.circle_orange_ff5900_6dp);
                break;
            default:
                mCarAcc.setText("--");
                break;
        }

        // Both branches register the same listener and differ only in the text and its color. The
        // listener reads mShowCar when tapped, not the car captured here.
        if (MyTextUtils.isNotEmpty(showCar.dispatchId)) {
            taskDes.setText(String.format("%s，用车中", showCar.useName));
            taskDes.setTextColor(getResources().getColor(R.color.black_33));
            liTask.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventStatisticsUtils.onEvent(EventId.CLICK_TASK_CARD_083);
                    ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.OUT_CAR_TASK + mShowCar.carId, null);
                }
            });

        } else {
            taskDes.setText("当前无任务");
            taskDes.setTextColor(getResources().getColor(R.color.black_99));
            liTask.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventStatisticsUtils.onEvent(EventId.CLICK_TASK_CARD_083);
                    ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.OUT_CAR_TASK + mShowCar.carId, null);
                }
            });

        }

        // A null remaining-task count is shown as "0" after the slash.
        dispatchLeft.setText(String.format("剩余任务/%s", showCar.dispatchTaskLeft == null ? "0" : showCar.dispatchTaskLeft));

        if (showCar.isServiceEnd()) {
            ViewUtils.visible(serviceEnd);
        } else {
            ViewUtils.gone(serviceEnd);
        }


        // A null or empty button list hides the function section and clears the previous car's
        // buttons. Otherwise the buttons are built from the list, and their taps arrive at the
        // actionId switch in initCompnents.
        if (showCar.buttons == null || showCar.buttons.isEmpty()) {
            ViewUtils.gone(reGjgn);
            buttonLayout.clear();
        } else {
            buttonLayout.addView(mActivity, showCar.buttons);
            ViewUtils.visible(reGjgn);
        }

        // With a daily report, the distance is shown followed by "km". Without one, the distance
        // reads "0km" and the reWu view replaces reYou.
        if (showCar.todayReportDto != null) {
            todayTravelDistance.setText(String.format("%skm", showCar.todayReportDto.todayDistance));
            ViewUtils.visible(reYou);
            ViewUtils.gone(reWu);
        } else {
            todayTravelDistance.setText("0km");
            ViewUtils.visible(reWu);
            ViewUtils.gone(reYou);
        }

        // The three service cards each follow the same rule. Status 0 shows the "no" view; status
        // 1 shows the detail view in black; status 2 shows it in orange. Any other status leaves
        // both views as they were. Their number and description texts are always copied from the
        // dto first.
        if (showCar.carHandleDto != null) {
            baoYangNum.setText(showCar.carHandleDto.keep);
            cheXianNum.setText(showCar.carHandleDto.insurance);
            nianJianNum.setText(showCar.carHandleDto.yearCheck);
            baoYangDes.setText(showCar.carHandleDto.keepNewTxt);
            cheXianDes.setText(showCar.carHandleDto.insuranceNewTxt);
            nianJianDes.setText(showCar.carHandleDto.yearCheckNewTxt);
            //baoyang ,1已保养, 2即将保养
            switch (showCar.carHandleDto.isKeep) {
                case 0://未保养过
                    ViewUtils.visible(noBaoYang);
                    ViewUtils.gone(baoYang);
                    break;
                case 1://已保养
                    ViewUtils.gone(noBaoYang);
                    ViewUtils.visible(baoYang);
                    baoYangNum.setTextColor(getResources().getColor(R.color.black_33));
                    break;
                case 2://即将到期
                    ViewUtils.gone(noBaoYang);
                    ViewUtils.visible(baoYang);
                    baoYangNum.setTextColor(getResources().getColor(R.color.orange_FF5900));
                    break;
                default:
                    break;
            }
            //cheXian ,1已保险, 2即将保险
            switch (showCar.carHandleDto.isInsurance) {
                case 0://未购保险
                    ViewUtils.visible(noCheXian);
                    ViewUtils.gone(cheXian);
                    break;
                case 1://已购保险
                    ViewUtils.gone(noCheXian);
                    ViewUtils.visible(cheXian);
                    cheXianNum.setTextColor(getResources().getColor(R.color.black_33));
                    break;
                case 2://即将到期
                    ViewUtils.gone(noCheXian);
                    ViewUtils.visible(cheXian);
                    cheXianNum.setTextColor(getResources().getColor(R.color.orange_FF5900));
                    break;
                default:
                    break;
            }
            //nianJian ,1已年检, 2即将年检
            switch (showCar.carHandleDto.isYearCheck) {
                case 0://未年检过
                    ViewUtils.visible(noNianJian);
                    ViewUtils.gone(nianJian);
                    break;
                case 1://已年检
                    ViewUtils.gone(noNianJian);
                    ViewUtils.visible(nianJian);
                    nianJianNum.setTextColor(getResources().getColor(R.color.black_33));
                    break;
                case 2://即将到期
                    ViewUtils.gone(noNianJian);
                    ViewUtils.visible(nianJian);
                    nianJianNum.setTextColor(getResources().getColor(R.color.orange_FF5900));
                    break;
                default:
                    break;
            }
        } else {
            // Without a dto, all three cards fall back to their "no" views. The tap handlers below
            // then open the carId-based pages.
            ViewUtils.visible(noBaoYang, noCheXian, noNianJian);
            ViewUtils.gone(baoYang, cheXian, nianJian);
        }

    }

    /**
     * A collapsed sheet expands. Any other state, including hidden, first scrolls the content back
     * to the top and then collapses, so the next expansion starts at the top.
     */
    @OnClick(R.id.top_img_view)
    void top_img_view() {
        if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mNestedScrollView.fullScroll(View.FOCUS_UP);
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.dri_top)
    void dri_top() {
        if (mShowCar != null) {
            EventStatisticsUtils.onEvent(EventId.CLICK_CAR_INFO_MONITOR_086);
            ActivityNav.car().startCarInfoActivity(mActivity, mShowCar.carId);
        }
    }

    @OnClick(R.id.car_health)
    void car_health() {
        if (mShowCar != null) {
            EventStatisticsUtils.onEvent(EventId.CLICK_CAR_INFO_HEALTH_CARD_087);
            ActivityNav.car().startCarInfoActivity(mActivity, mShowCar.carId);
        }
    }


    /**
     * The statistics event depends on the acc state, but the follow screen opens for every state.
     * An unknown acc value simply records no event.
     */
    @OnClick(R.id.follow_car)
    void follow_car() {
        if (mShowCar != null) {
            switch (mShowCar.acc) {
                case 0://acc 关火
                    EventStatisticsUtils.onEvent(EventId.CLICK_FOLLOW_FLAME_OUT_069);
                    break;
                case 1://acc 点火
                    EventStatisticsUtils.onEvent(EventId.CLICK_FOLLOW_DRIVING_068);
                    break;
                case 2://acc 离线
                    EventStatisticsUtils.onEvent(EventId.CLICK_FOLLOW_NO_NETWORK_070);
                    break;
                case 3://acc 设备未上线
                    EventStatisticsUtils.onEvent(EventId.CLICK_FOLLOW_NOT_ONLINE_071);
                    break;
                case 4://acc 终端被拆卸
                    EventStatisticsUtils.onEvent(EventId.CLICK_FOLLOW_DEVICE_DISASSEMBLED_072);
                    break;
                default:
                    break;
            }
            ActivityNav.car().startFollowOnLineActivity(mActivity, mShowCar.carId, mShowCar.lisence, 1);
        }
    }


    @OnClick(R.id.toGuiJi)
    void toGuiJi() {
        if (mShowCar != null) {
            EventStatisticsUtils.onEvent(EventId.CLICK_FOLLOW_TRACK_BUTTON_073);
            // Opens trace playback for the current car with two empty strings as the last
            // arguments.
            ActivityNav.car().startTracePlayBackActivity(mActivity, mShowCar.carId, "","");
        }
    }

    @OnClick(R.id.toGaoJing)
    void toGaoJing() {
        if (mShowCar != null) {
            EventStatisticsUtils.onEvent(EventId.CLICK_SINGLE_CAR_WARN_LIST_MONITOR_040);
            ActivityNav.car().startWarnListActivity(mActivity, mShowCar.carId, mShowCar.lisence, 1);
        }
    }

    @OnClick(R.id.toBaoGao)
    void toBaoGao() {
        if (mShowCar != null) {
            EventStatisticsUtils.onEvent(EventId.CLICK_TRACE_REPORT_REPORT_BUTTON_075);
            ActivityNav.car().starTraceReportActivity(EventId.CLICK_TRACE_REPORT_REPORT_BUTTON_075, mActivity, mShowCar.carId, mShowCar.lisence);
        }
    }

    @OnClick(R.id.task)
    void task() {
        // Unlike most handlers here, the event is recorded before the null check, so it is logged
        // even when no car is shown.
        EventStatisticsUtils.onEvent(EventId.CLICK_TASK_BUTTON_084);
        if (mShowCar != null) {
            ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.OUT_CAR_TASK + mShowCar.carId, null);
        }
    }

    /**
     * With no dto, or an insurance status of 0, the page is keyed by car id. Otherwise it is keyed
     * by the dto's handleId. The two handlers below follow the same rule for their own status
     * fields.
     */
    @OnClick(R.id.che_xian_layout)
    void che_xian_layout() {
        if (mShowCar != null) {
            EventStatisticsUtils.onEvent(EventId.CLICK_CAR_SERVICE_CARD_085);
            if (mShowCar.carHandleDto == null || mShowCar.carHandleDto.isInsurance == 0) {
                ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.NO_GOU_BAO + mShowCar.carId, null);
            } else {
                ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.INSURANCE + mShowCar.carHandleDto.handleId, null);
            }
        }
    }

    @OnClick(R.id.bao_yang_layout)
    void bao_yang_layout() {
        if (mShowCar != null) {
            EventStatisticsUtils.onEvent(EventId.CLICK_CAR_SERVICE_CARD_085);
            if (mShowCar.carHandleDto == null || mShowCar.carHandleDto.isKeep == 0) {
                ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.NO_BAO_YANG + mShowCar.carId, null);
            } else {
                ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.KEEP + mShowCar.carHandleDto.handleId, null);
            }
        }
    }

    @OnClick(R.id.nian_xian_layout)
    void nian_xian_layout() {
        if (mShowCar != null) {
            EventStatisticsUtils.onEvent(EventId.CLICK_CAR_SERVICE_CARD_085);
            if (mShowCar.carHandleDto == null || mShowCar.carHandleDto.isYearCheck == 0) {
                ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.NO_NIAN_JIAN + mShowCar.carId, null);
            } else {
                ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.YEAR_CHECK + mShowCar.carHandleDto.handleId, null);
            }
        }
    }

    @BindView(R.id.pic)
    ImageView pic;

    @BindView(R.id.li_task)
    View liTask;

    @OnClick(R.id.overview)
    void overview() {
        // Both the event and the host callback are skipped when no FunctionCallBack has been set.
        if (mFunctionCallBack != null) {
            EventStatisticsUtils.onEvent(EventId.CLICK_APP_OVER_VIEW_035);
            mFunctionCallBack.onOverview();
        }
    }

    @OnClick(R.id.search)
    void search() {
        EventStatisticsUtils.onEvent(EventId.CLICK_APP_SEARCH_CAR_032);
        // Opens car search for a result (request code 2212), passing the cars currently held by
        // the controller.
        ActivityNav.user().startCarSearchActivity(mActivity, mHomeMapController.getMapCars(), 2212);
    }

    @OnClick(R.id.organize)
    void organize() {
        EventStatisticsUtils.onEvent(EventId.CLICK_APP_CAR_LIST_033);
        // Passes the fleet counts from the last displayView call. Before any call, both counts
        // fall back to "0".
        if (mCarLocationEntity != null) {
            ActivityNav.car().startDptCarListActivityForResult(mActivity, mHomeMapController.getDptIds(), mCarLocationEntity.bindCarNums, mCarLocationEntity.drivingCarNums, mHomeMapController.getMapCars(), 2214);
        } else {
            ActivityNav.car().startDptCarListActivityForResult(mActivity, mHomeMapController.getDptIds(), "0", "0", mHomeMapController.getMapCars(), 2214);
        }

    }

    @OnClick(R.id.boGao)
    void carReport() {
        if (mShowCar != null) {
            ActivityNav.car().starTraceReportActivity(EventId.CLICK_TRACE_REPORT_TODAY_MILEAGE_074, mActivity, mShowCar.carId, mShowCar.lisence);
        }
    }

    @OnClick(R.id.search_close)
    void search_close() {
        // The controller leaves search mode first, and then this view restores its toolbar through
        // exitSearchFun.
        mHomeMapController.exitSearch();
        exitSearchFun();
    }

    @OnClick(R.id.warn)
    void warn() {
        EventStatisticsUtils.onEvent(EventId.CLICK_APP_MONITOR_WARN_036);
        ActivityNav.car().startTodayWarnActivity(mActivity, mHomeMapController.getDptIds());
    }

    @OnClick(R.id.more)
    void more() {
        EventStatisticsUtils.onEvent(EventId.CLICK_APP_MORE_SETTING_034);
        // Shows the mode menu, whose choices reach the controller through the listener set in
        // initCompnents.
        mModeView.show();
    }

    //申请团队
    @OnClick(R.id.join_team)
    void join_team() {
        ActivityNav.user().startTeamCodeJoinActivity(mActivity);
    }

    //创建团队
    @OnClick(R.id.create_team)
    void create_team() {
        ActivityNav.user().startCreateTeamActivity(mActivity);
    }

    @OnClick(R.id.no_car)
    void noCar() {
        ActivityNav.user().startYgCarControlActivityForResult(mActivity, YgCarControlActivity.TYPE_PUBLIC,null,2218);
    }
    //充值
    @OnClick(R.id.to_up)
    void to_up(){
        ActivityNav.user().startServiceAllActivity(mActivity);
    }

    //去绑定
    @OnClick(R.id.no_bind)
    void noBind(){
        ActivityNav.user().startNoBindToBuyActivity(mActivity, 2223);
    }

    /**
     * Registering a click listener makes the web layout clickable, so taps on it are consumed
     * instead of reaching the views beneath it.
     */
    @OnClick(R.id.web_layout)
    void web_layout(){

    }


    @OnClick(R.id.serviceEnd)
    void serviceEnd(){
        // Builds the same service-end URL as the 1111 action in the button layout.
        if(mShowCar != null){
            ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.SERVICE_END + mShowCar.serviceEndTime, null);
        }
    }

    /**
     * onOverview fires from the overview button, and unClickMarker fires whenever the sheet
     * reaches the hidden state.
     */
    public interface FunctionCallBack {
        void onOverview();

        void unClickMarker();
    }

    /**
     * Receives the marker for the tapped row of the right-side car list, after the list has been
     * dismissed.
     */
    public interface CarItemClick {
        void onCarItemClick(ZoomMapMarker mapMarker);
    }
}
