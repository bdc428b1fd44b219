/*
 * Runs the app's main screen: a bottom bar of five tabs whose fragments are added once to one
 * container and then hidden or shown, plus the startup work behind it. loadData starts presenter
 * requests whose answers come back through the UpdateView callbacks, which store flags in
 * preferences or open dialogs. The upgrade path goes from onVersionUpdate to a VersionDialog, then
 * downloadApk reports progress to a shared notification and to updateHandler, renames the finished
 * file, checks its signature and launches the installer. restoreFragments must run before
 * initData, because it alone assigns fragmentManager, and initViews must run before initListeners
 * and switchTab, which use its views and preferences. EventBus events received between onStart and
 * onDestroy switch tabs or toggle the badge dots.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.EmailCustomerBean;
import com.solrovan.ne.rentalnumber.bean.NoticeListBean;
import com.solrovan.ne.rentalnumber.issue.bean.OrderTotalBean;
import com.solrovan.ne.rentalnumber.issue.bean.VersionUpdateBean;
import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueFragment;
import com.solrovan.ne.rentalnumber.mine.bean.PushSetBean;
import com.solrovan.ne.rentalnumber.mine.ui.activity.FeedbackActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.IdcardBindActivity;
import com.solrovan.ne.rentalnumber.mine.ui.activity.TeenagersSwitchActivity;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.MyFragment;
import com.solrovan.ne.rentalnumber.mvp.entity.GetIsTeenagersOpenBean;
import com.solrovan.ne.rentalnumber.mvp.entity.GetOpenRealNameStateBean;
import com.solrovan.ne.rentalnumber.mvp.service.WebviewDownLoadService;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.PopWebviewAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.fragment.HomeFragmentFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.fragment.NewsFragment;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.ZuHaoFragmentFragment;

import common.WEActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.RefundTipDialog;
import unnamed.HomeActivityComponent;
import unnamed.UpdateContract;
import unnamed.HomeActivityModule;
import unnamed.UpdatePresenter;
import unnamed.ConfirmDialog;
import unnamed.TeenagersModeDialog;
import unnamed.NoticeDialog;
import unnamed.PraiseDialog;
import unnamed.OrderStats;
import unnamed.DeviceIdProvider;
import unnamed.ClickFilter;
import unnamed.CommonUtils;
import unnamed.SpUtils;
import unnamed.Navigator;
import unnamed.LogUtils;
import unnamed.ToastUtils;
import unnamed.ToastUtil;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.WebDialog;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.SingleClick;
import unnamed.GsonHolder;
import unnamed.ApiEndpoints;
import unnamed.VersionInfo;
import unnamed.GlideUtils;
import unnamed.DownloadResponseBody;
import unnamed.SwitchState;
import unnamed.ToggleState;
import unnamed.PageState;
import unnamed.ViewState;
import unnamed.VersionDialog;

public class HomeActivityActivity extends WEActivity<UpdatePresenter>
    implements UpdateContract.UpdateView
{

  // region ───── Lifecycle & Init ─────

  @Override public void setupActivityComponent(AppComponent appComponent)
  {
    // The component receives a module built around this activity and fills the @Inject fields at
    // the end of the class; deviceIdProvider must be set before loadData builds its device and
    // login parameter maps.
    HomeActivityComponent.builder().appComponent(appComponent).homeModule(new HomeActivityModule(this)).build().inject(this);

  }

  @Override public int getLayoutId()
  {
    // The layout has to provide fl_container, which every fragment transaction targets, and the
    // tab views looked up in initViews.
    return R.layout.homelayout;
  }

  /**
   * Assigned only in restoreFragments; showCurrentFragment, switchTab and showNewsTab all open
   * transactions on it, so restoreFragments has to run first.
   */
  FragmentManager fragmentManager;
  /**
   * These fields hold restored instances found by tag after recreation, and otherwise stay null
   * until initData creates the missing ones.
   */
  private Fragment homeFragment;
  private Fragment zuHaoFragment;
  private Fragment issueFragment;
  private Fragment newsFragment;
  private Fragment myFragment;

  /**
   * Every fragment is added with its class name as tag, so after recreation the FragmentManager
   * already holds them under those tags; looking them up here stops initData from creating
   * duplicates that would stack in the same container.
   */
  @Override public void restoreFragments(Bundle savedInstanceState)
  {
    fragmentManager = getSupportFragmentManager();
    if (savedInstanceState != null) {
      homeFragment = (HomeFragmentFragment) fragmentManager.findFragmentByTag(HomeFragmentFragment.class.getName());
      zuHaoFragment = (ZuHaoFragmentFragment) fragmentManager.findFragmentByTag(ZuHaoFragmentFragment.class.getName());
      issueFragment = (IssueFragment) fragmentManager.findFragmentByTag(IssueFragment.class.getName());
      newsFragment = (NewsFragment) fragmentManager.findFragmentByTag(NewsFragment.class.getName());
      myFragment = (MyFragment) fragmentManager.findFragmentByTag(MyFragment.class.getName());
      // pageFragments is filled from the restored instances here, and initData rebuilds it
      // afterwards, including any fragment that was never restored.
      pageFragments = collectFragments();
      // The saved "position" is a tag, meaning a class name, not an index; hiding that fragment
      // leaves showCurrentFragment to make home the visible page after recreation.
      String position = savedInstanceState.getString("position");
      fragmentManager.beginTransaction()
          .hide(fragmentManager.findFragmentByTag(position))
          .commit();
    }
  }

  /**
   * The fragment that is visible at the moment; switchTab hides it before it shows the new one. It
   * is null until showCurrentFragment first runs, and onSaveInstanceState reads its class name.
   */
  Fragment currentFragment;

  @Override public void onSaveInstanceState(Bundle outState)
  {
    // Storing the class name works because it is also the tag each fragment was added under, so
    // restoreFragments can pass it straight to findFragmentByTag.
    outState.putString("position", currentFragment.getClass().getName());
    super.onSaveInstanceState(outState);
  }

  /**
   * Only null slots get new instances, so restored fragments are reused. The list order 0 to 4
   * (home, lease, community, news, mine) is what switchTab and showNewsTab index into.
   * initUpgradeNotification has to run before any download or install touches notificationBuilder.
   */
  @Override public void initData()
  {
    if (homeFragment == null) {
      homeFragment = HomeFragmentFragment.newInstance();
    }
    if (zuHaoFragment == null) {
      zuHaoFragment = ZuHaoFragmentFragment.newInstance();
    }
    if (issueFragment == null) {
      issueFragment = IssueFragment.newInstance();
    }
    if (newsFragment == null) {
      newsFragment = NewsFragment.newInstance();
    }
    if (myFragment == null) {
      myFragment = MyFragment.newInstance();
    }

    pageFragments = collectFragments();
    showCurrentFragment();
    initUpgradeNotification();
  }

  @Override public void loadData()
  {
    // Push delivery is resumed if it had been stopped, before the alias is set further down.
    if (JPushInterface.isPushStopped(getApplicationContext())) {
      JPushInterface.resumePush(getApplicationContext());
    }
    // The download listener in configureWebView refuses to start the download service while this
    // flag is true, so it is cleared on every launch.
    SpUtils.put(this, "VVregister", "VVDownling", false);
    presenter.fetchSingle(ApiEndpoints.vvToken);
    // The prompt needs both conditions: system notifications are off, and the stored
    // "isOpenNotiSet" flag is true, which it is by default when nothing is stored. Both dialog
    // buttons write false, so later launches skip the prompt unless the key is reset.
    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()
        && (Boolean) SpUtils.get(HomeActivityActivity.this, "VVpushset", "isOpenNotiSet",
        true)) {
      NoticeDialog noticeDialog = new NoticeDialog(HomeActivityActivity.this);
      noticeDialog.show();
      //弹窗展示埋点
      boolean tracked = false;
      // Once the dialog is shown, ClickAspect.isRightClass is asked about the given class name
      // against four target types in turn, and the tracked flag lets at most one matching report
      // method run. The casts through Object are reached only when that type matches.
      if (ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/VvNotiDialog", "show", "()V",
          "android/app/Dialog")) {
        ClickAspect.showDialog((Dialog) noticeDialog);
        tracked = true;
      }
      if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/VvNotiDialog", "show", "()V",
          "android/widget/Toast")) {
        ClickAspect.showToast((Toast) (Object) noticeDialog);
        tracked = true;
      }
      if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/VvNotiDialog", "show", "()V",
          "android/app/TimePickerDialog")) {
        ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) noticeDialog);
        tracked = true;
      }
      if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/VvNotiDialog", "show", "()V",
          "android/widget/PopupMenu")) {
        ClickAspect.showPopupMenu((PopupMenu) (Object) noticeDialog);
      }
      // Both buttons persist the suppress flag before they close the dialog; only confirm goes on
      // to open the system notification settings.
      noticeDialog.setListener(new NoticeDialog.ClickListener()
      {
        @Override public void onConfirm()
        {
          SpUtils.put(HomeActivityActivity.this, "VVpushset", "isOpenNotiSet", false);
          noticeDialog.cancel();
          openNotificationSettings(HomeActivityActivity.this);
        }

        @Override public void onCancel()
        {
          SpUtils.put(HomeActivityActivity.this, "VVpushset", "isOpenNotiSet", false);
          noticeDialog.cancel();
        }
      });
    }

    // Both time checks take the current wall-clock time in milliseconds and compare it with
    // timestamps they stored earlier under "VVtime".
    checkBindPhone(System.currentTimeMillis());

    reportAppStart(System.currentTimeMillis());

    // The alias uses sequence number 1 and the token stored under "VVregister"/"VVtoken", which is
    // an empty string when no token has been saved.
    JPushInterface.setAlias(this, 1, SpUtils.get(HomeActivityActivity.this, "VVregister",
        "VVtoken", "").toString());

    // Both maps carry the same token and device id in a TreeMap, so their keys iterate in sorted
    // order: token first, then uniq_id.
    presenter.fetchStatus(buildLoginParams());

    presenter.fetchSummary(buildDeviceParams());

    // The Handler is created on the calling thread, and these three requests go out 1000 ms after
    // the ones above were started.
    new Handler().postDelayed(new Runnable()
    {
      @Override public void run()
      {
        presenter.fetchLatest(ApiEndpoints.vvToken);
        presenter.fetchCount(ApiEndpoints.vvToken);
        presenter.fetchDetails(buildTokenParams());
      }
    }, 1000L);
  }

  //跳转到通知页面
  private void openNotificationSettings(Context context)
  {
    // The intent depends on the API level. From 26 it uses the app-notification-settings action
    // with the platform package extra. From 21 to 25 it uses the same action with "app_package"
    // and "app_uid" extras. Below 21 it opens the app's details page through a package: URI.
    // FLAG_ACTIVITY_NEW_TASK lets the start succeed from any Context, not just an Activity.
    Intent intent = new Intent();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //android8.0
      intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
      intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
      intent.putExtra("app_package", context.getPackageName());
      intent.putExtra("app_uid", context.getApplicationInfo().uid);
    } else {
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(Uri.fromParts("package", context.getPackageName(), null));
    }
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * This does nothing when home is already current. The first time, home is added under its
   * class-name tag so restoreFragments can find it later. No other fragment is hidden here, since
   * restoreFragments has already hidden the one that was visible.
   */
  private void showCurrentFragment()
  {
    if (currentFragment != homeFragment) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      currentFragment = homeFragment;
      if (!homeFragment.isAdded()) {
        transaction.add(R.id.fl_container, homeFragment, homeFragment.getClass().getName())
            .show(homeFragment)
            .commit();
      } else {
        transaction.show(homeFragment).commit();
      }
    }
  }

  // endregion

  // region ───── Bottom Navigation ─────

  private TextView tvHome;
  private TextView tvLease;
  private TextView tvCommunity;
  private TextView tvNews;
  private TextView tvMine;
  /**
   * Badge dots for the news and mine tabs. ViewState events set them, and selecting the news tab
   * hides the news dot.
   */
  private TextView tvNewsPoint;
  private TextView tvMinePoint;
  private ImageView itvHome;
  private ImageView itvLease;
  private ImageView itvCommunity;
  private ImageView itvNews;
  private ImageView itvMine;
  private LinearLayout llHome;
  private LinearLayout llLease;
  private LinearLayout llCommunity;
  private LinearLayout llNews;
  private LinearLayout llMine;
  /**
   * Index order is 0 home, 1 lease, 2 community (issueFragment), 3 news, 4 mine; switchTab and
   * showNewsTab reach fragments only by these positions.
   */
  private ArrayList<Fragment> pageFragments = new ArrayList();
  /**
   * The fragment chosen by the latest switchTab or showNewsTab; after its switch it is shown and
   * added if needed.
   */
  private Fragment selectedFragment = null;
  /**
   * The "VVother" preferences hold the skin keys that initViews and updateTabIcons read to choose
   * between bundled icons and skin images.
   */
  private SharedPreferences preferences;
  private SharedPreferences.Editor preferencesEditor;

  // 双击返回退出
  private long lastBackPressTime = 0;

  @Override public void initViews()
  {
    super.initViews();
    //底部Tabs
    tvHome = (TextView) this.findViewById(R.id.tv_home);
    tvLease = (TextView) this.findViewById(R.id.tv_lease);
    tvCommunity = (TextView) this.findViewById(R.id.tv_community);
    tvNews = (TextView) this.findViewById(R.id.tv_news);
    tvMine = (TextView) this.findViewById(R.id.tv_mine);

    itvHome = (ImageView) this.findViewById(R.id.itv_home);
    itvLease = (ImageView) this.findViewById(R.id.itv_lease);
    itvCommunity = (ImageView) this.findViewById(R.id.itv_community);
    itvNews = (ImageView) this.findViewById(R.id.itv_news);
    itvMine = (ImageView) this.findViewById(R.id.itv_mine);

    tvNewsPoint = (TextView) this.findViewById(R.id.tv_news_point);
    tvMinePoint = (TextView) this.findViewById(R.id.tv_mine_point);

    llHome = (LinearLayout) this.findViewById(R.id.ll_home);
    llLease = (LinearLayout) this.findViewById(R.id.ll_lease);
    llCommunity = (LinearLayout) this.findViewById(R.id.ll_community);
    llNews = (LinearLayout) this.findViewById(R.id.ll_news);
    llMine = (LinearLayout) this.findViewById(R.id.ll_mine);

    //皮肤切换
    preferences = getSharedPreferences("VVother", MODE_PRIVATE);
    preferencesEditor = getSharedPreferences("VVother", MODE_PRIVATE).edit();
    //先检查是不是换皮了，1至5按顺序
    GlideUtils.loadResourceImage(itvHome, R.mipmap.icon_homepage);
    LogUtils.logInfo(this, "" + preferences.getInt("VVskinState2", 0));
    if (preferences.getInt("VVtabskinVersion2", 0) != 0
        && 2 == preferences.getInt("VVskinState2", 0)
        && 2 == preferences.getInt("VVskinState2", 0)) {
      GlideUtils.loadSkinImage(itvHome, "bottom_active/bottom_active_1");
      GlideUtils.loadSkinImage(itvLease, "bottom/bottom_2");
      GlideUtils.loadSkinImage(itvCommunity, "bottom/bottom_3");
      GlideUtils.loadSkinImage(itvNews, "bottom/bottom_4");
      GlideUtils.loadSkinImage(itvMine, "bottom/bottom_5");
    }
  }

  @Override public void initListeners()
  {
    // All five tab containers share one handler, which tells them apart by view id.
    llHome.setOnClickListener(this::onClick);
    llLease.setOnClickListener(this::onClick);
    llNews.setOnClickListener(this::onClick);
    llCommunity.setOnClickListener(this::onClick);
    llMine.setOnClickListener(this::onClick);
  }

  /**
   * ClickAspect.checkClick sees each click before dispatch. Each tab id is passed unchanged to
   * switchTab, and ids outside the five are ignored.
   */
  @SingleClick public void onClick(View view)
  {
    ClickAspect.checkClick(this, view);
    switch (view.getId()) {
      case R.id.ll_home:
        switchTab(R.id.ll_home);
        break;
      case R.id.ll_lease:
        switchTab(R.id.ll_lease);
        break;
      case R.id.ll_community:
        switchTab(R.id.ll_community);
        break;
      case R.id.ll_news:
        switchTab(R.id.ll_news);
        break;
      case R.id.ll_mine:
        switchTab(R.id.ll_mine);
        break;
    }
  }

  /**
   * A new list is built on each call, in the fixed tab order the index lookups depend on.
   */
  private ArrayList<Fragment> collectFragments()
  {
    ArrayList<Fragment> temp = new ArrayList();
    temp.add(homeFragment);
    temp.add(zuHaoFragment);
    temp.add(issueFragment);
    temp.add(newsFragment);
    temp.add(myFragment);
    return temp;
  }

  /**
   * One transaction per call: hide the current fragment if it differs, recolor the labels
   * (selected black, the rest 818181), update the icons, then add or show the selected one.
   * commitAllowingStateLoss does not throw when the call comes after onSaveInstanceState, for
   * example from an EventBus event while stopped.
   */
  private void switchTab(int viewId)
  {
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    switch (viewId) {
      case R.id.ll_home:
        selectedFragment = pageFragments.get(0);
        // Home refreshes at most once every 3000 ms, and the stamp moves only when a refresh
        // happens. With a previous refresh at t=10,000, a tap at 12,000 does not refresh (2,000),
        // while one at 13,500 does (3,500 > 3,000).
        if (System.currentTimeMillis() - lastTabSwitchTime > 3000) {
          lastTabSwitchTime = System.currentTimeMillis();
          if (selectedFragment != null && selectedFragment instanceof HomeFragmentFragment) {
            ((HomeFragmentFragment) selectedFragment).refresh();
          }
        }
        // Tapping the tab that is already current hides nothing; the commit below shows that same
        // fragment again.
        if (currentFragment != selectedFragment) {
          fragmentTransaction.hide(currentFragment);
          currentFragment = selectedFragment;
        }
        tvHome.setTextColor(getResources().getColor(R.color.black));
        tvLease.setTextColor(getResources().getColor(R.color.color818181));
        tvCommunity.setTextColor(getResources().getColor(R.color.color818181));
        tvNews.setTextColor(getResources().getColor(R.color.color818181));
        tvMine.setTextColor(getResources().getColor(R.color.color818181));
        updateTabIcons(true, false, false, false, false);
        break;
      case R.id.ll_lease:
        selectedFragment = pageFragments.get(1);
        if (currentFragment != selectedFragment) {
          fragmentTransaction.hide(currentFragment);
          currentFragment = selectedFragment;
        }
        tvHome.setTextColor(getResources().getColor(R.color.color818181));
        tvLease.setTextColor(getResources().getColor(R.color.black));
        tvCommunity.setTextColor(getResources().getColor(R.color.color818181));
        tvNews.setTextColor(getResources().getColor(R.color.color818181));
        tvMine.setTextColor(getResources().getColor(R.color.color818181));
        updateTabIcons(false, true, false, false, false);
        break;
      case R.id.ll_community:
        selectedFragment = pageFragments.get(2);
        if (currentFragment != selectedFragment) {
          fragmentTransaction.hide(currentFragment);
          currentFragment = selectedFragment;
        }
        tvHome.setTextColor(getResources().getColor(R.color.color818181));
        tvLease.setTextColor(getResources().getColor(R.color.color818181));
        tvCommunity.setTextColor(getResources().getColor(R.color.black));
        tvNews.setTextColor(getResources().getColor(R.color.color818181));
        tvMine.setTextColor(getResources().getColor(R.color.color818181));
        updateTabIcons(false, false, true, false, false);
        break;
      case R.id.ll_news:
        selectedFragment = pageFragments.get(3);
        if (currentFragment != selectedFragment) {
          fragmentTransaction.hide(currentFragment);
          currentFragment = selectedFragment;
        }
        tvHome.setTextColor(getResources().getColor(R.color.color818181));
        tvLease.setTextColor(getResources().getColor(R.color.color818181));
        tvCommunity.setTextColor(getResources().getColor(R.color.color818181));
        tvNews.setTextColor(getResources().getColor(R.color.black));
        tvMine.setTextColor(getResources().getColor(R.color.color818181));
        updateTabIcons(false, false, false, true, false);
        break;
      case R.id.ll_mine:
        selectedFragment = pageFragments.get(4);
        if (currentFragment != selectedFragment) {
          fragmentTransaction.hide(currentFragment);
          currentFragment = selectedFragment;
        }
        tvHome.setTextColor(getResources().getColor(R.color.color818181));
        tvLease.setTextColor(getResources().getColor(R.color.color818181));
        tvCommunity.setTextColor(getResources().getColor(R.color.color818181));
        tvNews.setTextColor(getResources().getColor(R.color.color818181));
        tvMine.setTextColor(getResources().getColor(R.color.black));
        updateTabIcons(false, false, false, false, true);
        break;
    }
    // A first-time add uses the class-name tag that restoreFragments and onSaveInstanceState rely
    // on, and also records a back-stack entry under that name. Fragments that are already added
    // are just shown.
    if (!selectedFragment.isAdded()) {
      fragmentTransaction.add(R.id.fl_container, selectedFragment, selectedFragment.getClass().getName()).
          addToBackStack(selectedFragment.getClass().getName()).show(selectedFragment).commitAllowingStateLoss();
    } else {
      fragmentTransaction.show(selectedFragment).commitAllowingStateLoss();
    }
  }

  /**
   * The mode rule matches initViews. When the skin version is 0 or the state is not 2, bundled
   * icons are used with a separate active and inactive drawable per tab. Otherwise, paths under
   * "bottom_active/" and "bottom/" are loaded, numbered 1 to 5 in tab order, provided SpUtils also
   * reads state 2.
   */
  private void updateTabIcons(boolean homeActive, boolean leaseActive, boolean communityActive, boolean newsActive,
      boolean mineActive)
  {
    if (!(preferences.getInt("VVtabskinVersion2", 0) != 0
        && 2 == preferences.getInt("VVskinState2", 0))) {
      if (homeActive) GlideUtils.loadResourceImage(itvHome, R.mipmap.icon_homepage);
      else GlideUtils.loadResourceImage(itvHome, R.mipmap.icon_homepagec);

      if (leaseActive) GlideUtils.loadResourceImage(itvLease, R.mipmap.icon_lease);
      else GlideUtils.loadResourceImage(itvLease, R.mipmap.icon_leasec);

      if (communityActive) GlideUtils.loadResourceImage(itvCommunity, R.mipmap.icon_issue_select_2);
      else GlideUtils.loadResourceImage(itvCommunity, R.mipmap.icon_issue_select);

      if (newsActive) {
        GlideUtils.loadResourceImage(itvNews, R.mipmap.icon_news);
        // Opening the news tab clears its badge, in both icon modes.
        tvNewsPoint.setVisibility(View.GONE);
      } else GlideUtils.loadResourceImage(itvNews, R.mipmap.icon_newsc);

      if (mineActive) GlideUtils.loadResourceImage(itvMine, R.mipmap.icon_my);
      else GlideUtils.loadResourceImage(itvMine, R.mipmap.icon_myc);
    } else {
      if (2 == (Integer) SpUtils.get(HomeActivityActivity.this, "VVother", "VVskinState2", 0)) {
        if (homeActive) {
          GlideUtils.loadSkinImage(itvHome, "bottom_active/bottom_active_1");
        } else {
          GlideUtils.loadSkinImage(itvHome, "bottom/bottom_1");
        }
        if (leaseActive) {
          GlideUtils.loadSkinImage(itvLease, "bottom_active/bottom_active_2");
        } else {
          GlideUtils.loadSkinImage(itvLease, "bottom/bottom_2");
        }
        // The rotation is reset to 0 before the animation, because animating to an absolute 360
        // from a view already at 360 would not move. This way each selection spins one full turn
        // in 500 ms.
        itvCommunity.setRotation(0);
        if (communityActive) {
          GlideUtils.loadSkinImage(itvCommunity, "bottom_active/bottom_active_3");
          itvCommunity.animate().rotation(360).setDuration(500).start();
        } else {
          GlideUtils.loadSkinImage(itvCommunity, "bottom/bottom_3");
        }
        if (newsActive) {
          GlideUtils.loadSkinImage(itvNews, "bottom_active/bottom_active_4");
          tvNewsPoint.setVisibility(View.GONE);
        } else {
          GlideUtils.loadSkinImage(itvNews, "bottom/bottom_4");
        }
        if (mineActive) {
          GlideUtils.loadSkinImage(itvMine, "bottom_active/bottom_active_5");
        } else {
          GlideUtils.loadSkinImage(itvMine, "bottom/bottom_5");
        }
      }
    }
  }

  /**
   * This repeats the news branch of switchTab without the home throttle or a back-stack entry, and
   * it uses commit(). commit() throws if state has already been saved, so callers should invoke it
   * only while the activity is active.
   */
  public void showNewsTab()
  {
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    selectedFragment = pageFragments.get(3);
    if (currentFragment != selectedFragment) {
      fragmentTransaction.hide(currentFragment);
      currentFragment = selectedFragment;
    }
    tvHome.setTextColor(getResources().getColor(R.color.color818181));
    tvLease.setTextColor(getResources().getColor(R.color.color818181));
    tvCommunity.setTextColor(getResources().getColor(R.color.color818181));
    tvNews.setTextColor(getResources().getColor(R.color.black));
    tvMine.setTextColor(getResources().getColor(R.color.color818181));
    updateTabIcons(false, false, false, true, false);
    if (!selectedFragment.isAdded()) {
      fragmentTransaction.add(R.id.fl_container, selectedFragment, selectedFragment.getClass().getName())
          .show(selectedFragment)
          .commit();
    } else {
      fragmentTransaction.show(selectedFragment).commit();
    }
  }

  // endregion

  // region ───── BaseView callbacks ─────

  @Override public void showMessage(@NonNull String message)
  {
    // The message is logged before it is shown as a short toast.
    ToastUtils.logToast(message);
    ToastUtil.showShort(message);
  }

  @Override public void showMessage(@NonNull Intent intent)
  {
    ToastUtils.logToast(intent);
    ToastUtil.showIntent(intent);
  }

  @Override public void killMyself()
  {
    finish();
  }

  @Override public void onSuccess(BaseResultData response)
  {

  }

  @Override public void onDownloadResponse(ResponseBody body)
  {

  }

  @Override public void showLoading()
  {

  }

  @Override public void hideLoading()
  {

  }

  // endregion

  // region ───── UI callbacks overrides ─────

  @Override public void onQueryComplete(BaseResultData response)
  {

  }

  private Map<String, String> buildContentParams()
  {
    Map info = new TreeMap();
    info.put("content", "521");

    return info;
  }

  @Override public void onOrderTotal(BaseResultData value)
  {
    // The untyped response is serialized to JSON and parsed into the typed bean, a round-trip used
    // by every callback here. Only a positive total overwrites the static OrderStats.total. A
    // total of 5 is stored, while 0 or missing data keeps the previous value.
    OrderTotalBean orderListBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(value), OrderTotalBean.class);
    if (orderListBean.getData() != null && orderListBean.getData().getTotal() > 0) {
      OrderStats.total = orderListBean.getData().getTotal();
    }
  }

  private Map<String, String> buildTokenParams()
  {
    // Only the token goes in, in an unordered HashMap, unlike the sorted maps used for the other
    // requests.
    Map info = new HashMap();
    info.put("token", ApiEndpoints.vvToken);
    return info;
  }

  private Map<String, String> buildDeviceParams()
  {
    // buildDeviceParams and buildLoginParams produce identical contents: the token plus the device
    // id from the injected provider.
    Map info = new TreeMap();
    info.put("token", ApiEndpoints.vvToken);
    info.put("uniq_id", deviceIdProvider.getDeviceId2(this));
    return info;
  }

  private Map<String, String> buildLoginParams()
  {
    Map info = new TreeMap();
    info.put("token", ApiEndpoints.vvToken);
    info.put("uniq_id", deviceIdProvider.getDeviceId2(this));
    return info;
  }

  @Override public void onRealNameState(BaseResultData value)
  {
    // The bean is parsed only when the code equals errorCode40000. Each of the five marks becomes
    // a boolean that is true only for 1, so 0 or 2 give false.
    if (ApiEndpoints.errorCode40000.equals(value.getCode())) {
      GetOpenRealNameStateBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(value),
          GetOpenRealNameStateBean.class);

      app.settings.getEditor().setLoginVerify(bean.getData().getLogin().getMark() == 1);
      app.settings.getEditor().setGoods(bean.getData().getGoods().getMark() == 1);
      app.settings.getEditor().setOrder(bean.getData().getOrder().getMark() == 1);
      app.settings.getEditor().setRecharge(bean.getData().getRecharge().getMark() == 1);
      app.settings.getEditor().setWithdraw(bean.getData().getWithdraw().getMark() == 1);

      // The prompt follows the login mark alone. Confirm opens the ID binding screen without
      // closing the dialog, and cancel only closes it.
      if (bean.getData().getLogin().getMark() == 1) {
        ConfirmDialog dialog = new ConfirmDialog(HomeActivityActivity.this);
        dialog.show();
        //弹窗展示埋点
        boolean tracked = false;
        if (ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show", "()V",
            "android/app/Dialog")) {
          ClickAspect.showDialog((Dialog) dialog);
          tracked = true;
        }
        if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show",
            "()V", "android/widget/Toast")) {
          ClickAspect.showToast((Toast) (Object) dialog);
          tracked = true;
        }
        if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show",
            "()V", "android/app/TimePickerDialog")) {
          ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) dialog);
          tracked = true;
        }
        if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/GoIdCardBindDialog", "show",
            "()V", "android/widget/PopupMenu")) {
          ClickAspect.showPopupMenu((PopupMenu) (Object) dialog);
        }
        // Title, texts and listener are applied after show(), so the dialog is already on screen
        // when its contents are filled in.
        dialog.setTitleTextAndStyle("实名认证", getResources().getColor(R.color.black), 20);
        dialog.setContentText("未实名认证，请前往认证");
        dialog.setCancelText("再想想");
        dialog.setConfirmText("去认证");
        dialog.setListener(new ConfirmDialog.ClickListener()
        {
          @Override public void onConfirm()
          {
            HomeActivityActivity.this.startActivity(new Intent(HomeActivityActivity.this, IdcardBindActivity.class));
          }

          @Override public void onCancel()
          {
            dialog.cancel();
          }
        });
      }
    }
  }

  @Override public void onTeenagersState(BaseResultData value)
  {
    if (ApiEndpoints.errorCode40000.equals(value.getCode())) {
      GetIsTeenagersOpenBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(value), GetIsTeenagersOpenBean.class);
      // Only the exact string "1" turns the mode on; any other value, including null, gives false,
      // because "1".equals is called on the literal.
      app.settings.getTeenagersSettings().setOpen("1".equals(bean.getData().getIs_open()) ? true : false);

      // The dialog appears only when is_top is 1, and "set mode" opens TeenagersSwitchActivity in
      // a new task. A non-success code shows the server message instead.
      if (bean.getData().getIs_top() == 1) {
        TeenagersModeDialog teenagersDialog = new TeenagersModeDialog(HomeActivityActivity.this);
        teenagersDialog.show();
        //弹窗展示埋点
        boolean tracked = false;
        if (ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/TeenagersModelDialog", "show", "()V",
            "android/app/Dialog")) {
          ClickAspect.showDialog((Dialog) teenagersDialog);
          tracked = true;
        }
        if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/TeenagersModelDialog", "show",
            "()V", "android/widget/Toast")) {
          ClickAspect.showToast((Toast) (Object) teenagersDialog);
          tracked = true;
        }
        if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/TeenagersModelDialog", "show",
            "()V", "android/app/TimePickerDialog")) {
          ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) teenagersDialog);
          tracked = true;
        }
        if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/TeenagersModelDialog", "show",
            "()V", "android/widget/PopupMenu")) {
          ClickAspect.showPopupMenu((PopupMenu) (Object) teenagersDialog);
        }
        teenagersDialog.setListener(new TeenagersModeDialog.ClickListener()
        {
          @Override public void onSetMode()
          {
            HomeActivityActivity.this.startActivity(
                new Intent(HomeActivityActivity.this, TeenagersSwitchActivity.class).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK));
          }

          @Override public void onKnow()
          {

          }
        });
      }
    } else {
      showMessage(value.getMsg());
    }
  }

  @Override public void onCustomerEmail(BaseResultData value)
  {
    if (ApiEndpoints.errorCode40000.equals(value.getCode())) {
      EmailCustomerBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(value), EmailCustomerBean.class);
      // The support email is stored only when data is present, so a reply without data leaves the
      // previous value in place.
      if (bean.getData() != null) {
        SpUtils.put(HomeActivityActivity.this, "VVregister", "VVCustomerEmail",
            bean.getData().getEmail());
      }
    }
  }

  @Override public void onPushSettings(BaseResultData value)
  {
    // Each of the six server fields maps 1 to true and 0 to false under "VVpushset"; any other
    // value leaves the stored preference unchanged. For example, voice=2 keeps whatever
    // isVoiceOpen already held.
    if (ApiEndpoints.errorCode40000.equals(value.getCode())) {
      PushSetBean bean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(value), PushSetBean.class);
      if (bean.getData().getVoice() == 1) {
        SpUtils.put(this, "VVpushset", "isVoiceOpen", true);
      } else if (bean.getData().getVoice() == 0) {
        SpUtils.put(this, "VVpushset", "isVoiceOpen", false);
      }
      if (bean.getData().getVoice_announcements() == 1) {
        SpUtils.put(this, "VVpushset", "isCusVoiceOpen", true);
      } else if (bean.getData().getVoice_announcements() == 0) {
        SpUtils.put(this, "VVpushset", "isCusVoiceOpen", false);
      }
      if (bean.getData().getNew_order() == 1) {
        SpUtils.put(this, "VVpushset", "isOrderOpen", true);
      } else if (bean.getData().getNew_order() == 0) {
        SpUtils.put(this, "VVpushset", "isOrderOpen", false);
      }
      if (bean.getData().getOrder_end() == 1) {
        SpUtils.put(this, "VVpushset", "isOrderComOpen", true);
      } else if (bean.getData().getOrder_end() == 0) {
        SpUtils.put(this, "VVpushset", "isOrderComOpen", false);
      }
      if (bean.getData().getRefund_order() == 1) {
        SpUtils.put(this, "VVpushset", "isRefundOpen", true);
      } else if (bean.getData().getRefund_order() == 0) {
        SpUtils.put(this, "VVpushset", "isRefundOpen", false);
      }
      if (bean.getData().getProps_remind() == 1) {
        SpUtils.put(this, "VVpushset", "isPropOpen", true);
      } else if (bean.getData().getProps_remind() == 0) {
        SpUtils.put(this, "VVpushset", "isPropOpen", false);
      }
    }
  }

  // region ───── Upgrade & APK install ─────

  private VersionDialog updateDialog;
  /**
   * Kept as fields because the dialog listener, the download progress callback and updateHandler
   * all read them after onVersionUpdate has returned.
   */
  private VersionUpdateBean versionUpdateBean;

  @Override public void onVersionUpdate(BaseResultData value)
  {
    try {
      PackageManager pm = getPackageManager();
      PackageInfo packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
      //提示升级
      versionUpdateBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(value), VersionUpdateBean.class);
      System.out.println("versionUpdateBean.getData().getVersion()=" + versionUpdateBean.getData().getVersion());
      // VersionInfo.version is set before the comparison, and downloadApk later uses it to name
      // the .temp and .apk files.
      VersionInfo.version = versionUpdateBean.getData().getVersion() + "";

      LogUtils.logInfo(HomeActivityActivity.this,
          "升级版本信息，服务器版本号与本地版本号" + versionUpdateBean.getData().getVersion() + "/" + packageInfo.versionName
              + "  服务器versionCode与本地" + versionUpdateBean.getData().getVersion_code() + "/"
              + packageInfo.versionCode);
      // Both conditions must hold: the version names differ and the server code is higher. Server
      // "2.1.0"/21 against installed "2.0.0"/20 prompts. A matching name with a higher code, or a
      // different name with an equal or lower code, does not.
      if (!versionUpdateBean.getData().getVersion().equals(packageInfo.versionName)
          && versionUpdateBean.getData().getVersion_code() > packageInfo.versionCode) {
        updateDialog = new VersionDialog(HomeActivityActivity.this);
        // The worker thread only posts back to the UI thread, where the title becomes "V" plus the
        // version and the button changes to the install text if the APK file for that version
        // already exists.
        Thread downloadThread = new Thread(new Runnable()
        {
          @Override public void run()
          {
            runOnUiThread(new Runnable()
            {
              @Override public void run()
              {
                updateDialog.setVersionTitle("V" + versionUpdateBean.getData().getVersion());
                updateDialog.setTips(versionUpdateBean.getData().getTips());
                LogUtils.logInfo(TAG, "handleVersion: " + isApkDownloaded(versionUpdateBean));
                if (isApkDownloaded(versionUpdateBean)) {
                  updateDialog.setButtonText("安装");
                }
              }
            });
          }
        });
        downloadThread.start();
        updateDialog.show();
        //弹窗展示埋点
        boolean tracked = false;
        if (ClickAspect.isRightClass("com/jess/arms/utils/VvUpdateAppDialog", "show", "()V", "android/app/Dialog")) {
          ClickAspect.showDialog((Dialog) updateDialog);
          tracked = true;
        }
        if (!tracked && ClickAspect.isRightClass("com/jess/arms/utils/VvUpdateAppDialog", "show", "()V",
            "android/widget/Toast")) {
          ClickAspect.showToast((Toast) (Object) updateDialog);
          tracked = true;
        }
        if (!tracked && ClickAspect.isRightClass("com/jess/arms/utils/VvUpdateAppDialog", "show", "()V",
            "android/app/TimePickerDialog")) {
          ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) updateDialog);
          tracked = true;
        }
        if (!tracked && ClickAspect.isRightClass("com/jess/arms/utils/VvUpdateAppDialog", "show", "()V",
            "android/widget/PopupMenu")) {
          ClickAspect.showPopupMenu((PopupMenu) (Object) updateDialog);
        }
        updateDialog.setListener(new VersionDialog.UpdateClickListener()
        {
          @Override public void onUpdateClick()
          {
            // With no APK on disk, a button text containing "%" means the download progress has
            // taken over the button, so the tap is ignored, as is a fast double click. Otherwise
            // the button starts at "已下载0%" and the download begins. With the file present,
            // installation is attempted at the same path isApkDownloaded checks.
            if (!isApkDownloaded(versionUpdateBean)) {
              if (updateDialog.getButtonText().contains("%")) {
                return;
              }
              if (ClickFilter.isFastDoubleClick()) {
                return;
              }
              updateDialog.setButtonText("已下载0%");
              downloadApk(versionUpdateBean.getData().getUrl());
              ToastUtil.showShort("正在下载最新版本，请稍候哦");
            } else {
              File file =
                  new File(context.getExternalCacheDir() + File.separator + "98Number" + File.separator + "98version"
                      + File.separator + versionUpdateBean.getData().getVersion() + ".apk");
              installApk(file);
            }

            //如果是强制更新则无法关闭
            if (versionUpdateBean.getData().getStatus() == 0) {
              updateDialog.cancel();
            }
          }

          @Override public void onCancelClick()
          {
            // Cancel follows the same rule: only status 0 lets the dialog close.
            if (versionUpdateBean.getData().getStatus() == 0) {
              updateDialog.cancel();
            }
          }
        });
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }

  private void downloadApk(String url)
  {
    presenter.download(url, new DownloadResponseBody.DownloadListener2()
    {
      @Override public void onProgress(long bytesRead, long contentLength, boolean done)
      {
        // Integer percent of bytes received. 3,500,000 of 10,000,000 gives 350,000,000 /
        // 10,000,000 = 35. The multiplication is done in long before the cast.
        int current = (int) ((bytesRead * 100) / contentLength);

        notificationBuilder.setProgress(100, current, false);
        notificationBuilder.setContentText("下载进度:" + current + "%");

        LogUtils.logInfo(TAG, "onResponseProgress: "
            + (versionUpdateBean != null && versionUpdateBean.getData().getStatus() != 0)
            + "   "
            + (updateDialog != null & updateDialog.isShowing()));
        // The percent goes out as Message.what, and updateHandler turns it into button text on the
        // thread whose looper created the handler.
        Message message = new Message();
        message.what = (int) current;
        updateHandler.sendMessage(message);

        // The notification is rebuilt on every callback under id 1, the same id installApk and
        // launchInstaller use. It is flagged ongoing only while the download is unfinished, so the
        // final one can be dismissed.
        notification = notificationBuilder.build();
        if (!done) {
          notification.flags |= Notification.FLAG_ONGOING_EVENT;
        }
        notificationManager.notify(1, notification);

        // When the download finishes, "<version>.temp" in the 98Number/98version cache folder is
        // renamed to "<version>.apk", the name isApkDownloaded and the install branch look for,
        // and installation starts.
        if (done) {
          File file =
              new File(context.getExternalCacheDir() + File.separator + "98Number" + File.separator + "98version"
                  + File.separator + VersionInfo.version + ".apk");
          File file2 = new File(context.getExternalCacheDir() + File.separator + "98Number" + File.separator
              + "98version" + File.separator + VersionInfo.version + ".temp");
          file2.renameTo(file);
          notificationBuilder.setContentTitle("下载完成").setContentText("点击安装").setAutoCancel(true);
          installApk(file);
        }
      }
    });
  }

  private void installApk(File file)
  {
    // A missing file does nothing. A file that fails the signature check is deleted, so
    // isApkDownloaded reports false afterwards and the dialog offers a fresh download.
    if (file == null || !file.exists()) {
      return;
    }
    if (!isSignedLikeThisApp(file)) {
      file.delete();
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    String authority = "com.solrovan.ne.rentalnumber.fileprovider";

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

      Uri apkUri = FileProvider.getUriForFile(HomeActivityActivity.this, authority, file);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
    } else {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
    }

    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    // The install intent is attached to notification 1 as its tap action. launchInstaller then
    // checks the file again, starts the installer itself and cancels notification 1.
    PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

    notification = notificationBuilder.setContentIntent(pendingIntent).build();
    notificationManager.notify(1, notification);

    launchInstaller(file);
  }

  private boolean isSignedLikeThisApp(File file)
  {
    try {
      PackageManager pm = getPackageManager();
      // Both package infos are read with their signatures. A file the package manager cannot parse
      // gives a null archive and therefore false.
      PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
      PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
      if (archive == null || archive.signatures == null || archive.signatures.length == 0
          || installed.signatures == null) {
        return false;
      }
      // The file counts as matching only when its package name equals this app's and its signature
      // array equals the installed one element by element, in order. A lookup failure also returns
      // false.
      return getPackageName().equals(archive.packageName) && Arrays.equals(archive.signatures, installed.signatures);
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  private NotificationCompat.Builder createNotificationBuilder(String channelID)
  {
    //初始化Notification
    NotificationCompat.Builder builder;

    // From API 26 a builder needs a channel id, and a notification posted to a channel that does
    // not exist is not displayed. Older versions use the single-argument constructor with high
    // priority.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder = new NotificationCompat.Builder(getApplicationContext(), channelID);
    } else {
      builder = new NotificationCompat.Builder(this);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        //7.0以上
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
      } else {
        //7.0以下
        builder.setPriority(Notification.PRIORITY_HIGH);
      }
    }

    return builder;
  }

  /**
   * Shared upgrade-notification state, created by initUpgradeNotification in initData and rebuilt
   * or reposted by downloadApk, installApk and launchInstaller.
   */
  NotificationManager notificationManager;
  NotificationCompat.Builder notificationBuilder;
  Notification notification;

  private void initUpgradeNotification()
  {
    notificationManager = (NotificationManager) app.getSystemService(NOTIFICATION_SERVICE);
    notificationBuilder = createNotificationBuilder("upgrade");
    // The notification starts at 0% with progress out of 100, and only-alert-once stops each
    // progress update from alerting again.
    notificationBuilder.setContentTitle("正在更新...")
        .setSmallIcon(R.mipmap.ic_launcher)
        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
        .setDefaults(Notification.DEFAULT_LIGHTS)
        .setPriority(Notification.PRIORITY_MAX)
        .setAutoCancel(true)
        .setOnlyAlertOnce(true)
        .setContentText("下载进度:" + 0 + "%")
        .setProgress(100, 0, false);
    notification = notificationBuilder.build();
    // Assigning flags replaces whatever the build produced with exactly these two.
    notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;//禁止用户点击删除按钮
  }

  private void launchInstaller(File file)
  {
    // The existence and signature checks run again here, so a direct call still refuses a missing
    // file or one signed differently from the app.
    if (file == null || !file.exists() || !isSignedLikeThisApp(file)) {
      return;
    }

    Intent intent = new Intent(Intent.ACTION_VIEW);
    String authority = "com.solrovan.ne.rentalnumber.fileprovider";
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Uri apkUri = FileProvider.getUriForFile(this, authority, file);
      intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
    } else {
      intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
    }
    LogUtils.logDebug("Zhoumy", "file123=" + file);
    // setFlags replaces any earlier flags with NEW_TASK, and the URI grant flags are then added on
    // top so the installer can read a content URI.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    startActivity(intent);

    // Notification 1 is removed once the installer has been started.
    notificationManager.cancel(1);
  }

  /**
   * This Handler is created when the activity is constructed and is bound to that thread's looper.
   * Button text changes only for status other than 0 and only while the dialog is showing: 35
   * becomes "已下载35%", and 100 becomes the install text.
   */
  private Handler updateHandler = new Handler()
  {
    @Override public void handleMessage(@NonNull Message msg)
    {
      super.handleMessage(msg);
      if (versionUpdateBean != null && versionUpdateBean.getData().getStatus() != 0) {
        if (updateDialog != null & updateDialog.isShowing()) {
          updateDialog.setButtonText(msg.what == 100 ? "安装" : "已下载" + msg.what + "%");
        }
      }
    }
  };

  // endregion

  // region ───── Notice / Web dialog ─────

  @Override public void onNoticeList(BaseResultData value)
  {
    NoticeListBean noticeListBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(value), NoticeListBean.class);
    // The notice dialog opens only for a non-empty list; null data or zero items show nothing.
    if (noticeListBean.getData() != null && noticeListBean.getData().size() > 0) {
      showNoticeDialog(noticeListBean.getData());
    }
  }

  private void showNoticeDialog(List<NoticeListBean.DataBean> notices)
  {
    // The dialog is shown first, then retitled, and its bottom area is hidden while the content
    // area is shown, before the pages are built.
    webDialog.show();
    //弹窗展示埋点
    boolean tracked = false;
    if (ClickAspect.isRightClass("com/jess/arms/utils/VvShowWebDialog", "show", "()V", "android/app/Dialog")) {
      ClickAspect.showDialog((Dialog) webDialog);
      tracked = true;
    }
    if (!tracked && ClickAspect.isRightClass("com/jess/arms/utils/VvShowWebDialog", "show", "()V",
        "android/widget/Toast")) {
      ClickAspect.showToast((Toast) (Object) webDialog);
      tracked = true;
    }
    if (!tracked && ClickAspect.isRightClass("com/jess/arms/utils/VvShowWebDialog", "show", "()V",
        "android/app/TimePickerDialog")) {
      ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) webDialog);
      tracked = true;
    }
    if (!tracked && ClickAspect.isRightClass("com/jess/arms/utils/VvShowWebDialog", "show", "()V",
        "android/widget/PopupMenu")) {
      ClickAspect.showPopupMenu((PopupMenu) (Object) webDialog);
    }
    webDialog.titleText.setText("公告");
    webDialog.titleText.setTextColor(getResources().getColor(R.color.white));
    webDialog.bottomLayout.setVisibility(View.GONE);
    webDialog.contentLayout.setVisibility(View.VISIBLE);
    //拿到实体后可以填充了
    ArrayList<WebView> initData = new ArrayList<WebView>();
    fillNoticePages(initData, notices);

    // Both listener callbacks simply close the dialog.
    webDialog.setListener(new WebDialog.DialogListener()
    {
      @Override public void onConfirm()
      {
        webDialog.cancel();
      }

      @Override public void onClose()
      {
        webDialog.cancel();
      }
    });
  }

  private void fillNoticePages(List<WebView> initData, List<NoticeListBean.DataBean> notices)
  {
    for (int i = 0; i < notices.size(); i++) {

      WebView webView = new WebView(HomeActivityActivity.this);

      configureWebView(webView);

      // Each notice is wrapped in a minimal page with a UTF-8 meta tag and an opened body, then
      // passed through wrapHtmlImages, which reserializes the markup as a full document, so images
      // are sized to the page width.
      String divContent =
          "<html>\n" + "\t<head>\n" + "\t\t<meta charset=\"UTF-8\">\n" + "\t</head>\n" + "\t\n" + "\t<body>";
      String data = divContent + notices.get(i).getContent() + "</html>";

      data = wrapHtmlImages(data);

      // The null base URL loads the HTML as inline data, and the ClickAspect check after it
      // reports the page load for tracking.
      webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
      //页面加载埋点
      if (ClickAspect.isRightClass("android/webkit/WebView", "loadDataWithBaseURL",
          "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
          "android/webkit/WebView")) {
        ClickAspect.loadDataWithBaseURL((View) webView, null, data, "text/html", "utf-8", null);
      }
      initData.add(webView);

      //设置引导页小图标
      if (notices.size() > 1) {
        ImageView imageView = new ImageView(HomeActivityActivity.this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
        params.gravity = Gravity.CENTER;
        params.rightMargin = 10;
        imageView.setLayoutParams(params);
        if (i == 0) {
          imageView.setImageResource(R.mipmap.guide_cicle_select_img);
        } else {
          imageView.setImageResource(R.mipmap.guide_cicle_img);
        }
        webDialog.indicatorLayout.addView(imageView);
      }
    }
    // The WebViews are handed to the adapter in notice order, so page i and dot i refer to the
    // same notice.
    PopWebviewAdapter adapter = new PopWebviewAdapter(initData);
    webDialog.viewPager.setAdapter(adapter);
    webDialog.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
    {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
      {

      }

      @Override public void onPageSelected(int position)
      {
        // On each page change the dot at the selected position gets the selected image and all the
        // others get the plain one.
        for (int i = 0; i < notices.size(); i++) {
          if (position == i) {
            ((ImageView) webDialog.indicatorLayout.getChildAt(i)).setImageResource(
                R.mipmap.guide_cicle_select_img);
          } else {
            ((ImageView) webDialog.indicatorLayout.getChildAt(i)).setImageResource(R.mipmap.guide_cicle_img);
          }
        }
      }

      @Override public void onPageScrollStateChanged(int state)
      {

      }
    });
  }

  private void configureWebView(WebView webView)
  {
    // JavaScript and DOM storage are enabled. No cache is used, so each load fetches fresh
    // content, and from API 21 mixed HTTP content is allowed on HTTPS pages.
    webView.getSettings().setJavaScriptEnabled(true);
    //用于启用或禁用缩放：
    webView.getSettings().setSupportZoom(true);
    //用于设置是否使用内置的缩放机制，设为false则webview不可缩放
    webView.getSettings().setBuiltInZoomControls(false);
    webView.getSettings().setDefaultFontSize(18);
    webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    //开启DOM
    webView.getSettings().setDomStorageEnabled(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    webView.setWebViewClient(new WebViewClient()
    {
      @Override public void onPageFinished(WebView view, String url)
      {
        super.onPageFinished(view, url);
      }

      // Returning false keeps link navigation inside the same WebView rather than handing it to
      // another app.
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url)
      {
        return false;
      }
    });
    webView.setDownloadListener(new DownloadListener()
    {
      //webview的下载事件
      @Override public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
          long contentLength)
      {
        LogUtils.logInfo(this, "webview的下载事件：" + url);
        // Only non-empty URLs ending in "apk" get a confirmation dialog; other downloads are
        // ignored.
        if (!TextUtils.isEmpty(url) && url.endsWith("apk")) {
          CommonDialog dialog = new CommonDialog(HomeActivityActivity.this);
          dialog.show();
          //弹窗展示埋点
          boolean tracked = false;
          if (ClickAspect.isRightClass("com/jess/arms/utils/VvCommonDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.showDialog((Dialog) dialog);
            tracked = true;
          }
          if (!tracked && ClickAspect.isRightClass("com/jess/arms/utils/VvCommonDialog", "show", "()V",
              "android/widget/Toast")) {
            ClickAspect.showToast((Toast) (Object) dialog);
            tracked = true;
          }
          if (!tracked && ClickAspect.isRightClass("com/jess/arms/utils/VvCommonDialog", "show", "()V",
              "android/app/TimePickerDialog")) {
            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) dialog);
            tracked = true;
          }
          if (!tracked && ClickAspect.isRightClass("com/jess/arms/utils/VvCommonDialog", "show", "()V",
              "android/widget/PopupMenu")) {
            ClickAspect.showPopupMenu((PopupMenu) (Object) dialog);
          }
          dialog.setMessage("是否下载 " + url);
          dialog.setListener(new CommonDialogListenerHolder.ClickListener()
          {
            @Override public void onConfirm()
            {
              dialog.cancel();
              // While the stored "VVDownling" flag is true a toast replaces starting a second
              // download service; loadData clears the flag at every launch.
              boolean downLing = (boolean) SpUtils.get(HomeActivityActivity.this, "VVregister",
                  "VVDownling", false);
              if (!downLing) {
                Intent service = new Intent(HomeActivityActivity.this, WebviewDownLoadService.class);
                service.putExtra("url", url);
                startService(service);
              } else {
                ToastUtil.showShort("正在下载中...");
              }
            }

            @Override public void onCancel()
            {
              dialog.cancel();
            }
          });
        }
      }
    });
  }

  /**
   * Every img element gets width="100%" and height="auto", so images scale to the page. For
   * example, <img src="a.png"> becomes <img src="a.png" width="100%" height="auto">. Jsoup also
   * fills in any missing html, head or body elements, and any exception returns the input
   * unchanged.
   */
  public static String wrapHtmlImages(String htmlText)
  {
    try {
      Document document = Jsoup.parse(htmlText);
      Elements eles = document.getElementsByTag("img");
      int length = eles.size();
      for (int i = 0; i < length; ++i) {
        Element node = eles.get(i);

        node.attr("width", "100%").attr("height", "auto");
      }
      htmlText = document.toString();
    } catch (Exception e) {
      return htmlText;
    }

    return htmlText;
  }
  // endregion

  // region ───── Data reporting & prompts ─────

  private void checkBindPhone(long tamp)
  {
    // This runs only for accounts with no stored phone. The prompt appears when no time is stored,
    // or when at least 7 whole 24-hour units have passed. Stored day 0 12:00 and now day 7 11:00
    // gives 6, so no prompt; day 7 12:00 gives 7, so the prompt shows and the time is stored
    // again.
    if (ToastUtil.isEmpty(SpUtils.get(HomeActivityActivity.this, "VVregister", "VVphone", ""))) {
      long basicTime = (long) SpUtils.get(HomeActivityActivity.this, "VVtime", "VVistorstart",
          new Long(0));
      if (basicTime == 0 || hoursBetween(basicTime, tamp, 24) >= 7) {
        showUnbindPhoneDialog();
        SpUtils.put(this, "VVtime", "VVistorstart", tamp);
      }
    }
  }

  /**
   * fetchById runs at most once per 3 whole hours. Last 09:10 and now 12:05 gives 2, so it is
   * skipped; at 12:10 it gives 3, so it runs and the time is stored again.
   */
  private void reportAppStart(long tamp)
  {
    long basicTime = (long) SpUtils.get(HomeActivityActivity.this, "VVtime", "VVstarttime",
        new Long(0));
    if (basicTime == 0 || hoursBetween(basicTime, tamp, 1) >= 3) {
      presenter.fetchById(ApiEndpoints.vvToken);
      SpUtils.put(this, "VVtime", "VVstarttime", tamp);
    }
  }

  private long hoursBetween(long oriHours, long currentHours, int oneHour)
  {
    // Elapsed milliseconds are divided by oneHour hours' worth of milliseconds with integer
    // division, so partial units are dropped. With oneHour=24 the result is whole days: 86,400,000
    // ms per unit.
    return (currentHours - oriHours) / (oneHour * 60 * 60 * 1000);
  }

  /**
   * A first call with nothing stored saves the current time under "VVpraisetime". When at least
   * 120 whole hours (5 days) have passed, the praise dialog is scheduled on a Handler 5 minutes
   * (300,000 ms) later.
   */
  private void showPraiseDialogLater(long tamp)
  {
    long basicTime = (long) SpUtils.get(HomeActivityActivity.this, "VVtime", "VVpraisetime",
        new Long(0));
    if (basicTime == 0) {
      SpUtils.put(this, "VVtime", "VVpraisetime", tamp);
    }
    if (hoursBetween(basicTime, tamp, 1) >= 120) {
      new Handler().postDelayed(new Runnable()
      {
        @Override public void run()
        {
          PraiseDialog praiseDialog = new PraiseDialog(HomeActivityActivity.this);
          praiseDialog.show();
          //弹窗展示埋点
          boolean tracked = false;
          if (ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/VvPraiseDialog", "show", "()V",
              "android/app/Dialog")) {
            ClickAspect.showDialog((Dialog) praiseDialog);
            tracked = true;
          }
          if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/VvPraiseDialog", "show",
              "()V", "android/widget/Toast")) {
            ClickAspect.showToast((Toast) (Object) praiseDialog);
            tracked = true;
          }
          if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/VvPraiseDialog", "show",
              "()V", "android/app/TimePickerDialog")) {
            ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) praiseDialog);
            tracked = true;
          }
          if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mvp/ui/view/VvPraiseDialog", "show",
              "()V", "android/widget/PopupMenu")) {
            ClickAspect.showPopupMenu((PopupMenu) (Object) praiseDialog);
          }
          praiseDialog.setListener(new PraiseDialog.ClickListener()
          {
            @Override public void onConfirm()
            {
              // Confirm goes to the market and records that the user praised. The negative button
              // opens feedback and closes the dialog, and close only closes it.
              CommonUtils.gotoMarket(HomeActivityActivity.this);
              SpUtils.put(HomeActivityActivity.this, "VVtime", "VVispraise", true);
            }

            @Override public void onCancel()
            {
              HomeActivityActivity.this.startActivity(
                  new Intent(HomeActivityActivity.this, FeedbackActivity.class));
              praiseDialog.cancel();
            }

            @Override public void onClose()
            {
              praiseDialog.cancel();
            }
          });
          // The stored stamp is the time of the original call, not the moment the dialog actually
          // appeared.
          SpUtils.put(HomeActivityActivity.this, "VVtime", "VVpraisetime", tamp);
        }
      }, 5 * 60 * 1000);
    }
  }

  private void showUnbindPhoneDialog()
  {
    // The tip dialog is reused as the bind-phone prompt, with custom text colors, a confirm button
    // background and a visible close button.
    RefundTipDialog dialog = new RefundTipDialog(this);
    dialog.show();
    //弹窗展示埋点
    boolean tracked = false;
    if (ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V",
        "android/app/Dialog")) {
      ClickAspect.showDialog((Dialog) dialog);
      tracked = true;
    }
    if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show",
        "()V", "android/widget/Toast")) {
      ClickAspect.showToast((Toast) (Object) dialog);
      tracked = true;
    }
    if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show",
        "()V", "android/app/TimePickerDialog")) {
      ClickAspect.showTimePickerDialog((TimePickerDialog) (Object) dialog);
      tracked = true;
    }
    if (!tracked && ClickAspect.isRightClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show",
        "()V", "android/widget/PopupMenu")) {
      ClickAspect.showPopupMenu((PopupMenu) (Object) dialog);
    }
    dialog.setContentText("目前为游客模式，为保障账号安全，请绑定手机号,确保账号安全。", getResources().getColor(R.color.color66),
        Gravity.CENTER);
    dialog.setConfirmText("去绑定", getResources().getColor(R.color.white));
    dialog.confirmButton.setBackgroundResource(R.drawable.login_bn_bg_shape);
    dialog.closeButton.setVisibility(View.VISIBLE);
    dialog.setListener(new RefundTipDialog.RefundTipListener()
    {
      @Override public void onConfirm()
      {
        // Confirm opens the binding screen with the "logintype" extra "5" and then closes the
        // dialog.
        Intent intent = new Intent(HomeActivityActivity.this, BindingPhoneActivity.class);
        intent.putExtra("logintype", "5");
        startActivity(intent);
        dialog.cancel();
      }

      @Override public void onClose()
      {
        dialog.cancel();
      }
    });
  }
  // endregion

  // region ───── Version file control ─────

  public boolean isApkDownloaded(VersionUpdateBean versionUpdateBean)
  {
    // The file's existence at <external cache>/98Number/98version/<server version>.apk is the
    // whole test; its signature is checked later, by installApk and launchInstaller.
    File existFile = new File(context.getExternalCacheDir() + File.separator + "98Number" + File.separator
        + "98version" + File.separator + versionUpdateBean.getData().getVersion() + ".apk");
    if (existFile.exists()) {
      return true;
    }
    return false;
  }

  // endregion

  // region ───── EventBus subscribers ─────

  @Subscribe(threadMode = ThreadMode.MAIN) public void onIssueEvent(SwitchState event)
  {
    // An enabled SwitchState opens the community tab through the same path as a tap.
    if (event.isEnabled()) {
      switchTab(R.id.ll_community);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onJumpEvent(PageState event)
  {
    // Page index 1 opens the lease tab and 3 opens news; every other index is ignored.
    if (1 == event.getPageIndex()) {
      switchTab(R.id.ll_lease);
    } else if (3 == event.getPageIndex()) {//消息公告
      switchTab(R.id.ll_news);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onIssueToHomeEvent(ToggleState event)
  {
    // A visible ToggleState returns to home, which also refreshes it if the 3-second throttle
    // allows.
    if (event.isVisible()) {
      switchTab(R.id.ll_home);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onIssueToHomeEvent(ViewState event)
  {
    // The mine dot follows isLoading in both directions. The news dot is only ever turned on here
    // and is cleared by selecting the news tab.
    if (event.isLoading()) {
      tvMinePoint.setVisibility(View.VISIBLE);
    } else {
      tvMinePoint.setVisibility(View.GONE);
    }
    if (event.isEmpty()) {
      tvNewsPoint.setVisibility(View.VISIBLE);
    }
  }

  // endregion

  // region ───── Lifecycle ─────

  @Override public void onStart()
  {
    super.onStart();
    // The guard avoids registering twice across repeated starts, which EventBus rejects.
    // Unregistering happens only in onDestroy, so events still arrive while the activity is
    // stopped.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override public void onStop()
  {
    super.onStop();
  }

  @Override public void onDestroy()
  {
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroy();
  }

  //切换到首页时，3秒内只刷新一次首页
  long lastTabSwitchTime = 0;
  /**
   * Injected by the component in setupActivityComponent; onKeyDown calls exitApp on the confirming
   * second back press.
   */
  @Inject public Navigator appExiter;
  @Inject public DeviceIdProvider deviceIdProvider;

  @Override public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back presses more than 2000 ms apart only show a toast and restamp the time. A second press
    // within 2000 ms stops serviceIntent, if set, and exits. For example, presses 1,500 ms apart
    // exit, while 2,500 ms apart toast again. Returning true consumes the key, so the default
    // finish never runs.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      if (System.currentTimeMillis() - lastBackPressTime > 2000) {
        ToastUtil.showShort(getString(R.string.double_press_exiting_app));
        lastBackPressTime = System.currentTimeMillis();
      } else {
        if (serviceIntent != null) {
          stopService(serviceIntent);
        }
        appExiter.exitApp();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * When non-null, this service intent is stopped just before the app exits on a double back
   * press.
   */
  Intent serviceIntent;
  // endregion
}
