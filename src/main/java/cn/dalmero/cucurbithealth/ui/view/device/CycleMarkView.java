/*
 * A rounded, semi-transparent label built entirely in code, with white 11sp text centred. setData
 * sets one or two lines, and getWith and getHeight give the offsets a chart uses to place the
 * label beside the selected point.
 */
package cn.dalmero.cucurbithealth.ui.view.device;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * 功率车心率图的标记框：显示所选点的心率和当时的目标心率。放在所选点右侧，放不下时放到左侧；位于图顶部下方。
 */
public class CycleMarkView extends AppCompatTextView {

    public CycleMarkView(Context context) {
        super(context);
        // Horizontal padding is 6dp and vertical padding half of that; the same 6dp is used as the
        // corner radius.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#cc333333"));
        bg.setCornerRadius(pad);
        setBackground(bg);
    }

    /**
     * @param hr    heart rate at the point
     * @param aimHr target heart rate there, 0 when there is none
     */
    public void setData(int hr, int aimHr) {
        setText(aimHr > 0 ? "心率 " + hr + "\n目标 " + aimHr : "心率 " + hr);
    }

    /**
     * Horizontal offset from the point at x: to its right, or to its left when the mark would
     * cross the chart's width.
     */
    public float getWith(float x, float chartWidth, float width) {
        // With x 900, chart width 1000 and mark width 200, 1100 exceeds 1000, so the offset is
        // -200 and the mark's right edge sits on the point; at x 700 the offset is 0.
        return x + width > chartWidth ? -width : 0;
    }

    /**
     * Vertical offset: none, the mark hangs below the given top.
     */
    public float getHeight(float height) {
        return 0;
    }
}
