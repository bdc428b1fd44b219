/*
 * Shows the official-account QR code. initData shows the loading dialog and sends the token
 * through FetchPresenter, and onLoaded stores the returned image URL in imageUrl and loads it into
 * publicImage with Glide. A tap shows a hint, which is not repeated within 3 seconds. A long press
 * asks for storage permission and, once it is granted and imageUrl is set, downloads the bitmap on
 * a background thread and saves it to the gallery. imageUrl links the response callback to the
 * long-press handler, so a long press before a successful load shows the error toast.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.mvp.entity.PublicNumberBean;

import common.WEActivity;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;

import unnamed.ActivityArgsHelper;
import unnamed.ApiEndpoints;
import unnamed.AppComponent;
import unnamed.BitmapSaver;
import unnamed.ClickAspect;
import unnamed.FetchPresenter;
import unnamed.GsonHolder;
import unnamed.LoadingDialog;
import unnamed.MapQueryContract;
import unnamed.PublicNumberComponent;
import unnamed.PublicNumberModule;
import unnamed.SingleClick;
import unnamed.ToastUtil;

public class PublicNumberActivity extends WEActivity<FetchPresenter> implements View.OnClickListener, MapQueryContract.View2 {

    private static final String TAG = "PublicNumberActivity";
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity into PublicNumberModule as the view, so results come back through
        // onLoaded.
        PublicNumberComponent.builder()
                .appComponent(appComponent)
                .publicNumberModule(new PublicNumberModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.public_number_activity;
    }
    private static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * Stays null until onLoaded gets a success code, then holds whatever image string the response
     * carried.
     */
    private String imageUrl;

    @Override
    public void launchActivity(Intent intent) {

    }
    private ImageView backButton,publicImage;

    private TextView titleView5;
    @Override
    public void showMessage(String message) {

    }

    /**
     * Shows the base class's mLoadingDialog only when it is not null. At most one show event is
     * reported, to the first type check that matches.
     */
    @Override
    public void showLoading() {
        if (mLoadingDialog != null){
            LoadingDialog dialog = mLoadingDialog;
            dialog.show();
            //按弹窗实际类型上报显示事件
            int tracked = 0;
            if (ClickAspect.isInstrumented("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/Dialog")) {
                ClickAspect.trackDialogShow((Dialog) dialog);
                tracked = 1;
            }
            if (tracked == 0 && ClickAspect.isInstrumented("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/Toast")) {
                ClickAspect.trackToastShow((Toast) (Object) dialog);
                tracked = 1;
            }
            if (tracked == 0 && ClickAspect.isInstrumented("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/app/TimePickerDialog")) {
                ClickAspect.trackTimePickerShow((TimePickerDialog) (Object) dialog);
                tracked = 1;
            }
            if (tracked == 0 && ClickAspect.isInstrumented("com/jess/arms/utils/VvLoadingDialog", "show", "()V", "android/widget/PopupMenu")) {
                ClickAspect.trackPopupMenuShow((PopupMenu) (Object) dialog);
            }
        }
    }

    //创建对象
    private ActivityArgsHelper rxPermissions;

    @Override
    public void initViews() {
        super.initViews();
        backButton=findViewById(R.id.tv_back);
        titleView5=findViewById(R.id.tv_title);
        publicImage=findViewById(R.id.iv_publicimg);

        // The title is set here because setupViews is left empty.
        titleView5.setText("微信公众号");
    }

    @Override
    public void setupViews() {

    }


    private Context context;
    /**
     * True for 3 seconds after the save hint is shown; showSaveHint checks it to suppress repeats.
     */
    boolean isHintShowing = false;
    @Override
    public void hideLoading() {
        // Cancels the dialog only when it is showing.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.cancel();
        }
    }

    @Override
    public void initData() {
        // The permission helper has to exist before a long press can reach the handler that uses
        // it.
        rxPermissions =
                new ActivityArgsHelper(this);
        // The loading dialog is shown before the request goes out.
        showLoading();
        mPresenter.loadData(buildTokenParams());

    }

    @Override
    public void initListeners() {
        // Both click targets are routed to onClick, which tells them apart by view id.
        backButton.setOnClickListener(this::onClick);
        publicImage.setOnClickListener(this::onClick);
        publicImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Asks for write access to external storage; the subscriber receives true only
                // when it is granted.
                rxPermissions
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // An empty imageUrl means no successful response has supplied an
                                // image yet, so there is nothing to save.
                                if (!TextUtils.isEmpty(imageUrl)) {
                                    saveImageFromUrl(imageUrl);
                                } else {
                                    ToastUtil.showToast("数据有误，请稍后重试！");
                                }

                            } else {
                                // Oups permission denied
                                Toast toast = Toast.makeText(PublicNumberActivity.this, "权限被拒绝,请设置权限", Toast.LENGTH_LONG);
                                toast.show();
                                // The denial toast is reported to ClickAspect only when the Toast
                                // check matches.
                                if (ClickAspect.isInstrumented("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                                    ClickAspect.trackToastShow((Toast) toast);
                                }
                            }
                        });
                // Returning true consumes the long press, so it is not also delivered as a normal
                // click.
                return true;
            }
        });
    }
    /**
     * 提示长按保存二维码，3秒内不重复提示
     */
    private void showSaveHint() {
        // Ignores taps while an earlier hint is still inside its window. For example, taps at 0 s
        // and 1 s give one toast, and a tap at 3.5 s gives a new one.
        if (isHintShowing) {
            return;
        }
        Toast toast = Toast.makeText(this, "长按保存二维码", Toast.LENGTH_LONG);
        toast.show();
        if (ClickAspect.isInstrumented("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
            ClickAspect.trackToastShow((Toast) toast);
        }
        isHintShowing = true;
        // The Handler posts to the looper of the calling thread, and the flag is cleared after
        // 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isHintShowing = false;
            }
        }, 3000);
    }
    /**
     * Decodes the bundled official-account drawable and saves it to the gallery, with a toast for
     * the result.
     */
    private void saveDefaultImage() {
        Bitmap dataBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_publicnumber);
        BitmapSaver saver = new BitmapSaver();
        boolean result = saver.saveToGallery(PublicNumberActivity.this, dataBitmap);
        if (result) {
            ToastUtil.showToast("保存图片成功");
        } else {
            ToastUtil.showToast("保存图片失败，请稍后重试");
        }

    }

    /**
     * 保存网络大图
     */
    private void saveImageFromUrl(String url) {

        // Glide's submit().get() blocks until the bitmap is ready, so the download and save run on
        // a new thread rather than the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Bitmap dataBitmap = Glide.with(PublicNumberActivity.this)
                            .asBitmap()
                            .load(url)
                            .submit()
                            .get();
                    BitmapSaver saver = new BitmapSaver();
                    boolean result = saver.saveToGallery(PublicNumberActivity.this, dataBitmap);
                    if (result) {
                        ToastUtil.showToast("保存图片成功");
                    } else {
                        ToastUtil.showToast("保存图片失败，请稍后重试");
                    }
                } catch (
                        ExecutionException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("保存图片失败，请稍后重试");
                } catch (
                        InterruptedException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("保存图片失败，请稍后重试");
                }
            }
        }.start();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.trackClick(this, v);
        // Only the image and the back control are handled; other view ids fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.iv_publicimg:
                    showSaveHint();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * The official-account request takes only the token; TreeMap keeps the key order stable.
     */
    private Map<String,String> buildTokenParams(){
        Map<String,String> map = new TreeMap<>();
        map.put("token", ApiEndpoints.vvToken);
        return map;
    }

    @Override
    public void onLoaded(BaseResultData data) {
        String code = data.getCode();
        if (ApiEndpoints.successCode.equals(code)) {
            // Converts the generic result to PublicNumberBean by serializing it to JSON and
            // parsing it again.
            PublicNumberBean publicNumberBean = GsonHolder.getGson().fromJson(GsonHolder.getGson().toJson(data), PublicNumberBean.class);
            imageUrl = publicNumberBean.getData().getImg();
            // Glide loads the image only for a non-empty URL; otherwise publicImage keeps the
            // drawable set in the layout.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(this).load(imageUrl).into(publicImage);
            }
        }else {
            ToastUtil.showToast("数据有误，请稍后重试！");
        }
    }
}
