/*
 * Lets the user tick several departments of the current global team to filter the map. The list
 * loads asynchronously from the department service. The ids passed in through the intent come back
 * ticked. Tapping 确定 returns the ticked ids, in list order, as DptIdList with RESULT_OK.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.DptItem;
import com.alretia.jidao.iov.app.webserver.task.DptListTask;

import java.util.ArrayList;

/**
 * 选择部门 (map filter): the team's departments, several may be ticked; 确定 returns DptIdList. The
 * ids passed in start ticked.
 */
public class MapDptChooseActivity extends BaseActivity {
    /**
     * Holds the loaded departments in the same order as the adapter rows, so a row position maps
     * directly to a department for both ticking and reading back.
     */
    private final ArrayList<DptItem> mDpts = new ArrayList<>();
    private ListView mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trips_list);
        bindHeaderView();
        setHeaderTitle("选择部门");
        setRightTitle("确定");
        mList = findViewById(R.id.list);
        // Multiple choice mode lets isItemChecked and setItemChecked track ticks per position
        // without a custom adapter.
        mList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mList.setEmptyView(findViewById(R.id.empty));
        findViewById(R.id.header_right_title).setOnClickListener(v -> {
            // Ids are read in row order. If nothing is ticked, or the list has not loaded yet, the
            // result is an empty list, not null.
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < mDpts.size(); i++) {
                if (mList.isItemChecked(i)) {
                    ids.add(mDpts.get(i).dptId);
                }
            }
            Intent intent = new Intent();
            IntentExtra.setDptIdList(intent, ids);
            setResult(RESULT_OK, intent);
            finish();
        });
        // May be null when the caller passes no selection; the tick loop then leaves every row
        // unticked.
        final ArrayList<String> chosen = IntentExtra.getDptIdList(getIntent());
        // The department list is fetched for the team held in AppHelper, with an empty string as
        // the second filter argument.
        UserWebService.getInstance().dptList(true, AppHelper.getInstance().getGlobalTeamId(), "",
                new MyAppServerCallBack<DptListTask.ResJO>() {
                    @Override
                    public void onSucceed(DptListTask.ResJO data) {
                        ArrayList<String> names = new ArrayList<>();
                        for (DptItem dpt : data.dptList) {
                            mDpts.add(dpt);
                            names.add(dpt.dptName);
                        }
                        // The adapter has to be set before setItemChecked, so that the positions
                        // ticked below exist in the list.
                        mList.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_multiple_choice, names));
                        for (int i = 0; i < mDpts.size(); i++) {
                            // A row is ticked only when its dptId is among the ids passed in. For
                            // example, passing [a, c] over departments a, b, c ticks rows 0 and 2.
                            mList.setItemChecked(i, chosen != null && chosen.contains(mDpts.get(i).dptId));
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        ToastUtils.showFailure(mActivity, message);
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        ToastUtils.showError(mActivity);
                    }
                });
    }
}
