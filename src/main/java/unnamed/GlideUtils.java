package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads the bottom-bar icons: a bundled resource, or an image of the downloaded skin set, which
 * ResDownloadIntentService saves as <external files>/skin/<name>.png (e.g. "bottom/bottom_2").
 */
public class GlideUtils {

    private GlideUtils() {
    }

    public static void loadResourceImage(ImageView view, int resId) {
        Glide.with(view).load(resId).into(view);
    }

    public static void loadSkinImage(ImageView view, String name) {
        File skinDir = view.getContext().getExternalFilesDir("skin");
        Glide.with(view).load(new File(skinDir, name + ".png")).into(view);
    }
}
