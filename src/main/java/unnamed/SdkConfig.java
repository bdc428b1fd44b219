package unnamed;

/**
 * Switches of the tracking SDK read by its instrumentation hook and its logger. Nothing in the app
 * turns tracking or the hook on, so both start off; the SDK logs only in a debug build.
 */
public final class SdkConfig {
    public static boolean trackingEnabled;

    public static boolean hookEnabled;

    public static boolean sdkDisabled;

    public static boolean debugEnabled = BuildConfig.DEBUG;

    private SdkConfig() {
    }
}
