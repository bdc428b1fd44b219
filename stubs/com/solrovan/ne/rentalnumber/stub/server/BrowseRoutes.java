/*
 * Stand-in for the API server's browsing paths (part of ApiServer): the home page's notices, customer
 * service and platform red envelope, the filter data of a game's goods list (its regions and servers,
 * its attributes), one goods' details with its equipment and pictures, collecting a goods, the share
 * link of a goods and whether the user is a tenant VIP. Field names follow the getters of the beans
 * the screens parse the answers into (NoticeBean, OnlineCustomBean, PlatformRedEnvelopeBean,
 * GamesListBean, GameChooseListBean, GoodsInfoListBean, GetTenantIsVipBean).
 *
 * Encodings of this stand-in (besides StartRoutes' and IssueRoutes'): notices.is_pop 1 for a notice
 * shown as a popup (the others run in the home page's marquee); platform_packages.status 0 for one
 * no longer offered; red_packages.platform_package_id marks a platform red envelope the user took;
 * goods.attribute the ids of the goods' attribute values (game_attributes.value_list), comma
 * separated, and goods.img_arry its picture links, comma separated; users.is_vipmember 1 for a
 * tenant (discount) VIP. In the filter data, a game's attributes have type 1, and the ban and
 * deposit rows (present when the game's field_config has ban_field / deposit_field) type 7 and 8;
 * game/getOtherAttribute (a game's other attributes) answers these rows alone.
 */
package com.solrovan.ne.rentalnumber.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Reply;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Request;

import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.array;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.attributeIds;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.list;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.number;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.orDefault;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.sorted;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.text;

final class BrowseRoutes {
    private static final int ATTRIBUTE_TYPE = 1;
    private static final int BAN_TYPE = 7;
    private static final int DEPOSIT_TYPE = 8;

    private final DataStore store;
    private final String baseUrl;

    private BrowseRoutes(DataStore store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    static void register(ApiServer server) {
        BrowseRoutes routes = new BrowseRoutes(server.store(), server.baseUrl());
        server.route("notice/getNopopList", request -> routes.marqueeNotices());
        server.route("article/getServiceInfo", request -> routes.serviceInfo());
        server.route("platform_package/getPlatformRedPackageMask", routes::platformPackageMask);
        server.route("index/getGameList", routes::gameRegions);
        server.route("game/getGameChoose", request -> routes.gameChoices(request, true));
        server.route("game/getOtherAttribute", request -> routes.gameChoices(request, false));
        server.route("game/getGoodsInfo", routes::goodsInfo);
        server.route("member/changeGoodsCollection", routes::changeCollection);
        server.route("update/shareLink", routes::shareLink);
        server.route("DiscountVip/getIsVip", routes::tenantVip);
    }

    /** The notices that are not popups, newest first. */
    private Reply marqueeNotices() {
        List<JsonObject> notices = store.select("notices", notice -> !"1".equals(DataStore.text(notice, "is_pop")));
        notices.sort(Comparator.comparing((JsonObject notice) -> text(notice, "create_time")).reversed());
        return Reply.ok("获取成功", array(notices));
    }

    /** The customer service's contact and working time (settings.service_hx, settings.service_work_time). */
    private Reply serviceInfo() {
        JsonObject data = new JsonObject();
        data.addProperty("hx", store.setting("service_hx", ""));
        data.addProperty("work_time", store.setting("service_work_time", ""));
        return Reply.ok("获取成功", data);
    }

    /**
     * Whether the home page offers the user a platform red envelope: the first one still offered
     * that the user has not taken. Nobody logged in is offered none.
     */
    private Reply platformPackageMask(Request request) {
        JsonObject user = store.user(request);
        JsonObject offered = null;
        if (user != null) {
            String userId = DataStore.text(user, "id");
            for (JsonObject platformPackage : store.all("platform_packages")) {
                String packageId = DataStore.text(platformPackage, "id");
                boolean taken = !store.select("red_packages", redPacket -> userId.equals(DataStore.text(redPacket, "member_id"))
                        && packageId.equals(DataStore.text(redPacket, "platform_package_id"))).isEmpty();
                if (!"0".equals(DataStore.text(platformPackage, "status")) && !taken) {
                    offered = platformPackage;
                    break;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("whether_send_platform_package", offered == null ? 0 : 1);
        if (offered != null) {
            JsonObject info = new JsonObject();
            info.add("id", offered.get("id"));
            info.addProperty("title", text(offered, "title"));
            info.addProperty("price_remark", text(offered, "price_remark"));
            data.add("platform_package_info", info);
        }
        return Reply.ok("获取成功", data);
    }

    /** A game's regions, each with its servers. */
    private Reply gameRegions(Request request) {
        String gameId = request.param("game_id");
        if (gameId == null) {
            return Reply.missing("game_id");
        }
        List<JsonObject> regions = sorted(store.select("regions", region -> gameId.equals(DataStore.text(region, "game_id"))));
        JsonArray regionList = new JsonArray();
        for (JsonObject region : regions) {
            if (!"0".equals(DataStore.text(region, "parent_id"))) {
                continue;
            }
            String regionId = DataStore.text(region, "id");
            JsonArray servers = new JsonArray();
            for (JsonObject server : regions) {
                if (regionId.equals(DataStore.text(server, "parent_id"))) {
                    servers.add(idAndName(server));
                }
            }
            JsonObject item = idAndName(region);
            item.add("child", servers);
            regionList.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("region_list", regionList);
        return Reply.ok("获取成功", data);
    }

    /**
     * A game's attributes with their values (unless only the other rows are asked for), then the ban
     * and deposit rows its goods may carry.
     */
    private Reply gameChoices(Request request, boolean withEquipment) {
        String gameId = request.param("game_id");
        if (gameId == null) {
            return Reply.missing("game_id");
        }
        JsonObject game = store.find("games", "id", gameId);
        if (game == null) {
            return Reply.fail("游戏不存在");
        }
        JsonArray choices = new JsonArray();
        for (JsonObject attribute : withEquipment ? attributes(gameId) : new ArrayList<JsonObject>()) {
            JsonObject choice = new JsonObject();
            choice.addProperty("type", ATTRIBUTE_TYPE);
            choice.addProperty("name", text(attribute, "name"));
            choice.addProperty("is_checkbox", number(attribute, "is_checkbox"));
            choice.addProperty("acronym_order", number(attribute, "acronym_order"));
            JsonArray values = new JsonArray();
            for (JsonObject value : values(attribute)) {
                values.add(idAndName(value));
            }
            choice.add("value", values);
            choices.add(choice);
        }
        JsonObject fields = game.has("field_config") && game.get("field_config").isJsonObject()
                ? game.getAsJsonObject("field_config") : new JsonObject();
        if ("1".equals(DataStore.text(fields, "ban_field"))) {
            choices.add(statusRow(BAN_TYPE, "被封状态"));
        }
        if ("1".equals(DataStore.text(fields, "deposit_field"))) {
            choices.add(statusRow(DEPOSIT_TYPE, "押金"));
        }
        return Reply.ok("获取成功", choices);
    }

    /** One goods as its details page shows it: its info, rental details, game fields, pictures and equipment. */
    private Reply goodsInfo(Request request) {
        String id = request.param("id");
        if (id == null) {
            return Reply.missing("id");
        }
        JsonObject goods = store.find("goods", "id", id);
        if (goods == null || "1".equals(DataStore.text(goods, "deleted"))) {
            return Reply.fail("商品不存在");
        }
        JsonObject game = store.find("games", "id", DataStore.text(goods, "game_id"));

        JsonObject info = new JsonObject();
        info.addProperty("title", text(goods, "title"));
        info.addProperty("goods_name", text(goods, "game_name"));
        info.addProperty("game_cover", game == null ? "" : text(game, "img_url"));
        info.addProperty("goods_img_url", text(goods, "img_url"));
        info.addProperty("region", region(goods));
        info.addProperty("rent", text(goods, "rent"));
        info.addProperty("discount_rent", text(goods, "discount_rent"));
        for (String field : new String[]{"is_discount", "system", "all_sale_nums", "is_top", "is_shang", "is_error_compensation"}) {
            info.addProperty(field, number(goods, field));
        }
        info.addProperty("can_sale_time", text(goods, "can_sale_time"));
        info.addProperty("remark", text(goods, "remark"));

        JsonObject detail = new JsonObject();
        detail.addProperty("shfs", number(goods, "shfs", game == null ? 1 : number(game, "shfs", 1)));
        detail.addProperty("is_deposit", number(goods, "is_deposit"));
        detail.addProperty("deposit", orDefault(goods, "deposit", "0.00"));
        for (String field : new String[]{"five_money", "ten_money", "day_money", "week_money", "segment"}) {
            detail.addProperty(field, text(goods, field));
        }
        detail.addProperty("vip_level", text(goods, "vip"));
        detail.addProperty("spm_level", text(goods, "spm"));
        for (String field : new String[]{"start_hour", "hero_nums", "skin_nums", "is_rank", "level", "character", "start_times"}) {
            detail.addProperty(field, number(goods, field));
        }

        JsonObject fieldConfig = new JsonObject();
        JsonObject gameFields = game != null && game.has("field_config") && game.get("field_config").isJsonObject()
                ? game.getAsJsonObject("field_config") : new JsonObject();
        for (String field : new String[]{"hero_field", "skin_field", "allow_rank_field", "rank_field", "vip_field",
                "spm_field", "level_field", "character_field"}) {
            fieldConfig.addProperty(field, number(gameFields, field));
        }

        JsonArray images = new JsonArray();
        for (JsonElement link : list(text(goods, "img_arry").isEmpty() ? text(goods, "img_url") : text(goods, "img_arry"))) {
            JsonObject image = new JsonObject();
            image.addProperty("img_url", link.getAsString());
            images.add(image);
        }

        List<String> valueIds = attributeIds(goods);
        JsonArray equipment = new JsonArray();
        for (JsonObject attribute : attributes(DataStore.text(goods, "game_id"))) {
            JsonArray owned = new JsonArray();
            for (JsonObject value : values(attribute)) {
                if (valueIds.contains(DataStore.text(value, "id"))) {
                    JsonObject child = new JsonObject();
                    child.addProperty("name", text(value, "name"));
                    child.addProperty("cover", text(value, "cover"));
                    owned.add(child);
                }
            }
            if (owned.size() > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("name", text(attribute, "name"));
                item.add("child", owned);
                equipment.add(item);
            }
        }

        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("detail", detail);
        data.add("field_config", fieldConfig);
        data.add("img_list", images);
        data.add("attribute_list", equipment);
        JsonObject user = store.user(request);
        data.addProperty("is_collection", user != null && collection(user, id) != null ? 1 : 0);
        return Reply.ok("获取成功", data);
    }

    /** Collects the goods for the user, or takes it out of the user's collection when it is in. */
    private Reply changeCollection(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String id = request.param("id");
        if (id == null) {
            return Reply.missing("id");
        }
        JsonObject goods = store.find("goods", "id", id);
        if (goods == null) {
            return Reply.fail("商品不存在");
        }
        JsonObject collected = collection(user, id);
        if (collected != null) {
            store.remove("collections", collected.get("id").getAsLong());
            return Reply.ok("已取消收藏", null);
        }
        JsonObject record = new JsonObject();
        record.add("member_id", user.get("id"));
        record.add("goods_id", goods.get("id"));
        store.insert("collections", record);
        return Reply.ok("收藏成功", null);
    }

    /** The page link that shares the goods on a platform ("wx" or "qq"). */
    private Reply shareLink(Request request) {
        String missing = request.missing("id", "type");
        if (missing != null) {
            return Reply.missing(missing);
        }
        if (store.find("goods", "id", request.param("id")) == null) {
            return Reply.fail("商品不存在");
        }
        return Reply.ok("获取成功", new JsonPrimitive(
                baseUrl + "share/goods?id=" + request.param("id") + "&type=" + request.param("type")));
    }

    /** Whether the user is a tenant VIP; nobody logged in is not. */
    private Reply tenantVip(Request request) {
        JsonObject user = store.user(request);
        JsonObject data = new JsonObject();
        data.addProperty("is_vip", user == null ? 0 : number(user, "is_vipmember"));
        return Reply.ok("获取成功", data);
    }

    private JsonObject collection(JsonObject user, String goodsId) {
        String userId = DataStore.text(user, "id");
        List<JsonObject> found = store.select("collections", c ->
                userId.equals(DataStore.text(c, "member_id")) && goodsId.equals(DataStore.text(c, "goods_id")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** The goods' region name, or the names of its region and server records. */
    private String region(JsonObject goods) {
        if (!text(goods, "region_name").isEmpty()) {
            return text(goods, "region_name");
        }
        List<String> names = new ArrayList<>();
        for (String field : new String[]{"region_id", "server_id"}) {
            String id = DataStore.text(goods, field);
            JsonObject region = id == null ? null : store.find("regions", "id", id);
            if (region != null) {
                names.add(text(region, "name"));
            }
        }
        return String.join(" ", names);
    }

    private List<JsonObject> attributes(String gameId) {
        return sorted(store.select("game_attributes", a -> gameId != null && gameId.equals(DataStore.text(a, "game_id"))));
    }

    private static List<JsonObject> values(JsonObject attribute) {
        List<JsonObject> values = new ArrayList<>();
        JsonElement list = attribute.get("value_list");
        if (list != null && list.isJsonArray()) {
            for (JsonElement value : list.getAsJsonArray()) {
                values.add(value.getAsJsonObject());
            }
        }
        return values;
    }

    private static JsonObject statusRow(int type, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("name", name);
        row.addProperty("is_checkbox", 0);
        row.addProperty("acronym_order", 0);
        row.add("value", new JsonArray());
        return row;
    }

    private static JsonObject idAndName(JsonObject record) {
        JsonObject item = new JsonObject();
        item.add("id", record.get("id"));
        item.addProperty("name", text(record, "name"));
        return item;
    }
}
