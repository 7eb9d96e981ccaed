package com.alretia.jidao.iov.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.alretia.jidao.iov.app.webserver.OkHttpManager;
import com.alretia.jidao.iov.app.webserver.UserWebService;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.LoginResult;
import com.alretia.jidao.iov.app.webserver.url.EnvUrlManager;
import com.alretia.jidao.server.StubServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tests against the backend stand-in: one StubServer per JVM (free port); before each test it is
 * back to its seed and the app's URLs point at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final StubServer server = start();

    private static StubServer start() {
        try {
            return new StubServer().start(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Before
    public void pointAtServer() throws ReflectiveOperationException {
        // ButterKnife's click debouncer re-enables itself through a Handler on the first test's main
        // looper; a later test's looper never runs it, so clicks would stay blocked.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server.reset();
        EnvUrlManager.setPort(server.port());
        EnvUrlManager.init();
    }

    /** Signs the demo account in through the app's own password login (which stores the session). */
    protected static LoginResult login() {
        LoginResult[] result = new LoginResult[1];
        String[] error = {"no reply"};
        UserWebService.getInstance().login(true, "13800000000", "abc12345", new MyAppServerCallBack<LoginResult>() {
            @Override
            public void onSucceed(LoginResult data) {
                result[0] = data;
            }

            @Override
            public void onError(int code, String msg) {
                error[0] = code + " " + msg;
            }

            @Override
            public void onFailed(Throwable t) {
                error[0] = String.valueOf(t);
            }
        });
        idle();
        if (result[0] == null) throw new AssertionError("login failed: " + error[0]);
        return result[0];
    }

    /** Runs the main looper until no HTTP call is pending and nothing is due on it (at most 10 s). */
    protected static void idle() {
        Dispatcher calls = dispatcher();
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            // running calls first: a call posts its answer before it stops counting
            if (calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("HTTP calls still pending after 10 s");
    }

    private static Dispatcher dispatcher() {
        try {
            for (Field f : OkHttpManager.class.getDeclaredFields()) {
                if (f.getType() == OkHttpClient.class) {
                    f.setAccessible(true);
                    return ((OkHttpClient) f.get(OkHttpManager.getInstance())).dispatcher();
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("OkHttpManager has no OkHttpClient");
    }
}
