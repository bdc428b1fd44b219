/*
 * Runs a multi-step publishing flow inside one activity. Four fragments sit in a CustomViewPager,
 * and the activity changes page only by calling setCurrentItem from fragment callbacks, while the
 * int step field (1 to 4) records where the user is. initData builds the fragments and passes them
 * the game info from the launching Intent; bindListeners then wires the tab click and the fragment
 * callbacks, so it needs those fragments to exist already. Step one's submit hands its
 * IssueDataBean to page two. Page two's deposit choice either advances the pager or hands off to
 * IssueThreeActivity, and pages three and four end the activity with result code 105.
 */
package com.solrovan.ne.rentalnumber.issue.ui.activity;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.issue.bean.IssueDataBean;
import com.solrovan.ne.rentalnumber.issue.ui.adapter.CustomViewPager;
import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueFourPageFragment;
import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueOnePageFragment;
import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueThreePageFragment;
import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueTwoPageFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.FragmentViewPagerAdapter;

import common.WEActivity;

import java.util.ArrayList;

import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.CollectionPresenter;
import unnamed.CommonDialogListenerHolder;
import unnamed.IssueComponentImpl;
import unnamed.OnPageDoneListener;
import unnamed.PresenterModuleB;
import unnamed.RecordContract2;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.CommonDialog;
import unnamed.RefundTipDialog;

public class IssueActivity extends WEActivity<CollectionPresenter> implements
        RecordContract2.RecordView {
    /**
     * Read from the "status" extra, defaulting to 0; page one receives it as an int and page two
     * as its String form.
     */
    int status = 0;
    String gameId;// 游戏id
    String gameName;// 游戏名字
    private RelativeLayout toolbar;
    // 标题view
    TextView tabZeroText;
    TextView tabOneText;
    TextView tabTwoText;
    TextView tabThreeText;

    LinearLayout tabZeroLayout;
    LinearLayout tabOneLayout;

    /**
     * Index 0 goes with step 1, index 1 with step 2 and index 3 with step 4; step 3 never moves
     * the pager because that branch leaves for IssueThreeActivity.
     */
    CustomViewPager viewPager;
    IssueOnePageFragment onePageFragment;
    IssueTwoPageFragment twoPageFragment;
    IssueThreePageFragment threePageFragment;
    IssueFourPageFragment fourPageFragment;

    private FragmentViewPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;

    /**
     * 1:第一步
     * 2:第二步
     * 3:第三步
     * 4:第四步
     */
    int step = 1;

    /**
     * Limits the refund tip to one showing per activity instance, even if step one is submitted
     * again after going back.
     */
    private boolean tipShown = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection component from the app component and a PresenterModuleB bound to
        // this view, then injects this activity.
        IssueComponentImpl.builder()
                .component(appComponent)
                .module(new PresenterModuleB(this))
                .build()
                .injectIssueActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_issue;
    }

    @Override
    public void initViews() {
        super.initViews();
        tabZeroText = (TextView) findViewById(R.id.tv_tab0);
        tabOneText = (TextView) findViewById(R.id.tv_tab1);
        tabTwoText = (TextView) findViewById(R.id.tv_tab2);
        tabThreeText = (TextView) findViewById(R.id.tv_tab3);
        tabZeroLayout = (LinearLayout) findViewById(R.id.ll_tab0);
        tabOneLayout = (LinearLayout) findViewById(R.id.ll_tab1);
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
    }

    @Override
    public void setupViews() {
        // setScanScroll is given false; in this class a page change happens only through the
        // setCurrentItem calls in back handling and fragment callbacks.
        viewPager.setScanScroll(false);
    }

    @Override
    public void initData() {
        // Missing extras give status 0 and null gameId and gameName, which are passed on to the
        // fragments unchanged.
        status = getIntent().getIntExtra("status", 0);
        gameId = getIntent().getStringExtra("game_id");
        gameName = getIntent().getStringExtra("game_name");


        // List order sets the pager index: pages one to four sit at 0 to 3, and the pageIndex
        // values that the fragment callbacks send rely on this.
        fragments = new ArrayList<Fragment>();
        onePageFragment = IssueOnePageFragment.newInstance();
        // 传递游戏信息
        onePageFragment.setGameInfo(status, gameId, gameName);
        twoPageFragment = IssueTwoPageFragment.newInstance();
        twoPageFragment.setGameInfo(String.valueOf(status), gameId);
        threePageFragment = IssueThreePageFragment.newInstance();
        fourPageFragment = IssueFourPageFragment.newInstance();
        fragments.add(onePageFragment);
        fragments.add(twoPageFragment);
        fragments.add(threePageFragment);
        fragments.add(fourPageFragment);
        pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // 设置Viewpager缓存页面数，默认缓存1个
        viewPager.setOffscreenPageLimit(0);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onBack() {
        // 是第一步返回处理
        if (step == 1) {
            if (onePageFragment.hasUnsavedInput()) {
                // finishOnBack is cleared here and in the step-two branch, the two cases where
                // this method decides the outcome itself; step one with no unsaved input, and
                // steps three and four, leave it as it was.
                finishOnBack = false;
                CommonDialog dialog = new CommonDialog(this);
                dialog.show();
                // 通知埋点工具弹窗已显示
                boolean tracked = false;
                if (ClickAspect.shouldTrack("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/Dialog")) {
                    ClickAspect.trackDialogShow(dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/Toast")) {
                    ClickAspect.trackToastShow((Toast) (Object) dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/TimePickerDialog")) {
                    ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
                    tracked = true;
                }
                if (!tracked && ClickAspect.shouldTrack("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/PopupMenu")) {
                    ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
                }
                // The listener is attached after show(). Confirm cancels the dialog and finishes
                // the activity; cancel only closes the dialog and keeps step one.
                dialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
                    @Override
                    public void onConfirm() {
                        dialog.cancel();
                        finish();
                    }

                    @Override
                    public void onCancel() {
                        dialog.cancel();
                    }
                });
            }
        } else if (step == 2) {// 第二步返回操作
            // Step two: return to page 0 and swap the tab styles so tab zero is selected. The same
            // steps appear in the tab-zero click and in onBackPressed, so all three must change
            // together.
            finishOnBack = false;
            step = 1;
            viewPager.setCurrentItem(0);
            tabOneText.setBackgroundResource(R.mipmap.img_tab_unselect);
            tabOneText.setTextColor(getResources().getColor(R.color.color1B1B1B));
            tabZeroText.setBackgroundResource(R.mipmap.img_tab_select);
            tabZeroText.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void bindListeners() {
        // tab 点击监听
        tabZeroLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // 点击埋点
                ClickAspect.trackClick(this, v);
                if (step == 2) {
                    step = 1;
                    viewPager.setCurrentItem(0);
                    tabOneText.setBackgroundResource(R.mipmap.img_tab_unselect);
                    tabOneText.setTextColor(getResources().getColor(R.color.color1B1B1B));
                    tabZeroText.setBackgroundResource(R.mipmap.img_tab_select);
                    tabZeroText.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        // Step one submit: the pager moves to the index the fragment gives, tab one is styled as
        // selected, and the bean goes to page two before step becomes 2.
        onePageFragment.setOnNextClickListener(new IssueOnePageFragment.OnNextClickListener() {
            @Override
            public void onSubmit(int pageIndex, IssueDataBean bean) {
                // viewpager切换页面
                viewPager.setCurrentItem(pageIndex);
                tabZeroText.setBackgroundResource(R.mipmap.img_tab_unselect);
                tabZeroText.setTextColor(getResources().getColor(R.color.color1B1B1B));
                tabOneText.setBackgroundResource(R.mipmap.img_tab_select);
                tabOneText.setTextColor(getResources().getColor(R.color.white));
                twoPageFragment.setIssueData(bean);
                step = 2;

                // 提示判断
                if (!tipShown) {
                    if (bean.getShfs() == 2) {
                        if (!(Boolean) SpUtils.get(
                                com.solrovan.ne.rentalnumber.issue.ui.activity.IssueActivity.this,
                                "VVother",
                                "",
                                false
                        )) {
                            tipShown = true;
                            showRefundTip();
                        }
                    }
                }
            }
        });

        // pageIndex 2 does not move the pager: it marks tab two, sets step 3, starts
        // IssueThreeActivity and finishes this activity. pageIndex 3 moves to page four, marks tab
        // three and sets step 4. Any other index only moves the pager and leaves the tabs and step
        // unchanged.
        twoPageFragment.setDepositListener(new IssueTwoPageFragment.DepositChoiceListener() {
            @Override
            public void onDepositChoice(int pageIndex) {
                // viewpager切换页面
                if (2 != pageIndex) {
                    viewPager.setCurrentItem(pageIndex);
                }
                if (2 == pageIndex) {
                    tabOneText.setBackgroundResource(R.mipmap.img_tab_unselect);
                    tabOneText.setTextColor(getResources().getColor(R.color.color1B1B1B));
                    tabTwoText.setBackgroundResource(R.mipmap.img_tab_select);
                    tabTwoText.setTextColor(getResources().getColor(R.color.white));
                    step = 3;
                    startActivity(new Intent(com.solrovan.ne.rentalnumber.issue.ui.activity.IssueActivity.this, IssueThreeActivity.class));
                    finish();
                } else if (3 == pageIndex) {
                    tabOneText.setBackgroundResource(R.mipmap.img_tab_unselect);
                    tabOneText.setTextColor(getResources().getColor(R.color.color1B1B1B));
                    tabThreeText.setBackgroundResource(R.mipmap.img_tab_select);
                    tabThreeText.setTextColor(getResources().getColor(R.color.white));
                    step = 4;
                }
            }
        });

        threePageFragment.setListener(new OnPageDoneListener() {
            @Override
            public void onDone(int flag) {
                // The flag argument is not read; both page three and page four end the flow with
                // result code 105 for the caller.
                setResult(105);
                finish();
            }
        });


        fourPageFragment.setListener(new OnPageDoneListener() {
            @Override
            public void onDone(int flag) {
                setResult(105);
                finish();
            }
        });

    }

    /**
     * Looks up the platform dimen named status_bar_height by name. getIdentifier returns 0 when no
     * such dimen exists, which gives 0f; otherwise getDimension returns the size in pixels.
     */
    public float getStatusBarHeight() {
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        return resourceId > 0 ? getResources().getDimension(resourceId) : 0.0F;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showIntentMessage(@NonNull Intent intent) {
        ToastUtils.handleIntent(intent);
        ToastUtil.handleIntent(intent);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public String getTitleText() {
        return "";
    }

    /**
     * Shows the refund tip dialog and reports it to ClickAspect the same way as onBack's dialog.
     * It then starts the dialog's countdown and restyles it: centred content text, white confirm
     * text on the login_bn_bg_shape background, and the tip row visible.
     */
    private void showRefundTip() {
        RefundTipDialog refundTipDialog = new RefundTipDialog(this);
        refundTipDialog.show();
        // 通知埋点工具弹窗已显示
        boolean tracked = false;
        if (ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "", "android/app/Dialog")) {
            ClickAspect.trackDialogShow(refundTipDialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "",
                "android/widget/Toast")) {
            ClickAspect.trackToastShow((Toast) (Object) refundTipDialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "",
                "android/app/TimePickerDialog")) {
            ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) refundTipDialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrack("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "",
                "android/widget/PopupMenu")) {
            ClickAspect.trackPopupMenuShow((PopupMenu) (Object) refundTipDialog);
        }
        refundTipDialog.startCountdown();
        refundTipDialog.setContentText("");
        // The cast requires contentText's parent to be a LinearLayout; any other kind of layout
        // params would throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) refundTipDialog.contentText.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        refundTipDialog.contentText.setLayoutParams(layoutParams);

        refundTipDialog.setConfirmText("", getResources().getColor(R.color.white));
        refundTipDialog.confirmButton.setBackgroundResource(R.drawable.login_bn_bg_shape);
        refundTipDialog.setTipVisible(View.VISIBLE);
        // Each check change saves usable to the same preference that onSubmit reads, so a stored
        // true stops the tip on later step-one submits.
        refundTipDialog.setCheckListener(new RefundTipDialog.RefundTipCheckListener() {
            @Override
            public void onChecked(boolean usable) {
                SpUtils.put(IssueActivity.this,
                        "VVother",
                        "",
                        usable);
            }
        });
        // Confirm and close both just cancel the dialog; neither one changes step or the pager.
        refundTipDialog.setListener(new RefundTipDialog.RefundTipListener() {
            @Override
            public void onConfirm() {
                refundTipDialog.cancel();
            }

            @Override
            public void onClose() {
                refundTipDialog.cancel();
            }
        });
    }

    /**
     * System back intercepts only step two and restores step one as onBack does. Every other step,
     * including step one with unsaved input, goes to the default handling without the confirm
     * dialog.
     */
    @Override
    public void onBackPressed() {
        // 第二步返回第一步
        if (step == 2) {
            step = 1;
            viewPager.setCurrentItem(0);
            tabOneText.setBackgroundResource(R.mipmap.img_tab_unselect);
            tabOneText.setTextColor(getResources().getColor(R.color.color1B1B1B));
            tabZeroText.setBackgroundResource(R.mipmap.img_tab_select);
            tabZeroText.setTextColor(getResources().getColor(R.color.white));
        } else {
            super.onBackPressed();
        }
    }
}
