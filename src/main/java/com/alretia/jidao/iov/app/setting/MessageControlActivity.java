/*
 * Shows four notification switches as check boxes and keeps them in sync with the server. onCreate
 * binds the views, builds the blocking dialog and fetches the current switches, which fill the
 * boxes on success. Each box click sends a MsgSwitch carrying only that switch's field, set to 1
 * or 0 from the box's new state, and a failed update makes error flip the box back. Each request
 * shows mBlockDialog, and each of its callbacks dismisses it.
 */
package com.alretia.jidao.iov.app.setting;

import android.os.Bundle;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.ui.BlockDialog;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.user.MsgSwitch;
import com.alretia.jidao.iov.app.webserver.task.SetMsgSwitchTask;

public class MessageControlActivity extends BaseActivity {
    @BindView(R.id.new_message_push)
    CheckBox new_message_push;
    @BindView(R.id.wu_rao)
    CheckBox wu_rao;
    @BindView(R.id.voice)
    CheckBox voice;
    @BindView(R.id.vibrate)
    CheckBox vibrate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_control);
        bindHeaderView();
        ButterKnife.bind(this);
        // The dialog must exist before getSwitch runs, because getSwitch shows it at once.
        mBlockDialog = new BlockDialog(mActivity);
        getSwitch();
    }

    private void getSwitch() {
        mBlockDialog.show();
        UserWebService.getInstance().getMsgSwitch(true, new MyAppServerCallBack<MsgSwitch>() {
            @Override
            public void onSucceed(MsgSwitch data) {
                mBlockDialog.dismiss();
                // A null result leaves the boxes in whatever state the layout gave them.
                if (data != null)
                    intiView(data);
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

    private void intiView(MsgSwitch data) {
        new_message_push.setChecked(data.isNewOn());
        wu_rao.setChecked(data.isNoHarassOn());
        voice.setChecked(data.isVoiceOn());
        vibrate.setChecked(data.isShockOn());
    }

    /**
     * The CheckBox has already toggled by the time this click handler runs, so isChecked gives the
     * new value. For example, checking an unchecked box sends noHarassSwitch = 1.
     */
    @OnClick(R.id.wu_rao)
    void wu_rao() {
        // Only noHarassSwitch is set here; error checks which field is non-null to decide which
        // box to revert.
        MsgSwitch ms = new MsgSwitch();
        ms.noHarassSwitch = wu_rao.isChecked() ? 1 : 0;
        upSwitch(ms);
    }

    @OnClick(R.id.new_message_push)
    void new_message_push() {
        MsgSwitch ms = new MsgSwitch();
        ms.newMsgSwitch = new_message_push.isChecked() ? 1 : 0;
        upSwitch(ms);
    }

    @OnClick(R.id.voice)
    void voice() {
        MsgSwitch ms = new MsgSwitch();
        ms.voiceSwitch = voice.isChecked() ? 1 : 0;
        upSwitch(ms);
    }

    @OnClick(R.id.vibrate)
    void vibrate() {
        MsgSwitch ms = new MsgSwitch();
        ms.shockSwitch = vibrate.isChecked() ? 1 : 0;
        upSwitch(ms);
    }

    /**
     * msgSwitch is final so the failure callbacks can hand it to error. A success changes nothing
     * on screen because the box already shows the new state.
     */
    private void upSwitch(final MsgSwitch msgSwitch) {
        mBlockDialog.show();
        UserWebService.getInstance().setMsgSwitch(true, msgSwitch, new MyAppServerCallBack<SetMsgSwitchTask.ResJO>() {
            @Override
            public void onSucceed(SetMsgSwitchTask.ResJO data) {
                mBlockDialog.dismiss();
            }

            @Override
            public void onError(int code, String message) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, message);
                error(msgSwitch);
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
                error(msgSwitch);
            }
        });
    }

    // Reverts the checkbox whose switch failed to update on the server
    private void error(MsgSwitch msgSwitch) {
        // Fields are checked in order and only the first non-null one is reverted. For example, if
        // checking voice sent voiceSwitch = 1 and the call fails, voice is set back to unchecked.
        // setChecked does not fire the click handlers, so the revert sends no new request.
        if (msgSwitch.newMsgSwitch != null) {
            new_message_push.setChecked(!new_message_push.isChecked());
        } else if (msgSwitch.noHarassSwitch != null) {
            wu_rao.setChecked(!wu_rao.isChecked());
        } else if (msgSwitch.voiceSwitch != null) {
            voice.setChecked(!voice.isChecked());
        } else if (msgSwitch.shockSwitch != null) {
            vibrate.setChecked(!vibrate.isChecked());
        }
    }
}
