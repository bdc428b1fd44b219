package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.solrovan.ne.rentalnumber.bean.DataSearchRecordBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppComponent;
import unnamed.SpUtils;

/** The Application that the manifest names: its app component, its database and stored settings. */
@RunWith(RobolectricTestRunner.class)
public class WEApplicationTest {
    @Test
    public void startsWithAnAppComponentThatScreensDependOn() {
        WEApplication app = (WEApplication) RuntimeEnvironment.getApplication();
        AppComponent component = app.getAppComponent();
        assertNotNull(component.apiService());
        assertSame(component.gson(), component.gson());
        assertSame(app, WEApplication.getContext());
    }

    @Test
    public void databaseKeepsRecordsBetweenCalls() throws Exception {
        DataSearchRecordBean record = new DataSearchRecordBean();
        record.setName("星海对决");
        WEApplication.getDatabase().delete(DataSearchRecordBean.class);
        WEApplication.getDatabase().save(record);
        List<DataSearchRecordBean> all = WEApplication.getDatabase().selector(DataSearchRecordBean.class).findAll();
        assertEquals(1, all.size());
        assertEquals("星海对决", all.get(0).getName());
    }

    @Test
    public void settingsAreStoredPerFileAndKey() {
        WEApplication app = (WEApplication) RuntimeEnvironment.getApplication();
        assertEquals(true, SpUtils.get(app, "VVregister", "isFristDownLoad", true));
        SpUtils.put(app, "VVregister", "isFristDownLoad", false);
        SpUtils.put(app, "VVregister", "VVtoken", "abc");
        assertEquals(false, SpUtils.get(app, "VVregister", "isFristDownLoad", true));
        assertEquals("abc", SpUtils.get(app, "VVregister", "VVtoken", ""));
        assertEquals("", SpUtils.get(app, "VVother", "VVtoken", ""));
    }
}
