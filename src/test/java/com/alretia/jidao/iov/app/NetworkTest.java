/*
 * Calls UserWebService and CarWebService against the inherited server, and records each callback
 * in an Answer. A test issues calls, runs idle(), then reads what the Answer recorded. The
 * unreachable-host test points EnvUrlManager at a closed port and restores the server's port in
 * finally, so the tests that follow can still reach the server.
 */
package com.alretia.jidao.iov.app;

import com.alretia.jidao.iov.app.sys.AppHelper;
import com.alretia.jidao.iov.app.util.AppSharedPreferencesUtils;
import com.alretia.jidao.iov.app.webserver.CarWebService;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.DptItem;
import com.alretia.jidao.iov.app.webserver.result.one.LoginResult;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.task.AddOrUptDptTask;
import com.alretia.jidao.iov.app.webserver.task.CarListTask;
import com.alretia.jidao.iov.app.webserver.task.DptListTask;
import com.alretia.jidao.iov.app.webserver.task.TeamListTask;
import com.alretia.jidao.iov.app.webserver.url.EnvUrlManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The network layer against the backend stand-in, through the app's services.
 */
public class NetworkTest extends AppTestBase {

    /** Keeps the answer of one call; subclass it anonymously so the result type is known. */
    abstract static class Answer<T> extends MyAppServerCallBack<T> {
        /**
         * data is set only on success and failed only on onFailed. code stays 0 unless onSucceed
         * or onError runs, so a code of 0 with failed set marks a call that never got an answer.
         */
        T data;
        int code;
        String msg;
        Throwable failed;

        @Override
        public void onSucceed(T result) {
            data = result;
            // The 200 is written here by the callback, not read from the response.
            code = 200;
        }

        @Override
        public void onError(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void onFailed(Throwable t) {
            failed = t;
        }
    }

    @Test
    public void loginStoresTheSessionAndLaterCallsCarryItsToken() {
        Answer<LoginResult> login = new Answer<LoginResult>() {
        };
        UserWebService.getInstance().login(true, "13800000000", "abc12345", login);
        idle();
        assertNotNull(login.data.token);
        // The returned token must also be the one saved in shared preferences.
        assertEquals(login.data.token, AppSharedPreferencesUtils.getToken(RuntimeEnvironment.getApplication()));
        assertTrue(AppHelper.getInstance().existLoginUser());

        Answer<TeamListTask.ResJO> teams = new Answer<TeamListTask.ResJO>() {
        };
        // Both calls are issued before one idle(), and both answers are filled after it.
        UserWebService.getInstance().teamList(true, teams);
        Answer<CarListTask.ResJO> cars = new Answer<CarListTask.ResJO>() {
        };
        CarWebService.getInstance().carList(true, false, cars);
        idle();
        assertFalse(teams.data.teamList.isEmpty());
        assertFalse(cars.data.appCar.dpts.isEmpty());
    }

    @Test
    public void aServerErrorCodeReachesOnError() {
        Answer<LoginResult> login = new Answer<LoginResult>() {
        };
        UserWebService.getInstance().login(true, "13800000000", "wrong-password", login);
        idle();
        // A wrong password must come back through onError, with a code that is neither 200 nor the
        // untouched 0, a message, and no failure.
        assertNotEquals(200, login.code);
        assertNotEquals(0, login.code);
        assertFalse(login.msg.isEmpty());
        assertNull(login.failed);
    }

    @Test
    public void anUnreachableHostReachesOnFailed() throws Exception {
        int closed;
        // Port 0 lets the system pick a free port. Closing the socket here leaves nothing
        // listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        EnvUrlManager.setPort(closed);
        // init() follows each setPort, here and in finally.
        EnvUrlManager.init();
        try {
            Answer<LoginResult> login = new Answer<LoginResult>() {
            };
            UserWebService.getInstance().login(true, "13800000000", "abc12345", login);
            idle();
            assertNotNull(login.failed);
            assertEquals(0, login.code);
        } finally {
            // Runs even when an assert fails, so the next tests use the server's real port.
            EnvUrlManager.setPort(server.port());
            EnvUrlManager.init();
        }
    }

    @Test
    public void aPostBodyAndAGetQueryArriveAsTheServerReadsThem() {
        login();
        Answer<DptListTask.ResJO> top = new Answer<DptListTask.ResJO>() {
        };
        // With both string arguments empty, the first department returned becomes the parent of
        // the new one.
        UserWebService.getInstance().dptList(true, "", "", top);
        idle();
        String parent = top.data.dptList.get(0).dptId;

        Answer<AddOrUptDptTask.ResJO> add = new Answer<AddOrUptDptTask.ResJO>() {
        };
        UserWebService.getInstance().addOrUptDpt(true, null, "测试新部门", parent, add);
        idle();
        assertEquals(200, add.code);

        Answer<DptListTask.ResJO> found = new Answer<DptListTask.ResJO>() {
        };
        UserWebService.getInstance().dptList(true, "", "测试新部门", found);
        idle();
        // Finding exactly one department by its Chinese name shows the name got through the POST
        // body and the GET query intact.
        assertEquals(1, found.data.dptList.size());
        DptItem item = found.data.dptList.get(0);
        assertEquals("测试新部门", item.dptName);
    }

    @Test
    public void aNullCallbackStillStoresTheOwnInfo() {
        login();
        UserInfoEntity stored = AppHelper.getInstance().getUserData().getLoginUserData();
        stored.setUserNickName("本地旧名");
        AppHelper.getInstance().getUserData().saveUserData(stored);

        UserWebService.getInstance().getOwnInfo(true, null);
        idle();
        String name = AppHelper.getInstance().getUserData().getLoginUserData().getUserNickName();
        assertNotNull(name);
        assertNotEquals("本地旧名", name);
    }
}
