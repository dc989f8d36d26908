/*
 * Draws a horizontally scrollable heart-rate chart for one training session. It shows coloured
 * heart-rate zone bands, a line through the heart-rate samples, dashed threshold lines with
 * labels, optional pace markers with a callout, and a time axis. setCyValue turns a
 * CycleTrainDetail into a grid of 10-second slots and heart-rate items whose x offsets are
 * relative to xInit. onLayout derives the axis origin, plot height and scroll limits from the view
 * size, and onDraw renders nothing until setCyValue has supplied data. Touch handling shifts xInit
 * between minXInit and maxXInit, can fling it with a ValueAnimator, and hit-tests pace markers on
 * release.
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
import cn.dalmero.cucurbithealth.model.bean.sport.CycleTrainDetail;
import cn.dalmero.cucurbithealth.model.bean.sport.CycleTrainHeartRate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义图表,画XY轴、心率区间、心率折线和配速
 */

public class ColorsChartViewWithoutSpeed extends View {
    private Paint xyPaint, xyTextPaint ;//画笔
    private int xylinecolor = 0xffe2e2e2, xytextcolor=0xff7e7e7e, xytextsize = spToPx(12);//线的颜色，字的颜色，大小
    private int xylinewidth = dpToPx(1);//线的宽度
    private Paint linePaint,paceTextPaint;//线的画笔,Item的画笔
    private Paint newpaceTextPaint,specialpaint,horizontalPaint;//配速的画笔
    private int linecolor = 0xff02bbb7;//ITEM的线的颜色
    /**
     * Padding sizes assigned in onLayout from dpToPx(5), dpToPx(10) and dpToPx(12). They stay zero
     * until the first layout with a change.
     */
    private int px10,px20,px24;
    /**
     * Horizontal pixel distance between neighbouring 10-second slots. The interval attribute can
     * override it, and every slot index is multiplied by it to get an x offset.
     */
    private float interval = dpToPx(50);//间距
    private int firstinterval = dpToPx(50);
    private int bgcolor = 0xffffffff;//背景色
    private int[] linecolors = {0xffff8438, 0xff03cf3d,0xff7ccef7,0xffea2000};//颜色值
    private String[] hrDescriptionList = {"安全心率","靶心率上限","靶心率下限"};
    private boolean isScroll = false;//是否滚动
    private  List<String> xValue = new ArrayList<>();//x轴值的集合
    private  List<Integer> yValue = new ArrayList<>();//y轴值的集合
    private Map<String,Integer> value = new HashMap<>();//值的集合
    /**
     * Pixel position of the plot origin, computed in onLayout. xOri leaves room for three-digit y
     * labels, and yOri leaves room for the time labels under the axis.
     */
    private int xOri,yOri;//坐标轴的原点坐标
    private VelocityTracker velocityTracker;
    /**
     * Right edge of the region cleared after the chart layer is drawn. drawXY sets it and keeps it
     * at least the view width.
     */
    private float xLength;
    /**
     * Screen x of slot 0 and the current scroll offset. Every item is drawn at xInit + itemX, and
     * dragging or flinging only changes this value.
     */
    private float xInit;
    /**
     * X of the previous touch event, so each move applies only the distance since the last one.
     */
    private float startX;
    private int width,height;
    /**
     * Scroll limits for xInit. maxXInit equals xOri, so the first slot cannot move right of the
     * axis; minXInit is the leftmost position, which brings the last slot into view.
     */
    private float maxXInit;
    private float minXInit;
    /**
     * Pace markers whose itemYvalue is seconds per kilometre. drawPace and clickPaceAction return
     * early while it is empty.
     */
    private List<Item> paceItemList = new ArrayList<>();
    /**
     * Heart-rate samples built by setCyValue, with itemX snapped to the slot grid and itemYvalue
     * in beats per minute.
     */
    List<Item> hrItemList = new ArrayList<>();
    /**
     * One item per 10-second slot from start to end time. Its size drives the tick marks, time
     * labels and scroll limits.
     */
    ArrayList<Item> totalitemList = new ArrayList<>();
    private Rect xValueRect;
    /**
     * One-based index into hrItemList of the highlighted heart-rate point; drawBrokenPoint
     * compares it with i + 1.
     */
    private int selectIndex = 1;//默认是第一个
    /**
     * One-based index into paceItemList of the marker whose callout is shown. 0 matches no marker,
     * so no callout is shown.
     */
    private int paceselectIndex = 0;//默认不选中
    /**
     * Top of the linear heart-rate scale used by setCyValue, drawBrokenLinebg and
     * drawHorizontalLine; getcurrentY also reaches maxHight at 200.
     */
    private int theMaxhr = 200;
    /**
     * Upper bound of the pace scale in minutes per kilometre. setCyValue sets it to 20, and a pace
     * of maxpace*60 seconds is drawn at maxHight.
     */
    private float maxpace;
    private float marTopVIew = 0.95f;//最大高度占原点高度的95%；
    /**
     * Height of the compressed band that holds 0–100 on the heart-rate scale; the y-axis break
     * icons sit at its middle.
     */
    private float baseLineHight = dpToPx(30);//第一段的长度高度；
    /**
     * Plot height for the top of the scale, replaced in onLayout by 95% of yOri.
     */
    private float maxHight = dpToPx(240);
    private CycleTrainDetail cycleTrainDetail;
    /**
     * Width of the speed icon, used as the horizontal gap between a pace marker and its callout.
     * It is read in onLayout.
     */
    private int bitmapwidth;
    /**
     * Vertical gap between each of the two break icons and the middle of the first band.
     */
    private float intervalCurves = dpToPx(5);
    private Bitmap bitmapCurves;
    public ColorsChartViewWithoutSpeed(Context context) {
        this(context, null);
    }

    public ColorsChartViewWithoutSpeed(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ColorsChartViewWithoutSpeed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Forces a software layer for this view before the paints are built. init must run before
        // initPaint, because initPaint reads the colours and sizes that init may override from
        // attributes.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        init(context, attrs, defStyleAttr);
        initPaint();

    }



    /**
     * 初始化数据
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        //获取属性集合
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.chartView, defStyleAttr, 0);
        // Only attributes present in the layout are visited. Each case uses the current field as
        // its fallback, so absent attributes keep the field defaults.
        int mIndexCount = typedArray.getIndexCount();
        for (int i = 0; i < mIndexCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.chartView_xylinecolor:
                    xylinecolor = typedArray.getColor(attr, xylinecolor);
                    break;
                case R.styleable.chartView_linecolor:
                    linecolor = typedArray.getColor(attr, linecolor);
                    break;
                case R.styleable.chartView_xytextcolor:
                    xytextcolor = typedArray.getColor(attr, xytextcolor);
                    break;
                case R.styleable.chartView_isScroll:
                    isScroll = typedArray.getBoolean(attr, isScroll);
                    break;
                case R.styleable.chartView_firstinterval://第一个间距
                    // applyDimension with COMPLEX_UNIT_PX returns the pixel value unchanged, so
                    // the fallback is the existing pixel default. The int cast truncates any
                    // fraction, e.g. 49.7 px becomes 49.
                    firstinterval = (int) typedArray.getDimension(attr,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, firstinterval, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.chartView_interval://间距
                    interval = typedArray.getDimension(attr,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, interval, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.chartView_bgcolor:
                    bgcolor = typedArray.getColor(attr, bgcolor);
                    break;
                case R.styleable.chartView_xylinewidth:
                    xylinewidth = (int) typedArray.getDimension(attr,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xylinewidth, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.chartView_xytextsize:
                    xytextsize = (int) typedArray.getDimension(attr,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, xytextsize, getResources().getDisplayMetrics()));
                    break;
            }
        }
        // The TypedArray must be recycled once reading is done; nothing reads it after this.
        typedArray.recycle();
    }
    /**
     * 初始化画笔
     */
    private void initPaint(){
        //公共，坐标轴的画笔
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
        //公共，第一个Item线的画笔
        linePaint = new Paint();
        // CornerPathEffect(50) rounds every corner of a path drawn with linePaint using a 50 px
        // radius, which smooths the joints of the heart-rate line.
        CornerPathEffect effect = new CornerPathEffect(50);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dpToPx(2));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(linecolor);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setPathEffect(effect);
        //配速文字的画笔
        paceTextPaint = new Paint();
        paceTextPaint.setAntiAlias(true);
        paceTextPaint.setTextSize(dpToPx(12));
        paceTextPaint.setStrokeCap(Paint.Cap.ROUND);
        paceTextPaint.setColor(0xff40c227);
        paceTextPaint.setStyle(Paint.Style.FILL);
        //速度显示箱框
        newpaceTextPaint = new Paint();
        newpaceTextPaint.setAntiAlias(true);
        newpaceTextPaint.setTextSize(dpToPx(10));
        newpaceTextPaint.setStrokeCap(Paint.Cap.ROUND);
        newpaceTextPaint.setColor(0xffffffff);
        newpaceTextPaint.setStyle(Paint.Style.FILL);
        //公共，画背景色
        specialpaint = new Paint();
        specialpaint.setStyle(Paint.Style.FILL);
        specialpaint.setAntiAlias(true);
        specialpaint.setColor(0xffc2e57f);
        //画水平线的，画笔
        horizontalPaint = new Paint();
        // Dash pattern of 20 px on and 10 px off, repeated with a 1 px phase; horizontalPaint uses
        // it for the threshold lines.
        float[] linear=new float[]{20,10,20,10};
        DashPathEffect dashPathEffect = new DashPathEffect(linear,1);
        horizontalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        horizontalPaint.setPathEffect(dashPathEffect);
        horizontalPaint.setAntiAlias(true);
        horizontalPaint.setStrokeWidth(dpToPx(1));
        horizontalPaint.setColor(0xffbbbbbb);
        //y轴断开处的图标
        bitmapCurves = BitmapFactory.decodeResource(getResources(),R.drawable.icon_run_cut);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every size here depends only on the view bounds, so it is recomputed only when they
        // change. This also resets xInit to xOri, which scrolls the chart back to its start.
        if(changed) {
            Log.e("onLayout", "changed");
            width = getWidth();
            height = getHeight();
            // The width of a three-digit label reserves the space left of the y axis.
            int lineWidth = getTextBounds("222", xyTextPaint).width();
            int px3 = dpToPx(3);
            px10 = dpToPx(5);
            px24 = dpToPx(12);
            px20 = dpToPx(10);
            // Example at density 3 with a 27 px label width: xOri = 15 + 27 + 36 + line width 3 =
            // 81.
            xOri = px10 + lineWidth + px24 + xylinewidth;
            xValueRect = getTextBounds("00:00", xyTextPaint);
            int lineHeight = xValueRect.height();
            // Leaves room below the axis for the 10dp gap, the height of a time label, a 3dp gap
            // and the line width.
            yOri = height  - px20 - lineHeight-px3-xylinewidth;
            maxHight = yOri * marTopVIew;
            xInit = xOri;

            // The icon is decoded here only to read its width; pace callouts are offset by this
            // width.
            bitmapwidth = BitmapFactory.decodeResource(getResources(),R.drawable.icon_run_sign_speed).getWidth();
            if (totalitemList != null&&totalitemList.size() != 0) {
                // Leftmost allowed xInit. When fully scrolled, the last slot sits at xInit +
                // (n-1)*interval = width - px24 - 2*bitmapwidth. This is recomputed on a layout
                // change and again in setCyValue.
                minXInit = width - bitmapwidth - interval * (totalitemList.size() - 1) - px24-bitmapwidth;
            }
            // Scrolling right stops once slot 0 is back at the axis.
            maxXInit = xInit;

        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Log.e("onDraw", "canvas");
        // Nothing is drawn, not even the axes, until setCyValue has stored a CycleTrainDetail,
        // because every step reads its thresholds.
        if(cycleTrainDetail!=null) {
            canvas.drawColor(bgcolor);//画背景色 ，先把轴画上去，在画线值，不然没值画的时候没有坐标轴
            drawXY(canvas);
            drawBrokenLineAndPoint(canvas);
            // The y axis and break icons are drawn last, so they sit over the layer composited by
            // drawBrokenLineAndPoint.
            drawYCurves(canvas);
        }
    }
    //y轴及断开图标的画法:
    private void drawYCurves(Canvas canvas) {

        // The axis is drawn in pieces around two break icons that straddle the middle of the 0–100
        // band. Example with yOri 900, baseLineHight 90, icon height 20 and gap 15: the lower icon
        // spans 870–890 and the upper 820–840. The line runs 900–890 and 820–0, leaving 840–870
        // empty.
        int icoinwidth = bitmapCurves.getWidth();
        int icoinheight = bitmapCurves.getHeight();
        canvas.drawBitmap(bitmapCurves,xOri-icoinwidth/2,yOri-baseLineHight/2+intervalCurves,linePaint);
        canvas.drawBitmap(bitmapCurves,xOri-icoinwidth/2,yOri-baseLineHight/2-icoinheight-intervalCurves,linePaint);
        canvas.drawLine(xOri-xylinewidth/2,yOri,xOri-xylinewidth/2,yOri-baseLineHight/2+icoinheight+intervalCurves,xyPaint);
        canvas.drawLine(xOri-xylinewidth/2,yOri-baseLineHight/2-icoinheight-intervalCurves,xOri-xylinewidth/2,yOri-baseLineHight,xyPaint);
        canvas.drawLine(xOri-xylinewidth/2, yOri-baseLineHight, xOri - xylinewidth/2, 0, xyPaint);




    }

    /**
     * 画心率区间、折线和配速
     * @param canvas
     */
    private void drawBrokenLineAndPoint(Canvas canvas) {
        // Without grid slots there is nothing to draw or clear.
        if (totalitemList.size()<=0){
            return;
        }

        // Four zone bands are stacked up from the axis: 0 to thrLower, thrLower to thrUpper,
        // thrUpper to safeHr, and safeHr to the top of the view, each mapped through getcurrentY.
        // They are drawn straight onto the canvas and show only where the layer above is made
        // transparent.
        specialpaint.setColor(0xffc2e57f);
        canvas.drawRect(xOri,yOri - getcurrentY(cycleTrainDetail.getThrLower()),width-px24,yOri,specialpaint);//第一段
        specialpaint.setColor(0xff34b000);
        canvas.drawRect(xOri,yOri - getcurrentY(cycleTrainDetail.getThrUpper()),width-px24,yOri - getcurrentY((cycleTrainDetail.getThrLower())),specialpaint);//第二段
        specialpaint.setColor(0xfffecb00);
        canvas.drawRect(xOri,yOri - getcurrentY(cycleTrainDetail.getSafeHr()),width-px24,yOri - getcurrentY((cycleTrainDetail.getThrUpper())),specialpaint);//第三段
        specialpaint.setColor(0xffdf0100);
        canvas.drawRect(xOri,0,width-px24,yOri  - getcurrentY((cycleTrainDetail.getSafeHr())),specialpaint);//第四段


        int saveCount;
        // Offscreen layer over the whole view. Everything until restoreToCount is drawn into it
        // and then composited over the bands, so the xfermodes used here act on the layer's
        // pixels, not on the bands.
        saveCount = canvas.saveLayer(0,0,width,height,null,Canvas.ALL_SAVE_FLAG);
        specialpaint.setColor(0xffffffff);
        // Opaque white covers the plot area inside the layer and hides the bands; the heart-rate
        // line later cuts through it.
        canvas.drawRect(xOri,0,width-px24,yOri+xylinewidth/2,specialpaint);

        // The order matters: first the pale target band, then the line that cuts through both,
        // then threshold lines and pace markers on top.
        drawNewdrawBrokenLinebg(canvas);
        drawBrokenLine(canvas);
        drawHorizontalToalLine(canvas);//水平总线

        drawPace(canvas);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(bgcolor);
        // CLEAR makes the layer transparent inside the rectangles, removing any line, icon or text
        // drawn left of xOri or right of width - px24 while scrolled. xLength from drawXY is at
        // least width, so the right rectangle always reaches the view edge.
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        /**
         * 清除XY轴多余的地方，使其走入y轴
         */
        RectF rectFXLeft = new RectF(0, 0, xOri, height);
        RectF rectFXRight = new RectF(width-px24, 0, xLength, height);
        canvas.drawRect(rectFXRight, linePaint);
        canvas.drawRect(rectFXLeft, linePaint);
        // linePaint is shared by other drawing steps, so its xfermode is reset before the layer is
        // composited.
        linePaint.setXfermode(null);
        canvas.restoreToCount(saveCount);


    }

    /**
     * Tints the area between thrLower and thrUpper pale green over the layer's white; the line
     * drawn afterwards still cuts through to the band colour.
     */
    private void drawNewdrawBrokenLinebg(Canvas canvas){
        specialpaint.setColor(0xffeefdee);
        canvas.drawRect(xOri,yOri-getcurrentY(cycleTrainDetail.getThrUpper()),width-px24,yOri - getcurrentY(cycleTrainDetail.getThrLower()),specialpaint);
    }


    private void drawPace(Canvas canvas){
        if (paceItemList==null||totalitemList==null){
            return;
        }
        if (paceItemList.size()<=0){
            return;
        }



        // The icon is decoded on every call and drawn centred on each marker.
        Bitmap bitCurves = BitmapFactory.decodeResource(getResources(),R.drawable.icon_run_sign_speed);
        int icoinwidth = bitCurves.getWidth();
        int icoinheight = bitCurves.getHeight();
        for (int i = 0;i<paceItemList.size();i++){//第一步,先画图标；
            Item item = paceItemList.get(i);
            // Markers slower than 20 minutes per kilometre are skipped. y is linear in seconds:
            // with maxpace 20 and maxHight 600, a 300 s pace sits 600*300/1200 = 150 px above
            // yOri.
            int seconds = item.getItemYvalue();
            float m = seconds/(float)60;
            if (m>20){
                continue;
            }
            float x = xInit+item.getItemX();
            float y = yOri - maxHight * item.getItemYvalue()/(maxpace*60);
            if (x<(width-px24)){//永远在水平线的位置之前
                canvas.drawBitmap(bitCurves,x-icoinwidth/2,y-icoinheight/2,linePaint);
            }
        }

        // The second pass draws the callout after all icons, so it lies over any neighbouring
        // icon.
        for (int i = 0;i<paceItemList.size();i++){//第二步,再画小方块
            Item item = paceItemList.get(i);
            int seconds = item.getItemYvalue();
            float m = seconds/(float)60;
            if (m>20){
                continue;
            }
            float x = xInit+item.getItemX();
            float y = yOri - maxHight * item.getItemYvalue()/(maxpace*60);
            if (x<(width-px24)){//永远在水平线的位置之前
                String[] timeStr = speedOneKilo(item.getItemYvalue());
                // Html.fromHtml turns the entities into an apostrophe and a double quote, so 305 s
                // becomes 05'05".
                String timeStr2 = Html.fromHtml(timeStr[0]+"&apos;"+timeStr[1]+"&quot;").toString();
                // Only the selected marker gets a vertical guide line and a callout. paceTextPaint
                // keeps the guide colour afterwards.
                if (i==paceselectIndex-1){
                    paceTextPaint.setStyle(Paint.Style.FILL);
                    paceTextPaint.setColor(0xff76d6fe);
                    canvas.drawLine(x, yOri, x, 0, paceTextPaint);
                    drawPaceTextBox(canvas,x,y,timeStr2);//小方块

                }

            }

        }

    }
    /**
     * Draws each heart-rate sample as a small white dot with a linecolor ring, spaced by slot
     * index times interval, with y linear against safeHr rather than getcurrentY. The selected
     * point also gets two filled halo circles and a value callout before its dot.
     */
    private void drawBrokenPoint(Canvas canvas){

        int safradius = dpToPx(2);//第一个的半径
        int secondradius = dpToPx(4);//第二个的半径
        int thirdradius = dpToPx(7);//第三的半径
        for(int i = 0; i < hrItemList.size(); i++){
            float x = xInit+i * interval;
            float y = yOri - maxHight * hrItemList.get(i).getItemYvalue() / cycleTrainDetail.getSafeHr();
            if (i==selectIndex-1){
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(0xffd0f3f2);
                canvas.drawCircle(x, y, thirdradius, linePaint);
                linePaint.setColor(0xff81dddb);
                canvas.drawCircle(x, y, secondradius, linePaint);
                // drawFloatTextBox fills with linePaint's current colour and style, so it depends
                // on the FILL style and halo colour set just above.
                drawFloatTextBox(canvas,x,y-thirdradius,hrItemList.get(i).getItemYvalue());//小方块
            }
            //中间的点；
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(0xffffffff);
            canvas.drawCircle(x, y, safradius, linePaint);
            //边框；
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(linecolor);
            canvas.drawCircle(x, y, safradius, linePaint);


        }
    }

    /**
     * The path outlines a box 36dp wide and 18dp tall, centred on x, with a 6dp-deep pointer under
     * it whose tip is at (x, y). linePaint keeps the white colour and 14sp text size after this
     * call.
     */
    private void drawFloatTextBox(Canvas canvas, float x,float y,int hr) {
        int triangleLength = dpToPx(6);
        int rectangleWidth = dpToPx(18);
        int rectangleHeight = dpToPx(18);
        Path path = new Path();
        path.moveTo(x,y);
        path.lineTo(x-triangleLength,y-triangleLength);
        path.lineTo(x-rectangleWidth ,y-triangleLength);
        path.lineTo(x-rectangleWidth ,y-triangleLength-rectangleHeight);
        path.lineTo(x+rectangleWidth ,y-triangleLength-rectangleHeight);
        path.lineTo(x+rectangleWidth ,y-triangleLength);
        path.lineTo(x+triangleLength,y-triangleLength);
        path.lineTo(x,y);
        canvas.drawPath(path,linePaint);
        //开始写字；
        linePaint.setColor(0xffffffff);
        linePaint.setTextSize(spToPx(14));
        Rect rect = getTextBounds(""+hr,linePaint);
        // Centres the number horizontally on x and vertically in the 18dp box: the baseline sits
        // half the spare height above the box bottom.
        canvas.drawText(""+hr,x-rect.width()/2,(y-triangleLength-((dpToPx(18)-rect.height())/2)),linePaint);//写居中的字；
    }

    /**
     * Draws a 38dp by 20dp box beside a marker, vertically centred on y and filled with
     * paceTextPaint's current colour. It goes right of the marker, starting bitmapwidth away,
     * while that keeps it left of width - px24; otherwise the mirror-image box goes on the left.
     */
    private void drawIntPaceTextBox(Canvas canvas, float x,float y,String intPace) {

        int triangleLength = dpToPx(10);
        int rectangleWidth = dpToPx(38);
        Path path = new Path();
        float middleOffSet = dpToPx(38)+bitmapwidth;//在折线右边
        float x_m =x+middleOffSet;
        if (x_m<width-px24){
            path.moveTo(x_m,y);
            path.lineTo(x_m,y-triangleLength);
            path.lineTo(x_m-rectangleWidth ,y-triangleLength);
            path.lineTo(x_m-rectangleWidth ,y+triangleLength);
            path.lineTo(x_m,y+triangleLength);
            path.lineTo(x_m,y);
            canvas.drawPath(path,paceTextPaint);
            //开始写字；
            paceTextPaint.setColor(0xffffffff);
            Rect rect = getTextBounds(intPace,paceTextPaint);
            // The text is centred in the box; adding half the glyph height to y approximates a
            // vertical centre.
            canvas.drawText(intPace,x_m-rectangleWidth/2-rect.width()/2,y+rect.height()/2,paceTextPaint);//写居中的字；
        }else {
            float x_p = x - middleOffSet;
            path.moveTo(x_p,y);
            path.lineTo(x_p,y-triangleLength);
            path.lineTo(x_p+rectangleWidth ,y-triangleLength);
            path.lineTo(x_p+rectangleWidth ,y+triangleLength);
            path.lineTo(x_p,y+triangleLength);
            path.lineTo(x_p,y);
            canvas.drawPath(path,paceTextPaint);
            //开始写字；
            paceTextPaint.setColor(0xffffffff);
            Rect rect = getTextBounds(intPace,paceTextPaint);
            canvas.drawText(intPace,x_p+rectangleWidth/2-rect.width()/2,y+rect.height()/2,paceTextPaint);//写居中的字；
        }
    }

    /**
     * Callout showing the pace value above a unit description. Its width comes from the
     * description measured at 10dp, and its height from the value at 14dp plus the description at
     * 10dp, padded by offSetValue on every side.
     */
    private void drawPaceTextBox(Canvas canvas, float x,float y,String paceSting) {

        int offSetValue = dpToPx(7);//配速的四周留白。
        newpaceTextPaint.setTextSize(dpToPx(10));
        newpaceTextPaint.setColor(0xffffffff);
        Rect intpaceDisDiscriptionRect = getTextBounds("配速(分钟/公里)", newpaceTextPaint);
        newpaceTextPaint.setTextSize(dpToPx(14));
        Rect intpaceRect = getTextBounds(paceSting, newpaceTextPaint);
        newpaceTextPaint.setColor(0xff76d6fe);

        int zkBox2x = bitmapwidth+2*offSetValue+intpaceDisDiscriptionRect.width();
        float x_m=x+zkBox2x;
        // The box goes right while its right edge, x + bitmapwidth + 2*offSetValue + description
        // width, stays at or left of width - px24. Otherwise it ends bitmapwidth left of x.
        if (x_m<=width-px24){
            float x_n = x+(bitmapwidth+offSetValue);
            canvas.drawRect(x_n-offSetValue,y-intpaceRect.height()-offSetValue,x_n+intpaceDisDiscriptionRect.width()+offSetValue,y+intpaceDisDiscriptionRect.height()+offSetValue,newpaceTextPaint);
            newpaceTextPaint.setColor(0xffffffff);
            // getTextBaseTop reads the paint at 14dp, so the value sits just above y. After
            // switching to 10dp, getTextBaseBottom makes the description hang just below y.
            canvas.drawText(paceSting,x_n,getTextBaseTop(newpaceTextPaint,y),newpaceTextPaint);//写配速的值；
            newpaceTextPaint.setTextSize(dpToPx(10));
            canvas.drawText("配速(分钟/公里)",x_n,getTextBaseBottom(newpaceTextPaint,y),newpaceTextPaint);//写单位说明；
        }else {
            float x_n = x-(bitmapwidth+offSetValue+intpaceDisDiscriptionRect.width());
            canvas.drawRect(x_n-offSetValue,y-intpaceRect.height()-offSetValue,x_n+intpaceDisDiscriptionRect.width()+offSetValue,y+intpaceDisDiscriptionRect.height()+offSetValue,newpaceTextPaint);
            newpaceTextPaint.setColor(0xffffffff);
            canvas.drawText(paceSting,x_n,getTextBaseTop(newpaceTextPaint,y),newpaceTextPaint);//写配速的值；
            newpaceTextPaint.setTextSize(dpToPx(10));
            canvas.drawText("配速(分钟/公里)",x_n,getTextBaseBottom(newpaceTextPaint,y),newpaceTextPaint);//写单位说明；
        }

    }

    /**
     * Baseline that centres the font's top-to-bottom box on f. All three baseline helpers ignore p
     * and read newpaceTextPaint's metrics at its current text size.
     */
    private float getTextBaseLine(Paint p,float f){
        Paint.FontMetrics fontMetrics = newpaceTextPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        return f+((-top+bottom)/2-bottom);
    }
    /**
     * FontMetrics.top is negative, so the baseline lands below f and the text hangs down from f.
     */
    private float getTextBaseBottom(Paint p,float f){
        return f-newpaceTextPaint.getFontMetrics().top;
    }
    /**
     * Subtracting FontMetrics.bottom raises the baseline so the lowest glyph extent ends at f.
     */
    private float getTextBaseTop(Paint p,float f){
        return f-newpaceTextPaint.getFontMetrics().bottom;
    }
    /**
     * 画折线
     * @param canvas
     */
    private void drawBrokenLine(Canvas canvas){
        // An empty list has no first point to start the path from.
        if (hrItemList.size()==0){
            return;
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(linecolor);
        // SRC_OUT keeps the source only where the layer is transparent. Over the opaque white, the
        // stroke instead makes the layer transparent, so the line shows the zone band colours
        // beneath once the layer is composited.
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        Path path = new Path();
        // The first point is always used, even when it is left of xOri. Later points past width -
        // px24 are left out, and anything left of xOri is cleared afterwards by
        // drawBrokenLineAndPoint.
        path.moveTo(xInit+hrItemList.get(0).getItemX(),yOri - getcurrentY(hrItemList.get(0).getItemYvalue()));
        if (hrItemList.size()>1){
            for(int i = 1; i < hrItemList.size(); i++){
                float x = xInit+hrItemList.get(i).getItemX();
                float y = yOri - getcurrentY(hrItemList.get(i).getItemYvalue());
                if (x<=(width-px24)){
                    path.lineTo(x,y);
                }

            }
            // A single sample gives no segment, so nothing is stroked.
            canvas.drawPath(path,linePaint);
        }
        linePaint.setXfermode(null);

    }

    /**
     * Gradient fill under the heart-rate line on a linear scale against theMaxhr, unlike the
     * getcurrentY scale of drawBrokenLine. The gradient runs from yOri up to the height of
     * getMaxHr.
     */
    private void drawBrokenLinebg(Canvas canvas){
        //画折线下的背景色
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);


        int maxHr = cycleTrainDetail.getMaxHr();
        paint.setShader(new LinearGradient(xInit, yOri , xInit ,yOri - maxHight * maxHr/theMaxhr,
                new int[]{Color.parseColor("#cfffffff"), Color.parseColor("#cfe6fedc")},null, Shader.TileMode.REPEAT));

        Path path = new Path();
        path.moveTo(xInit+hrItemList.get(0).getItemX(),yOri - maxHight * hrItemList.get(0).getItemYvalue()/theMaxhr);

        if (hrItemList.size()>1){
            for(int i = 1; i < hrItemList.size(); i++){
                float x = xInit+hrItemList.get(i).getItemX();
                float y = yOri - maxHight * hrItemList.get(i).getItemYvalue()/theMaxhr;
                if (x<=(width-px24)){
                    path.lineTo(x,y);
                }
                // At the last sample the path drops to the axis and returns to the first sample's
                // x, closing the area under the line.
                if (i==hrItemList.size()-1){
                    float x_s = xInit+hrItemList.get(i).getItemX();
                    float y_s = yOri ;
                    path.lineTo(x_s,y_s);
                    float x_e = xInit+hrItemList.get(0).getItemX();
                    float y_e = yOri ;
                    path.lineTo(x_e,y_e);
                }
            }
            canvas.drawPath(path,paint);
        }

    }

    /**
     * 画出线和字
     *
     * @param canvas
     */

    private void drawXY(Canvas canvas) {

        // Length of each tick mark above the axis.
        int offset = dpToPx(4);
        xyPaint.setStyle(Paint.Style.STROKE);
        Rect maxhrRect = getTextBounds("210", xyTextPaint);
        Rect maxpaceRect = getTextBounds(String.valueOf(maxpace), xyTextPaint);
        // A threshold label is skipped when its value is 0; the 200, 100 and 0 labels are always
        // drawn.
        if (cycleTrainDetail.getSafeHr()!=0){
            drawhrText(canvas,cycleTrainDetail.getSafeHr());//写画字
        }if (cycleTrainDetail.getThrUpper()!=0){
            drawhrText(canvas,cycleTrainDetail.getThrUpper());//写画字
        }if (cycleTrainDetail.getThrLower()!=0){
            drawhrText(canvas,cycleTrainDetail.getThrLower());//写画字
        }
        drawhrText(canvas,theMaxhr);//写画字
        drawhrText(canvas,100);//写画字
        drawhrText(canvas,0);//写画字

        xyPaint.setStyle(Paint.Style.STROKE);
        if (totalitemList!=null){
            // xLength grows with the number of slots. It only feeds the clearing rectangle in
            // drawBrokenLineAndPoint, which needs it to reach at least the view width.
            xLength = xOri + interval * (totalitemList.size()-1) +interval  - px10 -px24 - getTextBounds("00", xyTextPaint).width();//右边留有px24
        }
        if (xLength<width){
            xLength=width;
        }
        if (totalitemList!=null){
            for (int i = 0;i<totalitemList.size();i++){
                float x = xInit+totalitemList.get(i).getItemX();
                // Only slots between the axis and the right margin get a tick or label, so an
                // off-screen slot costs only this bounds check.
                if (x<xOri||x>(width-px24)){
                    continue;//只处理坐标轴范围内的点
                }
                xyTextPaint.setColor(xytextcolor);
                canvas.drawLine(x, yOri, x,yOri- offset, xyPaint);//刻度线
                // With 10-second slots, every 60th slot is a 10-minute mark. A mark is labelled
                // only if at least 18 slots (3 minutes) follow it, so it cannot crowd the end
                // label: with 315 slots, slot 300 has only 14 after it and stays unlabelled.
                if(i%60==0&&((totalitemList.size()-1)-i)>=18){
                    String xValue_ = getStringByFormat(totalitemList.get(i).getRecordTime(),"HH:mm");
                    Rect rect1 = getTextBounds(xValue_, xyTextPaint);
                    canvas.drawText(xValue_, x-rect1.width()/2, yOri + xylinewidth + px20+rect1.height(), xyTextPaint);
                }
                // The last slot is always labelled with its own time, centred at its x.
                if (i==totalitemList.size()-1){
                    String xValue_ = getStringByFormat(totalitemList.get(totalitemList.size()-1).getRecordTime(),"HH:mm");//最后一个点的时间
                    Rect rect1 = getTextBounds(xValue_, xyTextPaint);
                    canvas.drawText(xValue_, xInit+((totalitemList.size()-1)*interval)-rect1.width()/2, yOri + xylinewidth +px20+rect1.height(), xyTextPaint);
                }
            }
        }
    }

    /**
     * Right-aligns the number px10 left of the axis line and centres it vertically on its
     * getcurrentY height.
     */
    private void drawhrText(Canvas canvas,int PaceTimeInteger) {
        Rect PaceTimeRect = getTextBounds(String.valueOf(PaceTimeInteger), xyTextPaint);
        if (PaceTimeInteger<=100){
            canvas.drawText(String.valueOf(PaceTimeInteger), xOri - xylinewidth-PaceTimeRect.width() - px10, yOri - getcurrentY(PaceTimeInteger)  + PaceTimeRect.height() / 2, xyTextPaint);
        }else {
            canvas.drawText(String.valueOf(PaceTimeInteger), xOri - xylinewidth-PaceTimeRect.width() - px10, yOri - getcurrentY(PaceTimeInteger)  + PaceTimeRect.height() / 2, xyTextPaint);
        }
    }

    /**
     * Two-part scale: 0–100 fills baseLineHight, and each further 100 adds maxHight -
     * baseLineHight. With baseLineHight 90 and maxHight 600: 50 gives 45, 100 gives 90, 150 gives
     * 90 + 510*50/100 = 345, and 200 gives 600. Values above 200 go past maxHight.
     */
    private float getcurrentY(int PaceTimeInteger){
        if (PaceTimeInteger<=100){
            return baseLineHight*PaceTimeInteger/100;
        }else {
            return baseLineHight+(maxHight-baseLineHight)*(PaceTimeInteger-100)/100;
        }
    }



    /**
     * Set when the fling animation starts and cleared when it ends or is cancelled. While it is
     * true, touches go to View's default handling and leave xInit alone.
     */
    private boolean isScrolling=false;//是否正在惯性滑动中

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(isScrolling){
            return super.onTouchEvent(event);
        }
        //1.请求父容器不拦截事件
        getParent().requestDisallowInterceptTouchEvent(true);
        //2.准备计算速度
        obtainVelocityTracker(event);

        // Returning true for every action keeps this view receiving the rest of the gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:

                // Dragging is ignored when all slots fit between the axis and the right padding.
                // Each move adds the delta since the last event, then clamps xInit: with minXInit
                // -5000 and xInit -4990, a -30 px move stops at -5000.
                if (totalitemList!=null&&interval*totalitemList.size()>(width-xOri-px10-px24 - getTextBounds("00", xyTextPaint).width())){ //如果数据无法将画面充满，则不要滑动
                    float dX = event.getX() - startX;//当前的不变，移动
                    Log.e("dis",""+dX);
                    startX = event.getX();
                    if (xInit +dX<minXInit){
                        xInit =minXInit;
                    }else if (xInit +dX>maxXInit){
                        xInit =maxXInit;
                    }else {
                        xInit +=dX;
                    }
                    invalidate();

                }
                break;
            case MotionEvent.ACTION_UP:

                // The hit-test runs on every release, even after a drag, so a drag that ends on a
                // pace marker selects it.
                clickPaceAction(event);
                //根据 滑动速度，计算滑动距离
                scrollAfterActionUp();

                //3.还原状态：将父容器恢复拦截事件的权限
                //4.回收VelocityTracker对象
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
            // A cancelled gesture releases the parent and the tracker without selecting or
            // flinging.
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    /**
     * 滑动时
     */
    private void scrollAfterActionUp() {

        // Without isScroll no velocity was tracked, so there is no fling.
        if(!isScroll){
            return;
        }
        // Velocity in pixels per second, negative for a leftward swipe.
        final float velocity = getVelocity();

        //速度越大，滑动距离越长，最长不超过（maxXInit - minXInit）
        float distance = maxXInit - minXInit;
        //速度小于10000时按比例缩短滑动距离
        if(Math.abs(velocity)<10000){
            // Example: a 53,000 px range and a -2,500 px/s swipe give a 13,250 px fling lasting
            // 1000*13,250/53,000 = 250 ms. At 10,000 px/s or more, the fling covers the whole
            // range in one second.
            distance = (maxXInit - minXInit)*Math.abs(velocity)/10000;
        }

        // The animated value runs from 0 to distance as a running total, and each frame adds only
        // the change since the previous frame to xInit. The minXInit/maxXInit clamps stop it at
        // the ends.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,distance);
        long duration = (long) (1000  * distance/(maxXInit - minXInit));
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new DecelerateInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float lastValue = 0;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float current = (Float) animation.getAnimatedValue();
                float value = current - lastValue;
                lastValue = current;
                // Negative velocity lowers xInit, which moves the content left. The bounds checks
                // stop each direction at its limit, and zero velocity moves nothing.
                if(velocity<0){
                    if(xInit > minXInit){
                        //移动值大于最小初始值
                        if(xInit -value <= minXInit){
                            xInit = minXInit;
                        }else{
                            xInit -= value;
                        }
                    }
                }else if(velocity>0){
                    if(xInit < maxXInit){
                        //移动值小于最大初始值
                        if(xInit +value >= maxXInit){
                            xInit = maxXInit;
                        }else{
                            xInit+= value;
                        }
                    }
                }
                invalidate();
            }
        });
        // isScrolling follows the animation's lifetime, which blocks onTouchEvent while the fling
        // runs.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                isScrolling = false;
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                isScrolling = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isScrolling = false;
            }
        });
        valueAnimator.start();

    }

    /**
     * 滑动时的速度 （向左为负数向右为正）
     * @return
     */
    private float getVelocity() {
        // Units of 1000 make getXVelocity return pixels per second. With no tracker, the fling is
        // treated as stationary.
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);                 // 1000毫秒内
            return velocityTracker.getXVelocity();                        // 获取 x轴 速度
        }
        return 0;
    }
    /**
     * 点击事件(点，文字)
     * @param event
     */
    private void clickAction(MotionEvent event) {
        // Hit-tests the heart-rate points with a 16dp half-width square, using the slot-index x
        // and safeHr-based y of drawBrokenPoint; on a miss it tests an area around the value label
        // below the axis. Only a change of selection redraws and stops the search, and tapping the
        // selected point does not deselect it.
        int crickrange = dpToPx(16);
        float xDown = event.getX();
        float yDown = event.getY();

        for(int i = 0; i < hrItemList.size(); i++) {
            float itemX =xInit+i * interval;
            float itemY = yOri - maxHight * hrItemList.get(i).getItemYvalue() / cycleTrainDetail.getSafeHr();
            if (xDown >= (itemX - crickrange) && xDown <= (itemX + crickrange) && yDown >= (itemY - crickrange) && yDown <= (itemY + crickrange)) {
                if (selectIndex != i + 1) {
                    selectIndex = i + 1;
                    invalidate();
                    break;
                }
            } else {
                Rect rect = getTextBounds(String.valueOf(hrItemList.get(i).getItemYvalue()), xyTextPaint);
                float x = xInit+i * interval;
                float y = yOri + xylinewidth + dpToPx(2);
                if (xDown >= (x - (rect.width() / 2) - crickrange) && xDown <= (x + rect.width() + (crickrange / 2)) && yDown >= (y - crickrange) && yDown <= (y + rect.height() + (crickrange))) {
                    if (selectIndex != i + 1) {
                        selectIndex = i + 1;
                        invalidate();
                        break;
                    }
                }
            }

        }

    }

    private void clickPaceAction(MotionEvent event) {
        int crickrange = dpToPx(16);
        float xDown = event.getX();
        float yDown = event.getY();
        // There is nothing to hit-test without pace markers or grid slots.
        if (paceItemList==null||paceItemList.size()==0||totalitemList==null||totalitemList.size()==0){
            return;
        }
        for (int i = 0;i<paceItemList.size();i++){//判断点击的是哪个配速点
            Item item = paceItemList.get(i);
            float x = xInit+item.getItemX();
            // Uses the same position formulas as drawPace, with a 16dp half-width square around
            // each marker.
            float y = yOri - maxHight * item.getItemYvalue()/(maxpace*60);
         if (xDown >= (x - crickrange) && xDown <= (x + crickrange) && yDown >= (y - crickrange) && yDown <= (y + crickrange)) {
                // Selection is one-based and only a change redraws. Tapping the selected marker
                // keeps it selected.
                if (paceselectIndex != i + 1) {
                    paceselectIndex = i + 1;
                    invalidate();
                    break;
                }
            }
        }

    }
    /**
     * 获得VelocityTracker对象
     * @param event
     */
    private void obtainVelocityTracker(MotionEvent event) {
        // Velocity is tracked only when flinging is enabled. Every event of the gesture, including
        // ACTION_DOWN, is added.
        if(!isScroll){
            return;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }
    /**
     * 回收VelocityTracker对象
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            // A recycled tracker must not be reused, so the field is cleared and the next gesture
            // obtains a new one.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }







    /**
     * 获得选中的值
     * @return
     */
    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * 设置选中的值
     */
    public void setSelectIndex(int selectIndex) {
        // Expects the one-based index used by drawBrokenPoint; the view redraws straight away.
        this.selectIndex = selectIndex;
        invalidate();
    }

    /**
     * 设置X轴的值
     * @param list
     */
    public void setxValue(List<String> list) {
        // Only stores the list; unlike the other setters, it does not request a redraw.
        this.xValue = list;
    }

    /**
     * 设置Y轴的值
     *
     * @param list
     */
    public void setyValue(List<Integer> list) {
        this.yValue = list;
        invalidate();
    }
    /**
     * 设置 数据
     *
     * @param data
     */
    public void setValue(Map<String,Integer> data) {
        this.value = data;
        invalidate();
    }
    /**
     *  设置 数据 x y 轴的值
     * @param data
     * @param X
     * @param Y
     */
    public void setValue(Map<String,Integer> data,List<String> X,List<Integer> Y) {
        this.value = data;
        this.xValue = X;
        this.yValue = Y;
        invalidate();
    }

    /**
     * Rebuilds the time grid and heart-rate points from value. maxpace is fixed at 20 min/km.
     * xInit and the selections are not reset, and minXInit is recomputed.
     */
    public void setCyValue(CycleTrainDetail value){


        // Storing the detail is what lets onDraw start drawing.
        cycleTrainDetail = value;
        int maxpace = 20;
        this.maxpace = maxpace;

        long startEdge = value.getStartTime();
        long endEdge = value.getEndTime();
        // The slot count is the whole number of 10-second steps plus one for the start. A one-hour
        // session (3,600,000 ms) gives 361 slots, and an extra 9,999 ms adds none.
        long allSteps = endEdge-startEdge;

        float yInterval = 10000;//每10秒一个点
        long allpace = allSteps/((long) yInterval);
        allpace += 1;
        ArrayList<Item> totalitemList = new ArrayList<>();
        long counttime = startEdge;


        for (int i=0;i<allpace;i++){
            Item item = new Item();
            item.setRecordTime(counttime);
            item.setItemX(interval*i);
            totalitemList.add(item);
            counttime = counttime + ((long) yInterval);
        }
        this.totalitemList  = totalitemList;
        // Uses width, px24 and bitmapwidth from the most recent layout.
        minXInit = width - bitmapwidth - interval * (totalitemList.size() - 1) - px24-bitmapwidth;

        List<CycleTrainHeartRate> list = value.getHrList();
        List<Item> itemList = new ArrayList<>();
        for(int i = 0; i < list.size(); i++){
            CycleTrainHeartRate heartRate = list.get(i);
            Item item = new Item();
            // Long division snaps each sample back to the slot at or before it: a sample 25,000 ms
            // after start lands on slot 2, at 2*interval. itemY uses yOri and maxHight as they are
            // at call time, while drawing recomputes y from itemYvalue.
            float x = (heartRate.getDataTime()-startEdge)/((long)yInterval)*interval;
            float y = yOri - maxHight *heartRate.getHr()/theMaxhr;
            item.setItemX(x);
            item.setItemY(y);
            item.setItemYvalue(heartRate.getHr());
            itemList.add(item);
        }

        this.hrItemList = itemList;


        invalidate();

    }


    /**
     * 获得X轴的值
     *
     * @return
     */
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
     * Returns tight glyph bounds relative to a baseline at y = 0, so height excludes line spacing.
     * Each call allocates a new Rect.
     */
    private Rect getTextBounds(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
    /**
     * dp转px
     * @param dpValue
     * @return
     */
    private int dpToPx(int dpValue) {
        // Rounds half away from zero: at density 2.75, 5dp gives 13.75 + 0.5 → 14, and -5dp gives
        // -14. Field initializers call this, which works because View's constructor has already
        // stored the context.
        return (int) (dpValue * getContext().getResources().getDisplayMetrics().density + 0.5f*(dpValue>=0? 1 : -1));
    }
    /**
     * sp转px
     * @param spValue
     * @return
     */
    private int spToPx(int spValue) {
        // Same rounding, but with scaledDensity, so text sizes follow the user's font scale.
        return (int) (spValue * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f*(spValue>=0? 1 : -1));
    }


    /**
     * 图表点的数据
     */
    class Item {
        /**
         * Pixel offset from xInit; the item's screen x is xInit + itemX.
         */
        private float itemX;
        private float itemY;
        /**
         * Raw value: beats per minute for heart-rate items, seconds per kilometre for pace items.
         */
        private int itemYvalue;
        /**
         * Epoch milliseconds of a grid slot, formatted as HH:mm for the time labels.
         */
        private long recordTime;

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

    /**
     * 获得最大的配速（分钟）
     * @param itemList
     * @return
     */
    public int getmaxValueList(List<RunPace> itemList){
        // Returns the largest pace in whole minutes, rounded up, or 15 when there is no data.
        // Example: paces of 290 s and 361 s give ceil(6.02) = 7.
        if (itemList==null||itemList.size()==0){
            return 15;
        }
        if (itemList.size()==1){
            return (int) Math.ceil(itemList.get(0).getPace()/60f);
        }
        int max = itemList.get(0).getPace();
        for (int i = 0;i<itemList.size();i++){
            if (max<itemList.get(i).getPace()){
                max = itemList.get(i).getPace();

            }
        }
        return (int) Math.ceil(max/60f);//向上取整
    }
    /**
     * 获得最大心率对应的记录
     * @param data
     * @return
     */
    public RunHeartRate getmaxhrlist(RunHeartRateRecord data){
        // Returns the record with the highest hr, the earliest one on a tie because the comparison
        // is strict. A null or empty record gives a new RunHeartRate(0L, 0).
        if (data==null||data.getHrList().size()==0){
            return new RunHeartRate(0L,0);
        }
        List<RunHeartRate> itemList = data.getHrList();
        if (itemList.size()==1){
            return itemList.get(0);
        }
        int max = itemList.get(0).getHr();
        RunHeartRate runHeartRate = itemList.get(0);
        for (int i = 0;i<itemList.size();i++){
            if (max<itemList.get(i).getHr()){
                max = itemList.get(i).getHr();
                runHeartRate = itemList.get(i);
            }
        }
        return runHeartRate;

    }

    /**
     * type true draws a solid xyPaint line with no description, so discriString may be null. false
     * draws a dashed horizontalPaint line with discriString right-aligned at width - px24. Both
     * place the value left of the axis at its getcurrentY height, with the line offset by half the
     * line width.
     */
    private void drawLineText(Canvas canvas,int value,String discriString,boolean type){

        Rect yValueRect = getTextBounds(String.valueOf(value), xyTextPaint);//画y轴的文字
        if (type){//画实线
            canvas.drawLine(xOri, yOri + xylinewidth / 2 - getcurrentY(value), width - px24, yOri + xylinewidth / 2 - getcurrentY(value), xyPaint);
        }else {
            Rect yValueRect2 = getTextBounds(discriString, xyTextPaint);//说明文字
            canvas.drawLine(xOri, yOri + xylinewidth / 2 - getcurrentY(value), width - px24, yOri + xylinewidth / 2 - getcurrentY(value), horizontalPaint);
            canvas.drawText(discriString, width - px24 - yValueRect2.width(), yOri + xylinewidth / 2 - getcurrentY(value) + yValueRect2.height() / 2, xyTextPaint);
        }
        canvas.drawText(String.valueOf(value), xOri - xylinewidth-yValueRect.width() - px10, yOri - getcurrentY(value)  + yValueRect.height() / 2, xyTextPaint);
    }
    /**
     * Each threshold line takes its colour from the shared horizontalPaint, so the colour is set
     * right before each call. Thresholds equal to 0 are skipped, while the 0, 100 and 200 grid
     * lines are always drawn.
     */
    private void drawHorizontalToalLine(Canvas canvas) {

            if(cycleTrainDetail.getSafeHr()!=0){
                horizontalPaint.setColor(0xffff706f);
                drawLineText(canvas,
                        cycleTrainDetail.getSafeHr()
                        ,hrDescriptionList[0]
                        ,false);
            }
            if (cycleTrainDetail.getThrUpper()!=0){
                horizontalPaint.setColor(0xffffe88d);
                drawLineText(canvas,
                        cycleTrainDetail.getThrUpper()
                        ,hrDescriptionList[1]
                        ,false);
            }
            if (cycleTrainDetail.getThrLower()!=0){
                horizontalPaint.setColor(0xffbdd91b);
                drawLineText(canvas,
                        cycleTrainDetail.getThrLower()
                        ,hrDescriptionList[2]
                        ,false);
            }

            drawLineText(canvas
                    ,0
                    ,null
                    ,true);

            drawLineText(canvas
                    ,100
                    ,null
                    ,true);

            drawLineText(canvas
                    ,200
                    ,null
                    ,true);

    }

    /**
     * Dashed line at a value on the linear theMaxhr scale, not on the scale of getcurrentY.
     */
    private void drawHorizontalLine(Canvas canvas,  int value) {

        Rect yValueRect = getTextBounds(String.valueOf(value), xyTextPaint);
        canvas.drawLine(xOri, yOri + xylinewidth / 2 - maxHight*value / theMaxhr, width - px24, yOri + xylinewidth / 2 - maxHight*value / theMaxhr, horizontalPaint);

    }

    /**
     * Draws labels 0, 10 and 20 at the right margin on a linear pace scale. With maxpace 20, label
     * 20 sits at maxHight and 10 at half of it.
     */
    private void drawPaceText(Canvas canvas) {

        int[] paceValues = {0, 10, 20};
        Rect yValueRect = getTextBounds(String.valueOf(maxpace), xyTextPaint);

        for (int i = 0; i < paceValues.length; i++) {
            canvas.drawText(String.valueOf(paceValues[i]), width - px24 - getTextBounds("00", xyTextPaint).width(), yOri + xylinewidth / 2 - maxHight*paceValues[i]/maxpace + yValueRect.height() / 2, xyTextPaint);
        }
    }

    /**
     * Splits seconds into zero-padded minutes and seconds: 125 gives {"02","05"} and 725 gives
     * {"12","05"}. Minutes are not capped, so 6000 s gives "100".
     */
    public static String[] speedOneKilo(int totalSeconds){
        int speedStringM = totalSeconds/60;
        String[] stringList = new String[2];
        String speedStringM2;
        if (speedStringM<10){
            speedStringM2 = String.valueOf("0"+speedStringM);//2'05
        }else {
            speedStringM2 = String.valueOf(""+speedStringM);//2'05
        }
        stringList[0]=(speedStringM2);
        int speedStongS = totalSeconds%60;
        String speedStongS2;
        if (speedStongS<10){
            speedStongS2= String.valueOf("0"+speedStongS);//2'05
        }else {
            speedStongS2= String.valueOf(""+speedStongS);//2'05
        }
        stringList[1]=(speedStongS2);
        return stringList;
    }
    /**
     * 获得数据的 String
     * @param times
     * @return
     */
    public static String getStringByFormat(long times, String pattern){
        // Formats epoch milliseconds with the default time zone and locale. Any exception, such as
        // an invalid pattern, is printed and the result is null.
        String selectdate = null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            selectdate = dateFormat.format(Long.valueOf(times));
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
        return selectdate;
    }


}
