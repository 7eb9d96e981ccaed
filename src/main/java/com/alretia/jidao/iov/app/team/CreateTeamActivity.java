/*
 * Collects a new team's name and, when it is not blank, hands a Team carrying only that name to
 * the name-and-password screen started through ActivityNav.
 */
package com.alretia.jidao.iov.app.team;

import android.os.Bundle;
import android.widget.EditText;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.result.one.Team;

/**
 * 创建团队: the team's name, then the creator's name and password.
 */
public class CreateTeamActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team);
        bindHeaderView();
        setHeaderTitle(getString(R.string.create_team));
        findViewById(R.id.next_btn).setOnClickListener(v -> {
            Team team = new Team();
            team.teamName = ((EditText) findViewById(R.id.team_name)).getText().toString().trim();
            // The name is trimmed first, so input of only spaces counts as empty and stops here
            // with a toast.
            if (MyTextUtils.isEmpty(team.teamName)) {
                ToastUtils.show(mActivity, "请输入团队名称");
                return;
            }
            // Passes a null team code and the Team, the opposite of TeamCodeJoinActivity, which
            // passes a code and a null Team. The name goes twice, as the name argument and inside
            // the Team.
            ActivityNav.user().startSetNameAndPswActivity(mActivity, null, team.teamName, team);
        });
    }
}
