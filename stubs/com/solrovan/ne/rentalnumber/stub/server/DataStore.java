/*
 * Stand-in for the API server's database: the records of ApiServer, kept in memory. It starts from
 * a plain JSON seed file whose top-level object holds named collections (arrays of records, e.g.
 * "users", "games", "goods", "orders") and a "settings" object. Records are JSON objects with a
 * numeric "id". "{base}" in the seed text becomes the server's base URL, so image links stay on
 * loopback. Changes live until the server stops; the seed file is never written.
 *
 * It also holds what the routes share about the records: the user of a request's token, a new
 * user's record, a login's session and token, the SMS codes sent and checked (sms_codes:
 * telephone, type, code, used 0 / 1; a code is good once), and the paging of a list.
 */
package com.solrovan.ne.rentalnumber.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Reply;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Request;

public class DataStore {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject root;

    private DataStore(JsonObject root) {
        this.root = root;
    }

    static DataStore load(Path seedFile, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        return new DataStore(JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject());
    }

    /** A value of the "settings" object as text, or fallback when it is not set. */
    public synchronized String setting(String key, String fallback) {
        JsonObject settings = root.has("settings") ? root.getAsJsonObject("settings") : new JsonObject();
        JsonElement value = settings.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    /** Copies of the records of collection that match, in stored order. */
    public synchronized List<JsonObject> select(String collection, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : records(collection)) {
            JsonObject record = element.getAsJsonObject();
            if (filter.test(record)) {
                found.add(record.deepCopy());
            }
        }
        return found;
    }

    public List<JsonObject> all(String collection) {
        return select(collection, record -> true);
    }

    /** A copy of the first record whose field reads as value, or null. */
    public JsonObject find(String collection, String field, String value) {
        List<JsonObject> found = select(collection, record -> value != null && value.equals(text(record, field)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Stores a copy of record with the next free id and returns that copy. */
    public synchronized JsonObject insert(String collection, JsonObject record) {
        JsonArray records = records(collection);
        long next = 1;
        for (JsonElement element : records) {
            JsonElement id = element.getAsJsonObject().get("id");
            if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                next = Math.max(next, id.getAsLong() + 1);
            }
        }
        JsonObject stored = record.deepCopy();
        stored.addProperty("id", next);
        records.add(stored);
        return stored.deepCopy();
    }

    /** Sets the given fields on the record with this id; returns the updated copy, or null if none. */
    public synchronized JsonObject update(String collection, long id, Map<String, JsonElement> changes) {
        for (JsonElement element : records(collection)) {
            JsonObject record = element.getAsJsonObject();
            JsonElement recordId = record.get("id");
            if (recordId != null && recordId.isJsonPrimitive() && recordId.getAsLong() == id) {
                for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
                    record.add(change.getKey(), change.getValue().deepCopy());
                }
                return record.deepCopy();
            }
        }
        return null;
    }

    /** Deletes the record with this id; true when there was one. */
    public synchronized boolean remove(String collection, long id) {
        JsonArray records = records(collection);
        for (int i = 0; i < records.size(); i++) {
            JsonElement recordId = records.get(i).getAsJsonObject().get("id");
            if (recordId != null && recordId.isJsonPrimitive() && recordId.getAsLong() == id) {
                records.remove(i);
                return true;
            }
        }
        return false;
    }

    /** A field of a record as text ("" for JSON null), or null when the field is absent or not a value. */
    public static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        if (value == null || !(value.isJsonPrimitive() || value.isJsonNull())) {
            return null;
        }
        return value.isJsonNull() ? "" : value.getAsString();
    }

    private JsonArray records(String collection) {
        if (!root.has(collection)) {
            root.add(collection, new JsonArray());
        }
        return root.getAsJsonArray(collection);
    }

    /** The logged-in user of the request's token, or null. */
    public JsonObject user(Request request) {
        String token = request.param("token");
        return token == null ? null : find("users", "token", token);
    }

    /** A user record (not stored yet) with the fields a new user starts with. */
    public static JsonObject newUser(String telephone, String nickname) {
        JsonObject user = new JsonObject();
        user.addProperty("telephone", telephone);
        user.addProperty("password", "");
        user.addProperty("nickname", nickname);
        user.addProperty("img_url", "");
        user.addProperty("account", "");
        user.addProperty("ini_account", telephone);
        user.addProperty("balance", "0.00");
        for (String money : new String[]{"today", "week", "month", "total"}) {
            user.addProperty(money, "0.00");
        }
        for (String flag : new String[]{"is_vip", "is_vipmember", "youth_model"}) {
            user.addProperty(flag, 0);
        }
        user.addProperty("vip_endtime", "");
        user.addProperty("vipmember_endtime", "");
        user.addProperty("token", "");
        return user;
    }

    /** Gives the user a new token (ending any earlier login) and answers it with the user's info. */
    public JsonObject session(JsonObject user) {
        String token = newToken();
        JsonObject updated = update("users", user.get("id").getAsLong(),
                Collections.singletonMap("token", new JsonPrimitive(token)));
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("info", publicUser(updated));
        return data;
    }

    /** The user's record as others may read it: without password and token. */
    public static JsonObject publicUser(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("token");
        return info;
    }

    /** A new random token: 32 hex digits. */
    public static String newToken() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format(Locale.ROOT, "%02x", b));
        }
        return token.toString();
    }

    /**
     * Records the code that a real server would text to the request's telephone, of the request's
     * type: settings.sms_code. Answers the refusal of a missing or malformed phone, or null once sent.
     */
    public Reply sendCode(Request request) {
        String missing = request.missing("telephone");
        if (missing != null) {
            return Reply.missing(missing);
        }
        if (!ApiServer.isPhone(request.param("telephone"))) {
            return Reply.fail("手机号格式不正确");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("telephone", request.param("telephone"));
        sent.addProperty("type", ApiServer.text(request, "type"));
        sent.addProperty("code", setting("sms_code", "123456"));
        sent.addProperty("used", 0);
        insert("sms_codes", sent);
        return null;
    }

    /** The last unused code sent to telephone for this type (null: of any type), or null. */
    public JsonObject latestCode(String telephone, String type) {
        List<JsonObject> codes = select("sms_codes", sent -> telephone != null && telephone.equals(text(sent, "telephone"))
                && (type == null || type.equals(text(sent, "type"))) && "0".equals(text(sent, "used")));
        return codes.isEmpty() ? null : codes.get(codes.size() - 1);
    }

    /** Marks the last unused code of the phone (and type, see latestCode) used when it is code; false otherwise. */
    public boolean useCode(String telephone, String type, String code) {
        JsonObject latest = latestCode(telephone, type);
        if (latest == null || !code.equals(text(latest, "code"))) {
            return false;
        }
        update("sms_codes", latest.get("id").getAsLong(), Collections.singletonMap("used", new JsonPrimitive(1)));
        return true;
    }

    /**
     * The request's page (from 1) of rows, page_size (or limit) rows a page, settings.page_size when
     * it sends neither; a size of 0 or less puts every row on one page (the category lists ask so).
     */
    public Page page(Request request, List<JsonObject> all) {
        int size = request.intParam("page_size", request.intParam("limit", Integer.parseInt(setting("page_size", "10"))));
        return new Page(all, size > 0 ? size : Math.max(1, all.size()), request.intParam("page", 1));
    }

    /** One page of a list: its rows, the size and number of pages, and the rows in all. */
    public static final class Page {
        public final List<JsonObject> rows;
        public final int size;
        public final int pages;
        public final int total;

        Page(List<JsonObject> all, int size, int page) {
            this.size = size;
            total = all.size();
            pages = (total + size - 1) / size;
            int from = Math.min(total, (Math.max(1, page) - 1) * size);
            rows = new ArrayList<>(all.subList(from, Math.min(total, from + size)));
        }
    }
}
