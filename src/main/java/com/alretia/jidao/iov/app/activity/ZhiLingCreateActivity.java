/*
 * Lets the user type template content and saves it through addTTS, returning RESULT_OK on success
 * so the list screen that started it reloads.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.task.TTSAddTask;

public class ZhiLingCreateActivity extends BaseActivity {


    @BindView(R.id.edit_text)
    EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_ling_create);
        ButterKnife.bind(this);
        bindHeaderView();
        // Focus is requested at creation so the text field is active as soon as the screen opens.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();

    }

    @OnClick(R.id.save)
    void save() {
        // The trimmed content is what gets sent; blank or whitespace-only input is rejected with a
        // toast before any request.
        String content = mEditText.getText().toString().trim();
        if (MyTextUtils.isEmpty(content)) {
            ToastUtils.show(mActivity, "模版内容不能为空");
            return;
        }
        // The blocking dialog covers the request and is dismissed in each of the three callbacks.
        // The screen finishes only on success, so the typed text stays for another try after an
        // error.
        mBlockDialog.show();
        CarWebService.getInstance().addTTS(true, content,
                new MyAppServerCallBack<TTSAddTask.ResJO>() {
                    @Override
                    public void onSucceed(TTSAddTask.ResJO data) {
                        mBlockDialog.dismiss();
                        ToastUtils.show(mActivity, "添加成功");
                        setResult(RESULT_OK);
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
    }
}
