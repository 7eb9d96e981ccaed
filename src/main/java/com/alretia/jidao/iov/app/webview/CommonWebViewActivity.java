package com.alretia.jidao.iov.app.webview;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.sys.IntentExtra;
import com.alretia.jidao.iov.app.util.AppSharedPreferencesUtils;
import com.alretia.jidao.iov.app.util.Log;
import com.alretia.jidao.iov.app.util.MyJsonUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.webview.data.OpenHttpUrlData;
import com.alretia.jidao.iov.app.widget.MyWebView;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Shows the H5 page of the OpenHttpUrlData it is given (with "carId=" added when a CarId extra
 * comes along). The page reaches the app through the JS object "android": it can read the token
 * and the preselected ids, hand back a department or user choice (returned as DptIdList /
 * UserIdList, never null) or close the page.
 */
public class CommonWebViewActivity extends BaseActivity {
    private MyWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        bindHeaderView();
        OpenHttpUrlData data = IntentExtra.getWebViewData(getIntent());
        if (data == null || MyTextUtils.isEmpty(data.url)) {
            ToastUtils.showFailure(mActivity, getString(R.string.param_error));
            finish();
            return;
        }
        mWebView = findViewById(R.id.web_view);
        mWebView.addJavascriptInterface(new JsBridge(), "android");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setHeaderTitle(title);
            }
        });
        String url = data.url;
        String carId = IntentExtra.getCarId(getIntent());
        if (MyTextUtils.isNotEmpty(carId)) {
            url += (url.contains("?") ? "&" : "?") + "carId=" + carId;
        }
        mWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }

    /** The page's JSON array of ids; an empty list when it sends none or no array. */
    private static ArrayList<String> idList(String json) {
        try {
            return orEmpty((ArrayList<String>) MyJsonUtils.jsonToBean(json, new TypeToken<ArrayList<String>>() {
            }.getType()));
        } catch (RuntimeException e) {
            Log.e("CommonWebView", "not a list of ids: " + json);
            return new ArrayList<>();
        }
    }

    private static ArrayList<String> orEmpty(ArrayList<String> ids) {
        return ids == null ? new ArrayList<String>() : ids;
    }

    /** Called by the page on a background thread; results are set on the main thread. */
    class JsBridge {
        @JavascriptInterface
        public String getToken() {
            return AppSharedPreferencesUtils.getToken(mActivity);
        }

        @JavascriptInterface
        public String getDptIdList() {
            return MyJsonUtils.beanToJson(orEmpty(IntentExtra.getDptIdList(getIntent())));
        }

        @JavascriptInterface
        public String getUserIdList() {
            return MyJsonUtils.beanToJson(orEmpty(IntentExtra.getUserIdList(getIntent())));
        }

        @JavascriptInterface
        public void chooseDpt(String json) {
            Intent result = new Intent();
            IntentExtra.setDptIdList(result, idList(json));
            finishWith(result);
        }

        @JavascriptInterface
        public void chooseUser(String json) {
            Intent result = new Intent();
            IntentExtra.setUserIdList(result, idList(json));
            finishWith(result);
        }

        @JavascriptInterface
        public void close() {
            // A department chooser closed without a choice keeps the ids it was given.
            Intent result = new Intent();
            IntentExtra.setDptIdList(result, orEmpty(IntentExtra.getDptIdList(getIntent())));
            finishWith(result);
        }

        private void finishWith(final Intent result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK, result);
                    finish();
                }
            });
        }
    }
}
