/*
 * Lists evaluation strings as numbered rows: each row's number is its position plus one, and its
 * text is the string itself. A null list counts as empty, so no rows are built.
 */
package cn.dalmero.cucurbithealth.ui.adapter.diet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

/**
 * 管理师点评中"需要改进"和"做得好"的条目列表
 */
public class DietEvalAdapter extends BaseAdapter {

    private List<String> evals;
    private LayoutInflater inflater;

    public DietEvalAdapter(Context context, List<String> evals) {
        this.evals = evals;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return evals == null ? 0 : evals.size();
    }

    @Override
    public Object getItem(int position) {
        return evals == null ? null : evals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled; both texts are overwritten on every bind.
            convertView = inflater.inflate(R.layout.diet_eval_item_layout, null);
        }
        TextView num = ViewHolder.get(convertView, R.id.num);
        TextView content = ViewHolder.get(convertView, R.id.content);
        // The first row shows 1 and the second 2, so numbering starts at one and follows list
        // order.
        num.setText(String.valueOf(position + 1));
        content.setText(evals.get(position));
        return convertView;
    }
}
