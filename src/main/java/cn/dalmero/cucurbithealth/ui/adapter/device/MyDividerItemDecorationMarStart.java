/*
 * Draws a divider after each list item that ShowLineInterface approves, using the theme's
 * listDivider drawable. getItemOffsets reserves the divider's intrinsic height below the item
 * (vertical) or its intrinsic width to the right (horizontal). onDraw paints the line inside that
 * reserved space. Both go through the same showLine check, so the reserved space and the drawn
 * line always match.
 */
package cn.dalmero.cucurbithealth.ui.adapter.device;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分割线，竖向列表时左边留出 {@link #MARGIN_START_DP}dp；由 {@link ShowLineInterface} 决定哪一项之后画线
 */
public class MyDividerItemDecorationMarStart extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /** 线的左边距，dp */
    static final int MARGIN_START_DP = 16;

    private final int orientation;
    private final ShowLineInterface showLineInterface;
    /**
     * Null when the theme defines no listDivider; then showLine is false for every item, so no
     * space is reserved and nothing is drawn.
     */
    private final Drawable divider;
    private final int marginStart;
    /**
     * Reused by onDraw for every child, so drawing allocates no Rect.
     */
    private final Rect bounds = new Rect();

    public interface ShowLineInterface {
        /**
         * position 这一项之后是否画线
         */
        boolean showLine(int position);
    }

    public MyDividerItemDecorationMarStart(Context context, int orientation, ShowLineInterface showLineInterface) {
        this.orientation = orientation;
        this.showLineInterface = showLineInterface;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        // Converts dp to pixels: at density 3.0, 16dp becomes 48px. Only the vertical divider is
        // inset by it.
        marginStart = Math.round(MARGIN_START_DP * context.getResources().getDisplayMetrics().density);
    }

    private boolean showLine(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // Items with no adapter position (NO_POSITION, e.g. while being removed) get neither space
        // nor a line.
        return divider != null && position != RecyclerView.NO_POSITION && showLineInterface.showLine(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!showLine(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!showLine(child, parent)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == VERTICAL) {
                // Adding the translation makes the line follow the item while it is animated.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                // The line spans the list width between the paddings and starts marginStart
                // further right. It sits in the last intrinsic-height pixels of the item's
                // decorated bounds, which is exactly the space getItemOffsets added.
                divider.setBounds(parent.getPaddingLeft() + marginStart, bottom - divider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
