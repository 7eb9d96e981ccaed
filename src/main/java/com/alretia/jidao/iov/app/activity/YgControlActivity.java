/*
 * Shows one level of a department tree: a breadcrumb of the path down to this level, the
 * sub-departments of the current department and its members, plus a keyword search over members.
 * Each time the page resumes, the search box is cleared and the department list loads first, then
 * the member list, and only after both finish is the empty or content state chosen. Tapping a
 * sub-department opens another instance of this page with the path extended by one entry. Tapping
 * a different breadcrumb entry finishes the page with that entry's id, and each page above passes
 * the result up until a page stops it. Member, invite and department-management screens are opened
 * from here, and a rename event refreshes the breadcrumb and title.
 */
package com.alretia.jidao.iov.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.DptListAdapter;
import com.alretia.jidao.iov.app.activity.adapter.OnItemClickListener;
import com.alretia.jidao.iov.app.activity.adapter.PeopleAdapter;
import com.alretia.jidao.iov.app.activity.adapter.TitleBar;
import com.alretia.jidao.iov.app.activity.adapter.TitleBarAdapter;
import com.alretia.jidao.iov.app.event.UptDptTitleBar;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.Log;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ViewTipModule;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.DptItem;
import com.alretia.jidao.iov.app.webserver.result.one.Team;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.DptListTask;
import com.alretia.jidao.iov.app.webserver.task.YGListTask;
import com.alretia.jidao.iov.app.widget.SearchLayout;

import java.util.ArrayList;

public class YgControlActivity extends BaseActivity {

    @BindView(R.id.search_view)
    SearchLayout mSearchLayout;

    @BindView(R.id.title_bar_list)
    RecyclerView mTitleBar;

    @BindView(R.id.dpt_list)
    ListView dptList;

    @BindView(R.id.people_list)
    ListView peopleList;

    @BindView(R.id.space)
    View space;

    @BindView(R.id.main_layout)
    RelativeLayout mMainLayout;
    @BindView(R.id.data_layout)
    View mDataLayout;

    private ViewTipModule mViewTipModule;

    private DptListAdapter mDptListAdapter;
    private PeopleAdapter mPeopleAdapter;
    private ArrayList<TitleBar> titleBar;
    private TitleBarAdapter mTitleBarAdapter;

    /**
     * Id and name of the department this page shows, taken from the last breadcrumb entry; both
     * stay null when the page was opened without a path, and the list requests then pass that null
     * id.
     */
    private String pageDptId;
    private String pageDptName;

    /**
     * Last loaded sub-departments and members of this department, kept so that clearing the search
     * can restore the unfiltered member list and so that empty() can check both.
     */
    private ArrayList<DptItem> dptData;
    private ArrayList<UserInfoEntity> peopleData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_y_g_control);
        bindHeaderView();
        ButterKnife.bind(this);

        mSearchLayout.setSearchCallback(new SearchLayout.SearchCallback() {
            @Override
            public void search(String keyword) {
                // An empty keyword restores the department view: the breadcrumb and department
                // list come back, the separator only if departments exist, and the members revert
                // to this department's list; any other keyword hides those and shows search
                // results instead.
                if (keyword.length() == 0) {
                    ViewUtils.visible(dptList, mTitleBar);
                    if (dptData != null && !dptData.isEmpty()) {
                        ViewUtils.visible(space);
                    }
                    mPeopleAdapter.setData(peopleData, false);
                } else {
                    ViewUtils.gone(dptList, mTitleBar, space);
                    getSearchUserList(keyword);
                }
            }
        });

        Team globalTeam = AppHelper.getInstance().getGlobalTeam();
        // The path arrives through the intent; without one this is the top level, whose single
        // breadcrumb is the global team and whose pageDptId stays null, which makes it the page
        // that stops passing results up in request-2217 handling.
        titleBar = IntentExtra.getTitleBarList(getIntent());
        if (titleBar == null || titleBar.isEmpty()) {
            titleBar = new ArrayList<>();
            if (globalTeam != null) {
                titleBar.add(new TitleBar(globalTeam.teamId, globalTeam.teamName));
            }
        } else {
            pageDptId = titleBar.get(titleBar.size() - 1).id;
            pageDptName = titleBar.get(titleBar.size() - 1).title;
        }
        // The title is the last path entry, so a path of Team then Sales gives the title Sales and
        // Sales' id as pageDptId; with no team loaded the path is empty and the title stays.
        if (!titleBar.isEmpty()) {
            setHeaderTitle(titleBar.get(titleBar.size() - 1).title);
        }

        // The tip module's reload callback goes through getDptList, which itself chains on to
        // getUserList.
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
            public void onItemClick(Object o) {
                if (o instanceof TitleBar) {
                    TitleBar t = (TitleBar) o;
                    // Tapping this page's own entry does nothing; any other entry finishes with
                    // its id so the pages above can unwind to it through onActivityResult.
                    if (!t.id.equals(pageDptId)) {
                        Intent intent = new Intent();
                        IntentExtra.setContent(intent, t.id);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        mTitleBar.setAdapter(mTitleBarAdapter);
        // Scrolls so the deepest entry is visible in the horizontal bar.
        mTitleBar.scrollToPosition(titleBar.size() - 1);

        mDptListAdapter = new DptListAdapter(mActivity, null, "人");
        dptList.setAdapter(mDptListAdapter);
        dptList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The child page gets a copy of the path plus the tapped department, so this
                // page's titleBar is left unchanged; a path of Team then Sales with East tapped
                // opens a page titled East.
                DptItem dptItem = dptData.get(position);
                ArrayList<TitleBar> list = new ArrayList<>(titleBar);
                list.add(new TitleBar(dptItem.dptId, dptItem.dptName));
                ActivityNav.user().startYgControlActivityForResult(mActivity, list, 2217);
            }
        });

        mPeopleAdapter = new PeopleAdapter(mActivity, null);
        peopleList.setAdapter(mPeopleAdapter);
        peopleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter rather than peopleData because during a search
                // the adapter holds the search results.
                UserInfoEntity userInfoEntity = mPeopleAdapter.getItem(position);
                ActivityNav.user().startPeopleUserInfoActivity(mActivity, userInfoEntity.getUserId());
            }
        });

        // Any touch on the member list hides the keyboard; returning false leaves scrolling and
        // item clicks to the list.
        peopleList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewUtils.hideSoftInput(mActivity);
                return false;
            }
        });
    }

    /**
     * Sends an empty department id along with the keyword; errors are ignored, so the list keeps
     * whatever it showed before.
     */
    private void getSearchUserList(String keyword) {
        UserWebService.getInstance().ygList(true, "", keyword, new MyAppServerCallBack<YGListTask.ResJO>() {
            @Override
            public void onSucceed(YGListTask.ResJO data) {
                if (data != null) {
                    mPeopleAdapter.setData(data.list, true);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onFailed(Throwable t) {
            }
        });
    }

    /**
     * Second step of the load started by getDptList: fetches this department's members with no
     * keyword and stores them for restoring after a search. Every outcome dismisses the dialog
     * that getDptList showed and updates the tip state; on error peopleData keeps its earlier
     * value.
     */
    private void getUserList() {
        UserWebService.getInstance().ygList(true, pageDptId, "", new MyAppServerCallBack<YGListTask.ResJO>() {
            @Override
            public void onSucceed(YGListTask.ResJO data) {
                mBlockDialog.dismiss();
                if (data != null) {
                    peopleData = data.list;
                    mPeopleAdapter.setData(peopleData, false);
                }
                empty();
            }

            @Override
            public void onError(int code, String msg) {
                mBlockDialog.dismiss();
                empty();
            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
                empty();
            }
        });
    }

    private void empty() {
        // The no-data state appears only when both lists are null or empty; with no
        // sub-departments but two members, the content is shown.
        if ((dptData == null || dptData.isEmpty()) && (peopleData == null || peopleData.isEmpty())) {
            mViewTipModule.showNoDataState(R.drawable.cur_icon_nopeople, "暂无成员");
        } else {
            mViewTipModule.showSuccessState();
        }
    }

    /**
     * Shows the blocking dialog and loads sub-departments. Every branch goes on to getUserList, so
     * the dialog is always dismissed there and members still load when departments fail; on
     * failure dptData keeps its previous value while the separator is hidden.
     */
    private void getDptList() {
        mBlockDialog.show();
        UserWebService.getInstance().dptList(true, pageDptId, "", new MyAppServerCallBack<DptListTask.ResJO>() {
            @Override
            public void onSucceed(DptListTask.ResJO data) {
                dptData = data != null ? data.dptList : null;
                mDptListAdapter.setData(dptData);
                if (data == null || data.dptList == null || data.dptList.isEmpty()) {
                    ViewUtils.gone(space);
                } else {
                    ViewUtils.visible(space);
                }
                getUserList();
            }

            @Override
            public void onError(int code, String msg) {
                ViewUtils.gone(space);
                getUserList();
            }

            @Override
            public void onFailed(Throwable t) {
                ViewUtils.gone(space);
                getUserList();
            }
        });
    }

    @OnClick(R.id.invite)
    void invite() {
        // The top level has no pageDptId, so its invitations use the global team id.
        String dptId = pageDptId;
        if (MyTextUtils.isEmpty(dptId)) {
            dptId = AppHelper.getInstance().getGlobalTeamId();
        }
        ActivityNav.user().startInvitePeopleActivity(mActivity, dptId);
    }

    @OnClick(R.id.header_right_title)
    void control() {
        // Passes the whole current path; the answer comes back under request 2233.
        ActivityNav.user().startDptControlActivity(mActivity, titleBar, 2233);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any search before reloading, so the page shows full department data again when it
        // returns to the foreground.
        mSearchLayout.getEditText().setText("");
        getDptList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSearchLayout.getEditText().setText("");
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2217:
                    // a sub-department page asked to go back to another level: pass it up
                    if (MyTextUtils.isNotEmpty(pageDptId)) {
                        String content = IntentExtra.getContent(data);
                        if (!pageDptId.equals(content)) {
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                    break;
                case 2233:
                    if (data == null) {
                        return;
                    }
                    int type = IntentExtra.getType(data);
                    // Type 3 just closes this page without setting a result.
                    if (type == 3) {
                        finish();
                    } else {
                        // reopen department management with the path cut at the returned department
                        ArrayList<TitleBar> titleBarArrayList = new ArrayList<>();
                        String content = IntentExtra.getContent(data);
                        // Copies entries up to and including the returned id, so a path of Team,
                        // Sales, East with Sales returned becomes Team, Sales; an id not in the
                        // path keeps the whole path.
                        for (TitleBar title : titleBar) {
                            titleBarArrayList.add(title);
                            if (title.id.equals(content)) {
                                break;
                            }
                        }
                        ActivityNav.user().startDptControlActivity(mActivity, titleBarArrayList, 2233);
                    }
                    break;
            }
        }
    }

    /**
     * Handles a department rename: the adapter updates the breadcrumb, and the header title
     * changes only when the renamed department is the one this page shows.
     */
    public void onEventMainThread(UptDptTitleBar data) {
        if (data != null) {
            Log.e("DEV", "修改部门名称" + data.getDptId() + "   " + data.getDptName());
            mTitleBarAdapter.uptDptTitleBar(data);
            mTitleBar.scrollToPosition(titleBar.size() - 1);
            if (pageDptId != null && pageDptId.equals(data.getDptId())) {
                pageDptName = data.getDptName();
                setHeaderTitle(pageDptName);
            }
        }
    }
}
