/*
 * Team management hub, started with a team id string. Each onResume fetches the Team from the
 * server, caches it in the team field and binds it, so edits made on the sub-screens show up on
 * return. The three action buttons pass that cached Team to the info-edit, change-manager and
 * delete screens. Until the first fetch succeeds, the buttons do nothing.
 */
package com.alretia.jidao.iov.app.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alretia.jidao.R;
import com.alretia.jidao.databinding.ActivityTeamControlBinding;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.statistics.EventId;
import com.alretia.jidao.iov.app.statistics.EventStatisticsUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;

public class TeamControlActivity extends BaseActivity {

    private ActivityTeamControlBinding binding;
    private String teamId;
    private Team team;

    public static void startActivity(Activity activity, String teamId) {
        Intent intent = new Intent(activity, TeamControlActivity.class);
        intent.putExtra("teamId", teamId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(mActivity, R.layout.activity_team_control);
        binding.setContext(mActivity);
        bindHeaderView();

        // teamId is only used in onResume, which always runs after onCreate, so it is set before
        // the first request.
        teamId = getIntent().getStringExtra("teamId");
        setStatusColor(mActivity, getTranslate(), false, R.color.blue_3642FF);
        binding.headerLayout.setHeaderTitle("团队管理", getColor(R.color.white));
        // The team is null until onResume's request succeeds, so an early tap is ignored instead
        // of passing null on.
        binding.teamInfo.setOnClickListener(v -> {
            if (team != null) {
                // A statistics event is logged before navigating; each button reports its own
                // event number.
                EventStatisticsUtils.onEvent(EventId.CLICK_TEAM_INFO_MANAGER_115);
                TeamInfoControlActivity.startActivity(mActivity, team);
            }
        });
        binding.changeManager.setOnClickListener(v -> {
            if (team != null) {
                EventStatisticsUtils.onEvent(EventId.CLICK_TEAM_CHANGE_MANAGER_117);
                ChangeTeamManagerActivity.startActivity(mActivity, team);
            }
        });
        binding.deleteTeam.setOnClickListener(v -> {
            if (team != null) {
                EventStatisticsUtils.onEvent(EventId.CLICK_TEAM_JIESAN_MANAGER_116);
                DeleteTeamActivity.startActivity(mActivity, team);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, both on first start and on return from a sub-screen, so the
        // cached team is replaced each time.
        UserWebService.getInstance().teamInfo(true, teamId, new MyAppServerCallBack<Team>() {
            @Override
            public void onSucceed(Team data) {
                // A null result leaves the previous team and views as they were.
                if (data != null) {
                    team = data;
                    binding.teamIcon.setContent(team.teamHeader, team.teamName, 1);
                    binding.setTeam(team);
                }
            }

            // Errors and failures are ignored silently. The screen keeps what it last showed, and
            // if nothing ever loaded, the buttons stay inert.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFailed(Throwable t) {
            }
        });
    }
}
