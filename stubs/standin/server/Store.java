// Stand-in for the shop's backend: the in-memory store, loaded from seed.json, and the rules its endpoints share.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import standin.server.ShopServer.Req;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Store {
    static final String HOST = "http://shop.example";
    static final String[] ORDER_TEXT = {"已取消", "待付款", "待收货", "已完成"};
    static final String[] REFUND_TYPE = {"", "退款", "退货退款", "换货"};
    static final String[] REFUND_STATUS = {"", "审核中", "已同意", "待寄回", "已完成"};

    final Map<String, Function<Req, Object>> routes = new HashMap<>();
    final JsonObject cfg;
    final JsonArray categories, banners;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<Integer, JsonObject> goods = new LinkedHashMap<>(), areas = new LinkedHashMap<>(), carts = new LinkedHashMap<>(),
            orders = new LinkedHashMap<>(), addresses = new LinkedHashMap<>(), messages = new LinkedHashMap<>();
    final List<JsonObject> withdrawals = new ArrayList<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int next = 1000;

    Store() {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        cfg = seed.getAsJsonObject("config");
        categories = seed.getAsJsonArray("categories");
        banners = seed.getAsJsonArray("banners");
        for (JsonObject u : objects(seed, "users")) users.put(s(u, "uid"), u);
        for (JsonElement e : seed.getAsJsonArray("areas")) {
            JsonArray a = e.getAsJsonArray();
            JsonObject parent = areas.get(a.get(2).getAsInt()), area = new JsonObject();
            area.addProperty("region_id", a.get(0).getAsInt());
            area.addProperty("region_name", a.get(1).getAsString());
            area.addProperty("region_type", parent == null ? 1 : i(parent, "region_type") + 1);
            area.addProperty("has_county", 0);
            area.addProperty("parent", a.get(2).getAsInt());
            if (parent != null) parent.addProperty("has_county", 1);
            areas.put(a.get(0).getAsInt(), area);
        }
        for (JsonObject g : objects(seed, "goods")) {
            JsonArray gallery = new JsonArray();
            for (JsonElement img : g.getAsJsonArray("gallery")) {
                gallery.add(json("id", next++, "gid", i(g, "id"), "info", "", "img_url", img.getAsString(), "sort", gallery.size()));
            }
            g.add("gallery", gallery);
            for (JsonObject attr : objects(g, "attribute")) {
                List<JsonObject> values = objects(attr, "values");
                for (JsonObject v : values) {
                    v.addProperty("attr_id", values.indexOf(v) + 1);
                    v.addProperty("sort", values.indexOf(v));
                    v.addProperty("goods_id", i(g, "id"));
                }
            }
            g.addProperty("status", 1);
            goods.put(i(g, "id"), g);
        }
        for (JsonObject a : objects(seed, "addresses")) saveAddress(a);
        for (JsonObject c : objects(seed, "cart")) put(carts, c);
        for (JsonObject o : objects(seed, "orders")) {
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement l : o.getAsJsonArray("lines")) {
                JsonArray a = l.getAsJsonArray();
                lines.add(json("gid", a.get(0).getAsInt(), "goods_attr_id", a.get(1).getAsInt(), "num", a.get(2).getAsInt()));
            }
            JsonObject order = order(users.get(s(o, "uid")), lines, defaultAddress(users.get(s(o, "uid"))), 0);
            o.remove("lines");
            o.entrySet().forEach(e -> order.add(e.getKey(), e.getValue()));
            orders.put(i(order, "id"), order);
        }
        for (JsonObject m : objects(seed, "messages")) put(messages, m);
        withdrawals.addAll(objects(seed, "withdrawals"));
    }

    /** Answers one request of the route table; failures become {code, msg[, desc]}. */
    Object answer(String path, Req r) {
        Function<Req, Object> route = routes.get(path);
        if (route == null) return res(404, "no such endpoint: " + path, null);
        try {
            return route.apply(r);
        } catch (Fail f) {
            Map<String, Object> res = res(f.code, f.getMessage(), null);
            if (f.desc != null) res.put("desc", f.desc);
            return res;
        }
    }

    void on(String path, Function<Req, Object> route) {
        routes.put(path, route);
    }

    // ---- lookups

    JsonObject user(Req r) {
        JsonObject u = users.get(r.s("uid"));
        check(u != null, "请先登录");
        return u;
    }

    JsonObject user(String field, String value) {
        return users.values().stream().filter(u -> !value.isEmpty() && s(u, field).equals(value)).findFirst().orElse(null);
    }

    static JsonObject own(Map<Integer, JsonObject> table, int id, JsonObject u) {
        JsonObject o = table.get(id);
        check(o != null && s(o, "uid").equals(s(u, "uid")), "记录不存在");
        return o;
    }

    static List<JsonObject> mine(Map<Integer, JsonObject> table, JsonObject u, Predicate<JsonObject> filter) {
        return table.values().stream().filter(o -> s(o, "uid").equals(s(u, "uid")) && filter.test(o)).collect(Collectors.toList());
    }

    List<JsonObject> children(JsonObject u) {
        return users.values().stream().filter(c -> s(c, "parent").equals(s(u, "uid"))).collect(Collectors.toList());
    }

    JsonObject goods(int id) {
        JsonObject g = goods.get(id);
        check(g != null, "商品不存在");
        return g;
    }

    /** The value of the goods' attribute with this goods_attr_id. */
    static JsonObject value(JsonObject g, int goodsAttrId) {
        for (JsonObject attr : objects(g, "attribute")) {
            for (JsonObject v : objects(attr, "values")) {
                if (i(v, "goods_attr_id") == goodsAttrId) return v;
            }
        }
        throw new Fail(1, "请选择" + s(objects(g, "attribute").get(0), "name"));
    }

    static String attrText(JsonObject g, JsonObject v) {
        for (JsonObject attr : objects(g, "attribute")) {
            if (objects(attr, "values").contains(v)) return s(attr, "name") + ":" + s(v, "attr_value");
        }
        return "";
    }

    static void stock(JsonObject v, int num) {
        check(num >= 1, "商品数量最少为1");
        if (num > i(v, "attr_num")) throw new Fail(1, "库存不足", "库存不足，最多可购买" + i(v, "attr_num") + "件");
    }

    /** Sets the user's cart line of this goods value to num more (in the cart) or to num (hidden, made by buy-now). */
    JsonObject cartLine(JsonObject u, JsonObject g, JsonObject v, int num, boolean hidden) {
        List<JsonObject> found = mine(carts, u, c -> i(c, "gid") == i(g, "id") && i(c, "goods_attr_id") == i(v, "goods_attr_id") && c.has("hidden") == hidden);
        JsonObject c = found.isEmpty() ? json("uid", s(u, "uid"), "gid", i(g, "id"), "goods_attr_id", i(v, "goods_attr_id")) : found.get(0);
        if (hidden) c.addProperty("hidden", true);
        else num += i(c, "num");
        stock(v, num);
        c.addProperty("num", num);
        return put(carts, c);
    }

    List<JsonObject> cart(JsonObject u) {
        return mine(carts, u, c -> !c.has("hidden"));
    }

    Map<String, Object> cartItem(JsonObject c) {
        JsonObject g = goods.get(i(c, "gid")), v = value(g, i(c, "goods_attr_id"));
        double price = d(g, "price") + d(v, "attr_price");
        return m("id", s(c, "id"), "gid", i(c, "gid"), "goods_attr", attrText(g, v), "img", HOST + s(g, "img"), "name", s(g, "name"),
                "price", round(price), "num", i(c, "num"), "amount", round(price * i(c, "num")), "delivery_fee", d(g, "delivery_fee"));
    }

    JsonObject defaultAddress(JsonObject u) {
        List<JsonObject> all = mine(addresses, u, a -> true);
        return all.stream().filter(a -> i(a, "is_default") == 1).findFirst().orElse(all.isEmpty() ? null : all.get(0));
    }

    void saveAddress(JsonObject a) {
        for (String k : new String[]{"province", "city", "county"}) {
            JsonObject area = areas.get(i(a, k));
            a.addProperty(k + "_name", area == null ? "" : s(area, "region_name"));
        }
        if (!a.has("id")) put(addresses, a);
        JsonObject u = users.get(s(a, "uid"));
        if (i(a, "is_default") == 1 || defaultAddress(u) == a) {
            mine(addresses, u, x -> true).forEach(x -> x.addProperty("is_default", x == a ? 1 : 0));
        }
    }

    // ---- orders

    /** A new unpaid order of these cart lines, not yet stored. */
    JsonObject order(JsonObject u, List<JsonObject> lines, JsonObject address, int shipping) {
        JsonObject o = json("id", next++, "uid", s(u, "uid"), "shipping", shipping, "order_status", 1, "status", 0, "pay_method", 0,
                "create_time", now(), "remarks", "", "delivery_num", "", "name", s(address, "consignee"), "tel", s(address, "tel"),
                "address", s(address, "province_name") + s(address, "city_name") + s(address, "county_name") + s(address, "address"));
        o.addProperty("order_no", "D" + (100000 + i(o, "id")));
        o.addProperty("out_trade_no", trade(o));
        JsonArray goodsLines = new JsonArray();
        double sum = 0, fee = 0, commission = 0;
        for (JsonObject c : lines) {
            Map<String, Object> item = cartItem(c);
            JsonObject g = goods.get(i(c, "gid"));
            goodsLines.add(json("id", next++, "gid", i(c, "gid"), "goods_attr_id", i(c, "goods_attr_id"), "name", s(g, "name"),
                    "summary", s(g, "summary"), "img", s(g, "img"), "goods_attr", item.get("goods_attr"), "num", i(c, "num"),
                    "price", money((double) item.get("price")), "amount", money((double) item.get("amount")), "is_show_num", 0));
            setRefund(goodsLines.get(goodsLines.size() - 1).getAsJsonObject(), 0, 0, "");
            sum += (double) item.get("amount");
            fee = Math.max(fee, d(g, "delivery_fee"));
            commission += d(g, "commission1") * i(c, "num");
        }
        if (shipping == 1) fee = 0;
        o.add("order_goods", goodsLines);
        o.add("delivery", new JsonArray());
        o.addProperty("totalAmount", money(sum));
        o.addProperty("delivery_fee", money(fee));
        o.addProperty("pay_cash", money(sum + fee));
        o.addProperty("give_commission1", money(commission));
        return o;
    }

    String trade(JsonObject o) {
        return s(o, "order_no") + "T" + next++;
    }

    /** Pays an unpaid order from the user's balance. */
    void pay(JsonObject u, JsonObject o) {
        check(i(o, "order_status") == 1, "订单不是待付款状态");
        check(d(u, "balance") >= d(o, "pay_cash"), "余额不足");
        u.addProperty("balance", round(d(u, "balance") - d(o, "pay_cash")));
        o.addProperty("order_status", 2);
        o.addProperty("status", 1);
        o.addProperty("pay_method", 5);
        withdrawals.add(json("uid", s(u, "uid"), "list_type", "2", "order_id", i(o, "id"), "order_no", s(o, "order_no"),
                "amount", s(o, "pay_cash"), "status", "1", "create_time", now(), "bank_card", ""));
    }

    /** Gives back (or takes) the stock and sales of an order's lines. */
    void restock(JsonObject o, int sign) {
        for (JsonObject l : objects(o, "order_goods")) {
            JsonObject g = goods.get(i(l, "gid")), v = value(g, i(l, "goods_attr_id"));
            v.addProperty("attr_num", i(v, "attr_num") + sign * i(l, "num"));
            g.addProperty("sales", i(g, "sales") - sign * i(l, "num"));
        }
    }

    List<JsonObject> orders(JsonObject u) {
        List<JsonObject> list = mine(orders, u, o -> true);
        list.sort(Comparator.comparing((JsonObject o) -> s(o, "create_time")).thenComparing(o -> i(o, "id")).reversed());
        return list;
    }

    static int refundType(JsonObject o) {
        return objects(o, "order_goods").stream().mapToInt(l -> i(l, "refund_type")).max().orElse(0);
    }

    static double paid(List<JsonObject> orders) {
        return round(orders.stream().filter(o -> i(o, "order_status") >= 2).mapToDouble(o -> d(o, "pay_cash")).sum());
    }

    /** The order as the list and detail screens read it, with its texts. */
    static JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        int state = i(o, "order_status");
        v.addProperty("status_text", state == 2 && i(o, "status") == 1 ? "待发货" : ORDER_TEXT[state]);
        v.addProperty("refund_type", refundType(o));
        v.addProperty("delivery_text", i(o, "shipping") == 1 ? "到店自提" : "普通快递");
        return v;
    }

    static void setRefund(JsonObject line, int type, int status, String statusText) {
        String text = statusText.isEmpty() ? REFUND_STATUS[status] : statusText;
        line.addProperty("refund_type", type);
        line.addProperty("refund_status", status);
        line.addProperty("refund_type_text", REFUND_TYPE[type]);
        line.addProperty("refund_status_text", text);
        line.addProperty("status_text", type == 0 ? "" : REFUND_TYPE[type] + text);
    }

    /** {order, line} of the user's order line with this id. */
    JsonObject[] line(JsonObject u, int ogid) {
        for (JsonObject o : mine(orders, u, o -> true)) {
            for (JsonObject l : objects(o, "order_goods")) {
                if (i(l, "id") == ogid) return new JsonObject[]{o, l};
            }
        }
        throw new Fail(1, "订单商品不存在");
    }

    // ---- helpers

    void checkCode(String mobile, String code) {
        check(!code.isEmpty() && code.equals(codes.get(mobile)), "验证码错误");
    }

    JsonObject put(Map<Integer, JsonObject> table, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", next++);
        table.put(i(o, "id"), o);
        return o;
    }

    static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String mask(String v, int head, int tail) {
        return v.length() <= head + tail ? v : v.substring(0, head) + "*".repeat(v.length() - head - tail) + v.substring(v.length() - tail);
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (Math.max(page, 1) - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static Map<String, Object> count(int n, int page, int size) {
        return m("total_page", (n + size - 1) / size, "page", Math.max(page, 1), "count", n);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) map.put((String) kv[k], kv[k + 1]);
        return map;
    }

    static JsonObject json(Object... kv) {
        return ShopServer.GSON.toJsonTree(m(kv)).getAsJsonObject();
    }

    static Map<String, Object> res(int code, String msg, Object data) {
        return m("code", code, "msg", msg, "data", data);
    }

    static Map<String, Object> ok(String msg, Object data) {
        return res(0, msg, data);
    }

    static void check(boolean ok, String msg) {
        if (!ok) throw new Fail(1, msg);
    }

    static class Fail extends RuntimeException {
        final int code;
        final String desc;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, String desc) {
            super(msg);
            this.code = code;
            this.desc = desc;
        }
    }
}
