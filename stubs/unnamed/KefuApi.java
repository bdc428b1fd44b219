// Stand-in for the KF5 customer-service SDK (not served by any registry): its user API (create, log in, save the
// device token). Those requests go to KF5's servers, which are not here: every request answers onFailure.
// The callers name create and log in in two forms each.
package unnamed;

import java.util.Map;

public final class KefuApi {
    private static final KefuApi INSTANCE = new KefuApi();
    private static final String UNAVAILABLE = "customer service is not available";

    private KefuApi() {
    }

    public static KefuApi getInstance() {
        return INSTANCE;
    }

    public void createUser(Map<String, String> params, KefuCallback callback) {
        callback.onFailure(UNAVAILABLE);
    }

    public void register(Map<String, String> params, KefuCallback callback) {
        createUser(params, callback);
    }

    public void loginUser(Map<String, String> params, KefuCallback callback) {
        callback.onFailure(UNAVAILABLE);
    }

    public void login(Map<String, String> params, KefuCallback callback) {
        loginUser(params, callback);
    }

    public void saveDeviceToken(Map<String, String> params, KefuCallback callback) {
        callback.onFailure(UNAVAILABLE);
    }
}
