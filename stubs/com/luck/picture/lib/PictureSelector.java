// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): starts the
// set-up of a picker for an activity or fragment, and reads the media a picker returned in its
// result intent. There is no picker screen here; an intent without media gives an empty list.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** Picks media of the given type (see PictureMimeType) from the gallery. */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    /** Takes a photo or video of the given type with the camera. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            Serializable media = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (media instanceof List) {
                result.addAll((List<LocalMedia>) media);
            }
        }
        return result;
    }
}
