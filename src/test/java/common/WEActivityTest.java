package common;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.activity.ZuHaoFragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApiEndpoints;

/** The base screen's title bar, as a screen that names its title (the VIP area) shows it. */
@RunWith(RobolectricTestRunner.class)
public class WEActivityTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        ApiEndpoints.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theTitleBarShowsTheTitleTheScreenNames() {
        ZuHaoFragmentActivity screen = Robolectric.buildActivity(ZuHaoFragmentActivity.class).setup().get();
        assertEquals("VIP专区", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }
}
