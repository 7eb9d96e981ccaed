/*
 * Shows one dispatch job from the DriverOutCar extra with the logged-in user's name and avatar,
 * and forwards the activity's lifecycle to an AMap MapView. When the slide bar reports completion,
 * modify() sends the job's next state. Success closes the screen, and a failure resets the bar so
 * the driver can slide again.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.DriverOutCar;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.ModifyDispatchTask;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;
import com.alretia.jidao.iov.app.webview.VerifiSeekBar;
import com.alretia.jidao.iov.app.widget.HeaderImgView;
import com.amap.api.maps.MapView;

/**
 * 司机待办: one open job of the driver; sliding the bar to the end starts it (type 1) or ends it
 * (type 2).
 */
public class DriverTodoActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind(this) in onCreate, which runs after setContentView so the
     * layout's views exist to be found.
     */
    TextView tip;
    TextView address;
    TextView distanceTime;
    RadioGroup mRadioGroup;
    RadioButton address_1;
    RadioButton address_2;
    RadioButton address_3;
    HeaderImgView userIcon;
    TextView nameLicense;
    MapView mMapView;
    VerifiSeekBar mSeekBar;

    private DriverOutCar mJob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_todo);
        bindHeaderView();
        ButterKnife.bind(this);
        // AMap needs the MapView lifecycle forwarded, starting with onCreate and the saved state,
        // before the map can draw.
        mMapView.onCreate(savedInstanceState);
        // The intent must carry a job, since its fields are read below with no null check.
        mJob = IntentExtra.getDriverOutCar(getIntent());
        setHeaderTitle("出车任务");
        UserInfoEntity user = AppHelper.getInstance().getUserData().getLoginUserData();
        // With no logged-in user the name is empty and no head image is passed.
        String name = user == null ? "" : user.getUserNickName();
        userIcon.setContent(user == null ? null : user.getHeadImg(), name, 2);
        nameLicense.setText(name + "  " + mJob.lisence);
        address.setText(mJob.address);
        distanceTime.setText("出车时间 " + TimeUtils.getDate(mJob.startTime, "MM-dd HH:mm"));
        tip.setText(mJob.type == 1 ? "滑动到底开始出车" : "滑动到底结束行程");
        mSeekBar.setOnVerifiedListener(this::modify);
    }

    private void modify() {
        mBlockDialog.show();
        // The new state is the current type plus one: a type-1 job is sent as 2 and a type-2 job
        // as 3.
        UserWebService.getInstance().modifyDispatch(true, mJob.dispatchId, mJob.type + 1,
                new MyAppServerCallBack<ModifyDispatchTask.ResJO>() {
                    @Override
                    public void onSucceed(ModifyDispatchTask.ResJO data) {
                        mBlockDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        mBlockDialog.dismiss();
                        // Resetting to 0 lets the driver slide again after the failure.
                        mSeekBar.setProgress(0);
                        ToastUtils.showFailure(mActivity, message);
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        mBlockDialog.dismiss();
                        mSeekBar.setProgress(0);
                        ToastUtils.showError(mActivity);
                    }
                });
    }

    void nav() {
        ActivityNav.car().startRoutePlan(mActivity, null, mPageInfo);
    }

    void call() {
        // The tel: URI carries no number, so the dialer opens empty.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")));
    }

    void toPaiCheDetail() {
        // The job page address is the TASK URL with the dispatch id appended.
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.TASK + mJob.dispatchId, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map pauses here, and is destroyed in onDestroy, before the activity's own teardown,
        // mirroring the order used on resume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
