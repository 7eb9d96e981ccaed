// Part of the backend stand-in (StubServer): its in-memory data, loaded from stubs/server/resources/seed.json.
package com.alretia.jidao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** The seed's collections (Gson objects named as the app's entities), changed by the requests. */
class State {
    static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;
    final JsonObject seed;
    final JsonArray users, teams, dpts, members, cars, devices, services, alarms, trips, tts, dispatches;
    final Map<String, String> tokens = new HashMap<>(), smsCodes = new HashMap<>();
    final long now = System.currentTimeMillis(), today = dayStart(LocalDate.now());
    private int seq;

    static State load() {
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("user.dir"), "stubs/server/resources/seed.json"))) {
            return new State(JsonParser.parseReader(in).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private State(JsonObject seed) {
        this.seed = seed;
        users = seed.getAsJsonArray("users");
        teams = seed.getAsJsonArray("teams");
        dpts = seed.getAsJsonArray("dpts");
        members = seed.getAsJsonArray("members");
        cars = seed.getAsJsonArray("cars");
        devices = seed.getAsJsonArray("devices");
        services = seed.getAsJsonArray("services");
        alarms = seed.getAsJsonArray("alarms");
        trips = seed.getAsJsonArray("trips");
        tts = seed.getAsJsonArray("tts");
        dispatches = seed.getAsJsonArray("dispatches");
        // relative times of the seed -> epoch ms
        for (JsonObject t : all(teams, null, null)) {
            if (has(t, "paidDays")) t.addProperty("paidUntil", now + l(t, "paidDays") * DAY);
        }
        for (JsonObject a : all(alarms, null, null)) {
            JsonObject car = find(cars, "carId", s(a, "carId"));
            long time = Math.max(today, now - l(a, "minutesAgo") * MIN);
            int n = i(a, "alarmId");
            a.addProperty("lisence", s(car, "lisence"));
            a.addProperty("latitude", d(car, "latitude") + 0.002 * (n % 5));
            a.addProperty("longitude", d(car, "longitude") + 0.002 * (n % 3));
            a.addProperty("alarmTime", time);
            a.addProperty("startTime", time - 2 * MIN);
            a.addProperty("endTime", time + MIN);
        }
        for (JsonObject t : all(trips, null, null)) {
            long start = dayStart(LocalDate.now().minusDays(l(t, "daysAgo"))) + LocalTime.parse(s(t, "start")).toSecondOfDay() * 1000L;
            t.addProperty("startTime", start);
            t.addProperty("endTime", start + l(t, "minutes") * MIN);
        }
        for (JsonObject p : all(dispatches, null, null)) {
            p.addProperty("startTime", now + l(p, "startHours") * HOUR);
            p.addProperty("endTime", now + l(p, "endHours") * HOUR);
        }
    }

    static long dayStart(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    String id(String prefix) {
        return prefix + "n" + (++seq);
    }

    // ---- Gson helpers
    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    static int i(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsInt() : 0;
    }

    static long l(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsLong() : 0;
    }

    static double d(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsDouble() : 0;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static JsonObject find(JsonArray a, String k, String v) {
        List<JsonObject> found = all(a, k, v);
        return v == null || found.isEmpty() ? null : found.get(0);
    }

    /** The objects whose k equals v (all of them when k is null). */
    static List<JsonObject> all(JsonArray a, String k, String v) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (k == null || v != null && v.equals(s(e.getAsJsonObject(), k))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static void removeIf(JsonArray a, Predicate<JsonObject> p) {
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); ) {
            if (p.test(it.next().getAsJsonObject())) it.remove();
        }
    }

    static JsonArray array(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    // ---- domain look-ups
    JsonObject member(String teamId, String userId) {
        for (JsonObject m : all(members, "teamId", teamId)) {
            if (userId.equals(s(m, "userId"))) return m;
        }
        return null;
    }

    /** The team's purchase: null = never bought, else the time it ends. */
    Long paidUntil(JsonObject team) {
        return has(team, "paidUntil") ? l(team, "paidUntil") : null;
    }

    String dptName(JsonObject team, String dptId) {
        JsonObject dpt = find(dpts, "dptId", dptId);
        return dpt != null ? s(dpt, "dptName") : s(team, "teamName");
    }

    /** The department and every department under it; the team id stands for the whole team. */
    Set<String> subtree(String teamId, String dptId) {
        Set<String> ids = new HashSet<>();
        ids.add(empty(dptId) ? teamId : dptId);
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject d : all(dpts, "teamId", teamId)) {
                if (ids.contains(s(d, "upDptId"))) grew |= ids.add(s(d, "dptId"));
            }
        }
        return ids;
    }

    /** The team's cars in the departments asked (with their sub-departments); none asked = all. */
    List<JsonObject> carsIn(String teamId, List<String> dptIds) {
        Set<String> ids = new HashSet<>();
        for (String d : dptIds.isEmpty() ? List.of(teamId) : dptIds) ids.addAll(subtree(teamId, d));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all(cars, "teamId", teamId)) {
            if (ids.contains(s(c, "dptId"))) out.add(c);
        }
        return out;
    }
}
