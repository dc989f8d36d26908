/*
 * Draws a horizontally scrollable heart-rate chart for a run: colored heart-rate zone bands,
 * dashed threshold lines, time ticks along the x axis, a heart-rate line, and pace markers whose
 * value box appears when one is tapped. A setValue overload turns a run report or a heart-rate
 * record into Item lists. totalitemList holds one slot per 10000 ms of record time, and hrItemList
 * and paceItemList hold points snapped to those slots, each stored as an x offset from xInit.
 * onLayout fixes the origin, the plot height and the scroll limits, and onDraw draws nothing until
 * a record is set. Horizontal drags move xInit between minXInit and maxXInit and redraw, an
 * optional fling continues the motion, and releasing over a pace point selects it.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.model.RunHeartRate;
import cn.dalmero.cucurbithealth.database.model.RunHeartRateRecord;
import cn.dalmero.cucurbithealth.database.model.RunPace;
import cn.dalmero.cucurbithealth.database.model.RunReport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Y positions use two scales. Heart rates go through getcurrentY, a split scale where 0..100 fills
 * the short baseLineHight band and 100..200 fills the rest up to maxHight, while paces are linear
 * with maxpace minutes at maxHight. Every drawing step places an Item at xInit + itemX, so
 * scrolling only has to change xInit and redraw.
 */
public class ColorsChartViewNew extends View {

    //axis line color
    private int xylinecolor = 0xffe2e2e2;
    //axis line width
    private int xylinewidth = dpToPx(1);
    //axis label color
    private int xytextcolor = 0xff7e7e7e;
    //axis label text size
    private int xytextsize = spToPx(12);
    //broken line color
    private int linecolor = 0xff02bbb7;

    //spacing between x points
    private float interval = dpToPx(50);
    //spacing between the first value and the origin
    private int firstinterval = dpToPx(50);
    //background color
    private int bgcolor = 0xffffffff;
    private int[] linecolors = {0xffff8438,0xff03cf3d,0xff7ccef7,0xffea2000};

    /**
     * Captions drawn at the right end of the dashed threshold lines; drawHorizontalToalLine uses
     * index 0 with the safe heart rate, 1 with the upper target and 2 with the lower target.
     */
    private String[] hrDescriptionList = {"\u5b89\u5168\u5fc3\u7387","\u9776\u5fc3\u7387\u4e0a\u9650","\u9776\u5fc3\u7387\u4e0b\u9650"};
    //whether scrolling is supported, off by default
    private boolean isScroll = false;
    /**
     * Set in onLayout only when the bounds change; every right-hand limit of the plot is computed
     * as width - px24.
     */
    private int width,height;//size of the view

    /**
     * x axis values
     */
    private List<String> xValue = new ArrayList<>();
    /**
     * y axis values
     */
    private List<Integer> yValue = new ArrayList<>();

    /**
     * x values mapped to y values
     */
    private Map<String,Integer> value = new HashMap<>();

    /**
     * One Item per pace record: itemX is the slot offset and itemYvalue the pace in seconds, which
     * speedOneKilo shows as minutes and seconds.
     */
    private List<Item> paceItemList = new ArrayList<>();
    /**
     * paints
     */
    private Paint xyPaint;
    private Paint xyTextPaint;
    /**
     * Fill paint for the zone bands and the white layer backing; its color is set right before
     * each rect.
     */
    private Paint specialpaint;
    /**
     * Shared by the heart-rate line, the point circles, the bitmaps and the CLEAR pass, so its
     * style, color and xfermode change during one draw; each user sets what it needs, and the
     * xfermode must be null again before drawYCurves draws its bitmaps.
     */
    private Paint linePaint;
    /**
     * Besides its initial setup, drawPace recolors it to draw the vertical line through the
     * selected pace.
     */
    private Paint paceTextPaint;
    /**
     * Its text size switches between 10dp and 14dp inside drawPaceTextBox, and the baseline
     * helpers read its metrics at whatever size it has at that moment.
     */
    private Paint newpaceTextPaint;
    //dashed line paint
    private Paint horizontalPaint;

    /**
     * curve marker drawn on the y axis
     */
    private Bitmap bitmapCurves;
    /**
     * Width of the speed marker bitmap, read in onLayout; it is the gap between a pace point and
     * its text box and is also reserved twice in minXInit.
     */
    private int bitmapwidth;
    /**
     * Bounds of "00:00" measured in onLayout; its height reserves room for the time labels below
     * the x axis.
     */
    private Rect xValueRect;
    /**
     * Heart-rate points with itemX snapped to a slot and itemYvalue the heart rate; touch handling
     * is skipped while this list is empty.
     */
    List<Item> hrItemList = new ArrayList<>();
    /**
     * Time slots from the start to the end time inclusive; they drive the tick marks, the time
     * labels, the scroll limits and xLength.
     */
    ArrayList<Item> totalitemList = new ArrayList<>();
    /**
     * Supplies the safe heart rate and the upper and lower target limits; onDraw draws nothing
     * while it is null.
     */
    private RunHeartRateRecord hrcecord;
    /**
     * Exists only while isScroll is set, from the first tracked touch event until UP or CANCEL
     * recycles it.
     */
    private VelocityTracker velocityTracker;

    private int paceselectIndex = 0; //selected pace point, 1-based, 0 for none

    public ColorsChartViewNew(Context context) {
        this(context,null);
    }

    public ColorsChartViewNew(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * init must run before initPaint, because the paints copy the line width, the text size and
     * the colors that init may replace from XML. The software layer type makes every draw of this
     * view render in software.
     */
    public ColorsChartViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        init(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Reads the custom styleable attributes
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // getIndexCount covers only the attributes actually given, so the loop leaves unset fields
        // at their defaults.
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.chartView,defStyleAttr,0);
        int n = array.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = array.getIndex(i);
            switch (attr){
                case R.styleable.chartView_xylinecolor :
                    xylinecolor = array.getColor(attr,xylinecolor);
                    break;
                case R.styleable.chartView_xylinewidth :
                    // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the
                    // fallback is the current pixel value; getDimension converts dp or sp from XML
                    // to pixels, and the cast truncates.
                    xylinewidth = (int) array.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xylinewidth, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.chartView_xytextcolor :
                    xytextcolor = array.getColor(attr,xytextcolor);
                    break;
                case R.styleable.chartView_xytextsize :
                    xytextsize = (int) array.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xytextsize, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.chartView_linecolor :
                    linecolor = array.getColor(attr,linecolor);
                    break;
                case R.styleable.chartView_interval :
                    interval = array.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, interval, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.chartView_firstinterval :
                    firstinterval = (int) array.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, firstinterval, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.chartView_bgcolor :
                    bgcolor = array.getColor(attr,bgcolor);
                    break;
                case R.styleable.chartView_isscroll :
                    isScroll = array.getBoolean(attr,isScroll);
                    break;
                default:
                    break;
            }
        }

        // The TypedArray is returned to its pool here, so it must not be read after this line.
        array.recycle();
    }

    /**
     * Creates the paints
     */
    private void initPaint() {
        //xy
        xyPaint = new Paint();

        xyPaint.setAntiAlias(true);
        xyPaint.setStrokeWidth(xylinewidth);
        xyPaint.setStrokeCap(Paint.Cap.ROUND);
        xyPaint.setColor(xylinecolor);

        xyTextPaint = new Paint();

        xyTextPaint.setAntiAlias(true);
        xyTextPaint.setTextSize(xytextsize);
        xyTextPaint.setStrokeCap(Paint.Cap.ROUND);
        xyTextPaint.setColor(xytextcolor);
        xyTextPaint.setStyle(Paint.Style.FILL);

        //broken line
        linePaint = new Paint();
        // Rounds the joins of the heart-rate path with a 50 px radius, so the line bends smoothly
        // between slots.
        CornerPathEffect cornerPathEffect =new CornerPathEffect(50);

        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dpToPx(2));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(linecolor);
        // drawBrokenLine switches this paint to STROKE before drawing the path; FILL is what the
        // circles and the CLEAR pass use.
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setPathEffect(cornerPathEffect);

        //pace line
        paceTextPaint = new Paint();

        paceTextPaint.setAntiAlias(true);
        paceTextPaint.setTextSize(dpToPx(12));
        paceTextPaint.setStrokeCap(Paint.Cap.ROUND);
        paceTextPaint.setColor(0xff40c227);
        paceTextPaint.setStyle(Paint.Style.FILL);

        newpaceTextPaint = new Paint();
        newpaceTextPaint.setAntiAlias(true);
        newpaceTextPaint.setTextSize(dpToPx(10));
        newpaceTextPaint.setStrokeCap(Paint.Cap.ROUND);
        newpaceTextPaint.setColor(0xffffffff);
        newpaceTextPaint.setStyle(Paint.Style.FILL);

        specialpaint = new Paint();
        specialpaint.setStyle(Paint.Style.FILL);
        specialpaint.setAntiAlias(true);
        specialpaint.setColor(0xffc2e57f);

        horizontalPaint = new Paint();
        // Dashes of 20 px followed by 10 px gaps, starting 1 px into the pattern.
        DashPathEffect concerPathEffect = new DashPathEffect(new float[]{20, 10, 20, 10}, 1);
        horizontalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        horizontalPaint.setPathEffect(concerPathEffect);
        horizontalPaint.setAntiAlias(true);
        horizontalPaint.setStrokeWidth(dpToPx(1));
        horizontalPaint.setColor(0xffbbbbbb);
        // Decoded once here and reused on every draw by drawYCurves.
        bitmapCurves = BitmapFactory.decodeResource(getResources(), R.drawable.icon_run_cut);

    }
    private float startX,startY;//last touch position
    private float xInit; //x offset of the first value, changes while scrolling
    /**
     * maxXInit equals xOri, so the first slot cannot be dragged right of the y axis; minXInit
     * keeps the last slot just inside the right edge.
     */
    private float minXInit,maxXInit; //scroll limits of xInit
    /**
     * Pace, in minutes, that maps to maxHight; both Item-based setValue overloads set it to 20.
     */
    private float maxpace;
    /**
     * Right end of the CLEAR rectangle, computed in drawXY and raised to at least width.
     */
    private float xLength;
    private int selectIndex = 1;//selected heart rate point, 1-based

    private float marTopVIew = 0.95f;//share of the height used by the chart
    /**
     * Top y label and the divisor of the linear heart-rate scale used for the stored itemY and in
     * drawBrokenLinebg.
     */
    private int theMaxhr = 200;//preset maximum heart rate
    private int xOri, yOri;//origin of the coordinate system
    /**
     * getcurrentY maps 100 to this height, so 0..100 is compressed into it.
     */
    private float baseLineHight = dpToPx(30);// pixel height of the value 100 on the y axis
    /**
     * Replaced in onLayout by yOri * marTopVIew; getcurrentY maps 200 to this height.
     */
    private float maxHight = dpToPx(240);
    /**
     * Half the vertical gap between the two marker bitmaps that break the y axis.
     */
    private float intervalCurves =dpToPx(5);
    /**
     * Set only in onLayout, as dpToPx(10), dpToPx(5) and dpToPx(12) respectively; they are 0
     * before the first layout.
     */
    private int px20,px10,px24;
    /**
     * True while the fling animator runs; onTouchEvent hands every event to super meanwhile.
     */
    private boolean isScrolling = false;


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only on a bounds change are the origin and limits recomputed, and xInit is then reset to
        // xOri, so the chart returns to its start.
        if (changed) {
            Log.e("onLayout","changed");
            width = getWidth();
            height = getHeight();
            // The width of "222" reserves room for three-digit y labels left of the axis.
            float itemWidth = getTextBounds("222",xyTextPaint).width();
            int px3 = dpToPx(3);
            px10 = dpToPx(5);
            px24 = dpToPx(12);//free space on the right
            px20 = dpToPx(10);
            // Example with px10 15, a "222" width of 60, px24 36 and a 3 px axis: xOri = 15 + 60 +
            // 36 + 3 = 114.
            xOri = (int) (px10 + itemWidth + px24 + xylinewidth);

            xValueRect  = getTextBounds("00:00",xyTextPaint);
            float textHeight = xValueRect.height();
            // Example with height 900, px20 30, text height 27, px3 9 and a 3 px axis: yOri = 900
            // - 30 - 27 - 9 - 3 = 831.
            yOri = (int) (height - px20 - textHeight - px3 - xylinewidth);

            // With yOri 831 this gives 831 * 0.95 = 789.45, so 200 on the heart-rate scale sits
            // slightly below the top edge.
            maxHight = yOri * marTopVIew;

            xInit = xOri;
            // Measured here so that minXInit can reserve room for a marker on both sides of the
            // last slot.
            bitmapwidth = BitmapFactory.decodeResource(getResources(), R.drawable.icon_run_sign_speed).getWidth();
            if (totalitemList != null && totalitemList.size() != 0){
                // Leftmost scroll limit, so the last slot stays inside the chart. Example: width
                // 1080, bitmapwidth 40, interval 150, 100 slots, px24 36 -> 1080 - 40 - 14850 - 36
                // - 40 = -13886. It is computed here and again when a run report is set.
                minXInit = width - bitmapwidth -interval*(totalitemList.size()-1) - px24 -bitmapwidth;
            }
            // The content starts at the axis, and dragging right stops there.
            maxXInit=xInit;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.e("onDraw","canvas");
        // drawXY must run before drawBrokenLineAndPoint because it sets xLength for the CLEAR
        // pass, and drawYCurves runs last so the axis and its markers sit above the bands.
        if (hrcecord != null)
        {
            canvas.drawColor(bgcolor);
            drawXY(canvas);
            drawBrokenLineAndPoint(canvas);//heart rate line
            drawYCurves(canvas);
        }
    }

    /**
     * Draws the y axis with a break of two marker bitmaps straddling the middle of the 0..100
     * band. The three line segments leave out the span covered by both bitmaps and the gap between
     * them, then continue past the 100 line to the top edge.
     */
    private void drawYCurves(Canvas canvas) {
        //curve markers breaking the y axis
        int bitmapWidth = bitmapCurves.getWidth();
        int bitmapHeight = bitmapCurves.getHeight();
        // The lower marker's top edge sits intervalCurves below the middle of the 0..100 band; it
        // is drawn with linePaint, so that paint's xfermode must already be null.
        canvas.drawBitmap(this.bitmapCurves,xOri-bitmapWidth/2,yOri-baseLineHight/2+intervalCurves,linePaint);
        // The upper marker's bottom edge sits intervalCurves above the same middle point.
        canvas.drawBitmap(this.bitmapCurves,xOri-bitmapWidth/2,yOri-baseLineHight/2-bitmapHeight-intervalCurves,linePaint);
        //y axis below the markers
        canvas.drawLine(xOri - xylinewidth / 2, yOri, xOri - xylinewidth / 2, yOri - baseLineHight/2 + bitmapHeight+intervalCurves, xyPaint);
        //y axis between the markers and the 100 line
        canvas.drawLine(xOri - xylinewidth / 2, yOri - baseLineHight/2-bitmapHeight-intervalCurves, xOri - xylinewidth / 2, yOri -baseLineHight, xyPaint);
        //y axis above the 100 line
        canvas.drawLine(xOri - xylinewidth / 2, yOri -baseLineHight,xOri - xylinewidth / 2, 0 , xyPaint);
    }

    /**
     * With no heart rate items, drawBrokenLine draws no line.
     * With no slots, nothing is drawn here at all.
     */
    private void drawBrokenLineAndPoint(Canvas canvas) {
        // Nothing is drawn without slots, which also keeps the band rects from being drawn before
        // any data exists.
        if (totalitemList .size() <= 0 ) return;
        // Four bands stacked from the x axis up: 0 to the lower limit, lower to upper, upper to
        // the safe heart rate, and the safe heart rate to the top edge; with the thresholds in
        // that ascending order the bands do not overlap.
        specialpaint.setColor(0xffc2e57f);
        canvas.drawRect(xOri,yOri - getcurrentY(hrcecord.getThrLower()),width - px24,yOri,specialpaint);
        specialpaint.setColor(0xff34b000);
        canvas.drawRect(xOri,yOri - getcurrentY(hrcecord.getThrUpper()),width - px24,yOri - getcurrentY(hrcecord.getThrLower()),specialpaint);
        specialpaint.setColor(0xfffecb00);
        canvas.drawRect(xOri,yOri - getcurrentY(hrcecord.getSafeHr()),width - px24,yOri - getcurrentY(hrcecord.getThrUpper()),specialpaint);
        specialpaint.setColor(0xffdf0100);
        canvas.drawRect(xOri,0,width - px24,yOri - getcurrentY(hrcecord.getSafeHr()),specialpaint);



        //offscreen layer so the line can be masked against the colored bands
        int layerID = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);

        // The white fill makes the layer opaque over the plot, so the SRC_OUT line in
        // drawBrokenLine erases layer pixels instead of painting them, and the zone bands below
        // show through in the line's shape; the line thus takes the color of each band it crosses.
        specialpaint.setColor(0xffffffff);
        canvas.drawRect(xOri,0,width - px24,yOri + xylinewidth / 2,specialpaint);
        drawNewdrawBrokenLinebg(canvas);

        //heart rate line
        drawBrokenLine(canvas);
        // Threshold lines and pace markers are drawn after the knockout so that they are not
        // erased. The value labels drawLineText places left of xOri fall inside the CLEAR area
        // below, so the visible y labels come from drawXY.
        drawHorizontalToalLine(canvas);
        //pace markers
        drawPace(canvas);

        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(bgcolor);

        // CLEAR removes layer pixels and so reveals the background and the drawXY output beneath,
        // hiding parts of the line and the markers scrolled past either side of the plot.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);//clears whatever lies outside the chart area
        linePaint.setXfermode(xfermode);

        RectF rectF=new RectF(0,0,xOri,height);
        // Spans from the right plot edge to xLength, which drawXY keeps at least as large as
        // width.
        RectF rightInfoRect=new RectF(width - px24,0,xLength,height);

        canvas.drawRect(rightInfoRect,linePaint);//right of the chart
        canvas.drawRect(rectF,linePaint);//left of the chart



        // Reset so later users of linePaint, such as the bitmaps in drawYCurves, draw normally.
        linePaint.setXfermode(null);
        // Composites the layer over the bands drawn before saveLayer.
        canvas.restoreToCount(layerID);
    }

    /**
     * Light fill over the target band between the lower and upper limits, drawn inside the layer
     * before the line knockout, so the line also cuts through it.
     */
    private void drawNewdrawBrokenLinebg(Canvas canvas) {
        specialpaint.setColor(0xffeefdee);
        canvas.drawRect(xOri,yOri - getcurrentY(hrcecord.getThrUpper()),width-px24,yOri - getcurrentY(hrcecord.getThrLower()),specialpaint);
    }


    /**
     * Draws in two passes: every visible pace marker first, then only the selected pace's vertical
     * line and value box, so the box sits above all the markers. Both passes skip paces slower
     * than 20 minutes.
     */
    private void drawPace(Canvas canvas) {
        if (paceItemList != null && totalitemList != null &&paceItemList.size() >0)
        {
            // Decoded on each call; only its size is needed to center the marker on the point.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_run_sign_speed);
            int bitmapsignWidth = bitmap.getWidth();
            int bitmapsignHight = bitmap.getHeight();
            for (int j = 0;j <paceItemList.size();j++){
                Item item = paceItemList.get(j);
                float itemX = item.getItemX();
                float itemY = item.getItemY();
                itemX = xInit + itemX;//x of the pace point
                // Linear pace scale: with maxpace 20 the full maxHight equals 1200 s, so a pace of
                // 360 s sits 0.3 * maxHight above the axis.
                itemY = yOri - maxHight * item.getItemYvalue() / (maxpace * 60);//y of the pace point
                if (item.getItemYvalue() / 60.0f > 20){
                    continue;//paces slower than 20 min/km are skipped
                }
                // Markers past the right plot edge are skipped; those left of xOri are drawn and
                // then removed by the CLEAR pass.
                if (itemX < width - px24 ){
                    canvas.drawBitmap(bitmap,itemX-bitmapsignWidth/2,itemY-bitmapsignHight/2,linePaint);
                }
            }

            for (int j = 0;j <paceItemList.size();j++){
                Item item = paceItemList.get(j);
                float itemX = item.getItemX();
                float itemY = item.getItemY();
                if (item.getItemYvalue() / 60.0f > 20){
                    continue;//paces slower than 20 min/km are skipped
                }

                itemX = xInit + itemX;//x of the pace point
                itemY = yOri - maxHight * item.getItemYvalue() / (maxpace * 60);//y of the pace point

                if (itemX < width - px24){//only inside the visible chart area
                    String[] split = speedOneKilo(item.getItemYvalue());
                    // Html.fromHtml turns the entities into a minute and a second mark, so 365 s
                    // becomes 06'05".
                    String pace = Html.fromHtml(split[0]+"&apos;"+split[1]+"&quot;").toString();
                    // paceselectIndex is 1-based, so its initial value 0 matches no pace.
                    if (j == paceselectIndex -1){
                        paceTextPaint.setStyle(Paint.Style.FILL);
                        paceTextPaint.setColor(0xff76d6fe);
                        canvas.drawLine(itemX,yOri,itemX,0,paceTextPaint);
                        drawPaceTextBox(canvas,itemX, itemY,pace);
                    }

                }
            }
        }
    }

    /**
     * Each heart-rate point gets a white dot with a line-colored outline. The selected point
     * (selectIndex, 1-based) also gets a halo, a filled ring and a value box above the halo. Y
     * here is scaled by the safe heart rate, so the safe heart rate sits at maxHight.
     */
    private void drawBrokenPoint(Canvas canvas) {
        float innerCircle = dpToPx(2);
        float outCircle = dpToPx(4);
        float halfRadius = dpToPx(7);
        for (int i = 0;i< hrItemList.size();i++){
            float pointX = xInit + i * interval;
            float pointY = yOri - (maxHight * hrItemList.get(i).getItemYvalue()/hrcecord.getSafeHr());
            if (i+1 == selectIndex){

                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(0xffd0f3f2);
                canvas.drawCircle(pointX,pointY,halfRadius,linePaint);

                linePaint.setColor(0xff81dddb);
                canvas.drawCircle(pointX,pointY,outCircle,linePaint);
                drawFloatTextBox(canvas,pointX,pointY-halfRadius,hrItemList.get(i).getItemYvalue());
            }
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(0xffffffff);
                canvas.drawCircle(pointX,pointY,innerCircle,linePaint);
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setColor(linecolor);
                canvas.drawCircle(pointX,pointY,innerCircle,linePaint);
        }
    }

    /**
     * Builds a callout whose tip is at (pointX, pointY): a 6dp notch rising to a box 36dp wide and
     * 18dp tall, filled with linePaint's current color. The value is then drawn centered in white
     * at 14sp, which leaves linePaint with that color and size.
     */
    private void drawFloatTextBox(Canvas canvas, float pointX, float pointY, int hr) {
        int halfIconWidth = dpToPx(6);
        int halfTextBoxWidth = dpToPx(18);
        Path path = new Path();
        path.moveTo(pointX,pointY);
        path.lineTo(pointX-halfIconWidth,pointY - halfIconWidth);
        path.lineTo(pointX-halfTextBoxWidth,pointY - halfIconWidth);
        path.lineTo(pointX-halfTextBoxWidth,pointY - halfIconWidth - halfTextBoxWidth);
        path.lineTo(pointX+halfTextBoxWidth,pointY - halfIconWidth - halfTextBoxWidth);
        path.lineTo(pointX+halfTextBoxWidth,pointY - halfIconWidth);
        path.lineTo(pointX+halfIconWidth,pointY - halfIconWidth);
        path.lineTo(pointX,pointY);
        canvas.drawPath(path,linePaint);
        linePaint.setColor(0xffffffff);
        linePaint.setTextSize(spToPx(14));
        Rect messureTextBoxToLeft = getTextBounds(""+hr,linePaint);
        // Centers the text horizontally on the tip; the baseline sits half the leftover box height
        // above the box's bottom edge.
        canvas.drawText(""+hr,pointX-messureTextBoxToLeft.width()/2,pointY-halfIconWidth-(halfTextBoxWidth-messureTextBoxToLeft.height())/2,linePaint);

    }
    private void drawIntPaceTextBox(Canvas canvas, float pointX, float pointY, String paceString) {
        int iconWidth = dpToPx(10);
        int triangelWidth = dpToPx(38);
        Path path = new Path();
        // Puts a 38dp-wide, 20dp-tall box with its left edge bitmapwidth right of the point when
        // its right edge stays inside the plot, otherwise mirrors it to the left of the point; the
        // text is centered in the box.
        if (pointX + bitmapwidth +dpToPx(38) < width - px24){
            path.moveTo(pointX + bitmapwidth +dpToPx(38),pointY);
            path.lineTo(pointX + bitmapwidth +dpToPx(38),pointY - iconWidth);
            path.lineTo(pointX + bitmapwidth +dpToPx(38) - triangelWidth,pointY - iconWidth);
            path.lineTo(pointX + bitmapwidth +dpToPx(38) - triangelWidth,pointY + iconWidth);
            path.lineTo(pointX + bitmapwidth +dpToPx(38),pointY + iconWidth);
            path.lineTo(pointX + bitmapwidth +dpToPx(38),pointY);
            canvas.drawPath(path,paceTextPaint);
            paceTextPaint.setColor(0xffffffff);
            Rect messureTextBoxToLeft = getTextBounds(paceString,paceTextPaint);
            canvas.drawText(paceString,pointX + bitmapwidth +dpToPx(38)-triangelWidth/2-messureTextBoxToLeft.width()/2,pointY+ messureTextBoxToLeft.height()/2,paceTextPaint);
        }else
            {
            path.moveTo(pointX - bitmapwidth -dpToPx(38),pointY);
            path.lineTo(pointX - bitmapwidth -dpToPx(38),pointY - iconWidth);
            path.lineTo(pointX - bitmapwidth -dpToPx(38) + triangelWidth,pointY - iconWidth);
            path.lineTo(pointX - bitmapwidth -dpToPx(38) + triangelWidth,pointY + iconWidth);
            path.lineTo(pointX - bitmapwidth -dpToPx(38),pointY + iconWidth);
            path.lineTo(pointX - bitmapwidth -dpToPx(38),pointY);
            canvas.drawPath(path,paceTextPaint);
            paceTextPaint.setColor(0xffffffff);
            Rect messureTextBoxToLeft = getTextBounds(paceString,paceTextPaint);
            canvas.drawText(paceString,pointX - bitmapwidth -dpToPx(38)+triangelWidth/2-messureTextBoxToLeft.width()/2,pointY+ messureTextBoxToLeft.height()/2,paceTextPaint);
            }
    }

    /**
     * Draws the selected pace's box: the pace string at 14dp above the point's y and the caption
     * at 10dp below it, on a filled rect. The box goes to the right of the marker when it fits
     * inside the plot, otherwise to the left.
     */
    private void drawPaceTextBox(Canvas canvas, float pointX, float pointY, String paceStr) {
        int padding = dpToPx(7);
        newpaceTextPaint.setTextSize(dpToPx(10));
        newpaceTextPaint.setColor(0xffffffff);
        // The box width follows the caption's width, measured at 10dp before the size changes to
        // 14dp for the pace string.
        Rect messureTextNormal = getTextBounds("\u914d\u901f(\u5206\u949f/\u516c\u91cc)",newpaceTextPaint);
        newpaceTextPaint.setTextSize(dpToPx(14));
        Rect messureTextBold =getTextBounds(paceStr,newpaceTextPaint);

        newpaceTextPaint.setColor(0xff76d6fe);
        // Right-side test: marker width, two paddings and the caption must end at or before the
        // right plot edge.
        if (pointX+bitmapwidth+2*padding+messureTextNormal.width() <= width - px24){
            // The padding terms cancel, so the rect's left edge is pointX + bitmapwidth, and the
            // text starts one padding further right.
            canvas.drawRect(pointX+bitmapwidth+padding-padding,
                    pointY-messureTextBold.height()-padding,
                    pointX+bitmapwidth+padding+messureTextNormal.width()+padding,
                    pointY+messureTextNormal.height()+padding,newpaceTextPaint);
            newpaceTextPaint.setColor(0xffffffff);
            //text
            canvas.drawText(paceStr,pointX+bitmapwidth+padding,getTextBaseTop(newpaceTextPaint,pointY),newpaceTextPaint);

            // The size drops back to 10dp before the caption, so its baseline below pointY comes
            // from the 10dp metrics.
            newpaceTextPaint.setTextSize(dpToPx(10));
            canvas.drawText("\u914d\u901f(\u5206\u949f/\u516c\u91cc)",pointX+bitmapwidth+padding,getTextBaseBottom(newpaceTextPaint,pointY),newpaceTextPaint);
        }else {

            // Mirrored placement: the rect's right edge is pointX - bitmapwidth, and the texts
            // start one padding in from its left edge.
            canvas.drawRect(pointX-bitmapwidth-padding-messureTextNormal.width()-padding,
                    pointY-messureTextBold.height()-padding,
                    pointX-bitmapwidth-padding-messureTextNormal.width()+messureTextNormal.width()+padding,
                    pointY+messureTextNormal.height()+padding,newpaceTextPaint);

            newpaceTextPaint.setColor(0xffffffff);
            canvas.drawText(paceStr,pointX-bitmapwidth-padding-messureTextNormal.width(),getTextBaseTop(newpaceTextPaint,pointY),newpaceTextPaint);

            newpaceTextPaint.setTextSize(dpToPx(10));
            canvas.drawText("\u914d\u901f(\u5206\u949f/\u516c\u91cc)",pointX-bitmapwidth-padding-messureTextNormal.width(),getTextBaseBottom(newpaceTextPaint,pointY),newpaceTextPaint);
        }
    }

    /**
     * Returns the baseline that vertically centers a text on textCenterY, using newpaceTextPaint's
     * metrics at its current size.
     */
    private float getTextBaseLine(Paint textPaint, float textCenterY) {
        Paint.FontMetrics fontMetrics = newpaceTextPaint.getFontMetrics();
        return textCenterY + ((-fontMetrics.top+fontMetrics.bottom)/2-fontMetrics.bottom);
    }
    /**
     * top is negative, so the baseline lies |top| below textCenterY and the text hangs just below
     * that y.
     */
    private float getTextBaseBottom(Paint textPaint, float textCenterY) {
        Paint.FontMetrics fontMetrics = newpaceTextPaint.getFontMetrics();
        return textCenterY -  fontMetrics.top;
    }
    /**
     * The baseline sits bottom above textCenterY, so descenders end at that y and the text sits
     * above it.
     */
    private float getTextBaseTop(Paint textPaint, float textCenterY) {
        Paint.FontMetrics fontMetrics = newpaceTextPaint.getFontMetrics();
        return textCenterY -  fontMetrics.bottom;
    }

    /**
     * Builds one path through all heart-rate points on the getcurrentY scale and draws it with
     * SRC_OUT inside the layer set up by drawBrokenLineAndPoint. The path is drawn only when there
     * are at least two points.
     */
    private void drawBrokenLine(Canvas canvas) {
        if (hrItemList.size() == 0) return;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(linecolor);

        PorterDuffXfermode xfermode2 = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);//line is drawn knocked out of the layer
        linePaint.setXfermode(xfermode2);

        Path path = new Path();
        // The first point is always the path start, even when it lies scrolled left of the axis;
        // that part is later removed by the CLEAR pass.
        path.moveTo(xInit + hrItemList.get(0).getItemX(),yOri - getcurrentY(hrItemList.get(0).getItemYvalue()));
        if (hrItemList.size() > 1)
        {
            for (int i = 1; i < hrItemList.size(); i++)
            {
                float hritemx = xInit + hrItemList.get(i).getItemX();
                float hritemy = yOri - getcurrentY(hrItemList.get(i).getItemYvalue());
                // Points past the right plot edge are left out of the path.
                if (hritemx <= width - px24){
                    path.lineTo(hritemx,hritemy);
                }
            }
            canvas.drawPath(path, linePaint);
        }
        // Reset so the markers and lines drawn next in the layer paint normally.
        linePaint.setXfermode(null);
    }

    /**
     * Fills the area under the heart-rate polyline, on the linear theMaxhr scale, with a vertical
     * gradient, closing the shape down to the x axis at the last and first points. It reads
     * hrItemList.get(0), so the list must not be empty.
     */
    private void drawBrokenLinebg(Canvas canvas) {
        //gradient fill below the line
        Paint paintbg = new Paint();
        paintbg.setStyle(Paint.Style.FILL);
        int maxHr = hrcecord.getMaxHr();

        // The gradient runs from the x axis up to the record's maximum heart rate; REPEAT tiles it
        // again above that height.
        Shader shader = new LinearGradient( xInit, yOri, xInit,yOri - maxHight * maxHr /theMaxhr,
                new int[] {Color.parseColor("#cfffffff"), Color.parseColor("#cfe6fedc")}, null, Shader.TileMode.REPEAT);
        paintbg.setShader(shader);
        Path path = new Path();
        path.moveTo(xInit +hrItemList.get(0).getItemX(),yOri - (maxHight * hrItemList.get(0).getItemYvalue()/theMaxhr));
        if (hrItemList.size() > 1)
        {
            for (int i = 1; i < hrItemList.size(); i++)
            {
                float hritemx = xInit + hrItemList.get(i).getItemX();
                float hritemy = yOri - (maxHight * hrItemList.get(i).getItemYvalue()/theMaxhr);
                if (hritemx <= width - px24){
                    path.lineTo(hritemx,hritemy);
                }
                // On the last point the path drops to the x axis and returns to the first point's
                // x, closing the fill shape.
                if (i == hrItemList.size()-1){
                    path.lineTo(xInit + hrItemList.get(i).getItemX(),yOri);
                    path.lineTo(xInit + hrItemList.get(0).getItemX(),yOri);
                }
            }
            canvas.drawPath(path, paintbg);
        }
    }
    /**
     * Draws the coordinate system
     * @param canvas
     */
    private void drawXY(Canvas canvas) {
        int intervalY = dpToPx(4);
        xyPaint.setStyle(Paint.Style.STROKE);

        Rect rectPace = getTextBounds("210", xyTextPaint);
        String maxPace = String.valueOf(maxpace);
        Rect hrNumber = getTextBounds(maxPace, xyTextPaint);

        // Threshold labels are drawn only for non-zero thresholds; the 200, 100 and 0 labels are
        // drawn in every case.
        if (hrcecord.getSafeHr() != 0){
            drawhrText(canvas, hrcecord.getSafeHr());
        }
        if (hrcecord.getThrUpper() != 0){
            drawhrText(canvas, hrcecord.getThrUpper());
        }
        if (hrcecord.getThrLower() != 0){
            drawhrText(canvas, hrcecord.getThrLower());
        }
        drawhrText(canvas, theMaxhr);
        drawhrText(canvas, 100);
        drawhrText(canvas, 0);
        xyPaint.setStyle(Paint.Style.STROKE);
        if (totalitemList != null){
            // Example with xOri 114, interval 150, 10 slots, px10 15, px24 36 and a "00" width of
            // 20: 114 + 1350 + 150 - 15 - 36 - 20 = 1543.
            xLength = xOri + interval * (totalitemList.size()-1) + interval - px10 - px24-getTextBounds("00", xyTextPaint).width();
        }

        if (xLength<width)
            xLength=width;

        if (totalitemList != null){
            for (int i= 0;i<totalitemList.size();i++){
                float checkItemX = xInit + totalitemList.get(i).getItemX();
                String recordtime;
                // Ticks and labels are drawn only for slots inside the visible plot.
                if (checkItemX >= xOri && checkItemX<= width-px24){
                    xyTextPaint.setColor(xytextcolor);
                    canvas.drawLine(checkItemX,yOri,checkItemX,yOri-intervalY,xyPaint);
                    if (i%60 == 0){//label every 60th tick
                        // With slots 10000 ms apart, a label falls every 600000 ms; labels within
                        // 18 slots of the last one are skipped so they do not collide with the
                        // final label.
                        if (totalitemList.size()-1 -i >= 18){
                            recordtime = getStringByFormat(totalitemList.get(i).getRecordTime(),"HH:mm");
                            Rect stringDescription = getTextBounds(recordtime,xyTextPaint);
                            canvas.drawText(recordtime,checkItemX-stringDescription.width()/2,yOri+xylinewidth+px20+stringDescription.height(),xyTextPaint);
                        }
                    }
                    if (i == totalitemList.size()-1){
                        recordtime = getStringByFormat(totalitemList.get(totalitemList.size()-1).getRecordTime(),"HH:mm");//label of the last value
                        // Uses the slot index times interval, which equals the last slot's itemX,
                        // so the label centers on its tick.
                        float lastTextCenterPoint = xInit + interval * (totalitemList.size()-1);
                        Rect stringDescription = getTextBounds(recordtime,xyTextPaint);
                        canvas.drawText(recordtime,lastTextCenterPoint-stringDescription.width()/2,yOri+xylinewidth+px20+stringDescription.height(),xyTextPaint);
                    }
                }
            }
        }
    }
    //height of a value above the x axis; values up to 100 use the compressed lower band
    private float getcurrentY (int max) {
        // Example with baseLineHight 90 and maxHight 500: 50 gives 90 * 50 / 100 = 45; 150 gives
        // 90 + 410 * 50 / 100 = 295; 200 gives 500.
        float currentMax = 0;
        int places = 100;
        if (max <= places){
            currentMax =  baseLineHight * max /places;
        }else {
            currentMax =  baseLineHight + (maxHight-baseLineHight)*(max -places)/places;
        }
        return currentMax;
    }
    /**
     * Draws a y axis label
     * @param canvas
     * @param hrvalue
     */
    private void drawhrText(Canvas canvas, int hrvalue) {
        // The label is right-aligned px10 left of the axis line and vertically centered on the
        // value's height from getcurrentY.
        Rect stringDescriptionHr = getTextBounds(String.valueOf(hrvalue), xyTextPaint);
        if (hrvalue <= 100){
            canvas.drawText(String.valueOf(hrvalue),xOri-xylinewidth-stringDescriptionHr.width()-px10,yOri - getcurrentY(hrvalue) +stringDescriptionHr.height()/2,xyTextPaint);
        } else {
            canvas.drawText(String.valueOf(hrvalue),xOri-xylinewidth-stringDescriptionHr.width()-px10,yOri - getcurrentY(hrvalue) +stringDescriptionHr.height()/2,xyTextPaint);
        }
    }

    /**
     * Touch handling
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored during a fling and while there are no heart-rate points, so a new
        // drag cannot fight the animator.
        if (isScrolling){
            return super.onTouchEvent(event);
        }
        if (hrItemList == null ||  hrItemList.size() <= 0){
            return super.onTouchEvent(event);
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE){
            float y = event.getY();
            //vertical moves are left to the parent
            if (startY - y > 50 || y - startY > 50){
                getParent().requestDisallowInterceptTouchEvent(false);
                return super.onTouchEvent(event);
            }
        }

        // Any other event claims the gesture so the parent does not take horizontal drags.
        getParent().requestDisallowInterceptTouchEvent(true);

        obtainVelocityTracker(event);
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //scroll only when the content is wider than the chart area
                if (totalitemList != null && interval * totalitemList.size() > (width-xOri-px10-px24-getTextBounds("00",xyTextPaint).width())){

                    // The x delta since the last event moves xInit; example: xInit 114, minXInit
                    // -2000, a drag of -40 gives 74.
                    float dis = event.getX() - startX ;
                    Log.e("dis",""+dis);
                    startX = event.getX();
                    // Clamped to the scroll limits: a drag past either end pins xInit at minXInit
                    // or maxXInit.
                    if ((xInit + dis) <  minXInit){
                          xInit = minXInit;
                    }else if ((xInit + dis) > maxXInit){
                          xInit = maxXInit;
                    }else
                    {
                        xInit= (xInit + dis);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Selection runs before the fling starts, on the finger-up position.
                clickPaceAction(event);
                scrollAfterActionUp();
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;

        }
        // Returning true keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    /**
     * The fling runs only when isScroll is set. Distance is the full scroll range at 10000 px/s or
     * more, otherwise proportional to speed, and the duration scales the same way up to one
     * second.
     */
    private void scrollAfterActionUp(){
        if (!isScroll){
            return;
        }
        final float velocity = getVelocity();
        float distance = maxXInit - minXInit;
        if (Math.abs(velocity)<10000){
            // Example: range 2000 and velocity -5000 give distance 1000, and the next line gives a
            // duration of 500 ms.
            distance = (maxXInit - minXInit)*Math.abs(velocity)/10000;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,distance);
        valueAnimator.setDuration((long)(1000 * (distance/(maxXInit - minXInit))));
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float lastValue = 0;
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float animated = (float)animator.getAnimatedValue();
                // The animator yields a running total, so only the change since the last frame is
                // applied to xInit.
                float value = animated - lastValue;
                lastValue = animated;
                // A negative velocity (finger moving left) lowers xInit toward minXInit, a
                // positive one raises it toward maxXInit, and the value stops at the limit once
                // reached.
                if (velocity<0&&xInit>minXInit){
                    if(xInit - value <= minXInit){
                        xInit = minXInit;
                    }else
                    {
                        xInit = xInit - value;
                    }
                }else if(velocity > 0 && xInit<maxXInit){
                    if(xInit + value >= maxXInit){
                        xInit = maxXInit;
                    }else
                    {
                        xInit= xInit + value;
                    }
                }

                invalidate();
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Set while running so onTouchEvent ignores input until the animation ends or is
                // cancelled.
                isScrolling = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                isScrolling = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                isScrolling = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    private float getVelocity(){
        if (velocityTracker != null){
            // Units of 1000 give pixels per second; without a tracker, which is the case when
            // isScroll is off, 0 is returned.
            velocityTracker.computeCurrentVelocity(1000);
            return velocityTracker.getXVelocity();
        }
        return 0;
    }

    /**
     * Selects the heart rate point or label that was clicked
     * @param event
     */
    private void clickAction(MotionEvent event) {
        // Hit test over each heart-rate point: a 16dp square around the point, then an area around
        // its value label under the x axis. The first hit that changes selectIndex redraws and
        // returns; hitting the already selected point changes nothing.
        int clickArea = dpToPx(16);
        float clickx = event.getX();
        float clicky = event.getY();
        for (int i = 0; i < hrItemList.size(); i++) {
            //area around the point
            float pointX = xInit + interval * i;
            // Y here is scaled by the safe heart rate, the same mapping drawBrokenPoint uses.
            float pointY = yOri - (maxHight * hrItemList.get(i).getItemYvalue()/hrcecord.getSafeHr());
            if (clickx >= pointX-clickArea&&clickx<=pointX+clickArea&&clicky>=pointY-clickArea&&clicky<=pointY+clickArea){
                if (selectIndex != i + 1) {
                    selectIndex = i + 1;
                    invalidate();
                    return;
                }
            }
            //area around the label
            Rect hrTextWidth = getTextBounds(String.valueOf(hrItemList.get(i).getItemYvalue()), xyTextPaint);
            float userDefine = xInit + interval * i;
            float textCentery = yOri + xylinewidth +dpToPx(2);
            // The label area reaches clickArea/2 past the label's full width on the right and a
            // full clickArea past half its width on the left.
            if (clickx >= userDefine-hrTextWidth.width()/2 - clickArea &&clickx <= userDefine+hrTextWidth.width() + clickArea/2 && clicky >= textCentery - clickArea && clicky <= textCentery +hrTextWidth.height() + clickArea){
                if (selectIndex != i + 1) {
                    selectIndex = i + 1;
                    invalidate();
                    return;
                }
            }
        }
    }

    private void clickPaceAction(MotionEvent event) {
        int clickArea = dpToPx(16);
        float clickx = event.getX();
        float clicky = event.getY();

        // Nothing can be selected without pace points or slots.
        if (paceItemList == null || paceItemList.size() == 0 || totalitemList == null || totalitemList.size()==0 ){
            return;
        }
        for (int j = 0;j <paceItemList.size();j++){
            Item item = paceItemList.get(j);
            float itemX = item.getItemX();
            float itemY = item.getItemY();
            itemX = xInit + itemX;//x of the pace point
            itemY = yOri - maxHight * item.getItemYvalue() / (maxpace * 60);//y of the pace point
            // A 16dp square around the pace point on the linear pace scale; tapping the selected
            // point again keeps it selected.
            if (clickx >= itemX-clickArea&&clickx<=itemX+clickArea&&clicky>=itemY-clickArea&&clicky<=itemY+clickArea){
                if (paceselectIndex != j + 1) {
                    paceselectIndex = j + 1;
                    invalidate();
                    return;
                }
            }

        }
    }



    private void obtainVelocityTracker(MotionEvent event)
    {
        // Velocity is tracked only when the fling is enabled, which also keeps getVelocity at 0
        // otherwise.
        if (!isScroll)
        {
            return;
        }
        if (velocityTracker == null)
        {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void recycleVelocityTracker()
    {
        if (velocityTracker != null)
        {
            // Returned to the system pool and cleared so the next gesture obtains a fresh tracker.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * 1-based index into hrItemList; 0 selects nothing.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        invalidate();
    }

    /**
     * Sets the x axis values
     * @param xValue
     */
    public void setxValue(List<String> xValue) {
        // Unlike the other setters, this one does not request a redraw.
        this.xValue = xValue;
    }

    /**
     * Sets the y axis values
     * @param yValue
     */
    public void setyValue(List<Integer> yValue) {
        this.yValue = yValue;
        invalidate();
    }

    /**
     * Sets the x to y value map
     * @param value
     */
    public void setValue(Map<String, Integer> value) {
        this.value = value;
        invalidate();
    }

    /**
     * Sets the x to y value map and the axis values
     * @param value
     */
    public void setValue(Map<String, Integer> value,List<String> xValue, List<Integer> yValue) {
        this.value = value;
        this.xValue = xValue;
        this.yValue = yValue;
        invalidate();
    }

    /**
     * Builds the slots from the report's start and end times, then the heart-rate and pace Items
     * snapped to those slots, and redraws. minXInit uses width, bitmapwidth and px24 from the last
     * layout.
     */
    public void setValue(RunReport runReport) {
        this.maxpace =20;
        hrcecord = runReport.getHrRecord();
        long startTime = runReport.getStartTime();
        // Example: a start of 0 and an end of 65000 give 65000 / 10000 + 1 = 7 slots, at x 0 to 6
        // * interval.
        long totaltime = (runReport.getEndTime() - startTime)/10000 + 1;
        ArrayList<Item> tempItemList = new ArrayList<>();
        long recordtime = startTime;
        for (int i = 0; i < totaltime; i++) {
            Item tempItem = new Item();
            tempItem.setRecordTime(recordtime);
            tempItem.setItemX(interval * i);
            tempItemList.add(tempItem);
            recordtime = recordtime + 10000;
        }
        totalitemList = tempItemList;
        minXInit = width - bitmapwidth -interval*(totalitemList.size()-1) - px24 -bitmapwidth;

        long startrecordTime = startTime;
        List<RunHeartRate> tempList = hrcecord.getHrList();
        ArrayList<Item> tempItemList1 = new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            RunHeartRate tempHr = tempList.get(i);
            Item tempItem = new Item();
            // Long division snaps a record to the slot at or before it: 27000 after the start
            // gives 2 * interval.
            float tempitemx=interval * ((tempHr.getRecordTime()-startrecordTime)/10000) ;
            // The stored itemY uses yOri and maxHight as they were at call time; drawing
            // recomputes y from itemYvalue.
            float tempitemy = yOri - (maxHight * tempHr.getHr()/theMaxhr);
            tempItem.setItemX(tempitemx);
            tempItem.setItemY(tempitemy);
            tempItem.setItemYvalue(tempHr.getHr());
            tempItemList1.add(tempItem);
        }
        hrItemList= tempItemList1;
        // The pace list is copied into an ArrayList so it can be read by index.
        Collection<RunPace>  paceArrayList = runReport.getPaceList();
        if (paceArrayList != null)
        {
            ArrayList<RunPace>  paceArrayList1 = new ArrayList<> (paceArrayList);
            ArrayList<Item> tempItemList2 = new ArrayList<>();
            for (int i = 0; i < paceArrayList1.size(); i++) {
                RunPace paceTemp = paceArrayList1.get(i);
                Item tempItem = new Item();
                float tempitemx=interval * ((paceTemp.getRecordTime()-startrecordTime)/10000) ;
                // Same linear pace scale that drawPace and clickPaceAction use, with maxpace 20
                // fixed just above.
                float tempitemy = yOri - (maxHight * paceTemp.getPace()/(maxpace * 60));
                tempItem.setItemX(tempitemx);
                tempItem.setItemY(tempitemy);
                tempItem.setItemYvalue(paceTemp.getPace());
                tempItemList2.add(tempItem);
            }
            paceItemList= tempItemList2;
        }
        invalidate();
    }

    /**
     * Builds slots spanning the first to the last heart-rate entry, so the list must be non-empty
     * and in time order; get(0) throws on an empty list. Pace items and minXInit are left as they
     * were.
     */
    public void setValue(RunHeartRateRecord runHeartRateRecord) {
        this.maxpace = 20;
        hrcecord = runHeartRateRecord;
        List<RunHeartRate> tempList = hrcecord.getHrList();
        long startTime = tempList.get(0).getRecordTime();
        long totaltime = (hrcecord.getHrList().get(hrcecord.getHrList().size()-1).getRecordTime() - startTime)/10000 + 1;
        ArrayList<Item> tempItemList = new ArrayList<>();
        long recordtime = startTime;
        for (int i = 0; i < totaltime; i++) {
            Item tempItem = new Item();
            tempItem.setRecordTime(recordtime);
            tempItem.setItemX(interval * i);
            tempItemList.add(tempItem);
            recordtime = recordtime + 10000;
        }
        totalitemList = tempItemList;

        long startrecordTime = startTime;
        List<RunHeartRate> tempLista = hrcecord.getHrList();
        ArrayList<Item> tempItemList1 = new ArrayList<>();
        for (int i = 0; i < tempLista.size(); i++) {
            RunHeartRate tempHr = tempLista.get(i);
            Item tempItem = new Item();
            float tempitemx=interval * ((tempHr.getRecordTime()-startrecordTime)/10000) ;
            float tempitemy = yOri - (maxHight * tempHr.getHr()/theMaxhr);
            tempItem.setItemX(tempitemx);
            tempItem.setItemY(tempitemy);
            tempItem.setItemYvalue(tempHr.getHr());
            tempItemList1.add(tempItem);
        }
        hrItemList= tempItemList1;
        invalidate();
    }

    public List<String> getxValue() {
        return xValue;
    }

    public List<Integer> getyValue() {
        return yValue;
    }

    public Map<String, Integer> getValue() {
        return value;
    }

    /**
     * Measures the bounds of a text
     * @param text
     * @param paint
     * @return
     */
    private Rect getTextBounds(String text, Paint paint) {
        // Returns a new Rect on each call with the text's tight bounds at the paint's current
        // size.
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    /**
     * dp to px
     * @param dp
     * @return
     */
    @SuppressWarnings("all")
    private int dpToPx(int dp) {
        // Rounds half away from zero: with density 2.75, 5dp gives 13.75 + 0.5 = 14.25, truncated
        // to 14 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f * (dp >= 0 ? 1 : -1));
    }

    /**
     * sp to px
     * @param sp
     * @return
     */
    @SuppressWarnings("all")
    private int spToPx(int sp) {
        // scaledDensity also includes the user's font scale, so text sizes follow the
        // accessibility setting.
        return (int) (sp * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f * (sp >= 0 ? 1 : -1));
    }

    /**
     * Returns the largest pace in whole minutes, rounded up, or 15 for a null or empty list.
     */
    public int getmaxValueList(List<RunPace> yValue)//highest pace in minutes, rounded up
    {
        int max = 0;
        if (yValue != null && yValue.size() != 0)
        {
            if (yValue.size() == 1)
            {
                max = yValue.get(0).getPace();
            }else
            {
                max = yValue.get(0).getPace();
                for (int i = 0; i < yValue.size(); i++) {
                    if (max < yValue.get(i).getPace())
                    {
                        max = yValue.get(i).getPace();
                    }
                }
            }
        }else
            {
            return 15;
            }

        // Example: a maximum of 361 s gives ceil(6.017) = 7.
        return (int)Math.ceil(max/60.0f);
    }

    /**
     * Returns the entry with the highest heart rate, or a new RunHeartRate(0, 0) when the record
     * is null or has no entries.
     */
    public RunHeartRate getmaxhrlist(RunHeartRateRecord hrcevord)//record with the highest heart rate
    {
        RunHeartRate temp = new RunHeartRate(0,0);
        if (hrcevord != null && hrcevord.getHrList().size() != 0)
        {
            List<RunHeartRate> hrlist = hrcevord.getHrList();
            if (hrlist.size() == 1)
            {
                temp = hrlist.get(0);
            }else
            {
                temp = hrlist.get(0);
                int max = temp.getHr();
                for (int i = 0; i < hrlist.size(); i++) {
                    // The strict comparison keeps the first of several equal maxima.
                    if (max < hrlist.get(i).getHr())
                    {
                        max  = hrlist.get(i).getHr();
                        temp = hrlist.get(i);
                    }
                }
            }
        }
        return temp;
    }


    /**
     * Draws a horizontal line at yTuValue on the getcurrentY scale across the plot, plus the value
     * label left of the axis. flagThinLine selects a solid axis-colored line; otherwise the line
     * is dashed with horizontalPaint and the description is right-aligned at the plot's right
     * edge, so description must be non-null in that case.
     */
    private void drawLineText(Canvas canvas,int yTuValue,String description,boolean flagThinLine)
    {
        Rect stringDescriptionHr = getTextBounds(String.valueOf(yTuValue), xyTextPaint);
        if (flagThinLine)
        {
            canvas.drawLine(xOri,yOri + xylinewidth / 2 - getcurrentY(yTuValue),width-px24,yOri + xylinewidth / 2 - getcurrentY(yTuValue), xyPaint);//solid line
        }else
        {
            Rect stringDescription = getTextBounds(description,xyTextPaint);
            canvas.drawLine(xOri,yOri + xylinewidth / 2 - getcurrentY(yTuValue),width-px24,yOri + xylinewidth / 2 - getcurrentY(yTuValue),horizontalPaint);//dashed line
            canvas.drawText(description,width-px24-stringDescription.width(),yOri + xylinewidth / 2 - getcurrentY(yTuValue)+stringDescription.height()/2,xyTextPaint);
        }
        canvas.drawText(String.valueOf(yTuValue),xOri-xylinewidth-stringDescriptionHr.width()-px10,yOri - getcurrentY(yTuValue) +stringDescriptionHr.height()/2,xyTextPaint);
    }

    private void drawHorizontalToalLine(Canvas canvas)
    {
        //safe heart rate
        if (hrcecord.getSafeHr() != 0)
        {
            // drawLineText reads horizontalPaint, so its color is set just before each dashed
            // threshold line.
            horizontalPaint.setColor(0xffff706f);
            drawLineText(canvas,hrcecord.getSafeHr(),hrDescriptionList[0],false);
        }
        //target heart rate upper limit
        if (hrcecord.getThrUpper() != 0)
        {
            horizontalPaint.setColor(0xffffe88d);
            drawLineText(canvas,hrcecord.getThrUpper(),hrDescriptionList[1],false);
        }
        //target heart rate lower limit
        if (hrcecord.getThrLower() != 0)
        {
            horizontalPaint.setColor(0xffbdd91b);
            drawLineText(canvas,hrcecord.getThrLower(),hrDescriptionList[2],false);
        }
        // Solid reference lines at 0, 100 and 200; 200 lies at maxHight on the getcurrentY scale.
        drawLineText(canvas,0,null,true);
        drawLineText(canvas,100,null,true);
        drawLineText(canvas,200,null,true);
    }

    private void drawHorizontalLine(Canvas canvas,int yValue)
    {
        Rect stringDescriptionHr = getTextBounds(String.valueOf(yValue), xyTextPaint);
        // Linear theMaxhr scale rather than the split getcurrentY scale.
        canvas.drawLine(xOri,yOri + xylinewidth / 2 - maxHight * yValue/theMaxhr,width-px24,yOri + xylinewidth / 2 - maxHight * yValue/theMaxhr,horizontalPaint);
    }

    private void drawPaceText(Canvas canvas)
    {
        int[] speedList = {0,10,20};
        Rect stringDescriptionHr = getTextBounds(String.valueOf(maxpace), xyTextPaint);
        for(int i = 0;i<3 ;i++){
            Rect totleWidthPx = getTextBounds("00", xyTextPaint);
            // Pace labels 0, 10 and 20 are right-aligned at the plot's right edge, on a linear
            // scale where maxpace sits at maxHight.
            canvas.drawText(String.valueOf(speedList[i]),width-px24-totleWidthPx.width(),yOri + xylinewidth / 2 - maxHight * speedList[i]/maxpace + stringDescriptionHr.height()/2,xyTextPaint);
        }
    }

    public static String[] speedOneKilo(int seconds){
        int mins = seconds/60;
        // Both parts are zero-padded to two digits: 365 s gives {"06", "05"}.
        String minStr = mins<10 ? String.valueOf("0" + mins) : String.valueOf("" + mins);
        String secStr = seconds%60 < 10 ? String.valueOf("0"+ seconds%60) : String.valueOf("" + seconds%60);
        return new String[]{minStr,secStr};
    }

    public static String getStringByFormat(long dateStr, String format )
    {
        String dateText = null;
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // SimpleDateFormat treats the long as epoch milliseconds in the default time zone; if
            // formatting throws, null is returned.
            dateText =sdf.format((dateStr));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return dateText;
    }

    /**
     * A chart point or time slot: recordTime is set on slots, itemX is the offset from xInit,
     * itemY is a precomputed screen y, and itemYvalue is a heart rate or a pace in seconds.
     */
    class Item {
        private long recordTime;
        private float itemX;
        private float itemY;
        private int itemYvalue;

        public long getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(long recordTime) {
            this.recordTime = recordTime;
        }

        public float getItemX() {
            return itemX;
        }

        public void setItemX(float itemX) {
            this.itemX = itemX;
        }

        public float getItemY() {
            return itemY;
        }

        public void setItemY(float itemY) {
            this.itemY = itemY;
        }

        public int getItemYvalue() {
            return itemYvalue;
        }

        public void setItemYvalue(int itemYvalue) {
            this.itemYvalue = itemYvalue;
        }
    }
}
