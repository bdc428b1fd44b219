/*
 * Runs a two-step edit screen for the good named by the launching intent. A pager holds a
 * first-step fragment and a second-step fragment, and two tab views are restyled to show which
 * step is active. initData reads the type, game and good extras, starts a presenter load, and
 * builds both fragments before attaching them to the pager. onResult later hands the loaded bean
 * to both fragments. The first fragment's submit callback moves to step two, while the step-one
 * tab, onBack and the back key return to step one. currentStep is the state all these paths share,
 * and it must stay in step with the pager's current page.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.issue.bean.IssueDataBean;
import com.solrovan.ne.rentalnumber.issue.ui.adapter.CustomViewPager;
import com.solrovan.ne.rentalnumber.issue.ui.fragment.IssueOnePageFragment;
import com.solrovan.ne.rentalnumber.mine.bean.EditIssueBean;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.EditIssueOneFragment;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.EditIssueTwoFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.adapter.FragmentViewPagerAdapter;

import common.WEActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.ClickAspect;
import unnamed.EditIssueComponentImpl;
import unnamed.SimplePresenter;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.RefundTipDialog;
import unnamed.SingleClick;
import unnamed.SpUtils;
import unnamed.StreamHolder;
import unnamed.StreamModule;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class EditIssueActivity extends WEActivity<SimplePresenter>
    implements StreamHolder.View {
    TextView tab0Text;
    TextView tab1Text;
    LinearLayout tab0Layout;
    LinearLayout tab1Layout;
  CustomViewPager viewPager;

    private FragmentViewPagerAdapter pagerAdapter;

    private ArrayList<Fragment> fragments;
    EditIssueOneFragment stepOneFragment;
    EditIssueTwoFragment stepTwoFragment;
    /**
     * These come from the launching intent in initData. Both ids fall back to 0 when their extras
     * are missing, and the step-two fragment receives the ids as strings.
     */
    String issueType;
    String gameName;
    int gameId = 0;
    int goodId = 0;
    /**
     * Only 1 and 2 are ever written: 1 means page 0 (the first fragment) is showing and 2 means
     * page 1. Every navigation path updates this together with the pager and the tab styles.
     */
    int currentStep = 1;
    /**
     * Limits the refund tip to one showing per activity instance, even if step one is submitted
     * again after going back.
     */
    private boolean refundTipShown = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The StreamModule is given this activity, so it is built against this screen.
        EditIssueComponentImpl
            .builder()
            .appComponent(appComponent)
            .module(new StreamModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        tab0Text = (TextView) findViewById(R.id.tv_tab0);
        tab1Text = (TextView) findViewById(R.id.tv_tab1);
        tab0Layout = (LinearLayout) findViewById(R.id.ll_tab0);
        tab1Layout = (LinearLayout) findViewById(R.id.ll_tab1);
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public int getLayoutId() {
      return R.layout.layout_edit_issue;
    }

    @Override
    public void setupViews() {
      viewPager.setScanScroll(false);
    }

    @Override
    public void initData() {
      // Any missing string extra stays null, and missing int extras use the 0 default.
      issueType = getIntent().getStringExtra("type");
      gameName = getIntent().getStringExtra("gameName");
      gameId = getIntent().getIntExtra("gameId", 0);
      goodId = getIntent().getIntExtra("goodId", 0);
      // The loading dialog goes up before the request is sent; the response comes back later
      // through onResult.
      showLoading();
      ((SimplePresenter)presenter).loadItems(buildGoodParams(goodId));
      // List order fixes the page indices: page 0 is step one and page 1 is step two.
      // setCurrentItem(0) in the back paths and the index given to onSubmit depend on this order.
      fragments = new ArrayList<>();
      stepOneFragment = EditIssueOneFragment.newInstance();
      stepOneFragment.setParams(issueType, gameName, gameId);
      stepTwoFragment = EditIssueTwoFragment.newInstance();
      stepTwoFragment.setGoodInfo(issueType, String.valueOf(gameId), String.valueOf(goodId));
      fragments.add(stepOneFragment);
      fragments.add(stepTwoFragment);
      pagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), viewPager, fragments);
      viewPager.setAdapter(pagerAdapter);
      viewPager.setOffscreenPageLimit(0);
      // Starts on page 0, which matches currentStep's initial value of 1.
      viewPager.setCurrentItem(0);
    }

    @Override
    public void onBack() {
      // On step one this closes the screen. On step two it only returns to page 0 and swaps the
      // tab styles back, so the activity stays open.
      if(currentStep == 1) {
        finishOnBack = false;
        this.finish();
      } else if(currentStep == 2) {
        finishOnBack = false;
        currentStep = 1;
        viewPager.setCurrentItem(0);
        tab1Text.setBackgroundResource(R.mipmap.img_tab_unselect);
        tab1Text.setTextColor(getResources().getColor(R.color.color1B1B1B));
        tab0Text.setBackgroundResource(R.mipmap.img_tab_select);
        tab0Text.setTextColor(getResources().getColor(R.color.white));
      }
    }

    @Override
    public void initListeners() {
      tab0Layout.setOnClickListener(new View.OnClickListener() {
        @Override
        @SingleClick
        public void onClick(View v) {
          ClickAspect.onClick(this, v);
          // The tab acts only on step two; tapping it while already on step one does nothing. Step
          // two is entered through the submit callback below, not through a tab listener here.
          if(currentStep == 2) {
            currentStep = 1;
            viewPager.setCurrentItem(0);
            tab1Text.setBackgroundResource(R.mipmap.img_tab_unselect);
            tab1Text.setTextColor(getResources().getColor(R.color.color1B1B1B));
            tab0Text.setBackgroundResource(R.mipmap.img_tab_select);
            tab0Text.setTextColor(getResources().getColor(R.color.white));
          }
        }
      });

      // Step one reports its collected data here. The pager moves to the given index, the tabs
      // swap styles, the data is handed to the step-two fragment, and then currentStep becomes 2.
      stepOneFragment.setOnNextClickListener(new IssueOnePageFragment.OnNextClickListener() {
        @Override
        public void onSubmit(int index, IssueDataBean dataBean) {
          viewPager.setCurrentItem(index);
          tab0Text.setBackgroundResource(R.mipmap.img_tab_unselect);
          tab0Text.setTextColor(getResources().getColor(R.color.color1B1B1B));
          tab1Text.setBackgroundResource(R.mipmap.img_tab_select);
          tab1Text.setTextColor(getResources().getColor(R.color.white));
          stepTwoFragment.applyIssueData(dataBean);
          currentStep = 2;
          // The tip needs all three conditions: it has not been shown in this instance, getShfs()
          // is 2, and the stored flag (read with a default of false) is not set. For example, the
          // first submit with getShfs() 2 and no stored flag shows the tip. Going back and
          // submitting again skips it because refundTipShown is now true.
          if(!refundTipShown && dataBean.getShfs() == 2 &&
              !(Boolean) SpUtils.get(
                  EditIssueActivity.this, "VVother", "", false)) {
            refundTipShown = true;
            showRefundTipDialog();
          }
        }
      });
    }

    @Override
    public String getTitleText() {
      return "";
    }

  /**
   * initData calls this with goodId, and the id is stored as text, so 42 becomes "42".
   */
  private Map<String, String> buildGoodParams(int gameId) {
    Map<String, String>
        params = new HashMap<>();
    params.put("token", ApiEndpoints.vvToken);
    params.put("", String.valueOf(gameId));
    return params;
  }


    @Override
    public void showLoading() {
        // With no loading dialog available, the call returns and shows nothing.
        if (this.loadingDialog == null) {
            return;
        }
        LoadingDialog dialog = this.loadingDialog;
        dialog.show();
        // 按对话框的实际类型回调 ClickAspect，只回调第一个匹配的类型
        boolean handled = false;
        if (ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/Dialog")) {
            ClickAspect.onDialogShow((Dialog) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/Toast")) {
            ClickAspect.onToastShow((Toast) (Object) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/TimePickerDialog")) {
            ClickAspect.onTimePickerShow((TimePickerDialog) (Object) dialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/PopupMenu")) {
            ClickAspect.onPopupMenuShow((PopupMenu) (Object) dialog);
        }
    }

    @Override
    public void hideLoading() {
        // The dialog is cancelled only while it is showing, so repeated calls have no further
        // effect.
        if (this.loadingDialog.isShowing()) {
            this.loadingDialog.cancel();
        }
    }

    /**
     * 文字去显示
     *
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showText(message);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    @Override
    public void openPage(@NonNull Intent intent) {
        ToastUtils.handleIntent(intent);
        ToastUtil.startActivity(intent);
    }

    /**
     * kill myself
     */
    @Override
    public void closePage() {
        finish();
    }

    /**
     * This mirrors onBack: on step two the back key returns to page 0, and on step one it falls
     * through to the default handling.
     */
    @Override
    public void onBackPressed() {
      if(currentStep == 2) {
        currentStep = 1;
        viewPager.setCurrentItem(0);
        tab1Text.setBackgroundResource(R.mipmap.img_tab_unselect);
        tab1Text.setTextColor(getResources().getColor(R.color.color1B1B1B));
        tab0Text.setBackgroundResource(R.mipmap.img_tab_select);
        tab0Text.setTextColor(getResources().getColor(R.color.white));
      } else {
        super.onBackPressed();
      }
    }

  /**
   * The dialog is shown first and configured afterwards: the countdown is started, the content
   * text is centred, and the confirm button is restyled.
   */
  private void showRefundTipDialog() {
    RefundTipDialog dialog = new RefundTipDialog(this);
    dialog.show();
    // 按对话框的实际类型回调 ClickAspect，只回调第一个匹配的类型
    boolean handled = false;
    if (ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "",
        "android/app/Dialog")) {
      ClickAspect.onDialogShow((Dialog) dialog);
      handled = true;
    }
    if (!handled && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "",
        "android/widget/Toast")) {
      ClickAspect.onToastShow((Toast) (Object) dialog);
      handled = true;
    }
    if (!handled && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "",
        "android/app/TimePickerDialog")) {
      ClickAspect.onTimePickerShow((TimePickerDialog) (Object) dialog);
      handled = true;
    }
    if (!handled && ClickAspect.isTargetClass("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "",
        "android/widget/PopupMenu")) {
      ClickAspect.onPopupMenuShow((PopupMenu) (Object) dialog);
    }
    dialog.startCountdown();
    dialog.setContentText("");
    LinearLayout.LayoutParams contentTextLayoutParams =
        (LinearLayout.LayoutParams) dialog.contentText.getLayoutParams();
    contentTextLayoutParams.gravity = Gravity.CENTER;
    dialog.contentText.setLayoutParams(contentTextLayoutParams);
    dialog.setConfirmText("", getResources().getColor(R.color.white));
    dialog.confirmButton.setBackgroundResource(R.drawable.login_bn_bg_shape);
    dialog.setTipVisible(0);

    // The checked state is stored under the same key that onSubmit reads. Once it is stored as
    // true, later submits skip the tip, including in new instances of this activity.
    dialog.setCheckListener(new RefundTipDialog.RefundTipCheckListener() {
      @Override
      public void onChecked(boolean checked) {
        SpUtils.put(EditIssueActivity.this, "VVother", "", checked);
      }
    });
    // Confirm and close both just cancel the dialog, so neither changes any other state.
    dialog.setListener(new RefundTipDialog.RefundTipListener() {
      @Override
      public void onConfirm() {
        dialog.cancel();
      }

      @Override
      public void onClose() {
        dialog.cancel();
      }
    });
  }

    @Override
    public void onResult(BaseResultData data) {
      if(ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
        // Serialising the generic result and parsing it again converts it into the typed
        // EditIssueBean. Both fragments are then filled from that one bean.
        EditIssueBean itemBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), EditIssueBean.class);

        stepOneFragment.fillData(itemBean);
        stepTwoFragment.fillEditData(itemBean);
      } else {
        ToastUtil.showToast(data.getMsg());
      }
    }
}
