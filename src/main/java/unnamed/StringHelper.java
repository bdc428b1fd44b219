package unnamed;

/**
 * Empty check for strings that may also be blank.
 */
public class StringHelper {

    private StringHelper() {
    }

    /**
     * True for null and for a string of only whitespace.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
