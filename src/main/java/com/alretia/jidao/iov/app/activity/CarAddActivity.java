/*
 * Collects a vehicle's plate, body type, model, odometer reading, fuel form and fuel grade, either
 * for a new car or to edit the CarInfoEntity passed in the launch intent. onCreate picks the mode
 * from whether that entity is present. The click handlers then open dictionary dialogs or the
 * brand picker, write each choice straight into mCarEntity and update the matching row's hint
 * text. Most edits end in checkClick, which enables the next button only when every required field
 * looks filled. The next button runs checkNext for full validation, then either saves through
 * CarWebService (edit) or hands the entity to the binding screen, whose OK result closes this
 * screen too.
 */
package com.alretia.jidao.iov.app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.alretia.jidao.iov.app.data.CarDictData;
import com.alretia.jidao.iov.app.data.CityData;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.sys.navi.ActivityNavCar;
import com.alretia.jidao.iov.app.util.A2bigA;
import com.alretia.jidao.iov.app.util.DecimalDigitsInputFilter;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.MyCarRegExUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.SharedPreferencesUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.car.dict.CarGasNo;
import com.alretia.jidao.iov.app.webserver.result.car.dict.Dict;
import com.alretia.jidao.iov.app.webserver.result.car.dict.VehicleType;
import com.alretia.jidao.iov.app.webserver.task.AddOrUptCarTask;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

import java.util.ArrayList;

public class CarAddActivity extends BaseActivity {

    @BindView(R.id.plate_tv)
    TextView plateProvinceTv;
    @BindView(R.id.plate_icon)
    CheckBox mPlateIcon;
    @BindView(R.id.edit_car_plate_text)
    EditText mEditCarPlateText;
    @BindView(R.id.no_plate_check)
    CheckBox mNoPlate;
    @BindView(R.id.vehicle_type)
    FullListHorizontalButton mVehicleType;
    @BindView(R.id.car_type)
    FullListHorizontalButton mCarType;
    @BindView(R.id.car_yi_biao_mile)
    FullListHorizontalButton mYiBiaoMile;
    @BindView(R.id.gas_type)
    FullListHorizontalButton mGasType;
    @BindView(R.id.gas_num)
    FullListHorizontalButton mGasNum;
    @BindView(R.id.next_btn)
    Button mNextBtn;

    /**
     * Created on the first tap of the plate row and reused afterwards, so the province picker
     * layout is inflated only once.
     */
    EditCarPlateDialog mEditCarPlateDialog;


    /**
     * True when the launch intent carried an existing car; it selects initView in onCreate and the
     * update call instead of the binding screen in next_btn.
     */
    private boolean isEdit;
    private String dptId;
    /**
     * The entity being built or edited; dialog callbacks, onActivityResult and checkNext write
     * into it, and it is what gets saved or passed on. Body type and energy readiness are read
     * from it, while plate, model, mileage and grade readiness are read from the views.
     */
    CarInfoEntity mCarEntity;
    /**
     * Replaced on each successful vehicle type fetch; the item click indexes it with the same
     * position as the Dict copy, so both lists must keep the same order.
     */
    private ArrayList<VehicleType> mVehicleTypes;
    private ArrayList<CarGasNo> mGasTypes;
    public static final String DEFAULT_GAS_TYPE_TIP = "请选择车辆燃油形式";
    /**
     * DEFAULT_GAS_TIP also acts as a marker: checkClick and checkNext treat a grade row that still
     * shows it as unchosen.
     */
    public static final String DEFAULT_GAS_TIP = "请选择车辆燃油标号";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_add);
        bindHeaderView();
        ButterKnife.bind(this);

        // The first entry of this list supplies the default fuel form label below; the new-car
        // branch sets energy to 1 separately and does not read that entry's value.
        mGasTypes = AppHelper.getInstance().getCarDictData().getGasType();

        dptId = IntentExtra.getDptId(getIntent());
        mCarEntity = IntentExtra.getCarInfoEntity(getIntent());
        // Edit mode depends only on whether the intent holds an entity; a new entity is stamped
        // with the intent's department id.
        isEdit = true;
        if (mCarEntity == null) {
            isEdit = false;
            mCarEntity = new CarInfoEntity();
            mCarEntity.setDptId(dptId);
        }

        // The grade row starts on the placeholder, so the button stays off until a grade is
        // picked, unless energy becomes 3.
        mGasNum.setHintText(DEFAULT_GAS_TIP, R.color.gray_bb);
        mGasType.setHintText(mGasTypes.get(0).dicName, R.color.black_33);

        // Sets the default province prefix; in edit mode initView may then overwrite it from the
        // stored plate.
        getLocalProvince();

        mEditCarPlateText.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        // A transformation only changes what is displayed; getText() still returns the characters
        // as typed, so checkNext() upper-cases them.
        mEditCarPlateText.setTransformationMethod(new A2bigA());
        mYiBiaoMile.mEdit.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1)});
        // Both free-text fields share one watcher, so every keystroke in either re-runs
        // checkClick.
        mYiBiaoMile.addTextChangedListener(mTextWatcher);
        mEditCarPlateText.addTextChangedListener(mTextWatcher);


        if (isEdit) {
            // Runs after the watchers are attached, so setting the plate text here also runs
            // checkClick.
            initView();
        } else {
            // A new car starts with energy 1, so the energy null checks pass before any fuel form
            // is chosen.
            mCarEntity.setEnergy(1);
        }
    }

    /**
     * Calls the service on every tap, then shows the list as a dictionary dialog with the current
     * hint as the selection. The chosen item's dicVal becomes carBody, which checkClick requires
     * to be non-null. A server error toasts its message; a transport failure shows a generic error
     * toast.
     */
    private void GetVehicle() {
        CarWebService.getInstance().getVehicleType(true, new MyAppServerCallBack<ArrayList<VehicleType>>() {
            @Override
            public void onSucceed(final ArrayList<VehicleType> data) {
                // A null list shows no dialog and no message.
                if (data != null) {
                    mVehicleTypes = data;
                    final ArrayList<Dict> fulls = new ArrayList<>();
                    // Copied into a Dict list because the dialog takes Dict items; positions stay
                    // aligned with mVehicleTypes.
                    fulls.addAll(mVehicleTypes);
                    DialogUtils.showCarDictDialog(mActivity, "车辆类型", mVehicleType.getHintText(), fulls, true, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            mVehicleType.setHintText(fulls.get(position).dicName, R.color.black_33);
                            mCarEntity.setCarBody(mVehicleTypes.get(position).dicVal);
                            checkClick();
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showFailure(mActivity, msg);
            }

            @Override
            public void onFailed(Throwable throwable) {
                ToastUtils.showError(mActivity);
            }
        });
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Only this callback is used; the button state is recomputed after each change to either
        // field.
        public void onTextChanged(CharSequence s, int start, int before, final int count) {
            checkClick();
        }

        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * Fills the form from the stored entity and keeps placeholders for null fields. If the plate's
     * first character is Chinese it goes to the province label and the rest to the edit box, so a
     * seven-character plate splits into a one-character prefix and a six-character body; otherwise
     * the whole plate goes to the edit box and the located province stays.
     */
    private void initView() {
        setHeaderTitle("修改车辆信息");
        mNextBtn.setText("保存");
        if (MyTextUtils.isNotEmpty(mCarEntity.getLisence())) {
            String sub = mCarEntity.getLisence().substring(0, 1);
            if (MyTextUtils.isChinese(sub)) {
                plateProvinceTv.setText(sub);
                mEditCarPlateText.setText(mCarEntity.getLisence().substring(1));
            } else {
                mEditCarPlateText.setText(mCarEntity.getLisence());
            }
        }
        if (mCarEntity.getCarBodyStr() != null) {
            mVehicleType.setHintText(mCarEntity.getCarBodyStr(), R.color.black_33);
        }
        if (mCarEntity.getModelName() != null) {
            mCarType.setHintText(mCarEntity.getModelName(), R.color.black_33);
        }
        if (mCarEntity.getFirstMile() != null) {
            mYiBiaoMile.setEditText(String.valueOf(mCarEntity.getFirstMile()));
        }

        if (mCarEntity.getEnergy() != null) {
            mGasType.setHintText(CarDictData.getInstance(mActivity).getGasTypeStr(mCarEntity.getEnergy()), R.color.black_33);
        } else {
            mGasType.setHintText(DEFAULT_GAS_TYPE_TIP, R.color.gray_bb);
        }

        if (mCarEntity.getGasNo() != null) {
            mGasNum.setHintText(CarDictData.getInstance(mActivity).getGasStr(mCarEntity.getGasNo()), R.color.black_33);
        } else {
            // A stored car with no gas grade has its grade row hidden.
            ViewUtils.gone(mGasNum);
        }
    }

    /**
     * Readiness check only, with no pattern validation: it needs a non-blank plate body, a chosen
     * body type, a non-empty model label and mileage, a set energy, and, when energy is not 3, a
     * grade label that is neither empty nor the placeholder. The first missing item disables the
     * button and returns.
     */
    private void checkClick() {
        String carplate = mEditCarPlateText.getText().toString().trim();
        if (MyTextUtils.isEmpty(carplate)) {
            mNextBtn.setEnabled(false);
            return;
        }
        if (mCarEntity.getCarBody() == null) {
            mNextBtn.setEnabled(false);
            return;
        }
        String carType = mCarType.getHintText();
        if (MyTextUtils.isEmpty(carType)) {
            mNextBtn.setEnabled(false);
            return;
        }
        String yiBiaoMile = mYiBiaoMile.getEditText();
        if (MyTextUtils.isEmpty(yiBiaoMile)) {
            mNextBtn.setEnabled(false);
            return;
        }
        if (mCarEntity.getEnergy() == null) {
            mNextBtn.setEnabled(false);
            return;
        }
        String gasNunStr = mGasNum.getHintText();
        // getEnergy() is boxed but was checked non-null just above, so unboxing for the comparison
        // cannot throw.
        if (mCarEntity.getEnergy() != 3) {
            if (MyTextUtils.isEmpty(gasNunStr)
                    || DEFAULT_GAS_TIP.equals(gasNunStr)) {
                mNextBtn.setEnabled(false);
                return;
            }
        }

        mNextBtn.setEnabled(true);
    }

    /**
     * Uses the province resolved from the last stored location when there is one and it is not
     * blank, otherwise a fixed default city name. CityData maps that name to the short form shown
     * as the plate prefix.
     */
    private void getLocalProvince() {
        GeoCodingAddressDO gecoData = SharedPreferencesUtils
                .getLocationData(mActivity);
        String gpsCity = "重庆";
        if (gecoData != null) {
            CityData.Address gpsAddress = CityData.getInstance(getApplicationContext())
                    .getAddress(gecoData);
            if (MyTextUtils.isNotBlank(gpsAddress.province)) {
                gpsCity = gpsAddress.province;
            }
        }
        plateProvinceTv.setText(CityData.getInstance(mActivity).getProvinceShort(gpsCity));
    }


    /**
     * On first use, EditCarPlateView receives the prefix label, the dialog and the arrow checkbox
     * so it can update them itself. A click on the inflated root view dismisses the dialog and
     * unchecks the arrow.
     */
    @OnClick(R.id.plate_layout)
    void showPlatePanel() {
        if (mEditCarPlateDialog == null) {
            mEditCarPlateDialog = new EditCarPlateDialog(mActivity);
            View myView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_edit_select_plate, null);
            mEditCarPlateDialog.setContentView(myView);
            mEditCarPlateDialog.setMatchP();
            EditCarPlateView mEditCarPlateView = myView.findViewById(R.id.select_plate_view);
            if (plateProvinceTv != null) {
                mEditCarPlateView.setTextView(plateProvinceTv);
            }
            mEditCarPlateView.setDialog(mEditCarPlateDialog);
            mEditCarPlateView.setCheckBox(mPlateIcon);
            myView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mEditCarPlateDialog.dismiss();
                    mPlateIcon.setChecked(false);
                }
            });
        }
        mEditCarPlateDialog.show();
    }


    @OnClick(R.id.vehicle_type)
    void vehicle_type() {
        GetVehicle();
    }


    @OnClick(R.id.car_type)
    void car_type() {
        // Request code 1008 is matched in onActivityResult to take the chosen model.
        ActivityNav.car().startCarBrandActivity(mActivity, false, null, "", 1008);
    }

    @OnClick(R.id.gas_type)
    void gas_type() {
        // Choosing a form stores its dicValue as energy. Energy 3 hides the grade row and clears
        // gasNo; any other value resets the grade row to the placeholder and shows it, forcing a
        // new grade choice because the grade list depends on the form.
        final ArrayList<Dict> fulls = new ArrayList<>();
        fulls.addAll(mGasTypes);
        DialogUtils.showCarDictDialog(mActivity, "燃料形式", mGasType.getHintText(),
                fulls, true, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        mGasType.setHintText(fulls.get(position).dicName, R.color.black_33);

                        mCarEntity.setEnergy(fulls.get(position).dicValue);
                        if (mCarEntity.getEnergy() == 3) {
                            ViewUtils.gone(mGasNum);
                            mCarEntity.setGasNo(null);
                        } else {
                            mGasNum.setHintText(DEFAULT_GAS_TIP, R.color.gray_bb);
                            ViewUtils.visible(mGasNum);
                        }
                        checkClick();
                    }
                });
    }

    @OnClick(R.id.gas_num)
    void gas_num() {
        // Grade options are looked up by the fuel form's displayed label, not by energy, so the
        // label set in gas_type decides this list.
        final ArrayList<CarGasNo> gasNumFulls = AppHelper.getInstance().getCarDictData().getGasNum(mGasType.getHintText());
        final ArrayList<Dict> fulls = new ArrayList<>();
        fulls.addAll(gasNumFulls);
        DialogUtils.showCarDictDialog(mActivity, "燃油标号", mGasNum.getHintText(),
                fulls, true, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        mGasNum.setHintText(fulls.get(position).dicName, R.color.black_33);
                        mCarEntity.setGasNo(fulls.get(position).dicValue);
                        checkClick();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. Code 1008 carries the chosen model: its id goes into the
        // entity and its name into the model row, which checkClick then reads. Code 2010 means the
        // binding screen finished, so this screen also returns OK and closes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1008:
                    mCarEntity.setModelId(IntentExtra.getModelId(data));
                    IntentExtra.getBrandName(data);
                    String modelName = IntentExtra.getModelName(data);
                    mCarType.setHintText(modelName, R.color.black_33);
                    checkClick();
                    break;
                case 2010:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * Full validation before submitting; each MyCarRegExUtils check gets the activity, and a false
     * result stops here without changing the button state. The plate body is upper-cased because
     * the display transformation leaves getText unchanged, then prefixed, so prefix X with body
     * 'ab123' is stored as 'XAB123'.
     */
    public boolean checkNext() {
        String carLisence = mEditCarPlateText.getText().toString().trim().toUpperCase();
        if (!MyCarRegExUtils.checkCarLicense(mActivity, carLisence)) {
            return false;
        }
        // Written before the remaining checks, so a later failure still leaves the new plate in
        // mCarEntity.
        mCarEntity.setLisence(plateProvinceTv.getText() + carLisence);

        String carType = mCarType.getHintText();
        if (!MyCarRegExUtils.checkCarType(mActivity, carType)) {
            return false;
        }

        String mile = mYiBiaoMile.getEditText();
        if (!MyCarRegExUtils.checkCarMile(mActivity, mile)) {
            return false;
        }

        try {
            // Runs only after checkCarMile accepted the text; a parse failure is only logged and
            // leaves firstMile as it was.
            mCarEntity.setFirstMile(Double.parseDouble(mile));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mCarEntity.getEnergy() == null) {
            return false;
        }
        String gasNunStr = mGasNum.getHintText();
        if (mCarEntity.getEnergy() != 3) {
            if (MyTextUtils.isEmpty(gasNunStr)
                    || DEFAULT_GAS_TIP.equals(gasNunStr)) {
                return false;
            }
        }

        return true;
    }


    @OnClick(R.id.next_btn)
    void next_btn() {
        // Edit mode saves in place; a new car goes to the binding screen with code 2010, whose OK
        // result is handled in onActivityResult.
        if (checkNext()) {
            if (isEdit) {
                updateCarInfo(mCarEntity);
            } else {
                ActivityNavCar.getInstance().startYunYanBindActivity(mActivity, mCarEntity, 2010);
            }
        }
    }

    /**
     * Shows the blocking dialog, which each callback dismisses first. Success toasts and finishes
     * without setting a result; a server error shows a one-button dialog and keeps the form for
     * retry; a transport failure shows a generic toast.
     */
    private void updateCarInfo(CarInfoEntity bodyJO) {

        mBlockDialog.show();
        CarWebService.getInstance().addOrUptCar(true, bodyJO, new MyAppServerCallBack<AddOrUptCarTask.ResJO>() {
            @Override
            public void onSucceed(AddOrUptCarTask.ResJO data) {
                mBlockDialog.dismiss();
                ToastUtils.show(mActivity, getString(R.string.save_success));
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                mBlockDialog.dismiss();
                DialogUtils.showOneBtn(mActivity, getResources().getString(R.string.lovely_tip), "修改失败，请重试。",
                        "确定", false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }

            @Override
            public void onFailed(Throwable throwable) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }
}
