/*
 * Offers three ways to invite people to the department given by the dptId extra: a phone invite
 * screen that receives dptId, a share dialog from ShareServerUtils, and a web page at CODE_INVITE.
 * The control_add view is shown only while ygAuth returns true.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.share.ShareServerUtils;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;

/**
 * 添加人
 */
public class InvitePeopleActivity extends BaseActivity {
    @BindView(R.id.control_add)
    View controlAdd;
    private String dptId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_people);
        bindHeaderView();
        ButterKnife.bind(this);

        // Only phoneAdd uses dptId; the share dialog and the web page don't take it.
        dptId = IntentExtra.getDptId(getIntent());
        controlAdd.setVisibility(AppHelper.getInstance().ygAuth() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPermInvalid() {
        super.onPermInvalid();

        // Checked again whenever permissions become invalid, so control_add follows the current
        // ygAuth value rather than the one from onCreate.
        controlAdd.setVisibility(AppHelper.getInstance().ygAuth() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.phone_add)
    void phoneAdd() {
        ActivityNav.user().startPhoneInviteActivity(mActivity, dptId);
    }

    @OnClick(R.id.wx_add)
    void wxAdd() {
        ShareServerUtils.showWxInviteShareDialog(mActivity);
    }

    @OnClick(R.id.ewm_add)
    void ewmAdd() {
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.CODE_INVITE, null);
    }
}
