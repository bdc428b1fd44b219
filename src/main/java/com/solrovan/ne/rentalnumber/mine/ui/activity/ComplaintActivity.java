/*
 * Runs the complaint screen for an order. It loads complaint reasons and lets the user pick one,
 * type details, optionally enter a password and attach up to five images, then submits. Submitting
 * has two stages: the submit click only checks the input and asks the presenter for an upload
 * token, then onUploadTokenResult uploads every file in imageFiles, joins the returned URLs and,
 * after the last successful callback, sends the request built by buildComplaintParams. reasonList
 * and selectedReasonIndex are shared by the reason picker, the reason grid and that builder.
 * contentLength is written from three places and read only by the submit check.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.TextView;
import android.widget.Toast;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.DrawBackReasonBean;
import com.solrovan.ne.rentalnumber.mine.bean.QiNiuTokenBean;
import com.solrovan.ne.rentalnumber.mine.ui.view.TimePickerFragment;
import com.solrovan.ne.rentalnumber.mvp.ui.view.MyGridView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import common.WEActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppComponent;
import unnamed.ApiEndpoints;
import unnamed.CacheUtils;
import unnamed.ClickAspect;
import unnamed.ComplaintComponentImpl;
import unnamed.DrawBackImageAdapter;
import unnamed.DrawBackReasonPresenter;
import unnamed.FileGridAdapter;
import unnamed.FileProviderUtil;
import unnamed.GsonHolder;
import unnamed.ImageCompressor;
import unnamed.PageHolder;
import unnamed.PageModule;
import unnamed.PhotoVideoDialog;
import unnamed.PictureHelper;
import unnamed.RefundTipDialog;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.UploadCallback;
import unnamed.UploadInfo;
import io.reactivex.functions.Consumer;

/**
 * The presenter is injected in setupActivityComponent, and the activity serves as the presenter's
 * view: reason, token and complaint results arrive through the callbacks below.
 */
public class ComplaintActivity extends WEActivity<DrawBackReasonPresenter> implements PageHolder.View {
    MyGridView gridView;//投诉图片
    MyGridView imageGridView;//投诉原因
    TextView reasonView;//投诉原因
    EditText contentInput;//输入的内容
    TextView inputCountView;//提交
    EditText passwordInput;//密码

    /**
     * Created only in onReasonListResult after a success code, so it stays null while reasonList
     * is null.
     */
    DrawBackImageAdapter reasonAdapter;
    /**
     * Shows imageFiles on gridView with a cap of five set in loadData; every path that adds a file
     * passes the whole list to setFiles again.
     */
    FileGridAdapter imageAdapter;

    /**
     * Null until a reason response with the success code arrives; the reason click and the submit
     * click both return early while it is null.
     */
    List<DrawBackReasonBean.DataBean> reasonList;

    /**
     * Gate for the submit check: set by the text watcher, by a reason pick and by
     * onReasonListResult.
     */
    int contentLength = 0;
    /**
     * Index into reasonList, 0 until the user picks a reason, so the first reason is the default;
     * buildComplaintParams sends the text at this index as "content".
     */
    int selectedReasonIndex = 0;

    /**
     * Caps the detail text at 160 characters by trimming after each edit.
     */
    TextWatcher contentWatcher = new TextWatcher() {
        //记录输入的字符串
        private CharSequence contentString;
        private int selectionStart;
        private int selectionEnd;

        // Keeps a reference to the text so afterTextChanged can measure it.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            contentString = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The cursor range is read before any deletion, because the trim below removes the
            // character just before the cursor and then restores the cursor.
            selectionStart = contentInput.getSelectionStart();
            selectionEnd = contentInput.getSelectionEnd();
            // Every edit, including the trim's own re-entry, refreshes the length the submit check
            // reads.
            contentLength = contentString.length();
            // Over 160 characters, the character just before the cursor is deleted and the text is
            // written back with the cursor restored. For example, with 161 characters and the
            // cursor at the end, the range 160..161 is removed. The delete runs this watcher again,
            // which stores the cursor of the shortened text in selectionStart, so tempSelection
            // lies within it.
            if (contentString.length() > 160) {
                ToastUtil.showShort("你输入的字数已经超过了限制");
                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                contentInput.setText(s);
                contentInput.setSelection(tempSelection);
            }
        }
    };
    /**
     * Request codes used by openCamera and openGallery; onActivityResult also handles 188 for
     * picture-selector results.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_PICK_IMAGE = 2;
    private static final int REQUEST_CODE_PERMISSION = 103;
    /**
     * Set by openCamera before capture and read back in the camera result branch, which does not
     * read the result Intent.
     */
    private String imagePath;
    private Uri imageUri;
    /**
     * uploadCount, uploadFailed and uploadedUrls hold the state of one upload batch. Each callback
     * raises the count, and when it equals imageFiles.size() all three are reset.
     */
    private int uploadCount = 0;
    private boolean uploadFailed = false;
    StringBuffer uploadedUrls = new StringBuffer();

    /**
     * Tracks picks returned under request 188 for the five-image check there; the grid's delete
     * listener removes the same index from it.
     */
    List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * The files to upload, in the order they were added; the grid shows them and the submit check
     * needs at least one.
     */
    ArrayList<File> imageFiles = new ArrayList<>();


    /**
     * Builds the component with this activity as the page module's view and injects the presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        ComplaintComponentImpl.builder().appComponent(appComponent)
                .module(new PageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_complaint;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        super.initViews();
        reasonView = findViewById(R.id.tv_select_reason);
        imageGridView = findViewById(R.id.img_gdview);
        gridView = findViewById(R.id.gd_gridview);
        passwordInput = findViewById(R.id.et_psd);
        inputCountView = findViewById(R.id.tv_input);
        contentInput = findViewById(R.id.et_content);
    }

    /**
     * Shows the password tip first, then requests reasons, then wires the image grid and the
     * reason label.
     */
    @Override
    public void loadData() {
        showRefundTipDialog();
        // Requests the reason list with the shared token and type "3".
        presenter.loadDrawBackReason(buildTypeParams("3"));
        imageAdapter = new FileGridAdapter(imageFiles, this);
        ((FileGridAdapter) imageAdapter).setMaxCount(5);
        ((FileGridAdapter) imageAdapter).setOnNextClickListener(new FileGridAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int index) {
                selectedMedia.remove(index);
            }
        });
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SingleClick
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClickAspect.trackItemClick(this, parent, view, position, id);
                // Cells map to files by position. The sixth cell (position 5) always opens the
                // viewer. Otherwise, a cell past the last file opens the photo dialog. For
                // example, with two files, position 2 gives 3 > 2 and opens the dialog, while
                // position 1 gives 2 and opens the viewer at index 1.
                int pposition = position + 1;
                if (pposition == 6) {
                    Intent intent = new Intent(ComplaintActivity.this, ImageEnlargeActivity.class);
                    intent.putExtra("images", imageFiles);
                    intent.putExtra("pos", position);
                    startActivity(intent);
                    return;
                }
                if (pposition > imageFiles.size()) {
                    showPhotoVideoDialog();
                    return;
                }
                Intent intent = new Intent(ComplaintActivity.this, ImageEnlargeActivity.class);
                intent.putExtra("images", imageFiles);
                intent.putExtra("pos", position);
                startActivity(intent);
            }
        });

        reasonView.setOnClickListener(new View.OnClickListener() {

            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // Reasons not loaded yet, so the tap does nothing.
                if (reasonList == null) {
                    return;
                }
                List<String> reasons = new ArrayList<>();
                for (int i = 0; i < reasonList.size(); i++) {
                    reasons.add(reasonList.get(i).getContent());
                }
                // The picker fragment is used as a one-column list: date mode is off and the
                // reason texts are passed as its items.
                TimePickerFragment fragment = new TimePickerFragment.Builder()
                        .setDatePicker(false)
                        .setCurved(false)
                        .setProvinces(reasons)
                        .build();
                fragment.setOnSelectTimeListener(new TimePickerFragment.OnSelectTimeListener() {
                    @Override
                    public void onSelected(String year, String month, String day) {
                        // The chosen text comes back in day and is matched against each reason;
                        // with duplicate texts the last match wins. After a pick, contentLength
                        // holds the reason's length, so the submit length check no longer depends
                        // on the input box.
                        for (int i = 0; i < reasonList.size(); i++) {
                            if (day.equals(reasonList.get(i).getContent())) {
                                selectedReasonIndex = i;
                                reasonAdapter.setData(reasonList, selectedReasonIndex);
                                // Two trailing spaces, matching the label set in
                                // onReasonListResult.
                                reasonView.setText(day + "  ");
                                contentLength = reasonList.get(selectedReasonIndex).getContent().length();
                            }
                        }
                    }
                });

                FragmentManager supportFragmentManager = getSupportFragmentManager();
                fragment.show(supportFragmentManager, "select_complaint_reason");
                // The show is reported to ClickAspect only when it says this class, method and
                // signature are instrumented; the fragment is cast to DialogFragment for the
                // report.
                if (ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mine/ui/view/TimePickerFragment", "show",
                        "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                        "android/support/v4/app/DialogFragment")) {
                    ClickAspect.trackShow((DialogFragment) fragment, supportFragmentManager, "select_complaint_reason");
                }
            }
        });

    }

    @Override
    public void initListener() {
        // From here on, every edit of the detail box passes through the 160-character trim.
        contentInput.addTextChangedListener(contentWatcher);
        inputCountView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // Checks run in order: content length, then loaded reasons (which fail without a
                // message), then at least one image.
                if (contentLength < 1) {
                    ToastUtil.showShort(getResources().getString(R.string.str_zuke_complaint_content));
                    return;
                }
                if (reasonList==null || reasonList.isEmpty()){
                    return;
                }
                if (imageFiles == null || imageFiles.size() < 1) {
                    ToastUtil.showShort(getResources().getString(R.string.str_draw_back_img));
                    return;
                }
                //先获取上传凭证，图片上传完成后再提交投诉
                showLoading();
                // onUploadTokenResult consumes the token reply and starts the uploads. The loading
                // dialog shown above is hidden only in the failed-batch paths there.
                presenter.loadDrawBackReasonByText(ApiEndpoints.vvToken);
            }
        });
    }


    /**
     * Request parameters for the reason list: the shared token plus the given type.
     */
    private Map<String, String> buildTypeParams(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("type", type);
        return map;
    }

    /**
     * The complaint request sends the selected reason's text as "content" and the typed text as
     * "detail_reason". reasonList must be non-empty and selectedReasonIndex in range; the submit
     * click checks the first.
     */
    private Map<String, String> buildComplaintParams(String orderId, String detailReason, String imgs, String loginPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("token", ApiEndpoints.vvToken);
        map.put("order_id", orderId);
        map.put("content", reasonList.get(selectedReasonIndex).getContent());
        map.put("imgs", imgs);
        map.put("login_password", loginPassword);
        map.put("detail_reason", detailReason);
        return map;
    }

    /**
     * loadingDialog comes from the base class; when it is null, nothing is shown or reported.
     */
    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
            boolean tracked = false;
            // Reports the show once: the first instrumented match among Dialog, Toast,
            // TimePickerDialog and PopupMenu wins, and the tracked flag skips the rest.
            if (ClickAspect.isInstrumented("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackShow((Dialog) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isInstrumented("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackShow((Toast) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isInstrumented("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackShow((TimePickerDialog) (Object) loadingDialog);
                tracked = true;
            }
            if (!tracked && ClickAspect.isInstrumented("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackShow((PopupMenu) (Object) loadingDialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only a showing dialog, so calling this twice is harmless.
        if (loadingDialog.isShowing()) loadingDialog.cancel();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showMessage(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // The intent is passed to both helpers, ToastUtils first and then ToastUtil.
        ToastUtils.launch(intent);
        ToastUtil.launch(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onReasonListResult(BaseResultData result) {
        // The generic result is turned into DrawBackReasonBean by serialising it with Gson and
        // parsing it back.
        DrawBackReasonBean reasonBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result), DrawBackReasonBean.class);
        if (ApiEndpoints.successCode.equals(reasonBean.getCode())) {
            reasonList = reasonBean.getData();
            reasonAdapter = new DrawBackImageAdapter(reasonList, selectedReasonIndex, this);
            imageGridView.setAdapter(reasonAdapter);
            if (reasonList != null) {
                // The label always shows the first reason, while the adapter and input use
                // selectedReasonIndex. An empty list leaves the label as just two spaces and the
                // input untouched.
                reasonView.setText((reasonList.size() != 0 ? reasonList.get(0).getContent() : "") + "  ");
                if (reasonList.size() != 0) {
                    // Prefills the detail box with the reason text and sets contentLength to
                    // match, so submitting right away passes the length check.
                    contentInput.setText(reasonList.get(selectedReasonIndex).getContent());
                    contentLength = reasonList.get(selectedReasonIndex).getContent().length();
                }
            }
        }
    }

    @Override
    public void onComplaintResult(BaseResultData result) {
        // The server message is shown whatever the result code, and the screen always closes
        // afterwards.
        ToastUtil.showShort(result.getMsg());
        try {
            // Removes the compression directory used for picked and captured images; any exception
            // is printed so that finish still runs.
            if (!TextUtils.isEmpty(CacheUtils.getCompressDir().getPath())) {
                CacheUtils.deleteDir(CacheUtils.getCompressDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }


    private void openGallery() {
        // Picks one image from external media; the result comes back under
        // REQUEST_CODE_PICK_IMAGE.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = new File(CacheUtils.getImageDir() + File.separator);
        // Creates the image directory on first use so the camera has a place to write.
        if (!dir.exists()) dir.mkdirs();
        // The timestamp suffix keeps each capture's file name distinct.
        File file = new File(dir, "98img_" + System.currentTimeMillis() + ".jpg");
        imagePath = file.getAbsolutePath();
        // The capture target goes through FileProviderUtil, and the resulting Uri is passed as
        // EXTRA_OUTPUT so the camera writes to the file at imagePath.
        imageUri = FileProviderUtil.getUriForFile(this, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    @Override
    public void onUploadTokenResult(BaseResultData result) {
        if (ApiEndpoints.successCode.equals(result.getCode())) {
            // Converted like the reason list: Gson serialises the result and parses it as
            // QiNiuTokenBean.
            final QiNiuTokenBean token = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(result), QiNiuTokenBean.class);
            for (int i = 0; i < imageFiles.size(); i++) {
                // Starts one upload per file without waiting for the others, all with the same
                // token; callbacks can complete in any order.
                application.uploadManager.upload(imageFiles.get(i), null, token.getData().getUpload_token(), new UploadCallback() {
                    @Override
                    public void onComplete(String key, UploadInfo info, JSONObject response) {
                        if (info.isOk()) {
                            uploadCount++;
                            // URLs are appended in callback order, not file order. Before the
                            // final callback each URL gets a trailing comma; the last one does
                            // not. For example, with three files the result is "d/k1,d/k2,d/k3".
                            if (uploadCount < imageFiles.size()) {
                                try {
                                    uploadedUrls.append(token.getData().getDomainName() + "/" + response.getString("key")).append(",");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else if (uploadCount == imageFiles.size()) {
                                // An earlier failure in the batch means the last success submits
                                // nothing: state is reset and loading is hidden.
                                if (uploadFailed) {
                                    uploadCount = 0;
                                    uploadFailed = false;
                                    uploadedUrls.delete(0, uploadedUrls.length());
                                    hideLoading();
                                    return;
                                }
                                //全部上传完成后提交投诉
                                try {
                                    uploadedUrls.append(token.getData().getDomainName() + "/" + response.getString("key"));
                                    // orderId comes from the launching Intent. The password may be
                                    // empty, since the tip dialog marks it optional.
                                    presenter.submitDrawBackReason(buildComplaintParams(getIntent().getStringExtra("orderId"), contentInput.getText().toString(), uploadedUrls.toString(), passwordInput.getText().toString()));
                                    // The counters are reset right after submitting so a later
                                    // batch starts from zero; loading stays visible until the
                                    // result arrives.
                                    uploadCount = 0;
                                    uploadedUrls.delete(0, uploadedUrls.length());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // A failed upload still counts toward the batch total. Once the last
                            // callback arrives, the counters are reset and nothing is submitted.
                            uploadCount++;
                            uploadFailed = true;
                            if (uploadCount == imageFiles.size()) {
                                uploadCount = 0;
                                uploadFailed = false;
                                uploadedUrls.delete(0, uploadedUrls.length());
                                hideLoading();
                            }
                            ToastUtil.showShort("图片有问题，请重新上传！");
                        }
                    }
                }, null);

            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable final Intent data) {
        // Only RESULT_OK results are handled; the super call at the end runs in every case except
        // the over-limit return under 188.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 如果是调用相机拍照时
                case REQUEST_CODE_CAMERA:
                    // 取得图片的绝对路径
                    String path = imagePath;
                    Map<String, Object> datas = new HashMap<>();
                    datas.put("path", path);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Compression runs on a new thread; the compressed file is added and
                            // the adapter refreshed from that thread.
                            File file = ImageCompressor.getInstance(ComplaintActivity.this).compressToFile(new File(imagePath));
                            imageFiles.add(file);
                            imageAdapter.setFiles(imageFiles);
                        }
                    }).start();
                    break;
                case REQUEST_CODE_PICK_IMAGE:
                    // The content Uri is resolved to a file path; an empty path adds nothing.
                    final String picturePath = CacheUtils.getPathFromUri(this, data.getData());
                    if (!TextUtils.isEmpty(picturePath)) {
                        // 取得图片的绝对路径
                        String imagePath = picturePath;
                        Map<String, Object> dataPath = new HashMap<>();
                        dataPath.put("path", imagePath);

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                File file = ImageCompressor.getInstance(ComplaintActivity.this).compressToFile(new File(picturePath));
                                imageFiles.add(file);
                                imageAdapter.setFiles(imageFiles);
                            }
                        }).start();

                    }
                    break;
                // PictureSelector 选图返回
                case 188:
                    // Results from the picture selector.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Checks the new picks against those already held. For example, 3 held plus 3
                    // new gives 6 > 5, so the whole batch is rejected and the method returns
                    // before the super call.
                    if (selectedMedia.size() + list.size() > 5) {
                        ToastUtil.showShort("最多上传5张图片！");
                        return;
                    }
                    selectedMedia.addAll(list);
                    for (int i = 0; i < list.size(); i++) {
                        // Prefers the selector's compressed copy when it made one, otherwise the
                        // original path.
                        if (list.get(i).isCompressed()){
                            imageFiles.add(new File(list.get(i).getCompressPath()));
                        }else {
                            imageFiles.add(new File(list.get(i).getPath()));
                        }
                    }
                    imageAdapter.setFiles(imageFiles);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //拍照或从相册选取图片
    private void showPhotoVideoDialog() {
        // Offers camera or gallery. Both choices request camera and storage permissions before
        // opening the picker.
        PhotoVideoDialog photoVideoDialog = new PhotoVideoDialog(this);
        photoVideoDialog.setOnPhotoOrVideoClickListener(new PhotoVideoDialog.PhotoVideoListener() {
            @Override


            public void onOptionSelected(int optionType) {
                switch (optionType) {
                    //拍照
                    case R.id.id_btn_photo:
                        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        // The emitted permission result is cast to Boolean; denial
                                        // only shows a toast.
                                        onPermissionResult((Boolean) o);
                                    }

                                    public void onPermissionResult(Boolean isPermissionOk) throws Exception {
                                        if (isPermissionOk) {
                                            // Opens the camera with a ".JPEG" suffix, saving to
                                            // the image directory and compressing into the
                                            // compression directory.
                                            PictureHelper.openCamera(ComplaintActivity.this, null, ".JPEG", CacheUtils.getImageDir().getPath(), true,
                                                    CacheUtils.getCompressDir().getPath());
                                        } else {
                                            ToastUtil.showShort("请申请权限哦，亲!");
                                        }
                                    }
                                });
                        break;
                    //从相册选取
                    case R.id.id_btn_select:
                        rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        onPermissionResult((Boolean) o);
                                    }

                                    public void onPermissionResult(Boolean isAllow) throws Exception {
                                        if (isAllow) {
                                            // Opens the gallery with the figure 5, the same as the
                                            // grid's image cap, compressing into the compression
                                            // directory.
                                            PictureHelper.openGallery(ComplaintActivity.this, null, false, 5, true, CacheUtils.getCompressDir().getPath(),null);
                                        } else {
                                            ToastUtil.showShort("请申请权限");
                                        }
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });
        // Shown first, then reported once by the same Dialog/Toast/TimePickerDialog/PopupMenu
        // match chain used in showLoading.
        photoVideoDialog.show();
        boolean tracked;
        if (ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.trackShow((Dialog) photoVideoDialog);
            tracked = true;
        } else {
            tracked = false;
        }
        if (!tracked && ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V",
                "android/widget/Toast")) {
            ClickAspect.trackShow((Toast) (Object) photoVideoDialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            ClickAspect.trackShow((TimePickerDialog) (Object) photoVideoDialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            ClickAspect.trackShow((PopupMenu) (Object) photoVideoDialog);
        }
    }

    /**
     * 显示注意事项Dialog
     */
    private void showRefundTipDialog() {
        // The tip is shown first on every load; its text and button are filled in after show.
        final RefundTipDialog refundTipDialog = new RefundTipDialog(this);
        refundTipDialog.show();
        boolean tracked;
        if (ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.trackShow((Dialog) refundTipDialog);
            tracked = true;
        } else {
            tracked = false;
        }
        if (!tracked && ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V",
                "android/widget/Toast")) {
            ClickAspect.trackShow((Toast) (Object) refundTipDialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            ClickAspect.trackShow((TimePickerDialog) (Object) refundTipDialog);
            tracked = true;
        }
        if (!tracked && ClickAspect.isInstrumented("com/solrovan/ne/rentalnumber/mine/ui/view/VvRefundTipDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            ClickAspect.trackShow((PopupMenu) (Object) refundTipDialog);
        }
        // Tells the user the password field is only needed if the password was changed.
        refundTipDialog.setContentText("如您已经修改密码，请填写修改后的密码提供仲裁人员核验，仲裁期密码错误投诉将不被通过(未修改密码可不填).");
        refundTipDialog.setConfirmText("确定", getResources().getColor(R.color.white));
        refundTipDialog.confirmButton.setBackgroundResource(R.drawable.login_bn_bg_shape);
        // Confirm and close both just cancel the dialog; neither affects the form.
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
     * Screen title meaning "complaint".
     */
    @Override
    public String getTitleText() {
        return "投诉";
    }
}
