/*
 * Supplies the fixed left column of a table whose rows are the indices of one CruxIndex record.
 * The column has a "数据来源" header row, one label row per Index, and a closing "备注" row. getCount
 * adds these two extra rows to the size of the index list. getItem and getView use the same row
 * layout: row 0 and row size + 1 are the extra rows, and each row i between them is list element i
 * - 1.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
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

public class CardStageSummaryDetailMore4LeftAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private CruxIndex cruxIndex;
    private String maxLenghtRemark;

    public CardStageSummaryDetailMore4LeftAdapter(Context context, CruxIndex cruxIndex, String maxLenghtRemark) {
        this.context = context;
        this.cruxIndex = cruxIndex;
        inflater = LayoutInflater.from(context);
        this.maxLenghtRemark = maxLenghtRemark;
    }

    @Override
    public int getCount() {
        // A null record or a null list gives no rows, so getView, which reads the list without
        // checks, is never asked for a row in that case.
        if(cruxIndex == null){
            return 0;
        }
        if(cruxIndex.getIndexList() == null){
            return 0;
        }else{
            // Example: three indices give five rows, with 0 for the header, 1 to 3 for the indices
            // and 4 for the remark.
            return cruxIndex.getIndexList().size() + 2;
        }
    }

    @Override
    public Object getItem(int position) {
        if(cruxIndex == null){
            return null;
        }
        if(cruxIndex.getIndexList() == null){
            return null;
        }
        if(position == 0){
            return "";
        }
        if(position == cruxIndex.getIndexList().size() + 1){
            return "";
        }
        return cruxIndex.getIndexList().get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.card_stage_summary_detail_more4_left_item_layout, null);
        }
        LinearLayout itemBg = ViewHolder.get(convertView, R.id.itemBg);
        LinearLayout itemHeight = ViewHolder.get(convertView, R.id.itemHeight);
        TextView itemName = ViewHolder.get(convertView, R.id.itemName);
        TextView itemTempText = ViewHolder.get(convertView, R.id.itemTempText);
        // The background and the 30 dp height are reset on every call, because a recycled view may
        // come from the remark row, whose height is changed below.
        itemBg.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color));
        itemHeight.getLayoutParams().height = (int)ResolutionRatioUtil.dpTPx(30);
        if(position == 0){
            itemName.setText("数据来源");
        }else if(position == cruxIndex.getIndexList().size() + 1){
            // The remark row sizes to its content so the given remark text fits.
            itemHeight.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemName.setText("备注");
            itemTempText.setText(maxLenghtRemark);
        }else{
            Index index = cruxIndex.getIndexList().get(position - 1);
            // The unit is added in parentheses only when it is non-empty; for example, name X with
            // unit kg gives "X(kg)".
            if(!StringUtils.isEmpty(index.getIndexUnit())){
                itemName.setText(index.getIndexName() + "(" + index.getIndexUnit() + ")");
            }else{
                itemName.setText(index.getIndexName());
            }
        }
        return convertView;
    }
}
