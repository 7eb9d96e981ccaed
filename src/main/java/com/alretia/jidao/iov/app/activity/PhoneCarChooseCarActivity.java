/*
 * Lets the user pick a car for phone-as-car recording and start it. The pick comes either from a
 * list of team cars or from a car found by scanning a code. onResume reloads the car list through
 * CarControlData and filters it into mUseCars, the list backing the adapter. The list and the scan
 * card behave as one radio group: picking one clears the other, and each pick enables the start
 * button. start_record prefers the adapter's choice over mScanCar and sends the car id with the
 * best known location. On success it posts PhoneCarSuccess and opens the tracking screen after the
 * dialog is confirmed.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.com.zoom.android.imageloader.ImageLoaderHelper;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.PhoneCarAdapter;
import com.alretia.jidao.iov.app.data.CarControlData;
import com.alretia.jidao.iov.app.event.PhoneCarSuccess;
import com.alretia.jidao.iov.app.location.LocationUtils;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.eventbus.EventBusManager;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.sys.navi.ActivityNavCommon;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.CarListTask;
import com.alretia.jidao.iov.app.webserver.task.PhoneCarStartTask;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;

import java.util.ArrayList;

/**
 * 手机当车选择车辆
 */
public class PhoneCarChooseCarActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.scan_choose)
    ImageView scanChoose;
    @BindView(R.id.start_record)
    Button mStartRecordBtn;
    @BindView(R.id.scan_car)
    View scanCar;
    @BindView(R.id.no_scan)
    View noScan;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.license)
    TextView license;
    @BindView(R.id.age_and_type)
    TextView ageAndType;
    @BindView(R.id.no_data)
    View noData;
    @BindView(R.id.car_control)
    View carControl;
    /**
     * Full car list from the last successful load; the scan result is matched against this list,
     * not the filtered one.
     */
    private ArrayList<CarInfoEntity> mAllCar;
    /**
     * Created once and shared with the adapter, so showData refills it in place instead of
     * replacing it.
     */
    private ArrayList<CarInfoEntity> mUseCars = new ArrayList<>();
    private PhoneCarAdapter mPhoneCarAdapter;
    /**
     * Last car matched from a scan; used only when no list row is chosen.
     */
    private CarInfoEntity mScanCar;
    private CarControlData mCarControlData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_car_choose_car);
        ButterKnife.bind(this);
        bindHeaderView();
        // The adapter holds the same mUseCars instance, so later changes to the list show up after
        // notifyDataSetChanged.
        mPhoneCarAdapter = new PhoneCarAdapter(mActivity, mUseCars);
        mList.setAdapter(mPhoneCarAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing the scan radio and setting the adapter choice keep at most one
                // selection across the list and the scan card.
                scanChoose.setImageResource(R.drawable.choice_radio_nor);
                mPhoneCarAdapter.setChoose(mUseCars.get(i));
                mPhoneCarAdapter.notifyDataSetChanged();
                mStartRecordBtn.setEnabled(true);
            }
        });
        mCarControlData = CarControlData.getInstance(mActivity);
        carControl.setVisibility(AppHelper.getInstance().carAuth() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the list each time the screen comes back, for example
        // after returning from the car control screen.
        getCarList();
    }

    private void getCarList() {
        mBlockDialog.show();
        CarWebService.getInstance().carList(true, false, new MyAppServerCallBack<CarListTask.ResJO>() {
            @Override
            public void onSucceed(CarListTask.ResJO data) {
                // A null response changes no data but still dismisses the blocking dialog below.
                if (data != null) {
                    mCarControlData.parseData(data.appCar);
                    showData();
                }
                mBlockDialog.dismiss();
            }

            @Override
            public void onError(int errorCode, String error) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, error);
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }

    private void showData() {
        // Takes the cars that parseData stored in mCarControlData just before.
        mAllCar = mCarControlData.getCars();
        // Cleared before refilling, so repeated reloads never duplicate rows.
        mUseCars.clear();
        for (CarInfoEntity it : mAllCar) {
            // 排除有服务或车管家的车辆
            if (!it.hasService() && !it.isCarManager()) {
                mUseCars.add(it);
            }
        }
        // The adapter holds mUseCars, so it is notified in both branches.
        if (mUseCars.isEmpty()) {
            ViewUtils.visible(noData);
            mPhoneCarAdapter.notifyDataSetChanged();
        } else {
            ViewUtils.gone(noData);
            mPhoneCarAdapter.notifyDataSetChanged();
        }
    }


    @OnClick(R.id.scan_code)
    void scan_code() {
        // Request code 1001 is the one onActivityResult checks to read the scanned content.
        ActivityNav.common().startCaptureCodeForResult(mActivity, 2, "", "scan_car_id", 1001);
    }

    @OnClick(R.id.scan_car)
    void scan_car() {
        // Choosing the scanned car clears the list choice, so start_record falls back to mScanCar.
        mPhoneCarAdapter.setChoose(null);
        scanChoose.setImageResource(R.drawable.choice_radio_sel);
        mStartRecordBtn.setEnabled(true);
    }

    @OnClick(R.id.start_record)
    void start_record() {
        final CarInfoEntity car;
        // The list choice wins whenever one exists, even if a car was also scanned.
        if (mPhoneCarAdapter.getChooseCar() != null) {
            car = mPhoneCarAdapter.getChooseCar();
        } else {
            car = mScanCar;
        }
        Location bestLocation = getBestLocation();
        // Without a known location, 0 is sent for both latitude and longitude.
        double lat = 0;
        double lon = 0;
        if (bestLocation != null) {
            lat = bestLocation.getLatitude();
            lon = bestLocation.getLongitude();
        }
        mBlockDialog.show();
        // The car id of the chosen car is sent along with the location; the blocking dialog stays
        // up until one of the three callbacks runs.
        CarWebService.getInstance().phoneCarStart(true, car.getCarId(), lat, lon, new MyAppServerCallBack<PhoneCarStartTask.ResJO>() {
            @Override
            public void onSucceed(PhoneCarStartTask.ResJO data) {
                // Posted before the dialog appears, so listeners such as the tip activity react at
                // once, without waiting for the user to confirm.
                EventBusManager.global().post(new PhoneCarSuccess());
                mBlockDialog.dismiss();
                DialogUtils.showOneBtn(mActivity, "温馨提示",
                        getString(R.string.keep_app_save_data),
                        "知道了，继续", false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();

                                // 跳转到车辆追踪页面
                                ActivityNav.car().startFollowOnLineActivity(mActivity, car.getCarId(), car.getLisence(), 2);

                                // Finishing after navigation removes this chooser from the back
                                // stack.
                                finish();
                            }
                        });
            }

            @Override
            public void onError(int errorCode, String error) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, error);
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }

    private Location getBestLocation() {
        // Asks for low power, altitude, medium bearing accuracy and fine accuracy; LocationUtils
        // chooses the location based on this criteria.
        Criteria criteria = new Criteria();
        // 低功耗
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // 需要海拔
        criteria.setAltitudeRequired(true);
        // 中等方位精度
        criteria.setBearingAccuracy(Criteria.ACCURACY_MEDIUM);
        // 精确定位
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        return LocationUtils.getBestLocation(mActivity, criteria);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, including 2218 from car_control, and cancelled results are ignored
        // here.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            String content = IntentExtra.getContent(data);
            boolean hasCar = false;
            // If the list has not loaded or is empty, any scan is reported as not a team car.
            if (mAllCar != null && !mAllCar.isEmpty()) {
                for (CarInfoEntity it : mAllCar) {
                    // Compares the scanned text with each car id in the full list, not the
                    // filtered one. The first match is shown and the loop stops.
                    if (content.equals(it.getCarId())) {
                        hasCar = true;
                        showScanCar(it);
                        break;
                    }
                }
                if (!hasCar) {
                    ToastUtils.show(mActivity, "不是本团队的车辆");
                }
            } else {
                ToastUtils.show(mActivity, "不是本团队的车辆");
            }
        }
    }

    /**
     * Shows the scan card in place of the no-scan placeholder. It does not select the car: the
     * user still has to tap the card.
     */
    private void showScanCar(CarInfoEntity car) {
        mScanCar = car;
        ViewUtils.visible(scanCar);
        ViewUtils.gone(noScan);
        ImageLoaderHelper.displayAvatar(car.getPicPath(), icon);
        license.setText(car.getLisence());

        String age = car.getCarAge();
        String type = car.getCarTypeName();
        // Joins age and type with a middle dot only when both are present. Age "5" with type
        // "Sedan" gives "5·Sedan", age alone gives "5", and both empty gives an empty label.
        StringBuilder sb = new StringBuilder();
        if (MyTextUtils.isNotEmpty(age)) {
            sb.append(age);
        }
        if (MyTextUtils.isNotEmpty(age) && MyTextUtils.isNotEmpty(type)) {
            sb.append("·");
        }
        if (MyTextUtils.isNotEmpty(type)) {
            sb.append(type);
        }
        ageAndType.setText(sb.toString());
    }

    @OnClick(R.id.how_to_use)
    void how_to_use() {
        ActivityNavCommon.getInstance().startCommonWebView(mActivity, WebViewUrl.ER_WEI_MA_USE, null);
    }

    @OnClick(R.id.car_control)
    void car_control() {
        // Result code 2218 is not handled in onActivityResult; the list is refreshed by onResume
        // on return.
        ActivityNav.user().startYgCarControlActivityForResult(mActivity, 0, null, 2218);
    }
}
