package unnamed;

import org.json.JSONObject;

/**
 * Told when an upload through WEApplication.uploadManager has finished: the key it was stored
 * under, how it went, and the server's answer (null when there was none).
 */
public interface UploadCallback {
    void onComplete(String key, UploadInfo info, JSONObject response);
}
