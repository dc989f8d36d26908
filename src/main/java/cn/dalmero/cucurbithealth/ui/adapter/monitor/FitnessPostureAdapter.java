/*
 * Lists Symptom items as rows of position, angle and direction text. The angle carries a degree
 * suffix and the direction a centimetre suffix. An empty source string shows "--". updateListView
 * swaps the held list and redraws, and getCount and getView read whichever list is current.
 */
package cn.dalmero.cucurbithealth.ui.adapter.monitor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.Symptom;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class FitnessPostureAdapter extends BaseAdapter {
    private List<Symptom> list = null;
    private Context mContext;
    private LayoutInflater inflater;

    public FitnessPostureAdapter(Context mContext, List<Symptom> list) {
        this.mContext = mContext;
        this.list = list;
        // With a null context the inflater stays unset, so getView can then only reuse a recycled
        // convertView.
        if (mContext == null){
            return;
        }
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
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
            // The row is inflated without a parent, so layout parameters on the XML root are not
            // applied. This adapter sets no margins either.
            view = inflater.inflate(R.layout.card_fitness_posture_subitemlayout, null);
        }

        Symptom itemModel = list.get(position);

        TextView tv_name = ViewHolder.get(view, R.id.tv_name);
        TextView tv_value = ViewHolder.get(view, R.id.tv_value);
        TextView tv_evaluation = ViewHolder.get(view, R.id.evaluation);
        // StringUtils.isEmpty picks the "--" placeholder. Units are appended only to non-empty
        // values, so an empty angle shows "--" and not "--度".
        tv_name.setText(StringUtils.isEmpty(itemModel.getPosition()) ? "--" : itemModel.getPosition());

        tv_value.setText(StringUtils.isEmpty(itemModel.getAngle()) ? "--" : itemModel.getAngle() + "度");
        tv_evaluation.setText(StringUtils.isEmpty(itemModel.getDirection()) ? "--" : itemModel.getDirection() + "厘米");
        return view;
    }

    /**
     * Replaces the list by reference and redraws. Positions passed to getView then index the new
     * list.
     */
    public void updateListView(List<Symptom> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Symptom> getList() {
        return list;
    }
}
