package unnamed;

import android.view.View;

/**
 * A view event of the tracking batch: the view it happened on and, once EventAsyncExecutor has
 * hashed the view's image, that hash.
 */
public class ViewEvent {

    public View view;
    public String imageHash;
}
