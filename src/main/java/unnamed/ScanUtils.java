/*
 * Starts the ZXing CaptureActivity for a QR scan and routes what it returns. startScan and
 * startScanFragment launch the scanner for a result from an activity or from a fragment. The host
 * then forwards its onActivityResult arguments to handleScanResult, which sends web addresses to
 * openUrl and any other content to an activity the caller chooses.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.solrovan.ne.rentalnumber.R;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

/**
 * 扫二维码的工具类
 */

public class ScanUtils {


    /**
     * 启动扫码
     *
     * @param requestCode
     */
    public static void startScan(Context con, int requestCode) {


        // The context is cast to Activity, so passing any other kind of context throws
        // ClassCastException.
        Intent intent = new Intent(con, CaptureActivity.class);
        ((Activity) con).startActivityForResult(intent, requestCode);
    }
    public static void startScanFragment(Context con, int requestCode,Fragment fragment) {


        Intent intent = new Intent(con, CaptureActivity.class);
        ZxingConfig zxingConfig = new ZxingConfig();
        zxingConfig.setFullScreenScan(false);
        zxingConfig.setScanLineColor(R.color.line_background_blue);
        intent.putExtra("zxingConfig", zxingConfig);
        // The scanner is started from the fragment, so the result arrives in that fragment's
        // onActivityResult with the ZxingConfig passed under the "zxingConfig" extra.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 处理二维码扫描结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public static void handleScanResult(int code1, int resultCode, Intent data, int requestCode, Context con, Class cls) {
        //处理扫描结果
        if (code1 == requestCode) {
            // Only a matching request code, RESULT_OK and non-null data lead anywhere; every other
            // result is ignored.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String contentURL = data.getStringExtra("codedContent");
                    if (contentURL!=null && contentURL.contains("http")&& contentURL.contains("://")) {
                        if (contentURL.startsWith("http")){
                            openUrl(con, contentURL);
                        }else {
                            Intent intent = new Intent(con,cls);
                            intent.putExtra("content",contentURL);
                            con.startActivity(intent);


                        }

                    } else {

                        Intent intent = new Intent(con,cls);
                        intent.putExtra("content",contentURL);
                        con.startActivity(intent);
                    }

                }
            }

        }
    }

    /**
     * 调用系统 / 第三方浏览器打开网页
     */
    public static void openUrl(Context con, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Checks that some app can handle ACTION_VIEW for this address; when none can, a toast
        // asks the user to download a browser.
        if (intent.resolveActivity(con.getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(con.getPackageManager());
            Log.d("", "componentName = " + componentName.getClassName());
            con.startActivity(Intent.createChooser(intent, ""));
        } else {
            ToastUtil.show("请下载浏览器");
        }
    }
}
