/*
 * Fetches a skin configuration from the server and mirrors its images into the app's external
 * "skin" folder, tracking progress in the "VVother" preferences. onHandleIntent sets the context
 * and preference fields, then issues an asynchronous GET whose callback parses the reply, saves
 * the refresh timing and compares the server's is_refresh with the stored "VVtabskinVersion2".
 * Only when they differ does it wipe the folder, record the new version with "VVskinState2" at 1,
 * and call downloadRes for each image URL. A failed download resets all four keys, so the stored
 * version drops to 0 and a later run downloads again whenever is_refresh is non-zero.
 */
package com.solrovan.ne.rentalnumber.han.utils.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.solrovan.ne.rentalnumber.han.utils.service.bean.GetHomeTabSkinBean;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.ApiEndpoints;
import unnamed.FileDownloader;
import unnamed.FileHelper;
import unnamed.HttpClient;
import unnamed.LogUtils;
import unnamed.PictureHelper;

public class ResDownloadIntentService extends IntentService {

    /**
     * context, sharedPreferences and editor are assigned only in onHandleIntent, so the response
     * and download callbacks depend on it having run first.
     */
    private Context context;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private static final String TAG = "ResDownloadIntentServic";

    /**
     * Taken once when the service is constructed and reused for every image this service fetches.
     */
    private FileDownloader downloadUtil = FileDownloader.getInstance();

    public ResDownloadIntentService() {
        super(TAG);
        LogUtils.d(TAG, "ResDownloadIntentService: task start");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        context = this;
        sharedPreferences = getSharedPreferences("VVother", Context.MODE_PRIVATE);
        editor = getSharedPreferences("VVother", Context.MODE_PRIVATE).edit();

        Map<String, String> commonMap = new HashMap<>();
        commonMap.put("token", ApiEndpoints.vvToken); //公共请求参数
        // The last argument to buildMap is true, so the query starts with "?". onHandleIntent
        // returns without waiting for the reply; all further work happens in the callback.
        HttpClient.getInstance().getAsync(ApiEndpoints.baseUrl + "icon/getIconNewYear"
                        + buildMap(ApiEndpoints.vvToken, PictureHelper.buildParams(commonMap), true),
                new HttpClient.ResponseCallback() {

                    @Override
                    public void success(Call call, Response response) throws IOException {
                        // Any failure while parsing or reading the reply, including a missing data
                        // object, is caught below and only printed, leaving the preferences
                        // untouched.
                        String body = response.body().string();
                        LogUtils.d(this, body);
                        try {
                            GetHomeTabSkinBean homeTabSkinBean = new Gson().fromJson(body, GetHomeTabSkinBean.class);

                            if (ApiEndpoints.SUCCESS_CODE.equals(homeTabSkinBean.getCode())) {
                                // Fetch time and show_time are saved on every successful reply,
                                // even when the version check below ends the work early.
                                editor.putLong("VVgetTabskinNowTime2", System.currentTimeMillis());
                                editor.putInt("VVgetTabskinTime2", homeTabSkinBean.getData().getShow_time());
                                editor.commit();

                                LogUtils.d(TAG, "success: " + sharedPreferences.getInt("VVtabskinVersion2", 0));
                                // Equal versions mean the files on disk are current, so nothing is
                                // deleted or downloaded: stored 3 and is_refresh 3 return here,
                                // stored 3 and is_refresh 4 fall through.
                                if (sharedPreferences.getInt("VVtabskinVersion2", 0) == homeTabSkinBean.getData().getIs_refresh()) {
                                    return;
                                }

                                // Clearing the whole folder first keeps images from the previous
                                // version out of the new set.
                                FileHelper.deleteDirectory(context.getExternalFilesDir("skin").toString());

                                // State and version are committed before any download starts, so a
                                // later failure callback can overwrite them.
                                editor.putInt("VVskinState2", 1);
                                editor.putInt("VVtabskinVersion2", homeTabSkinBean.getData().getIs_refresh());
                                editor.commit();

                                // Each group gives a folder name and its URLs; in a group named
                                // "a", the URL at index 0 is saved as skin/a/a_1.png and the one
                                // at index 1 as skin/a/a_2.png.
                                for (int i = 0; i < homeTabSkinBean.getData().getData().size(); i++) {
                                    GetHomeTabSkinBean.DataBeanX.DataBean dataBean = homeTabSkinBean.getData().getData().get(i);
                                    String iii = dataBean.getName();
                                    for (int j = 0; j < dataBean.getValue().size(); j++) {
                                        downloadRes(dataBean.getValue().get(j), iii + "/", iii + "_" + (j + 1));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failed(Call call, IOException error) {
                        LogUtils.d(TAG, "failed: " + error.toString());
                    }
                });


    }

    /**
     * Creates the subfolder named by url under the external "skin" directory when it is absent,
     * then asks the downloader to save apkUrl there as name + ".png"; the outcome arrives only
     * through the listener.
     */
    public void downloadRes(final String apkUrl, final String url, final String name) {

        //文件夹不存在时先建立
        if (!new File(context.getExternalFilesDir("skin").toString() + "/" + url).exists()) {
            new File(context.getExternalFilesDir("skin").toString() + "/" + url).mkdirs();
        }
        //下载资源
        downloadUtil.download(apkUrl, context.getExternalFilesDir("skin").toString() + "/" + url, name + ".png", new FileDownloader.DownloadListener2() {
            @Override
            public void onDownloadSuccess() {
                LogUtils.d(TAG, "onDownloadSuccess: ok");
            }

            @Override
            public void onDownloading(int progress) {
            }

            // A single failed image rolls the stored time back to -1 and timing, version and state
            // to 0, however many other images succeeded.
            @Override
            public void onDownloadFailed() {
                //下载失败
                editor.putLong("VVgetTabskinNowTime2", -1);
                editor.putInt("VVgetTabskinTime2", 0);
                editor.putInt("VVtabskinVersion2", 0);
                editor.putInt("VVskinState2", 0);
                editor.commit();

                LogUtils.d(TAG, "onDownloadSuccess: ");
            }
        });
    }

    /**
     * @param token           token
     * @param map             参数
     * @param isNeedMarkStart 是否需要"?"开头
     */
    public String buildMap(String token, Map<String, String> map, boolean isNeedMarkStart) {
        StringBuffer stringBuffer = new StringBuffer();

        if (map.size() > 0) {
            for (String key : map.keySet()) {
                stringBuffer.append(key + "=");
                if (StringUtils.isEmpty(map.get(key))) {
                    stringBuffer.append("&");
                } else {

                    String value = map.get(key);
                    try {
                        value = URLEncoder.encode(map.get(key), "UTF-8");
                    } catch (
                            UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    stringBuffer.append(value + "&");
                }

            }
        }


        // Putting the token last closes the trailing "&" that every entry leaves behind.
        stringBuffer.append("token=" + token);
        if (isNeedMarkStart) {
            return "?" + stringBuffer.toString();
        } else {
            return stringBuffer.toString();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy: task end");
    }
}
