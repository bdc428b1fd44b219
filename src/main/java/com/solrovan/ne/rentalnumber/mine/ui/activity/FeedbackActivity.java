/*
 * Collects free-text feedback and a one-to-five star choice, and submits the text through the
 * presenter. initListeners sends the submit view and all five star views to one onClick handler.
 * That handler rejects empty text, or else shows loading and sends a map holding the token and the
 * content. A text watcher cuts the entry back once it goes past a length limit. onResult finishes
 * the screen only on the success code; the star choice changes images and is not added to the
 * submitted map.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import common.WEActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.FeedbackComponent;
import unnamed.FormPresenter;
import unnamed.LayoutHolder;
import unnamed.LayoutModule;
import unnamed.LoadingDialog;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;

public class FeedbackActivity extends WEActivity<FormPresenter>
        implements LayoutHolder.LayoutView, View.OnClickListener {
  /**
   * Bound to R.id.tv_input, but it acts as the submit control in onClick.
   */
  TextView submitText;
  TextView evaluateText;

  EditText contentEdit;

  /**
   * Stars are in order from 1 to 5, and onClick uses that order to fill a prefix of them.
   */
  ImageView evaluateStar1;
  ImageView evaluateStar2;
  ImageView evaluateStar3;
  ImageView evaluateStar4;
  ImageView evaluateStar5;

  int inputLength = 0;

  /**
   * Builds the injection component with a LayoutModule that is given this activity.
   */
  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    FeedbackComponent
        .builder()
        .setComponent(appComponent)
        .setModule(new LayoutModule(this))
        .build()
        .inject(this);
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_feedback;
  }

  @Override
  public void initViews() {
    super.initViews();
    submitText = (TextView) findViewById(R.id.tv_input);
    contentEdit = (EditText) findViewById(R.id.et_content);
    evaluateStar1 = (ImageView) findViewById(R.id.iv_evaluate1);
    evaluateStar2 = (ImageView) findViewById(R.id.iv_evaluate2);
    evaluateStar3 = (ImageView) findViewById(R.id.iv_evaluate3);
    evaluateStar4 = (ImageView) findViewById(R.id.iv_evaluate4);
    evaluateStar5 = (ImageView) findViewById(R.id.iv_evaluate5);
    evaluateText = (TextView) findViewById(R.id.tv_evaluate);
  }

  @Override
  public void setupViews() {

  }

  @Override
  public void initData() {

  }

  @Override
  public void initListeners() {
    // The watcher is a field initialiser, so it already exists when this runs.
    contentEdit.addTextChangedListener(textWatcher);

    submitText.setOnClickListener(this::onClick);
    evaluateStar1.setOnClickListener(this::onClick);
    evaluateStar2.setOnClickListener(this::onClick);
    evaluateStar3.setOnClickListener(this::onClick);
    evaluateStar4.setOnClickListener(this::onClick);
    evaluateStar5.setOnClickListener(this::onClick);
  }

  @Override
  public String getTitleText() {
    return "";
  }

  /**
   * A single handler dispatches on view id, covering the submit control and the five stars.
   */
  @SingleClick
  @Override
  public void onClick(View v) {
    ClickAspect.onClick(this, v);
    switch (v.getId()) {
      case R.id.tv_input:
        // TextUtils.isEmpty rejects only null or zero-length text, so whitespace-only input still
        // passes on to submission.
        if(TextUtils.isEmpty(contentEdit.getText().toString())) {
          ToastUtil.showToast(getResources().getString(R.string.str_feed_back_empty));
          return;
        }
        // Loading is shown before the request; a successful onResult then closes the screen.
        showLoading();
        presenter.submitForm(buildFeedbackParams(
            contentEdit.getText().toString()));
        break;
      // Tapping star n checks stars 1 to n and unchecks the rest. For example, tapping the third
      // star checks stars 1–3 and unchecks stars 4–5. Each star branch also resets evaluateText.
      case R.id.iv_evaluate1:
        evaluateStar1.setImageResource(R.mipmap.evaluate_check);
        evaluateStar2.setImageResource(R.mipmap.evaluate_uncheck);
        evaluateStar3.setImageResource(R.mipmap.evaluate_uncheck);
        evaluateStar4.setImageResource(R.mipmap.evaluate_uncheck);
        evaluateStar5.setImageResource(R.mipmap.evaluate_uncheck);
        evaluateText.setText("");
        break;
      case R.id.iv_evaluate2:
        evaluateStar1.setImageResource(R.mipmap.evaluate_check);
        evaluateStar2.setImageResource(R.mipmap.evaluate_check);
        evaluateStar3.setImageResource(R.mipmap.evaluate_uncheck);
        evaluateStar4.setImageResource(R.mipmap.evaluate_uncheck);
        evaluateStar5.setImageResource(R.mipmap.evaluate_uncheck);
        evaluateText.setText("");
        break;
      case R.id.iv_evaluate3:
        evaluateStar1.setImageResource(R.mipmap.evaluate_check);
        evaluateStar2.setImageResource(R.mipmap.evaluate_check);
        evaluateStar3.setImageResource(R.mipmap.evaluate_check);
        evaluateStar4.setImageResource(R.mipmap.evaluate_uncheck);
        evaluateStar5.setImageResource(R.mipmap.evaluate_uncheck);
        evaluateText.setText("");
        break;
      case R.id.iv_evaluate4:
        evaluateStar1.setImageResource(R.mipmap.evaluate_check);
        evaluateStar2.setImageResource(R.mipmap.evaluate_check);
        evaluateStar3.setImageResource(R.mipmap.evaluate_check);
        evaluateStar4.setImageResource(R.mipmap.evaluate_check);
        evaluateStar5.setImageResource(R.mipmap.evaluate_uncheck);
        evaluateText.setText("");
        break;
      case R.id.iv_evaluate5:
        evaluateStar1.setImageResource(R.mipmap.evaluate_check);
        evaluateStar2.setImageResource(R.mipmap.evaluate_check);
        evaluateStar3.setImageResource(R.mipmap.evaluate_check);
        evaluateStar4.setImageResource(R.mipmap.evaluate_check);
        evaluateStar5.setImageResource(R.mipmap.evaluate_check);
        evaluateText.setText("");
        break;
      default:
        break;
    }
  }

  @Override
  public void showLoading() {
    // With no loading dialog available, nothing is shown.
    if(this.loadingDialog == null) {
      return;
    }
    LoadingDialog dialog = this.loadingDialog;
    dialog.show();
    // 按对话框的实际类型回调 ClickAspect，只回调第一个匹配的类型
    boolean handled = false;
    if(ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/Dialog")) {
      ClickAspect.onDialogShow((Dialog) dialog);
      handled = true;
    }
    if(!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/Toast")) {
      ClickAspect.onToastShow((Toast) (Object) dialog);
      handled = true;
    }
    if(!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/TimePickerDialog")) {
      ClickAspect.onTimePickerShow((TimePickerDialog) (Object) dialog);
      handled = true;
    }
    if(!handled && ClickAspect.isTargetClass("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/PopupMenu")) {
      ClickAspect.onPopupMenuShow((PopupMenu) (Object) dialog);
    }
  }

  @Override
  public void hideLoading() {
    // The dialog is cancelled only while it is showing, so repeated calls do nothing more.
    if(this.loadingDialog.isShowing()) {
      this.loadingDialog.cancel();
    }
  }

  /**
   * 文字去显示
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
   * A watcher on the content field that enforces a length cap by removing input once the limit is
   * passed.
   */
  TextWatcher textWatcher = new TextWatcher() {
    private CharSequence aBefore;
    private int aStart;
    private int aEnd;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
        int after) {
      // Keeps the CharSequence that the field passes in before each change, so the length check in
      // afterTextChanged can read it.
      aBefore = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
        int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

      // Records the current selection bounds; they mark the span that is removed when the limit is
      // exceeded.
      this.aStart = contentEdit.getSelectionStart();
      aEnd = contentEdit.getSelectionEnd();
      inputLength = aBefore.length();

      // The cap applies once aBefore's length is more than 251. With no selection and the cursor
      // at 252, delete(251, 252) removes the one character just before the cursor. The text is
      // then set back on the field, and the cursor is returned to the saved aStart.
      if(aBefore.length() > 251) {
        ToastUtil.showToast(
            "你输入的字数已经超过了限制");
        s.delete(aStart - 1, aEnd);
        int tempSelection = aStart;
        contentEdit.setText(s);
        contentEdit.setSelection(tempSelection);
      }
    }
  };

  @Override
  public void onResult(BaseResultData data) {
    // A success code shows a toast and finishes the activity. Any other code leaves the screen
    // open with the entered text intact.
    if(ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) {
      ToastUtil.showToast("");
      finish();
    }
  }

  /**
   * The map holds the token and the raw content exactly as typed, with no trimming.
   */
  private Map<String, String> buildFeedbackParams(String content) {
    Map<String, String>
        params =
        new HashMap <>();
    params.put("token",
               ApiEndpoints.vvToken);
    params.put(
        "content",
        content
    );
    return params;
  }
}
