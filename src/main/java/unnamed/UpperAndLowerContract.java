package unnamed;

/**
 * The shelf list page's contract: its view answers the shelf presenter's requests.
 */
public interface UpperAndLowerContract {
    interface View extends MineApiBundle16.RecordListView {
    }
}
