/*
 * Checks the details screen of goods 4 and how collecting it carries over to later screens.
 * openDetails opens the screen and waits for a non-empty title as the sign that the server
 * answered. shows tells which collect icon is set by comparing it with a mipmap resource. The test
 * checks the shown fields and that the goods' picture becomes a bitmap. It then collects the goods
 * and checks that a fresh details screen shows it collected, then ends the collection and checks a
 * fresh screen again.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The details of one goods (its picture loaded from its link), and collecting it. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailsActivityTest {
    /** Opens the details of goods 4 and waits for the server's answer to show. */
    private static GameDetailsActivity openDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class)
                .putExtra("goodId", "4").putExtra("type", 1);
        GameDetailsActivity details = open(GameDetailsActivity.class, intent);
        TextView title = details.findViewById(R.id.tv_good_title);
        // An empty title means the details answer has not been bound to the views yet.
        waitFor("the goods' details", () -> title.getText().length() > 0);
        return details;
    }

    private static boolean shows(GameDetailsActivity details, int image) {
        ImageView icon = details.findViewById(R.id.iv_collection_img);
        // Drawables loaded from the same resource share a constant state, so comparing it tells
        // the two icons apart without comparing pixels.
        return icon.getDrawable().getConstantState() == details.getResources().getDrawable(image, null).getConstantState();
    }

    @Test
    public void detailsShowTheGoodsAndCollectingItShowsInTheNextDetails() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        GameDetailsActivity details = openDetails();
        assertEquals("山河英雄 新手号 便宜租", ((TextView) details.findViewById(R.id.tv_good_title)).getText().toString());
        assertEquals("山河英雄", ((TextView) details.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("¥ 1.20", ((TextView) details.findViewById(R.id.tv_hourmoney)).getText().toString());
        assertTrue(shows(details, R.mipmap.img_collection_unselect_bt));
        // The goods' picture (the seed's link to a placeholder the server serves) loads.
        ImageView picture = details.findViewById(R.id.iv_img_bg);
        waitFor("the goods' picture", () -> picture.getDrawable() instanceof BitmapDrawable);
        // A positive width shows that a decoded bitmap, not an empty one, was set.
        assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() > 0);

        click(details.findViewById(R.id.ll_collection_bt));
        waitFor("the collection", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new screen reads the collected state from the server again, so this checks what the
        // server stored rather than the icon just toggled.
        GameDetailsActivity later = openDetails();
        assertTrue(shows(later, R.mipmap.img_collection_select_bt));

        click(later.findViewById(R.id.ll_collection_bt));
        // The icon flips back as soon as it is tapped, before the server's toast arrives.
        assertTrue(shows(later, R.mipmap.img_collection_unselect_bt));
        waitFor("the collection to end", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(openDetails(), R.mipmap.img_collection_unselect_bt));
    }
}
