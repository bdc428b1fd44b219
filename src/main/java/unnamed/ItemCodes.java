/*
 * String constants for hyphenated item codes; each name is its value with the hyphens turned into
 * underscores, so CODE_1_1_01 is "1-1-01".
 */
package unnamed;

public class ItemCodes {

    public static final String CODE_1_1_01 = "1-1-01";
    public static final String CODE_1_1_02 = "1-1-02";
    public static final String CODE_1_1_03 = "1-1-03";
    public static final String CODE_1_1_04 = "1-1-04";
    public static final String CODE_1_1_05 = "1-1-05";
    public static final String CODE_1_1_06 = "1-1-06";
    public static final String CODE_1_1_07 = "1-1-07";
    public static final String CODE_1_1_08 = "1-1-08";
    public static final String CODE_1_1_09 = "1-1-09";
    public static final String CODE_1_1_10 = "1-1-10";
    public static final String CODE_1_1_11 = "1-1-11";
    public static final String CODE_1_1_12 = "1-1-12";
    public static final String CODE_1_1_13 = "1-1-13";
    public static final String CODE_1_1_14 = "1-1-14";
    /**
     * Breaks the 1-1-NN pattern with a 1-0 prefix and a three-digit suffix; 1-1-15 to 1-1-20 have
     * no constant.
     */
    public static final String CODE_1_0_101 = "1-0-101";
    public static final String CODE_1_1_21 = "1-1-21";
}
