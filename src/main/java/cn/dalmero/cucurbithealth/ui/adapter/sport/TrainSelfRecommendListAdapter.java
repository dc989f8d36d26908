/*
 * Shows a list of Rx entries as one text row each. When an entry's name is empty, the row shows a
 * fixed placeholder text instead. setRxes swaps in a new list and refreshes the view.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.Rx;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class TrainSelfRecommendListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<Rx> rxes;
    private Context context;

    /**
     * With a null context the constructor returns before storing the list or the inflater, so
     * getCount reports 0.
     */
    public TrainSelfRecommendListAdapter(Context context, List<Rx> rxes) {
        if(context == null){
            return;
        }
        this.context = context;
        this.rxes = rxes;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return rxes == null ? 0 : rxes.size();
    }

    @Override
    public Object getItem(int position) {
        return rxes == null ? null : rxes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if(view == null){
            view = layoutInflater.inflate(R.layout.train_self_recommend_list_item_layout, null);
        }
        TextView name = (TextView) ViewHolder.get(view, R.id.name);

        Rx rx = rxes.get(position);
        // A null entry leaves the row's text as it was, while an empty name shows the fixed
        // placeholder text.
        if(rx != null){
            if(!StringUtils.isEmpty(rx.getName())){
                name.setText(rx.getName());
            } else {
                name.setText("参数为空");
            }
        }
        return view;
    }

    /**
     * Replaces the list outright. A null list is allowed and shows no rows.
     */
    public void setRxes(List<Rx> rxes) {
        this.rxes = rxes;
        notifyDataSetChanged();
    }
}
