/*
 * Lets the user change a car's licence plate, shown as a province prefix label plus an edit field
 * holding the rest, and saves it to the server. onCreate reads the current plate and car from the
 * intent. It fills the prefix from the stored location and then overwrites both fields with the
 * passed plate when that plate is not blank. Tapping the prefix opens a selection dialog that
 * writes back into the same label and check box. The header's right title joins prefix and text
 * and sends them with the car info; on success the joined plate goes back to the caller with
 * RESULT_OK.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.com.zoom.android.geocoding.addressloader.GeoCodingAddressDO;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.car.EditCarPlateDialog;
import com.alretia.jidao.iov.app.car.EditCarPlateView;
import com.alretia.jidao.iov.app.car.TableProducer;
import com.alretia.jidao.iov.app.data.CityData;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.ui.BlockDialog;
import com.alretia.jidao.iov.app.util.A2bigA;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.AddOrUptCarTask;

public class CarLicenseUpdateActivity extends BaseActivity {

    /**
     * Built lazily on the first tap of the plate layout and reused after that; dismissed in
     * onDestroy.
     */
    EditCarPlateDialog mEditCarPlateDialog;
    @BindView(R.id.plate_tv)
    TextView plateProvinceTv;
    @BindView(R.id.plate_icon)
    CheckBox mPlateIcon;
    @BindView(R.id.edit_car_plate_text)
    EditText mEditCarPlateText;

    /**
     * Never null once getIntentData has run, because a missing plate is replaced by an empty
     * string, so the equals call in the text watcher cannot throw.
     */
    private String mPlate;

    /**
     * Car passed in by the caller; updateData builds its request from this entity plus the new
     * license string.
     */
    private CarInfoEntity mCarInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_license_update);
        bindHeaderView();
        ButterKnife.bind(this);
        // Created here because updateData shows and dismisses it around the server call.
        mBlockDialog = new BlockDialog(mActivity);
        setRightTitle("确定");

        // Order matters: mPlate must be read first, getLocalProvince sets a default prefix, and
        // setCarPlate then overrides that prefix when a non-blank plate was passed in.
        getIntentData();

        getLocalProvince();

        setCarPlate(mPlate);

        mEditCarPlateText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        // A TransformationMethod only changes how the text is displayed, so getText in done()
        // still returns the characters exactly as typed and done() upper-cases them.
        mEditCarPlateText.setTransformationMethod(new A2bigA());
        mEditCarPlateText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String plateNumberString = s.toString().trim();
                if (!MyTextUtils.isEmpty(plateNumberString) && !mPlate.equals(plateNumberString)) {
                    plateNumberString.length();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mPlate = IntentExtra.getCarPlate(intent);
        if (mPlate == null)
            mPlate = "";
        mCarInfo = IntentExtra.getCarInfoEntity(intent);
    }


    /**
     * Uses the last saved location's province when one is stored and its province is not blank;
     * otherwise it uses the fixed default name. Either way the label shows CityData's short form
     * of that name.
     */
    private void getLocalProvince() {
        GeoCodingAddressDO geoCodingAddress = SharedPreferencesUtils.getLocationData(mActivity);
        String provinceStr = "重庆";
        if (geoCodingAddress != null) {
            CityData.Address address = CityData.getInstance(getApplicationContext()).getAddress(geoCodingAddress);
            if (MyTextUtils.isNotBlank(address.province)) {
                provinceStr = address.province;
            }
        }

        String shortProvince = CityData.getInstance(mActivity).getProvinceShort(provinceStr);
        plateProvinceTv.setText(shortProvince);
    }

    //用于传递car来的车牌
    private void setCarPlate(String plate) {
        // A blank plate leaves the located prefix and an empty field. If the first character is
        // found in the province table, it goes to the label and the rest into the field, so a
        // five-character plate yields a one-character label and four characters of text. Otherwise
        // the label shows SPECIAL_PLATE and the whole plate stays in the field.
        if (MyTextUtils.isNotBlank(plate)) {
            if (isNormalPlate(plate.substring(0, 1))) {
                plateProvinceTv.setText(plate.substring(0, 1));
                mEditCarPlateText.setText(plate.substring(1));
            } else {
                plateProvinceTv.setText(TableProducer.SPECIAL_PLATE);
                mEditCarPlateText.setText(plate);
            }
            // Puts the cursor after the last character so the user continues typing at the end.
            mEditCarPlateText.setSelection(mEditCarPlateText.getText().toString().length());
        }
    }

    private boolean isNormalPlate(String provinceString) {
        // This is a substring test, so any one-character string that appears anywhere in the table
        // string counts as a normal plate.
        return TableProducer.getCarNumCityStr().contains(provinceString);
    }

    @OnClick(R.id.plate_layout)
    void showPlatePanel() {
        if (mEditCarPlateDialog == null) {
            mEditCarPlateDialog = new EditCarPlateDialog(mActivity);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_edit_select_plate, null);
            mEditCarPlateDialog.setContentView(view);
            mEditCarPlateDialog.setMatchP();

            EditCarPlateView mEditCarPlateView = view.findViewById(R.id.select_plate_view);
            if (plateProvinceTv != null) {
                mEditCarPlateView.setTextView(plateProvinceTv);
            }
            mEditCarPlateView.setDialog(mEditCarPlateDialog);
            mEditCarPlateView.setCheckBox(mPlateIcon);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mEditCarPlateDialog.dismiss();
                    mPlateIcon.setChecked(false);
                }
            });
        }
        mEditCarPlateDialog.show();
    }

    @OnClick(R.id.header_right_title)
    void done() {
        // An empty or whitespace-only field returns silently, with no message and no request.
        final String plateNumberString = mEditCarPlateText.getText().toString().trim();
        if (MyTextUtils.isEmpty(plateNumberString)) {
            return;
        }

        // The label text is prepended unchanged. For example, a label holding SPECIAL_PLATE and a
        // field holding " ab1 " send SPECIAL_PLATE followed by "AB1".
        final String plateString = plateProvinceTv.getText().toString().concat(mEditCarPlateText.getText().toString().trim().toUpperCase());
        updateData(plateString);
    }

    private void updateData(final String license) {
        mBlockDialog.show();

        // The request entity comes from AddOrUptCarTask.license applied to the passed car and the
        // joined plate.
        CarInfoEntity carInfoEntity = AddOrUptCarTask.license(mCarInfo, license);

        // All three callbacks dismiss the block dialog. Only onSucceed finishes the screen,
        // returning the plate that was sent.
        CarWebService.getInstance().addOrUptCar(true, carInfoEntity, new MyAppServerCallBack<AddOrUptCarTask.ResJO>() {
            @Override
            public void onSucceed(AddOrUptCarTask.ResJO data) {
                mBlockDialog.dismiss();
                Intent intent = new Intent();
                IntentExtra.setCarPlate(intent, license);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(int error, String message) {
                mBlockDialog.dismiss();
                DialogUtils.showOneBtn(mActivity, getResources().getString(R.string.lovely_tip), "车牌修改失败，请重试。", "确定", false,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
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

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the plate dialog's window from outliving the activity.
        super.onDestroy();
        if (mEditCarPlateDialog != null) {
            mEditCarPlateDialog.dismiss();
        }
    }
}
