// Stand-in for the shop server behind http://www.shop.example (and MainActivity's two weather test URLs).
// The app reaches it as its HTTP proxy. Users, sessions, carts, orders, coupons and promotions live in
// memory; the catalog is read from stubs/shop/catalog.json (relative to the working directory).
package shop;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * Answers the app's shop API over plain HTTP on the loopback address. serve parses each request
 * and handle dispatches it to the JSON API, where api picks the longest matching ROUTES entry and
 * call builds the data, or to a generated image, a download or a 404. Users, sessions, carts,
 * orders, coupons and stock live only in this object's maps and lists, so they are lost when the
 * process ends. handle is synchronized, so requests are handled one at a time.
 */
public class ShopServer {
    static final String COOKIE = "fmsid";
    static final String SITE = "http://www.shop.example/";
    static final String[] ROUTES = {"version", "slides", "goods/list", "goods/detail", "goods/allcategory",
            "goods/category", "goods/search", "cities", "cities/item", "locations", "locations/detail", "school/select",
            "cart/add", "cart/list", "cart/del", "cart/update", "cart/clear", "cart/delFree", "recommand",
            "paytype", "order/add_order_by_cart", "order/pay", "order/list", "order/detail", "order/list_coupon",
            "account", "user", "user/edit", "user/resetPassword", "user/changePassword", "register/send",
            "register", "login", "logout", "help/list", "help/detail", "ext_prom/query", "ext_prom/use_reg",
            "ext_prom/lottery", "ext_prom/add_share_prom", "app/android/setToken"};
    static final String[] PROFILE = {"trueName", "userName", "sex", "birth", "major", "email", "tel", "school",
            "city", "interest", "location"};

    private static ShopServer running;

    private final ServerSocket server;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final long startSeconds = System.currentTimeMillis() / 1000;
    private final JsonObject catalog;
    private int versionCode;
    private int nextId = 1000;
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> stock = new HashMap<>();

    static class Session {
        String id, token;
        User user;
        JsonObject site;
        boolean noFree;
        Map<String, Integer> cart = new LinkedHashMap<>();
    }

    static class User {
        String uid, password, token;
        int point;
        Map<String, String> profile = new LinkedHashMap<>();
        List<Map<String, Object>> coupons = new ArrayList<>();
        List<Map<String, Object>> proms = new ArrayList<>();
    }

    static class Order {
        String id, no, time, code, payType, total, tel, acceptName, schoolId, location;
        User user;
        int lottery;
        List<Map<String, Object>> items;
    }

    static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    /** Starts the server on 127.0.0.1:port; while one runs, returns that one. */
    public static synchronized ShopServer start(int port) throws IOException {
        if (running == null) running = new ShopServer(port);
        return running;
    }

    private ShopServer(int port) throws IOException {
        catalog = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/shop/catalog.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        versionCode = catalog.getAsJsonObject("version").get("versionCode").getAsInt();
        for (JsonElement g : catalog.getAsJsonArray("goods")) {
            stock.put(str(g, "gid"), g.getAsJsonObject().get("store_nums").getAsInt());
        }
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Socket so = server.accept();
                    daemon(() -> serve(so));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
    }

    public void stop() throws IOException {
        synchronized (ShopServer.class) {
            server.close();
            for (Socket so : open) so.close();
            if (running == this) running = null;
        }
    }

    /** The last SMS code sent to tel by REGISTER_CODE (no SMS really leaves), or null. */
    public synchronized String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    /** The versionCode that VERSION reports; above the app's own one it offers the update. */
    public synchronized void setVersionCode(int code) {
        versionCode = code;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("http.proxyPort", 18089);
        start(port);
        System.out.println("shop stand-in on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "shop");
        t.setDaemon(true);
        t.start();
    }

    // HTTP/1.1 with keep-alive; the request line is taken as raw bytes, since the app sends
    // keywords and city names in it unescaped (UTF-8)
    private void serve(Socket so) {
        open.add(so);
        try (so; InputStream in = new BufferedInputStream(so.getInputStream()); OutputStream out = so.getOutputStream()) {
            for (String line; (line = line(in)) != null && !line.isEmpty(); ) {
                String[] req = line.split(" ");
                StringBuilder cookie = new StringBuilder();
                int length = 0;
                boolean close = false;
                for (String h; (h = line(in)) != null && !h.isEmpty(); ) {
                    String name = h.substring(0, Math.max(0, h.indexOf(':'))).trim(), value = h.substring(h.indexOf(':') + 1).trim();
                    if (name.equalsIgnoreCase("Cookie")) cookie.append(value).append(';');
                    if (name.equalsIgnoreCase("Content-Length")) length = Integer.parseInt(value);
                    if (name.equalsIgnoreCase("Connection")) close = value.equalsIgnoreCase("close");
                }
                byte[] body = in.readNBytes(length);
                if (req[0].equalsIgnoreCase("CONNECT")) {
                    // https is not served: nothing leaves this machine
                    out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                            .getBytes(StandardCharsets.ISO_8859_1));
                    return;
                }
                handle(req.length > 1 ? req[1] : "/", cookie.toString(), body, out);
                if (close) return;
            }
        } catch (IOException | RuntimeException e) {
            // the connection ends
        } finally {
            open.remove(so);
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private synchronized void handle(String target, String cookie, byte[] in, OutputStream out) throws IOException {
        Session s = session(cookie);
        String t = target.replaceFirst("^[a-zA-Z]+://[^/?]*", "");
        int q = t.indexOf('?');
        String path = q < 0 ? t : t.substring(0, q);
        Map<String, String> f = form(q < 0 ? null : t.substring(q + 1));
        f.putAll(form(new String(in, StandardCharsets.ISO_8859_1)));
        String downPath = str(catalog.get("version"), "downUrl").replaceFirst("^[a-zA-Z]+://[^/]*", "");
        String type = "application/json; charset=utf-8", status = "200 OK";
        byte[] body;
        if (path.startsWith("/adat/sk/")) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("cityid", path.replaceAll(".*/|\\.html$", ""));
            info.put("time", new SimpleDateFormat("HH:mm").format(new Date()));
            body = gson.toJson(Map.of("weatherinfo", info)).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/index-wap.php") && f.containsKey("p")) {
            body = gson.toJson(api(f.get("p"), f, s)).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals(downPath)) {
            type = "application/vnd.android.package-archive";
            // The download is one line of text naming the version, not an Android package; an APK
            // is a ZIP archive, so this file cannot be installed even though it is sent with the
            // package content type.
            body = ("FruitMarket " + versionCode + "\n").getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/index-wap.php/") || path.startsWith("/wap/img/")
                || path.matches("(?i).*\\.(png|jpe?g|gif)")) {
            type = "image/png";
            // Every picture is a generated solid-colour 32x32 PNG whose colour comes from the
            // path's hash, so no image shows the goods. It is sent as image/png even when the path
            // ends in .jpg or .gif.
            body = png(path.hashCode());
        } else {
            type = "text/plain; charset=utf-8";
            status = "404 Not Found";
            body = "not found".getBytes(StandardCharsets.UTF_8);
        }
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nCache-Control: no-store\r\nSet-Cookie: " + COOKIE + "=" + s.id + "; path=/\r\n\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    // the request's session; junk cookie pieces (path=/, deleted, CXX=..) are skipped
    private Session session(String cookie) {
        for (String piece : cookie.split(";")) {
            String[] kv = piece.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(COOKIE) && sessions.containsKey(kv[1])) return sessions.get(kv[1]);
        }
        Session s = new Session();
        s.id = String.format("%032x", new BigInteger(128, random));
        sessions.put(s.id, s);
        return s;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            m.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        return m;
    }

    private static String decode(String v) {
        // raw non-ASCII bytes arrive as ISO-8859-1 chars: take them back as UTF-8
        v = new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        try {
            return URLDecoder.decode(v, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    private Map<String, Object> api(String p, Map<String, String> f, Session s) {
        String rest = p.replaceFirst("^/?v1/", "");
        String route = null;
        for (String r : ROUTES) {
            if ((rest.equals(r) || rest.startsWith(r + "/")) && (route == null || r.length() > route.length())) route = r;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            if (route == null) throw new Fail("未知接口");
            List<String> args = new ArrayList<>();
            for (String a : rest.substring(route.length()).split("/")) if (!a.isEmpty()) args.add(a);
            Object data = call(route, args, f, s);
            reply.put("success", 1);
            reply.put("errMsg", "");
            if (data != null) reply.put("data", data);
        } catch (Fail e) {
            reply.put("success", 0);
            reply.put("errMsg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("success", 0);
            reply.put("errMsg", "请求有误：" + e.getMessage());
        }
        return reply;
    }

    private Object call(String route, List<String> args, Map<String, String> f, Session s) {
        String arg = args.isEmpty() ? "" : args.get(0);
        switch (route) {
            case "version": {
                JsonObject v = catalog.getAsJsonObject("version");
                return map("versionCode", String.valueOf(versionCode), "versionName", str(v, "versionName"),
                        "downUrl", str(v, "downUrl"));
            }
            case "slides": return catalog.get("slides");
            case "cities": return catalog.get("cities");
            case "cities/item": // CITYS_ITEM: the sites of the city named in the path
                for (JsonElement c : catalog.getAsJsonArray("cities")) {
                    if (str(c, "city").equals(arg)) return sites(str(c, "id"));
                }
                return new ArrayList<>();
            case "locations": return sites(arg);
            case "locations/detail": return site(arg);
            case "school/select": s.site = site(arg); return null;
            case "goods/list": {
                needSite(s, "请选择提货点");
                Map<String, Map<String, Object>> sections = new LinkedHashMap<>();
                for (JsonElement e : catalog.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    Map<String, Object> sec = sections.computeIfAbsent(str(g, "section"),
                            t -> map("type", t, "content", new ArrayList<>()));
                    Map<String, Object> item = listItem(g, "upload/goods/" + str(g, "gid") + ".png");
                    item.put("is_today", str(g, "is_today"));
                    item.put("promotion", promotion(g, "id", "tag_pic", "type", "name", "end_time", "award_value_app"));
                    list(sec.get("content")).add(item);
                }
                return new ArrayList<>(sections.values());
            }
            case "goods/detail": {
                JsonObject g = goods(arg);
                String img = "upload/goods/" + arg + ".png";
                return map("id", Integer.parseInt(arg), "title", str(g, "title"), "desc", str(g, "desc"),
                        "price", str(g, "price"), "mprice", str(g, "mprice"), "unit", str(g, "unit"),
                        "store_nums", String.valueOf(stock.get(arg)), "is_today", str(g, "is_today"),
                        "discount", map("type", 0, "img", ""),
                        "promotion", promotion(g, "type", "name", "class_name", "end_time", "award_value_app"),
                        "imgs", List.of(map("path", img, "name", str(g, "title"))),
                        "descImg", List.of("upload/goods/" + arg + "_desc.png"),
                        "info", map("goods_no", "G" + arg, "store_nums", String.valueOf(stock.get(arg)),
                                "cost_price", str(g, "price")));
            }
            case "goods/allcategory": return catalog.get("categories");
            case "goods/category":
            case "goods/search": {
                // {catId or keyword}/{page}/{sort}/{desc}
                String key = args.size() > 3 ? String.join("/", args.subList(0, args.size() - 3)) : arg;
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : catalog.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (route.equals("goods/category") ? str(g, "cat").equals(key) : str(g, "title").contains(key)) found.add(g);
                }
                if (args.size() > 3 && args.get(args.size() - 2).equals("price")) {
                    found.sort((a, b) -> Double.compare(num(str(a, "price")), num(str(b, "price"))));
                    if (args.get(args.size() - 1).equals("true")) java.util.Collections.reverse(found);
                }
                int size = 20, pages = (found.size() + size - 1) / size;
                int page = args.size() > 3 ? Math.max(1, (int) num(args.get(args.size() - 3))) : 1;
                List<Object> rows = new ArrayList<>();
                for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                    rows.add(listItem(found.get(i), SITE + "upload/goods/" + str(found.get(i), "gid") + ".png"));
                }
                return map("rows", rows, "total", String.valueOf(found.size()), "pagesize", size, "pagetotal", pages);
            }
            case "cart/add": {
                String gid = f.getOrDefault("gid", "");
                JsonObject g = goods(gid);
                int count = (int) num(f.getOrDefault("count", "1"));
                if (count < 1) throw new Fail("数量错误");
                if (g.has("prom") && s.user == null) throw new Fail("参加活动，请先注册");
                if (s.cart.getOrDefault(gid, 0) + count > stock.get(gid)) throw new Fail("库存不足");
                s.cart.merge(gid, count, Integer::sum);
                s.noFree = false;
                return null;
            }
            case "cart/list": needSite(s, "请选择提货点"); return cart(s);
            case "cart/update": {
                // settlement: form param goods = JSON array [{"id":"1","count":2},..] that becomes the whole
                // cart to order, or one gid + count; a count of 0 or less drops the line
                Map<String, Integer> counts = new LinkedHashMap<>();
                if (f.containsKey("goods")) {
                    for (JsonElement e : JsonParser.parseString(f.get("goods")).getAsJsonArray()) {
                        counts.put(str(e, "id"), e.getAsJsonObject().get("count").getAsInt());
                    }
                } else {
                    counts.put(f.getOrDefault("gid", ""), (int) num(f.getOrDefault("count", "0")));
                }
                for (Map.Entry<String, Integer> c : counts.entrySet()) {
                    goods(c.getKey());
                    if (c.getValue() > stock.get(c.getKey())) throw new Fail("库存不足");
                }
                if (f.containsKey("goods")) s.cart.clear();
                for (Map.Entry<String, Integer> c : counts.entrySet()) {
                    if (c.getValue() > 0) s.cart.put(c.getKey(), c.getValue()); else s.cart.remove(c.getKey());
                }
                return cart(s);
            }
            case "cart/del": s.cart.remove(f.getOrDefault("gid", arg)); return cart(s);
            case "cart/clear": s.cart.clear(); return cart(s);
            case "cart/delFree": s.noFree = true; return cart(s);
            case "recommand": {
                List<Object> out = new ArrayList<>();
                for (JsonElement e : catalog.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (s.cart.containsKey(str(g, "gid")) || out.size() == 4) continue;
                    Map<String, Object> item = listItem(g, "upload/goods/" + str(g, "gid") + ".png");
                    JsonObject pr = prom(g);
                    item.put("discount", pr == null ? map("type", 0, "img", "")
                            : map("type", (int) num(str(pr, "type")), "img", str(pr, "tag_pic")));
                    out.add(item);
                }
                return out;
            }
            case "paytype": return catalog.get("paytypes");
            case "order/add_order_by_cart": return addOrder(user(s), f, s);
            case "order/pay": return payData(order(user(s), f.getOrDefault("id", f.getOrDefault("order_id", arg))));
            case "order/list": {
                User u = user(s);
                List<Order> mine = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).user == u) mine.add(orders.get(i));
                int size = 10, page = Math.max(1, (int) num(f.getOrDefault("page", arg.isEmpty() ? "1" : arg)));
                List<Object> rows = new ArrayList<>();
                for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                    Order o = mine.get(i);
                    rows.add(map("orderid", o.id, "order_no", o.no, "time", o.time, "accept_name", o.acceptName,
                            "pay_type", o.payType, "amount", o.total, "order_code", o.code, "pay_status", "0",
                            "status", "1", "tel", o.tel));
                }
                return map("total", String.valueOf(mine.size()), "pagetotal", (mine.size() + size - 1) / size,
                        "pagesize", size, "rows", rows);
            }
            case "order/detail": {
                Order o = order(user(s), f.getOrDefault("id", arg));
                return map("id", o.id, "order_no", o.no, "tel", o.tel, "total", o.total, "pay_type", o.payType,
                        "pay_status", "0", "pickcode", o.code, "order_code", o.code, "status", "1",
                        "ordertime", o.time, "location", o.location, "school_id", o.schoolId, "cart", o.items);
            }
            case "order/list_coupon": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> c : user(s).coupons) {
                    if (!(Boolean) c.get("used")) out.add(map("id", c.get("id"), "name", c.get("name"),
                            "amount", c.get("amount"), "order_limit", c.get("order_limit"), "end_date", c.get("end_date")));
                }
                return out;
            }
            // no recharge exists in the app, so the balance stays 0
            case "account": return map("point", String.valueOf(user(s).point), "balance", "0.00");
            case "user": {
                User u = user(s);
                Map<String, Object> d = map("uid", u.uid, "headPic", "upload/head/" + u.uid + ".png", "address", new ArrayList<>());
                d.putAll(u.profile);
                return d;
            }
            case "user/edit": {
                User u = user(s);
                for (String k : PROFILE) if (f.containsKey(k)) u.profile.put(k, f.get(k));
                return null;
            }
            case "user/resetPassword": {
                // the app sends only tel + captcha: on the right SMS code the new password IS that code
                String tel = f.getOrDefault("tel", "");
                User u = find(tel);
                if (u == null) throw new Fail("该手机号未注册");
                if (!f.getOrDefault("captcha", "").equals(smsCodes.get(tel))) throw new Fail("验证码错误");
                u.password = smsCodes.get(tel);
                return null;
            }
            case "user/changePassword": {
                User u = user(s);
                if (!u.password.equals(f.get("password"))) throw new Fail("旧密码错误");
                String p1 = f.getOrDefault("password1", "");
                if (p1.isEmpty()) throw new Fail("新密码不能为空");
                if (!p1.equals(f.get("password2"))) throw new Fail("两次输入的新密码不一致");
                u.password = p1;
                return null;
            }
            case "register/send": {
                String tel = f.getOrDefault("tel", "");
                if (!tel.matches("1\\d{10}")) throw new Fail("手机号格式错误");
                smsCodes.put(tel, String.format("%06d", random.nextInt(1000000)));
                return null;
            }
            case "register": {
                String tel = f.getOrDefault("tel", ""), name = f.getOrDefault("userName", tel), pwd = f.getOrDefault("password", "");
                if (!tel.matches("1\\d{10}")) throw new Fail("手机号格式错误");
                if (find(tel) != null || find(name) != null) throw new Fail("该手机号已注册");
                if (smsCodes.get(tel) == null || !smsCodes.get(tel).equals(f.get("captcha"))) throw new Fail("验证码错误");
                if (pwd.isEmpty()) throw new Fail("密码不能为空");
                if (f.containsKey("repassword") && !pwd.equals(f.get("repassword"))) throw new Fail("两次输入的密码不一致");
                s.user = register(name, tel, pwd);
                return null;
            }
            case "login": {
                User u = find(f.getOrDefault("userName", ""));
                if (u == null || !u.password.equals(f.get("password"))) throw new Fail("用户名或密码错误");
                s.user = u;
                return null;
            }
            case "logout": s.user = null; return null;
            case "help/list": {
                Map<String, Object> out = new LinkedHashMap<>();
                for (JsonElement c : catalog.getAsJsonArray("help")) {
                    List<Object> helps = new ArrayList<>();
                    for (JsonElement h : c.getAsJsonObject().getAsJsonArray("helps")) {
                        helps.add(map("id", str(h, "id"), "title", str(h, "title")));
                    }
                    out.put(str(c, "id"), map("id", str(c, "id"), "title", str(c, "title"), "helps", helps));
                }
                return out;
            }
            case "help/detail":
                for (JsonElement c : catalog.getAsJsonArray("help")) {
                    for (JsonElement h : c.getAsJsonObject().getAsJsonArray("helps")) {
                        if (str(h, "id").equals(arg)) return map("id", arg, "cat_id", str(c, "id"), "content", str(h, "content"));
                    }
                }
                throw new Fail("文章不存在");
            case "ext_prom/query": {
                // no id: the registration gift first, then each order's promotion (lottery or share),
                // newest order first; with an order id at the end of p: that order's promotions only
                User u = user(s);
                List<Object> data = new ArrayList<>();
                for (int i = orders.size(); i >= 0; i--) {
                    Order o = i == orders.size() ? null : orders.get(i);
                    if (!(o == null ? arg.isEmpty() : o.user == u && (arg.isEmpty() || o.id.equals(arg)))) continue;
                    for (Map<String, Object> pr : u.proms) {
                        if (pr.get("order") == o) data.add(map("prom_id", pr.get("prom_id"), "name", pr.get("name"),
                                "type", pr.get("type"), "used", pr.get("used")));
                    }
                }
                return data;
            }
            case "ext_prom/use_reg": {
                Map<String, Object> pr = prom(user(s), f.get("prom_id"), "reg_prom");
                if (f.getOrDefault("tel1", "").isEmpty() && f.getOrDefault("tel2", "").isEmpty()) throw new Fail("请填写好友手机号");
                pr.put("used", true);
                return null;
            }
            case "ext_prom/lottery": {
                // the draw is made once per order and kept; 4 wins "水果一份"
                User u = user(s);
                Order o = null;
                for (Order x : orders) if (x.user == u && x.no.equals(arg)) o = x;
                if (o == null) throw new Fail("订单不存在");
                if (o.lottery == 0) {
                    o.lottery = 1 + random.nextInt(5);
                    for (Map<String, Object> pr : u.proms) if (pr.get("order") == o && pr.get("type").equals("lottery_prom")) pr.put("used", true);
                }
                return map("code", o.lottery);
            }
            case "ext_prom/add_share_prom": {
                User u = user(s);
                Map<String, Object> found = null;
                for (Map<String, Object> pr : u.proms) {
                    if (pr.get("type").equals("share_prom") && !(Boolean) pr.get("used")
                            && (!f.containsKey("prom_id") || pr.get("prom_id").equals(f.get("prom_id")))) found = pr;
                }
                if (found == null) throw new Fail("没有可分享的红包");
                found.put("used", true);
                return "分享成功";
            }
            case "app/android/setToken":
                s.token = f.getOrDefault("token", "");
                if (s.user != null) s.user.token = s.token;
                return null;
            default: throw new Fail("未知接口");
        }
    }

    private Object addOrder(User u, Map<String, String> f, Session s) {
        needSite(s, "发生错误：请先选择提货点");
        if (s.cart.isEmpty()) throw new Fail("购物车为空");
        Map<String, Object> cart = cart(s);
        for (Map.Entry<String, Integer> c : s.cart.entrySet()) {
            if (c.getValue() > stock.get(c.getKey())) throw new Fail("库存不足");
        }
        double sum = (Float) cart.get("final_sum");
        Map<String, Object> coupon = null;
        String couponId = f.getOrDefault("coupon_id", "0");
        if (!couponId.isEmpty() && !couponId.equals("0")) {
            for (Map<String, Object> c : u.coupons) if (c.get("id").equals(couponId) && !(Boolean) c.get("used")) coupon = c;
            if (coupon == null) throw new Fail("优惠券不可用");
            if (sum < num((String) coupon.get("order_limit"))) throw new Fail("未达到优惠券使用金额");
            sum = Math.max(0.01, sum - num((String) coupon.get("amount")));
            coupon.put("used", true);
        }
        Order o = new Order();
        o.user = u;
        o.id = String.valueOf(++nextId);
        o.no = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", orders.size() + 1);
        o.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        o.code = String.format("%04d", random.nextInt(10000));
        o.payType = f.getOrDefault("paytype", "7");
        o.total = String.format(Locale.US, "%.2f", sum);
        o.tel = u.profile.get("tel");
        o.schoolId = str(s.site, "id");
        o.location = str(s.site, "title");
        try {
            o.acceptName = str(JsonParser.parseString(f.getOrDefault("address", "{}")), "accept_name");
        } catch (RuntimeException e) {
            o.acceptName = "";
        }
        o.items = new ArrayList<>();
        for (Object line : list(cart.get("goods"))) {
            Map<?, ?> l = (Map<?, ?>) line;
            String gid = (String) l.get("id");
            JsonObject g = goods(gid);
            o.items.add(map("gid", gid, "title", l.get("name"), "img", l.get("list_img"), "price", l.get("sell_price"),
                    "mprice", str(g, "mprice"), "unit", str(g, "unit"), "amount", String.valueOf(l.get("count")),
                    "is_today", str(g, "is_today"), "is_free_good", "free_good".equals(l.get("type")) ? "1" : "0"));
            stock.put(gid, Math.max(0, stock.get(gid) - (Integer) l.get("count")));
        }
        orders.add(o);
        s.cart.clear();
        u.point += (int) sum;
        // one promotion an order, since the app acts on the first only: the lottery, then the red packet, in turn
        int mine = 0;
        for (Order x : orders) if (x.user == u) mine++;
        u.proms.add(mine % 2 == 1 ? newProm("幸运抽奖", "lottery_prom", o) : newProm("分享红包", "share_prom", o));
        return payData(o);
    }

    private Map<String, Object> payData(Order o) {
        // payment runs through the WeChat/Alipay stand-ins, which pay nothing: orders stay unpaid
        String name = "";
        for (JsonElement p : catalog.getAsJsonArray("paytypes")) if (str(p, "id").equals(o.payType)) name = str(p, "name");
        return map("id", o.id, "order_num", o.no, "final_sum", o.total, "stockup_time", "", "payment", o.payType,
                "pay_type", o.payType, "paymentType", name, "delivery", "", "deliveryType", 0);
    }

    private Map<String, Object> cart(Session s) {
        List<Object> lines = new ArrayList<>();
        float sum = 0;
        int count = 0;
        for (Map.Entry<String, Integer> c : s.cart.entrySet()) {
            JsonObject g = goods(c.getKey());
            Map<String, Object> promo = promotion(g, "id", "end_time", "name", "tag_pic", "type");
            float lineSum = (float) num(str(g, "price")) * c.getValue();
            lines.add(cartLine(g, c.getValue(), str(g, "price"), lineSum, "", promo));
            sum += lineSum;
            count += c.getValue();
            JsonObject pr = prom(g);
            if (pr != null && pr.has("gift") && !s.noFree) {
                lines.add(cartLine(goods(str(pr, "gift")), c.getValue(), "0.00", 0, "free_good", promo));
            }
        }
        return map("final_sum", sum, "sum", sum, "count", count, "totalPrice", sum, "goods", lines);
    }

    private Map<String, Object> cartLine(JsonObject g, int count, String price, float sum, String type, Object promo) {
        String gid = str(g, "gid");
        return map("id", gid, "count", count, "list_img", "upload/goods/" + gid + ".png", "name", str(g, "title"),
                "point", "0", "reduce", 0, "sell_price", price, "store_nums", String.valueOf(stock.get(gid)),
                "sum", sum, "weight", str(g, "weight"), "type", type, "promotion", promo);
    }

    private Map<String, Object> listItem(JsonObject g, String img) {
        return map("gid", str(g, "gid"), "title", str(g, "title"), "img", img, "price", str(g, "price"),
                "mprice", str(g, "mprice"), "unit", str(g, "unit"), "store_nums", String.valueOf(stock.get(str(g, "gid"))));
    }

    private JsonObject prom(JsonObject g) {
        return g.has("prom") ? catalog.getAsJsonObject("promotions").getAsJsonObject(str(g, "prom")) : null;
    }

    // the goods' promotion with the named fields, or null
    private Map<String, Object> promotion(JsonObject g, String... fields) {
        JsonObject pr = prom(g);
        if (pr == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : fields) {
            if (k.equals("id")) m.put(k, str(g, "prom"));
            else if (k.equals("class_name")) m.put(k, str(pr, "tag_pic"));
            else if (k.equals("end_time")) {
                int hours = pr.get("hours").getAsInt();
                m.put(k, hours > 0 ? startSeconds + hours * 3600L : 0);
            } else if (k.equals("award_value_app")) {
                List<Object> awards = new ArrayList<>();
                if (pr.has("gift")) {
                    JsonObject gift = goods(str(pr, "gift"));
                    awards.add(map("name", str(gift, "title"), "price", str(gift, "price"), "count", "1", "sale_count", "0",
                            "limit", "", "goods_id", str(gift, "gid")));
                }
                m.put(k, awards);
            } else m.put(k, str(pr, k));
        }
        return m;
    }

    private List<Object> sites(String cityId) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("sites")) {
            if (cityId.isEmpty() || str(e, "city_id").equals(cityId)) out.add(e);
        }
        return out;
    }

    private JsonObject site(String id) {
        for (JsonElement e : catalog.getAsJsonArray("sites")) if (str(e, "id").equals(id)) return e.getAsJsonObject();
        throw new Fail("提货点不存在");
    }

    private JsonObject goods(String gid) {
        for (JsonElement e : catalog.getAsJsonArray("goods")) if (str(e, "gid").equals(gid)) return e.getAsJsonObject();
        throw new Fail("商品不存在");
    }

    private static void needSite(Session s, String msg) {
        if (s.site == null) throw new Fail(msg);
    }

    private static User user(Session s) {
        if (s.user == null) throw new Fail("请先登录");
        return s.user;
    }

    private Order order(User u, String id) {
        for (Order o : orders) if (o.user == u && o.id.equals(id)) return o;
        throw new Fail("订单不存在");
    }

    private static Map<String, Object> prom(User u, String id, String type) {
        for (Map<String, Object> pr : u.proms) {
            if (pr.get("prom_id").equals(id) && pr.get("type").equals(type) && !(Boolean) pr.get("used")) return pr;
        }
        throw new Fail("活动不存在或已使用");
    }

    private User find(String name) {
        for (User u : users) if (name.equals(u.profile.get("userName")) || name.equals(u.profile.get("tel"))) return u;
        return null;
    }

    // a new user gets the coupons of the catalog and the registration gift
    private User register(String name, String tel, String pwd) {
        User u = new User();
        u.uid = String.valueOf(++nextId);
        u.password = pwd;
        for (String k : PROFILE) u.profile.put(k, "");
        u.profile.put("userName", name);
        u.profile.put("tel", tel);
        for (JsonElement c : catalog.getAsJsonArray("coupons")) {
            String end = LocalDate.now().plusDays(c.getAsJsonObject().get("days").getAsInt()).toString();
            u.coupons.add(map("id", String.valueOf(++nextId), "name", str(c, "name"), "amount", str(c, "amount"),
                    "order_limit", str(c, "order_limit"), "end_date", end, "used", false));
        }
        u.proms.add(newProm("注册送水果", "reg_prom", null));
        users.add(u);
        return u;
    }

    private Map<String, Object> newProm(String name, String type, Order o) {
        return map("prom_id", String.valueOf(++nextId), "name", name, "type", type, "used", false, "order", o);
    }

    // a solid 32x32 PNG whose colour comes from seed
    private static byte[] png(int seed) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x606060 + (seed & 0x7f7f7f);
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return (List<Object>) o;
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
