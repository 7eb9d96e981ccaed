/*
 * Turns a BaseTask into an OkHttp request, sends it on OkHttp's own threads and delivers the
 * result to the task's callback through a main-looper Handler. execute builds the request with
 * request(), which adds the stored token and encodes the body as JSON for POST or as query
 * parameters otherwise. The reply is parsed, and for code 200 the data is converted to the type
 * found by resultType. Every outcome, including a request that cannot be built, goes through post,
 * which drops it when the callback is null.
 */
package com.alretia.jidao.iov.app.webserver;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alretia.jidao.iov.app.ZoomApplication;
import com.alretia.jidao.iov.app.util.AppSharedPreferencesUtils;
import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.task.BaseTask;
import com.alretia.jidao.iov.app.webserver.task.TaskType;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Collections;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends every task asynchronously and answers on the main thread. The server replies
 * {code, msg, data}: 200 gives onSucceed(data as the callback's type), another code onError,
 * a transport error, HTTP error status or unreadable reply onFailed. A null callback is allowed.
 * Every task is enqueued (all callers ask for async).
 */
public final class OkHttpManager {
    private static final OkHttpManager INSTANCE = new OkHttpManager();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient mClient = new OkHttpClient();
    private final Gson mGson = new Gson();
    /**
     * Binding to the main looper is what puts every callback on the UI thread, whatever thread
     * calls execute or OkHttp replies on.
     */
    private final Handler mMain = new Handler(Looper.getMainLooper());

    private OkHttpManager() {
    }

    public static OkHttpManager getInstance() {
        return INSTANCE;
    }

    public void execute(BaseTask task) {
        final MyAppServerCallBack cb = (MyAppServerCallBack) task.callBack;
        Request request;
        try {
            // A bad URL or body makes the builder throw; catching it here reports onFailed instead
            // of throwing to the caller.
            request = request(task);
        } catch (RuntimeException e) {
            post(cb, () -> cb.onFailed(e));
            return;
        }
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(cb, () -> cb.onFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // A non-object body throws IllegalStateException and a missing code a
                    // NullPointerException; the catch below turns both into onFailed.
                    JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    int code = reply.get("code").getAsInt();
                    if (code == 200) {
                        // With no callback the Gson conversion is skipped, which also avoids
                        // reading a type from null.
                        Object data = cb == null ? null : mGson.fromJson(reply.get("data"), resultType(cb));
                        post(cb, () -> cb.onSucceed(data));
                    } else {
                        JsonElement m = reply.get("msg");
                        // A missing or JSON-null msg becomes an empty string, so onError never
                        // gets null from here.
                        String msg = m == null || m.isJsonNull() ? "" : m.getAsString();
                        post(cb, () -> cb.onError(code, msg));
                    }
                } catch (Exception e) {
                    post(cb, () -> cb.onFailed(e));
                } finally {
                    // Closing in finally frees the connection on every path, including the
                    // HTTP-status error.
                    response.close();
                }
            }
        });
    }

    private Request request(BaseTask task) {
        Request.Builder builder = new Request.Builder();
        String token = AppSharedPreferencesUtils.getToken(ZoomApplication.getInstance());
        // An absent or empty token leaves the header off.
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        if (task.type == TaskType.POST) {
            // Gson leaves out null fields by default, so unset body fields are absent from the
            // JSON.
            String json = task.body == null ? "{}" : mGson.toJson(task.body);
            return builder.url(task.url).post(RequestBody.create(JSON, json)).build();
        }
        HttpUrl.Builder url = HttpUrl.get(task.url).newBuilder();
        if (task.body != null) {
            // public fields become parameters; a list repeats its name once per element
            for (Map.Entry<String, JsonElement> e : mGson.toJsonTree(task.body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                Iterable<JsonElement> items = v.isJsonArray() ? v.getAsJsonArray() : Collections.singletonList(v);
                for (JsonElement item : items) {
                    // Example: {teamId:"t1", dptIds:["a","b"], page:1} gives
                    // ?teamId=t1&dptIds=a&dptIds=b&page=1; an empty list adds nothing, and a
                    // nested object is sent as its JSON text.
                    url.addQueryParameter(e.getKey(), item.isJsonPrimitive() ? item.getAsString() : item.toString());
                }
            }
        }
        return builder.url(url.build()).get().build();
    }

    /** The type argument the callback's class gives MyAppServerCallBack. */
    private static Type resultType(Object cb) {
        // Walks up from the callback's class and uses the first parameterized superclass, so an
        // anonymous new MyAppServerCallBack<Team>(){} gives Team.
        for (Class<?> c = cb.getClass(); c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                // A type variable or wildcard can't be resolved here, so Gson falls back to Object
                // and yields plain maps, lists and primitives.
                return arg instanceof TypeVariable || arg instanceof WildcardType ? Object.class : arg;
            }
        }
        return Object.class;
    }

    private void post(MyAppServerCallBack cb, Runnable answer) {
        if (cb != null) {
            mMain.post(answer);
        }
    }
}
