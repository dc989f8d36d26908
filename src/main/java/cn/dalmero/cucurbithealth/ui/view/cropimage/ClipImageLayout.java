/*
 * Lets the user crop an avatar. A TouchImageView fills the layout, and a FrameView on top shades
 * everything except a centred square. The square is recomputed on every size change and given to
 * the image view as a separate copy; FrameView reads the same frame field when it draws. clip
 * renders only the image view into a bitmap of the layout's size and cuts out the square, so the
 * shade and border never appear in the result.
 */
package cn.dalmero.cucurbithealth.ui.view.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.dalmero.cucurbithealth.ui.view.TouchImageView;

/**
 * 头像裁剪：图片可缩放、拖动，中间一个正方形取景框（左右各留 20dp），框外变暗；
 * clip() 返回取景框内的图像。
 */
public class ClipImageLayout extends RelativeLayout {

    private final TouchImageView imageView;
    private final RectF frame = new RectF();
    /**
     * The frame's gap on each side in pixels, 20dp rounded to the nearest pixel: at density 3 this
     * is (int) 60.5 = 60.
     */
    private final int horizontalPadding;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalPadding = (int) (20 * getResources().getDisplayMetrics().density + 0.5f);
        imageView = new TouchImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the image, so it draws above it. As a plain View it does not consume
        // touches, so gestures fall through to the image view below.
        addView(new FrameView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The side is the width minus both gaps, capped by the height and never negative. At
        // 1080×1920 with a 60px gap the side is 960, so left is 60 and top is 480.
        float side = Math.max(0, Math.min(w - 2 * horizontalPadding, h));
        float left = (w - side) / 2f, top = (h - side) / 2f;
        frame.set(left, top, left + side, top + side);
        // A separate RectF is passed, so the image view never holds the frame field itself.
        imageView.setFrame(new RectF(frame));
    }

    /**
     * The part of the image inside the frame, at screen size.
     */
    public Bitmap clip() {
        // Both sizes are at least 1 because Bitmap.createBitmap rejects a zero width or height,
        // which an unmeasured layout would have.
        int width = Math.max(1, getWidth()), height = Math.max(1, getHeight());
        Bitmap all = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(all));
        // The square is clamped to lie inside the bitmap, because createBitmap with a
        // sub-rectangle throws when the region runs past the source's edges.
        int side = Math.max(1, Math.min((int) frame.width(), Math.min(width, height)));
        int left = Math.max(0, Math.min((int) frame.left, width - side));
        int top = Math.max(0, Math.min((int) frame.top, height - side));
        Bitmap clipped = Bitmap.createBitmap(all, left, top, side, side);
        // The intermediate bitmap is recycled only when it is a different object, so the returned
        // bitmap is never recycled.
        if (clipped != all) {
            all.recycle();
        }
        return clipped;
    }

    /**
     * Darkens everything outside the frame and outlines it.
     */
    private class FrameView extends View {
        private final Paint shade = new Paint();
        private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        FrameView(Context context) {
            super(context);
            shade.setColor(Color.parseColor("#aa000000"));
            border.setColor(Color.WHITE);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // Even-odd filling turns the inner frame rectangle into a hole in the outer one, so
            // the shade covers only the area outside the frame.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRect(frame, Path.Direction.CW);
            canvas.drawPath(path, shade);
            canvas.drawRect(frame, border);
        }
    }
}
