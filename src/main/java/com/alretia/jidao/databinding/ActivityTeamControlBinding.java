/*
 * Finds the views of the team control layout and fills the name and manager lines from a bound
 * Team. TeamWatcher calls apply on setTeam and on each property change the team reports, so the
 * text follows the team. The icon, header and row views are left to the screen.
 */
package com.alretia.jidao.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.HeaderView;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.widget.HeaderImgView;

/**
 * Binding of activity_team_control (written by hand: no databinding compiler in this build).
 */
public class ActivityTeamControlBinding extends ViewDataBinding {
    public final HeaderView headerLayout;
    public final HeaderImgView teamIcon;
    public final TextView teamName;
    public final TextView teamManager;
    public final View teamInfo;
    public final View changeManager;
    public final View deleteTeam;
    /**
     * apply runs only through setTeam, which can be called only after the constructor has found
     * the views that apply uses.
     */
    private final TeamWatcher mTeam = new TeamWatcher(this::apply);

    private ActivityTeamControlBinding(View root) {
        super(null, root, 0);
        headerLayout = root.findViewById(R.id.header_layout);
        teamIcon = root.findViewById(R.id.team_icon);
        teamName = root.findViewById(R.id.team_name);
        teamManager = root.findViewById(R.id.team_manager);
        teamInfo = root.findViewById(R.id.team_info);
        changeManager = root.findViewById(R.id.change_manager);
        deleteTeam = root.findViewById(R.id.delete_team);
    }

    public static ActivityTeamControlBinding bind(View root) {
        return new ActivityTeamControlBinding(root);
    }

    /** The layout's values need no context. */
    public void setContext(Context context) {
    }

    public void setTeam(Team team) {
        mTeam.set(team);
    }

    private void apply() {
        Team team = mTeam.team;
        teamName.setText(team == null ? null : team.teamName);
        // For example, managerName A and managerTel 138 give "管理员：A  138", with two spaces between
        // the name and the number.
        teamManager.setText(team == null ? null : "管理员：" + team.managerName + "  " + team.managerTel);
    }
}
