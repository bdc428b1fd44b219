package com.solrovan.ne.rentalnumber.mine.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A running order, from the renter's orders: it shows the rented account's login and password. */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoActivityTest {
    @Test
    public void aRunningOrderShowsTheAccountsLoginAndPassword() throws Exception {
        Screens.startServer();
        Screens.login("13800000001", "abc123");
        AccountManagerActivity orders = Screens.open(AccountManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountManagerActivity.class).putExtra("stutas", 1));
        ViewPager pager = orders.findViewById(R.id.viewPager);
        RecyclerView renting = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        waitFor("the running order", () -> renting.getChildCount() > 0);
        click(renting.getChildAt(0));

        OrderInfoActivity order = Screens.open(OrderInfoActivity.class, Screens.nextStarted());
        TextView login = order.findViewById(R.id.tv_order_uaername);
        waitFor("the account's login", () -> login.getText().length() > 0);
        assertEquals("zh002@qq.com", login.getText().toString());
        assertEquals("pw002", ((TextView) order.findViewById(R.id.tv_order_password)).getText().toString());
    }
}
