package unnamed;

/**
 * The server address, the login token and the result codes that the requests and their
 * subscribers compare getCode() with.
 */
public class ApiEndpoints {

    /**
     * System property that points the app at a server, e.g. -Drentalnumber.baseUrl=http://127.0.0.1:8380/.
     * It is read once, when this class loads; without it the app talks to loopback.
     */
    public static final String BASE_URL_PROPERTY = "rentalnumber.baseUrl";

    /**
     * Root of every request path; ends with "/" because paths are appended to it as they are.
     */
    public static String baseUrl = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8380/");

    /**
     * The login token sent as "token". Set from the login result or from the stored "VVtoken";
     * empty while nobody is logged in (a null value would make Retrofit refuse the query map).
     */
    public static String vvToken = "";
    /**
     * Other names of the same token; every caller reads and writes vvToken.
     */
    public static String TOKEN = "";
    public static String userToken = "";

    /**
     * The server's success code.
     */
    public static final String errorCode40000 = "40000";
    public static final String SUCCESS_CODE = errorCode40000;
    public static final String successCode = errorCode40000;

    public static final String errorCode40001 = "40001";
    public static final String errorCode40022 = "40022";

    /**
     * A goods action that needs a bond paid first: 40022 is the only code that RrsBaseDisposeSubscriber
     * hands to doSuccess without a meaning of its own elsewhere.
     */
    public static final String BOND_REQUIRED_CODE = errorCode40022;

    /**
     * The token is no longer valid: RrsBaseDisposeSubscriber sends the user to LoginActivity on it.
     */
    public static final String tokenExpiredCode = "-9";
}
