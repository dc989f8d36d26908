/*
 * Reserves a gap to the right of every item outside the last column and below every item, except
 * in the last row when showLastLine is false, then paints those same gaps in one color. Column and
 * row are worked out only from the adapter position and the span count. This assumes each item
 * takes one span and rows fill left to right. Instances come only from Builder; unset values stay
 * 0, which means a transparent color and zero-width lines.
 */
package cn.dalmero.cucurbithealth.ui.adapter.baserv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：行与行之间画横线（高 horizontalSpan），列与列之间画竖线（宽 verticalSpan）；
 * showLastLine 为 true 时最后一行下面也画横线。用 {@link Builder} 创建。
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;

    private GridItemDecoration(int color, int horizontalSpan, int verticalSpan, boolean showLastLine) {
        paint.setColor(color);
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showLastLine = showLastLine;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager counts as one column, so every item is in the last column and
        // gets no right gap.
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // With 3 columns, positions 2, 5 and 8 give (p + 1) % 3 == 0 and get no right gap.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // Ceiling division: 7 items in 3 columns gives (7 + 2) / 3 = 3 rows. Positions 6 to 8 form
        // the last row, so item 6 counts as last-row even though 7 and 8 do not exist.
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position, such as one being removed, gets no offset from this
        // decoration.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = spanCount(parent);
        int itemCount = state.getItemCount();
        int right = isLastColumn(position, spanCount) ? 0 : verticalSpan;
        // With showLastLine true, every item gets the bottom gap. With it false, only rows before
        // the last do.
        int bottom = isLastRow(position, spanCount, itemCount) && !showLastLine ? 0 : horizontalSpan;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int spanCount = spanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!isLastColumn(position, spanCount)) {
                // The vertical strip extends horizontalSpan past the item's bottom, so it also
                // fills the corner where a row line meets a column line.
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + verticalSpan,
                        child.getBottom() + horizontalSpan, paint);
            }
            if (!isLastRow(position, spanCount, itemCount) || showLastLine) {
                // This strip spans only the item's own width; the corner to its right is already
                // covered by the vertical strip.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                        child.getBottom() + horizontalSpan, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        private int horizontalSpan;
        private int verticalSpan;
        /**
         * Defaults to true, so the last row gets a line unless this is turned off.
         */
        private boolean showLastLine = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setColorResource(int colorRes) {
            // The color is resolved at once, so the resource must exist when this is called.
            color = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * 横线高度，dimen 资源
         */
        public Builder setHorizontalSpan(int dimenRes) {
            // The dimension is converted to whole pixels right away.
            horizontalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * 竖线宽度，dimen 资源
         */
        public Builder setVerticalSpan(int dimenRes) {
            verticalSpan = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(color, horizontalSpan, verticalSpan, showLastLine);
        }
    }
}
