/*
 * Shows one text row per IllIndex holding its index name, and a null list yields no rows.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.IllIndex;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class CardISDetailProblemAdapter1 extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<IllIndex> illIndices;

    public CardISDetailProblemAdapter1(Context context, List<IllIndex> illIndices) {
        this.context = context;
        this.illIndices = illIndices;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return illIndices == null ? 0 : illIndices.size();
    }

    @Override
    public Object getItem(int position) {
        return illIndices == null ? null : illIndices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A layout is inflated only when no recycled view is given; otherwise the existing
            // view is rebound.
            convertView = inflater.inflate(R.layout.card_is_detail_solve_item3_layout, null);
        }
        TextView content = ViewHolder.get(convertView, R.id.content);
        // The name is set on every bind, so a recycled row always shows the current index.
        content.setText(illIndices.get(position).getIllIndexName());
        return convertView;
    }
}
