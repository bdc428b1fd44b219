/*
 * Stand-in for the API server's information paths (part of ApiServer): the notices and one
 * notice's page, the user's messages, the official account's QR image and the help articles (common
 * problems and rental notes) with each article's page at its article_url, and the VIP-exclusive
 * page. Field names follow the getters of the beans the screens read (NoticeListBean, WebBean,
 * NesMessageBean, PublicNumberBean, ComProblemBean, GetVipExclusiveBean).
 *
 * Encodings of this stand-in: articles.cate_id 22 common problems, 23 rental notes, 24 the
 * VIP-exclusive page (the first one, with its content and create_time); messages.is_read
 * 0 unread, 1 read (a page of the list marks its messages read).
 */
package com.solrovan.ne.rentalnumber.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Reply;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Request;

import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.array;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.sorted;
import static com.solrovan.ne.rentalnumber.stub.server.ApiServer.text;

final class InfoRoutes {
    private final DataStore store;

    private InfoRoutes(DataStore store) {
        this.store = store;
    }

    static void register(ApiServer server) {
        InfoRoutes routes = new InfoRoutes(server.store());
        server.route("notice/getNoticeList", request -> routes.notices());
        server.route("notice/getNoticeDetail", routes::noticeDetail);
        server.route("index/vipExclusive", request -> routes.vipExclusive());
        server.route("message/getMessageList", routes::messages);
        server.route("ios_audit/getWx", request -> routes.officialAccount());
        server.route("article/getHotArticleList", routes::articles);
        for (JsonObject article : server.store().all("articles")) {
            String url = text(article, "article_url");
            if (url.startsWith(server.baseUrl())) {
                String id = text(article, "id");
                server.route(url.substring(server.baseUrl().length()), request -> routes.articlePage(id));
            }
        }
    }

    /** An article's page: its title and its content (HTML), as the app's WebView shows it. */
    private Reply articlePage(String id) {
        JsonObject article = store.find("articles", "id", id);
        String title = text(article, "title");
        return Reply.page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + text(article, "content") + "</body></html>");
    }

    /** Every notice, newest first. */
    private Reply notices() {
        List<JsonObject> notices = store.all("notices");
        notices.sort(Comparator.comparing((JsonObject notice) -> text(notice, "create_time")).reversed());
        return Reply.ok("获取成功", array(notices));
    }

    /** One notice (title, create_time, content as HTML) by its id. */
    private Reply noticeDetail(Request request) {
        String missing = request.missing("id");
        if (missing != null) {
            return Reply.missing(missing);
        }
        JsonObject notice = store.find("notices", "id", request.param("id"));
        return notice == null ? Reply.fail("公告不存在") : Reply.ok("获取成功", notice);
    }

    /** The VIP-exclusive page: id, title, content and create_time of the first article of category 24. */
    private Reply vipExclusive() {
        List<JsonObject> pages = store.select("articles", article -> "24".equals(DataStore.text(article, "cate_id")));
        if (pages.isEmpty()) {
            return Reply.fail("暂无会员专享内容");
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "title", "content", "create_time"}) {
            data.addProperty(field, text(pages.get(0), field));
        }
        return Reply.ok("获取成功", data);
    }

    /** One page of the user's messages, newest first; the messages shown are marked read. */
    private Reply messages(Request request) {
        JsonObject user = store.user(request);
        if (user == null) {
            return Reply.tokenInvalid();
        }
        String userId = DataStore.text(user, "id");
        List<JsonObject> messages = store.select("messages", message -> userId.equals(DataStore.text(message, "member_id")));
        Collections.reverse(messages);
        DataStore.Page page = store.page(request, messages);
        for (JsonObject message : page.rows) {
            store.update("messages", message.get("id").getAsLong(),
                    Collections.singletonMap("is_read", (JsonElement) new JsonPrimitive(1)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_page", page.pages);
        data.addProperty("total", page.total);
        data.add("data", array(page.rows));
        return Reply.ok("获取成功", data);
    }

    /** The official account's QR image (settings.public_number_img). */
    private Reply officialAccount() {
        JsonObject data = new JsonObject();
        data.addProperty("img", store.setting("public_number_img", ""));
        return Reply.ok("获取成功", data);
    }

    /**
     * The articles of one category (cate_id), in their sort order; without cate_id (the hotline
     * screen sends it so) those of every category.
     */
    private Reply articles(Request request) {
        String cateId = request.param("cate_id");
        List<JsonObject> articles = store.select("articles", article -> cateId == null || cateId.equals(DataStore.text(article, "cate_id")));
        return Reply.ok("获取成功", array(sorted(articles)));
    }
}
