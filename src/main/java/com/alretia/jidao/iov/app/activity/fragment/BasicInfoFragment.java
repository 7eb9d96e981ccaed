/*
 * Shows a car's basic fields and offers edit, delete, more and er_wei_ma actions for it. The
 * fragment holds no car until an EventBus post of a CarInfoEntity reaches getData, and that can
 * only happen between the register call in onCreateView and the unregister call in onDestroyView.
 * getData stores the entity and its id, starts an asynchronous query for the phone-car id, and
 * fills the rows. Deleting is refused for a bound car and asks for confirmation when the car
 * matches the phone-car id. After that it calls the delete service and hands the id back to the
 * host activity as RESULT_OK before finishing it.
 */
package com.alretia.jidao.iov.app.activity.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.CarInfoActivity;
import com.alretia.jidao.iov.app.data.CarDictData;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.ui.BlockDialog;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.one.PhoneCarEnter;
import com.alretia.jidao.iov.app.webserver.task.DelCarTask;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BasicInfoFragment extends Fragment {

    @BindView(R.id.car_license)
    FullListHorizontalButton mCarLicense;
    @BindView(R.id.car_body)
    FullListHorizontalButton mCarBody;
    @BindView(R.id.car_type)
    FullListHorizontalButton mCarType;
    @BindView(R.id.car_yi_biao)
    FullListHorizontalButton mCarYiBiao;
    @BindView(R.id.gas_type)
    FullListHorizontalButton mCarGasType;
    @BindView(R.id.gas_num)
    FullListHorizontalButton mCarGasNum;
    @BindView(R.id.car_device)
    FullListHorizontalButton mCarDevice;
    @BindView(R.id.suo_shu_dan_wei)
    FullListHorizontalButton mCarDanWei;
    @BindView(R.id.suo_shu_bu_men)
    FullListHorizontalButton mCarBuMen;
    @BindView(R.id.delete)
    View                     delete;
    @BindView(R.id.update)
    View                     update;
    @BindView(R.id.more)
    View                     more;
    /**
     * Copied from the entity in getData; it is both the value compared with phoneCar and the id
     * sent in the delete request.
     */
    private String carId;
    private CarInfoEntity mCarInfoEntity;

    private Activity     mActivity;
    /**
     * Set only when the host is a CarInfoActivity; deleteCar shows it and every callback of the
     * request dismisses it.
     */
    private BlockDialog  mBlockDialog;
    /**
     * Stays null until phoneCarEnter succeeds with state 0, so a delete click before that answer
     * treats the car as not being in phone-car use.
     */
    private String       phoneCar;

    /**
     * A null post clears mCarInfoEntity, which makes update and delete return early, but it leaves
     * carId and the shown rows as they were.
     */
    @Subscribe
    public void getData(CarInfoEntity carInfoEntity) {
        this.mCarInfoEntity = carInfoEntity;
        if (mCarInfoEntity == null) {
            return;
        }
        this.carId = mCarInfoEntity.getCarId();
        // The query runs asynchronously, and setViews does not wait for it.
        getCarPhone();
        setViews();
    }

    public static BasicInfoFragment newInstance() {
        return new BasicInfoFragment();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Any host other than a CarInfoActivity leaves mBlockDialog null.
        if (mActivity instanceof CarInfoActivity) {
            mBlockDialog = ((BaseActivity) mActivity).getBlockDialog();
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basic_info, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Visibility depends on carAuth when the view is created; update() checks carAuth again at
        // click time.
        if (AppHelper.getInstance().carAuth()) {
            ViewUtils.visible(update);
            ViewUtils.visible(delete);
        } else {
            ViewUtils.gone(update);
            ViewUtils.gone(delete);
        }
    }

    /**
     * A null getter leaves that row's earlier hint in place rather than clearing it; the gas
     * number row is the only row hidden when its value is missing. The energy and gas number codes
     * are turned into text through CarDictData.
     */
    private void setViews() {
        if (mCarInfoEntity.getLisence() != null) {
            mCarLicense.setHintText(mCarInfoEntity.getLisence());
        }

        if (mCarInfoEntity.getCarBodyStr() != null) {
            mCarBody.setHintText(mCarInfoEntity.getCarBodyStr());
        }

        if (mCarInfoEntity.getModelName() != null) {
            mCarType.setHintText(mCarInfoEntity.getModelName());
        }

        if (mCarInfoEntity.getFirstMile() != null) {
            mCarYiBiao.setHintText(mCarInfoEntity.getFirstMile() + "公里");
        }

        if (mCarInfoEntity.getEnergy() != null) {
            mCarGasType.setHintText(CarDictData.getInstance(mActivity).getGasTypeStr(mCarInfoEntity.getEnergy()));
        }

        if (mCarInfoEntity.getGasNo() != null) {
            mCarGasNum.setHintText(CarDictData.getInstance(mActivity).getGasStr(mCarInfoEntity.getGasNo()));
        } else {
            ViewUtils.gone(mCarGasNum);
        }

        if (mCarInfoEntity.isBind()) {
            mCarDevice.setHintTextColor(getResources().getColor(R.color.green_22b75b));
            mCarDevice.setHintText("已绑定");
        } else {
            mCarDevice.setHintTextColor(getResources().getColor(R.color.orange_FF5900));
            mCarDevice.setHintText("未绑定");
        }

        // The unit row shows the global team name from AppHelper, not a field of the entity.
        if (AppHelper.getInstance().getGlobalTeam() != null) {
            mCarDanWei.setHintText(AppHelper.getInstance().getGlobalTeam().teamName);
        }

        // The department is set without a null check, unlike the rows above.
        mCarBuMen.setHintText(mCarInfoEntity.getDptName());
    }

    private void getCarPhone() {
        CarWebService.getInstance().phoneCarEnter(true, new MyAppServerCallBack<PhoneCarEnter>() {
            @Override
            public void onSucceed(final PhoneCarEnter data) {
                // Only state 0 records an id; other states, errors and failures leave phoneCar
                // unchanged.
                if (data != null && data.info != null && data.info.state == 0) {
                    phoneCar = data.info.carId;
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {

            }

            @Override
            public void onFailed(Throwable throwable) {
            }
        });
    }

    @OnClick(R.id.more)
    void more() {
        ActivityNav.car().startCarInfoMoreActivity(mActivity, mCarInfoEntity);
    }

    @OnClick(R.id.er_wei_ma)
    void er_wei_ma() {
        ActivityNav.car().startCarInfoCodeActivity(mActivity, mCarInfoEntity);
    }

    @OnClick(R.id.update)
    void update() {
        // The permission is checked again here because the button's visibility was decided only
        // once, in onViewCreated.
        if (mCarInfoEntity == null || !AppHelper.getInstance().carAuth()) {
            return;
        }
        ActivityNav.car().startCarEditActivity(mActivity, mCarInfoEntity);
    }

    @OnClick(R.id.delete)
    void delete() {
        if (mCarInfoEntity == null) {
            return;
        }

        // A bound car is never deleted from here; the one-button dialog only dismisses itself.
        if (mCarInfoEntity.isBind()) {
            DialogUtils.showOneBtn(mActivity, getResources().getString(R.string.lovely_tip), "请先解除车辆与智能硬件的绑定关系后再进行删除操作！", "知道了", true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        } else {
            // The confirmation is shown only when phoneCar has been loaded and equals this car's
            // id; otherwise deletion starts at once.
            if (MyTextUtils.isNotEmpty(phoneCar) && phoneCar.equals(carId)) {
                DialogUtils.showTwoBtn(mActivity, getResources().getString(R.string.lovely_tip), "该车辆正在进行手机管车业务，是否继续删除？", "取消", "删除", true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // In this dialog the negative button is the one that deletes, after
                        // dismissing; the positive button only dismisses.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                deleteCar();
                                break;
                        }
                    }
                });
            } else {
                deleteCar();
            }
        }
    }

    /**
     * On success the phone-car service is stopped if the deleted car was the phone car, and carId
     * is put into the result intent before the activity finishes, so the caller learns which car
     * was removed.
     */
    private void deleteCar() {
        mBlockDialog.show();
        CarWebService.getInstance().delCar(true, carId, new MyAppServerCallBack<DelCarTask.ResJO>() {
            @Override
            public void onSucceed(DelCarTask.ResJO data) {
                mBlockDialog.dismiss();
                if (MyTextUtils.isNotEmpty(phoneCar) && phoneCar.equals(carId)) {
                    AppHelper.getInstance().stopPhoneCarService(mActivity);
                }

                ToastUtils.show(mActivity, "删除成功");
                Intent intent = new Intent();
                IntentExtra.setCarId(intent, carId);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, errMsg);
            }

            @Override
            public void onFailed(Throwable throwable) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }

    /**
     * Unregistering here matches the registration in onCreateView, so posts made after the view is
     * gone no longer reach getData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
