// Stand-in for the KF5 customer-service SDK (not served by any registry): whether the chat user is logged in,
// kept in its preferences file. The callers name the same call in two forms.
package unnamed;

import android.content.Context;

public final class KefuSession {
    private KefuSession() {
    }

    public static void setLogin(Context context, boolean login) {
        if (context != null) {
            context.getSharedPreferences("kf5_user", Context.MODE_PRIVATE).edit().putBoolean("login", login).apply();
        }
    }

    public static void setLoggedIn(Context context, boolean login) {
        setLogin(context, login);
    }
}
