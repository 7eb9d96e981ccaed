/*
 * Lets a manager delete a team after confirming with a verification code. The Team comes from the
 * intent extra "team" and is bound to the layout. The code button asks the server to send a code
 * to team.managerTel, and only a successful send starts a 60-second countdown that locks the
 * button. The delete button sends the typed code with team.teamId. Both requests share
 * mBlockDialog, which every callback dismisses before it shows a result.
 */
package com.alretia.jidao.iov.app.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.databinding.DataBindingUtil;

import com.alretia.jidao.R;
import com.alretia.jidao.databinding.ActivityDeleteTeamSureBinding;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.navi.ActivityNavHome;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.task.DelTeamTask;
import com.alretia.jidao.iov.app.webserver.task.GetIdentifyingCodeTask;

public class DeleteTeamSureActivity extends BaseActivity {

    private ActivityDeleteTeamSureBinding binding;
    private Team team;

    /**
     * The Team travels as a Serializable extra under the key "team", which onCreate reads back
     * with the same key, so the two keys must stay equal.
     */
    public static void startActivity(Activity activity, Team team) {
        Intent intent = new Intent(activity, DeleteTeamSureActivity.class);
        intent.putExtra("team", team);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The team is read before the binding is created, so setTeam gets the real object; it is
        // null if the screen was started without the extra.
        team = (Team) getIntent().getSerializableExtra("team");
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_delete_team_sure);
        binding.setTeam(team);
        binding.getCode.setOnClickListener(v -> getCode());
        binding.delete.setOnClickListener(v -> deleteTeam());
    }

    private void deleteTeam() {
        // getCode sets its own label on the same shared dialog, so the text is cleared here first.
        mBlockDialog.setText("");
        mBlockDialog.show();
        // The typed code is sent as it is, with no local empty check; a wrong or blank code comes
        // back through onError with the server's message.
        UserWebService.getInstance().delTeam(true, binding.codeEdit.getText().toString(), team.teamId, new MyAppServerCallBack<DelTeamTask.ResJO>() {

            @Override
            public void onSucceed(DelTeamTask.ResJO data) {
                mBlockDialog.dismiss();
                // On success the app goes straight to the home screen rather than back to the
                // screens that led here.
                ActivityNavHome.getInstance().startHomeActivity(mActivity);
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

    private void getCode() {
        mBlockDialog.setText("发送中");
        mBlockDialog.show();
        // The countdown starts only in onSucceed, so after an error or failure the button stays
        // enabled and the user can retry at once.
        UserWebService.getInstance().getIdentifyingCode(true, team.managerTel, 6, new MyAppServerCallBack<GetIdentifyingCodeTask.ResJO>() {
            @Override
            public void onSucceed(GetIdentifyingCodeTask.ResJO data) {
                mBlockDialog.dismiss();
                verifyCodeGetCountdown();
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

    private CountDownTimer vcCountTimer;

    void verifyCodeGetCountdown() {
        // The timer runs 60 000 ms in 1000 ms ticks, and integer division truncates, so 59 400 ms
        // left shows "59s". The button is disabled on every tick, which blocks repeat requests
        // while it runs.
        vcCountTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int countSec = (int) (millisUntilFinished / 1000);
                binding.getCode.setText(String.valueOf(countSec) + "s");
                binding.getCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the original label comes back and the button works
                // again.
                binding.getCode.setText("获取验证码");
                binding.getCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vcCountTimer != null) {
            vcCountTimer.cancel();
        }
    }
}
