/*
 * Shows a QR code image and lets the user save it to the gallery after granting write-storage
 * permission. showQrCode loads the image with Glide and records its URL. The save button requests
 * the permission, and on grant saveQrCode loads the bitmap again on a new thread and hands it to
 * BitmapSaver. This dialog never calls setCancelable, so it keeps the Dialog default of closing on
 * back press. The constructor context must be an Activity, because onCreate casts it for the
 * permission helper.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.solrovan.ne.rentalnumber.R;

import java.util.concurrent.ExecutionException;

public class OfficialAccountDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView saveView;
    private ImageView qrCodeView;
    private String qrCodeUrl;
    private ActivityArgsHelper permissions;

    public OfficialAccountDialog(Context context) {
        super(context, R.style.CustomDialog);
        this.context=context;
    }

    public OfficialAccountDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_official_account);
        //设置居中显示
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        // The cast throws ClassCastException during creation if the dialog was built with a
        // context that is not an Activity.
        permissions=new ActivityArgsHelper((Activity) context);
        saveView=findViewById(R.id.tv_save);
        qrCodeView=findViewById(R.id.iv_qr_code);
        saveView.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        ClickAspect.trackClick(this, v);
        // The permission request's result arrives asynchronously as a Boolean in
        // onPermissionResult; other view ids do nothing.
        if (v.getId() == R.id.tv_save) {
            permissions.requestPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(
                            this::onPermissionResult
                    );
        }
    }

    private void onPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // With an empty or unset URL, meaning showQrCode was not called, an error toast is
            // shown instead of saving.
            if (!TextUtils.isEmpty(qrCodeUrl)) {
                saveQrCode(qrCodeUrl);
            } else {
                ToastUtil.show("数据有误，请稍后重试！");
            }
        } else {
            Toast toast=Toast.makeText(context, "权限被拒绝,请设置权限", Toast.LENGTH_LONG);
            toast.show();
            // After showing the denial toast, it is also passed to ClickAspect.aroundToastShow
            // when checkToastShow accepts the given signature strings.
            if (ClickAspect.checkToastShow("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                ClickAspect.aroundToastShow(toast);
            }

        }
    }

    /**
     * Needs qrCodeView, so it must be called after the dialog is created. The URL is kept so the
     * save button can load the same image later.
     */
    public void showQrCode(String qrCodeUrl) {
        Glide.with(context).load(qrCodeUrl).into(qrCodeView);
        this.qrCodeUrl = qrCodeUrl;
    }

    private void saveQrCode(String qrCodeUrl) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                //耗时操作
                try {
                    // submit().get() blocks until Glide has decoded the bitmap, and Glide refuses
                    // this call on the main thread, which is why it runs on a new Thread.
                    Bitmap bitmap = Glide.with(context).asBitmap().load(qrCodeUrl).submit().get();

                    BitmapSaver bitmapSaver = new BitmapSaver();
                    // saveToGallery reports success as a boolean, and each outcome gets its own
                    // toast.
                    if (bitmapSaver.saveToGallery(context, bitmap)) {
                        ToastUtil.show("保存图片成功");
                    } else {
                        ToastUtil.show("保存图片失败，请稍后重试");
                    }

                } catch (ExecutionException e) {
                    e.printStackTrace();
                    ToastUtil.show("保存图片失败，请稍后重试");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    ToastUtil.show("保存图片失败，请稍后重试");
                }
            }
        }.start();
    }
}
