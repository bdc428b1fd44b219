/*
 * Sets the activity window's status bar colour from Lollipop on, and does nothing on older
 * versions.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;

/**
 * 设置状态栏颜色
 */
public class StatusBarUtils2 {
    public static void setStatusBar(Activity activity, int color, boolean transparent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        if (transparent) {
            // 设置状态栏透明：TRANSPARENT
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            // 0 is treated as unset and becomes opaque white; pass transparent=true for a clear
            // bar.
            if (color == 0) {//样式错误，传值为 0
                color = 0xffffffff;// 白色
            }
            // 设置状态栏底色颜色
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
