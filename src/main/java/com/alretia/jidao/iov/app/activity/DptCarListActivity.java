/*
 * Shows the cars of the selected departments so the user can pick one, and returns the picked
 * car's id and plate to the caller. On create it reads the department filter and the two counts
 * from the intent. It then loads the department and car tree through CarControlData into mData,
 * which backs both the main list and the plate search. Picking a car from either list goes through
 * chooseCar, which sets the result and closes. Changing the filter in the department chooser
 * reloads the counts and the list and posts the new filter globally.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.DptCarAdapter;
import com.alretia.jidao.iov.app.activity.adapter.OnItemClickListener;
import com.alretia.jidao.iov.app.activity.adapter.SearchDptCarAdapter;
import com.alretia.jidao.iov.app.data.CarControlData;
import com.alretia.jidao.iov.app.event.ChooseDptCarEvent;
import com.alretia.jidao.iov.app.statistics.EventId;
import com.alretia.jidao.iov.app.statistics.EventStatisticsUtils;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.eventbus.EventBusManager;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.Log;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.one.AppCar;
import com.alretia.jidao.iov.app.webserver.result.one.CarLocationEntity;
import com.alretia.jidao.iov.app.webserver.result.one.MapDpt;
import com.alretia.jidao.iov.app.widget.SearchLayout;

import java.util.ArrayList;

public class DptCarListActivity extends BaseActivity {
    /**
     * Request code for the department chooser; onActivityResult acts only on a RESULT_OK reply
     * that carries this code.
     */
    private static final int DPT_CHOOSE = 2214;

    @BindView(R.id.choose_txt)
    TextView chooseTxt;
    @BindView(R.id.guan_lian_car_num)
    TextView glCarNum;
    @BindView(R.id.driving_car_num)
    TextView drivingCarNum;
    @BindView(R.id.data_list)
    RecyclerView mDptCarList;

    @BindView(R.id.search_view)
    View mSearchView;
    @BindView(R.id.search_layout)
    SearchLayout mSearchLayout;
    @BindView(R.id.no_result)
    TextView noResultTxt;
    @BindView(R.id.result)
    ListView mListView;

    private DptCarAdapter mDptCarAdapter;
    private SearchDptCarAdapter mAdapter;
    private CarControlData mCarControlData;
    /**
     * Department ids used as the filter for both the car list and the count requests; never null
     * after onCreate, and replaced whole when a new selection comes back.
     */
    private ArrayList<String> currentDptId;
    /**
     * Holds the rows from CarControlData.getDptCar and is shared by reference with mDptCarAdapter;
     * it is typed as Object, so it may hold non-car rows, which the search skips by instanceof.
     */
    ArrayList<Object> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpt_car_list);
        bindHeaderView();
        // Binding runs after setContentView so the annotated views exist; every field access below
        // depends on it.
        ButterKnife.bind(this);
        // The counts start from the caller's extras and are replaced only when getCarNums runs
        // after a filter change.
        glCarNum.setText(getIntent().getStringExtra("gl"));
        drivingCarNum.setText(getIntent().getStringExtra("driving"));

        currentDptId = IntentExtra.getDptIdList(getIntent());
        // A missing extra becomes an empty list, so the label check and later requests never see
        // null.
        if (currentDptId == null) {
            currentDptId = new ArrayList<>();
        }
        if(currentDptId.isEmpty()) {
            chooseTxt.setText("部门筛选");
        } else {
            chooseTxt.setText("已筛选");
        }

        mCarControlData = CarControlData.getInstance(mActivity);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mDptCarList.setLayoutManager(manager);
        mDptCarList.setNestedScrollingEnabled(false);
        mDptCarAdapter = new DptCarAdapter(mActivity, mData);
        mDptCarList.setAdapter(mDptCarAdapter);
        // The click payload is cast to CarInfoEntity, so only car rows may be delivered here; any
        // other row type would throw ClassCastException.
        mDptCarAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data) {
                CarInfoEntity t = (CarInfoEntity) data;
                chooseCar(t);
            }
        });

        // The search wiring is set before loading, and mAdapter is created inside search(), so the
        // callback can reach it by the time the user types.
        search();
        getDptCar();
    }

    private void getDptCar() {
        mBlockDialog.show();
        // Loading blocks the screen with mBlockDialog; every callback branch dismisses it.
        CarWebService.getInstance().getDptCar(true, currentDptId, new MyAppServerCallBack<MapDpt>() {
            @Override
            public void onSucceed(MapDpt data) {
                mBlockDialog.dismiss();
                // The reply is handled three ways: a non-empty flat list is wrapped in an AppCar,
                // otherwise dptTree is parsed, otherwise parseData gets null. All three feed the
                // same getDptCar(null) read below.
                if (data.list != null && !data.list.isEmpty()) {
                    AppCar appCar = new AppCar();
                    appCar.dpts = data.list;
                    mCarControlData.parseData(appCar);
                } else if (data.dptTree != null) {
                    mCarControlData.parseData(data.dptTree);
                } else {
                    mCarControlData.parseData(null);
                }
                // Cleared and refilled in place because the adapter and the search callback hold
                // this same list instance.
                mData.clear();
                mData.addAll(mCarControlData.getDptCar(null));
                mDptCarAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, errorMsg);
            }

            @Override
            public void onFailed(Throwable ex) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }

    private void search() {
        mSearchLayout.setSearchCallback(new SearchLayout.SearchCallback() {
            @Override
            public void search(String content) {
                ArrayList<CarInfoEntity> searchRes = new ArrayList<CarInfoEntity>();
                // An empty query yields an empty result list, which clears the search list and
                // hides the no-result text. A non-empty query keeps, in mData order, the cars
                // whose plate contains it as a substring; for example, "12" matches any plate with
                // "12" anywhere in it.
                if (MyTextUtils.isNotEmpty(content)) {
                    for (Object object : mData) {
                        if(object instanceof CarInfoEntity) {
                            CarInfoEntity car = (CarInfoEntity) object;
                            if (car.getLisence().contains(content)) {
                                searchRes.add(car);
                            }
                        }
                    }
                    // The no-result message embeds the query text and shows only when a non-empty
                    // query matched nothing.
                    if (searchRes.isEmpty()) {
                        noResultTxt.setText("找不到与“" + content + "”相关的车辆");
                        ViewUtils.visible(noResultTxt);
                    } else {
                        ViewUtils.gone(noResultTxt);
                    }
                } else {
                    ViewUtils.gone(noResultTxt);
                }
                mAdapter.setData(searchRes);
            }
        });
        mAdapter = new SearchDptCarAdapter(mActivity);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the list last passed to setData, so it matches the rows the
                // ListView shows.
                CarInfoEntity t = mAdapter.getData().get(i);
                chooseCar(t);
            }
        });
    }

    private void chooseCar(CarInfoEntity t) {
        // A car with acc equal to 3 cannot be picked: a toast is shown and the activity stays open
        // with no result set.
        if(t.acc == 3) {
            ToastUtils.show(mActivity, "智能终端未上线");
            return;
        }
        EventStatisticsUtils.onEvent(EventId.CLICK_SINGLE_CAR_BY_LIST_039);
        ViewUtils.hideSoftInput(mActivity);
        Intent intent = new Intent();
        // The caller receives the car id and plate through IntentExtra; the soft keyboard was
        // hidden first so it does not linger after the screen closes.
        IntentExtra.setCarId(intent, t.getCarId());
        IntentExtra.setCarPlate(intent, t.getLisence());
        setResult(RESULT_OK, intent);
        finish();
        // Called right after finish so the close uses the slide animations instead of the default
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @OnClick(R.id.choose_dpt)
    void choose_dpt() {
        // Passes the current filter to the chooser; its reply arrives in onActivityResult under
        // DPT_CHOOSE.
        ActivityNav.car().startDptChooseWebActivityForResult(mActivity, currentDptId, DPT_CHOOSE);
    }

    @OnClick(R.id.search_car)
    void search_car() {
        ViewUtils.visible(mSearchView);
        // The edit text is made focusable again before requestFocus, since focus and the soft
        // keyboard need a focusable view.
        mSearchLayout.getEditText().setFocusable(true);
        mSearchLayout.getEditText().setFocusableInTouchMode(true);
        mSearchLayout.getEditText().requestFocus();
        ViewUtils.openSoftInput(mActivity, mSearchLayout.getEditText());
    }

    @OnClick(R.id.cancel)
    void cancel() {
        // Only hides the keyboard and the search panel; the query and any results in mListView
        // stay as they were.
        ViewUtils.hideSoftInput(mActivity);
        ViewUtils.gone(mSearchView);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled replies are ignored, which leaves the filter, counts
        // and list unchanged.
        if (resultCode == RESULT_OK && requestCode == DPT_CHOOSE) {
            ArrayList<String> selectDptId = IntentExtra.getDptIdList(data);
            if(selectDptId.isEmpty()) {
                chooseTxt.setText("部门筛选");
            } else {
                chooseTxt.setText("已筛选");
            }
            // The new selection replaces the filter before both reloads, so getCarNums and
            // getDptCar request the same departments.
            currentDptId = selectDptId;
            Log.e("dev-dpt-选中dpt", selectDptId.toString());
            getCarNums(currentDptId);
            getDptCar();
            //全局通知
            EventBusManager.global().post(new ChooseDptCarEvent(currentDptId,"",""));
        }
    }

    /**
     * Refreshes the two count labels for the given departments. An empty or missing count shows
     * "--", a null reply leaves both labels as they were, and errors only show a toast.
     */
    public void getCarNums(ArrayList<String> dptIds) {
        CarWebService.getInstance().getCarLocation(true, dptIds, new MyAppServerCallBack<CarLocationEntity>() {
            @Override
            public void onSucceed(CarLocationEntity data) {
                if(data != null) {
                    if(MyTextUtils.isEmpty(data.bindCarNums)) {
                        glCarNum.setText("--");
                    } else {
                        glCarNum.setText(data.bindCarNums);
                    }
                    if(MyTextUtils.isEmpty(data.drivingCarNums)) {
                        drivingCarNum.setText("--");
                    } else {
                        drivingCarNum.setText(data.drivingCarNums);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtils.showFailure(mActivity, errorMsg);
            }

            @Override
            public void onFailed(Throwable ex) {
                ToastUtils.showError(mActivity);
            }
        });
    }
}
