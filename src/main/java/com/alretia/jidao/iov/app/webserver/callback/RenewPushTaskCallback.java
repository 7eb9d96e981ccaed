package com.alretia.jidao.iov.app.webserver.callback;

import com.alretia.jidao.iov.app.util.Log;

/**
 * The push token upload: nobody waits for its outcome, so it is only logged.
 */
public class RenewPushTaskCallback extends MyAppServerCallBack<Object> {
    private static final String TAG = "RenewPush";

    @Override
    public void onSucceed(Object result) {
        Log.d(TAG, "push token saved");
    }

    @Override
    public void onError(int code, String msg) {
        Log.e(TAG, "push token refused: " + code + " " + msg);
    }

    @Override
    public void onFailed(Throwable t) {
        Log.e(TAG, "push token not sent", t);
    }
}
