/*
 * Keeps the path from the team down to the current department as a breadcrumb list; the last entry
 * is the department whose children are listed and the one 确定 returns. Tapping a row pushes an
 * entry and tapping a breadcrumb truncates the list. Both then call load(), which redraws the
 * breadcrumb and fetches the children of the last entry.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.DptListAdapter;
import com.alretia.jidao.iov.app.activity.adapter.TitleBar;
import com.alretia.jidao.iov.app.activity.adapter.TitleBarAdapter;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.DptItem;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.task.DptListTask;

import java.util.ArrayList;

/**
 * 选择部门: walks the global team's departments from the team down (a tapped row opens its
 * sub-departments, a breadcrumb entry goes back up); 确定 returns the department shown as DptId
 * and DptName (the team id for the team itself).
 */
public class DptChooseActivity extends BaseActivity {
    /**
     * Non-empty after onCreate, because the team entry is added first and truncation keeps the
     * tapped entry; path.size() - 1 is therefore a valid index.
     */
    private final ArrayList<TitleBar> path = new ArrayList<>();
    private TitleBarAdapter mTitleBarAdapter;
    private DptListAdapter mDptListAdapter;
    /**
     * The rows last received. Row clicks index into it, so it must be the same list that was given
     * to the adapter.
     */
    private ArrayList<DptItem> dptData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpt_choose);
        bindHeaderView();
        setHeaderTitle("选择部门");
        setRightTitle("确定");
        // Assumes a global team is set; its id stands for the root level.
        Team team = AppHelper.getInstance().getGlobalTeam();
        path.add(new TitleBar(team.teamId, team.teamName));

        RecyclerView bar = findViewById(R.id.title_bar_list);
        bar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mTitleBarAdapter = new TitleBarAdapter(mActivity, path);
        mTitleBarAdapter.setListener(data -> {
            // Drops every entry after the tapped one: with path [team, A, B], tapping A (index 1)
            // clears subList(2, 3) and leaves [team, A].
            path.subList(path.indexOf(data) + 1, path.size()).clear();
            load();
        });
        bar.setAdapter(mTitleBarAdapter);

        mDptListAdapter = new DptListAdapter(mActivity, null, "");
        ListView list = findViewById(R.id.dpt_list);
        list.setAdapter(mDptListAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            DptItem item = dptData.get(position);
            path.add(new TitleBar(item.dptId, item.dptName));
            load();
        });

        findViewById(R.id.header_right_title).setOnClickListener(v -> {
            TitleBar current = path.get(path.size() - 1);
            Intent intent = new Intent();
            IntentExtra.setDptId(intent, current.id);
            IntentExtra.setDptName(intent, current.title);
            setResult(RESULT_OK, intent);
            finish();
        });
        load();
    }

    private void load() {
        mTitleBarAdapter.notifyDataSetChanged();
        // The breadcrumb is redrawn before the request, so it shows the new level while that
        // level's rows are still loading; the rows are replaced only on success.
        UserWebService.getInstance().dptList(true, path.get(path.size() - 1).id, "", new MyAppServerCallBack<DptListTask.ResJO>() {
            @Override
            public void onSucceed(DptListTask.ResJO data) {
                dptData = data == null ? null : data.dptList;
                mDptListAdapter.setData(dptData);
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
}
