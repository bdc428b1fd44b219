package unnamed;

import java.util.List;

/**
 * A screen that listens to its filter tabs: each choice arrives in onFilterSelected, and
 * showNameToast shows the names of several results.
 */
public interface OnSelectResultListener {

    void onFilterSelected(FilterResult result);

    void showNameToast(List<FilterResult> results);
}
