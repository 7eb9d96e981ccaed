// Part of the backend stand-in (StubServer): sign-in, SMS codes, the user's own data and settings.
package com.alretia.jidao.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import static com.alretia.jidao.server.State.all;
import static com.alretia.jidao.server.State.empty;
import static com.alretia.jidao.server.State.find;
import static com.alretia.jidao.server.State.has;
import static com.alretia.jidao.server.State.s;

class UserApi {
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        server.on(UserApi::login, "/baseUrl/sys/loginOrReg", "/login/sys/loginOrReg", "/jd_car_login/login/loginOrReg", "/user/user/usrReg");
        server.on(r -> {
            r.s.tokens.remove(String.valueOf(r.token));
            return null;
        }, "/jd_car_login/login/logout");
        server.on(UserApi::sendCode, "/jd_car_user/user/authcode", "/baseUrl/sys/user/authcode");
        server.on(r -> {
            r.code(r.need("mobile"));
            return null;
        }, "/jd_car_user/user/vaildCode");
        server.on(r -> userView(r.s, r.user(), r.str("teamId")), "/jd_car_user/user/userView");
        server.on(UserApi::update, "/jd_car_user/user/addOrUptUser");
        server.on(r -> {
            String mobile = r.need("mobile");
            r.code(mobile);
            JsonObject u = find(r.s.users, "userMobile", mobile);
            if (u == null) throw new StubServer.ApiError(602, "该手机号未注册");
            u.addProperty("password", password(r));
            return null;
        }, "/jd_car_user/user/updatePassword");
        server.on(r -> {
            JsonObject u = r.user();
            String mobile = r.need("mobile");
            r.code(mobile);
            if (find(r.s.users, "userMobile", mobile) != null) throw new StubServer.ApiError(603, "该手机号已被使用");
            u.addProperty("userMobile", mobile);
            return null;
        }, "/baseUrl/sys/user/uptMobile");
        server.on(UserApi::logoff, "/jd_car_user/user/logoff");
        server.on(r -> msgSwitch(r.s, r.user()), "/jd_car_msg/message/getHarassSwitch");
        server.on(r -> {
            JsonObject sw = msgSwitch(r.s, r.user());
            for (String k : List.of("newMsgSwitch", "noHarassSwitch", "voiceSwitch", "shockSwitch")) {
                if (!empty(r.str(k))) sw.addProperty(k, r.num(k, 0) == 1 ? 1 : 0);
            }
            return null;
        }, "/jd_car_msg/message/setHarassSwitch", "/baseUrl/message/setHarassSwitch");
        server.on(r -> {
            JsonObject u = r.user(), cash = new JsonObject();
            cash.addProperty("aliBind", State.i(u, "aliBind"));
            cash.addProperty("wxBind", State.i(u, "wxBind"));
            return cash;
        }, "/yolo_star_app_user/wallet/userCash");
        server.on(r -> {
            JsonObject u = r.user();
            int bind = r.num("bind", 0), type = r.num("type", 0);
            if (type != 1 && type != 2) throw new StubServer.ApiError(400, "缺少参数 type");
            if (bind == 1) r.need("authCode");
            u.addProperty(type == 1 ? "aliBind" : "wxBind", bind == 1 ? 1 : 0);
            return null;
        }, "/yolo_star_app_user/wallet/updateUserBind");
        // the Alipay authorisation request the app hands to Alipay (unsigned here)
        server.on(r -> "apiname=com.alipay.account.auth&method=alipay.open.auth.sdk.code.get&target_id=" + s(r.user(), "userId"),
                "/yolo_star_app_user/pay/getTransferStr");
        server.on(r -> {
            r.user().addProperty("pcLogin", r.need("qrCode"));
            return null;
        }, "/jd_car_login/login/qrCodeLog");
    }

    /** Password login, or code login that registers a new mobile. */
    private static Object login(Req r) {
        String mobile = r.need("mobile");
        JsonObject u = find(r.s.users, "userMobile", mobile);
        String psw = r.str("password");
        if (!empty(psw)) {
            if (u == null) throw new StubServer.ApiError(602, "该手机号未注册");
            if (!psw.equals(s(u, "password"))) throw new StubServer.ApiError(601, "密码错误");
        } else {
            r.code(mobile);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("userId", r.s.id("u"));
                u.addProperty("userMobile", mobile);
                u.addProperty("userNickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
                r.s.users.add(u);
            }
        }
        String token = UUID.randomUUID().toString();
        r.s.tokens.put(token, s(u, "userId"));
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.add("user", userView(r.s, u, null));
        result.add("teamList", TeamApi.teamList(r.s, u));
        return result;
    }

    /** type 1 register, 2 password, 3/4 old/new mobile, 5 login, 6 team delete, 7 account delete. */
    private static Object sendCode(Req r) {
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) throw new StubServer.ApiError(400, "手机号格式不正确");
        int type = r.num("type", 5);
        boolean known = find(r.s.users, "userMobile", mobile) != null;
        if ((type == 1 || type == 4) && known) throw new StubServer.ApiError(603, "该手机号已注册");
        if (type == 2 && !known) throw new StubServer.ApiError(602, "该手机号未注册");
        if ((type == 3 || type == 6 || type == 7) && !mobile.equals(s(r.user(), "userMobile"))) {
            throw new StubServer.ApiError(403, "请使用本账号的手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        r.s.smsCodes.put(mobile, code);
        // The code is only printed to the stub's console and kept for lastSmsCode; no text message
        // is sent to the phone, as a real SMS-code service would do.
        System.out.println("[stub] SMS code for " + mobile + ": " + code);
        return null;
    }

    private static String password(Req r) {
        String psw = r.need("password");
        if (psw.length() < 6) throw new StubServer.ApiError(400, "密码至少6位");
        return psw;
    }

    private static Object update(Req r) {
        JsonObject u = r.user();
        for (String k : List.of("userNickName", "headImg", "userSex", "birthday", "cityCode", "cityCodeStr")) {
            if (has(r.p, k)) u.add(k, r.p.get(k));
        }
        String mobile = r.str("userMobile");
        if (!empty(mobile) && !mobile.equals(s(u, "userMobile"))) {
            if (find(r.s.users, "userMobile", mobile) != null) throw new StubServer.ApiError(603, "该手机号已被使用");
            u.addProperty("userMobile", mobile);
        }
        if (!empty(r.str("password"))) u.addProperty("password", password(r));
        return null;
    }

    /** Refused while the user is in a team. */
    private static Object logoff(Req r) {
        JsonObject u = r.user(), result = new JsonObject();
        r.code(s(u, "userMobile"));
        String userId = s(u, "userId");
        boolean inTeam = !all(r.s.members, "userId", userId).isEmpty();
        result.addProperty("result", !inTeam);
        if (inTeam) {
            result.addProperty("reason", "您还在团队中，请先退出或解散团队后再注销");
        } else {
            State.removeIf(r.s.users, x -> userId.equals(s(x, "userId")));
            r.s.tokens.values().removeIf(userId::equals);
        }
        return result;
    }

    private static JsonObject msgSwitch(State s, JsonObject u) {
        if (!has(u, "msgSwitch")) u.add("msgSwitch", s.seed.getAsJsonObject("msgSwitch").deepCopy());
        return u.getAsJsonObject("msgSwitch");
    }

    /** UserInfoEntity: the user with the membership of the team asked (else the current team). */
    static JsonObject userView(State s, JsonObject u, String teamId) {
        JsonObject v = u.deepCopy();
        for (String k : List.of("password", "msgSwitch", "pcLogin")) v.remove(k);
        String userId = s(u, "userId");
        v.addProperty("hasPwd", has(u, "password") ? 1 : 0);
        v.addProperty("teamNum", all(s.members, "userId", userId).size());
        v.addProperty("taskNum", MiscApi.openDispatches(s, userId).size());
        List<JsonObject> signed = all(s.cars, "ownerId", userId);
        signed.removeIf(c -> !has(c, "signId"));
        v.addProperty("carSignStatus", signed.isEmpty() ? 0 : 1);
        v.addProperty("carSignTeamNum", signed.size());
        if (empty(teamId)) teamId = s(u, "defaultTeamId");
        JsonObject team = find(s.teams, "teamId", teamId), m = team == null ? null : s.member(teamId, userId);
        if (m == null) return v;
        List<JsonObject> cars = all(s.cars, "teamId", teamId);
        int trips = 0;
        for (JsonObject c : cars) trips += all(s.trips, "carId", s(c, "carId")).size();
        v.addProperty("traceNum", trips);
        v.addProperty("teamId", teamId);
        v.addProperty("carNumber", cars.size());
        JsonObject current = TeamApi.teamView(s, team, u);
        v.add("currentTeam", current);
        boolean manager = userId.equals(s(team, "managerId"));
        v.addProperty("hasManageEnter", manager ? 1 : 0);
        Long paid = s.paidUntil(team);
        // the app keeps a stored value where a field is missing: the service always goes out, empty when not bought
        current.addProperty("serviceName", paid == null ? "" : s(team, "serviceName"));
        current.addProperty("serviceExpTime", paid == null ? 0 : paid);
        if (paid != null) {
            v.addProperty("serviceName", s(team, "serviceName"));
            v.addProperty("serviceExpTime", paid);
        }
        JsonObject x = new JsonObject();
        x.addProperty("userStatus", 1);
        x.addProperty("teamUserKeyId", teamId + ":" + userId);
        x.addProperty("dptId", s(m, "dptId"));
        x.addProperty("dptName", s.dptName(team, s(m, "dptId")));
        x.addProperty("userTeamName", s(m, "realName"));
        x.addProperty("jobNumber", s(m, "jobNumber"));
        x.addProperty("driver", State.i(m, "driver"));
        x.addProperty("userType", manager ? 1 : 2);
        for (JsonObject c : all(s.cars, "driverId", userId)) {
            x.addProperty("bandCarId", s(c, "carId"));
            x.addProperty("lisence", s(c, "lisence"));
        }
        v.add("teamXUser", x);
        return v;
    }
}
