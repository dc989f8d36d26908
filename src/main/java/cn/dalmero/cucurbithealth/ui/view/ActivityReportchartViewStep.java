/*
 * Draws a line chart of either step counts or vitality scores: the x axis is labelled from a
 * string array, the y axis from three or four computed tick values, and the data points are joined
 * by a line over a gradient fill. onLayout turns the view size and labels into a pixel origin, the
 * first point's x (xInit) and the spacing between points. Every draw and hit test then maps a
 * value to a y position with the same formula against the top tick. setHorizontalDataValue has to
 * run before layout, and setValue or setVitalityValue supply the data and the ticks. Tapping a
 * point stores a 1-based selected index, redraws a marker line and notifies the listener, while
 * the height in dp is shared by all attached instances through static state.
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

import java.util.ArrayList;
import java.util.List;

public class ActivityReportchartViewStep extends View {
    //控件宽高
    private int width;                                  //宽
    private int height;                                 //高
    //XY坐标
    private int xOri;                                   //x坐标原点
    /**
     * Pixel y of the x axis; a value of zero maps here and the top tick maps to yinterval.
     */
    private int yOri;                                   //y坐标原点
    /**
     * Pixel x of the first data point and first x label; point i sits at xInit + interval * i, so
     * changing this shifts the whole series sideways, with anything left of xOri erased when
     * drawn.
     */
    private float xInit;                                //X轴第一个值x坐标
    /**
     * Lower bound for xInit during a fling; onLayout sets it so the last point lands 10% of the
     * plot width in from the right edge.
     */
    private float minXInit;                             //xInit的最小值
    /**
     * Upper bound for xInit during a fling, equal to the laid-out xInit, so the series can never
     * move right of its resting position.
     */
    private float maxXInit;                             //xInit的最大值
    /**
     * Field initializers run after View's constructor, so getContext() inside dpToPx already works
     * here; onLayout later replaces this default spacing with one derived from the width and label
     * count.
     */
    private float interval = dpToPx(50); // 间隔
    private static final int defaultHeight = 213;//默认高
    /**
     * Height in dp used by onMeasure for every instance; it is static, so setViewHeight changes it
     * for all views at once.
     */
    private static volatile int viewHeight = defaultHeight; //当前高

    /**
     * Touch x recorded on ACTION_DOWN.
     */
    private float startX;

    private int xylinecolor = 0xff999999;                //XY轴线条色（xyPaint）
    private int xylinewidth = dpToPx(1);                 //XY轴线条宽（xyPaint）
    private Paint xyPaint; // 线
    private Paint dashedxyPaint; // 虚线
    private Paint markViewLinePaint; // 选中虚线

    private int xytextcolor = 0xff999999;                 //XY轴文字颜色（textPaint）
    private int xytextsize = spToPx(12);                  //XY轴文字大小（textPaint）
    private Paint xyTextPaint;                          //XY轴文字画笔

    private int linecolor = 0xff58E5AE;                  //线颜色（linePaint）
    private int whitcolor = 0xffffffff;                  //内圆颜色（linePaint）
    private Paint linePaint;
    private Paint pointPaint1;//外圆
    private Paint pointPaint2;//内圆
    private int bgcolor = 0xffffffff; // 背景
    /**
     * Enables velocity tracking and the fling after release; it can be set from the layout
     * attributes in init.
     */
    private boolean isScroll = false;
    private VelocityTracker velocityTracker;    //滑动速率

    private List<UserDataActivityDetail> UserDataActivityDetailList;
    private List<HealthActionVitality> healthActionVitalityList;
    private int type; // x轴类型

    /**
     * Used only to place the far end of the fill gradient, at twice this distance below the top of
     * the view when the data maximum reaches ymaxValue.
     */
    private int yoffset = dpToPx(7); // y轴float顶部空间
    /**
     * Pixel y of the top tick line and the upper end of the selection marker; values equal to the
     * top tick map exactly here.
     */
    private int yinterval = dpToPx(33); // y轴间隔
    private int xoffset = dpToPx(12); // x轴空间
    private int space = dpToPx(12); // x轴坐标上面
    private int spaceY = dpToPx(5); // y轴坐标右边

    /**
     * Bounds of a sample x label, measured only so its height can reserve room below the axis in
     * onLayout.
     */
    private Rect xValueRect; // x轴数值的矩形
    /**
     * 1-based index of the selected point, so 0 means nothing selected; drawing compares it with i
     * + 1.
     */
    private int selectIndex = 0;
    private OnItemStepClickLitener mOnItemStepClickLitener;
    private int firstinterval = dpToPx(10); // 第一个点与y轴的间隔
    /**
     * Every instance currently attached to a window, kept so setViewHeight can resize them all;
     * entries are added on attach and removed on detach.
     */
    private static List<ActivityReportchartViewStep> views = new ArrayList<>();

    /**
     * 用于设置当前view的高
     *
     * @param height 高
     */
    private void setHeight(int height) {
        // Takes the new height in dp and moves the axis by the same amount, so it keeps its
        // distance from the bottom; e.g. going from 600px to 250dp at density 3 (750px) moves yOri
        // down by 150.
        yOri += dpToPx(height) - this.height;
        this.height = dpToPx(height);
    }

    /**
     * Receives the tapped point's x, the top of the marker line (yinterval) and the item under it;
     * the overload called depends on which data list was tapped.
     */
    public interface OnItemStepClickLitener {
        void onItemClick(float targetLeft, float targetHeight, UserDataActivityDetail userDataActivityDetail);
        void onItemClick(float targetLeft, float targetHeight, HealthActionVitality healthActionVitality);
    }

    public ActivityReportchartViewStep(Context context) {
        this(context, null);
    }

    public ActivityReportchartViewStep(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityReportchartViewStep(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Renders the view in software, and the saved layer with the CLEAR transfer mode in
        // drawBrokenLineAndPoint is drawn in that mode.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        init(context, attrs, defStyle);
        initPaint();
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Reads the chartView styleable attributes; fields keep their initializer values for any
        // attribute not set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.chartView, defStyle, 0);
        int length = typedArray.getIndexCount();

        for (int i = 0; i < length; i++) {
            int attr = typedArray.getIndex(i);
            // The case numbers are positions within the chartView styleable array, and each case
            // reads into the field it assigns, with that field's current value as the default.
            switch (attr) {
                case 0:
                    bgcolor = typedArray.getColor(attr, bgcolor);
                    break;
                case 7:
                    xylinecolor = typedArray.getColor(attr, xylinecolor);
                    break;
                case 8:
                    // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the
                    // fallback is the field's existing pixel value.
                    xylinewidth = (int) typedArray.getDimension(attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, xylinewidth, getResources().getDisplayMetrics()));
                    break;
                case 9:
                    xytextcolor = typedArray.getColor(attr, xytextcolor);
                    break;
                case 10:
                    xytextsize = (int) typedArray.getDimension(attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, xytextsize, getResources().getDisplayMetrics()));
                    break;
                case 4:
                    linecolor = typedArray.getColor(attr, linecolor);
                    break;
                case 2:
                    interval = (int) typedArray.getDimension(attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, interval, getResources().getDisplayMetrics())); // px
                    break;
                case 3:
                    isScroll = typedArray.getBoolean(attr, isScroll);
                    break;
                case 1:
                    firstinterval = (int) typedArray.getDimension(attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, firstinterval, getResources().getDisplayMetrics()));
                    break;
            }
        }

        // TypedArray instances come from a shared pool and have to be recycled once read.
        typedArray.recycle();
    }

    private void initPaint() {
        xyPaint = new Paint();
        xyPaint.setAntiAlias(true); // 消除锯齿
        xyPaint.setStyle(Paint.Style.FILL);
        xyPaint.setStrokeWidth(xylinewidth); // 描边宽度
        xyPaint.setStrokeCap(Paint.Cap.ROUND); // 形状
        xyPaint.setColor(xylinecolor); // 画笔颜色

        markViewLinePaint = new Paint();
        markViewLinePaint.setAntiAlias(true); // 消除锯齿
        markViewLinePaint.setStyle(Paint.Style.FILL);
        markViewLinePaint.setStrokeWidth(dpToPx(0.5f)); // 描边宽度
        markViewLinePaint.setStrokeCap(Paint.Cap.ROUND); // 形状
        markViewLinePaint.setColor(0xff76D6FE); // 画笔颜色

        // Dashes 10px long with 10px gaps, starting one pixel into the pattern, used for the
        // horizontal grid lines.
        DashPathEffect effect = new DashPathEffect(new float[]{10, 10, 10, 10}, 1);
        dashedxyPaint = new Paint();
        dashedxyPaint.setAntiAlias(true);
        dashedxyPaint.setStyle(Paint.Style.STROKE);
        dashedxyPaint.setStrokeWidth(xylinewidth);
        dashedxyPaint.setStrokeCap(Paint.Cap.ROUND);
        dashedxyPaint.setColor(0xff999999);
        dashedxyPaint.setPathEffect(effect);

        xyTextPaint = new Paint();
        xyTextPaint.setAntiAlias(true);// 消除锯齿
        xyTextPaint.setTextSize(xytextsize);//字体大小
        xyTextPaint.setStrokeCap(Paint.Cap.ROUND);
        xyTextPaint.setColor(xytextcolor);//字体颜色
        xyTextPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);// 消除锯齿
        linePaint.setStrokeWidth(dpToPx(2));//描边宽度
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(linecolor);//画笔颜色
        linePaint.setStyle(Paint.Style.FILL);//画笔样式

        pointPaint1 = new Paint();
        pointPaint1.setAntiAlias(true);// 消除锯齿
        pointPaint1.setStrokeWidth(dpToPx(2));//描边宽度
        pointPaint1.setStrokeCap(Paint.Cap.ROUND);
        pointPaint1.setColor(linecolor);//画笔颜色
        pointPaint1.setStyle(Paint.Style.FILL);//画笔样式

        pointPaint2 = new Paint();
        pointPaint2.setAntiAlias(true);// 消除锯齿
        pointPaint2.setStrokeWidth(dpToPx(2));//描边宽度
        pointPaint2.setStrokeCap(Paint.Cap.ROUND);
        pointPaint2.setColor(linecolor);//画笔颜色
        pointPaint2.setStyle(Paint.Style.FILL);//画笔样式
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // Geometry is recomputed only when the bounds change; data set later through setValue only
        // invalidates, so a new tick width does not move xOri until the next layout change.
        if (changed) {
            width = getWidth(); //当前控件的宽
            height = getHeight(); //当前控件的高

            // Starts from the plain-digit width of the top tick and widens to the widest formatted
            // label, so the y labels never overlap the axis.
            int length1 = getTextBounds("" + ymaxValue, xyTextPaint).width();
            for (int i = 0; i < yValue.length; i++) {
                // Labels of 1000 or more are shown in thousands with a K suffix, e.g. 5000 becomes
                // "5.0K".
                int da = yValue[i] >= 1000 ? getTextBounds((yValue[i] / 1000.0f) + "K", xyTextPaint).width() : getTextBounds(yValue[i] + "", xyTextPaint).width();
                length1 = Math.max(length1, da);
            }

            // The axis sits to the right of the left margin, the widest y label, the label gap and
            // the line width.
            xOri = xoffset + length1 + spaceY + xylinewidth;


            // Only the height of these samples is used, so type only affects how much room is left
            // below the axis.
            if (type == 1) {
                xValueRect = getTextBounds("00:00", xyTextPaint);
            } else if (type == 2) {
                xValueRect = getTextBounds("00", xyTextPaint);
            } else if (type == 3) {
                xValueRect = getTextBounds("00", xyTextPaint);
            }else{
                xValueRect = getTextBounds("00:00", xyTextPaint);
            }
            float yValueTextHeight = xValueRect.height();//x轴坐标的字的高
            // Leaves, from the bottom, a gap, the x label height, another gap and the axis line
            // width.
            yOri = (int) (height - space - yValueTextHeight - space - xylinewidth);
            xInit = xOri + firstinterval;

            // Spreads the labels over the plot width and needs at least two labels; e.g. width
            // 1080, xInit 130, xoffset 36, firstinterval 30 and 7 labels gives (1080 - 130 - 36 -
            // 30) / 6 ≈ 147.3 px.
            interval = (width - xInit - xoffset - firstinterval) / (HorizontalData.length - 1);//第二个点 - 第一个点 应该x轴点间距

            if(UserDataActivityDetailList != null){
                // Puts the last of size points at width minus 10% of the plot width; e.g. width
                // 1080, xOri 100, interval 147.3 and 10 points gives 1080 - 98 - 1325.7 ≈ -343.7.
                minXInit = width - (width - xOri) * 0.1f - interval * (UserDataActivityDetailList.size()-1);
            }
            else if(healthActionVitalityList!=null){
                minXInit = width - (width - xOri) * 0.1f - interval * (healthActionVitalityList.size()-1);
            }
            maxXInit = xInit;
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The axes are drawn first so the data layer sits on top of them, and data is drawn only
        // when a list has at least one item.
        drawX(canvas, type);
        drawY(canvas);
        if(UserDataActivityDetailList != null && UserDataActivityDetailList.size() !=0){
            drawBrokenLineAndPoint(canvas);
        }
        else if(healthActionVitalityList !=null && healthActionVitalityList.size() !=0){
            drawBrokenLineAndPoint(canvas);
        }
    }

    /**
     * 画Y轴线条
     *
     * @param canvas
     */
    private void drawY(Canvas canvas) {
        final int DEC = dpToPx(4); // xy坐标超出值
        // 横虚线
        int h = ((yOri - yinterval) / yValue.length); // y轴间隔
        if(healthActionVitalityList != null){
            // The vitality chart also labels the baseline itself (h * 0), vertically centred on
            // the x axis.
            Rect re = getTextBounds("起航", xyTextPaint);
            canvas.drawText("起航", 0, "起航".length()
                    , xOri - xylinewidth - spaceY - re.width()
                    , yOri - (h * 0)
                            + re.height() / 2
                    , xyTextPaint);

        }
        for (int i = 1; i <= yValue.length; i++){ // 横
            // Grid line i is drawn for tick yValue[i - 1], counting up from the axis, and runs to
            // one margin short of the right edge.
            canvas.drawLine(xOri, yOri + xylinewidth / 2 - (h * i)
                    , width - space, yOri + xylinewidth / 2 - (h * i)
                    , dashedxyPaint);

            // Resets the text colour each time because the same paint is used for both axes.
            xyTextPaint.setColor(xytextcolor); // 字的颜色
            if(UserDataActivityDetailList != null){
                String u2 = yValue[i - 1] >= 1000 ? (yValue[i - 1] / 1000.0f) + "K" : (yValue[i - 1] + "");
                Rect re = getTextBounds(u2, xyTextPaint);
                // Right-aligns the label against the axis and adds half the text height to the
                // baseline so the text is centred on its grid line.
                canvas.drawText(u2, 0, u2.length()
                        , xOri - xylinewidth - spaceY - re.width()
                        , yOri - (h * i)
                                + re.height() / 2
                        , xyTextPaint);
            }
            if(healthActionVitalityList != null){
                String u = yValue[i - 1] >= 1000 ? (yValue[i - 1] / 1000.0f) + "K" : (yValue[i - 1] + "");
                // The vitality ticks are always 50, 100, 150 and 200, so every numeric label is
                // replaced by its named level.
                switch (yValue[i - 1]){
                    case 50:
                        u="活跃";
                        break;
                    case 100:
                        u="满分";
                        break;
                    case 150:
                        u="达人";
                        break;
                    case 200:
                        u="爆表";
                        break;
                    default:
                        break;
                }
                Rect re = getTextBounds(u, xyTextPaint);
                canvas.drawText(u, 0, u.length()
                        , xOri - xylinewidth - spaceY - re.width()
                        , yOri - (h * i)
                                + re.height() / 2
                        , xyTextPaint);
            }
        }
    }

    /**
     * 画X轴线条
     *
     * @param canvas
     */
    private void drawX(Canvas canvas, int type) {
        final int DEC = dpToPx(4); // xy坐标超出值
        // Draws the x axis at yOri, offset by half the stroke width so the line sits on the axis
        // row.
        canvas.drawLine(xOri, yOri + xylinewidth / 2, width - xoffset, yOri + xylinewidth / 2, xyPaint);

        int length = HorizontalData.length;
        for (int i=0;i<length;i++) {

            // Type 1 labels only the first and last positions, type 2 labels every position and
            // type 3 labels every sixth and the last; any other type draws no labels. When a
            // position lies left of xOri, case 1 has no break and falls into case 2, whose
            // identical test also fails, so nothing is drawn for it.
            switch (type) {
                case 1:
                    float xInt = xInit + interval * i;
                    if (xInt >= xOri) {
                        if (i == 0 || i == (HorizontalData.length - 1)) {
                            xyTextPaint.setColor(xytextcolor);
                            String u = HorizontalData[i];
                            Rect re = getTextBounds(u, xyTextPaint);
                            canvas.drawText(u, 0, u.length(),
                                    xInt - re.width() / 2
                                    , yOri + xylinewidth + space + re.height(), xyTextPaint);
                        }
                        break;
                    }
                case 2:
                    float xInt2 = xInit + interval * i;
                    if (xInt2 >= xOri) {
                        xyTextPaint.setColor(xytextcolor);
                        String u = HorizontalData[i];
                        Rect re = getTextBounds(u, xyTextPaint);
                        canvas.drawText(u, 0, u.length(),
                                xInt2 - re.width() / 2
                                , yOri + xylinewidth + space + re.height(), xyTextPaint);
                    }
                    break;
                case 3:
                    float xInt3 = xInit + interval * i;
                    if (xInt3 >= xOri) {
                        if (i % 6 == 0 || i == (HorizontalData.length - 1)) {
                            xyTextPaint.setColor(xytextcolor);
                            String u = HorizontalData[i];
                            Rect re = getTextBounds(u, xyTextPaint);
                            canvas.drawText(u, 0, u.length(),
                                    xInt3 - re.width() / 2
                                    , yOri + xylinewidth + space + re.height(), xyTextPaint);
                        }
                        break;
                    }
            }
        }
    }

    /**
     * Tick values from lowest to highest; the last element is the top tick that every value-to-y
     * mapping divides by, and the default matches what getmaxValueList returns for no data.
     */
    private int[] yValue = new int[]{1000, 2000, 3000}; // 默认数据
    private int ymaxValue = 3000; // 纵坐标最大刻度值
    /**
     * Largest value actually in the data; it only sets how far the fill gradient reaches.
     */
    private int realmaxYvalue; // 纵坐标最大值(真实)
    /**
     * True while a fling animation runs; onTouchEvent hands events to View while it is set.
     */
    private boolean isScrolling = false; // 是否滑动中

    private void drawBrokenLineAndPoint(Canvas canvas) {

        if(UserDataActivityDetailList!=null){
            // Draws into an offscreen layer so the CLEAR rectangle below removes only the chart's
            // own pixels, and the axis labels drawn before it are untouched when the layer is
            // composited back.
            int sl = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
            drawBrokenLineBg(canvas);

            drawBrokenLine(canvas);

            drawBrokenPoint(canvas);

            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(bgcolor);
            // Clears everything left of the y axis, hiding the parts of the line, fill and points
            // that a negative xInit offset pushes past it; the transfer mode is removed right
            // after because linePaint is reused.
            linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawRect(new RectF(0, 0, xOri
                    , height), linePaint);
            linePaint.setXfermode(null);
            canvas.restoreToCount(sl);
        }

        if(healthActionVitalityList!=null){
            int sl = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);
            drawBrokenLineBgVitality(canvas);
            drawBrokenLineVitality(canvas);
            drawBrokenPointVitality(canvas);
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(bgcolor);
            linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawRect(new RectF(0, 0, xOri
                    , height), linePaint);
            linePaint.setXfermode(null);
            canvas.restoreToCount(sl);
        }
    }

    /**
     * Builds a callout: a point at (x, y), then a box 2w wide and w tall above it joined by a
     * notch r deep, and writes the value centred in the box in white.
     */
    private void drawFloatTextBox(Canvas canvas, float x, float y, int value) {
        int r = dpToPx(6);
        int w = dpToPx(18);
        Path mTrianglePath = new Path();
        mTrianglePath.moveTo(x, y);
        mTrianglePath.lineTo(x - r, y - r);
        mTrianglePath.lineTo(x - w, y - r);
        mTrianglePath.lineTo(x - w, y - r - w);
        mTrianglePath.lineTo(x + w, y - r - w);
        mTrianglePath.lineTo(x + w, y - r);
        mTrianglePath.lineTo(x + r, y - r);
        mTrianglePath.lineTo(x, y);
        canvas.drawPath(mTrianglePath, linePaint);

        linePaint.setColor(0xffffffff);
        linePaint.setTextSize(spToPx(14));
        Rect re = getTextBounds(value + "", linePaint);
        canvas.drawText(value + "", x - re.width() / 2, y - r - (w - re.height()) / 2, linePaint);

    }

    /**
     * Expects the 1-based index used by clickAction; 0 leaves no point marked.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    /**
     * 画折线
     *
     * @param canvas
     */
    private void drawBrokenLine(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(linecolor);
        Path path = new Path();
        // The mapping uses int arithmetic, so the product is divided before it becomes a float;
        // e.g. yOri 500, yinterval 99, top tick 9000 and 4500 steps give 500 - 401 * 4500 / 9000 =
        // 500 - 200 = 300.
        path.moveTo(xInit + interval * 0
                , yOri - (yOri - yinterval) * UserDataActivityDetailList.get(0).getStep() / yValue[yValue.length - 1]);

        for (int i = 1; i < UserDataActivityDetailList.size(); i++) {
            path.lineTo(xInit + interval * i
                    , yOri - (yOri - yinterval) * UserDataActivityDetailList.get(i).getStep() / yValue[yValue.length - 1]);
        }
        canvas.drawPath(path, linePaint);
    }

    private void drawBrokenLineVitality(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(linecolor);
        Path path = new Path();
        // Scores above 200 are drawn at 200, the fixed top tick, so they sit on the highest grid
        // line instead of above it.
        path.moveTo(xInit + interval * 0
                , healthActionVitalityList.get(0).getVitalityValue() > 200 ? yOri - (yOri - yinterval) * 200 / yValue[yValue.length - 1] : yOri - (yOri - yinterval) * healthActionVitalityList.get(0).getVitalityValue() / yValue[yValue.length - 1]);

        for (int i = 1; i < healthActionVitalityList.size(); i++) {
            path.lineTo(xInit + interval * i
                    , healthActionVitalityList.get(i).getVitalityValue() > 200 ? yOri - (yOri - yinterval) * 200 / yValue[yValue.length - 1]: yOri - (yOri - yinterval) * healthActionVitalityList.get(i).getVitalityValue() / yValue[yValue.length - 1]);
        }
        canvas.drawPath(path, linePaint);
    }

    private void drawBrokenLineBg(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // Vertical gradient from the axis towards the data maximum, repeating beyond that span.
        Shader mShader = new LinearGradient(xInit, yOri
                , xInit, yOri - (yOri - yoffset * 2) * realmaxYvalue / ymaxValue
                , new int[]{Color.parseColor("#99ffffff"), Color.parseColor("#6676d6fe"), Color.parseColor("#9976d6fe"),}, null, Shader.TileMode.REPEAT);
        paint.setShader(mShader);
        Path path = new Path();
        // The fill outline starts on the axis under the first point, climbs to it, follows every
        // point and drops back to the axis under the last one; filling the path closes it along
        // the axis.
        path.moveTo(xInit, yOri);
        float startY = xInit + interval * 0;
        path.lineTo(startY
                , yOri - (yOri - yinterval) * UserDataActivityDetailList.get(0).getStep() / yValue[yValue.length - 1]);

        for (int i = 1; i < UserDataActivityDetailList.size(); i++) {
            float li = xInit + interval * i;
            startY = li;
            path.lineTo(li
                    , yOri - (yOri - yinterval) * UserDataActivityDetailList.get(i).getStep() / yValue[yValue.length - 1]);
        }

        path.lineTo(startY, yOri);
        canvas.drawPath(path, paint);
    }

    private void drawBrokenLineBgVitality(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        Shader mShader = new LinearGradient(xInit, yOri
                , xInit, yOri - (yOri - yoffset * 2) * realmaxYvalue / ymaxValue
                , new int[]{Color.parseColor("#99ffffff"), Color.parseColor("#6676d6fe"), Color.parseColor("#9976d6fe"),}, null, Shader.TileMode.REPEAT);
        paint.setShader(mShader);
        Path path = new Path();
        path.moveTo(xInit, yOri);
        // Holds the x of the latest point, not a y value, so the outline can return to the axis
        // under the last point.
        float startY = xInit + interval * 0;
        path.lineTo(startY
                , healthActionVitalityList.get(0).getVitalityValue() > 200 ? yOri - (yOri - yinterval) * 200 / yValue[yValue.length - 1] : yOri - (yOri - yinterval) * healthActionVitalityList.get(0).getVitalityValue() / yValue[yValue.length - 1]);

        for (int i = 1; i < healthActionVitalityList.size(); i++) {
            float li = xInit + interval * i;
            startY = li;
            path.lineTo(li
                    , healthActionVitalityList.get(i).getVitalityValue() > 200 ? yOri - (yOri - yinterval) * 200  / yValue[yValue.length - 1] : yOri - (yOri - yinterval) * healthActionVitalityList.get(i).getVitalityValue() / yValue[yValue.length - 1]);
        }

        path.lineTo(startY, yOri);
        canvas.drawPath(path, paint);
    }

    /**
     * 画折线上的点
     *
     * @param canvas
     */
    private void drawBrokenPoint(Canvas canvas) {
        float pointR1 = dpToPx(2);
        float pointR2 = dpToPx(4);
        float selectR = dpToPx(7);
        for (int i = 0; i < UserDataActivityDetailList.size(); i++) {
            float l = xInit + interval * i;
            float h = yOri - (yOri - yinterval) * UserDataActivityDetailList.get(i).getStep() / yValue[yValue.length - 1];
            // Draws the vertical marker from the axis up to the top tick through the selected
            // point.
            if (i == (selectIndex - 1)) { // 选中样式
                canvas.drawLine(l, yOri, l, yinterval, markViewLinePaint);
            }

            pointPaint1.setStyle(Paint.Style.FILL);
            pointPaint1.setColor(linecolor);
            // Each point is an outer circle in the line colour with a smaller white circle on top,
            // drawn in that order.
            canvas.drawCircle(l, h, pointR2, pointPaint1);//外部
            pointPaint2.setStyle(Paint.Style.FILL);
            pointPaint2.setColor(whitcolor);
            canvas.drawCircle(l, h, pointR1, pointPaint2);//里面白色
        }
    }

    private void drawBrokenPointVitality(Canvas canvas) {
        float pointR1 = dpToPx(2);
        float pointR2 = dpToPx(4);
        float selectR = dpToPx(7);
        for (int i = 0; i < healthActionVitalityList.size(); i++) {
            float l = xInit + interval * i;
            float h;
                // Uses the same clamp at 200 as the line and fill, so points stay on the drawn
                // line.
                if(healthActionVitalityList.get(i).getVitalityValue()>200){
                    h = yOri - (yOri - yinterval) * 200 / yValue[yValue.length - 1];
                }
                else {
                     h = yOri - (yOri - yinterval) * healthActionVitalityList.get(i).getVitalityValue() / yValue[yValue.length - 1];
                }
            if (i == (selectIndex - 1)) { // 选中样式
                canvas.drawLine(l, yOri, l, yinterval, markViewLinePaint);
            }
            pointPaint1.setStyle(Paint.Style.FILL);
            pointPaint1.setColor(linecolor);
            canvas.drawCircle(l, h, pointR2, pointPaint1);//外部
            pointPaint2.setStyle(Paint.Style.FILL);
            pointPaint2.setColor(whitcolor);
            canvas.drawCircle(l, h, pointR1, pointPaint2);//里面白色
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // During a fling the view does not act on taps and passes events to View's own handling.
        if(isScrolling) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                clickAction(event);
                // Lets the parent intercept touches again once the gesture ends, and frees the
                // velocity tracker.
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }

    /**
     * up之后的滑动
     */
    private void scrollAfterActionUp() {
        // Turns the release velocity into an animated offset of xInit within [minXInit, maxXInit].
        if(!isScroll) {
            return;
        }
        final float velocity = getVelocity();
        float duration = maxXInit - minXInit;
        // Speeds of 10000 px/s or more travel the whole range and slower ones travel a
        // proportional share; e.g. range 600 and velocity -5000 give 300 px.
        if(Math.abs(velocity) < 10000) {
            duration = (maxXInit - minXInit) * Math.abs(velocity)/ 10000;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, duration);
        // Duration in ms is the share of the range times 1000, so the example above runs 500 ms
        // and a full-range fling runs one second.
        valueAnimator.setDuration((long) (duration / (maxXInit - minXInit) * 1000));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float lastValue = 0;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animated = (float)animation.getAnimatedValue();
                // The animator reports the distance covered so far, so only the change since the
                // previous frame is applied.
                float val = animated - lastValue;
                lastValue = animated;
                // A leftward fling (negative velocity) moves the series left down to minXInit, a
                // rightward one moves it right up to maxXInit, and a velocity of 0 moves nothing.
                if(velocity < 0 && xInit > minXInit) {
                    if(xInit - val <= minXInit) {
                        xInit = minXInit;
                    } else {
                        xInit = xInit - val;
                    }
                } else if(velocity > 0 && xInit < maxXInit) {
                    if(xInit + val >= maxXInit) {
                        xInit = maxXInit;
                    } else {
                        xInit = xInit + val;
                    }
                }
                invalidate();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // Set here and cleared on end or cancel, so taps are ignored only while the
                // animation runs.
                isScrolling = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isScrolling = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isScrolling = false;
            }
        });
        valueAnimator.start();
    }

    private float getVelocity() {
        if (velocityTracker != null) {
            // Units of 1000 give the velocity in pixels per second.
            velocityTracker.computeCurrentVelocity(1000);
            return velocityTracker.getXVelocity();
        }
        return 0;
    }

    private void clickAction(MotionEvent event){

        // Tests each point of the step list, then of the vitality list, using the same positions
        // as drawing; the first point hit that is not already selected wins and the method
        // returns.
        if(UserDataActivityDetailList!=null){
            float selectR = dpToPx(8);
            float ex = event.getX();
            float ey = event.getY();
            for (int i = 0; i < UserDataActivityDetailList.size(); i++) {
                float l = xInit + interval * i;
                float h = yOri - (yOri - yinterval) * UserDataActivityDetailList.get(i).getStep() / yValue[yValue.length - 1];
                // The hit area is a square reaching 8dp on each side of the point's centre.
                if (ex >= l - selectR && ex <= l + selectR && ey >= h - selectR && ey <= h + selectR) {
                    // Tapping the selected point again neither deselects it nor calls the
                    // listener, and the loop goes on checking the remaining points.
                    if (selectIndex != (i + 1)) {
                        selectIndex = i + 1;
                        if (mOnItemStepClickLitener != null) {
                            // Passes the point's x and the top of the marker line, and redraws so
                            // the marker moves to the new selection.
                            mOnItemStepClickLitener.onItemClick(l, yinterval, UserDataActivityDetailList.get(i));
                        }
                        invalidate();
                        return;
                    }
                }
            }
        }

        if(healthActionVitalityList!=null){
            float selectR = dpToPx(8);
            float ex = event.getX();
            float ey = event.getY();
            for (int i = 0; i < healthActionVitalityList.size(); i++) {
                float l = xInit + interval * i;
                float h;
                if(healthActionVitalityList.get(i).getVitalityValue()>200){
                    h = yOri - (yOri - yinterval) * 200 / yValue[yValue.length - 1];
                }
                else {
                    h = yOri - (yOri - yinterval) * healthActionVitalityList.get(i).getVitalityValue() / yValue[yValue.length - 1];
                }
                if (ex >= l - selectR && ex <= l + selectR && ey >= h - selectR && ey <= h + selectR) {
                    if (selectIndex != (i + 1)) {
                        selectIndex = i + 1;
                        if (mOnItemStepClickLitener != null) {
                            mOnItemStepClickLitener.onItemClick(l, yinterval, healthActionVitalityList.get(i));
                        }
                        invalidate();
                        return;
                    }
                }
            }
        }

    }

    /**
     * Collects movement for velocity only when scrolling is enabled, creating the tracker on first
     * use.
     */
    private void obtainVelocityTracker(MotionEvent event) {
        if(!isScroll) {
            return;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Returns the tracker to the platform pool and drops the reference so the next gesture obtains
     * a new one.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    // -----------------外部调用-------------------

    /**
     * 获取选中的值
     *
     * @return
     */
    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * 设置当前数据
     * @param userDataActivityDetailList
     */
    public void setValue(List<UserDataActivityDetail> userDataActivityDetailList) {
        // Recomputes the ticks from the new list and only invalidates; xOri, interval and the
        // scroll bounds stay as computed at the last layout change.
        this.UserDataActivityDetailList = userDataActivityDetailList;
        yValue = getmaxValueList(userDataActivityDetailList);
        invalidate();
    }

    public void setVitalityValue(List<HealthActionVitality> healthActionVitalityList) {
        this.healthActionVitalityList = healthActionVitalityList;
        // Vitality ticks are fixed, so this mostly records the data and its maximum; both data
        // lists share yValue, which the latest setter overwrites.
        yValue = getmaxVitalityValueList(healthActionVitalityList);
        invalidate();
    }

    /**
     * 设置x轴数值
     *
     * @param HorizontalData
     * @param type           x轴类型
     */
    public void setHorizontalDataValue(String[] HorizontalData, int type) {
        // These labels fix how many positions the x axis has, and onLayout divides the width by
        // their count, so they have to be set before the view is laid out.
        this.HorizontalData = HorizontalData;
        this.type = type;
        invalidate();
    }

    private Rect getTextBounds(String txt, Paint paint) {
        Rect rect = new Rect();
        // Measures the tight pixel bounds of the text with the paint's current size and typeface.
        paint.getTextBounds(txt, 0, txt.length(), rect);
        return rect;
    }

    /**
     * dp转像素
     *
     * @param value
     * @return
     */
    private int dpToPx(float value) {
        // Rounds half away from zero; e.g. 50dp at density 3 is 150 + 0.5 = 150.5, truncated to
        // 150, and 0.5dp at density 1.5 is 0.75 + 0.5, truncated to 1.
        int sign = value >= 0 ? 1 : -1;
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) ((value * scale + 0.5f * sign));
    }

    /**
     * sp转像素
     *
     * @param value
     * @return
     */
    private int spToPx(int value) {
        // Same rounding as dpToPx but with the scaled density, so text follows the user's font
        // scale.
        int sign = value >= 0 ? 1 : -1;
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) ((value * scaledDensity + 0.5f * sign));
    }

    private String[] HorizontalData; // x轴数据

    /**
     * 获取y轴大的值
     *
     * @return
     */
    public int[] getmaxValueList(List<UserDataActivityDetail> UserDataActivityDetailList) {

        // The one-item and many-item branches reach the same result: the largest step count
        // becomes realmaxYvalue, is rounded up by getmaxStep and split into three ticks.
        if (UserDataActivityDetailList != null && UserDataActivityDetailList.size() != 0) {
            int maxStep = 0;
            if (UserDataActivityDetailList.size() == 1) {
                realmaxYvalue = UserDataActivityDetailList.get(0).getStep();
                ymaxValue = getmaxStep(realmaxYvalue);
                return getmaxValueList(ymaxValue);
            } else {
                maxStep = UserDataActivityDetailList.get(0).getStep();
                for (int i = 0; i < UserDataActivityDetailList.size(); i++) {
                    if (maxStep < UserDataActivityDetailList.get(i).getStep()) {
                        maxStep = UserDataActivityDetailList.get(i).getStep();
                    }
                }
            }
            realmaxYvalue = maxStep;
            ymaxValue = getmaxStep(maxStep);
            return getmaxValueList(ymaxValue);
        }
        // With a null or empty list the default ticks are returned, and realmaxYvalue and
        // ymaxValue keep their previous values.
        return new int[]{1000, 2000, 3000};
    }

    public int[] getmaxVitalityValueList(List<HealthActionVitality> healthActionVitalityList) {

        // Records the highest score as realmaxYvalue, but the ticks are always 50 to 200 with a
        // top of 200, whatever the data.
        if (healthActionVitalityList != null && healthActionVitalityList.size() != 0) {
            int maxVitalityValue = 0;
            if (healthActionVitalityList.size() == 1) {
                realmaxYvalue = healthActionVitalityList.get(0).getVitalityValue();
                ymaxValue = 200;
                return new int[]{50, 100, 150, 200};
            } else {
                maxVitalityValue = healthActionVitalityList.get(0).getVitalityValue();
                for (int i = 0; i < healthActionVitalityList.size(); i++) {
                    if (maxVitalityValue < healthActionVitalityList.get(i).getVitalityValue()) {
                        maxVitalityValue =healthActionVitalityList.get(i).getVitalityValue();
                    }
                }
            }
            realmaxYvalue = maxVitalityValue;
            ymaxValue = 200;
            return new int[]{50, 100, 150, 200};
        }
        return new int[]{50, 100, 150, 200};
    }

    private int getmaxStep(int maxStep) {

        StringBuffer str = new StringBuffer();
        // Takes the first two digits, adds one, raises the result to a multiple of 3 and restores
        // the magnitude; e.g. 12345 gives 12 + 1 = 13, raised to 15, then three zeros: 15000.
        if (maxStep >= 1000) {

            String str1 = String.valueOf(maxStep);
            int length = str1.length();
            //截取
            String str2 = str1.substring(0, 2);
            //转为数字，取更大的3的倍数
            int str3 = Integer.valueOf(str2) + 1;
            while (str3 % 3 != 0) {
                str3++;
            }
            str.append(String.valueOf(str3));
            for (int i = 0; i < length - 2; i++) {
                str.append("0");
            }
        } else {
            // Below 1000 only the first digit is used; e.g. 456 gives 4 + 1 = 5, raised to 6, then
            // two zeros: 600, while 0 gives 1, raised to 3.
            String str1 = String.valueOf(maxStep);
            int length = str1.length();
            //截取
            String str2 = str1.substring(0, 1);
            //转为数字，取更大的3的倍数
            int str3 = Integer.valueOf(str2) + 1;
            while (str3 % 3 != 0) {
                str3++;
            }
            str.append(String.valueOf(str3));
            for (int i = 0; i < length - 1; i++) {
                str.append("0");
            }
        }
        return Integer.valueOf(str.toString());
    }

    private int[] getmaxValueList(int maxStep) {
        int[] intlist = new int[3];
        // Integer thirds of the top value, so 15000 gives 5000, 10000, 15000 and 600 gives 200,
        // 400, 600.
        int interval = maxStep / 3;
        for (int i = 0; i < 3; i++) {
            intlist[i] = interval * (i + 1);
        }
        return intlist;
    }

    /**
     * Stores the callback that clickAction notifies when a new point is selected; null is allowed.
     */
    public void setOnItemClickLitener(OnItemStepClickLitener mOnItemStepClickLitener) {
        this.mOnItemStepClickLitener = mOnItemStepClickLitener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Ignores the parent's height and mode and uses the given width with the shared viewHeight
        // converted from dp.
        int desired = dpToPx(viewHeight);

        setMeasuredDimension(measuredWidth, desired);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers the view so later setViewHeight calls reach it.
        views.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before detaching so the static list does not keep a detached view.
        views.remove(this);
        super.onDetachedFromWindow();
    }

    /**
     * 设置当前view的高
     *
     * @param height 高
     */
    public static void setViewHeight(int height){
        // Updates the stored height for views measured later and shifts each attached view's axis,
        // then schedules a redraw; postInvalidate can be called off the UI thread.
        viewHeight = height;
        for (ActivityReportchartViewStep v: views) {
            v.setHeight(height);
            v.postInvalidate();
        }
    }

    /**
     * 将view高设为默认
     */
    public static void reSetViewHeight(){
        // Only resets the stored height for later measures; attached views keep their current
        // height and axis position.
        viewHeight = defaultHeight;
    }

    private void drawXY(Canvas canvas) {
    }
}
