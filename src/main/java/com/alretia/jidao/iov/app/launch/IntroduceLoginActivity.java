/*
 * Shows the welcome layout and waits for its start button, which sends the user on to the login
 * screen.
 */
package com.alretia.jidao.iov.app.launch;

import android.os.Bundle;
import android.view.View;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;

/**
 * Welcome screen shown once per welcome-picture version; its button leads to the login screen.
 */
public class IntroduceLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce_login);
        findViewById(R.id.start_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNav.user().startLogin(mActivity);
                // Finishing here takes the welcome screen off the back stack, so Back from the
                // login screen does not return to it.
                finish();
            }
        });
    }
}
