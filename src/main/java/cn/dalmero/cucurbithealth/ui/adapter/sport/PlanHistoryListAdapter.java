/*
 * Binds sport plan history entries to list rows through the base adapter's convert hook and
 * appends further pages of entries. Each row gets a status label, a whole-number percentage shared
 * by a text view and a circular progress bar, a date range, the plan name, and the finished and
 * total day counts.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.sport.SportPlanHistoryListEntity;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.ui.view.CircleTextProgressbar;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import java.util.List;

public class PlanHistoryListAdapter extends MyBaseRAdapter<SportPlanHistoryListEntity.ListBean> {

    public PlanHistoryListAdapter(List<SportPlanHistoryListEntity.ListBean> dataList, int layoutId) {
        super(dataList, layoutId);
    }

    @Override
    protected void convert(BaseHolder holder, SportPlanHistoryListEntity.ListBean item, int position) {
        TextView textView = (TextView) holder.getItemView(R.id.iTPHistoryTvState);
        // Only status 0 and status 1 set the label. Any other status leaves the text view as it
        // was.
        if (item.getStatus() == 0) {
            textView.setText("未完成");
        } else if (item.getStatus() == 1) {
            textView.setText("已完成");
        }
        double progress = item.getProgress();
        // Progress is treated as a fraction and truncated, so 0.456 becomes 45. That value is
        // shown as "45%" and also drives the ring.
        int progressInt = (int) (progress * 100);
        holder.setText(R.id.iTPHistoryTvPercent, progressInt + "%");
        CircleTextProgressbar itemProgress = (CircleTextProgressbar) holder.getItemView(R.id.iTPHistoryCPB);
        itemProgress.setProgress(progressInt);

        String dateStr = DateUtils.getDate(item.getStartTime(), item.getEndTime());
        holder.setText(R.id.iTPHistoryTvDate, dateStr);
        holder.setText(R.id.iTPHistoryTvName, item.getName());
        holder.setText(R.id.iTPHistoryTvFinishDay, "完成" + item.getFinishDays() + "天");
        holder.setText(R.id.iTPHistoryTvTotalDay, "共" + item.getDays() + "天");
    }

    public void loadMoreData(List<SportPlanHistoryListEntity.ListBean> moreDataList) {
        // The size is taken before addAll so the inserted range starts at the first new row. With
        // 10 rows and 5 new ones, rows 10 to 14 are announced as inserted.
        int startPosition = dataList.size();
        dataList.addAll(moreDataList);
        notifyItemRangeInserted(startPosition, moreDataList.size());
    }
}
