/*
 * Lets a team's manager be handed to another member. onCreate fills a PeopleAdapter list through
 * load, which calls ygList with an empty keyword first and then with each keyword from
 * SearchLayout. Tapping a row opens a two-button confirmation dialog, and its handler calls
 * uptManager. uptManager sends the team's id and the chosen user's id, then closes the screen once
 * the server accepts. The team arrives as the serializable "team" extra, so the screen must be
 * opened through startActivity.
 */
package com.alretia.jidao.iov.app.team;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.PeopleAdapter;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.YGListTask;
import com.alretia.jidao.iov.app.widget.SearchLayout;

/**
 * 更换管理员: lists the team's top-level members, or the members matching the search; the
 * confirmed member becomes the manager.
 */
public class ChangeTeamManagerActivity extends BaseActivity {
    /**
     * Read from the intent in onCreate; only its teamId is used, in uptManager.
     */
    private Team team;
    private PeopleAdapter mAdapter;

    public static void startActivity(Activity activity, Team team) {
        Intent intent = new Intent(activity, ChangeTeamManagerActivity.class);
        intent.putExtra("team", team);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_team_manager);
        bindHeaderView();
        setHeaderTitle("更换管理员");
        team = (Team) getIntent().getSerializableExtra("team");
        mAdapter = new PeopleAdapter(mActivity, null);
        ListView list = findViewById(R.id.people_list);
        list.setAdapter(mAdapter);
        // The tapped row's user goes straight to the confirmation dialog; nothing is sent until
        // that dialog is answered.
        list.setOnItemClickListener((parent, view, position, id) -> confirm(mAdapter.getItem(position)));
        SearchLayout search = findViewById(R.id.search_view);
        search.getEditText().setHint("搜索成员姓名或手机号");
        // Each search runs load again with the new keyword, and its result replaces the adapter's
        // data.
        search.setSearchCallback(this::load);
        load("");
    }

    private void load(String keyword) {
        UserWebService.getInstance().ygList(true, "", keyword, new MyAppServerCallBack<YGListTask.ResJO>() {
            @Override
            public void onSucceed(YGListTask.ResJO data) {
                // A null response clears the list. The second argument tells the adapter whether
                // the rows come from a search: the first load with "" gives false, and a keyword
                // such as "张" gives true.
                mAdapter.setData(data == null ? null : data.list, keyword.length() > 0);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showFailure(mActivity, msg);
            }

            @Override
            public void onFailed(Throwable t) {
                ToastUtils.showError(mActivity);
            }
        });
    }

    private void confirm(UserInfoEntity user) {
        DialogUtils.showTwoBtn(mActivity, "提示", "确定将团队管理员更换为" + PeopleAdapter.getName(user) + "？", "取消", "确定", true,
                (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        uptManager(user);
                    }
                });
    }

    private void uptManager(UserInfoEntity user) {
        // The blocking dialog covers the request and is dismissed in each of the three callbacks,
        // so no outcome leaves it showing.
        mBlockDialog.show();
        UserWebService.getInstance().uptManager(true, team.teamId, user.getUserId(), new MyAppServerCallBack<Object>() {
            @Override
            public void onSucceed(Object data) {
                mBlockDialog.dismiss();
                ToastUtils.showSuccess(mActivity, "管理员已更换");
                // Finishing returns to the previous screen; no result is set for it.
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                mBlockDialog.dismiss();
                ToastUtils.showFailure(mActivity, msg);
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                ToastUtils.showError(mActivity);
            }
        });
    }
}
