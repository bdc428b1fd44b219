/*
 * Stand-in for the API server's start and home-shell paths (part of ApiServer), besides StartRoutes':
 * the download count of the first start, the tab skin, the latest version, which actions need
 * real-name verification, the teenager mode, the push settings, the popup notices, the order total,
 * the person counts (orders and goods by state, unread messages) and the customer-service e-mail.
 * Field names follow the getters of the beans the screens parse the answers into (GetHomeTabSkinBean,
 * VersionUpdateBean, GetOpenRealNameStateBean, GetIsTeenagersOpenBean, PushSetBean, NoticeListBean,
 * OrderTotalBean, PersonNewBean, EmailCustomerBean).
 *
 * Encodings of this stand-in (besides StartRoutes' and BrowseRoutes'): settings.latest_version,
 * latest_version_code, latest_tips, latest_url and latest_status (0 optional, 1 forced) describe the
 * newest release; settings.real_name_<action> 1 when logging in, publishing goods, ordering,
 * recharging or withdrawing needs a verified real name (users.real_name set means verified);
 * settings.youth_prompt 1 to show the teenager-mode prompt on start; push_settings holds a user's
 * switches (member_id and the PushSetBean fields, 1 on, 0 off; all on when the user has none);
 * tab_skins are the skin's image sets (name, value: links) under settings.tab_skin_version and
 * tab_skin_days (days between checks); download_stats counts first starts by download_from.
 */
package com.solrovan.ne.rentalnumber.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Reply;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Request;

import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.isBlank;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.text;

final class HomeRoutes {
    private static final String[] REAL_NAME_ACTIONS = {"login", "goods", "order", "recharge", "withdraw"};
    private static final String[] PUSH_SWITCHES = {"new_order", "refund_order", "order_end", "props_remind", "voice",
            "shock", "voice_announcements", "wx_new_order", "wx_refund_order", "wx_order_end", "wx_props_remind"};

    private final DataStore store;

    private HomeRoutes(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        HomeRoutes routes = new HomeRoutes(server.store());
        server.route("stat/download", routes::countDownload);
        server.route("icon/getIconNewYear", request -> routes.tabSkin());
        server.route("update/version", request -> routes.latestVersion());
        server.route("update/state", request -> routes.latestVersion());
        server.route("identity/status", routes::realNameState);
        server.route("member/getYouthMode", routes::youthMode);
        server.route("member/getPushSetting", routes::pushSettings);
        server.route("notice/getPopList", request -> routes.popupNotices());
        server.route("stat/order", routes::orderTotal);
        server.route("member/personMsgCount", routes::unreadMessages);
        server.route("article/getEmail", request -> routes.serviceEmail());
    }

    private Reply countDownload(Request request) {
        JsonObject stat = new JsonObject();
        stat.addProperty("download_from", text(request, "download_from"));
        stat.addProperty("time", System.currentTimeMillis() / 1000);
        store.insert("download_stats", stat);
        return Reply.ok("统计成功", null);
    }

    private Reply tabSkin() {
        JsonObject data = new JsonObject();
        data.addProperty("show_time", Integer.parseInt(store.setting("tab_skin_days", "1")));
        data.addProperty("is_refresh", Integer.parseInt(store.setting("tab_skin_version", "0")));
        JsonArray sets = new JsonArray();
        for (JsonObject set : store.all("tab_skins")) {
            JsonObject item = new JsonObject();
            item.add("name", set.get("name"));
            item.add("value", set.has("value") ? set.get("value") : new JsonArray());
            sets.add(item);
        }
        data.add("data", sets);
        return Reply.ok("获取成功", data);
    }

    private Reply latestVersion() {
        JsonObject data = new JsonObject();
        data.addProperty("version", store.setting("latest_version", ""));
        data.addProperty("version_code", Integer.parseInt(store.setting("latest_version_code", "0")));
        data.addProperty("tips", store.setting("latest_tips", ""));
        data.addProperty("url", store.setting("latest_url", ""));
        data.addProperty("status", Integer.parseInt(store.setting("latest_status", "0")));
        return Reply.ok("获取成功", data);
    }

    /** Marks 1 for the actions that need a verified real name; none for a user who has one. */
    private Reply realNameState(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        boolean verified = !isBlank(DataStore.text(user, "real_name"));
        JsonObject data = new JsonObject();
        for (String action : REAL_NAME_ACTIONS) {
            JsonObject mark = new JsonObject();
            mark.addProperty("mark", !verified && "1".equals(store.setting("real_name_" + action, "0")) ? 1 : 0);
            data.add(action, mark);
        }
        return Reply.ok("获取成功", data);
    }

    private Reply youthMode(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_open", "1".equals(DataStore.text(user, "youth_model")) ? "1" : "0");
        data.addProperty("is_top", "1".equals(store.setting("youth_prompt", "0")) ? 1 : 0);
        return Reply.ok("获取成功", data);
    }

    private Reply pushSettings(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonObject saved = store.find("push_settings", "member_id", DataStore.text(user, "id"));
        JsonObject data = new JsonObject();
        for (String name : PUSH_SWITCHES) {
            data.addProperty(name, saved == null || !saved.has(name) ? 1 : Integer.parseInt(DataStore.text(saved, name)));
        }
        return Reply.ok("获取成功", data);
    }

    private Reply popupNotices() {
        JsonArray notices = new JsonArray();
        for (JsonObject notice : store.select("notices", n -> "1".equals(DataStore.text(n, "is_pop")))) {
            notices.add(notice);
        }
        return Reply.ok("获取成功", notices);
    }

    /** The number of orders the user placed. */
    private Reply orderTotal(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String id = DataStore.text(user, "id");
        List<JsonObject> orders = store.select("orders", order -> id.equals(DataStore.text(order, "buyer_id")));
        JsonObject data = new JsonObject();
        data.addProperty("total", orders.size());
        return Reply.ok("获取成功", data);
    }

    /**
     * The user's order and goods counts as PersonNewBean reads them (StartRoutes.counts), total their
     * sum, and count the unread messages.
     */
    private Reply unreadMessages(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String id = DataStore.text(user, "id");
        JsonObject data = StartRoutes.counts(store, id);
        data.addProperty("total", data.getAsJsonObject("buyer").get("buyer_total").getAsLong()
                + data.getAsJsonObject("seller").get("seller_total").getAsLong());
        data.addProperty("count", store.select("messages",
                m -> id.equals(DataStore.text(m, "member_id")) && "0".equals(DataStore.text(m, "is_read"))).size());
        return Reply.ok("获取成功", data);
    }

    private Reply serviceEmail() {
        JsonObject data = new JsonObject();
        data.addProperty("email", store.setting("service_email", ""));
        return Reply.ok("获取成功", data);
    }
}
