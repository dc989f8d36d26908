/*
 * Fills one column of a table from a single CruxIndex record. Row 0 shows the agency name, each
 * Index gets one value row, and the last row shows the remark. Each value row is coloured by
 * comparing its number with the index's lower and upper bounds. It may also get a 升 or 降 badge
 * from comparing it with a baseline record, which is either passed in or taken as the first
 * element of the column list. When that comparison cannot run, the code instead walks back through
 * earlier columns of the list. Every comparison reads the other record's index list at the same
 * position, so all the lists must be aligned entry by entry.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.CruxIndex;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.Index;
import cn.dalmero.cucurbithealth.utils.ResolutionRatioUtil;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

public class CardStageSummaryDetailMore4RightItemAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private CruxIndex cruxIndex;
    /**
     * Baseline record for the trend badge. When it is null, the direct comparison in getView is
     * skipped.
     */
    private CruxIndex lastCruxIndex;
    /**
     * This column's index in tableBeanList, and the point the backward walk starts from. getView's
     * parameter of the same name shadows it, which is why the walk uses this.position.
     */
    private int position;
    /**
     * All columns of the table. Only the second constructor sets it; while it is null the
     * backward-walk branch never runs.
     */
    private List<CruxIndex> tableBeanList ;

    private final int TYPE_KEY = 1053;
    private final String TYPE_REMARK = "type_remark";
    private final String TYPE_OTHER = "type_other";
    /**
     * Text written into the hidden-height helper view itemTempText of the remark row, while the
     * actual remark goes into itemName.
     */
    private String maxLenghtRemark;

    /**
     * Takes an explicit baseline and no column list, so only the direct baseline comparison can
     * produce badges.
     */
    public CardStageSummaryDetailMore4RightItemAdapter(Context context, CruxIndex cruxIndex, CruxIndex lastCruxIndex,String maxLenghtRemark) {
        this.context = context;
        this.cruxIndex = cruxIndex;
        this.lastCruxIndex = lastCruxIndex;
        inflater = LayoutInflater.from(context);
        this.maxLenghtRemark = maxLenghtRemark;
    }

    /**
     * Uses element 0 of the list as the baseline; a null or empty list leaves it null. Example:
     * with four columns and position 2, values are compared with column 0, and the fallback walk
     * checks column 1 and then column 0.
     */
    public CardStageSummaryDetailMore4RightItemAdapter(Context context, CruxIndex cruxIndex, List<CruxIndex> tableBeanList, int position,String maxLenghtRemark) {
        this.context = context;
        this.cruxIndex = cruxIndex;
        this.tableBeanList = tableBeanList;
        this.position = position;
        inflater = LayoutInflater.from(context);
        if(tableBeanList != null && tableBeanList.size() > 0){
            lastCruxIndex = tableBeanList.get(0);
        }
        this.maxLenghtRemark = maxLenghtRemark;
    }

    @Override
    public int getCount() {
        // One header row plus one row per index plus one remark row. For example, 5 indexes give 7
        // rows. Missing data gives 0 rows, so getView is never called without an index list.
        if(cruxIndex != null && cruxIndex.getIndexList() != null){
            return cruxIndex.getIndexList().size() + 2;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if(cruxIndex != null && cruxIndex.getIndexList() != null){
            // Rows 0 and size+1 are placeholders returning an empty string; row k maps to Index
            // k-1.
            if(position == 0){
                return "";
            }else if(position == cruxIndex.getIndexList().size() + 1){
                return "";
            }else{
                return cruxIndex.getIndexList().get(position - 1);
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A newly inflated view keeps its inflated height unless it is the remark row, which is
        // switched to wrap its content.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.card_stage_summary_detail_more4_left_item_layout, null);
            if(position == cruxIndex.getIndexList().size() + 1){
                LinearLayout itemHeight = ViewHolder.get(convertView, R.id.itemHeight);
                ViewGroup.LayoutParams layoutParams = itemHeight.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemHeight.setLayoutParams(layoutParams);
            }
        }else{
            // A recycled view may have been used for either kind of row, so its height is set both
            // ways: wrap for the remark row, 30 dp for everything else.
            LinearLayout itemHeight = ViewHolder.get(convertView, R.id.itemHeight);
            if(position == cruxIndex.getIndexList().size() + 1){
                ViewGroup.LayoutParams layoutParams = itemHeight.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                itemHeight.setLayoutParams(layoutParams);
            }else{
                ViewGroup.LayoutParams layoutParams = itemHeight.getLayoutParams();
                layoutParams.height = (int) ResolutionRatioUtil.dpTPx(30);
                itemHeight.setLayoutParams(layoutParams);
            }
        }
        LinearLayout itemBg = ViewHolder.get(convertView, R.id.itemBg);
        TextView itemName = ViewHolder.get(convertView, R.id.itemName);
        TextView itemFlag = ViewHolder.get(convertView, R.id.itemFlag);
        LinearLayout itemHeight = ViewHolder.get(convertView, R.id.itemHeight);
        TextView itemTempText = ViewHolder.get(convertView, R.id.itemTempText);
        // Writes 30 dp into the params object directly, without calling setLayoutParams. The
        // remark branch below overwrites it with WRAP_CONTENT, so only the remark row can grow
        // with its text.
        ViewGroup.LayoutParams layoutParams = itemHeight.getLayoutParams();
        layoutParams.height = (int) ResolutionRatioUtil.dpTPx(30);
        // Header row: agency name in the default colour, no badge.
        if(position == 0){
            itemName.setText(cruxIndex.getAgencyName() == null ? "" : cruxIndex.getAgencyName());
            itemName.setTextColor(ContextCompat.getColor(context, R.color.text_deep_color));
            itemFlag.setVisibility(View.GONE);
        }else if(position == (cruxIndex.getIndexList().size() + 1)){
            itemHeight.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The helper text and the remark are set together so that both views in the row are
            // filled.
            itemTempText.setText(maxLenghtRemark);
            itemName.setText(cruxIndex.getRemark() == null ? "" : cruxIndex.getRemark());
            itemName.setTextColor(ContextCompat.getColor(context, R.color.text_deep_color));
            itemFlag.setVisibility(View.GONE);
        }else{
            // Value row: row k shows index k-1. For example, position 3 reads indexList.get(2).
            List<Index> indexList = cruxIndex.getIndexList();
            int pos = position - 1;
            Index index = indexList.get(pos);
            itemBg.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color));
            // An index that does not exist, or that has an empty value, shows "--" with no badge.
            if(index.getIsExist() == 0 || StringUtils.isEmpty(index.getIndexValue())){
                itemName.setText("--");
                itemFlag.setVisibility(View.GONE);
            }else{
                    itemName.setText( String.valueOf(index.getIndexValue()));
                // Only a numeric value (type 1, with no comma or percent) that has at least one
                // bound is checked against the range; all other values use the default colour.
                // Example: value "7.2" with upper bound 6.1 gets the up colour, and "3.0" with
                // lower bound 3.5 gets the down colour.
                if((index.getIndexLower() == null && index.getIndexUpper() == null) || index.getIndexValueType() != 1 || index.getIndexValue().contains(",") || index.getIndexValue().contains("%")){
                    itemName.setTextColor(ContextCompat.getColor(context, R.color.text_deep_color));
                }else {
                    float value = Float.valueOf(index.getIndexValue());
                    if (index.getIndexUpper() != null && value > index.getIndexUpper()) {
                        // 增加
                        itemName.setTextColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                    } else if (index.getIndexLower() != null && value < index.getIndexLower()) {
                        // 减少
                        itemName.setTextColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                    } else {
                        // 不变
                        itemName.setTextColor(ContextCompat.getColor(context, R.color.text_deep_color));
                    }
                }

                // Direct comparison with the baseline at the same position. It runs only when both
                // values are non-empty numerics free of commas and percent signs. Example: current
                // 5.0 against baseline 4.2 shows 升, and equal values hide the badge.
                if (lastCruxIndex != null && !StringUtils.isEmpty(lastCruxIndex.getIndexList().get(pos).getIndexValue()) && lastCruxIndex.getIndexList().get(pos).getIndexValueType() == 1
                        && !lastCruxIndex.getIndexList().get(pos).getIndexValue().contains(",") && !lastCruxIndex.getIndexList().get(pos).getIndexValue().contains("%")
                        && !index.getIndexValue().contains(",") && !index.getIndexValue().contains("%")) {
                    float value = Float.valueOf(index.getIndexValue());
                    float lastValue = Float.valueOf(lastCruxIndex.getIndexList().get(pos).getIndexValue());
                    if (value > lastValue) {
                        itemFlag.setVisibility(View.VISIBLE);
                        // mutate() gives this view its own copy of the background, so recolouring
                        // it does not change other badges that share the same drawable resource.
                        GradientDrawable background = (GradientDrawable) itemFlag.getBackground().mutate();
                        itemFlag.setText("升");
                        background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                    } else if (value < lastValue) {
                        // 减少
                        itemFlag.setVisibility(View.VISIBLE);
                        GradientDrawable background = (GradientDrawable) itemFlag.getBackground().mutate();
                        itemFlag.setText("降");
                        background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                    } else {
                        itemFlag.setVisibility(View.GONE);
                    }
                }else if(position != 0 && tableBeanList != null && index.getIndexValueType() == 1 && (lastCruxIndex == null || lastCruxIndex.getIndexList().get(pos) != null && !StringUtils.isEmpty(lastCruxIndex.getIndexList().get(pos).getIndexValue()))){// 新增的也要比较升降
                    boolean flag = true;
                    float value = 0;
                    // A value that does not parse as a float hides the badge and leaves flag true,
                    // which skips the walk.
                    try{
                        value = Float.valueOf(index.getIndexValue());
                        flag = false;
                    }catch(NumberFormatException e){
                        e.printStackTrace();
                        itemFlag.setVisibility(View.GONE);
                    }
                    if(!flag){
                        // Walks from the previous column back toward column 0 and compares with
                        // the first usable value found. Example: at this.position 3, if column 2
                        // is empty and column 1 holds "80", a current value of 85 shows 升.
                        for(int i = this.position - 1; i >= 0; i--) {
                            String lastCruxIndexValue = tableBeanList.get(i).getIndexList().get(pos).getIndexValue();
                            if(!StringUtils.isEmpty(lastCruxIndexValue) && !lastCruxIndexValue.contains(",") && !lastCruxIndexValue.contains("%")){
                                float lastValue = Float.valueOf(lastCruxIndexValue);
                                if (value > lastValue) {
                                    itemFlag.setVisibility(View.VISIBLE);
                                    GradientDrawable background = (GradientDrawable) itemFlag.getBackground().mutate();
                                    itemFlag.setText("升");
                                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                                    break;
                                }else if(value < lastValue){
                                    // 减少
                                    itemFlag.setVisibility(View.VISIBLE);
                                    GradientDrawable background = (GradientDrawable) itemFlag.getBackground().mutate();
                                    itemFlag.setText("降");
                                    background.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                                    break;
                                }else {
                                    itemFlag.setVisibility(View.GONE);
                                    break;
                                }
                            }else{
                                // No usable earlier value was found by the time column 0 was
                                // reached, so no badge is shown.
                                if(i == 0){
                                    itemFlag.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }else {
                    // No comparison is possible, so the badge is hidden.
                    itemFlag.setVisibility(View.GONE);
                }
            }
        }

        return convertView;
    }

}
