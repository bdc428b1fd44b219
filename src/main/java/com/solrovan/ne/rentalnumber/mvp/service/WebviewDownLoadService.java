/*
 * A start request is checked for a url, then sets the download flag and posts a progress
 * notification before a worker thread takes over. The worker calls download, clears the flag, and
 * then either hands the apk to launchInstaller or removes the notification. Last, it stops the
 * service for that start id. initNotification fills the two notification fields that download and
 * launchInstaller later use from the worker thread, so it must run before the thread starts.
 */
package com.solrovan.ne.rentalnumber.mvp.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.solrovan.ne.rentalnumber.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

import unnamed.HttpClient;
import unnamed.LogUtils;
import unnamed.SpUtils;

/**
 * Downloads the apk named by the "url" extra into the WebDownload folder of the external cache,
 * showing the progress in a notification, then opens the installer. While it runs, "VVDownling"
 * under "VVregister" is true, which the screens check so that only one download runs.
 */
public class WebviewDownLoadService extends Service {
    /**
     * Serves as both the channel id and its visible name; the channel itself is created only on
     * Android O and later.
     */
    private static final String CHANNEL_ID = "upgrade";
    /**
     * A single id, so every progress update replaces the same notification and one cancel removes
     * it.
     */
    private static final int NOTIFICATION_ID = 1;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Only started, never bound, so there is no binder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an empty url ends this start at once, without touching the flag or
        // posting a notification.
        final String url = intent == null ? null : intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            // stopSelf with the start id stops the service only if no newer start request has
            // arrived since.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Set before the thread starts so that a screen checking right after this call already
        // sees a download running.
        SpUtils.put(this, "VVregister", "VVDownling", true);
        initNotification();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File apk = download(url);
                // Cleared on success and failure alike, before the installer opens, so a new
                // download can be asked for from then on.
                SpUtils.put(WebviewDownLoadService.this, "VVregister", "VVDownling", false);
                if (apk != null) {
                    launchInstaller(apk);
                } else {
                    // On failure the progress notification is removed instead of being left at its
                    // last percentage.
                    notificationManager.cancel(NOTIFICATION_ID);
                }
                stopSelf(startId);
            }
        }).start();
        // START_NOT_STICKY: if the process is killed, the system does not restart the service to
        // resume the download.
        return START_NOT_STICKY;
    }

    private void initNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce keeps the many progress updates from sounding or vibrating again after
        // the first post, and the bar starts at 0 of 100.
        notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setContentText("0%")
                .setProgress(100, 0, false);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    /**
     * Writes the body to "<name>.temp" first and renames it to "<name>.apk" once complete, so a
     * broken download never looks like an installable file. Null when the download failed.
     */
    private File download(String url) {
        // For example, a url ending in "…/files/game.apk?t=5" gives "game", so the files become
        // game.temp and game.apk.
        String fileName = fileNameFromUrl(url);
        File dir = new File(getExternalCacheDir() + File.separator + "WebDownload");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File tempFile = new File(dir, fileName + ".temp");
        File apkFile = new File(dir, fileName + ".apk");
        // A null response from get2 is treated the same as a failed download.
        Response response = HttpClient.getInstance().get2(url);
        if (response == null) {
            return null;
        }
        InputStream is = null;
        OutputStream os = null;
        try {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body fails the download; the finally block still
            // closes the response.
            if (!response.isSuccessful() || body == null) {
                return null;
            }
            // OkHttp reports -1 when the length is unknown; the total > 0 check below then skips
            // progress updates and only the bytes are written.
            long total = body.contentLength();
            long read = 0;
            int lastProgress = -1;
            byte[] buf = new byte[4096];
            int len;
            is = body.byteStream();
            os = new FileOutputStream(tempFile);
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
                read += len;
                if (total > 0) {
                    // Computed in long so read * 100 cannot overflow. For example, 2,500,000 of
                    // 10,000,000 bytes gives 25.
                    int progress = (int) (read * 100 / total);
                    // Posts only when the whole percent changes, so at most 101 updates go out
                    // however many 4096-byte chunks arrive.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        notificationBuilder.setProgress(100, progress, false).setContentText(progress + "%");
                        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                    }
                }
            }
            os.flush();
        } catch (IOException e) {
            LogUtils.e("WebviewDownLoadService", "download failed: " + e.getMessage());
            return null;
        } finally {
            closeQuietly(is);
            closeQuietly(os);
            response.close();
        }
        // Removes an older apk of the same name so the rename has a free target.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        // A failed rename returns null and leaves the .temp file behind.
        return tempFile.renameTo(apkFile) ? apkFile : null;
    }

    /**
     * Close errors are dropped because the outcome of the download is already decided by this
     * point.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    private void launchInstaller(File apk) {
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri apkUri = FileProvider.getUriForFile(this, "com.solrovan.ne.rentalnumber.fileprovider", apk);
            installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            installIntent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }
        // A Service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the content uri from the FileProvider.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        notificationManager.cancel(NOTIFICATION_ID);
        // When no app can handle the intent, the failure is logged and the apk stays in the cache
        // folder.
        try {
            startActivity(installIntent);
        } catch (Exception e) {
            LogUtils.e("WebviewDownLoadService", "no installer: " + e.getMessage());
        }
    }

    /**
     * Drops the query, keeps what follows the last '/', and strips a trailing ".apk". A url ending
     * in '/' leaves nothing, which becomes "download".
     */
    private static String fileNameFromUrl(String url) {
        String name = url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.endsWith(".apk")) {
            name = name.substring(0, name.length() - 4);
        }
        return TextUtils.isEmpty(name) ? "download" : name;
    }
}
