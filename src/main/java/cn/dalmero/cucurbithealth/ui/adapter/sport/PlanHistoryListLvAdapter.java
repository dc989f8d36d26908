/*
 * Backs a ListView with a list of sport plan history entries. It answers count and item lookups
 * with checks that tolerate a null list, and it inflates the history item layout when no view is
 * recycled.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.sport.SportPlanHistoryListEntity;

import java.util.List;

public class PlanHistoryListLvAdapter extends BaseAdapter {

    private List<SportPlanHistoryListEntity.ListBean> datalist;
    private Context context;

    private LayoutInflater inflater;

    /**
     * Builds the inflater from the stored context; getView inflates through this inflater.
     */
    private void init() {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return datalist == null ? 0 : datalist.size();
    }

    @Override
    public Object getItem(int i) {
        // An index past the end returns null instead of throwing. A negative index is not checked
        // and reaches the list.
        if (datalist == null || datalist.size()-1 < i) {
            return null;
        } else {
            return datalist.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        // The row id is just the position, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.train_plan_history_item, null);
        }
        return null;
    }

    private void initDate() {

    }

    private void initEvent() {

    }

}
