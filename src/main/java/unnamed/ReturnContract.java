package unnamed;

/**
 * Contract between the model and the view of a screen.
 */
public interface ReturnContract {
	
	/**
	 * Empty on both sides, so only BaseModel and BaseView members apply.
	 */
	interface ReturnModel extends BaseModel {
	}
	interface ReturnView extends BaseView {
		 
	}
}
