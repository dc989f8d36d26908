/*
 * Fills a list with one row per NextStage, showing its next-stage text and its solution text. The
 * list is taken by reference in the constructor and there is no setter, so new data needs a new
 * adapter, or the same list changed in place followed by notifyDataSetChanged.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.NextStage;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class CardStageSummaryDetailAdapter13 extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<NextStage> nextStages;

    public CardStageSummaryDetailAdapter13(Context context, List<NextStage> nextStages) {
        this.context = context;
        this.nextStages = nextStages;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows zero rows, which also keeps getView from reading it.
        return nextStages == null ? 0 : nextStages.size();
    }

    @Override
    public Object getItem(int position) {
        return nextStages == null ? null : nextStages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows need no reset here because both text views are set on every bind, leaving
        // nothing from the previous item.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.card_stage_summary_detail_item13_layout,null);
        }
        TextView name = ViewHolder.get(convertView,R.id.name);
        TextView content = ViewHolder.get(convertView,R.id.content);

        NextStage nextStage = nextStages.get(position);
        name.setText(nextStage.getNextStage());
        content.setText(nextStage.getSolution());
        return convertView;
    }
}
