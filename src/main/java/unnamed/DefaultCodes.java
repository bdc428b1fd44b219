/*
 * Holds a shared default integer value of zero.
 */
package unnamed;

public class DefaultCodes {
    /**
     * 默认
     */
    public static final int DEFAULT_VALUE = 0;

}
