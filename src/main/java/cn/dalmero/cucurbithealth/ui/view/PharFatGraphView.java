/*
 * Plots one person's visceral fat area against age. onDraw fills the chart area in two bands split
 * at the standard value, then draws the axes, the standard line and the labels. Once setVfa and
 * setAge have both given non-null values, it also draws a dot coloured by whether the area reaches
 * the standard. The x and y helpers map age and area into the chart rectangle inside fixed
 * margins, and each setter invalidates so the chart redraws.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 内脏脂肪面积图：横轴年龄（20~80 岁），纵轴内脏脂肪面积（0~200 cm²），100 cm² 处一条标准线，
 * 标准线以上为偏高区；用户的（年龄，面积）画成一个点，高于标准线时为红色。
 */
public class PharFatGraphView extends View {

    private static final float MIN_AGE = 20f;
    private static final float MAX_AGE = 80f;
    private static final float MAX_VFA = 200f;
    private static final float STANDARD_VFA = 100f;

    /**
     * Both are boxed so that null means not yet known; the dot is skipped until both are set.
     */
    private Float vfa;
    private Integer age;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public PharFatGraphView(Context context) {
        this(context, null);
    }

    public PharFatGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
    }

    /**
     * Visceral fat area in cm².
     */
    public void setVfa(Float vfa) {
        this.vfa = vfa;
        invalidate();
    }

    public void setAge(Integer age) {
        this.age = age;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Width comes from the parent. Height asks for 160dp but gives way to an exact size or a
        // smaller at-most limit.
        setMeasuredDimension(width, resolveSize((int) (160 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 30 * density, right = getWidth() - 10 * density;
        float top = 10 * density, bottom = getHeight() - 20 * density;
        // A view too small for the fixed margins draws nothing.
        if (right <= left || bottom <= top) {
            return;
        }
        float standardY = y(STANDARD_VFA, top, bottom);
        // high zone above the standard line
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#fde3e1"));
        canvas.drawRect(left, top, right, standardY, paint);
        paint.setColor(Color.parseColor("#e1f7ec"));
        canvas.drawRect(left, standardY, right, bottom, paint);
        // axes and standard line
        paint.setColor(Color.parseColor("#c8c8c8"));
        paint.setStrokeWidth(density);
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);
        paint.setColor(Color.parseColor("#f0483e"));
        canvas.drawLine(left, standardY, right, standardY, paint);
        // labels
        paint.setColor(Color.parseColor("#999999"));
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("0", left - 4 * density, bottom, paint);
        canvas.drawText(String.valueOf((int) STANDARD_VFA), left - 4 * density, standardY + 4 * density, paint);
        canvas.drawText(String.valueOf((int) MAX_VFA), left - 4 * density, top + 8 * density, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        // Age labels are drawn at 20, 40, 60 and 80.
        for (int a = (int) MIN_AGE; a <= MAX_AGE; a += 20) {
            canvas.drawText(a + "岁", x(a, left, right), bottom + 14 * density, paint);
        }
        if (vfa != null && age != null) {
            // Age and area are clamped so the dot stays inside the chart, but the colour below
            // uses the unclamped area; e.g. 250 cm² sits on the top edge.
            float px = x(Math.max(MIN_AGE, Math.min(MAX_AGE, age)), left, right);
            float py = y(Math.max(0f, Math.min(MAX_VFA, vfa)), top, bottom);
            paint.setColor(vfa >= STANDARD_VFA ? Color.parseColor("#f0483e") : Color.parseColor("#41cd8c"));
            canvas.drawCircle(px, py, 5 * density, paint);
        }
    }

    private static float x(float age, float left, float right) {
        // E.g. with left 90 and right 690, age 50 maps to 90 + 30/60 × 600 = 390.
        return left + (age - MIN_AGE) / (MAX_AGE - MIN_AGE) * (right - left);
    }

    private static float y(float value, float top, float bottom) {
        // y grows downwards, so 0 maps to bottom and MAX_VFA to top. E.g. with top 30 and bottom
        // 420, 100 cm² maps to 420 - 0.5 × 390 = 225.
        return bottom - value / MAX_VFA * (bottom - top);
    }
}
