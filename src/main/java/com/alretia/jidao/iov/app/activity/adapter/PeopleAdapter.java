/*
 * Feeds a ListView of team members from the people_item layout and reuses recycled rows. The list
 * is held by reference and replaced whole by setData, which also decides whether the department
 * line shows. getName is public and static, so it can be called without an adapter instance.
 */
package com.alretia.jidao.iov.app.activity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.webserver.result.user.TeamXUser;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.widget.HeaderImgView;

import java.util.ArrayList;

/**
 * Member rows: avatar, name in the team and mobile; search results also name the department.
 */
public class PeopleAdapter extends BaseAdapter {
    private final Activity mActivity;
    /**
     * Held as given, not copied; it may be null, which getCount treats as an empty list.
     */
    private ArrayList<UserInfoEntity> mList;
    private boolean isSearch;

    public PeopleAdapter(Activity activity, ArrayList<UserInfoEntity> list) {
        mActivity = activity;
        mList = list;
    }

    public void setData(ArrayList<UserInfoEntity> list, boolean isSearch) {
        mList = list;
        this.isSearch = isSearch;
        notifyDataSetChanged();
    }

    /** The member's name in the team, else the nickname. */
    public static String getName(UserInfoEntity user) {
        TeamXUser x = user.teamXUser;
        // The team name is used only when the team record exists and its name is non-empty; a null
        // teamXUser or a blank team name falls back to the nickname.
        return x != null && MyTextUtils.isNotEmpty(x.getUserTeamName()) ? x.getUserTeamName() : user.getUserNickName();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public UserInfoEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.people_item, parent, false);
        }
        UserInfoEntity user = mList.get(position);
        String name = getName(user);
        ((HeaderImgView) convertView.findViewById(R.id.people_icon)).setContent(user.getHeadImg(), name, 2);
        ((TextView) convertView.findViewById(R.id.people_name)).setText(name);
        ((TextView) convertView.findViewById(R.id.people_mobile)).setText(user.getUserMobile());
        TextView dpt = convertView.findViewById(R.id.people_dpt);
        // Set on every bind, to null when there is no team record, because a recycled row would
        // otherwise keep the previous member's department.
        dpt.setText(user.teamXUser == null ? null : user.teamXUser.getDptName());
        // Visibility is also reset on every bind; the line shows only for search results.
        dpt.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
