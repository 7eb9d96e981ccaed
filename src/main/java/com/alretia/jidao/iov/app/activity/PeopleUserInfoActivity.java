/*
 * Shows one team member read-only. The member search runs with an empty keyword and the UserId
 * from the intent. From the returned list, only the entry whose id equals that UserId is shown.
 * show fills the avatar, name and mobile, and it fills department, job number and plate only when
 * the member carries team data.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.adapter.PeopleAdapter;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.user.TeamXUser;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.YGListTask;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;
import com.alretia.jidao.iov.app.widget.HeaderImgView;

/**
 * 成员信息: the member (UserId) found through the team's member search, shown read-only.
 */
public class PeopleUserInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_user_info);
        bindHeaderView();
        setHeaderTitle("成员信息");
        String userId = IntentExtra.getUserId(getIntent());
        // The search is filtered by user id, but the result is still a list, so the exact match is
        // picked out below.
        UserWebService.getInstance().ygList(true, "", userId, new MyAppServerCallBack<YGListTask.ResJO>() {
            @Override
            public void onSucceed(YGListTask.ResJO data) {
                // A missing body or list is treated as no match, and the fields keep whatever the
                // layout shows.
                if (data != null && data.list != null) {
                    for (UserInfoEntity user : data.list) {
                        // Only exact id matches are shown. If several entries matched, each would
                        // call show in turn and the last would win.
                        if (user.getUserId().equals(userId)) {
                            show(user);
                        }
                    }
                }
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

    private void show(UserInfoEntity user) {
        // The name comes from the adapter used by the member list, so this screen shows the same
        // display name as the list.
        String name = PeopleAdapter.getName(user);
        ((HeaderImgView) findViewById(R.id.people_icon)).setContent(user.getHeadImg(), name, 2);
        ((FullListHorizontalButton) findViewById(R.id.info_name)).setHintText(name);
        ((FullListHorizontalButton) findViewById(R.id.info_mobile)).setHintText(user.getUserMobile());
        TeamXUser x = user.teamXUser;
        // The team fields are filled only when team membership data is present. Without it, those
        // three rows keep the layout's defaults.
        if (x != null) {
            ((FullListHorizontalButton) findViewById(R.id.info_dpt)).setHintText(x.getDptName());
            ((FullListHorizontalButton) findViewById(R.id.info_job_number)).setHintText(x.getJobNumber());
            ((FullListHorizontalButton) findViewById(R.id.info_car)).setHintText(x.getLisence());
        }
    }
}
