/*
 * Robolectric tests of the red-packet picker, each run against the stub server with a user logged
 * in. The open helpers build the intent with goodId 1, a rent length in hours and the position
 * kept from an earlier choice. Each test waits for the list of packets, taps some controls and
 * reads the result intent from the activity's shadow. The tests cover the packet that is returned,
 * choosing none, a rent below every packet's minimum, and a kept position that no longer exists.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Choosing a red packet for a rent: the packets the rent reaches are listed and the chosen one goes back to the order. */
@RunWith(RobolectricTestRunner.class)
public class UseRedpActivityTest {
    @Before
    public void logIn() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
    }

    private static UseRedpActivity open(int hours) {
        // Position 0 is the first packet, so by default the first row starts out chosen.
        return open(hours, 0);
    }

    private static UseRedpActivity open(int hours, int keptPos) {
        // The activity reads goodId, hours and mCurrentPos from these extras; the keys must match
        // it exactly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UseRedpActivity.class)
                .putExtra("goodId", "1").putExtra("hours", hours).putExtra("mCurrentPos", keptPos);
        return Screens.open(UseRedpActivity.class, intent);
    }

    @Test
    public void thePacketsTheRentReachesAreListedAndTheChosenOneIsReturned() throws Exception {
        UseRedpActivity choose = open(5);
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        waitFor("the packets", () -> list.getChildCount() > 0);
        // A 5-hour rent reaches exactly one packet in the stub data.
        assertEquals(1, list.getChildCount());
        assertEquals("新人红包", ((TextView) list.getChildAt(0).findViewById(R.id.tv_type_name)).getText().toString());
        assertEquals("2.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());

        click(choose.findViewById(R.id.btn_editor));
        ShadowActivity shadow = shadowOf(choose);
        assertTrue(choose.isFinishing());
        // Result code 111 carries the reduction as a formatted string ("2.00") and the packet id
        // as an int.
        assertEquals(111, shadow.getResultCode());
        assertEquals("2.00", shadow.getResultIntent().getStringExtra("reduce"));
        assertEquals(1, shadow.getResultIntent().getIntExtra("red_package_id", 0));
    }

    @Test
    public void noPacketChosenReturnsNoReductionAndARentBelowEveryMinimumShowsTheEmptyView() throws Exception {
        UseRedpActivity choose = open(5);
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        waitFor("the packets", () -> list.getChildCount() > 0);
        // iv_no_redp clears the choice before the confirm button is tapped.
        click(choose.findViewById(R.id.iv_no_redp));
        click(choose.findViewById(R.id.btn_editor));
        assertEquals("-1", shadowOf(choose).getResultIntent().getStringExtra("reduce"));
        // The default of -1 in getIntExtra proves the extra was actually set to 0 and not just
        // missing.
        assertEquals(0, shadowOf(choose).getResultIntent().getIntExtra("red_package_id", -1));

        // A 1-hour rent is below the minimum of every packet, so no row shows.
        UseRedpActivity cheap = open(1);
        // The empty view shows from the start; the answer hides the list.
        waitFor("the empty view", () -> cheap.findViewById(R.id.recyclerView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, cheap.findViewById(R.id.rl_empty).getVisibility());
    }

    /** The packet chosen earlier was third on a longer list that has since shrunk to one: the list shows and confirming returns no packet. */
    @Test
    public void aKeptChoicePastTheEndOfTheListSelectsNone() throws Exception {
        // The kept position is 2, past the end of a one-row list (index 0 only).
        UseRedpActivity choose = open(5, 2);
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        waitFor("the packets", () -> list.getChildCount() > 0);
        assertEquals(1, list.getChildCount());

        click(choose.findViewById(R.id.btn_editor));
        // The same no-packet answer as tapping iv_no_redp: reduce "-1" and id 0.
        assertEquals("-1", shadowOf(choose).getResultIntent().getStringExtra("reduce"));
        assertEquals(0, shadowOf(choose).getResultIntent().getIntExtra("red_package_id", -1));
    }
}
