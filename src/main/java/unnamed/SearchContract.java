package unnamed;

/**
 * The goods search screens' contract: their view answers the search presenter's requests.
 */
public interface SearchContract {
    interface View2 extends MineApiBundle06.AccountView {
    }
}
