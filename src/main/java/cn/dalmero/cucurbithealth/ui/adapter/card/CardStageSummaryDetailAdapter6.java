/*
 * Feeds an Android list with one row per fitness measurement that either of two MachineFitness
 * records holds, with the first record's value and badge in one column and the second's beside it.
 * The constructor packs which of six measurements are present into one int, with the row count
 * stored above the flag bits, and getCount and getView both read that cached int. For each row,
 * getView walks the set bits to turn the list position into a measurement index, then fills the
 * name, unit, both values and grade badges. It also shows one of two comparison flags when both
 * values exist and differ. Badges come from each record's evaluation text, except the total score,
 * whose badge is picked from numeric bands.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.stageSummary.MachineFitness;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

/**
 * Rows appear in ascending bit order: total score (bit 0), cardiac, grip, ecasls, sit-and-reach,
 * then selective reaction (bit 5), skipping any measurement absent from both records.
 */
public class CardStageSummaryDetailAdapter6 extends BaseAdapter{
    private LayoutInflater inflater;
    private Context context;
    /**
     * fitnesses1 fills the value1/flag1 column and is the left side of every comparison;
     * fitnesses2 fills value2/flag2 and may be null, in which case the second column shows "--".
     */
    private MachineFitness fitnesses1, fitnesses2;
    /**
     * Bits 0 to containLength-1 flag which measurements either record holds; the bits above hold
     * how many of those flags are set, which is the row count.
     */
    private int dataContain = 0;
    /**
     * This is the number of item bits. getDataContain hard-codes bits 0 to 5 and the shift of 6,
     * so this value has to stay equal to that layout.
     */
    private int containLength = 6;

    public CardStageSummaryDetailAdapter6(Context context, MachineFitness fitnesses1, MachineFitness fitnesses2){
        this.context = context;
        this.fitnesses1 = fitnesses1;
        this.fitnesses2 = fitnesses2;
        inflater = LayoutInflater.from(context);
        // Runs after both records are stored because it reads them; the row count and row order
        // come from this one cached value.
        checkDateContain();
    }

    // Low containLength bits flag the items present in either record; the bits above hold how many are set.
    private void checkDateContain(){
        // Integer.MAX_VALUE>>>25 is 63, so the mask keeps bits 0 to 5 and drops each record's own
        // count, since OR-ing two counts gives a meaningless number. Example: record 1 has bits
        // 0,1 (3|2<<6 = 131), record 2 has bit 1 (2|1<<6 = 66); 131|66 = 195 would read as 3 rows,
        // but masking gives 3 and the recount gives 2.
        dataContain = (getDataContain(fitnesses1) | getDataContain(fitnesses2))
                & (Integer.MAX_VALUE>>>(31-containLength));

        // Counts set bits in the masked value by shifting right one place at a time; the unsigned
        // shift guarantees the loop reaches zero, and j ends between 0 and 6.
        int dataContain2 = dataContain, j = 0;
        while(dataContain2 != 0){
            if((dataContain2 & 1) != 0){
                j++;
            }
            dataContain2 = dataContain2 >>> 1;
        }
        // 3 with a count of 2 becomes 3|(2<<6) = 131, and getCount then reads 131>>>6 = 2.
        dataContain |= j<<containLength;
    }

    /**
     * Sets bit i for measurement i when its value is non-null and non-zero, so a zero reading
     * counts as absent; a null record yields 0 and adds no rows. For a record with score and grip
     * only, h = 1|4 plus 2<<6 = 133.
     */
    private int getDataContain(MachineFitness fitnesse){
        int h = 0;
        if(fitnesse != null){
            int j;
            // j starts at 1 or 0 here, so the later checks can simply increment it.
            if(fitnesse.getScore() != null && fitnesse.getScore() != 0){
                h |= (1<<(0));
                j = 1;
            }else{
                j = 0;
            }
            if(fitnesse.getCardiac() != null && fitnesse.getCardiac() != 0){
                h |= (1<<(1));
                j++;
            }
            if(fitnesse.getGrip() != null && fitnesse.getGrip() != 0){
                h |= (1<<(2));
                j++;
            }
            if(fitnesse.getEcasls() != null && fitnesse.getEcasls() != 0){
                h |= (1<<(3));
                j++;
            }
            if(fitnesse.getSitAndReach() != null && fitnesse.getSitAndReach() != 0){
                h |= (1<<(4));
                j++;
            }
            if(fitnesse.getSelectiveReaction() != null && fitnesse.getSelectiveReaction() != 0){
                h |= (1<<(5));
                j++;
            }
            // This per-record count is masked away in checkDateContain, which recounts over the
            // merged flags.
            h |= j<<(6);
        }
        return h;
    }

    /**
     * Reads the count stored above the flag bits; the unsigned shift keeps the result
     * non-negative.
     */
    private int getCount(int h){
        return h>>>containLength;
    }

    @Override
    public int getCount() {
        return getCount(dataContain);
    }

    @Override
    public Object getItem(int position) {
        return "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps whatever visibility and text it had before, which is why each
        // branch below sets both explicitly.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.card_stage_summary_detail_item4_layout, null);
        }
        View line1 = ViewHolder.get(convertView, R.id.line1),
                line2 = ViewHolder.get(convertView, R.id.line2);
        TextView flag1 = ViewHolder.get(convertView, R.id.flag41),
                flag2 = ViewHolder.get(convertView, R.id.flag42),
                flag3 = ViewHolder.get(convertView, R.id.flag43),
                flag4 = ViewHolder.get(convertView, R.id.flag44),
                value1 = ViewHolder.get(convertView, R.id.value41),
                value2 = ViewHolder.get(convertView, R.id.value42),
                name1 = ViewHolder.get(convertView, R.id.name41),
                name2 = ViewHolder.get(convertView, R.id.name42),
                name3 = ViewHolder.get(convertView, R.id.name43);

        // Map the list position to the index of the position-th present item
        int k;
        // Decrements position once per present measurement and stops on the one that takes it
        // below zero. Example: with bits 0 and 2 set, position 1 drops to 0 at k=0, skips k=1, and
        // drops to -1 at k=2, so the row shows grip.
        for(k = 0; k < containLength; k++){
            if(hasValue(dataContain, k) && --position < 0){
                break;
            }
        }
        // If the loop finds no match, the leftover position becomes k; a k outside 0 to 5 matches
        // no case in either switch.
        if(k >= containLength){
            k = position;
        }
        // These cases read fitnesses1 directly, so it has to be non-null whenever a row is drawn.
        // They test only for null, so a zero value shows as "0" on a row that exists because the
        // other record's value is non-zero.
        switch (k){
            case 0:
                name1.setText("总分");
                name3.setText("(分)");
                // flag1 is hidden only when the value is missing; otherwise getBgRes decides its
                // visibility from the evaluation text.
                if(fitnesses1.getScore() != null){
                    value1.setText(""+fitnesses1.getScore());
                    // The total score's badge label and colour come from the numeric score bands;
                    // the evaluation text only decides whether the badge shows.
                    getBgRes(flag1, fitnesses1.getEvaluation(), fitnesses1.getScore());
                }else{
                    flag1.setVisibility(View.GONE);
                    value1.setText("");
                }
                break;
            case 1:
                name1.setText("心肺功能");
                name3.setText("(MET)");
                if(fitnesses1.getCardiac() != null){
                    value1.setText(""+fitnesses1.getCardiac());
                    getBgRes(flag1, fitnesses1.getCardiacFunction());
                }else{
                    flag1.setVisibility(View.GONE);
                    value1.setText("");
                }
                break;
            case 2:
                name1.setText("握力");
                name3.setText("(kg)");
                if(fitnesses1.getGrip() != null){
                    value1.setText(""+fitnesses1.getGrip());
                    getBgRes(flag1, fitnesses1.getGripEvaluate());
                }else {
                    flag1.setVisibility(View.GONE);
                    value1.setText("");
                }
                break;
            case 3:
                name1.setText("闭眼单脚站立");
                name3.setText("(s)");
                if(fitnesses1.getEcasls() != null){
                    value1.setText(""+fitnesses1.getEcasls());
                    getBgRes(flag1, fitnesses1.getEcaslsEvaluate());
                }else{
                    flag1.setVisibility(View.GONE);
                    value1.setText("");
                }
                break;
            case 4:
                name1.setText("坐位体前屈");
                name3.setText("(cm)");
                if(fitnesses1.getSitAndReach() != null){
                    value1.setText(""+fitnesses1.getSitAndReach());
                    getBgRes(flag1, fitnesses1.getSitAReachEvaluate());
                }else{
                    flag1.setVisibility(View.GONE);
                    value1.setText("");
                }
                break;
            case 5:
                name1.setText("选择反应时");
                name3.setText("(s)");
                if(fitnesses1.getSelectiveReaction() != null){
                    value1.setText(""+fitnesses1.getSelectiveReaction());
                    getBgRes(flag1, fitnesses1.getSelReactionEvaluate());
                }else{
                    flag1.setVisibility(View.GONE);
                    value1.setText("");
                }
                break;
        }

        // Compares like with like: flag3 shows when the first value is lower than the second,
        // flag4 when it is higher, and neither shows on a tie or when either value is missing.
        if(fitnesses2 != null){
            switch (k){
                case 0:
                    if(fitnesses2.getScore() != null){
                        value2.setText(""+fitnesses2.getScore());
                        getBgRes(flag2, fitnesses2.getEvaluation(), fitnesses2.getScore());
                        // Both values are unboxed for the comparison, which is safe here because
                        // both were checked for null first.
                        if(fitnesses1.getScore() != null){
                            if(fitnesses1.getScore() > fitnesses2.getScore()){
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.VISIBLE);
                            }else if(fitnesses1.getScore() < fitnesses2.getScore()){
                                flag3.setVisibility(View.VISIBLE);
                                flag4.setVisibility(View.GONE);
                            }else{
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.GONE);
                            }
                        }else{
                            flag3.setVisibility(View.GONE);
                            flag4.setVisibility(View.GONE);
                        }
                    }else {
                        // With no second value the whole right side is cleared, but value2 is
                        // blank rather than "--", which marks a missing record.
                        flag2.setVisibility(View.GONE);
                        flag3.setVisibility(View.GONE);
                        flag4.setVisibility(View.GONE);
                        value2.setText("");
                    }
                    break;
                // Same pattern as the total score, except flag2's badge comes from this
                // measurement's evaluation text via the two-argument getBgRes.
                case 1:
                    if(fitnesses2.getCardiac() != null){
                        value2.setText(""+fitnesses2.getCardiac());
                        getBgRes(flag2, fitnesses2.getCardiacFunction());
                        if(fitnesses1.getCardiac() != null){
                            if(fitnesses1.getCardiac() > fitnesses2.getCardiac()){
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.VISIBLE);
                            }else if(fitnesses1.getCardiac() < fitnesses2.getCardiac()){
                                flag3.setVisibility(View.VISIBLE);
                                flag4.setVisibility(View.GONE);
                            }else{
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.GONE);
                            }
                        }else{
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
                    if(fitnesses2.getGrip() != null){
                        value2.setText(""+fitnesses2.getGrip());
                        getBgRes(flag2, fitnesses2.getGripEvaluate());
                        if(fitnesses1.getGrip() != null){
                            if(fitnesses1.getGrip() > fitnesses2.getGrip()){
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.VISIBLE);
                            }else if(fitnesses1.getGrip() < fitnesses2.getGrip()){
                                flag3.setVisibility(View.VISIBLE);
                                flag4.setVisibility(View.GONE);
                            }else{
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.GONE);
                            }
                        }else{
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
                    if(fitnesses2.getEcasls() != null){
                        value2.setText(""+fitnesses2.getEcasls());
                        getBgRes(flag2, fitnesses2.getEcaslsEvaluate());
                        if(fitnesses1.getEcasls() != null){
                            if(fitnesses1.getEcasls() > fitnesses2.getEcasls()){
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.VISIBLE);
                            }else if(fitnesses1.getEcasls() < fitnesses2.getEcasls()){
                                flag3.setVisibility(View.VISIBLE);
                                flag4.setVisibility(View.GONE);
                            }else{
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.GONE);
                            }
                        }else{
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
                    if(fitnesses2.getSitAndReach() != null){
                        value2.setText(""+fitnesses2.getSitAndReach());
                        getBgRes(flag2, fitnesses2.getSitAReachEvaluate());
                        if(fitnesses1.getSitAndReach() != null){
                            if(fitnesses1.getSitAndReach() > fitnesses2.getSitAndReach()){
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.VISIBLE);
                            }else if(fitnesses1.getSitAndReach() < fitnesses2.getSitAndReach()){
                                flag3.setVisibility(View.VISIBLE);
                                flag4.setVisibility(View.GONE);
                            }else{
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.GONE);
                            }
                        }else{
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
                    if(fitnesses2.getSelectiveReaction() != null){
                        value2.setText(""+fitnesses2.getSelectiveReaction());
                        getBgRes(flag2, fitnesses2.getSelReactionEvaluate());
                        if(fitnesses1.getSelectiveReaction() != null){
                            if(fitnesses1.getSelectiveReaction() > fitnesses2.getSelectiveReaction()){
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.VISIBLE);
                            }else if(fitnesses1.getSelectiveReaction() < fitnesses2.getSelectiveReaction()){
                                flag3.setVisibility(View.VISIBLE);
                                flag4.setVisibility(View.GONE);
                            }else{
                                flag3.setVisibility(View.GONE);
                                flag4.setVisibility(View.GONE);
                            }
                        }else{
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
        }else{
            // With no second record, every row shows "--" and no badge or comparison flag.
            value2.setText("--");
            flag2.setVisibility(View.GONE);
            flag3.setVisibility(View.GONE);
            flag4.setVisibility(View.GONE);
        }

        // name2 is never used here; name1 holds the measurement name and name3 its unit.
        name1.setVisibility(View.VISIBLE);
        name2.setVisibility(View.GONE);
        name3.setVisibility(View.VISIBLE);

        // The total score row shows line1 and every other row shows line2, so the first divider
        // style marks only the score row.
        if(k==0){
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }else{
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * The label and background come from the score band: [0,40) "差", [40,60) "稍差", [60,75) "中等",
     * [75,90) "良好", and 90 or more "优秀". For example, 72 falls in the third band and gets the
     * zhongdeng background. A negative value changes neither text nor background, so the view
     * keeps what it showed before.
     */
    private void getBgRes(TextView textView, String evaluation, int value){
        if(!StringUtils.isEmpty(evaluation)){
            textView.setVisibility(View.VISIBLE);
        }else{
            textView.setVisibility(View.GONE);
        }
        if(value >= 0 && value < 40){
            textView.setBackgroundResource(R.drawable.card_stage_summary_state_di);
            textView.setText("差");
        }else if(40 <= value && value < 60){
            textView.setBackgroundResource(R.drawable.card_stage_summary_state_shaodi);
            textView.setText("稍差");
        }else if(60 <= value && value < 75){
            textView.setBackgroundResource(R.drawable.card_stage_summary_state_zhongdeng);
            textView.setText("中等");
        }else if(75 <= value && value < 90){
            textView.setBackgroundResource(R.drawable.card_stage_summary_state_lianghao);
            textView.setText("良好");
        }else if(90 <= value){
            textView.setBackgroundResource(R.drawable.card_stage_summary_state_youxiu);
            textView.setText("优秀");
        }
    }

    /**
     * Shows the evaluation text verbatim and picks the matching background; the badge is hidden
     * when StringUtils.isEmpty reports the text empty.
     */
    private void getBgRes(TextView state, String evaluate){
        if(!StringUtils.isEmpty(evaluate)){
            state.setVisibility(View.VISIBLE);
            state.setText(evaluate);
            if("差".equals(evaluate)){
                state.setBackgroundResource(R.drawable.card_stage_summary_state_di);
            }else if("稍差".equals(evaluate)){
                state.setBackgroundResource(R.drawable.card_stage_summary_state_shaodi);
            }else if("中等".equals(evaluate)){
                state.setBackgroundResource(R.drawable.card_stage_summary_state_zhongdeng);
            }else if("良好".equals(evaluate)){
                state.setBackgroundResource(R.drawable.card_stage_summary_state_lianghao);
            }else if("优秀".equals(evaluate)){
                state.setBackgroundResource(R.drawable.card_stage_summary_state_youxiu);
            }else{
                // Any label outside the five known ones still shows its own text but gets the
                // zhongdeng background.
                state.setBackgroundResource(R.drawable.card_stage_summary_state_zhongdeng);
            }
        }else{
            state.setVisibility(View.GONE);
        }
    }

    /**
     * Tests bit i of h; callers pass i from 0 to containLength-1, so the sign bit and the count
     * bits above are never tested.
     */
    private boolean hasValue(int h, int i){
        return ((h>>i)&(1))==1;
    }
}
