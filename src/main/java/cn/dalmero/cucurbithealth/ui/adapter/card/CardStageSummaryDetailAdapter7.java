/*
 * Builds a list that compares two body-composition records side by side. It has one row for each
 * of six measurements (score, bmr, pbf, smm, bfm, tbw) that is non-zero in either record. The
 * constructor packs one flag bit per measurement, plus the number of flags, into dataContain.
 * getCount reads that number back, and getView turns a row position into a measurement slot by
 * walking the set flags. Each row shows the first record's value on the left and the second's on
 * the right, with one of two markers from comparing them.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.InBody;

import com.dalmero.library.utils.common.ViewHolder;

public class CardStageSummaryDetailAdapter7 extends BaseAdapter{
    private LayoutInflater inflater;
    private Context context;
    /**
     * Record whose values fill value41 and the left side of each comparison; when null, the left
     * values are blank.
     */
    private InBody inBody1;
    /**
     * Record whose values fill value42; when null, every row shows "--" on the right and no
     * marker.
     */
    private InBody inBody2;
    /**
     * Packed bit field computed once by checkDateContain: bits 0-5 are measurement flags, and the
     * bits from containLength up hold the number of set flags. Nothing else in the class writes
     * it, so later changes to the records do not change which rows exist.
     */
    private int dataContain = 0;
    /**
     * Sets both the number of slots and the shift between the flags and the count. The 0x40 step
     * in getDataContain is 1 << 6, so it must change with this value.
     */
    private int containLength = 6;


    /**
     * Computes dataContain as soon as the records are stored, so getCount gives the right row
     * count from construction on.
     */
    public CardStageSummaryDetailAdapter7(Context context, InBody inBody1, InBody inBody2){
        this.context = context;
        this.inBody1 = inBody1;
        this.inBody2 = inBody2;
        this.inflater = LayoutInflater.from(context);
        checkDateContain();
    }

    /**
     * The low six bits flag which of the six body measurements are present in either
     * record; the bits above hold how many of them are set.
     */
    private void checkDateContain(){
        // Each getDataContain result also carries its own count in the high bits, and ORing two
        // counts would give a meaningless number. The mask Integer.MAX_VALUE >>> 25 = 0x3F
        // therefore keeps only the six flag bits. Example: 0x85 (score, pbf; count 2) | 0x42 (bmr;
        // count 1) = 0xC7, which the mask cuts to 0x07.
        dataContain = (getDataContain(inBody1) | getDataContain(inBody2)) & (Integer.MAX_VALUE >>> (31 - containLength));
        // Counts the set flags by testing the low bit and shifting right until no bits are left;
        // for 0x07 this gives 3.
        int count = dataContain;
        int currentShowNum = 0;
        while(count != 0){
            if((count & 0x01) != 0){
                currentShowNum ++;
            }
            count = count >>> 1;
        }
        // For the example, 0x07 | (3 << 6) = 0xC7, so getCount returns 0xC7 >>> 6 = 3.
        dataContain = dataContain | (currentShowNum << containLength);
    }

    /**
     * Returns the flag bits for one record, with the number of flags added above them in multiples
     * of 0x40; a null record gives 0. The parameter hides the field of the same name, so this
     * works on whichever record is passed in.
     */
    private int getDataContain(InBody inBody1){
        int result = 0;
        if(inBody1 != null){
            // A measurement counts as present only when it is non-null and not zero, so a zero or
            // null in both records hides its row.
            if(inBody1.getScore() != null && inBody1.getScore() != 0){
                result |= 0x01;
                // Adding instead of ORing lets the high bits build up the count: six present
                // values give 6 * 0x40 = 0x180 above the flags.
                result += 0x40;
            }
            if(inBody1.getBmr() != null && inBody1.getBmr() != 0){
                result |= 0x02;
                result += 0x40;
            }
            if(inBody1.getPbf() != null && inBody1.getPbf() != 0){
                result |= 0x04;
                result += 0x40;
            }
            if(inBody1.getSmm() != null && inBody1.getSmm() != 0){
                result |= 0x08;
                result += 0x40;
            }
            if(inBody1.getBfm() != null && inBody1.getBfm() != 0){
                result |= 0x10;
                result += 0x40;
            }
            if(inBody1.getTbw() != null && inBody1.getTbw() != 0){
                result |= 0x20;
                result += 0x40;
            }
        }
        return result;
    }

    /**
     * Shifting the six flag bits out leaves only the stored count.
     */
    private int getCount(int dataContain){
        return dataContain >>> containLength;
    }

    @Override
    public int getCount() {
        return getCount(dataContain);
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item object; getView reads the two records directly.
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Inflated without a parent. A recycled view keeps the text and visibility an earlier
            // row left on it, unless they are set again below.
            convertView = inflater.inflate(R.layout.card_stage_summary_detail_item4_layout, null);
        }
        View line1 = ViewHolder.get(convertView, R.id.line1);
        View line2 = ViewHolder.get(convertView, R.id.line2);
        TextView flag41 = ViewHolder.get(convertView, R.id.flag41);
        TextView flag42 = ViewHolder.get(convertView, R.id.flag42);
        TextView flag43 = ViewHolder.get(convertView, R.id.flag43);
        TextView flag44 = ViewHolder.get(convertView, R.id.flag44);
        TextView value41 = ViewHolder.get(convertView, R.id.value41);
        TextView value42 = ViewHolder.get(convertView, R.id.value42);
        TextView name41 = ViewHolder.get(convertView, R.id.name41);
        TextView name42 = ViewHolder.get(convertView, R.id.name42);
        TextView name43 = ViewHolder.get(convertView, R.id.name43);
        // Finds the slot of the (position + 1)-th set flag: each set flag takes one from the copy
        // of position, and the loop stops at the flag that takes it below zero. Example: with
        // flags 0x05 and position 1, the loop uses up slot 0, skips slot 1 and stops at slot 2
        // (pbf).
        int positionSucker = position;
        int count = 0;
        for(; count < containLength; count ++){
            if(hasValue(dataContain, count)){
                positionSucker --;
                if(positionSucker < 0){
                    break;
                }
            }
        }
        // Without a matching measurement slot the remaining offset is used
        position = count < containLength ? count : positionSucker;
        // From here position is a slot index, not a row index. The case numbers must follow the
        // bit order in getDataContain.
        switch (position){
            case 0:
                name41.setText("总分");
                name43.setText("");
                name43.setVisibility(View.GONE);
                // Zero values still display here; zero only matters for whether the row exists. A
                // row shown because only inBody2 is non-zero can show "0分" or an empty value on
                // the left.
                if(inBody1 != null && inBody1.getScore() != null){
                    value41.setText(inBody1.getScore() + "分");
                }else{
                    value41.setText("");
                }
                break;
            case 1:
                name41.setText("基础代谢");
                name43.setText("(kcal)");
                flag41.setVisibility(View.VISIBLE);
                if(inBody1 != null && inBody1.getBmr() != null){
                    value41.setText(inBody1.getBmr() + "");
                }else{
                    value41.setText("");
                }
                break;
            case 2:
                name41.setText("体脂肪率");
                name43.setText("");
                flag41.setVisibility(View.VISIBLE);
                if(inBody1 != null && inBody1.getPbf() != null){
                    value41.setText(inBody1.getPbf() + "%");
                }else{
                    value41.setText("");
                }
                break;
            case 3:
                name41.setText("体肌肉量");
                name43.setText("(kg)");
                flag41.setVisibility(View.VISIBLE);
                if(inBody1 != null && inBody1.getSmm() != null){
                    value41.setText(inBody1.getSmm() + "");
                }else{
                    value41.setText("");
                }
                break;
            case 4:
                name41.setText("体脂肪量");
                name43.setText("(kg)");
                flag41.setVisibility(View.VISIBLE);
                if(inBody1 != null && inBody1.getBfm() != null){
                    value41.setText(inBody1.getBfm() + "");
                }else{
                    value41.setText("");
                }
                break;
            case 5:
                name41.setText("体内水分量");
                name43.setText("(kg)");
                flag41.setVisibility(View.VISIBLE);
                if(inBody1 != null && inBody1.getTbw() != null){
                    value41.setText(inBody1.getTbw() + "");
                }else{
                    value41.setText("");
                }
                break;
        }
        // The right column uses the same slot for inBody2 and compares it with inBody1 only when
        // both values are non-null.
        if(inBody2 != null) {
            switch (position){
                case 0:
                    if(inBody2.getScore() != null) {
                        value42.setText(inBody2.getScore() + "分");
                        if(inBody1 != null && inBody1.getScore() != null){
                            // A higher first value shows flag44, a lower one shows flag43, and
                            // equal values hide both. Both getters were null-checked just above,
                            // so the comparison unboxes non-null values.
                            if(inBody1.getScore() > inBody2.getScore()){
                                flag43.setVisibility(View.GONE);
                                flag44.setVisibility(View.VISIBLE);
                            }else if(inBody1.getScore() < inBody2.getScore()){
                                flag43.setVisibility(View.VISIBLE);
                                flag44.setVisibility(View.GONE);
                            }else{
                                flag43.setVisibility(View.GONE);
                                flag44.setVisibility(View.GONE);
                            }
                        }else{
                            flag43.setVisibility(View.GONE);
                            flag44.setVisibility(View.GONE);
                        }
                    }else{
                        value42.setText("");
                    }
                    break;
                case 1:
                    if (inBody2.getBmr() != null) {
                        value42.setText(inBody2.getBmr() + "");
                        if (inBody1 != null && inBody1.getBmr() != null) {
                            if (inBody1.getBmr() > inBody2.getBmr()) {
                                flag43.setVisibility(View.GONE);
                                flag44.setVisibility(View.VISIBLE);
                            } else if (inBody1.getBmr() < inBody2.getBmr()) {
                                flag43.setVisibility(View.VISIBLE);
                                flag44.setVisibility(View.GONE);
                            } else {
                                flag43.setVisibility(View.GONE);
                                flag44.setVisibility(View.GONE);
                            }
                        } else {
                            flag43.setVisibility(View.GONE);
                            flag44.setVisibility(View.GONE);
                        }
                    } else {
                        value42.setText("");
                    }
                    break;
                case 2:
                    if (inBody2.getPbf() != null) {
                        value42.setText(inBody2.getPbf() + "%");
                        if (inBody1 != null && inBody1.getPbf() != null) {
                            if (inBody1.getPbf() > inBody2.getPbf()) {
                                flag43.setVisibility(View.GONE);
                                flag44.setVisibility(View.VISIBLE);
                            } else if (inBody1.getPbf() < inBody2.getPbf()) {
                                flag43.setVisibility(View.VISIBLE);
                                flag44.setVisibility(View.GONE);
                            } else {
                                flag43.setVisibility(View.GONE);
                                flag44.setVisibility(View.GONE);
                            }
                        } else {
                            flag43.setVisibility(View.GONE);
                            flag44.setVisibility(View.GONE);
                        }
                    } else {
                        value42.setText("");
                    }
                    break;
                case 3:
                    if (inBody2.getSmm() != null) {
                        value42.setText(inBody2.getSmm() + "");
                        if (inBody1 != null && inBody1.getSmm() != null) {
                            if (inBody1.getSmm() > inBody2.getSmm()) {
                                flag43.setVisibility(View.GONE);
                                flag44.setVisibility(View.VISIBLE);
                            } else if (inBody1.getSmm() < inBody2.getSmm()) {
                                flag43.setVisibility(View.VISIBLE);
                                flag44.setVisibility(View.GONE);
                            } else {
                                flag43.setVisibility(View.GONE);
                                flag44.setVisibility(View.GONE);
                            }
                        } else {
                            flag43.setVisibility(View.GONE);
                            flag44.setVisibility(View.GONE);
                        }
                    } else {
                        value42.setText("");
                    }
                    break;
                case 4:
                    if (inBody2.getBfm() != null) {
                        value42.setText(inBody2.getBfm() + "");
                        if (inBody1 != null && inBody1.getBfm() != null) {
                            if (inBody1.getBfm() > inBody2.getBfm()) {
                                flag43.setVisibility(View.GONE);
                                flag44.setVisibility(View.VISIBLE);
                            } else if (inBody1.getBfm() < inBody2.getBfm()) {
                                flag43.setVisibility(View.VISIBLE);
                                flag44.setVisibility(View.GONE);
                            } else {
                                flag43.setVisibility(View.GONE);
                                flag44.setVisibility(View.GONE);
                            }
                        } else {
                            flag43.setVisibility(View.GONE);
                            flag44.setVisibility(View.GONE);
                        }
                    } else {
                        value42.setText("");
                    }
                    break;
                case 5:
                    if (inBody2.getTbw() != null) {
                        value42.setText(inBody2.getTbw() + "");
                        if (inBody1 != null && inBody1.getTbw() != null) {
                            if (inBody1.getTbw() > inBody2.getTbw()) {
                                flag43.setVisibility(View.GONE);
                                flag44.setVisibility(View.VISIBLE);
                            } else if (inBody1.getTbw() < inBody2.getTbw()) {
                                flag43.setVisibility(View.VISIBLE);
                                flag44.setVisibility(View.GONE);
                            } else {
                                flag43.setVisibility(View.GONE);
                                flag44.setVisibility(View.GONE);
                            }
                        } else {
                            flag43.setVisibility(View.GONE);
                            flag44.setVisibility(View.GONE);
                        }
                    } else {
                        value42.setText("");
                    }
                    break;
            }
        }else{
            // Without a second record there is nothing to compare, so both markers are hidden.
            value42.setText("--");
            flag43.setVisibility(View.GONE);
            flag44.setVisibility(View.GONE);
        }
        // These run after both switches, so the visibility set here for name41, name42, flag41 and
        // flag42 is what every row ends with, whatever the cases above set.
        name41.setVisibility(View.VISIBLE);
        name42.setVisibility(View.GONE);
        flag41.setVisibility(View.GONE);
        flag42.setVisibility(View.GONE);
        // Tests the slot index, not the row index: line1 shows only on the score row, which is the
        // first row whenever score is present.
        if(position == 0){
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }else{
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Tests bit number position of data. getView passes positions 0 to 5, so only flag bits are
     * read and never the count above them.
     */
    private boolean hasValue(int data, int position){
        data = data >> position;
        int index = data & 0x01;
        if(index == 1) {
            return true;
        }else {
            return false;
        }
    }

}
