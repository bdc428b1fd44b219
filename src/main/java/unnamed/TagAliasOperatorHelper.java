package unnamed;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

/**
 * JPush tag and alias bookkeeping. pushEnabled is cleared when the user logs out, and the push
 * receiver ignores messages while it is off. The push receiver hands the results of tag, alias and
 * mobile number operations to the one instance, which logs them.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";

    public static boolean pushEnabled = true;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.log(TAG, "tag operation result: " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.log(TAG, "tag check result: " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.log(TAG, "alias operation result: " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtils.log(TAG, "mobile number operation result: " + jPushMessage);
    }
}
