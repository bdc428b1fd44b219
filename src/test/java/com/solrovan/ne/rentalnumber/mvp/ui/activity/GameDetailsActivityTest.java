package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.mvp.ui.activity.BrowseSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The details of one goods, and collecting it. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailsActivityTest {
    private BrowseSession session;

    @Before
    public void logIn() throws Exception {
        session = BrowseSession.logIn("13800000001", "abc123");
    }

    @After
    public void stopServer() {
        session.stop();
    }

    /** Opens the details of goods 4 and waits for the server's answer to show. */
    private static GameDetailsActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class)
                .putExtra("goodId", "4").putExtra("type", 1);
        GameDetailsActivity details = Robolectric.buildActivity(GameDetailsActivity.class, intent).setup().get();
        TextView title = details.findViewById(R.id.tv_good_title);
        waitFor(() -> title.getText().length() > 0);
        return details;
    }

    private static boolean shows(GameDetailsActivity details, int image) {
        ImageView icon = details.findViewById(R.id.iv_collection_img);
        return icon.getDrawable().getConstantState() == details.getResources().getDrawable(image, null).getConstantState();
    }

    @Test
    public void detailsShowTheGoodsAndCollectingItShowsInTheNextDetails() throws Exception {
        GameDetailsActivity details = open();
        assertEquals("山河英雄 新手号 便宜租", ((TextView) details.findViewById(R.id.tv_good_title)).getText().toString());
        assertEquals("山河英雄", ((TextView) details.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("¥ 1.20", ((TextView) details.findViewById(R.id.tv_hourmoney)).getText().toString());
        assertTrue(shows(details, R.mipmap.img_collection_unselect_bt));

        details.findViewById(R.id.ll_collection_bt).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        GameDetailsActivity later = open();
        assertTrue(shows(later, R.mipmap.img_collection_select_bt));

        later.findViewById(R.id.ll_collection_bt).performClick();
        assertTrue(shows(later, R.mipmap.img_collection_unselect_bt));
        waitFor(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(open(), R.mipmap.img_collection_unselect_bt));
    }
}
