/*
 * Checks the phone change for an account logged in with OLD. submit types the new number, requests
 * a code for each phone, enters both codes and presses submit. A successful change is confirmed
 * three ways: the screen finishes, the VVphone entry of the VVregister preferences holds NEW, and
 * Screens.login fails for OLD but succeeds for NEW with the same password.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.SpUtils;

/** Moving the account to a new phone with the SMS codes of the old and the new phone. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {
    private static final String OLD = "13800000001";
    private static final String NEW = "13900000077";
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        Screens.login(OLD, "abc123");
    }

    /** Opens the screen, asks for both codes and submits with the given old-phone code. */
    private static ChangePhoneActivity submit(String newPhone, String oldCode) {
        ChangePhoneActivity screen = Screens.open(ChangePhoneActivity.class, null);
        Screens.type(screen.findViewById(R.id.et_new_phone), newPhone);
        // Toasts are cleared before each code request, so a non-null toast in the wait that
        // follows can only come from this request's answer and not from an earlier one.
        ShadowToast.reset();
        Screens.click(screen.findViewById(R.id.tv_old_code));
        Screens.waitFor("the old phone's code", () -> ShadowToast.getTextOfLatestToast() != null);
        ShadowToast.reset();
        Screens.click(screen.findViewById(R.id.tv_get_code));
        Screens.waitFor("the new phone's code", () -> ShadowToast.getTextOfLatestToast() != null);
        Screens.type(screen.findViewById(R.id.et_old_code), oldCode);
        // The new phone's code is fixed at 123456, while the old phone's code comes from the
        // caller.
        Screens.type(screen.findViewById(R.id.et_get_code), "123456");
        ShadowToast.reset();
        Screens.click(screen.findViewById(R.id.tv_input));
        return screen;
    }

    @Test
    public void afterTheChangeLoginWorksWithTheNewPhoneOnly() throws Exception {
        ChangePhoneActivity screen = submit(NEW, "123456");
        Screens.waitFor("the screen to close", screen::isFinishing);

        assertEquals(NEW, SpUtils.get(RuntimeEnvironment.getApplication(), "VVregister", "VVphone", ""));
        // login gives null when the credentials are refused. A null for OLD and a non-null result
        // for NEW therefore prove that the account moved to the new number.
        assertNull(Screens.login(OLD, "abc123"));
        assertNotNull(Screens.login(NEW, "abc123"));
    }

    @Test
    public void aMissingNewPhoneIsAskedForBeforeItsCode() throws Exception {
        ChangePhoneActivity noPhone = Screens.open(ChangePhoneActivity.class, null);
        // Asking for the new phone's code with et_new_phone empty is refused on the screen with
        // the prompt_null_phone toast, and the screen stays open.
        Screens.click(noPhone.findViewById(R.id.tv_get_code));
        assertEquals(noPhone.getString(R.string.prompt_null_phone), ShadowToast.getTextOfLatestToast());
        assertFalse(noPhone.isFinishing());
    }
}
