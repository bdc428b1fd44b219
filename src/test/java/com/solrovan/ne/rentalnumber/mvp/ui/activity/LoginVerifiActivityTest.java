/*
 * Drives the SMS login check against the stub server. The screen opens with a phone extra and a
 * code is requested. A five-digit code is refused on the spot, and the six-digit code then logs
 * in. The test ends by checking the result code and that the token kept on the device matches the
 * token the server holds for that phone's user.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.storedToken;
import static com.solrovan.ne.rentalnumber.Screens.type;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login check by SMS code for the phone the login screen passes on. */
@RunWith(RobolectricTestRunner.class)
public class LoginVerifiActivityTest {
    @Test
    public void theRightCodeLogsInAndReturnsOk() throws Exception {
        ApiServer server = Screens.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginVerifiActivity.class).putExtra("phone", "13800000002");
        LoginVerifiActivity screen = open(LoginVerifiActivity.class, intent);
        click(screen.findViewById(R.id.tv_code));
        // The code request has to finish before a code is typed, so the test polls for its toast
        // instead of going on at once.
        waitFor("the code to be sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(screen.findViewById(R.id.et_code), "12345");
        click(screen.findViewById(R.id.tv_input));
        // This is read straight after the click with no wait, because the short code is refused by
        // a toast at once; the next line checks that no loading dialog is left up.
        assertEquals("请正确填写验证码！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.loadingDialog.isShowing());

        type(screen.findViewById(R.id.et_code), "123456");
        click(screen.findViewById(R.id.tv_input));
        waitFor("the screen to close", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The user row is looked up by the phone passed in, so this ties the saved token to that
        // account and not just to any login.
        assertEquals(DataStore.text(server.store().find("users", "telephone", "13800000002"), "token"), storedToken());
    }
}
