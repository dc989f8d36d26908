/*
 * Feeds a list view with FormatAcmewayChild items, one row each, showing the item's name, score
 * and evaluation. The list is held by reference, and getCount and getView always read whichever
 * list is current. updateListView swaps in a new list and triggers a redraw. Rows reuse
 * convertView when one is given, and child views are looked up through ViewHolder.get.
 */
package cn.dalmero.cucurbithealth.ui.adapter.monitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.FormatAcmewayChild;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class FitnessAcmewayOneAdapter extends BaseAdapter {
    private List<FormatAcmewayChild> list = null;
    private Context mContext;
    private LayoutInflater inflater;

    public FitnessAcmewayOneAdapter(Context mContext, List<FormatAcmewayChild> list) {
        this.mContext = mContext;
        this.list = list;
        // With a null context the inflater stays unset, so getView can then only work with a
        // recycled convertView.
        if (mContext == null){
            return;
        }
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }


    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.card_fitnessacmeway_subitemonelayout, parent,false);
        }

        // The first row gets no top margin, and every later row gets the top_offset dimension,
        // which spaces rows apart with no gap above the first. The margin is set on every bind
        // because a recycled view may come from a different position.
        LinearLayout layout = ViewHolder.get(view, R.id.lin_content);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layout.getLayoutParams();
        if (position == 0) {
            lp.setMargins(0, 0, 0, 0);
        } else {
            lp.setMargins(0, mContext.getResources().getDimensionPixelSize(R.dimen.top_offset), 0, 0);
        }

        // Position indexes the list directly, so it must lie within the current list's size.
        FormatAcmewayChild itemModel = list.get(position);

        TextView tv_name = ViewHolder.get(view, R.id.tv_name);
        TextView tv_value = ViewHolder.get(view, R.id.tv_value);
        TextView tv_evaluation = ViewHolder.get(view, R.id.evaluation);
        tv_name.setText(itemModel.getName());

        tv_value.setText(itemModel.getScore());
        tv_evaluation.setText(itemModel.getEvaluation());
        return view;
    }

    /**
     * The new list replaces the old one by reference, and notifyDataSetChanged makes the view call
     * getCount and getView again.
     */
    public void updateListView(List<FormatAcmewayChild> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<FormatAcmewayChild> getList() {
        return list;
    }
}
