package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract between the model and the view of a screen.
 */
public interface BondContract {
	
	/**
	 * One summary request, paired with the single showSummary callback on the view.
	 */
	interface BondModel extends BaseModel {

        ResponseCall<BaseResultData> requestSummary(Map<String, String> params);
    }
	interface BondView extends BaseView {
		void showSummary(BaseResultData baseResultData);
	}
}
