package unnamed;

import com.solrovan.ne.rentalnumber.bean.BaseResultData;

import java.util.Map;

/**
 * Contract between the model and the view of a screen.
 */
public interface IssueContract2 {
	
	/**
	 * The model returns a call for the request, and the view receives the result through
	 * showIssues.
	 */
	interface IssueContractModel extends BaseModel {

        ResponseCall<BaseResultData> requestIssues(Map<String, String> params);
    }
	interface IssueContractView extends BaseView {
		void showIssues(BaseResultData baseResultData);
	}
}
