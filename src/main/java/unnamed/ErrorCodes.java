/*
 * Integer error codes and result-message constants that callers compare against a result's error
 * value. BaseResultPresenter uses 301 and 302 to decide whether a failed result shows a toast.
 */
package unnamed;

public class ErrorCodes {
    /**
     * Codes 413 through 417 equal the standard HTTP status numbers that their names describe.
     */
    public static final int ERROR_PAYLOAD_TOO_LARGE = 413;
    public static final int ERROR_URI_TOO_LONG = 414;
    public static final int ERROR_UNSUPPORTED_MEDIA = 415;
    public static final int ERROR_RANGE_NOT_SATISFIABLE = 416;
    public static final int ERROR_EXPECTATION_FAILED = 417;
    public static final int ERROR_CODE_418 = 418;
    public static final int ERROR_CODE_419 = 419;

    public static final int ERROR_CODE_600 = 600;

    public static final int ERROR_CODE_604 = 604;

    public static final int ERROR_CODE_901 = 901;
    public static final int ERROR_CODE_902 = 902;
    public static final int ERROR_CODE_903 = 903;
    /**
     * 空返回
     */
    public static final String EMPTY_RESULT_MESSAGE = "This is a empty result";

    public static final String NULL_RESULT_MESSAGE = "This is a null result";

    /**
     * The constants below are named only by their number, and each one equals the number in its
     * name.
     */
    public static final int ERROR_CODE_101 = 101;
    public static final int ERROR_CODE_102 = 102;
    public static final int ERROR_CODE_103 = 103;
    public static final int ERROR_CODE_104 = 104;
    public static final int ERROR_CODE_105 = 105;
    public static final int ERROR_CODE_106 = 106;
    public static final int ERROR_CODE_107 = 107;
    public static final int ERROR_CODE_201 = 201;
    public static final int ERROR_CODE_202 = 202;
    public static final int ERROR_CODE_203 = 203;
    /**
     * 301 and 302 are the two codes that BaseResultPresenter exempts from its error toast.
     */
    public static final int ERROR_CODE_301 = 301;
    public static final int ERROR_CODE_302 = 302;
    public static final int ERROR_CODE_303 = 303;
    public static final int ERROR_CODE_304 = 304;
    public static final int ERROR_CODE_305 = 305;
    public static final int ERROR_CODE_401 = 401;
    public static final int ERROR_CODE_402 = 402;
    public static final int ERROR_CODE_403 = 403;
    public static final int ERROR_CODE_405 = 405;
    public static final int ERROR_CODE_406 = 406;
    public static final int ERROR_CODE_407 = 407;
    public static final int ERROR_CODE_408 = 408;
    public static final int ERROR_CODE_409 = 409;
    public static final int ERROR_CODE_410 = 410;
    public static final int ERROR_CODE_411 = 411;
    public static final int ERROR_CODE_412 = 412;
}
