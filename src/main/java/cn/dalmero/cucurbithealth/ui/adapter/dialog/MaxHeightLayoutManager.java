/*
 * Caps the height of a vertical list: before measuring, any height spec that is unspecified or
 * larger than maxHeight becomes AT_MOST maxHeight, so longer content scrolls.
 */
package cn.dalmero.cucurbithealth.ui.adapter.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

/**
 * 竖向列表，内容高出 maxHeight（像素）时列表只有 maxHeight 高，其余靠滚动
 */
public class MaxHeightLayoutManager extends LinearLayoutManager {

    private final int maxHeight;

    public MaxHeightLayoutManager(Context context, int maxHeight) {
        super(context);
        this.maxHeight = maxHeight;
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        int height = View.MeasureSpec.getSize(hSpec);
        // With maxHeight 600, an EXACTLY 800 spec becomes AT_MOST 600; an EXACTLY 400 spec is
        // kept.
        if (View.MeasureSpec.getMode(hSpec) == View.MeasureSpec.UNSPECIFIED || height > maxHeight) {
            hSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
    }
}
