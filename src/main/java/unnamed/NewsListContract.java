/*
 * Declares news requests. Most Model methods either fetch by a string id or query with a string
 * parameter map, and return a ResponseCall of BaseResultData. uploadNews instead takes a file URL
 * and a DownloadResponseBody.DownloadListener2 and returns a call carrying a raw okhttp3
 * ResponseBody. View2 lists callbacks that take BaseResultData, plus onDownloadNews, which takes a
 * ResponseBody.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import okhttp3.ResponseBody;

public interface NewsListContract {

    interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchNews(String id);
        /**
         * This is the only Model method whose call carries an unparsed ResponseBody, the same type
         * onDownloadNews receives.
         */
        ResponseCall<ResponseBody> uploadNews(String fileUrl, DownloadResponseBody.DownloadListener2 listener);
        ResponseCall<BaseResultData> queryNews(Map<String, String> params);
        ResponseCall<BaseResultData> fetchNewsDetail(String id);
        ResponseCall<BaseResultData> queryNewsList(Map<String, String> params);
        ResponseCall<BaseResultData> likeNews(String id);
        ResponseCall<BaseResultData> queryNewsComments(Map<String, String> params);
        ResponseCall<BaseResultData> fetchNewsTag(String id);
        ResponseCall<BaseResultData> queryNewsByTag(Map<String, String> params);
        ResponseCall<BaseResultData> fetchNewsVideo(String id);
    }

    interface View2 extends BaseView {
        void onFetchNews(BaseResultData result);
        void onDownloadNews(ResponseBody body);
        void onFetchNewsDetail(BaseResultData result);
        void onLikeNews(BaseResultData result);
        void onQueryNewsComments(BaseResultData result);
        void onFetchNewsTag(BaseResultData result);
        void onQueryNewsByTag(BaseResultData result);
        void onFetchNewsVideo(BaseResultData result);
        void onQueryNewsList(BaseResultData result);
        void onQueryNewsFavorites(BaseResultData result);
    }
}
