/*
 * Shows the signed-in member's profile and lets the user edit it. On start the presenter fetches
 * the profile, and onGetUserInfo fills the views and seeds memberInfo, imageUrl and sex. Pressing
 * the editor label switches between read-only and edit mode. Leaving edit mode saves the profile,
 * first setting the account when it was empty; onAccountSuccess then chains the profile update. A
 * new avatar goes through a dialog, a permission request, a gallery or camera activity,
 * compression on a worker thread, a preview and an upload-token request, and onUploadToken stores
 * the uploaded file's address in imageUrl for the next save.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mine.bean.MemberInfoBean;
import com.solrovan.ne.rentalnumber.mine.bean.QiNiuTokenBean;

import common.WEActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.CacheUtils;
import unnamed.ClickAspect;
import unnamed.DaggerPersonalDataComponent;
import unnamed.FileProviderUtil;
import unnamed.GsonHolder;
import unnamed.ImageCompressor;
import unnamed.LoadingDialog;
import unnamed.LogUtils;
import unnamed.PersonalDataContract;
import unnamed.PersonalDataModule;
import unnamed.PersonalDataPresenter;
import unnamed.PhotoVideoDialog;
import unnamed.SingleClick;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.UploadCallback;
import unnamed.UploadInfo;
import io.reactivex.functions.Consumer;

/**
 * 个人资料
 */
public class PersonalDataActivity extends WEActivity<PersonalDataPresenter> implements PersonalDataContract.View {

    /**
     * Request codes passed to startActivityForResult by openCamera and openGallery and matched
     * again in onActivityResult.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;

    private static final int REQUEST_PICK_IMAGE = 2;

    private static final int REQUEST_CODE_EXTRA = 103;

    ImageView iv_back;
    TextView tv_editor;
    TextView tv_account;
    TextView tv_phone;
    TextView et_sex;
    EditText et_update_account;

    EditText et_nickname;
    EditText et_introduce;
    RadioGroup rg;
    RadioButton male;
    RadioButton femle;
    ImageView iv_img;
    /**
     * Null until onGetUserInfo runs, so the account checks in the editor handler test it first.
     */
    MemberInfoBean memberInfo;
    /**
     * Written by the compression thread in onActivityResult and read by onUploadToken, which
     * uploads this file once a token arrives.
     */
    File selectedImageFile;
    /**
     * Starts as the loaded profile's image address and is replaced only when an upload completes,
     * so a save made before an upload finishes sends the previous address.
     */
    String imageUrl;
    /**
     * 1 is male and 2 is female, as set by the radio buttons. It stays 1 when the loaded profile
     * has a value other than 2.
     */
    int sex = 1;
    /**
     * imagePath is set by openCamera and read when the camera result returns, because the photo is
     * written to that file rather than returned in the result intent.
     */
    private Uri imageUri;
    private String imagePath;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module bound to this view and injects the presenter
        // that the rest of the class uses as mPresenter.
        DaggerPersonalDataComponent
                .builder()
                .appComponent(appComponent)
                .personalDataModule(new PersonalDataModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_editor = (TextView) findViewById(R.id.tv_editor);
        iv_img = (ImageView) findViewById(R.id.iv_img);
        et_nickname = (EditText) findViewById(R.id.et_nickname);
        et_sex = (TextView) findViewById(R.id.et_sex);
        rg = (RadioGroup) findViewById(R.id.rg);
        male = (RadioButton) findViewById(R.id.male);
        femle = (RadioButton) findViewById(R.id.femle);
        tv_account = (TextView) findViewById(R.id.tv_account);
        et_update_account = (EditText) findViewById(R.id.et_update_account);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_introduce = (EditText) findViewById(R.id.et_introduce);
        // Every editable field and the avatar start disabled, so the screen is read-only until the
        // editor label is pressed.
        et_nickname.setEnabled(false);
        et_update_account.setEnabled(false);
        et_introduce.setEnabled(false);
        iv_img.setEnabled(false);
    }

    @Override
    public void initData() {
        // The loading dialog stays up until onGetUserInfo hides it.
        showLoading();
        mPresenter.getUserInfo(ApiEndpoints.vvToken);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initListeners() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Each click handler in this class reports its click through
                // ClickAspect.trackClick before doing its own work.
                ClickAspect.trackClick(this, v);
                finish();
            }
        });
        tv_editor.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                //判断是不是在编辑状态
                if ("编辑".equals(tv_editor.getText().toString())) {
                    tv_editor.setText("完成");
                    tv_editor.setBackgroundResource(R.drawable.edit_personal_data_bn_bg_shape);
                    tv_editor.setTextColor(getResources().getColor(R.color.white));
                    et_nickname.setEnabled(true);
                    et_nickname.setSelection(et_nickname.getText().toString().length());
                    et_sex.setVisibility(View.GONE);
                    rg.setVisibility(View.VISIBLE);
                    // The account can be typed only when the loaded profile has no account yet, so
                    // it can be set once but not changed.
                    if (memberInfo != null && TextUtils.isEmpty(memberInfo.getData().getAccount())) {
                        et_update_account.setEnabled(true);
                    } else {
                        et_update_account.setEnabled(false);
                    }
                    et_introduce.setEnabled(true);
                    iv_img.setEnabled(true);
                } else {
                    et_sex.setVisibility(View.VISIBLE);
                    rg.setVisibility(View.GONE);
                    // The read-only label shows "女" only for 2; 0, 1 and any other value show "男",
                    // and the default case returns before anything is saved.
                    switch (sex) {
                        case 0:
                            et_sex.setText("男");
                            break;
                        case 1:
                            et_sex.setText("男");
                            break;

                        case 2:
                            et_sex.setText("女");
                            break;
                        default:
                            et_sex.setText("男");
                            return;

                    }
                    showLoading();
                    // Example: a profile loaded with an empty account and "abc" typed sends
                    // updateAccount with token and account "abc", and onAccountSuccess then sends
                    // the profile update. If the account field is empty or an account already
                    // exists, only the profile update is sent.
                    if (memberInfo != null && TextUtils.isEmpty(memberInfo.getData().getAccount()) && !TextUtils.isEmpty(et_update_account.getText().toString())) {
                        mPresenter.updateAccount(buildAccountParams(et_update_account.getText().toString()));
                    } else {
                        mPresenter.updateUserInfo(buildUpdateParams(et_nickname.getText().toString(),imageUrl,String.valueOf(sex),et_introduce.getText().toString()));
                    }
                }
            }
        });

        // Limits the introduction length while it is typed; see introductionWatcher.
        et_introduce.addTextChangedListener(introductionWatcher);

        iv_img.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                showPhotoDialog();
            }
        });

        male.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                // The sex field changes only when the button ends up checked, and the radio group
                // keeps the two buttons exclusive.
                if (male.isChecked()) {
                    sex = 1;
                }
            }

        });

        femle.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.trackClick(this, v);
                if (femle.isChecked()) {
                    sex = 2;
                }
            }
        });
    }

    @Override
    public void showLoading() {
        // After showing the dialog, reports it to ClickAspect under the first type that isTracked
        // accepts; handled stops the later checks, so at most one trackShow call is made.
        if (loadingDialog != null) {
            LoadingDialog dialog = loadingDialog;
            dialog.show();
            boolean handled = false;
            if (ClickAspect.isTracked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackShow((Dialog) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTracked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackShow((Toast) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTracked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackShow((TimePickerDialog) (Object) dialog);
                handled = true;
            }
            if (!handled && ClickAspect.isTracked("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackShow((PopupMenu) (Object) dialog);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Cancels only while the dialog is showing, so a repeated call does nothing.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showMessage(@NonNull Intent intent) {
        // An intent message is passed to both toast helpers.
        ToastUtils.showToast(intent);
        ToastUtil.showToast(intent);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * All five form fields are sent on every save, so unchanged values are resent as they are;
     * img_url is null if neither the profile load nor an upload has set imageUrl.
     */
    private Map<String, String> buildUpdateParams(String nickname, String img_url, String sex, String introduction) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("nickname", nickname);
        params.put("img_url", img_url);
        params.put("sex", sex);
        params.put("introduction", introduction);
        return params;
    }

    /**
     * Builds the form for the account-only request; the profile fields follow in a separate
     * request from onAccountSuccess.
     */
    private Map<String, String> buildAccountParams(String account) {
        Map<String, String> params = new HashMap<>();
        params.put("token", ApiEndpoints.vvToken);
        params.put("account", account);
        return params;
    }

    @Override
    public void onUpdateSuccess(BaseResultData baseResultData) {
        // Resetting the label to "编辑" puts the screen back in view mode, so the next press starts
        // a new edit session.
        tv_editor.setText("编辑");
        tv_editor.setBackgroundResource(R.color.white);
        tv_editor.setTextColor(getResources().getColor(R.color.gray_333333));
        et_nickname.setEnabled(false);
        et_sex.setEnabled(false);
        et_update_account.setEnabled(false);
        et_introduce.setEnabled(false);
        iv_img.setEnabled(false);
        ToastUtil.showText(baseResultData.getMsg());
        // Tells the calling activity that the profile was saved; this screen stays open.
        setResult(RESULT_OK);
    }

    @Override
    public void onUploadToken(BaseResultData baseResultData) {
        // Any other result code ends here, so the picked image is previewed but not uploaded and
        // imageUrl keeps its old value.
        if (ApiEndpoints.SUCCESS_CODE.equals(baseResultData.getCode())) {
            // Converts the generic result into the token bean by writing it to JSON and parsing it
            // back with the same Gson instance.
            QiNiuTokenBean qiNiuTokenBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(baseResultData), QiNiuTokenBean.class);
            if (selectedImageFile != null) {
                app.uploadManager.upload(selectedImageFile, null, qiNiuTokenBean.getData().getUpload_token(), new UploadCallback() {
                    @Override
                    public void onComplete(String key, UploadInfo info, JSONObject response) {
                        if (info.isOk()) {
                            try {
                                // The stored address is the token's domain name, a slash, and the
                                // key returned by the upload, so domain D and key k give "D/k".
                                imageUrl = qiNiuTokenBean.getData().getDomainName() + "/" + response.getString("key");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // A failed upload shows the message from the token response and leaves
                            // imageUrl unchanged.
                            ToastUtil.showText(qiNiuTokenBean.getMsg());
                        }
                    }
                }, null);
            }
        }
    }

    @Override
    public void onAccountSuccess(BaseResultData baseResultData) {
        // Copies the new account into the loaded profile so that the next edit session sees a
        // non-empty account and keeps the account field disabled.
        memberInfo.getData().setAccount(et_update_account.getText().toString().trim());
        // Chains the profile save after the account is set, with the same fields the editor
        // handler sends directly when no account change is needed.
        mPresenter.updateUserInfo(buildUpdateParams(et_nickname.getText().toString(), imageUrl, String.valueOf(sex), et_introduce.getText().toString()));
    }

    @Override
    public void onGetUserInfo(BaseResultData baseResultData) {
        // Hides the loading dialog shown by initData; a null result leaves every view as it was.
        hideLoading();
        LogUtils.log(TAG, "----------getUserInfo----------");
        if (baseResultData != null) {
            memberInfo = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(baseResultData), MemberInfoBean.class);
            et_nickname.setText(memberInfo.getData().getNickname());

            // This local sex holds the label text and hides the int field, so the field has to be
            // written as this.sex.
            String sex = "未知";
            // 0 and 1 both check the male button and leave the field at 1, 2 checks the female
            // button and sets it to 2, and any other value shows "未知" with neither button checked.
            switch (memberInfo.getData().getSex()) {
                case 0:
                    sex = "男";
                    male.setChecked(true);
                    break;
                case 1:
                    sex = "男";
                    male.setChecked(true);
                    break;
                case 2:
                    sex = "女";
                    this.sex = 2;
                    femle.setChecked(true);
                    break;
                default:
                    break;

            }
            et_sex.setText(sex);
            tv_account.setText(memberInfo.getData().getIni_account());
            et_update_account.setText(memberInfo.getData().getAccount());
            tv_phone.setText(memberInfo.getData().getTelephone());
            et_introduce.setText(memberInfo.getData().getIntroduction());
            Glide.with(this)
                    .load(memberInfo.getData().getImg_url())
                    .apply(new RequestOptions()
                            .transforms(new CenterCrop(),
                                    new CircleCrop()))
                    .into(iv_img);
            // Seeds imageUrl so that a save without a new picture resends the current avatar
            // address.
            imageUrl = memberInfo.getData().getImg_url();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only successful results are handled, so a cancelled camera or gallery leaves the current
        // image and state as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:

                    // Compression runs off the main thread; the preview is posted back with
                    // runOnUiThread because the view must be loaded on the main thread.
                    // selectedImageFile is set before getQiNiuToken is called, so onUploadToken
                    // finds the compressed file.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                selectedImageFile = ImageCompressor
                                        .with(PersonalDataActivity.this)
                                        .compress(new File(imagePath));
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Glide.with(PersonalDataActivity.this).load(selectedImageFile).into(iv_img);
                                }
                            });

                            mPresenter.getQiNiuToken(ApiEndpoints.vvToken);
                        }
                    }).start();

                    break;
                case REQUEST_PICK_IMAGE:
                    // The picked content URI is turned into a file path; an empty path skips
                    // compression, preview and upload.
                    String realFilePath = CacheUtils.getPathFromUri(this, data.getData());

                    if (!TextUtils.isEmpty(realFilePath)) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // As in the camera branch, a compression failure skips the
                                // preview and the upload.
                                try {
                                    selectedImageFile = ImageCompressor
                                            .with(PersonalDataActivity.this)
                                            .compress(new File(realFilePath));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        Glide.with(PersonalDataActivity.this).load(selectedImageFile).into(iv_img);
                                    }
                                });
                                mPresenter.getQiNiuToken(ApiEndpoints.vvToken);
                            }
                        }).start();

                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 弹出选择图片或者拍摄照片弹窗
     */
    private void showPhotoDialog() {
        // Both dialog options request the camera and storage permissions together, and the
        // RxPermissions request emits true only when all of them are granted.
        PhotoVideoDialog funDialog = new PhotoVideoDialog(this);
        funDialog.setOnPhotoOrVideoClickListener(new PhotoVideoDialog.PhotoVideoListener() {
            @Override
            public void onOptionSelected(int id) {
                switch (id) {
                    // id_btn_select opens the gallery and id_btn_photo opens the camera.
                    case R.id.id_btn_select:
                        rxPermissions
                                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            openGallery();
                                        } else {
                                            ToastUtil.showText("请申请权限");
                                        }
                                    }
                                });
                        break;

                    case R.id.id_btn_photo:
                        rxPermissions
                                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean granted) throws Exception {
                                        if (granted) {
                                            openCamera();
                                        } else {
                                            ToastUtil.showText("请申请权限哦，亲!");
                                        }
                                    }
                                });
                        break;


                }

            }
        });
        funDialog.show();
        boolean handled;
        // Reports the dialog to ClickAspect in the same order as showLoading, stopping at the
        // first type that isTracked accepts.
        if (ClickAspect.isTracked("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V", "android/app/Dialog")) {
            ClickAspect.trackShow((Dialog) funDialog);
            handled = true;
        } else {
            handled = false;
        }
        if (!handled && ClickAspect.isTracked("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V",
                "android/widget/Toast")) {
            ClickAspect.trackShow((Toast) (Object) funDialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTracked("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V",
                "android/app/TimePickerDialog")) {
            ClickAspect.trackShow((TimePickerDialog) (Object) funDialog);
            handled = true;
        }
        if (!handled && ClickAspect.isTracked("com/solrovan/ne/rentalnumber/mine/ui/view/PhotoVideoDialog", "show", "()V",
                "android/widget/PopupMenu")) {
            ClickAspect.trackShow((PopupMenu) (Object) funDialog);
        }
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // ACTION_PICK on the external images collection, limited to image types; the chosen image
        // comes back as data.getData() in onActivityResult.
        Intent getAlbum = new Intent(Intent.ACTION_PICK, null);
        getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*");
        startActivityForResult(getAlbum, REQUEST_PICK_IMAGE);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Creates the cache folder if needed so that the camera app has a place to write the
        // photo.
        File outDir = new File(CacheUtils.getCacheDir() + File.separator);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        // A millisecond timestamp in the name, as in "98img_<millis>.jpg", gives each capture its
        // own file.
        File outFile = new File(outDir, "98img_" + System.currentTimeMillis() + ".jpg");
        imagePath = outFile.getAbsolutePath();
        // The camera app gets a FileProvider URI to write to, while imagePath keeps the plain file
        // path used later for compression.
        imageUri = FileProviderUtil.getUriForFile(this, outFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_personal_data;
    }

    /**
     * Limits the introduction to 50 characters by trimming input that goes past the limit.
     */
    TextWatcher introductionWatcher = new TextWatcher() {

        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            // The sequence passed to beforeTextChanged is stored here; its length is the value
            // checked against 50 in afterTextChanged.
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = et_introduce.getSelectionStart();
            editEnd = et_introduce.getSelectionEnd();

            // Example: typing a 51st character at the end leaves the cursor at 51, and delete(50,
            // 51) removes that character to return to 50. Each pass removes only the one character
            // before the cursor.
            if (temp.length() > 50) {
                ToastUtil.showText("你输入的字数已经超过了限制");
                s.delete(editStart - 1, editEnd);
                // The delete runs this watcher again, which stores the cursor of the shortened text
                // in editStart, so tempSelection lies within it.
                int tempSelection = editStart;
                et_introduce.setText(s);
                et_introduce.setSelection(tempSelection);
            }

        }
    };
}
