package common;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UploadCallback;
import unnamed.UploadInfo;

/**
 * Uploads a file to the storage service with the upload token the app's server handed out, as a
 * form upload (fields token, key when given, file). The answer is JSON holding the stored key.
 * The callback runs on the main thread.
 */
public class UploadManager {
    /**
     * System property that points the uploads elsewhere, e.g.
     * -Drentalnumber.uploadUrl=http://127.0.0.1:8380/upload for the server stand-in.
     */
    public static final String UPLOAD_URL_PROPERTY = "rentalnumber.uploadUrl";

    /**
     * Where the form is posted; a run against a local stand-in points it there.
     */
    public static String uploadUrl = System.getProperty(UPLOAD_URL_PROPERTY, "http://127.0.0.1:8380/upload");

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The same upload for callers that pass upload options; the form takes none, so they are not
     * sent.
     */
    public void upload(File file, String key, String token, UploadCallback callback, Object options) {
        upload(file, key, token, callback);
    }

    public void upload(File file, String key, String token, UploadCallback callback) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token);
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        form.addFormDataPart("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        okhttp3.Request request = new okhttp3.Request.Builder().url(uploadUrl).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, key, new UploadInfo(-1, e.toString()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                JSONObject json = null;
                String error = response.isSuccessful() ? null : response.message();
                try {
                    json = new JSONObject(body);
                } catch (JSONException e) {
                    error = e.toString();
                }
                String storedKey = json != null ? json.optString("key", key) : key;
                deliver(callback, storedKey, new UploadInfo(response.code(), error), json);
            }
        });
    }

    private void deliver(UploadCallback callback, String key, UploadInfo info, JSONObject response) {
        mainHandler.post(() -> callback.onComplete(key, info, response));
    }
}
