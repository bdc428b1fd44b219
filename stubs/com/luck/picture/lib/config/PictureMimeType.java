// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): the kinds of
// media a picker can be asked for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
