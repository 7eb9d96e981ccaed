/*
 * Joins a team by code in two steps. next trims the entered code, asks the server for the matching
 * team through teamByCode, and on success opens the name-and-password screen with the code and the
 * team's name. A blocking dialog covers the request, and each callback dismisses it. Server errors
 * show the server's message, and other failures show a generic error.
 */
package com.alretia.jidao.iov.app.team;

import android.os.Bundle;
import android.widget.EditText;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;

/**
 * 团队码加入: looks the team up by its code, then asks for name and password to apply.
 */
public class TeamCodeJoinActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_code_join);
        bindHeaderView();
        setHeaderTitle("加入团队");
        findViewById(R.id.next_btn).setOnClickListener(v -> next());
    }

    private void next() {
        final String code = ((EditText) findViewById(R.id.team_code)).getText().toString().trim();
        // Blank or space-only input stops here with a toast, and no request is sent.
        if (MyTextUtils.isEmpty(code)) {
            ToastUtils.show(mActivity, "请输入团队码");
            return;
        }
        // Shown before the request and dismissed first thing in whichever callback runs.
        mBlockDialog.show();
        UserWebService.getInstance().teamByCode(true, code, new MyAppServerCallBack<Team>() {
            @Override
            public void onSucceed(Team team) {
                mBlockDialog.dismiss();
                // Passes the code and a null Team, unlike CreateTeamActivity, which passes no code
                // and a Team; only the found team's name travels on.
                ActivityNav.user().startSetNameAndPswActivity(mActivity, code, team.teamName, null);
            }

            // The error code is not used; only the server's message is shown.
            @Override
            public void onError(int c, String message) {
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
