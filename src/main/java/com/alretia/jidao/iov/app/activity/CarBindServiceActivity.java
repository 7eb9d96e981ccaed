/*
 * Lets the user attach a service plan, and optionally a hardware device, to the car passed in
 * through the launching intent. Picking a service on the list screen (request 2225) fills the
 * service panel, stores the service ID on the car, decides whether a device must be chosen and
 * loads the device list. next() then routes by the chosen device type to a device-specific screen,
 * or submits directly when no device is involved. Any child screen that returns OK under request
 * 2010 also finishes this one with OK. With no device, an existing car is bound to the service and
 * a new car is created; a bind error can end the phone-car session and retry the bind.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.DeviceAdapter;
import com.alretia.jidao.iov.app.constant.DeviceType;
import com.alretia.jidao.iov.app.location.LocationUtils;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.ErrorCode;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.one.ServiceEntity;
import com.alretia.jidao.iov.app.webserver.task.AddOrUptCarTask;
import com.alretia.jidao.iov.app.webserver.task.BindCarTask;
import com.alretia.jidao.iov.app.webserver.task.PhoneCarEndTask;

public class CarBindServiceActivity extends BaseActivity {

    @BindView(R.id.bind_service)
    View bindTip;
    @BindView(R.id.service)
    View service;
    @BindView(R.id.service_layout)
    View serviceLayout;
    @BindView(R.id.device_layout)
    View deviceLayout;
    @BindView(R.id.service_name)
    TextView serviceName;
    @BindView(R.id.service_id)
    TextView serviceId;
    @BindView(R.id.service_date)
    TextView serviceDate;
    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.next)
    Button mNext;

    /**
     * Holds the device list and the current choice; next() reads getChoose() as the device type
     * code, with -1 meaning nothing chosen.
     */
    private DeviceAdapter mAdapter;

    /**
     * Car being added or bound; its service ID and device type are set here before it is passed on
     * to the next screen or request.
     */
    private CarInfoEntity mCarInfoEntity;

    /**
     * True only when the picked service has bindFlag 1 and a non-empty device list; while true,
     * next() refuses to go on until a device is chosen.
     */
    private boolean isNeedBind = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_add_service);
        bindHeaderView();
        ButterKnife.bind(this);

        // Must be non-null: onActivityResult() and next() call setters on it without checking.
        mCarInfoEntity = IntentExtra.getCarInfoEntity(getIntent());

        mAdapter = new DeviceAdapter(mActivity);
        mList.setAdapter(mAdapter);
        // Tapping a row marks that position as chosen in the adapter.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.getData(position);
                mAdapter.choose(position);
            }
        });
    }

    @OnClick(R.id.service)
    void service() {
        // Request code 2225 is what onActivityResult() matches to read the chosen service back.
        ActivityNav.user().startServiceListActivity(mActivity, null, false, 2225);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled children leave the current selection and panel state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 2010 is the request code every device screen launched from next() uses, so their
                // success ends this screen with OK too and the caller sees a single result.
                case 2010:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 2225:
                    // The panel is shown and the tip hidden even if no ServiceEntity came back;
                    // the fields below then keep their old text.
                    ViewUtils.visible(serviceLayout);
                    ViewUtils.gone(bindTip);

                    ServiceEntity serviceEntity = IntentExtra.getServiceEntity(data);
                    if (serviceEntity != null) {
                        serviceName.setText(serviceEntity.serviceName);
                        // Html.fromHtml lets the service code render in #333333 after the label.
                        serviceId.setText(Html.fromHtml("服 务 ID：<font color=#333333>" + serviceEntity.serviceCode + "<font/>"));
                        serviceDate.setText(String.format("到期时间：%s", TimeUtils.getDate(serviceEntity.endTimestamp, "yyyy-MM-dd")));
                        mNext.setEnabled(true);

                        // bindFlag 1 means a device is required, unless the device list below
                        // turns out to be empty.
                        isNeedBind = serviceEntity.bindFlag == 1;
                        mCarInfoEntity.setServiceId(serviceEntity.serviceId);

                        // With no devices there is nothing to pick, so the requirement is dropped
                        // and next() can go straight to bind() or add().
                        if (serviceEntity.deviceList == null || serviceEntity.deviceList.isEmpty()) {

                            isNeedBind = false;
                            mAdapter.setData(null);
                            mAdapter.choose(-1);

                            ViewUtils.gone(deviceLayout);
                        } else {
                            ViewUtils.visible(deviceLayout);
                            mAdapter.setData(serviceEntity.deviceList);
                            // Resets the choice to -1 so a device chosen under a previously picked
                            // service cannot carry over.
                            mAdapter.choose(-1);
                        }
                    }
                    break;
            }
        }
    }

    @OnClick(R.id.next)
    void next() {
        int dt = mAdapter.getChoose();
        // Example: bindFlag 1, two devices listed, none tapped gives dt -1, so a toast is shown
        // and nothing else happens.
        if (isNeedBind && dt == -1) {
            ToastUtils.show(mActivity, "请先绑定智能硬件");
            return;
        }

        // Types 1 and 4 share the device edit screen, while 2 and 3 each have their own; all use
        // request 2010 so their OK result closes this screen.
        if (dt == DeviceType.DEVICE_OBD
                || dt == DeviceType.DEVICE_FREEZE) {
            mCarInfoEntity.setDeviceType(mAdapter.getChoose());
            ActivityNav.car().startCarDeviceEditActivity(mActivity, mCarInfoEntity, 2010);
        } else if (dt == DeviceType.DEVICE_VIDEO) {
            mCarInfoEntity.setDeviceType(dt);
            ActivityNav.car().startYunYanBindActivity(mActivity, mCarInfoEntity, 2010);
        } else if (dt == DeviceType.DEVICE_ADAS) {
            mCarInfoEntity.setDeviceType(dt);
            ActivityNav.car().startAdasBindActivity(mActivity, mCarInfoEntity, 2010);
        } else {
            // Any other value, including -1 when no device is required, means no device: a car
            // that already has an ID is bound to the service, otherwise the car is created.
            if (MyTextUtils.isNotEmpty(mCarInfoEntity.getCarId())) {
                bind();
            } else {
                add();
            }
        }
    }

    @OnClick(R.id.just_add)
    void just_add() {
        // Clears the service ID so the car is created without a service, whatever was picked
        // above.
        mCarInfoEntity.setServiceId("");
        add();
    }

    /**
     * Creates the car behind a blocking dialog; success finishes with OK, while errors only show a
     * toast and leave the user on this screen.
     */
    private void add() {
        mBlockDialog.show();
        CarWebService.getInstance().addOrUptCar(true, mCarInfoEntity, new MyAppServerCallBack<AddOrUptCarTask.ResJO>() {
            @Override
            public void onSucceed(AddOrUptCarTask.ResJO data) {
                mBlockDialog.dismiss();
                ToastUtils.showSuccess(mActivity, "添加成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int error_code, String message) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, message);
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }

    private void bind() {
        mBlockDialog.setText("");
        mBlockDialog.show();
        // Sends the car ID and the service ID set in onActivityResult(), with the constant 99 and
        // two empty strings for the remaining arguments.
        CarWebService.getInstance().bindServiceAndDevice(true, mCarInfoEntity.getCarId(), mCarInfoEntity.getServiceId(), DeviceType.DEVICE_NULL, "", "", new MyAppServerCallBack<BindCarTask.ResJO>() {
            @Override
            public void onSucceed(BindCarTask.ResJO data) {
                mBlockDialog.dismiss();
                ToastUtils.showSuccess(mActivity, "设备绑定成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int error_code, String message) {
                mBlockDialog.dismiss();
                // The dialog's listener runs endPhoneCar(), which calls bind() again on success,
                // so each failed bind can be retried through this dialog.
                ErrorCode.errorDialog(mActivity, error_code, message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        endPhoneCar();
                    }
                });
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }

    /**
     * Ends the phone-car session and reports the best known position; with no location fix,
     * latitude and longitude stay 0.
     */
    private void endPhoneCar() {
        Location location = getBestLocation();
        double latitude = 0;
        double longitude = 0;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        // On success the dialog is not dismissed here, because bind() reuses it and dismisses it
        // when its own request completes.
        mBlockDialog.show();
        CarWebService.getInstance().phoneCarEnd(true, mCarInfoEntity.getCarId(), latitude, longitude, new MyAppServerCallBack<PhoneCarEndTask.ResJO>() {
            @Override
            public void onSucceed(PhoneCarEndTask.ResJO data) {
                // The local phone-car service is stopped before the bind is retried.
                AppHelper.getInstance().stopPhoneCarService(mActivity);

                bind();
            }

            @Override
            public void onError(int error_code, String message) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, message);
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }

    /**
     * Asks LocationUtils for a location matching low power, altitude, coarse bearing and fine
     * accuracy; the result may be null, which endPhoneCar() handles.
     */
    private Location getBestLocation() {
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(true);
        criteria.setBearingAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        return LocationUtils.getBestLocation(mActivity, criteria);
    }
}
