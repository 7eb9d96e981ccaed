// Part of the backend stand-in (StubServer): the map, today's alarms, trips and reports.
package com.alretia.jidao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.alretia.jidao.server.State.all;
import static com.alretia.jidao.server.State.d;
import static com.alretia.jidao.server.State.empty;
import static com.alretia.jidao.server.State.find;
import static com.alretia.jidao.server.State.has;
import static com.alretia.jidao.server.State.i;
import static com.alretia.jidao.server.State.l;
import static com.alretia.jidao.server.State.s;

class MonitorApi {
    static final int PAGE = 10;

    static void register(StubServer server) {
        server.on(MonitorApi::index, "/jd_car_car/monitor/index");
        server.on(MonitorApi::carDetail, "/jd_car_car/monitor/carDetail121");
        server.on(r -> {
            JsonObject team = r.team(), out = new JsonObject();
            String teamId = s(team, "teamId");
            List<JsonObject> cars = all(r.s.cars, "teamId", teamId);
            List<JsonObject> tops = new ArrayList<>();
            for (String id : r.list("dptIds").isEmpty() ? List.of(teamId) : r.list("dptIds")) tops.add(CarApi.node(r.s, team, id, cars));
            out.add("list", State.array(tops));
            return out;
        }, "/jd_car_car/monitor/carTree");
        server.on(r -> {
            JsonObject team = r.team();
            return alarmPage(r, alarms(r.s, r.s.carsIn(s(team, "teamId"), r.list("dptIds"))));
        }, "/jd_car_car/monitor/todayAlarm");
        server.on(r -> {
            JsonObject car = r.car();
            return alarmPage(r, alarms(r.s, List.of(car)));
        }, "/jd_car_car/monitor/alarmList");
        server.on(r -> {
            JsonObject a = find(r.s.alarms, "alarmId", r.need("alarmId"));
            if (a == null) throw new StubServer.ApiError(404, "报警不存在");
            r.p.addProperty("carId", s(a, "carId"));
            r.car();
            return warn(a);
        }, "/jd_car_car/monitor/alarmDetail");
        server.on(r -> {
            r.s.member(s(r.team(), "teamId"), s(r.user(), "userId")).addProperty("alarmReadAt", System.currentTimeMillis());
            return null;
        }, "/jd_car_car/monitor/alarmClear");
        server.on(r -> {
            JsonObject team = r.team(), out = new JsonObject();
            service(r.s, team, out);
            return out;
        }, "/jd_car_car/monitor/teamServiceCar");
        server.on(MonitorApi::report, "/jd_car_car/monitor/report");
        server.on(MonitorApi::chart, "/jd_car_car/monitor/reportChart");
        server.on(r -> {
            JsonObject job = empty(r.str("dispatchId")) ? null : find(r.s.dispatches, "dispatchId", r.str("dispatchId"));
            if (job != null) for (String k : List.of("carId", "startTime", "endTime")) r.p.add(k, job.get(k));
            JsonObject car = r.car(), out = new JsonObject();
            long from = r.time("startTime", 0), to = r.time("endTime", Long.MAX_VALUE);
            JsonArray points = new JsonArray();
            for (JsonObject t : trips(r.s, s(car, "carId"))) {
                if (l(t, "startTime") < to && l(t, "endTime") > from) track(car, t, points);
            }
            out.addProperty("carId", s(car, "carId"));
            out.addProperty("lisence", s(car, "lisence"));
            out.addProperty("startTime", from);
            out.addProperty("endTime", to == Long.MAX_VALUE ? System.currentTimeMillis() : to);
            out.add("gpsList", points);
            return out;
        }, "/jd_car_car/monitor/gpsList");
    }

    /** CarLocationEntity: the map's cars (with a device) and counters for the departments asked. */
    private static Object index(Req r) {
        JsonObject u = r.user(), out = new JsonObject();
        JsonObject team = find(r.s.teams, "teamId", empty(r.str("teamId")) ? s(u, "defaultTeamId") : r.str("teamId"));
        JsonArray map = new JsonArray();
        out.add("cars", map);
        if (team == null || r.s.member(s(team, "teamId"), s(u, "userId")) == null) {
            out.addProperty("status", 1);
            return out;
        }
        List<JsonObject> cars = r.s.carsIn(s(team, "teamId"), r.list("dptIds"));
        int driving = 0;
        for (JsonObject c : cars) {
            if (!has(c, "din") && !has(c, "phoneUserId")) continue;
            JsonObject p = new JsonObject();
            for (String k : List.of("carId", "lisence", "latitude", "longitude", "acc")) p.add(k, c.get(k));
            map.add(p);
            if (i(c, "acc") == 1) driving++;
        }
        boolean manager = s(u, "userId").equals(s(team, "managerId"));
        out.addProperty("status", cars.isEmpty() ? (manager ? 2 : 4) : map.size() == 0 ? 3 : 0);
        out.addProperty("bindCarNums", String.valueOf(map.size()));
        out.addProperty("drivingCarNums", String.valueOf(driving));
        out.addProperty("unBindCarNums", cars.size() - map.size());
        long readAt = l(r.s.member(s(team, "teamId"), s(u, "userId")), "alarmReadAt");
        out.addProperty("alarmNums", alarms(r.s, cars).stream().filter(a -> l(a, "alarmTime") > readAt).count());
        service(r.s, team, out);
        return out;
    }

    /** addedCarNumber, carNumber (bought), expireDate, xufeiStatus: 1 expired, 2 more cars than bought, else 0. */
    private static void service(State s, JsonObject team, JsonObject out) {
        Long paid = s.paidUntil(team);
        int added = all(s.cars, "teamId", s(team, "teamId")).size(), bought = paid == null ? 0 : i(team, "carLimit");
        out.addProperty("addedCarNumber", added);
        out.addProperty("carNumber", bought);
        if (paid != null) out.addProperty("expireDate", paid);
        out.addProperty("xufeiStatus", paid != null && paid < System.currentTimeMillis() ? 1 : added > bought ? 2 : 0);
    }

    /** SingleCarLocationEntity. */
    private static Object carDetail(Req r) {
        if (empty(r.str("carId")) && !empty(r.str("din"))) r.p.addProperty("carId", s(find(r.s.cars, "din", r.str("din")), "carId"));
        JsonObject car = r.car(), v = CarApi.carView(r.s, car);
        JsonObject team = find(r.s.teams, "teamId", s(car, "teamId"));
        long now = System.currentTimeMillis(), week = now - 7 * State.DAY;
        double weekKm = 0, todayKm = 0;
        for (JsonObject t : trips(r.s, s(car, "carId"))) {
            if (l(t, "startTime") >= week) weekKm += d(t, "km");
            if (l(t, "startTime") >= r.s.today) todayKm += d(t, "km");
        }
        v.addProperty("totalMile", String.format("%.2f", weekKm));
        JsonObject today = new JsonObject();
        today.addProperty("todayDistance", String.format("%.1f", todayKm));
        v.add("todayReportDto", today);
        v.add("todayAlarmDto", new JsonObject());
        v.addProperty("time", l(car, "lastUpdateTime") == 0 ? now : l(car, "lastUpdateTime"));
        v.addProperty("lastUpdateTime", l(v, "time"));
        v.addProperty("carSpeed", i(car, "speed"));
        JsonObject driver = find(r.s.users, "userId", s(car, "driverId"));
        v.addProperty("driverName", s(driver, "userNickName"));
        Long paid = r.s.paidUntil(team);
        boolean ended = paid != null && paid < now;
        v.addProperty("serviceEnd", ended ? 1 : 0);
        if (paid != null) v.addProperty("serviceEndTime", paid);
        JsonArray buttons = new JsonArray();
        if (has(car, "din")) r.s.seed.getAsJsonObject("buttons").getAsJsonArray(String.valueOf(i(car, "deviceType"))).forEach(buttons::add);
        List<JsonObject> tasks = all(r.s.dispatches, "carId", s(car, "carId"));
        tasks.removeIf(p -> has(p, "ended"));
        if (!tasks.isEmpty()) {
            JsonObject user = find(r.s.users, "userId", s(tasks.get(0), "driverId")), b = new JsonObject();
            v.addProperty("dispatchId", s(tasks.get(0), "dispatchId"));
            v.addProperty("useName", s(user, "userNickName"));
            v.addProperty("dispatchDes", tasks.size() + "个行程任务");
            v.addProperty("dispatchTaskLeft", String.valueOf(tasks.size() - 1));
            b.addProperty("propId", 1001);
            b.addProperty("title", "出车任务");
            b.addProperty("text", s(tasks.get(0), "address"));
            b.addProperty("user", s(user, "userNickName"));
            b.addProperty("driver", s(user, "userNickName"));
            buttons.add(b);
        }
        if (ended) {
            JsonObject b = new JsonObject();
            b.addProperty("propId", 1111);
            b.addProperty("title", "服务到期");
            buttons.add(b);
        }
        v.add("buttons", buttons);
        return v;
    }

    /** Today's alarms of the cars, newest first. */
    static List<JsonObject> alarms(State s, List<JsonObject> cars) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cars) {
            for (JsonObject a : all(s.alarms, "carId", s(c, "carId"))) if (l(a, "alarmTime") >= s.today) out.add(a);
        }
        out.sort(Comparator.comparingLong((JsonObject a) -> l(a, "alarmTime")).reversed());
        return out;
    }

    /** {totalPage, page, highCount, middleCount, lowCount, alarms} for page ("page", from 1) of PAGE. */
    private static Object alarmPage(Req r, List<JsonObject> list) {
        JsonObject out = new JsonObject();
        int[] levels = new int[4];
        for (JsonObject a : list) levels[Math.min(3, Math.max(1, i(a, "level")))]++;
        int total = Math.max(1, (list.size() + PAGE - 1) / PAGE), page = Math.max(1, r.num("page", 1));
        out.addProperty("totalPage", total);
        out.addProperty("page", page);
        out.addProperty("highCount", String.valueOf(levels[1]));
        out.addProperty("middleCount", String.valueOf(levels[2]));
        out.addProperty("lowCount", String.valueOf(levels[3]));
        JsonArray alarms = new JsonArray();
        for (int k = (page - 1) * PAGE; k < Math.min(list.size(), page * PAGE); k++) alarms.add(warn(list.get(k)));
        out.add("alarms", alarms);
        return out;
    }

    /** WarnEntity with the last minutes of track leading to the alarm point. */
    private static JsonObject warn(JsonObject a) {
        JsonObject w = a.deepCopy();
        JsonArray gps = new JsonArray();
        for (int k = 4; k >= 0; k--) gps.add(point(d(a, "latitude") - 0.0015 * k, d(a, "longitude") - 0.001 * k, l(a, "alarmTime") - k * 30_000L));
        w.add("gpsList", gps);
        return w;
    }

    private static JsonObject point(double lat, double lng, long time) {
        JsonObject p = new JsonObject();
        p.addProperty("latitude", lat);
        p.addProperty("longitude", lng);
        p.addProperty("time", time);
        p.addProperty("head", 45);
        return p;
    }

    /** Ten points of a trip, ending at the car's position. */
    private static void track(JsonObject car, JsonObject trip, JsonArray out) {
        long start = l(trip, "startTime"), step = (l(trip, "endTime") - start) / 9;
        double span = d(trip, "km") / 200;
        for (int k = 0; k < 10; k++) {
            double f = (9 - k) / 9.0;
            out.add(point(d(car, "latitude") - span * f, d(car, "longitude") - span * f * (1 + 0.3 * Math.sin(k)), start + k * step));
        }
    }

    /** The car's trips, newest first. */
    static List<JsonObject> trips(State s, String carId) {
        List<JsonObject> out = all(s.trips, "carId", carId);
        out.sort(Comparator.comparingLong((JsonObject t) -> l(t, "startTime")).reversed());
        return out;
    }

    /** [from, to) of type 1 day, 2 month, 3 year (searchDate yyyy-MM-dd / yyyy-MM / yyyy), 4 all, 5 startTime..endTime. */
    private static long[] period(Req r, int type, String date) {
        LocalDate today = LocalDate.now();
        LocalDate from;
        switch (type) {
            case 1:
                from = empty(date) ? today : LocalDate.parse(date);
                return new long[]{State.dayStart(from), State.dayStart(from.plusDays(1))};
            case 2:
                from = (empty(date) ? YearMonth.from(today) : YearMonth.parse(date)).atDay(1);
                return new long[]{State.dayStart(from), State.dayStart(from.plusMonths(1))};
            case 3:
                from = LocalDate.of(empty(date) ? today.getYear() : Integer.parseInt(date.substring(0, 4)), 1, 1);
                return new long[]{State.dayStart(from), State.dayStart(from.plusYears(1))};
            case 5:
                long to = r.time("endTime", System.currentTimeMillis());
                return new long[]{r.time("startTime", to - 7 * State.DAY), to};
            default:
                return new long[]{0, Long.MAX_VALUE};
        }
    }

    /** Report: sums of the car's trips in the period; traces grouped by day, 5 days a page (param.page). */
    private static Object report(Req r) {
        JsonObject car = r.car();
        int type = r.num("type", 1);
        long[] p = period(r, type, r.str("searchDate"));
        Map<LocalDate, List<JsonObject>> days = new LinkedHashMap<>();
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject t : trips(r.s, s(car, "carId"))) {
            if (l(t, "startTime") < p[0] || l(t, "startTime") >= p[1]) continue;
            in.add(t);
            days.computeIfAbsent(Instant.ofEpochMilli(l(t, "startTime")).atZone(ZoneId.systemDefault()).toLocalDate(), k -> new ArrayList<>()).add(t);
        }
        JsonObject out = sums(in);
        int page = r.p.has("param") && r.p.get("param").isJsonObject() ? Math.max(1, i(r.p.getAsJsonObject("param"), "page")) : 1;
        int size = type == 1 ? Integer.MAX_VALUE : 5;
        JsonArray traces = new JsonArray();
        List<LocalDate> keys = new ArrayList<>(days.keySet());
        JsonObject best = null;
        for (int k = 0; k < keys.size(); k++) {
            List<JsonObject> list = days.get(keys.get(k));
            JsonObject sum = sums(list);
            if (best == null || Double.parseDouble(s(sum, "totalDistance")) > Double.parseDouble(s(best, "totalDistance"))) best = sum;
            if (k < (long) (page - 1) * size || k >= (long) page * size) continue;
            JsonObject day = new JsonObject();
            JsonArray dtos = new JsonArray();
            day.addProperty("day", keys.get(k).toString());
            day.addProperty("week", week(keys.get(k).getDayOfWeek()));
            day.addProperty("totalDaySize", list.size());
            day.addProperty("totalDayDistance", s(sum, "totalDistance"));
            for (JsonObject t : list) {
                JsonObject dto = new JsonObject();
                dto.addProperty("carId", s(car, "carId"));
                dto.addProperty("lisence", s(car, "lisence"));
                dto.addProperty("startTime", l(t, "startTime"));
                dto.addProperty("endTime", l(t, "endTime"));
                dto.addProperty("distance", String.format("%.1f", d(t, "km")));
                dtos.add(dto);
            }
            day.add("traceDtos", dtos);
            traces.add(day);
        }
        JsonObject param = new JsonObject();
        param.addProperty("page", page + 1);
        out.add("param", param);
        out.add("traces", traces);
        if (type == 4 && best != null) out.add("totalDay", best);
        return out;
    }

    private static String week(DayOfWeek day) {
        return day.getDisplayName(TextStyle.SHORT, Locale.CHINA);
    }

    /** totalTraceNums, totalDistance (km), totalDuration (min), totalFee, averageSpeed (km/h), totalOil (L/100km). */
    private static JsonObject sums(List<JsonObject> trips) {
        double km = 0, fee = 0, oil = 0;
        long min = 0;
        for (JsonObject t : trips) {
            km += d(t, "km");
            fee += d(t, "fee");
            oil += d(t, "oil");
            min += l(t, "minutes");
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalTraceNums", trips.size());
        o.addProperty("totalDistance", String.format("%.1f", km));
        o.addProperty("totalDuration", String.valueOf(min));
        o.addProperty("totalFee", String.format("%.2f", fee));
        o.addProperty("averageSpeed", String.format("%.1f", min == 0 ? 0 : km * 60 / min));
        o.addProperty("totalOil", String.format("%.1f", km == 0 ? 0 : oil * 100 / km));
        return o;
    }

    /**
     * {list: [ReportChart]} newest first: 7 days / 6 months / 3 years ending at the current one, or
     * (a later page) before the day / at the month or year of searchDate; none before the first trip.
     */
    private static Object chart(Req r) {
        JsonObject car = r.car(), out = new JsonObject();
        int type = r.num("type", 1);
        String date = r.str("searchDate");
        JsonArray list = new JsonArray();
        List<JsonObject> trips = trips(r.s, s(car, "carId"));
        long first = trips.isEmpty() ? System.currentTimeMillis() : l(trips.get(trips.size() - 1), "startTime");
        if (type >= 1 && type <= 3) {
            LocalDate at = empty(date) ? LocalDate.now() : type == 1 ? LocalDate.parse(date).minusDays(1)
                    : type == 2 ? YearMonth.parse(date).atDay(1) : LocalDate.of(Integer.parseInt(date.substring(0, 4)), 1, 1);
            for (int k = 0; k < (type == 1 ? 7 : type == 2 ? 6 : 3); k++) {
                String key = type == 1 ? at.toString() : type == 2 ? YearMonth.from(at).toString() : String.valueOf(at.getYear());
                long[] p = period(r, type, key);
                if (p[1] <= first && !(empty(date) && k == 0)) break;
                double km = 0;
                for (JsonObject t : trips) if (l(t, "startTime") >= p[0] && l(t, "startTime") < p[1]) km += d(t, "km");
                JsonObject bar = new JsonObject();
                bar.addProperty("times", p[0]);
                bar.addProperty("distance", Math.round(km * 10) / 10.0);
                list.add(bar);
                at = type == 1 ? at.minusDays(1) : type == 2 ? at.minusMonths(1) : at.minusYears(1);
            }
        }
        out.add("list", list);
        return out;
    }
}
