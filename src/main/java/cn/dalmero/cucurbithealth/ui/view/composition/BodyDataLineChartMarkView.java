/*
 * Marker bubble that MPAndroidChart shows over a highlighted chart value; it is centred on the
 * point and shows that value as text.
 */
package cn.dalmero.cucurbithealth.ui.view.composition;

import android.content.Context;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

/**
 * 类描述：身体数据折线统计图点击数据浮层
 */
public class BodyDataLineChartMarkView extends MarkerView {

    private TextView bodyDataNumber;

    public BodyDataLineChartMarkView(Context context, int layoutResource) {
        super(context, layoutResource);
        // The superclass constructor has already inflated layoutResource, so that layout must
        // contain dataNum or this field is null.
        bodyDataNumber = (TextView)findViewById(R.id.dataNum);
    }

    @Override
    public int getXOffset(float xpos) {
        // Shifting left by half the width centres the marker horizontally on the point.
        return -(getWidth() / 2);
    }

    /**
     * Moving up by half the height, plus a zero dp adjustment, centres the marker vertically on
     * the point.
     */
    @Override
    public int getYOffset(float ypos) {
        //x,y坐标的偏移量
        return (int) (-getHeight() / 2 + Utils.convertDpToPixel(0f));
    }

    /**
     * 这个方法会在每次通知去更新一个MarkerView时被执行。
     * 这代表着MarkerView是可以根据所选刻度来改变内容view的。
     *
     * @param e         所选刻度项。
     * @param highlight Highlight指数和点击点。
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show their high value; every other entry shows getVal through string
        // concatenation, so 65.5 shows as "65.5".
        if(!(e instanceof CandleEntry)) {
            bodyDataNumber.setText(""+e.getVal());
        } else {
            //蜡烛图的话显示最高价
            CandleEntry ce = (CandleEntry) e;
            bodyDataNumber.setText(""+ce.getHigh());
        }
    }
}
