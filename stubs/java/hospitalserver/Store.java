// Part of the hospital API server stand-in: the in-memory store and the route table that answer
// HospitalApiService's paths, both read from the seed data file hospitalserver/seed.json.
package hospitalserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Each route of the data file ("METHOD path" or "path") is "op [collection] [idKey] [flags]";
 * "save" answers with the envelope only, "saved" with the saved record. A route that is an object
 * either picks a route by a request field ("by") or builds an object field by field. Flags: "a=b"
 * sets or filters field a to b, "!a" ignores request field a, "a>b" reads request field a as
 * record field b, "+c" adds the fields of collection c's record with the same id, "@f" answers with
 * field f of the record, "#f" gives a new record's id to field f too, "*l:id,a,b" keeps request
 * fields id, a and b as one item of the record's list l (by that id), "&l,n=c.k+j" gives each record
 * list l of collection c's records with the same field k (each with the fields of collection j's
 * record of the same id) and their count as n, "?f=c" sets f to "1" when collection c holds the
 * record's id and to "0" otherwise, "%f" keeps the records made on the day of request field f
 * (epoch milliseconds, today without it), "^f" keeps those of the period that request field f names
 * (1 the last 7 days, 2 the last 30, 3 the last 90, anything else all), "~f:a:b" keeps those whose
 * field f (epoch milliseconds) lies in the days from request field a to request field b (epoch
 * milliseconds or yyyy-MM-dd).
 */
public class Store {

    static final String FILES = "files/";
    static final String PAGES = "pages/";
    static final String OK = "200";
    static final String EXPIRED = "401";
    static final String FAILED = "500";
    private static final List<String> PAGE = Arrays.asList("page", "p", "pageNum", "pageIndex");
    private static final List<String> SIZE = Arrays.asList("pSize", "pageSize", "size");
    private static final List<String> SEARCH = Arrays.asList("info", "keyword", "searchWord");
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /** The pedometer's stride (km) and energy (kcal) per step. */
    private static final double KM_PER_STEP = 0.0007;
    private static final double KCAL_PER_STEP = 0.04;
    private static final List<String> IGNORED = Arrays.asList("token", "parameter", "Parameter", "password",
            "oldPassword", "verificationCode", "type_click");

    /** A reply: the envelope's code, message and data. */
    static class Reply {
        final String code;
        final String message;
        final Object data;

        Reply(String code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private final Map<String, String> ids = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> collections = new HashMap<>();
    private final Map<String, Object> routes;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1000;
    String baseUrl = "";

    @SuppressWarnings("unchecked")
    Store(InputStream seed) {
        Map<String, Object> data = new Gson().fromJson(new InputStreamReader(seed, StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
        routes = (Map<String, Object>) data.get("routes");
        for (Map.Entry<String, Object> e : ((Map<String, Object>) data.get("collections")).entrySet()) {
            Map<String, Object> c = (Map<String, Object>) e.getValue();
            ids.put(e.getKey(), (String) c.get("id"));
            List<Map<String, Object>> records = new ArrayList<>();
            for (Object r : (List<Object>) c.get("records")) records.add(normalize((Map<String, Object>) r));
            collections.put(e.getKey(), records);
        }
    }

    /** Records of a collection, live; a test may read what a job saved. */
    public List<Map<String, Object>> records(String collection) {
        return collection(collection);
    }

    /** The last SMS code "sent" to a mobile; the stand-in prints it instead of sending it. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    byte[] file(String name) {
        return files.get(name);
    }

    /** The plain HTML page of the data file's "pages" record with this id; null when there is none. */
    byte[] page(String id) {
        Map<String, Object> page = find("pages", idField("pages"), id);
        if (page == null) return null;
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page.get("title")
                + "</title></head><body><h1>" + page.get("title") + "</h1><p>" + page.get("content") + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    Reply handle(String method, String path, Map<String, String> params, Map<String, byte[]> uploads) {
        Object route = routes.containsKey(method + " " + path) ? routes.get(method + " " + path) : routes.get(path);
        if (route == null) return new Reply(FAILED, "接口不存在: " + path, null);
        String token = params.get("token");
        if (token != null && !path.startsWith("register/") && !tokens.containsKey(token)) {
            return new Reply(EXPIRED, "登录已过期，请重新登录", null);
        }
        try {
            return new Reply(OK, "成功", forReply(run(route, params, uploads)));
        } catch (Failure f) {
            return new Reply(FAILED, f.getMessage(), null);
        }
    }

    @SuppressWarnings("unchecked")
    private Object run(Object route, Map<String, String> params, Map<String, byte[]> uploads) {
        if (route instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) route;
            if (m.containsKey("by")) {
                Object chosen = m.get(String.valueOf(params.get((String) m.get("by"))));
                if (chosen == null) throw new Failure("参数错误");
                return run(chosen, params, uploads);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : m.entrySet()) out.put(e.getKey(), run(e.getValue(), params, uploads));
            return out;
        }
        String[] words = ((String) route).split(" ");
        String op = words[0];
        String coll = words.length > 1 ? words[1] : null;
        Map<String, String> fixed = new LinkedHashMap<>();
        Map<String, String> alias = new HashMap<>();
        List<String> joins = new ArrayList<>();
        List<String> copies = new ArrayList<>();
        List<String> items = new ArrayList<>();
        List<String> nests = new ArrayList<>();
        List<String> marks = new ArrayList<>();
        List<String> times = new ArrayList<>();
        String key = null;
        String pick = null;
        for (int i = 2; i < words.length; i++) {
            String w = words[i];
            if (w.startsWith("&")) nests.add(w.substring(1));
            else if (w.startsWith("?")) marks.add(w.substring(1));
            else if (w.startsWith("%") || w.startsWith("^")) {
                times.add(w);
                alias.put(w.substring(1), null);
            } else if (w.startsWith("~")) {
                times.add(w);
                for (String f : w.substring(w.indexOf(':') + 1).split(":")) alias.put(f, null);
            } else if (w.contains("=")) fixed.put(w.substring(0, w.indexOf('=')), w.substring(w.indexOf('=') + 1));
            else if (w.startsWith("!")) alias.put(w.substring(1), null);
            else if (w.startsWith("+")) joins.add(w.substring(1));
            else if (w.startsWith("@")) pick = w.substring(1);
            else if (w.startsWith("#")) copies.add(w.substring(1));
            else if (w.startsWith("*")) items.add(w.substring(1));
            else if (w.contains(">")) alias.put(w.substring(0, w.indexOf('>')), w.substring(w.indexOf('>') + 1));
            else key = w;
        }
        Map<String, String> fields = fields(params, alias);
        Map<String, List<Map<String, Object>>> lists = new HashMap<>();
        for (String item : items) lists.put(item.substring(0, item.indexOf(':')), item(fields, item));
        switch (op) {
            case "now":
                Map<String, Object> now = new LinkedHashMap<>();
                now.put("currentTime", System.currentTimeMillis());
                return now;
            case "fail":
                throw new Failure(coll);
            case "list":
                return page(dress(within(filter(coll, fields, fixed, joins), times, params), nests, marks), params);
            case "count":
                return within(filter(coll, fields, fixed, joins), times, params).size();
            case "days":
                return page(days(within(filter(coll, fields, fixed, joins), times, params), key), params);
            case "bands":
                return bands(within(filter(coll, fields, fixed, joins), times, params), words);
            case "steps":
                return steps(params);
            case "date":
                return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            case "get":
                Map<String, Object> found = get(coll, key, fields, fixed, joins);
                if (found != null) found = dress(Arrays.asList(found), nests, marks).get(0);
                return pick == null || found == null ? found : found.get(pick);
            case "save":
                addItems(save(coll, key, fields, fixed, copies), lists);
                return null;
            case "saved":
                return addItems(save(coll, key, fields, fixed, copies), lists);
            case "move":
                move(coll, need(fields, key(coll, key)), fields.get("after"), fields.get("before"));
                return null;
            case "pressure":
                fields.put("valueState", String.valueOf(pressureState(fields)));
                save(coll, key, fields, fixed, copies);
                return null;
            case "delete":
                for (String id : need(params, key(coll, key)).split(",")) remove(coll, idField(coll), id.trim());
                return null;
            case "upload":
                List<Map<String, Object>> uploaded = upload(uploads);
                for (Map<String, Object> file : uploaded) file.put("sessionId", params.get("sessionId"));
                return uploaded;
            case "avatar":
                List<Map<String, Object>> images = upload(uploads);
                if (images.isEmpty()) throw new Failure("请选择图片");
                Map<String, Object> portrait = new LinkedHashMap<>();
                portrait.put("thumbnailIcon", images.get(0).get("accessUrl"));
                Map<String, String> change = new HashMap<>();
                change.put("doctorId", need(params, "doctorId"));
                change.put("thumbnailIcon", (String) images.get(0).get("accessUrl"));
                save("doctors", null, change, fixed, copies);
                return portrait;
            case "login":
                return login(params);
            case "loginInfo":
                return loginInfo(params);
            case "sms":
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(need(params, "mobile"), code);
                System.out.println("SMS to " + params.get("mobile") + ": " + code);
                return null;
            case "password":
                return password(params);
            case "sign":
                return sign(coll, fields);
            case "balance":
                long balance = 0;
                for (Map<String, Object> r : filter(coll, fields, fixed, joins)) {
                    long value = Long.parseLong(String.valueOf(r.get("consumeValue")));
                    balance += "2".equals(String.valueOf(r.get("consumeType"))) ? -value : value;
                }
                return balance;
            case "chat":
                fields.put("originatorId", person(need(fields, "originator")));
                fields.put("targetPersonId", person(need(fields, "targetPerson")));
                save(coll, key, fields, fixed, copies);
                return null;
            case "talk":
                return talk(coll, need(params, "myImUserId"), need(params, "otherImUserId"), params);
            case "partners":
                return partners(coll, need(params, "originator"));
            default:
                throw new IllegalStateException("unknown op " + op);
        }
    }

    private Map<String, String> fields(Map<String, String> params, Map<String, String> alias) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            String k = e.getKey();
            if (IGNORED.contains(k) || k.endsWith("_click") || PAGE.contains(k) || SIZE.contains(k)) continue;
            if (alias.containsKey(k)) {
                if (alias.get(k) == null) continue;
                k = alias.get(k);
            }
            out.put(k, e.getValue());
        }
        return out;
    }

    private List<Map<String, Object>> filter(String coll, Map<String, String> fields, Map<String, String> fixed,
                                             List<String> joins) {
        Map<String, String> wanted = new LinkedHashMap<>(fields);
        wanted.putAll(fixed);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : collection(coll)) {
            Map<String, Object> view = r;
            for (String join : joins) {
                Map<String, Object> other = find(join, idField(join), String.valueOf(r.get(idField(join))));
                if (other == null) continue;
                view = new LinkedHashMap<>(other);
                view.putAll(r);
            }
            if (matches(view, wanted)) out.add(view);
        }
        return out;
    }

    private boolean matches(Map<String, Object> r, Map<String, String> wanted) {
        for (Map.Entry<String, String> w : wanted.entrySet()) {
            String want = w.getValue();
            if (want == null || want.isEmpty()) continue;
            if (SEARCH.contains(w.getKey()) && !r.containsKey(w.getKey())) {
                if (!r.values().toString().contains(want)) return false;
                continue;
            }
            if (!r.containsKey(w.getKey()) || r.get(w.getKey()) instanceof List) continue;
            String have = String.valueOf(r.get(w.getKey()));
            boolean exact = w.getKey().toLowerCase().endsWith("id") || want.matches("-?\\d+");
            if (exact ? !have.equals(want) : !have.contains(want)) return false;
        }
        return true;
    }

    /** Keeps the records made in the day ("%f") or period ("^f") that the request names. */
    private List<Map<String, Object>> within(List<Map<String, Object>> all, List<String> times,
                                             Map<String, String> params) {
        List<Map<String, Object>> out = new ArrayList<>(all);
        for (String t : times) {
            if (t.startsWith("~")) {
                final String[] f = t.substring(1).split(":");
                final long first = dayStart(millis(need(params, f[1])));
                final long last = dayStart(millis(need(params, f[2]))) + DAY;
                out.removeIf(r -> !String.valueOf(r.get(f[0])).matches("\\d+")
                        || Long.parseLong(String.valueOf(r.get(f[0]))) < first || Long.parseLong(String.valueOf(r.get(f[0]))) >= last);
                continue;
            }
            String value = params.get(t.substring(1));
            long from;
            long to = Long.MAX_VALUE;
            if (t.startsWith("%")) {
                from = dayStart(value != null && value.matches("\\d+") ? Long.parseLong(value) : System.currentTimeMillis());
                to = from + DAY;
            } else {
                int days = "1".equals(value) ? 7 : "2".equals(value) ? 30 : "3".equals(value) ? 90 : 0;
                from = days == 0 ? Long.MIN_VALUE : dayStart(System.currentTimeMillis()) - (days - 1) * DAY;
            }
            final long start = from, end = to;
            out.removeIf(r -> time(r) < start || time(r) >= end);
        }
        return out;
    }

    /** Copies the records with their "&" lists and "?" marks added. */
    private List<Map<String, Object>> dress(List<Map<String, Object>> records, List<String> nests, List<String> marks) {
        if (nests.isEmpty() && marks.isEmpty()) return records;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : records) {
            Map<String, Object> copy = new LinkedHashMap<>(r);
            for (String nest : nests) {
                String[] names = nest.substring(0, nest.indexOf('=')).split(",");
                String[] from = nest.substring(nest.indexOf('=') + 1).split("\\+");
                String c = from[0].substring(0, from[0].indexOf('.'));
                String k = from[0].substring(from[0].indexOf('.') + 1);
                Map<String, String> same = new HashMap<>();
                same.put(k, String.valueOf(r.get(k)));
                List<Map<String, Object>> list = filter(c, same, new HashMap<>(),
                        from.length > 1 ? Arrays.asList(from[1]) : new ArrayList<>());
                copy.put(names[0], list);
                if (names.length > 1) copy.put(names[1], String.valueOf(list.size()));
            }
            for (String mark : marks) {
                String c = mark.substring(mark.indexOf('=') + 1);
                boolean held = find(c, idField(c), String.valueOf(r.get(idField(c)))) != null;
                copy.put(mark.substring(0, mark.indexOf('=')), held ? "1" : "0");
            }
            out.add(copy);
        }
        return out;
    }

    /**
     * One group a day, newest first: dateTime (the day's start, epoch milliseconds) and the list
     * named by listName of that day's records, each with its recordTime ("HH:mm").
     */
    private List<Map<String, Object>> days(List<Map<String, Object>> records, String listName) {
        Map<Long, List<Map<String, Object>>> byDay = new LinkedHashMap<>();
        List<Long> order = new ArrayList<>();
        for (Map<String, Object> r : records) {
            long day = dayStart(time(r));
            if (!byDay.containsKey(day)) {
                byDay.put(day, new ArrayList<>());
                order.add(day);
            }
            Map<String, Object> item = new LinkedHashMap<>(r);
            item.put("recordTime", new SimpleDateFormat("HH:mm").format(new Date(time(r))));
            byDay.get(day).add(item);
        }
        order.sort((a, b) -> Long.compare(b, a));
        List<Map<String, Object>> groups = new ArrayList<>();
        for (long day : order) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("dateTime", String.valueOf(day));
            group.put(listName, byDay.get(day));
            groups.add(group);
        }
        return groups;
    }

    /** Counts the records by valueState into the bands that the "state:band" words name. */
    private Map<String, Object> bands(List<Map<String, Object>> records, String[] words) {
        Map<String, String> names = new HashMap<>();
        Map<String, Object> counts = new LinkedHashMap<>();
        for (String w : words) {
            if (!w.matches("-?\\d+:\\w+")) continue;
            names.put(w.substring(0, w.indexOf(':')), w.substring(w.indexOf(':') + 1));
            counts.put(w.substring(w.indexOf(':') + 1), "0");
        }
        for (Map<String, Object> r : records) {
            String band = names.get(String.valueOf(r.get("valueState")));
            if (band != null) counts.put(band, String.valueOf(Integer.parseInt((String) counts.get(band)) + 1));
        }
        return counts;
    }

    /**
     * The band of a blood pressure reading (mmHg), as the record screen describes them: -1 low,
     * 0 normal, 1 elevated, 2 stage 1, 3 stage 2 hypertension.
     */
    private static int pressureState(Map<String, String> fields) {
        double high = Double.parseDouble(need(fields, "highPressure"));
        double low = Double.parseDouble(need(fields, "lowPressure"));
        if (high >= 140 || low >= 90) return 3;
        if (high >= 130 || low >= 80) return 2;
        if (high >= 120) return 1;
        if (high < 90 && low < 60) return -1;
        return 0;
    }

    /**
     * The pedometer summary of the day, week (queryType 2) or month (3) around queryTime, worked
     * out from the stored step records of userOrDoctorId.
     */
    private Map<String, Object> steps(Map<String, String> params) {
        String who = need(params, "userOrDoctorId");
        String at = params.get("queryTime");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayStart(at != null && at.matches("\\d+") ? Long.parseLong(at) : System.currentTimeMillis()));
        long day = c.getTimeInMillis();
        Calendar first = (Calendar) c.clone();
        int length = 1;
        if ("2".equals(params.get("queryType"))) {
            first.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
            length = 7;
        } else if ("3".equals(params.get("queryType"))) {
            first.set(Calendar.DAY_OF_MONTH, 1);
            length = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        Map<Long, Integer> perDay = new HashMap<>();
        for (Map<String, Object> r : collection("steps")) {
            if (!who.equals(String.valueOf(r.get("userOrDoctorId")))) continue;
            Object date = r.containsKey("analyzeDate") ? r.get("analyzeDate") : r.get("createTime");
            long d = dayStart(Long.parseLong(String.valueOf(date)));
            perDay.merge(d, Integer.parseInt(String.valueOf(r.get("stepCount"))), Integer::sum);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int total = 0;
        int counted = 0;
        for (int i = 0; i < length; i++) {
            long d = first.getTimeInMillis();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("analyzeDate", d);
            item.put("analyzeWeek", WEEKDAYS[first.get(Calendar.DAY_OF_WEEK) - 1]);
            item.put("stepCount", perDay.getOrDefault(d, 0));
            list.add(item);
            total += perDay.getOrDefault(d, 0);
            if (d <= System.currentTimeMillis()) counted++;
            first.add(Calendar.DAY_OF_MONTH, 1);
        }
        double avg = (double) total / Math.max(1, counted);
        int today = perDay.getOrDefault(day, 0);
        Map<String, Object> target = find("stepSummaries", "userOrDoctorId", who);
        Calendar week = (Calendar) c.clone();
        week.setFirstDayOfWeek(Calendar.MONDAY);
        week.setMinimalDaysInFirstWeek(4);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("stepCount", today);
        out.put("analyzeDate", day);
        out.put("stepDistance", String.format("%.2f", today * KM_PER_STEP));
        out.put("stepKcal", String.format("%.1f", today * KCAL_PER_STEP));
        out.put("avgStep", String.valueOf(Math.round(avg)));
        out.put("avgStepDistance", String.format("%.2f", avg * KM_PER_STEP));
        out.put("avgStepKcal", String.format("%.1f", avg * KCAL_PER_STEP));
        out.put("currentMouth", String.valueOf(c.get(Calendar.MONTH) + 1));
        out.put("currentWeek", String.valueOf(week.get(Calendar.WEEK_OF_YEAR)));
        out.put("targetStep", target == null ? null : String.valueOf(target.get("targetStep")));
        out.put("listStepData", list);
        return out;
    }

    /**
     * Signs userOrDoctorId in for the day of signDate (today without it), once a day, with the
     * coins of its dxCoins record, which it books as income; answers the run of days signed up to
     * that day and the coins, or nothing when the day was signed already.
     */
    private Map<String, Object> sign(String coll, Map<String, String> fields) {
        String at = fields.get("signDate");
        long day = dayStart(at != null && at.matches("\\d+") ? Long.parseLong(at) : System.currentTimeMillis());
        List<Long> signed = new ArrayList<>();
        for (Map<String, Object> r : collection(coll)) {
            if (String.valueOf(r.get("userOrDoctorId")).equals(fields.get("userOrDoctorId"))) {
                signed.add(dayStart(Long.parseLong(String.valueOf(r.get("signDate")))));
            }
        }
        if (signed.contains(day)) return null;
        Map<String, Object> coins = find("dxCoins", "userOrDoctorId", fields.get("userOrDoctorId"));
        String coin = coins == null ? "0" : String.valueOf(coins.get("DXcoin"));
        fields.put("signDate", String.valueOf(day));
        fields.put("DXcoin", coin);
        save(coll, null, fields, new HashMap<>(), new ArrayList<>());
        Map<String, String> income = new HashMap<>();
        income.put("userOrDoctorId", fields.get("userOrDoctorId"));
        income.put("consumeType", "1");
        income.put("consumeValue", coin);
        income.put("remark", "每日签到");
        save("dxCoinDetails", null, income, new HashMap<>(), new ArrayList<>());
        int run = 1;
        while (signed.contains(dayStart(day - run * DAY + DAY / 2))) run++;
        Map<String, Object> sign = new LinkedHashMap<>();
        sign.put("continuousDays", String.valueOf(run));
        sign.put("currentDXcoin", coin);
        sign.put("tomorrowDXcoin", coin);
        return sign;
    }

    /** The doctor or patient id of an IM user; the IM id itself when no user has it. */
    private String person(String imUserId) {
        Map<String, Object> user = find("users", "imUserId", imUserId);
        Object id = user == null ? null : user.containsKey("doctorId") ? user.get("doctorId") : user.get("userId");
        return id == null ? imUserId : String.valueOf(id);
    }

    /** The chat messages of IM users one and two, newest first. */
    private List<Map<String, Object>> chats(String coll, String one, String two) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : collection(coll)) {
            String from = String.valueOf(r.get("originator"));
            String to = String.valueOf(r.get("targetPerson"));
            if (from.equals(one) && (two == null || to.equals(two)) || to.equals(one) && (two == null || from.equals(two))) {
                out.add(r);
            }
        }
        out.sort((a, b) -> Long.compare(time(b), time(a)));
        return out;
    }

    /** A page of the messages between me and other: the newest page first, each page oldest first. */
    private List<Map<String, Object>> talk(String coll, String me, String other, Map<String, String> params) {
        List<Map<String, Object>> page = page(chats(coll, me, other), params);
        Collections.reverse(page);
        return page;
    }

    /**
     * Everyone that IM user me chatted with, the latest chat first: the partner's user record with
     * the last message (type, content, createTime) and the count of the partner's unread messages.
     */
    private List<Map<String, Object>> partners(String coll, String me) {
        Map<String, Map<String, Object>> byPartner = new LinkedHashMap<>();
        for (Map<String, Object> r : chats(coll, me, null)) {
            boolean mine = me.equals(String.valueOf(r.get("originator")));
            String other = String.valueOf(mine ? r.get("targetPerson") : r.get("originator"));
            Map<String, Object> partner = byPartner.get(other);
            if (partner == null) {
                Map<String, Object> user = find("users", "imUserId", other);
                partner = user == null ? new LinkedHashMap<>() : new LinkedHashMap<>(user);
                partner.put("imUserId", other);
                partner.put("userId", person(other));
                partner.put("targetIcon", partner.get("thumbnailIcon"));
                partner.put("type", r.get("type"));
                partner.put("content", r.get("content"));
                partner.put("createTime", r.get("createTime"));
                partner.put("unReadNum", 0);
                byPartner.put(other, partner);
            }
            if (!mine && !"1".equals(String.valueOf(r.get("isRead")))) {
                partner.put("unReadNum", (Integer) partner.get("unReadNum") + 1);
            }
        }
        return new ArrayList<>(byPartner.values());
    }

    /** Epoch milliseconds, or the start of a "yyyy-MM-dd" day. */
    private static long millis(String value) {
        try {
            return value.matches("\\d+") ? Long.parseLong(value) : new SimpleDateFormat("yyyy-MM-dd").parse(value).getTime();
        } catch (java.text.ParseException e) {
            throw new Failure("日期格式错误: " + value);
        }
    }

    private static long dayStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** When a record was made (its createTime, epoch milliseconds); 0 when it has none. */
    private static long time(Map<String, Object> r) {
        String t = String.valueOf(r.get("createTime"));
        return t.matches("\\d+") ? Long.parseLong(t) : 0;
    }

    private List<Map<String, Object>> page(List<Map<String, Object>> all, Map<String, String> params) {
        int page = Math.max(1, number(params, PAGE, 1));
        int size = number(params, SIZE, 0);
        if (size <= 0) return all;
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** By id when the request names one, else the first match; null when there is none. */
    private Map<String, Object> get(String coll, String key, Map<String, String> fields, Map<String, String> fixed,
                                    List<String> joins) {
        String idKey = key(coll, key);
        if (fields.containsKey(idKey)) return find(coll, idField(coll), fields.get(idKey));
        List<Map<String, Object>> found = filter(coll, fields, fixed, joins);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Updates the record of each id the request names ("a,b" names two), or adds a new one. */
    private Map<String, Object> save(String coll, String key, Map<String, String> fields, Map<String, String> fixed,
                                     List<String> copies) {
        String idField = idField(coll);
        String ids = fields.get(key(coll, key));
        Map<String, Object> change = new LinkedHashMap<>(fields);
        change.remove(key(coll, key));
        change.putAll(fixed);
        Map<String, Object> saved = null;
        for (String id : (ids == null || ids.isEmpty() ? String.valueOf(nextId++) : ids).split(",")) {
            saved = find(coll, idField, id.trim());
            if (saved == null) {
                saved = new LinkedHashMap<>();
                saved.put(idField, id.trim());
                for (String copy : copies) saved.put(copy, id.trim());
                saved.put("createTime", System.currentTimeMillis());
                collection(coll).add(0, saved);
            }
            saved.putAll(change);
        }
        return saved;
    }

    /** Moves the record with this id to just after the record "after", or else just before "before". */
    private void move(String coll, String id, String after, String before) {
        List<Map<String, Object>> records = collection(coll);
        Map<String, Object> moved = find(coll, idField(coll), id);
        if (moved == null) throw new Failure("记录不存在");
        records.remove(moved);
        Map<String, Object> prev = after == null ? null : find(coll, idField(coll), after);
        Map<String, Object> next = before == null ? null : find(coll, idField(coll), before);
        records.add(prev != null ? records.indexOf(prev) + 1 : next != null ? records.indexOf(next) : records.size(), moved);
    }

    /** Takes the fields of a "*list:id,a,b" flag out of the request as one list item, if present. */
    private List<Map<String, Object>> item(Map<String, String> fields, String flag) {
        List<Map<String, Object>> item = new ArrayList<>();
        String[] names = flag.substring(flag.indexOf(':') + 1).split(",");
        Map<String, Object> values = new LinkedHashMap<>();
        values.put(names[0], fields.containsKey(names[0]) ? fields.remove(names[0]) : null);
        for (int i = 1; i < names.length; i++) {
            if (fields.containsKey(names[i])) values.put(names[i], fields.remove(names[i]));
        }
        if (values.size() == 1) return item;
        if (values.get(names[0]) == null) values.put(names[0], String.valueOf(nextId++));
        item.add(values);
        return item;
    }

    /** Puts each item into its list of the record, in place of the item with the same id (its first field). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> addItems(Map<String, Object> record, Map<String, List<Map<String, Object>>> lists) {
        for (Map.Entry<String, List<Map<String, Object>>> e : lists.entrySet()) {
            if (e.getValue().isEmpty()) continue;
            Map<String, Object> item = e.getValue().get(0);
            String idName = item.keySet().iterator().next();
            List<Object> list = record.get(e.getKey()) instanceof List ? (List<Object>) record.get(e.getKey()) : new ArrayList<>();
            list.removeIf(o -> o instanceof Map && String.valueOf(((Map<String, Object>) o).get(idName)).equals(item.get(idName)));
            list.add(item);
            record.put(e.getKey(), list);
        }
        return record;
    }

    private List<Map<String, Object>> upload(Map<String, byte[]> uploads) {
        List<Map<String, Object>> images = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : uploads.entrySet()) {
            String name = UUID.randomUUID() + "-" + f.getKey().replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(name, f.getValue());
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("uploadId", String.valueOf(nextId++));
            image.put("accessUrl", baseUrl + FILES + name);
            image.put("basedUrl", FILES + name);
            collection("uploads").add(0, image);
            images.add(image);
        }
        return images;
    }

    private Map<String, Object> login(Map<String, String> params) {
        Map<String, Object> doctor = find("doctors", "mobile", need(params, "mobile"));
        if (doctor == null || !String.valueOf(doctor.get("password")).equals(params.get("password"))) {
            throw new Failure("手机号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, String.valueOf(doctor.get("doctorId")));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("token", token);
        return result;
    }

    private Map<String, Object> loginInfo(Map<String, String> params) {
        String who = params.containsKey("doctorId") ? params.get("doctorId") : params.get("token");
        Map<String, Object> doctor = find("doctors", "doctorId", tokens.containsKey(who) ? tokens.get(who) : who);
        if (doctor == null) throw new Failure("登录已过期，请重新登录");
        Map<String, Object> info = new LinkedHashMap<>(doctor);
        info.remove("password");
        return info;
    }

    private Object password(Map<String, String> params) {
        Map<String, Object> doctor;
        if (params.containsKey("oldPassword")) {
            doctor = find("doctors", "doctorId", need(params, "doctorId"));
            if (doctor == null || !String.valueOf(doctor.get("password")).equals(params.get("oldPassword"))) {
                throw new Failure("原密码错误");
            }
        } else {
            String code = smsCodes.get(need(params, "mobile"));
            if (code == null || !code.equals(params.get("verificationCode"))) throw new Failure("验证码错误");
            doctor = find("doctors", "mobile", params.get("mobile"));
            if (doctor == null) throw new Failure("该手机号未注册");
            smsCodes.remove(params.get("mobile"));
        }
        doctor.put("password", need(params, "password"));
        return null;
    }

    private List<Map<String, Object>> collection(String name) {
        List<Map<String, Object>> c = collections.get(name);
        if (c == null) {
            c = new ArrayList<>();
            collections.put(name, c);
        }
        return c;
    }

    private String idField(String coll) {
        return ids.containsKey(coll) ? ids.get(coll) : "id";
    }

    private String key(String coll, String key) {
        return key != null ? key : idField(coll);
    }

    private Map<String, Object> find(String coll, String field, String value) {
        for (Map<String, Object> r : collection(coll)) {
            if (String.valueOf(r.get(field)).equals(value)) return r;
        }
        return null;
    }

    private void remove(String coll, String field, String value) {
        if (find(coll, field, value) == null) throw new Failure("记录不存在");
        collection(coll).remove(find(coll, field, value));
    }

    private static String need(Map<String, String> params, String key) {
        String v = params.get(key);
        if (v == null || v.isEmpty()) throw new Failure("缺少参数 " + key);
        return v;
    }

    private static int number(Map<String, String> params, List<String> keys, int fallback) {
        for (String k : keys) {
            if (params.containsKey(k) && params.get(k).matches("\\d+")) return Integer.parseInt(params.get(k));
        }
        return fallback;
    }

    /**
     * Copies a reply so that no account's password leaves the store, with "{server}" in the data
     * file's texts (the pages that this server serves) as this server's own URL.
     */
    @SuppressWarnings("unchecked")
    private Object forReply(Object data) {
        if (data instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) data).entrySet()) {
                if (!e.getKey().equals("password")) copy.put(e.getKey(), forReply(e.getValue()));
            }
            return copy;
        }
        if (data instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object o : (List<Object>) data) copy.add(forReply(o));
            return copy;
        }
        return data instanceof String ? ((String) data).replace("{server}", baseUrl) : data;
    }

    /** Whole numbers read from the data file as doubles are kept as longs, so ids print as "12". */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> normalize(Map<String, Object> r) {
        for (Map.Entry<String, Object> e : r.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) e.setValue(((Double) v).longValue());
            if (v instanceof Map) normalize((Map<String, Object>) v);
            if (v instanceof List) {
                for (Object o : (List<Object>) v) if (o instanceof Map) normalize((Map<String, Object>) o);
            }
        }
        return r;
    }

    private static class Failure extends RuntimeException {
        Failure(String message) {
            super(message);
        }
    }
}
