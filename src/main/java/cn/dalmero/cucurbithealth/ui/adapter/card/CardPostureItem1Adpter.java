package cn.dalmero.cucurbithealth.ui.adapter.card;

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
 * 体姿体态总评：每条评语一行。
 */
public class CardPostureItem1Adpter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<String> comments;

    public CardPostureItem1Adpter(Context context, List<String> comments) {
        this.comments = comments;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments == null ? null : comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_is_detail_solve_item3_layout, null);
        }
        TextView content = ViewHolder.get(convertView, R.id.content);
        content.setText(comments.get(position));
        return convertView;
    }
}
