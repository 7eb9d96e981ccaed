/*
 * Lets the user pick one terminal from the device entries passed in the intent, then opens the
 * matching bind screen for the car. The first entry is preselected and the Next button is enabled
 * at once. Tapping a row only moves the selection, and next() acts on it. Bind screens are started
 * with request code 2008, and on their RESULT_OK this screen passes RESULT_OK back and closes.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.DeviceAdapter;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.webserver.result.car.CarInfoEntity;

/**
 * 智能终端选择
 *
 */
public class ServiceDeviceChooseActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.next)
    Button mNext;

    private CarInfoEntity mCarInfoEntity;
    private DeviceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_device_choose);
        bindHeaderView();
        ButterKnife.bind(this);
        mCarInfoEntity = IntentExtra.getCarInfoEntity(getIntent());
        mAdapter = new DeviceAdapter(mActivity);
        mList.setAdapter(mAdapter);
        // Taps only change the selection, and navigation waits for the Next button.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.choose(position);
            }
        });

        mAdapter.setData(IntentExtra.getDeviceEntitys(getIntent()));
        // Preselecting the first entry gives Next a value to act on as soon as the screen opens.
        mAdapter.choose(0);
        mNext.setEnabled(true);
    }

    @OnClick(R.id.next)
    void next() {
        // The value from getChoose is matched against 1 to 4. For 1 and 4 it is written to the car
        // as its device type before the device edit screen opens. Values 2 and 3 open their own
        // screens, and anything else shows the new-version tip.
        switch (mAdapter.getChoose()) {
            case 4:
            case 1:
                mCarInfoEntity.setDeviceType(mAdapter.getChoose());
                ActivityNav.car().startCarDeviceEditActivity(mActivity, mCarInfoEntity, 2008);
                break;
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
            default:
                DialogUtils.showNewVersionTipDialog(mActivity);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Forwarding RESULT_OK lets ServiceCarInfoActivity, which starts this screen with
                // 2008, reload the car.
                case 2008:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }
}
