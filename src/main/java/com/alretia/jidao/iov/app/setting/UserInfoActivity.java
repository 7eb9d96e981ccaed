/*
 * Displays the logged-in user's avatar, nickname and formatted mobile from the locally stored
 * user, and lets the name row open a shared edit screen for the nickname. The edited name comes
 * back through onActivityResult and is sent to the server. Only after the server accepts it is the
 * name written into the cached user, saved and redrawn by show.
 */
package com.alretia.jidao.iov.app.setting;

import android.content.Intent;
import android.os.Bundle;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.UptOrAddUsrTask;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;
import com.alretia.jidao.iov.app.widget.HeaderImgView;

/**
 * 个人信息: avatar, name (editable) and mobile of the logged-in user.
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * Request code that identifies the nickname edit screen's result in onActivityResult.
     */
    private static final int REQUEST_NAME = 2301;

    private UserInfoEntity mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        bindHeaderView();
        setHeaderTitle("个人信息");
        // mUser is the stored login user, and it is used without a null check here and in show, so
        // this screen needs a logged-in session.
        mUser = getAppHelper().getUserData().getLoginUserData();
        findViewById(R.id.user_name).setOnClickListener(v -> ActivityNav.user()
                .starCommonItemEditUserActivity(mActivity, REQUEST_NAME, mUser.getUserNickName(), false));
        // show reads every field from mUser, so it is called again after a nickname change to
        // refresh the rows.
        show();
    }

    private void show() {
        ((HeaderImgView) findViewById(R.id.user_icon)).setContent(mUser.getHeadImg(), mUser.getUserNickName(), 2);
        ((FullListHorizontalButton) findViewById(R.id.user_name)).setHintText(mUser.getUserNickName());
        ((FullListHorizontalButton) findViewById(R.id.user_mobile)).setHintText(MyTextUtils.formatMobileNo(mUser.getUserMobile()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or a result for any other request, changes nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_NAME) {
            // name is final because the server callback uses it after this method returns.
            final String name = IntentExtra.getContent(data);
            mBlockDialog.show();
            UserWebService.getInstance().uptOrAddUsr(true, UptOrAddUsrTask.nicknamePsw(name, null),
                    new MyAppServerCallBack<UptOrAddUsrTask.ResJO>() {
                        @Override
                        public void onSucceed(UptOrAddUsrTask.ResJO result) {
                            mBlockDialog.dismiss();
                            // The local copy changes only after the server accepts the name, so a
                            // failure leaves the old name both on screen and in storage.
                            mUser.setUserNickName(name);
                            getAppHelper().getUserData().saveUserData(mUser);
                            show();
                        }

                        @Override
                        public void onError(int code, String message) {
                            mBlockDialog.dismiss();
                            ToastUtils.showFailure(mActivity, message);
                        }

                        @Override
                        public void onFailed(Throwable t) {
                            mBlockDialog.dismiss();
                            ToastUtils.showError(mActivity);
                        }
                    });
        }
    }
}
