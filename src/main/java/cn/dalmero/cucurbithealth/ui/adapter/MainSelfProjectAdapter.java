/*
 * Binds SchemeList entries to rows of the self-selected scheme page. Each row shows a picture, the
 * scheme name, a one-line summary and how many times the scheme was trained. setSchemeLists swaps
 * the data and refreshes the list.
 */
package cn.dalmero.cucurbithealth.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeList;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

/**
 * 自选方案页adapter
 */
public class MainSelfProjectAdapter extends BaseAdapter{

    private List<SchemeList> schemeLists;
    private Context context;
    private LayoutInflater inflater;

    public MainSelfProjectAdapter(Context context, List<SchemeList> schemeLists){
        this.context = context;
        this.schemeLists = schemeLists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return schemeLists == null ? 0 : schemeLists.size();
    }

    @Override
    public Object getItem(int i) {
        return schemeLists == null ? null : schemeLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // A row is inflated only when no recycled view is offered; each bind then overwrites
            // the picture, name, summary and train count.
            convertView = inflater.inflate(R.layout.main_self_project_item_layout, null);
        }
        ImageView picBg = ViewHolder.get(convertView, R.id.picBg);
        TextView name = ViewHolder.get(convertView, R.id.name);
        TextView content = ViewHolder.get(convertView, R.id.content);
        TextView trainNum = ViewHolder.get(convertView, R.id.trainNum);

        SchemeList schemeList = schemeLists.get(position);
        PicUtils.showPic(schemeList.getPicture(), picBg);
        name.setText(schemeList.getName());

        // 适合阶段
        StringBuffer contentTxt = new StringBuffer();
        // Stages 1, 2 and 3 use the primary, progress and keep strings; any other value falls back
        // to the literal "初级".
        switch (schemeList.getSuitState()){
            case 1:
                contentTxt.append(context.getString(R.string.primary_text));
                break;
            case 2:
                contentTxt.append(context.getString(R.string.progress_text));
                break;
            case 3:
                contentTxt.append(context.getString(R.string.keep_text));
                break;
            default:
                contentTxt.append("初级");
                break;
        }
        // The summary joins stage, action count, and duration with calorie, separated by two
        // spaces. For stage 3 it is keep_text, then the action_num_text result, then
        // duration_calorie_sub_text filled with the DataUtils.getMinuteDown duration and the
        // calorie.
        contentTxt.append("  ").append(context.getString(R.string.action_num_text, schemeList.getActionNum()) + "  ")
                  .append(context.getString(R.string.duration_calorie_sub_text,
                          DataUtils.getMinuteDown(schemeList.getDuration()), schemeList.getCalorie()));

        // 内容
        content.setText(contentTxt.toString());

        // 训练次数
        trainNum.setText("训练" + schemeList.getTrainNum() + "次");

        return convertView;
    }

    public List<SchemeList> getSchemeLists() {
        return schemeLists;
    }

    public void setSchemeLists(List<SchemeList> schemeLists) {
        this.schemeLists = schemeLists;
        // notifyDataSetChanged makes the list rebind its rows from the replaced list.
        notifyDataSetChanged();
    }
}
