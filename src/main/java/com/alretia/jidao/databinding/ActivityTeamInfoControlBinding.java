/*
 * Finds the views of the team info editing layout and writes the bound Team's values as hints of
 * its rows. TeamWatcher re-applies them on setTeam and on each property change. The car-range text
 * needs the context, so setContext should come before setTeam.
 */
package com.alretia.jidao.databinding;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;
import com.alretia.jidao.iov.app.widget.HeaderImgView;

/**
 * Binding of activity_team_info_control (written by hand): the rows show the team's name, area,
 * industry and fleet size.
 */
public class ActivityTeamInfoControlBinding extends ViewDataBinding {
    public final View userAvatarLayout;
    public final HeaderImgView userAvatarIcon;
    public final FullListHorizontalButton teamName;
    public final FullListHorizontalButton teamArea;
    public final FullListHorizontalButton teamHy;
    public final FullListHorizontalButton carArea;
    public final View save;
    private final TeamWatcher mTeam = new TeamWatcher(this::apply);
    /**
     * This is set only by setContext, and Team.getCarRange receives it on every apply.
     */
    private Context mContext;

    private ActivityTeamInfoControlBinding(View root) {
        super(null, root, 0);
        userAvatarLayout = root.findViewById(R.id.user_avatar_layout);
        userAvatarIcon = root.findViewById(R.id.user_avatar_icon);
        teamName = root.findViewById(R.id.team_name);
        teamArea = root.findViewById(R.id.team_area);
        teamHy = root.findViewById(R.id.team_hy);
        carArea = root.findViewById(R.id.car_area);
        save = root.findViewById(R.id.save);
    }

    public static ActivityTeamInfoControlBinding bind(View root) {
        return new ActivityTeamInfoControlBinding(root);
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setTeam(Team team) {
        mTeam.set(team);
    }

    private void apply() {
        Team team = mTeam.team;
        // A null team leaves the hints as they were, unlike the other team bindings, which clear
        // their text.
        if (team != null) {
            teamName.setHintText(team.teamName);
            teamArea.setHintText(team.teamAreaName);
            teamHy.setHintText(team.districName);
            // Team.getCarRange turns carsRange into text using the context given earlier; if
            // setTeam ran first, that first apply passed a null context.
            carArea.setHintText(Team.getCarRange(mContext, team.carsRange));
        }
    }
}
