/*
 * Binds the training target categories as cards. Each card shows a name, a VIP or recommended
 * badge, a picture or a placeholder, and extra spacing above the first card and below the last.
 * setRxTemplateClassTypes replaces the list and refreshes the view.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.RxTemplateClassType;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

/**
 * 课表选择目标广场
 */
public class TrainSelectTargetAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<RxTemplateClassType> rxTemplateClassTypes;
    private Context context;
    /**
     * With a null context the constructor returns before storing the list, so getCount reports 0.
     */
    public TrainSelectTargetAdapter(Context context, List<RxTemplateClassType> rxTemplateClassTypes){
        if(context == null){
            return;
        }
        this.context = context;
        this.rxTemplateClassTypes = rxTemplateClassTypes;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return rxTemplateClassTypes == null ? 0 : rxTemplateClassTypes.size();
    }

    @Override
    public Object getItem(int i) {
        return rxTemplateClassTypes == null ? null : rxTemplateClassTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if(view == null){
            view = layoutInflater.inflate(R.layout.train_select_target_item_layout, null);
        }
        TextView name = (TextView) ViewHolder.get(view, R.id.name);
        ImageView targetPic = (ImageView) ViewHolder.get(view, R.id.targetPic);
        TextView recommandFlag = (TextView) ViewHolder.get(view, R.id.recommandFlag);
        TextView vipFlag = (TextView) ViewHolder.get(view, R.id.vipFlag);
        View spaceItemTop = ViewHolder.get(view, R.id.spaceItemTop);
        View spaceItemBottom = ViewHolder.get(view, R.id.spaceItemBottom);

        RxTemplateClassType rxTemplateClassType = rxTemplateClassTypes.get(position);
        if(rxTemplateClassType != null){
            // Badges are updated only when the type name is non-empty. An empty name just clears
            // the title.
            if(!StringUtils.isEmpty(rxTemplateClassType.getTypeName())){
                //标记VIP
                if(rxTemplateClassType.getTypeId().equals("VIP_CLASSIFY")){
                    vipFlag.setVisibility(View.VISIBLE);
                    recommandFlag.setVisibility(View.GONE);
                } else if(rxTemplateClassType.getRecommend() == 1){
                    vipFlag.setVisibility(View.GONE);
                    recommandFlag.setVisibility(View.VISIBLE);
                } else {
                    vipFlag.setVisibility(View.GONE);
                    recommandFlag.setVisibility(View.GONE);
                }
                name.setText(rxTemplateClassType.getTypeName());
            } else {
                name.setText("");
            }

            // An empty picture URL shows the bundled placeholder image instead of loading one.
            if(!StringUtils.isEmpty(rxTemplateClassType.getPicture())){
                PicUtils.showPic(rxTemplateClassType.getPicture(), targetPic);
            } else {
                targetPic.setImageResource(R.drawable.loading_bg_logo);
            }
        }

        // The top spacer appears only on the first card and the bottom spacer only on the last, so
        // a one-item list shows both.
        if(position == 0){
            spaceItemTop.setVisibility(View.VISIBLE);
        } else {
            spaceItemTop.setVisibility(View.GONE);
        }

        if(position == rxTemplateClassTypes.size() - 1){
            spaceItemBottom.setVisibility(View.VISIBLE);
        } else {
            spaceItemBottom.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Replaces the list and redraws all rows.
     */
    public void setRxTemplateClassTypes(List<RxTemplateClassType> rxTemplateClassTypes) {
        this.rxTemplateClassTypes = rxTemplateClassTypes;
        notifyDataSetChanged();
    }
}
