/*
 * Shows a car summary (licence, bind state, family and mileage) and offers deletion behind a
 * confirmation dialog. The view refreshes from mCarInfoEntity on every onResume. When
 * mCarInfoEntity is null, the no-car view is shown and the other fields keep their layout
 * defaults. Deletion first asks for confirmation, then blocks with a notice if the car still has a
 * bound device, and otherwise calls delete().
 */
package com.alretia.jidao.iov.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.DelCarTask;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

public class CarControlActivity extends BaseActivity {
    /**
     * Car being shown; null means no car, and onResume and the click handlers check for it.
     */
    private CarInfoEntity mCarInfoEntity;
    @BindView(R.id.no_car)
    View noCar;
    @BindView(R.id.car_license)
    TextView carLicense;
    @BindView(R.id.adb_state)
    FullListHorizontalButton carAdbState;
    @BindView(R.id.car_type)
    FullListHorizontalButton carType;
    @BindView(R.id.mile)
    TextView mile;
    @BindView(R.id.driver_card)
    FullListHorizontalButton driverCard;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_control);
        bindHeaderView();
        ButterKnife.bind(this);
        mCarInfoEntity = IntentExtra.getCarInfoEntity(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume means changes made on other screens show up on return.
        noCar.setVisibility(mCarInfoEntity == null ? View.VISIBLE : View.GONE);
        initView();
    }

    private void initView() {
        if (mCarInfoEntity != null) {
            carLicense.setText(mCarInfoEntity.getLisence());
            // The hint text reflects isBind(): "已绑定" when bound, "未绑定" when not.
            if (mCarInfoEntity.isBind()) {
                carAdbState.setHintText("已绑定");
            } else {
                carAdbState.setHintText("未绑定");
            }

            carType.setTitleText(mCarInfoEntity.getCarFamily());
            // firstMile is a Double, shown as the other car screens show it (e.g. 1200.0).
            if (mCarInfoEntity.getFirstMile() != null) {
                mile.setText("当前里程 " + mCarInfoEntity.getFirstMile() + " 公里");
            }
        }
    }

    @OnClick(R.id.add_car)
    void addCar() {
        ActivityNav.car().startCarAddActivity(mActivity, null, 2010);
    }

    @OnClick(R.id.adb_state)
    void addDevice() {
        // Without a car there is nothing to act on.
        if (mCarInfoEntity == null) return;

        if (mCarInfoEntity.isBind()) {
            ActivityNav.car().startCarDeviceInfoActivity(mActivity, mCarInfoEntity, 0);
        } else {
            ActivityNav.car().startYunYanBindActivity(mActivity, mCarInfoEntity, 0);
        }
    }


    @OnClick(R.id.edit_car_info)
    void editCar() {
        if (mCarInfoEntity == null) return;
        ActivityNav.car().startCarEditActivity(mActivity, mCarInfoEntity);
    }

    @OnClick(R.id.delete_car)
    void deleteCar() {
        DialogUtils.showTwoBtn(mActivity, getResources().getString(R.string.lovely_tip),
                "车辆被删除后，您将无法再使用车辆相关功能，同时该车辆的所有历史记录也将被删除，你确认要删除么？",
                "放弃", "删除", true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only BUTTON_NEGATIVE goes on toward deletion; BUTTON_POSITIVE just
                        // closes the dialog.
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                if (mCarInfoEntity == null) {
                                    break;
                                }
                                // A car that still has a bound device is not deleted; a one-button
                                // notice asks the user to remove the device first.
                                if (mCarInfoEntity.isBind()) {
                                    DialogUtils.showOneBtn(mActivity, getResources().getString(R.string.lovely_tip), "删除车辆前请先删除绑定设备",
                                            "确定", false, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                } else {
                                    delete();
                                }
                                break;

                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
    }

    private void delete() {
        mBlockDialog.show();
        CarWebService.getInstance().delCar(true, mCarInfoEntity.getCarId(), new MyAppServerCallBack<DelCarTask.ResJO>() {
            @Override
            public void onSucceed(DelCarTask.ResJO data) {
                mBlockDialog.dismiss();
                ToastUtils.show(mActivity, "删除成功");
                setResult(RESULT_OK);
                finish();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
