/*
 * Shows one refund request, lets the reviewer agree or reject it with a remark and up to five
 * photos, and sends the decision through the injected presenter. loadData reads the type and
 * status extras and requests the details. showRefundInfo parses the reply into refundBean and
 * picks which panels and buttons appear, based on the seller result and the admin status. The
 * submit button then takes one of three paths: a confirmed save by refund id, a direct examine
 * call without images, or fetching an upload token, uploading every picked file and submitting the
 * joined URLs. Picked files collect in imageFiles and selectedMedia, and both image grids and the
 * submit button read refundBean, so these handlers need the details loaded first.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.ExamineRefundBean;
import com.solrovan.ne.rentalnumber.mine.bean.QiNiuTokenBean;
import com.solrovan.ne.rentalnumber.mvp.ui.view.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import common.WEActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.ClickAspect;
import unnamed.CacheUtils;
import unnamed.CommonDialog;
import unnamed.CommonDialogListenerHolder;
import unnamed.DaggerExamineRefundComponent;
import unnamed.FileGridAdapter;
import unnamed.GsonHolder;
import unnamed.ImageGridAdapter;
import unnamed.LoadingDialog;
import unnamed.LogUtil;
import unnamed.PhotoVideoDialog;
import unnamed.PictureHelper;
import unnamed.TokenHolder;
import unnamed.SecondaryUploadPresenter;
import unnamed.SingleClick;
import unnamed.TokenModule;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.UploadCallback;
import unnamed.UploadInfo;
import io.reactivex.functions.Consumer;

/**
 * 审核退款
 */

public class ExamineRefundActivity extends WEActivity<SecondaryUploadPresenter> implements TokenHolder.TokenView {

    /**
     * View references, each bound by findViewById in initViews; they stay null until that method
     * has run.
     */
    ScrollView scrollView;
    TextView nameText;
    TextView snText;
    TextView orderMoneyText;
    TextView rentTimeText;
    TextView createTimeText;
    TextView loginNameText;
    TextView loginPasswordText;
    TextView reasonText;
    TextView descText;

    MyGridView refundImgGrid;

    ImageView agreeImage;
    ImageView rejectImage;
    EditText remarkEdit;
    TextView inputExamineText;
    LinearLayout examineButtonsLayout;
    LinearLayout uploadImgLayout;
    MyGridView imageGrid;
    LinearLayout contentLayout;
    LinearLayout detailLayout;
    TextView haozhuResultText;
    LinearLayout remarkImgLayout;
    ImageView examineImage;
    MyGridView remarkImgGrid;
    TextView backResultText;


    /**
     * Remark length, kept up to date by remarkWatcher; the submit button reads it to require at
     * least 3 characters when rejecting.
     */
    int remarkLength = 0;
    /**
     * Review decision sent as seller_result: the agree toggle sets 1 and the reject toggle sets 2.
     * It starts at 1, the same value the agree toggle sets.
     */
    int examineResult = 1;
    /**
     * Null until showRefundInfo receives a success code; the grid click handlers and the submit
     * button dereference it without a check.
     */
    ExamineRefundBean refundBean;
    ImageGridAdapter refundImgAdapter;
    ImageGridAdapter remarkImgAdapter;
    /**
     * Comes from the "type" extra; only "order" and "refund" change behaviour, in the submit
     * button and in showRefundInfo.
     */
    String refundType = "";
    /**
     * Defaults to -5 when the "status" extra is absent; only the value 0 is tested, together with
     * refundType "refund".
     */
    int refundStatus = -5;
    boolean hasExtraFlag;

    /**
     * Result code handed to setResult after a successful examine call, with no data Intent
     * attached.
     */
    private static final int REFRESH_RESULT_CODE = 105;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a TokenModule bound to this activity as the token view
        // and injects fields such as mPresenter into it.
        DaggerExamineRefundComponent.builder().setComponent(appComponent).setModule(new TokenModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        // Lets the base class set up first, then binds every view field used later in this class.
        super.initViews();
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        nameText = (TextView) findViewById(R.id.tv_name);
        snText = (TextView) findViewById(R.id.tv_sn);
        orderMoneyText = (TextView) findViewById(R.id.tv_order_money);
        rentTimeText = (TextView) findViewById(R.id.tv_rent_time);
        createTimeText = (TextView) findViewById(R.id.tv_create_time);
        loginNameText = (TextView) findViewById(R.id.tv_login_name);
        loginPasswordText = (TextView) findViewById(R.id.tv_login_password);
        reasonText = (TextView) findViewById(R.id.tv_reson);
        descText = (TextView) findViewById(R.id.tv_desc);
        refundImgGrid = (MyGridView) findViewById(R.id.gd_refund_img);
        agreeImage = (ImageView) findViewById(R.id.iv_argee);
        rejectImage = (ImageView) findViewById(R.id.iv_reject);
        remarkEdit = (EditText) findViewById(R.id.et_remark_content);
        inputExamineText = (TextView) findViewById(R.id.tv_input_examine);
        examineButtonsLayout = (LinearLayout) findViewById(R.id.ll_isargee_bt);
        uploadImgLayout = (LinearLayout) findViewById(R.id.ll_upload_img);
        imageGrid = (MyGridView) findViewById(R.id.gd_gridview);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        detailLayout = (LinearLayout) findViewById(R.id.ll_zuke_detail);
        haozhuResultText = (TextView) findViewById(R.id.tv_haozhu_result);
        remarkImgLayout = (LinearLayout) findViewById(R.id.ll_remark_img);
        examineImage = (ImageView) findViewById(R.id.iv_examine);
        remarkImgGrid = (MyGridView) findViewById(R.id.mg_remark_img);
        backResultText = (TextView) findViewById(R.id.tv_back_result);
    }

    @Override
    public void setupInjector() {
        // Needs refundImgGrid and remarkImgGrid already bound by initViews, because setAdapter is
        // called on them directly; one adapter shows the requester's refund images and the other
        // shows the seller's remark images.
        refundImgAdapter = new ImageGridAdapter(this);
        refundImgGrid.setAdapter(refundImgAdapter);

        remarkImgAdapter = new ImageGridAdapter(this);
        remarkImgGrid.setAdapter(remarkImgAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_examine_refund;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public void loadData() {
        // Hides the scroll bar, then reads the launch extras that decide which mode the page runs
        // in.
        scrollView.setVerticalScrollBarEnabled(false);
        refundType = getIntent().getStringExtra("type");
        refundStatus = getIntent().getIntExtra("status", -5);
        hasExtraFlag = getIntent().getBooleanExtra("", false);
        LogUtil.debug(TAG,"getRefundInfo: " + String.valueOf(getIntent().getIntExtra("", -1)));
        // Shows the loading dialog, then asks for the refund details with the token, the order id
        // extra and the type; showRefundInfo is the view callback that parses that kind of reply.
        showLoading();
        mPresenter.uploadForm(buildRefundTypeParams(String.valueOf(getIntent().getIntExtra
                ("", -1)),refundType));
        // The adapter wraps the same imageFiles list that later gets uploaded, and it is capped at
        // 5 cells.
        photoAdapter = new FileGridAdapter(imageFiles, this);
        photoAdapter.setMaxCount(5);
        // When a picked file is deleted, the entry at the same position in selectedMedia is
        // removed too, so the five-image count in onActivityResult matches what the grid shows.
        photoAdapter.setOnNextClickListener(new FileGridAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                selectedMedia.remove(pos);
            }
        });
        imageGrid.setAdapter(photoAdapter);
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickAspect.trackItemClick(this, parent, view, position, id);
                // Converts the tapped index to a 1-based position. With two files, tapping index 2
                // gives 3, which is greater than 2, so the picker dialog opens; tapping index 0
                // gives 1 and opens the viewer at index 0.
                position += 1;
                // A 1-based position of 6 opens the image viewer at index 5 directly, without the
                // size comparison.
                if (position == 6) {
                    Intent intent = new Intent(ExamineRefundActivity.this, ImageEnlargeActivity.class);
                    intent.putExtra("images", imageFiles);
                    intent.putExtra("pos", position-1);
                    startActivity(intent);

                } else if (position > imageFiles.size()) {
                    showPhotoVideoDialog();
                } else {
                    Intent intent = new Intent(ExamineRefundActivity.this, ImageEnlargeActivity.class);
                    intent.putExtra("images", imageFiles);
                    intent.putExtra("pos", position-1);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initListener() {


        // Attaches the watcher that caps the remark at 150 characters and records remarkLength.
        remarkEdit.addTextChangedListener(remarkWatcher);
        // Opens the full-screen viewer on the requester's refund images at the tapped index; the
        // list is cast to ArrayList so it can go into the Intent.
        refundImgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickAspect.trackItemClick(this, parent, view, position, id);
                Intent intent = new Intent(ExamineRefundActivity.this, ImageEnlargeActivity.class);
                intent.putExtra("images", (ArrayList<String>) refundBean.getData().getRefund_img());
                intent.putExtra("pos", position);
                startActivity(intent);
            }
        });

        // Same viewer, fed with the seller's remark images, which showRefundInfo loads into
        // remarkImgAdapter only when that list is non-empty.
        remarkImgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickAspect.trackItemClick(this, parent, view, position, id);
                Intent intent = new Intent(ExamineRefundActivity.this, ImageEnlargeActivity.class);
                intent.putExtra("images", (ArrayList<String>) refundBean.getData().getRefund_seller_imgs());
                intent.putExtra("pos", position);
                startActivity(intent);
            }
        });

        // Submit button; which action it takes depends on the launch extras and on the loaded
        // refund state.
        inputExamineText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // && binds tighter than ||, so this reads: type "order", or (type "refund" and
                // status 0), or (hasExtraFlag and admin status 0). For example, type "refund" with
                // status 1 and no flag is false and falls through to the seller-result check.
                // showRefundInfo uses the same test to pick the read-only view.
                if ("order".equals(refundType)||"refund".equals(refundType) && refundStatus == 0||hasExtraFlag && refundBean.getData().getAdmin_status() == 0) {
                    CommonDialog dialog = new CommonDialog(ExamineRefundActivity.this);
                    dialog.show();
                    // 上报弹窗展示
                    boolean tracked = false;
                    // Asks ClickAspect, one widget type at a time, whether this dialog show should
                    // be reported; the tracked flag stops the chain after the first match, so at
                    // most one report is sent. The same pattern repeats for each dialog in this
                    // class.
                    if (ClickAspect.shouldTrackShow("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/Dialog")) {
                        ClickAspect.trackDialogShow((Dialog) dialog);
                        tracked = true;
                    }
                    if (!tracked && ClickAspect.shouldTrackShow("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/Toast")) {
                        ClickAspect.trackToastShow((Toast) (Object) dialog);
                        tracked = true;
                    }
                    if (!tracked && ClickAspect.shouldTrackShow("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/TimePickerDialog")) {
                        ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
                        tracked = true;
                    }
                    if (!tracked && ClickAspect.shouldTrackShow("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/PopupMenu")) {
                        ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
                    }
                    // The message is set after show(); it uses a fixed text colour and is centred.
                    dialog.setMessage("",getResources().getColor(R.color.color151A1F),Gravity.CENTER);
                    dialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
                        @Override
                        public void onConfirm() {
                            dialog.cancel();
                            showLoading();
                            // On confirm, closes the dialog, shows loading and submits the save
                            // call with only the token and the refund id from refundBean.
                            mPresenter.saveForm(buildRefundIdParams(refundBean.getData().getRefund_id()));
                        }

                        @Override
                        public void onCancel() {
                            dialog.cancel();

                        }
                    });
                } else if (refundBean.getData().getRefund_seller_result() ==0){

                    // Rejecting (2) needs a remark of at least 3 characters; agreeing (1) has no
                    // minimum length.
                    if (examineResult == 2 && remarkLength < 3){
                        ToastUtil.showShort("输入的内容不能少于3个字哦");
                        return;
                    }
                    // With no picked images, the confirm goes straight to the examine call and the
                    // image list is sent as an empty string.
                    if (imageFiles == null || imageFiles.size() < 1){
                    CommonDialog dialog = new CommonDialog(ExamineRefundActivity.this);
                    dialog.show();
                    // 上报弹窗展示
                    boolean tracked = false;
                    if (ClickAspect.shouldTrackShow("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/Dialog")) {
                        ClickAspect.trackDialogShow((Dialog) dialog);
                        tracked = true;
                    }
                    if (!tracked && ClickAspect.shouldTrackShow("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/Toast")) {
                        ClickAspect.trackToastShow((Toast) (Object) dialog);
                        tracked = true;
                    }
                    if (!tracked && ClickAspect.shouldTrackShow("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/TimePickerDialog")) {
                        ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
                        tracked = true;
                    }
                    if (!tracked && ClickAspect.shouldTrackShow("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/PopupMenu")) {
                        ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
                    }
                    dialog.setMessage("",getResources().getColor(R.color.color151A1F),Gravity.CENTER);
                    dialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
                        @Override
                        public void onConfirm() {
                            dialog.cancel();
                            showLoading();
                            // Sends the refund id taken from the launch extra, the decision, and
                            // the remark text read at confirm time, not at the time of the first
                            // tap.
                            mPresenter.loadForm(buildExamineParams(String.valueOf(getIntent().getIntExtra
                                    ("",-1)),String.valueOf(examineResult),remarkEdit.getText().toString(),""));

                        }
                        @Override
                        public void onCancel() {
                            dialog.cancel();
                        }
                    });
                }else {
                        // With images picked, the confirm first asks for an upload token;
                        // onUploadTokenResult then uploads each file and submits the examine call
                        // itself.
                        CommonDialog dialog = new CommonDialog(ExamineRefundActivity.this);
                        dialog.show();
                        // 上报弹窗展示
                        boolean tracked = false;
                        if (ClickAspect.shouldTrackShow("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/Dialog")) {
                            ClickAspect.trackDialogShow((Dialog) dialog);
                            tracked = true;
                        }
                        if (!tracked && ClickAspect.shouldTrackShow("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/Toast")) {
                            ClickAspect.trackToastShow((Toast) (Object) dialog);
                            tracked = true;
                        }
                        if (!tracked && ClickAspect.shouldTrackShow("com/jess/arms/utils/VvCommonDialog", "show", "", "android/app/TimePickerDialog")) {
                            ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
                            tracked = true;
                        }
                        if (!tracked && ClickAspect.shouldTrackShow("com/jess/arms/utils/VvCommonDialog", "show", "", "android/widget/PopupMenu")) {
                            ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
                        }
                        dialog.setMessage("",getResources().getColor(R.color.color151A1F),Gravity.CENTER);
                        dialog.setClickListener(new CommonDialogListenerHolder.ClickListener() {
                            @Override
                            public void onConfirm() {
                                dialog.cancel();
                                showLoading();
                                mPresenter.uploadImage(ApiEndpoints.vvToken);
                            }
                            @Override
                            public void onCancel() {
                                dialog.cancel();
                            }
                        });
                    }
                }
            }
        });

        // The agree and reject toggles swap their two images so the chosen one shows the checked
        // picture, and they record the decision in examineResult.
        agreeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                agreeImage.setImageResource(R.mipmap.img_argee);
                rejectImage.setImageResource(R.mipmap.img_unargee);
                examineResult = 1;
            }
        });

        rejectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                agreeImage.setImageResource(R.mipmap.img_unargee);
                rejectImage.setImageResource(R.mipmap.img_argee);
                examineResult = 2;
            }
        });
        // Tapping the order number copies its trimmed text to the clipboard and echoes it in a
        // toast.
        snText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                copyToClipboard(snText.getText().toString().trim());
                ToastUtil.showShort("已复制订单编号: " + snText.getText().toString().trim());
            }
        });
    }

    /**
     * Puts the text on the system clipboard as a plain-text clip with a null label, replacing the
     * current primary clip.
     */
    private void copyToClipboard(String cardNumber) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, cardNumber);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * Shows the loading dialog provided by the base class only when it exists, and reports the
     * show with the same tracking chain.
     */
    @Override
    public void showLoading() {
        if (loadingDialog!= null){
            LoadingDialog dialog = loadingDialog;
            dialog.show();
            // 上报弹窗展示
            boolean tracked = false;
            if (ClickAspect.shouldTrackShow("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrackShow("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrackShow("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.shouldTrackShow("com/jess/arms/utils/VvLoadingDialog", "show", "", "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Cancels the loading dialog only while it is showing, so repeated calls do nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    /**
     * Passes the intent to both toast helpers instead of starting an activity.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        ToastUtils.show(intent);
        ToastUtil.showIntent(intent);
    }

    @Override
    public void exitPage() {
        finish();
    }
    /**
     * Parameters for the detail request: token, the order id under the key shown, and the refund
     * type.
     */
    private Map<String, String> buildRefundTypeParams(String orderId,String type){
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("",orderId);
        params.put("type",type);
        return params;
    }
    /**
     * Parameters for the examine call. imgsString is either empty or the comma-joined uploaded
     * URLs built in onUploadTokenResult.
     */
    private Map<String, String> buildExamineParams(String orderId, String result, String remark,String imgsString) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("refund_id",orderId);
        params.put("seller_result",result);
        params.put("remark",remark);
        params.put("refund_seller_imgs",imgsString);
        return params;
    }
    /**
     * Parameters for the confirmed save: token plus the refund id under the key shown.
     */
    private Map<String, String> buildRefundIdParams(String orderId){
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("",orderId);
        return params;
    }

    @Override
    public void showRefundInfo(BaseResultData data) {
        if (ApiEndpoints.errorCode40000.equals(data.getCode())) {
            refundBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), ExamineRefundBean.class);
            nameText.setText(refundBean.getData().getName());
            snText.setText(refundBean.getData().getOrder_sn());
            orderMoneyText.setText(refundBean.getData().getOrder_money());
            rentTimeText.setText(refundBean.getData().getRent_time());
            createTimeText.setText(refundBean.getData().getCreate_time());
            loginNameText.setText(refundBean.getData().getLogin_name());
            loginPasswordText.setText(refundBean.getData().getLogin_password());
            reasonText.setText(refundBean.getData().getReson());
            descText.setText(refundBean.getData().getDesc());
            refundImgAdapter.setImages(refundBean.getData().getRefund_img());

            //根据审核状态显示状态图标
            if(refundBean.getData().getRefund_seller_result() == 1) {
                examineImage.setImageResource(R.mipmap.examine_agree);
                examineImage.setVisibility(View.VISIBLE);
            } else if(refundBean.getData().getAdmin_status() == 0){
                examineImage.setImageResource(R.mipmap.examine_process);
                examineImage.setVisibility(View.VISIBLE);
            } else if(refundBean.getData().getAdmin_status() == 1){
                examineImage.setImageResource(R.mipmap.examine_agree);
                examineImage.setVisibility(View.VISIBLE);
            } else if(refundBean.getData().getAdmin_status() == -1){
                examineImage.setImageResource(R.mipmap.examine_unagree);
                examineImage.setVisibility(View.VISIBLE);
            } else if(refundBean.getData().getAdmin_status() == -2){
                examineImage.setImageResource(R.mipmap.examine_cancel);
                examineImage.setVisibility(View.VISIBLE);
            }
            //根据好主审核结果判断按钮状态
            switch (refundBean.getData().getRefund_seller_result()) {
                case 0:
                    break;

                case 1:
                case 2:
                    examineButtonsLayout.setVisibility(View.GONE);
                    uploadImgLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    detailLayout.setVisibility(View.VISIBLE);
                    inputExamineText.setVisibility(View.GONE);
                    haozhuResultText.setText(refundBean.getData().getSeller_status_msg());
                    backResultText.setText(refundBean.getData().getAdmin_status_msg());
                    if (refundBean.getData() != null && refundBean.getData().getRefund_seller_imgs() != null
                            && refundBean.getData().getRefund_seller_imgs().size() > 0){
                        remarkImgAdapter.setImages(refundBean.getData().getRefund_seller_imgs());
                    } else {
                        remarkImgLayout.setVisibility(View.GONE);
                    }
                    break;

                case 3:
                case 4:
                    examineButtonsLayout.setVisibility(View.GONE);
                    uploadImgLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.GONE);
                    detailLayout.setVisibility(View.VISIBLE);
                    inputExamineText.setVisibility(View.GONE);
                    haozhuResultText.setText(refundBean.getData().getSeller_status_msg());
                    backResultText.setText(refundBean.getData().getAdmin_status_msg());
                    if (refundBean.getData() != null && refundBean.getData().getRefund_seller_imgs() != null
                            && refundBean.getData().getRefund_seller_imgs().size() > 0){
                        remarkImgAdapter.setImages(refundBean.getData().getRefund_seller_imgs());
                    } else {
                        remarkImgLayout.setVisibility(View.GONE);
                    }
                    break;
            }

            // An undecided seller result with an admin status other than 0 also gets the read-only
            // panel, since an admin decision already exists.
            if (refundBean.getData().getRefund_seller_result() == 0 && refundBean.getData().getAdmin_status() != 0) {
                examineButtonsLayout.setVisibility(View.GONE);
                uploadImgLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
                inputExamineText.setVisibility(View.GONE);
                haozhuResultText.setText(refundBean.getData().getSeller_status_msg());
                backResultText.setText(refundBean.getData().getAdmin_status_msg());
                if (refundBean.getData() != null && refundBean.getData().getRefund_seller_imgs() != null
                        && refundBean.getData().getRefund_seller_imgs().size() > 0){
                    remarkImgAdapter.setImages(refundBean.getData().getRefund_seller_imgs());
                } else {
                    remarkImgLayout.setVisibility(View.GONE);
                }
            }

            // Same mode test as the submit button, placed last so it overrides the visibility set
            // above. For example, type "order" with seller result 2 and admin status 0: the switch
            // above hid inputExamineText, and this block shows it again with new text.
            if ("order".equals(refundType) || "refund".equals(refundType) &&  refundStatus == 0 ||hasExtraFlag && refundBean.getData().getAdmin_status() == 0){
                examineButtonsLayout.setVisibility(View.GONE);
                uploadImgLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                detailLayout.setVisibility(View.VISIBLE);
                inputExamineText.setText("");
                // In this mode the submit text stays visible only for seller result 0 or 2 with
                // admin status 0, which is when a tap leads to the confirmed save by refund id.
                switch (refundBean.getData().getRefund_seller_result()){
                    case 0:
                    case 2:
                        if (refundBean.getData().getAdmin_status() == 0){
                            inputExamineText.setVisibility(View.VISIBLE);
                        } else {
                            inputExamineText.setVisibility(View.GONE);
                        }

                        break;
                    case 1:
                    case 3:
                    case 4:
                    default:
                        inputExamineText.setVisibility(View.GONE);
                        break;
                }
                haozhuResultText.setText(refundBean.getData().getSeller_status_msg());
                backResultText.setText(refundBean.getData().getAdmin_status_msg());
                if (refundBean.getData() != null && refundBean.getData().getRefund_seller_imgs() != null
                        && refundBean.getData().getRefund_seller_imgs().size() > 0){
                    remarkImgAdapter.setImages(refundBean.getData().getRefund_seller_imgs());
                } else {
                    remarkImgLayout.setVisibility(View.GONE);
                }
            }

        } else {
            // On a non-success code, only the server message is toasted, and refundBean keeps its
            // previous value, which is null on first load.
            ToastUtil.showShort(data.getMsg());
        }
        LogUtil.debug(TAG,"getRefundInfo: " + data.getMsg());
    }

    @Override
    public void onSubmitResult(BaseResultData data){
        ToastUtil.showShort(data.getMsg());
        if (ApiEndpoints.errorCode40000.equals(data.getCode())) {
            try {
                if (!TextUtils.isEmpty(CacheUtils.getImageFile().getPath())){
                    CacheUtils.deleteFile(CacheUtils.getImageFile());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent dataIntent = new Intent();
            dataIntent.putExtra("isRefresh", true);
            setResult(RESULT_OK, dataIntent);
            finish();
        }
    }

    @Override
    public void onExamineResult(BaseResultData data){
        if (ApiEndpoints.errorCode40000.equals(data.getCode())) {
            setResult(REFRESH_RESULT_CODE);
            finish();
        }
        ToastUtil.showShort(data.getMsg());
    }

    @Override
    public void onUploadTokenResult(BaseResultData data){
        QiNiuTokenBean tokenBean;
        if (ApiEndpoints.errorCode40000.equals(data.getCode())) {
            tokenBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), QiNiuTokenBean.class);
            for (int i = 0; i < imageFiles.size(); i++) {
                app.uploadManager.upload(imageFiles.get(i), null, tokenBean.getData().getUpload_token(), new UploadCallback() {
                    @Override
                    public void onComplete(String key, UploadInfo info, JSONObject response) {
                        if (info.isOk()) {
                            // The shared counter decides whether this completion is an
                            // intermediate one, which appends "domain/key," to the list, or the
                            // last one, which finishes the batch.
                            uploadedCount++;
                            if (uploadedCount < imageFiles.size()) {
                                try {
                                    uploadedUrls.append(tokenBean.getData().getDomainName() + "/" + response.getString("key")).append(",");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (uploadedCount == imageFiles.size()) {
                                // If any earlier upload failed, the batch is dropped: the counter,
                                // the flag and the URL buffer are reset and loading is hidden, so
                                // a new submit starts clean.
                                if (uploadFailed) {
                                    uploadedCount = 0;
                                    uploadFailed = false;
                                    uploadedUrls.delete(0,uploadedUrls.length());
                                    hideLoading();
                                    return;
                                }
                                try {
                                    uploadedUrls.append(tokenBean.getData().getDomainName() + "/" + response.getString("key"));
                                    mPresenter.loadForm(buildExamineParams(String.valueOf(getIntent().getIntExtra
                                            ("",-1)),String.valueOf(examineResult),remarkEdit.getText().toString(),uploadedUrls.toString()));
                                    // Resets the counter and the buffer right after submitting, so
                                    // a later submit does not reuse this batch's URLs.
                                    uploadedCount = 0;
                                    uploadedUrls.delete(0,uploadedUrls.length());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // A failed upload still counts toward the total, so the batch can end.
                            // If it is the last one, the shared state is reset and loading is
                            // hidden. Each failure shows its own toast.
                            uploadedCount++;
                            uploadFailed = true;
                            if (uploadedCount == imageFiles.size()) {
                                uploadedCount = 0;
                                uploadFailed = false;
                                uploadedUrls.delete(0,uploadedUrls.length());
                                hideLoading();
                            }
                            ToastUtil.showShort("图片有问题，请重新上传！");
                        }
                    }
                }, null);
            }
        }

    }

    /**
     * Batch state shared by all upload callbacks of one submit; it is reset at the end of each
     * batch.
     */
    private int uploadedCount = 0;
    private boolean uploadFailed = false;
    StringBuffer uploadedUrls = new StringBuffer();
    private Uri photoUri;
    FileGridAdapter photoAdapter;
    /**
     * selectedMedia holds the picker entries used for the five-item limit; imageFiles holds the
     * files shown in the grid and uploaded, one per picked item.
     */
    List<LocalMedia> selectedMedia = new ArrayList<>();
    ArrayList<File> imageFiles = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only successful picker results. If the new picks would take the total past 5,
        // the whole selection is rejected: with 3 already held and 3 picked, 6 is over 5, so none
        // are added.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectedMedia.size() + selectList.size() > 5) {
                ToastUtil.showShort("最多上传5张图片！");
                return;
            }
            selectedMedia.addAll(selectList);
            //拍照完成后，加载图片
            for (int i = 0; i < selectList.size(); i++) {
                // Uses the compressed file when the picker produced one, otherwise the original
                // path, then refreshes the grid with the updated list.
                if (selectList.get(i).isCompressed()){
                    imageFiles.add(new File(selectList.get(i).getCompressPath()));
                } else {
                    imageFiles.add(new File(selectList.get(i).getPath()));
                }
            }
            photoAdapter.setFiles(imageFiles);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Caps the remark at 150 characters. beforeTextChanged keeps the text reference, and
     * afterTextChanged reads its length into remarkLength.
     */
    TextWatcher remarkWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            //输入过程，光标会向前跑，因此光标对准最新输入的字符位置。利用光标位置保证用户可以继续往后面输入
            editStart = remarkEdit.getSelectionStart();
            editEnd = remarkEdit.getSelectionEnd();
            remarkLength = temp.length();
            // Over the limit, it deletes the characters from just before the cursor to the
            // selection end, writes the text back and puts the cursor back at the saved start
            // position.
            if (temp.length() > 150) {
                ToastUtil.showShort("你输入的字数已经超过150字的限制");
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                remarkEdit.setText(s);
                remarkEdit.setSelection(tempSelection);
            }
        }
    };

    /**
     * 显示选择框
     */
    private void showPhotoVideoDialog() {
        // Offers taking a photo or choosing from the gallery. Both options first request camera
        // and storage permissions through rxPermissions and go ahead only if they are granted.
        PhotoVideoDialog mPhoto = new PhotoVideoDialog(this);
        mPhoto.setOnPhotoOrVideoClickListener(new PhotoVideoDialog.PhotoVideoListener() {
            @Override
            public void onOptionSelected(int btnId) {
                switch (btnId) {
                    case R.id.id_btn_photo:
                        rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                                .subscribe(new Consumer() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        onPermissionResult((Boolean) o);
                                    }

                                    public void onPermissionResult(Boolean granted) throws Exception {
                                        if (granted) {
                                            // Opens the camera, writing to the cache photo file
                                            // with a ".JPEG" suffix, plus the cache image file
                                            // path that onSubmitResult later deletes.
                                            PictureHelper.openCamera(ExamineRefundActivity.this,
                                                    null,
                                                    ".JPEG",
                                                    CacheUtils.getPhotoFile().getPath(),
                                                    true,
                                                    CacheUtils.getImageFile().getPath());
                                        } else {
                                            ToastUtil.showShort("");
                                        }
                                    }
                                });
                        break;
                    case R.id.id_btn_select:
                        rxPermissions.request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                                .subscribe(new Consumer() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        onPermissionResult((Boolean) o);
                                    }

                                    public void onPermissionResult(Boolean granted) throws Exception {
                                        if (granted) {
                                            // Opens the gallery allowing up to 5 picks; the result
                                            // comes back through onActivityResult, which enforces
                                            // the overall limit of five.
                                            PictureHelper.openGallery(ExamineRefundActivity.this,
                                                    null,
                                                    false,
                                                    5,
                                                    true,
                                                    CacheUtils.getImageFile().getPath(),
                                                    null);
                                        } else {
                                            ToastUtil.showShort("");
                                        }
                                    }
                                });
                        break;
                }
            }
        });
        // Shows the chooser, then reports the show with the same single-report tracking chain used
        // for the other dialogs.
        mPhoto.show();
        // 上报弹窗展示
        boolean tracked = false;
        if (ClickAspect.shouldTrackShow("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "", "android/app/Dialog")) {
            ClickAspect.trackDialogShow((Dialog) mPhoto);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrackShow("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "", "android/widget/Toast")) {
            ClickAspect.trackToastShow((Toast) (Object) mPhoto);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrackShow("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "", "android/app/TimePickerDialog")) {
            ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) mPhoto);
            tracked = true;
        }
        if (!tracked && ClickAspect.shouldTrackShow("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "", "android/widget/PopupMenu")) {
            ClickAspect.trackPopupMenuShow((PopupMenu) (Object) mPhoto);
        }
    }
}
