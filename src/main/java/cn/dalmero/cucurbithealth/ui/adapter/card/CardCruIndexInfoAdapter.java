/*
 * Shows the key-index list: one row per CruIndexItemModel with its name, reference range, value
 * and a 低/高 badge. The constructor stores a filtered copy of the given list, and getView reads
 * from that copy. The model's illStatus code sets the colors and the badge. BMI rows are handled
 * separately: they append the condition name to the value instead of showing a badge. Other values
 * are cut to five characters. Items whose index value is empty are dropped before any row is
 * built, so getView's "--" branch for an empty value only matters if such an item gets through.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.CruIndexItemModel;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 关键指标列表适配器
 **/

public class CardCruIndexInfoAdapter extends BaseAdapter {

    /**
     * Rows to show; after construction it holds only items with a non-empty index value, in their
     * original order.
     */
    private List<CruIndexItemModel> cruIndexItemModelLists;

    private final LayoutInflater inflater;

    private Context context;
    /**
     * While false, the constructor stores a filtered copy instead of the caller's list.
     */
    private boolean showNoValueView = false;


    public CardCruIndexInfoAdapter(Context context, List<CruIndexItemModel> cruIndexItemModelLists) {
        this.context = context;
        if (!showNoValueView) {
            // check builds a new list, so later changes to the caller's list do not reach this
            // adapter.
            this.cruIndexItemModelLists = check(cruIndexItemModelLists);

        } else {
            this.cruIndexItemModelLists = cruIndexItemModelLists;
        }

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cruIndexItemModelLists == null ? 0 : cruIndexItemModelLists.size();
    }

    @Override
    public Object getItem(int i) {
        return cruIndexItemModelLists == null ? null : cruIndexItemModelLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A recycled row keeps the colors and visibility its last item set, so every path below
        // assigns text, color and badge visibility again.
        if (convertView == null) {
            view = inflater.inflate(R.layout.card_cruxindex_info_item_layout, parent, false);
        } else {
            view = convertView;
        }
        CruIndexItemModel cruIndexItemModel = cruIndexItemModelLists.get(position);
        TextView tv_indexName = ViewHolder.get(view, R.id.tv_indexName);
        TextView tv_indexValue = ViewHolder.get(view, R.id.tv_indexValue);
        TextView tv_indexValueIcon = ViewHolder.get(view, R.id.tv_indexValueIcon);
        TextView tv_referenceValue = ViewHolder.get(view, R.id.tv_referenceValue);
        tv_indexName.setText(cruIndexItemModel.getIndexName());
        // 设置参考范围
        if (cruIndexItemModel.getMaxValue() != null && cruIndexItemModel.getMinValue() != null) {
            // With both bounds the range shows as "min—max", e.g. 3.9 and 6.1 give "3.9—6.1". With
            // one bound only that bound is shown, and with none "--".
            tv_referenceValue.setText(cruIndexItemModel.getMinValue() + "—" + cruIndexItemModel.getMaxValue());
        } else if (cruIndexItemModel.getMaxValue() != null) {
            tv_referenceValue.setText(cruIndexItemModel.getMaxValue() + "");
        } else if (cruIndexItemModel.getMinValue() != null) {
            tv_referenceValue.setText(cruIndexItemModel.getMinValue() + "");
        } else {
            tv_referenceValue.setText("--");
        }
        // An empty value shows "--" in the normal color with no badge, and illStatus is not read
        // on this path.
        if (StringUtils.isEmpty(cruIndexItemModel.getIndexValue())) {
            tv_indexValue.setText("--");
            tv_indexValue.setTextColor(ContextCompat.getColor(context, R.color.text_deep_color));
            tv_indexValueIcon.setVisibility(View.GONE);
        } else {
            //判断指标值是否在正常范围之内
            switch (cruIndexItemModel.getIllStatus()) {
                // illStatus 0 paints the value and badge in the low color with 低, and 2 in the
                // high color with 高. Status 1 and any other code use the normal color and hide the
                // badge.
                case 1: //正常
                    tv_indexValueIcon.setVisibility(View.GONE);
                    tv_indexValue.setTextColor(ContextCompat.getColor(context, R.color.text_deep_color));
                    break;
                case 0: //低
                    tv_indexValueIcon.setVisibility(View.VISIBLE);
                    // mutate() gives this badge its own drawable state, so recoloring it does not
                    // recolor other views whose background comes from the same resource.
                    GradientDrawable myGrad = (GradientDrawable) tv_indexValueIcon.getBackground().mutate();
                    tv_indexValue.setTextColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                    tv_indexValueIcon.setText("低");
                    myGrad.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                    break;
                case 2: //高
                    tv_indexValueIcon.setVisibility(View.VISIBLE);
                    GradientDrawable myGrad_1 = (GradientDrawable) tv_indexValueIcon.getBackground().mutate();
                    tv_indexValue.setTextColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                    tv_indexValueIcon.setText("高");
                    myGrad_1.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                    break;
                default:
                    tv_indexValue.setTextColor(ContextCompat.getColor(context, R.color.text_deep_color));
                    tv_indexValueIcon.setVisibility(View.GONE);
                    break;
            }
            // 设置值
            if ("BMI".equals(cruIndexItemModel.getIndexName().toUpperCase())) {// bmi 单独做判断
                // 不正常时附带显示病症名称
                if (cruIndexItemModel.getIllStatus().intValue() == 1) {
                    // The name is upper-cased before the comparison, so "bmi" also takes this
                    // branch. A normal BMI shows only the value; any other status appends the
                    // condition name in brackets on a second line.
                    tv_indexValue.setText(cruIndexItemModel.getIndexValue());
                } else {
                    tv_indexValue.setText(cruIndexItemModel.getIndexValue() + "\n(" + cruIndexItemModel.getIllName() + ")");

                }
                // BMI rows never show the badge, whatever the switch set.
                tv_indexValueIcon.setVisibility(View.GONE);
            } else {
                // Values longer than five characters are cut to their first five, e.g. "123.456"
                // becomes "123.4".
                if (!StringUtils.isEmpty(cruIndexItemModel.getIndexValue()) && cruIndexItemModel.getIndexValue().length() > 5) {
                    tv_indexValue.setText(cruIndexItemModel.getIndexValue().substring(0, 5));
                } else {
                    tv_indexValue.setText(cruIndexItemModel.getIndexValue());
                }
                // Visibility is decided again here, overriding the switch: status 1 hides the
                // badge and any other status shows it.
                if (cruIndexItemModel.getIllStatus().intValue() == 1) { // 正常
                    tv_indexValueIcon.setVisibility(View.GONE);
                } else {
                    tv_indexValueIcon.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }

    /**
     * 去除值为空的项
     */
    private List<CruIndexItemModel> check(List<CruIndexItemModel> cruIndexItemModelLists) {
        // Keeps input order and drops each item whose index value StringUtils treats as empty.
        List<CruIndexItemModel> valueList = new ArrayList<>();
        for (CruIndexItemModel model : cruIndexItemModelLists) {
            if (!StringUtils.isEmpty(model.getIndexValue())) {
                valueList.add(model);
            }
        }
        return valueList;
    }

}
