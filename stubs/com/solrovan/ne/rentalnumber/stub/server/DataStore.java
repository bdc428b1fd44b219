/*
 * Stand-in for the API server's database: the records of ApiServer, kept in memory. It starts from
 * a plain JSON seed file whose top-level object holds named collections (arrays of records, e.g.
 * "users", "games", "goods", "orders") and a "settings" object. Records are JSON objects with a
 * numeric "id". "{base}" in the seed text becomes the server's base URL, so image links stay on
 * loopback. Changes live until the server stops; the seed file is never written.
 */
package com.solrovan.ne.rentalnumber.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class DataStore {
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
}
