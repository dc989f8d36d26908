/*
 * Inflates the sleep mark layout into itself and leaves data and placement to subclasses: setData
 * fills the mark from one sleep segment, and getWith and getHeight give its offsets from the
 * selected point.
 */
package cn.dalmero.cucurbithealth.ui.view.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.dalmero.cucurbithealth.R;

/**
 * 睡眠图选中段上方的标记框（背景 bg 中的 sleepValue、sleepTime）；子类填入数据，并决定相对选中点的偏移。
 * The chart measures, lays out and draws it itself; it needs no parent.
 */
public abstract class MarkView extends RelativeLayout {

    public MarkView(Context context) {
        super(context);
        // Inflating with this view as the root attaches the layout's views as its own children.
        LayoutInflater.from(context).inflate(R.layout.device_sleep_mark_layout, this);
    }

    /**
     * @param type      sleep type of the selected bar
     * @param data      its length in minutes
     * @param startTime start, epoch milliseconds
     * @param endTime   end, epoch milliseconds
     */
    public abstract void setData(int type, float data, long startTime, long endTime);

    /**
     * Horizontal offset from the selected point at x, given the chart width w1 and the mark's
     * width w2.
     */
    public abstract float getWith(float x, float w1, float w2);

    /**
     * Vertical offset, given the mark's height.
     */
    public abstract float getHeight(float h);
}
