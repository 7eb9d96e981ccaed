/*
 * Finds the views of the delete-team confirmation layout once and fills the tip from a bound Team
 * through TeamWatcher. TeamWatcher re-runs apply when the team is set or reports a property
 * change.
 */
package com.alretia.jidao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.webserver.result.one.Team;

/**
 * Binding of activity_delete_team_sure (written by hand): the tip names the manager's mobile
 * that gets the code.
 */
public class ActivityDeleteTeamSureBinding extends ViewDataBinding {
    public final TextView tip;
    public final EditText codeEdit;
    public final TextView getCode;
    public final View delete;
    private final TeamWatcher mTeam = new TeamWatcher(this::apply);

    private ActivityDeleteTeamSureBinding(View root) {
        // The base class observes no layout variables, so the local field count is 0; TeamWatcher
        // does the observing instead.
        super(null, root, 0);
        tip = root.findViewById(R.id.tip);
        codeEdit = root.findViewById(R.id.code_edit);
        getCode = root.findViewById(R.id.get_code);
        delete = root.findViewById(R.id.delete);
    }

    public static ActivityDeleteTeamSureBinding bind(View root) {
        return new ActivityDeleteTeamSureBinding(root);
    }

    public void setTeam(Team team) {
        mTeam.set(team);
    }

    private void apply() {
        Team team = mTeam.team;
        // A null team clears the tip.
        tip.setText(team == null ? null : "验证码将发送至管理员手机 " + team.managerTel);
    }
}
