/*
 * Space reservation and painting both skip items through isLast, so a divider is only drawn into
 * space that was reserved for it. VERTICAL puts the divider below each item using the drawable's
 * intrinsic height; any other orientation puts it to the right using its intrinsic width. The
 * drawable comes from the theme of the given context, and a null drawable turns the decoration
 * off.
 */
package cn.dalmero.cucurbithealth.ui.adapter.baserv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：画在每一项之后，最后一项之后不画。默认用系统的 listDivider，可用 setDrawable 换。
 */
public class MyDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only VERTICAL is tested; every other value is treated as horizontal.
     */
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private Drawable divider;
    private final Rect bounds = new Rect();

    public MyDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Reads the theme's listDivider. The TypedArray is recycled right after, since it must not
        // be used after recycle.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(Drawable drawable) {
        this.divider = drawable;
    }

    private boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // An item with no adapter position, or a list with no adapter, counts as last, so it gets
        // neither space nor a line.
        return position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The bounds include decoration insets and margins, so their bottom is the end of the
            // reserved space, and the divider fills its last intrinsic-height pixels.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == VERTICAL) {
                // Adding the translation makes the divider follow an item while it moves in an
                // animation.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                // Same as the vertical case, along the x axis: the divider fills the last
                // intrinsic-width pixels of the reserved space.
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
