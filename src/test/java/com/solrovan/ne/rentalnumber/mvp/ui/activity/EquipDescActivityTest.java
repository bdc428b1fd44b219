/*
 * Follows the path from a goods' details to its equipment list. The details of goods 1 show two
 * equipment kinds, and tapping the second starts the equipment screen with itemPosition 1. That
 * intent is then opened. The test waits for the three skin entries, and a search for part of one
 * name keeps the matching entry and drops one that does not match.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.texts;
import static com.solrovan.ne.rentalnumber.Screens.type;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The equipment of a goods, opened from a row of its details at that row's kind; a search keeps what matches. */
@RunWith(RobolectricTestRunner.class)
public class EquipDescActivityTest {
    @Test
    public void theTappedKindShowsAndASearchKeepsWhatMatches() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        GameDetailsActivity details = Screens.open(GameDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailsActivity.class).putExtra("goodId", "1").putExtra("type", 1));
        RecyclerView kinds = details.findViewById(R.id.re_equip);
        // Waiting for exactly two rows means the server's kinds are bound before the tap picks the
        // second one.
        waitFor("the goods' equipment", () -> kinds.getChildCount() == 2);
        click(kinds.getChildAt(1));
        Intent opened = nextStarted();
        // The default of -1 would show that the extra was never set.
        assertEquals(1, opened.getIntExtra("itemPosition", -1));

        EquipDescActivity equip = Screens.open(EquipDescActivity.class, opened);
        RecyclerView items = equip.findViewById(R.id.recycler_view);
        waitFor("the skins", () -> texts(items).containsAll(List.of("皮肤", "限定皮肤", "传说皮肤")));
        type(equip.findViewById(R.id.et_search), "限定");
        click(equip.findViewById(R.id.tv_search));
        // The wait ends once the non-matching entry is gone, so the check after it sees the
        // filtered list.
        waitFor("the search", () -> !texts(items).contains("传说皮肤"));
        assertTrue(texts(items).contains("限定皮肤"));
    }
}
