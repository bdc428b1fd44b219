/*
 * Verifies that a notification switch changed on the settings screen persists. openLoaded waits
 * until the screen's settings map holds new_order, and imageOf reads the drawable resource an
 * ImageView was created from to tell on from off. The test turns the new-order switch off and
 * waits for a push_settings row for member 2 on the stub server. It then opens a second screen and
 * checks both the image and the stored value.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification settings: a switch turned on this screen is found as it was left next time. */
@RunWith(RobolectricTestRunner.class)
public class NotiSetupActivityTest {
    /**
     * A fresh stub server for each test; its push_settings table is read back.
     */
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000002", "seller88");
    }

    private static int imageOf(NotiSetupActivity screen, int id) {
        // Robolectric's shadow records the resource id a drawable was created from, so images are
        // compared by resource id rather than by pixels.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private NotiSetupActivity openLoaded() {
        NotiSetupActivity screen = Screens.open(NotiSetupActivity.class, null);
        // The new_order key in the screen's settings map marks that the saved settings have
        // arrived.
        Screens.waitFor("the saved settings", () -> screen.settings.containsKey("new_order"));
        return screen;
    }

    @Test
    public void aSwitchTurnedOffStaysOffWhenTheScreenOpensAgain() throws Exception {
        NotiSetupActivity first = openLoaded();
        assertEquals(R.mipmap.switch_open, imageOf(first, R.id.iv_clock_order));
        Screens.click(first.findViewById(R.id.iv_clock_order));
        // The wait only works because member 2 has no push_settings row before the first change;
        // the row appearing marks the save.
        Screens.waitFor("the change to be saved", () -> server.store().find("push_settings", "member_id", "2") != null);

        NotiSetupActivity again = openLoaded();
        assertEquals(R.mipmap.switch_clo, imageOf(again, R.id.iv_clock_order));
        // The refund switch was not touched, so it stays on.
        assertEquals(R.mipmap.switch_open, imageOf(again, R.id.iv_clock_refund));
        // Off is stored as "0".
        assertEquals("0", DataStore.text(server.store().find("push_settings", "member_id", "2"), "new_order"));
    }
}
