/*
 * Opens the FAQ screen for a logged-in user and checks its title bar and the titles of its list
 * rows, in the server's order, which rows() reads off the RecyclerView. Tapping the second row
 * must start the article screen with the server's article link and that row's title. The test then
 * opens that screen and fetches the link its WebView was told to load, to see the article's
 * heading and body. The same activity opened with isProblem false shows the rental-notes category
 * and its two titles instead. The 2000dp-tall screen lets every row be laid out at once.
 */
package com.solrovan.ne.rentalnumber.mvp.ui.activity;

import static com.solrovan.ne.rentalnumber.Screens.click;
import static com.solrovan.ne.rentalnumber.Screens.nextStarted;
import static com.solrovan.ne.rentalnumber.Screens.open;
import static com.solrovan.ne.rentalnumber.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.Screens;
import com.solrovan.ne.rentalnumber.stub.server.ApiServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The FAQ screen lists the server's articles of its category, and a tap opens the article. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CommonProblemActivityTest {
    @Test
    public void theProblemsOrRentalNotesShowInOrderAndATapOpensTheArticle() throws Exception {
        ApiServer server = Screens.startServer();
        Screens.login("13800000001", "abc123");
        CommonProblemActivity faq = open(CommonProblemActivity.class, null);
        RecyclerView list = faq.findViewById(R.id.recyclerview);
        // Waiting for the loading dialog to close as well as for rows ties the check to the
        // finished request.
        waitFor("the problems", () -> list.getChildCount() > 0 && !faq.loadingDialog.isShowing());
        assertEquals("常见问题", faq.titleView.getText().toString());
        assertEquals(Arrays.asList("如何租用账号？", "租号后无法登录怎么办？", "押金什么时候退回？"), rows(list));

        click(list.getChildAt(1));
        Intent opened = nextStarted();
        assertEquals(WebviewActivity.class.getName(), opened.getComponent().getClassName());
        // The expected link is the stub server's base URL plus the page of article 2, the one
        // behind the tapped second row.
        assertEquals(server.baseUrl() + "page/article/2.html", opened.getStringExtra("laodUrl"));
        assertEquals("租号后无法登录怎么办？", opened.getStringExtra("title"));
        // The article screen loads the article's page, which the server answers with the article.
        WebView page = open(WebviewActivity.class, opened).findViewById(R.id.tv_content);
        // Robolectric's WebView renders nothing, so the page is fetched directly from the last URL
        // the view was asked to load.
        String html = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(page).getLastLoadedUrl()).build())
                .execute().body().string();
        assertTrue(html, html.contains("<h1>租号后无法登录怎么办？</h1>") && html.contains("申请退款"));

        Intent notesIntent = new Intent(RuntimeEnvironment.getApplication(), CommonProblemActivity.class)
                .putExtra("isProblem", false);
        CommonProblemActivity notes = open(CommonProblemActivity.class, notesIntent);
        RecyclerView notesList = notes.findViewById(R.id.recyclerview);
        waitFor("the rental notes", () -> notesList.getChildCount() > 0);
        assertEquals("租号说明", notes.titleView.getText().toString());
        assertEquals(Arrays.asList("租号须知", "违规处罚说明"), rows(notesList));
    }

    /**
     * Reads the tv_title text of each child in order. Only rows the RecyclerView has created are
     * counted, so a screen too short for the list would cut the result.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return shown;
    }
}
