/*
 * Binds a list of Rx training plans to rows of the home train list. Each row shows a picture, the
 * bold name, the equipment and training area names, the action count, a suited stage label, and
 * the duration with calorie. Tapping a row opens MotionSchemeDetailActivity with the Rx and the
 * self-scheme play type. A long press, or the exit button, passes the plan's templateId and name
 * to the registered HomeTrainAdpterListener. setRxList replaces the data and refreshes the list.
 */
package cn.dalmero.cucurbithealth.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.Rx;
import cn.dalmero.cucurbithealth.model.bean.train.RxInstrument;
import cn.dalmero.cucurbithealth.model.bean.train.RxTrainArea;
import cn.dalmero.cucurbithealth.ui.activity.sport.MotionSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.TrainPlayActivity;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

/**
 * 功能：home界面训练适配器类
 */
public class HomeTrainAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, read string resources and start the detail activity.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    private List<Rx> rxList;
    private HomeTrainAdpterListener homeTrainAdpterListener;

    public HomeTrainAdapter(Context context, List<Rx> rxList) {
        super();
        // With a null context every field stays unset, so getCount reports 0 because the list is
        // null.
        if (context == null){
            return;
        }
        this.context = context;
        this.rxList = rxList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return rxList == null ? 0 : rxList.size();
    }

    @Override
    public Object getItem(int position) {
        return rxList == null ? null : rxList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered; otherwise the recycled
            // row's widgets are rebound below.
            convertView = layoutInflater.inflate(R.layout.home_fragment_train_item_layout, null);
        }
        ImageView homeProjectBg = ViewHolder.get(convertView, R.id.homeProjectBg);
        RelativeLayout projectItem = ViewHolder.get(convertView, R.id.projectItem);
        TextView project_item_title = ViewHolder.get(convertView, R.id.name);
        TextView trainAreas = ViewHolder.get(convertView, R.id.trainAreas);
        TextView instruments = ViewHolder.get(convertView, R.id.instruments);
        TextView suitStage = ViewHolder.get(convertView, R.id.suitStage);
        TextView actionNum = ViewHolder.get(convertView, R.id.actionNum);
        TextView durationCalorie = ViewHolder.get(convertView, R.id.durationCalorie);
        TextView btnExit = ViewHolder.get(convertView, R.id.btnExit);
        // Forces the row container visible on each bind, whatever state a recycled view had.
        projectItem.setVisibility(View.VISIBLE);
        final Rx rx = rxList.get(position);

        if(rx != null){
            if(!StringUtils.isEmpty(rx.getPicture())){
                PicUtils.showPic(rx.getPicture(), homeProjectBg);
            }
            // 计划名称
            project_item_title.setText(rx.getName());
            project_item_title.getPaint().setFakeBoldText(true);
            // 训练器械
            String strInstrument = "";
            // Non-empty names are joined with a trailing space each, then the last space is cut,
            // so names "A", "" and "B" give "A B". If none remain, or the list is null or empty,
            // no_instrument_text is shown.
            if(rx.getInstrument() != null && rx.getInstrument().size() >0){
                for(RxInstrument rxInstument : rx.getInstrument()){
                    if(!StringUtils.isEmpty(rxInstument.getName())){
                        strInstrument = strInstrument + rxInstument.getName() + " ";
                    }
                }
                if(StringUtils.isEmpty(strInstrument)){
                    strInstrument = context.getString(R.string.no_instrument_text);
                }else{
                    strInstrument = strInstrument.substring(0,strInstrument.length() -1);
                }
            }else{
                strInstrument = context.getString(R.string.no_instrument_text);
            }
            // 训练区域
            String strTrainArea = "";
            // Built like the equipment text, but an absent or all-empty list leaves the text blank
            // instead of using a fallback string.
            if(rx.getTrainArea() != null && rx.getTrainArea().size() >0){
                for(RxTrainArea rxTrainArea : rx.getTrainArea()){
                    if(!StringUtils.isEmpty(rxTrainArea.getName())){
                        strTrainArea = strTrainArea + rxTrainArea.getName() + " ";
                    }
                }
                if(!StringUtils.isEmpty(strTrainArea)){
                    strTrainArea = strTrainArea.substring(0,strTrainArea.length() -1);
                }
            }
            trainAreas.setText(strTrainArea);
            instruments.setText(strInstrument);
            actionNum.setText(context.getString(R.string.action_num_text,rx.getActionNum()));
            //适合级别
            switch (rx.getSuitState()){
                case 1:
                    suitStage.setText(context.getString(R.string.primary_text));
                    break;
                case 2:
                    suitStage.setText(context.getString(R.string.progress_text));
                    break;
                case 3:
                    suitStage.setText(context.getString(R.string.keep_text));
                    break;
                default:
                    suitStage.setText("");
                    break;
            }
            // The duration goes through DataUtils.getMinuteDown before being formatted with the
            // calorie into duration_calorie_text.
            durationCalorie.setText(context.getString(R.string.duration_calorie_text,
                    DataUtils.getMinuteDown(rx.getDuration()),rx.getCalorie()));
        }

        //背影布局RelativeLayout事件
        projectItem.setOnClickListener(new View.OnClickListener() {
            // Listeners are set again on every bind, so a recycled row always acts on the Rx
            // captured for its current position.
            @Override
            public void onClick(View view) {

                // 进入方案详情
                Intent intent = new Intent(context, MotionSchemeDetailActivity.class);
                // The whole Rx is sent as the "rx_data" extra, which requires Rx to be a type
                // putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("rx_data", rx);
                intent.putExtra(TrainPlayActivity.PLAY_TYPE, TrainPlayActivity.SELF_SCHEME);
                context.startActivity(intent);
            }
        });

        // 长按事件
        projectItem.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if(homeTrainAdpterListener != null){
                    homeTrainAdpterListener.onShowCacelSchemeDialog(rx.getTemplateId(),rx.getName());
                }
                // Returning true consumes the long press, so the row's click handler does not also
                // open the detail screen.
                return true;
            }
        });

        // The exit button makes the same listener call as a long press on the row.
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (homeTrainAdpterListener != null) {
                    homeTrainAdpterListener.onShowCacelSchemeDialog(rx.getTemplateId(), rx.getName());
                }
            }
        });
        return convertView;
    }

    public List<Rx> getRxList() {
        return rxList;
    }

    public void setRxList(List<Rx> rxList) {
        // notifyDataSetChanged makes the list re-read the count and rebind the visible rows from
        // the new list.
        this.rxList = rxList;
        notifyDataSetChanged();
    }

    public HomeTrainAdpterListener getHomeTrainAdpterListener() {
        return homeTrainAdpterListener;
    }

    public void setHomeTrainAdpterListener(HomeTrainAdpterListener homeTrainAdpterListener) {
        this.homeTrainAdpterListener = homeTrainAdpterListener;
    }

    /**
     * 功能：列表项事件回调接口
     */
    public interface HomeTrainAdpterListener{

        /**
         * 功能：删除计划事件
         */
        void onShowCacelSchemeDialog(String templateId,String name);

        void onLoadPlanRecommandQuery();
    }

}
