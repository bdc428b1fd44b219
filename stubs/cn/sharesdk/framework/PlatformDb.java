// Stand-in for ShareSDK (MobTech sharing and third-party login, not served by any registry):
// the account a platform has authorized, empty until an authorization succeeds.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String userIcon;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    void removeAccount() {
        userId = null;
        userIcon = null;
        userName = null;
    }
}
