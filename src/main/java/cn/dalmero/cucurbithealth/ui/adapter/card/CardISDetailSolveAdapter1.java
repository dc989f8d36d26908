/*
 * Renders each Intervene as a timeline-style row: a title plus a nested ExpandListView fed by a
 * new CardISDetailSolveAdapter11 built from that intervene's own sub-list. Three connector views
 * are toggled by position, so the first row has no line above it and the last row has no line
 * below it.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.Intervene;

import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.ExpandListView;

import java.util.List;

public class CardISDetailSolveAdapter1 extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Intervene> intervenes;

    public CardISDetailSolveAdapter1(Context context, List<Intervene> intervenes) {
        this.context = context;
        this.intervenes = intervenes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return intervenes == null ? 0 : intervenes.size();
    }

    @Override
    public Object getItem(int position) {
        return intervenes == null ? null : intervenes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.card_is_detail_solve_item1_layout, null);
        }

        TextView title = (TextView)ViewHolder.get(convertView, R.id.title);
        ExpandListView listView = (ExpandListView) ViewHolder.get(convertView, R.id.listView);
        View line1 = ViewHolder.get(convertView, R.id.line1);
        View line2 = ViewHolder.get(convertView, R.id.line2);
        View line3 = ViewHolder.get(convertView, R.id.line3);

        // INVISIBLE, not GONE, keeps the top line's space, so the first row's content lines up
        // with the rows beneath it.
        if(position == 0) {
            line1.setVisibility(View.INVISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
        }

        // For a list of three, position 2 takes this branch. line2 keeps its space while line3
        // collapses. A one-item list hits both this branch and the first-row branch above.
        if(position == intervenes.size() - 1) {
            line2.setVisibility(View.INVISIBLE);
            line3.setVisibility(View.GONE);
        } else {
            line3.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }

        Intervene data = intervenes.get(position);
        title.setText(data.getName());
        // The nested adapter is recreated on each bind from the intervene's sub-list, so no state
        // carries over from a recycled row.
        CardISDetailSolveAdapter11 adapter = new CardISDetailSolveAdapter11(context, data.getIntervenes());
        listView.setAdapter(adapter);
        return convertView;
    }
}
