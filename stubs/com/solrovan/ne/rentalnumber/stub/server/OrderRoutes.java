/*
 * Stand-in for the API server's ordering paths (part of ApiServer): placing a rental order paid
 * from the balance, renewing a running order, and the red packets that may pay for part of an
 * order (whether there are any, the ones fitting a goods, claiming a platform red packet). Field
 * names follow the getters of the beans the screens read (PaySuccessCallBackBean, IfHaveRedpBean,
 * UserRedpBean).
 *
 * Prices: 5, 10, 24 and 168 hours take the goods' package price (five_money, ten_money, day_money,
 * week_money) when it has one; any other count is hours times the hourly rent, the discount_rent
 * for a VIP tenant (users.is_vipmember 1) when the goods has is_discount 1. A red packet
 * (red_packages: member_id, reduce, min_money, status 1 usable / 0 used, as UserRedPAdapter reads it)
 * takes its reduce off the rent, which never goes below 0; that is the order's amount, and what it
 * took off is the order's red_package_money. A goods with
 * is_deposit 1 holds its deposit on the order besides (orders.deposit). The balance pays amount and
 * deposit, and a renewal's rent (a renewals row from the old end to the new), each with its line in
 * balance_logs. An order needs the user's real name (users.real_name, set by the identity check),
 * else code "-1", and enough balance, else code "-2", the codes the order screen handles. A goods
 * that its seller deleted (goods.deleted 1) can't be ordered.
 *
 * Paying an order or its renewal through the outside payment service (api/Order/payOrder,
 * api/order/payRenewal) is billing, which this stand-in does not reach: it is answered as not paid.
 */
package com.solrovan.ne.rentalnumber.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Reply;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Request;

import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.TIME;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.isBlank;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.money;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.now;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.number;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.text;

final class OrderRoutes {
    /** Code of an order refused for lack of a real-name check (the screen offers to do it). */
    static final String NO_REAL_NAME = "-1";
    /** Code of an order refused for lack of balance (the screen offers to recharge). */
    static final String LOW_BALANCE = "-2";

    private final DataStore store;

    private OrderRoutes(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        OrderRoutes routes = new OrderRoutes(server.store());
        server.route("order/addOrder", routes::addOrder);
        server.route("order/renewalOrder", routes::renewOrder);
        server.route("api/Order/payOrder", routes::outsidePayment);
        server.route("api/order/payRenewal", routes::outsidePayment);
        server.route("DiscountVip/judgeIfHaveRedEnvelope", routes::hasRedPackets);
        server.route("DiscountVip/getRedPackageListByGoods", routes::redPacketsForGoods);
        server.route("platform_package/receivePlatformPackage", routes::receivePlatformPackage);
    }

    private Reply addOrder(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("goods_id", "hours");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject goods = store.find("goods", "id", request.param("goods_id"));
        if (goods == null || !"1".equals(DataStore.text(goods, "status")) || "1".equals(DataStore.text(goods, "deleted"))) {
            return Reply.fail("该账号暂不可租");
        }
        int hours = request.intParam("hours", 0);
        int startHour = (int) number(goods, "start_hour");
        if (hours < Math.max(1, startHour)) {
            return Reply.fail("最少租用" + Math.max(1, startHour) + "小时");
        }
        if (isBlank(DataStore.text(user, "real_name"))) {
            return Reply.of(NO_REAL_NAME, "未实名认证，请前往认证", null);
        }
        BigDecimal rent = rent(goods, user, hours);
        BigDecimal total = rent;
        BigDecimal deposit = "1".equals(DataStore.text(goods, "is_deposit")) ? money(goods, "deposit") : BigDecimal.ZERO;
        JsonObject redPacket = null;
        if (request.intParam("red_package_id", 0) > 0) {
            String userId = DataStore.text(user, "id");
            redPacket = store.find("red_packages", "id", request.param("red_package_id"));
            if (redPacket == null || !userId.equals(DataStore.text(redPacket, "member_id"))
                    || !"1".equals(DataStore.text(redPacket, "status"))
                    || rent.compareTo(money(redPacket, "min_money")) < 0) {
                return Reply.fail("该红包不可用");
            }
            total = total.subtract(money(redPacket, "reduce")).max(BigDecimal.ZERO);
        }
        if (money(user, "balance").compareTo(total.add(deposit)) < 0) {
            return Reply.of(LOW_BALANCE, "余额不足", null);
        }
        MineMoneyRoutes.changeBalance(store, user, total.add(deposit).negate(), "租号支付");
        if (redPacket != null) {
            Map<String, JsonElement> used = new HashMap<>();
            used.put("status", new JsonPrimitive(0));
            store.update("red_packages", redPacket.get("id").getAsLong(), used);
        }
        JsonObject order = new JsonObject();
        order.add("buyer_id", user.get("id"));
        order.add("seller_id", goods.get("member_id"));
        order.add("goods_id", goods.get("id"));
        order.addProperty("status", "1");
        order.addProperty("hours", hours);
        order.addProperty("amount", text(total));
        order.addProperty("deposit", text(deposit));
        order.addProperty("red_package_id", redPacket == null ? 0 : redPacket.get("id").getAsLong());
        order.addProperty("red_package_money", text(rent.subtract(total)));
        order.addProperty("order_from", text(request, "order_from"));
        order.addProperty("create_time", now());
        JsonObject stored = store.insert("orders", order);
        Map<String, JsonElement> sold = new HashMap<>();
        sold.put("all_sale_nums", new JsonPrimitive(number(goods, "all_sale_nums") + 1));
        store.update("goods", goods.get("id").getAsLong(), sold);
        return Reply.ok("下单成功", paidOrder(stored, goods));
    }

    private Reply renewOrder(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("order_id", "hours");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject order = store.find("orders", "id", request.param("order_id"));
        if (order == null || !DataStore.text(user, "id").equals(DataStore.text(order, "buyer_id"))) {
            return Reply.fail("订单不存在");
        }
        if (!"1".equals(DataStore.text(order, "status"))) {
            return Reply.fail("该订单不可续租");
        }
        int hours = request.intParam("hours", 0);
        if (hours < 1) {
            return Reply.fail("起租时间不能少于1小时");
        }
        JsonObject goods = store.find("goods", "id", DataStore.text(order, "goods_id"));
        if (goods == null) {
            return Reply.fail("该账号暂不可租");
        }
        if (isBlank(DataStore.text(user, "real_name"))) {
            return Reply.of(NO_REAL_NAME, "未实名认证，请前往认证", null);
        }
        BigDecimal cost = rent(goods, user, hours);
        if (money(user, "balance").compareTo(cost) < 0) {
            return Reply.of(LOW_BALANCE, "余额不足", null);
        }
        MineMoneyRoutes.changeBalance(store, user, cost.negate(), "续租支付");
        JsonObject renewal = new JsonObject();
        renewal.add("order_id", order.get("id"));
        renewal.addProperty("hours", hours);
        renewal.addProperty("money", text(cost));
        renewal.addProperty("start_time", MineMoneyRoutes.endTime(order).format(TIME));
        renewal.addProperty("end_time", MineMoneyRoutes.endTime(order).plusHours(hours).format(TIME));
        renewal.addProperty("create_time", now());
        store.insert("renewals", renewal);
        Map<String, JsonElement> renewed = new HashMap<>();
        renewed.put("hours", new JsonPrimitive(number(order, "hours") + hours));
        renewed.put("amount", new JsonPrimitive(text(money(order, "amount").add(cost))));
        JsonObject stored = store.update("orders", order.get("id").getAsLong(), renewed);
        return Reply.ok("续租成功", paidOrder(stored, goods));
    }

    private Reply hasRedPackets(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        List<JsonObject> usable = usableRedPackets(request, user);
        if (usable == null) {
            return Reply.fail("该账号暂不可租");
        }
        JsonObject data = new JsonObject();
        data.addProperty("whether_have_red_package", usable.isEmpty() ? 0 : 1);
        return Reply.ok("获取成功", data);
    }

    private Reply redPacketsForGoods(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        List<JsonObject> usable = usableRedPackets(request, user);
        if (usable == null) {
            return Reply.fail("该账号暂不可租");
        }
        JsonArray data = new JsonArray();
        for (JsonObject redPacket : usable) {
            data.add(redPacket);
        }
        return Reply.ok("获取成功", data);
    }

    /**
     * The user's unused red packets whose minimum the rent of goods_id for the hours reaches; null
     * when the goods is unknown.
     */
    private List<JsonObject> usableRedPackets(Request request, JsonObject user) {
        JsonObject goods = request.param("goods_id") == null ? null : store.find("goods", "id", request.param("goods_id"));
        if (goods == null || "1".equals(DataStore.text(goods, "deleted"))) {
            return null;
        }
        int hours = Math.max(1, request.intParam("hours", 1));
        BigDecimal rent = rent(goods, user, hours);
        String userId = DataStore.text(user, "id");
        return store.select("red_packages", redPacket ->
                userId.equals(DataStore.text(redPacket, "member_id"))
                        && "1".equals(DataStore.text(redPacket, "status"))
                        && rent.compareTo(money(redPacket, "min_money")) >= 0);
    }

    /** Turns a platform red packet (platform_packages) into one of the user's, once per user. */
    private Reply receivePlatformPackage(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject platformPackage = store.find("platform_packages", "id", request.param("id"));
        if (platformPackage == null) {
            return Reply.fail("红包不存在");
        }
        String userId = DataStore.text(user, "id");
        String packageId = DataStore.text(platformPackage, "id");
        if (!store.select("red_packages", redPacket -> userId.equals(DataStore.text(redPacket, "member_id"))
                && packageId.equals(DataStore.text(redPacket, "platform_package_id"))).isEmpty()) {
            return Reply.fail("您已领取过该红包");
        }
        JsonObject redPacket = new JsonObject();
        redPacket.add("member_id", user.get("id"));
        redPacket.add("platform_package_id", platformPackage.get("id"));
        for (String field : new String[]{"title", "reduce", "red_package_type", "price_remark", "min_money", "remark", "time_remark"}) {
            JsonElement value = platformPackage.get(field);
            if (value != null) {
                redPacket.add(field, value);
            }
        }
        redPacket.addProperty("status", 1);
        store.insert("red_packages", redPacket);
        return Reply.ok("领取成功", null);
    }

    /** Pays one of the user's orders (order_id) or its renewal outside the balance: never paid. */
    private Reply outsidePayment(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("order_id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject order = store.find("orders", "id", request.param("order_id"));
        if (order == null || !DataStore.text(user, "id").equals(DataStore.text(order, "buyer_id"))) {
            return Reply.fail("订单不存在");
        }
        return Reply.fail("支付未完成，订单未支付");
    }

    /** The rent of goods for hours, before deposit and red packet. */
    private static BigDecimal rent(JsonObject goods, JsonObject user, int hours) {
        String packageField = hours == 5 ? "five_money" : hours == 10 ? "ten_money"
                : hours == 24 ? "day_money" : hours == 168 ? "week_money" : null;
        if (packageField != null && !isBlank(DataStore.text(goods, packageField))) {
            return money(goods, packageField);
        }
        boolean discounted = "1".equals(DataStore.text(goods, "is_discount"))
                && "1".equals(DataStore.text(user, "is_vipmember"))
                && !isBlank(DataStore.text(goods, "discount_rent"));
        BigDecimal rate = money(goods, discounted ? "discount_rent" : "rent");
        return rate.multiply(new BigDecimal(hours)).setScale(2, RoundingMode.HALF_UP);
    }

    /** What the order screen reads of a paid order: its id, the game's type and the login mode. */
    private static JsonObject paidOrder(JsonObject order, JsonObject goods) {
        JsonObject data = new JsonObject();
        data.add("order_id", order.get("id"));
        data.add("type", goods.has("type") ? goods.get("type") : new JsonPrimitive(1));
        data.add("shfs", goods.has("shfs") ? goods.get("shfs") : new JsonPrimitive(1));
        data.add("hours", order.get("hours"));
        data.add("amount", order.get("amount"));
        return data;
    }
}
