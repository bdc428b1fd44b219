/*
 * Collects a refund request for the order whose id comes in the launching intent under "orderId",
 * and hands it to the presenter. On start it shows a tip dialog and requests the reason list,
 * which fills a grid, a picker and selectedReason. Images reach imageFiles from the picture
 * selector or from camera and gallery results, and imageAdapter works on that same list. A submit
 * tap calls fetchReason with the token, onUploadTokenReceived uploads every file, and the last
 * upload callback builds the parameters for submitInputReason. A successful submit reply sets
 * REFUND_RESULT_CODE and closes the screen.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.DrawBackReasonBean;
import com.solrovan.ne.rentalnumber.mine.bean.QiNiuTokenBean;
import com.solrovan.ne.rentalnumber.mine.ui.view.TimePickerFragment;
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

import org.angmarch.views.NiceSpinner;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.ApplyRefundComponentImpl;
import unnamed.CacheUtils;
import unnamed.ClickAspect;
import unnamed.DrawBackImageAdapter;
import unnamed.DrawBackPresenter;
import unnamed.FileGridAdapter;
import unnamed.FileProviderUtil;
import unnamed.FourthModule;
import unnamed.GsonHolder;
import unnamed.ImageCompressor;
import unnamed.PhotoVideoDialog;
import unnamed.PictureHelper;
import unnamed.RefundContract;
import unnamed.RefundTipDialog;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.UploadCallback;
import unnamed.UploadInfo;
import io.reactivex.functions.Consumer;

/**
 * Screen for requesting a refund on an order: the user picks a reason, writes at least 10 and at
 * most 50 characters, attaches 1 to 5 images, and submits. Images are uploaded first, and the
 * refund request is sent only after the last upload callback arrives and every upload succeeded.
 */
public class ApplyRefundActivity extends WEActivity<DrawBackPresenter> implements RefundContract.RefundView {

    private NiceSpinner vocationSpinner;
    /**
     * Shows reasonList through reasonAdapter, which is rebuilt on load and told the new index
     * whenever the picker changes selectedReason.
     */
    MyGridView reasonGrid;
    /**
     * Shows imageFiles through imageAdapter; a tap past the last file opens the photo dialog, and
     * a tap on a file opens the enlarged view.
     */
    MyGridView imageGrid;
    /**
     * Acts as the submit button; its background switches to the disabled shape for 3 seconds after
     * an accepted tap.
     */
    TextView submitView;
    EditText contentInput;
    private RelativeLayout reasonLayout;
    private TextView reasonText;
    private TextView lengthText;

    DrawBackImageAdapter reasonAdapter;
    FileGridAdapter imageAdapter;

    /**
     * Request codes for the system camera and gallery intents; picture selector results arrive
     * under PictureConfig.CHOOSE_REQUEST instead.
     */
    private static final int CAPTURE_REQUEST = 1;
    private static final int PICK_REQUEST = 2;
    /**
     * Set in openCamera and read when the CAPTURE_REQUEST result returns, to compress the photo
     * written there.
     */
    private String photoPath;
    private Uri photoUri;

    /**
     * Text length measured in afterTextChanged; submit needs at least 10.
     */
    int inputLength = 0;
    /**
     * Index into reasonList; stays 0 until the user picks, so the first reason is sent by default.
     */
    int selectedReason = 0;
    /**
     * Counts finished upload callbacks in the current round, successes and failures alike; reset
     * to 0 when a round ends or a submit reply is not a success.
     */
    private int uploadedCount = 0;
    /**
     * Holds the uploaded URLs as "domain/key" joined by commas; with three uploads it ends as
     * "d/k1,d/k2,d/k3", since only the last append has no comma.
     */
    StringBuffer uploadedUrls = new StringBuffer();
    /**
     * Passed to setResult after a successful submit so the caller can tell that a refund was
     * filed.
     */
    private static final int REFUND_RESULT_CODE = 103;

    /**
     * Stays null until a successful reasons reply; while null, submit and the reason picker return
     * early.
     */
    List<DrawBackReasonBean.DataBean> reasonList;
    /**
     * Entries returned by the picture selector, kept only to cap the total at 5 on later picks; an
     * entry is removed by position when the adapter reports a delete.
     */
    List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Files to upload, shared with imageAdapter through its constructor and setFiles.
     */
    ArrayList<File> imageFiles = new ArrayList<>();

    /**
     * Set for 3 seconds after an accepted submit tap.
     */
    private boolean submitting = false;
    /**
     * True from the moment upload starts until the last callback of the round arrives; a second
     * token reply in that time is ignored.
     */
    private boolean uploading = false;
    /**
     * Set by any failed upload callback; when the round ends it decides between submitting and
     * only hiding the loading dialog, and is then cleared.
     */
    private boolean uploadFailed = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a FourthModule bound to this view, then
        // injects this activity.
        ApplyRefundComponentImpl
                .builder()
                .setComponent(appComponent)
                .setModule(new FourthModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_drawback_reason;
    }

    @Override
    public String getTitleText() {
        return getResources().getString(R.string.str_draw_back);
    }

    @Override
    public void initExtras() {
    }

    @Override
    public void initViews() {
        super.initViews();
        vocationSpinner = (NiceSpinner) findViewById(R.id.vocationSpinner);
        reasonGrid = (MyGridView) findViewById(R.id.img_gdview);
        imageGrid = (MyGridView) findViewById(R.id.gd_gridview);
        submitView = (TextView) findViewById(R.id.tv_input);
        contentInput = (EditText) findViewById(R.id.et_content);
        reasonLayout = (RelativeLayout) findViewById(R.id.ll_select_refund);
        reasonText = (TextView) findViewById(R.id.tv_refund_reason);
        lengthText = (TextView) findViewById(R.id.tv_length);
    }

    @Override
    public void initData() {
        //首先通过显示提示创建提示对话框
        final RefundTipDialog dialog = new RefundTipDialog(this);
        //展示对话框
        dialog.show();
        //根据对话框的父类通知ClickAspect对话框已显示
        boolean notified = false;
        // Each check names the dialog class, its show method and one supertype; only the first
        // supertype that matches gets the onShow call, and notified stops the rest.
        if (ClickAspect.isHooked("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V",
                "android/app/Dialog")) {
            ClickAspect.onShow((Dialog) dialog);
            notified = true;
        }
        if (!notified && ClickAspect.isHooked("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V",
                "android/widget/Toast")) {
            ClickAspect.onShow((Toast) (Object) dialog);
            notified = true;
        }
        if (!notified && ClickAspect.isHooked("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            ClickAspect.onShow((TimePickerDialog) (Object) dialog);
            notified = true;
        }
        if (!notified && ClickAspect.isHooked("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            ClickAspect.onShow((PopupMenu) (Object) dialog);
        }
        //开启倒计时
        dialog.startCountdown();
        // Both the confirm and the close callback only cancel the tip dialog.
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
        // Requests the refund reasons of type "8" with the current token; until reasonList is set,
        // submit and the picker do nothing.
        mPresenter.fetchDrawBackReasons(buildTypeParams("8"));

        //九宫格布局，用来显示图片
        imageAdapter = new FileGridAdapter(imageFiles, this);
        // The cap of 5 matches the total checked in onActivityResult when selector results arrive.
        imageAdapter.setMaxCount(5);
        // Removing the selectedMedia entry at the same position keeps the 5-image count in
        // onActivityResult in step with deletions from the grid.
        imageAdapter.setOnNextClickListener(new FileGridAdapter.OnDeleteListener(){

            @Override
            public void onDelete(int pos) {
                //移除相应的数据
                selectedMedia.remove(pos);
            }
        });
        imageGrid.setAdapter(imageAdapter);
        //设置图片点击事件
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SingleClick
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickAspect.onItemClick(this, parent, view, position, id);
                // The sixth cell, position 5, always opens the viewer. Otherwise a position at or
                // past imageFiles.size() is the add cell: with 2 files, position 2 gives 3 > 2 and
                // opens the photo dialog, while position 1 opens the viewer at index 1.
                if(position + 1 == 6){
                    Intent intent = new Intent(ApplyRefundActivity.this, ImageEnlargeActivity.class);
                    // Sends the whole file list, which is a Serializable ArrayList, together with
                    // the tapped index so the viewer can page through all images.
                    intent.putExtra("images", imageFiles);
                    intent.putExtra("pos", position);
                    ApplyRefundActivity.this.startActivity(intent);
                }
                else if(position + 1 > imageFiles.size()){
                    showPhotoDialog();
                }
                else{
                    Intent intent = new Intent(ApplyRefundActivity.this, ImageEnlargeActivity.class);
                    intent.putExtra("images", imageFiles);
                    intent.putExtra("pos", position);
                    ApplyRefundActivity.this.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void setListeners() {
        //给编辑框添加监听事件
        contentInput.addTextChangedListener(textWatcher);

        //给其他控件添加监听事件
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                // Checks run in order: fewer than 10 characters, then no images, then reasons not
                // loaded; the first two show a toast and the third returns silently.
                if(inputLength < 10){
                    ToastUtil.show(getResources().getString(R.string.str_draw_back_content));
                    return;
                }
                if(imageFiles == null || imageFiles.size() < 1){
                    ToastUtil.show(getResources().getString(R.string.str_draw_back_img));
                    return;
                }
                if(reasonList == null || reasonList.isEmpty()){
                    return;
                }
                // Blocks repeat taps for 3 seconds. The timer clears the flag whatever happens
                // with the upload, and a new upload round starts only after the previous one ends.
                if(!submitting && !uploading){
                    //设置当前状态为：正在上传
                    submitting = true;
                    // Shows the disabled look while submitting blocks further taps.
                    submitView.setBackgroundResource(R.drawable.login_bn_noclick_bg_shape);
                    //3秒钟后解除上传状态
                    Handler handler = new Handler();
                    // The Handler is created on the main thread, so the reset runs there 3000 ms
                    // later and can touch submitView.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitting = false;
                            submitView.setBackgroundResource(R.drawable.login_bn_bg_shape);
                        }
                    },3000);
                    //显示加载动画
                    showLoading();
                    //去请求获取token
                    mPresenter.fetchReason(ApiEndpoints.vvToken);
                }

            }
        });

        // Builds the picker from the reason contents in list order and reuses TimePickerFragment
        // with date mode off, giving the strings through setProvinces.
        reasonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                if(reasonList == null) return;
                final List<String> reasonStrings = new ArrayList<>();
                for(int i = 0 ; i < reasonList.size(); i++){
                    reasonStrings.add(reasonList.get(i).getContent());
                }

                final TimePickerFragment fragment = new TimePickerFragment.Builder()
                        .setDatePicker(false)
                        .setCurved(false)
                        .setProvinces(reasonStrings)
                        .build();
                // The chosen string arrives in the day argument and is matched by content. The
                // loop does not break, so if two reasons share the same text, the last one wins.
                fragment.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {
                    @Override
                    public void onSelected(String year, String month, String day) {
                        for(int i = 0 ; i < reasonList.size(); i++){
                            if(day.equals(reasonList.get(i).getContent())){
                                selectedReason = i;
                                reasonAdapter.setData(reasonList, selectedReason);
                                reasonText.setText(day + "  ");
                            }
                        }
                    }
                });
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragment.show(fragmentManager, "select_refund_reason");
                // Same ClickAspect notification as for the dialogs, here for the DialogFragment
                // supertype with its manager and tag.
                if (ClickAspect.isHooked("com/solrovan/ne/rentalnumber/mine/ui/view/TimePickerFragment", "show",
                        "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                        "android/support/v4/app/DialogFragment")) {
                    ClickAspect.onShow((DialogFragment) fragment, fragmentManager, "select_refund_reason");
                }
            }
        });

    }


    /**
     * Keys are sent exactly as written, including "reson"; refund_from is always "1", and img_arr
     * gets the comma list from uploadedUrls.
     */
    private Map<String, String> buildRefundParams(String orderId, String drawBackText,
                                                  String inputReason, String pics){
        Map<String, String> params = new HashMap<>();
        params.put("token",ApiEndpoints.vvToken);
        params.put("order_id",orderId);
        params.put("reson",drawBackText);
        params.put("desc",inputReason);
        params.put("img_arr",pics);
        params.put("refund_from","1");
        return params;
    }

    /**
     * Token plus type; used only for the reasons request.
     */
    private Map<String, String> buildTypeParams(String type){
        Map<String, String> params = new HashMap<>();
        params.put("token",ApiEndpoints.vvToken);
        params.put("type",type);
        return params;
    }

    @Override
    public void showLoading() {
        // Returns before any ClickAspect notice if loadingDialog was never created.
        if(loadingDialog == null) return;
        loadingDialog.show();
        //根据对话框的父类通知ClickAspect对话框已显示
        boolean notified = false;
        if (ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.onShow((Dialog) loadingDialog);
            notified = true;
        }
        if (!notified && ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
            ClickAspect.onShow((Toast) (Object) loadingDialog);
            notified = true;
        }
        if (!notified && ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
            ClickAspect.onShow((TimePickerDialog) (Object) loadingDialog);
            notified = true;
        }
        if (!notified && ClickAspect.isHooked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
            ClickAspect.onShow((PopupMenu) (Object) loadingDialog);
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only while showing, so calling it after the dialog is gone does nothing.
        if(loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showIntentMessage(@NonNull Intent intent) {
        // Shows the intent through both toast helpers.
        ToastUtils.show(intent);
        ToastUtil.showIntent(intent);
    }

    @Override
    public void closePage() {
        finish();
    }

    /* 监听编辑框内文字改变情况 */
    TextWatcher textWatcher = new TextWatcher() {
        // temp is the CharSequence passed to beforeTextChanged, and afterTextChanged reads its
        // length as the count.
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
            // The cursor is saved before trimming because setText later replaces the text and its
            // selection.
            editStart =  contentInput.getSelectionStart();
            editEnd = contentInput.getSelectionEnd();

            inputLength = temp.length();

            // The characters over the limit are removed just before the cursor in one pass, so the
            // passes that the delete and setText fire find nothing left to trim.
            if(temp.length() > 50){
                ToastUtil.show("你输入的字数已经超过了限制");
                // Example: pasting that leaves 53 characters with the cursor at 20 gives excess 3
                // and from 17, so characters 17 to 19 go and the cursor moves to 17. With the
                // cursor at 2, from clamps to 0 and the first 3 characters go.
                int excess = s.length() - 50;
                int from = Math.max(editStart - excess, 0);
                s.delete(from, from + excess);
                int tempSelection = from;
                // The selection is set again after setText. from is never above 50, because
                // editStart is at most 50 plus excess, so it stays within the trimmed text.
                contentInput.setText(s);
                contentInput.setSelection(tempSelection);
            }
            // Shows the count against the limit, for example "12/50字".
            lengthText.setText(inputLength + "/50字");
        }
    };

    /**
     * 打开系统相册
     */
    private void openGallery() {
        // Opens the gallery on external images; the result returns under PICK_REQUEST.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PICK_REQUEST);
    }

    /**
     * 打开系统相机
     */
    private void openCamera() {
        //用拍摄图片的意图启动相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //创建拍下来的图片的存贮地址和名字
        File file = new File(CacheUtils.getPictureDir() + File.separator);

        //如果文件夹不存在就创建文件夹
        if(!file.exists()){
            // Creates the picture directory and any missing parents before the camera writes into
            // it.
            file.mkdirs();
        }
        //拼接图片的名字
        File imagePath = new File(file, "98img_" + System.currentTimeMillis() + ".jpg");
        // Kept so the CAPTURE_REQUEST result can compress the file at this path.
        photoPath = imagePath.getAbsolutePath();
        // The camera writes the full image to this content Uri, passed as EXTRA_OUTPUT, not to a
        // return value.
        photoUri = FileProviderUtil.getUriForFile(this, imagePath);
        //将图片路径存入意图中带出
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, CAPTURE_REQUEST);
    }

    /**
     * 获取到退货原因数据，并设置到相应布局中用来显示
     * @param data
     */
    @Override
    public void onReasonsLoaded(BaseResultData data) {
        // Serializing the generic result and parsing it again turns it into the typed
        // DrawBackReasonBean.
        String retStr = GsonHolder.getGson().toJson(data);
        DrawBackReasonBean reasonBean = GsonHolder.getGson().fromJson(retStr, DrawBackReasonBean.class);
        // On a non-success code nothing changes, so reasonList stays null and submit stays
        // blocked.
        if(ApiEndpoints.SUCCESS_CODE.equals(reasonBean.getCode())){
            reasonList = reasonBean.getData();
            // Shows the first reason, or nothing for an empty list, with two trailing spaces like
            // the picker uses.
            reasonText.setText((reasonList.size() == 0 ? "" : reasonList.get(0).getContent()) + "  ");

            //显示九宫格数据
            reasonAdapter = new DrawBackImageAdapter(reasonList, selectedReason, this);
            reasonGrid.setAdapter(reasonAdapter);

            // Clears the compression directory once the reasons arrive; any exception is printed
            // and ignored so the reasons still show.
            try {
                if(!TextUtils.isEmpty(CacheUtils.getCompressDir().getPath())){
                    CacheUtils.deleteDir(CacheUtils.getCompressDir());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取到七牛云的token
     * @param data
     */
    @Override
    public void onUploadTokenReceived(BaseResultData data) {
        // Ignores a non-success token reply and any reply that arrives while a round is already
        // running.
        if(!ApiEndpoints.SUCCESS_CODE.equals(data.getCode())) return;
        if(uploading) return;
        uploading = true;
        // Same JSON round-trip, here into QiNiuTokenBean for the token and domain.
        String jsonStr = GsonHolder.getGson().toJson(data);
        final QiNiuTokenBean tokenBean = GsonHolder.getGson().fromJson(jsonStr, QiNiuTokenBean.class);
        //遍历图片文件
        for(int i = 0; i < imageFiles.size(); i++){
            //上传图片
            app.uploadManager.upload(imageFiles.get(i),
                    null,
                    tokenBean.getData().getUpload_token(),new UploadCallback() {
                        @Override
                        public void onComplete(String key, UploadInfo info, JSONObject obj) {
                            // Both success and failure advance uploadedCount, and the callback that
                            // brings it to imageFiles.size() ends the round. URLs are added
                            // in completion order, not in list order.
                            if(info.isOk()){
                                // Example with 3 files all succeeding: callbacks 1 and 2 each
                                // append "domain/key,", and callback 3 appends without a comma and
                                // submits.
                                uploadedCount ++;
                                if(uploadedCount < imageFiles.size()){
                                    //图片还未上传完毕
                                    try {
                                        uploadedUrls.append(tokenBean.getData().getDomainName()
                                                + "/" + obj.getString("key")).append(",");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                else if(uploadedCount == imageFiles.size()){
                                    //图片上传完毕
                                    //获取文件的key
                                    try {
                                        uploadedUrls.append(tokenBean.getData().getDomainName()
                                                + "/"+obj.getString("key"));
                                        //参数
                                        if(!uploadFailed){
                                            // Sends the order id from the intent, the content of
                                            // the reason at selectedReason, the current text and
                                            // the joined URLs.
                                            mPresenter.submitInputReason(buildRefundParams(getIntent().getStringExtra("orderId"),
                                                    reasonList.get(selectedReason).getContent(),
                                                    contentInput.getText().toString(), uploadedUrls.toString()));
                                        } else {
                                            hideLoading();
                                        }
                                        // Resets the round state whether or not a submit was made,
                                        // so the next token reply can start a new round.
                                        uploadedCount = 0;
                                        uploadFailed = false;
                                        uploading = false;
                                        uploadedUrls.delete(0, uploadedUrls.length());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            else{
                                // A failure still counts toward the total, so the round can end
                                // even when some uploads fail.
                                uploadedCount ++;
                                uploadFailed = true;
                                // If any callback is a failure, the round ends without a
                                // submit and the collected URLs are dropped.
                                if(uploadedCount == imageFiles.size()){
                                    uploadedCount = 0;
                                    uploadFailed = false;
                                    uploading = false;
                                    uploadedUrls.delete(0, uploadedUrls.length());
                                    hideLoading();
                                }
                                // Shown once for each failed image, including the one that ends
                                // the round.
                                ToastUtil.show("图片有问题，请重新上传！");
                            }
                        }
                    },null);
        }
    }

    /**
     * 根据提交原因后的返回的数据进行相应的操作
     * @param data
     */
    @Override
    public void onSubmitResult(BaseResultData data) {
        // A non-success reply keeps the screen open; uploading was already cleared when the round
        // ended, so another tap can start a new round.
        if(!ApiEndpoints.SUCCESS_CODE.equals(data.getCode())){
            uploadedCount = 0;
            return;
        }
        ToastUtil.show(data.getMsg());
        //返回成功的提示
        setResult(REFUND_RESULT_CODE);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results are handled; cancelled ones fall through to super unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A pick is rejected as a whole if it would push the total past 5: 3 kept plus 3
                // new gives 6, so a toast shows and none are added.
                case PictureConfig.CHOOSE_REQUEST:
                    //拿到所有选取好的图片
                    List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);

                    //总共的图片的张数不能超过5
                    if((selectedMedia.size() + resultList.size()) > 5){
                        //如果超过5张，就提示用户
                        ToastUtil.show("最多上传5张图片！");
                        return;
                    }

                    //将选择好的数据存起来
                    selectedMedia.addAll(resultList);

                    //向文件数组中添加内容
                    for(int i = 0; i < resultList.size(); i++){
                        // Uses the compressed file when the selector compressed the image, and the
                        // original path otherwise.
                        if(resultList.get(i).isCompressed()){
                            imageFiles.add(new File(resultList.get(i).getCompressPath()));
                        }
                        else
                        {
                            imageFiles.add(new File(resultList.get(i).getPath()));
                        }
                    }
                    //将文件添加到adapter中
                    imageAdapter.setFiles(imageFiles);
                    break;
                case CAPTURE_REQUEST:
                    Map<String, String> map = new HashMap<>();
                    map.put("path", photoPath);

                    //开启子线程
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Compression runs on a new thread; the result is then appended to
                            // imageFiles and the adapter is given the list.
                            File file = ImageCompressor.with(ApplyRefundActivity.this).compress(new File(photoPath));
                            //将图片转换成对应的File文件
                            imageFiles.add(file);
                            //向adapter中设置数据
                            imageAdapter.setFiles(imageFiles);
                        }
                    }).start();
                    break;
                case PICK_REQUEST:
                    // Turns the gallery Uri into a file path; an empty path skips the image
                    // without a message.
                    final String path = CacheUtils.getPathFromUri(this, data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        Map<String, String> params = new HashMap<>();
                        params.put("path", path);

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                //创建文件
                                File file = ImageCompressor.with(ApplyRefundActivity.this).compress(new File(path));
                                //将图片转换成对应的File文件
                                imageFiles.add(file);
                                //向adapter中设置数据
                                imageAdapter.setFiles(imageFiles);

                            }
                        }).start();

                    }
                    break;
            }
        }

        // super runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示图片和视频选择的弹窗
     */
    private void showPhotoDialog() {
        // Both options request CAMERA and WRITE_EXTERNAL_STORAGE before opening the camera or the
        // picker.
        PhotoVideoDialog dialog = new PhotoVideoDialog(this);
        dialog.setOnPhotoOrVideoClickListener(new PhotoVideoDialog.PhotoVideoListener() {
            @Override
            public void onOptionSelected(int id) {
                switch (id) {
                    case R.id.id_btn_photo:

                        rxPermissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer() {
                                    @Override
                                    public void accept(Object result) throws Exception {
                                        // The emitted value is cast to Boolean, and only true goes
                                        // on to the capture.
                                        handleResult((Boolean) result);
                                    }

                                    public void handleResult(Boolean granted) throws Exception {
                                        if (granted) {
                                            // Passes the picture and compression directories from
                                            // CacheUtils to the capture helper.
                                            PictureHelper.capture(ApplyRefundActivity.this, null, ".JPEG", CacheUtils.getPictureDir().getPath(), true, CacheUtils.getCompressDir().getPath());
                                        } else {
                                            ToastUtil.show("请申请权限哦，亲!");
                                        }
                                    }
                                });
                        break;
                    case R.id.id_btn_select:

                        rxPermissions.request(Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer() {
                                    @Override
                                    public void accept(Object result) throws Exception {
                                        handleResult((Boolean) result);
                                    }

                                    public void handleResult(Boolean granted) throws Exception {
                                        if (granted) {
                                            // Passes 5 and the compression directory; the running
                                            // total is still checked against 5 in
                                            // onActivityResult.
                                            PictureHelper.pick(ApplyRefundActivity.this, null, false, 5, true, CacheUtils.getCompressDir().getPath(), null);
                                        } else {
                                            ToastUtil.show("请申请权限");
                                        }
                                    }
                                });
                        break;
                }
            }
        });
        dialog.show();
        //根据对话框的父类通知ClickAspect对话框已显示
        boolean notified = false;
        // Same supertype-ordered ClickAspect notice as for the tip and loading dialogs.
        if (ClickAspect.isHooked("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V",
                "android/app/Dialog")) {
            ClickAspect.onShow((Dialog) dialog);
            notified = true;
        }
        if (!notified && ClickAspect.isHooked("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V",
                "android/widget/Toast")) {
            ClickAspect.onShow((Toast) (Object) dialog);
            notified = true;
        }
        if (!notified && ClickAspect.isHooked("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            ClickAspect.onShow((TimePickerDialog) (Object) dialog);
            notified = true;
        }
        if (!notified && ClickAspect.isHooked("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            ClickAspect.onShow((PopupMenu) (Object) dialog);
        }
    }
}
