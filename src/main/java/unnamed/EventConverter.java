package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a view event into the record a batch carries: which view (its class and id) and the hash of
 * the image it showed.
 */
public final class EventConverter {
    private EventConverter() {
    }

    public static JSONObject convert(ViewEvent event) throws JSONException {
        JSONObject record = new JSONObject();
        if (event.view != null) {
            record.put("view", event.view.getClass().getName());
            record.put("id", event.view.getId());
        }
        record.put("imageHash", event.imageHash);
        return record;
    }
}
