/*
 * Reaches the QR page the way a user does, through the message centre's picture button, and waits
 * for the picture to load. It then long-presses the picture and checks the success toast and that
 * the gallery now holds one image.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The official account's QR picture, from the message centre: it shows, and a long press saves it to the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublicNumberActivityTest {
    /**
     * The class runs in native graphics mode, so the loaded picture is a real bitmap that can
     * actually be written out when saved.
     */
    @Test
    public void theQrPictureShowsAndALongPressSavesItToTheGallery() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        click(Screens.open(NewsActivity.class, null).findViewById(R.id.iv_publicimg));
        // The intent the tap started is reused to open the page, so the page gets whatever extras
        // the message centre passes.
        PublicNumberActivity page = Screens.open(PublicNumberActivity.class, Screens.nextStarted());
        ImageView picture = page.findViewById(R.id.iv_publicimg);
        waitFor("the QR picture", () -> picture.getDrawable() != null);

        picture.performLongClick();
        waitFor("the picture to be saved", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        // Exactly one row means the long press saved the picture once; try-with-resources closes
        // the cursor.
        try (Cursor gallery = page.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, gallery.getCount());
        }
    }
}
