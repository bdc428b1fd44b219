/*
 * Shows a list of account records, each row with a name, an account and a delete icon, and reports
 * delete taps through OnDeleteListener. The records list passed to the constructor backs getCount,
 * getItem and getRecord. setListener must be called before any delete icon is tapped, since the
 * click handler calls the listener directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrovan.ne.rentalnumber.R;
import com.solrovan.ne.rentalnumber.mine.bean.AccountRecordBean;

import java.util.ArrayList;
import java.util.List;

public class AccountRecordAdapter extends ArrayAdapter {

    List<AccountRecordBean> records = new ArrayList<>();
    Context context;
    private int layoutRes;   //布局资源文件
    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        // Returns the record from the list given to the constructor, not from ArrayAdapter's own
        // storage, which that super call leaves empty.
        return getRecord(position);
    }

    public AccountRecordAdapter(Context context, int resource, List<AccountRecordBean> records) {
        super(context, resource);
        inflater = LayoutInflater.from(context);
        this.layoutRes = resource;
        this.records = records;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //判断view
        View view = convertView;
        // A recycled row is reused as it is; only a null convertView is inflated, and the three
        // child views are looked up again on every call.
        if (convertView == null) {
            view = inflater.inflate(layoutRes, null);
        }
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_account = view.findViewById(R.id.tv_account);
        ImageView iv_delete = view.findViewById(R.id.iv_delete);

        tv_name.setText(getRecord(position).getName());
        tv_account.setText(getRecord(position).getAccount());

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                ClickAspect.onViewClick(this, v);
                // position is the one bound when this row was last drawn, so the listener gets
                // that index and whatever record is stored there now.
                listener.onDelete(position, getRecord(position));
            }
        });

        view.setBackgroundColor(Color.WHITE);

        return view;
    }


    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return records != null ? records.size() : 0;
    }

    private OnDeleteListener listener;

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(int position, AccountRecordBean record);
    }

    public AccountRecordBean getRecord(int position) {
        return records.get(position);
    }
}
