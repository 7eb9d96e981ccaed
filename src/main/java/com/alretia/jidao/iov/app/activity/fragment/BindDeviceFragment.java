/*
 * Shows whether a car has a terminal device bound, and lets the user unbind it, replace it or bind
 * one. Car data arrives through EventBus: getData stores the entity and its car id, then setViews
 * switches between the unbound and bound layouts. The unbind and replace handlers first confirm
 * through a two-button dialog. They then call CarWebService.unBindDevice with the stored car id
 * while the host's block dialog is showing, and on success ask a CarInfoActivity host to reload
 * car info. Registration happens after view binding, so an event always finds the views ready.
 */
package com.alretia.jidao.iov.app.activity.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.CarInfoActivity;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.ui.BlockDialog;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.UnbindCarTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 绑定设备
 */

public class BindDeviceFragment extends Fragment {
    /**
     * Bound by ButterKnife in onCreateView. setViews writes to these, so they must be bound before
     * getData can run.
     */
    @BindView(R.id.device_img)
    ImageView deviceImg;
    @BindView(R.id.is_bind_tv)
    TextView mIsBindTv;
    @BindView(R.id.car_device_id)
    TextView mCarDeviceId;
    @BindView(R.id.car_device_sn)
    TextView mCarDeviceSn;
    @BindView(R.id.device_setting)
    View deviceSetting;
    @BindView(R.id.device_layout)
    View mDeviceLayout;
    @BindView(R.id.to_bind)
    Button mToBindBtn;

    /**
     * Last entity received over EventBus. It stays null until the first event, and the click
     * handlers read it for navigation and the device id.
     */
    private CarInfoEntity mCarInfoEntity;
    /**
     * Car id sent to unBindDevice by both the unbind and the replace flows.
     */
    private String mCarId;
    /**
     * Set only when the host is a CarInfoActivity. The unbind flows show it before the request and
     * dismiss it in the callbacks.
     */
    private BlockDialog mBlockDialog;
    private Activity mActivity;

    /**
     * No thread mode is given, so this runs on the posting thread. A null entity is stored but
     * skips the car id and the view update, so the screen keeps its previous state.
     */
    @Subscribe
    public void getData(CarInfoEntity carInfoEntity) {
        mCarInfoEntity = carInfoEntity;
        if (carInfoEntity == null) {
            return;
        }
        mCarId = carInfoEntity.getCarId();
        setViews();
    }

    public static BindDeviceFragment newInstance() {
        return new BindDeviceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // getBlockDialog comes from BaseActivity, but the check limits it to a CarInfoActivity
        // host.
        if (mActivity instanceof CarInfoActivity) {
            mBlockDialog = ((BaseActivity) mActivity).getBlockDialog();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_bind_device, container, false);
        ButterKnife.bind(this, view);
        // Registering after ButterKnife.bind means a delivered event finds the views already
        // bound. onDestroyView undoes this registration.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Needs mCarInfoEntity to be non-null, which getData ensures. When unbound, the device block
     * is removed (gone) and the bind button is shown. When bound, the reverse happens, and the
     * settings entry is visible only when getDeviceType() returns 2. Otherwise it is made
     * invisible, so it still takes layout space.
     */
    private void setViews() {
        if (!mCarInfoEntity.isBind()) {
            deviceImg.setImageResource(R.drawable.cur_icon_shanchu);
            mIsBindTv.setText("未绑定");
            ViewUtils.gone(mDeviceLayout);
            ViewUtils.visible(mToBindBtn);
        } else {
            deviceImg.setImageResource(R.drawable.cur_icon_success1);
            mIsBindTv.setText("已绑定");
            ViewUtils.visible(mDeviceLayout);
            ViewUtils.gone(mToBindBtn);
            if (mCarInfoEntity.getDeviceType() == 2) {
                ViewUtils.visible(deviceSetting);
            } else {
                ViewUtils.invisible(deviceSetting);
            }
            mCarDeviceId.setText(String.format("设备ID: %s", mCarInfoEntity.getDin()));
            // %S upper-cases the SN, so abc12 shows as ABC12, while the ID above uses %s and keeps
            // its case.
            mCarDeviceSn.setText(String.format("设备SN: %S", mCarInfoEntity.getSn()));
        }
    }

    @OnClick(R.id.device_change)
    void device_change() {
        DialogUtils.showTwoBtn(mActivity, getResources().getString(R.string.lovely_tip), "更换新智能终端将与原终端解除绑定关系，是否继续操作？", "取消", "解绑并更换", true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button only closes the dialog. The negative button closes it and
                // runs the unbind.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        mBlockDialog.show();
                        // On success, the block dialog closes, a CarInfoActivity host reloads car
                        // info, and the bind screen opens with the current entity and 0, so a new
                        // terminal can be bound.
                        CarWebService.getInstance().unBindDevice(true, mCarId, new MyAppServerCallBack<UnbindCarTask.ResJO>() {
                            @Override
                            public void onSucceed(UnbindCarTask.ResJO data) {
                                mBlockDialog.dismiss();
                                if (mActivity instanceof CarInfoActivity) {
                                    ((CarInfoActivity) mActivity).getCarInfo();
                                }
                                ActivityNav.car().startYunYanBindActivity(mActivity, mCarInfoEntity, 0);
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
                }
            }
        });
    }

    @OnClick(R.id.device_setting)
    void device_setting() {
        // The device din is the only value passed to the settings screen.
        ActivityNav.user().startCloudEyeSettingActivity(mActivity, mCarInfoEntity.getDin());
    }

    @OnClick(R.id.device_delete)
    void device_delete() {
        DialogUtils.showTwoBtn(mActivity, getResources().getString(R.string.lovely_tip), "确定要解除与智能终端的绑定关系？", "取消", "解绑", true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Same button handling as the replace flow: only the negative button starts the
                // unbind.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        mBlockDialog.show();
                        CarWebService.getInstance().unBindDevice(true, mCarId, new MyAppServerCallBack<UnbindCarTask.ResJO>() {
                            @Override
                            public void onSucceed(UnbindCarTask.ResJO data) {
                                ToastUtils.show(mActivity, "解绑成功");
                                if (mActivity instanceof CarInfoActivity) {
                                    ((CarInfoActivity) mActivity).getCarInfo();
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
                }
            }
        });
    }

    @OnClick(R.id.to_bind)
    void toBind() {
        ActivityNav.car().startYunYanBindActivity(mActivity, mCarInfoEntity, 0);
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in onCreateView, so events stop once the views are gone. If
        // the view is rebuilt, onCreateView binds and registers again.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
