package unnamed;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Request signing, the common request headers, the PictureSelector starts of the photo screens,
 * and two small text checks.
 *
 * <p>Signing: every request sends, next to its own parameters, the map that sign returns:
 * "timestamp" (seconds since the epoch) and "sign", the lowercase MD5 hex of the request's
 * parameters sorted by key and joined as "k1=v1&k2=v2&...", followed by "&timestamp=" and the
 * same timestamp (a null value counts as ""). For example {type=1, token=ab} at 1700000000 signs
 * "token=ab&type=1&timestamp=1700000000".
 */
public class PictureHelper {

    private PictureHelper() {
    }

    // region signing

    public static Map<String, String> sign(Map<String, String> params) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        StringBuilder text = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
                text.append(entry.getKey()).append('=')
                        .append(entry.getValue() == null ? "" : entry.getValue()).append('&');
            }
        }
        text.append("timestamp=").append(timestamp);
        Map<String, String> signed = new HashMap<>();
        signed.put("timestamp", timestamp);
        signed.put("sign", DeviceIdProvider.md5Hex(text.toString()));
        return signed;
    }

    public static Map<String, String> signParams(Map<String, String> params) {
        return sign(params);
    }

    public static Map<String, String> getSign(Map<String, String> params) {
        return sign(params);
    }

    public static Map<String, String> encodeParams(Map<String, String> params) {
        return sign(params);
    }

    public static Map<String, String> buildSignature(Map<String, String> params) {
        return sign(params);
    }

    public static Map<String, String> buildParams(Map<String, String> params) {
        return sign(params);
    }

    public static Map<String, String> prepareParams(Map<String, String> params) {
        return sign(params);
    }

    /**
     * The headers every request carries: the app version and the platform.
     */
    public static Map<String, String> getHeaderMap() {
        Map<String, String> headers = new HashMap<>();
        headers.put("version", BuildConfig.VERSION_NAME);
        headers.put("platform", "android");
        return headers;
    }

    // endregion

    // region photos (results come back under PictureConfig.CHOOSE_REQUEST)

    private static PictureSelector selector(Activity activity, Fragment fragment) {
        return fragment != null ? PictureSelector.create(fragment) : PictureSelector.create(activity);
    }

    /**
     * Takes one photo with the camera, saved as suffix (e.g. ".JPEG") under outputCameraPath, and
     * if compress is set a compressed copy under compressSavePath.
     */
    public static void openCamera(Activity activity, Fragment fragment, String suffix, String outputCameraPath,
                                  boolean compress, String compressSavePath) {
        selector(activity, fragment)
                .openCamera(PictureMimeType.ofImage())
                .imageFormat(suffix)
                .setOutputCameraPath(outputCameraPath)
                .compress(compress)
                .compressSavePath(compressSavePath)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void capture(Activity activity, Fragment fragment, String suffix, String outputCameraPath,
                               boolean compress, String compressSavePath) {
        openCamera(activity, fragment, suffix, outputCameraPath, compress, compressSavePath);
    }

    /**
     * Picks up to maxSelectNum images from the gallery (showCamera adds a camera tile), already
     * selected ones passed in selected (may be null), compressed copies under compressSavePath.
     */
    public static void openGallery(Activity activity, Fragment fragment, boolean showCamera, int maxSelectNum,
                                   boolean compress, String compressSavePath, List<LocalMedia> selected) {
        selector(activity, fragment)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelectNum)
                .isCamera(showCamera)
                .compress(compress)
                .compressSavePath(compressSavePath)
                .selectionMedia(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void pick(Activity activity, Fragment fragment, boolean showCamera, int maxSelectNum,
                            boolean compress, String compressSavePath, List<LocalMedia> selected) {
        openGallery(activity, fragment, showCamera, maxSelectNum, compress, compressSavePath, selected);
    }

    // endregion

    // region text

    /**
     * Every match of regex in text, in order (e.g. both dates of "2020-01-01 至 2020-02-01").
     */
    public static List<String> matchAll(String text, String regex) {
        List<String> matches = new ArrayList<>();
        if (text == null) {
            return matches;
        }
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            matches.add(matcher.group());
        }
        return matches;
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyText(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    // endregion
}
