/*
 * Binds MicroActPlanList entries to habit rows. Each row shows an icon, a title, an encouragement
 * line, the total day count, a streak text with progress bar and a status marker. The list comes
 * from the constructor and can be replaced through setMicroActPlanLists, which refreshes the list.
 */
package cn.dalmero.cucurbithealth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActPlanList;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

/**
 * 微行动页adapter
 */
public class MainMicActionAdapter extends BaseAdapter{

    private List<MicroActPlanList> microActPlanLists;
    private Context context;
    private LayoutInflater inflater;

    public MainMicActionAdapter(Context context, List<MicroActPlanList> microActPlanLists){
        this.context = context;
        this.microActPlanLists = microActPlanLists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return microActPlanLists == null ? 0 : microActPlanLists.size();
    }

    @Override
    public Object getItem(int i) {
        return microActPlanLists == null ? null : microActPlanLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.main_mic_action_item_layout, null);
        }
        ImageView icon = ViewHolder.get(convertView, R.id.picIcon);
        TextView title = ViewHolder.get(convertView, R.id.title);
        TextView titleSub = ViewHolder.get(convertView, R.id.titleSub);
        TextView dayNum = ViewHolder.get(convertView, R.id.dayNum);
        TextView descText = ViewHolder.get(convertView, R.id.desc);
        TextView status = ViewHolder.get(convertView, R.id.status);
        ProgressBar progressBar = (ProgressBar) ViewHolder.get(convertView, R.id.progressBar);

        MicroActPlanList microActPlanList = microActPlanLists.get(position);

        // The sub action name is preferred; the main action name is used only when the sub name is
        // empty.
        if(StringUtils.isEmpty(microActPlanList.getSubMicroActionName())){
            title.setText(microActPlanList.getMicroActionName());
        }else{
            title.setText(microActPlanList.getSubMicroActionName());
        }
        titleSub.setText(microActPlanList.getEncourage());
        PicUtils.showPic(microActPlanList.getIconUrl(), icon);
        dayNum.setText(String.valueOf(microActPlanList.getTotaltDay()));
        // When the streak equals the target, a congratulation replaces the streak text; otherwise
        // serial 3 and target 7 give "连续完成3天/7天".
        if(microActPlanList.getSerialDay() == microActPlanList.getTargetDay()){
            descText.setText("恭喜您！养成好习惯！");
        }else{
            descText.setText("连续完成" + microActPlanList.getSerialDay() + "天/" + microActPlanList.getTargetDay() + "天");
        }
        // Progress is the streak as an integer percentage of the target, e.g. 3 * 100 / 7 = 42. A
        // target of 0 or less sets 0 instead of dividing.
        if(microActPlanList.getTargetDay() > 0){
            progressBar.setProgress(microActPlanList.getSerialDay() * 100 / microActPlanList.getTargetDay());
        }else{
            progressBar.setProgress(0);
        }
        // 状态为2或4时显示状态标记
        if(microActPlanList.getStatus() != 2 && microActPlanList.getStatus() != 4){
            // Visibility is set in both branches, so a recycled row never keeps the marker of an
            // earlier item.
            status.setVisibility(View.GONE);
        }else{
            status.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public List<MicroActPlanList> getMicroActPlanLists() {
        return microActPlanLists;
    }

    public void setMicroActPlanLists(List<MicroActPlanList> microActPlanLists) {
        this.microActPlanLists = microActPlanLists;
        // notifyDataSetChanged makes the list re-read the count and rebind its rows from the new
        // list.
        notifyDataSetChanged();
    }
}
