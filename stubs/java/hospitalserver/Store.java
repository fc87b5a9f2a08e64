// Part of the hospital API server stand-in: the in-memory store and the route table that answer
// HospitalApiService's paths, both read from the seed data file hospitalserver/seed.json.
package hospitalserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.AbstractList;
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
 * milliseconds, yyyy-MM-dd or a yyyy-MM month; no filter when the request has neither), "a!" keeps
 * those whose field a differs from request field a, "/f:k" sorts them by the number in field k,
 * ascending when request field f is 1 and descending when it is 0, "$n=k:c.f" sets field n to field f
 * of collection c's record whose id is the record's field k (a saved record keeps it), "n<f" answers
 * field f as n ("last", the newest record). "+c:k" joins collection c's record whose id is the
 * record's field k; "a=" with no value keeps the records without field a; in "&l,n=c.k:j"
 * collection c's field k is matched to the record's field j, and an empty l gives only the count.
 * A key "a+b" names one record by request fields a and b together.
 * A "by" route takes its "*" route for a value that it does not name.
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
    /** The routes that the app calls before it holds a token: sign-in, registration and a forgotten password. */
    private static final List<String> SIGNED_OUT = Arrays.asList("register/login", "register/getRegisterKey/v2",
            "register/verification/v2", "register/doctorRegister", "doctorUser/passwordInfo");
    /** The members of the IM groups, one record for each group and user. */
    private static final String MEMBERS = "rongMembers";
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

    /**
     * Records of a collection, live; a test may read what a job saved or add a record. Each read
     * and change of the list takes the store's lock, which the server holds while it handles a
     * request.
     */
    public synchronized List<Map<String, Object>> records(String collection) {
        final List<Map<String, Object>> records = collection(collection);
        return new AbstractList<Map<String, Object>>() {
            @Override public Map<String, Object> get(int i) {
                synchronized (Store.this) { return records.get(i); }
            }

            @Override public int size() {
                synchronized (Store.this) { return records.size(); }
            }

            @Override public Map<String, Object> set(int i, Map<String, Object> record) {
                synchronized (Store.this) { return records.set(i, record); }
            }

            @Override public void add(int i, Map<String, Object> record) {
                synchronized (Store.this) { records.add(i, record); }
            }

            @Override public Map<String, Object> remove(int i) {
                synchronized (Store.this) { return records.remove(i); }
            }
        };
    }

    /** The last SMS code "sent" to a mobile; the stand-in prints it instead of sending it. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    byte[] file(String name) {
        return files.get(name);
    }

    /**
     * The plain HTML page of the data file's "pages" record with this id or, for "c/x", of record x
     * of collection c (its title or hospitalName, and its content or address); null when there is none.
     */
    byte[] page(String id) {
        Map<String, Object> page = find("pages", idField("pages"), id);
        String c = id.substring(0, Math.max(0, id.indexOf('/')));
        if (page == null && collections.containsKey(c)) page = find(c, idField(c), id.substring(c.length() + 1));
        if (page == null) return null;
        Object title = page.containsKey("title") ? page.get("title") : page.get("hospitalName");
        Object content = page.containsKey("content") ? page.get("content") : page.get("address");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + content + "</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    Reply handle(String method, String path, Map<String, String> params, Map<String, byte[]> uploads) {
        Object route = routes.containsKey(method + " " + path) ? routes.get(method + " " + path) : routes.get(path);
        if (route == null) return new Reply(FAILED, "接口不存在: " + path, null);
        if (!SIGNED_OUT.contains(path) && !tokens.containsKey(params.get("token"))) {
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
                String value = String.valueOf(params.get((String) m.get("by")));
                Object chosen = m.containsKey(value) ? m.get(value) : m.get("*");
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
        Map<String, String> outs = new LinkedHashMap<>();
        String key = null;
        String pick = null;
        for (int i = 2; i < words.length; i++) {
            String w = words[i];
            if (w.startsWith("&")) nests.add(w.substring(1));
            else if (w.startsWith("?")) marks.add(w.substring(1));
            else if (w.startsWith("$")) marks.add(w);
            else if (w.startsWith("/") || w.endsWith("!")) {
                times.add(w);
                alias.put(w.startsWith("/") ? w.substring(1, w.indexOf(':')) : w.substring(0, w.length() - 1), null);
            } else if (w.contains("<")) outs.put(w.substring(0, w.indexOf('<')), w.substring(w.indexOf('<') + 1));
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
        if (key != null && key.contains("+")) {
            StringBuilder id = new StringBuilder();
            for (String k : key.split("\\+")) id.append(id.length() == 0 ? "" : "-").append(need(fields, k));
            key = idField(coll);
            fields.put(key, id.toString());
        }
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
            case "last":
                return last(within(filter(coll, fields, fixed, joins), times, params), outs);
            case "streak":
                return String.valueOf(streak(signedDays(coll, need(fields, "userOrDoctorId")), dayStart(System.currentTimeMillis())));
            case "answer":
                answer(coll, fields);
                return null;
            case "pay":
                return pay(coll, fields);
            case "form":
                return form(coll, need(fields, "formKey"));
            case "invitation":
                return invitation(coll, need(fields, "doctorId"));
            case "visit":
                return visit(coll, need(fields, key(coll, key)));
            case "bind":
                bind(coll, need(fields, "doctorId"), need(fields, "inviteCode"));
                return null;
            case "link":
                if (find(coll, idField(coll), need(fields, key(coll, key))) == null) throw new Failure("记录不存在");
                Map<String, Object> link = new LinkedHashMap<>();
                link.put("url", baseUrl + PAGES + coll + "/" + fields.get(key(coll, key)));
                return link;
            case "accepted":
                // the advices sent to the hospital of the doctor who asks, answered as the list's type
                Map<String, Object> asker = find("doctors", idField("doctors"), need(fields, "doctorId"));
                if (asker == null) throw new Failure("医生不存在");
                fields.remove("doctorId");
                fields.put("acceptHospitalId", String.valueOf(asker.get("hospitalId")));
                List<Map<String, Object>> sent = new ArrayList<>();
                for (Map<String, Object> r : page(dress(within(filter(coll, fields, fixed, joins), times, params), nests, marks), params)) {
                    Map<String, Object> copy = new LinkedHashMap<>(r);
                    copy.put("adviceType", params.get("adviceType"));
                    sent.add(copy);
                }
                return sent;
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
                addItems(names(save(coll, key, fields, fixed, copies), marks), lists);
                return null;
            case "saved":
                return addItems(names(save(coll, key, fields, fixed, copies), marks), lists);
            case "move":
                move(coll, need(fields, key(coll, key)), fields.get("after"), fields.get("before"));
                return null;
            case "pressure":
                fields.put("valueState", String.valueOf(pressureState(fields)));
                save(coll, key, fields, fixed, copies);
                return null;
            case "delete":
                for (String id : need(fields, key(coll, key)).split(",")) remove(coll, idField(coll), id.trim());
                return null;
            case "upload":
                List<Map<String, Object>> uploaded = upload(uploads);
                for (Map<String, Object> file : uploaded) {
                    file.put("sessionId", params.get("sessionId"));
                    file.put("feature", params.get("feature"));
                }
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
            case "certs":
                return certs(coll, need(params, key(coll, key)));
            case "located":
                return located(get(coll, key, fields, fixed, joins));
            case "found":
                Map<String, Object> group = save(coll, key, fields, fixed, copies);
                join(String.valueOf(group.get(idField(coll))), need(fields, "imUserId"));
                return group;
            case "join":
                join(need(fields, "groupId"), need(fields, "imUserId"));
                return null;
            case "quit":
                quit(need(fields, "groupId"), need(fields, "imUserId"));
                return null;
            case "dismiss":
                Map<String, Object> dismissed = find(coll, idField(coll), need(fields, key(coll, key)));
                if (dismissed == null) throw new Failure("群组不存在");
                if (!String.valueOf(dismissed.get("imUserId")).equals(fields.get("imUserId"))) throw new Failure("只有群主可以解散该群");
                collection(coll).remove(dismissed);
                quit(fields.get(key(coll, key)), null);
                return null;
            case "order":
                order(coll, need(fields, "cartIds"), fields, fixed);
                return null;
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
                String by = join.contains(":") ? join.substring(join.indexOf(':') + 1) : null;
                join = by == null ? join : join.substring(0, join.indexOf(':'));
                Map<String, Object> other = find(join, idField(join), String.valueOf(r.get(by == null ? idField(join) : by)));
                if (other == null) continue;
                Map<String, Object> joined = new LinkedHashMap<>(other);
                joined.putAll(view);
                view = joined;
            }
            if (matches(view, wanted) && lacks(view, fixed)) out.add(view);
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

    /** Whether the record lacks each field that a fixed "a=" filter names with no value. */
    private static boolean lacks(Map<String, Object> r, Map<String, String> fixed) {
        for (Map.Entry<String, String> f : fixed.entrySet()) {
            if (f.getValue().isEmpty() && r.get(f.getKey()) != null && !String.valueOf(r.get(f.getKey())).isEmpty()) return false;
        }
        return true;
    }

    /**
     * Keeps the records made in the day ("%f"), period ("^f") or days ("~") that the request names
     * and those whose field differs from it ("f!"), and sorts them ("/f:k").
     */
    private List<Map<String, Object>> within(List<Map<String, Object>> all, List<String> times,
                                             Map<String, String> params) {
        List<Map<String, Object>> out = new ArrayList<>(all);
        for (String t : times) {
            if (t.endsWith("!")) {
                final String f = t.substring(0, t.length() - 1);
                if (params.containsKey(f)) out.removeIf(r -> params.get(f).equals(String.valueOf(r.get(f))));
                continue;
            }
            if (t.startsWith("/")) {
                final String[] f = t.substring(1).split(":");
                final int order = "1".equals(params.get(f[0])) ? 1 : "0".equals(params.get(f[0])) ? -1 : 0;
                out.sort((a, b) -> order * Double.compare(number(a.get(f[1])), number(b.get(f[1]))));
                continue;
            }
            if (t.startsWith("~")) {
                final String[] f = t.substring(1).split(":");
                if (!params.containsKey(f[1]) && !params.containsKey(f[2])) continue;
                final long first = dayStart(millis(need(params, f[1])));
                final long last = periodEnd(need(params, f[2]));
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
                String own = k.contains(":") ? k.substring(k.indexOf(':') + 1) : k;
                k = k.contains(":") ? k.substring(0, k.indexOf(':')) : k;
                Map<String, String> same = new HashMap<>();
                same.put(k, String.valueOf(r.get(own)));
                List<Map<String, Object>> list = filter(c, same, new HashMap<>(),
                        from.length > 1 ? Arrays.asList(from[1]) : new ArrayList<>());
                if (!names[0].isEmpty()) copy.put(names[0], list);
                if (names.length > 1) copy.put(names[1], String.valueOf(list.size()));
            }
            for (String mark : marks) {
                if (mark.startsWith("$")) {
                    name(copy, mark.substring(1));
                    continue;
                }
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
     * that day and the coins, or nothing when the day was signed already. A later day than today
     * fails.
     */
    private Map<String, Object> sign(String coll, Map<String, String> fields) {
        String at = fields.get("signDate");
        long day = dayStart(at != null && at.matches("\\d+") ? Long.parseLong(at) : System.currentTimeMillis());
        if (day > dayStart(System.currentTimeMillis())) throw new Failure("不能签到今天以后的日期");
        List<Long> signed = signedDays(coll, fields.get("userOrDoctorId"));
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
        signed.add(day);
        Map<String, Object> sign = new LinkedHashMap<>();
        sign.put("continuousDays", String.valueOf(streak(signed, day)));
        sign.put("currentDXcoin", coin);
        sign.put("tomorrowDXcoin", coin);
        return sign;
    }

    /** The start of each day that userOrDoctorId signed in collection coll. */
    private List<Long> signedDays(String coll, String who) {
        List<Long> signed = new ArrayList<>();
        for (Map<String, Object> r : collection(coll)) {
            if (String.valueOf(r.get("userOrDoctorId")).equals(who)) {
                signed.add(dayStart(Long.parseLong(String.valueOf(r.get("signDate")))));
            }
        }
        return signed;
    }

    /** The run of signed days up to day, or up to the day before when day is not signed yet. */
    private static int streak(List<Long> signed, long day) {
        long last = signed.contains(day) ? day : dayStart(day - DAY / 2);
        int run = 0;
        while (signed.contains(dayStart(last - run * DAY + DAY / 2))) run++;
        return run;
    }

    /** The newest record (by createTime) as the fields that the "n<f" words name, all without them. */
    private static Map<String, Object> last(List<Map<String, Object>> records, Map<String, String> outs) {
        Map<String, Object> newest = null;
        for (Map<String, Object> r : records) {
            if (newest == null || time(r) > time(newest)) newest = r;
        }
        if (newest == null || outs.isEmpty()) return newest;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> o : outs.entrySet()) out.put(o.getKey(), newest.get(o.getValue()));
        return out;
    }

    /** Stores the names of the "$" marks in a saved record. */
    private Map<String, Object> names(Map<String, Object> record, List<String> marks) {
        for (String mark : marks) {
            if (mark.startsWith("$")) name(record, mark.substring(1));
        }
        return record;
    }

    /** Sets field n of the record to field f of collection c's record whose id is its field k ("n=k:c.f"). */
    private void name(Map<String, Object> record, String flag) {
        String[] p = flag.split("[=:.]");
        Map<String, Object> other = find(p[2], idField(p[2]), String.valueOf(record.get(p[1])));
        if (other != null) record.put(p[0], other.get(p[3]));
    }

    /**
     * Files a reply (content, type) in the listAnswer of message parentId of collection coll, with
     * the name and portrait of the doctor who wrote it (userId).
     */
    @SuppressWarnings("unchecked")
    private void answer(String coll, Map<String, String> fields) {
        Map<String, Object> message = find(coll, idField(coll), need(fields, "parentId"));
        if (message == null) throw new Failure("留言不存在");
        Map<String, Object> writer = find("doctors", "doctorId", need(fields, "userId"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put(idField(coll), String.valueOf(nextId++));
        reply.put("parent_id", fields.get("parentId"));
        reply.put("msg_type", fields.get("type"));
        reply.put("content", need(fields, "content"));
        reply.put("trueName", writer == null ? null : writer.get("trueName"));
        reply.put("thumbnailIcon", writer == null ? null : writer.get("thumbnailIcon"));
        reply.put("createTime", System.currentTimeMillis());
        List<Object> replies = message.get("listAnswer") instanceof List ? (List<Object>) message.get("listAnswer") : new ArrayList<>();
        replies.add(reply);
        message.put("listAnswer", replies);
    }

    /**
     * Books the payment of advice order orderNumber in collection coll, for the order's cost and
     * unpaid (payState 0), and answers the bank's payment form fields for it (payInfo).
     */
    private Map<String, Object> pay(String coll, Map<String, String> fields) {
        Map<String, Object> order = find("advices", "orderNumber", need(fields, "orderNumber"));
        if (order == null) throw new Failure("订单不存在");
        fields.put("orderSum", String.valueOf(order.get("costValue")));
        fields.put("payState", "0");
        save(coll, null, fields, new HashMap<>(), new ArrayList<>());
        Map<String, Object> way = new LinkedHashMap<>();
        way.put("payInfo", "ORDERID=" + fields.get("orderNumber") + "&PAYMENT=" + fields.get("orderSum")
                + "&CURCODE=01&REMARK1=" + URLEncoder.encode(String.valueOf(fields.get("payProject")), StandardCharsets.UTF_8));
        return way;
    }

    /**
     * The layout of form formKey: collection coll's, or that of a saved form (collection "forms"),
     * whose questions (listDyncItem, JSON) make one group named after the form.
     */
    private Map<String, Object> form(String coll, String formKey) {
        Map<String, Object> layout = find(coll, idField(coll), formKey);
        if (layout != null) return layout;
        Map<String, Object> form = find("forms", "formKey", formKey);
        if (form == null) throw new Failure("表单不存在");
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("groupId", form.get("id"));
        group.put("groupName", form.get("name"));
        group.put("listWidget", new Gson().fromJson(String.valueOf(form.get("listDyncItem")), List.class));
        layout = new LinkedHashMap<>();
        layout.put("formKey", formKey);
        layout.put("layOutName", form.get("name"));
        layout.put("formId", form.get("id"));
        layout.put("listGroup", Arrays.asList(normalize(group)));
        return layout;
    }

    /**
     * What a new follow-up of family order orderId (collection coll) starts from: the id that it is
     * saved under, today, the family's phone and its members.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> visit(String coll, String orderId) {
        Map<String, Object> order = find(coll, idField(coll), orderId);
        if (order == null) throw new Failure("订单不存在");
        List<Map<String, Object>> members = new ArrayList<>();
        for (Object o : order.get("listFamily") instanceof List ? (List<Object>) order.get("listFamily") : new ArrayList<>()) {
            Map<String, Object> member = (Map<String, Object>) o;
            Map<String, Object> person = new LinkedHashMap<>();
            person.put("health_record_id", member.get("userId"));
            person.put("relation", member.get("relation"));
            person.put("name", member.get("familyname"));
            person.put("phone_num", order.get("mobile"));
            person.put("sex", member.get("sex"));
            person.put("age", member.get("age"));
            members.add(person);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("followupId", String.valueOf(nextId++));
        info.put("nowDate", String.valueOf(dayStart(System.currentTimeMillis())));
        info.put("userPhoneNum", order.get("mobile"));
        info.put("listFamilyInfo", members);
        return info;
    }

    /**
     * The invitation codes of doctorId in collection coll, with the counts of the doctors (queryType
     * 1) and of the users invited with the doctor's own code.
     */
    private Map<String, Object> invitation(String coll, String doctorId) {
        Map<String, Object> found = find(coll, "doctorId", doctorId);
        if (found == null) throw new Failure("暂无邀请码");
        Map<String, Object> out = new LinkedHashMap<>(found);
        int doctors = 0;
        int users = 0;
        for (Map<String, Object> r : collection("invites")) {
            if (!String.valueOf(r.get("selfInviteCode")).equals(found.get("selfInviteCode"))) continue;
            if ("1".equals(String.valueOf(r.get("queryType")))) doctors++;
            else users++;
        }
        out.put("myInviteDoctorCount", String.valueOf(doctors));
        out.put("myInviteUserCount", String.valueOf(users));
        return out;
    }

    /**
     * Binds doctorId, once, to an invitation code of collection coll (a doctor's own or his
     * hospital's) other than his own, and lists him among the code's invitees, to be audited.
     */
    private void bind(String coll, String doctorId, String code) {
        Map<String, Object> inviter = find(coll, "selfInviteCode", code);
        if (inviter == null) inviter = find(coll, "hospital_selfInviteCode", code);
        if (inviter == null) throw new Failure("邀请码不存在");
        if (code.equals(inviter.get("selfInviteCode")) && doctorId.equals(String.valueOf(inviter.get("doctorId")))) {
            throw new Failure("不能绑定自己的邀请码");
        }
        if (find("invites", "inviteeId", doctorId) != null) throw new Failure("已绑定过邀请码");
        Map<String, Object> doctor = find("doctors", "doctorId", doctorId);
        Map<String, String> invite = new HashMap<>();
        invite.put("selfInviteCode", code);
        invite.put("queryType", "1");
        invite.put("inviteeId", doctorId);
        invite.put("trueName", doctor == null ? "" : String.valueOf(doctor.get("trueName")));
        invite.put("mobile", doctor == null ? "" : String.valueOf(doctor.get("mobile")));
        invite.put("creatTime", String.valueOf(System.currentTimeMillis()));
        invite.put("codeAuditStatus", "0");
        invite.put("codeRewardStatus", "0");
        save("invites", null, invite, new HashMap<>(), new ArrayList<>());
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

    /** The end of the day, or of the "yyyy-MM" month, that a date value names. */
    private static long periodEnd(String value) {
        if (!value.matches("\\d{4}-\\d{1,2}")) return dayStart(millis(value)) + DAY;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis(value));
        c.add(Calendar.MONTH, 1);
        return c.getTimeInMillis();
    }

    /** A record's field as a number, 0 when it holds none. */
    private static double number(Object value) {
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Epoch milliseconds, or the start of a "yyyy-MM-dd" day or "yyyy-MM" month. */
    private static long millis(String value) {
        try {
            return value.matches("\\d+") ? Long.parseLong(value)
                    : new SimpleDateFormat(value.matches("\\d{4}-\\d{1,2}") ? "yyyy-MM" : "yyyy-MM-dd").parse(value).getTime();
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

    /**
     * A hospital's certificates, one for each image type (the upload's feature: 1 door photos,
     * 2 licence, 3 head's ID card), each with the images uploaded under the hospital's id; the
     * licence has the effective date saved in collection coll.
     */
    private List<Map<String, Object>> certs(String coll, String hospitalId) {
        Map<String, Object> saved = find(coll, idField(coll), hospitalId);
        List<Map<String, Object>> certs = new ArrayList<>();
        for (String type : new String[] {"1", "2", "3"}) {
            Map<String, Object> cert = new LinkedHashMap<>();
            cert.put("imageType", type);
            if ("2".equals(type) && saved != null) cert.put("licenseEffectiveDate", saved.get("licenseEffectiveDate"));
            List<Map<String, Object>> images = new ArrayList<>();
            for (Map<String, Object> u : collection("uploads")) {
                if (hospitalId.equals(u.get("sessionId")) && type.equals(u.get("feature"))) images.add(u);
            }
            cert.put("imageList", images);
            certs.add(cert);
        }
        return certs;
    }

    /**
     * A copy of the record with the names of its area (area_id in the "areas" tree) from the top
     * level down as sheng, shi and xian, empty below the area's level; null without a record.
     */
    private Map<String, Object> located(Map<String, Object> record) {
        if (record == null) return null;
        Map<String, Object> copy = new LinkedHashMap<>(record);
        List<String> names = new ArrayList<>();
        areaPath(collection("areas"), String.valueOf(record.get("area_id")), names);
        String[] levels = {"sheng", "shi", "xian"};
        for (int i = 0; i < levels.length; i++) copy.put(levels[i], i < names.size() ? names.get(i) : "");
        return copy;
    }

    /** Fills path with the area names down to the area with this id; false when no area has it. */
    @SuppressWarnings("unchecked")
    private static boolean areaPath(List<?> areas, String id, List<String> path) {
        if (areas == null) return false;
        for (Object o : areas) {
            Map<String, Object> area = (Map<String, Object>) o;
            path.add(String.valueOf(area.get("areaName")));
            if (String.valueOf(area.get("areaId")).equals(id) || areaPath((List<?>) area.get("list"), id, path)) return true;
            path.remove(path.size() - 1);
        }
        return false;
    }

    /** Adds each IM user of the comma list to the members of the group, once per group. */
    private void join(String groupId, String imUserIds) {
        for (String im : imUserIds.split(",")) {
            boolean member = false;
            for (Map<String, Object> m : collection(MEMBERS)) {
                member |= groupId.equals(String.valueOf(m.get("groupId"))) && im.trim().equals(m.get("imUserId"));
            }
            if (member || im.trim().isEmpty()) continue;
            Map<String, String> fields = new HashMap<>();
            fields.put("groupId", groupId);
            fields.put("imUserId", im.trim());
            save(MEMBERS, null, fields, new HashMap<>(), new ArrayList<>());
        }
    }

    /** Takes the IM users of the comma list (all when null) out of the members of the group. */
    private void quit(String groupId, String imUserIds) {
        List<String> who = imUserIds == null ? null : Arrays.asList(imUserIds.replace(" ", "").split(","));
        collection(MEMBERS).removeIf(m -> groupId.equals(String.valueOf(m.get("groupId")))
                && (who == null || who.contains(String.valueOf(m.get("imUserId")))));
    }

    /**
     * Saves an order in collection coll of the doctor's cart lines ("tcmCarts") that cartIds names:
     * each medicine ("tcms") with its count (as medicineJsonData gives it, else the line's) and
     * their total as orderPrice, in the state that the route sets. The lines leave the cart.
     */
    private Map<String, Object> order(String coll, String cartIds, Map<String, String> fields, Map<String, String> fixed) {
        Map<String, String> counts = new HashMap<>();
        String sent = fields.get("medicineJsonData");
        if (sent != null && !sent.isEmpty()) {
            List<Map<String, Object>> items = new Gson().fromJson(sent, new TypeToken<List<Map<String, Object>>>() { }.getType());
            for (Map<String, Object> item : items) counts.put(String.valueOf(item.get("medicineId")), String.valueOf(item.get("medicinalCount")));
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        List<Map<String, Object>> medicines = new ArrayList<>();
        double price = 0;
        for (String cartId : cartIds.split(",")) {
            Map<String, Object> line = find("tcmCarts", idField("tcmCarts"), cartId.trim());
            if (line == null || !String.valueOf(line.get("doctorId")).equals(fields.get("doctorId"))) throw new Failure("购物车中没有该药品");
            Map<String, Object> tcm = find("tcms", idField("tcms"), String.valueOf(line.get("medicineId")));
            if (tcm == null) throw new Failure("药品不存在");
            String count = counts.getOrDefault(String.valueOf(line.get("medicineId")), String.valueOf(line.get("medicinalCount")));
            Map<String, Object> medicine = new LinkedHashMap<>();
            for (String k : new String[] {"medicineId", "medicineName", "salePrice", "saleAmountPrice"}) medicine.put(k, tcm.get(k));
            medicine.put("medicinalCount", (int) Double.parseDouble(count));
            price += Double.parseDouble(String.valueOf(tcm.get("saleAmountPrice"))) * (int) Double.parseDouble(count);
            medicines.add(medicine);
            lines.add(line);
        }
        Map<String, String> change = new LinkedHashMap<>(fields);
        change.remove("cartIds");
        change.remove("medicineJsonData");
        Map<String, Object> order = save(coll, null, change, fixed, new ArrayList<>());
        order.put("orderPrice", Math.round(price * 100) / 100.0);
        order.put("listMedicine", medicines);
        collection("tcmCarts").removeAll(lines);
        return order;
    }

    /** The certificate photos of a doctor: the uploads under the id of the doctor's "certificates" record. */
    private List<Map<String, Object>> certificateImages(String doctorId) {
        Map<String, Object> certificate = find("certificates", idField("certificates"), doctorId);
        List<Map<String, Object>> images = new ArrayList<>();
        for (Map<String, Object> u : collection("uploads")) {
            if (certificate != null && String.valueOf(certificate.get("certificateId")).equals(u.get("sessionId"))
                    && "certificate".equals(u.get("feature"))) images.add(0, u);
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
        info.put("imageList", certificateImages(String.valueOf(doctor.get("doctorId"))));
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
