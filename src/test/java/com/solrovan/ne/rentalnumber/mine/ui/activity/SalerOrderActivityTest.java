package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.ui.MineScreens;
import com.solrovan.ne.rentalnumber.mine.ui.fragment.SalerOrderFragment;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** My orders (seller): the seller's orders from the server, one status per tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SalerOrderActivityTest {
    private MineScreens env;
    private ActivityController<SalerOrderActivity> controller;

    @Before
    public void setUp() throws Exception {
        env = MineScreens.start().login("13800000002", "seller88");
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Ends the fragments' countdown thread.
            controller.pause().stop().destroy();
        }
        env.stop();
    }

    @Test
    public void theRunningTabListsTheSellersRunningOrdersAndTheFinishedTabIsEmpty() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalerOrderActivity.class).putExtra("stutas", 1);
        controller = Robolectric.buildActivity(SalerOrderActivity.class, intent).setup();
        SalerOrderActivity screen = controller.get();
        MineScreens.idle();

        View running = screen.firstFragment.getView();
        RecyclerView list = running.findViewById(R.id.recyclerView);
        assertTrue(MineScreens.await(() -> list.getAdapter() != null && list.getChildCount() == 1));
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString());
            assertEquals("出租中", ((TextView) row.findViewById(R.id.tv_upandlower)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.tv_order)).getText().toString().startsWith("订单编号: D0000000"));
        }
        Set<String> expected = new HashSet<>();
        expected.add("星海对决 王者段位 皮肤多");
        assertEquals(expected, names);
        assertEquals(View.GONE, running.findViewById(R.id.rl_empty).getVisibility());

        // This seller has no finished order: the second tab shows its empty view.
        SalerOrderFragment finishedTab = screen.secondFragment;
        assertTrue(MineScreens.await(() -> finishedTab.getView().findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE
                && finishedTab.getView().findViewById(R.id.recyclerView).getVisibility() == View.GONE));
    }
}
