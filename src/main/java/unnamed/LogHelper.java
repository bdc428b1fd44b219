package unnamed;

/**
 * Error logging for the presenters, through LogUtils.
 */
public class LogHelper {

    private LogHelper() {
    }

    public static void e(Object tag, Object message) {
        LogUtils.e(tag, message);
    }
}
