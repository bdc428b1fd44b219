package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ApiService through RetrofitClient and ResponseCall, against the server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    private ApiServer server;
    private ApiService api;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(0);
        ApiEndpoints.baseUrl = server.baseUrl();
        api = RetrofitClient.getInstance().getRetrofit(ApiEndpoints.baseUrl).create(ApiService.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private BaseResultData login(String phone, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("password", password);
        return api.login(Utils.signParams(params), params).blockingFirst();
    }

    @Test
    public void loginAnswersTheEnvelopeWithSuccessOrTheErrorCode() {
        BaseResultData ok = login("13800000001", "abc123");
        assertEquals(ApiEndpoints.SUCCESS_CODE, ok.getCode());
        assertTrue(GsonHolder.getGson().toJson(ok.getData()).contains("token"));

        BaseResultData refused = login("13800000001", "wrong");
        assertNotEquals(ApiEndpoints.SUCCESS_CODE, refused.getCode());
        assertEquals("账号或密码错误", refused.getMsg());
    }

    @Test(expected = RuntimeException.class)
    public void aRequestToAServerThatIsGoneFailsThroughTheObservable() {
        server.stop();
        login("13800000001", "abc123");
    }
}
