/*
 * Binds each HealthyReportCustomModel of a fitness report to one item view through
 * BaseQuickAdapter, with the item layout supplied by the caller. Each item gets a colored header
 * marker, name, score, rating and an optional age. The colors and the whole model are then handed
 * to a RoundRectChart.
 */
package cn.dalmero.cucurbithealth.ui.adapter.user;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.HealthyReportCustomModel;
import cn.dalmero.cucurbithealth.ui.view.RoundRectChart;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserAdultFinessDetailReportAdapter extends BaseQuickAdapter<HealthyReportCustomModel, BaseViewHolder> {

    public UserAdultFinessDetailReportAdapter(@LayoutRes  int layoutResId, @Nullable List<HealthyReportCustomModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthyReportCustomModel item) {
        //主标题前的背景颜色和二级圆环颜色赋值
        helper.setBackgroundColor(R.id.View_main,item.getSecondColor());
        helper.setText(R.id.tv_mainName,item.getMainName());
        TextView score = helper.getView(R.id.tv_score);
        //数值
        score.setText(item.getScore());
        //评定
        helper.setText(R.id.tv_Rating,"("+item.getRating()+")");
        //年龄
        if(item.getAge() == 0){
            // An age of 0 hides the age text, which is still filled in either way below.
            helper.setVisible(R.id.tv_age,false);
        }else{
            helper.setVisible(R.id.tv_age,true);
        }
        helper.setText(R.id.tv_age,"测试年龄:"+item.getAge());
        //圆环图表数据赋值
        RoundRectChart roundRectChart = helper.getView(R.id.roundRectChart);
        // The second color is shared by the header marker and the chart, so both match for each
        // item.
        roundRectChart.setFristroundrectcolor(item.getFirstColor());
        roundRectChart.setSecondroundrectcolor(item.getSecondColor());
        roundRectChart.setHealthyReportData(item);

    }
}
