package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.mvp.ui.activity.BrowseSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer.Reply;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The FAQ screen lists the server's articles of its category, and a tap opens the article. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CommonProblemActivityTest {
    private BrowseSession session;

    @Before
    public void logIn() throws Exception {
        session = BrowseSession.logIn("13800000001", "abc123");
    }

    @After
    public void stopServer() {
        session.stop();
    }

    @Test
    public void theProblemsOrRentalNotesShowInOrderAndATapOpensTheArticle() throws Exception {
        CommonProblemActivity faq = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        RecyclerView list = faq.findViewById(R.id.recyclerview);
        waitFor(() -> list.getChildCount() > 0 && !faq.loadingDialog.isShowing());
        assertEquals("常见问题", faq.titleView.getText().toString());
        assertEquals(Arrays.asList("如何租用账号？", "租号后无法登录怎么办？", "押金什么时候退回？"), rows(list));

        list.getChildAt(1).performClick();
        Intent opened = shadowOf(faq).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(session.server.baseUrl() + "page/article/2.html", opened.getStringExtra("laodUrl"));
        assertEquals("租号后无法登录怎么办？", opened.getStringExtra("title"));

        Intent notesIntent = new Intent(RuntimeEnvironment.getApplication(), CommonProblemActivity.class)
                .putExtra("isProblem", false);
        CommonProblemActivity notes = Robolectric.buildActivity(CommonProblemActivity.class, notesIntent).setup().get();
        RecyclerView notesList = notes.findViewById(R.id.recyclerview);
        waitFor(() -> notesList.getChildCount() > 0);
        assertEquals("租号说明", notes.titleView.getText().toString());
        assertEquals(Arrays.asList("租号须知", "违规处罚说明"), rows(notesList));
    }

    @Test
    public void aFailedReplyShowsItsMessageAndHidesTheLoader() throws Exception {
        session.server.route("article/getHotArticleList", request -> Reply.fail("文章获取失败"));
        CommonProblemActivity faq = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        waitFor(() -> "文章获取失败".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !faq.loadingDialog.isShowing());
        assertEquals(0, ((RecyclerView) faq.findViewById(R.id.recyclerview)).getChildCount());
        assertFalse(faq.isFinishing());
    }

    private static List<String> rows(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return shown;
    }
}
