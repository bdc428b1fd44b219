/*
 * Shows the detail page of one notice. initData builds a signed query from the notice id in the
 * launching intent and fetches it asynchronously. On success the JSON becomes a WebBean, and on
 * the UI thread the title and time views are filled and the decoded content is rendered as HTML in
 * a WebView, with images stretched to full width. The WebView's download listener offers links
 * ending in apk in a confirmation dialog and passes them to WebviewDownLoadService unless a
 * shared-preference flag marks a download as running. A second path streams an APK through the
 * presenter, shows progress in notification id 1 prepared by initNotification, then renames the
 * finished file and opens the installer.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.WebBean;
import com.solrovan.ne.rentalnumber.mvp.service.WebviewDownLoadService;

import common.WEActivity;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.DownloadResponseBody;
import unnamed.GsonHolder;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.LogUtils;
import unnamed.Navigator;
import unnamed.PictureHelper;
import unnamed.ResponseBodyContract;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.TrackAgent;
import unnamed.WebComponentImpl;
import unnamed.WebDownloadPresenter;
import unnamed.WebModule;

public class WebActivity extends WEActivity<WebDownloadPresenter> implements ResponseBodyContract.View2 {

    @Inject
    public Navigator navigator;
    /**
     * The three notification fields are filled by initNotification at the end of initData. The
     * progress and install steps reuse the same builder and always post with id 1, so each update
     * replaces the previous notification instead of adding a new one.
     */
    NotificationManager notificationManager;
    Notification notification;
    NotificationCompat.Builder notificationBuilder;
    private TextView titleView6;
    private WebView contentView;
    /**
     * Read from the launching intent in initData and used twice: concatenated into the request URL
     * and put into the map that gets signed.
     */
    private String noticeId;
    private TextView timeView;
    private ImageView backImage;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        WebComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(new WebModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.viewactivity;
    }

    /**
     * Calls the base initViews first, then caches the four views that initData and setListener
     * rely on; both would fail on null views if called before this.
     */
    @Override
    public void initViews() {
        super.initViews();
        titleView6 = (TextView) findViewById(R.id.tv_title);
        contentView = (WebView) findViewById(R.id.tv_content);
        timeView = (TextView) findViewById(R.id.titile);
        backImage = (ImageView) findViewById(R.id.iv_my_back);
    }

    @Override
    public void initData() {
        noticeId = getIntent().getStringExtra("");
        // Holds the parameters passed to PictureHelper.signParams; the signed result is turned
        // into a query string and appended after the URL's trailing "&".
        Map<String,
                String> maps = new HashMap<>();
        maps.put("token", ApiEndpoints.vvToken);
        maps.put("",noticeId);
        String url = ApiEndpoints.baseUrl +"notice/getNoticeDetail?"+"token="+
                ApiEndpoints.vvToken+""+noticeId+"&";
        Map<String, String> signParams = PictureHelper.signParams(maps);
        // The URL already ends in "&", so no question mark is added. For example, a signed map of
        // {a=1, b=x y} appends "a=1&b=x+y&".
        String paramName = buildQuery(signParams, false);
        url += paramName;
        // View updates inside the callback are posted through runOnUiThread, so the response
        // handling itself need not run on the main thread.
        HttpClient.getInstance().getAsync(url, new HttpClient.ResponseCallback() {
            @Override
            public void success(Call call, Response response) throws IOException {
                // The body is read into a string once, then parsed as BaseResultData so the
                // response code can be checked before any typed parsing.
                String res = response.body().string();
                BaseResultData resultData = GsonHolder.getGson().fromJson(res,
                        BaseResultData.class);
                String code = resultData.getCode();
                // Only a code equal to SUCCESS_CODE updates the views; any other code, or a failed
                // request, leaves the page empty.
                if (ApiEndpoints.SUCCESS_CODE.equals(code)) {
                    // Serializes the generic result back to JSON and parses it again as WebBean,
                    // which yields typed access to the title, creation time and content.
                    final WebBean webBean = (WebBean) GsonHolder.getGson().fromJson(GsonHolder
                            .getGson().toJson(resultData), WebBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            titleView6.setText(webBean.getData().getTitle());
                            timeView.setText(webBean.getData().getCreate_time());
                            String info = webBean.getData().getContent();
                            // Escape sequences in the content are decoded before embedding. The
                            // emptiness check below tests the raw info, so a null or empty content
                            // leaves the WebView untouched.
                            String content = info != null ? decodeUnicodeEscapes(info) : null;
                            if (!TextUtils.isEmpty(info)) {
                                StringBuffer html = new StringBuffer();
                                // Wraps the content in a minimal HTML page that declares UTF-8,
                                // matching the encoding passed to loadDataWithBaseURL.
                                html.append("<html>")
                                        .append("\n\t")
                                        .append("<head>")
                                        .append("\n\t\t")
                                        .append("<meta charset=\"UTF-8\">")
                                        .append("\n\t")
                                        .append("</head>")
                                        .append("\n\t")
                                        .append("\n\t");

                                html.append("<body>");
                                html.append(content);
                                html.append("</html>");
                                // Runs the page through Jsoup so every img is resized before
                                // loading; if parsing fails, the unchanged HTML is loaded.
                                String newHtml = scaleImages(html.toString());
                                contentView.loadDataWithBaseURL(null, newHtml, "text/html", "utf-8", null);
                                // 统计 SDK 对 WebView 加载的埋点
                                if (TrackAgent.matchesClass("android/webkit/WebView", "loadDataWithBaseURL",
                                        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
                                        "android/webkit/WebView")) {
                                    TrackAgent.loadDataWithBaseURL((View) contentView, null, newHtml, "text/html", "utf-8", null);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void failed(Call call, IOException e) {
                LogUtils.error("OkHttp", e.toString());
            }
        });
        // The WebView calls this when a link leads to a download instead of a page; only APK links
        // get a dialog, and anything else is ignored.
        contentView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                LogUtils.error(this,url+"");
                // A plain suffix test: ".../app.apk" passes, but ".../app.apk?v=2" does not.
                if (!TextUtils.isEmpty(url)&&url.endsWith("apk")){
                    final CommonDialog dialog = new CommonDialog(WebActivity.this);
                    dialog.show();
                    // 统计 SDK 对弹窗展示的埋点
                    boolean shown = false;
                    if (TrackAgent.matchesClass("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/Dialog")) {
                        TrackAgent.showDialog((Dialog) dialog);
                        shown = true;
                    }
                    if (!shown && TrackAgent.matchesClass("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/Toast")) {
                        TrackAgent.showToast((Toast) (Object) dialog);
                        shown = true;
                    }
                    if (!shown && TrackAgent.matchesClass("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/TimePickerDialog")) {
                        TrackAgent.showTimePickerDialog((TimePickerDialog) (Object) dialog);
                        shown = true;
                    }
                    if (!shown && TrackAgent.matchesClass("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/PopupMenu")) {
                        TrackAgent.showPopupMenu((PopupMenu) (Object) dialog);
                    }
                    // The dialog text shows the URL so the user can see what will be downloaded.
                    dialog.setContent(""+url+"");
                    dialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
                        @Override
                        public void onConfirm() {
                            dialog.cancel();
                            // The VVDownling flag in the VVregister preferences defaults to false
                            // when never written; downloadApk sets it true and clears it when the
                            // download is done.
                            Boolean vvDownling = (Boolean)SpUtils.get(
                                    WebActivity.this,"VVregister","VVDownling",false);
                            // When no download is marked as running, the URL goes to
                            // WebviewDownLoadService under the "url" extra; otherwise only a toast
                            // is shown.
                            if (!vvDownling){
                                Intent intent = new Intent(
                                        WebActivity.this, WebviewDownLoadService.class);
                                intent.putExtra("url",url);
                                WebActivity.this.startService(intent);
                            }else {
                                ToastUtil.showText("");
                            }
                        }

                        @Override
                        public void onCancel() {
                            dialog.cancel();
                        }
                    });
                }
            }
        });
        contentView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view,
                                       String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

        });
        // Runs last so the notification builder exists before any download step uses
        // notificationBuilder or notificationManager.
        initNotification();
    }
    @Override
    public void setListener() {
        // Records the click with TrackAgent first, then closes the activity.
        backImage.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                TrackAgent.onClick(this, v);
                finish();
            }
        });
    }

    private void downloadApk(String url){
            // fileNameFromUrl reduces the URL to its last path segment without ".apk", and the
            // same name is used for the ".temp" and ".apk" files below.
            final String fileName = fileNameFromUrl(url);
            // Set before the presenter starts, so the dialog path sees a download in progress and
            // does not start the service as well.
            SpUtils.put(this,"VVregister","VVDownling",true);
            presenter.download(url, fileName, new DownloadResponseBody.DownloadListener2() {
                @Override
                public void onProgress(long read, long count, boolean done) {

                    // Multiplying before dividing keeps the integer result from truncating to zero
                    // early. For example, read=512 and count=2048 give 51200/2048 = 25, shown as
                    // "25%".
                    int progress = (int)(read * 100 / count);
                    notificationBuilder.setProgress(100,progress,false);
                    notificationBuilder.setContentText(""+progress+"%");
                    notification = notificationBuilder.build();
                    notificationManager.notify(1,notification);
                    if (done) {
                        SpUtils.put(WebActivity.this,"VVregister","VVDownling",false);
                        // When done, the file at WebDownload/<name>.temp under the external cache
                        // directory is renamed to <name>.apk, and that .apk file is passed to
                        // installApk.
                        File tempFile = new File(application.getExternalCacheDir()+
                                File.separator+"WebDownload"+File.separator
                                +fileName+ ".apk");
                        File tempFile2 = new File(application.getExternalCacheDir()+
                                File.separator+"WebDownload"+File.separator
                                +fileName+ ".temp");
                        tempFile2.renameTo(tempFile);
                        // The final title and text are set on the builder before installApk builds
                        // the last notification from it.
                        notificationBuilder.setContentTitle("")
                                .setContentText("")
                                .setAutoCancel(true);
                        installApk(tempFile);
                    }
                }
            });
    }
    /**
     * Attaches an install intent to notification 1 so tapping it opens the installer, then calls
     * launchInstaller, which starts the installer at once and cancels that notification.
     */
    private void installApk(File apkfile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri= FileProvider.getUriForFile(this,
                    "com.solrovan.ne.rentalnumber.fileprovider",
                    apkfile);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(apkUri, "application/vnd.android" +
                    ".package-archive");
        }else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android" +
                    ".package-archive");
        }
        // The grant flags let the installer read the content URI; without them, reading the
        // provider URI would be refused on API 24 and later.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Request code 0 and flags 0 mean a later call with an equal intent returns the existing
        // PendingIntent unchanged.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,intent,0);
        notification = notificationBuilder.setContentIntent(pendingIntent).build();
        notificationManager.notify(1,notification);
        launchInstaller(apkfile);
    }
    /**
     * The channel id only matters from Android O; older versions use the context-only constructor
     * and set a high priority instead.
     */
    private NotificationCompat.Builder createNotificationBuilder(String channelId) {
        NotificationCompat.Builder notificationBuilder;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        }else {
            notificationBuilder = new NotificationCompat.Builder(this);
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            }else {
                notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
            }
        }
        return notificationBuilder;
    }
    private void initNotification(){
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creates the builder on the "upgrade" channel and gives it an empty title and text, the
        // launcher icons, a 0-of-100 progress bar, and alerts only once, so later progress updates
        // stay silent.
        notificationBuilder = createNotificationBuilder("upgrade");
        notificationBuilder.setContentTitle("")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)//一旦该通知被选中执行动作之后自动消失
                .setOnlyAlertOnce(true)//设置通知只在通知显示的时候发出提示一次
                .setContentText("")
                .setProgress(100,0,false);
        notification = notificationBuilder.build();
        // These flags apply only to this first Notification object; each later build() in
        // onProgress or installApk creates a new object without them.
        notification.flags = Notification.FLAG_ONGOING_EVENT |Notification.FLAG_AUTO_CANCEL;
    }
    /**
     * 打开安装界面并取消下载通知
     * @param file 下载好的安装包
     */
    private void launchInstaller(File file) {
        // Does nothing, including leaving notification 1 in place, when the file is null or
        // missing.
        if(file != null && file.exists()) {
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            // Chooses the URI type by the same API 24 split as installApk, for the same
            // FileUriExposedException reason.
            if (Build.VERSION.SDK_INT >= 24) {
                Uri apkUri= FileProvider.getUriForFile(this,
                        "com.solrovan.ne.rentalnumber.fileprovider",
                        file);
                installIntent.setDataAndType(apkUri, "application/vnd.android" +
                        ".package-archive");
            }else {
                installIntent.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android" + ".package-archive");
            }
            LogUtils.info("","file123="+file);
            // NEW_TASK is set with setFlags, which replaces any flags; the grant flags are then
            // added, so both are present on the intent.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            this.startActivity(installIntent);
            notificationManager.cancel(1);
        }
    }

    public String fileNameFromUrl(String url) {
        if (!TextUtils.isEmpty(url)&&(url.indexOf("/")!=1)) {
            String split[] = url.split("/");
            url = split[split.length-1];
        }
        if (url.contains(".apk")) {
            url = url.replace(".apk","");
        }
        return url;
    }
    @Override
    public void onDownloaded(ResponseBody body) {

    }

    @Override
    public void useEventBus() {

    }

    @Override
    public void showLoading() {
        // Lazily creates one LoadingDialog and reuses it on later calls, then reports the show to
        // TrackAgent with the same first-match logic as the download dialog.
        if (loadingDialog!=null){
            loadingDialog.show();
        }else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
        // 统计 SDK 对弹窗展示的埋点
        boolean shown = false;
        if (TrackAgent.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/Dialog")) {
            TrackAgent.showDialog((Dialog) loadingDialog);
            shown = true;
        }
        if (!shown && TrackAgent.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/Toast")) {
            TrackAgent.showToast((Toast) (Object) loadingDialog);
            shown = true;
        }
        if (!shown && TrackAgent.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/TimePickerDialog")) {
            TrackAgent.showTimePickerDialog((TimePickerDialog) (Object) loadingDialog);
            shown = true;
        }
        if (!shown && TrackAgent.matchesClass("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/PopupMenu")) {
            TrackAgent.showPopupMenu((PopupMenu) (Object) loadingDialog);
        }
    }

    @Override
    public void hideLoading() {
        // Creates the dialog when it is null so isShowing can be called safely; it is cancelled
        // only when it is currently showing.
        if (loadingDialog==null){
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Checks the message for null before displaying it as a toast.
        ToastUtils.checkNotNull(message);
        ToastUtil.showText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Passes the intent to two helper methods; this method never calls startActivity itself.
        ToastUtils.showIntent(intent);
        ToastUtil.showIntent(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Unicode编码正则
     */
    private final static Pattern u = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");

    /**
     * 将字符串中反斜杠加u加四位十六进制数字的转义序列解码成对应字符
     * @param str 待解码的字符串
     * @return 解码后的字符串
     */
    public static String decodeUnicodeEscapes(String str) {
        // group(1) is the whole escape and group(2) its four hex digits. For example,
        // backslash-u0041 parses to 0x41 and becomes "A". replace() swaps every copy of that
        // escape at once, while the matcher keeps scanning the original string, so a repeated
        // escape finds nothing left to replace after its first match.
        String result = str;
        Matcher m = u.matcher(result);
        while (m.find()) {
            char c = (char) Integer.parseInt(m.group(2), 16);
            result = result.replace(m.group(1), c+"");
        }
        return result;
    }
    //html超出自适应屏幕
    public static String scaleImages(String html) {
        // Any exception during parsing or rewriting is swallowed and the original HTML is returned
        // unchanged.
        try {
            Document doc = Jsoup.parse(html);
            Elements pres = doc.getElementsByTag("img");
            // Every img gets width="100%" and height="auto", so wide images fit the screen width
            // and keep their aspect ratio.
            for (Element pre : pres) {
                pre.attr("width", "100%").attr("height", "auto");
            }
            // doc.toString() returns Jsoup's full re-serialized document, which can differ in
            // structure from the input string.
            html = doc.toString();
        } catch (Exception e) {
        }
        return html;
    }
    /**
     * Builds "key=value&" for each entry in the map's iteration order, and HashMap does not fix
     * that order. Empty or null values give "key=&", and values are URL-encoded as UTF-8. Every
     * pair ends in "&": for example, {a="x y"} gives "a=x+y&", or "?a=x+y&" with addQuestionMark.
     * An empty map gives "" or "?".
     */
    public String buildQuery(Map<String, String> params, boolean addQuestionMark) {
        StringBuffer url = new StringBuffer();
        if (params.size() > 0) {
            Iterator iterator = params.keySet().iterator();

            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                url.append(key + "=");
                if (StringUtils.isEmpty((CharSequence)params.get(key))) {
                    url.append("&");
                } else {
                    String value = (String)params.get(key);
                    try {
                        value = URLEncoder.encode(value, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    url.append(value + "&");
                }
            }
        }

        if (addQuestionMark) {
            url.insert(0, "?");
        }

        return url.toString();
    }

}
