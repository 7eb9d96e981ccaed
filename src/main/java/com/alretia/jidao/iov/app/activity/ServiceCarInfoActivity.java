/*
 * Shows a car's linked service and its terminal. onCreate reads the CarInfoEntity from the intent,
 * then fetches the service details and lists its device entries in a DeviceAdapter. initView
 * switches between the device list (car not bound) and a single device panel (car bound) that is
 * styled per device type. Each unbind action calls CarWebService and then getCarInfo, which
 * replaces mCarInfoEntity and reruns initView. Every bind screen is started with request code
 * 2008, and a RESULT_OK for that code triggers the same refresh; mBlockDialog is shown before
 * network calls and dismissed in each callback branch.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.activity.adapter.DeviceAdapter;
import com.alretia.jidao.iov.app.carvideo.carassist.dvr.RemoteCameraConnectManager;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.result.one.DeviceEntity;
import com.alretia.jidao.iov.app.webserver.result.one.ServiceEntity;
import com.alretia.jidao.iov.app.webserver.task.UnbindCarTask;
import com.alretia.jidao.iov.app.webserver.task.UnbindServiceTask;

import java.util.ArrayList;

/**
 * 车信息（服务）
 *
 */
public class ServiceCarInfoActivity extends SettingBaseActivity {

    @BindView(R.id.service_name)
    TextView mServiceName;
    @BindView(R.id.service_end_date)
    TextView mServiceEndDate;
    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.device_layout)
    View deviceLayout;
    @BindView(R.id.device_img)
    ImageView deviceImg;
    @BindView(R.id.device_id)
    TextView deviceId;
    @BindView(R.id.device_setting)
    View deviceSetting;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;

    /**
     * Current car. getCarInfo replaces it whole on refresh, and toBind writes the chosen device
     * type into it before handing it to the next screen.
     */
    private CarInfoEntity mCarInfoEntity;
    private DeviceAdapter mAdapter;
    /**
     * Copied from mCarInfoEntity and kept in step with it by getCarInfo. It is the id sent with
     * every unbind call.
     */
    private String mCarId;
    /**
     * Device entries of the service. It is set only when serviceInfo succeeds and stays null until
     * then; device_change treats null as nothing to choose.
     */
    private ArrayList<DeviceEntity> deviceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_car_info);
        bindHeaderView();
        ButterKnife.bind(this);
        mCarInfoEntity = IntentExtra.getCarInfoEntity(getIntent());
        // Without a car there is nothing to show or act on, so the screen closes before any view
        // setup or request.
        if (mCarInfoEntity == null) {
            finish();
            return;
        }
        mCarId = mCarInfoEntity.getCarId();
        // initView only toggles views, so it can run before the adapter is attached; the list is
        // shown or hidden while still empty.
        initView();
        mAdapter = new DeviceAdapter(mActivity);
        mList.setAdapter(mAdapter);
        // No row is preselected here. Tapping a row goes straight to toBind rather than changing
        // the selection.
        mAdapter.choose(-1);
        mAdapter.isShowBindText(true);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The deviceType of the tapped entry decides which bind screen opens.
                DeviceEntity data = mAdapter.getData(position);
                toBind(data.deviceType);
            }
        });

        // Blocks the screen until serviceInfo answers, and each of the three callbacks dismisses
        // it.
        mBlockDialog.show();
        UserWebService.getInstance().serviceInfo(true,
                mCarInfoEntity.getServiceId(), new MyAppServerCallBack<ServiceEntity>() {
            @Override
            public void onSucceed(ServiceEntity data) {
                mBlockDialog.dismiss();
                mServiceName.setText(data.serviceName);
                mServiceEndDate.setText(String.format("到期时间：%s", TimeUtils.getDate(data.endTimestamp, "yyyy-MM-dd")));
                // Kept so device_change can offer these same entries after the terminal is
                // unbound.
                deviceList = data.deviceList;
                mAdapter.setData(data.deviceList);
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
     * Maps a device type code to its bind screen. Codes 2 and 3 have their own screens, and 1 and
     * 4 share the device edit screen. Any other code shows the new-version tip dialog and does not
     * navigate. All screens use request code 2008 so that onActivityResult refreshes the car on
     * success. Example: type 4 sets deviceType 4 on mCarInfoEntity and opens
     * startCarDeviceEditActivity.
     */
    private void toBind(int type) {
        switch (type) {
            case 2:
                // 选云眼页面
                mCarInfoEntity.setDeviceType(2);
                ActivityNav.car().startYunYanBindActivity(mActivity, mCarInfoEntity, 2008);
                break;
            case 3:
                // 选ADAS页面
                mCarInfoEntity.setDeviceType(3);
                ActivityNav.car().startAdasBindActivity(mActivity, mCarInfoEntity, 2008);
                break;
            case 1:
            case 4:
                mCarInfoEntity.setDeviceType(type);
                ActivityNav.car().startCarDeviceEditActivity(mActivity, mCarInfoEntity, 2008);
                break;
            default:
                DialogUtils.showNewVersionTipDialog(mActivity);
                break;
        }
    }

    /**
     * A bound car hides the list and shows the device panel. For types 1, 3 and 4 the panel shows
     * the din and a type-specific image, hides deviceSetting and view1, and sets view2 to 40dp.
     * Type 2 shows deviceSetting and view1 and sets view2 to 30dp. Type 99 hides the panel as
     * well, leaving neither list nor panel, and other types leave the panel as it was. An unbound
     * car shows the list instead.
     */
    private void initView() {
        if (mCarInfoEntity.isBind()) {
            ViewUtils.gone(mList);
            switch (mCarInfoEntity.getDeviceType()) {
                case 1:
                    ViewUtils.visible(deviceLayout);
                    deviceId.setText(mCarInfoEntity.getDin());
                    deviceImg.setImageResource(R.drawable.img_shebei1);
                    ViewUtils.gone(deviceSetting, view1);
                    // Writes into the existing LayoutParams on every initView run, so a refresh
                    // from type 2 to type 1 moves the width from 30dp back to 40dp.
                    view2.getLayoutParams().width = ViewUtils.dip2px(mActivity, 40f);
                    break;
                case 2:
                    ViewUtils.visible(deviceLayout);
                    deviceId.setText(mCarInfoEntity.getDin());
                    deviceImg.setImageResource(R.drawable.img_shebei2);
                    ViewUtils.visible(deviceSetting, view1);
                    view2.getLayoutParams().width = ViewUtils.dip2px(mActivity, 30f);
                    break;
                case 3:
                    ViewUtils.visible(deviceLayout);
                    deviceId.setText(mCarInfoEntity.getDin());
                    deviceImg.setImageResource(R.drawable.img_shebei3);
                    ViewUtils.gone(deviceSetting, view1);
                    view2.getLayoutParams().width = ViewUtils.dip2px(mActivity, 40f);
                    break;
                case 4:
                    ViewUtils.visible(deviceLayout);
                    deviceId.setText(mCarInfoEntity.getDin());
                    deviceImg.setImageResource(R.drawable.img_shebeilenglian);
                    ViewUtils.gone(deviceSetting, view1);
                    view2.getLayoutParams().width = ViewUtils.dip2px(mActivity, 40f);
                    break;
                case 99:
                    ViewUtils.gone(deviceLayout);
                    break;
                default:
                    break;
            }
        } else {
            ViewUtils.visible(mList);
            ViewUtils.gone(deviceLayout);
        }
    }

    /**
     * The service can only be unlinked once no terminal is bound. A bound car gets a one-button
     * notice, and no request is sent.
     */
    @OnClick(R.id.service_delete)
    void service_delete() {
        if (mCarInfoEntity.isBind()) {
            DialogUtils.showOneBtn(mActivity,
                    getString(R.string.lovely_tip),
                    "请先解除车辆与智能终端的绑定关系后再试！",
                    "知道了",
                    false,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            return;
        }

        DialogUtils.showTwoBtn(mActivity,
                getResources().getString(R.string.lovely_tip),
                "确定要解除与智能服务的关联关系？",
                "取消", "解除",
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The BUTTON_NEGATIVE branch is the one that sends unBindService, and
                        // BUTTON_POSITIVE only closes the dialog.
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                mBlockDialog.show();
                                // 解绑服务
                                CarWebService.getInstance().unBindService(true, mCarId, new MyAppServerCallBack<UnbindServiceTask.ResJO>() {
                                    @Override
                                    public void onSucceed(UnbindServiceTask.ResJO data) {
                                        mBlockDialog.dismiss();
                                        // On success the screen closes without a refresh.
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
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
    }

    /**
     * Unbinds the current terminal, refreshes the car, and then sends the user to pick a new
     * terminal from deviceList.
     */
    @OnClick(R.id.device_change)
    void device_change() {
        DialogUtils.showTwoBtn(mActivity,
                getResources().getString(R.string.lovely_tip),
                "更换新智能终端将与原终端解除绑定关系，是否继续操作？",
                "取消", "解绑并更换",
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                mBlockDialog.show();
                                // 解绑终端
                                CarWebService.getInstance().unBindDevice(true, mCarId, new MyAppServerCallBack<UnbindCarTask.ResJO>() {
                                    @Override
                                    public void onSucceed(UnbindCarTask.ResJO data) {
                                        mBlockDialog.dismiss();
                                        // getCarInfo answers asynchronously. The navigation below
                                        // does not wait for it and passes the mCarInfoEntity held
                                        // at this moment.
                                        getCarInfo();
                                        // 跳转选择页面
                                        if (deviceList == null || deviceList.isEmpty()) {
                                            return;
                                        }
                                        // A single entry skips the chooser and goes straight to
                                        // its bind screen. Several entries open
                                        // ServiceDeviceChooseActivity with 2008, and that screen
                                        // passes RESULT_OK back once binding there succeeds.
                                        if (deviceList.size() == 1) {
                                            toBind(deviceList.get(0).deviceType);
                                        } else {
                                            ActivityNav.user().startServiceDeviceChooseActivity(mActivity, mCarInfoEntity, deviceList, 2008);
                                        }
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
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
    }

    /**
     * The device_setting view is visible only for type 2 (see initView), and it opens the settings
     * screen for this car's din.
     */
    @OnClick(R.id.device_setting)
    void device_setting() {
        ActivityNav.user().startCloudEyeSettingActivity(mActivity, mCarInfoEntity.getDin());
    }

    @OnClick(R.id.device_delete)
    void device_delete() {
        DialogUtils.showTwoBtn(mActivity,
                getResources().getString(R.string.lovely_tip),
                "确定要解除与智能终端的绑定关系？",
                "取消", "解绑",
                true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // As in the other dialogs, only BUTTON_NEGATIVE sends the unbind request.
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                mBlockDialog.show();
                                // 解绑终端
                                CarWebService.getInstance().unBindDevice(true, mCarId, new MyAppServerCallBack<UnbindCarTask.ResJO>() {
                                    @Override
                                    public void onSucceed(UnbindCarTask.ResJO data) {
                                        // The blocking dialog is left up here, and getCarInfo
                                        // dismisses it when the refresh answers.
                                        ToastUtils.show(mActivity, "解绑成功");
                                        getCarInfo();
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
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
    }

    /**
     * The bind screens and the chooser all return under 2008. A RESULT_OK reloads the car so that
     * initView shows the new binding, and other results leave the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2008:
                    mBlockDialog.show();
                    getCarInfo();
                    break;
            }
        }
    }

    /**
     * Reloads the car by mCarId. Every callback dismisses mBlockDialog. A null body keeps the old
     * entity and shows a toast.
     */
    private void getCarInfo() {
        // 重新获取车辆信息
        CarWebService.getInstance().getCarInfo(true, mCarId, new MyAppServerCallBack<CarInfoEntity>() {
            @Override
            public void onSucceed(CarInfoEntity data) {
                mBlockDialog.dismiss();
                if (data != null) {
                    // Replaces the entity rather than merging into it, so a deviceType set earlier
                    // by toBind gives way to the server's value.
                    mCarInfoEntity = data;
                    mCarId = mCarInfoEntity.getCarId();
                    initView();
                } else {
                    ToastUtils.show(mActivity, "车信息获取失败");
                }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // RemoteCameraConnectManager.destory() is called on every teardown of this screen.
        RemoteCameraConnectManager.destory();
    }
}
