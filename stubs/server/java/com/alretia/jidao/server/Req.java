// Part of the backend stand-in (StubServer): one request's parameters and caller.
package com.alretia.jidao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.alretia.jidao.server.State.empty;
import static com.alretia.jidao.server.State.s;

/** Query parameters (a repeated name becomes an array) merged with a POSTed JSON object. */
class Req {
    final State s;
    final JsonObject p = new JsonObject();
    final String token, host;

    Req(State s, HttpExchange ex) {
        this.s = s;
        token = ex.getRequestHeaders().getFirst("token");
        host = ex.getRequestHeaders().getFirst("Host");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                String k = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
                String v = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
                JsonElement old = p.get(k);
                if (old == null) {
                    p.addProperty(k, v);
                    continue;
                }
                JsonArray arr = old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
                if (!old.isJsonArray()) {
                    arr.add(old);
                    p.add(k, arr);
                }
                arr.add(v);
            }
        }
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The parameter as text; null when absent. */
    String str(String k) {
        JsonElement e = p.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A parameter that must be given. */
    String need(String k) {
        String v = str(k);
        if (empty(v)) throw new StubServer.ApiError(400, "缺少参数 " + k);
        return v.trim();
    }

    int num(String k, int def) {
        String v = str(k);
        return empty(v) ? def : (int) Double.parseDouble(v);
    }

    /** Epoch ms. */
    long time(String k, long def) {
        String v = str(k);
        return empty(v) ? def : (long) Double.parseDouble(v);
    }

    double dbl(String k) {
        String v = str(k);
        return empty(v) ? 0 : Double.parseDouble(v);
    }

    /** A list parameter: a JSON array, a repeated query name or one value. */
    List<String> list(String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = p.get(k);
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        else if (!empty(str(k))) out.add(str(k));
        return out;
    }

    /** The caller, from the header "token". */
    JsonObject user() {
        String userId = token == null ? null : s.tokens.get(token);
        JsonObject u = State.find(s.users, "userId", userId);
        if (u == null) throw new StubServer.ApiError(401, "请先登录");
        return u;
    }

    /** The team named by "teamId" (else the caller's current team); the caller must be in it. */
    JsonObject team() {
        JsonObject u = user();
        String teamId = empty(str("teamId")) ? s(u, "defaultTeamId") : str("teamId");
        JsonObject team = State.find(s.teams, "teamId", teamId);
        if (team == null) throw new StubServer.ApiError(404, "请先加入或创建团队");
        if (s.member(teamId, s(u, "userId")) == null) throw new StubServer.ApiError(403, "您不是该团队成员");
        return team;
    }

    /** team(), and the caller must manage it. */
    JsonObject managedTeam() {
        JsonObject team = team();
        if (!s(user(), "userId").equals(s(team, "managerId"))) throw new StubServer.ApiError(403, "仅团队管理员可操作");
        return team;
    }

    /** The car named by "carId"; it must be in one of the caller's teams. */
    JsonObject car() {
        JsonObject car = State.find(s.cars, "carId", need("carId"));
        if (car == null || s.member(s(car, "teamId"), s(user(), "userId")) == null) throw new StubServer.ApiError(404, "车辆不存在");
        return car;
    }

    /** Checks "code" against the last SMS code sent to the mobile. */
    void code(String mobile) {
        if (!need("code").equals(s.smsCodes.get(mobile))) throw new StubServer.ApiError(604, "验证码错误");
    }

    /** An address on this server, for a path like /h5/...; other addresses stay as they are. */
    String url(String path) {
        return path != null && path.startsWith("/") ? "http://" + host + path : path;
    }
}
