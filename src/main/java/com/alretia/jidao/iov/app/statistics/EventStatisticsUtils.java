/*
 * Reports a tracked event id, optionally with a state value, to the server through
 * BuriedPointService and logs it at info level under the class's simple name.
 */
package com.alretia.jidao.iov.app.statistics;

import android.util.Log;

import com.alretia.jidao.iov.app.webserver.BuriedPointService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.task.BuriedPointTask;

public class EventStatisticsUtils {
    private static final String TAG = EventStatisticsUtils.class.getSimpleName();
    public static void onEvent(int id) {
        Log.i(TAG, "OnEvent id:" + id);
        // All three callback methods are empty, so success, error and failure results are ignored
        // and the caller gets no signal back.
        BuriedPointService.getInstance().buriedPoint(true, id,
                new MyAppServerCallBack<BuriedPointTask.ResJO>() {
                    @Override
                    public void onFailed(Throwable t) {

                    }

                    @Override
                    public void onSucceed(BuriedPointTask.ResJO data) {
                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                });
    }

    public static void onEvent(int id, int state) {
        Log.i(TAG, "OnEvent id:" + id + ";" + "type:" + state);
        // Same as the single-id form but passes state as an extra argument; for id 42 and state 1
        // the log line reads "OnEvent id:42;type:1".
        BuriedPointService.getInstance().buriedPoint(true, id, state,
                new MyAppServerCallBack<BuriedPointTask.ResJO>() {
                    @Override
                    public void onFailed(Throwable t) {

                    }

                    @Override
                    public void onSucceed(BuriedPointTask.ResJO data) {

                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                });
    }
}
