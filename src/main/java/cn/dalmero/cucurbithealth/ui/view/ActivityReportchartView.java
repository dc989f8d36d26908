/*
 * Draws a line chart of per-point values with a dashed grid, y-axis labels and x-axis labels, and
 * reports taps on individual points. Callers supply labels and a layout type through
 * setHorizontalDataValue, then either step records (setValue) or vitality records
 * (setVitalityValue). Each setter derives the y tick array and stores it in yValue. onLayout turns
 * the view size, tick labels and label count into the origin (xOri, yOri), the point spacing
 * (interval) and the horizontal scroll bounds. onDraw and the touch handling both recompute each
 * point position from xInit, interval, yOri, yinterval and the top tick, so drawn points and
 * hit-tested points match. A fling animation can shift xInit within [minXInit, maxXInit], and
 * isScrolling blocks touches while it runs.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.user.HealthActionVitality;
import cn.dalmero.cucurbithealth.model.bean.user.UserDataActivityDetail;

import java.util.List;

/**
 * Either data list may be set. When both are non-null, both are drawn and hit-tested, and the step
 * list is handled first.
 */
public class ActivityReportchartView extends View {
    private OnItemStepClickLitener mOnItemStepClickLitener;
    private Paint xyPaint;
    private Paint dashedxyPaint;
    private Paint xyTextPaint;
    private Paint linePaint;
    private Paint pointPaint1;
    private Paint pointPaint2;
    private Paint markViewLinePaint;

    private int xylinecolor = 0xff999999;
    private int xylinewidth = dpToPx(1);

    private int xytextcolor = 0xff999999;
    private int xytextsize = spToPx(12);

    private int linecolor = 0xff58e5ae;
    private int whitcolor = 0xffffffff;

    private float interval = dpToPx(50);

    /**
     * Ascending y tick values; the last entry is the top of the plot and is the divisor in every
     * value-to-pixel conversion.
     */
    private int[] yValue;

    private int bgcolor = 0xffffffff;

    /**
     * Enables velocity tracking and fling scrolling; set only from the styled attribute.
     */
    private boolean isScroll = false;

    private int height;
    private int width;
    /**
     * Pixel x of the y-axis. Drawing left of this line is cleared after the data layer is painted.
     */
    private int xOri;
    /**
     * Pixel y of the x-axis; a value of zero maps here.
     */
    private int yOri;
    private int yoffset = dpToPx(7);
    /**
     * Pixel y reached by a value equal to the top tick. The tap marker line also ends here, and
     * this y is passed to the click listener.
     */
    private int yinterval = dpToPx(33);
    private int xoffset = dpToPx(12);
    private int space = dpToPx(12);
    private int spaceY = dpToPx(5);
    /**
     * One-based index of the selected point; 0 selects nothing. The marker is drawn where i ==
     * selectIndex - 1.
     */
    private int selectIndex = 0;

    private int firstinterval = dpToPx(10);

    private float startX;

    /**
     * Rounded-up top of the y range used by the fill gradient. realmaxYvalue holds the raw largest
     * value.
     */
    private int ymaxValue = 3000;
    private int realmaxYvalue;
    private VelocityTracker velocityTracker;
    /**
     * Pixel x of the first data point; point i sits at xInit + interval * i. The fling animation
     * moves this between minXInit and maxXInit.
     */
    private float xInit;
    private float minXInit;
    private float maxXInit;

    private Rect xValueRect;
    private String[] HorizontalData;
    private List<UserDataActivityDetail> UserDataActivityDetailList;
    // 活跃度
    private List<HealthActionVitality> healthActionVitalityList;
    private int type;
    /**
     * True while the fling animation runs; onTouchEvent ignores gestures during that time.
     */
    private boolean isScrolling = false;

    public ActivityReportchartView(Context context) {
        this(context, null);
    }

    public ActivityReportchartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * yValue gets a default before the first layout, so onLayout can measure tick labels even when
     * no data has been set.
     */
    public ActivityReportchartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        yValue =new int[] {1000, 2000, 3000};
        // init must run before initPaint, because each Paint copies colours and sizes from the
        // fields when it is created.
        init(context, attrs, defStyleAttr);
        initPaint();
    }


    /**
     * Styled values are matched by their index in the chartView styleable. Each value overrides a
     * field default, and dimensions are truncated to whole pixels.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.chartView, defStyleAttr, 0);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr){
                case 0:
                    bgcolor = typedArray.getColor(attr, bgcolor);
                    break;
                case 1:
                    firstinterval = (int) typedArray.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, firstinterval, getResources().getDisplayMetrics()));
                    break;
                case 2:
                    // onLayout recomputes interval from the view width, so this attribute only
                    // holds until the first layout.
                    interval = (int) typedArray.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, interval, getResources().getDisplayMetrics()));
                    break;
                case 3:
                    isScroll = typedArray.getBoolean(attr, isScroll);
                    break;
                case 4:
                    linecolor = typedArray.getColor(attr, linecolor);
                    break;
                case 7:
                    xylinecolor = typedArray.getColor(attr, xylinecolor);
                    break;
                case 8:
                    xylinewidth = (int) typedArray.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xylinewidth, getResources().getDisplayMetrics()));
                    break;
                case 9:
                    xytextcolor = typedArray.getColor(attr, xytextcolor);
                    break;
                case 10:
                    xytextsize = (int) typedArray.getDimension(attr,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xytextsize, getResources().getDisplayMetrics()));
                    break;
            }
        }
        // Returns the TypedArray to its pool; it must not be read after this call.
        typedArray.recycle();
    }

    private void initPaint() {
        xyPaint = new Paint();
        xyPaint.setAntiAlias(true);
        xyPaint.setStyle(Paint.Style.FILL);
        xyPaint.setStrokeWidth(xylinewidth);
        xyPaint.setStrokeCap(Paint.Cap.ROUND);
        xyPaint.setColor(xylinecolor);

        markViewLinePaint = new Paint();
        markViewLinePaint.setAntiAlias(true);
        markViewLinePaint.setStyle(Paint.Style.FILL);
        markViewLinePaint.setStrokeWidth(dpToPx(0.5f));
        markViewLinePaint.setStrokeCap(Paint.Cap.ROUND);
        markViewLinePaint.setColor(0xff76d6fe);

        // Dashes of 10px drawn and 10px gaps, phase 1, used for the horizontal grid lines.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10, 10, 10, 10}, 1);
        dashedxyPaint = new Paint();
        dashedxyPaint.setAntiAlias(true);
        dashedxyPaint.setStyle(Paint.Style.STROKE);
        dashedxyPaint.setStrokeWidth(xylinewidth);
        dashedxyPaint.setStrokeCap(Paint.Cap.ROUND);
        dashedxyPaint.setColor(0xff999999);
        dashedxyPaint.setPathEffect(dashPathEffect);

        xyTextPaint = new Paint();
        xyTextPaint.setAntiAlias(true);
        xyTextPaint.setTextSize(xytextsize);
        xyTextPaint.setStrokeCap(Paint.Cap.ROUND);
        xyTextPaint.setColor(xytextcolor);
        xyTextPaint.setStyle(Paint.Style.FILL);


        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dpToPx(2));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(linecolor);
        linePaint.setStyle(Paint.Style.FILL);

        pointPaint1 = new Paint();
        pointPaint1.setAntiAlias(true);
        pointPaint1.setStrokeWidth(dpToPx(2));
        pointPaint1.setStrokeCap(Paint.Cap.ROUND);
        pointPaint1.setColor(linecolor);
        pointPaint1.setStyle(Paint.Style.FILL);

        pointPaint2 = new Paint();
        pointPaint2.setAntiAlias(true);
        pointPaint2.setStrokeWidth(dpToPx(2));
        pointPaint2.setStrokeCap(Paint.Cap.ROUND);
        pointPaint2.setColor(linecolor);
        pointPaint2.setStyle(Paint.Style.FILL);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Geometry is recomputed only when the bounds change. The setters only invalidate, so data
        // set after layout keeps the old xOri, interval and scroll bounds until the next layout
        // change.
        if (changed) {
            width = getWidth();
            height = getHeight();
            float countDiff = getTextBounds("" + ymaxValue, xyTextPaint).width();
            // Each pass overwrites countDiff, so it ends as the width of the last tick label,
            // which is the top tick for the ascending arrays. Values of 1000 and above are
            // measured in the same "K" form that drawY prints.
            for (int i = 0; i < yValue.length; i++){
                if (yValue[i] >= 1000) {
                    countDiff = getTextBounds((yValue[i] / 1000f) + "K", xyTextPaint).width();
                } else {
                    countDiff = getTextBounds("" + yValue[i], xyTextPaint).width();
                }
            }
            // The axis sits right of the widest tick label, plus the left margin, the label gap
            // and the axis stroke.
            xOri = (int) (xoffset + countDiff + spaceY + xylinewidth);
            // The sample string only provides a text height for reserving room below the axis.
            // Types 2 and 3 use two digits; all other types use the clock form.
            if (type == 1) {
                xValueRect = getTextBounds("00:00", xyTextPaint);
            } else if (type == 2) {
                xValueRect = getTextBounds("00", xyTextPaint);
            } else if (type == 3) {
                xValueRect = getTextBounds("00", xyTextPaint);
            } else {
                xValueRect = getTextBounds("00:00", xyTextPaint);
            }
            float v = xValueRect.height();
            // Space for the x labels is reserved at the bottom: a gap, a label height, another gap
            // and the axis stroke.
            yOri = (int) (height - space - v - space - xylinewidth);
            xInit =  xOri + firstinterval;
            // HorizontalData must already be set here. The labels are spread evenly between xInit
            // and width - xoffset - firstinterval; for example, 7 labels give 6 equal gaps.
            interval = (width - xInit - xoffset - firstinterval) / (HorizontalData.length - 1);
            if (UserDataActivityDetailList != null) {
                // minXInit is the xInit at which the last point lands 10% of the plot width in
                // from the right edge: xInit + interval * (n - 1) = width - 0.1 * (width - xOri).
                minXInit =  width - (width - xOri) * 0.1f - interval * (UserDataActivityDetailList.size() - 1);
            } else if (healthActionVitalityList != null) {
                minXInit =  width - (width - xOri) * 0.1f - interval * (healthActionVitalityList.size() - 1);
            }
            // The starting position is also the rightmost scroll limit, so the chart can only be
            // dragged left from here.
            maxXInit =  xInit;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Axes and grid are drawn first, and the data layer is drawn over them.
        drawX(canvas, type);
        drawY(canvas);
       if (UserDataActivityDetailList != null && UserDataActivityDetailList.size() != 0) {
           drawBrokenLineAndPoint(canvas);
       } else if (healthActionVitalityList != null && healthActionVitalityList.size() != 0) {
           drawBrokenLineAndPoint(canvas);
       }
    }



    private void drawY(Canvas canvas) {
        int v = dpToPx(4);
        // Integer spacing between grid lines. For example, yOri 500, yinterval 90 and three ticks
        // give 136, putting lines at 364, 228 and 92.
        int y = (yOri - yinterval) / yValue.length;
        String text;
        // Vitality charts also get a word label beside the axis itself (x = 0).
        if (healthActionVitalityList != null) {
            text = "起航";
            int x = 0;
            Rect textBounds = getTextBounds(text, xyTextPaint);
            // Labels are right-aligned so they end spaceY plus the stroke width left of the axis,
            // and are shifted down by half the text height to sit centred on the line.
            canvas.drawText(text, 0, text.length(), xOri - xylinewidth -spaceY - textBounds.width(), yOri - y * x + textBounds.height() / 2, xyTextPaint);
        }
        for (int i = 1; i <= yValue.length; i ++) {
            int x = i;
            canvas.drawLine(xOri,  yOri - y * x + xylinewidth / 2, width - space, yOri - y * x + xylinewidth / 2, dashedxyPaint);
            xyTextPaint.setColor(xytextcolor);
            if (UserDataActivityDetailList != null) {
                // Values of 1000 and above are printed as a float of thousands, for example 4800
                // gives "4.8K" and 1000 gives "1.0K".
                if (yValue[i - 1] >= 1000) {
                    text = (yValue[i - 1] / 1000f) + "K";
                } else {
                    text = "" + yValue[i - 1];
                }
                Rect textBounds = getTextBounds(text, xyTextPaint);
                canvas.drawText(text, 0, text.length(), xOri - xylinewidth -spaceY - textBounds.width(), yOri - y * x + textBounds.height() / 2, xyTextPaint);
            }
            if (healthActionVitalityList != null) {
                if (yValue[i - 1] >= 1000) {
                    text = (yValue[i - 1] / 1000f) + "K";
                } else {
                    // The four standard vitality ticks get word labels; any other value below 1000
                    // is printed as a number.
                    switch (yValue[i - 1]) {
                        case 50:
                            text = "活跃";
                            break;
                        case 100:
                            text = "满分";
                            break;
                        case 150:
                            text = "达人";
                            break;
                        case 200:
                            text = "爆表";
                            break;
                        default:
                            text = "" + yValue[i - 1];
                            break;
                    }
                }

                Rect textBounds = getTextBounds(text, xyTextPaint);
                canvas.drawText(text, 0, text.length(), xOri - xylinewidth -spaceY - textBounds.width(), yOri - y * x + textBounds.height() / 2, xyTextPaint);
            }
        }
    }

    private void drawX(Canvas canvas, int type) {
        int v = dpToPx(4);
        // The axis line starts at xOri and stops xoffset short of the right edge, half a stroke
        // below yOri.
        canvas.drawLine(xOri, yOri + xylinewidth/2, width - xoffset, yOri + xylinewidth/2, xyPaint);
        for (int i = 0; i < HorizontalData.length; i++) {
            float x;
            // Labels follow point positions, so they scroll with xInit, and any that fall left of
            // the axis are skipped. Type 1 labels only the ends, type 2 labels every point, type 3
            // labels every sixth point plus the last, and any other type draws no labels.
            switch (type) {
                case 1:
                    x = xInit + interval * i;
                    if (x >= xOri && (i == 0 || i == HorizontalData.length - 1)) {
                        xyTextPaint.setColor(xytextcolor);
                        String text = HorizontalData[i];
                        Rect textBounds = getTextBounds(text, xyTextPaint);
                        canvas.drawText(text, 0, text.length(), x - textBounds.width() / 2, yOri  + xylinewidth + space + textBounds.height(), xyTextPaint);
                    }
                    break;
                case 2:
                    x = xInit + interval * i;
                    if (x >= xOri) {
                        xyTextPaint.setColor(xytextcolor);
                        String text = HorizontalData[i];
                        Rect textBounds = getTextBounds(text, xyTextPaint);
                        canvas.drawText(text, 0, text.length(), x - textBounds.width() / 2, yOri + xylinewidth + space + textBounds.height(), xyTextPaint);
                    }
                    break;
                case 3:
                    x = xInit + interval * i;
                    if (x >= xOri && (i % 6 == 0 || i == HorizontalData.length - 1)) {
                        xyTextPaint.setColor(xytextcolor);
                        String text = HorizontalData[i];
                        Rect textBounds = getTextBounds(text, xyTextPaint);
                        canvas.drawText(text, 0, text.length(), x - textBounds.width() / 2, yOri  + xylinewidth + space + textBounds.height(), xyTextPaint);
                    }
                    break;
            }
        }
    }

    private void drawBrokenLineAndPoint(Canvas canvas) {
        if (UserDataActivityDetailList != null) {
            // An offscreen layer lets the CLEAR rectangle below erase only this chart's fill, line
            // and points, leaving the axis labels drawn earlier intact.
            int layer = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
            drawBrokenLineBg(canvas);
            drawBrokenLine(canvas);
            drawBrokenPoint(canvas);

            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(bgcolor);
            linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Erases everything left of the y-axis, so points scrolled past the axis disappear
            // instead of overlapping the tick labels.
            canvas.drawRect(new RectF(0, 0, xOri, height), linePaint);
            // linePaint is shared and left with FILL style and bgcolor; each draw method resets
            // the style and colour it needs.
            linePaint.setXfermode(null);

            canvas.restoreToCount(layer);
        }
        if (healthActionVitalityList != null) {
            int layer = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
            drawBrokenLineBgVitality(canvas);
            drawBrokenLineVitality(canvas);
            drawBrokenPointVitality(canvas);

            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(bgcolor);
            linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawRect(new RectF(0, 0, xOri, height), linePaint);
            linePaint.setXfermode(null);

            canvas.restoreToCount(layer);
        }

    }

    /**
     * Fills a callout with linePaint's current style and colour: a 6dp point at (clickX, clickY)
     * under a 36dp by 18dp box. The value is centred in the box in white, which leaves linePaint
     * white with 14sp text.
     */
    private void drawFloatTextBox(Canvas canvas, float clickX, float clickY, int stepValue) {
        int arrowVW = dpToPx(6);
        int arrowVH = dpToPx(18);
        Path arrowPath = new Path();
        arrowPath.moveTo(clickX, clickY);
        arrowPath.lineTo(clickX - arrowVW, clickY - arrowVW);
        arrowPath.lineTo(clickX - arrowVH, clickY - arrowVW);
        arrowPath.lineTo(clickX - arrowVH, clickY - arrowVW - arrowVH);
        arrowPath.lineTo(clickX + arrowVH, clickY - arrowVW - arrowVH);
        arrowPath.lineTo(clickX + arrowVH, clickY - arrowVW);
        arrowPath.lineTo(clickX + arrowVW, clickY - arrowVW);
        arrowPath.lineTo(clickX, clickY);
        canvas.drawPath(arrowPath, linePaint);

        linePaint.setColor(Color.WHITE);
        linePaint.setTextSize(spToPx(14));
        Rect textBounds = getTextBounds(stepValue + "", linePaint);
        // The baseline sits half of the leftover box height above the box bottom, which centres
        // the text height vertically.
        canvas.drawText(stepValue + "", clickX - textBounds.width() / 2, clickY - arrowVW - (arrowVH - textBounds.height()) / 2, linePaint);
    }
    //画折线
    private void drawBrokenLine(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(linecolor);

        Path tempPath = new Path();
        float cx = xInit + interval * 0;
        // Integer arithmetic truncates the result. For example, yOri 500, yinterval 90, step 2400
        // and top tick 4800 give 500 - 410 * 2400 / 4800 = 295.
        float cy =  yOri - (yOri - yinterval) * UserDataActivityDetailList.get(0).getStep() / yValue[yValue.length - 1];
        tempPath.moveTo(cx, cy);
        for (int i = 1; i < UserDataActivityDetailList.size(); i++) {
            cx = xInit + interval * i;
            cy =  yOri - (yOri - yinterval) * UserDataActivityDetailList.get(i).getStep() / yValue[yValue.length - 1];
            tempPath.lineTo(cx, cy);
        }
        canvas.drawPath(tempPath, linePaint);
    }

    private void drawBrokenLineVitality(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(linecolor);

        Path tempPath = new Path();
        float cx = xInit + interval * 0;
        float cy ;
        // Vitality values above 200 are clamped to 200, the fixed top tick, so they sit on the top
        // grid line.
        if (healthActionVitalityList.get(0).getVitalityValue() > 200) {
            cy = (float) (yOri - (yOri - yinterval) * 200 / yValue[yValue.length - 1]);
        } else {
            cy = (float) (yOri - (yOri - yinterval) * healthActionVitalityList.get(0).getVitalityValue() / yValue[yValue.length - 1]);
        }
        tempPath.moveTo(cx, cy);
        for (int i = 1; i < healthActionVitalityList.size(); i++) {
            cx = xInit + interval * i;
            if (healthActionVitalityList.get(i).getVitalityValue() > 200) {
                cy = (float) (yOri - (yOri - yinterval) * 200 / yValue[yValue.length - 1]);
            } else {
                cy = yOri - (yOri - yinterval) * healthActionVitalityList.get(i).getVitalityValue() / yValue[yValue.length - 1];
            }
            tempPath.lineTo(cx, cy);
        }
        canvas.drawPath(tempPath, linePaint);
    }
    //画折线图中折线下的背景
    private void drawBrokenLineBg(Canvas canvas) {
        // Builds the gradient-filled area between the line and the x-axis, using the same point
        // formula as drawBrokenLine so the fill edge matches the line.
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        // The gradient runs from the axis up to the height of realmaxYvalue over ymaxValue, with
        // the three colours spaced evenly. REPEAT tiles it past that height.
        LinearGradient linearGradient = new LinearGradient(
                xInit , yOri, xInit,
                yOri - (yOri - yoffset * 2) * realmaxYvalue / ymaxValue,
                new int[]{Color.parseColor("#99ffffff"), Color.parseColor("#6676d6fe"), Color.parseColor("#9976d6fe")},
                null, Shader.TileMode.REPEAT);
        bgPaint.setShader(linearGradient);
        Path tempPath = new Path();

        tempPath.moveTo(xInit, yOri);
        float cx = xInit + interval * 0;
        float cy = yOri - (yOri - yinterval) * UserDataActivityDetailList.get(0).getStep() / yValue[yValue.length - 1];
        tempPath.lineTo(cx, cy);
        for (int i = 1; i < UserDataActivityDetailList.size(); i++) {
            cx = xInit + interval * i;
            cy = yOri - (yOri - yinterval) * UserDataActivityDetailList.get(i).getStep() / yValue[yValue.length - 1];
            tempPath.lineTo(cx, cy);
        }
        // Drops back to the axis under the last point so the fill path closes along the x-axis.
        tempPath.lineTo(cx, yOri);
        canvas.drawPath(tempPath, bgPaint);
    }

    /**
     * Same fill as drawBrokenLineBg, but with vitality values clamped at 200 as in
     * drawBrokenLineVitality.
     */
    private void drawBrokenLineBgVitality(Canvas canvas) {
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        LinearGradient linearGradient = new LinearGradient(
                xInit , yOri, xInit,
                yOri - (yOri - yoffset * 2) * realmaxYvalue / ymaxValue,
                new int[]{Color.parseColor("#99ffffff"), Color.parseColor("#6676d6fe"), Color.parseColor("#9976d6fe")},
                null, Shader.TileMode.REPEAT);
        bgPaint.setShader(linearGradient);
        Path tempPath = new Path();

        tempPath.moveTo(xInit, yOri);
        float cx = xInit + interval * 0;
        float cy ;
        if (healthActionVitalityList.get(0).getVitalityValue() > 200) {
            cy = (float) (yOri - (yOri - yinterval) * 200 / yValue[yValue.length - 1]);
        } else {
            cy = yOri - (yOri - yinterval) * healthActionVitalityList.get(0).getVitalityValue() / yValue[yValue.length - 1];
        }
        tempPath.lineTo(cx, cy);
        for (int i = 1; i < healthActionVitalityList.size(); i++) {
            cx = xInit + interval * i;
            if (healthActionVitalityList.get(i).getVitalityValue() > 200) {
                cy = (float) (yOri - (yOri - yinterval) * 200 / yValue[yValue.length - 1]);
            } else {
                cy = yOri - (yOri - yinterval) * healthActionVitalityList.get(i).getVitalityValue() / yValue[yValue.length - 1];
            }
            tempPath.lineTo(cx, cy);
        }
        tempPath.lineTo(cx, yOri);
        canvas.drawPath(tempPath, bgPaint);
    }

    private void drawBrokenPoint(Canvas canvas) {
        float point1R = dpToPx(2);
        float point2R = dpToPx(4);
        int clickRange = dpToPx(7);
        for (int i = 0; i < UserDataActivityDetailList.size(); i++) {
            float cx = xInit + interval * i;
            float cy = yOri - (yOri - yinterval) * UserDataActivityDetailList.get(i).getStep() / yValue[yValue.length - 1];
            // The selected point gets a vertical marker from the axis to the top of the plot,
            // drawn before the dots so they cover it.
            if (i == selectIndex - 1) {
                canvas.drawLine(cx, yOri, cx, yinterval, markViewLinePaint);
            }

            pointPaint1.setStyle(Paint.Style.FILL);
            pointPaint1.setColor(linecolor);
            // Each point is a 4dp dot in the line colour with a 2dp white dot on top, which reads
            // as a ring.
            canvas.drawCircle(cx, cy, point2R, pointPaint1);

            pointPaint2.setStyle(Paint.Style.FILL);
            pointPaint2.setColor(whitcolor);

            canvas.drawCircle(cx, cy, point1R, pointPaint2);
        }
    }

    /**
     * Vitality version of drawBrokenPoint; it uses the same clamping at 200 as the line, so dots
     * sit on the line's corners.
     */
    private void drawBrokenPointVitality(Canvas canvas) {
        float point1R = dpToPx(2);
        float point2R = dpToPx(4);
        int clickRange = dpToPx(7);
        for (int i = 0; i < healthActionVitalityList.size(); i++) {
            float cx = xInit + interval * i;
            float cy;
            if (healthActionVitalityList.get(i).getVitalityValue() > 200) {
                cy = yOri - (yOri - yinterval) * 200 / yValue[yValue.length - 1];
            } else {
                cy = yOri - (yOri - yinterval) * healthActionVitalityList.get(i).getVitalityValue() / yValue[yValue.length - 1];
            }
            if (i == selectIndex - 1) {
                canvas.drawLine(cx, yOri, cx, yinterval, markViewLinePaint);
            }

            pointPaint1.setStyle(Paint.Style.FILL);
            pointPaint1.setColor(linecolor);
            canvas.drawCircle(cx, cy, point2R, pointPaint1);

            pointPaint2.setStyle(Paint.Style.FILL);
            pointPaint2.setColor(whitcolor);

            canvas.drawCircle(cx, cy, point1R, pointPaint2);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are passed to View's default handling while a fling runs, so a tap cannot change
        // the selection mid-animation.
        if (isScrolling) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_UP://执行clickAction并释放内存
                clickAction(event);

                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
        }
        // Returning true claims the whole gesture, so this view also receives the UP or CANCEL
        // that ends it.
        return true;
    }

    /**
     * Turns the release velocity into a fling. The distance is |velocity| / 10000 of the full
     * scroll range, capped at the full range, and takes 1000 ms per full range. For example, a
     * range of 600 and a velocity of -5000 move xInit left by 300 over 500 ms.
     */
    private void scrollAfterActionUp() {
        if (!isScroll) return;
        final float velocity = getVelocity();
        float xDiff = (maxXInit - minXInit);
        if (Math.abs(velocity) < 10000) {
            xDiff = (maxXInit - minXInit) * Math.abs(velocity) / 10000f;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, xDiff);
        // Dividing by the range gives NaN or infinity when minXInit equals maxXInit.
        valueAnimator.setDuration((long) (xDiff / (maxXInit - minXInit) * 1000));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float lastValue = 0;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animated = (float) animation.getAnimatedValue();
                // The animator reports a running total, so only the change since the last frame is
                // applied to xInit.
                float xDiffValue = animated - lastValue;
                lastValue = animated;
                // Negative velocity moves the chart left and positive moves it right. Each step is
                // clamped to its bound, and motion stops once xInit is at that bound.
                if (velocity < 0 && xInit > minXInit) {
                    if (xInit - xDiffValue <= minXInit) {
                        xInit = minXInit;
                    } else {
                        xInit -= xDiffValue;
                    }
                } else if (velocity > 0 && xInit < maxXInit) {
                    if (xInit + xDiffValue >= maxXInit) {
                        xInit = maxXInit;
                    } else {
                        xInit += xDiffValue;
                    }

                }
                invalidate();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isScrolling = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isScrolling = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isScrolling = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Reports pixels per second along x, or 0 when no tracker is active.
     */
    private float getVelocity() {
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            return velocityTracker.getXVelocity();
        }
        return 0;
    }

    /**
     * Hit-tests a square of ±8dp around each point, recomputed with the drawing formula. The first
     * hit that is not already selected becomes selectIndex (one-based), notifies the listener with
     * the point x and the plot top, and ends the scan. Tapping the already selected point changes
     * nothing.
     */
    private void clickAction(MotionEvent event) {
        if (UserDataActivityDetailList != null) {
            int clickRange = dpToPx(8);
            float clickX = event.getX();
            float clickY = event.getY();
            for (int i = 0; i < UserDataActivityDetailList.size(); i++) {
                float cx = xInit + interval * i;
                float cy = yOri - (yOri - yinterval) * UserDataActivityDetailList.get(i).getStep() / yValue[yValue.length - 1];
                // Tapping an already selected point does not stop the loop, so a later overlapping
                // point can still be selected.
                if (clickX >= cx - clickRange && clickX <= cx + clickRange && clickY >= cy - clickRange && clickY <= cy + clickRange) {
                    if (selectIndex != (i+1)) {
                        selectIndex = i+1;
                        if (mOnItemStepClickLitener != null) {
                            mOnItemStepClickLitener.onItemClick(cx, yinterval, UserDataActivityDetailList.get(i));
                        }
                        invalidate();
                        return;
                    }
                }
            }
        }
        if (healthActionVitalityList != null) {
            int clickRange = dpToPx(8);
            float clickX = event.getX();
            float clickY = event.getY();
            for (int i = 0; i < healthActionVitalityList.size(); i++) {
                float cx = xInit + interval * i;
                float cy;
                if (healthActionVitalityList.get(i).getVitalityValue() > 200) {
                    cy = (float) (yOri - (yOri - yinterval) * 200 / yValue[yValue.length - 1]);
                } else {
                    cy = yOri - (yOri - yinterval) * healthActionVitalityList.get(i).getVitalityValue() / yValue[yValue.length - 1];
                }
                if (clickX >= cx - clickRange && clickX <= cx + clickRange && clickY >= cy - clickRange && clickY <= cy + clickRange) {
                    if (selectIndex != (i+1)) {
                        selectIndex = i+1;
                        if (mOnItemStepClickLitener != null) {
                            mOnItemStepClickLitener.onItemClick(cx, yinterval, healthActionVitalityList.get(i));
                        }
                        invalidate();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Only tracks when scrolling is enabled; the tracker is created lazily and stays active until
     * recycleVelocityTracker.
     */
    private void obtainVelocityTracker(MotionEvent event) {
        if (!isScroll) return;
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }
    /**
     * 释放资源.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            // Nulling the field lets obtainVelocityTracker create a fresh tracker for the next
            // gesture.
            velocityTracker = null;
        }
    }


    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Use a one-based index; 0 removes the marker.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    /**
     * Recomputes the y ticks from the steps. The axis offset, spacing and scroll bounds only
     * follow when onLayout runs with changed bounds.
     */
    public void setValue(List<UserDataActivityDetail> list) {
        UserDataActivityDetailList = list;
        yValue = getmaxValueList(list);
        invalidate();
    }

    public void setVitalityValue(List<HealthActionVitality> healthActionVitalityList) {
        this.healthActionVitalityList = healthActionVitalityList;
        yValue = getmaxVitalityValueList(healthActionVitalityList);
        invalidate();
    }

    /**
     * type chooses both the x label pattern in drawX and the sample label height in onLayout.
     */
    public void setHorizontalDataValue(String[] mHorizontalData, int type) {
        HorizontalData = mHorizontalData;
        this.type = type;
        invalidate();
    }

    /**
     * Returns a new Rect holding the tight bounds of the whole string.
     */
    private Rect getTextBounds(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    private int dpToPx(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds half away from zero. For example, 7dp at density 2.75 gives 19.25 + 0.5 = 19.75,
        // truncated to 19.
        return (int) (dpValue * scale + 0.5f * (dpValue >= 0 ? 1 : -1));
    }

    private int spToPx(int spValue) {
        // Same rounding as dpToPx, but it uses scaledDensity so the user's font scale applies.
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f * (spValue >= 0 ? 1 : -1));
    }

    /**
     * Empty or null input returns the default ticks and leaves realmaxYvalue and ymaxValue
     * unchanged. Otherwise both fields are set from the largest step, and the ticks are thirds of
     * its rounded-up value.
     */
    public int[] getmaxValueList(List<UserDataActivityDetail> list){
        int[] maxarrary;
        if (list == null || list.size() == 0) {
            return new int[] {1000, 2000, 3000};
        }
        int max = list.get(0).getStep();
        int max1 = 0;
        if (list.size() == 1) {
            realmaxYvalue = list.get(0).getStep();
            ymaxValue = getmaxStep(realmaxYvalue);
            maxarrary = getmaxValueList(ymaxValue);
            return maxarrary;
        }
        for (int i = 0; i < list.size(); i++){
            if (max < list.get(i).getStep()) {
                max = list.get(i).getStep();
            }
        }
        realmaxYvalue = max;
        max1 = getmaxStep(max);
        ymaxValue = max1;
        maxarrary = getmaxValueList(max1);
        return maxarrary;
    }

    /**
     * The ticks are always 50, 100, 150 and 200, with ymaxValue 200. Only realmaxYvalue follows
     * the data, and it may exceed 200.
     */
    public int[] getmaxVitalityValueList(List<HealthActionVitality> list) {
        int[] maxarrary;
        if (list == null || list.size() == 0) {
            return new int[] {50, 100, 150, 200};
        }
        int max = list.get(0).getVitalityValue();
        if (list.size() == 1) {
            realmaxYvalue = list.get(0).getVitalityValue();
            ymaxValue = 200;
            maxarrary = new int[] {50, 100, 150, 200};
            return maxarrary;
        }
        for (int i = 0; i < list.size(); i++){
            if (max < list.get(i).getVitalityValue()) {
                max = list.get(i).getVitalityValue();
            }
        }
        realmaxYvalue = max;
        ymaxValue = 200;
        maxarrary = new int[] {50, 100, 150, 200};
        return maxarrary;
    }

    /**
     * Rounds up to a multiple of three in the leading digits. From 1000, the first two digits are
     * incremented, raised to the next multiple of 3, and then zeros are added: 4567 gives "45",
     * 46, 48 and then 4800, and 9999 gives 100, 102 and then 10200. Below 1000 one digit is used:
     * 732 gives 7, 9 and then 900, and 0 gives 3.
     */
    private int getmaxStep(int step){

        StringBuffer maxStepStringbuffer = new StringBuffer();
        if (step >= 1000) {
            String currentStep = String.valueOf(step);
            int length = currentStep.length();
            String temp = currentStep.substring(0, 2);

            int steptemp = Integer.valueOf(temp).intValue() + 1;
            while (true) {
                if (steptemp % 3 == 0) {
                    break;
                }
                steptemp++;
            }
            maxStepStringbuffer.append(String.valueOf(steptemp));
            for (int j = 0; j < length - 2; j++) {
                maxStepStringbuffer.append("0");
            }
        }else {
            String currentStep = String.valueOf(step);
            int length = currentStep.length();
            String temp = currentStep.substring(0, 1);

            int steptemp = Integer.valueOf(temp).intValue() + 1;
            while (true) {
                if (steptemp % 3 == 0) {
                    break;
                }
                steptemp++;
            }
            maxStepStringbuffer.append(String.valueOf(steptemp));
            for (int j = 0; j < length - 1; j++) {
                maxStepStringbuffer.append("0");
            }
        }
        return Integer.valueOf(maxStepStringbuffer.toString()).intValue();
    }

    /**
     * Because getmaxStep always returns a multiple of 3, the thirds are exact: 4800 gives 1600,
     * 3200 and 4800.
     */
    private int[] getmaxValueList(int maxstep){
        int[] arraStepValue = new int[3];
        int mean = maxstep / 3;
        for (int i = 0; i < 3; i++) {
            arraStepValue[i] = mean * (i + 1);
        }
        return arraStepValue;
    }

    public void setOnItemClickLitener(OnItemStepClickLitener mOnItemClickLitener) {
        this.mOnItemStepClickLitener = mOnItemClickLitener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The width is taken from the spec size in any mode, and the height is fixed at 213dp.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), dpToPx(50 + 87 + 76));
    }

    private void drawXY(Canvas canvas) {
    }

    /**
     * The listener gets the tapped point's x and the plot's top y (yinterval), plus the record
     * from whichever list was hit.
     */
    public interface OnItemStepClickLitener {
        void onItemClick(float x, float y, HealthActionVitality healthActionVitality);

        void onItemClick(float x, float y, UserDataActivityDetail userDataActivityDetail);
    }


}
