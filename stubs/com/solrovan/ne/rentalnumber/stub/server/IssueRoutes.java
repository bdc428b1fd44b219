/*
 * Stand-in for the API server's publishing and rent-number paths (part of ApiServer): a game's
 * regions and servers, its field config and equipment list, the upload token and the upload, the
 * publishing of goods, the seller's bond, the game lists by category and the hot game sections.
 * Field names follow the getters of the beans the screens parse the answers into
 * (GoodsRegionListbean, GameFieldConfigBean, GameAttributeListBean, QiNiuTokenBean, PayBondBackBean,
 * ZuHaoMobileGameBean, ZuHaoHotGameBean).
 *
 * Encodings of this stand-in (besides StartRoutes'): games.type is also the category id of the
 * lists, 1 mobile, 2 PC, 3 video, 4 booster; regions.parent_id 0 for a region, a region's id for
 * its servers; games.need_bond 1 when a seller pays a bond per goods before it goes on sale;
 * goods.bond_status 0 unpaid, 1 paid (absent when no bond is needed). goods/getErrorDeposit tells
 * what error compensation (goods.is_error_compensation 1) asks: settings.error_deposit per
 * settings.error_deposit_num goods, and how many of the user's goods offer it.
 */
package com.solrovan.ne.rentalnumber.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Reply;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Request;

import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.money;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.now;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.sorted;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.text;

final class IssueRoutes {
    /** The config flags of GameFieldConfigBean.FieldConfigBean, 0 when a game's record has none. */
    private static final String[] FIELD_FLAGS = {"hero_field", "skin_field", "rank_field", "allow_rank_field",
            "vip_field", "level_field", "character_field", "spm_field", "system_field", "equip_field",
            "ban_field", "deposit_field", "error_compensation_field"};
    /** Goods fields that a publish request may carry besides the required ones. */
    private static final String[] OPTIONAL_FIELDS = {"region_name", "nickname", "remark", "hero_nums",
            "skin_nums", "segment", "segment_id", "is_rank", "level", "vip", "spm", "character", "attribute",
            "five_money", "ten_money", "day_money", "week_money", "start_times", "devices", "zhw_open", "shfs"};
    /** ApiEndpoints.BOND_REQUIRED_CODE: the goods waits for the seller's bond. */
    private static final String BOND_REQUIRED = "40022";
    /** The folder of the uploads' links: domainName is baseUrl + this. */
    private static final String UPLOADS = "uploads";

    private final DataStore store;
    private final String baseUrl;
    private final ApiServer server;

    private IssueRoutes(ApiServer server) {
        this.store = server.store();
        this.baseUrl = server.baseUrl();
        this.server = server;
    }

    static void register(ApiServer server) {
        IssueRoutes routes = new IssueRoutes(server);
        server.route("game/getGoodsRegionList", routes::regions);
        server.route("game/getGameFieldConfig", routes::fieldConfig);
        server.route("game/getGameAttribute", routes::attributes);
        server.route("upload/getQiniuToken", routes::uploadToken);
        server.route("upload", routes::upload);
        server.route("goods/add", routes::addGoods);
        server.route("order/getDepositPageInfo", routes::depositPage);
        server.route("order/buyDepositSeller", routes::buyDeposit);
        server.route("goods/getErrorDeposit", routes::errorDeposit);
        server.route("index/getGoodsCategoryListById", routes::categoryGames);
        // The rent-number page reads the hot games in sections (ZuHaoHotGameBean).
        server.route("index/getHotGames", request -> routes.hotSections());
    }

    /** The regions of a game (parent_id 0) or the servers of one of its regions. */
    private Reply regions(Request request) {
        String missing = request.missing("game_id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        String gameId = request.param("game_id");
        String parentId = String.valueOf(request.intParam("parent_id", 0));
        JsonArray list = new JsonArray();
        for (JsonObject region : sorted(store.select("regions", r ->
                gameId.equals(DataStore.text(r, "game_id")) && parentId.equals(DataStore.text(r, "parent_id"))))) {
            JsonObject item = new JsonObject();
            item.add("id", region.get("id"));
            item.add("name", region.get("name"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Reply.ok("获取成功", data);
    }

    /** Which account details the goods of a game carry, and how its accounts log in (shfs). */
    private Reply fieldConfig(Request request) {
        String missing = request.missing("game_id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject game = store.find("games", "id", request.param("game_id"));
        if (game == null) {
            return Reply.fail("游戏不存在");
        }
        JsonObject stored = game.has("field_config") && game.get("field_config").isJsonObject()
                ? game.getAsJsonObject("field_config") : new JsonObject();
        JsonObject config = new JsonObject();
        for (String flag : FIELD_FLAGS) {
            config.addProperty(flag, stored.has(flag) ? stored.get(flag).getAsInt() : 0);
        }
        JsonObject data = new JsonObject();
        data.add("field_config", config);
        data.addProperty("shfs", game.has("shfs") ? game.get("shfs").getAsInt() : 1);
        return Reply.ok("获取成功", data);
    }

    /** The equipment groups of a game, each with its values. */
    private Reply attributes(Request request) {
        String missing = request.missing("game_id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        String gameId = request.param("game_id");
        JsonArray groups = new JsonArray();
        for (JsonObject group : sorted(store.select("game_attributes", a -> gameId.equals(DataStore.text(a, "game_id"))))) {
            group.remove("game_id");
            group.remove("sort");
            groups.add(group);
        }
        return Reply.ok("获取成功", groups);
    }

    /** A new upload token for the logged-in user and the address the stored files are read at. */
    private Reply uploadToken(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String token = DataStore.newToken();
        JsonObject issued = new JsonObject();
        issued.addProperty("member_id", DataStore.text(user, "id"));
        issued.addProperty("upload_token", token);
        store.insert("upload_tokens", issued);
        JsonObject data = new JsonObject();
        data.addProperty("upload_token", token);
        data.addProperty("domainName", baseUrl + UPLOADS);
        return Reply.ok("获取成功", data);
    }

    /**
     * The storage service's form upload (UploadManager posts here when pointed at this server): the
     * token must be one that upload/getQiniuToken handed out, else HTTP 401. The file is kept and
     * served at the token's domainName + "/" + key, the link the app makes. Like the storage
     * service, it answers the stored key and the file's hash as they are (no envelope): the key
     * the app chose, or the hash (of the content) when it chose none.
     */
    private Reply upload(Request request) {
        if (!"POST".equals(request.method)) {
            return Reply.fail("只接受POST上传");
        }
        JsonObject answer = new JsonObject();
        String token = request.param("token");
        if (token == null || store.find("upload_tokens", "upload_token", token) == null) {
            answer.addProperty("error", "bad token");
            return Reply.raw(answer).status(401);
        }
        byte[] file = request.files.get("file");
        if (file == null) {
            answer.addProperty("error", "file is empty");
            return Reply.raw(answer).status(400);
        }
        String hash;
        try {
            hash = String.format(Locale.ROOT, "Fh%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(file)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String key = request.param("key") == null ? hash : request.param("key");
        server.keepFile(UPLOADS + "/" + key, file);
        answer.addProperty("hash", hash);
        answer.addProperty("key", key);
        return Reply.raw(answer);
    }

    /**
     * Publishes a goods of the logged-in user. It goes on sale at once unless its game needs a
     * seller's bond: then it is stored off sale with bond_status 0 and the answer is the bond code
     * (ApiEndpoints.BOND_REQUIRED_CODE) with the goods id, for the bond page.
     */
    private Reply addGoods(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("game_id", "type", "region_id", "server_id", "login_name",
                "login_password", "title", "rent", "start_hour", "img_arry");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject game = store.find("games", "id", request.param("game_id"));
        if (game == null) {
            return Reply.fail("游戏不存在");
        }
        if (money(request.param("rent")).signum() <= 0) {
            return Reply.fail("时租价格不正确");
        }
        boolean deposit = "1".equals(request.param("is_deposit"));
        if (deposit && money(request.param("deposit")).signum() <= 0) {
            return Reply.fail("押金金额不正确");
        }
        String[] images = request.param("img_arry").split(",");
        JsonObject goods = new JsonObject();
        goods.addProperty("member_id", DataStore.text(user, "id"));
        goods.addProperty("game_id", DataStore.text(game, "id"));
        goods.addProperty("game_name", DataStore.text(game, "name"));
        for (String field : new String[]{"type", "region_id", "server_id", "login_name", "login_password",
                "title", "rent", "start_hour", "img_arry"}) {
            goods.addProperty(field, request.param(field));
        }
        for (String field : OPTIONAL_FIELDS) {
            goods.addProperty(field, text(request, field));
        }
        goods.addProperty("system", request.param("system") == null ? "1" : request.param("system"));
        goods.addProperty("img_url", images[0]);
        goods.addProperty("discount_rent", "");
        goods.addProperty("is_discount", flag(request, "is_discount"));
        goods.addProperty("is_vip", 0);
        goods.addProperty("all_sale_nums", 0);
        goods.addProperty("is_deposit", deposit ? "1" : "0");
        goods.addProperty("deposit", deposit ? request.param("deposit") : "0.00");
        goods.addProperty("is_error_compensation", flag(request, "is_error_compensation"));
        goods.addProperty("no_speak", String.valueOf(flag(request, "no_speak")));
        goods.addProperty("no_speak_text", "");
        goods.addProperty("no_play", String.valueOf(flag(request, "no_play")));
        goods.addProperty("no_play_text", "");
        goods.add("tabs", new JsonArray());
        goods.addProperty("update_time", now());
        goods.addProperty("is_top", 0);
        goods.addProperty("punishment_status", 0);
        goods.addProperty("punishment_text", "");
        boolean needsBond = "1".equals(DataStore.text(game, "need_bond"));
        if (needsBond) {
            goods.addProperty("bond_status", 0);
        }
        goods.addProperty("status", needsBond ? 0 : 1);
        JsonObject stored = store.insert("goods", goods);
        JsonObject data = new JsonObject();
        data.add("goods_id", stored.get("id"));
        if (needsBond) {
            return Reply.of(BOND_REQUIRED, "发布成功，缴纳保证金后上架", data);
        }
        return Reply.ok("发布成功", data);
    }

    /** The user's balance, the bond of one goods and the bond of all the user's goods awaiting one. */
    private Reply depositPage(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String id = DataStore.text(user, "id");
        BigDecimal perGoods = money(store.setting("per_goods_deposit", "20.00"));
        int awaiting = unpaidGoods(id).size();
        JsonObject data = new JsonObject();
        data.addProperty("balance", DataStore.text(user, "balance"));
        data.addProperty("per_goods_deposit", text(perGoods));
        data.addProperty("total_goods_deposit", text(perGoods.multiply(BigDecimal.valueOf(awaiting))));
        return Reply.ok("获取成功", data);
    }

    /**
     * Paying the bond goes through the outside billing service, which this stand-in does not reach:
     * a valid request is answered as not paid and nothing changes.
     */
    private Reply buyDeposit(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String missing = request.missing("goods_id", "deposit_seller_type");
        if (missing != null) {
            return Reply.missing(missing);
        }
        String type = request.param("deposit_seller_type");
        if (!"single".equals(type) && !"all".equals(type)) {
            return Reply.fail("保证金类型不正确");
        }
        String goodsId = request.param("goods_id");
        boolean awaiting = unpaidGoods(DataStore.text(user, "id")).stream()
                .anyMatch(goods -> goodsId.equals(DataStore.text(goods, "id")));
        if (!awaiting) {
            return Reply.fail("该商品无需缴纳保证金");
        }
        return Reply.fail("支付未完成，保证金未缴纳");
    }

    /** The error-compensation deposit (EditIssueBean's config_error_deposit and its _num) and the user's goods offering it. */
    private Reply errorDeposit(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String id = DataStore.text(user, "id");
        JsonObject data = new JsonObject();
        data.addProperty("config_error_deposit", store.setting("error_deposit", "5.00"));
        data.addProperty("config_error_deposit_num", store.setting("error_deposit_num", "3"));
        data.addProperty("error_deposit_num", store.select("goods", goods -> id.equals(DataStore.text(goods, "member_id"))
                && "1".equals(DataStore.text(goods, "is_error_compensation")) && !"1".equals(DataStore.text(goods, "deleted"))).size());
        return Reply.ok("获取成功", data);
    }

    /** The games of a category (cate_id) with their cover, the hot ones apart; page_size 0 gives all (DataStore.page). */
    private Reply categoryGames(Request request) {
        String missing = request.missing("cate_id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        String category = request.param("cate_id");
        List<JsonObject> games = sorted(store.select("games", game -> category.equals(DataStore.text(game, "type"))));
        JsonArray hot = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonObject game : store.page(request, games).rows) {
            JsonObject item = new JsonObject();
            item.add("id", game.get("id"));
            item.add("name", game.get("name"));
            item.add("top_url", game.get("img_url"));
            all.add(item);
            if ("1".equals(DataStore.text(game, "is_hot"))) {
                JsonObject hotItem = item.deepCopy();
                hotItem.add("fenlei_url", game.get("img_url"));
                hot.add(hotItem);
            }
        }
        JsonObject data = new JsonObject();
        data.add("hot_list", hot);
        data.add("data_list", all);
        return Reply.ok("获取成功", data);
    }

    /** The hot games in one section per category that has any, titled by the settings' hot_titles. */
    private Reply hotSections() {
        JsonArray sections = new JsonArray();
        String[] titles = store.setting("hot_titles", "热门手游,热门端游,影视会员,加速器").split(",");
        for (int category = 1; category <= titles.length; category++) {
            String type = String.valueOf(category);
            List<JsonObject> games = sorted(store.select("games", game ->
                    type.equals(DataStore.text(game, "type")) && "1".equals(DataStore.text(game, "is_hot"))));
            if (games.isEmpty()) {
                continue;
            }
            JsonArray list = new JsonArray();
            for (JsonObject game : games) {
                JsonObject item = new JsonObject();
                item.add("id", game.get("id"));
                item.add("name", game.get("name"));
                item.add("img_url", game.get("img_url"));
                list.add(item);
            }
            JsonObject section = new JsonObject();
            section.addProperty("title", titles[category - 1]);
            section.addProperty("type", type);
            section.add("list", list);
            sections.add(section);
        }
        return Reply.ok("获取成功", sections);
    }

    private List<JsonObject> unpaidGoods(String memberId) {
        return store.select("goods", goods ->
                memberId.equals(DataStore.text(goods, "member_id")) && "0".equals(DataStore.text(goods, "bond_status")));
    }

    private static int flag(Request request, String name) {
        return "1".equals(request.param(name)) ? 1 : 0;
    }
}
