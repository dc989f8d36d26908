/*
 * Draws a heart-rate chart over time: horizontal colour bands for the heart-rate zones, the
 * sampled heart-rate line with a gradient fill, pace markers on a second scale at the right, and
 * time labels along the bottom. Data arrives through setValue, which stores the heart-rate record
 * and pace list and requests a redraw. onLayout fixes the axis origin and the scroll limits, and
 * onDraw paints axes, bands, line, markers and zone separators in that order. Every sample sits at
 * xInit plus its index times interval, so a drag or fling only moves xInit between minXInit and
 * maxXInit and redraws. A tap on a pace marker stores its sample index in paceselectIndex, and the
 * next draw adds a guide line and a pace label box.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorsChartView extends View {

    //前端传进来的值
    //xy轴颜色 线宽
    private int xylinecolor=0xffe2e2e2;
    /**
     * Axis stroke width in pixels; it also offsets the origin in onLayout and the grid lines.
     */
    private int xylinewidth=dpToPx(1);
    //xy轴文字颜色 大小
    private int xytextcolor=0xff7e7e7e;
    private int xytextsize=spToPx(12);
    //线的颜色

    private int linecolor=0xff02bbb7;
    // 两点间的间隔
    private float interval=dpToPx(50);
    //第一跟线左面的间隔
    private int firstinterval=dpToPx(50);

    //背景颜色
    private int bgcolor= 0xffffffff;

    //多条线的颜色
    private int [] linecolors=new int[]{0xffff8438,0xff03cf3d,0xff7ccef7,0xffea2000};
    /**
     * When true, touch movement feeds a velocity tracker and lifting the finger starts a fling
     * animation; when false, a drag still scrolls but stops on release.
     */
    private boolean isScroll=false;


    //x轴，y轴的值
    private List<String> xValue=new ArrayList<>();
    private List<Integer> yValue=new ArrayList<>();
    //Map<给定的时间,给定的基础量>
    private Map<String, Integer> value=new HashMap<>();

    /**
     * Pace records; each one is placed at the first heart-rate sample whose record time is not
     * earlier than its own.
     */
    private List<RunPace> runPaceList=new ArrayList<>();

    /**
     * Heart-rate samples, one per x step; setValue takes them from the record's hr list, so this
     * is the same list drawPace reads through hrcecord.
     */
    List<RunHeartRate> hrItemList=new ArrayList<>();

    private Paint xyPaint;
    private Paint xyTextPaint;
    private Paint linePaint;
    /**
     * Shared fill paint; its colour is switched before each zone band is drawn.
     */
    private Paint specialpaint;
    private Paint paceTextPaint;
    private Paint horizontalPaint;

    /**
     * View size in pixels, captured in onLayout.
     */
    private int width, height;
    /**
     * Plot origin: xOri is the Y axis position after room for three-digit labels on the left, and
     * yOri is the baseline after room for the time labels below.
     */
    private int xOri, yOri;
    /**
     * Last touch x; it is updated on each move so every delta is measured from the previous event.
     */
    private float startX;
    /**
     * 1-based index of the highlighted heart-rate point, read by drawBrokenPoint and clickAction.
     */
    private int selectIndex = 1;
    /**
     * 1-based index of the heart-rate sample under the selected pace marker; 0 means nothing is
     * selected, since j+1 is never 0.
     */
    private int paceselectIndex =0;
    /**
     * Heart rate at full scale; a sample of 200 is drawn marTopVIew of yOri above the baseline.
     */
    private int theMaxhr=200;

    /**
     * x position of the first sample; dragging and flinging move it, and every other point follows
     * at interval spacing.
     */
    private float xInit;
    /**
     * Scroll limits for xInit: maxXInit keeps the first sample on the Y axis, and minXInit puts
     * the last sample on the right plot edge.
     */
    private float maxXInit;
    private float minXInit;
    /**
     * Right bound of the overflow area cleared in drawBrokenLineAndPoint; drawXY recomputes it and
     * never lets it drop below the view width.
     */
    private float xLength;
    /**
     * Fraction of the plot height that a full-scale value reaches, leaving 5% headroom at the top.
     */
    private float marTopVIew=0.95f;
    /**
     * Top of the pace scale in minutes; paces in seconds are divided by maxpace*60.
     */
    private float maxpace;

    /**
     * Exists only while a gesture is being tracked; it is recycled on up or cancel.
     */
    private VelocityTracker velocityTracker; //惯性滑动

    /**
     * True while a fling animation runs; during that time onTouchEvent hands events to the
     * superclass so a new drag does not fight the animation.
     */
    private boolean isScrolling = false;

    /**
     * Spacing values in pixels, filled in onLayout; the drawing code depends on onLayout having
     * run first.
     */
    private int px10,px24,px20;



    /**
     * Bounds of "00:00", measured in onLayout to reserve the height of the time labels.
     */
    private Rect xValueRect;
    /**
     * Record holding the samples and the zone thresholds; onDraw draws nothing while it is null.
     */
    private RunHeartRateRecord hrcecord;

    public ColorsChartView(Context context) {
        this(context, null);
    }

    public ColorsChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorsChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Forces software rendering for this view, which carries the layer and PorterDuff
        // compositing done in drawBrokenLineAndPoint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Attributes are read before initPaint, so the paints are built from the styled colours
        // and sizes.
        init(context, attrs, defStyleAttr);
        initPaint();
    }
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The switch below matches each attribute's index inside R.styleable.chartView, so the
        // case numbers must follow the order of the attributes declared there. Each fallback is
        // the field's current value, so attributes that are not set keep their defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.chartView,
                defStyleAttr, 0);
        // getIndexCount covers only the attributes actually set, so unset attributes never reach
        // the switch.
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0:
                    bgcolor= typedArray.getColor(attr, bgcolor);
                    break;
                case 1:
                    // Converting the current pixel value with COMPLEX_UNIT_PX returns it
                    // unchanged, so the fallback is simply the existing pixel default.
                    firstinterval = (int) typedArray.getDimension(attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, firstinterval,
                            getResources().getDisplayMetrics()));
                    break;
                case 2:
                    interval = typedArray.getDimension(attr, TypedValue.applyDimension(
                             TypedValue.COMPLEX_UNIT_PX, interval,
                            getResources().getDisplayMetrics()));

                    break;
                case 3:

                    isScroll=typedArray.getBoolean(attr,isScroll);


                    break;
                case 4:

                    linecolor = typedArray.getColor(attr, linecolor);

                    break;
                case 7:

                    xylinecolor=typedArray.getColor(attr,xylinecolor);
                    break;

                case 8:

                    xylinewidth= (int) typedArray.getDimension(attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, xylinewidth,
                            getResources().getDisplayMetrics()));

                    break;
                case 9:
                    xytextcolor=typedArray.getColor(attr,xytextcolor);
                    break;
                case 10:

                    xytextsize = (int) typedArray.getDimension(attr, TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX, xytextsize,
                            getResources().getDisplayMetrics()));

                    break;
            }

        }
        typedArray.recycle();

    }
    private void initPaint() {
        // Paints are built once. linePaint and paceTextPaint are later changed during drawing
        // (style, colour, xfermode, text size), so each drawing step sets what it needs before
        // use.
        xyPaint = new Paint();
        xyPaint.setAntiAlias(true);//抗锯齿
        xyPaint.setStrokeWidth(xylinewidth);
        xyPaint.setStrokeCap(Paint.Cap.ROUND);
        xyPaint.setColor(xylinecolor);

        xyTextPaint=new Paint();
        xyTextPaint.setAntiAlias(true);//抗锯齿
        xyTextPaint.setTextSize(xytextsize);
        xyTextPaint.setStrokeCap(Paint.Cap.ROUND);
        xyTextPaint.setColor(xytextcolor);
        xyTextPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        // Rounds path corners with a 50 px radius, which smooths the heart-rate polyline and the
        // callout shapes drawn with this paint.
        CornerPathEffect corEffect = new CornerPathEffect(50);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dpToPx(2));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(linecolor);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setPathEffect(corEffect);

        paceTextPaint=new Paint();
        paceTextPaint.setAntiAlias(true);//抗锯齿
        paceTextPaint.setTextSize(dpToPx(12));
        paceTextPaint.setStrokeCap(Paint.Cap.ROUND);
        paceTextPaint.setColor(0xff40c227);
        paceTextPaint.setStyle(Paint.Style.FILL);

        specialpaint=new Paint();
        specialpaint.setStyle(Paint.Style.FILL);
        specialpaint.setAntiAlias(true);
        specialpaint.setColor(0xffc2e57f);

        horizontalPaint=new Paint();
        horizontalPaint.setStyle(Paint.Style.FILL);
        horizontalPaint.setAntiAlias(true); //抗锯齿
        horizontalPaint.setColor(0xffbbbbbb);

    }



    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Geometry is recomputed only when the bounds change, and xInit is reset to the axis then,
        // so a resize scrolls back to the first sample.
        if (changed) {
            Log.e("onLayout", "changed");
            width=getWidth();
            height=getHeight();
            Rect rectText=getTextBounds("222",xyTextPaint);
            int px1=dpToPx(2);
            int px48=dpToPx(3);
            px10=dpToPx(5);
            px24= dpToPx(12);
            px20=dpToPx(10);
            // The left margin fits a three-digit label ("222") plus padding, so heart-rate labels
            // up to three digits fit left of the axis.
            xOri=px10+rectText.width()+px24+xylinewidth;


            xValueRect=getTextBounds("00:00",xyTextPaint);
            int textheight=xValueRect.height();
            // The bottom margin fits the height of an "HH:mm" label plus padding under the
            // baseline.
            yOri= height-px20-textheight-px48-xylinewidth;
            xInit=xOri;

            if(hrItemList!=null&& hrItemList.size()!=0){
                // Places the last sample (index n-1) on the right plot edge. For example, width
                // 1080, interval 150, 10 samples and 80 px of right padding and label give
                // 1080-1350-80 = -350.
                minXInit=width-interval*(hrItemList.size()-1)-px10-px24-getTextBounds("00",xyTextPaint).width();
            }

            maxXInit=xInit;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.e("onDraw", "canvas");
        // Without a record there are no thresholds or samples to draw, not even the background.
        if(hrcecord==null){
            return ;
        }
        // Axes and labels go first, then the zone bands and the line layer. The grey separators at
        // the three thresholds come last so they stay visible above the bands, which cover the
        // grid lines drawXY drew at the same heights. A threshold of 0 counts as unset and gets no
        // separator.
        canvas.drawColor(bgcolor);
        drawXY(canvas);
        drawBrokenLineAndPoint(canvas);
        if(hrcecord.getSafeHr()!=0){
            drawHorizontalLine(canvas, hrcecord.getSafeHr());
        }
        if(hrcecord.getThrUpper()!=0){
            drawHorizontalLine(canvas, hrcecord.getThrUpper());
        }
        if(hrcecord.getThrLower()!=0){
            drawHorizontalLine(canvas, hrcecord.getThrLower());
        }

    }

    private void drawBrokenLineAndPoint(Canvas canvas) {
        if(hrItemList.size()<=0)
            return;

        //1先画颜色
        //2再画线和Y轴坐标

        int layerId=0;

        //按心率区间设置颜色
        specialpaint.setColor(0xffc2e57f);
        // The lightest band runs from the baseline up to the lower threshold. The next rectangles
        // stack lower-to-upper, upper-to-getSafeHr and getSafeHr-to-top, so the bands follow
        // thrLower < thrUpper < safe value.
        canvas.drawRect(xOri, yOri-yOri*marTopVIew*hrcecord.getThrLower()/theMaxhr,
                width - px10 - px24-getTextBounds("00",xyTextPaint).width(),
                yOri+xylinewidth/2,specialpaint);

        specialpaint.setColor(0xff34b000);
        canvas.drawRect(xOri, yOri-yOri*marTopVIew*hrcecord.getThrUpper()/theMaxhr,
                width - px10 - px24-getTextBounds("00",xyTextPaint).width(),
                yOri-yOri*marTopVIew*hrcecord.getThrLower()/theMaxhr,specialpaint);


        specialpaint.setColor(0xfffecb00);
        canvas.drawRect(xOri, yOri-yOri*marTopVIew*hrcecord.getSafeHr()/theMaxhr,
                width - px10 - px24-getTextBounds("00",xyTextPaint).width(),
                yOri-yOri*marTopVIew*hrcecord.getThrUpper()/theMaxhr,specialpaint);


        specialpaint.setColor(0xffdf0100);
        // The topmost band runs from the top of the view. Here and in every drawing method, width
        // - px10 - px24 - width("00") is the right plot edge, which leaves room for the pace
        // labels.
        canvas.drawRect(xOri, 0,
                width - px10 - px24-getTextBounds("00",xyTextPaint).width(),
                yOri-yOri*marTopVIew*hrcecord.getSafeHr()/theMaxhr,specialpaint);


         // Everything until restoreToCount goes into an offscreen layer, so the CLEAR and SRC_OUT
         // modes below erase only this layer's pixels, and the bands drawn before it show through.
         layerId = canvas.saveLayer(0, 0, width, height, null,
                Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        // An opaque white cover over the plot hides the bands. The band colours appear only where
        // the line later erases this cover, so the line takes the colour of the zone it passes
        // through.
        specialpaint.setColor(0xffffffff);
        canvas.drawRect(xOri, 0, width - px10 - px24-getTextBounds("00",xyTextPaint).width(),
                yOri+xylinewidth/2, specialpaint);


        // The fill comes first, then the line, because the line's SRC_OUT erases wherever the
        // cover or fill is opaque. The markers come last so they are not erased.
        drawBrokenLinebg(canvas);
        drawBrokenLine(canvas);
        drawPace(canvas);

        //把超出部分颜色遮住
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(bgcolor);
        // CLEAR empties the layer left of the axis and right of the plot edge. This removes line,
        // fill and marker parts scrolled outside the plot, so the labels beneath show again.
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF leftRectF=new RectF(0,0,xOri-xylinewidth, height);
        RectF rrightF=new RectF(width - px10 - px24-getTextBounds("00",xyTextPaint).width(), 0,
                 xLength,height);
        canvas.drawRect(rrightF,linePaint);
        canvas.drawRect(leftRectF, linePaint);

        linePaint.setXfermode(null);
        // Restoring composites the layer onto the canvas; resetting the xfermode above keeps later
        // drawing with linePaint normal.
        canvas.restoreToCount(layerId);

    }

    private void drawPace(Canvas canvas){

        // The first pass draws a marker icon for each pace; the second pass draws the guide line
        // and label for the selected one, so the label box sits above every icon. A pace later
        // than every sample gets no marker.
        List<RunHeartRate>  hrList=hrcecord.getHrList();
        if(runPaceList==null ||hrList==null||runPaceList.size()<=0)
            return;

        Bitmap bitmap= BitmapFactory.decodeResource(getResources(), R.drawable.icon_run_sign_speed);
        int bitmapW=bitmap.getWidth();
        int bitmapH=bitmap.getHeight();
        //圆圈
        for(int i=0;i<runPaceList.size();i++){
            RunPace runpace=runPaceList.get(i);
            for(int j=0;j<hrList.size();j++){
                if(runpace.getRecordTime()> hrList.get(j).getRecordTime()){
                    continue;
                }
                float currenthrXPos=xInit+interval*j;
                // Pace in seconds on a 0..maxpace-minute scale; with maxpace 20, a pace of 600 s
                // sits at half of marTopVIew*yOri above the baseline.
                float currenthrYPos=yOri-yOri*marTopVIew*runpace.getPace()/(maxpace*60);
                // Markers past the right edge are skipped; anything left of the axis is cleared
                // later by the layer.
                if(currenthrXPos<width - px10 - px24-getTextBounds("00",xyTextPaint).width()){
                    canvas.drawBitmap(bitmap,currenthrXPos-bitmapW/2,currenthrYPos-bitmapH/2,linePaint);
                }
                break ;
            }
        }

        //文字框
        for(int i=0;i<runPaceList.size();i++) {
            RunPace runpace=runPaceList.get(i);
            for(int j=0;j<hrList.size();j++){//<runPacelist和hrlist相同对应时间的数据 这里的j代表Xpos
                if(runpace.getRecordTime()>hrList.get(j).getRecordTime()){
                    continue;
                }
                float currenthrXPos=xInit+interval*j;
                float currenthrYPos=yOri-yOri*marTopVIew*runpace.getPace()/(maxpace*60);
                if(currenthrXPos<width - px10 - px24-getTextBounds("00",xyTextPaint).width()){
                    String[] speedOneKilo=speedOneKilo(runpace.getPace());
                    // Html.fromHtml turns the entities into minute and second marks; for example,
                    // 372 s gives 06'12".
                    String currentPace=Html.fromHtml(speedOneKilo[0]+"&apos;"+speedOneKilo[1]+"&quot;").toString();
                    // paceselectIndex is 1-based, so this matches the sample index stored by
                    // clickPaceAction.
                    if(j==paceselectIndex -1){
                        //直线
                        paceTextPaint.setStyle(Paint.Style.FILL);
                        paceTextPaint.setColor(0xff40c227);
                        canvas.drawLine(currenthrXPos,yOri,currenthrXPos,0,paceTextPaint);
                        // drawIntPaceTextBox draws its box to the left of the given x, so shifting
                        // by the box width plus the icon width places the box just right of the
                        // marker.
                        drawIntPaceTextBox(canvas,currenthrXPos+dpToPx(38)+bitmapW,currenthrYPos,currentPace);
                    }


                }
                break ;
            }
        }


    }

    //画心率点及选中点的文字框
    private void drawBrokenPoint(Canvas canvas){

        float outLoop = dpToPx(2);
        float middleLoop= dpToPx(4);
        float oneBloodLine=dpToPx(7);
        // Each point is a white dot with a stroked outline in linecolor; the selected point gets
        // two halo circles and a value callout above its outer halo.
        for (int i = 0; i < hrItemList.size(); i++) {
            float currentRT = xInit + interval * i;
            float currentAge = yOri  - yOri * marTopVIew* hrItemList.get(i).getHr()/ hrcecord.getSafeHr();
            if (i == selectIndex - 1) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(0xffd0f3f2);
                canvas.drawCircle(currentRT, currentAge, oneBloodLine, linePaint);

                linePaint.setColor(0xff81dddb);
                canvas.drawCircle(currentRT, currentAge, middleLoop, linePaint);

                drawFloatTextBox(canvas, currentRT, currentAge-oneBloodLine, hrItemList.get(i).getHr());

            }

            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(0xffffffff);
            canvas.drawCircle(currentRT, currentAge, outLoop , linePaint);

            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(linecolor);
            canvas.drawCircle(currentRT, currentAge, outLoop , linePaint);

        }
    }

    private void drawFloatTextBox(Canvas canvas, float x, float y, int value) {
        // The callout's arrow tip is at (x, y), and a box 2h wide and h tall sits arrowSize above
        // it. The value is centred in the box in white 14sp text, and linePaint is left white with
        // that text size.
        int arrowSize = dpToPx(6);
        int h = dpToPx(18);
        Path path = new Path();
        path.moveTo(x, y);
        path.lineTo(x - arrowSize, y - arrowSize);
        path.lineTo(x - h, y - arrowSize);
        path.lineTo(x - h, y - h - arrowSize);
        path.lineTo(x + h, y - h - arrowSize);
        path.lineTo(x + h, y - arrowSize);
        path.lineTo(x + arrowSize, y - arrowSize);
        path.lineTo(x, y);
        canvas.drawPath(path, linePaint);
        linePaint.setColor(0xffffffff);
        linePaint.setTextSize(spToPx(14));
        Rect textRect = getTextBounds(value + "", linePaint);
        canvas.drawText(value + "", x - textRect.width() / 2, y - arrowSize - (h - textRect.height()) / 2,
                linePaint);
    }
    private void drawIntPaceTextBox(Canvas canvas,float currentRT, float currentHR, String currentPace){
        // The box is 2*arrowSize tall, vertically centred on currentHR, and spans from currentRT-h
        // to currentRT, with the text centred in it. paceTextPaint is left white, so drawPace sets
        // it back to green before the next guide line.
        int arrowSize= dpToPx(10);
        int h=dpToPx(38);
        Path mPath=new Path();

        mPath.moveTo(currentRT,currentHR);
        mPath.lineTo(currentRT,currentHR-arrowSize);
        mPath.lineTo(currentRT-h,currentHR-arrowSize);

        mPath.lineTo(currentRT-h ,currentHR+arrowSize);
        mPath.lineTo(currentRT,currentHR+arrowSize);
        mPath.lineTo(currentRT,currentHR);

        canvas.drawPath(mPath, paceTextPaint);
        paceTextPaint.setColor(0xffffffff);
        Rect paceRect = getTextBounds(currentPace, paceTextPaint);
        canvas.drawText(currentPace, currentRT - h/2 - paceRect.width() / 2, currentHR + paceRect.height() / 2,
                        paceTextPaint);

    }

    private void drawBrokenLine(Canvas canvas) {
            linePaint.setStyle(Paint.Style.STROKE);// 空心
            linePaint.setColor(linecolor);
            // Inside the layer, SRC_OUT leaves transparent pixels wherever the destination is
            // opaque instead of painting, so the stroke reveals the bands below. The path needs at
            // least one sample, which drawBrokenLineAndPoint checks.
            linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            Path linePath = new Path();

            linePath.moveTo(0.0f * interval + xInit, yOri - yOri * marTopVIew * hrItemList.get(0).getHr() / theMaxhr);
            for (int i = 1; i < hrItemList.size(); i++) {
                float currentRT = xInit + interval * i;
                float currentAge = yOri - yOri * marTopVIew * hrItemList.get(i).getHr() / theMaxhr;
                // Points past the right plot edge are dropped; points left of the axis are still
                // added and cleared later.
                if (currentRT <= width - px10 - px24-getTextBounds("00",xyTextPaint).width()) {
                    linePath.lineTo(currentRT, currentAge);
                }
            }

            canvas.drawPath(linePath, linePaint);
            linePaint.setXfermode(null);
    }

    private void drawBrokenLinebg(Canvas canvas){
        Paint areaPaint=new Paint();
        areaPaint.setStyle(Paint.Style.FILL);
        //设置渐变色
        int maxhr=hrcecord.getMaxHr();
        // The gradient runs from the baseline to the height of the record's maximum heart rate and
        // repeats beyond it.
        LinearGradient linearGradient=new LinearGradient(xInit,yOri,xInit,yOri-yOri*marTopVIew*maxhr/theMaxhr,
                new int[]{Color.parseColor("#cfffffff"),Color.parseColor("#cfe6fedc")},null, Shader.TileMode.REPEAT);
        areaPaint.setShader(linearGradient);
        Path areaPath=new Path();
        areaPath.moveTo(0.0f*interval+xInit,yOri-yOri*marTopVIew*hrItemList.get(0).getHr()/theMaxhr);
        for (int i=1;i<hrItemList.size();i++){
            float currentRT=xInit+interval*i;
            float currentAge=yOri-yOri*marTopVIew*hrItemList.get(i).getHr()/theMaxhr;
            if(currentRT<=width - px10 - px24-getTextBounds("00",xyTextPaint).width()){
                areaPath.lineTo(currentRT,currentAge);
            }
            // After the last point, the path drops to the baseline under the last sample and
            // returns to the first sample's x, which closes the area for the fill. With one sample
            // the loop never runs and nothing is filled.
            if(i==hrItemList.size()-1){
                areaPath.lineTo(xInit+interval*(hrItemList.size()-1),yOri);
                areaPath.lineTo(xInit,yOri);
            }
        }
        canvas.drawPath(areaPath, areaPaint);
    }

    // ■x，y轴绘制
    private void drawXY(Canvas canvas) {

        int px3=dpToPx(4);
        int boundinterval=xylinewidth/2;

        // The axis is drawn half a stroke left of xOri so its right edge lines up with the plot.
        canvas.drawLine(xOri - boundinterval, 0, xOri-boundinterval, yOri, xyPaint);

        xyPaint.setStyle(Paint.Style.STROKE);   // 空心

        Rect maxyValueRect=getTextBounds("210",xyTextPaint);
        Rect maxxValueRect=getTextBounds(String.valueOf(maxpace),xyTextPaint);

        //四个值
        if(hrcecord.getSafeHr()!=0){
            drawLineText(canvas,hrcecord.getSafeHr());
        }
        if(hrcecord.getThrUpper()!=0){
            drawLineText(canvas,hrcecord.getThrUpper());
        }
        if(hrcecord.getThrLower()!=0){
            drawLineText(canvas,hrcecord.getThrLower());
        }
        // The baseline grid line and its "0" label are drawn even when no thresholds are set.
        drawLineText(canvas,0);
        drawPaceText(canvas);


        // 画X轴刻度点
        xyPaint.setStyle(Paint.Style.STROKE);   // 空心

        if(hrItemList!=null) {
            // This repeats the onLayout calculation because data may be set after the last layout;
            // otherwise minXInit would keep its earlier value.
            xLength = interval + xOri + interval * (hrItemList.size() - 1) - px10 - px24
                    - getTextBounds("00",xyTextPaint).width();
            if(hrItemList.size()!=0){
                minXInit=width-interval*(hrItemList.size()-1)-px10-px24-getTextBounds("00",xyTextPaint).width();
            }
        }
        if(xLength<width){
            xLength=width;
        }

        for (int i = 0; i < hrItemList.size(); i++) {
            float currentAge = xInit + interval * i;

            // Only ticks inside the visible plot are drawn.
            if(currentAge>=xOri&&currentAge<= width - px10 - px24-getTextBounds("00",xyTextPaint).width()){
                xyTextPaint.setColor(xytextcolor);
                canvas.drawLine(currentAge, yOri, currentAge, yOri - px3, xyPaint);

                //画X轴刻度值(每60个值画一次)
                if (i%60==0&&hrItemList.size()-1-i>=18) {
                    String xValueStr=getStringByFormat(hrItemList.get(i).getRecordTime(),"HH:mm");
                    Rect xValueRect=getTextBounds(xValueStr,xyTextPaint);
                    canvas.drawText(xValueStr, currentAge-xValueRect.width() / 2,
                            yOri + xylinewidth + px20+xValueRect.height(), xyTextPaint);

                }
                // The last sample always gets its time label, centred on its tick.
                if (i == hrItemList.size() - 1){ //这里的i代表了Xpos
                    String xleftValueStr=getStringByFormat(hrItemList.get(hrItemList.size()-1).getRecordTime(),"HH:mm");
                    Rect xleftValueRect=getTextBounds(xleftValueStr,xyTextPaint);
                    canvas.drawText(xleftValueStr,xInit+interval * (hrItemList.size()-1)- xleftValueRect.width() / 2,
                            yOri + xylinewidth + px20+ xleftValueRect.height(),xyTextPaint);

                }

            }

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isScrolling) {
            return super.onTouchEvent(event);
        }
        // Claims the gesture so an enclosing scroller does not take the horizontal drag; the claim
        // is released on up or cancel.
        getParent().requestDisallowInterceptTouchEvent(true);
        obtainVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE: {
                // No scrolling when all samples fit, that is when interval*n is no wider than the
                // plot.
                if (hrItemList==null||interval*hrItemList.size() <= (width-xOri) ) {
                    break;
                }
                // The delta since the previous move is added to xInit and clamped to the scroll
                // range; for example, xInit 100, maxXInit 100 and a drag of +30 keeps 100.
                float dis = event.getX() - startX;
                Log.e("dis", dis + "");
                startX = event.getX();

                if ((xInit + dis) < minXInit) {
                    xInit = minXInit;
                } else if ((xInit + dis) > maxXInit) {
                    xInit = maxXInit;
                } else {
                    xInit += dis;
                }
                invalidate();


                break;
            }
            case MotionEvent.ACTION_UP:
                // Tap handling runs on every up, including after a drag, so lifting the finger
                // over a marker selects it.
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
        return true;
    }

    private void scrollAfterActionUp(){
        if(!isScroll){
            return;
        }
        final float velocity = getVelocity();
        // The fling distance is the full scroll range at 10000 px/s or more and proportional below
        // that. For example, a 1000 px range and -5000 px/s give 500 px. The duration scales with
        // distance, so that example takes 500 ms and the full range takes one second.
        float animationSpeed=maxXInit - minXInit;
        if (Math.abs(velocity) < 10000)  {
            animationSpeed=(maxXInit - minXInit)*Math.abs(velocity)/10000;
        }

        ValueAnimator animator =   ValueAnimator.ofFloat(0, animationSpeed);
        animator.setDuration((long) (1000* animationSpeed / (maxXInit - minXInit)));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener((new ValueAnimator.AnimatorUpdateListener() {
            // Animator values are cumulative, so each update applies only the step since the
            // previous update.
            private float lastAnimatorValue = 0;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentAnimatorValue = (float) animation.getAnimatedValue();
                float animatorValue = currentAnimatorValue - lastAnimatorValue;
                lastAnimatorValue = currentAnimatorValue;
                // Negative velocity (finger moving left) moves the content toward minXInit; each
                // step stops at the limit.
                if (velocity < 0 && xInit > minXInit) {
                    if (xInit - animatorValue <= minXInit) {
                        xInit = minXInit;
                    } else {
                        xInit = xInit - animatorValue;
                    }
                } else if (velocity > 0 && xInit < maxXInit) {
                    if (xInit + animatorValue >= maxXInit) {
                        xInit = maxXInit;
                    } else {
                        xInit = xInit + animatorValue;
                    }
                }
                invalidate();
            }
        }));
        animator.addListener((new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // While isScrolling is true, onTouchEvent ignores new drags.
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
        }));
        animator.start();
    }
    private float getVelocity() {
        if (velocityTracker != null) {
            // Units of 1000 give pixels per second along x; 0 is returned when no tracker exists,
            // which is the case when isScroll is false.
            velocityTracker.computeCurrentVelocity(1000);
            return velocityTracker.getXVelocity();
        }
        return 0;
    }
    private void clickAction(MotionEvent event) {
        int clickR = dpToPx(16);
        float touchX = event.getX();
        float touchY = event.getY();
        // A 16 dp square around each heart-rate point is checked, then an area below the baseline
        // at the same x; the first hit that changes selectIndex wins.
        for (int i = 0; i < hrItemList.size(); i++) {

            float currentRT = xInit + interval * i;
            float currentHR = yOri - yOri * marTopVIew * hrItemList.get(i).getHr() / hrcecord.getSafeHr();

            if (touchX >= currentRT - clickR && touchX <= currentRT+ clickR
                    && touchY >= currentHR - clickR && touchY <= currentHR + clickR) {
                if (selectIndex != i + 1) {
                    selectIndex = i + 1;
                    invalidate();
                    return;
                }
            }

            Rect yValueRect = getTextBounds(String.valueOf(hrItemList.get(i).getHr()), xyTextPaint);
            float currentAge = xInit + interval * i;
            float currentHR2 = yOri + xylinewidth + dpToPx(2);
            if (touchX >= currentAge - yValueRect.width()/2 - clickR && touchX <= currentAge + yValueRect.width() + clickR/2
                    && touchY >= currentHR2 - clickR && touchY <= currentHR2 + yValueRect.height() + clickR) {
                if (selectIndex != i + 1) {
                    selectIndex = i + 1;
                    invalidate();
                    return;
                }
            }
        }

    }

    private void clickPaceAction(MotionEvent event){
        int dpToPx=dpToPx(8);
        float touchX = event.getX();
        float touchY = event.getY();
        if(runPaceList==null||runPaceList.size()==0) return;
        if(hrItemList==null||hrItemList.size()==0) return;
        float currenthrYPos;
        float currenthrXPos;
        // Each pace is matched to its sample as in drawPace, and the first marker within an 8 dp
        // square of the touch is selected; touching the marker already selected keeps it selected.
        for(int i=0;i<runPaceList.size();i++){
            RunPace runpace=runPaceList.get(i);
            for(int j=0;j<hrItemList.size();j++){//<runPacelist和hrlist相同对应时间的数据 这里的j代表Xpos
                if(runpace.getRecordTime()>hrItemList.get(j).getRecordTime()){
                    continue;
                }
                currenthrXPos=xInit+interval*j;
                currenthrYPos=yOri-yOri*marTopVIew*runpace.getPace()/(maxpace*60);
                if(touchX >= currenthrXPos - dpToPx && touchX <= currenthrXPos + dpToPx
                        && touchY >= currenthrYPos - dpToPx && touchY <= currenthrYPos + dpToPx
                        && paceselectIndex != j + 1) {
                    paceselectIndex = j + 1;
                    invalidate();
                    return ;
                }
                break ;
            }
        }

    }


    //惯性滑动
    private void obtainVelocityTracker(MotionEvent event) {
        // Tracking happens only when fling is enabled, so getVelocity returns 0 otherwise.
        if(!isScroll){
            return;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            // Returns the tracker to the platform pool; a new one is obtained on the next event.
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }


    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        // The index is 1-based, matching drawBrokenPoint.
        this.selectIndex = selectIndex;
        invalidate();
    }


    public void setxValue(List<String> xValue) {
        this.xValue=xValue;

    }
    public void setyValue(List<Integer> yValue) {
        this.yValue=yValue;
        invalidate();
    }
    public void setValue(Map<String, Integer> value) {
        this.value=value;
        invalidate();
    }
    public void setValue(Map<String, Integer> value,List<String> xValue,List<Integer> yValue) {
        this.value=value;
        this.xValue=xValue;
        this.yValue=yValue;
        invalidate();
    }
    public void setValue(RunHeartRateRecord hrcecord,List<RunPace> runPaceList) {
        // hrcecord must be non-null here because its list is read at once.
        this.hrcecord=hrcecord;
        this.runPaceList=runPaceList;

        // The view shares the record's own list, so changes to it show on the next redraw.
        this.hrItemList=this.hrcecord.getHrList();
        this.maxpace=getmaxValueList(runPaceList);
        // The pace scale is fixed at 20 minutes, which matches the 0, 10 and 20 labels drawn by
        // drawPaceText.
        this.maxpace=20;

        invalidate();
    }
    public void setValue(RunReport runReport){
        // The report's record may be null. The pace collection is copied into a new list, and the
        // previous pace list is kept when the report has none.
        RunHeartRateRecord hrcecord=runReport.getHrRecord();
        java.util.Collection<RunPace> runPace=runReport.getPaceList();
        if(runPace!=null){
            this.runPaceList=new ArrayList<>(runPace);
        }
        this.hrcecord=hrcecord;

        if(this.hrcecord!=null){
            this.hrItemList=this.hrcecord.getHrList();
        }

        this.maxpace=20;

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

    // ●获取文字长和宽
    private Rect getTextBounds(String text, Paint paint) {
        Rect rect = new Rect();
        // Gives the tight glyph bounds of the text, which can be smaller than its advance width;
        // the layout code pads from these.
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }



    //■ 屏幕适配工具
    private int dpToPx(int dp) {
        // Rounds half away from zero; for example, 50 dp at density 2.75 is 137.5 and becomes 138.
        return (int) (dp*getContext().getResources().getDisplayMetrics().density+(dp >= 0 ?0.5f : -0.5f));
    }


    private int spToPx(int sp) {
        // Uses scaledDensity, so sizes follow the user's font scale.
        return (int) (getContext().getResources().getDisplayMetrics().scaledDensity*sp+(sp >= 0 ?0.5f : -0.5f));
    }

    //返回runPaceList中最大配速（分钟，向上取整）
    public int getmaxValueList(List<RunPace> runPaceList){

        // Returns 15 minutes when there are no paces.
        if (runPaceList ==null||runPaceList.size()==0){
            return 15;
        }
        if(runPaceList.size()==1){
            // Converts seconds to whole minutes rounded up; for example, 372 s gives 7.
            return (int)Math.ceil((float)(runPaceList.get(0).getPace())/60);
        }

        int maxValue = runPaceList.get(0).getPace();

        for (int i = 0; i < runPaceList.size(); i++) {
            if (maxValue < runPaceList.get(i).getPace()) {
                maxValue = runPaceList.get(i).getPace();
            }
        }
        return (int)Math.ceil((float)maxValue/60);
    }

    //给出hrlist中的最大值
    public RunHeartRate getmaxhrlist(RunHeartRateRecord hrcecord){
        List<RunHeartRate> hrList;
        // A null or empty record yields a zero sample. Ties keep the first maximum because the
        // comparison is strict.
        if (hrcecord == null || hrcecord.getHrList().size()==0) {
            return new RunHeartRate(0,0);
        }
        else{
            hrList=hrcecord.getHrList();
        }
        if (hrList != null && hrList.size() > 0) {
            if(hrList.size()==1){
                return hrList.get(0);
            }
            RunHeartRate maxRunHR=hrList.get(0);
            int maxValue = maxRunHR.getHr();
            for (int i = 0; i < hrList.size(); i++) {
                if (maxValue < hrList.get(i).getHr()) {
                    maxValue = hrList.get(i).getHr();
                    maxRunHR=hrList.get(i);
                }
            }
            return maxRunHR;
        } else {
            return new RunHeartRate(0,0);
        }
    }

    //Y轴文字 及刻度点
    private void drawLineText(Canvas canvas,int lineMaxrh){
        // Draws a grid line across the plot at the given heart rate, with its label right-aligned
        // px10 left of the axis and vertically centred on the line.
        Rect drawYValRect = getTextBounds(String.valueOf(lineMaxrh), xyTextPaint);
        canvas.drawLine(xOri , yOri + xylinewidth / 2 - yOri * marTopVIew * lineMaxrh / theMaxhr,
                width - px10 - px24-getTextBounds("00",xyTextPaint).width(), yOri + xylinewidth / 2 - yOri *
                        marTopVIew * lineMaxrh / theMaxhr, xyPaint);

        canvas.drawText(String.valueOf(lineMaxrh), xOri - xylinewidth- drawYValRect.width() - px10,
                yOri - yOri * marTopVIew* lineMaxrh / theMaxhr + drawYValRect.height()/2, xyTextPaint);
    }

    //画分割线
    private void drawHorizontalLine(Canvas canvas,int lineMaxrh){
        Rect drawYValRect = getTextBounds(String.valueOf(lineMaxrh), xyTextPaint);
        canvas.drawLine(xOri,yOri + xylinewidth / 2 - yOri * marTopVIew * lineMaxrh / theMaxhr,
                width - px10 - px24-getTextBounds("00",xyTextPaint).width(), yOri + xylinewidth / 2 - yOri *
                        marTopVIew * lineMaxrh / theMaxhr, horizontalPaint);
    }
    //绘制配速文字
    private void drawPaceText(Canvas canvas){
        // Labels 0, 10 and 20 minutes right of the plot edge, at heights scaled by maxpace; with
        // maxpace 20, the 20 label sits at full scale.
        int [] paceTextValue={0,10,20};
        Rect xpaceValueRect=getTextBounds(String.valueOf(maxpace),xyTextPaint);
        for(int i=0;i<paceTextValue.length;i++){

            canvas.drawText(String.valueOf(paceTextValue[i]), width - px24-getTextBounds("00",xyTextPaint).width(),
                    yOri+xylinewidth/2-yOri*marTopVIew*paceTextValue[i]/maxpace+xpaceValueRect.height()/2,xyTextPaint);
        }
    }

    //把秒数拆分为两位的分和秒
    public static String[] speedOneKilo(int speed) {
        // Splits seconds into minutes and seconds, each padded to two digits; for example, 65
        // gives "01" and "05". Minutes above 99 keep all their digits.
        int mQuotient=speed/60;
        int mRemainder=speed%60;
        String mQuotientString = "";
        if (mQuotient < 10) {
            mQuotientString = "0" + mQuotient;
        } else {
            mQuotientString =  mQuotient + "";
        }
        String mRemainderString = "";
        if (mRemainder < 10) {
            mRemainderString = "0" + mRemainder;
        } else {
            mRemainderString = mRemainder + "";
        }
        String[] pastTime = {mQuotientString, mRemainderString};
        return pastTime;
    }


    //输入格式如：“yyyyMMdd” “yyyy-MM-dd” “yyyy/MM/dd”
    public static String getStringByFormat(long Millis, String formatType){
        String strTime=null;
        SimpleDateFormat dateFormat=null;
        try {
            // SimpleDateFormat uses the default locale and time zone, so "HH:mm" shows local time
            // for a millisecond timestamp; an invalid pattern is caught and null is returned.
            dateFormat=new SimpleDateFormat(formatType);
            strTime=dateFormat.format(Millis);
            return strTime;
        }catch (Exception e){
            e.printStackTrace();
        }
        return strTime;
    }
}
