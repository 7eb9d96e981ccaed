/*
 * Asks the car web service for a live-stream address for the device in the Did extra and writes
 * the outcome into one text view. If a service end time was passed, no request is made and the
 * text links to a renewal page instead.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.TimeUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.task.LivePublishTask;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;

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
        // 服务已到期（map 只在到期时传入时间）：不取视频，点击去续费页
        if (mServiceEndTime != 0) {
            // The end time is appended to the web page address as the raw millisecond value.
            content.setText("服务已于" + TimeUtils.getDate(mServiceEndTime, "yyyy-MM-dd") + "到期，点击续费");
            content.setOnClickListener(v -> ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.SERVICE_END + mServiceEndTime, null));
            return;
        }
        // playType 1 音视频，3 仅音频
        int playType = IntentExtra.isMusic(getIntent()) ? 3 : 1;
        CarWebService.getInstance().livePublish(true, IntentExtra.getDid(getIntent()), 1, playType,
                new MyAppServerCallBack<LivePublishTask.ResJO>() {
                    @Override
                    public void onSucceed(LivePublishTask.ResJO result) {
                        // A missing body or data shows 暂无视频 instead of an address.
                        content.setText(result == null || result.data == null ? "暂无视频" : "视频地址：" + result.data.liveUrl);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error shows its message in place of the address; a transport
                        // failure only toasts, leaving the text as the layout set it.
                        content.setText(msg);
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        ToastUtils.showError(mActivity);
                    }
                });
    }
}
