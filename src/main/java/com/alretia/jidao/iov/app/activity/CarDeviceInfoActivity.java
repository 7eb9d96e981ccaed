/*
 * Shows the device ID and SN of the car passed in the intent and, after the user confirms, asks
 * the server to unbind the device from that car. The delete click opens a two-button dialog; only
 * its negative button leads to deleteDevice, which returns RESULT_OK and finishes on success.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.ui.BlockDialog;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.ErrorCode;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.UnbindCarTask;

public class CarDeviceInfoActivity extends BaseActivity {
    @BindView(R.id.device_id)
    TextView mDeviceId;
    @BindView(R.id.device_sn)
    TextView mDeviceSn;
    private CarInfoEntity mCarInfoEntity;
    private String mCarId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_device_info);
        bindHeaderView();
        ButterKnife.bind(this);
        mBlockDialog = new BlockDialog(mActivity);
        // The intent must carry a CarInfoEntity; it is used without a null check, and its car ID
        // is what the unbind request sends.
        mCarInfoEntity = IntentExtra.getCarInfoEntity(getIntent());
        mCarId = mCarInfoEntity.getCarId();

        mDeviceId.setText(mCarInfoEntity.getDin());
        mDeviceSn.setText(mCarInfoEntity.getSn());
    }

    @OnClick(R.id.delete)
    void delete() {
        String title = getResources().getString(R.string.lovely_tip);
        DialogUtils.showTwoBtn(mActivity, title, "确定要解除与智能终端的绑定关系？", "取消", "解绑", true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button starts the unbind; the positive one only closes the dialog.
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE: {
                        dialog.dismiss();
                        deleteDevice();
                    }
                    break;
                    case DialogInterface.BUTTON_POSITIVE: {
                        dialog.dismiss();
                    }
                    break;
                }
            }
        });
    }

    private void deleteDevice() {
        mBlockDialog.show();
        // The blocking dialog is dismissed on every outcome. Server errors go to
        // ErrorCode.errorDialog with no follow-up action, transport failures get a generic toast,
        // and in both cases the screen stays open.
        CarWebService.getInstance().unBindDevice(true, mCarId, new MyAppServerCallBack<UnbindCarTask.ResJO>() {
            @Override
            public void onSucceed(UnbindCarTask.ResJO data) {
                mBlockDialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mBlockDialog.dismiss();
                ErrorCode.errorDialog(mActivity, errorCode, errorMessage);
            }

            @Override
            public void onFailed(Throwable ex) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }
}
