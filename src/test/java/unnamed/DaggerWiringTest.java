package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mvp.ui.activity.LauncherActivity;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.activity.ZuHaoFragmentActivity;
import com.solrovan.ne.rentalnumber.zuhaomodule.ui.fragment.ComputerGameFragment;

import common.WEApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens get their presenter from their own component, built onto the screen itself, as they start. */
@RunWith(RobolectricTestRunner.class)
public class DaggerWiringTest {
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
    public void anActivityGetsAPresenterWhoseViewIsThatActivity() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertTrue(launcher.presenter instanceof QueryPresenter2);
        assertSame(launcher.presenter, launcher.mPresenter);
        assertSame(launcher, ((QueryPresenter2) launcher.presenter).view);
    }

    @Test
    public void aFragmentGetsAPresenterWhoseViewIsThatFragmentOnePerComponent() {
        ZuHaoFragmentActivity host = Robolectric.buildActivity(ZuHaoFragmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView tabs = host.findViewById(R.id.tl_tabLayout);
        tabs.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tabs.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ComputerGameFragment shown = null;
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ComputerGameFragment) {
                shown = (ComputerGameFragment) fragment;
            }
        }
        assertNotNull(shown);
        assertTrue(shown.presenter instanceof MapSubmitPresenter);
        assertSame(shown, shown.presenter.view);

        AppComponent app = ((WEApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        ComputerGameFragment first = ComputerGameFragment.newInstance();
        ComputerGameFragment second = ComputerGameFragment.newInstance();
        ComputerGameFragmentComponent component = DaggerComputerGameFragmentComponent.builder()
                .setAppComponent(app).setModule(new MapPostModule(first)).build();
        component.inject(first);
        component.inject(second);
        assertSame(first.presenter, second.presenter);
        ComputerGameFragment other = ComputerGameFragment.newInstance();
        DaggerComputerGameFragmentComponent.builder().setAppComponent(app).setModule(new MapPostModule(other))
                .build().inject(other);
        assertNotSame(first.presenter, other.presenter);
        assertSame(other, other.presenter.view);
    }
}
