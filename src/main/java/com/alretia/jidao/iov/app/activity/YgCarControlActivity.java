/*
 * Shows one level of a department tree, with its sub-departments and its cars, for the public or
 * private (signed) type read from the intent. The top page is started with no title bar list: it
 * loads the car list from the server into CarControlData, then renders. Deeper pages render the
 * department at the end of their breadcrumb from data that has already been parsed. Tapping a
 * sub-department starts another instance of this activity with the breadcrumb extended by one
 * entry. On a deeper page, a breadcrumb tap passes the chosen id back up the stack through
 * setResult and finish. Results from child screens and bus events trigger reloads or redraws.
 */
package com.alretia.jidao.iov.app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.CarAdapter;
import com.alretia.jidao.iov.app.activity.adapter.DptListAdapter;
import com.alretia.jidao.iov.app.activity.adapter.OnItemClickListener;
import com.alretia.jidao.iov.app.activity.adapter.TitleBar;
import com.alretia.jidao.iov.app.activity.adapter.TitleBarAdapter;
import com.alretia.jidao.iov.app.data.CarControlData;
import com.alretia.jidao.iov.app.event.RefreshCarListEvent;
import com.alretia.jidao.iov.app.event.UptDptTitleBar;
import com.alretia.jidao.iov.app.statistics.EventStatisticsUtils;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.eventbus.EventBusManager;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.Log;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewTipModule;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.one.DptItem;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.task.CarListTask;
import com.alretia.jidao.iov.app.webserver.task.CheckAddCarTask;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;
import com.alretia.jidao.iov.app.widget.SearchLayout;

import java.util.ArrayList;

public class YgCarControlActivity extends BaseActivity {
    /**
     * Server codes handled by add_car's error handler; each of the three 68x codes picks the label
     * of the dialog's action button.
     */
    public static final int STATUS_OK = 200;
    public static final int ERR_NOT_SERVICE_AUTH = 680;
    public static final int ERR_SERVICE_EXPIRE = 681;
    public static final int ERR_USED_CAR_NUM = 682;
    /**
     * Values of type. TYPE_PRIVATE hides the header action and the add-car button, and it sends
     * car taps to a signed-car web page.
     */
    public static final int TYPE_PUBLIC = 0;
    public static final int TYPE_PRIVATE = 1;
    @BindView(R.id.search_view)
    SearchLayout mSearchLayout;
    @BindView(R.id.title_bar_list)
    RecyclerView mTitleBar;
    @BindView(R.id.dpt_list)
    ListView dptList;
    @BindView(R.id.car_list)
    ListView carList;
    @BindView(R.id.space)
    View space;
    @BindView(R.id.main_layout)
    RelativeLayout mMainLayout;
    @BindView(R.id.data_layout)
    View mDataLayout;
    @BindView(R.id.add_car)
    View addCar;

    private DptListAdapter mDptListAdapter;
    private CarAdapter mCarAdapter;
    private ViewTipModule mViewTipModule;
    private TitleBarAdapter mTitleBarAdapter;

    /**
     * Id and name of the department this page shows, taken from the last breadcrumb entry. Both
     * stay null on the top page, which is how the code tells the top page apart.
     */
    private String pageDptId;
    private String pageDptName;
    /**
     * Rows last rendered by showData; carData is put back when the search text is cleared.
     */
    private ArrayList<DptItem> dptData;
    private ArrayList<CarInfoEntity> carData;
    /**
     * Breadcrumb from the root team down to this page. It is copied before being extended for a
     * child page, so this page's own list keeps its length.
     */
    private ArrayList<TitleBar> titleBar;
    /**
     * Obtained through getInstance; getCarList parses into it, and showData and the search read
     * from it.
     */
    private CarControlData mCarControlData;

    private int type = TYPE_PUBLIC;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_y_g_car_control);
        bindHeaderView();
        ButterKnife.bind(this);

        type = IntentExtra.getType(getIntent());

        mCarControlData = CarControlData.getInstance(mActivity);

        // Both views that lead to management actions are hidden for private cars.
        findViewById(R.id.header_right_title).setVisibility(type == TYPE_PRIVATE ? View.GONE : View.VISIBLE);
        addCar.setVisibility(type == TYPE_PRIVATE ? View.GONE : View.VISIBLE);

        mSearchLayout.setSearchCallback(new SearchLayout.SearchCallback() {
            @Override
            public void search(String text) {
                // Empty text restores the department view: the list and breadcrumb come back, the
                // spacer only when there are sub-departments, and the page's own cars replace the
                // search results.
                if (text.length() == 0) {
                    ViewUtils.visible(dptList, mTitleBar);
                    if (dptData != null && !dptData.isEmpty()) {
                        ViewUtils.visible(space);
                    }

                    mCarAdapter.setData(carData, false);
                } else {
                    // Any text searches every parsed car, not only this department, by substring
                    // on getLisence(). For example, "A1" matches both "XA123" and "A1B". The
                    // second setData argument is true only for search results.
                    ViewUtils.gone(dptList, mTitleBar, space);

                    ArrayList<CarInfoEntity> data = new ArrayList<>();
                    ArrayList<CarInfoEntity> allCarData = mCarControlData.getCars();
                    if (allCarData != null && !allCarData.isEmpty()) {
                        for (CarInfoEntity carInfo :
                                allCarData) {
                            String lisence = carInfo.getLisence();
                            if (lisence.contains(text)) {
                                data.add(carInfo);
                            }
                        }
                    }

                    mCarAdapter.setData(data, true);
                }
            }
        });

        Team homeTeam = AppHelper.getInstance().getGlobalTeam();

        // A non-empty breadcrumb from the intent marks a child page, and its last entry names the
        // department to show; for [Team, East, Sales] the page shows Sales. Otherwise the
        // breadcrumb holds only the global team and pageDptId stays null.
        ArrayList<TitleBar> titleBarList = IntentExtra.getTitleBarList(getIntent());
        this.titleBar = titleBarList;
        if (titleBarList == null || titleBarList.isEmpty()) {
            this.titleBar = new ArrayList<>();
            if (homeTeam != null)
                this.titleBar.add(new TitleBar(homeTeam.teamId, homeTeam.teamName));
        } else {
            TitleBar titleBar = this.titleBar.get(this.titleBar.size() - 1);
            pageDptId = titleBar.id;
            pageDptName = titleBar.title;
        }

        // With no team loaded the title bar is empty and the header keeps its default title.
        if (!this.titleBar.isEmpty()) {
            setHeaderTitle(this.titleBar.get(this.titleBar.size() - 1).title);
        }

        // Switches between the data layout and tip states; its retry reloads from the server
        // without posting a refresh event.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, false, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                getCarList(false);
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);

        mTitleBar.setLayoutManager(llm);
        mTitleBarAdapter = new TitleBarAdapter(mActivity, this.titleBar);
        mTitleBarAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data) {
                // Tapping the current department does nothing. Tapping an ancestor returns its id,
                // and each parent receiving 2218 keeps finishing until the page showing that id is
                // on top.
                if (data instanceof TitleBar) {
                    TitleBar titleBar = (TitleBar) data;
                    if (titleBar.id.equals(pageDptId)) {
                        return;
                    }

                    Intent intent = new Intent();
                    IntentExtra.setContent(intent, titleBar.id);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        mTitleBar.setAdapter(mTitleBarAdapter);
        // Scrolls so the last entry, the current department, is visible.
        mTitleBar.scrollToPosition(this.titleBar.size() - 1);

        mDptListAdapter = new DptListAdapter(mActivity, null, "辆");
        dptList.setAdapter(mDptListAdapter);
        dptList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens a new page of this activity for the tapped sub-department, with a copy of
                // the breadcrumb plus that department; the result comes back as 2218.
                DptItem item = dptData.get(position);

                ArrayList<TitleBar> cloneTitleBarList = new ArrayList<>(titleBar);

                TitleBar tempTitleBar = new TitleBar(item.dptId, item.dptName);

                cloneTitleBarList.add(tempTitleBar);

                ActivityNav.user().startYgCarControlActivityForResult(mActivity, type, cloneTitleBarList, 2218);
            }
        });

        mCarAdapter = new CarAdapter(mActivity, null, type);
        carList.setAdapter(mCarAdapter);
        carList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Private cars open the signed-car web view by sign id, and public ones open car
                // info by car id. Both return with 2219, which reloads on return.
                CarInfoEntity carInfoEntity = (CarInfoEntity) mCarAdapter.getItem(position);

                if (type == TYPE_PRIVATE) {
                    ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.SIGN_CAR_VIEW + carInfoEntity.getSignId(), 2219);
                } else {
                    EventStatisticsUtils.onEvent(88);
                    ActivityNav.car().startCarInfoActivityForResult(mActivity, carInfoEntity.getCarId(), 2219);
                }
            }
        });
        // Returning false hides the keyboard on any touch while the list still scrolls and handles
        // clicks.
        carList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewUtils.hideSoftInput(mActivity);
                return false;
            }
        });

        // Only the top page fetches; child pages render from data already parsed.
        if (MyTextUtils.isEmpty(pageDptId)) {
            getCarList(false);
        } else {
            showData();
        }
    }

    /**
     * Loads the list for the current type behind a blocking dialog, parses it into mCarControlData
     * and redraws. With isEvent true it also posts RefreshCarListEvent so other pages handling it
     * redraw. The dialog is dismissed on every outcome; a null body leaves the screen as it was.
     */
    private void getCarList(final boolean isEvent) {
        mBlockDialog.show();

        CarWebService.getInstance().carList(true, type, new MyAppServerCallBack<CarListTask.ResJO>() {
            @Override
            public void onSucceed(CarListTask.ResJO data) {
                if (data != null) {
                    mCarControlData.parseData(data.appCar);

                    showData();

                    if (isEvent) {
                        EventBusManager.global().post(new RefreshCarListEvent());
                    }
                }

                mBlockDialog.dismiss();
            }

            @Override
            public void onError(int code, String message) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, message);
            }

            @Override
            public void onFailed(Throwable throwable) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }

    /**
     * Rebuilds both lists for pageDptId from the store, passing null as it is on the top page. The
     * spacer shows only when there are sub-departments.
     */
    private void showData() {
        carData = mCarControlData.getCarData(pageDptId);
        mCarAdapter.setData(carData, false);
        dptData = mCarControlData.getDptData(pageDptId);
        mDptListAdapter.setData(dptData);
        if (dptData.isEmpty()) {
            ViewUtils.gone(space);
        } else {
            ViewUtils.visible(space);
        }

        // The no-data tip appears only when both lists are empty, with its own message for the
        // private type.
        if (carData.isEmpty() && dptData.isEmpty()) {
            if (type == TYPE_PRIVATE) {
                mViewTipModule.showNoDataState(R.drawable.cur_icon_nocar, "暂无签约车辆");
            } else {
                mViewTipModule.showNoDataState(R.drawable.cur_icon_nocar, "暂无车辆");
            }
        } else {
            mViewTipModule.showSuccessState();
        }
    }

    @OnClick(R.id.add_car)
    void add_car() {
        // The top page has no pageDptId, so the last title bar entry, if any, is used as the
        // department.
        String pageDptId = this.pageDptId;
        if (MyTextUtils.isEmpty(pageDptId) && !titleBar.isEmpty()) {
            pageDptId = this.titleBar.get(this.titleBar.size() - 1).id;
        }

        // On success the department id is worked out again by the same rule and passed to the
        // add-car screen with request 2010.
        CarWebService.getInstance().checkAddCar(true, new MyAppServerCallBack<CheckAddCarTask.ResJO>() {
            @Override
            public void onSucceed(CheckAddCarTask.ResJO data) {
                String pageDptId = YgCarControlActivity.this.pageDptId;
                if (MyTextUtils.isEmpty(pageDptId) && !titleBar.isEmpty()) {
                    pageDptId = titleBar.get(titleBar.size() - 1).id;
                }
                ActivityNav.car().startCarAddActivity(mActivity, pageDptId, 2010);
            }

            @Override
            public void onError(final int code, String message) {
                // Codes outside 680 to 682 leave the action label empty, but the dialog still
                // shows the server message.
                String btnName = "";
                switch (code) {
                    case ERR_NOT_SERVICE_AUTH:
                        btnName = "去购买";
                        break;
                    case ERR_SERVICE_EXPIRE:
                        btnName = "去续费";
                        break;
                    case ERR_USED_CAR_NUM:
                        btnName = "去新增";
                        break;
                }

                DialogUtils.showTwoBtn(mActivity, "提示", message, "取消", btnName, true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button only closes the dialog. The negative one opens the
                        // service screen, except for code 680 on a device without service auth,
                        // where a toast is shown instead.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                if (code == ERR_NOT_SERVICE_AUTH && !AppHelper.getInstance().deviceAuth()) {
                                    ToastUtils.showFailure(mActivity, "无智能服务权限，不可购买");
                                    break;
                                }
                                ActivityNav.user().startServiceAllActivity(mActivity);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onFailed(Throwable throwable) {
                ToastUtils.showError(mActivity);
            }
        });
    }

    @OnClick(R.id.header_right_title)
    void control() {
        // Opens department management with this page's full breadcrumb; its result arrives as
        // 2233.
        ActivityNav.user().startDptControlActivity(mActivity, titleBar, 2233);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("LIU", "页面返回" + requestCode);
        // Any return clears the search box, which also restores the department view.
        mSearchLayout.getEditText().setText("");
        // Every request except 2218, whatever its result code, reloads and posts
        // RefreshCarListEvent. A return from a child department page skips the reload.
        if (requestCode != 2218) {
            getCarList(true);
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2218) {
                // On a child page, a returned id other than its own means the target is further
                // up, so the result is passed on and this page closes. The top page never
                // forwards.
                if (MyTextUtils.isNotEmpty(this.pageDptId) && !this.pageDptId.equals(IntentExtra.getContent(data))) {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }

            if (requestCode == 2233) {
                // Action 3 closes this page. Any other action reopens management with the
                // breadcrumb cut after the returned id, so [Team, East, Sales] with East gives
                // [Team, East]; an id not found keeps the whole list.
                int action = IntentExtra.getType(data);
                if (action == 3) {
                    finish();
                } else {
                    ArrayList<TitleBar> cloneTitleBarList = new ArrayList<>();
                    String dptId = IntentExtra.getContent(data);
                    for (TitleBar tempTitleBar : titleBar) {
                        cloneTitleBarList.add(tempTitleBar);
                        if (tempTitleBar.id.equals(dptId)) {
                            break;
                        }
                    }
                    ActivityNav.user().startDptControlActivity(mActivity, cloneTitleBarList, 2233);
                }
            }
        }
    }

    /**
     * Redraws from the store without fetching, since the fetch that posted the event already
     * parsed the new data.
     */
    public void onEventMainThread(RefreshCarListEvent event) {
        if (event != null) {
            Log.e("LIU", "刷新车列表页面" + pageDptId + this.pageDptName);
            showData();
        }
    }

    /**
     * Renames the matching breadcrumb entry through the adapter, and also the header when the
     * renamed department is the one this page shows.
     */
    public void onEventMainThread(UptDptTitleBar event) {
        if (event != null) {
            Log.e("LIU", "修改部门名称" + event.getDptId() + "   " + event.getDptName());
            mTitleBarAdapter.uptDptTitleBar(event);
            mTitleBar.scrollToPosition(this.titleBar.size() - 1);
            // the top-level page has no department id
            if (pageDptId != null && pageDptId.equals(event.getDptId())) {
                this.pageDptName = event.getDptName();
                setHeaderTitle(pageDptName);
            }
        }
    }
}
