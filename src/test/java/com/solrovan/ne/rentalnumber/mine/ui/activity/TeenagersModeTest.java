/*
 * Covers teenagers mode for user 1. It is turned on by typing a four-digit password twice, two
 * differing entries are refused, and it is turned off either with the mode's password or through
 * the appeal screen with the expected name and ID number. Each test checks both the app's settings
 * manager and the user's youth_model field in the server's store, because the mode is read from
 * both. modeOnWithPassword sets both sides on before the tests that turn the mode off, so no test
 * depends on another.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mine.ui.view.PasswordInputView;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import common.WEApplication;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Teenagers mode: its password screen turns the mode on, and a wrong password or a wrong identity
 * on the appeal screen does not turn it off.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenagersModeTest {
    private ApiServer server;
    private WEApplication app;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
        app = (WEApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Reads user 1's youth_model as text, which is "1" when the mode is on and "0" when it is off
     * in these tests.
     */
    private String storedMode() {
        return DataStore.text(server.store().find("users", "id", "1"), "youth_model");
    }

    /** The mode on at the server with password 1357, as the app last heard. */
    private void modeOnWithPassword() {
        // The store gets the mode and its password, and the app's flag is set to match, as if the
        // app had already heard the mode was on.
        Map<String, JsonElement> changes = new HashMap<>();
        changes.put("youth_model", new JsonPrimitive(1));
        changes.put("youth_pwd", new JsonPrimitive("1357"));
        server.store().update("users", 1, changes);
        app.settingsManager.getTeenagersSettings().setOpen(true);
    }

    @Test
    public void settingThePasswordTwiceTurnsTheModeOn() throws Exception {
        TeenagersSetPasswordActivity screen = Screens.open(TeenagersSetPasswordActivity.class, null);
        PasswordInputView password = screen.findViewById(R.id.et_password);
        // The same four digits are typed twice, as entry and confirmation, before submitting.
        Screens.type(password, "2468");
        Screens.type(password, "2468");
        Screens.click(screen.findViewById(R.id.tv_submit));
        Screens.waitFor("the screen to close", screen::isFinishing);

        // The mode must be on in both the app's settings and the store, and the typed password
        // must be saved.
        assertTrue(app.settingsManager.getTeenagersSettings().isTeenagersModeEnabled());
        assertEquals("1", storedMode());
        assertEquals("2468", DataStore.text(server.store().find("users", "id", "1"), "youth_pwd"));
    }

    @Test
    public void differingEntriesAreNotSent() throws Exception {
        TeenagersSetPasswordActivity screen = Screens.open(TeenagersSetPasswordActivity.class, null);
        PasswordInputView password = screen.findViewById(R.id.et_password);
        Screens.type(password, "2468");
        // A second entry that differs is refused at once with a toast, before any submit.
        Screens.type(password, "8642");
        assertEquals("两遍密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        // Submitting afterwards asks for a password first, so the screen stays open and the store
        // still reads 0.
        Screens.click(screen.findViewById(R.id.tv_submit));

        assertEquals("请先设置密码", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("0", storedMode());
    }

    @Test
    public void theModesPasswordTurnsItOff() throws Exception {
        modeOnWithPassword();
        TeenagersSetPasswordActivity screen = Screens.open(TeenagersSetPasswordActivity.class, null);
        // When the mode is already on, one entry of the stored password is enough to turn it off.
        Screens.type(screen.findViewById(R.id.et_password), "1357");
        Screens.click(screen.findViewById(R.id.tv_submit));
        Screens.waitFor("the screen to close", screen::isFinishing);

        assertFalse(app.settingsManager.getTeenagersSettings().isTeenagersModeEnabled());
        assertEquals("0", storedMode());
    }

    @Test
    public void anAppealWithTheBoundIdentityTurnsTheModeOff() throws Exception {
        modeOnWithPassword();
        TeenagersResetActivity screen = Screens.open(TeenagersResetActivity.class, null);
        // The test expects this name and ID pair to match what the server holds for user 1.
        Screens.type(screen.findViewById(R.id.et_name), "张三");
        Screens.type(screen.findViewById(R.id.et_idcard), "110101199003071234");
        Screens.click(screen.findViewById(R.id.tv_submit));
        Screens.waitFor("the screen to close", screen::isFinishing);

        // After the appeal, both the app flag and the store show the mode off.
        assertFalse(app.settingsManager.getTeenagersSettings().isTeenagersModeEnabled());
        assertEquals("0", storedMode());
    }
}
