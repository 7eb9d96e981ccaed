// Stands in for the company's backend (every API host of BaseUrl and the H5 pages), which cannot be had here.
package com.alretia.jidao.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.util.HashMap;
import java.util.Map;

/**
 * Listens on 127.0.0.1 only. A URL is /prefixName/path (EnvUrlManager's prefixes); the reply is
 * {code, msg, data} with HTTP 200, code 200 = success. Any /h5/ or /saleh5/ path gets one plain page.
 * State is in memory, seeded from stubs/server/resources/seed.json (path relative to user.dir).
 */
public class StubServer {
    /** One endpoint: the reply's data from the state and the request, or an {@link ApiError}. */
    interface Api {
        Object call(Req r);
    }

    /** An answer with an error code other than 200. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Gson GSON = new Gson();
    private final Map<String, Api> routes = new HashMap<>();
    private State state = State.load();
    private HttpServer http;

    public StubServer() {
        UserApi.register(this);
        TeamApi.register(this);
        CarApi.register(this);
        MonitorApi.register(this);
        MiscApi.register(this);
    }

    void on(Api api, String... paths) {
        for (String p : paths) routes.put(p, api);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed (users, sessions, codes and all). */
    public synchronized void reset() {
        state = State.load();
    }

    public synchronized String lastSmsCode(String mobile) {
        return state.smsCodes.get(mobile);
    }

    /** The data as it stands (the test tree's billing switch changes it). */
    synchronized State state() {
        return state;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String type = "application/json; charset=utf-8", body;
        int status = 200;
        if (path.startsWith("/h5/") || path.startsWith("/saleh5/")) {
            type = "text/html; charset=utf-8";
            String name = path.replace("&", "&amp;").replace("<", "&lt;");
            body = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>";
        } else {
            JsonObject reply = new JsonObject();
            try {
                Api api = routes.get(path);
                if (api == null) {
                    System.err.println("[stub] no endpoint " + path);
                    throw new ApiError(404, "未知接口 " + path);
                }
                Object data;
                synchronized (this) {
                    data = api.call(new Req(state, ex));
                }
                reply.addProperty("code", 200);
                reply.addProperty("msg", "");
                reply.add("data", GSON.toJsonTree(data));
            } catch (ApiError e) {
                reply.addProperty("code", e.code);
                reply.addProperty("msg", e.getMessage());
            } catch (IllegalArgumentException | DateTimeException e) {
                reply.addProperty("code", 400);
                reply.addProperty("msg", "参数格式错误 " + e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                reply.addProperty("code", 500);
                reply.addProperty("msg", String.valueOf(e));
            }
            body = reply.toString();
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("[stub] backend stand-in on http://127.0.0.1:" + server.port());
    }
}
