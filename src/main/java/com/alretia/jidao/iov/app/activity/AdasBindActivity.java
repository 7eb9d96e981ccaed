/*
 * Lets the user type or scan a device ID and SN and submit them for the car passed in the
 * launching intent. Save goes to bind() when the car already has an id. Otherwise addCar() writes
 * both values into the car entity and add() sends it. One shared TextWatcher keeps the save button
 * enabled only while both fields hold non-blank text. If binding fails, the error dialog's button
 * ends the phone-car session at the current location and then retries bind(). Every server call
 * shows mBlockDialog, and each of its callbacks dismisses it.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.location.LocationUtils;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.ErrorCode;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.AddOrUptCarTask;
import com.alretia.jidao.iov.app.webserver.task.BindCarTask;
import com.alretia.jidao.iov.app.webserver.task.PhoneCarEndTask;

public class AdasBindActivity extends BaseActivity {

    @BindView(R.id.car_device_id)
    EditText mCarDeviceIdTv;
    @BindView(R.id.car_device_sn)
    EditText mCarDeviceSnTv;
    @BindView(R.id.save)
    Button mSavebtn;

    /**
     * Read once in onCreate from the entity; whether it is empty decides between binding to an
     * existing car and adding a new one.
     */
    private String mCarId;
    /**
     * Comes from the launching intent. addCar writes din and sn into it before sending it, and
     * bind reads the service id and device type from it.
     */
    private CarInfoEntity mCarInfoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adas_bind);
        bindHeaderView();
        ButterKnife.bind(this);
        mCarInfoEntity = IntentExtra.getCarInfoEntity(getIntent());
        mCarId = mCarInfoEntity.getCarId();
        // Both fields share one watcher, so an edit in either one re-checks the pair. This must
        // run after ButterKnife.bind, which fills the EditText fields.
        mCarDeviceIdTv.addTextChangedListener(mTextWatcher);
        mCarDeviceSnTv.addTextChangedListener(mTextWatcher);
    }

    @OnClick(R.id.scan)
    void scan() {
        // Request code 1001 must match the check in onActivityResult, which copies the scanned ID
        // and SN into the two fields.
        ActivityNav.common().startCaptureCodeForResult(mActivity,
                1,
                "",
                "",
                1001);
    }

    @OnClick(R.id.save)
    void save() {
        bindSure();
    }

    /**
     * Example: mCarId "C9" leads to bind() with the typed values, while an empty or null id leads
     * to addCar(), which creates the car with these values.
     */
    private void bindSure() {
        if (MyTextUtils.isNotEmpty(mCarId)) {
            bind();
        } else {
            addCar();
        }
    }

    /**
     * Both values are validated again here, independent of the button state. The ID is checked
     * first, so with both blank only the ID prompt appears. On any empty value the method returns
     * before the entity is changed.
     */
    private void addCar() {
        String deivceId = mCarDeviceIdTv.getText().toString().trim();
        String deviceSn = mCarDeviceSnTv.getText().toString().trim();
        if (MyTextUtils.isEmpty(deivceId)) {
            ToastUtils.show(mActivity, "请输入设备ID");
            return;
        }
        if (MyTextUtils.isEmpty(deviceSn)) {
            ToastUtils.show(mActivity, "请输入设备SN");
            return;
        }
        mCarInfoEntity.setDin(deivceId);
        mCarInfoEntity.setSn(deviceSn);
        add();
    }

    /**
     * Reads both fields on every change rather than only the edited text s, because the button
     * depends on the pair.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String deivceId = mCarDeviceIdTv.getText().toString().trim();
            String deviceSn = mCarDeviceSnTv.getText().toString().trim();
            // Example: ID "A1" with SN "  " trims to an empty SN, so the button is disabled.
            if (MyTextUtils.isNotEmpty(deivceId) && MyTextUtils.isNotEmpty(deviceSn)) {
                mSavebtn.setEnabled(true);
            } else {
                mSavebtn.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Sends the whole entity, which now carries din and sn. Only success sets RESULT_OK and closes
     * the screen; an error or failure keeps it open with the inputs intact.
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
            public void onError(int resultCode, String desc) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, desc);
            }

            @Override
            public void onFailed(Throwable throwable) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }

    /**
     * Unlike addCar, no emptiness check happens here. The trimmed field texts are sent as they
     * are, with the SN passed before the ID.
     */
    private void bind() {
        mBlockDialog.setText("");
        mBlockDialog.show();
        CarWebService.getInstance().bindServiceAndDevice(true,
                mCarId,
                mCarInfoEntity.getServiceId(),
                mCarInfoEntity.getDeviceType(),
                mCarDeviceSnTv.getText().toString().trim(),
                mCarDeviceIdTv.getText().toString().trim(),
                new MyAppServerCallBack<BindCarTask.ResJO>() {

                    @Override
                    public void onSucceed(BindCarTask.ResJO data) {
                        mBlockDialog.dismiss();
                        ToastUtils.showSuccess(mActivity, "设备绑定成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        mBlockDialog.dismiss();
                        ToastUtils.showError(mActivity);
                    }

                    @Override
                    public void onError(int errorCode, String desc) {
                        mBlockDialog.dismiss();
                        // The dialog's button leads to endPhoneCar, which calls bind() again on
                        // success, so a repeated bind error can run this cycle again.
                        ErrorCode.errorDialog(mActivity, errorCode, desc, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 关闭连车
                                endPhoneCar();
                            }
                        });
                    }
                });
    }

    private void endPhoneCar() {
        Location bestLocation = getBestLocation();
        // Stays 0,0 when no location fix is available, and the end request is still sent.
        double lat = 0.0D;
        double lng = 0.0D;
        if (bestLocation != null) {
            lat = bestLocation.getLatitude();
            lng = bestLocation.getLongitude();
        }

        mBlockDialog.show();
        CarWebService.getInstance().phoneCarEnd(true,
                mCarId,
                lat,
                lng,
                new MyAppServerCallBack<PhoneCarEndTask.ResJO>() {
                    @Override
                    public void onSucceed(PhoneCarEndTask.ResJO data) {
                        // mBlockDialog is left showing here. bind() shows it again and its own
                        // callbacks dismiss it, so the dialog covers the whole end-then-retry
                        // sequence.
                        AppHelper.getInstance().stopPhoneCarService(mActivity);
                        bind();
                    }

                    @Override
                    public void onError(int resultCode, String desc) {
                        mBlockDialog.dismiss();
                        ToastUtils.showFailure(mActivity, desc);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        mBlockDialog.dismiss();
                        ToastUtils.showError(mActivity);
                    }
                });
    }

    /**
     * Asks LocationUtils for a fix using low power, fine accuracy, altitude and medium bearing
     * accuracy. The result may be null, which endPhoneCar handles.
     */
    private Location getBestLocation() {
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
        criteria.setAltitudeRequired(true); // 是否需要高度信息
        criteria.setBearingAccuracy(Criteria.ACCURACY_MEDIUM); // 设置方向精确度
        criteria.setAccuracy(Criteria.ACCURACY_FINE); // 设置定位精确度
        return LocationUtils.getBestLocation(mActivity, criteria);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result and the request code must match, so a cancelled scan leaves the fields
        // unchanged. setText fires the watcher, so filling both fields enables save, and
        // setSelection puts the cursor at the end.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // 扫描
            String deivceId = IntentExtra.getDeviceId(data);
            String deviceSn = IntentExtra.getDeviceSn(data);
            mCarDeviceIdTv.setText(deivceId);
            mCarDeviceIdTv.setSelection(deivceId.length());

            mCarDeviceSnTv.setText(deviceSn);
            mCarDeviceSnTv.setSelection(deviceSn.length());
        }
    }
}
