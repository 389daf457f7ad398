// Stand-in for the hotel backend (Constant.REQUEST_BASE_URL, net/ApiService) and the Qiniu upload/file hosts.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class StubServer {
    static final int PAGE_SIZE = 15;
    static final String[] STATUS = {"待发单", "派单中", "待打扫", "打扫中", "待审核", "待返工", "已取消", "已完成"};

    public final State state;
    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();

    interface Api {
        Object call(Req q) throws Exception;
    }

    static class Route {
        String method;
        boolean auth;
        Api api;
    }

    static class Req {
        Map<String, String> p = new HashMap<>();
        String token, base;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int i(String k) {
            return (int) num(s(k));
        }
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(State.load(System.getProperty("stubserver.seed", "stubs/server/seed.json")), port);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("StubServer listening on http://127.0.0.1:" + s.port() + "/ (API under /api/, files under /files/,"
                + " Qiniu uploads at POST /); SMS codes are printed here");
    }

    StubServer(State state, int port) throws IOException {
        this.state = state;
        accounts();
        orders();
        rooms();
        home();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void on(String method, String path, boolean auth, Api api) {
        Route r = new Route();
        r.method = method;
        r.auth = auth;
        r.api = api;
        routes.put("/api/" + path, r);
    }

    static Map<String, Object> ok(String message, Object data) {
        return res(1, message, data);
    }

    static Map<String, Object> res(int code, String message, Object data) {
        return m("code", code, "message", message, "data", data);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static double num(String s) {
        return s == null || s.trim().isEmpty() ? 0 : Double.parseDouble(s.trim());
    }

    static List<String> split(String s) {
        List<String> l = new ArrayList<>();
        for (String x : (s == null ? "" : s).split(",")) {
            if (!x.trim().isEmpty()) l.add(x.trim());
        }
        return l;
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        return from >= l.size() ? new ArrayList<T>() : l.subList(from, Math.min(from + size, l.size()));
    }

    static Map<String, Object> paged(List<?> all, int page, int size) {
        return m("total", all.size(), "current_page", page, "per_page", size, "data", page(all, page, size));
    }

    static String url(Req q, String name) {
        return name == null || name.startsWith("http") ? name : q.base + "/files/" + name;
    }

    // ---------------------------------------------------------------- accounts

    private void accounts() {
        State.Account a = state.account;
        on("POST", "hotel/login/login", false, q -> {
            if (!a.mobile.equals(q.s("mobile")) || !a.password.equals(q.s("password"))) {
                return res(0, "账号或密码错误", null);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            state.tokens.add(token);
            a.reg_id = q.p.get("reg_id");
            return ok("登录成功", m("token", token, "hotel_id", a.hotel_id, "hotel_name", a.hotel_name, "mobile", a.mobile,
                    "username", a.mobile, "nickname", a.nickname, "job", a.job, "avatar", url(q, a.avatar)));
        });
        on("POST", "hotel/login/logout", true, q -> {
            state.tokens.remove(q.token);
            return ok("退出成功", null);
        });
        on("POST", "hotel/login/refreshToken", true, q -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            state.tokens.remove(q.token);
            state.tokens.add(token);
            return ok("刷新成功", m("token", token));
        });
        on("POST", "sms", false, q -> {
            if (!a.mobile.equals(q.s("mobile"))) {
                return res(0, "该手机号未注册", null);
            }
            String code = String.format("%06d", random.nextInt(1000000));
            state.sms_codes.put(a.mobile, code);
            System.out.println("[SMS] to " + a.mobile + " (" + q.s("event") + ", " + q.s("platform") + "): code " + code);
            return ok("验证码已发送", null);
        });
        on("POST", "hotel/login/Forget_password", false, q -> {
            String code = state.sms_codes.get(q.s("mobile"));
            return code != null && code.equals(q.s("code")) ? ok("验证成功", null) : res(0, "验证码错误", null);
        });
        on("POST", "hotel/login/Reset_password", false, q -> {
            if (!a.mobile.equals(q.s("mobile"))) {
                return res(0, "该手机号未注册", null);
            }
            if (q.s("password").isEmpty() || !q.s("password").equals(q.s("new_password"))) {
                return res(0, "两次输入的密码不一致", null);
            }
            a.password = q.s("password");
            return ok("密码重置成功", null);
        });
        on("POST", "hotel/login/personal", true, q -> ok("获取成功", m("avatar", url(q, a.avatar), "nickname", a.nickname,
                "username", a.mobile, "name", a.hotel_name, "job", a.job, "total", workRecords(q).size())));
        on("POST", "version", false, q -> {
            State.Version v = state.version;
            if (!newer(v.version, q.s("number"))) {
                return res(0, "已是最新版本", null);
            }
            return ok("发现新版本", m("url", url(q, v.file), "new_version", v.version, "description", v.description));
        });
        on("POST", "upload/upload", true, q -> {
            String policy = b64(("{\"scope\":\"roomandant\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}")
                    .getBytes(StandardCharsets.UTF_8));
            // Qiniu signs the encoded put policy with HMAC-SHA1 under the account's secret key,
            // and its upload host checks that signature and the deadline; this stub hashes the
            // policy with plain SHA-1 and no key, uses a fixed access key, and the upload handler
            // never reads the token.
            String sign = b64(MessageDigest.getInstance("SHA-1").digest(policy.getBytes(StandardCharsets.UTF_8)));
            return ok("获取成功", m("token", "stubAccessKey:" + sign + ":" + policy, "domain", q.base + "/files/"));
        });
    }

    static boolean newer(String latest, String current) {
        String[] a = latest.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? (int) num(a[i].replaceAll("\\D", "")) : 0;
            int y = i < b.length ? (int) num(b[i].replaceAll("\\D", "")) : 0;
            if (x != y) return x > y;
        }
        return false;
    }

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }

    // ---------------------------------------------------------------- orders

    int price(State.Order o) {
        return state.type(state.room(o.room_id).type_id).price;
    }

    Map<String, Object> linen(State.Linen l) {
        return m("carpet", l.carpet, "towel", l.towel, "square_scarf", l.square_scarf, "bath_towel", l.bath_towel,
                "quilt", l.quilt, "pillowcase", l.pillowcase, "sheets", l.sheets);
    }

    Map<String, Object> orderJson(Req q, State.Order o) {
        State.Account a = state.account;
        State.Room r = state.room(o.room_id);
        List<Object> tags = new ArrayList<>();
        for (State.Reason x : state.reasons) {
            if (o.failure_tags.contains(x.id)) tags.add(m("id", x.id, "information", x.information, "money", x.money));
        }
        List<String> images = new ArrayList<>();
        for (String x : o.image_arr) images.add(url(q, x));
        List<String> failed = new ArrayList<>();
        for (String x : split(o.failure_images)) failed.add(url(q, x));
        Map<String, Object> j = m("id", o.id, "order_no", o.order_no, "status", o.status, "status_text", STATUS[o.status],
                "hotel_name", a.hotel_name, "hotel_address", a.hotel_address, "image", url(q, a.hotel_image),
                "room_id", r.id, "room_list", r.room_no, "room_name", state.type(r.type_id).name,
                "building", r.building, "floor", r.floor, "mobile", o.cleaner_phone, "username", o.cleaner,
                "created_at", o.created_at, "geted_at", o.geted_at, "commited_at", o.commited_at,
                "finished_at", o.finished_at, "canceled_at", o.canceled_at, "reviewed_at", o.reviewed_at,
                "actual_money", price(o), "urgent_money", o.urgent_money, "urgent_money_channel", o.deduction,
                "real_money", price(o) + o.urgent_money - o.deduction, "failure_tags", tags,
                "failure_images", o.failure_images == null ? null : String.join(",", failed),
                "failure_comment", o.failure_comment, "image_arr", images,
                "score", o.score, "comment", o.comment, "remind_count", o.reminders.size());
        j.putAll(linen(o));
        return j;
    }

    List<State.Order> workRecords(Req q) {
        List<State.Order> l = new ArrayList<>();
        for (State.Order o : state.orders) {
            if (o.status != 0) l.add(o);
        }
        Collections.reverse(l);
        return l;
    }

    Map<String, Object> dispatchInfo(double total, List<Object> result) {
        return m("total_money", total, "urgent_min", state.config.urgent_min, "urgent_man", state.config.urgent_man,
                "result", result);
    }

    private void orders() {
        on("GET", "hotel/order/query", true, q -> {
            int tab = q.i("status");
            List<Object> l = new ArrayList<>();
            for (int k = state.orders.size() - 1; k >= 0; k--) {
                State.Order o = state.orders.get(k);
                int s = o.status;
                if (tab == 0 || (tab == 1 && s == 1) || (tab == 2 && s == 2) || (tab == 3 && s >= 3 && s <= 5)
                        || (tab == 4 && s >= 6)) {
                    l.add(orderJson(q, o));
                }
            }
            return ok("获取成功", paged(l, Math.max(q.i("page"), 1), PAGE_SIZE));
        });
        on("POST", "hotel/order/room", true, q -> {
            List<String> floors = split(q.s("floor")), names = split(q.s("name")), buildings = split(q.s("building"));
            List<Object> l = new ArrayList<>();
            for (State.Room r : state.rooms) {
                State.Order o = state.dirtyOrder(r.id);
                State.RoomType t = state.type(r.type_id);
                if (o != null && (floors.isEmpty() || floors.contains(r.floor)) && (names.isEmpty() || names.contains(t.name))
                        && (buildings.isEmpty() || buildings.contains(r.building))) {
                    l.add(m("id", r.id, "order_id", o.id, "order_no", o.order_no, "room_list", r.room_no,
                            "actual_money", t.price, "name", t.name, "building", r.building, "floor", r.floor));
                }
            }
            int size = q.i("pageSize") > 0 ? q.i("pageSize") : PAGE_SIZE;
            return ok("获取成功", m("total", l.size(), "order_list", page(l, Math.max(q.i("page"), 1), size)));
        });
        on("POST", "hotel/order/screen", true, q -> {
            Set<String> names = new LinkedHashSet<>(), buildings = new LinkedHashSet<>(), floors = new LinkedHashSet<>();
            for (State.RoomType t : state.room_types) names.add(t.name);
            for (State.Room r : state.rooms) {
                buildings.add(r.building);
                floors.add(r.floor);
            }
            return ok("获取成功", m("name", names, "buinding", buildings, "floor", floors));
        });
        on("POST", "hotel/order/receipt", true, q -> {
            double total = 0;
            List<Object> result = new ArrayList<>();
            for (String id : split(q.s("order_id"))) {
                State.Room r = state.room((int) num(id));
                State.Order o = r == null ? null : state.dirtyOrder(r.id);
                if (o != null) {
                    total += price(o);
                    Map<String, Object> row = m("order_id", o.id, "order_no", o.order_no, "room_id", r.id,
                            "room_list", r.room_no, "name", state.type(r.type_id).name, "actual_money", price(o));
                    row.putAll(linen(o));
                    result.add(row);
                }
            }
            return ok("获取成功", dispatchInfo(total, result));
        });
        on("POST", "hotel/order/linen", true, q -> {
            State.Order o = state.order(q.i("order_id"));
            if (o == null) return res(0, "订单不存在", null);
            o.carpet = q.i("carpet");
            o.towel = q.i("towel");
            o.square_scarf = q.i("square_scarf");
            o.bath_towel = q.i("bath_towel");
            o.quilt = q.i("quilt");
            o.pillowcase = q.i("pillowcase");
            o.sheets = q.i("sheets");
            return ok("布草设置成功", null);
        });
        on("POST", "hotel/order/setup", true, q -> {
            State.Order o = state.order(q.i("order_id"));
            if (o == null) return res(0, "订单不存在", null);
            State.setLinen(o, state.type(state.room(o.room_id).type_id));
            return ok("已恢复默认布草", null);
        });
        on("POST", "hotel/order/oneinvoice", true, q -> {
            int n = 0;
            for (String id : split(q.s("order_id"))) {
                State.Order o = state.order((int) num(id));
                if (o != null && o.status == 0) {
                    o.status = 1;
                    o.finished_at = q.s("time");
                    o.urgent_money = num(q.s("price"));
                    o.created_at = State.now(0);
                    n++;
                } else if (o != null && o.status == 1) {
                    o.urgent_money += num(q.s("price"));
                    n++;
                }
            }
            return n == 0 ? res(0, "没有可派发的订单", null) : ok("发单成功", null);
        });
        on("POST", "hotel/order/recall", true, q -> {
            State.Order o = state.order(q.s("order_no"));
            if (o == null) return res(0, "订单不存在", null);
            if (o.status != 1) return res(0, "当前状态的订单不能撤回", null);
            o.status = 0;
            o.urgent_money = 0;
            return ok("撤回成功", orderJson(q, o));
        });
        on("POST", "hotel/remind/cleaner", true, q -> {
            State.Order o = state.order(q.s("order_no"));
            if (o == null) return res(0, "订单不存在", null);
            if (o.status != 2 && o.status != 3) return res(0, "当前状态的订单不能催单", null);
            o.reminders.add(State.now(0));
            return ok("已提醒保洁员", null);
        });
        on("POST", "hotel/order/pass", true, q -> {
            State.Order o = state.order(q.s("order_no"));
            if (o == null) return res(0, "订单不存在", null);
            if (o.status != 4) return res(0, "订单不在待审核状态", null);
            o.status = 7;
            o.reviewed_at = State.now(0);
            return ok("审核通过", orderJson(q, o));
        });
        on("POST", "hotel/order/deduction", true, q -> ok("获取成功", state.reasons));
        on("POST", "hotel/order/notPass", true, q -> {
            State.Order o = state.order(q.s("order_no"));
            if (o == null) return res(0, "订单不存在", null);
            if (o.status != 4) return res(0, "订单不在待审核状态", null);
            o.status = 5;
            o.reviewed_at = State.now(0);
            o.deduction = (int) num(q.s("money"));
            o.failure_images = q.s("image");
            o.failure_comment = q.s("comment");
            o.failure_tags = new ArrayList<>();
            for (String id : split(q.s("failur"))) o.failure_tags.add((int) num(id));
            return ok("提交成功", null);
        });
        on("POST", "hotel/order/score", true, q -> {
            State.Order o = state.order(q.i("order_id"));
            if (o == null) return res(0, "订单不存在", null);
            if (o.status != 7) return res(0, "订单未完成，不能评价", null);
            o.score = q.s("score");
            o.comment = q.s("comment");
            return ok("评价成功", null);
        });
        on("POST", "hotel/order/details", true, q -> {
            State.Order o = state.order(q.s("order_no"));
            return o == null ? res(0, "订单不存在", null) : ok("获取成功", orderJson(q, o));
        });
        on("POST", "hotel/order/work", true, q -> {
            String today = State.now(0).substring(0, 10);
            int n = 0;
            List<Object> result = new ArrayList<>();
            for (State.Order o : workRecords(q)) {
                State.Room r = state.room(o.room_id);
                int id = state.account.hotel_id;
                if ((o.created_at != null && o.created_at.startsWith(today))
                        || (o.reviewed_at != null && o.reviewed_at.startsWith(today))) n++;
                result.add(m("expediteder_id", id, "publish_id", id, "reviewer_id", o.reviewed_at == null ? 0 : id,
                        "rollbacked_at", o.status == 5 ? o.reviewed_at : null, "reviewed_at", o.reviewed_at,
                        "created_at", o.created_at, "order_no", o.order_no,
                        "total_amount", (int) Math.round(price(o) + o.urgent_money - o.deduction), "room_list", r.room_no,
                        "image_arr", orderJson(q, o).get("image_arr"), "status_text", STATUS[o.status], "cleaner", o.cleaner,
                        "cleaner_phone", o.cleaner_phone, "deduction_fee", o.deduction, "name", STATUS[o.status]));
            }
            return ok("获取成功", m("total", n, "result", result));
        });
    }

    // ---------------------------------------------------------------- rooms

    private void rooms() {
        on("POST", "hotel/index/room", true, q -> ok("获取成功", state.room_types));
        on("POST", "hotel/index/addroom", true, q -> {
            State.RoomType t = state.type(q.i("roomTypeId"));
            if (t == null) return res(0, "房型不存在", null);
            for (State.Room r : state.rooms) {
                if (r.building.equals(q.s("build")) && r.room_no.equals(q.s("roomNo"))) {
                    return res(0, "该楼栋已有此房间号", null);
                }
            }
            State.Room r = new State.Room();
            for (State.Room x : state.rooms) r.id = Math.max(r.id, x.id);
            r.id++;
            r.room_no = q.s("roomNo");
            r.building = q.s("build");
            r.floor = q.s("floor");
            r.type_id = t.id;
            state.rooms.add(r);
            return ok("添加成功", m("id", r.id, "room_list", r.room_no, "actual_money", t.price, "name", t.name));
        });
        on("POST", "hotel/index/roomlist", true, q -> {
            List<Object> l = new ArrayList<>();
            for (State.Room r : state.rooms) {
                State.RoomType t = state.type(r.type_id);
                l.add(m("id", r.id, "room_list", r.room_no, "actual_money", t.price, "name", t.name, "type_id", t.id,
                        "building", r.building, "floor", r.floor));
            }
            return ok("获取成功", paged(l, Math.max(q.i("page"), 1), PAGE_SIZE));
        });
        on("POST", "hotel/index/sendDetails", true, q -> {
            Map<Integer, List<State.Room>> groups = new LinkedHashMap<>();
            for (String id : split(q.s("roomTypeId"))) {
                State.Room r = state.room((int) num(id));
                if (r != null) groups.computeIfAbsent(r.type_id, k -> new ArrayList<>()).add(r);
            }
            double total = 0;
            List<Object> result = new ArrayList<>();
            for (Map.Entry<Integer, List<State.Room>> g : groups.entrySet()) {
                State.RoomType t = state.type(g.getKey());
                List<String> nos = new ArrayList<>();
                for (State.Room r : g.getValue()) nos.add(r.room_no);
                total += t.price * nos.size();
                Map<String, Object> row = m("id", t.id, "name", t.name, "room_list", String.join(",", nos),
                        "count", nos.size(), "actual_money", t.price * nos.size());
                row.putAll(linen(t));
                result.add(row);
            }
            return ok("获取成功", dispatchInfo(total, result));
        });
        on("POST", "hotel/index/send-order", true, q -> {
            int n = 0;
            String details = q.s("linenDetails").isEmpty() ? "[]" : q.s("linenDetails");
            for (JsonElement e : new JsonParser().parse(details).getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                State.Linen l = gson.fromJson(g, State.Linen.class);
                int typeId = g.get("roomTypeId").getAsInt();
                for (String no : split(g.get("room_lists").getAsString())) {
                    State.Room room = null;
                    for (State.Room r : state.rooms) {
                        boolean dirty = state.dirtyOrder(r.id) != null;
                        if (r.type_id == typeId && r.room_no.equals(no) && (room == null || dirty)) room = r;
                    }
                    if (room == null) continue;
                    State.Order o = state.dirtyOrder(room.id);
                    if (o == null) o = state.newOrder(room);
                    o.status = 1;
                    o.created_at = State.now(0);
                    o.finished_at = q.s("finished_at");
                    o.urgent_money = num(q.s("price"));
                    State.setLinen(o, l);
                    n++;
                }
            }
            return n == 0 ? res(0, "没有可派发的房间", null) : ok("发单成功", null);
        });
    }

    // ---------------------------------------------------------------- home and centre

    private void home() {
        on("GET", "hotel/banner/index", true, q -> {
            List<Object> banner = new ArrayList<>();
            for (String b : state.banners) banner.add(m("image", url(q, b)));
            int pending = 0, review = 0;
            for (State.Order o : state.orders) {
                if (o.status == 1) pending++;
                if (o.status == 4) review++;
            }
            return ok("获取成功", m("banner", banner, "work", m("pending_order", pending, "pending_review", review)));
        });
        on("POST", "information/index", true, q -> ok("获取成功", paged(state.news, Math.max(q.i("page"), 1), PAGE_SIZE)));
        on("GET", "hotel/messages", true, q -> ok("获取成功", state.messages));
        on("GET", "cleaner/config/problem", false, q -> ok("获取成功",
                m("config", m("name", "service_phone", "value", state.config.service_phone), "question", state.questions)));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            String host = x.getRequestHeaders().getFirst("Host");
            byte[] body = read(x.getRequestBody());
            synchronized (state) {
                if (path.startsWith("/files/") && x.getRequestMethod().equals("GET")) {
                    byte[] f = state.files.get(URLDecoder.decode(path.substring(7), "UTF-8"));
                    send(x, f == null ? 404 : 200, type(path), f == null ? "not found".getBytes(StandardCharsets.UTF_8) : f);
                } else if (path.equals("/") && x.getRequestMethod().equals("POST")) {
                    send(x, 200, "application/json", json(upload(x.getRequestHeaders().getFirst("Content-Type"), body)));
                } else {
                    Route r = routes.get(path);
                    if (r == null || !r.method.equals(x.getRequestMethod())) {
                        send(x, r == null ? 404 : 405, "application/json; charset=utf-8",
                                json(res(r == null ? 404 : 405, r == null ? "no such endpoint" : "method not allowed", null)));
                        return;
                    }
                    Req q = new Req();
                    q.base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
                    q.token = x.getRequestHeaders().getFirst("Authorization");
                    form(x.getRequestURI().getRawQuery(), q.p);
                    String ct = x.getRequestHeaders().getFirst("Content-Type");
                    if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                        form(new String(body, StandardCharsets.UTF_8), q.p);
                    }
                    Object out = r.auth && (q.token == null || !state.tokens.contains(q.token))
                            ? res(401006, "登录已失效，请重新登录", null) : r.api.call(q);
                    send(x, 200, "application/json; charset=utf-8", json(out));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "application/json; charset=utf-8", json(res(500, String.valueOf(e), null)));
        }
    }

    /** Qiniu form upload: parts file, key, token, crc32; stores the file under key. */
    private Map<String, Object> upload(String contentType, byte[] body) throws Exception {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            int n = part.indexOf("name=\"");
            if (h < 0 || n < 0 || n > h) continue;
            String name = part.substring(n + 6, part.indexOf('"', n + 6));
            String content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        // Qiniu rejects a form upload whose token is missing, expired or wrongly signed, and
        // compares a given crc32 against the file. This stub ignores both the token and crc32
        // parts and stores whatever arrives in the file part.
        byte[] file = parts.get("file");
        byte[] sha = MessageDigest.getInstance("SHA-1").digest(file);
        // For files up to 4 MB this etag is the same as Qiniu's hash: 0x16 followed by the SHA-1
        // of the whole file, base64url-encoded. Qiniu hashes larger files in 4 MB blocks under a
        // different prefix, but this stub always uses the single-block form.
        byte[] etag = new byte[21];
        etag[0] = 0x16;
        System.arraycopy(sha, 0, etag, 1, 20);
        String hash = b64(etag);
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        // A policy whose scope names only the bucket lets Qiniu add new keys but refuse an upload
        // that would replace a key already holding other content. This stub overwrites any earlier
        // file under the same key without an error.
        state.files.put(key, file);
        return m("key", key, "hash", hash);
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            into.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"),
                    e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    private static String type(String path) {
        return path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg") ? "image/jpeg"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    private byte[] json(Object o) {
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        x.getResponseBody().write(body);
        x.close();
    }
}
