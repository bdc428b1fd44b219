/*
 * Runs the settings screen, which shows account rows, routes each row tap to another screen,
 * handles logout, and checks for an app update. initData hides or shows the account rows depending
 * on whether a phone number is stored, then asks the presenter for the password status. The answer
 * arrives in handlePasswordStatus, which sets hasPassword, and the exit row reads that flag.
 * Tapping the version row leads to onVersionResult, which may open a VersionDialog. From there,
 * downloadApk reports progress to both the notification and progressHandler, and notifyAndInstall
 * checks the APK's signature and opens the installer. EventBus subscribers are registered in
 * onStart and removed in onDestroy; they update hasPassword and the row visibility when other
 * screens report changes.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.issue.bean.VersionUpdateBean;
import com.solrovan.ne.rentalnumber.mine.bean.ChangePasswordBean;
import com.solrovan.ne.rentalnumber.mine.bean.PasswordStatusBean;
import com.solrovan.ne.rentalnumber.mine.bean.SetPasswordBean;
import com.solrovan.ne.rentalnumber.mine.bean.SetUpUpdateUiBean;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.BackPasswordActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.BindingPhoneActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.CommonProblemActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.LoginActivity;

import common.WEActivity;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.Navigator;
import unnamed.TagAliasOperatorHelper;
import unnamed.AppUpdatePresenter;
import unnamed.ClickFilter;
import unnamed.CommonDialogListenerHolder;
import unnamed.ConfigModule;
import unnamed.DownloadResponseBody;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.LogUtil;
import unnamed.MineApiBundle07;
import unnamed.SetPasswordDialog;
import unnamed.SetUpComponentImpl;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.VersionDialog;
import unnamed.VersionInfo;

/**
 * 设置
 */
public class SetUpActivity extends WEActivity<AppUpdatePresenter>
        implements MineApiBundle07.AppUpdateView, View.OnClickListener {

    /**
     * Shown only when a phone number is stored. initData and refreshAccountViews hide it for
     * guests, and do the same for changePhoneLayout, bindLayout and changePwdLayout.
     */
    RelativeLayout personalLayout;

    /**
     * Set to "已开启" or "未开启" in onResume from the session user's teenager flag.
     */
    TextView teenagersStatusText;

    RelativeLayout deviceLayout;

    RelativeLayout idcardBindLayout;

    RelativeLayout bindLayout;

    RelativeLayout teenagersModeLayout;

    /**
     * Visibility is always the opposite of the four account rows: it is shown only for guests, so
     * they can bind a phone.
     */
    RelativeLayout bindPhoneLayout;

    RelativeLayout notificationLayout;

    /**
     * Hidden until handlePasswordStatus reports that the registered user has no password; setPWd
     * hides it again after a successful set.
     */
    RelativeLayout setupPwdLayout;

    RelativeLayout changePwdLayout;

    RelativeLayout changePhoneLayout;

    RelativeLayout comProblemLayout;

    RelativeLayout customerLayout;

    RelativeLayout versionLayout;

    /**
     * Shows the installed versionName read from the package manager in initData.
     */
    TextView versionText;

    TextView exitText;
    /**
     * Starts false and is set by handlePasswordStatus, changePWd and setPWd. If exit is tapped
     * before the status reply arrives, a registered user is treated as having no password.
     */
    boolean hasPassword = false;
    @Inject
    public Navigator appConfig;


    Intent launchIntent;
    /**
     * Created in initNotification. downloadApk, notifyAndInstall and installApk all use
     * notification id 1, so each call updates or removes the same entry.
     */
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;

    /**
     * Rebuilt from notificationBuilder on every progress tick and again when an install intent is
     * attached.
     */
    Notification notification;

    /**
     * Created in onVersionResult only when a newer version is offered. progressHandler and the
     * dialog's click listener both read it.
     */
    private VersionDialog updateDialog;
    /**
     * Last parsed version response. Its status decides whether taps close the dialog (status 0) or
     * leave it open with live progress (any other status).
     */
    private VersionUpdateBean versionUpdateBean;

    /**
     * Receives the download percent in msg.what from downloadApk and rewrites the dialog button.
     * For example, what=42 gives "已下载42%" and what=100 gives "安装".
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // No version reply has been parsed yet, so there is no dialog to update.
            if (versionUpdateBean == null) {
                return;
            }
            // With status 0, a tap on the dialog cancels it, so progress is shown on the button
            // only for non-zero statuses.
            if (versionUpdateBean.getData().getStatus() != 0) {
                if (updateDialog != null & updateDialog.isShowing()) {
                    updateDialog.setButtonText(msg.what == 100 ? "安装" : "已下载" + msg.what + "%");
                }
            }

        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and a ConfigModule bound to this
        // view, then fills this activity's @Inject fields.
        SetUpComponentImpl.newBuilder().
                setAppComponent(appComponent)
                .setModule(new ConfigModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Every row used later by initData, setListeners, onResume and the event callbacks is
        // bound here, so these lookups must happen before any of those run.
        personalLayout = findViewById(R.id.rl_personal);
        deviceLayout = findViewById(R.id.rl_device);
        idcardBindLayout = findViewById(R.id.rl_idcardbind);
        bindLayout = findViewById(R.id.rl_bind);
        teenagersModeLayout = findViewById(R.id.rl_teenagers_mode);
        teenagersStatusText = findViewById(R.id.tv_teenagers_status);
        bindPhoneLayout = findViewById(R.id.rl_bind_phone);
        notificationLayout = findViewById(R.id.rl_notification);
        setupPwdLayout = findViewById(R.id.rl_setup_pwd);
        changePwdLayout = findViewById(R.id.rl_change_pwd);
        changePhoneLayout = findViewById(R.id.rl_change_phone);
        comProblemLayout = findViewById(R.id.rl_com_problem);
        customerLayout = findViewById(R.id.rl_customer);
        versionText = findViewById(R.id.tv_version);
        exitText = findViewById(R.id.tv_exit);
        versionLayout = findViewById(R.id.rl_getversion);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_setup;
    }

    @Override
    public void initData() {
        //判断是否是游客
        String phoneData = (String) SpUtils.get(this, "VVregister", "VVphone", "");
        // A missing key returns the default "", so an empty phone value means a guest: the four
        // account rows are hidden and only the bind-phone row is shown.
        if (TextUtils.isEmpty(phoneData)) {
            personalLayout.setVisibility(View.GONE);
            changePhoneLayout.setVisibility(View.GONE);
            bindLayout.setVisibility(View.GONE);
            changePwdLayout.setVisibility(View.GONE);
            bindPhoneLayout.setVisibility(View.VISIBLE);
        } else {
            personalLayout.setVisibility(View.VISIBLE);
            changePhoneLayout.setVisibility(View.VISIBLE);
            bindLayout.setVisibility(View.VISIBLE);
            changePwdLayout.setVisibility(View.VISIBLE);
            bindPhoneLayout.setVisibility(View.GONE);
        }

        // If the package lookup fails, the error is only printed and the version label keeps its
        // layout text.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionText.setText(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The reply comes back through handlePasswordStatus, which chooses between the
        // set-password and change-password rows.
        mPresenter.fetchInfo(buildTokenParams());

        // Must run before any download starts, because downloadApk and notifyAndInstall
        // dereference notificationManager and notificationBuilder.
        initNotification();
    }

    @Override
    public void setListeners() {
        personalLayout.setOnClickListener(this);
        idcardBindLayout.setOnClickListener(this);
        deviceLayout.setOnClickListener(this);
        bindPhoneLayout.setOnClickListener(this);
        teenagersModeLayout.setOnClickListener(this);
        bindLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        setupPwdLayout.setOnClickListener(this);
        changePwdLayout.setOnClickListener(this);
        changePhoneLayout.setOnClickListener(this);
        comProblemLayout.setOnClickListener(this);
        customerLayout.setOnClickListener(this);
        exitText.setOnClickListener(this);
        versionLayout.setOnClickListener(this);
    }

    @Override
    public void showLoading() {
        // The loading dialog is created lazily on first use and reused afterwards.
        if (loadingDialog != null)
            loadingDialog.show();
        else {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Creates a dialog if none exists so isShowing can be checked; cancel is called only while
        // it is showing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.checkNotNull(message);
        ToastUtil.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        ToastUtil.launch(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // Dispatches on the tapped view's id; ids with no case fall to default and do nothing.
        switch (view.getId()) {
            case R.id.rl_personal:
                //安全账户和个人资料
                startActivityForResult(new Intent(this, PersonalDataActivity.class), 108);
                break;
            case R.id.rl_idcardbind:
                //实名绑定
                startActivity(new Intent(this, IdcardBindActivity.class));
                break;
            case R.id.rl_device:
                //设备管理
                ToastUtil.launch(DeviceManageActivity.class);
                break;
            case R.id.rl_teenagers_mode:
                //青少年模式
                startActivity(new Intent(this, TeenagersSwitchActivity.class));
                break;
            case R.id.rl_bind:
                //账号绑定
                ToastUtil.launch(BindManagerActivity.class);
                break;
            case R.id.rl_bind_phone:
                //绑定手机
                Intent bindPhoneIntent = new Intent(this, BindingPhoneActivity.class);
                bindPhoneIntent.putExtra("logintype", "5");
                startActivity(bindPhoneIntent);
                break;
            case R.id.rl_notification:
                //通知设置
                ToastUtil.launch(NotiSetupActivity.class);
                break;
            case R.id.rl_setup_pwd:
                //设置密码
                Intent intent = new Intent(this, BackPasswordActivity.class);
                intent.putExtra("type", "setupPwd");
                startActivity(intent);
                break;
            case R.id.rl_change_pwd:
                //修改密码
                ToastUtil.launch(ChangePwdActivity.class);
                break;
            case R.id.rl_change_phone:
                //更换手机
                startActivityForResult(new Intent(this, ChangePhoneActivity.class), 108);
                break;
            case R.id.rl_com_problem:
                Intent intent2 = new Intent(this, CommonProblemActivity.class);
                intent2.putExtra("isProblem", true);
                ToastUtil.launch(intent2);
                break;
            case R.id.rl_customer:
                ToastUtil.launch(CustomerHotLineActivity.class);
                break;
            case R.id.tv_exit:
                //退出登录
                Boolean nopwd = !hasPassword;
                if (nopwd && !TextUtils.isEmpty((String) SpUtils.get(this, "VVregister", "VVphone", ""))) {
                    SetPasswordDialog passwordDialog = new SetPasswordDialog(this);
                    passwordDialog.show();
                    passwordDialog.setListener(new SetPasswordDialog.SetPasswordListener() {
                        @Override
                        public void onConfirm(String pwd1,String pwd2) {
                            mPresenter.fetchRecord(buildPasswordParams(pwd1,pwd2));
                            passwordDialog.cancel();
                        }

                        @Override
                        public void onCancel() {
                            passwordDialog.cancel();
                        }
                    });
                } else {
                    // Guests and users who have a password get the switch-account confirmation
                    // instead. Confirming clears the stored token, opens LoginActivity, stops push
                    // and sets pushEnabled to false.
                    commonDialog.show();
                    commonDialog.setTitle("切换账号", getResources().getColor(R.color.black), 20);
                    commonDialog.setContent("是否确认切换账号?");
                    commonDialog.setCancelText("取消", getResources().getColor(R.color.arms_white));
                    commonDialog.setListener(new CommonDialogListenerHolder.ClickListener() {
                        @Override
                        public void onConfirm() {
                            SpUtils.put(SetUpActivity.this, "VVregister", "VVtoken", "");
                            startActivity(new Intent(SetUpActivity.this, LoginActivity.class));
                            JPushInterface.stopPush(getApplicationContext());
                            TagAliasOperatorHelper.pushEnabled = false;
                        }

                        @Override
                        public void onCancel() {
                            commonDialog.cancel();
                        }
                    });
                }
                break;
            case R.id.rl_getversion:
                // The loading dialog opened here is closed at the start of onVersionResult.
                showLoading();
                mPresenter.fetchById(ApiEndpoints.vvToken);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        // Only an OK result for request code 108 is forwarded with setResult; every other result
        // is only passed to the superclass.
        if (resultCode == RESULT_OK && requestCode == 108)
            setResult(RESULT_OK);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads ApiEndpoints.vvToken each time it is called, so a changed token is picked up by later
     * requests.
     */
    private Map<String, String> buildTokenParams() {
        Map<String, String> data = new HashMap<>();
        data.put("token", ApiEndpoints.vvToken);
        return data;
    }
    /**
     * Sends both password entries unchanged under "password" and "repassword".
     */
    private Map<String, String> buildPasswordParams(String pwd1, String pwd2) {
        Map<String, String> data = new HashMap<>();
        data.put("token", ApiEndpoints.vvToken);
        data.put("password", pwd1);
        data.put("repassword", pwd2);
        return data;
    }

    @Override
    public void handlePasswordStatus(BaseResultData resultData) {
        // Round-trips the generic result through Gson to read it as the typed PasswordStatusBean.
        PasswordStatusBean passwordStatusBean = GsonHolder.getGson().
                fromJson(GsonHolder.getGson().toJson(resultData), PasswordStatusBean.class);
        String phoneData = (String) SpUtils.get(this, "VVregister", "VVphone", "");
        // Guests return here, so the password rows keep the state initData gave them and
        // hasPassword stays false.
        if (TextUtils.isEmpty(phoneData))
            return;
        // A false status means no password: show the set-password row, hide the change-password
        // row, and make exit ask for a password.
        if (!passwordStatusBean.getData().isStatus()) {
            changePwdLayout.setVisibility(View.GONE);
            setupPwdLayout.setVisibility(View.VISIBLE);
            hasPassword = false;
        } else {
            changePwdLayout.setVisibility(View.VISIBLE);
            setupPwdLayout.setVisibility(View.GONE);
            hasPassword = true;
        }
    }

    @Override
    public void onLogoutResult(BaseResultData resultData) {
        ToastUtil.showToast(resultData.getMsg());
        // The server message is always toasted. Only the expired-token code also clears the stored
        // token and opens LoginActivity.
        if (ApiEndpoints.tokenExpiredCode.equals(resultData.getCode())) {
            SpUtils.put(this, "VVregister", "VVtoken", "");
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    public void onVersionResult(BaseResultData resultData) {
        // Hidden first so the loading dialog closes even if the package lookup below throws.
        hideLoading();
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionUpdateBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(resultData), VersionUpdateBean.class);
            System.out.println("versionUpdateBean.getData().getVersion()=" + versionUpdateBean.getData().getVersion());
            // Stored globally because downloadApk builds the .temp and .apk file names from
            // VersionInfo.version.
            VersionInfo.version = versionUpdateBean.getData().getVersion() + "";
            // An update is offered only when the name differs and the remote code is higher. For
            // example, installed 1.2.0/12 with remote 1.2.1/13 opens the dialog, while remote
            // 1.2.1/12 shows "已是最新版本".
            if (!versionUpdateBean.getData().getVersion().equals(info.versionName) && versionUpdateBean.getData().getVersion_code() > info.versionCode) {
                updateDialog = new VersionDialog(this);
                // The title and tips are applied on the UI thread. If the APK for this version is
                // already cached, the button starts as "安装".
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        SetUpActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateDialog.setVersionTitle("V" + versionUpdateBean.getData().getVersion());
                                updateDialog.setTips(versionUpdateBean.getData().getTips());
                                LogUtil.debug(TAG, "handleVersion: " + isApkDownloaded(versionUpdateBean));
                                if (isApkDownloaded(versionUpdateBean)) {
                                    updateDialog.setButtonText("安装");
                                }
                            }
                        });
                    }
                }).start();
                updateDialog.show();
                updateDialog.setListener(new VersionDialog.UpdateClickListener() {
                    @Override
                    public void onUpdateClick() {
                        // With no cached APK, a button text containing "%" means a download is
                        // running, so the tap is ignored. Fast repeat taps are also dropped;
                        // otherwise the button is set to 0% and the download starts.
                        if (!isApkDownloaded(versionUpdateBean)) {
                            if (updateDialog.getButtonText().contains("%")) {
                                return;
                            }
                            if (ClickFilter.isFastDoubleClick()) {
                                return;
                            } else {
                                updateDialog.setButtonText("已下载" + 0 + "%");
                                downloadApk(versionUpdateBean.getData().getUrl());
                                ToastUtil.showToast("正在下载最新版本，请稍候哦");
                            }
                        } else {
                            // Uses the same path that isApkDownloaded checked, so the file found
                            // there is the one handed to the installer.
                            File file = new File(context.getExternalCacheDir() + File.separator + "98Number" + File.separator + "98version" + File.separator + versionUpdateBean.getData().getVersion() + ".apk");
                            notifyAndInstall(file);
                        }
                        // Status 0 closes the dialog after either branch; any other status keeps
                        // it open to show progress.
                        if (versionUpdateBean.getData().getStatus() == 0) {
                            updateDialog.cancel();
                        }
                    }

                    @Override
                    public void onCancelClick() {
                        if (versionUpdateBean.getData().getStatus() == 0)
                            updateDialog.cancel();
                    }
                });
            } else {
                showMessage("已是最新版本");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadBody(ResponseBody responseBody) {

    }

    private void downloadApk(String url) {
        mPresenter.downloadUpdate(url, new DownloadResponseBody.DownloadListener2() {
            @Override
            public void onProgress(long progress, long total, boolean done) {
                // The multiplication is done in long before the cast. For example, 3,500,000 of
                // 7,000,000 bytes gives 350,000,000 / 7,000,000 = 50.
                int percent = (int) (progress * 100 / total);
                notificationBuilder.setProgress(100, percent, false);
                notificationBuilder.setContentText("下载进度:" + percent + "%");
                LogUtil.debug(TAG, "onResponseProgress: " + (versionUpdateBean != null && versionUpdateBean.getData().getStatus() != 0) + "   " + (updateDialog != null & updateDialog.isShowing()));
                // The same percent drives both the dialog, through progressHandler, and the
                // notification, which is rebuilt and posted under id 1 on every tick.
                Message message = new Message();
                message.what = percent;
                progressHandler.sendMessage(message);
                notification = notificationBuilder.build();
                notificationManager.notify(1, notification);
                // When done, the .temp file at the versioned path is renamed to .apk, which is the
                // name isApkDownloaded looks for. The notification is then switched to "下载完成" and
                // the install begins.
                if (done) {
                    File file = new File(context.getExternalCacheDir() + File.separator + "98Number" + File.separator
                            + "98version" + File.separator + VersionInfo.version + ".apk");
                    File tempFile = new File(context.getExternalCacheDir() + File.separator + "98Number" + File.separator
                            + "98version" + File.separator + VersionInfo.version + ".temp");
                    tempFile.renameTo(file);
                    notificationBuilder.setContentTitle("下载完成")
                            .setContentText("点击安装")
                            .setAutoCancel(true);
                    notifyAndInstall(file);
                }
            }
        });
    }

    /**
     * Checks only that <external cache>/98Number/98version/<version>.apk exists; the signature is
     * checked later, in notifyAndInstall.
     */
    public boolean isApkDownloaded(VersionUpdateBean bean) {
        File file = new File(context.getExternalCacheDir() + File.separator + "98Number" + File.separator + "98version" + File.separator + bean.getData().getVersion() + ".apk");
        if (file.exists()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false if the archive cannot be parsed, has no signatures, or declares a different
     * package name. Otherwise Arrays.equals requires the same signatures, in the same order and
     * count, as the installed app.
     */
    private boolean isSignedAsThisApp(File file) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void notifyAndInstall(File file) {
        // A missing or mismatched file is deleted, so isApkDownloaded returns false next time and
        // a fresh download is offered; the progress notification is removed.
        if (file == null || !file.exists() || !isSignedAsThisApp(file)) {
            if (file != null && file.exists()) {
                file.delete();
            }
            notificationManager.cancel(1);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android N on, a FileProvider content URI under this app's authority is used; older
        // versions receive a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri apkUri =
                    FileProvider.getUriForFile(this, "com.solrovan.ne.rentalnumber.fileprovider", file);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Attaching the installer intent lets a tap on the notification reopen the install.
        // installApk then starts the installer right away and cancels that notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                intent, 0);
        notification = notificationBuilder.setContentIntent(pendingIntent).build();
        notificationManager.notify(1, notification);
        installApk(file);
    }

    private NotificationCompat.Builder createNotificationBuilder(String channelId) {
        NotificationCompat.Builder builder;
        // From Android O on, the builder is tied to the given channel id; older versions set a
        // high priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
        } else {
            builder = new NotificationCompat.Builder(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            } else {
                builder.setPriority(Notification.PRIORITY_HIGH);
            }
        }
        return builder;
    }

    private void initNotification() {
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = createNotificationBuilder("upgrade");
        // Pre-fills the builder with title "正在更新...", a 0% progress bar and alert-once behaviour,
        // so every progress notification starts from these settings.
        notificationBuilder.setContentTitle("正在更新...")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_LIGHTS)//默认闪光灯
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentText("下载进度:" + 0 + "%")
                .setProgress(100, 0, false);//滚动条
        notification = notificationBuilder.build();
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
    }


    private void installApk(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Chooses the URI the same way as notifyAndInstall and grants read access to the receiving
        // installer.
        Intent install = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            install.setDataAndType(FileProvider.getUriForFile(this, "com.solrovan.ne.rentalnumber.fileprovider", file),
                    "application/vnd.android.package-archive");

        } else {
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        LogUtil.info("Lbx", "file123" + "=" + file);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(install);
        notificationManager.cancel(1);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newBindPhoneCallBack(SetUpUpdateUiBean setUpUpdateUiBean) {
        // Posted by other screens. Only isNewUpdate true re-checks guest state and fetches the
        // password status again.
        if (setUpUpdateUiBean.isNewUpdate) {
            refreshAccountViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePWd(ChangePasswordBean changePasswordBean) {
        // Only a success sets hasPassword; a failed change leaves it as it was.
        if (changePasswordBean.isSuccess()) {
            LogUtil.debug(TAG, "changePWd: " + changePasswordBean.isSuccess());
            hasPassword = changePasswordBean.isSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPWd(SetPasswordBean setPasswordBean) {
        LogUtil.debug(TAG, "setPWd: " + setPasswordBean.isSuccess());
        // A successful set swaps the rows and marks the user as having a password, so exit no
        // longer asks for one.
        if (setPasswordBean.isSuccess()) {
            setupPwdLayout.setVisibility(View.GONE);
            changePwdLayout.setVisibility(View.VISIBLE);
            hasPassword = setPasswordBean.isSuccess();
        }
    }


    /**
     * Repeats initData's guest/registered visibility rules and re-requests the password status,
     * but leaves the version label and notification alone.
     */
    private void refreshAccountViews() {
        //判断是否是游客
        String phoneData = (String) SpUtils.get(this, "VVregister", "VVphone", "");
        if (TextUtils.isEmpty(phoneData)) {
            personalLayout.setVisibility(View.GONE);
            changePhoneLayout.setVisibility(View.GONE);
            bindLayout.setVisibility(View.GONE);
            changePwdLayout.setVisibility(View.GONE);
            bindPhoneLayout.setVisibility(View.VISIBLE);
        } else {
            personalLayout.setVisibility(View.VISIBLE);
            changePhoneLayout.setVisibility(View.VISIBLE);
            bindLayout.setVisibility(View.VISIBLE);
            changePwdLayout.setVisibility(View.VISIBLE);
            bindPhoneLayout.setVisibility(View.GONE);
        }

        mPresenter.fetchInfo(buildTokenParams());
    }

    @Override
    public String getTitleText() {
        return "设置";
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible, so registration is guarded.
        // Unregistering happens only in onDestroy, so events still arrive while the screen is
        // stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so returning from TeenagersSwitchActivity shows the new mode at
        // once.
        teenagersModeLayout.setVisibility(app.session.getUser().isTeenagersVisible() ? View.VISIBLE : View.GONE);
        teenagersStatusText.setText(app.session.getUser().isTeenagersOpen() ? "已开启" : "未开启");
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onInitComplete() {

    }
}
