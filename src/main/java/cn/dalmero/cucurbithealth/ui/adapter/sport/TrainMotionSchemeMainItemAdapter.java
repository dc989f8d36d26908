/*
 * Supplies the horizontal RecyclerView cards for one category's schemes. Each card shows a name, a
 * picture, a selected flag and a summary line of suit stage, action count, duration and calorie. A
 * tap on a card, or on the more area of the last card, is forwarded to an optional
 * ItemClickListener, which the owning adapter installs after construction. The ClassTypeList is
 * read only through getTemplateNum, to decide whether the last card offers the more area.
 */
package cn.dalmero.cucurbithealth.ui.adapter.sport;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.train.ClassTypeList;
import cn.dalmero.cucurbithealth.model.bean.train.SchemeList;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import java.util.List;

public class TrainMotionSchemeMainItemAdapter extends RecyclerView.Adapter<TrainMotionSchemeMainItemAdapter.StepViewHolder>{

    /**
     * Null until setItemClickListener is called; each click handler checks it at tap time, so taps
     * before then are ignored.
     */
    private ItemClickListener itemClickListener;

    private List<SchemeList> schemeLists;
    private Context context;
    private LayoutInflater inflater;
    private ClassTypeList classTypeList;
    /**
     * classTypeList may be null, in which case the more area stays hidden on every card.
     */
    public TrainMotionSchemeMainItemAdapter(Context context, List<SchemeList> schemeList, ClassTypeList classTypeList) {
        this.context = context;
        this.schemeLists = schemeList;
        this.classTypeList = classTypeList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so layout params come from the
        // RecyclerView while RecyclerView itself attaches the view.
        View shareView = inflater.inflate(R.layout.train_motion_scheme_main_item_item_layout, parent, false);
        return new StepViewHolder(shareView);
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, final int position) {
        SchemeList schemeList = schemeLists.get(position);
        // A null scheme leaves the holder exactly as last bound, including its earlier click
        // listeners.
        if(schemeList != null) {

            holder.name.setText(schemeList.getName());
            PicUtils.showPic(schemeList.getPicture(), holder.picBg);
            if(schemeList.getIsSelected() == 1) {
                holder.selectFlag.setVisibility(View.VISIBLE);
            } else {
                holder.selectFlag.setVisibility(View.GONE);
            }

            // Only the last card shows the trailing space, and it shows the more area only when
            // the category reports more than 5 templates, so 8 shows it and 5 hides it; every
            // other card hides both, which also resets recycled holders.
            if(position == schemeLists.size() - 1) {
                holder.spaceItem.setVisibility(View.VISIBLE);
                if(classTypeList != null && classTypeList.getTemplateNum() > 5) {
                    holder.moreLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.moreLayout.setVisibility(View.GONE);
                }
            } else {
                holder.spaceItem.setVisibility(View.GONE);
                holder.moreLayout.setVisibility(View.GONE);
            }

            StringBuffer stringBuffer = new StringBuffer();
            // Stages 1, 2 and 3 map to string resources, and any other value falls back to a fixed
            // literal label.
            switch (schemeList.getSuitState()) {
                case 1:
                    stringBuffer.append(context.getString(R.string.primary_text));
                    break;
                case 2:
                    stringBuffer.append(context.getString(R.string.progress_text));
                    break;
                case 3:
                    stringBuffer.append(context.getString(R.string.keep_text));
                    break;
                default:
                    stringBuffer.append("初级");
                    break;
            }
            // Parts are joined by two spaces: the stage, then the action count and finally the
            // minutes and calorie value, the last two each filled into a formatted string
            // resource.
            stringBuffer.append("  ")
                    .append(context.getString(R.string.action_num_text, schemeList.getActionNum()) + "  ")
                    .append(context.getString(R.string.duration_calorie_sub_text, DataUtils.getMinuteDown(schemeList.getDuration()), schemeList.getCalorie()));


            holder.content.setText(stringBuffer.toString());




            // The listener captures the position at bind time and replaces any listener from an
            // earlier bind of this holder.
            holder.gotoDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(TrainMotionSchemeMainItemAdapter.this.itemClickListener != null) {
                        TrainMotionSchemeMainItemAdapter.this.itemClickListener.onItemClickListener(position);
                    }
                }
            });

            // Attached on every card, but the area can only be tapped where it is visible, on the
            // last card of a category with more than 5 templates.
            holder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(TrainMotionSchemeMainItemAdapter.this.itemClickListener != null) {
                        TrainMotionSchemeMainItemAdapter.this.itemClickListener.onMore();
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return schemeLists == null ? 0 : schemeLists.size();
    }

    /**
     * Finds each child view once per card, so binding does no lookups by id.
     */
    public class StepViewHolder extends RecyclerView.ViewHolder {
        ImageView picBg;
        TextView name;
        View spaceItem;
        LinearLayout moreLayout;
        FrameLayout gotoDetail;
        TextView content;
        TextView selectFlag;
        public StepViewHolder(View view) {
            super(view);
            picBg = (ImageView) view.findViewById(R.id.picBg);
            name = (TextView) view.findViewById(R.id.name);
            spaceItem = view.findViewById(R.id.spaceItem);
            content = (TextView) view.findViewById(R.id.content);
            selectFlag = (TextView) view.findViewById(R.id.selectFlag);
            moreLayout = (LinearLayout) view.findViewById(R.id.moreLayout);
            gotoDetail = (FrameLayout) view.findViewById(R.id.gotoDetail);
        }
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * onItemClickListener receives an index into schemeLists; onMore takes no arguments and refers
     * to the whole category.
     */
    public interface ItemClickListener {
        void onItemClickListener(int position);
        void onMore();
    }
}
