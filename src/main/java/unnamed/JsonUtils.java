package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * org.json helpers for the customer-service replies: parse a body, read an int that must be there,
 * and read a nested object that may be missing (null then, also when the parent is null).
 */
public class JsonUtils {

    private JsonUtils() {
    }

    public static JSONObject parse(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static Integer getInteger(JSONObject object, String key) throws JSONException {
        return object.getInt(key);
    }

    public static JSONObject getJSONObject(JSONObject object, String key) {
        return object == null ? null : object.optJSONObject(key);
    }

    public static JSONObject getJsonObject(JSONObject object, String key) {
        return getJSONObject(object, key);
    }

    public static JSONObject getObject(JSONObject object, String key) {
        return getJSONObject(object, key);
    }
}
