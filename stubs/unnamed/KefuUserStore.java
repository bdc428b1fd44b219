// Stand-in for the KF5 customer-service SDK (not served by any registry): where it keeps the chat user's token and
// id (its own preferences file). The callers name the same calls in several forms.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class KefuUserStore {
    private static final String FILE = "kf5_user";
    private static KefuContextHolder holder;

    private KefuUserStore() {
    }

    public static void init(KefuContextHolder contextHolder) {
        holder = contextHolder;
    }

    public static void setContext(KefuContextHolder contextHolder) {
        init(contextHolder);
    }

    public static void saveConfig(KefuContextHolder contextHolder) {
        init(contextHolder);
    }

    public static void setUserToken(String userToken) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putString("user_token", userToken).apply();
        }
    }

    public static void saveUserToken(String userToken) {
        setUserToken(userToken);
    }

    public static void setUserId(int userId) {
        SharedPreferences preferences = preferences();
        if (preferences != null) {
            preferences.edit().putInt("user_id", userId).apply();
        }
    }

    public static void saveUserId(int userId) {
        setUserId(userId);
    }

    private static SharedPreferences preferences() {
        Context context = holder == null ? null : holder.context();
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
