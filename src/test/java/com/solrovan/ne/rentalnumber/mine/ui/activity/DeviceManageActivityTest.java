/*
 * Lists the devices of the logged-in account in DeviceManageActivity and removes the second one
 * through its tv_delete view. openLoaded waits for the adapter to hold items, and models reads the
 * adapter's data list rather than the views, so the order Pixel 6 then Redmi Note 9 is checked on
 * data. After the removal, ApiEndpoints.vvToken changes and the new value is stored as the VVtoken
 * preference. Reopening the screen shows the removal was saved on the server and not only on
 * screen.
 */
package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.v7.widget.RecyclerView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.mine.bean.DeciveManagerBean;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiEndpoints;
import unnamed.SpUtils;

/** The devices logged in to the account: listed, and one removed from its slide menu. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageActivityTest {
    private ApiServer server;

    @Before
    public void signIn() throws Exception {
        server = Screens.startServer();
        Screens.login("13800000001", "abc123");
    }

    private static DeviceManageActivity openLoaded() {
        DeviceManageActivity screen = Screens.open(DeviceManageActivity.class, null);
        Screens.waitFor("the devices", () -> screen.deviceAdapter.getItemCount() > 0);
        return screen;
    }

    private static List<String> models(DeviceManageActivity screen) {
        List<String> models = new ArrayList<>();
        for (DeciveManagerBean.DataBean device : screen.deviceAdapter.getDataList()) {
            models.add(device.getModel());
        }
        return models;
    }

    @Test
    public void theOwnDevicesAreListedAndARemovedOneStaysGone() throws Exception {
        DeviceManageActivity screen = openLoaded();
        assertEquals(List.of("Pixel 6", "Redmi Note 9"), models(screen));
        // The token from before the removal is kept so that the wait below can detect a new one.
        String token = ApiEndpoints.vvToken;

        // The holder stays null until the RecyclerView lays out position 1, so the click waits for
        // it.
        Screens.waitFor("the rows", () -> screen.deviceRecyclerView.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder row = screen.deviceRecyclerView.findViewHolderForAdapterPosition(1);
        Screens.click(row.itemView.findViewById(R.id.tv_delete));
        // The row leaves the adapter right after the click, before the token change arrives.
        assertEquals(List.of("Pixel 6"), models(screen));
        Screens.waitFor("the new token", () -> !token.equals(ApiEndpoints.vvToken));
        assertEquals(ApiEndpoints.vvToken, SpUtils.get(RuntimeEnvironment.getApplication(), "VVregister", "VVtoken", ""));
        // The new token must also be non-empty, on top of differing from the old one and being
        // stored.
        assertNotEquals("", ApiEndpoints.vvToken);

        assertEquals(List.of("Pixel 6"), models(openLoaded()));
    }
}
