/*
 * Turns two fitness-assessment beans into comparison rows, one row for each metric that has a
 * non-zero score in either bean. The constructor packs this presence into dataContain once.
 * getDataContain builds a seven-bit flag set plus a count for each bean, and checkDateContain
 * unions the two flag sets and recounts them. getCount reads that count, and getView maps each
 * list position to the matching set flag. For that metric it fills the first bean's value and
 * rating, the second bean's value and rating, and two indicators showing which value is larger.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.KinectFitness;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

public class CardStageSummaryDetailAdapter5 extends BaseAdapter {

    private Context context;
    /**
     * Created once from context in the constructor and reused to inflate every new row view.
     */
    private LayoutInflater inflater;

    /**
     * Packed presence state: bit i (0 to 6) is set when metric i has a non-zero score in either
     * bean, and the number of such bits is stored from bit containLength upward. Zero means the
     * list has no rows.
     */
    private int dataContain = 0;
    /**
     * Both the number of metric flags and the bit offset of the stored count. It must match the
     * seven checks in getDataContain and the seven cases in getView.
     */
    private int containLength = 7;

    /**
     * fitnesses1 fills the value1/flag1 column and is the left side of every comparison.
     * fitnesses2 fills value2/flag2 and may be null, in which case its column shows "--" on every
     * row.
     */
    private KinectFitness fitnesses1, fitnesses2;

    /**
     * Presence is computed only here, so the beans must already hold their scores. Later changes
     * to them still show up in getView, but they do not change the row count or which metrics get
     * rows.
     */
    public CardStageSummaryDetailAdapter5(Context context, KinectFitness fitnesses1, KinectFitness fitnesses2) {
        this.context = context;
        this.fitnesses1 = fitnesses1;
        this.fitnesses2 = fitnesses2;
        this.inflater = LayoutInflater.from(this.context);
        checkDateContain();
    }

    // Low containLength bits flag which items have data; the number of set flags is stored above them.
    private void checkDateContain(){
        // Each getDataContain result carries its own count above bit 7, and ORing two counts is
        // meaningless (3 | 4 = 7). The mask Integer.MAX_VALUE >>> 24 = 0x7F keeps only the seven
        // flags, and the union is recounted below.
        dataContain = (getDataContain(fitnesses1) | getDataContain(fitnesses2)) & (Integer.MAX_VALUE >>> (31 - containLength));
        // With no flags set the recount would be zero anyway, so the zero state is left as it is
        // and getCount returns 0.
        if (dataContain!=0){
            int value = dataContain;
            int count = 0;
            // Counts the set bits by testing the lowest bit and then shifting right with zero
            // fill. Because value is at most 0x7F after the mask, the loop runs at most seven
            // times.
            while (value != 0){
                if ((value & 1) !=0){
                    count++;
                }
                value = value >>> 1;
            }
            // Example: bean one sets bits 0 and 2 (261 with its count) and bean two sets bits 1
            // and 2 (262). The OR gives 263 and masking leaves 7. The loop counts 3, so
            // dataContain becomes 7 | 3 << 7 = 391.
            dataContain = dataContain | (count << containLength);
        }
    }

    /**
     * Returns 0 for a null bean. Otherwise bit i is set when the i-th score is neither null nor
     * zero, in the order total, cardiovascular, flexibility, reaction, hand, muscular, balance,
     * which is the same order as the switch cases in getView. The number of set bits is added
     * above bit 6. Example: a total of 80 and a flexibility of 12, with every other score null or
     * zero, gives 0b101 = 5 plus 2 << 7, which is 261.
     */
    private int getDataContain(KinectFitness fitnesses){
        int result = 0;
        if (fitnesses != null){
            int count = 0;
            // A zero score counts as absent, the same as null. A metric that is 0 or null in both
            // beans therefore gets no row, even though getView would print a 0 if the row existed.
            if (fitnesses.getScore() != null && fitnesses.getScore() != 0){
                result = result | (0x01 << 0);
                ++count;
            }
            if (fitnesses.getCardiovascularScore()!=null && fitnesses.getCardiovascularScore()!=0){
                result = result | (0x01 << 1);
                ++count;
            }
            if (fitnesses.getFlexibilityScore()!=null && fitnesses.getFlexibilityScore()!=0){
                result = result | (0x01 << 2);
                ++count;
            }
            if (fitnesses.getReactionScore()!=null && fitnesses.getReactionScore()!=0){
                result = result | (0x01 << 3);
                ++count;
            }
            if (fitnesses.getHandScore()!=null && fitnesses.getHandScore()!=0){
                result = result | (0x01 << 4);
                ++count;
            }
            if (fitnesses.getMuscularScore()!=null && fitnesses.getMuscularScore()!=0){
                result = result | (0x01 << 5);
                ++count;
            }
            if (fitnesses.getBalanceScore()!=null && fitnesses.getBalanceScore()!=0){
                result = result | (0x01 << 6);
                ++count;
            }
            result = result | (count << containLength);
        }
        return result;
    }

    /**
     * Reads the count stored above the flags with an unsigned shift that drops the seven flag
     * bits, e.g. 391 >>> 7 = 3.
     */
    private int getCount(int value){
        return value >>> containLength;
    }

    @Override
    public int getCount() {
        // The row count is the number of metrics with data in either bean. It is 0 when both beans
        // are null or when all their scores are null or zero.
        return getCount(dataContain);
    }

    @Override
    public Object getItem(int i) {
        return "";
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view keeps the visibility, text and background set by the previous row.
        // For that reason every branch below writes the text of value1 and value2, the visibility
        // of name2, and the visibility of each flag, instead of relying on layout defaults.
        if (convertView == null){
            // Inflating with a null root means layout attributes on the item layout's root element
            // are not turned into layout params here.
            convertView = inflater.inflate(R.layout.card_stage_summary_detail_item4_layout, null);
        }

        View line1 = ViewHolder.get(convertView, R.id.line1);
        View line2 = ViewHolder.get(convertView, R.id.line2);
        TextView flag1 = ViewHolder.get(convertView, R.id.flag41);
        TextView flag2 = ViewHolder.get(convertView, R.id.flag42);
        TextView flag3 = ViewHolder.get(convertView, R.id.flag43);
        TextView flag4 = ViewHolder.get(convertView, R.id.flag44);
        TextView value1 = ViewHolder.get(convertView, R.id.value41);
        TextView value2 = ViewHolder.get(convertView, R.id.value42);
        TextView name1 = ViewHolder.get(convertView, R.id.name41);
        TextView name2 = ViewHolder.get(convertView, R.id.name42);
        TextView name3 = ViewHolder.get(convertView, R.id.name43);

        // Map the list position to the index of the position-th item that has data
        int currentMode = position;
        // Example: with flags at bits 0, 2 and 6 and position 1, bit 0 takes currentMode to 0, bit
        // 1 is skipped, and bit 2 takes it to -1. currentMode then becomes 2, so the row shows
        // flexibility. The break is reached only when position is below getCount(), which holds
        // for positions an AdapterView asks for.
        for (int i=0;i<containLength;i++){
            if(hasValue(dataContain, i)){
                currentMode--;
                if (currentMode < 0){
                    currentMode = i;
                    break;
                }
            }
        }

        // fitnesses1 is dereferenced without a null check in every case, so it must be non-null
        // whenever getCount() is above zero. Each case sets the metric label in name1 and, except
        // for the total score, a subtitle in name2. A null first-bean score blanks value1 and
        // hides flag1.
        switch (currentMode){
            case 0:
                name1.setText("总分");
                // The total score is the only metric whose rating flag comes from the number
                // itself, through the three-argument getBgRes. Its evaluation string only decides
                // whether the flag is visible.
                if (fitnesses1.getScore()!=null) {
                    value1.setText(fitnesses1.getScore() + "分");
                    getBgRes(flag1, fitnesses1.getEvaluation(), fitnesses1.getScore());
                } else {
                    flag1.setVisibility(View.GONE);
                    value1.setText("");
                }
                // The total row has no subtitle, so name2 is hidden here and made visible again in
                // every other case, which recycled views need.
                name2.setVisibility(View.GONE);
                break;
            case 1:
                name1.setText("心肺耐力");
                name2.setText("(三分钟登阶)");
                if (fitnesses1.getCardiovascularScore()!=null) {
                    value1.setText(fitnesses1.getCardiovascularScore() + "");
                    // The other metrics display their rating string directly through the
                    // two-argument getBgRes.
                    getBgRes(flag1, fitnesses1.getCardiovascularRating());
                } else {
                    flag1.setVisibility(View.GONE);
                    value1.setText("");
                }
                name2.setVisibility(View.VISIBLE);
                break;
            case 2:
                name1.setText("柔韧性");
                name2.setText("(坐位体前屈)");
                if (fitnesses1.getFlexibilityScore()!=null) {
                    value1.setText(fitnesses1.getFlexibilityScore() + "cm");
                    getBgRes(flag1, fitnesses1.getFlexibilityRating());
                } else {
                    flag1.setVisibility(View.GONE);
                    value1.setText("");
                }
                name2.setVisibility(View.VISIBLE);
                break;
            case 3:
                name1.setText("反应力");
                name2.setText("(打地鼠)");
                if (fitnesses1.getReactionScore()!=null) {
                    value1.setText(fitnesses1.getReactionScore() + "s");
                    getBgRes(flag1, fitnesses1.getReactionRating());
                } else {
                    flag1.setVisibility(View.GONE);
                    value1.setText("");
                }
                name2.setVisibility(View.VISIBLE);
                break;
            case 4:
                name1.setText("肌耐力");
                name2.setText("(握力)");
                if (fitnesses1.getHandScore()!=null) {
                    value1.setText(fitnesses1.getHandScore() + "kg");
                    getBgRes(flag1, fitnesses1.getHandRating());
                } else {
                    flag1.setVisibility(View.GONE);
                    value1.setText("");
                }
                name2.setVisibility(View.VISIBLE);
                break;
            case 5:
                name1.setText("肌耐力");
                name2.setText("(仰卧起坐)");
                if (fitnesses1.getMuscularScore()!=null) {
                    value1.setText(fitnesses1.getMuscularScore() + "次");
                    getBgRes(flag1, fitnesses1.getMuscularRating());
                } else {
                    flag1.setVisibility(View.GONE);
                    value1.setText("");
                }
                name2.setVisibility(View.VISIBLE);
                break;
            case 6:
                name1.setText("平衡力");
                name2.setText("(闭眼单脚站立)");
                if (fitnesses1.getBalanceScore()!=null) {
                    value1.setText(fitnesses1.getBalanceScore() + "s");
                    getBgRes(flag1, fitnesses1.getBalanceRating());
                } else {
                    flag1.setVisibility(View.GONE);
                    value1.setText("");
                }
                name2.setVisibility(View.VISIBLE);
                break;
        }

            // Comparison rule shared by every case below: flag4 is shown when the first bean's
            // value is larger and flag3 when the second's is larger. Neither is shown when the
            // values are equal, when the first value is null, or when the second value is null.
            if (fitnesses2 != null){
                switch (currentMode){
                    case 0:
                        // A row can exist because only fitnesses1 has this metric. A null score
                        // here therefore blanks value2 and hides all three flags, instead of
                        // showing "--".
                        if (fitnesses2.getScore()!=null) {
                            value2.setText(fitnesses2.getScore() + "分");
                            getBgRes(flag2, fitnesses2.getEvaluation(), fitnesses2.getScore());
                            if (fitnesses1.getScore()!=null) {
                                // The boxed scores are unboxed for the > and < tests, and equality
                                // falls through to the final else, so boxed values are never
                                // compared by reference. Example: 80 against 72 shows flag4 and
                                // hides flag3.
                                if (fitnesses1.getScore() > fitnesses2.getScore()) {
                                    flag3.setVisibility(View.GONE);
                                    flag4.setVisibility(View.VISIBLE);
                                } else if (fitnesses1.getScore() < fitnesses2.getScore()) {
                                    flag3.setVisibility(View.VISIBLE);
                                    flag4.setVisibility(View.GONE);
                                } else {
                                    flag3.setVisibility(View.GONE);
                                    flag4.setVisibility(View.GONE);
                                }
                            } else {
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.GONE);
                            }
                        }else {
                            flag2.setVisibility(View.GONE);
                            flag3.setVisibility(View.GONE);
                            flag4.setVisibility(View.GONE);
                            value2.setText("");
                        }
                        break;
                    case 1:
                        if (fitnesses2.getCardiovascularScore()!=null) {
                            value2.setText(fitnesses2.getCardiovascularScore() + "");
                            getBgRes(flag2, fitnesses2.getCardiovascularRating());
                            if (fitnesses1.getCardiovascularScore()!=null) {
                                if (fitnesses1.getCardiovascularScore() > fitnesses2.getCardiovascularScore()) {
                                    flag3.setVisibility(View.GONE);
                                    flag4.setVisibility(View.VISIBLE);
                                } else if (fitnesses1.getCardiovascularScore() < fitnesses2.getCardiovascularScore()) {
                                    flag3.setVisibility(View.VISIBLE);
                                    flag4.setVisibility(View.GONE);
                                } else {
                                    flag3.setVisibility(View.GONE);
                                    flag4.setVisibility(View.GONE);
                                }
                            } else {
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.GONE);
                            }
                        }else {
                            flag2.setVisibility(View.GONE);
                            flag3.setVisibility(View.GONE);
                            flag4.setVisibility(View.GONE);
                            value2.setText("");
                        }
                        break;
                    case 2:
                        if (fitnesses2.getFlexibilityScore()!=null) {
                            value2.setText(fitnesses2.getFlexibilityScore() + "cm");
                            getBgRes(flag2, fitnesses2.getFlexibilityRating());
                            if (fitnesses1.getFlexibilityScore()!=null) {
                                if (fitnesses1.getFlexibilityScore() > fitnesses2.getFlexibilityScore()) {
                                    flag3.setVisibility(View.GONE);
                                    flag4.setVisibility(View.VISIBLE);
                                } else if (fitnesses1.getFlexibilityScore() < fitnesses2.getFlexibilityScore()) {
                                    flag3.setVisibility(View.VISIBLE);
                                    flag4.setVisibility(View.GONE);
                                } else {
                                    flag3.setVisibility(View.GONE);
                                    flag4.setVisibility(View.GONE);
                                }
                            } else {
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.GONE);
                            }
                        }else {
                            flag2.setVisibility(View.GONE);
                            flag3.setVisibility(View.GONE);
                            flag4.setVisibility(View.GONE);
                            value2.setText("");
                        }
                        break;
                    case 3:
                        if (fitnesses2.getReactionScore()!=null) {
                            value2.setText(fitnesses2.getReactionScore() + "s");
                            getBgRes(flag2, fitnesses2.getReactionRating());
                            if (fitnesses1.getReactionScore() != null) {
                                if (fitnesses1.getReactionScore() > fitnesses2.getReactionScore()) {
                                    flag3.setVisibility(View.GONE);
                                    flag4.setVisibility(View.VISIBLE);
                                } else if (fitnesses1.getReactionScore() < fitnesses2.getReactionScore()) {
                                    flag3.setVisibility(View.VISIBLE);
                                    flag4.setVisibility(View.GONE);
                                } else {
                                    flag3.setVisibility(View.GONE);
                                    flag4.setVisibility(View.GONE);
                                }
                            } else {
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.GONE);
                            }
                        }else {
                            flag2.setVisibility(View.GONE);
                            flag3.setVisibility(View.GONE);
                            flag4.setVisibility(View.GONE);
                            value2.setText("");
                        }
                        break;
                    case 4:
                        if (fitnesses2.getHandScore()!=null) {
                            value2.setText(fitnesses2.getHandScore() + "kg");
                            getBgRes(flag2, fitnesses2.getHandRating());
                            if (fitnesses1.getHandScore()!=null) {
                                if (fitnesses1.getHandScore() > fitnesses2.getHandScore()) {
                                    flag3.setVisibility(View.GONE);
                                    flag4.setVisibility(View.VISIBLE);
                                } else if (fitnesses1.getHandScore() < fitnesses2.getHandScore()) {
                                    flag3.setVisibility(View.VISIBLE);
                                    flag4.setVisibility(View.GONE);
                                } else {
                                    flag3.setVisibility(View.GONE);
                                    flag4.setVisibility(View.GONE);
                                }
                            } else {
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.GONE);
                            }
                        }else {
                            flag2.setVisibility(View.GONE);
                            flag3.setVisibility(View.GONE);
                            flag4.setVisibility(View.GONE);
                            value2.setText("");
                        }
                        break;
                    case 5:
                        if (fitnesses2.getMuscularScore()!=null) {
                            value2.setText(fitnesses2.getMuscularScore() + "次");
                            getBgRes(flag2, fitnesses2.getMuscularRating());
                            if (fitnesses1.getMuscularScore()!=null) {
                                if (fitnesses1.getMuscularScore() > fitnesses2.getMuscularScore()) {
                                    flag3.setVisibility(View.GONE);
                                    flag4.setVisibility(View.VISIBLE);
                                } else if (fitnesses1.getMuscularScore() < fitnesses2.getMuscularScore()) {
                                    flag3.setVisibility(View.VISIBLE);
                                    flag4.setVisibility(View.GONE);
                                } else {
                                    flag3.setVisibility(View.GONE);
                                    flag4.setVisibility(View.GONE);
                                }
                            } else {
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.GONE);
                            }
                        }else {
                            flag2.setVisibility(View.GONE);
                            flag3.setVisibility(View.GONE);
                            flag4.setVisibility(View.GONE);
                            value2.setText("");
                        }
                        break;
                    case 6:
                        if (fitnesses2.getBalanceScore()!=null) {
                            value2.setText(fitnesses2.getBalanceScore() + "s");
                            getBgRes(flag2, fitnesses2.getBalanceRating());
                            if (fitnesses1.getBalanceScore()!=null) {
                                if (fitnesses1.getBalanceScore() > fitnesses2.getBalanceScore()) {
                                    flag3.setVisibility(View.GONE);
                                    flag4.setVisibility(View.VISIBLE);
                                } else if (fitnesses1.getBalanceScore() < fitnesses2.getBalanceScore()) {
                                    flag3.setVisibility(View.VISIBLE);
                                    flag4.setVisibility(View.GONE);
                                } else {
                                    flag3.setVisibility(View.GONE);
                                    flag4.setVisibility(View.GONE);
                                }
                            } else {
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.GONE);
                            }
                        }else {
                            flag2.setVisibility(View.GONE);
                            flag3.setVisibility(View.GONE);
                            flag4.setVisibility(View.GONE);
                            value2.setText("");
                        }
                        break;
                }
            } else {
                // Unlike a single missing metric, which leaves value2 empty, a missing second bean
                // shows "--" on every row.
                value2.setText("--");
                flag2.setVisibility(View.GONE);
                flag3.setVisibility(View.GONE);
                flag4.setVisibility(View.GONE);
            }

        // name1 and name3 are reset on every call because of view recycling, and name3 is never
        // shown by this adapter.
        name1.setVisibility(View.VISIBLE);
        name3.setVisibility(View.GONE);

        // line1 is shown only on the total-score row (mode 0) and line2 on every metric row. The
        // choice depends on the metric, not the list position, so if no bean has a total score
        // then no row shows line1.
        if (currentMode == 0){
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }else {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Shows or hides the flag depending on whether evaluation is empty, but takes its text and
     * background from the numeric score. The score falls into one of the half-open bands [0,40),
     * [40,60), [60,75), [75,90) or 90 and up. Example: 72 falls in [60,75) and gets the zhongdeng
     * background. The evaluation text itself is never displayed. Callers null-check the boxed
     * score before it is unboxed into this int.
     */
    private void getBgRes(TextView tv, String evaluation, int score){
        if (!StringUtils.isEmpty(evaluation)){
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
        // A negative score matches no band, so the text and background stay as the recycled view
        // already had them.
        if (0<=score && score< 40){
            tv.setBackgroundResource(R.drawable.card_stage_summary_state_di);
            tv.setText("低");
        } else if (40<=score && score< 60){
            tv.setBackgroundResource(R.drawable.card_stage_summary_state_shaodi);
            tv.setText("稍低");
        }  else if (60<=score && score< 75){
            tv.setBackgroundResource(R.drawable.card_stage_summary_state_zhongdeng);
            tv.setText("中等");
        }  else if (75<=score && score< 90){
            tv.setBackgroundResource(R.drawable.card_stage_summary_state_lianghao);
            tv.setText("良好");
        }  else if (90<=score){
            tv.setBackgroundResource(R.drawable.card_stage_summary_state_youxiu);
            tv.setText("优秀");
        }
    }

    /**
     * Displays the evaluation text itself and chooses the background by matching it against the
     * accepted synonyms for each of the five levels. These are the same five drawables that the
     * score bands use. An empty evaluation hides the flag and leaves its text and background
     * untouched.
     */
    private void getBgRes(TextView tv, String evaluation){
        if (!StringUtils.isEmpty(evaluation)){
            tv.setVisibility(View.VISIBLE);
            tv.setText(evaluation);
            if ("低".equals(evaluation) || "差".equals(evaluation) || "待改进".equals(evaluation)){
                tv.setBackgroundResource(R.drawable.card_stage_summary_state_di);
            } else {
                if ("稍低".equals(evaluation) || "稍差".equals(evaluation)){
                    tv.setBackgroundResource(R.drawable.card_stage_summary_state_shaodi);
                }  else {
                    if ("中等".equals(evaluation) || "中".equals(evaluation)){
                        tv.setBackgroundResource(R.drawable.card_stage_summary_state_zhongdeng);
                    }  else {
                        if ("良好".equals(evaluation) || "良".equals(evaluation)){
                            tv.setBackgroundResource(R.drawable.card_stage_summary_state_lianghao);
                        }  else {
                            if ("优秀".equals(evaluation) || "优".equals(evaluation)){
                                tv.setBackgroundResource(R.drawable.card_stage_summary_state_youxiu);
                            }  else {
                                // A non-empty rating that matches none of the listed synonyms
                                // still shows its own text, on the middle level's background.
                                tv.setBackgroundResource(R.drawable.card_stage_summary_state_zhongdeng);
                            }
                        }
                    }
                }
            }
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * Tests a single bit of value. Example: for 261 (flags 0b101 plus the count 2 << 7), position
     * 2 gives 261 >> 2 = 65, which is odd, so true. Position 1 gives 130, which is even, so false.
     * getView only asks for positions below containLength, so the count bits are never read as
     * flags.
     */
    private boolean hasValue(int value, int position){
        return ((value >> position) & 1) == 1;
    }
}
