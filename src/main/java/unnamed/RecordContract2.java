package unnamed;

/**
 * Contract between the model and the view of a screen.
 */
public interface RecordContract2 {
	
	/**
	 * Neither side adds anything to BaseModel or BaseView.
	 */
	interface RecordModel extends BaseModel {
	}
	interface RecordView extends BaseView {
		 
	}
}
