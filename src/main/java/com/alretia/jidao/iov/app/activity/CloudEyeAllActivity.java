package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.task.LivePublishTask;

/**
 * 云眼视频：向服务端取直播地址并显示。视频渲染器是设备端能力，这里以显示地址的文本视图代替（stand-in）。
 */
public class CloudEyeAllActivity extends BaseActivity {
    private long mServiceEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_text_list);
        bindHeaderView();
        setHeaderTitle(IntentExtra.getCarPlate(getIntent()));
        mServiceEndTime = IntentExtra.getLong(getIntent(), "service_end_time");
        final TextView content = findViewById(R.id.content);
        int playType = IntentExtra.isPlayback(getIntent()) ? 1 : 0;
        CarWebService.getInstance().livePublish(true, IntentExtra.getDid(getIntent()), 1, playType,
                new MyAppServerCallBack<LivePublishTask.ResJO>() {
                    @Override
                    public void onSucceed(LivePublishTask.ResJO result) {
                        content.setText(result == null || result.data == null ? "暂无视频" : "视频地址：" + result.data.liveUrl);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        content.setText(msg);
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        ToastUtils.showError(mActivity);
                    }
                });
    }

    public long getServiceEndTime() {
        return mServiceEndTime;
    }
}
