/*
 * Shows one row per PostureResult with its body position and comment. When the result has
 * symptoms, the row also gets a nested table of shift and name pairs drawn by TableAdapter. The
 * table's rows are rebuilt on every bind from the result's symptom list.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.PositionSymptom;
import cn.dalmero.cucurbithealth.model.bean.card.PostureResult;
import cn.dalmero.cucurbithealth.model.bean.card.TableInfo;
import cn.dalmero.cucurbithealth.ui.adapter.TableAdapter;

import com.dalmero.library.utils.common.ViewHolder;
import com.dalmero.library.view.ExpandListView;

import java.util.ArrayList;
import java.util.List;

public class CardPostureItem2Adpter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<PostureResult> postureResults;

    public CardPostureItem2Adpter(Context context, List<PostureResult> postureResults) {
        this.context = context;
        this.postureResults = postureResults;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return postureResults == null ? 0 : postureResults.size();
    }

    @Override
    public Object getItem(int position) {
        return postureResults == null ? null : postureResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_fitness_posture_item2_layout, null);
        }
        TextView name = (TextView) ViewHolder.get(convertView, R.id.name);
        TextView remark = (TextView) ViewHolder.get(convertView, R.id.remark);
        ExpandListView listView = (ExpandListView) ViewHolder.get(convertView, R.id.listView);


        PostureResult data = postureResults.get(position);
        name.setText(data.getPosition());
        remark.setText(data.getComment());

        // The first table entry is a header row labelled with shift degree and description, so two
        // symptoms give a three-row table.
        if (data.getSymptom() != null && data.getSymptom().size() > 0) {
            List<TableInfo> infos = new ArrayList<>();
            TableInfo tableInfo0 = new TableInfo("偏移程度", "描述");
            infos.add(tableInfo0);
            for (PositionSymptom positionSymptom : data.getSymptom()) {
                // Each symptom becomes one table row, with its shift in the first column and its
                // name in the second.
                TableInfo tableInfo = new TableInfo(positionSymptom.getShift(), positionSymptom.getName());
                infos.add(tableInfo);
            }
            TableAdapter adapter = new TableAdapter(context, infos, 4, true);
            listView.setAdapter(adapter);
        } else {
            // A null adapter clears a table left in a recycled row when this result has no
            // symptoms, or a null symptom list.
            listView.setAdapter(null);
        }
        return convertView;
    }
}
