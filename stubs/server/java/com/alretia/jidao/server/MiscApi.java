// Part of the backend stand-in (StubServer): start-up calls, work table, red dots, dispatches, logs.
package com.alretia.jidao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.alretia.jidao.server.State.all;
import static com.alretia.jidao.server.State.find;
import static com.alretia.jidao.server.State.has;
import static com.alretia.jidao.server.State.l;
import static com.alretia.jidao.server.State.s;

/**
 * Registers start-up, work-table, red-dot and dispatch endpoints on StubServer, and several of
 * them only return seed entries or null. A dispatch stays open until modDispatch with status 3
 * marks it ended. openDispatches feeds the driver board, the red dots and the history count.
 */
class MiscApi {
    static void register(StubServer server) {
        server.on(r -> null, "/jd_car_login/loginLog/addLoginLog", "/jd_car_user/app/use", "/jd_car_user/user/buriedPoint",
                "/jd_car_user/user/renewPush", "/jd_car_car/plateform/recordAdds", "/jd_car_msg/message/agreeAuthorize");
        server.on(r -> r.s.seed.get("agreement"), "/jd_car_msg/message/findAgreementAuthorize");
        server.on(r -> {
            JsonElement update = r.s.seed.get("appUpdate");
            if (update != null && update.isJsonObject()) return update;
            JsonObject none = new JsonObject();
            none.addProperty("updateStatus", 0);
            none.addProperty("versionName", r.str("versionName"));
            return none;
        }, "/jd_car_user/user/checkAppUpdate");
        server.on(r -> r.s.seed.get("ads"), "/jd_car_car/plateform/adList");
        server.on(r -> {
            r.user();
            JsonArray tables = r.s.seed.getAsJsonArray("workTables").deepCopy();
            for (JsonElement g : tables) links(r, g.getAsJsonObject().getAsJsonArray("items"));
            return tables;
        }, "/jd_car_user/workplateform/tables");
        server.on(r -> {
            Long paid = r.s.paidUntil(r.team());
            JsonObject out = new JsonObject();
            out.addProperty("alarmFlag", paid != null && paid < System.currentTimeMillis() + 30 * State.DAY ? 1 : 0);
            return out;
        }, "/jd_sys_opt_server/devices/chargeFeeAlarm");
        server.on(MiscApi::redDots, "/jd_car_msg/message/msgHomeIndex");
        server.on(r -> {
            String userId = s(r.user(), "userId");
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject p : openDispatches(r.s, userId)) list.add(outCar(r.s, p));
            out.addProperty("historyJobNum", all(r.s.dispatches, "driverId", userId).size() - list.size());
            out.add("list", list);
            return out;
        }, "/jd_car_dispatch/dispatch/driverKanban");
        server.on(r -> {
            JsonObject p = find(r.s.dispatches, "dispatchId", r.need("dispatchId"));
            if (p == null || !s(r.user(), "userId").equals(s(p, "driverId"))) throw new StubServer.ApiError(404, "任务不存在");
            if (r.num("status", 0) == 3) p.addProperty("ended", true);
            return null;
        }, "/jd_car_dispatch/dispatch/modDispatch");
        server.on(r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : all(r.s.dispatches, "driverId", s(r.user(), "userId"))) if (has(p, "ended")) list.add(outCar(r.s, p));
            return list;
        }, "/jd_car_dispatch/dispatch/historyDispatchLst");
    }

    /** Work items: /h5/ paths become addresses on this server. */
    private static void links(Req r, JsonArray items) {
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (has(item, "appPath")) item.addProperty("appPath", r.url(s(item, "appPath")));
            if (has(item, "subInfo")) links(r, item.getAsJsonObject("subInfo").getAsJsonArray("subItemList"));
        }
    }

    static List<JsonObject> openDispatches(State s, String userId) {
        List<JsonObject> list = all(s.dispatches, "driverId", userId);
        list.removeIf(p -> has(p, "ended"));
        return list;
    }

    /** DriverOutCar: type 1 to come, 2 running, 3 past its end (may be ended by force). */
    private static JsonObject outCar(State s, JsonObject p) {
        JsonObject o = p.deepCopy();
        long now = System.currentTimeMillis();
        o.addProperty("lisence", s(find(s.cars, "carId", s(p, "carId")), "lisence"));
        // Type 3 when endTime has passed, else 2 once startTime is reached, else 1; for example
        // start 10, end 20 and now 15 give 2.
        o.addProperty("type", l(p, "endTime") < now ? 3 : l(p, "startTime") <= now ? 2 : 1);
        return o;
    }

    /** HomeMessageRedTask.ResJO. */
    private static Object redDots(Req r) {
        JsonObject u = r.user(), team = r.team(), out = new JsonObject();
        List<JsonObject> open = openDispatches(r.s, s(u, "userId"));
        long readAt = l(r.s.member(s(team, "teamId"), s(u, "userId")), "alarmReadAt");
        long alarms = MonitorApi.alarms(r.s, all(r.s.cars, "teamId", s(team, "teamId"))).stream().filter(a -> l(a, "alarmTime") > readAt).count();
        for (String k : List.of("needCarHandNum", "needDispatchNum", "needApplyNum")) out.addProperty(k, "0");
        out.addProperty("needOutNum", String.valueOf(open.size()));
        if (!open.isEmpty()) out.add("dispatch", outCar(r.s, open.get(0)));
        out.addProperty("msgNoReadNum", State.i(u, "msgNotRead"));
        out.addProperty("mainNoReadNum", State.i(u, "msgNotRead"));
        out.addProperty("otherNum", alarms);
        out.addProperty("workNoReadNum", open.size());
        return out;
    }
}
