package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Mixes parsed data requests with a raw file download.
 */
public interface MineApiBundle07 {
    public interface View extends BaseView {
        void onList(BaseResultData list);
        /**
         * Receives the raw body, not parsed data.
         */
        void onFile(ResponseBody file);
        void onDetail(BaseResultData detail);
        void onSummary(BaseResultData summary);
    }

    public interface Model extends BaseModel {
        ResponseCall<BaseResultData> fetchByToken(String str);
        /**
         * Returns the raw ResponseBody instead of BaseResultData; the listener travels with the
         * request.
         */
        ResponseCall<ResponseBody> downloadFile(String str, DownloadListener2 listener);
        ResponseCall<BaseResultData> fetchList(Map<String , String> map);
        ResponseCall<BaseResultData> fetchDetail(Map<String , String> map);
    }
}
