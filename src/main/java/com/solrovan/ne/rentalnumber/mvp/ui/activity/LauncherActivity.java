/*
 * Runs the launch screen and decides where the app goes on start. initData sends the splash query,
 * whose reply reaches onQueryCoupons and fills splashData and splashIndex, and then requests
 * runtime permissions. On the first run it sends the user to GuideActivity; on later runs
 * scheduleSplashSkip waits one second and then either shows the splash with a countdown or calls
 * navigateToNext, which opens LoginActivity or HomeActivityActivity depending on whether a saved
 * token exists. All delayed steps run on one Handler, and finishSplash and onDestroy clear it so
 * no queued runnable navigates after the screen closes. initData also starts the skin download
 * service when the stored refresh interval has passed.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.util.ArrayMap;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.han.utils.service.ResDownloadIntentService;
import com.solrovan.ne.rentalnumber.mvp.entity.GetSplashImgBean;

import common.WEActivity;

import java.util.Map;
import java.util.Random;

import unnamed.ActivityArgsHelper;
import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.CouponContract;
import unnamed.GsonHolder;
import unnamed.LauncherActivityComponent;
import unnamed.LauncherModule;
import unnamed.LogUtils;
import unnamed.QueryPresenter2;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.UserIdHelper;
import io.reactivex.functions.Consumer;

/**
 * Purpose:启动页
 */
public class LauncherActivity extends WEActivity<QueryPresenter2> implements View.OnClickListener,
        CouponContract.View2 {

    private static final String TAG = "LauncherActivity";
    /**
     * Created in initData before either permission request; the Boolean its request stream emits
     * is treated as the overall grant result.
     */
    ActivityArgsHelper permissionHelper;

    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
    };
    private RelativeLayout splashLayout;
    private ImageView splashImage;
    private TextView skipText;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * Number of ticks the countdown runs before navigating; set on each startCountdown call.
     */
    private int totalSeconds;
    /**
     * Read from preferences only on the non-first-run path; navigateToNext treats an empty value
     * as logged out.
     */
    private String token;
    /**
     * Holds the most recently posted tick; it is replaced on every reschedule, so finishSplash
     * removes the pending one.
     */
    private Runnable countdownRunnable;
    /**
     * Counts ticks already run and is never reset, so it is shared by every rescheduled tick
     * runnable.
     */
    private int elapsedSeconds;
    /**
     * Stays null until the query reply is parsed; if the reply has not arrived when
     * scheduleSplashSkip's one-second delay ends, the splash is skipped.
     */
    private GetSplashImgBean splashData = null;
    private int splashIndex = 0;
    private boolean loaded = false;
    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread, so
     * posted runnables may update views.
     */
    private Handler handler = new Handler();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LauncherActivityComponent.builder()
                .setComponent(appComponent)
                .setModule(new LauncherModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        // The window flags are set as a side effect of supplying the layout id.
        configureWindow();
        return R.layout.launcheractivity;
    }

    @Override
    public void initViews() {
        super.initViews();

        splashLayout = findViewById(R.id.ll_splash_layout);
        skipText = findViewById(R.id.tv_splash_jump);
        splashImage = findViewById(R.id.iv_splash);

        //实例化偏好设置和编辑器
        prefs = getSharedPreferences("VVother", Context.MODE_PRIVATE);
        // prefs and prefsEditor use the same file: reads go through prefs and writes through
        // prefsEditor.
        prefsEditor = getSharedPreferences("VVother", Context.MODE_PRIVATE).edit();
    }

    @Override
    public void initData() {
        permissionHelper = new ActivityArgsHelper(this);
        //判断当前Activity是不是打开在首个里面
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        ((QueryPresenter2) presenter).fetchByQuery(createRequestParams());
        // Stays hidden until scheduleSplashSkip finds content to show.
        splashLayout.setVisibility(View.GONE);
        // Defaults to true when nothing is stored. It is set false only when storage is granted,
        // so a first run that denies storage repeats this path on the next start.
        boolean isFirst = (boolean) SpUtils.get(this, "VVregister", "isFristDownLoad", true);
        LogUtils.logDebug("DevTag", "isFirst=" + isFirst);
        if (isFirst) {
            permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer() {
                /**
                 * 执行操作,动态权限申请回调
                 * @param isgrant
                 */
                @Override
                public void accept(Object isgrant) throws Exception {
                    handlePermissionResult((Boolean) isgrant);
                }

                private void handlePermissionResult(Boolean isgrant) throws Exception {
                    if (!isgrant) {
                        // An overall denial with storage still granted still counts as usable: a
                        // warning is shown and the flow continues to the guide. Without storage,
                        // the launch screen closes.
                        if (permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ToastUtil.showToast("未授权部分权限，部分功能不能使用");
                            Intent intent = new Intent(LauncherActivity.this, GuideActivity.class);
                            startActivity(intent);
                            finish();
                            SpUtils.put(LauncherActivity.this, "VVregister", "isFristDownLoad", false);
                        } else {
                            ToastUtil.showToast("授权权限才能使用哦");
                            finishSplash();
                        }
                    } else {
                        Intent intent = new Intent(LauncherActivity.this, GuideActivity.class);
                        startActivity(intent);
                        finish();
                        SpUtils.put(LauncherActivity.this, "VVregister", "isFristDownLoad", false);
                    }

                }
            });
        } else {
            // The token is loaded only on this path, because the first-run path never reaches
            // navigateToNext through the delay.
            token = SpUtils.get(this, "VVregister", "VVtoken", "").toString();
            permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer() {
                /**
                 * 执行操作,动态权限申请回调
                 * @param isgrant
                 */
                @Override
                public void accept(Object isgrant) throws Exception {
                    handlePermissionResult((Boolean) isgrant);
                }

                private void handlePermissionResult(Boolean isgrant) throws Exception {
                    if (!isgrant) {
                        if (permissionHelper.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ToastUtil.showToast("未授权部分权限，部分功能不能使用");
                            // Uses the same storage rule as the first run but continues into the
                            // splash flow instead of the guide.
                            scheduleSplashSkip();
                        } else {
                            ToastUtil.showToast("授权权限才能使用哦");
                            finishSplash();
                        }
                    } else {
                        scheduleSplashSkip();
                    }

                }
            });
        }
        //防止用户把皮肤盒子清除掉，导致出错
        if (1 == prefs.getInt("VVskinState2", 0)) {
            prefsEditor.putInt("VVskinState2", 2);
            prefsEditor.commit();
        }

        //看看之前有没有下载过皮肤的资源文件第一次没有
        if (-1 == prefs.getInt("VVgetTabskinTime2", -1) && prefs.getInt("VVtabskinVersion2", 0) == 0) {
            startSkinDownload();
        } else {
            long l2 = prefs.getLong("VVgetTabskinNowTime2", 0);
            long l3 = System.currentTimeMillis();
            int t = prefs.getInt("VVgetTabskinTime2", 1);
            // Example: the last fetch was stored 3 days ago and the interval is 2, so tt = 3 and 3
            // >= 2 starts the download. When no interval is stored, the default of 1 means once a
            // day.
            int tt = daysBetween(l2, l3);
            if (tt >= t) {//假如当前日期和保存的值相差一天或者一天以上就要更新
                startSkinDownload();
            }
        }
    }

    private void scheduleSplashSkip() {
        //在调用校验的同时进行广告页图片的动态加载
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the exact string "0" in start_refresh suppresses the splash; any other
                // value, including null, shows it.
                if (splashData != null && splashData.getData() != null && !"0".equals(splashData.getData().getStart_refresh()))//1为显示，0为不现实
                {
                    splashLayout.setVisibility(View.VISIBLE);
                    skipText.setVisibility(View.VISIBLE);
                    //跳过
                    skipText.setText("跳过 3");
                    // The label starts at 3 and the countdown gets 2 ticks. After one second it
                    // shows 2; after two seconds it shows 1 and navigates.
                    startCountdown(3 - 1);
                } else {
                    // With no splash content, the app moves on straight away using the token read
                    // earlier.
                    navigateToNext(token);
                }
            }
        }, 1000);
    }

    @Override
    public void setListeners() {
        skipText.setOnClickListener(this);
        splashImage.setOnClickListener(this);
    }

    @Override
    public void initExtras() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        // Reports the click to ClickAspect before the switch handles it.
        ClickAspect.onViewClick(this, v);
        switch (v.getId()) {
            case R.id.tv_splash_jump://跳过
                navigateToNext(token);
                break;
            case R.id.iv_splash://图片点击
                if (splashData != null && splashData.getData() != null && splashData.getData().getData() != null
                        && splashData.getData().getData().size() != 0) {
                    // splashIndex was picked in onQueryCoupons and is within the list when it is not empty.
                    String name = splashData.getData().getData().get(splashIndex).getTitle();
                    String IntentUrl = splashData.getData().getData().get(splashIndex).getLocation_url();
                    // An empty string or "#" means the item has no target, so the tap does nothing
                    // and the countdown keeps running.
                    if (!"".equals(IntentUrl) && !"#".equals(IntentUrl)) {   //跳转方式
                        ApiEndpoints.vvToken = SpUtils.get(this, "VVregister", "VVtoken", "").toString();
                        //绑定手机硬件铭文
                        if (ToastUtil.isEmpty((String) SpUtils.get(this, "VVregister", "VVphone", ""))) {
                            if ("unkown".equals(new UserIdHelper.IdFileBuilder().setContext(this).build().getUserId())) {
                                new UserIdHelper.IdFileBuilder().setContext(this).createIdFile(String.valueOf(SpUtils.get(this, "VVregister", "VVuserid", 0)));
                            }
                        }
                        Intent intent = new Intent(this, WebviewActivity.class);
                        intent.putExtra("laodUrl", IntentUrl);
                        intent.putExtra("title", name);
                        // Both activities start as one stack with the web page on top of Home, so
                        // backing out of the page lands on Home rather than the closed splash.
                        this.startActivities(new Intent[]{
                                new Intent(this, HomeActivityActivity.class), intent
                        });
                        // finishSplash also cancels the pending countdown tick, which would
                        // otherwise start Home a second time.
                        finishSplash();
                    }
                }
                break;
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.logMessage(message);
    }


    @Override
    public void handleIntent(@NonNull Intent intent) {
        ToastUtils.logIntent(intent);
        ToastUtil.logIntent(intent);
    }

    @NonNull
    public Map<String, String> createRequestParams() {
        // The only parameter is the current time in milliseconds.
        Map<String, String> queries = new ArrayMap<>();
        queries.put("currentTime", String.valueOf(System.currentTimeMillis()));
        return queries;
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onQueryCoupons(BaseResultData data) {
        try {
            // A Gson round trip turns the generic result into GetSplashImgBean. Any exception
            // here, including a null inner list, is printed and ignored, and splashData keeps
            // whatever was assigned.
            splashData = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), GetSplashImgBean.class);
            if (splashData.getData() != null) {
                if (splashData.getData().getData().size() != 0) {
                    // Picks an index in [0, size); a list of 4 yields 0 to 3. onClick reuses the
                    // same index, so a tap matches the image shown.
                    splashIndex = new Random().nextInt(splashData.getData().getData().size());
                    LogUtils.logInfo(this, splashData.getData().getData().get(splashIndex).getImg_url());
                    // Loads the chosen image center-cropped with a 300 ms cross-fade.
                    Glide.with(this).load(splashData.getData().getData().get(splashIndex).getImg_url())
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .apply(new RequestOptions().centerCrop())
                            .into(splashImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startSkinDownload() {
        LogUtils.logInfo("LauncherActivity", "startDownLoad: download skin");
        // Starts ResDownloadIntentService with no extras.
        Intent intent = new Intent(this, ResDownloadIntentService.class);
        startService(intent);
    }

    /**
     * 开始倒计时
     */
    public void startCountdown(int i) {
        // Each call stores the total, builds a new tick and posts it one second later. The tick
        // shows the remaining count, increments elapsedSeconds, and then either navigates or calls
        // this method again to post the next tick.
        totalSeconds = i;
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                skipText.setText("跳过 " + (totalSeconds - elapsedSeconds));
                elapsedSeconds++;
                // The exact equality check means that with a total of 2 and elapsedSeconds
                // starting at 0, navigation happens on the second tick.
                if (elapsedSeconds == totalSeconds) {
                    navigateToNext(token);
                } else {
                    startCountdown(totalSeconds);
                }
            }
        };
        LogUtils.logInfo(this, "秒" + elapsedSeconds);
        handler.postDelayed(countdownRunnable, 1000);
    }

    private void navigateToNext(String token) {
        // An empty token opens LoginActivity. A non-empty one refreshes ApiEndpoints.vvToken from
        // preferences before opening Home.
        if (token.length() == 0) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            //界面登录成功后绑定手机硬件铭文
            ApiEndpoints.vvToken = SpUtils.get(this, "VVregister", "VVtoken", "").toString();
            if (ToastUtil.isEmpty((String) SpUtils.get(this, "VVregister", "VVphone", ""))) {
                if ("unkown".equals(new UserIdHelper.IdFileBuilder().setContext(this).build().getUserId())) {
                    new UserIdHelper.IdFileBuilder().setContext(this).createIdFile(String.valueOf(SpUtils.get(this, "VVregister", "VVuserid", 0)));
                }
            }
            startActivity(new Intent(this, HomeActivityActivity.class));
        }
        // Both branches close the splash through finishSplash so that pending ticks are dropped.
        finishSplash();

    }

    //相差的天数
    public int daysBetween(long l1, long l2) {
        // One day is 86,400,000 ms. Example: l1 = 0 and l2 = 129,600,000 (1.5 days) give 1 after
        // truncation; swapping them gives -1, which abs turns into 1.
        int d = 1000 * 60 * 60 * 24;//一天的毫秒数
        long diff = l2 - l1;//获取相差毫秒数
        long days = diff / d;//相差的天数
        String dayss = String.valueOf(days);//long转字符串
        return Math.abs(Integer.parseInt(dayss));//字符串转int后取绝对值
    }

    @Override
    protected void onDestroy() {
        // Drops every pending delayed runnable so none navigates after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //移除Handler中的所有任务后关闭页面
    public void finishSplash() {
        //已开启启动定时任务，我想提前销毁
        handler.removeCallbacks(countdownRunnable);
        // Passing null clears every pending callback and message on this handler, including the
        // countdown tick, before finish runs.
        handler.removeCallbacksAndMessages(null);
        //移除所有消息队列
        handler.removeMessages(0);
        finish();
    }

    /**
     * 配置窗口-共用
     */
    private void configureWindow() {
        //全屏
        if (Build.VERSION.SDK_INT < 16) {
            // Below API 16 the window goes full screen. Otherwise the translucent status flag is
            // cleared and the window draws the system bar backgrounds itself.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Window _window = getWindow();
            _window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            _window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }
}
