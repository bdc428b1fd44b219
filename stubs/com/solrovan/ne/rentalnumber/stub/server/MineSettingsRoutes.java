/*
 * Stand-in for the API server's settings and seller-tool paths of the "mine" pages (part of
 * ApiServer): the login password (its state, setting it, changing it against the stored one), the
 * personal data, moving the account to another phone, the ID card binding, the QQ and WeChat
 * bindings, the devices, the push settings, the feedback, the teenagers-mode password, the buyer's
 * order and refund lists, the seller's goods lists with shelving, deleting, passwords and
 * editing, the topping props and their records, buying a listing-slot pack (props/addPropsOrder,
 * from BuyernumsActivity), the tenant VIP, the buyer membership, the contact
 * ways and the upgrade application. Field names follow the getters of the beans the screens parse
 * the answers into (PasswordStatusBean, MemberInfoBean, GetIdCardBindStateBean,
 * IdAuthenticationBean, BindManaBean, DeciveManagerBean, DeviceDelCallBackBean, AccountManagerBean,
 * RefundRecordBean, MyGoodsListBean, SearchMyGoodsListBean, EditIssueBean, TopListBean,
 * TopRecordListBean, TenantVipInfoBean, TenantVipMaxSaveBean, MaxHaoDataBean, UpgradeJoinBean,
 * CitysBean).
 *
 * Orders and refunds follow MineMoneyRoutes' model (orders.status 1 renting, 2 finished, -1
 * refunding, -2 refunded; refunds.status 0 waiting, 1 agreed, -1 refused, -2 cancelled).
 *
 * Goods states: the screens here speak of 0 in review, -1 refused, 1 on shelf, 3 off shelf and 9
 * for all, while the store keeps StartRoutes' encoding (0 in review, 1 on sale, 2 taken down, 3
 * refused); the two are translated both ways. A deleted goods stays in the store with deleted 1
 * and appears nowhere. Encodings of this stand-in: users.youth_model 1 while teenagers mode is on,
 * with youth_pwd its password; users.real_name and id_card once an ID card is bound;
 * users.openid_qq / openid_app with qq_nickname / wx_nickname for the bindings; goods.seller_remark
 * is the seller's note (set through MineMoneyRoutes' goods/editSellerRemark); machines are the
 * devices a user logged in from (deleted 1 once removed); props_orders.type 1 trading volume, 2
 * topping.
 *
 * Paid features (topping props, listing-slot packs, the tenant VIP, the buyer membership) go
 * through billing, and this stand-in never takes a payment: an order is stored unpaid and the
 * answer is the app's "-2" (balance too low), after every other check has passed.
 */
package com.solrovan.ne.rentalnumber.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Reply;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Request;

import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.TIME;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.depositWord;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.firstParam;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.isBlank;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.isPhone;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.list;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.money;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.now;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.number;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.orDefault;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.text;

final class MineSettingsRoutes {
    /** The app's answer for a purchase that was not paid (ToppingActivity, TenantVipActivity). */
    static final String UNPAID = "-2";
    /** TopListBean's prompt code: the goods is topped already, buying extends it. */
    private static final String ALREADY_TOPPED = "1";
    private static final String[] CATEGORY_NAMES = {"", "手游", "端游", "影视", "加速器"};

    private final DataStore store;

    private MineSettingsRoutes(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        MineSettingsRoutes routes = new MineSettingsRoutes(server.store());
        server.route("member/passwordStatus", routes::passwordStatus);
        server.route("member/setloginPassword", routes::setLoginPassword);
        server.route("member/editPassword", routes::editPassword);
        server.route("member/editInitAccount", routes::setAccount);
        server.route("member/updateMemberInfo", routes::updateMemberInfo);
        server.route("login/editTelephone", routes::changeTelephone);
        server.route("identity/check", routes::idCardState);
        server.route("identity/auth", routes::bindIdCard);
        server.route("member/bindStatus", routes::bindings);
        server.route("member/bindQQ", request -> routes.bind(request, "openid_qq", "qq_nickname"));
        server.route("member/bindWX", request -> routes.bind(request, "openid_app", "wx_nickname"));
        server.route("member/releaseWXandQQ", routes::unbind);
        server.route("member/getMachines", routes::machines);
        server.route("member/delEquip", routes::removeMachines);
        server.route("member/updatePushSetting", routes::savePushSettings);
        server.route("member/addFeedback", routes::feedback);
        server.route("member/setYouthMode", routes::setYouthMode);
        server.route("member/resetYouthMode", routes::resetYouthMode);
        server.route("order/getBuyerOrderListVv", routes::buyerOrders);
        server.route("order/memberRefundManage", routes::buyerRefunds);
        server.route("member/getUserGoodsList", routes::ownGoods);
        server.route("goods/searchGoods", routes::searchOwnGoods);
        server.route("goods/updateGoodsStatus", routes::shelve);
        server.route("goods/delete", routes::deleteGoods);
        server.route("goods/editGoodsPassword", routes::goodsPassword);
        server.route("goods/getGameInfoById", routes::goodsDetail);
        server.route("goods/getGoodsDetail", routes::goodsDetail);
        server.route("goods/edit", routes::editGoods);
        server.route("props/getTopList", routes::topList);
        server.route("props/getPropsLimit", routes::propsLimit);
        server.route("api/Props/payPropsOrder", routes::payProps);
        server.route("props/addPropsOrder", routes::payProps);
        server.route("props/getPropsList", routes::propsRecords);
        server.route("DiscountVip/showDiscountVipAndGoodsList", routes::tenantVip);
        server.route("DiscountVip/getSaveMoney", routes::vipSaving);
        server.route("DiscountVip/buyDiscountVip", routes::buyTenantVip);
        server.route("vip/getVipList", request -> routes.membershipPlans());
        server.route("vip/openVip", routes::openMembership);
        server.route("join/getContactWay", request -> routes.contactWays());
        server.route("join/getCity", request -> routes.cities());
        server.route("join/joinUs", routes::joinUs);
    }

    // region login password, personal data, phone

    private Reply passwordStatus(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", !isBlank(DataStore.text(user, "password")));
        return Reply.ok("获取成功", data);
    }

    /** Sets the first login password of a user who has none (one who logged in by code or QQ). */
    private Reply setLoginPassword(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("password", "repassword");
        if (missing != null) {
            return Reply.missing(missing);
        }
        if (!isBlank(DataStore.text(user, "password"))) {
            return Reply.fail("已设置过登录密码");
        }
        if (!request.param("password").equals(request.param("repassword"))) {
            return Reply.fail("两次密码不一致");
        }
        set("users", user, "password", request.param("password"));
        return Reply.ok("设置成功", null);
    }

    /** Changes the login password; the old one must match the stored one. */
    private Reply editPassword(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("pwd_old", "password", "repassword");
        if (missing != null) {
            return Reply.missing(missing);
        }
        if (!request.param("pwd_old").equals(DataStore.text(user, "password"))) {
            return Reply.fail("原密码错误");
        }
        if (!request.param("password").equals(request.param("repassword"))) {
            return Reply.fail("两次密码不一致");
        }
        set("users", user, "password", request.param("password"));
        return Reply.ok("修改成功", null);
    }

    /** The login account can be chosen once, and no two users share one. */
    private Reply setAccount(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("account");
        if (missing != null) {
            return Reply.missing(missing);
        }
        if (!isBlank(DataStore.text(user, "account"))) {
            return Reply.fail("账号已设置，不能修改");
        }
        if (store.find("users", "account", request.param("account")) != null) {
            return Reply.fail("该账号已被使用");
        }
        set("users", user, "account", request.param("account"));
        return Reply.ok("设置成功", null);
    }

    private Reply updateMemberInfo(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("nickname");
        if (missing != null) {
            return Reply.missing(missing);
        }
        String sex = request.param("sex");
        if (sex != null && !sex.matches("[012]")) {
            return Reply.fail("性别不正确");
        }
        Map<String, JsonElement> changes = new HashMap<>();
        changes.put("nickname", new JsonPrimitive(request.param("nickname")));
        changes.put("sex", new JsonPrimitive(sex == null ? 0 : Integer.parseInt(sex)));
        changes.put("introduction", new JsonPrimitive(text(request, "introduction")));
        if (request.param("img_url") != null) {
            changes.put("img_url", new JsonPrimitive(request.param("img_url")));
        }
        store.update("users", id(user), changes);
        return Reply.ok("保存成功", null);
    }

    /**
     * Moves the account to a new phone: the old phone must be the user's, and each phone needs the
     * code last sent to it (type 2 for the old one, 1 for the new one).
     */
    private Reply changeTelephone(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("telephone_old", "code_old_phone", "telephone", "code");
        if (missing != null) {
            return Reply.missing(missing);
        }
        String telephone = request.param("telephone");
        if (!request.param("telephone_old").equals(DataStore.text(user, "telephone"))) {
            return Reply.fail("原手机号不正确");
        }
        if (!isPhone(telephone)) {
            return Reply.fail("手机号格式不正确");
        }
        JsonObject owner = store.find("users", "telephone", telephone);
        if (owner != null) {
            return Reply.fail("该手机号已绑定其他账号");
        }
        JsonObject oldCode = store.latestCode(request.param("telephone_old"), "2");
        if (oldCode == null || !request.param("code_old_phone").equals(DataStore.text(oldCode, "code"))) {
            return Reply.fail("原手机验证码错误");
        }
        if (!store.useCode(telephone, "1", request.param("code"))) {
            return Reply.fail("新手机验证码错误");
        }
        store.useCode(request.param("telephone_old"), "2", request.param("code_old_phone"));
        set("users", user, "telephone", telephone);
        return Reply.ok("换绑成功", null);
    }

    // endregion

    // region ID card, QQ and WeChat bindings, devices, push settings, feedback, teenagers mode

    private Reply idCardState(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonObject data = new JsonObject();
        boolean bound = !isBlank(DataStore.text(user, "id_card"));
        data.addProperty("is_mark", bound ? 1 : 0);
        data.addProperty("realname", bound ? DataStore.text(user, "real_name") : "");
        data.addProperty("IDCard", bound ? DataStore.text(user, "id_card") : "");
        return Reply.ok("获取成功", data);
    }

    /** Binds an ID card once: an 18-character number and a name of Chinese characters. */
    private Reply bindIdCard(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("cardNo", "realName");
        if (missing != null) {
            return Reply.missing(missing);
        }
        if (!isBlank(DataStore.text(user, "id_card"))) {
            return Reply.fail("已完成实名认证");
        }
        String card = request.param("cardNo");
        String name = request.param("realName");
        if (!card.matches("\\d{17}[0-9X]")) {
            return Reply.fail("身份证号不正确");
        }
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,15}")) {
            return Reply.fail("姓名不正确");
        }
        if (store.find("users", "id_card", card) != null) {
            return Reply.fail("该身份证已绑定其他账号");
        }
        Map<String, JsonElement> changes = new HashMap<>();
        changes.put("real_name", new JsonPrimitive(name));
        changes.put("id_card", new JsonPrimitive(card));
        store.update("users", id(user), changes);
        JsonObject data = new JsonObject();
        data.addProperty("realname", name);
        data.addProperty("IDCard", card);
        return Reply.ok("认证成功", data);
    }

    private Reply bindings(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonArray data = new JsonArray();
        data.add(binding("QQ", user, "openid_qq", "qq_nickname"));
        data.add(binding("WX", user, "openid_app", "wx_nickname"));
        return Reply.ok("获取成功", data);
    }

    private static JsonObject binding(String type, JsonObject user, String idField, String nameField) {
        JsonObject binding = new JsonObject();
        binding.addProperty("type", type);
        boolean bound = !isBlank(DataStore.text(user, idField));
        binding.addProperty("status", bound);
        binding.addProperty("nickname", bound ? text(user, nameField) : "");
        return binding;
    }

    /**
     * Binds a QQ or WeChat id to the user with the code last sent to the user's phone (type 2); an
     * id bound to another user is refused.
     */
    private Reply bind(Request request, String idField, String nameField) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing(idField, "code");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject owner = store.find("users", idField, request.param(idField));
        if (owner != null && id(owner) != id(user)) {
            return Reply.fail("该账号已绑定其他用户");
        }
        if (!store.useCode(DataStore.text(user, "telephone"), "2", request.param("code"))) {
            return Reply.fail("验证码错误");
        }
        Map<String, JsonElement> changes = new HashMap<>();
        changes.put(idField, new JsonPrimitive(request.param(idField)));
        changes.put(nameField, new JsonPrimitive(text(request, "nickname")));
        store.update("users", id(user), changes);
        return Reply.ok("绑定成功", null);
    }

    /** type 1 releases the WeChat binding, 2 the QQ one. */
    private Reply unbind(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String type = request.param("type");
        if (!"1".equals(type) && !"2".equals(type)) {
            return Reply.missing("type");
        }
        String idField = "1".equals(type) ? "openid_app" : "openid_qq";
        if (isBlank(DataStore.text(user, idField))) {
            return Reply.fail("未绑定");
        }
        Map<String, JsonElement> changes = new HashMap<>();
        changes.put(idField, new JsonPrimitive(""));
        changes.put("1".equals(type) ? "wx_nickname" : "qq_nickname", new JsonPrimitive(""));
        store.update("users", id(user), changes);
        return Reply.ok("解绑成功", null);
    }

    private Reply machines(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonArray data = new JsonArray();
        for (JsonObject machine : ownMachines(user)) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "model", "mac", "uniq_id"}) {
                item.addProperty(field, text(machine, field));
            }
            data.add(item);
        }
        return Reply.ok("获取成功", data);
    }

    /**
     * Removes the user's devices in macids (comma-separated ids). Their logins end: the user gets a
     * new token, which the answer hands to the device that asked.
     */
    private Reply removeMachines(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("macids");
        if (missing != null) {
            return Reply.missing(missing);
        }
        List<String> ids = Arrays.asList(request.param("macids").split(","));
        int removed = 0;
        for (JsonObject machine : ownMachines(user)) {
            if (ids.contains(DataStore.text(machine, "id"))) {
                store.update("machines", id(machine), Collections.singletonMap("deleted", new JsonPrimitive(1)));
                removed++;
            }
        }
        if (removed == 0) {
            return Reply.fail("设备不存在");
        }
        String token = DataStore.newToken();
        set("users", user, "token", token);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return Reply.ok("删除成功", data);
    }

    /** setting is the JSON text of every switch ("0" or "1"); the saved set replaces the old one. */
    private Reply savePushSettings(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("setting");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject switches;
        try {
            switches = JsonParser.parseString(request.param("setting")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.fail("设置格式不正确");
        }
        Map<String, JsonElement> changes = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : switches.entrySet()) {
            String value = entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString();
            if (!value.matches("[01]")) {
                return Reply.fail("设置值不正确: " + entry.getKey());
            }
            changes.put(entry.getKey(), new JsonPrimitive(Integer.parseInt(value)));
        }
        String memberId = DataStore.text(user, "id");
        JsonObject saved = store.find("push_settings", "member_id", memberId);
        if (saved == null) {
            JsonObject record = new JsonObject();
            record.addProperty("member_id", memberId);
            for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
                record.add(change.getKey(), change.getValue());
            }
            store.insert("push_settings", record);
        } else {
            store.update("push_settings", id(saved), changes);
        }
        return Reply.ok("设置成功", null);
    }

    private Reply feedback(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("content");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("member_id", DataStore.text(user, "id"));
        feedback.addProperty("content", request.param("content"));
        feedback.addProperty("create_time", now());
        store.insert("feedbacks", feedback);
        return Reply.ok("反馈成功", null);
    }

    /**
     * zt 1 turns teenagers mode on with pwd (4 digits) as its password; zt 0 turns it off when pwd
     * is that password.
     */
    private Reply setYouthMode(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("pwd", "zt");
        if (missing != null) {
            return Reply.missing(missing);
        }
        String pwd = request.param("pwd");
        boolean open = "1".equals(DataStore.text(user, "youth_model"));
        if ("1".equals(request.param("zt"))) {
            if (open) {
                return Reply.fail("青少年模式已开启");
            }
            if (!pwd.matches("\\d{4}")) {
                return Reply.fail("请设置4位数字密码");
            }
            Map<String, JsonElement> changes = new HashMap<>();
            changes.put("youth_model", new JsonPrimitive(1));
            changes.put("youth_pwd", new JsonPrimitive(pwd));
            store.update("users", id(user), changes);
            return Reply.ok("青少年模式已开启", null);
        }
        if (!"0".equals(request.param("zt"))) {
            return Reply.fail("参数错误: zt");
        }
        if (!open) {
            return Reply.fail("青少年模式未开启");
        }
        if (!pwd.equals(DataStore.text(user, "youth_pwd"))) {
            return Reply.fail("密码错误");
        }
        closeYouthMode(user);
        return Reply.ok("青少年模式已关闭", null);
    }

    /** The appeal: the name and ID number must be the ones the user bound. */
    private Reply resetYouthMode(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("name", "card");
        if (missing != null) {
            return Reply.missing(missing);
        }
        if (isBlank(DataStore.text(user, "id_card"))) {
            return Reply.fail("请先完成实名认证");
        }
        if (!request.param("name").equals(DataStore.text(user, "real_name"))
                || !request.param("card").equalsIgnoreCase(DataStore.text(user, "id_card"))) {
            return Reply.fail("身份信息与实名认证不一致");
        }
        closeYouthMode(user);
        return Reply.ok("青少年模式已关闭", null);
    }

    private void closeYouthMode(JsonObject user) {
        Map<String, JsonElement> changes = new HashMap<>();
        changes.put("youth_model", new JsonPrimitive(0));
        changes.put("youth_pwd", new JsonPrimitive(""));
        store.update("users", id(user), changes);
    }

    // endregion

    // region buyer's orders and refunds

    /**
     * The user's rentals: status 1 renting, 2 finished, -1 those with a refund (narrowed by
     * refund_status, a refund state: 0 waiting, 1 refunded, -1 refused), none for all.
     */
    private Reply buyerOrders(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String status = request.param("status");
        String refundStatus = request.param("refund_status");
        String memberId = DataStore.text(user, "id");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.select("orders", o -> memberId.equals(DataStore.text(o, "buyer_id")))) {
            JsonObject refund = MineMoneyRoutes.latestRefund(store, order);
            if (status == null || ("-1".equals(status) ? refund != null && (refundStatus == null
                    || refundStatus.equals(text(refund, "status"))) : status.equals(text(order, "status")))) {
                orders.add(order);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject order : store.page(request, reversed(orders)).rows) {
            list.add(orderItem(order));
        }
        JsonObject data = new JsonObject();
        data.add("order_list", list);
        return Reply.ok("获取成功", data);
    }

    private JsonObject orderItem(JsonObject order) {
        JsonObject goods = store.find("goods", "id", DataStore.text(order, "goods_id"));
        JsonObject refund = MineMoneyRoutes.latestRefund(store, order);
        JsonObject item = new JsonObject();
        item.addProperty("id", text(order, "id"));
        item.addProperty("sn", MineMoneyRoutes.orderSn(order));
        item.addProperty("title", goods == null ? "" : text(goods, "title"));
        item.addProperty("goodsName", goods == null ? "" : text(goods, "game_name"));
        item.addProperty("goods_img_url", goods == null ? "" : text(goods, "img_url"));
        item.addProperty("type", goods == null ? "1" : text(goods, "type"));
        item.addProperty("shfs", goods == null ? "1" : orDefault(goods, "shfs", "1"));
        item.addProperty("status", text(order, "status"));
        item.addProperty("create_time", text(order, "create_time"));
        item.addProperty("start_time", text(order, "create_time"));
        item.addProperty("end_time", MineMoneyRoutes.endTime(order).format(TIME));
        item.addProperty("remain_time", MineMoneyRoutes.remainSeconds(order));
        item.addProperty("hours", text(order, "hours"));
        item.addProperty("order_money", text(order, "amount"));
        item.addProperty("is_discount", goods == null ? "0" : text(goods, "is_discount"));
        item.add("tabs", MineMoneyRoutes.orderTabs(store, goods));
        item.addProperty("refund_status", refund == null ? ""
                : MineMoneyRoutes.BUYER_REFUND_WORDS[MineMoneyRoutes.refundState(refund) + 2]);
        item.addProperty("refund_desc", refund == null ? "" : text(refund, "reson"));
        // The account is handed over only while the rental runs.
        boolean renting = "1".equals(text(order, "status"));
        item.addProperty("login_name", renting && goods != null ? text(goods, "login_name") : "");
        item.addProperty("login_passwors", renting && goods != null ? text(goods, "login_password") : "");
        item.addProperty("shq_url", "");
        item.addProperty("unlock_code", "");
        JsonObject money = new JsonObject();
        if (goods != null) {
            for (String field : new String[]{"rent", "is_deposit", "deposit", "five_money", "ten_money", "day_money",
                    "week_money", "start_hour"}) {
                money.addProperty(field, text(goods, field));
            }
        }
        item.add("money", money);
        return item;
    }

    /** The refunds the user asked for, newest first, with their state (MineMoneyRoutes.refundState). */
    private Reply buyerRefunds(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String memberId = DataStore.text(user, "id");
        List<JsonObject> refunds = store.select("refunds", refund -> memberId.equals(DataStore.text(refund, "buyer_id")));
        JsonArray list = new JsonArray();
        for (JsonObject refund : store.page(request, reversed(refunds)).rows) {
            JsonObject order = store.find("orders", "id", DataStore.text(refund, "order_id"));
            if (order == null) {
                continue;
            }
            JsonObject goods = store.find("goods", "id", DataStore.text(order, "goods_id"));
            JsonObject item = new JsonObject();
            item.addProperty("id", text(refund, "id"));
            item.addProperty("sn", MineMoneyRoutes.orderSn(order));
            item.addProperty("img_url", goods == null ? "" : text(goods, "img_url"));
            item.addProperty("title", goods == null ? "" : text(goods, "title"));
            item.addProperty("create_time", text(order, "create_time"));
            item.addProperty("order_money", text(order, "amount"));
            item.addProperty("hours", text(order, "hours"));
            item.addProperty("deposit", orDefault(order, "deposit", "0.00"));
            item.addProperty("rent_time", text(order, "hours") + "小时");
            item.addProperty("status", MineMoneyRoutes.refundState(refund));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("获取成功", data);
    }

    // endregion

    // region seller's goods

    /** The user's goods in one state (see the header), newest first, a page of limit. */
    private Reply ownGoods(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        List<JsonObject> goods = ownGoods(user, request.param("status"), null);
        DataStore.Page page = store.page(request, goods);
        JsonArray list = new JsonArray();
        for (JsonObject item : page.rows) {
            list.add(goodsListItem(item));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", goods.size());
        data.addProperty("totalPage", page.pages);
        data.add("list", list);
        return Reply.ok("获取成功", data);
    }

    private JsonObject goodsListItem(JsonObject goods) {
        JsonObject item = new JsonObject();
        item.addProperty("id", text(goods, "id"));
        item.addProperty("type", categoryName(goods));
        item.addProperty("game_id", text(goods, "game_id"));
        item.addProperty("name", text(goods, "game_name"));
        item.addProperty("title", text(goods, "title"));
        item.addProperty("sn", "G" + text(goods, "id"));
        item.addProperty("img_url", text(goods, "img_url"));
        item.addProperty("create_time", text(goods, "update_time"));
        item.addProperty("login_name", text(goods, "login_name"));
        item.addProperty("login_password", text(goods, "login_password"));
        item.addProperty("region", regionName(goods, "region_id"));
        item.addProperty("server", regionName(goods, "server_id"));
        item.addProperty("rent", text(goods, "rent"));
        item.addProperty("purchase_num", orDefault(goods, "all_sale_nums", "0"));
        item.addProperty("status", appStatus(goods));
        item.addProperty("goods_remark", text(goods, "seller_remark"));
        item.add("props", activeProps(goods));
        return item;
    }

    /** The user's goods matching keywords (in the title or game), in one state or all. */
    private Reply searchOwnGoods(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        List<JsonObject> goods = ownGoods(user, request.param("status"), request.param("keywords"));
        DataStore.Page page = store.page(request, goods);
        JsonArray list = new JsonArray();
        for (JsonObject item : page.rows) {
            JsonObject row = new JsonObject();
            row.addProperty("id", text(item, "id"));
            row.addProperty("type", text(item, "type"));
            row.addProperty("game_id", text(item, "game_id"));
            row.addProperty("name", text(item, "game_name"));
            row.addProperty("title", text(item, "title"));
            row.addProperty("sn", "G" + text(item, "id"));
            row.addProperty("img_url", text(item, "img_url"));
            row.addProperty("login_name", text(item, "login_name"));
            row.addProperty("login_password", text(item, "login_password"));
            row.addProperty("rent", text(item, "rent"));
            row.addProperty("deposit", orDefault(item, "deposit", "0.00"));
            row.add("tab", item.has("tabs") && item.get("tabs").isJsonArray() ? item.get("tabs") : new JsonArray());
            row.addProperty("status", appStatus(item));
            row.addProperty("sales", orDefault(item, "all_sale_nums", "0"));
            row.addProperty("isGoodsOnTheShelf", "1".equals(text(item, "status")) ? 1 : 0);
            row.addProperty("zhw_open", orDefault(item, "zhw_open", "0"));
            row.addProperty("goods_remark", text(item, "seller_remark"));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", goods.size());
        data.addProperty("page_count", page.pages);
        data.add("list", list);
        return Reply.ok("获取成功", data);
    }

    /** status 1 puts a taken-down goods back on sale, 3 takes a goods on sale down. */
    private Reply shelve(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("goods_id", "status");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject goods = ownGoods(user, request.param("goods_id"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        String current = text(goods, "status");
        if ("1".equals(request.param("status"))) {
            if (!"2".equals(current)) {
                return Reply.fail("该商品不能上架");
            }
            set("goods", goods, "status", 1);
            return Reply.ok("上架成功", null);
        }
        if ("3".equals(request.param("status"))) {
            if (!"1".equals(current)) {
                return Reply.fail("该商品不能下架");
            }
            set("goods", goods, "status", 2);
            return Reply.ok("下架成功", null);
        }
        return Reply.fail("参数错误: status");
    }

    /** A goods being rented out cannot be deleted. */
    private Reply deleteGoods(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject goods = ownGoods(user, request.param("id"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        String goodsId = text(goods, "id");
        if (!store.select("orders", order -> goodsId.equals(DataStore.text(order, "goods_id"))
                && "1".equals(DataStore.text(order, "status"))).isEmpty()) {
            return Reply.fail("商品出租中，不能删除");
        }
        set("goods", goods, "deleted", 1);
        return Reply.ok("删除成功", null);
    }

    /** Changes a goods' game password; login_password is the old one, confirm_password the new. */
    private Reply goodsPassword(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("goods_id", "login_password", "confirm_password");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject goods = ownGoods(user, request.param("goods_id"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        if (!request.param("login_password").equals(text(goods, "login_password"))) {
            return Reply.fail("原密码错误");
        }
        set("goods", goods, "login_password", request.param("confirm_password"));
        return Reply.ok("修改成功", null);
    }

    /**
     * One of the user's goods with everything the editing screens fill in. The id comes as
     * goods_id, id, or under the edit screen's own key.
     */
    private Reply goodsDetail(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String goodsId = firstParam(request, "goods_id", "id", "");
        if (goodsId == null) {
            return Reply.missing("goods_id");
        }
        JsonObject goods = ownGoods(user, goodsId);
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        JsonObject data = goods.deepCopy();
        data.addProperty("goods_id", text(goods, "id"));
        data.addProperty("name", text(goods, "game_name"));
        data.addProperty("region_name", regionName(goods, "region_id"));
        data.addProperty("server_name", regionName(goods, "server_id"));
        data.addProperty("server", regionName(goods, "server_id"));
        data.addProperty("status", appStatus(goods));
        data.add("img_arry", list(text(goods, "img_arry")));
        data.add("attribute", attributeGroups(goods));
        data.remove("tabs");
        data.remove("deleted");
        // Fields a publish left empty are left out, as EditIssueBean reads most of them as numbers.
        for (String field : new ArrayList<>(data.keySet())) {
            if ("".equals(DataStore.text(data, field))) {
                data.remove(field);
            }
        }
        return Reply.ok("获取成功", data);
    }

    /**
     * Saves an edited goods of the user: the same fields as publishing. With no back office to
     * review it, it goes on sale again at once, as a new listing does, unless its bond is unpaid.
     */
    private Reply editGoods(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("id", "login_name", "login_password", "title", "rent", "start_hour", "img_arry");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject goods = ownGoods(user, request.param("id"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        if (money(request.param("rent")).signum() <= 0) {
            return Reply.fail("时租价格不正确");
        }
        if ("1".equals(request.param("is_deposit")) && money(request.param("deposit")).signum() <= 0) {
            return Reply.fail("押金金额不正确");
        }
        Map<String, JsonElement> changes = new HashMap<>();
        for (String field : new String[]{"region_id", "server_id", "region_name", "nickname", "login_name",
                "login_password", "title", "remark", "rent", "start_hour", "five_money", "ten_money", "day_money",
                "week_money", "start_times", "hero_nums", "skin_nums", "segment", "segment_id", "is_rank", "level",
                "vip", "spm", "character", "system", "attribute", "is_deposit", "deposit", "no_speak", "no_play",
                "is_error_compensation", "is_discount", "img_arry", "zhw_open"}) {
            if (request.param(field) != null) {
                changes.put(field, new JsonPrimitive(request.param(field)));
            }
        }
        changes.put("img_url", new JsonPrimitive(request.param("img_arry").split(",")[0]));
        changes.put("update_time", new JsonPrimitive(now()));
        changes.put("status", new JsonPrimitive("0".equals(text(goods, "bond_status")) ? 0 : 1));
        store.update("goods", id(goods), changes);
        return Reply.ok("修改成功", null);
    }

    // endregion

    // region topping props

    /** The user's goods on sale with the props each carries now, and the topping props on offer. */
    private Reply topList(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonArray goodsList = new JsonArray();
        for (JsonObject goods : ownGoods(user, "1", null)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(goods, "id"));
            item.addProperty("title", text(goods, "title"));
            item.addProperty("rent", text(goods, "rent"));
            item.addProperty("rent_times", orDefault(goods, "all_sale_nums", "0"));
            item.add("has", activeProps(goods));
            goodsList.add(item);
        }
        JsonArray props = new JsonArray();
        for (JsonObject prop : store.select("props", p -> "2".equals(DataStore.text(p, "type")))) {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(prop, "id"));
            item.addProperty("props_name", text(prop, "props_name"));
            item.addProperty("money", text(prop, "money"));
            props.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("goods", goodsList);
        data.add("props_list", props);
        return Reply.ok("选择置顶账号", data);
    }

    /** Whether a goods may be topped: it must be the user's and on sale; a topped one asks first. */
    private Reply propsLimit(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("goods_id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject goods = ownGoods(user, request.param("goods_id"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        if (!"1".equals(text(goods, "status"))) {
            return Reply.fail("只有出租中的账号可以置顶");
        }
        if ("1".equals(text(goods, "is_top"))) {
            return Reply.of(ALREADY_TOPPED, "该账号正在置顶中，继续购买将顺延置顶时间，是否继续?", null);
        }
        return Reply.ok("可以置顶", null);
    }

    /**
     * Buys a prop for one of the user's goods: topping (api/Props/payPropsOrder) or a listing-slot
     * pack (props/addPropsOrder, whose order is the purchase); the order stays unpaid (see the header).
     */
    private Reply payProps(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("goods_id", "props_id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject goods = ownGoods(user, request.param("goods_id"));
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        JsonObject prop = store.find("props", "id", request.param("props_id"));
        if (prop == null) {
            return Reply.fail("道具不存在");
        }
        int nums = request.intParam("nums", 1);
        if (nums < 1) {
            return Reply.fail("数量不正确");
        }
        JsonObject order = new JsonObject();
        order.addProperty("member_id", DataStore.text(user, "id"));
        order.addProperty("goods_id", text(goods, "id"));
        order.addProperty("props_id", text(prop, "id"));
        order.addProperty("type", text(prop, "type"));
        order.addProperty("nums", nums);
        order.addProperty("money", text(money(prop, "money").multiply(BigDecimal.valueOf(nums))));
        order.addProperty("paid", 0);
        order.addProperty("create_time", now());
        JsonObject stored = store.insert("props_orders", order);
        JsonObject data = new JsonObject();
        data.addProperty("props_order_id", text(stored, "id"));
        data.addProperty("money", text(stored, "money"));
        return Reply.of(UNPAID, "余额不足，请先充值", data);
    }

    /** The user's prop orders of one type (1 trading volume, 2 topping), newest first. */
    private Reply propsRecords(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String type = request.param("type");
        String memberId = DataStore.text(user, "id");
        List<JsonObject> orders = reversed(store.select("props_orders", order -> memberId.equals(DataStore.text(order, "member_id"))
                && (type == null || type.equals(DataStore.text(order, "type")))));
        DataStore.Page page = store.page(request, orders);
        JsonArray list = new JsonArray();
        for (JsonObject order : page.rows) {
            JsonObject goods = store.find("goods", "id", DataStore.text(order, "goods_id"));
            JsonObject prop = store.find("props", "id", DataStore.text(order, "props_id"));
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", text(order, "goods_id"));
            item.addProperty("title", goods == null ? "" : text(goods, "title"));
            item.addProperty("props_id", text(order, "props_id"));
            item.addProperty("name", prop == null ? "" : text(prop, "props_name"));
            item.addProperty("prop", "1".equals(text(order, "paid")) ? "已支付" : "未支付");
            item.addProperty("money", text(order, "money"));
            item.addProperty("create_time", text(order, "create_time"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", orders.size());
        data.addProperty("totalPage", page.pages);
        data.add("list", list);
        return Reply.ok("获取成功", data);
    }

    // endregion

    // region tenant VIP, buyer membership

    private Reply tenantVip(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonObject member = new JsonObject();
        member.addProperty("nickname", text(user, "nickname"));
        member.addProperty("img_url", text(user, "img_url"));
        JsonObject vip = new JsonObject();
        // The tenant (discount) VIP, the one ordering and DiscountVip/getIsVip read, ends with its day.
        vip.addProperty("is_vip", "1".equals(text(user, "is_vipmember")) ? 1 : 0);
        String vipEnd = text(user, "vipmember_endtime");
        vip.addProperty("vip_expire", vipEnd.isEmpty() ? 0
                : LocalDate.parse(vipEnd).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() - 1);
        String memberId = DataStore.text(user, "id");
        vip.addProperty("red_package_num", store.select("red_packages", p -> memberId.equals(DataStore.text(p, "member_id"))).size());
        vip.addProperty("discount_title", store.setting("vip_discount_title", ""));
        vip.addProperty("top_save_money", topSaving(null));
        JsonArray plans = new JsonArray();
        for (JsonObject plan : store.all("vip_plans")) {
            plans.add(plan);
        }
        JsonArray goodsList = new JsonArray();
        for (JsonObject goods : store.select("goods", g -> "1".equals(DataStore.text(g, "status"))
                && !"1".equals(DataStore.text(g, "deleted")) && "1".equals(DataStore.text(g, "is_vip")))) {
            JsonObject item = goods.deepCopy();
            item.remove("login_name");
            item.remove("login_password");
            item.addProperty("is_deposit", depositWord(goods));
            goodsList.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("member_info", member);
        data.add("vip_info", vip);
        data.add("vip_list", plans);
        data.add("goods_list", goodsList);
        return Reply.ok("获取成功", data);
    }

    /** What a VIP level (vip_id) would save: its red envelopes. */
    private Reply vipSaving(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("vip_id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject plan = store.find("vip_plans", "id", request.param("vip_id"));
        if (plan == null) {
            return Reply.fail("会员不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("top_save_money", String.format(Locale.ROOT, "%.2f", topSaving(plan)));
        return Reply.ok("获取成功", data);
    }

    private double topSaving(JsonObject plan) {
        double best = 0;
        for (JsonObject candidate : plan == null ? store.all("vip_plans") : Collections.singletonList(plan)) {
            best = Math.max(best, money(candidate, "red_envelopes_price").doubleValue() * money(candidate, "red_envelopes_num").doubleValue());
        }
        return best;
    }

    /** Buys a VIP level; the order stays unpaid (see the header). */
    private Reply buyTenantVip(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("vip_id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject plan = store.find("vip_plans", "id", request.param("vip_id"));
        if (plan == null) {
            return Reply.fail("会员不存在");
        }
        return unpaidOrder(user, "vip_orders", "vip_id", text(plan, "id"), text(plan, "price"));
    }

    private Reply membershipPlans() {
        JsonArray list = new JsonArray();
        for (JsonObject plan : store.all("membership_plans")) {
            JsonObject item = plan.deepCopy();
            item.remove("id");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("获取成功", data);
    }

    /** Opens a membership plan (type and month); the order stays unpaid (see the header). */
    private Reply openMembership(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("type", "month");
        if (missing != null) {
            return Reply.missing(missing);
        }
        List<JsonObject> plans = store.select("membership_plans", plan -> request.param("type").equals(DataStore.text(plan, "type"))
                && request.param("month").equals(DataStore.text(plan, "month")));
        if (plans.isEmpty()) {
            return Reply.fail("套餐不存在");
        }
        JsonObject plan = plans.get(0);
        return unpaidOrder(user, "membership_orders", "plan_id", text(plan, "id"), text(plan, "money"));
    }

    private Reply unpaidOrder(JsonObject user, String collection, String field, String planId, String money) {
        JsonObject order = new JsonObject();
        order.addProperty("member_id", DataStore.text(user, "id"));
        order.addProperty(field, planId);
        order.addProperty("money", money);
        order.addProperty("paid", 0);
        order.addProperty("create_time", now());
        store.insert(collection, order);
        return Reply.of(UNPAID, "余额不足，请先充值", null);
    }

    // endregion

    // region contact ways, upgrade application

    private Reply contactWays() {
        JsonObject data = new JsonObject();
        data.addProperty("wx_url", store.setting("join_wx_url", ""));
        for (String list : new String[]{"email", "buyer_qq", "seller_qq", "qq_service"}) {
            data.add(list, list(store.setting("join_" + list, "")));
        }
        return Reply.ok("获取成功", data);
    }

    private Reply cities() {
        JsonArray provinces = new JsonArray();
        for (JsonObject province : store.all("provinces")) {
            provinces.add(province);
        }
        JsonObject data = new JsonObject();
        data.add("province", provinces);
        return Reply.ok("获取成功", data);
    }

    /** The application to become a partner: the phone needs the code last sent to it (type 3). */
    private Reply joinUs(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("status", "name", "telephone", "province_id", "city_id", "code");
        if (missing != null) {
            return Reply.missing(missing);
        }
        if (!store.useCode(request.param("telephone"), "3", request.param("code"))) {
            return Reply.fail("验证码错误");
        }
        JsonObject application = new JsonObject();
        application.addProperty("member_id", DataStore.text(user, "id"));
        for (String field : new String[]{"status", "name", "telephone", "province_id", "city_id", "email", "remark"}) {
            application.addProperty(field, text(request, field));
        }
        application.addProperty("create_time", now());
        store.insert("join_applications", application);
        return Reply.ok("提交成功，我们会尽快与您联系", null);
    }

    // endregion

    // region helpers

    private List<JsonObject> ownMachines(JsonObject user) {
        String memberId = DataStore.text(user, "id");
        return store.select("machines", machine -> memberId.equals(DataStore.text(machine, "member_id"))
                && !"1".equals(DataStore.text(machine, "deleted")));
    }

    /** One goods of the user that is not deleted, or null. */
    private JsonObject ownGoods(JsonObject user, String goodsId) {
        String memberId = DataStore.text(user, "id");
        List<JsonObject> found = store.select("goods", goods -> goodsId != null && goodsId.equals(DataStore.text(goods, "id"))
                && memberId.equals(DataStore.text(goods, "member_id")) && !"1".equals(DataStore.text(goods, "deleted")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The user's goods in an app state (null, "" or 9 for all) matching keywords, newest first. */
    private List<JsonObject> ownGoods(JsonObject user, String appStatus, String keywords) {
        String memberId = DataStore.text(user, "id");
        String storeStatus = appStatus == null || appStatus.isEmpty() || "9".equals(appStatus) ? null : storeStatus(appStatus);
        String lower = keywords == null ? null : keywords.toLowerCase(Locale.ROOT);
        return reversed(store.select("goods", goods -> memberId.equals(DataStore.text(goods, "member_id"))
                && !"1".equals(DataStore.text(goods, "deleted"))
                && (storeStatus == null || storeStatus.equals(DataStore.text(goods, "status")))
                && (lower == null || text(goods, "title").toLowerCase(Locale.ROOT).contains(lower)
                || text(goods, "game_name").toLowerCase(Locale.ROOT).contains(lower))));
    }

    /** The app's goods state for the stored one (see the header). */
    private static int appStatus(JsonObject goods) {
        switch (text(goods, "status")) {
            case "1":
                return 1;
            case "2":
                return 3;
            case "3":
                return -1;
            default:
                return 0;
        }
    }

    private static String storeStatus(String appStatus) {
        switch (appStatus) {
            case "3":
                return "2";
            case "-1":
                return "3";
            default:
                return appStatus;
        }
    }

    private static String categoryName(JsonObject goods) {
        int type = (int) number(goods, "type");
        return type > 0 && type < CATEGORY_NAMES.length ? CATEGORY_NAMES[type] : "";
    }

    private String regionName(JsonObject goods, String field) {
        String regionId = DataStore.text(goods, field);
        JsonObject region = regionId == null || regionId.isEmpty() ? null : store.find("regions", "id", regionId);
        return region == null ? "" : text(region, "name");
    }

    /** The paid props of a goods that still run, as TopListBean's has and MyGoodsListBean's props. */
    private JsonArray activeProps(JsonObject goods) {
        String goodsId = DataStore.text(goods, "id");
        JsonArray props = new JsonArray();
        for (JsonObject order : store.select("props_orders", order -> goodsId.equals(DataStore.text(order, "goods_id"))
                && "1".equals(DataStore.text(order, "paid")))) {
            JsonObject prop = store.find("props", "id", DataStore.text(order, "props_id"));
            JsonObject item = new JsonObject();
            item.addProperty("type", text(order, "type"));
            item.addProperty("name", prop == null ? "" : text(prop, "props_name"));
            item.addProperty("end_time", text(order, "end_time"));
            props.add(item);
        }
        return props;
    }

    /**
     * The goods' equipment as EditIssueBean's keyword and ids: stored either as the JSON the app
     * sends (keyword to comma-separated ids) or as the ids alone, grouped by the game's attributes.
     */
    private JsonArray attributeGroups(JsonObject goods) {
        String stored = text(goods, "attribute");
        Map<String, String> groups = new LinkedHashMap<>();
        if (stored.startsWith("{")) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(stored).getAsJsonObject().entrySet()) {
                groups.put(entry.getKey(), entry.getValue().getAsString());
            }
        } else if (!stored.isEmpty()) {
            List<String> ids = Arrays.asList(stored.split(","));
            String gameId = DataStore.text(goods, "game_id");
            for (JsonObject attribute : store.select("game_attributes", a -> gameId != null && gameId.equals(DataStore.text(a, "game_id")))) {
                List<String> chosen = new ArrayList<>();
                if (attribute.has("value_list") && attribute.get("value_list").isJsonArray()) {
                    for (JsonElement value : attribute.getAsJsonArray("value_list")) {
                        String valueId = DataStore.text(value.getAsJsonObject(), "id");
                        if (ids.contains(valueId)) {
                            chosen.add(valueId);
                        }
                    }
                }
                if (!chosen.isEmpty()) {
                    groups.put(text(attribute, "keyword"), String.join(",", chosen));
                }
            }
        }
        JsonArray array = new JsonArray();
        for (Map.Entry<String, String> group : groups.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("keyword", group.getKey());
            item.addProperty("ids", group.getValue());
            array.add(item);
        }
        return array;
    }

    private void set(String collection, JsonObject record, String field, Object value) {
        JsonElement element = value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(String.valueOf(value));
        store.update(collection, id(record), Collections.singletonMap(field, element));
    }

    private static List<JsonObject> reversed(List<JsonObject> records) {
        List<JsonObject> copy = new ArrayList<>(records);
        Collections.reverse(copy);
        return copy;
    }

    private static long id(JsonObject record) {
        return record.get("id").getAsLong();
    }

    // endregion
}
