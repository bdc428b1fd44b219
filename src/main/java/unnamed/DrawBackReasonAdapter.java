/*
 * Feeds DrawBackReasonBean.DataBean entries to a stock ArrayAdapter, so each row shows the entry's
 * content text.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;

import com.solrovan.ne.rentalnumber.mine.bean.DrawBackReasonBean;

import java.util.List;

public class DrawBackReasonAdapter extends ArrayAdapter {

    List<DrawBackReasonBean.DataBean> reasons;
    Context context;

    public DrawBackReasonAdapter(@NonNull Context context, int resource) {
        super(context, resource);
    }

    public DrawBackReasonAdapter(Context context, int resource, List<DrawBackReasonBean.DataBean> reasons) {
        super(context, resource, reasons);
        this.context = context;
        this.reasons = reasons;
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Nullable
    @Override
    public Object getItem(int position) {
        // ArrayAdapter's default row view takes its text from getItem, so returning the content
        // string rather than the bean is what puts that text in the row.
        return reasons.get(position).getContent();
    }
}
