// Stand-in for the KF5 customer-service SDK (not served by any registry): the answer callback of its user API.
package unnamed;

public interface KefuCallback {
    void onSuccess(String result);

    void onFailure(String error);
}
