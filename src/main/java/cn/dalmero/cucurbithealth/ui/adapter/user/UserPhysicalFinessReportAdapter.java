/*
 * Binds fitness test results into list rows: date, type name, agency and an unread badge. When
 * both type and score are present, a row also gets the score, the evaluation, and a grade icon and
 * background chosen from the score band. Binding also writes a radar chart color back onto each
 * FitnessResult, so code that reads that color depends on the row having been bound first.
 * Position decides the decoration: the first row gets a top spacer, and the last row gets a long
 * divider instead of the short one.
 */
package cn.dalmero.cucurbithealth.ui.adapter.user;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.FitnessResult;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmero.library.utils.common.StringUtils;

import java.util.List;

public class UserPhysicalFinessReportAdapter extends BaseQuickAdapter<FitnessResult, BaseViewHolder> {


    public UserPhysicalFinessReportAdapter(@LayoutRes int layoutResId, @Nullable List<FitnessResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FitnessResult item) {
        //头部和底部分开显示

        if (holder.getLayoutPosition() == 0) {

            holder.setVisible(R.id.itemSpace, true);
        } else {

            holder.setVisible(R.id.itemSpace, false);
        }

        // The last-row test uses getItemCount(); for example, with 6 rows only layout position 5
        // shows the long line.
        if (holder.getLayoutPosition() == getItemCount() - 1) {

            holder.setVisible(R.id.view_lineLong, true);
            holder.setVisible(R.id.view_lineShort, false);
        } else {

            holder.setVisible(R.id.view_lineLong, false);
            holder.setVisible(R.id.view_lineShort, true);
        }
        // The badge is shown only when getIsNew() is exactly 1.
        holder.setVisible(R.id.tvNewMessage, item.getIsNew() == 1);
        // The test time is rendered as year-month-day through DateUtils.
        holder.setText(R.id.tv_testTime, DateUtils.getStringByFormat(item.getTestTime(), "yyyy-MM-dd"));
        holder.setText(R.id.tv_typeName, StringUtils.getStringValue(item.getTypeName(), ""));
        holder.setText(R.id.tv_agencyName, StringUtils.getStringValue(item.getAgencyName(), ""));

        Integer type = item.getType();
        Integer score = item.getScore();

        // Score bands are 0–39 bad, 40–59 low, 60–74 medium, 75–89 well, and 90 and up best; a
        // score of 74 is medium and 75 is well. A negative score matches no band, so only the
        // score text and evaluation are set.
        if (type != null && score != null) {

            if (0 <= score && score < 40) {
                //差
                holder.setImageResource(R.id.img_state, R.drawable.info_fitness_circle_bad);
                holder.setBackgroundRes(R.id.lin_scoreContent, R.drawable.info_fitness_hex_bad);
                // Type 5 takes the white variant of each band's radar color, and every other type
                // takes the plain variant.
                if (type == 5) {

                    item.setRadarChartColor(ContextCompat.getColor(mContext, R.color.adultdeatil_white_bad_color));
                } else {
                    item.setRadarChartColor(ContextCompat.getColor(mContext, R.color.adultdeatil_bad_color));
                }

            } else if (40 <= score && score < 60) {
                //低
                holder.setImageResource(R.id.img_state, R.drawable.info_fitness_circle_low);
                holder.setBackgroundRes(R.id.lin_scoreContent, R.drawable.info_fitness_hex_low);
                if (type == 5) {

                    item.setRadarChartColor(ContextCompat.getColor(mContext, R.color.adultdeatil_white_low_color));
                } else {
                    item.setRadarChartColor(ContextCompat.getColor(mContext, R.color.adultdeatil_low_color));
                }

            } else if (60 <= score && score < 75) {
                //中
                holder.setImageResource(R.id.img_state, R.drawable.info_fitness_circle_medium);
                holder.setBackgroundRes(R.id.lin_scoreContent, R.drawable.info_fitness_hex_medium);
                if (type == 5) {

                    item.setRadarChartColor(ContextCompat.getColor(mContext, R.color.adultdeatil_white_medium_color));
                } else {
                    item.setRadarChartColor(ContextCompat.getColor(mContext, R.color.adultdeatil_medium_color));
                }

            } else if (75 <= score && score < 90) {
                //良
                holder.setImageResource(R.id.img_state, R.drawable.info_fitness_circle_well);
                holder.setBackgroundRes(R.id.lin_scoreContent, R.drawable.info_fitness_hex_well);
                if (type == 5) {

                    item.setRadarChartColor(ContextCompat.getColor(mContext, R.color.adultdeatil_white_well_color));
                } else {
                    item.setRadarChartColor(ContextCompat.getColor(mContext, R.color.adultdeatil_well_color));
                }

            } else if (90 <= score) {
                //优
                holder.setImageResource(R.id.img_state, R.drawable.info_fitness_circle_best);
                holder.setBackgroundRes(R.id.lin_scoreContent, R.drawable.info_fitness_hex_best);
                if (type == 5) {

                    item.setRadarChartColor(ContextCompat.getColor(mContext, R.color.adultdeatil_white_best_color));
                } else {
                    item.setRadarChartColor(ContextCompat.getColor(mContext, R.color.adultdeatil_best_color));
                }
            }
            // The score text and evaluation are set only inside this branch, after both type and
            // score were found non-null.
            holder.setText(R.id.tv_score, String.valueOf(score));


            holder.setText(R.id.evaluation, item.getEvaluation());
        }

    }
}
