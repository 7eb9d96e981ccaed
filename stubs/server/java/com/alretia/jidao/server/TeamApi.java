// Part of the backend stand-in (StubServer): teams, departments and employees.
package com.alretia.jidao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

import static com.alretia.jidao.server.State.all;
import static com.alretia.jidao.server.State.empty;
import static com.alretia.jidao.server.State.find;
import static com.alretia.jidao.server.State.has;
import static com.alretia.jidao.server.State.s;

class TeamApi {
    static void register(StubServer server) {
        server.on(r -> {
            JsonObject out = new JsonObject();
            out.add("teamList", teamList(r.s, r.user()));
            return out;
        }, "/jd_car_user/user/userTeamList");
        server.on(r -> teamView(r.s, r.team(), r.user()), "/jd_car_user/team/teamInfo");
        server.on(TeamApi::update, "/jd_car_user/team/updateTeamInfo");
        server.on(TeamApi::delete, "/jd_car_user/team/delTeam");
        server.on(r -> teamView(r.s, byCode(r), null), "/jd_car_user/team/teamCodeView");
        server.on(r -> {
            JsonObject team = byCode(r);
            join(r, team, r.str("dptId"));
            return null;
        }, "/jd_car_user/team/joinTeam");
        server.on(TeamApi::create, "/jd_car_user/team/createTeam");
        server.on(r -> {
            JsonObject team = r.managedTeam();
            if (r.s.member(s(team, "teamId"), r.need("userId")) == null) throw new StubServer.ApiError(404, "该成员不在团队中");
            team.addProperty("managerId", r.need("userId"));
            return null;
        }, "/jd_car_user/team/uptManger");
        server.on(TeamApi::invite, "/jd_car_user/team/inviteTeam");
        server.on(r -> r.s.seed.get("industries"), "/jd_car_user/team/queryDistrict");
        server.on(TeamApi::saveDpt, "/jd_car_user/team/addOrUptDpt");
        server.on(TeamApi::deleteDpt, "/jd_car_user/team/delDpt");
        server.on(TeamApi::dptList, "/jd_car_user/user/dptRangList");
        server.on(TeamApi::people, "/jd_car_user/user/userRangList");
    }

    static JsonArray teamList(State s, JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonObject m : all(s.members, "userId", s(u, "userId"))) list.add(teamView(s, find(s.teams, "teamId", s(m, "teamId")), u));
        return list;
    }

    /** Team, with the user's membership when a user is given. */
    static JsonObject teamView(State s, JsonObject team, JsonObject u) {
        JsonObject v = team.deepCopy();
        String teamId = s(team, "teamId");
        JsonObject manager = find(s.users, "userId", s(team, "managerId"));
        v.addProperty("managerName", s(manager, "userNickName"));
        v.addProperty("managerTel", s(manager, "userMobile"));
        v.addProperty("qrCode", s(team, "teamCode"));
        v.addProperty("carNumber", all(s.cars, "teamId", teamId).size());
        Long paid = s.paidUntil(team);
        if (paid != null) v.addProperty("serviceExpTime", paid);
        else v.remove("serviceName");
        JsonObject m = u == null ? null : s.member(teamId, s(u, "userId"));
        if (m != null) {
            v.addProperty("currentTeam", teamId.equals(s(u, "defaultTeamId")) ? 1 : 0);
            v.addProperty("dptId", s(m, "dptId"));
            v.addProperty("dptName", s.dptName(team, s(m, "dptId")));
            v.addProperty("userTeamName", s(m, "realName"));
            v.addProperty("hasManageEnter", s(u, "userId").equals(s(team, "managerId")) ? 1 : 0);
        }
        return v;
    }

    private static JsonObject byCode(Req r) {
        JsonObject team = find(r.s.teams, "teamCode", r.need("tdCode").toUpperCase());
        if (team == null) throw new StubServer.ApiError(606, "团队码不存在");
        return team;
    }

    /** Adds the caller (realName and password from the request) and makes the team current. */
    private static void join(Req r, JsonObject team, String dptId) {
        JsonObject u = r.user();
        String teamId = s(team, "teamId"), userId = s(u, "userId");
        if (r.s.member(teamId, userId) != null) throw new StubServer.ApiError(605, "您已在该团队中");
        if (!empty(r.str("password"))) {
            if (r.str("password").length() < 6) throw new StubServer.ApiError(400, "密码至少6位");
            u.addProperty("password", r.str("password"));
        }
        String name = empty(r.str("realName")) ? s(u, "userNickName") : r.str("realName");
        if (!empty(r.str("realName"))) u.addProperty("userNickName", name);
        r.s.members.add(member(teamId, userId, dpt(r.s, teamId, dptId), name));
        u.addProperty("defaultTeamId", teamId);
    }

    private static JsonObject member(String teamId, String userId, String dptId, String name) {
        JsonObject m = new JsonObject();
        m.addProperty("teamId", teamId);
        m.addProperty("userId", userId);
        m.addProperty("dptId", dptId);
        m.addProperty("realName", name);
        return m;
    }

    /** The department id if it is one of the team's, else the team (its root). */
    static String dpt(State s, String teamId, String dptId) {
        JsonObject d = find(s.dpts, "dptId", dptId);
        return d != null && teamId.equals(s(d, "teamId")) ? dptId : teamId;
    }

    private static Object create(Req r) {
        JsonObject body = has(r.p, "team") ? r.p.getAsJsonObject("team") : new JsonObject();
        if (empty(s(body, "teamName"))) throw new StubServer.ApiError(400, "请输入团队名称");
        r.user();
        JsonObject team = new JsonObject();
        team.addProperty("teamId", r.s.id("t"));
        String code;
        do {
            code = "TD" + (1000 + (int) (Math.random() * 9000));
        } while (find(r.s.teams, "teamCode", code) != null);
        team.addProperty("teamCode", code);
        team.addProperty("managerId", s(r.user(), "userId"));
        copy(body, team);
        team.addProperty("carLimit", 5);
        team.addProperty("serviceName", "车队管理标准版");
        team.addProperty("latitude", 29.5630);
        team.addProperty("longitude", 106.5516);
        r.s.teams.add(team);
        join(r, team, null);
        return teamView(r.s, team, r.user());
    }

    private static void copy(JsonObject from, JsonObject team) {
        for (String k : List.of("teamName", "teamHeader", "teamAreaId", "teamAreaName", "districId", "districName", "carsRange")) {
            if (has(from, k)) team.add(k, from.get(k));
        }
    }

    private static Object update(Req r) {
        JsonObject team = r.managedTeam();
        if (has(r.p, "teamName") && empty(r.str("teamName"))) throw new StubServer.ApiError(400, "请输入团队名称");
        copy(r.p, team);
        return teamView(r.s, team, r.user());
    }

    private static Object delete(Req r) {
        JsonObject team = r.managedTeam();
        r.code(s(r.user(), "userMobile"));
        String teamId = s(team, "teamId");
        for (JsonObject c : all(r.s.cars, "teamId", teamId)) CarApi.forget(r.s, s(c, "carId"));
        for (var a : List.of(r.s.teams, r.s.dpts, r.s.members, r.s.cars, r.s.tts)) State.removeIf(a, o -> teamId.equals(s(o, "teamId")));
        for (JsonObject u : all(r.s.users, "defaultTeamId", teamId)) {
            List<JsonObject> left = all(r.s.members, "userId", s(u, "userId"));
            if (left.isEmpty()) u.remove("defaultTeamId");
            else u.addProperty("defaultTeamId", s(left.get(0), "teamId"));
        }
        return null;
    }

    /** Adds the owner of the mobile (registered now if new) to the team. */
    private static Object invite(Req r) {
        JsonObject team = r.managedTeam();
        String mobile = r.need("mobile"), teamId = s(team, "teamId");
        if (!mobile.matches("1\\d{10}")) throw new StubServer.ApiError(400, "手机号格式不正确");
        JsonObject u = find(r.s.users, "userMobile", mobile);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("userId", r.s.id("u"));
            u.addProperty("userMobile", mobile);
            u.addProperty("userNickName", "用户" + mobile.substring(7));
            u.addProperty("defaultTeamId", teamId);
            r.s.users.add(u);
        }
        if (r.s.member(teamId, s(u, "userId")) != null) throw new StubServer.ApiError(605, "该用户已在团队中");
        r.s.members.add(member(teamId, s(u, "userId"), dpt(r.s, teamId, r.str("dptId")), s(u, "userNickName")));
        return null;
    }

    /** New (no dptId) or renamed/moved department; upDptId empty = the team root (new) or unchanged. */
    private static Object saveDpt(Req r) {
        JsonObject team = r.managedTeam();
        String teamId = s(team, "teamId"), name = r.need("dptName"), dptId = r.str("dptId"), up = r.str("upDptId");
        if (!empty(up) && !up.equals(teamId) && !up.equals(dpt(r.s, teamId, up))) throw new StubServer.ApiError(404, "上级部门不存在");
        JsonObject d;
        if (empty(dptId)) {
            d = new JsonObject();
            d.addProperty("dptId", r.s.id("d"));
            d.addProperty("teamId", teamId);
            d.addProperty("upDptId", empty(up) ? teamId : up);
            r.s.dpts.add(d);
        } else {
            d = find(r.s.dpts, "dptId", dptId);
            if (d == null || !teamId.equals(s(d, "teamId"))) throw new StubServer.ApiError(404, "部门不存在");
            if (!empty(up)) {
                if (r.s.subtree(teamId, dptId).contains(up)) throw new StubServer.ApiError(400, "不能移到本部门或其下级部门");
                d.addProperty("upDptId", up);
            }
        }
        d.addProperty("dptName", name);
        return null;
    }

    /** A department with sub-departments, members or cars needs force=1; those move up to its parent. */
    private static Object deleteDpt(Req r) {
        JsonObject d = find(r.s.dpts, "dptId", r.need("dptId"));
        if (d == null) throw new StubServer.ApiError(404, "部门不存在");
        String teamId = s(d, "teamId"), up = s(d, "upDptId");
        r.p.addProperty("teamId", teamId);
        r.managedTeam();
        Set<String> ids = r.s.subtree(teamId, s(d, "dptId"));
        boolean used = ids.size() > 1;
        for (var a : List.of(r.s.members, r.s.cars)) {
            for (JsonObject o : all(a, "teamId", teamId)) used |= ids.contains(s(o, "dptId"));
        }
        if (used && r.num("force", 0) != 1) throw new StubServer.ApiError(684, "该部门下还有子部门、员工或车辆，是否强制删除？");
        for (var a : List.of(r.s.members, r.s.cars)) {
            for (JsonObject o : all(a, "teamId", teamId)) if (ids.contains(s(o, "dptId"))) o.addProperty("dptId", up);
        }
        State.removeIf(r.s.dpts, o -> ids.contains(s(o, "dptId")));
        return null;
    }

    /** Sub-departments of dptId (the team root when empty), or all the team's matching keyword. */
    private static Object dptList(Req r) {
        JsonObject team = r.team();
        String teamId = s(team, "teamId"), dptId = empty(r.str("dptId")) ? teamId : r.str("dptId"), key = r.str("keyword");
        JsonArray list = new JsonArray();
        for (JsonObject d : all(r.s.dpts, "teamId", teamId)) {
            if (empty(key) ? dptId.equals(s(d, "upDptId")) : s(d, "dptName").contains(key.trim())) {
                JsonObject item = new JsonObject();
                item.addProperty("dptId", s(d, "dptId"));
                item.addProperty("dptName", s(d, "dptName"));
                Set<String> ids = r.s.subtree(teamId, s(d, "dptId"));
                item.addProperty("num", all(r.s.members, "teamId", teamId).stream().filter(m -> ids.contains(s(m, "dptId"))).count());
                list.add(item);
            }
        }
        JsonObject out = new JsonObject();
        out.add("dptList", list);
        return out;
    }

    /** Members directly in dptId (the team root when empty), or all the team's matching keyword (or whose userId it is). */
    private static Object people(Req r) {
        JsonObject team = r.team();
        String teamId = s(team, "teamId"), dptId = empty(r.str("dptId")) ? teamId : r.str("dptId"), key = r.str("keyword");
        JsonArray list = new JsonArray();
        for (JsonObject m : all(r.s.members, "teamId", teamId)) {
            JsonObject u = find(r.s.users, "userId", s(m, "userId"));
            boolean hit = empty(key) ? dptId.equals(s(m, "dptId"))
                    : (s(m, "realName") + " " + s(u, "userNickName") + " " + s(u, "userMobile")).contains(key.trim())
                    || key.trim().equals(s(m, "userId"));
            if (hit) list.add(UserApi.userView(r.s, u, teamId));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        return out;
    }
}
