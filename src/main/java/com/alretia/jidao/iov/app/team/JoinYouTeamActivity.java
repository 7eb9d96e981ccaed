/*
 * Lists the teams from the intent's team list extra. On a tap, it stores the chosen team as the
 * app-wide current team, opens Home and closes itself.
 */
package com.alretia.jidao.iov.app.team;

import android.os.Bundle;
import android.widget.ListView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.ChangeTeamAdapter;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;

/**
 * 邀请你的团队: the teams the mobile belongs to; picking one makes it the current team and opens Home.
 */
public class JoinYouTeamActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_you_team);
        bindHeaderView();
        setHeaderTitle("选择团队");
        // The teams come only from the intent; no request is made here.
        final ChangeTeamAdapter adapter = new ChangeTeamAdapter(mActivity, IntentExtra.getTeamList(getIntent()));
        ListView list = findViewById(R.id.team_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Set before Home is started, so the chosen team is already stored when Home opens.
            getAppHelper().setGlobalTeam(adapter.getItem(position));
            ActivityNav.home().startHomeActivity(mActivity);
            // Finishing removes the picker, so Back from Home does not return to it.
            finish();
        });
    }
}
