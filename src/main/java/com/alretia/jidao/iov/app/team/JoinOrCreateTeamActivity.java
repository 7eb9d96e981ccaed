/*
 * Offers the two ways into a team. The join button calls ActivityNav's startTeamCodeJoinActivity,
 * and the create button calls startCreateTeamActivity.
 */
package com.alretia.jidao.iov.app.team;

import android.os.Bundle;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;

/**
 * 加入或创建团队
 */
public class JoinOrCreateTeamActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_or_create_team);
        bindHeaderView();
        setHeaderTitle("加入或创建团队");
        findViewById(R.id.join_team).setOnClickListener(v -> ActivityNav.user().startTeamCodeJoinActivity(mActivity));
        findViewById(R.id.create_team).setOnClickListener(v -> ActivityNav.user().startCreateTeamActivity(mActivity));
    }
}
