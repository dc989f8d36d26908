/*
 * Shows one RxDetail in a ListView as a fixed header row, a fixed summary row, and then one row
 * per step. Positions 0 and 1 are always the header and summary, and step rows are offset by 2.
 * getItemViewType picks the layout branch in getView by position alone. setRxDetail swaps the
 * whole detail and redraws.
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
import cn.dalmero.cucurbithealth.model.bean.train.RxDetail;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailStep;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailVideo;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.ViewHolder;

/**
 * 针对ListView，RxDetail分隔成三部分：topView, middle, content
 */
public class TrainDetailAdapter extends BaseAdapter {

    /**
     * These constants are also the values getItemViewType returns, so each must stay between 0 and
     * getViewTypeCount() minus 1.
     */
    private static final int ITEM_TOP_TYPE = 0;

    private static final int ITEM_MIDDELE_TYPE = 1;

    private static final int ITEM_NORMAL_TYPE = 2;

    /**
     * The context is used in the summary row to resolve the stage and action-count strings.
     */
    private Context context;

    private RxDetail rxDetail;

    private LayoutInflater layoutInflater;

    public TrainDetailAdapter(Context context, RxDetail rxDetail) {
        // With a null context the constructor returns before storing anything, so rxDetail stays
        // null and getCount reports zero rows.
        if (context == null) {
            return;
        }
        this.context = context;
        this.rxDetail = rxDetail;
        this.layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getViewTypeCount() {
        // Every type returned by getItemViewType must be below this count. ListView reads it once
        // at setAdapter time, so all three types are counted even before steps arrive.
        return 3;
    }

    @Override
    public int getCount() {
        // A null detail gives no rows. Otherwise there are two fixed rows plus one per step, so 5
        // steps give 7 rows, and a null or empty step list gives 2.
        if (rxDetail == null) {
            return 0;
        } else if (rxDetail.getSteps() != null && rxDetail.getSteps().size() > 0) {
            return 2 + rxDetail.getSteps().size();
        } else {
            return 2;
        }
    }

    @Override
    public Object getItem(int position) {
        // The two fixed rows return empty placeholders. From position 2 on, the step at position
        // minus 2 is returned, so position 4 maps to step 2.
        if (position == 0) {
            return "";
        } else if (position == 1) {
            return "";
        } else {
            return rxDetail.getSteps().get(position-2);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        View view;
        // ListView hands back only a convertView of the same view type, so a reused view here
        // already has the layout this branch inflates.
        if (type == ITEM_TOP_TYPE) {
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.train_detail_item_top_layout, null);
            } else {
                view = convertView;
            }
            ImageView topBg = ViewHolder.get(view, R.id.topBg);
            TextView name = ViewHolder.get(view, R.id.name);
            TextView description = ViewHolder.get(view, R.id.description);
            TextView totalTime = ViewHolder.get(view, R.id.totalTime);
            TextView strength = ViewHolder.get(view, R.id.strength);
            TextView tatalEnergy = ViewHolder.get(view, R.id.tatalEnergy);
            if (rxDetail != null) {
                PicUtils.showPic(rxDetail.getPicture(), topBg);
                name.setText(rxDetail.getName());
                totalTime.setText(String.valueOf(rxDetail.getDuration()));
                tatalEnergy.setText(String.valueOf(rxDetail.getCalorie()));
            }
        } else if (type == ITEM_MIDDELE_TYPE) {
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.train_detail_item_middle_layout, null);
            } else {
                view = convertView;
            }
            TextView suitStage = ViewHolder.get(view, R.id.suitStage);
            TextView actionNum = ViewHolder.get(view, R.id.actionNum);
            if (rxDetail != null) {
                String level = "";
                // Stages 1, 2 and 3 map to three string resources. Any other stage leaves the text
                // empty.
                switch (rxDetail.getSuitStage()) {
                    case 1:
                        level = context.getString(R.string.primary_text);
                        break;
                    case 2:
                        level = context.getString(R.string.progress_text);
                        break;
                    case 3:
                        level = context.getString(R.string.keep_text);
                        break;
                }
                suitStage.setText(level);
                // The action count is passed as the format argument of the total-action string
                // resource.
                actionNum.setText(context.getString(R.string.total_action_text, rxDetail.getActionNum()));
            }
        } else {
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.train_detail_item_layout, null);
            } else {
                view = convertView;
            }
            ImageView thumbnail = ViewHolder.get(view, R.id.thumbnail);
            TextView time = ViewHolder.get(view, R.id.time);
            TextView name = ViewHolder.get(view, R.id.name);
            if (rxDetail != null && rxDetail.getSteps() != null) {
                // The step index mirrors getItem, so the offset of 2 must match the two fixed
                // rows.
                RxDetailStep rxDetailStep = rxDetail.getSteps().get(position - 2);
                // The thumbnail comes from the first video of the step's action, so each step
                // needs an action with at least one video.
                PicUtils.showPic(rxDetailStep.getAction().getVideoList().get(0).getThumbnail(), thumbnail);
                name.setText(rxDetailStep.getName());
                time.setText(String.valueOf(rxDetailStep.getDuration()));
            }
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TOP_TYPE;
        } else if (position == 1) {
            return ITEM_MIDDELE_TYPE;
        } else {
            return ITEM_NORMAL_TYPE;
        }
    }

    /**
     * The adapter does not copy the detail, so later changes to the same object appear only after
     * another notify.
     */
    public void setRxDetail(RxDetail rxDetail) {
        this.rxDetail = rxDetail;
        notifyDataSetChanged();
    }
}
