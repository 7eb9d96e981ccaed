/*
 * Lets the user type a text command and send it to one vehicle. The vehicle is given by the did
 * extra, and the content extra is shown as its licence in the header and title. Each onResume
 * fetches the preset commands from the server and shows their names in the flow layout; tapping a
 * name appends it to the edit text. send rejects empty text and otherwise posts the text with mDin
 * while a blocking dialog is shown. A non-zero service_end_time extra reveals the service-end
 * view.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.three.TTSEntity;
import com.alretia.jidao.iov.app.webserver.task.SendTTSTask;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;
import com.alretia.jidao.iov.app.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class InstructionActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.fl_keyword)
    FlowLayout mFlowLayout;
    @BindView(R.id.service_end)
    View serviceEnd;
    /**
     * Compared with zero to decide whether serviceEnd is shown, and appended to the renewal page.
     */
    private long serviceEndTime;
    private String mDin;
    private String mLicense;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        ButterKnife.bind(this);
        bindHeaderView();

        Intent intent = getIntent();
        serviceEndTime = IntentExtra.getLong(intent, "service_end_time");
        if (serviceEndTime != 0) {
            ViewUtils.visible(serviceEnd);
        } else {
            ViewUtils.gone(serviceEnd);
        }
        // Identifies the vehicle each sendTTS call is addressed to.
        mDin = IntentExtra.getDid(intent);
        mLicense = IntentExtra.getContent(intent);

        mHeaderView.setHeaderTitle(mLicense);
        title.setText(String.format("向车辆【%s】下发指令", mLicense));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetched on every resume rather than once in onCreate, so coming back from another
        // screen, such as the one setting opens, reloads the preset list.
        getTTS();
    }

    private void getTTS() {
        CarWebService.getInstance().listTTS(true, new MyAppServerCallBack<ArrayList<TTSEntity>>() {
            @Override
            public void onSucceed(ArrayList<TTSEntity> data) {
                List<String> keys = new ArrayList<>();

                // Only commandName is kept, so a preset's name is exactly the text that a tap
                // appends.
                for (TTSEntity entity : data) {
                    keys.add(entity.commandName);
                }

                mFlowLayout.setViews(keys, new FlowLayout.OnItemClickListener() {
                    @Override
                    public void onItemClick(String content) {
                        // The current text is trimmed and the name is appended with no separator:
                        // "A " followed by "B" gives "AB".
                        String s = mEditText.getText().toString().trim();
                        StringBuffer s1 = new StringBuffer().append(s).append(content);
                        mEditText.setText(s1.toString());

                        // Puts the cursor at the end so further typing continues after the
                        // appended name.
                        mEditText.setSelection(mEditText.getText().toString().length());
                    }
                });
            }

            // Errors and failures are ignored, leaving the flow layout with whatever it showed
            // before.
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }

    @OnClick(R.id.to_xufei)
    void to_xufei() {
        // The page URL is SERVICE_END followed by this screen's service end time.
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.SERVICE_END
                + serviceEndTime, null);
    }

    @OnClick(R.id.setting)
    void setting() {
        ActivityNav.car().startZhiLingSettingActivity(mActivity);
    }

    @OnClick(R.id.send)
    void send() {
        String s = mEditText.getText().toString().trim();

        // Empty or whitespace-only text stops here with a toast, before any dialog or request
        // starts.
        if (MyTextUtils.isEmpty(s)) {
            ToastUtils.show(mActivity, "指令不能为空");
            return;
        }

        // Every callback dismisses this dialog, so each outcome of the request unblocks the
        // screen.
        mBlockDialog.show();
        CarWebService.getInstance().sendTTS(true, mDin, s, new MyAppServerCallBack<SendTTSTask.ResJO>() {
            @Override
            public void onSucceed(SendTTSTask.ResJO data) {
                mBlockDialog.dismiss();
                ToastUtils.show(mActivity, "指令发送成功");
            }

            @Override
            public void onError(int code, String message) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, message);
            }

            @Override
            public void onFailed(Throwable e) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }
}
