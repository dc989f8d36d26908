/*
 * Draws a date-indexed line chart with one or two series (up and optional down values) over five
 * horizontal grid lines, and lets the user pick a point by dragging. setValue stores the data,
 * derives the five y-tick values and the horizontal spacing, and invalidates. onLayout fixes the
 * plot origin and point spacing from the view size. onDraw then renders date labels, grid lines,
 * filled areas, lines and y labels, and finally the marker for the selected point. drawBrokenLine
 * rebuilds one touch rectangle per point on every draw; moveAction hit-tests those rectangles to
 * change selectIndex, and drawMarkView reads them to place the marker. An optional velocity-driven
 * fling shifts xInit between minXInit and maxXInit.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.SummaryDetailChartData;
import cn.dalmero.cucurbithealth.utils.CustomViewUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom chart view. Its field initializers call dpToPx and spToPx, which need getContext(). This
 * works because Java runs those initializers after the super constructor has set the context.
 */
public class SummaryDetailChartView extends View {

    private int width;
    private int height;

    private int xylinecolor = 0xffe5e5e5;
    private int dashedcolor = 0xff4b5763;
    private int xylinewidth = 1;
    private int xytextcolor = 0xff7e7e7e;
    private int xytextsize = spToPx(12);
    private int linecolor = 0xffe5e5e5;

    /**
     * Pixel spacing between consecutive data points. onLayout and setValue recompute it from the
     * view width whenever data is present, so the attribute value only lasts until then.
     */
    private float interval = dpToPx(50);
    /**
     * Extra inset applied at both ends of the x range. It moves the first point right of xOri, and
     * it moves the last point left of width - xoffset by the same amount.
     */
    private int firstinterval = 0;

    private int bgcolor = Color.WHITE;
    
    /**
     * X pixel position of the first data point; every other point sits at xInit + interval * i. A
     * fling moves it, which scrolls the whole chart.
     */
    private float xInit;
    /**
     * Largest allowed xInit, set in onLayout to the resting position.
     */
    private float maxXInit;
    /**
     * Smallest allowed xInit. At this value the last point lands one tenth of (width - xOri) short
     * of the right edge.
     */
    private float minXInit;
    /**
     * Read from the XML attribute. When false, scrollAfterActionUp and obtainVelocityTracker
     * return immediately.
     */
    private boolean isScroll = false;

    private Paint xyPaint;          // XY轴
    private Paint dashedxyPaint;    // 虚线
    private Paint xyTextPaint;      // 文字
    private Paint linePaint;        // 折线
    private Paint noDataTextPaint;        // 没数据文字

    private int yoffset = dpToPx(7);        // y轴上方空间
    private int yinterval = dpToPx(24);     // 图表上端的留白

    private int xoffset = dpToPx(12);  // x轴左方空间
    private int space = dpToPx(12);    // 图表右边的留白
    private int spaceY	= 0;        // 竖轴与左边的距离

    /**
     * Left edge of the plot. Grid lines start here and y labels are drawn from here.
     */
    private float xOri;
    private float yOri;             // 轴原点
    private int xTextDown = dpToPx(20);
    private int xTextUP = dpToPx(15);

    /**
     * Data held by reference from setValue, so changes made to the caller's list appear on the
     * next draw.
     */
    private List<SummaryDetailChartData> UserDataActivityDetailList; // step数据
    private String[] HorizontalData;
    private int type;
    private boolean isTowData;
    private boolean isFloat;

    /**
     * One tall rectangle per data point, spanning yinterval to yOri, used as a touch target.
     * drawBrokenLine rebuilds the list on every draw.
     */
    private List<RectF> barRectFs = new ArrayList<RectF>();
    /**
     * -1 means nothing is selected. Any other value indexes barRectFs and the data list, so it
     * must be below their size.
     */
    private int  selectIndex = -1;  // 选中的index

    private int	 position = 0;
    /**
     * Five tick values, lowest first. Point heights are scaled between yValue[0] and the last
     * entry, so the two must differ; getVerticalMaxAndMin guarantees that.
     */
    private int[] yValue = {0, 50, 100 , 150, 200};

    /**
     * Written by getmaxAndMinValueList together with yminValue, from the same rounded bounds it
     * returns.
     */
    private float ymaxValue = 200;
    private float yminValue = 0;
    private String noDataText = "无数据";

    private RectF allRectF;

    private Rect xValueRect;                         // x轴数据的文字区域矩形

    private int realmaxYvalue;

    /**
     * True while the fling animator runs. onTouchEvent hands events to the default View handling
     * during that time.
     */
    private boolean isScrolling = false;

    /**
     * Coordinates of the previous event seen by dispatchTouchEvent, so each move is compared with
     * the one before it and not with the down point.
     */
    private int mLastX;
    private int mLastY;
    private SummaryFatherMarkView markView;
    private Paint markViewLinePaint;

    public SummaryDetailChartView(Context context) {
        this(context, null);
    }


    public SummaryDetailChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors funnel here. The view uses a software layer, reads the XML attributes and
     * then builds the paints.
     */
    public SummaryDetailChartView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        // 关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        /**
         *
         * 获得我们所定义的自定义样式属性等
         *
         */
        init(context, attrs, defStyle);
        // Must run after init, because the paints copy the line width, colors and text size that
        // init may have replaced.
        initPaint();
    }

    /**
     *
     *
     * 获得我们所定义的自定义样式属性等
     *
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is passed as the default style attribute, so a theme style can supply values
        // the layout leaves out.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.summaryDetailChartView, defStyle, 0);

        // getIndexCount covers only the attributes actually set, so unset ones keep their field
        // defaults. The case numbers are raw index positions in the summaryDetailChartView
        // styleable array, so that array's order decides which field each one sets.
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 7:
                    xylinecolor = a.getColor(attr, xylinecolor);
                    break;

                case 8:
                    // applyDimension with COMPLEX_UNIT_PX returns the number unchanged, so the
                    // fallback is simply the current pixel value. The result is truncated to an
                    // int.
                    xylinewidth = (int) a.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xylinewidth,
                            getResources().getDisplayMetrics()));
                    break;

                case 9:
                    xytextcolor = a.getColor(attr, xytextcolor);
                    break;

                case 10:
                    xytextsize = (int) a.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xytextsize,
                            getResources().getDisplayMetrics()));
                    break;

                case 4:
                    linecolor = a.getColor(attr, linecolor);
                    break;

                case 2:
                    interval = (int) a.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, interval,
                            getResources().getDisplayMetrics()));
                    break;

                case 0:
                    bgcolor = a.getColor(attr, bgcolor);
                    break;

                case 3:
                    isScroll = a.getBoolean(attr, isScroll);
                    break;

                case 1:
                    firstinterval = (int) a.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, firstinterval,
                            getResources().getDisplayMetrics()));
                    break;

                default:
                    break;
            }
        }
        a.recycle();
    }
    // 线宽、间隔、线颜色 初始化
    private void initPaint() {
        // Builds every paint from the current field values. Later changes to those fields do not
        // reach the paints unless code sets them again.
        xyPaint = new Paint();                          // 坐标轴Paint
        xyPaint.setAntiAlias(true);                     // 抗锯齿
        xyPaint.setStyle(Paint.Style.FILL);
        xyPaint.setStrokeWidth(xylinewidth);
        xyPaint.setStrokeCap(Paint.Cap.ROUND);
        xyPaint.setColor(xylinecolor);

        markViewLinePaint = new Paint();                          // 标记线Paint
        markViewLinePaint.setAntiAlias(true);                     // 抗锯齿
        markViewLinePaint.setStyle(Paint.Style.FILL);
        markViewLinePaint.setStrokeWidth(dpToPx(1));
        markViewLinePaint.setStrokeCap(Paint.Cap.ROUND);
        markViewLinePaint.setColor(xylinecolor);

        DashPathEffect effects = new DashPathEffect(new float[]{10,10,10,10},1);
        dashedxyPaint = new Paint();
        dashedxyPaint.setStyle(Paint.Style.STROKE);
        dashedxyPaint.setStrokeWidth(0);
        dashedxyPaint.setColor(dashedcolor);
        dashedxyPaint.setPathEffect(effects);

        xyTextPaint = new Paint();                      // 坐标及其文字Paint
        xyTextPaint.setAntiAlias(true); 					// 抗锯齿
        xyTextPaint.setTextSize(xytextsize);			// 字体大小
        xyTextPaint.setStrokeCap(Paint.Cap.ROUND);		// 帽样式
        xyTextPaint.setColor(xytextcolor);				// 颜色
        xyTextPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();						// 折线Paint
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dpToPx(1));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setColor(linecolor);

        linePaint.setStyle(Paint.Style.FILL);

        noDataTextPaint=new Paint (Paint.ANTI_ALIAS_FLAG);
        noDataTextPaint.setStyle(Paint.Style.FILL);
        noDataTextPaint.setColor(Color.parseColor("#646e91"));
        noDataTextPaint.setTextSize(DisplayUtil.dip2px(getContext(),14));

        linepaintbg=new Paint ();
        linepaintbg.setAntiAlias(true);
        linepaintbg.setStyle(Paint.Style.FILL);
        linepaintbg.setColor(0x80fff0f3);
    }

    /**
     *
     *
     * 重新布局，比如加入了新的数据
     *
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Geometry is recomputed only when the size or position changed. Data set before the first
        // layout therefore gets its spacing fixed here.
        if(changed){
            width = getWidth();
            height = getHeight();
            // spaceY is 0, so the plot starts xoffset plus one line width from the left. With
            // xoffset 36 px and width 1 that gives xOri 37.
            xOri = xoffset + 0 + spaceY + xylinewidth;
            // Measures a sample date in the same MM.dd shape as the x labels, so the label band
            // height is known before any data exists.
            xValueRect = getTextBounds("08.15",xyTextPaint);

            float textHeight = xValueRect.height();

            // Reserves space at the bottom for xTextUP above the labels, the label height,
            // xTextDown below them, and one line width. The horizontal axis sits at the rest.
            yOri = (float) height - xTextDown - textHeight - xTextUP -xylinewidth;

            xInit = xOri + firstinterval;

            if (UserDataActivityDetailList != null) {
                // Spreads the points so that the last one lands at width - xoffset -
                // firstinterval. Example: width 1080, xOri 37, xoffset 36, firstinterval 0 and 7
                // items give (1080 - 37 - 36) / 6 ≈ 167.8 px, and the last point lands at 1044.
                interval = (width - xInit - xoffset - firstinterval) / (UserDataActivityDetailList.size() - 1);
            }

            if (UserDataActivityDetailList != null) {
                // Chosen so that minXInit + interval * (n - 1) = width - 0.1 * (width - xOri).
                // Scrolled fully left, the last point stops short of the right edge by a tenth of
                // the plot width.
                minXInit = width - (width - xOri) * 0.1f - interval * (UserDataActivityDetailList.size() - 1);
            }

            maxXInit = xInit;

        }

        // Plot area bounds, rebuilt on every layout pass whether or not the size changed.
        allRectF =new RectF();
        allRectF.left = xOri;
        allRectF.right =width-xoffset;
        allRectF.top =yinterval;
        allRectF.bottom =yOri;

        super.onLayout(changed, left, top, right, bottom);
    }


    /**
     *
     *
     * onDraw把图表画出来
     *
     */
    @Override
    protected void onDraw(Canvas canvas) {

        // A null or empty list shows only the centered no-data text, with no axes.
        if (UserDataActivityDetailList == null||UserDataActivityDetailList.size()==0) {
            DrawNoDataText(canvas);
            return;
        }
        // The order matters. drawBrokenLine refills barRectFs before drawMarkView reads it, and
        // the marker is painted last so it sits above the lines.
        drawX(canvas, type);
        drawY(canvas);
        drawBrokenLineAndPoint(canvas);
        drawMarkView(canvas);
    }

    private void DrawNoDataText(Canvas canvas) {
        if(noDataText!=null){
            Rect textBounds = getTextBounds(noDataText,noDataTextPaint);
            // Centered horizontally. The baseline is lifted by half the text height so the glyphs
            // sit roughly on the vertical middle. The division is integer.
            canvas.drawText(noDataText, width/2-textBounds.width()/2, height/2 - textBounds.height()/2, noDataTextPaint);
        }
    }

    private void drawXY(Canvas canvas) {
    }

    // 负责坐标轴中y轴的构建
    private void drawY(Canvas canvas) {
        List<SummaryDetailChartData> data = UserDataActivityDetailList;

        // drawMarkView leaves xyPaint in its marker color, so the grid color is restored here on
        // each frame before the grid lines are drawn.
        xyPaint.setColor(xylinecolor);
        int k = dpToPx(4);
        // Equal gaps between the five grid lines, truncated to whole pixels. Example: yOri 500 and
        // yinterval 72 give 107, so lines fall at 500, 393, 286, 179 and 72.
        int heightOffSet = (int)((yOri - yinterval) / (yValue.length - 1));
        for (int i = 0; i < yValue.length; i++) {
            canvas.drawLine(xOri, yOri - heightOffSet*i + xylinewidth/2,
                    width - space, yOri - heightOffSet*i+xylinewidth/2, xyPaint);
            xyTextPaint.setColor(xytextcolor);
        }


    }

    // 负责坐标轴中x轴的构建
    private void drawX(Canvas canvas, int type) {

        // The number of items decides which dates get labels. Up to 6 get one each, up to 12 get
        // the even indices, and larger lists get four or five labels spread evenly.
        if (UserDataActivityDetailList != null) {

            /**
             * 如果数据不超过6个，则全显示
             */
            if ( UserDataActivityDetailList.size() <= 6) {
                // A lone item has no spacing to work with, so its label is centered between xInit
                // and width - xoffset, matching the dot drawn by drawBrokenLine.
                if (UserDataActivityDetailList.size() == 1){
                    SummaryDetailChartData UserDataActivityDetail = UserDataActivityDetailList.get(0);
                    // The baseline comes from CustomViewUtils, which is given the bottom of a band
                    // that starts xTextUP below the axis line and is one label height tall.
                    float x =  (xInit + (width - xoffset))/2 ;
                    xyTextPaint.setColor(xytextcolor);
                    String type_text = DateUtils.SetLongTimeText(UserDataActivityDetail.getTime(),"","MM.dd");
                    Rect textBounds = getTextBounds(type_text,xyTextPaint);

                    canvas.drawText(type_text, 0, type_text.length(),
                            x-textBounds.width()/2,CustomViewUtils.getTextBottomLine(type_text, xyTextPaint,yOri+xylinewidth+xTextUP+textBounds.height()), xyTextPaint);
                }else{

                    for (int i = 0; i < UserDataActivityDetailList.size(); i++) {

                        SummaryDetailChartData UserDataActivityDetail = UserDataActivityDetailList.get(i);
                        float x =  xInit + interval * i;

                        // Labels whose point has been scrolled left of the plot are skipped.
                        if (x < xOri){
                            continue;
                        }

                        xyTextPaint.setColor(xytextcolor);

                        String type_text = DateUtils.SetLongTimeText(UserDataActivityDetail.getTime(),"","MM.dd");
                        Rect textBounds = getTextBounds(type_text,xyTextPaint);

                        // The first label starts at its point and the last one ends at its point,
                        // so neither runs past the plot edges. The labels between them are
                        // centered.
                        if (i == 0){
                            canvas.drawText(type_text, 0, type_text.length(),
                                    x,CustomViewUtils.getTextBottomLine(type_text, xyTextPaint,yOri+xylinewidth+xTextUP+textBounds.height()), xyTextPaint);
                        } else if (i == UserDataActivityDetailList.size() - 1){
                            canvas.drawText(type_text, 0, type_text.length(),
                                    x-textBounds.width(),CustomViewUtils.getTextBottomLine(type_text, xyTextPaint,yOri+xylinewidth+xTextUP+textBounds.height()), xyTextPaint);

                        } else {
                            canvas.drawText(type_text, 0, type_text.length(),
                                    x-textBounds.width()/2,CustomViewUtils.getTextBottomLine(type_text, xyTextPaint,yOri+xylinewidth+xTextUP+textBounds.height()), xyTextPaint);
                        }
                    }


                }

            }else if (UserDataActivityDetailList.size() <= 12){
                    for (int i = 0; i < UserDataActivityDetailList.size(); i++) {

                        SummaryDetailChartData UserDataActivityDetail = UserDataActivityDetailList.get(i);
                        float x =  xInit + interval * i;

                        // Odd indices are skipped to halve the label count. For 9 items labels
                        // appear at indices 0, 2, 4, 6 and 8.
                        if (x < xOri || i % 2 !=0){

                            continue;
                        }
                        xyTextPaint.setColor(xytextcolor);

                        String type_text = DateUtils.SetLongTimeText(UserDataActivityDetail.getTime(),"","MM.dd");
                        Rect textBounds = getTextBounds(type_text,xyTextPaint);

                        if (i == 0){
                            canvas.drawText(type_text, 0, type_text.length(),
                                    x,CustomViewUtils.getTextBottomLine(type_text, xyTextPaint,yOri+xylinewidth+xTextUP+textBounds.height()), xyTextPaint);
                        } else if (i == UserDataActivityDetailList.size() - 1){
                            canvas.drawText(type_text, 0, type_text.length(),
                                    x-textBounds.width(),CustomViewUtils.getTextBottomLine(type_text, xyTextPaint,yOri+xylinewidth+xTextUP+textBounds.height()), xyTextPaint);

                        } else {
                            canvas.drawText(type_text, 0, type_text.length(),
                                    x-textBounds.width()/2,CustomViewUtils.getTextBottomLine(type_text, xyTextPaint,yOri+xylinewidth+xTextUP+textBounds.height()), xyTextPaint);
                        }

                    }
            }
                else{

                    // When n - 1 divides by 4, five labels land exactly on the first item, the
                    // last item and three evenly spaced items between them. Example: 13 items,
                    // step 3, labels at 0, 3, 6, 9 and 12.
                    if ((UserDataActivityDetailList.size() -1 ) % 4 == 0){
                        int k = 0;

                        // k counts the labels drawn so far, and only index k * value gets one.
                        int value = (UserDataActivityDetailList.size() -1 ) / 4;

                    for (int i = 0; i < UserDataActivityDetailList.size(); i++) {

                        if(i == k *value){
                        xyTextPaint.setColor(xytextcolor);
                        SummaryDetailChartData UserDataActivityDetail = UserDataActivityDetailList.get(i);
                        float x =  xInit + interval * i;

                            String type_text = DateUtils.SetLongTimeText(UserDataActivityDetail.getTime(), "", "MM.dd");
                            Rect textBounds = getTextBounds(type_text, xyTextPaint);

                            if (i == 0) {
                                canvas.drawText(type_text, 0, type_text.length(),
                                        x, CustomViewUtils.getTextBottomLine(type_text, xyTextPaint, yOri + xylinewidth + xTextUP + textBounds.height()), xyTextPaint);
                            } else if (i == UserDataActivityDetailList.size() - 1) {
                                canvas.drawText(type_text, 0, type_text.length(),
                                        x - textBounds.width(), CustomViewUtils.getTextBottomLine(type_text, xyTextPaint, yOri + xylinewidth + xTextUP + textBounds.height()), xyTextPaint);

                            } else {
                                canvas.drawText(type_text, 0, type_text.length(),
                                        x - textBounds.width() / 2, CustomViewUtils.getTextBottomLine(type_text, xyTextPaint, yOri + xylinewidth + xTextUP + textBounds.height()), xyTextPaint);
                            }
                            k = k + 1;
                        }
                    }

            }else if (UserDataActivityDetailList.size() % 3 - 1 == 0){
                int k = 0;

                int value = (UserDataActivityDetailList.size() - 1) / 3;

                for (int i = 0; i < UserDataActivityDetailList.size(); i++) {

                    if(i == k *value){
                        xyTextPaint.setColor(xytextcolor);
                        SummaryDetailChartData UserDataActivityDetail = UserDataActivityDetailList.get(i);
                        float x =  xInit + interval * i;

                        String type_text = DateUtils.SetLongTimeText(UserDataActivityDetail.getTime(), "", "MM.dd");
                        Rect textBounds = getTextBounds(type_text, xyTextPaint);

                        if (i == 0) {
                            canvas.drawText(type_text, 0, type_text.length(),
                                    x, CustomViewUtils.getTextBottomLine(type_text, xyTextPaint, yOri + xylinewidth + xTextUP + textBounds.height()), xyTextPaint);
                        } else if (i == UserDataActivityDetailList.size() - 1) {
                            canvas.drawText(type_text, 0, type_text.length(),
                                    x - textBounds.width(), CustomViewUtils.getTextBottomLine(type_text, xyTextPaint, yOri + xylinewidth + xTextUP + textBounds.height()), xyTextPaint);

                        } else {
                            canvas.drawText(type_text, 0, type_text.length(),
                                    x - textBounds.width() / 2, CustomViewUtils.getTextBottomLine(type_text, xyTextPaint, yOri + xylinewidth + xTextUP + textBounds.height()), xyTextPaint);
                        }
                        k = k + 1;
                    }
                }

            }
                else{
                    // Otherwise the step is (n - 1) / 4 rounded down, and labels are drawn at each
                    // of its multiples. Example: 15 items, step 3, labels at 0, 3, 6, 9 and 12.
                    // Here only the first label is left-aligned; all the others are centered.
                    int k = 0;

                    int value = (UserDataActivityDetailList.size() - 1) / 4;

                    for (int i = 0; i < UserDataActivityDetailList.size(); i++) {

                        if(i == k *value){
                            xyTextPaint.setColor(xytextcolor);
                            SummaryDetailChartData UserDataActivityDetail = UserDataActivityDetailList.get(i);
                            float x =  xInit + interval * i;

                            String type_text = DateUtils.SetLongTimeText(UserDataActivityDetail.getTime(), "", "MM.dd");
                            Rect textBounds = getTextBounds(type_text, xyTextPaint);

                            if (i == 0) {
                                canvas.drawText(type_text, 0, type_text.length(),
                                        x, CustomViewUtils.getTextBottomLine(type_text, xyTextPaint, yOri + xylinewidth + xTextUP + textBounds.height()), xyTextPaint);
                            }else {
                                canvas.drawText(type_text, 0, type_text.length(),
                                        x - textBounds.width() / 2, CustomViewUtils.getTextBottomLine(type_text, xyTextPaint, yOri + xylinewidth + xTextUP + textBounds.height()), xyTextPaint);

                            }
                            k = k + 1;
                        }
                    }
                }


            }
            }





    }

    /**
     * Draws the filled areas, the lines and the y labels into one offscreen layer sized to the
     * view. restoreToCount then composites that layer back onto the canvas.
     */
    private void drawBrokenLineAndPoint(Canvas canvas){
        if (UserDataActivityDetailList == null){
                return;
            }
        // Returns the save count, so restoreToCount removes exactly this layer.
        int scount = canvas.saveLayer(0, 0, width, height,null,Canvas.ALL_SAVE_FLAG);
        drawBrokenLineBg(canvas);
        drawBrokenLine(canvas);
        drawYText(canvas);
        canvas.restoreToCount(scount);
    }

    /**
     * Uses the same truncated gap as drawY, so each label lines up with its grid line.
     */
    private void drawYText(Canvas canvas) {
        int heightOffSet = (int)((yOri - yinterval) / (yValue.length - 1));
        for (int i = 0; i < yValue.length; i++) {
            if ( UserDataActivityDetailList != null) {
                String startYText = (int) Math.ceil(yValue[i]) + "";
                Rect textBounds = getTextBounds(startYText,xyTextPaint);
                // Left-aligned text starts one line width left of xOri, so the labels sit at the
                // left end of the grid lines. The baseline is half the text height below each
                // line, which roughly centers the text on it.
                canvas.drawText(startYText,0, startYText.length(),
                        xOri-xylinewidth,yOri - heightOffSet*i + textBounds.height()/2, xyTextPaint);
            }
        }
    }
    // 绘制选中位置的竖线和标记视图
    private void drawMarkView(Canvas canvas) {

        // This color stays on xyPaint until drawY resets it on the next frame.
        xyPaint.setColor(0xffff2d50);
        if (selectIndex >= 0 && barRectFs.size()>0){
            // The rectangles come from this frame's drawBrokenLine. The center of one is the x
            // position of its point.
            RectF rectF = barRectFs.get(selectIndex);

            // A vertical line through the selected point, from the axis up to yinterval.
            canvas.drawLine((rectF.left + rectF.right)/2, rectF.bottom,
                    (rectF.left + rectF.right)/2, rectF.top, xyPaint);

            if (markView != null){
                SummaryDetailChartData UserDataActivityDetail = UserDataActivityDetailList.get(selectIndex);
                markView.setData(UserDataActivityDetail,isTowData, isFloat);
                // The marker is not a child of this view. It is measured with no limits, laid out
                // at its own origin and then drawn straight onto this canvas.
                markView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                markView.layout(0, 0, markView.getMeasuredWidth(), markView.getMeasuredHeight());
                int widthline = dpToPx(5);
                float markViewOffset = (rectF.left + rectF.right)/2+widthline ;
                float markViewX;
                // getWith receives the preferred left edge, the right limit and the marker width.
                // A result of 0 places the marker 5 dp right of the line. Any other result places
                // it from 5 dp left of the line, shifted by the returned amount.
                if (markView.getWith(markViewOffset, width - xoffset, markView.getMeasuredWidth()) == 0 ){
                    markViewX = markViewOffset + markView.getWith(markViewOffset, width - xoffset, markView.getMeasuredWidth());
                } else {
                    markViewX = (rectF.left + rectF.right)/2 - widthline + markView.getWith(markViewOffset, width - xoffset, markView.getMeasuredWidth());
                }

                float markViewY = rectF.top;
                markView.getMeasuredHeight();
                // Translating moves the marker's origin to its top-left corner at the top of the
                // plot. The reverse translate afterwards keeps later drawing in view coordinates.
                canvas.translate(markViewX, markViewY);
                markView.draw(canvas);
                canvas.translate(-markViewX, -markViewY);
            }
        }

    }

    private Paint linepaintbg;
    /**
     * Fills the area under each series when there are at least two points. A single item gets only
     * a dot in drawBrokenLine.
     */
    private void drawBrokenLineBg(Canvas canvas){
        if (UserDataActivityDetailList.size() > 1) {
            linepaintbg.setColor(0x80fff0f3);
            Path pathBg = new Path();
            // The path starts on the axis below the first point, runs through every point, and
            // drops back to the axis below the last one. The fill closes it into a band.
            pathBg.moveTo(xInit, yOri);
            float x = xInit + interval * 0;
            // A value maps linearly between the tick range and the plot height. Example: ticks 0
            // to 200, yOri 500, yinterval 72 and value 100 give 500 - 428 * 0.5 = 286, which is
            // the middle grid line.
            float y = yOri
                    - (yOri - yinterval)
                    * ((UserDataActivityDetailList.get(0).getUpData() - yValue[0]) / ((float) yValue[yValue.length - 1] - yValue[0]));
            pathBg.lineTo(x, y);
            for (int i = 1; i < UserDataActivityDetailList.size(); i++) {
                x = xInit + interval * i;
                y = yOri
                        - (yOri - yinterval)
                        * ((UserDataActivityDetailList.get(i).getUpData() - yValue[0]) / ((float) yValue[yValue.length - 1] - yValue[0]));
                pathBg.lineTo(x, y);
            }
            pathBg.lineTo(x, yOri);
            canvas.drawPath(pathBg, linepaintbg);

            linepaintbg.setColor(0x80eff5ff);
            // The second series gets its own fill, drawn after the first, only when two series
            // were requested.
            if (isTowData) {
                pathBg = new Path();
                pathBg.moveTo(xInit, yOri);
                x = xInit + interval * 0;
                y = yOri
                        - (yOri - yinterval)
                        * ((UserDataActivityDetailList.get(0).getDownData() - yValue[0]) / ((float) yValue[yValue.length - 1] - yValue[0]));
                pathBg.lineTo(x, y);
                for (int i = 1; i < UserDataActivityDetailList.size(); i++) {
                    x = xInit + interval * i;
                    y = yOri
                            - (yOri - yinterval)
                            * ((UserDataActivityDetailList.get(i).getDownData() - yValue[0]) / ((float) yValue[yValue.length - 1] - yValue[0]));
                    pathBg.lineTo(x, y);
                }
                pathBg.lineTo(x, yOri);
                canvas.drawPath(pathBg, linepaintbg);
            }
        }
    }

    /**
     * Draws the up series and, if requested, the down series. It also rebuilds the touch
     * rectangles that moveAction and drawMarkView read.
     */
    private void drawBrokenLine(Canvas canvas) {
        // Cleared so that the rectangles always match the current data and scroll position.
        barRectFs.clear();
        // The paint is built with FILL, so the style is switched here so paths and dots are
        // stroked outlines.
        linePaint.setStyle(Paint.Style.STROKE);
        if (UserDataActivityDetailList.size() == 1){
            float x = xInit;
            // A lone point's touch area spans the whole plot width, and its center matches the
            // centered date label.
            RectF rectF = new RectF(x,
                    yinterval,
                    width - xoffset,
                    yOri);
            barRectFs.add(rectF);
            // The lone value is drawn as a dot above its date, in the middle of the plot.
            linePaint.setColor(0xffff2d50);
            canvas.drawCircle(rectF.centerX(), yOri
                    - (yOri - yinterval)
                    * ((UserDataActivityDetailList.get(0).getUpData() - yValue[0]) / ((float) yValue[yValue.length - 1] - yValue[0])), dpToPx(3), linePaint);
            linePaint.setColor(0xff0a9dff);
            if (isTowData) {
                canvas.drawCircle(rectF.centerX(), yOri
                        - (yOri - yinterval)
                        * ((UserDataActivityDetailList.get(0).getDownData() - yValue[0]) / ((float) yValue[yValue.length - 1] - yValue[0])), dpToPx(3), linePaint);
            }
        }else {
            linePaint.setColor(0xffff2d50);
            Path path = new Path();
            float x = xInit + interval * 0;
            float y = yOri
                    - (yOri - yinterval)
                    * ((UserDataActivityDetailList.get(0).getUpData() - yValue[0]) / ((float) yValue[yValue.length - 1] - yValue[0]));
            path.moveTo(x, y);

            RectF rectF;

            // Each rectangle is one interval wide and centered on its point, so neighbouring
            // targets meet halfway between points. Example: interval 168 at x 205 covers 121 to
            // 289.
            rectF = new RectF(x - interval/2,
                    yinterval,
                    x + interval/2,
                    yOri);
            barRectFs.add(rectF);

            for (int i = 1; i < UserDataActivityDetailList.size(); i++) {
                x = xInit + interval * i;
                y = yOri
                        - (yOri - yinterval)
                        * ((UserDataActivityDetailList.get(i).getUpData() - yValue[0]) / ((float) yValue[yValue.length - 1] - yValue[0]));
                path.lineTo(x, y);
                rectF = new RectF(x - interval / 2,
                        yinterval,
                        x + interval / 2,
                        yOri);
                barRectFs.add(rectF);
            }
            canvas.drawPath(path, linePaint);


            linePaint.setColor(0xff0a9dff);
            // The second line uses the down values with the same scaling as the first.
            if (isTowData) {
                Path pathsecond = new Path();
                x = xInit + interval * 0;
                y = yOri
                        - (yOri - yinterval)
                        * ((UserDataActivityDetailList.get(0).getDownData() - yValue[0]) / ((float) yValue[yValue.length - 1] - yValue[0]));
                pathsecond.moveTo(x, y);
                for (int i = 1; i < UserDataActivityDetailList.size(); i++) {
                    x = xInit + interval * i;
                    y = yOri
                            - (yOri - yinterval)
                            * ((UserDataActivityDetailList.get(i).getDownData() - yValue[0]) / ((float) yValue[yValue.length - 1] - yValue[0]));
                    pathsecond.lineTo(x, y);
                }
                canvas.drawPath(pathsecond, linePaint);
            }
        }
    }

    /**
     *
     *
     * 两个方法（Touch触摸）
     *
     */

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // During a fling the default View handling takes the events, so dragging cannot change the
        // selection until the animation ends or is cancelled.
        if (isScrolling){
            return super.onTouchEvent(event);
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.e("ChartViewACTION_DOWN", "ACTION_DOWN");
                break;
            case MotionEvent.ACTION_CANCEL:
                Log.e("ChartViewACTION_CANCEL", "ACTION_CANCEL");
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_UP:
                Log.e("ChartViewACTION_UP", "ACTION_UP");
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging selects whichever point's rectangle is under the finger.
                moveAction(event);
                Log.e("ChartViewACTION_MOVE", "ACTION_MOVE");
                break;
            default:
                break;
        }

        // Returning true for every event, including DOWN, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    /**
     * Runs before onTouchEvent for every event, and claims horizontal drags from scrolling
     * parents.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch(ev.getAction()&MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                int disX = x - mLastX;
                int disY = y - mLastY;
                // When a move is more horizontal than vertical, the parent is asked not to
                // intercept, so a vertical scroll container will not take the drag.
                if (Math.abs(disX) > Math.abs(disY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                break;
            default:

                break;
        }

        // Stored after the comparison, so the next event measures only the distance since this
        // one.
        mLastX = x;
        mLastY = y;

        return super.dispatchTouchEvent(ev);
    }

    // 抬起手指后按速度惯性滚动
    private void scrollAfterActionUp(){
        // Flings the chart sideways using the tracked velocity. Negative velocity moves points
        // left, positive moves them right.
        if (!isScroll){
            return;
        }
        final float velocity = getVelocity();
        float targetBias = maxXInit - minXInit;
        // Each update shifts xInit by the change since the previous frame and clamps the result
        // to the range minXInit to maxXInit. At 10000 px/s or faster the fling covers the full
        // scroll range. Below that it covers a proportional share: a range of 600 px at -5000
        // px/s gives 300 px over 500 ms.
        if (Math.abs(velocity) < 10000){
            targetBias = (maxXInit - minXInit) * Math.abs(velocity) / 10000;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, targetBias);
        // The full scroll range takes 1000 ms, and shorter flings take proportionally less time.
        animator.setDuration((long) (targetBias / (maxXInit - minXInit) * 1000));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float lastValue = 0;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float animated = (float) animation.getAnimatedValue();
                // Animated values add up over the run, so only the change since the last frame is
                // applied to xInit.
                float value = animated - lastValue;
                lastValue = animated;

                // 向左滑动
                if (velocity < 0 && xInit > minXInit){

                    if (xInit - value <= minXInit){
                        xInit = minXInit;
                    } else {
                        xInit -= value;
                    }
                    // 向右滑动
                }else if(velocity > 0 && xInit < maxXInit){
                    if (xInit + value >= maxXInit){
                        xInit = maxXInit;
                    } else {
                        xInit += value;
                    }
                }
                invalidate();
            }
        });
        // Keeps isScrolling true only while the animation runs, whether it ends normally or is
        // cancelled.
        animator.addListener(new Animator.AnimatorListener() {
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
        animator.start();

    }

    /**
     * X velocity in pixels per second, because computeCurrentVelocity is given 1000 ms. Returns 0
     * when no tracker exists, such as after it has been recycled.
     */
    private float getVelocity() {

        if (velocityTracker != null){
            velocityTracker.computeCurrentVelocity(1000);
            return velocityTracker.getXVelocity();
        }

        return 0;
    }

    /**
     * Tap selection. It checks whether the tap x falls within 2 dp of any point's x and stops at
     * the first match. It then stores i + 1 in selectIndex, notifies the listener with that
     * point's x, yinterval and data, and redraws.
     */
    private void clickAction(MotionEvent e){

        if (UserDataActivityDetailList != null){
            int deviation = dpToPx(2);
            float radius = xInit;
            float x1 = e.getX();
            float y1 = e.getY();
            float touchRadius = 0;
            for (int i=0; i< UserDataActivityDetailList.size(); i++){

                float cx = radius + interval * i;
                // The selectIndex check means a tap on the point already recorded neither notifies
                // again nor redraws.
                if (x1  >= cx - deviation && x1 <= cx + deviation && selectIndex != i + 1){
                    selectIndex = i + 1;
                    touchRadius = cx;
                    if (mOnItemStepClickLitener != null){
                        mOnItemStepClickLitener.onItemClick(touchRadius, yinterval, UserDataActivityDetailList.get(i));
                    }
                    invalidate();
                    return;
                }
            }

        }

    }


    /**
     * Moves the selection to the rectangle under the finger. It redraws only when the index
     * actually changes.
     */
    private void moveAction(MotionEvent e){

        if (UserDataActivityDetailList != null){
            float x1 = e.getX();
            float y1 = e.getY();
            int lastIndex = selectIndex;
            int retIndex = -1;

            // The current rectangle is tested first, so the selection holds while the finger stays
            // inside it without a scan.
            if (barRectFs.size() != 0){
                if (selectIndex >= 0){
                    RectF lastRectF = barRectFs.get(selectIndex);
                    if (lastRectF.contains(x1, y1)){
                        retIndex = selectIndex;
                    }
                }
                // Linear scan. If nothing matches, the loop ends with lastIndexS equal to the size
                // and the selection is cleared. This happens, for example, when the finger moves
                // above yinterval or below yOri.
                if (retIndex == -1) {
                    int lastIndexS = 0;
                    for (lastIndexS = 0; lastIndexS < barRectFs.size(); lastIndexS++) {

                        RectF lastRect = barRectFs.get(lastIndexS);
                        if (lastRect.contains(x1,y1)) {
                            break;
                        }
                    }
                    // Only a real hit is kept. Running past the end means no rectangle contains
                    // the point.
                    if (lastIndexS != barRectFs.size()){
                        retIndex = lastIndexS;
                    }
                }
            }

            if (lastIndex != retIndex) {
                selectIndex = retIndex;
                invalidate();
            }
        }

    }

    /**
     * Created on demand and released on UP or CANCEL, so velocity only covers the current gesture.
     */
    private VelocityTracker velocityTracker;

    /**
     * Does nothing unless scrolling is enabled. Otherwise it creates the tracker once and feeds it
     * each event.
     */
    private void obtainVelocityTracker(MotionEvent event){
        if (!isScroll){
            return;
        }
        if (velocityTracker == null){
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * Nulling the field after recycling stops reuse of a released tracker and makes getVelocity
     * return 0.
     */
    private void recycleVelocityTracker(){
        if (velocityTracker != null){
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Stored without a range check and redrawn at once. Callers must pass -1 or an index below the
     * data size.
     */
    public void setSelectIndex(int position) {
        this.selectIndex = position;
        invalidate();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Replaces the data and resets the selection. The y ticks are recomputed first, so the next
     * draw scales points against the new range.
     */
    public void setValue(List<SummaryDetailChartData> list,boolean isTowData, boolean isFloat) {
        UserDataActivityDetailList = list;

        this.isTowData = isTowData;
        this.isFloat = isFloat;
        int[] ValueList = null;
        // Also updates ymaxValue and yminValue as a side effect.
        ValueList = getmaxAndMinValueList(list,isTowData);
        yValue = ValueList;
        selectIndex = -1;
        if (list != null) {
            // Uses the current width and xInit. Before the first layout these are still 0, and
            // onLayout recomputes the spacing once the size is known.
            interval = (width - xInit - xoffset - firstinterval) / (list.size() - 1);
        }

        if (list != null) {
            minXInit = width - (width - xOri) * 0.1f - interval * (list.size() - 1);
        }
        invalidate();

    }

    /**
     * Stores the labels and the type and redraws. drawX receives the type on every frame.
     */
    public void setHorizontalDataValue(String[]  value,int type) {
        HorizontalData =value;
        this.type =type;
        invalidate();

    }
    //通过Paint 获得Text 所占的范围，因为文字是根据中心点绘制的，如果要居中需要知道文字的宽度
    private Rect getTextBounds(String text,Paint paint){
        // A fresh Rect each call, holding the tight pixel bounds that Paint.getTextBounds reports
        // for the whole string.
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return  bounds;
    }

    // ① dpToPx
    private int dpToPx(float dp) {
        // Rounds half away from zero. Example: 7 dp at density 1.5 is 10.5, plus 0.5 gives 11.
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f * (dp >= 0 ? 1 : -1));
    }
    // ②spToPx
    private int spToPx(int sp) {
        // Same rounding as dpToPx, but it uses scaledDensity, so text follows the user's font
        // scale.
        float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * fontScale + 0.5f * (sp >= 0 ? 1 : -1));
    }

    /**
     * 根据数据计算y轴的5个刻度值
     */
    public int[] getmaxAndMinValueList(List<SummaryDetailChartData> userDataActivityDetailList, boolean isTow){
        // Finds the lowest and highest value to plot, rounds them with getVerticalMaxAndMin, and
        // spreads five ticks between them. It always passes the larger value first. Null or empty
        // data gets the fixed ticks 0 to 200.
        int[] value ;
        if (userDataActivityDetailList == null || userDataActivityDetailList.size() ==0){
            value = new int[]{0,50,100,150,200};
            return value;
        }

        if (isTow){

            // With one item and two series, the up and down values themselves set the range,
            // ordered so the larger one comes first.
            if (userDataActivityDetailList.size() == 1){
                float first = userDataActivityDetailList.get(0).getUpData();
                float two = userDataActivityDetailList.get(0).getDownData();
                if (first > two){
                    int[] oo = getVerticalMaxAndMin(first,two);
                    ymaxValue = oo[1];
                    yminValue = oo[0];
                    return getmaxValueList(oo[1],oo[0]);
                }else {
                    int[] oo = getVerticalMaxAndMin(two,first);
                    ymaxValue = oo[1];
                    yminValue = oo[0];
                    return getmaxValueList(oo[1],oo[0]);
                }
            }

            // Both scans cover the up and down values, so the range fits both lines. Example:
            // values 81.2 and 3.7 give bounds 83 and 3, and ticks 3, 23, 43, 63 and 83.
            float maxValue = userDataActivityDetailList.get(0).getUpData();
            float minvalue = userDataActivityDetailList.get(0).getUpData();
            if (maxValue < minvalue){
                float valueOne =maxValue;
                maxValue = minvalue;
                minvalue =valueOne;
            }
            for (int i = 0 ; i <userDataActivityDetailList.size() ;i++){
                if (maxValue < userDataActivityDetailList.get(i).getUpData()){
                    maxValue = userDataActivityDetailList.get(i).getUpData();
                }

                if (maxValue < userDataActivityDetailList.get(i).getDownData()){
                    maxValue = userDataActivityDetailList.get(i).getDownData();
                }

            }
            for (int i = 0 ; i <userDataActivityDetailList.size() ;i++){
                if (minvalue > userDataActivityDetailList.get(i).getUpData()){
                    minvalue = userDataActivityDetailList.get(i).getUpData();
                }

                if (minvalue > userDataActivityDetailList.get(i).getDownData()){
                    minvalue = userDataActivityDetailList.get(i).getDownData();
                }
            }

            if (maxValue > minvalue){
                int[] oo = getVerticalMaxAndMin(maxValue,minvalue);
                ymaxValue = oo[1];
                yminValue = oo[0];
                return getmaxValueList(oo[1],oo[0]);
            }else{
                int[] oo = getVerticalMaxAndMin(minvalue,maxValue);
                ymaxValue = oo[1];
                yminValue = oo[0];
                return getmaxValueList(oo[1],oo[0]);
            }


        } else {

            // A single item in one series is paired with 0, so the axis starts at zero.
            if (userDataActivityDetailList.size() == 1){
                float first = userDataActivityDetailList.get(0).getUpData();
                float two = 0;
                    // Example: 57.4 gives bounds 58 and 0. The span of 58 leaves 2 over a multiple
                    // of 4, so the maximum becomes 60 and the ticks are 0, 15, 30, 45 and 60.
                    int[] oo = getVerticalMaxAndMin(first,two);
                    ymaxValue = oo[1];
                    yminValue = oo[0];
                    return getmaxValueList(oo[1],oo[0]);

            }

            float maxValue = userDataActivityDetailList.get(0).getUpData();
            float minvalue = userDataActivityDetailList.get(0).getUpData();
            for (int i = 0 ; i <userDataActivityDetailList.size() ;i++){
                if (maxValue < userDataActivityDetailList.get(i).getUpData()){
                    maxValue = userDataActivityDetailList.get(i).getUpData();
                }
            }
            for (int i = 0 ; i <userDataActivityDetailList.size() ;i++){
                if (minvalue > userDataActivityDetailList.get(i).getUpData()){
                    minvalue = userDataActivityDetailList.get(i).getUpData();
                }
            }

            // One series: the range comes from the up values only.
            int[] oo = getVerticalMaxAndMin(maxValue,minvalue);
            ymaxValue = oo[1];
            yminValue = oo[0];
            return getmaxValueList(oo[1],oo[0]);


        }


    }

    /**
     *求给的两个值之间的 差值数组  只要根据最大和最小的计算出来搞了4个中间值即可
     * @param max
     * @param min
     * @return
     */
    private int[] getmaxValueList(int max, int min) {

        int [] value;

            value = new int[5];
            value[0] = min;
            value[4] = max;
            // Integer step. The ticks are exact only because getVerticalMaxAndMin makes max - min
            // a multiple of 4.
            int step = (max -min)/4;
            for (int i = 1; i< 4;i++){
                value[i] = i*step + min;
            }

        return value;
    }

    /**
     * 获得处理后的最大值和最小值
     * @param max
     * @param min
     * @return
     */
    private int[] getVerticalMaxAndMin(float max, float min) {
        int[] o = new int[2];
        // The maximum is rounded up and the minimum down. Equal values drop the minimum to 0. The
        // span is then raised to a positive multiple of 4 so the five ticks stay whole and apart.
        // Example: 81.2 and 3.7 give 82 and 3, a span of 79, and the maximum is raised to 83.
        // Callers must pass max >= min.
        int maxValue = (int) Math.ceil(max);
        int minvalue = (int) Math.floor(min);
        if (max == min) {
            minvalue = 0 ;
        }
        int value = (maxValue -minvalue)%4;
        // An empty span also gets 4 added. Example: all values 0 give bounds 0 and 4, with ticks
        // 0, 1, 2, 3 and 4.
        if (value != 0 || maxValue == minvalue){
            maxValue = 4 - value + maxValue;
        }

        o[0] = minvalue;
        o[1] = maxValue;
        return o;

    }

    /**
     * 根据最大值的前一两位向上取到3的倍数，得到刻度最大值
     * @param value
     * @return
     */
    private int getmaxStep(int value){
        StringBuffer valueStrb =new StringBuffer();
        int count;
        // Four digits or more: the first two digits plus one are raised to a multiple of 3, and
        // the remaining digits become zeros. Example: 4567 takes 45, adds one to get 46, raises it
        // to 48, and returns 4800.
        if (value >= 1000){

            String strValue = String.valueOf(value);
            //求出当前数据的长度
            int length = strValue.length();
            //根据 当前的长度 和他前面两位加一获取最大值
            String first = strValue.substring(0,2);
            int firstInt = 1 + Integer.valueOf(first);

            // Raises the number to the next multiple of 3, or keeps it if it already is one.
            for (;(firstInt % 3) !=0;){
                ++firstInt;
            }

            valueStrb.append(String.valueOf(firstInt));
            for (int i = 0; i< length -2;i++){
                valueStrb.append( "0");
            }

            return Integer.valueOf(valueStrb.toString());

        }else{
            // Under 1000 the same rule uses only the first digit. Example: 57 gives 6 and then 60;
            // 95 gives 10, raised to 12, and then 120.
            String strValue = String.valueOf(value);
            //求出当前数据的长度
            int length = strValue.length();
            //根据 当前的长度 和他第一位加一获取最大值
            String first = strValue.substring(0,1);
            int firstInt = 1 + Integer.valueOf(first);

            for (;(firstInt % 3) !=0;){
                ++firstInt;
            }

            valueStrb.append(String.valueOf(firstInt));
            for (int i = 0; i< length -1;i++){
                valueStrb.append( "0");
            }

            return Integer.valueOf(valueStrb.toString());
        }


    }

    /**
     * 设置点击监听
     * @param mOnItemStepClickLitener
     */

    private OnItemStepClickLitener mOnItemStepClickLitener ;

    /**
     * The listener is called from clickAction with the point's x, yinterval and that point's data.
     */
    public void setOnItemClickLitener(OnItemStepClickLitener mOnItemStepClickLitener)
    {
        this.mOnItemStepClickLitener = mOnItemStepClickLitener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        // The width is whatever the parent offers, in any measure mode. The height is always 212
        // dp.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),dpToPx(212));
    }

    //自定义点击监听器
    public interface OnItemStepClickLitener
    {
        /**
         * xValue is the tapped point's x in view pixels, yValue is the top of the plot, and Data
         * is that point's item.
         */
        void onItemClick(float xValue, float yValue, SummaryDetailChartData Data);
    }

    /**
     * Used by drawMarkView, which fills, measures, lays out and draws this view for the selected
     * point on every frame.
     */
    public void setMarkView(SummaryFatherMarkView markView) {
        this.markView = markView;
    }

    /**
     * null suppresses the empty-state text, because DrawNoDataText checks for it.
     */
    public void setNoDataText(String noDataText){
        this.noDataText = noDataText;
        invalidate();
    }


    /**
     * Draws a filled bubble holding the number. The box is 2 * arrHeight wide and arrHeight tall,
     * and a pointer arrWidth tall meets (x, y) at its tip. It leaves linePaint set to white at 14
     * sp.
     */
    private void drawFloatTextBox(Canvas canvas, float x, float y, int value) {
        // 先绘制三角形

        int arrWidth = dpToPx(6);
        int arrHeight = dpToPx(18);

        Path path = new Path();
        // The path runs from the tip up to the pointer base, around the box clockwise, and back
        // down to the tip.
        path.moveTo(x, y);
        path.lineTo(x - arrWidth,y - arrWidth);
        path.lineTo(x - arrHeight,y - arrWidth);
        path.lineTo(x - arrHeight,y - arrWidth - arrHeight);
        path.lineTo(x + arrHeight,y - arrWidth - arrHeight);
        path.lineTo(x + arrHeight,y - arrWidth);
        path.lineTo(x + arrWidth,y - arrWidth);
        path.lineTo(x, y);
        canvas.drawPath(path, linePaint);
        linePaint.setColor(Color.WHITE);
        linePaint.setTextSize(spToPx(14));
        // The text is centered on x, with its baseline lifted so the glyphs sit vertically in the
        // middle of the box.
        canvas.drawText(value + "", x - getTextBounds(value + "", linePaint).width() / 2,
                y - arrWidth - (arrHeight - getTextBounds(value + "", linePaint).height())/2, linePaint);
    }

}
