/*
 * Holds the app-specific permission name used for JPush messages.
 */
package unnamed;

public final class Permissions {

    public static final class JPushPermission {
        public static final String JPUSH_MESSAGE =
                "com.solrovan.ne.rentalnumber.permission.JPUSH_MESSAGE";
    }
}
