/*
 * Shows the app's version and turns taps on the about screen's rows into a browser page, a dial
 * prompt or in-app web views, with ButterKnife wiring views and click handlers after the layout is
 * set.
 */
package com.alretia.jidao.iov.app.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.sys.navi.ActivityNav;
import com.alretia.jidao.iov.app.util.DialogUtils;
import com.alretia.jidao.iov.app.util.FlavorUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.url.WebViewUrl;
import com.alretia.jidao.iov.app.widget.FullListHorizontalButton;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.website)
    FullListHorizontalButton website;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        bindHeaderView();
        // Binding must follow setContentView, since the views it looks up come from that layout;
        // versionName is null until then.
        ButterKnife.bind(this);

        // A version name of "2.1.0" shows as "Version 2.1.0".
        versionName.setText(String.format("Version %s", AppHelper.getInstance().getVersionName()));

        // On this flavor the website row is hidden, so website() cannot be reached by a tap.
        if (FlavorUtils.isYoloKa()) {
            ViewUtils.gone(website);
        }
    }

    @OnClick(R.id.website)
    void website() {
        // 通过Intent直接打开网页
        Intent intent = new Intent();
        // ACTION_VIEW with an https URI lets any installed browser open the page; with none,
        // startActivity throws ActivityNotFoundException.
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("https://www.vendor.example");
        intent.setData(uri);
        mActivity.startActivity(intent);
    }

    @OnClick(R.id.phone)
    void phone() {
        DialogUtils.showTwoBtn(mActivity, "提示", "现在拨打4000 000 000电话？", "取消", "拨打",
                true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only BUTTON_NEGATIVE dials; BUTTON_POSITIVE just closes the dialog.
                        // ACTION_DIAL opens the dialer with the number filled in and needs no call
                        // permission.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:4000000000"));
                                startActivity(intent);
                                break;
                        }
                    }
                });
    }

    @OnClick(R.id.introduction)
    void introduction() {
        // The page comes from the WebViewUrl constant; the third argument is passed as null.
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.VERSION_INTRODUCTION, null);
    }

    @OnClick(R.id.service_agreement)
    void service_agreement() {
        ActivityNav.common().startCommonWebView(mActivity, WebViewUrl.AGREE_MENT, null);
    }

}
