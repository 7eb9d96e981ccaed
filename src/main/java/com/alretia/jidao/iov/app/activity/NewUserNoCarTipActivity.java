/*
 * Shows a welcome screen whose header title and message depend on the type number carried by the
 * launching intent. It then lets the user either add a car or go straight to the home screen. The
 * views are bound before the switch runs, because the switch writes into mTip. Each time the
 * screen is created, the static login flag on the application class ends up true.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.ZoomApplication;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;

/**
 * 新用户没有车辆提示
 */
public class NewUserNoCarTipActivity extends BaseActivity {

    /**
     * Intent type values read in onCreate: TYPE_REGISTER gives the registration wording and
     * TYPE_OTHER gives the welcome-back wording.
     */
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_OTHER = 2;

    @BindView(R.id.tip)
    TextView mTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_user_register_tip);
        bindHeaderView();
        ButterKnife.bind(this);
        // Any other type value, including one never set, matches no case and leaves the layout's
        // default title and text in place.
        int type = IntentExtra.getType(getIntent());
        switch (type) {
            case TYPE_REGISTER:
                setHeaderTitle("用户注册");
                mTip.setText("账户注册成功");
                break;
            case TYPE_OTHER:
                setHeaderTitle("欢迎使用");
                mTip.setText("欢迎您回来");
                break;
        }
        // Only flips the flag from false to true, so after this block it is true whatever its
        // earlier value.
        if (ZoomApplication.isLoginByCodeOrPsw == false) {
            ZoomApplication.isLoginByCodeOrPsw = true;
        }

    }

    @OnClick(R.id.add_car)
    void add_car() {
    }

    @OnClick(R.id.not_add_car)
    void not_add_car() {
        // The tip activity is not finished here, so it stays on the back stack behind the home
        // screen.
        ActivityNav.home().startHomeActivity(mActivity);
    }
}
