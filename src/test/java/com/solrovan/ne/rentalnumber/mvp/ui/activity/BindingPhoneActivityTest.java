/*
 * Opens the bind-phone screen with the extras of a QQ login (open id, empty image link, nickname
 * and login type 3), asks for an SMS code for a new phone, enters it and confirms. Success is
 * judged in three places. The screen finishes with RESULT_OK for its caller. The server's user
 * found by that open id now carries the phone. The token the app stored equals that user's token.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.storedToken;
import static com.solrovan.ne.rentalnumber.Screens.type;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.stub.server.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Binding a phone to a QQ login that has no account yet (the login screen's "-8" answer). */
@RunWith(RobolectricTestRunner.class)
public class BindingPhoneActivityTest {
    @Test
    public void bindingAPhoneToAQqLoginLogsThatAccountInAndReturnsOk() throws Exception {
        // The server is kept so its data store can be read once the flow ends.
        ApiServer server = Screens.startServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindingPhoneActivity.class)
                .putExtra("userID", "qq-open-77").putExtra("imgurl", "").putExtra("nickname", "小Q").putExtra("logintype", "3");
        BindingPhoneActivity screen = open(BindingPhoneActivity.class, intent);
        type(screen.findViewById(R.id.et_new_phone), "13900000005");
        click(screen.findViewById(R.id.tv_get_code));
        // The confirm tap comes only after the code-sent toast, so the code request is answered
        // first.
        waitFor("the code to be sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(screen.findViewById(R.id.et_get_code), "123456");
        click(screen.findViewById(R.id.tv_input));

        waitFor("the screen to close", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The user is looked up by the QQ open id rather than by the phone, so the check proves
        // the phone was set on the account made for that login.
        JsonObject user = server.store().find("users", "openid_qq", "qq-open-77");
        assertEquals("13900000005", DataStore.text(user, "telephone"));
        assertEquals(DataStore.text(user, "token"), storedToken());
    }
}
