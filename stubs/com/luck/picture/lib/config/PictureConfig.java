// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): request codes and
// result keys.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int CHOOSE_REQUEST = 188;

    /** The intent extra that carries the chosen media back to the caller. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
