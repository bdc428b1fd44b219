// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): starts the
// set-up of a picker for an activity or fragment, and reads the media a picker returned in its
// result intent. There is no picker screen here: the picture picked is a plain placeholder (one
// solid grey square) written to a file, and the result goes back to the activity or fragment as
// the closing picker screen's would; an intent without media gives an empty list.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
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

    /**
     * Writes the placeholder picture into dir (the app's pictures folder when null) in the format
     * that suffix names (".JPEG" gives a JPEG, else PNG); its path, or null when it can't be kept.
     */
    String keepPlaceholder(String dir, String suffix) {
        File folder = dir != null ? new File(dir) : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = activity.getFilesDir();
        }
        String type = suffix != null ? suffix : ".png";
        boolean jpeg = type.toLowerCase().startsWith(".jp");
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.LTGRAY);
        try {
            folder.mkdirs();
            File file = File.createTempFile("IMG_", type, folder);
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            picture.recycle();
        }
    }

    /**
     * Hands media back under requestCode with RESULT_OK once the caller's current work is done, as
     * the picker screen's result would arrive: to the fragment, or to the activity (whose
     * onActivityResult is protected, so it is reached by reflection).
     */
    void answer(final int requestCode, List<LocalMedia> media) {
        final Intent data = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(media));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
                    return;
                }
                try {
                    Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    result.setAccessible(true);
                    result.invoke(activity, requestCode, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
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
