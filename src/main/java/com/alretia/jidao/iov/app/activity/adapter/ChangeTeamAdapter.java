/*
 * Backs the team switch list with a private copy of the teams passed in. setData replaces the copy
 * and refreshes the list; getView reuses convertView when given, then fills avatar and name. The
 * row matching AppHelper's global team id gets the selected state on its name.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.widget.HeaderImgView;

import java.util.ArrayList;

/**
 * Rows of the team switch popup: each team's avatar and name, the global team marked.
 */
public class ChangeTeamAdapter extends BaseAdapter {
    private final Activity mActivity;
    /**
     * Owned copy: later changes to the caller's list do not reach the adapter until setData is
     * called again.
     */
    private final ArrayList<Team> mList = new ArrayList<>();

    public ChangeTeamAdapter(Activity activity, ArrayList<Team> list) {
        mActivity = activity;
        setData(list);
    }

    public void setData(ArrayList<Team> list) {
        mList.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Team getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; with attachToRoot false the parent
        // supplies layout params but the list attaches the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.change_team_item, parent, false);
        }
        Team team = mList.get(position);
        ((HeaderImgView) convertView.findViewById(R.id.icon)).setContent(team.teamHeader, team.teamName, 1);
        TextView name = convertView.findViewById(R.id.team_name);
        name.setText(team.teamName);
        // A team with a null id is never selected; the check also avoids calling equals on null.
        name.setSelected(team.teamId != null && team.teamId.equals(AppHelper.getInstance().getGlobalTeamId()));
        return convertView;
    }
}
