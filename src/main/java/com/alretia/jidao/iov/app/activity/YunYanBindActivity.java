/*
 * Binds a hardware device to a car, or creates the car record. The form holds a device ID and
 * serial number, which the user can type, fill from a scan screen, or skip by using a Wi-Fi
 * screen. The car entity arrives in the launching Intent. On save, a non-empty car ID sends the
 * typed device ID to bind(); otherwise addCar() stores it as the entity's din and uploads the
 * entity. For a car with no ID, the server first says whether binding is mandatory. A bind error
 * opens a dialog whose button runs endPhoneCar(), which retries bind() on success. Each success
 * sets RESULT_OK and finishes.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.location.LocationUtils;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.ui.TextClickableSpan;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.ErrorCode;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.AddOrUptCarTask;
import com.alretia.jidao.iov.app.webserver.task.BindCarTask;
import com.alretia.jidao.iov.app.webserver.task.CheckBindDeviceTask;
import com.alretia.jidao.iov.app.webserver.task.PhoneCarEndTask;

public class YunYanBindActivity extends BaseActivity {
    /**
     * These are the values of bindFlag returned by checkBindDevice; any other value leaves the
     * add-only link as the layout declares it.
     */
    private static final int FLAG_NOT_NEED_BIND = 0;
    private static final int FLAG_MUST_NEED_BIND = 1;
    @BindView(R.id.car_device_id)
    EditText mCarDeviceIdTv;
    @BindView(R.id.car_device_sn)
    EditText mCarDeviceSnTv;
    @BindView(R.id.save)
    Button mSavebtn;
    @BindView(R.id.tv_only_add_car)
    TextView mOnlyAddCarTv;

    private CarInfoEntity mCarInfoEntity;

    /**
     * Both fields share this watcher, but only the device ID decides the Save state: a blank or
     * whitespace-only ID disables the button, and the serial number never affects it.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String deviceId = mCarDeviceIdTv.getText().toString().trim();
            if (MyTextUtils.isNotEmpty(deviceId)) {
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
     * Copied from the entity once in onCreate; whether it is empty picks bind versus addCar in
     * bindSure.
     */
    private String mCarId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yunyan_bind);
        bindHeaderView();
        ButterKnife.bind(this);
        mCarInfoEntity = IntentExtra.getCarInfoEntity(getIntent());
        mCarId = mCarInfoEntity.getCarId();
        initViews();
    }

    private void initViews() {
        mCarDeviceIdTv.addTextChangedListener(mTextWatcher);
        mCarDeviceSnTv.addTextChangedListener(mTextWatcher);
        // Only a car with a null ID asks the server. An empty but non-null ID skips this check,
        // yet bindSure still sends it down the addCar path.
        if (mCarInfoEntity.getCarId() == null) {
            CarWebService.getInstance().checkBindDevice(true, new MyAppServerCallBack<CheckBindDeviceTask.ResJO>() {
                @Override
                public void onSucceed(CheckBindDeviceTask.ResJO data) {
                    // A null response leaves the link's visibility untouched.
                    if (data != null) {
                        if (data.bindFlag == FLAG_MUST_NEED_BIND) {
                            mOnlyAddCarTv.setVisibility(View.GONE);
                        } else if (data.bindFlag == FLAG_NOT_NEED_BIND) {
                            mOnlyAddCarTv.setVisibility(View.VISIBLE);
                            initOnlyAddCarTv();
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    ToastUtils.showFailure(mActivity, message);
                }

                @Override
                public void onFailed(Throwable t) {
                    ToastUtils.showError(mActivity);
                }
            });
        }
    }

    /**
     * Turns characters 9 to 12 of the 13-character prompt, its last four, into a coloured
     * clickable span. LinkMovementMethod is needed for the span to receive taps, and the
     * transparent highlight hides the press background.
     */
    private void initOnlyAddCarTv() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("暂不绑定智能硬件，只添加车");
        builder.setSpan(new TextClickableSpan() {
            @Override
            public void onClick(View widget) {
                //暂不绑定设备，先形成车档案
                add();
            }
        }, 9, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff3642ff")), 9, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mOnlyAddCarTv.setHighlightColor(Color.TRANSPARENT);
        mOnlyAddCarTv.setText(builder);
        mOnlyAddCarTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.scan)
    void scan() {
        // Request code 1001 is matched in onActivityResult, which copies the scanned ID and serial
        // into the fields.
        ActivityNav.common().startCaptureCodeForResult(mActivity, 1, "", "", 1001);
    }

    @OnClick(R.id.save)
    void save() {
        bindSure();
    }

    @OnClick(R.id.wifi_connect)
    void wifi_connect() {
        // Request code 2010: a RESULT_OK from that screen makes this one finish with RESULT_OK
        // too.
        ActivityNav.user().startCarDeviceYunWifiActivity(mActivity, mCarInfoEntity, 2010);
    }

    /**
     * Decides by mCarId rather than the entity's current ID, so the choice is fixed at onCreate.
     */
    private void bindSure() {
        if (MyTextUtils.isNotEmpty(mCarId)) {
            bind();
        } else {
            addCar();
        }
    }

    /**
     * Only the device ID is required here; it is stored on the entity as din before the upload.
     */
    private void addCar() {
        String deviceId = mCarDeviceIdTv.getText().toString().trim();
        String deviceSn = mCarDeviceSnTv.getText().toString().trim();
        if (MyTextUtils.isEmpty(deviceId)) {
            ToastUtils.show(mActivity, "请输入设备ID");
            return;
        }
        mCarInfoEntity.setDin(deviceId);

        add();
    }

    /**
     * Uploads the whole entity through addOrUptCar. The clickable link calls this directly, so in
     * that case the entity goes up without a din set here. The blocking dialog is shown before the
     * call and dismissed on each outcome.
     */
    private void add() {
        mBlockDialog.show();
        CarWebService.getInstance().addOrUptCar(true,
                mCarInfoEntity, new MyAppServerCallBack<AddOrUptCarTask.ResJO>() {
                    @Override
                    public void onSucceed(AddOrUptCarTask.ResJO data) {
                        mBlockDialog.dismiss();
                        ToastUtils.showSuccess(mActivity, "添加成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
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
     * Sends the car ID, the entity's service ID and device type, an empty string, and the trimmed
     * device ID. The dialog text is reset to empty each time, including when endPhoneCar re-enters
     * this method.
     */
    private void bind() {
        mBlockDialog.setText("");
        mBlockDialog.show();
        CarWebService.getInstance().bindServiceAndDevice(true, mCarId,
                mCarInfoEntity.getServiceId(),
                mCarInfoEntity.getDeviceType(),
                "",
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
                    public void onError(int code, String message) {
                        mBlockDialog.dismiss();
                        // Server errors go to a dialog instead of a toast; its button runs
                        // endPhoneCar, which calls bind again on success.
                        ErrorCode.errorDialog(mActivity, code, message,
                                new DialogInterface.OnClickListener() {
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
     * Sends the best known position with phoneCarEnd; if no location is found, both coordinates go
     * as 0.
     */
    private void endPhoneCar() {
        Location bestLocation = getBestLocation();
        double longitude = 0;
        double latitude = 0;
        if (bestLocation != null) {
            latitude = bestLocation.getLatitude();
            longitude = bestLocation.getLongitude();
        }
        mBlockDialog.show();
        CarWebService.getInstance().phoneCarEnd(true, mCarId, latitude, longitude, new MyAppServerCallBack<PhoneCarEndTask.ResJO>() {
            @Override
            public void onSucceed(PhoneCarEndTask.ResJO data) {
                // The dialog is not dismissed here because bind shows it again right away. The
                // phone-car service is stopped locally before the retry.
                AppHelper.getInstance().stopPhoneCarService(mActivity);
                bind();
            }

            @Override
            public void onError(int code, String message) {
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
     * Asks LocationUtils for a location that matches low power, fine accuracy, altitude and medium
     * bearing accuracy. The result may be null, which endPhoneCar handles.
     */
    private Location getBestLocation() {

        Criteria cri = new Criteria();
        cri.setPowerRequirement(Criteria.POWER_LOW);
        cri.setAltitudeRequired(true);
        cri.setBearingAccuracy(Criteria.ACCURACY_MEDIUM);
        cri.setAccuracy(Criteria.ACCURACY_FINE);
        return LocationUtils.getBestLocation(mActivity, cri);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results from either screen are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2010:
                //绑定成功后直接返回
                setResult(RESULT_OK);
                finish();
                break;
            case 1001:
                String codeID = IntentExtra.getDeviceId(data);
                String codeSN = IntentExtra.getDeviceSn(data);
                mCarDeviceIdTv.setText(codeID);
                // setSelection moves the cursor to the end of the inserted text. setText also
                // fires the TextWatcher, so a non-blank scanned ID enables Save.
                mCarDeviceIdTv.setSelection(codeID.length());
                mCarDeviceSnTv.setText(codeSN);
                mCarDeviceSnTv.setSelection(codeSN.length());
                break;
        }
    }
}
