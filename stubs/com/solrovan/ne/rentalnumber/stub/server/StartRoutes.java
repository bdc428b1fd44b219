/*
 * Stand-in for the API server's start, login and home paths (part of ApiServer): the splash image,
 * the agreement text, the SMS code, register, login by password, the member's info and balance, the
 * home banners and game tabs, the goods lists and the search. Field names follow the getters of the
 * beans the screens parse the answers into (GetSplashImgBean, RegisterBean, MemberInfoBean,
 * HomeBannerBean, HomeTabBean, HomeTabOther, HomeNumberBean, GoodsListsBean, SearchDetailDean).
 *
 * Encodings of this stand-in: games.type and goods.type 1 mobile, 2 PC, 3 video; goods.system
 * 1 Android, 2 iOS, 3 PC (the lists filter by system only goods of type 1, the only type that has
 * one); goods.status 0 in review, 1 on sale, 2 taken down, 3 refused, and goods.deleted 1 once its
 * seller deleted it (it leaves every list); goods.is_deposit 1 for a goods with a deposit, which the
 * lists send as 是 / 否, the words their adapters compare; orders.status 1 renting, 2 finished, -1
 * refunding (a refund waits for the seller), -2 refunded, the order states the order screens read.
 */
package com.solrovan.ne.rentalnumber.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Reply;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Request;

import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.array;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.attributeIds;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.depositWord;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.isPhone;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.money;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.number;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.sorted;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.text;

final class StartRoutes {
    private final DataStore store;

    private StartRoutes(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        StartRoutes routes = new StartRoutes(server.store());
        server.route("banner/getStartupImg", request -> routes.startupImages());
        server.route("banner/getAttentions", routes::attentions);
        server.route("login/sendcode", routes::sendCode);
        server.route("login/reg", routes::register);
        server.route("login/login", routes::login);
        server.route("member/info", routes::memberInfo);
        server.route("member/getMemberBalance", routes::memberBalance);
        server.route("index/banner", request -> Reply.ok("获取成功", array(sorted(routes.store.all("banners")))));
        server.route("index/getHomeHotGames", request -> routes.hotGames());
        server.route("index/getHomePhoneGames", request -> routes.gamesOfType("1"));
        server.route("index/getHomePcGames", request -> routes.gamesOfType("2"));
        server.route("index/getHomeVideos", request -> routes.gamesOfType("3"));
        server.route("game/getRecommendGoodsList", routes::goodsList);
        server.route("game/getGoodsList", routes::goodsList);
        server.route("game/searchGoodsList", routes::search);
    }

    private Reply startupImages() {
        JsonObject data = new JsonObject();
        data.addProperty("start_refresh", store.setting("start_refresh", "1"));
        data.add("data", array(sorted(store.all("startup_images"))));
        return Reply.ok("获取成功", data);
    }

    private Reply attentions(Request request) {
        String type = request.param("type") == null ? "1" : request.param("type");
        JsonObject attention = store.find("attentions", "type", type);
        return attention == null ? Reply.fail("没有该协议") : Reply.ok("获取成功", attention);
    }

    /** Records the code that a real server would text to the phone; the seed's settings.sms_code. */
    private Reply sendCode(Request request) {
        Reply refused = store.sendCode(request);
        return refused != null ? refused : Reply.ok("验证码已发送", null);
    }

    private Reply register(Request request) {
        String missing = request.missing("telephone", "code", "password", "repassword");
        if (missing != null) {
            return Reply.missing(missing);
        }
        String telephone = request.param("telephone");
        if (!isPhone(telephone)) {
            return Reply.fail("手机号格式不正确");
        }
        if (store.find("users", "telephone", telephone) != null) {
            return Reply.fail("该手机号已注册");
        }
        JsonObject latest = store.latestCode(telephone, null);
        if (latest == null || !request.param("code").equals(DataStore.text(latest, "code"))) {
            return Reply.fail("验证码错误");
        }
        if (!request.param("password").equals(request.param("repassword"))) {
            return Reply.fail("两次密码不一致");
        }
        store.useCode(telephone, null, request.param("code"));
        JsonObject user = DataStore.newUser(telephone, "用户" + telephone.substring(telephone.length() - 4));
        user.addProperty("password", request.param("password"));
        JsonObject stored = store.insert("users", user);
        LoginRoutes.recordDevice(store, stored, request);
        return Reply.ok("注册成功", store.session(stored));
    }

    private Reply login(Request request) {
        String missing = request.missing("telephone", "password");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject user = store.find("users", "telephone", request.param("telephone"));
        if (user == null || !request.param("password").equals(DataStore.text(user, "password"))) {
            return Reply.fail("账号或密码错误");
        }
        Reply refused = LoginRoutes.refusal(store, user, request);
        return refused != null ? refused : Reply.ok("登录成功", store.session(user));
    }

    private Reply memberInfo(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String id = DataStore.text(user, "id");
        JsonObject data = DataStore.publicUser(user);
        List<String> ownGoods = new ArrayList<>();
        for (JsonObject goods : store.select("goods", g -> id.equals(DataStore.text(g, "member_id")))) {
            ownGoods.add(DataStore.text(goods, "id"));
        }
        data.addProperty("beCollectedNum", store.select("collections",
                c -> ownGoods.contains(DataStore.text(c, "goods_id"))).size());
        JsonObject message = counts(store, id);
        message.addProperty("total", store.select("messages",
                m -> id.equals(DataStore.text(m, "member_id")) && "0".equals(DataStore.text(m, "is_read"))).size());
        data.add("message", message);
        return Reply.ok("获取成功", data);
    }

    private Reply memberBalance(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        JsonObject data = new JsonObject();
        data.add("balance", user.get("balance"));
        return Reply.ok("获取成功", data);
    }

    /** The hot games; their type goes out as the word the screens read (phone, pc, video, booster). */
    private Reply hotGames() {
        List<JsonObject> games = new ArrayList<>();
        String[] words = {"", "phone", "pc", "video", "booster"};
        for (JsonObject game : store.select("games", game -> "1".equals(DataStore.text(game, "is_hot")))) {
            JsonObject copy = game.deepCopy();
            int type = (int) number(game, "type");
            copy.addProperty("type", type > 0 && type < words.length ? words[type] : "");
            games.add(copy);
        }
        return Reply.ok("获取成功", array(sorted(games)));
    }

    private Reply gamesOfType(String type) {
        List<JsonObject> games = store.select("games", game -> type.equals(DataStore.text(game, "type")));
        JsonObject data = new JsonObject();
        data.add("game_list", array(sorted(games)));
        return Reply.ok("获取成功", data);
    }

    /** Goods on sale, narrowed by the filters the list and search screens send, one page of them. */
    private Reply goodsList(Request request) {
        List<JsonObject> goods = filteredGoods(request, null);
        return Reply.ok("获取成功", page(request, goods, new JsonObject()));
    }

    private Reply search(Request request) {
        String keywords = text(request, "keywords").toLowerCase(Locale.ROOT);
        String type = request.param("type");
        List<JsonObject> games = store.select("games", game ->
                contains(game, "name", keywords) && (type == null || type.equals(DataStore.text(game, "type"))));
        JsonObject data = new JsonObject();
        data.add("game_list", array(games));
        List<JsonObject> goods = filteredGoods(request, keywords);
        return Reply.ok("获取成功", page(request, goods, data));
    }

    private List<JsonObject> filteredGoods(Request request, String keywords) {
        String gameId = request.param("game_id");
        String type = request.param("type");
        String system = request.param("system");
        String minRent = request.param("min_rent");
        String maxRent = request.param("max_rent");
        boolean vipOnly = "1".equals(request.param("is_vip"));
        boolean depositOnly = "1".equals(request.param("is_deposit"));
        boolean playableOnly = "1".equals(request.param("no_play"));
        String regionId = request.param("region_id");
        String serverId = request.param("server_id");
        List<String> attributeIds = request.param("attribute_ids") == null ? new ArrayList<>()
                : Arrays.asList(request.param("attribute_ids").split(","));
        List<JsonObject> goods = store.select("goods", g ->
                "1".equals(DataStore.text(g, "status")) && !"1".equals(DataStore.text(g, "deleted"))
                        && (gameId == null || gameId.equals(DataStore.text(g, "game_id")))
                        && (type == null || type.equals(DataStore.text(g, "type")))
                        && (system == null || !"1".equals(DataStore.text(g, "type")) || system.equals(DataStore.text(g, "system")))
                        && (regionId == null || regionId.equals(DataStore.text(g, "region_id")))
                        && (serverId == null || serverId.equals(DataStore.text(g, "server_id")))
                        && attributeIds(g).containsAll(attributeIds)
                        && (minRent == null || money(g, "rent").compareTo(money(minRent)) >= 0)
                        && (maxRent == null || money(g, "rent").compareTo(money(maxRent)) <= 0)
                        && (!vipOnly || "1".equals(DataStore.text(g, "is_vip")))
                        && (!depositOnly || "1".equals(DataStore.text(g, "is_deposit")))
                        && (!playableOnly || !"1".equals(DataStore.text(g, "no_play")))
                        && (keywords == null || contains(g, "title", keywords) || contains(g, "game_name", keywords)));
        Comparator<JsonObject> order;
        switch (request.intParam("order_by", 0)) {
            case 1:
                order = Comparator.comparingLong((JsonObject g) -> number(g, "all_sale_nums")).reversed();
                break;
            case 2:
                order = Comparator.comparingLong(g -> number(g, "all_sale_nums"));
                break;
            case 3:
                order = Comparator.comparing((JsonObject g) -> money(g, "rent")).reversed();
                break;
            case 4:
                order = Comparator.comparing(g -> money(g, "rent"));
                break;
            default:
                order = Comparator.comparingLong((JsonObject g) -> number(g, "is_top")).reversed()
                        .thenComparing(g -> text(g, "update_time"), Comparator.reverseOrder());
        }
        goods.sort(order);
        JsonObject viewer = store.user(request);
        String viewerId = viewer == null ? null : DataStore.text(viewer, "id");
        for (JsonObject g : goods) {
            String goodsId = DataStore.text(g, "id");
            g.addProperty("is_collection", viewerId != null && !store.select("collections", c ->
                    viewerId.equals(DataStore.text(c, "member_id")) && goodsId.equals(DataStore.text(c, "goods_id"))).isEmpty() ? 1 : 0);
            g.addProperty("is_deposit", depositWord(g));
        }
        return goods;
    }

    /**
     * Puts page "page" (from 1) of goods into data as goods_list, with the page count and size under
     * the names the list screens read (all_page/page_count, pageSize/page_size).
     */
    private JsonObject page(Request request, List<JsonObject> goods, JsonObject data) {
        DataStore.Page page = store.page(request, goods);
        data.add("goods_list", array(page.rows));
        data.addProperty("all_page", page.pages);
        data.addProperty("page_count", page.pages);
        data.addProperty("pageSize", page.size);
        data.addProperty("page_size", page.size);
        data.addProperty("total", page.total);
        return data;
    }

    /**
     * The user's orders as buyer and as seller by state, and the seller's goods by state (deleted ones
     * left out), as buyer.order and seller.order / seller.goods, with each side's sum as buyer_total
     * and seller_total: what member/info's message and member/personMsgCount answer.
     */
    static JsonObject counts(DataStore store, String id) {
        JsonObject buyer = new JsonObject();
        buyer.add("order", orderCounts(store, "buyer_id", id));
        JsonObject seller = new JsonObject();
        seller.add("order", orderCounts(store, "seller_id", id));
        JsonObject sellerGoods = new JsonObject();
        String[] goodsStates = {"verify_num", "0", "sale_num", "1", "down_num", "2", "refuse_num", "3"};
        for (int i = 0; i < goodsStates.length; i += 2) {
            sellerGoods.addProperty(goodsStates[i], count(store, "goods", "member_id", id, goodsStates[i + 1]));
        }
        List<String> rented = new ArrayList<>();
        for (JsonObject order : store.select("orders", o -> id.equals(DataStore.text(o, "seller_id"))
                && "1".equals(DataStore.text(o, "status")))) {
            if (!rented.contains(DataStore.text(order, "goods_id"))) {
                rented.add(DataStore.text(order, "goods_id"));
            }
        }
        sellerGoods.addProperty("rent_num", rented.size());
        seller.add("goods", sellerGoods);
        buyer.addProperty("buyer_total", sum(buyer.getAsJsonObject("order")));
        seller.addProperty("seller_total", sum(seller.getAsJsonObject("order")) + sum(sellerGoods));
        JsonObject counts = new JsonObject();
        counts.add("buyer", buyer);
        counts.add("seller", seller);
        return counts;
    }

    private static JsonObject orderCounts(DataStore store, String ownerField, String id) {
        JsonObject order = new JsonObject();
        order.addProperty("rent_num", count(store, "orders", ownerField, id, "1"));
        order.addProperty("finish_num", count(store, "orders", ownerField, id, "2"));
        order.addProperty("refund_num", count(store, "orders", ownerField, id, "-1"));
        return order;
    }

    private static long sum(JsonObject counts) {
        long sum = 0;
        for (String field : counts.keySet()) {
            sum += counts.get(field).getAsLong();
        }
        return sum;
    }

    private static int count(DataStore store, String collection, String ownerField, String ownerId, String status) {
        return store.select(collection, record -> ownerId.equals(DataStore.text(record, ownerField))
                && status.equals(DataStore.text(record, "status")) && !"1".equals(DataStore.text(record, "deleted"))).size();
    }

    private static boolean contains(JsonObject record, String field, String lowerKeywords) {
        String value = DataStore.text(record, field);
        return value != null && value.toLowerCase(Locale.ROOT).contains(lowerKeywords);
    }
}
