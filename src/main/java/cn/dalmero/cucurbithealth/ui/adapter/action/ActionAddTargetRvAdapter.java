/*
 * Binds each SubMicroAct to a RecyclerView row through MyBaseRAdapter, putting the item's name in
 * the row's text view and setting that view's selected state from the item's select flag.
 */
package cn.dalmero.cucurbithealth.ui.adapter.action;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.action.SubMicroAct;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;

import java.util.List;

public class ActionAddTargetRvAdapter extends MyBaseRAdapter<SubMicroAct> {

    public ActionAddTargetRvAdapter(List<SubMicroAct> data, int layoutId) {
        super(data, layoutId);
    }

    @Override
    protected void convert(BaseHolder holder, SubMicroAct item, int position) {
        // Selected state is applied on each bind, so recycled rows follow the current item's flag.
        holder.getItemView(R.id.i_habit_add_target_tv).setSelected(item.isSelectFlag());
        holder.setText(R.id.i_habit_add_target_tv, item.getName());
    }
}
