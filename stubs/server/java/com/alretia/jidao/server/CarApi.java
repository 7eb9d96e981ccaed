// Part of the backend stand-in (StubServer): cars, devices, service plans, phone-as-car, voice instructions.
package com.alretia.jidao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.alretia.jidao.server.State.all;
import static com.alretia.jidao.server.State.empty;
import static com.alretia.jidao.server.State.find;
import static com.alretia.jidao.server.State.has;
import static com.alretia.jidao.server.State.i;
import static com.alretia.jidao.server.State.s;

/**
 * Registers car, device, service-plan, phone-use, dictionary and voice-instruction endpoints on
 * StubServer, each as a handler that reads the Req and checks it against the shared State lists.
 * Most handlers either change those JsonObjects in place or return a view built from deep copies.
 * carView and node add looked-up names for responses. managedCar, checkAdd, service and device
 * hold the team, plan and binding checks that save and bind reuse. Failures leave through
 * StubServer.ApiError with codes such as 680 to 688, 400 or 404.
 */
class CarApi {
    /** Fields a request may not set on a car (the server's own). */
    private static final Set<String> OWN = Set.of("carId", "teamId", "dptId", "din", "sn", "deviceType", "serviceId", "acc", "status",
            "signId", "ownerId", "carManager", "driverId", "latitude", "longitude", "speed", "phoneUserId", "dptName", "carBodyStr",
            "carTypeName", "modelName", "carFamily", "energyStr", "qrCode");

    static void register(StubServer server) {
        server.on(r -> carList(r, 0), "/jd_car_car/car/carListApp");
        server.on(r -> carList(r, 1), "/jd_car_car/car/carRangListApp");
        server.on(r -> carList(r, 2), "/jd_car_car/car/carSignRangListApp");
        server.on(r -> carView(r.s, r.car()), "/jd_car_car/car/carDetail");
        server.on(CarApi::save, "/jd_car_car/car/addOrUpdateCar");
        server.on(r -> {
            JsonObject car = managedCar(r);
            if (has(car, "din")) throw new StubServer.ApiError(685, "请先解绑智能硬件再删除车辆");
            forget(r.s, s(car, "carId"));
            State.removeIf(r.s.cars, c -> c == car);
            return null;
        }, "/jd_car_car/car/delCar");
        server.on(CarApi::bind, "/jd_car_car/car/bindCar");
        server.on(r -> {
            JsonObject car = managedCar(r);
            for (String k : List.of("din", "sn", "deviceType")) car.remove(k);
            car.addProperty("acc", 3);
            return null;
        }, "/jd_car_car/car/unBindCar");
        server.on(r -> {
            managedCar(r).remove("serviceId");
            return null;
        }, "/jd_car_car/car/unService");
        server.on(r -> {
            checkAdd(r.s, r.team());
            return null;
        }, "/jd_car_car/car/checkAddCar");
        server.on(r -> {
            r.team();
            return null;
        }, "/jd_car_car/car/checkPrivateCar");
        server.on(r -> {
            Long paid = r.s.paidUntil(r.team());
            JsonObject out = new JsonObject();
            out.addProperty("bindFlag", paid != null && paid > r.s.now ? 1 : 0);
            return out;
        }, "/jd_car_car/car/checkBindDevice");
        server.on(r -> {
            Long paid = r.s.paidUntil(r.team());
            JsonArray list = new JsonArray();
            if (paid != null) for (JsonObject plan : all(r.s.services, null, null)) list.add(plan(plan, paid));
            return list;
        }, "/jd_sys_opt_server/teamservice/teamServiceList");
        server.on(r -> {
            JsonObject plan = find(r.s.services, "serviceId", r.need("serviceId"));
            if (plan == null) throw new StubServer.ApiError(404, "服务不存在");
            Long paid = r.s.paidUntil(r.team());
            return plan(plan, paid == null ? 0 : paid);
        }, "/jd_sys_opt_server/teamservice/queryByServiceId");
        server.on(r -> {
            JsonArray out = new JsonArray();
            String group = r.need("groupName");
            JsonElement items = r.s.seed.getAsJsonObject("dicts").get(group);
            if (items != null) for (JsonElement e : items.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("dicGroup", group);
                out.add(o);
            }
            return out;
        }, "/jd_sys_opt_server/opt/dic/queryOptionByName");
        server.on(CarApi::phoneStart, "/jd_car_trace/trace/startService");
        server.on(r -> {
            JsonObject car = r.car();
            if (!s(r.user(), "userId").equals(s(car, "phoneUserId"))) throw new StubServer.ApiError(400, "该车辆不在您的手机用车中");
            car.remove("phoneUserId");
            car.addProperty("acc", 0);
            position(r, car);
            return null;
        }, "/jd_car_trace/trace/endService");
        server.on(r -> {
            JsonObject car = find(r.s.cars, "phoneUserId", s(r.user(), "userId")), out = new JsonObject(), info = new JsonObject();
            info.addProperty("state", car == null ? 1 : 0);
            info.addProperty("carId", s(car, "carId"));
            out.add("info", info);
            return out;
        }, "/jd_car_user/workplateform/carEnter");
        server.on(r -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : all(r.s.tts, "teamId", s(r.team(), "teamId"))) list.add(t);
            return list;
        }, "/jd_car_car/carCommand/lst");
        server.on(r -> {
            JsonObject t = new JsonObject();
            String content = r.str("content");
            if (empty(content)) throw new StubServer.ApiError(400, "请输入指令内容");
            t.addProperty("keyId", r.s.id("k"));
            t.addProperty("teamId", s(r.team(), "teamId"));
            t.addProperty("commandName", content.trim());
            r.s.tts.add(t);
            return null;
        }, "/jd_car_car/carCommand/add");
        server.on(r -> {
            String teamId = s(r.team(), "teamId"), keyId = r.need("keyId");
            if (all(r.s.tts, "keyId", keyId).stream().noneMatch(t -> teamId.equals(s(t, "teamId")))) throw new StubServer.ApiError(404, "指令不存在");
            State.removeIf(r.s.tts, t -> keyId.equals(s(t, "keyId")));
            return null;
        }, "/jd_car_car/carCommand/del");
        server.on(r -> {
            JsonObject car = onlineCar(r);
            car.addProperty("lastTts", r.need("content"));
            return null;
        }, "/jd_car_vedio/device/pushTextMessageByTTS");
        server.on(CarApi::live, "/jd_car_vedio/live/publishV2", "/jd_car_vedio/live/publishHistoryMediaV2");
    }

    /** CarInfoEntity: the car with its names looked up. */
    static JsonObject carView(State s, JsonObject car) {
        JsonObject v = car.deepCopy();
        JsonObject team = find(s.teams, "teamId", s(car, "teamId")), dicts = s.seed.getAsJsonObject("dicts");
        v.addProperty("dptName", s.dptName(team, s(car, "dptId")));
        v.addProperty("qrCode", s(car, "carId"));
        if (!has(car, "din")) v.addProperty("deviceType", 99);
        // a private car signed into the team names the user who applied with it
        if (has(car, "signId")) v.addProperty("applyName", s(find(s.users, "userId", s(car, "ownerId")), "userNickName"));
        for (Map.Entry<String, JsonElement> group : dicts.entrySet()) {
            for (JsonElement e : group.getValue().getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                if (group.getKey().equals("vcl_type") && i(d, "dicVal") == i(car, "carBody") && has(car, "carBody")) {
                    v.addProperty("carBodyStr", s(d, "dicName"));
                    v.addProperty("carTypeName", s(d, "dicName"));
                } else if (!group.getKey().startsWith("vcl_") && s(d, "dicId").equals(s(car, "modelId"))) {
                    v.addProperty("modelName", s(d, "dicName"));
                    v.addProperty("carFamily", s(d, "dicName"));
                }
            }
        }
        v.addProperty("energyStr", s(s.seed.getAsJsonObject("energy"), String.valueOf(i(car, "energy"))));
        return v;
    }

    /** mode 0 all cars, 1 company cars (not signed), 2 signed private cars; as the team's tree. */
    private static Object carList(Req r, int mode) {
        JsonObject team = r.team(), out = new JsonObject(), appCar = new JsonObject();
        List<JsonObject> cars = all(r.s.cars, "teamId", s(team, "teamId"));
        // Mode 1 removes cars that have a signId and mode 2 removes cars that lack one, so mode 2
        // keeps only signed private cars.
        if (mode > 0) cars.removeIf(c -> has(c, "signId") == (mode == 1));
        appCar.add("dpts", State.array(List.of(node(r.s, team, s(team, "teamId"), cars))));
        out.add("appCar", appCar);
        return out;
    }

    /** DptItem: the department with its own cars and its sub-departments. */
    static JsonObject node(State s, JsonObject team, String dptId, List<JsonObject> cars) {
        JsonObject item = new JsonObject();
        JsonArray own = new JsonArray(), subs = new JsonArray();
        item.addProperty("dptId", dptId);
        item.addProperty("dptName", s.dptName(team, dptId));
        for (JsonObject c : cars) if (dptId.equals(s(c, "dptId"))) own.add(carView(s, c));
        for (JsonObject d : all(s.dpts, "upDptId", dptId)) subs.add(node(s, team, s(d, "dptId"), cars));
        item.addProperty("num", own.size());
        item.add("cars", own);
        item.add("dpts", subs);
        return item;
    }

    /** 680 never bought, 681 expired, 682 as many cars as bought. */
    static void checkAdd(State s, JsonObject team) {
        Long paid = s.paidUntil(team);
        if (paid == null) throw new StubServer.ApiError(680, "团队未购买服务，请先购买后再添加车辆");
        if (paid < System.currentTimeMillis()) throw new StubServer.ApiError(681, "团队服务已到期，请续费后再添加车辆");
        int limit = i(team, "carLimit");
        if (all(s.cars, "teamId", s(team, "teamId")).size() >= limit) throw new StubServer.ApiError(682, "已达到购买车辆数上限（" + limit + "辆）");
    }

    private static JsonObject plan(JsonObject plan, long end) {
        JsonObject v = plan.deepCopy();
        v.addProperty("endTimestamp", end);
        return v;
    }

    /** A car without carId is added to the team (checkAddCar's rules), with its device and plan if given. */
    private static Object save(Req r) {
        JsonObject car;
        String plate = r.str("lisence");
        boolean add = empty(r.str("carId"));
        if (add) {
            JsonObject team = r.managedTeam();
            checkAdd(r.s, team);
            if (empty(plate)) throw new StubServer.ApiError(400, "请输入车牌号");
            car = new JsonObject();
            car.addProperty("carId", r.s.id("c"));
            car.addProperty("teamId", s(team, "teamId"));
            car.addProperty("acc", 3);
            car.addProperty("latitude", State.d(team, "latitude"));
            car.addProperty("longitude", State.d(team, "longitude"));
            if (!empty(r.str("serviceId"))) service(r.s, team, r.str("serviceId"));
            if (!empty(r.str("din"))) device(r.s, car, r.str("din"), r.str("sn"), r.num("deviceType", 0));
            if (!empty(r.str("serviceId"))) car.addProperty("serviceId", r.str("serviceId"));
        } else {
            car = managedCar(r);
        }
        String teamId = s(car, "teamId");
        if (plate != null) {
            for (JsonObject c : all(r.s.cars, "teamId", teamId)) {
                if (c != car && plate.trim().equalsIgnoreCase(s(c, "lisence"))) throw new StubServer.ApiError(687, "车牌号已存在");
            }
        }
        // Every other request field is copied onto the car under its own key, so new keys are
        // stored as sent, while OWN keeps the server-held fields from being overwritten.
        for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
            if (!OWN.contains(e.getKey())) car.add(e.getKey(), e.getValue());
        }
        if (!empty(r.str("dptId")) || !has(car, "dptId")) car.addProperty("dptId", TeamApi.dpt(r.s, teamId, r.str("dptId")));
        if (add) r.s.cars.add(car);
        return null;
    }

    /** Binds the plan (if given) and, unless deviceType is 99, the device din/sn. */
    private static Object bind(Req r) {
        JsonObject car = managedCar(r);
        notInPhoneUse(car);
        String serviceId = r.str("serviceId");
        // Without a deviceType the type is 99, so a request that gives neither a device type nor a
        // serviceId is refused.
        int type = r.num("deviceType", 99);
        if (type == 99 && empty(serviceId)) throw new StubServer.ApiError(400, "缺少参数 serviceId");
        if (!empty(serviceId)) service(r.s, find(r.s.teams, "teamId", s(car, "teamId")), serviceId);
        if (type != 99) device(r.s, car, r.need("din"), r.str("sn"), type);
        if (!empty(serviceId)) car.addProperty("serviceId", serviceId);
        return null;
    }

    private static void service(State s, JsonObject team, String serviceId) {
        if (find(s.services, "serviceId", serviceId) == null) throw new StubServer.ApiError(404, "服务不存在");
        Long paid = s.paidUntil(team);
        if (paid == null) throw new StubServer.ApiError(680, "团队未购买服务");
        if (paid < System.currentTimeMillis()) throw new StubServer.ApiError(681, "团队服务已到期");
    }

    private static void device(State s, JsonObject car, String din, String sn, int type) {
        JsonObject dev = find(s.devices, "din", din.trim());
        if (dev == null) throw new StubServer.ApiError(686, "设备号不存在");
        if (type > 0 && type != i(dev, "deviceType")) throw new StubServer.ApiError(686, "设备类型不符");
        if (!empty(sn) && !sn.trim().equals(s(dev, "sn"))) throw new StubServer.ApiError(686, "设备SN不匹配");
        JsonObject other = find(s.cars, "din", s(dev, "din"));
        if (other != null && other != car) throw new StubServer.ApiError(686, "该设备已绑定其他车辆");
        car.addProperty("din", s(dev, "din"));
        car.addProperty("sn", s(dev, "sn"));
        car.addProperty("deviceType", i(dev, "deviceType"));
        car.addProperty("acc", 0);
        car.addProperty("lastUpdateTime", System.currentTimeMillis());
    }

    private static JsonObject managedCar(Req r) {
        JsonObject car = r.car();
        r.p.addProperty("teamId", s(car, "teamId"));
        r.managedTeam();
        return car;
    }

    private static void notInPhoneUse(JsonObject car) {
        if (has(car, "phoneUserId")) throw new StubServer.ApiError(683, "该车辆正在手机用车中，请先结束用车");
    }

    /** A car neither on a plan nor fleet-managed, not in someone else's use; one at a time per user. */
    private static Object phoneStart(Req r) {
        JsonObject car = r.car();
        String userId = s(r.user(), "userId");
        if (has(car, "serviceId") || i(car, "carManager") == 1) throw new StubServer.ApiError(400, "该车辆不支持手机用车");
        JsonObject using = find(r.s.cars, "phoneUserId", userId);
        if (using != null && using != car) throw new StubServer.ApiError(683, "您正在使用车辆" + s(using, "lisence") + "，请先结束用车");
        if (has(car, "phoneUserId") && !userId.equals(s(car, "phoneUserId"))) notInPhoneUse(car);
        car.addProperty("phoneUserId", userId);
        car.addProperty("acc", 1);
        position(r, car);
        return null;
    }

    private static void position(Req r, JsonObject car) {
        // A zero in either coordinate keeps the stored position, and only lastUpdateTime moves.
        if (r.dbl("latitude") != 0 && r.dbl("longitude") != 0) {
            car.addProperty("latitude", r.dbl("latitude"));
            car.addProperty("longitude", r.dbl("longitude"));
        }
        car.addProperty("lastUpdateTime", System.currentTimeMillis());
    }

    /** The car of the device din (in the caller's teams); it must be online. */
    private static JsonObject onlineCar(Req r) {
        JsonObject car = find(r.s.cars, "din", r.need("din"));
        if (car == null || r.s.member(s(car, "teamId"), s(r.user(), "userId")) == null) throw new StubServer.ApiError(686, "设备不存在");
        // An acc of 2 or more counts as offline; device() sets 0, while adding a car and unbinding
        // its device set 3.
        if (i(car, "acc") >= 2) throw new StubServer.ApiError(688, "设备不在线");
        return car;
    }

    /** The stream of a video device's channel: {msg, data: {liveUrl, baseUrl}}. */
    private static Object live(Req r) {
        JsonObject car = onlineCar(r);
        if (i(car, "deviceType") != 2 && i(car, "deviceType") != 3) throw new StubServer.ApiError(686, "该设备不支持视频");
        JsonObject out = new JsonObject(), data = new JsonObject();
        data.addProperty("baseUrl", r.url("/live/"));
        data.addProperty("liveUrl", r.url("/live/" + s(car, "din") + "/" + r.num("channelId", 1) + ".flv"));
        out.addProperty("msg", "ok");
        out.add("data", data);
        return out;
    }

    /** Drops a car's alarms and trips. */
    static void forget(State s, String carId) {
        for (JsonArray a : List.of(s.alarms, s.trips)) State.removeIf(a, o -> carId.equals(s(o, "carId")));
    }
}
