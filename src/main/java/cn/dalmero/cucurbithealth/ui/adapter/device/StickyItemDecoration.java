/*
 * Draws group headers over a RecyclerView. getItemOffsets reserves a header-high gap above every
 * item that OnTagListener reports as first of its group, and onDrawOver paints headers into those
 * gaps. onDrawOver also draws one header for the topmost visible item's group, pinned at the list
 * top. Pixel sizes are computed lazily from the RecyclerView's display metrics on the first call
 * of either method. The pinned header is drawn last, so it covers anything scrolled under it.
 */
package cn.dalmero.cucurbithealth.ui.adapter.device;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 分组标题：每组第一项上方留出标题栏，左边组名、右边条数；列表顶部的标题吸顶，
 * 下一组的标题顶上来时把它推上去。分组由 {@link OnTagListener} 提供。
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    /** 标题栏高度，dp */
    static final int HEADER_HEIGHT_DP = 32;
    private static final int PADDING_DP = 15;
    private static final int TEXT_SIZE_SP = 13;

    private final OnTagListener tagListener;
    private final Paint backgroundPaint = new Paint();
    private final Paint namePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Zero until initSizes runs; zero is the not-yet-initialised marker.
     */
    private int headerHeight;
    private int padding;

    public interface OnTagListener {
        /** 组名 */
        String getGroupName(int position);

        /** 组内条数的文字 */
        String getGroupCount(int position);

        /** 是否为组内第一项 */
        boolean isGroupFirst(int position);

        /** 组的键，同组相同 */
        long getMajorKey(int position);
    }

    public StickyItemDecoration(OnTagListener tagListener) {
        this.tagListener = tagListener;
        backgroundPaint.setColor(0xFFF5F5F5);
        namePaint.setColor(0xFF333333);
        countPaint.setColor(0xFF999999);
        countPaint.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * The constructor has no Context, so pixel sizes wait for the first RecyclerView. At density
     * 3.0 the header is 96px and the padding 45px.
     */
    private void initSizes(RecyclerView parent) {
        if (headerHeight != 0) {
            return;
        }
        DisplayMetrics metrics = parent.getResources().getDisplayMetrics();
        headerHeight = Math.round(HEADER_HEIGHT_DP * metrics.density);
        padding = Math.round(PADDING_DP * metrics.density);
        // Text size uses scaledDensity, so it follows the system font-size setting.
        namePaint.setTextSize(TEXT_SIZE_SP * metrics.scaledDensity);
        countPaint.setTextSize(TEXT_SIZE_SP * metrics.scaledDensity);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        initSizes(parent);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && tagListener.isGroupFirst(position)) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        initSizes(parent);
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }
        // The pinned header always shows the group of the first visible child, whether or not that
        // child is itself a group's first item.
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        long firstKey = tagListener.getMajorKey(firstPosition);
        // By default the pinned header occupies 0 to headerHeight.
        int stickyBottom = headerHeight;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !tagListener.isGroupFirst(position)) {
                continue;
            }
            // Top of this item's reserved gap; the header is drawn in the gap and ends at the
            // child's top.
            int top = child.getTop() - headerHeight;
            // Headers of the pinned group are skipped here, because the pinned header stands in
            // for them.
            if (tagListener.getMajorKey(position) != firstKey) {
                // 下一组的标题：画在原位，离顶部不足一个标题高时把吸顶标题推上去
                drawHeader(canvas, parent, position, top + headerHeight);
                // Only the first following header pushes. With headerHeight 96 and a next header
                // whose gap starts at 40, the pinned header is drawn from -56 to 40, i.e. moved up
                // by 56.
                if (top < headerHeight && stickyBottom == headerHeight) {
                    stickyBottom = top;
                }
            }
        }
        drawHeader(canvas, parent, firstPosition, stickyBottom);
    }

    private void drawHeader(Canvas canvas, RecyclerView parent, int position, int bottom) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        canvas.drawRect(left, bottom - headerHeight, right, bottom, backgroundPaint);
        Paint.FontMetrics metrics = namePaint.getFontMetrics();
        // Centres the text vertically. Ascent is negative, so with ascent -30 and descent 8 the
        // baseline lies 11px below the header's middle.
        float baseline = bottom - headerHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        String name = tagListener.getGroupName(position);
        String count = tagListener.getGroupCount(position);
        // Null names or counts draw as empty text. The count paint is right-aligned, so the count
        // ends padding px from the right edge.
        canvas.drawText(name == null ? "" : name, left + padding, baseline, namePaint);
        canvas.drawText(count == null ? "" : count, right - padding, baseline, countPaint);
    }
}
