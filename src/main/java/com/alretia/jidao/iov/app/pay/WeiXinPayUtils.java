/*
 * Sends a WeChat authorisation request for the user-info scope, tagged with the state cash_bind,
 * which WeChat returns together with its answer.
 */
package com.alretia.jidao.iov.app.pay;

import android.app.Activity;

import com.alretia.jidao.iov.app.config.AppConfigs;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in for binding the cash-out account; WeChat answers through wxapi.WXEntryActivity.
 */
public class WeiXinPayUtils {

    public static void requestAppLogin(Activity activity) {
        String appId = AppConfigs.getInstance().getWeiXinAppId();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        // Without WeChat installed the request is never sent, and a toast asks the user to install
        // it first.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(activity, "请安装微信后，再绑定...");
            return;
        }
        // The app id is registered with the API before the request is sent.
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "cash_bind";
        api.sendReq(req);
    }
}
