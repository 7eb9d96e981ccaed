/*
 * Shows the account's mobile number on the security screen and opens screens to change the phone,
 * set a password or delete the account. Only the phone change is watched for a result; on success
 * the number is read again from the login data and shown.
 */
package com.alretia.jidao.iov.app.setting;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.activity.ForgetPswEditPhoneActivity;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

public class AccountSecurityActivity extends BaseActivity {
    @BindView(R.id.change_phone)
    FullListHorizontalButton changePhone;
    private UserInfoEntity mUserInfoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        bindHeaderView();
        ButterKnife.bind(this);

        mUserInfoEntity = AppHelper.getInstance().getUserData().getLoginUserData();

        // The hint is formatted from the cached login user, so a logged-in user is needed when the
        // screen opens.
        changePhone.setHintText(MyTextUtils.formatMobileNo(mUserInfoEntity.getUserMobile()));
    }

    @OnClick(R.id.change_phone)
    void change_phone() {
        // 2116 is the request code onActivityResult handles; the password screen's 2200 has no
        // case there, so its result changes nothing.
        ActivityNav.home().startForgetPswEditPhoneActivity(mActivity, ForgetPswEditPhoneActivity.UP_MOBILE_VERIFY_OLD_MOBILE, 2116);
    }

    @OnClick(R.id.change_psw)
    void change_psw() {
        ActivityNav.home().startForgetPswEditPhoneActivity(mActivity, ForgetPswEditPhoneActivity.SETTING_PSW, 2200);
    }

    @OnClick(R.id.delete_account)
    void delete_account() {
        ActivityNav.user().startAccountDeleteActivity(mActivity);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2116:
                    // The new number lives in the login data, so it is read again rather than
                    // reusing the copy from onCreate.
                    mUserInfoEntity = AppHelper.getInstance().getUserData().getLoginUserData();
                    changePhone.setHintText(MyTextUtils.formatMobileNo(mUserInfoEntity.getUserMobile()));
                    break;
            }
        }
    }
}
