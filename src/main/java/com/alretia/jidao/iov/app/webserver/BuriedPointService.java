/*
 * Singleton that turns an integer code, optionally with a type, into a BuriedPointTask request
 * body and passes the task to the shared OkHttpManager. init must run before getInstance, which
 * otherwise throws.
 */
package com.alretia.jidao.iov.app.webserver;

import android.content.Context;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.task.BuriedPointTask;

public final class BuriedPointService extends WebService {

    private static BuriedPointService sInstance;

    private BuriedPointService(Context context) {
        super(context);
    }

    /**
     * Keeps the application context rather than the caller's, and calling init again replaces the
     * existing instance.
     */
    public static void init(Context context) {
        sInstance = new BuriedPointService(context.getApplicationContext());
    }

    public static BuriedPointService getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("必须先调用init方法");
        }
        return sInstance;
    }

    public void buriedPoint(boolean async, int code, MyAppServerCallBack<BuriedPointTask.ResJO> callBack) {
        BuriedPointTask.BodyJO jo = new BuriedPointTask.BodyJO();
        jo.code = code;
        OkHttpManager.getInstance().execute(new BuriedPointTask(async, jo, callBack));
    }

    /**
     * Same as the code-only overload but also sets type; the other overload leaves type at its
     * default.
     */
    public void buriedPoint(boolean async, int code, int type, MyAppServerCallBack<BuriedPointTask.ResJO> callBack) {
        BuriedPointTask.BodyJO jo = new BuriedPointTask.BodyJO();
        jo.code = code;
        jo.type = type;
        OkHttpManager.getInstance().execute(new BuriedPointTask(async, jo, callBack));
    }

}
