/*
 * WeChat opens this screen to deliver a result to the app. The screen hands the incoming intent to
 * the WeChat SDK with this class as handler and closes itself at once. Requests are ignored, and
 * only a successful SendAuth response is passed on, as a WeiXinCode event on the global bus.
 */
package com.alretia.jidao.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.alretia.jidao.iov.app.config.AppConfigs;
import com.alretia.jidao.iov.app.event.WeiXinCode;
import com.alretia.jidao.iov.app.sys.eventbus.EventBusManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with its answer; an authorisation's code is posted as WeiXinCode.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent passes the intent's request or response to onReq or onResp of this handler.
        // finish then closes the screen before it is ever drawn.
        WXAPIFactory.createWXAPI(this, AppConfigs.getInstance().getWeiXinAppId(), false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Failed or cancelled authorisations, and responses of any other type, post nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBusManager.global().post(new WeiXinCode(((SendAuth.Resp) resp).code));
        }
    }
}
