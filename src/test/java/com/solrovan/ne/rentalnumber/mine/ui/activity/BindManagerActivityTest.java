/*
 * Seeds the signed-in user's record with a QQ openid and nickname, opens BindManagerActivity and
 * checks that the screen shows that record. It then confirms the release dialog and checks that
 * the release reaches both the screen and the server's store. signIn runs before every test: it
 * finds the user by PHONE, the same number it logs in with, and writes both fields through that
 * row's id. openLoaded polls qqBound so that no assertion runs before the screen's asynchronous
 * load has finished.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.CommonDialog;

/** The QQ and WeChat bindings of the account: shown from the server, and released from the screen. */
@RunWith(RobolectricTestRunner.class)
public class BindManagerActivityTest {
    private static final String PHONE = "13800000001";
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        Screens.login(PHONE, "abc123");
        // The lookup is by telephone rather than by a fixed id, so the update always lands on the
        // row of the phone used to log in.
        JsonObject user = server.store().find("users", "telephone", PHONE);
        Map<String, JsonElement> qq = new HashMap<>();
        qq.put("openid_qq", new JsonPrimitive("qq-openid-7"));
        qq.put("qq_nickname", new JsonPrimitive("企鹅七号"));
        server.store().update("users", user.get("id").getAsLong(), qq);
    }

    private static BindManagerActivity openLoaded() {
        BindManagerActivity screen = Screens.open(BindManagerActivity.class, null);
        // qqBound becomes true only once the bind state has arrived, so reading the text any
        // earlier would race the load.
        Screens.waitFor("the bind state", () -> screen.qqBound);
        return screen;
    }

    @Test
    public void theBoundQqIsShownAndUnbindingItReleasesIt() throws Exception {
        BindManagerActivity screen = openLoaded();
        assertEquals("企鹅七号", screen.qqBindText.getText().toString());
        assertEquals(false, screen.wxBound);

        Screens.click(screen.qqLayout);
        CommonDialog ask = (CommonDialog) ShadowDialog.getLatestDialog();
        Screens.click(ask.confirmView);
        // The release answers asynchronously, so the test waits for qqBound to flip back before it
        // reads the label.
        Screens.waitFor("the release", () -> !screen.qqBound);
        assertEquals("未绑定", screen.qqBindText.getText().toString());

        // The store must show the release too: the openid field is expected to still exist but
        // hold an empty string, so getAsString succeeds.
        assertEquals("", server.store().find("users", "telephone", PHONE).get("openid_qq").getAsString());
    }
}
