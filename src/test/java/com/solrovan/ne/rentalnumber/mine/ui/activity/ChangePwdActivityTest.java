/*
 * Changes the password of the account logged in by signIn through ChangePwdActivity and checks the
 * effect by logging in again. submit types the old password, the new one and its repeat, then
 * presses confirm; a finishing screen marks a change the server took. One test routes
 * member/editPassword to a handler that only records the HTTP method and params and answers ok, so
 * the shape of the request itself can be checked.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the login password from the settings. */
@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {
    private static final String PHONE = "13800000001";
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        Screens.login(PHONE, "abc123");
    }

    private ChangePwdActivity submit(String old, String password, String repeat) {
        ChangePwdActivity screen = Screens.open(ChangePwdActivity.class, null);
        Screens.type(screen.findViewById(R.id.et_old_pwd), old);
        Screens.type(screen.findViewById(R.id.et_new_pwd), password);
        Screens.type(screen.findViewById(R.id.et_next_pwd), repeat);
        Screens.click(screen.findViewById(R.id.btn_confirm));
        return screen;
    }

    @Test
    public void afterTheChangeLoginAcceptsOnlyTheNewPassword() throws Exception {
        ChangePwdActivity screen = submit("abc123", "newpass7", "newpass7");
        Screens.waitFor("the screen to close", screen::isFinishing);

        // After the change, the old password is refused and the new one is accepted.
        assertNull(Screens.login(PHONE, "abc123"));
        assertNotNull(Screens.login(PHONE, "newpass7"));
    }

    @Test
    public void anUnchangedOrMalformedPasswordIsNotSent() throws Exception {
        // Reusing the old password as the new one is refused on the screen with a toast, and the
        // screen stays open.
        ChangePwdActivity unchanged = submit("abc123", "abc123", "abc123");
        assertEquals("新密码不能和旧密码相同！", ShadowToast.getTextOfLatestToast());
        assertFalse(unchanged.isFinishing());

        // A space inside the new password breaks the input rule. The last assert shows the old
        // password still logs in, so neither refused attempt changed the account.
        ChangePwdActivity malformed = submit("abc123", "new pass", "new pass");
        assertEquals("新密码填写规则不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(malformed.isFinishing());

        assertNotNull(Screens.login(PHONE, "abc123"));
    }

    /** The user changes the password: the old and new passwords and the token go as a POST form, and the change is taken. */
    @Test
    public void thePasswordsAreSentAsAPostForm() throws Exception {
        Map<String, String> sent = new HashMap<>();
        // The handler copies the method and every form param into sent before replying, so the
        // asserts below can read each field by name.
        server.route("member/editPassword", request -> {
            sent.put("method", request.method);
            sent.putAll(request.params);
            return ApiServer.Reply.ok("修改成功", null);
        });
        ChangePwdActivity screen = submit("abc123", "newpass7", "newpass7");
        Screens.waitFor("the screen to close", screen::isFinishing);

        assertEquals("POST", sent.get("method"));
        assertEquals("abc123", sent.get("pwd_old"));
        assertEquals("newpass7", sent.get("password"));
        // Only the presence of token is checked, since its value comes from the login.
        assertTrue(sent.containsKey("token"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }
}
