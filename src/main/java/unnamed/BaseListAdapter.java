package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a list of items; a subclass only makes the row views (getView), inflating
 * them with inflateLayout. A null list counts as empty.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;

    protected List<T> list;

    private final LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates layoutId for a row of parent, without attaching it.
     */
    protected View inflateLayout(int layoutId, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }
}
