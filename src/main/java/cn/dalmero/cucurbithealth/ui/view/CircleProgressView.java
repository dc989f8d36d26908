/*
 * Draws a ring with a number in its centre and an arc over the ring that shows progress out of
 * max. The constructor reads colours, text size, ring width, max and style from layout attributes.
 * onDraw paints the background ring, then the centre text, then the progress arc, sharing one
 * Paint whose settings each stage resets. setProgress, setCurrentText and setShortcountdown store
 * a value and post a redraw, so they can be called from a non-UI thread.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.utils.common.DisplayUtil;

public class CircleProgressView extends View {

    private Paint paint = new Paint();
    // 自定义属性
    private int roundColor = Color.RED;// 圆环背景色
    private int roundProgressColor = Color.GREEN;// 圆环进度条颜色
    private int textColor = Color.GREEN;// 中间文字的颜色
    private float textSize = 15; // 中间文字的字体大小
    private float roundWidth = 5; // 圆环的宽度
    private int max = 100;  //最大进度
    public static final int FILL = 1; // 填充
    private boolean textIsDisplayable;
    private int style;              // 样式
    private int progress;
    private int currentText;
    private boolean shortcountdown;

    public CircleProgressView(Context context) {
        this(context, null);


    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        /**
         * 获取自定义属性（按 styleable 下标读取）
         */
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CircleProgressView);

        // Each attribute is read by its index within the CircleProgressView styleable; when an
        // attribute is absent, the field's initial value is used as the default.
        roundColor = typedArray.getColor(
                1, Color.RED);
        roundProgressColor = typedArray.getColor(
                2,
                Color.GREEN);
        textColor = typedArray.getColor(
                5, Color.GREEN);
        textSize = typedArray.getDimension(
                7, 15);
        roundWidth = typedArray.getDimension(
                3, 5);
        max = typedArray.getInteger(0, 100);
        textIsDisplayable = typedArray.getBoolean(
                6, true);
        style = typedArray.getInt(4, 0);

        typedArray.recycle();

    }

    public int getCurrentText() {
        return currentText;
    }

    public int getProgress() {
        return progress;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public boolean isShortcountdown() {
        return shortcountdown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centre = getWidth() / 2; // 获取圆心的x坐标
        // The ring is centred at (width/2, width/2), and the radius is pulled in by half the
        // stroke so the stroke stays inside the view. Example: width 200 and ring width 10 give
        // centre 100 and radius 95.
        int radius = (int) (centre - roundWidth / 2); // 圆环的半径
        paint.setColor(roundColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true);  // 消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); // 画出圆环

        /**
         * 画中间数字
         */
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        // Values of 100 or more are drawn at a fixed 50dp instead of at textSize.
        if (currentText >= 100) {
            paint.setTextSize(DisplayUtil.dip2px(CuApplication.getContext(),50));
        } else {
            paint.setTextSize(textSize);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.measureText(currentText+ "");
        // On screens whose density scale truncates to 3 or more, the baseline is raised 30px
        // instead of 15px.
        if ((int)( DisplayUtil.getScale(getContext())) >= 3) {
            canvas.drawText(currentText + "", centre, centre + textSize / 2  - 30, paint); // 画出中间数字
        }else {
            canvas.drawText(currentText + "", centre , centre + textSize / 2  - 15, paint); // 画出中间数字
        }
        /**
         * 画圆弧 ，画圆环的进度
         */

        // 设置进度是实心还是空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setColor(roundProgressColor);  // 设置进度的颜色

        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius);  // 用于定义的圆弧的形状和大小的界限

        // The arc starts at 270 degrees, the top, and runs clockwise. The sweep uses integer
        // maths, so progress 25 of max 100 gives 90 degrees. Style values other than 0 and FILL
        // draw no arc.
        switch (style) {
            case 0:
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawArc(oval, 270, 360 * progress / max, false, paint);  // 根据进度画圆弧
                break;
            case FILL:
                // FILL draws a pie wedge joined to the centre, and draws nothing at progress 0.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress == 0)
                    break;
                canvas.drawArc(oval, 270, 360 * progress / max, true, paint);  // 根据进度画圆弧
                break;
        }
    }

    public void setCurrentText(int currentText) {
        this.currentText = currentText;
        postInvalidate();
    }

    public synchronized void setProgress(int progress) {
        // Negative progress throws, and values above max are clamped to max.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public void setShortcountdown(boolean shortcountdown) {
        this.shortcountdown = shortcountdown;
        postInvalidate();
    }

    /**
     * Neither this nor setTextSize asks for a redraw; the change shows at the next one.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
