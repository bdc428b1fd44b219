package unnamed;

import java.util.Map;

/**
 * Request signing for the account models; the same signature as PictureHelper.sign.
 */
public class Utils {

    private Utils() {
    }

    public static Map<String, String> signParams(Map<String, String> params) {
        return PictureHelper.sign(params);
    }
}
