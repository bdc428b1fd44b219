/*
 * Contract for a screen whose model sends list, detail and save requests, each taking a parameter
 * map and returning a ResponseCall of BaseResultData. The view has a matching show callback for
 * each result.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract between the model and the view of a screen.
 */
public interface OrderContract3 {
	
	interface OrderModel extends BaseModel {

		ResponseCall<BaseResultData> requestList(Map<String, String> params);

		ResponseCall<BaseResultData> requestDetail(Map<String, String> params);

		ResponseCall<BaseResultData> requestSave(Map<String, String> params);
	}
	interface OrderView extends BaseView {
		void showList(BaseResultData baseResultData);

		void showDetail(BaseResultData baseResultData);

		void showSave(BaseResultData baseResultData);
	}
}
