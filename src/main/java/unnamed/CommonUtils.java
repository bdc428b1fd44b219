/*
 * Static helpers for placing a phone call, validating input with regular expressions, opening the
 * app-store page, looking up the process name and focusing an input with the soft keyboard. The
 * validators compile their pattern on each call, return the match result and keep no state. The
 * store and dialog helpers start activities from the given Context. Log messages go through
 * LogUtils with the tag from JVerifyHelper.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * 拨打电话
     */
    public static void showCallDialog(Context context, String mobile) {
        // The dialog only asks for confirmation. The call starts from the positive button, and the
        // negative button just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog = builder.setTitle("提示")
                .setMessage("确定拨打" + mobile + "?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SingleClick
                    public void onClick(DialogInterface dialog, int which) {
                        TrackAgent.onDialogClick(this, dialog, which);
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                        // Without CALL_PHONE the click returns silently, so the dialog closes with
                        // no call placed and no permission request.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        // 埋点：按实际类型上报弹窗展示
        boolean tracked = false;
        if (TrackAgent.isTargetClass("android/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
            TrackAgent.showDialog((Dialog) dialog);
            tracked = true;
        }
        if (!tracked && TrackAgent.isTargetClass("android/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
            TrackAgent.showToast((Toast) (Object) dialog);
            tracked = true;
        }
        if (!tracked && TrackAgent.isTargetClass("android/app/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
            TrackAgent.showTimePickerDialog((TimePickerDialog) dialog);
            tracked = true;
        }
        if (!tracked && TrackAgent.isTargetClass("android/app/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
            TrackAgent.showPopupMenu((PopupMenu) (Object) dialog);
        }
    }

    /**
     * 验证输入的字符串是否是手机号
     */
    public static boolean isMobilePhone(String mobile) {
        // Accepts exactly 11 digits: "1", then a digit from 3 to 9, then nine more digits.
        // "13812345678" passes and "12812345678" fails. A null input throws NullPointerException
        // from the matcher.
        String regex = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$"; // 验证手机号
        return Pattern.compile(regex).matcher(mobile).matches();
    }

    /**
     * 判断字符串是否都是数字
     */
    public static boolean isNumeric(String str) {
        // Requires one or more ASCII digits with no sign or point, so "", "-1" and "1.5" all give
        // false.
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 验证输入邮箱地址
     */
    public static boolean isEmail(String email) {
        String regex = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$"; // 验证邮箱地址
        return Pattern.compile(regex).matcher(email).matches();
    }

    /**
     * 判断手机号码是否合法，1XXXXXXXXXX：以1开头的11位数字
     *
     * @param mStrQQNum 手机号码
     * @return 合法为true，非法为false
     */
    public static boolean isPhoneNumber(String mStrQQNum) {
        // Looser than isMobilePhone: any "1" followed by ten digits passes, so "12000000000"
        // passes here but not there.
        String mStrMobile = "^[1][0-9]{10}$";

        Pattern pattern = Pattern.compile(mStrMobile);

        Matcher matcher = pattern.matcher(mStrQQNum);

        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否为中文姓名
     */
    public static boolean isChineseName(String name) {
        // If "·" or "•" is present, exactly one separator must join two non-empty runs of
        // ideographs in U+4E00 to U+9FA5. Otherwise the whole name must be such ideographs, so ""
        // and a name with a space are rejected.
        if (name.contains("·") || name.contains("•")) {
            if (name.matches("^[\\u4e00-\\u9fa5]+[·•][\\u4e00-\\u9fa5]+$")) {
                return true;
            } else {
                return false;
            }
        } else {
            if (name.matches("^[\\u4e00-\\u9fa5]+$")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 判断字符串是否为任意精度的浮点数
     */
    public static boolean isDecimal(String str) {
        // TextUtils.isEmpty also covers null, so null and "" return false before matching. "12"
        // and "1.50" pass, while "1.", ".5" and "-1" fail.
        if (TextUtils.isEmpty(str)) return false;
        return str.matches("\\d+(\\.\\d+)?");
    }

    /**
     * 是否为英文字符、数字或下划线
     */
    public static boolean isPassword(String content) {
        // Allows 6 to 20 letters, digits or underscores: "abc_12" passes, and the five-character
        // "abc12" fails.
        String regex = "^[a-zA-Z0-9_]{6,20}$"; // 验证密码(6~20位字母数字_)
        boolean isLegal = Pattern.compile(regex).matcher(content).matches();
        LogUtils.d(JVerifyHelper.TAG, "isPassword: 是否密码正则匹配" + isLegal);
        return isLegal;
    }

    public static boolean isIntentResolvable(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Returns true when at least one activity answers ACTION_VIEW for the uri. gotoMarket uses
        // this to decide whether the market link can be opened directly.
        return context
                .getPackageManager()
                .queryIntentActivities(intent, 0)
                .size() > 0;
    }

    /**
     * 去应用商店进行打分评论
     */
    public static void gotoMarket(Context context) {
        //先判断应用商店是否可以打开，如果无法打开，直接以 VIEW 打开该地址
        String uriString = "market://details?id=" + getProcessName(context);
        // The store id is the current process name. If getProcessName finds no match, the URI ends
        // with an empty id.
        if (isIntentResolvable(context, Uri.parse(uriString))) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
            // FLAG_ACTIVITY_NEW_TASK lets the activity start from a Context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            try {
                // The fallback reuses the same market URI. openUrl adds no NEW_TASK flag, and only
                // ActivityNotFoundException is caught and logged.
                openUrl(context, uriString);
            } catch (ActivityNotFoundException e) {
                LogUtils.d(JVerifyHelper.TAG, "gotoMarket: 无可用应用商店");
            }
        }
    }

    /**
     * 打开一个网址去评分
     */
    private static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 获取当前进程名
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        assert manager != null;
        // Compares each running process entry with this process's pid, and returns "" when none
        // matches.
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }

    /**
     * 集中焦点，并设置界面始终弹出软键盘
     */
    public static void focusInputWithSoftMode(EditText input, Activity activity) {
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();
        // Unlike focusAndShowKeyboard, this requests the keyboard through the window's soft input
        // mode rather than through InputMethodManager.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);// 始终显示软键盘
    }

    /**
     * 设置电话 editText 聚焦并打开键盘
     */
    public static void focusAndShowKeyboard(EditText input, Context context) {
        input.setFocusable(true);
        input.setFocusableInTouchMode(true);
        input.requestFocus();

        InputMethodManager inputMethodManager = (InputMethodManager) context.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first so that showSoftInput targets a focused view. Flag 0 asks for
        // no extra show options.
        inputMethodManager.showSoftInput(input, 0);
    }
}
