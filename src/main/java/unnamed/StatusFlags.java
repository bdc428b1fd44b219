/*
 * State values for on (1) and off (0).
 */
package unnamed;

public class StatusFlags {
    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 0;
}
