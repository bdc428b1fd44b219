package unnamed;

/**
 * Where a filter drop-down hands the choice made in it.
 */
public interface FilterCallback {

    void onResult(FilterResult result);
}
