/*
 * Fills the horizontally scrolling part of the key-index history grid, one column per
 * CruxIndexInfo record. onCreateViewHolder gives each column a third of the width left beside a
 * fixed 134dp area. onBindViewHolder passes each measurement through a setter for its kind. Ranged
 * values are colored and badged 低 or 高 from their lower and upper bounds, and BMI is judged
 * against fixed thresholds. Fatty-liver grades are mapped to words. Records come in through the
 * constructor and are appended by addData. One addData overload also stores a height that every
 * bind then applies to the remark block.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.CruxIndexInfo;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.utils.common.StringUtils;

import java.util.Date;
import java.util.List;

/**
 * @description: 关键指标历史数据
 **/

public class CardCruxHistoryAdapter extends RecyclerView.Adapter<CardCruxHistoryAdapter.ViewHolder> {

    /**
     * One record per column; addData appends to this same list object, so the caller's list grows
     * as well.
     */
    private List<CruxIndexInfo> tableBeanList;

    private Context context;
    /**
     * Height for each column's remark block; 0 means none was supplied, and the layout's own
     * height is kept.
     */
    private int measuredHeight;

    public CardCruxHistoryAdapter(Context context, List<CruxIndexInfo> tableBeanList) {
        this.context = context;
        this.tableBeanList = tableBeanList;
    }

    @Override
    public CardCruxHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.card_crux_index_history_item_layout, parent, false);
        // 动态计算宽度
        int screenWidth = DisplayUtil.getDisplayWidthPixels(context);
        // Screen width minus 134dp and a further 14 pixels, split into three columns. For example,
        // on a 1080px screen where 134dp converts to 402px, (1080 - 402 - 14) / 3 = 221px, and
        // integer division drops the remainder.
        int width = (screenWidth - DisplayUtil.dip2px(context, 134) - 10 - 4) / 3;
        // The width is set once when the view is inflated, so a recycled holder keeps it for any
        // position.
        contentView.getLayoutParams().width = width;
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(final CardCruxHistoryAdapter.ViewHolder holder, final int position) {
        // Holders are reused across positions, so every cell is rebound from this record.
        CruxIndexInfo cruxIndexInfo = tableBeanList.get(position);
        String date = "";
        try {
            // testDate is turned into a Date and formatted as yyyy-MM-dd. A missing date, or any
            // exception while formatting, leaves the text empty.
            if (cruxIndexInfo.getTestDate() != null) {
                Date dateObj = new Date(cruxIndexInfo.getTestDate());
                date = DateUtils.dateToString(dateObj, "yyyy-MM-dd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dropping the first two characters shortens the year to two digits (yy-MM-dd). An empty
        // string is set as it is, because substring(2) cannot run on it.
        holder.date.setText(StringUtils.isEmpty(date) ? date : date.substring(2, date.length()));

        // Indices that carry a reference range go through setValueTextWithPIc, which also drives
        // the badge. Height, weight and waistline have no range and only show the value or "--".
        setValueTextWithPIc(holder.systolicPressure, cruxIndexInfo.getSystolicPressure(), cruxIndexInfo.getSystolicPressureLower(), cruxIndexInfo.getSystolicPressureUp(), holder.img_systolicPressure);
        setValueTextWithPIc(holder.diastolicPressure, cruxIndexInfo.getDiastolicPressure(), cruxIndexInfo.getDiastolicPressureLower(), cruxIndexInfo.getDiastolicPressureUp(), holder.img_diastolicPressure);
        setValueText(holder.height, cruxIndexInfo.getHeight());
        setValueText(holder.weight, cruxIndexInfo.getWeight());
        setValueText(holder.waistline, cruxIndexInfo.getWaistline());
        // BMI uses fixed thresholds rather than range fields from the record.
        setBimValueText(holder.bmi, cruxIndexInfo.getBmi(), holder.img_bmi);
        setValueTextWithPIc(holder.triglyceride, cruxIndexInfo.getTriglyceride(), cruxIndexInfo.getTriglycerideLower(), cruxIndexInfo.getTriglycerideUp(), holder.img_triglyceride);
        setValueTextWithPIc(holder.cholesterol, cruxIndexInfo.getCholesterol(), cruxIndexInfo.getCholesterolLower(), cruxIndexInfo.getCholesterolUp(), holder.img_cholesterol);
        // 低密度脂蛋白胆固醇
        setValueTextWithPIc(holder.CLdl, cruxIndexInfo.getCLdl(), cruxIndexInfo.getCLdlLower(), cruxIndexInfo.getCLdlUp(), holder.img_CLdl);
        setValueTextWithPIc(holder.bloodSugar, cruxIndexInfo.getBloodSugar(), cruxIndexInfo.getBloodSugarLower(), cruxIndexInfo.getBloodSugarUp(), holder.img_bloodSugar);
        setValueTextWithPIc(holder.bloodSugar2h, cruxIndexInfo.getBloodSugar2h(), cruxIndexInfo.getBloodSugar2hLower(), cruxIndexInfo.getBloodSugar2hUp(), holder.img_bloodSugar2h);
        setValueTextWithPIc(holder.hemoglobin, cruxIndexInfo.getHemoglobin(), cruxIndexInfo.getHemoglobinLower(), cruxIndexInfo.getHemoglobinUp(), holder.img_hemoglobin);
        setValueTextWithPIc(holder.alt, cruxIndexInfo.getAlt(), cruxIndexInfo.getAltLower(), cruxIndexInfo.getAltUp(), holder.img_alt);
        setValueTextWithPIc(holder.got, cruxIndexInfo.getGot(), cruxIndexInfo.getGotLower(), cruxIndexInfo.getGotUp(), holder.img_got);
        setValueTextWithPIc(holder.gt, cruxIndexInfo.getGgt(), cruxIndexInfo.getGgtLower(), cruxIndexInfo.getGgtUp(), holder.img_gt);
        setfattyLiverValueText(holder.fattyLiver, cruxIndexInfo.getFattyLiver());
        // An empty remark shows "--".
        holder.tv_mark.setText(StringUtils.isEmpty(cruxIndexInfo.getRemark()) ? "--" : cruxIndexInfo.getRemark());

        // The height is applied only when addData supplied a non-zero value, so every column's
        // remark block can share one height measured outside this adapter.
        if (measuredHeight != 0) {
            holder.lin_mark.getLayoutParams().height = measuredHeight;
        }
    }

    /**
     * Shows the float through string concatenation, e.g. 170.0f as "170.0", or "--" when null. The
     * text color is left unchanged.
     */
    private void setValueText(TextView textView, Float value) {

        if (value != null) {
            textView.setText(value + "");
        } else {
            textView.setText("--");
        }
    }

    /**
     * 肝脏分级状态：1正常，2轻度，3中度，4重度，其他未检
     */
    private void setfattyLiverValueText(TextView textView, Integer value) {
        // The color is reset first because a recycled view may carry another color. Values 1 to 4
        // map to 正常, 轻度, 中度 and 重度, and any other code maps to 未检.
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        if (value == null) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            textView.setText("--");
            return;
        }
        String fatty = "未检";
        switch (value.intValue()) {
            case 1:
                fatty = "正常";
                break;
            case 2:
                fatty = "轻度";
                break;
            case 3:
                fatty = "中度";
                break;
            case 4:
                fatty = "重度";
                break;
            default:
                fatty = "未检";
        }
        textView.setText(fatty);
    }


    /**
     * Colors the value by an inclusive range check. lower <= value <= upper keeps the default
     * color, and anything outside gets the out-of-range color. If either bound is null, the value
     * stays in the default color.
     */
    private void setValueText(TextView textView, Float value, Float lower, Float upper) {
        textView.setTextColor(Color.parseColor("#333333"));
        if (value != null) {
            textView.setText(value + "");
            if (lower != null && upper != null) {
                if (lower <= value && value <= upper) {
                    textView.setTextColor(Color.parseColor("#333333"));
                } else {
                    textView.setTextColor(Color.parseColor("#ff2d50"));
                }
            }
        } else {
            textView.setText("--");
        }
    }

    /**
     * Integer form of the same check; the Integer objects are unboxed for the comparisons.
     */
    private void setValueText(TextView textView, Integer value, Integer lower, Integer upper) {
        textView.setTextColor(Color.parseColor("#333333"));
        if (value != null) {
            textView.setText(value + "");
            if (lower != null && upper != null) {
                if (lower <= value && value <= upper) {
                    textView.setTextColor(Color.parseColor("#333333"));
                } else {
                    textView.setTextColor(Color.parseColor("#ff2d50"));
                }
            }
        } else {
            textView.setText("--");
        }
    }

    /**
     * Hides the badge and resets the color first, so recycled cells start clean. The badge appears
     * only when both bounds exist and the value lies outside them. For example, 150 with range
     * 90–140 fails the range test and is not below 90, so it turns high-colored with 高; 80 would
     * turn low-colored with 低. A null value shows "--".
     */
    private void setValueTextWithPIc(TextView textView, Integer value, Integer lower, Integer upper, TextView img) {
        img.setVisibility(View.GONE);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        if (value != null) {
            textView.setText(value + "");
            if (lower != null && upper != null) {
                if (lower <= value && value <= upper) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                } else {
                    img.setVisibility(View.VISIBLE);
                    // mutate() keeps this color change local to this badge instead of every view
                    // sharing the background resource.
                    GradientDrawable myGrad = (GradientDrawable) img.getBackground().mutate();

                    if (value < lower) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                        img.setText("低");
                        myGrad.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                        img.setText("高");
                        myGrad.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                    }
                }
            }
        } else {
            textView.setText("--");
        }
    }

    /**
     * Float form of the integer version, with the same order of steps and the same inclusive
     * bounds.
     */
    private void setValueTextWithPIc(TextView textView, Float value, Float lower, Float upper, TextView img) {
        img.setVisibility(View.GONE);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        if (value != null) {
            textView.setText(value + "");
            if (lower != null && upper != null) {
                if (lower <= value && value <= upper) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
                } else {
                    img.setVisibility(View.VISIBLE);
                    GradientDrawable myGrad = (GradientDrawable) img.getBackground().mutate();

                    if (value < lower) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                        img.setText("低");
                        myGrad.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                        img.setText("高");
                        myGrad.setColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
                    }
                }
            }
        } else {
            textView.setText("--");
        }
    }

    /**
     * The BMI badge is always hidden; the category is appended on a second line of the value
     * instead. A null value shows "--" in the normal color.
     */
    private void setBimValueText(TextView textView, Float value, TextView img) {
        img.setVisibility(View.GONE);
        if (value == null) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            textView.setText("--");
            return;
        }
        String s = "--";
        // Under 18.5 adds (过轻), 18.5–23.99 shows the bare value, 24.0–27.99 adds (过重), 28.0–32.0
        // adds (肥胖), and above 32 adds (非常肥胖). For example, 26.5 becomes "26.5\n(过重)".
        if (0 < value && value < 18.5) {
            s = value + "\n(过轻)";
        } else if (18.5 <= value && value <= 23.99) {
            s = value + "";
        } else if (24.0 <= value && value <= 27.99) {
            s = value + "\n(过重)";
        } else if (28.0 <= value && value <= 32.0) {
            s = value + "\n(肥胖)";
        } else if (value > 32.00) {
            s = value + "\n(非常肥胖)";
        }
        // Color is chosen apart from the text: 18.5–23.99 uses the normal color, above 23.99 the
        // high color, and anything lower the low color. So 17.0 is shown in the low color.
        if (18.5 <= value && value <= 23.99) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        } else if (value > 23.99) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_up_color));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.cruxIndex_circle_bg_down_color));
        }
        textView.setText(s);
    }

    @Override
    public int getItemCount() {
        return tableBeanList == null ? 0 : tableBeanList.size();
    }

    /**
     * Appends to the existing list and stores the remark height before notifying, so the full
     * rebind already uses the new height. The list given to the constructor must be non-null for
     * addAll.
     */
    public void addData(List<CruxIndexInfo> tableObj, int measuredHeight) {
        tableBeanList.addAll(tableObj);
        this.measuredHeight = measuredHeight;
        notifyDataSetChanged();
    }

    /**
     * Appends the same way, but leaves the stored remark height unchanged.
     */
    public void addData(List<CruxIndexInfo> tableObj) {
        tableBeanList.addAll(tableObj);
        notifyDataSetChanged();
    }

    /**
     * Looks up every cell once per inflated column, so binding does no view searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView date;

        TextView systolicPressure;
        TextView diastolicPressure;
        TextView height;
        TextView weight;
        TextView bmi;
        TextView waistline;
        TextView triglyceride;
        TextView cholesterol;
        TextView CLdl;
        TextView bloodSugar;
        TextView bloodSugar2h;
        TextView hemoglobin;
        TextView alt;
        TextView got;
        TextView gt;
        TextView fattyLiver;


        TextView img_systolicPressure;
        TextView img_diastolicPressure;
        TextView img_height;
        TextView img_weight;
        TextView img_bmi;
        TextView img_waistline;
        TextView img_triglyceride;
        TextView img_cholesterol;
        TextView img_CLdl;
        TextView img_bloodSugar;
        TextView img_bloodSugar2h;
        TextView img_hemoglobin;
        TextView img_alt;
        TextView img_got;
        TextView img_gt;
        TextView img_fattyLiver;
        LinearLayout lin_mark;
        TextView tv_mark;

        public ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);

            systolicPressure = itemView.findViewById(R.id.systolicPressure);
            diastolicPressure = itemView.findViewById(R.id.diastolicPressure);
            height = itemView.findViewById(R.id.height);
            weight = itemView.findViewById(R.id.weight);
            bmi = itemView.findViewById(R.id.bmi);
            waistline = itemView.findViewById(R.id.waistline);
            triglyceride = itemView.findViewById(R.id.triglyceride);
            cholesterol = itemView.findViewById(R.id.cholesterol);
            CLdl = itemView.findViewById(R.id.CLdl);
            bloodSugar = itemView.findViewById(R.id.bloodSugar);
            bloodSugar2h = itemView.findViewById(R.id.bloodSugar2h);
            hemoglobin = itemView.findViewById(R.id.hemoglobin);
            alt = itemView.findViewById(R.id.alt);
            got = itemView.findViewById(R.id.got);
            gt = itemView.findViewById(R.id.gt);
            fattyLiver = itemView.findViewById(R.id.fattyLiver);

            // Badge views paired with the value cells of the same name.
            img_systolicPressure = itemView.findViewById(R.id.img_systolicPressure);
            img_diastolicPressure = itemView.findViewById(R.id.img_diastolicPressure);
            img_height = itemView.findViewById(R.id.img_height);
            img_weight = itemView.findViewById(R.id.img_weight);
            img_bmi = itemView.findViewById(R.id.img_bmi);
            img_waistline = itemView.findViewById(R.id.img_waistline);
            img_triglyceride = itemView.findViewById(R.id.img_triglyceride);
            img_cholesterol = itemView.findViewById(R.id.img_cholesterol);
            img_CLdl = itemView.findViewById(R.id.img_CLdl);
            img_bloodSugar = itemView.findViewById(R.id.img_bloodSugar);
            img_bloodSugar2h = itemView.findViewById(R.id.img_bloodSugar2h);
            img_hemoglobin = itemView.findViewById(R.id.img_hemoglobin);
            img_alt = itemView.findViewById(R.id.img_alt);
            img_got = itemView.findViewById(R.id.img_got);
            img_gt = itemView.findViewById(R.id.img_gt);
            img_fattyLiver = itemView.findViewById(R.id.img_fattyLiver);
            lin_mark = itemView.findViewById(R.id.lin_mark);
            tv_mark = itemView.findViewById(R.id.tv_mark);
        }
    }
}
