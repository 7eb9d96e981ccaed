/*
 * Shows whether WeChat and Alipay accounts are bound for cash-out and lets the user bind or unbind
 * each one. On creation it asks the server for the user's cash info and shows, for each channel,
 * either its bind icon or its unbind text. Binding starts that provider's authorisation; the code
 * that comes back arrives in onEventMainThread and is sent with cashBind. Unbinding sends an empty
 * code. After cashBind succeeds, the same per-channel toggles update the views.
 */
package com.alretia.jidao.iov.app.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alretia.jidao.R;
import com.alretia.jidao.iov.app.BaseActivity;
import com.alretia.jidao.iov.app.event.AliAuthCode;
import com.alretia.jidao.iov.app.event.WeiXinCode;
import com.alretia.jidao.iov.app.pay.AlipayUtil;
import com.alretia.jidao.iov.app.pay.WeiXinPayUtils;
import com.alretia.jidao.iov.app.util.MyTextUtils;
import com.alretia.jidao.iov.app.util.ToastUtils;
import com.alretia.jidao.iov.app.util.ViewUtils;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.user.UserCash;
import com.alretia.jidao.iov.app.webserver.task.CashBindTask;

public class CashOutManagerActivity extends BaseActivity {

    @BindView(R.id.wei_xin_pay)
    ImageView weiXinPay;
    @BindView(R.id.ali_pay)
    ImageView aliPay;
    @BindView(R.id.ali_un_bind)
    TextView aliUnBind;
    @BindView(R.id.wei_xin_un_bind)
    TextView weiXinUnBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out_manager);
        bindHeaderView();
        ButterKnife.bind(this);

        getYuE();
    }


    /**
     * A null result leaves the views as laid out. Errors and failures only close the dialog and
     * show no message.
     */
    private void getYuE() {
        mBlockDialog.setText("");
        mBlockDialog.show();
        UserWebService.getInstance().userCash(true, new MyAppServerCallBack<UserCash>() {
            @Override
            public void onSucceed(UserCash cash) {
                mBlockDialog.dismiss();
                if (cash != null) {
                    ali(cash.bindAli());
                    wx(cash.bindWx());
                }
            }

            @Override
            public void onError(int error, String message) {
                mBlockDialog.dismiss();

            }

            @Override
            public void onFailed(Throwable t) {
                mBlockDialog.dismiss();
            }
        });
    }

    /**
     * Exactly one of the two views is visible: when the account is bound the unbind text shows and
     * the bind icon hides, and when it is not the reverse.
     */
    private void wx(boolean isBind){
        if (isBind){
            ViewUtils.visible(weiXinUnBind);
            ViewUtils.gone(weiXinPay);
        } else {
            ViewUtils.gone(weiXinUnBind);
            ViewUtils.visible(weiXinPay);
        }
    }

    private void ali(boolean isBind){

        if (isBind) {
            ViewUtils.visible(aliUnBind);
            ViewUtils.gone(aliPay);
        } else {
            ViewUtils.gone(aliUnBind);
            ViewUtils.visible(aliPay);
        }
    }

    @OnClick(R.id.ali_pay)
    void ali(){
        AlipayUtil.auth(mBlockDialog,mActivity);
    }

    @OnClick(R.id.ali_un_bind)
    void aliUnBind(){
        bindChange(1,"");
    }

    @OnClick(R.id.wei_xin_pay)
    void weiXinPay(){
        WeiXinPayUtils.requestAppLogin(mActivity);
    }

    @OnClick(R.id.wei_xin_un_bind)
    void weiXinUnBind(){
        bindChange(2,"");
    }

    /**
     * Callers use type 1 for Alipay and 2 for WeChat. The fourth argument is 0 for an empty code
     * and 1 otherwise, so an unbind sends ("", type, 0) and a bind sends (code, type, 1). On
     * success, type 2 updates the WeChat views and any other type updates the Alipay views; the
     * account counts as bound when authCode was non-empty. For example, weiXinUnBind calls
     * bindChange(2, ""), which leads to wx(false) and shows the bind icon again.
     */
    private void bindChange(final int type,final String authCode){
        mBlockDialog.setText("");
        mBlockDialog.show();
        UserWebService.getInstance().cashBind(true, authCode, type, MyTextUtils.isEmpty(authCode) ? 0 : 1, new MyAppServerCallBack<CashBindTask.ResJO>() {
            @Override
            public void onSucceed(CashBindTask.ResJO cash) {
                mBlockDialog.dismiss();
                if (type == 2) {
                    wx(!"".equals(authCode));
                }else {
                    ali(!"".equals(authCode));
                }
            }

            @Override
            public void onError(int error, String message) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Events that are null or carry an empty code are ignored, which keeps an empty code from
     * being sent as an unbind.
     */
    public void onEventMainThread(WeiXinCode event) {
        if (event != null && MyTextUtils.isNotEmpty(event.getCode())) {
            bindChange(2, event.getCode());
        }
    }
    public void onEventMainThread(AliAuthCode event) {
        if (event != null && MyTextUtils.isNotEmpty(event.getCode())) {
            bindChange(1, event.getCode());
        }
    }
}
