/*
 * Drives the real-name binding screen on a fresh stub server. submit opens a new screen, waits for
 * its loading dialog to close, types a name and an ID number, and taps submit. text reads any
 * field as a string. The tests check four things: a valid binding masks both values and disables
 * the button, now and on a later visit; an empty, blank or 17-character entry is stopped by a
 * toast and leaves the user's id_card unset; and an already-verified user sees only masked values.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Real-name verification: binding a name and ID card number. */
@RunWith(RobolectricTestRunner.class)
public class IdcardBindActivityTest {
    /** A seller not yet verified. */
    private static final String PHONE = "13800000002";
    /**
     * An 18-character number ending in X; its first 17 characters serve as the malformed case.
     */
    private static final String CARD = "11010519491231002X";
    /**
     * A fresh stub server for each test, used to read the users table back.
     */
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = Screens.startServer();
    }

    /** Opens the screen with its binding state loaded. */
    private static IdcardBindActivity openLoaded() {
        IdcardBindActivity screen = Screens.open(IdcardBindActivity.class, null);
        // The dialog closing marks that the binding state has arrived, so tests type into or read
        // the loaded form rather than the empty one.
        Screens.waitFor("the binding state", () -> !screen.loadingDialog.isShowing());
        return screen;
    }

    /**
     * Each call opens a new screen instance, so two submissions in one test never share a screen.
     * It does not wait for an answer; that is left to the caller.
     */
    private static IdcardBindActivity submit(String name, String card) {
        IdcardBindActivity screen = openLoaded();
        Screens.type(screen.findViewById(R.id.et_name), name);
        Screens.type(screen.findViewById(R.id.et_idcard), card);
        Screens.click(screen.findViewById(R.id.tv_submit));
        return screen;
    }

    /**
     * The cast to TextView also covers the EditText fields, since EditText extends TextView.
     */
    private static String text(IdcardBindActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void aBoundCardMarksTheUserRealNamedOnTheNextVisit() throws Exception {
        Screens.login(PHONE, "seller88");
        IdcardBindActivity screen = submit("张小明", CARD);
        // Success shows as the submit button's text changing. The name then keeps only its last
        // character: a three-character name becomes two asterisks and that character.
        Screens.waitFor("the verification", () -> "已认证".equals(text(screen, R.id.tv_submit)));
        assertEquals("**明", text(screen, R.id.et_name));

        // A second screen loads its state from the server, which proves the binding was stored and
        // not just displayed.
        IdcardBindActivity again = openLoaded();
        assertEquals("已认证", text(again, R.id.tv_submit));
        assertEquals("**明", text(again, R.id.et_name));
        // The card number keeps only its first and last characters, and every character between
        // them becomes an asterisk.
        assertEquals("1****************X", text(again, R.id.et_idcard));
        // A verified user cannot submit again, because the button is made unclickable.
        assertFalse(again.findViewById(R.id.tv_submit).isClickable());
    }

    @Test
    public void aMissingNameOrAMalformedNumberIsNotSent() throws Exception {
        Screens.login(PHONE, "seller88");
        IdcardBindActivity noName = submit("", CARD);
        // These validation toasts are read right after the click with no wait, so they must appear
        // as soon as the click is handled.
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        IdcardBindActivity shortCard = submit("张小明", CARD.substring(0, 17));
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        for (IdcardBindActivity screen : new IdcardBindActivity[]{noName, shortCard}) {
            assertNotEquals("已认证", text(screen, R.id.tv_submit));
        }
        // After both refusals the stored user still has no id_card, so neither bad entry was
        // bound.
        assertNull(server.store().find("users", "telephone", PHONE).get("id_card"));
    }

    @Test
    public void anAlreadyVerifiedUserSeesOnlyTheMaskedCardAndCannotSubmit() throws Exception {
        // A seeded user who is already verified.
        Screens.login("13800000001", "abc123");
        IdcardBindActivity screen = openLoaded();
        assertEquals("已认证", text(screen, R.id.tv_submit));
        // A two-character name becomes a single asterisk followed by its last character.
        assertEquals("*三", text(screen, R.id.et_name));
        assertEquals("1****************4", text(screen, R.id.et_idcard));
        assertFalse(screen.findViewById(R.id.tv_submit).isClickable());
    }

    /** A name of spaces only is refused like an empty one, and nothing is stored. */
    @Test
    public void aNameOfOnlySpacesIsNotSent() throws Exception {
        Screens.login(PHONE, "seller88");
        // Three spaces must be judged as empty, so a check on length alone would let this name
        // through.
        IdcardBindActivity screen = submit("   ", CARD);
        assertEquals("请输入正确的姓名", ShadowToast.getTextOfLatestToast());
        assertNotEquals("已认证", text(screen, R.id.tv_submit));
        assertNull(server.store().find("users", "telephone", PHONE).get("id_card"));
    }
}
