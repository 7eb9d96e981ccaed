/*
 * Shows one department in a drill-down of the department hierarchy, with a horizontal path of its
 * ancestors at the top and its child departments below. The path arrives as a TitleBar list.
 * Tapping a child starts another instance with the path extended. Tapping an earlier path entry
 * closes pages one by one, and each page forwards the target id until the page for that department
 * is reached. Child departments reload on every resume, so changes made on other screens show on
 * return, and edits that move or rename this department come back through onActivityResult.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.DptListAdapter;
import com.alretia.jidao.iov.app.activity.adapter.OnItemClickListener;
import com.alretia.jidao.iov.app.activity.adapter.TitleBar;
import com.alretia.jidao.iov.app.activity.adapter.TitleBarAdapter;
import com.alretia.jidao.iov.app.event.UptDptTitleBar;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.eventbus.EventBusManager;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ViewTipModule;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.DptItem;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.task.DptListTask;

import java.util.ArrayList;

public class DptControlActivity extends BaseActivity {
    /**
     * Request codes: EDIT_DPT for the add and settings screens, CHILD_DPT for a deeper instance of
     * this activity.
     */
    private static final int EDIT_DPT = 2232;
    private static final int CHILD_DPT = 2233;

    @BindView(R.id.main_layout)
    RelativeLayout mMainLayout;
    @BindView(R.id.data_layout)
    View mDataLayout;
    @BindView(R.id.title_bar_list)
    RecyclerView mTitleBar;
    @BindView(R.id.dpt_list)
    ListView dptList;
    @BindView(R.id.dpt_setting)
    TextView dptSet;

    private ViewTipModule mViewTipModule;
    private TitleBarAdapter mTitleBarAdapter;
    private DptListAdapter mDptListAdapter;
    /**
     * Path from the root to this page; the last entry is this department and the one before it is
     * its parent.
     */
    private ArrayList<TitleBar> titleBar;
    /**
     * Last child list received; its indexes match the ListView rows because the adapter is given
     * the same list.
     */
    private ArrayList<DptItem> dptData;
    private String pageDptId;
    private String pageDptName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dpt_control);
        ButterKnife.bind(this);
        bindHeaderView();

        titleBar = IntentExtra.getTitleBarList(getIntent());
        if (titleBar == null || titleBar.isEmpty()) {
            // no path passed in: start from the global team
            Team globalTeam = AppHelper.getInstance().getGlobalTeam();
            titleBar = new ArrayList<>();
            if (globalTeam != null) {
                titleBar.add(new TitleBar(globalTeam.teamId, globalTeam.teamName));
            }
        }
        // the last entry of the path is the department shown on this page; with no team loaded the
        // path is empty and both stay null
        if (!titleBar.isEmpty()) {
            pageDptId = titleBar.get(titleBar.size() - 1).id;
            pageDptName = titleBar.get(titleBar.size() - 1).title;
        }
        setHeaderTitle(pageDptName);
        // A path of one entry or none has no parent entry, so dptSet is hidden for it.
        if (titleBar.size() <= 1) {
            ViewUtils.gone(dptSet);
        } else {
            ViewUtils.visible(dptSet);
        }

        // The tip module switches the layout between its data and tip states and is given
        // getDptList as its data callback.
        mViewTipModule = new ViewTipModule(mActivity, mMainLayout, mDataLayout, false, new ViewTipModule.Callback() {
            @Override
            public void getData() {
                getDptList();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleBar.setLayoutManager(manager);
        mTitleBarAdapter = new TitleBarAdapter(mActivity, titleBar);
        mTitleBarAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data) {
                if (data instanceof TitleBar) {
                    TitleBar bar = (TitleBar) data;
                    // Tapping this page's own entry does nothing, while any other entry returns
                    // its id and closes this page. For example, on path A > B > C, tapping A makes
                    // C return A; B forwards it because its id is not A, and A stays open.
                    if (!bar.id.equals(pageDptId)) {
                        Intent intent = new Intent();
                        IntentExtra.setContent(intent, bar.id);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        mTitleBar.setAdapter(mTitleBarAdapter);
        // Scrolls so that the current department, the last entry, is in view.
        mTitleBar.scrollToPosition(titleBar.size() - 1);

        // Starts with no data; rows are set when getDptList succeeds.
        mDptListAdapter = new DptListAdapter(mActivity, null, "");
        dptList.setAdapter(mDptListAdapter);
        dptList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                DptItem item = dptData.get(i);
                // A copy is extended so the child cannot change this page's own path.
                ArrayList<TitleBar> list = new ArrayList<>(titleBar);
                list.add(new TitleBar(item.dptId, item.dptName));
                ActivityNav.user().startDptControlActivity(mActivity, list, CHILD_DPT);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the list when the user returns from a
        // child, add or settings screen.
        getDptList();
    }

    private void empty() {
        // Null or empty data shows the empty state, including after a failed request with no
        // earlier data. A failed reload after an earlier success keeps the old rows and the
        // success state.
        if (dptData != null && !dptData.isEmpty()) {
            mViewTipModule.showSuccessState();
        } else {
            mViewTipModule.showNoDataState(R.drawable.cur_icon_nobumen, "暂无子部门");
        }
    }

    private void getDptList() {
        mBlockDialog.show();
        // Queries the children of pageDptId; the dialog is dismissed in every branch.
        UserWebService.getInstance().dptList(true, pageDptId, "", new MyAppServerCallBack<DptListTask.ResJO>() {
            @Override
            public void onSucceed(DptListTask.ResJO data) {
                mBlockDialog.dismiss();
                dptData = data.dptList;
                mDptListAdapter.setData(data.dptList);
                empty();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                mBlockDialog.dismiss();
                empty();
            }

            @Override
            public void onFailed(Throwable ex) {
                mBlockDialog.dismiss();
                empty();
            }
        });
    }

    @OnClick(2131296340)
    void add_child() {
        // Opens the add screen with type 1 and this department as the parent; the reply comes back
        // under EDIT_DPT.
        ActivityNav.user().startAddDptActivity(mActivity, AddOrSetDptActivity.TYPE_ADD, pageDptId, pageDptName, EDIT_DPT);
    }

    @OnClick(2131296778)
    void dpt_setting() {
        // parent department of the current page
        TitleBar bar = titleBar.get(titleBar.size() - 2);
        // Opens the settings screen with type 2, the parent and this department. This needs a path
        // of at least two entries, because the entry at size minus 2 is read.
        ActivityNav.user().startSetDptActivity(mActivity, AddOrSetDptActivity.TYPE_SET, bar.id, bar.title, pageDptId, pageDptName, EDIT_DPT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == EDIT_DPT) {
                int type = IntentExtra.getType(data);
                // A type 2 reply carries a parent id, which is compared with the path's parent to
                // tell a move from a rename.
                if (type == AddOrSetDptActivity.TYPE_SET) {
                    // On a root page there is no parent entry to compare, so a type 2 reply
                    // changes nothing.
                    if (titleBar.size() > 1) {
                        if (!titleBar.get(titleBar.size() - 2).id.equals(IntentExtra.getUpDptId(data))) {
                            // moved under another parent: close this page
                            Intent intent = new Intent();
                            // Type 3 makes the page below skip forwarding in its CHILD_DPT check
                            // and stay open.
                            IntentExtra.setType(intent, AddOrSetDptActivity.TYPE_DELETE);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // same parent: only the name changed
                            TitleBar bar = titleBar.get(titleBar.size() - 1);
                            String dptName = IntentExtra.getDptName(data);
                            // The path entry is edited in place, so the adapter, which holds the
                            // same list, shows the new name after notifyDataSetChanged; the id and
                            // new name are also posted globally.
                            bar.title = dptName;
                            pageDptName = dptName;
                            setHeaderTitle(dptName);
                            mTitleBarAdapter.notifyDataSetChanged();
                            mTitleBar.scrollToPosition(titleBar.size() - 1);
                            EventBusManager.global().post(new UptDptTitleBar(bar.id, bar.title));
                        }
                    }
                } else if (type == AddOrSetDptActivity.TYPE_DELETE) {
                    IntentExtra.setType(new Intent(), AddOrSetDptActivity.TYPE_DELETE);
                    // A type 3 reply from the edit screen is passed on unchanged and this page
                    // closes, so the page below stays open and reloads on resume.
                    setResult(RESULT_OK, data);
                    finish();
                }
            } else if (requestCode == CHILD_DPT && data != null && IntentExtra.getType(data) != AddOrSetDptActivity.TYPE_DELETE
                    && MyTextUtils.isNotEmpty(pageDptId) && !pageDptId.equals(IntentExtra.getContent(data))) {
                // pass the jump target further up until it reaches its page
                setResult(RESULT_OK, data);
                // A child reply is forwarded only when it is not type 3 and names a different
                // department; a reply that names this page's id stops here and the page stays
                // open.
                finish();
            }
        }
    }
}
