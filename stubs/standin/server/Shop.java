// Stand-in for the shop's backend and WeChat's API: the route table, one entry per endpoint the app calls.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.server.ShopServer.Req;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

class Shop extends Store {
    private static final String[] BANK = {"card_owner", "id_card", "bank_card", "bank_name", "bank_branch", "bank_phone",
            "bank_province", "bank_city", "bank_county", "image1", "image2"};
    private final Random random = new Random();
    private final Map<String, JsonObject> tokens = new HashMap<>();

    Shop() {
        catalog();
        cartAndOrders();
        payment();
        refunds();
        accounts();
        wallet();
        team();
        weChat();
    }

    private void catalog() {
        on("index/updateShow", r -> ok("", m("status", i(cfg, "update_status"))));
        on("index/index", r -> {
            JsonObject u = users.get(r.s("uid"));
            int cid = r.i("cid") != 0 ? r.i("cid") : i(categories.get(0).getAsJsonObject(), "id");
            return ok("", m("is_pid", u != null && !s(u, "parent").isEmpty() ? 1 : 0, "android_phone_login", i(cfg, "android_phone_login"),
                    "is_repeat", i(cfg, "is_repeat"), "slide_list", banners, "category_list", categories,
                    "list", goodsList(g -> i(g, "cid") == cid)));
        });
        on("index/goodsInfo", r -> ok("", m("is_repeat", i(cfg, "is_repeat"), "goods", goods(r.i("gid")))));
        on("index/search", r -> {
            String k = r.s("keywords").trim();
            return ok("", page(goodsList(g -> (s(g, "name") + s(g, "summary") + s(g, "tags")).contains(k)), r.i("page"), 10));
        });
        on("common/getProvince", r -> ok("", areasIn(0)));
        on("common/getCity", r -> ok("", areasIn(r.i("province"))));
        on("common/getCounty", r -> ok("", areasIn(r.i("city"))));
        on("share/index", r -> {
            JsonObject u = user(r);
            JsonArray posters = cfg.getAsJsonArray("posters").deepCopy();
            posters.forEach(p -> p.getAsJsonObject().addProperty("qrcode_url", HOST + "/interfaces/share/qrcode?user_no=" + s(u, "user_no")));
            return ok("", m("bglist", posters));
        });
    }

    private List<JsonObject> goodsList(java.util.function.Predicate<JsonObject> filter) {
        return goods.values().stream().filter(filter).map(g -> {
            JsonObject item = g.deepCopy();
            item.remove("gallery");
            item.remove("attribute");
            return item;
        }).collect(Collectors.toList());
    }

    private List<JsonObject> areasIn(int parent) {
        return areas.values().stream().filter(a -> i(a, "parent") == parent).collect(Collectors.toList());
    }

    private void cartAndOrders() {
        on("cart/add_cart", r -> {
            JsonObject g = goods(r.i("gid"));
            cartLine(user(r), g, value(g, r.i("goods_attr_id")), r.i("num"), false);
            return ok("加入购物车成功", null);
        });
        on("cart/index", r -> ok("", page(cart(user(r)).stream().map(this::cartItem).collect(Collectors.toList()), r.i("page"), 10)));
        on("cart/updateCart", r -> {
            JsonObject c = own(carts, r.i("cart_id"), user(r));
            stock(value(goods.get(i(c, "gid")), i(c, "goods_attr_id")), r.i("num"));
            c.addProperty("num", r.i("num"));
            return ok("修改成功", null);
        });
        on("cart/del_cart", r -> {
            carts.remove(i(own(carts, r.i("cart_id"), user(r)), "id"));
            return ok("删除成功", null);
        });
        on("cart/cartNum", r -> ok("", m("cart_num", cart(user(r)).stream().mapToInt(c -> i(c, "num")).sum())));
        on("index/checkout", r -> {
            JsonObject u = user(r);
            return confirm(u, lines(u, r.s("cart_id")), r.i("address_id"));
        });
        on("cart/buynow", r -> {
            JsonObject u = user(r), g = goods(r.i("gid"));
            return confirm(u, List.of(cartLine(u, g, value(g, r.i("goods_attr_id")), r.i("num"), true)), r.i("address_id"));
        });
        on("index/order", r -> {
            JsonObject u = user(r);
            List<JsonObject> lines = lines(u, r.s("cart_id"));
            check(!lines.isEmpty(), "请选择要结算的商品");
            for (JsonObject c : lines) stock(value(goods.get(i(c, "gid")), i(c, "goods_attr_id")), i(c, "num"));
            JsonObject o = order(u, lines, own(addresses, r.i("address_id"), u), r.i("shipping"));
            if (r.i("use_commision") == 1) pay(u, o);
            lines.forEach(c -> carts.remove(i(c, "id")));
            restock(o, -1);
            orders.put(i(o, "id"), o);
            return ok("下单成功", s(o, "out_trade_no"));
        });
        on("user/orderList", r -> {
            JsonObject u = user(r);
            int type = r.i("type"), size = r.i("limit") > 0 ? r.i("limit") : 10;
            String k = r.s("keywords").trim();
            List<JsonObject> list = orders(u).stream()
                    .filter(o -> type == 0 || (type == 3 ? refundType(o) > 0 : i(o, "order_status") == type))
                    .filter(o -> s(o, "order_no").contains(k) || objects(o, "order_goods").stream().anyMatch(l -> s(l, "name").contains(k)))
                    .map(Store::orderView).collect(Collectors.toList());
            Map<String, Object> res = ok("", page(list, r.i("page"), size));
            res.put("count", count(list.size(), r.i("page"), size));
            return res;
        });
        on("user/orderInfo", r -> ok("", orderView(own(orders, r.i("id"), user(r)))));
        on("user/cancelOrder", r -> {
            JsonObject o = own(orders, r.i("oid"), user(r));
            if (i(o, "order_status") == 1) {
                o.addProperty("order_status", 0);
                restock(o, 1);
                return ok("取消成功", null);
            }
            check(i(o, "order_status") != 2, "订单待收货，不能删除");
            orders.remove(i(o, "id"));
            return ok("删除成功", null);
        });
        on("index/delOrder", r -> {
            JsonObject o = own(orders, r.i("oid"), user(r));
            check(i(o, "order_status") == 0 || i(o, "order_status") == 3, "订单未完成，不能删除");
            orders.remove(i(o, "id"));
            return ok("删除成功", null);
        });
        on("user/receiveOrder", r -> {
            JsonObject o = own(orders, r.i("oid"), user(r)), parent = users.get(s(user(r), "parent"));
            check(i(o, "order_status") == 2, "订单不是待收货状态");
            o.addProperty("order_status", 3);
            o.addProperty("status", 3);
            if (parent != null) parent.addProperty("commission", round(d(parent, "commission") + d(o, "give_commission1")));
            return ok("确认收货成功", null);
        });
        on("user/delivery", r -> {
            JsonObject o = own(orders, r.i("oid"), user(r));
            return ok("", m("delivery", o.get("delivery"), "address", s(o, "address"), "mobile", s(o, "tel"), "nickname", s(o, "name")));
        });
    }

    private List<JsonObject> lines(JsonObject u, String cartIds) {
        List<JsonObject> lines = new ArrayList<>();
        for (String id : cartIds.split(",")) {
            if (!id.trim().isEmpty()) lines.add(own(carts, Integer.parseInt(id.trim()), u));
        }
        return lines;
    }

    private Object confirm(JsonObject u, List<JsonObject> lines, int addressId) {
        check(!lines.isEmpty(), "请选择要结算的商品");
        List<Map<String, Object>> items = lines.stream().map(this::cartItem).collect(Collectors.toList());
        double sum = items.stream().mapToDouble(x -> (double) x.get("amount")).sum();
        double fee = items.stream().mapToDouble(x -> (double) x.get("delivery_fee")).max().orElse(0);
        return ok("", m("cartdata", m("goods", items, "total", m("delivery_fee", money(fee), "num", lines.stream().mapToInt(c -> i(c, "num")).sum(),
                        "totalAmount", money(sum), "total", money(sum + fee))),
                "member", m("id", s(u, "uid"), "balance", money(d(u, "balance"))),
                "defaultAddress", addressId != 0 ? own(addresses, addressId, u) : defaultAddress(u)));
    }

    private void payment() {
        on("Wxpay/unionPay", r -> payParams(byTrade(user(r), r.s("order_no")), r.i("pay_type"), false));
        on("Wxpay/unionPayList", r -> {
            JsonObject o = byTrade(user(r), r.s("order_no"));
            check(i(o, "order_status") == 1, "订单不是待付款状态");
            o.addProperty("out_trade_no", trade(o));
            return payParams(o, r.i("pay_type"), true);
        });
        on("Wxpay/checkStatus", r -> {
            byTrade(user(r), r.s("order_no"));
            return res(1, "订单未支付", null);
        });
        on("index/newOrder", r -> {
            JsonObject u = user(r), o = byTrade(u, r.s("order_no"));
            pay(u, o);
            o.addProperty("out_trade_no", trade(o));
            return ok("支付成功", s(o, "out_trade_no"));
        });
        on("member/payment_code", r -> {
            JsonObject u = user(r);
            check(!s(u, "pay_pass").isEmpty(), "您还没有设置支付密码");
            check(s(u, "pay_pass").equals(r.s("pay_pass")), "原支付密码错误");
            return res(200, "验证成功", null);
        });
        on("member/create_payment_code", r -> {
            JsonObject u = user(r);
            if (!s(u, "pay_pass").isEmpty()) checkCode(s(u, "mobile"), r.s("code"));
            check(r.s("pay_pass").matches("\\d{6}"), "请输入6位数字密码");
            u.addProperty("pay_pass", r.s("pay_pass"));
            return ok("设置成功", null);
        });
        on("member/update_payment_code", r -> {
            JsonObject u = user(r);
            check(s(u, "pay_pass").equals(r.s("pay_pass")), "原支付密码错误");
            check(r.s("new_pass").matches("\\d{6}"), "请输入6位数字密码");
            u.addProperty("pay_pass", r.s("new_pass"));
            return res(200, "修改成功", null);
        });
    }

    private JsonObject byTrade(JsonObject u, String no) {
        List<JsonObject> found = mine(orders, u, o -> !no.isEmpty() && (s(o, "out_trade_no").equals(no) || s(o, "order_no").equals(no)));
        check(!found.isEmpty(), "订单不存在");
        return found.get(0);
    }

    /** The billing service's pay parameters for an unpaid order (ChinaUMS for WeChat/Alipay, UnionPay's tn). */
    private Object payParams(JsonObject o, int payType, boolean withOrderNo) {
        check(i(o, "order_status") == 1, "订单不是待付款状态");
        Map<String, Object> p = m("merOrderId", s(o, "out_trade_no"), "totalAmount", Math.round(d(o, "pay_cash") * 100));
        Object data = payType == 1 ? m("appPayRequest", p) : payType == 2 ? p : payType == 4 ? m("tn", "TN" + s(o, "out_trade_no")) : null;
        check(data != null, "不支持的支付方式");
        Map<String, Object> res = res(200, "success", data);
        if (withOrderNo) res.put("order_no", s(o, "out_trade_no"));
        return res;
    }

    private void refunds() {
        on("user/refundMoney", r -> {
            JsonObject[] x = line(user(r), r.i("ogid"));
            check(i(x[0], "order_status") == 2 && i(x[0], "status") == 1, "该订单不能申请退款");
            check(i(x[1], "refund_type") == 0, "该商品已申请售后");
            setRefund(x[1], 1, 1, "");
            return ok("申请成功", null);
        });
        on("user/refundGoods", r -> afterSales(r, 2));
        on("user/changeGoods", r -> afterSales(r, 3));
        on("user/cancelRefund", r -> {
            JsonObject l = line(user(r), r.i("ogid"))[1];
            check(i(l, "refund_type") > 0 && i(l, "refund_status") != 4, "该售后申请不能取消");
            setRefund(l, 0, 0, "");
            l.addProperty("is_show_num", 0);
            return ok("取消成功", null);
        });
        on("user/refundInfo", r -> {
            JsonObject[] x = line(user(r), r.i("ogid"));
            JsonObject o = x[0], l = x[1];
            check(i(l, "refund_type") > 0, "该商品未申请售后");
            return ok("", m("user_address", m("delivery_name_array", cfg.get("couriers"), "is_has_address", "1", "delivery_name", s(l, "delivery_name")),
                    "address", m("address", s(o, "address"), "name", s(o, "name"), "mobile", s(o, "tel")),
                    "refund_address", cfg.get("refund_address"),
                    "good", m("id", i(l, "id"), "gid", i(l, "gid"), "goods_num", i(l, "num"), "goods_name", s(l, "name"),
                            "goods_attr", s(l, "goods_attr"), "refund_status_text", s(l, "refund_status_text"), "goods_price", s(l, "price"),
                            "goods_amount", s(l, "amount"), "goods_img", s(l, "img"), "is_show_num", i(l, "is_show_num"))));
        });
        on("user/refundDelivery", r -> {
            JsonObject l = line(user(r), r.i("reid"))[1];
            check(i(l, "is_show_num") == 1, "无需填写退货物流");
            check(!r.s("delivery_name").trim().isEmpty() && !r.s("delivery_num").trim().isEmpty(), "请填写快递公司和快递单号");
            l.addProperty("delivery_name", r.s("delivery_name"));
            l.addProperty("delivery_num", r.s("delivery_num"));
            l.addProperty("is_show_num", 0);
            setRefund(l, i(l, "refund_type"), 3, "等待商家收货");
            return ok("提交成功", null);
        });
    }

    /** Return-and-refund (2) or exchange (3): approved at once, waiting for the goods to be sent back. */
    private Object afterSales(Req r, int type) {
        JsonObject[] x = line(user(r), r.i("ogid"));
        check(i(x[0], "order_status") >= 2 && i(x[0], "status") >= 2, "该订单不能申请售后");
        check(i(x[1], "refund_type") == 0, "该商品已申请售后");
        check(!r.s("content").trim().isEmpty(), "请填写申请原因");
        x[1].addProperty("refund_content", r.s("content"));
        x[1].addProperty("refund_img", r.s("img"));
        x[1].addProperty("is_show_num", 1);
        setRefund(x[1], type, 3, "");
        return ok("申请成功", null);
    }

    private void accounts() {
        on("user/sendMsg", r -> {
            check(r.s("mobile").matches("1\\d{10}"), "请输入正确的手机号");
            // No SMS here: the code stays in the store's codes (where tests read it) and is checked by the requests that carry it.
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(r.s("mobile"), code);
            return ok("发送成功", null);
        });
        on("wechat/phoneLogin", r -> {
            checkCode(r.s("mobile"), r.s("code"));
            JsonObject u = user("mobile", r.s("mobile"));
            if (u == null) return res(10099, "请微信登录！并绑定手机号登录", null);
            return ok("登录成功", m("nickname", s(u, "nickname"), "uid", s(u, "uid")));
        });
        on("wechat/phoneRegister", r -> {
            checkCode(r.s("mobile"), r.s("code"));
            check(user("mobile", r.s("mobile")) == null, "该手机号已注册");
            return ok("注册成功", m("uid", s(newUser(r.s("mobile"), "", "", "用户" + r.s("mobile").substring(7), ""), "uid")));
        });
        on("User/getBind", r -> {
            JsonObject u = user("openid", r.s("open_id"));
            if (u == null) u = newUser("", r.s("open_id"), r.s("unionId"), r.s("nickname"), r.s("avatarUrl"));
            return res(s(u, "mobile").isEmpty() ? 11000 : 0, "登录成功", m("uid", s(u, "uid"), "mobile", s(u, "mobile")));
        });
        on("User/bindMobile", r -> {
            JsonObject u = user(r);
            checkCode(r.s("mobile"), r.s("code"));
            check(user("mobile", r.s("mobile")) == null, "该手机号已被绑定");
            u.addProperty("mobile", r.s("mobile"));
            return ok("绑定成功", m("nickname", s(u, "nickname"), "uid", s(u, "uid")));
        });
        on("user/bindParent", r -> {
            JsonObject u = user(r), p = user("user_no", r.s("user_no"));
            if (r.i("type") == 0) return ok("操作成功", null);
            check(p != null, "会员号不存在");
            check(s(u, "parent").isEmpty(), "您已绑定分享人");
            check(p != u && !s(p, "parent").equals(s(u, "uid")), "不能绑定该会员");
            u.addProperty("parent", s(p, "uid"));
            return ok("绑定成功", null);
        });
        on("user/index", r -> {
            JsonObject u = user(r);
            List<JsonObject> list = orders(u), team = children(u).stream().flatMap(c -> orders(c).stream()).collect(Collectors.toList());
            return ok("", m("member", m("id", s(u, "uid"), "user_no", s(u, "user_no"), "nickname", s(u, "nickname"),
                            "avatar", s(u, "avatar"), "mobile", s(u, "mobile"), "balance", money(d(u, "balance")), "commision", money(d(u, "commission")), "grade_name", s(u, "grade_name")),
                    "count", m("my_order_amount", money(paid(list)), "has_not_read", mine(messages, u, x -> i(x, "is_read") == 0).size(),
                            "wait_re", list.stream().filter(o -> i(o, "order_status") == 2).count(), "child_num", String.valueOf(children(u).size()),
                            "spread_fee", money(d(u, "commission")), "child_order_amount", money(paid(team)),
                            "refund_num", list.stream().flatMap(o -> objects(o, "order_goods").stream())
                                    .filter(l -> i(l, "refund_type") > 0 && i(l, "refund_status") != 4).count(),
                            "wait_pay", list.stream().filter(o -> i(o, "order_status") == 1).count())));
        });
        on("user/myaccount", r -> {
            JsonObject u = user(r), b = u.getAsJsonObject("bank"), p = users.get(s(u, "parent"));
            Map<String, Object> data = m("id", s(u, "uid"), "user_no", s(u, "user_no"), "nickname", s(u, "nickname"), "avatar", s(u, "avatar"),
                    "mobile", s(u, "mobile"), "create_time", s(u, "create_time"), "parent", p == null ? "" : s(p, "nickname") + "(" + s(p, "user_no") + ")",
                    "show_button", i(u, "show_button"), "card_name", s(b, "bank_card").isEmpty() ? "合规资料完善" : "合规资料修改",
                    "card_owner", mask(s(b, "card_owner"), 1, 0), "id_card", mask(s(b, "id_card"), 6, 4), "bank_card", mask(s(b, "bank_card"), 4, 4),
                    "card_owner_true", s(b, "card_owner"), "id_card_true", s(b, "id_card"), "bank_card_true", s(b, "bank_card"));
            for (String k : BANK) data.putIfAbsent(k, s(b, k));
            return ok("", data);
        });
        on("user/updateAccount", r -> {
            JsonObject u = user(r);
            check(!r.s("nickname").trim().isEmpty(), "请输入昵称");
            u.addProperty("nickname", r.s("nickname").trim());
            if (!r.s("avatar").isEmpty()) u.addProperty("avatar", r.s("avatar"));
            return ok("修改成功", null);
        });
        on("user/updateAccountPhone", r -> {
            JsonObject u = user(r);
            checkCode(r.s("mobile"), r.s("code"));
            check(!r.s("mobile").equals(s(u, "mobile")), "请输入新的手机号");
            check(user("mobile", r.s("mobile")) == null, "该手机号已被绑定");
            u.addProperty("mobile", r.s("mobile"));
            return ok("修改成功", null);
        });
        on("common/imgUpload", r -> {
            check(!r.files.isEmpty(), "请选择图片");
            List<String> paths = new ArrayList<>();
            for (int k = 0; k < r.files.size(); k++) {
                String name = r.fileNames.get(k), path = "/uploads/" + next++ + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                uploads.put(path, r.files.get(k));
                paths.add(path);
            }
            return ok("上传成功", String.join(",", paths));
        });
        on("user/getAddressList", r -> ok("", page(mine(addresses, user(r), a -> true), r.i("page"), 10)));
        on("user/saveAddress", r -> {
            JsonObject u = user(r), a = r.s("address_id").isEmpty() ? json("uid", s(u, "uid")) : own(addresses, r.i("address_id"), u);
            check(!r.s("consignee").trim().isEmpty() && !r.s("tel").trim().isEmpty() && !r.s("address").trim().isEmpty(), "请填写完整的收货信息");
            check(areas.containsKey(r.i("province")) && areas.containsKey(r.i("city"))
                    && (areas.containsKey(r.i("county")) || i(areas.get(r.i("city")), "has_county") == 0), "请选择所在地区");
            for (String k : new String[]{"consignee", "tel", "address"}) a.addProperty(k, r.s(k));
            for (String k : new String[]{"province", "city", "county", "is_default"}) a.addProperty(k, r.i(k));
            boolean added = !a.has("id");
            saveAddress(a);
            return ok(added ? "添加收货地址成功" : "地址修改成功", null);
        });
        on("user/editAddress", r -> ok("", own(addresses, r.i("add_id"), user(r))));
        on("user/delAddress", r -> {
            JsonObject u = user(r), a = own(addresses, r.i("address_id"), u);
            addresses.remove(i(a, "id"));
            if (i(a, "is_default") == 1 && defaultAddress(u) != null) saveAddress(defaultAddress(u));
            return ok("删除成功", null);
        });
        on("user/setDefault", r -> {
            JsonObject a = own(addresses, r.i("address_id"), user(r));
            a.addProperty("is_default", 1);
            saveAddress(a);
            return ok("设置成功", null);
        });
        on("User/messageList", r -> {
            List<JsonObject> list = mine(messages, user(r), x -> true);
            list.sort((x, y) -> s(y, "create_time").compareTo(s(x, "create_time")));
            int size = r.i("limit") > 0 ? r.i("limit") : 20;
            return ok("", m("list", page(list, r.i("page"), size), "count", count(list.size(), r.i("page"), size)));
        });
        on("User/messageDetail", r -> {
            own(messages, r.i("message_id"), user(r)).addProperty("is_read", 1);
            return ok("", null);
        });
    }

    private JsonObject newUser(String mobile, String openid, String unionid, String nickname, String avatar) {
        String uid = String.valueOf(next++);
        JsonObject u = json("uid", uid, "user_no", String.valueOf(100000 + Integer.parseInt(uid)), "mobile", mobile, "nickname", nickname,
                "avatar", avatar, "openid", openid, "unionid", unionid, "create_time", now(), "parent", "", "grade_name", "普通会员",
                "grade_img", "/uploads/grade/v1.png", "user_status", "1", "show_button", 0, "balance", 0, "commission", 0);
        u.add("bank", new JsonObject());
        u.add("earnings", new JsonArray());
        users.put(uid, u);
        return u;
    }

    private void wallet() {
        on("user/commission", r -> {
            JsonObject u = user(r), month = objects(u, "earnings").stream().findFirst().orElse(null);
            return ok("", m("month_commission", money(d(u, "commission")), "withdraw_money", money(d(u, "balance")),
                    "allowance", money(d(month, "red")), "month_manage", money(d(month, "manage")), "other_income", money(d(month, "other_income")),
                    "is_pay_pass", s(u, "pay_pass").isEmpty() ? 0 : 1));
        });
        on("user/saveWithdraw", r -> {
            JsonObject u = user(r);
            double amount = r.s("amount").matches("\\d+(\\.\\d+)?") ? round(Double.parseDouble(r.s("amount"))) : 0;
            check(amount >= 0.01, "提现金额不能小于0.01元");
            check(amount <= d(u, "balance"), "提现金额不能大于余额");
            u.addProperty("balance", round(d(u, "balance") - amount));
            withdrawals.add(json("uid", s(u, "uid"), "list_type", "1", "order_id", 0, "order_no", "", "amount", money(amount),
                    "bank_card", mask(s(u.getAsJsonObject("bank"), "bank_card"), 4, 4), "status", "0", "create_time", now(),
                    "withdraw_type", r.i("withdraw_type")));
            return ok("提现申请已提交", null);
        });
        on("user/withdrawDetail", r -> {
            JsonObject u = user(r);
            List<JsonObject> list = withdrawals.stream().filter(w -> s(w, "uid").equals(s(u, "uid")))
                    .sorted((x, y) -> s(y, "create_time").compareTo(s(x, "create_time"))).collect(Collectors.toList());
            return ok("", page(list, r.i("page"), 10));
        });
        on("user/returnsDetailed", r -> ok("", objects(user(r), "earnings").stream().map(e -> {
            JsonObject row = e.deepCopy();
            row.addProperty("month", String.valueOf(Integer.parseInt(s(e, "month").substring(5))));
            row.addProperty("total", money(d(e, "ad") + d(e, "red") + d(e, "manage") + d(e, "other_income")));
            return row;
        }).collect(Collectors.toList())));
        on("user/getBankInfos", r -> {
            String card = r.s("bank_card").replace(" ", "");
            String bank = card.length() >= 16 ? s(cfg.getAsJsonObject("banks"), card.substring(0, 6)) : "";
            check(!bank.isEmpty(), "未查询到开户银行");
            return ok("", bank);
        });
        on("user/addEmployee", r -> saveBank(r, "信息提交成功"));
        on("user/updateAccountBank", r -> saveBank(r, "修改成功"));
        on("user/addEmployees", r -> {
            Map<String, Object> res = ok("", null);
            res.put("url", HOST + "/interfaces/user/employee.html?user_no=" + s(user(r), "user_no"));
            return res;
        });
    }

    private Object saveBank(Req r, String msg) {
        JsonObject bank = user(r).getAsJsonObject("bank"), changed = bank.deepCopy();
        for (String k : BANK) if (!r.s(k).trim().isEmpty()) changed.addProperty(k, r.s(k).trim());
        String[][] required = {{"card_owner", "姓名"}, {"id_card", "身份证号"}, {"bank_card", "银行卡号"}};
        for (String[] k : required) check(!s(changed, k[0]).isEmpty() && !s(changed, k[0]).contains("*"), "请输入正确的" + k[1]);
        changed.entrySet().forEach(e -> bank.add(e.getKey(), e.getValue()));
        return ok(msg, null);
    }

    private void team() {
        on("user/performance", r -> {
            JsonObject u = user(r);
            int state = r.i("status") == 2 ? 3 : 2;
            return ok("", m("member", m("id", i(u, "uid"), "nickname", s(u, "nickname"), "month_score", score(u, state, true),
                            "total_score", score(u, state, false), "user_no", s(u, "user_no"), "grade_img", s(u, "grade_img"),
                            "discount_grade", i(u, "user_status"), "show_total", 1, "grade_name", s(u, "grade_name")),
                    "list", page(children(u), r.i("page"), 10).stream().map(c -> m("id", i(c, "uid"), "nickname", s(c, "nickname"),
                            "month_score", score(c, state, true), "total_score", score(c, state, false), "user_no", s(c, "user_no"),
                            "grade_img1", s(c, "grade_img"), "grade_img2", List.of(), "grade_name", s(c, "grade_name"),
                            "discount_grade", s(c, "user_status"), "show_total", 1)).collect(Collectors.toList())));
        });
        on("user/mychild", r -> {
            JsonObject u = user(r);
            List<Map<String, Object>> bought = new ArrayList<>(), not = new ArrayList<>();
            for (JsonObject c : page(children(u), r.i("page"), 10)) {
                (paid(orders(c)) > 0 ? bought : not).add(m("create_time", s(c, "create_time"), "nickname", s(c, "nickname"),
                        "user_status", s(c, "user_status"), "avatar", s(c, "avatar"), "user_no", s(c, "user_no"), "pid", i(u, "uid"),
                        "p_nickname", s(u, "nickname"), "p_user_no", s(u, "user_no"), "mobile", s(c, "mobile")));
            }
            return ok("", m("is_buy", bought, "no_buy", not));
        });
        on("user/childOrder", r -> {
            JsonObject u = user(r);
            int type = r.i("type");
            List<Map<String, Object>> list = children(u).stream().flatMap(c -> orders(c).stream()
                    .filter(o -> type == 3 ? refundType(o) > 0 : refundType(o) == 0 && i(o, "order_status") == type + 1)
                    .map(o -> m("order_no", s(o, "order_no"), "totalAmount", s(o, "pay_cash"), "give_commission1", s(o, "give_commission1"),
                            "create_time", s(o, "create_time"), "member", m("nickname", s(c, "nickname"), "user_no", s(c, "user_no"),
                                    "user_status", s(c, "user_status"))))).collect(Collectors.toList());
            return ok("", page(list, r.i("page"), 10));
        });
    }

    /** Sales of a member's orders in this state, this month or in all. */
    private String score(JsonObject u, int state, boolean month) {
        String now = now().substring(0, 7);
        return money(orders(u).stream().filter(o -> i(o, "order_status") == state && (!month || s(o, "create_time").startsWith(now)))
                .mapToDouble(o -> d(o, "pay_cash")).sum());
    }

    private void weChat() {
        // Any non-empty code gets a fresh token, and the appid, secret and grant_type parameters
        // are never read, unlike WeChat's endpoint, which checks the app's credentials and accepts
        // each code only once, for a few minutes. The reply also has no refresh_token or scope
        // fields.
        on("sns/oauth2/access_token", r -> {
            if (r.s("code").isEmpty()) return m("errcode", 40029, "errmsg", "invalid code");
            String token = "token" + next++;
            // Tokens stay in this map for as long as the server runs, even though the reply states
            // expires_in 7200. WeChat rejects a token once those 7200 seconds have passed.
            tokens.put(token, json("openid", "wx_openid_" + r.s("code"), "unionid", "wx_unionid_" + r.s("code")));
            return m("access_token", token, "expires_in", 7200, "openid", "wx_openid_" + r.s("code"), "unionid", "wx_unionid_" + r.s("code"));
        });
        // Only the token and openid are checked, and the lang parameter is ignored. The reply has
        // no sex, province, city, country or privilege fields, which WeChat's userinfo reply
        // includes.
        on("sns/userinfo", r -> {
            JsonObject id = tokens.get(r.s("access_token"));
            if (id == null || !s(id, "openid").equals(r.s("openid"))) return m("errcode", 40001, "errmsg", "invalid credential");
            JsonObject known = user("openid", r.s("openid"));
            String openid = r.s("openid");
            return m("openid", openid, "nickname", known != null ? s(known, "nickname") : "微信用户" + openid.substring(openid.length() - 4),
                    "headimgurl", "http://wx.example/head/" + openid + ".jpg", "unionid", s(id, "unionid"));
        });
    }
}
