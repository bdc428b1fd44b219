/*
 * Drives the app's home screen: a banner, a scrolling notice ticker, a paged list of recommended
 * goods, three tab pages in a ViewPager, shortcut entries and a platform red-envelope entry.
 * initView binds the views and applies skin images from preferences. initData builds the tab
 * fragments and sends the first presenter requests. initListener wires the refresh, touch, tab and
 * click handlers and registers this fragment with EventBus, and onDestroy undoes that
 * registration. The presenter answers through the UserContract.View2 callbacks: onQueryUser pages
 * the goods list using the shared page and totalPages counters, onFetchUser builds the banner,
 * onFetchUserInfo fills the ticker, onUpdateUser stores a service URL and onDeleteUser decides
 * whether the red-envelope entry shows. initData and initListener dereference views bound in
 * initView, so initView has to run first.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.bean.FootprintRecordBean;
import com.solrovan.ne.rentalnumber.bean.HomeBannerBean;
import com.solrovan.ne.rentalnumber.bean.HomeNumberBean;
import com.solrovan.ne.rentalnumber.bean.NoticeBean;
import com.solrovan.ne.rentalnumber.mine.bean.OnlineCustomBean;
import com.solrovan.ne.rentalnumber.mvp.entity.GonePlatformRedEnvelopeEventBean;
import com.solrovan.ne.rentalnumber.mvp.entity.PlatformRedEnvelopeBean;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.CommonProblemActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.GameDetailsActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.HomeActivityActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.NoticeListActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.RedEnvelopesTransparentActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.ScreenActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.SearchRecordActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.WebActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.WebviewActivity;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.FragmentViewPagerAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.HomeRecommendAdapter;
import com.solrovan.ne.rentalnumber.mvp.ui.view.FixedTextView;
import com.solrovan.ne.rentalnumber.mvp.ui.view.JDTabLayout;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.activity.ZuHaoFragmentActivity;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import common.WEApplication;
import common.WEFragment;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import unnamed.ClickAspect;
import org.xutils.ex.DbException;
import unnamed.GlideUtils;
import unnamed.GsonHolder;
import unnamed.HomeBannerHolder;
import unnamed.HomeFragmentComponent;
import unnamed.HomeFragmentModule;
import unnamed.HomeNumberPresenter;
import unnamed.JsonUtils;
import unnamed.KefuApi;
import unnamed.KefuCallback;
import unnamed.KefuContextHolder;
import unnamed.KefuSession;
import unnamed.KefuUserStore;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.PageState;
import org.xutils.db.sqlite.WhereBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ScanUtils;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.TabSelectListener;
import unnamed.ThreadUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.UserContract;
import io.reactivex.functions.Consumer;

/**
 * The presenter field used throughout comes from the base class and is filled by the injection in
 * setupFragmentComponent, so no presenter call is valid before that injection.
 */
public class HomeFragmentFragment extends WEFragment<HomeNumberPresenter>  implements UserContract.View2 {

    /**
     * Set by casting the host activity in initData, so hosting this fragment in any other activity
     * type fails there with a ClassCastException; the news icon uses it to switch tabs.
     */
    private HomeActivityActivity homeActivity;
    private JDTabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentViewPagerAdapter viewPagerAdapter;
    /**
     * Index order must match tabTitles, because a selected tab index is passed straight to the
     * ViewPager as a page index.
     */
    private ArrayList<Fragment> fragments;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ConvenientBanner banner;
    private MarqueeView marqueeView;
    private ImageView scanImage, newsImage, menuImage1, menuImage2, menuImage3, menuImage4;
    private LinearLayout searchLayout, hourseLayout, problemLayout, explainLayout, customOnlineLayout, lookAllLayout;
    private RelativeLayout searchBar, redEnvelopeLayout;
    private TextView moreText, redEnvelopeSubtitle;
    private FixedTextView redEnvelopeTitle;
    private NestedScrollView nestedScrollView;
    private EditText searchEditText;
    private SharedPreferences preferences;
    /**
     * Three titles for the three fragments added in initData, in the same order.
     */
    private String[] tabTitles = new String[]{"热门", "手游", "端游"};
    private ArrayList<String> noticeTitles = new ArrayList<>();
    private HomeRecommendAdapter recommendAdapter;
    /**
     * Kept separately so pull-to-refresh can call showLoading on the first tab page.
     */
    private HomeTabPopularFragment popularFragment;
    private SharedPreferences.Editor preferencesEditor;
    /**
     * Read once in initData from the "VVregister" store with default 0; it keys footprint rows and
     * the per-user footprint counter.
     */
    int userId = 0;
    /**
     * Filled by onUpdateUser; it stays null until that response arrives.
     */
    OnlineCustomBean customBean;
    /**
     * Updated both by tapping a tab and by swiping pages, so it always reflects the page last
     * selected by either path; the look-all click sends it on.
     */
    int tabPosition = 0;
    long lastActionTime = 0;
    /**
     * page is the next page to request, not the page shown: onQueryUser increments it after each
     * non-empty result and refresh paths reset it to 1. With all_page 3, loading page 1 leaves
     * page at 2, then page 2 leaves it at 3. totalPages comes from the server's all_page.
     */
    int page = 1, totalPages = 1;
    /**
     * Filled by onDeleteUser when a platform package is offered and passed as extras when the
     * red-envelope entry is clicked; all three stay empty until then.
     */
    private String redTitle = "", redPriceRemark = "", redId = "";// 是否发送平台包红包信息

    public HomeFragmentFragment() {

    }

    public static HomeFragmentFragment newInstance() {
        HomeFragmentFragment fragment = new HomeFragmentFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with a module that holds this fragment as the view, then injects
        // the fields, so presenter callbacks reach the View2 methods below.
        HomeFragmentComponent.builder().appComponent(appComponent).homeModule(new HomeFragmentModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.homefragment;
    }

    /**
     * Reloads the banner and the first list page; the page reset comes before the query is built,
     * so the request asks for page 1 and onQueryUser replaces the list rather than appending.
     * Unlike pull-to-refresh, notices and messages are not re-requested here.
     */
    public void refresh() {
        presenter.fetchHomeNumber(ApiEndpoints.vvToken);
        page = 1;
        presenter.fetchHomeNumberByQuery(buildPageParams(String.valueOf(page)));
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        searchBar = view.findViewById(R.id.rl_search);
        scanImage = (ImageView) view.findViewById(R.id.tv_scan);
        banner = (ConvenientBanner) view.findViewById(R.id.banner);
        tabLayout = (JDTabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        refreshLayout = view.findViewById(R.id.home_SmartRefreshLayout);
        recyclerView = view.findViewById(R.id.refreshView);
        nestedScrollView = view.findViewById(R.id.nestedID);
        marqueeView = (MarqueeView) view.findViewById(R.id.marqueeView);
        moreText = (TextView) view.findViewById(R.id.More);
        searchLayout = (LinearLayout) view.findViewById(R.id.ll_search);
        searchEditText = (EditText) view.findViewById(R.id.ET_search);
        newsImage = (ImageView) view.findViewById(R.id.tv_news);
        redEnvelopeLayout = (RelativeLayout) view.findViewById(R.id.rl_red_envelopes);
        redEnvelopeSubtitle = (TextView) view.findViewById(R.id.tv_red_min_title);
        redEnvelopeTitle = (FixedTextView) view.findViewById(R.id.tv_red_title);

        hourseLayout = (LinearLayout) view.findViewById(R.id.ll_zuhao_hourse);
        problemLayout = (LinearLayout) view.findViewById(R.id.ll_zuhao_problem);
        explainLayout = (LinearLayout) view.findViewById(R.id.ll_zuhao_explain);
        customOnlineLayout = (LinearLayout) view.findViewById(R.id.ll_custom_online);
        lookAllLayout = (LinearLayout) view.findViewById(R.id.tvlookall);
        // The adapter is attached here; its vertical layout manager is only set later in initData.
        recommendAdapter = new HomeRecommendAdapter(R.layout.item_homenumber);
        recyclerView.setAdapter(recommendAdapter);
        menuImage1 = (ImageView) view.findViewById(R.id.honme_menu_img1);
        menuImage2 = (ImageView) view.findViewById(R.id.honme_menu_img2);
        menuImage3 = (ImageView) view.findViewById(R.id.honme_menu_img3);
        menuImage4 = (ImageView) view.findViewById(R.id.honme_menu_img4);
        // Both the reader and the editor come from the same private "VVother" preferences file.
        preferences = getActivity().getSharedPreferences("VVother", Context.MODE_PRIVATE);
        preferencesEditor = getActivity().getSharedPreferences("VVother", Context.MODE_PRIVATE).edit();
//检测换肤开关是否打开
        if (preferences.getInt("VVtabskinVersion2", 0) != 0) {

            // Skin images are applied only when the skin version key is non-zero and the skin
            // state equals 2; otherwise the icons from the layout stay.
            if (2 == preferences.getInt("VVskinState2", 0)) {
                if (2 == preferences.getInt("VVskinState2", 0)) {
                    // Each of the four menu icons is loaded from its own skin resource path.
                    GlideUtils.loadSkinImage(menuImage1,"middle/middle_1");
                    GlideUtils.loadSkinImage(menuImage2,"middle/middle_2");
                    GlideUtils.loadSkinImage(menuImage3,"middle/middle_3");
                    GlideUtils.loadSkinImage(menuImage4,"middle/middle_4");
                }
            }
        }
    }

    @Override
    public void setData(Object o) {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initData() {
        // SpUtils.get returns Object, so this cast assumes an Integer was stored; when nothing is
        // stored the default 0 is used.
        userId = (int) SpUtils.get(getContext(), "VVregister", "VVuserid", 0);
        homeActivity = (HomeActivityActivity) getActivity();
        fragments = new ArrayList<>();
        popularFragment = HomeTabPopularFragment.newInstance();
        fragments.add(popularFragment);
        fragments.add(HomeTabMobileGamesFragment.newInstance());
        fragments.add(HomeTabPcGamesFragment.newInstance());
        // Selecting tab 0 here and page 0 just below keeps the tab indicator and the pager in step
        // on first display.
        tabLayout.setTitles(tabTitles).setCurrentTab(0).build();
        // The child fragment manager ties the three tab fragments to this fragment's lifecycle
        // rather than the activity's.
        viewPagerAdapter = new FragmentViewPagerAdapter(
                getChildFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setCurrentItem(0);
        // With nested scrolling off, the list scrolls as part of the enclosing NestedScrollView
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        // The first requests for the banner, list page 1, notices and messages go out together;
        // their results arrive asynchronously through the View2 callbacks in no order fixed by
        // this code.
        presenter.fetchHomeNumber(ApiEndpoints.vvToken);
        presenter.fetchHomeNumberByQuery(buildPageParams(String.valueOf(page)));

        presenter.fetchNotice(ApiEndpoints.vvToken);

        presenter.fetchMessage(ApiEndpoints.vvToken);

        presenter.fetchNoticeByQuery(buildTokenParams());
    }

    @Override
    public void initListener() {
        // greenrobot EventBus throws if the same subscriber registers twice, so the check keeps a
        // repeated initListener call from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Pull-to-refresh resets paging and re-requests everything. finishRefresh(1000) ends the
        // spinner after a fixed second whether or not the responses have arrived.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {

                presenter.fetchHomeNumber(ApiEndpoints.vvToken);

                // 重置page开始请求数据
                page = 1;
                presenter.fetchHomeNumberByQuery(buildPageParams(String.valueOf(page)));

                presenter.fetchNotice(ApiEndpoints.vvToken);

                presenter.fetchMessage(ApiEndpoints.vvToken);

                // Puts the first tab page into its loading state while the reload runs.
                popularFragment.showLoading();
                refreshLayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The request sends page as onQueryUser already advanced it, so it asks for the
                // page after the last one shown. When there is only one page in total, no request
                // is sent.
                if (totalPages > 1) {
                    presenter.fetchHomeNumberByQuery(buildPageParams(String.valueOf(page)));
                } else {
                    // Also reached when the last response reported a single page, which stops
                    // further load-more gestures.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });

        // Opens the full notice list.
        moreText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                startActivity(new Intent(getActivity(), NoticeListActivity.class));
            }
        });
        // While a finger drags the pager horizontally, pull-to-refresh is disabled so the swipe is
        // not read as a vertical pull; it is re-enabled on release or cancel. Returning false
        // leaves the event for the pager to handle.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        refreshLayout.setEnabled(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        refreshLayout.setEnabled(false);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Tab taps move the pager and record the index; build is called a second time here to
        // attach the listener.
        tabLayout.setTitles(tabTitles).setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                viewPager.setCurrentItem(position);
                tabPosition = position;
            }
        }).build();
        // Page changes are forwarded to the tab layout so the indicator follows swipes as well as
        // taps.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.onPageSelected(position);
                tabPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                tabLayout.onPageScrollStateChanged(state);
            }
        });

        scanImage.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View view) {
                ClickAspect.onClick(this, view);
                // rxPermissions.request emits one combined Boolean for the three permissions. The
                // scanner is started with scanRequestCode so its result comes back to this
                // fragment.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResult((Boolean) o);
                    }

                    public void handleResult(Boolean granted) throws Exception {
                        // If granted is true, all the permissions have been granted;
                        // otherwise, some have been denied.
                        if (granted) {
                            ScanUtils.startScanFragment(getContext(), scanRequestCode, HomeFragmentFragment.this);
                        } else {
                            ToastUtil.showToast("要授权才能使用扫一扫哦！");
                        }
                    }
                });
            }
        });
        // The search row, the search field and focus on the field all open the search screen, so
        // the field itself never takes typed input here.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                startActivity(new Intent(getActivity(), SearchRecordActivity.class));
            }
        });
        searchEditText.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                startActivity(new Intent(getActivity(), SearchRecordActivity.class));
            }
        });
        newsImage.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // Switches the host activity to its news tab.
                homeActivity.showNewsTab();
            }
        });
        /**
         * 搜索栏焦点监听
         */
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SingleClick
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickAspect.onFocusChange(this, v, hasFocus);
                // Only gaining focus opens the search screen; losing focus does nothing.
                if (hasFocus) {
                    startActivity(new Intent(getActivity(), SearchRecordActivity.class));
                }
            }
        });
        hourseLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // Posts PageState(1) to EventBus; this fragment has no subscriber for it, so
                // another component handles the page switch.
                EventBus.getDefault().post(new PageState(1));
            }
        });
        /**
         * 常见问题
         */
        problemLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // Both shortcut entries open the same activity; the isProblem flag (true here,
                // false for the explanation entry) selects what it shows.
                Intent intent = new Intent(getActivity(), CommonProblemActivity.class);
                intent.putExtra("isProblem", true);
                ToastUtil.startActivity(intent);
            }
        });
        /**
         * 租号说明
         */
        explainLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                Intent intent = new Intent(getActivity(), CommonProblemActivity.class);
                intent.putExtra("isProblem", false);
                ToastUtil.startActivity(intent);
            }
        });
        /**
         * 客服在线
         */
        customOnlineLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // The online customer service entry opens this activity; the chat login flow in
                // startCustomerChat is not called from here.
                ToastUtil.startActivityByClass(ZuHaoFragmentActivity.class);
            }
        });
        /**
         * 查看全部
         */
        lookAllLayout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // Posted as sticky so a subscriber that registers later still receives it,
                // carrying the currently selected tab index.
                EventBus.getDefault().postSticky(new PageState(1, tabPosition));
            }
        });
        /**
         * 平台包红包
         */
        redEnvelopeLayout.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onClick(this, v);
                // Passes the stored envelope details and uses request code 113, which
                // onActivityResult handles. The shared-element transition named "red_envelopes"
                // needs API 21, which the annotation marks.
                Intent intent = new Intent(getActivity(), RedEnvelopesTransparentActivity.class);
                intent.putExtra("title", redTitle);
                intent.putExtra("price_remark", redPriceRemark);
                intent.putExtra("id", redId);
                startActivityForResult(intent, 113,
                        ActivityOptions.makeSceneTransitionAnimation(getActivity(), (RelativeLayout) getView().findViewById(R.id.rl_red_envelopes), "red_envelopes").toBundle());
            }
        });
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Per-user footprint counter, stored under "VVfootnum" plus the user id.
                int footNum = (int) SpUtils.get(getContext(), "VVregister", "VVfootnum" + userId, 0);
                // A JSON round-trip through Gson copies the clicked goods item into a
                // FootprintRecordBean, matching fields by name.
                FootprintRecordBean footprintRecordBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(recommendAdapter.getGoodsAt(position)), FootprintRecordBean.class);
                footprintRecordBean.setUserid(userId);
                try {
                    // The table-wide query only decides whether the table yields a list at all;
                    // the per-user query below drives the cap and duplicate checks.
                    List<FootprintRecordBean> historyEntities = WEApplication.getDatabase().findAll(FootprintRecordBean.class);
                    if (historyEntities != null) {
                        List<FootprintRecordBean> list = WEApplication.getDatabase().selector(FootprintRecordBean.class).where("userid", "=", userId).findAll();
                        if (list != null) {
                            WhereBuilder queryBuilder = WhereBuilder.b();
                            queryBuilder.and("id", "=", footprintRecordBean.getId()).and("userid", "=", userId);
                            // Counts rows with the same goods id for this user; a count above zero
                            // means the item is already recorded, so nothing is saved and the
                            // counter stays unchanged.
                            long count = WEApplication.getDatabase().selector(FootprintRecordBean.class).where(queryBuilder).count();
                            // History is capped at 50 rows per user. When exactly 50 are stored
                            // and the item is not recorded yet, the first row the selector
                            // returns is deleted.
                            if (list.size() == 50 && count == 0) {
                                WEApplication.getDatabase().delete(WEApplication.getDatabase().selector(FootprintRecordBean.class).where("userid", "=", userId).findAll().get(0));
                            }
                            if (count == 0) {
                                WEApplication.getDatabase().save(footprintRecordBean);
                                SpUtils.put(getContext(), "VVregister", "VVfootnum" + userId, footNum + 1);
                            }
                        } else {
                            // When a query returns null, the item is saved without a duplicate
                            // check and the counter is incremented.
                            WEApplication.getDatabase().save(footprintRecordBean);
                            SpUtils.put(getContext(), "VVregister", "VVfootnum" + userId, footNum + 1);
                        }
                    } else {
                        WEApplication.getDatabase().save(footprintRecordBean);
                        SpUtils.put(getContext(), "VVregister", "VVfootnum" + userId, footNum + 1);
                    }
                } catch (DbException e) {
                    // A database error is only logged; the details screen below still opens.
                    e.printStackTrace();
                }

                // The details screen gets the goods id as a string plus its type.
                Intent intent = new Intent(context, GameDetailsActivity.class);
                intent.putExtra("goodId", String.valueOf(recommendAdapter.getGoodsAt(position).getId()));
                intent.putExtra("type", recommendAdapter.getGoodsAt(position).getType());
                startActivity(intent);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Only checks the message for null; nothing is shown to the user.
        ToastUtils.checkNotNull(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.checkNotNull(intent);
        // Checks the intent for null, then starts it through ToastUtil.
        ToastUtil.startActivity(intent);
    }

    private Map<String, String> buildPageParams(String curPage) {
        // TreeMap keeps the keys sorted, so page 2 yields {page=2, system=1, token=…} in that
        // order; the token is read when the map is built.
        Map<String, String> map = new TreeMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("system", "1");
        map.put("page", curPage);//第几页
        return map;
    }

    private Map<String, String> buildTokenParams() {
        Map<String, String> map = new TreeMap<>();
        map.put("token", ApiEndpoints.vvToken);
        return map;
    }

    @Override
    public void onQueryUser(BaseResultData data) {
        // Handles one page of goods. On success with goods, page 1 replaces the list and clears
        // the no-more-data flag, and any later page is appended; page then advances. A success
        // with no goods marks the end of the data, and a failure code ends loading without
        // advancing page, so the same page is requested again next time.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            // Converts the generic result into a typed bean through a Gson round-trip.
            HomeNumberBean numberBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), HomeNumberBean.class);
            if (numberBean.getData() != null && numberBean.getData().getGoods_list() != null
                    && numberBean.getData().getGoods_list().size() > 0) {
                totalPages = numberBean.getData().getAll_page();
                if (page == 1) {
                    refreshLayout.setNoMoreData(false);
                    recommendAdapter.setNewData(numberBean.getData().getGoods_list());
                } else {
                    recommendAdapter.addData(numberBean.getData().getGoods_list());
                }
                page++;
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * 首页广告栏信息
     */
    private static HomeBannerHolder createBannerHolder() {
        // Passed as a method reference, so the banner can create a holder for each page.
        return new HomeBannerHolder();
    }

    @Override
    public void onFetchUser(BaseResultData data) {
        HomeBannerBean bannerBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), HomeBannerBean.class);
        // Pages are set even when the data is null. Auto-turning every 3000 ms only starts with
        // more than one item.
        banner.setPages(HomeFragmentFragment::createBannerHolder, bannerBean.getData()).setPageIndicator(new int[]{R.mipmap.iconhomegarden, R.mipmap.iconhomefillet});
        if (bannerBean.getData()!=null && bannerBean.getData().size() >= 1) {
            if (bannerBean.getData().size() > 1) {
                banner.startTurning(3 * 1000);
            }
            // Only the first banner with location type 6 has its URL preloaded, matching the
            // type-6 click below that opens it with openType 1.
            for (int i = 0; i < bannerBean.getData().size(); i++) {
                if (bannerBean.getData().get(i).getLocation_type() == 6) {
                    application.webViewManager.get().preload("" + bannerBean.getData().get(i).getLocation_url());
                    break;
                }
            }
        }
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicks dispatch by location type: 5 opens the URL with a system VIEW intent, 4
                // opens the in-app web view, 6 opens it with openType 1, 7 opens WebActivity with
                // the value as ID, and any other type opens ScreenActivity with the goods name,
                // type and value. The "" + prefix turns a null URL into the text "null".
                String typeStr = "" + bannerBean.getData().get(position).getLocation_type();
                String id = "" + bannerBean.getData().get(position).getLocation_url();
                String gameName = bannerBean.getData().get(position).getGoods_name();
                if (typeStr.equals("5")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(id);
                    intent.setData(content_url);
                    startActivity(intent);
                } else if (typeStr.equals("4")) {
                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                    intent.putExtra("laodUrl", id);
                    intent.putExtra("title", getString(R.string.app_name));
                    startActivity(intent);
                } else if (typeStr.equals("6")) {
                    Intent intent = new Intent(getContext(), WebviewActivity.class);
                    intent.putExtra("laodUrl", id);
                    intent.putExtra("title", getString(R.string.app_name));
                    intent.putExtra("openType", 1);
                    startActivity(intent);
                } else if (typeStr.equals("7")) {
                    Intent intent = new Intent(getContext(), WebActivity.class);
                    intent.putExtra("ID", "" + id);
                    startActivity(intent);
                } else  {
                    Intent i = new Intent(new Intent(context, ScreenActivity.class));
                    i.putExtra("gameName", gameName);
                    i.putExtra("typestr", typeStr);
                    i.putExtra("gametype", id);
                    startActivity(i);
                }
            }
        });
    }


    /**
     * 首页公告信息
     */

    @Override
    public void onFetchUserInfo(BaseResultData data) {
        // Returns early when the body or its list is missing, leaving the previous ticker
        // unchanged.
        NoticeBean notice = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), NoticeBean.class);
        if (notice == null || notice.getData() == null) {
            return;
        }
        // The ticker is restarted with the emptied list, then with the filled list, and once more
        // after 500 ms on a Handler bound to the calling thread's looper.
        noticeTitles.clear();
        marqueeView.clearAnimation();
        marqueeView.startWithList(noticeTitles);
        for (int i = 0; i < notice.getData().size(); i++) {
            noticeTitles.add(notice.getData().get(i).getTitle());
        }
        marqueeView.startWithList(noticeTitles);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                marqueeView.startWithList(noticeTitles);
            }
        }, 500);
        // Ticker positions map to notice indexes because the titles were added in list order; an
        // exception such as an out-of-range index is only logged.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                try {
                    int ID = notice.getData().get(position).getId();
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("ID", "" + ID);
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取在线客服列表
     */
    @Override
    public void onUpdateUser(BaseResultData data) {
        customBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), OnlineCustomBean.class);
        if (customBean != null && customBean.getData() != null) {
            // Stores the response's hx value under "VVcustomUrl" in the register store when the
            // data is present.
            SpUtils.put(getContext(), "VVregister", "VVcustomUrl", customBean.getData().getHx());
        }
    }

    @Override
    public void onDeleteUser(BaseResultData data) {
        // Only success responses are acted on. Flag 1 fills and shows the entry and then clicks it
        // after 400 ms, which opens the envelope activity. Any other flag hides the entry. A
        // failure leaves the entry's visibility as it was.
        if (ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
            PlatformRedEnvelopeBean platformRedEnvelopeBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), PlatformRedEnvelopeBean.class);
            if (platformRedEnvelopeBean.getData().getWhether_send_platform_package() == 1) {
                redTitle = platformRedEnvelopeBean.getData().getPlatform_package_info().getTitle();
                redPriceRemark = platformRedEnvelopeBean.getData().getPlatform_package_info().getPrice_remark();
                redId = "" + platformRedEnvelopeBean.getData().getPlatform_package_info().getId();
                redEnvelopeSubtitle.setText(redTitle);
                redEnvelopeTitle.setText(redPriceRemark);
                redEnvelopeLayout.setVisibility(View.VISIBLE);
                new Handler().postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                // The delayed click is skipped if the fragment has lost its
                                // activity or view in the 400 ms.
                                if (getActivity() == null || getView() == null) {
                                    return;
                                }
                                redEnvelopeLayout.performClick();
                            }
                        }, 400);
            } else {
                redEnvelopeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the red-envelope entry when another component posts this event; ThreadMode.MAIN
     * delivers it on the main thread, as the view change requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gonePlatformRedEnvelope(GonePlatformRedEnvelopeEventBean instance) {
        redEnvelopeLayout.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void finishView() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The ticker only flips while the fragment is started, and onStop stops it again.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 点击领取
         */
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 113:
                    EventBus.getDefault().post(new PageState(1));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 启动客服聊天界面
     */
    private void startCustomerChat() {
        // Phone is sent only when stored and non-empty, while email and name are always sent,
        // defaulting to empty strings. The user store is given a soft reference to the context.
        Map<String, String> params = new ArrayMap<>();
        String phone = SpUtils.get(getContext(), "VVregister", "VVphone", "").toString();
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        params.put("email", String.valueOf(SpUtils.get(getContext(), "VVregister", "VVCustomerEmail", "")));
        params.put("name", SpUtils.get(getContext(), "VVregister", "VVnickname", "").toString());
        KefuUserStore.init(KefuContextHolder.wrap(new SoftReference<Context>(getContext())));
        // Tries to create the chat user first; a non-zero error falls back to loginWithParams with
        // the same parameters, and a transport failure does nothing.
        KefuApi.getInstance().createUser(params, new KefuCallback() {
            @Override
            public void onSuccess(String str) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = JsonUtils.parse(str);
                            int error = JsonUtils.getInteger(jsonObject, "error");
                            if (error == 0) {
                                // On error 0 the session is marked logged in; the token and id are
                                // stored and the chat opens only when the response carries a user
                                // object.
                                KefuSession.setLogin(getContext(), true);
                                JSONObject data = JsonUtils.getJSONObject(jsonObject, "data");
                                JSONObject jsonObjectUser = JsonUtils.getJSONObject(data, "user");
                                if (jsonObjectUser != null) {
                                    String userToken = jsonObjectUser.getString("userToken");
                                    // This local userId shadows the field, so the fragment's own
                                    // userId is not changed.
                                    int userId = jsonObjectUser.getInt("id");
                                    KefuUserStore.setUserToken(userToken);
                                    KefuUserStore.setUserId(userId);
                                    Intent intent = new Intent(getContext(), KF5ChatActivity.class);
                                    startActivity(intent);

                                }
                            } else {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loginWithParams(params);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String str) {

            }
        });
    }

    /**
     * 客户登录
     */
    private void loginWithParams(Map<String, String> params) {
        // Logs in an existing chat user. Success is handled as in startCustomerChat, a non-zero
        // error shows the server's message as a toast, and a transport failure does nothing.
        KefuApi.getInstance().loginUser(params, new KefuCallback() {
            @Override
            public void onSuccess(String str) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = JsonUtils.parse(str);
                            int error = JsonUtils.getInteger(jsonObject, "error");
                            if (error == 0) {
                                KefuSession.setLogin(getContext(), true);
                                JSONObject data = JsonUtils.getJSONObject(jsonObject, "data");
                                JSONObject jsonObjectUser = JsonUtils.getJSONObject(data, "user");
                                if (jsonObjectUser != null) {
                                    String userToken = jsonObjectUser.getString("userToken");
                                    int userId = jsonObjectUser.getInt("id");
                                    KefuUserStore.setUserToken(userToken);
                                    KefuUserStore.setUserId(userId);
                                    Intent intent = new Intent(getContext(), KF5ChatActivity.class);
                                    startActivity(intent);
                                }

                            } else {
                                ThreadUtils.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Reading message can throw if the key is absent; that
                                            // is only logged.
                                            ToastUtil.showToast(jsonObject.getString("message"));
                                        } catch (JSONException ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                });
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(String str) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initListener so EventBus drops its reference to this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Request code for the scan activity started from the scan icon.
     */
    static final int scanRequestCode = 101;
}
