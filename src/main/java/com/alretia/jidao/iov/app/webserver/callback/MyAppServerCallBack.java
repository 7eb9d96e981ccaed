package com.alretia.jidao.iov.app.webserver.callback;

import com.cc680.http.callback.BaseCallback;

/**
 * Answers of the app's server, delivered on the main thread. T is read from the subclass's
 * type argument and is the type of the reply's data part.
 */
public abstract class MyAppServerCallBack<T> extends BaseCallback<T> {

    /** code 200; result is the reply's data (null when absent). */
    public abstract void onSucceed(T result);

    /** Any other code of the server, with its message. */
    public abstract void onError(int code, String msg);

    /** No answer, an HTTP error status or an unreadable reply. */
    public abstract void onFailed(Throwable t);
}
