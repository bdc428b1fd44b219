package unnamed;

/**
 * The account a circle session of the tracking SDK is signed in with (see CircleManager); empty
 * while no session is open.
 */
public final class LoginInfo {
    private static final LoginInfo INSTANCE = new LoginInfo();

    private String token;
    private String userId;

    private LoginInfo() {
    }

    public static LoginInfo getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
