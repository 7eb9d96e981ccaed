/*
 * Warns what deleting a team wipes out, naming the team in the tip text. When the delete button is
 * pressed, it passes the same Team on to DeleteTeamSureActivity; this screen sends no request
 * itself.
 */
package com.alretia.jidao.iov.app.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.webserver.result.one.Team;

/**
 * 删除团队: what deleting the team removes; its button goes on to the code step.
 */
public class DeleteTeamActivity extends BaseActivity {

    /**
     * Puts the Team in the "team" extra that onCreate reads and uses at once for the tip text.
     */
    public static void startActivity(Activity activity, Team team) {
        Intent intent = new Intent(activity, DeleteTeamActivity.class);
        intent.putExtra("team", team);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_team);
        bindHeaderView();
        setHeaderTitle("删除团队");
        Team team = (Team) getIntent().getSerializableExtra("team");
        ((TextView) findViewById(R.id.tip)).setText("删除团队「" + team.teamName + "」后，团队的部门、成员、车辆及其数据将全部清除，且不可恢复。");
        // The listener captures the Team read in onCreate and forwards it unchanged.
        findViewById(R.id.delete).setOnClickListener(v -> DeleteTeamSureActivity.startActivity(mActivity, team));
    }
}
