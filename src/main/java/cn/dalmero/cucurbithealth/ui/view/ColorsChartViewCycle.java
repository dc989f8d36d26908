/*
 * Draws a horizontally scrollable heart-rate chart for one cycling session. setCyValue turns a
 * CycleTrainDetail into one time slot per 10 seconds plus heart-rate points, each holding an x
 * offset from the shared scroll position xInit. onLayout fixes the plot origin (xOri, yOri) and
 * the scroll limits, and onDraw paints labels, threshold bands, the heart-rate line and any pace
 * markers relative to xInit. Dragging moves xInit between minXInit and maxXInit; on release, a tap
 * can select a pace marker, and when isScroll is set a decelerating animation continues the
 * scroll. Nothing is drawn until setCyValue has been called.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Html;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.sport.CycleTrainDetail;
import cn.dalmero.cucurbithealth.model.bean.sport.CycleTrainHeartRate;

import com.dalmero.library.utils.common.DisplayUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态折线图。
 */
public class ColorsChartViewCycle extends View {

    /**
     * One chart point: its timestamp, its x offset (added to xInit when drawn), a precomputed y
     * and the raw value. For pace points the raw value is in seconds per kilometre, since drawPace
     * divides it by 60 to get minutes.
     */
    class  Item{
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

    private int xylinecolor = 0xffe2e2e2;
    /**
     * Field initializers run after View's constructor has stored the context, so dpToPx and spToPx
     * can read display metrics here.
     */
    private int xylinewidth = dpToPx(1);
    private int xytextcolor = 0xff7e7e7e;
    private int xytextsize = spToPx(12);
    private int linecolor = 0xff76d6fe;
    /**
     * Pixel distance between consecutive 10-second slots. setCyValue can only enlarge it, so a
     * short session is stretched across the screen.
     */
    private float interval = dpToPx(50);
    private int firstinterval = dpToPx(50);//第一个像素间隔
    private int bgcolor = 0xffffffff;
    private int[] linecolors = {0xffff8438,0xff03cf3d,0xff7ccef7,0xffea2000};
    private Paint xyPaint;
    private Paint xyTextPaint;
    private Paint linePaint;
    private Paint paceTextPaint;
    private Paint newpaceTextPaint;
    private Paint horizontalPaint;
    private Paint specialpaint;
    private boolean isScroll = false;
    private VelocityTracker velocityTracker;
    private float startX;
    /**
     * Pixel origin of the plot: xOri is the left edge after the y labels and yOri is the baseline
     * above the time labels. Both are set in onLayout, and every y is measured upward from yOri.
     */
    private int xOri;
    private int yOri;
    private List<String> xValue = new ArrayList<>();
    private List<Integer> yValue = new ArrayList<>();
    private Map<String,Integer> value = new HashMap<>();
    /**
     * Current scroll offset added to every item's itemX. Dragging and the fling animation clamp it
     * to [minXInit, maxXInit].
     */
    private float xInit;
    private float minXInit;
    private float maxXInit;
    /**
     * Pace in minutes per kilometre that maps to the full maxHight. Pace values are compared
     * against maxpace*60 because items store seconds.
     */
    private float maxpace;
    private int width;
    private int height;
    private float xLength;
    private Rect xValueRect;
    private List<Item> paceItemList = new ArrayList<>();
    List<Item> hrItemList = new ArrayList<>();
    ArrayList<Item> totalitemList = new ArrayList<>();
    private int selectIndex = 1;
    /**
     * 1-based index into paceItemList of the selected pace marker; 0 means nothing is selected.
     */
    private int paceselectIndex = 0;
    /**
     * Top y-axis label, and the divisor for the linear itemY computed in setCyValue.
     */
    private int theMaxhr = 200;
    private int px10;
    private int px20;
    private int px24;
    /**
     * Share of yOri used as maxHight, so the top grid line sits slightly below the view's top
     * edge.
     */
    private float marTopVIew = 0.95f;
    /**
     * Height that the 0–100 bpm range is squeezed into; getcurrentY gives the rest of maxHight to
     * 100–200 bpm.
     */
    private float baseLineHight = dpToPx(30);
    private float maxHight = dpToPx(240);
    private float intervalCurves = dpToPx(5);
    private Bitmap bitmapCurves;

    private CycleTrainDetail cycleTrainDetail;
    /**
     * True while the fling animation runs. onTouchEvent then hands events to the default View
     * handling so a drag cannot fight the animation.
     */
    private boolean isScrolling = false;
    /**
     * Width of the pace marker icon. It is used as a margin in minXInit and as the gap between a
     * marker and its label box.
     */
    private int bitmapwidth;

    private String[] hrDescriptionList = {"安全心率","",""};


    public ColorsChartViewCycle(Context context){
        this(context,null);
    }

    public ColorsChartViewCycle(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ColorsChartViewCycle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Renders this view in software. The drawing relies on saveLayer together with the SRC_OUT
        // and CLEAR PorterDuff modes.
        setLayerType(LAYER_TYPE_SOFTWARE,null);
        init(context, attrs, defStyleAttr);
        initPaint();
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only attributes actually set in XML are visited. Each case number is an index into
        // R.styleable.chartView, and indices with no case are ignored.
        TypedArray  ta  =   context.obtainStyledAttributes(attrs, R.styleable.chartView, defStyleAttr, 0);
        int n = ta.getIndexCount();
        for(int i=0;i<n;i++){
            int attr = ta.getIndex(i);
            switch (attr){
                case 0:
                    bgcolor = ta.getColor(attr,bgcolor);
                    break;
                case 1:
                    // For dimensions, the default passes through applyDimension with
                    // COMPLEX_UNIT_PX, which returns it unchanged, so an unset attribute keeps the
                    // current pixel default.
                    firstinterval = (int) ta.getDimension(attr, TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_PX,firstinterval,getResources().getDisplayMetrics()));
                    break;
                case 2:
                    interval = ta.getDimension(attr, TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_PX,interval,getResources().getDisplayMetrics()));
                    break;
                case 3:
                    isScroll = ta.getBoolean(attr,isScroll);
                    break;
                case 4:
                    linecolor = ta.getColor(attr,linecolor);
                    break;
                case 7:
                    xylinecolor = ta.getColor(attr,xylinecolor);
                    break;
                case 8:
                    xylinewidth =  (int) ta.getDimension(attr, TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_PX,xylinewidth,getResources().getDisplayMetrics()));
                    break;
                case 9:
                    xytextcolor = ta.getColor(attr,xytextcolor);
                    break;
                case 10:
                    xytextsize = (int) ta.getDimension(attr, TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_PX,xytextsize,getResources().getDisplayMetrics()));
                    break;
            }
        }
        // Recycling returns the TypedArray to the shared pool; it must not be read afterwards.
        ta.recycle();
    }

    private void initPaint() {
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

        // A 50 px corner radius smooths the joints of the heart-rate polyline, which is stroked
        // with linePaint.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(50);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dpToPx(2));
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(linecolor);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setPathEffect(cornerPathEffect);


        paceTextPaint = new Paint();
        paceTextPaint.setAntiAlias(true);
        paceTextPaint.setTextSize(dpToPx(12));
        paceTextPaint.setStrokeCap(Paint.Cap.ROUND);
        int color = 0xff40c227;
        paceTextPaint.setColor(color);
        paceTextPaint.setStyle(Paint.Style.FILL);


        newpaceTextPaint = new Paint();
        newpaceTextPaint.setAntiAlias(true);
        newpaceTextPaint.setTextSize(dpToPx(10));
        newpaceTextPaint.setStrokeCap(Paint.Cap.ROUND);
        color = 0xffffffff;
        newpaceTextPaint.setColor(color);
        newpaceTextPaint.setStyle(Paint.Style.FILL);

        specialpaint = new Paint();
        specialpaint.setStyle(Paint.Style.FILL);
        specialpaint.setAntiAlias(true);
        specialpaint.setColor(0xffc2e57f);

        horizontalPaint = new Paint();
        // Dash pattern of 20 px drawn and 10 px skipped, phase 1. It is used for the dashed
        // safe-heart-rate line.
        float[] array = new float[4];
        array[0] = 20;
        array[1] = 10;
        array[2] = 20;
        array[3] = 10;
        DashPathEffect dashPathEffect = new DashPathEffect(array,1);
        horizontalPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        horizontalPaint.setPathEffect(dashPathEffect);
        horizontalPaint.setAntiAlias(true);
        horizontalPaint.setStrokeWidth(dpToPx(1));
        horizontalPaint.setColor(0xffbbbbbb);

        // Axis-break icon, drawn twice by drawYCurves just below and above the middle of the
        // compressed 0–100 band.
        bitmapCurves = BitmapFactory.decodeResource(getResources(), R.drawable.icon_run_cut);



    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Geometry is recomputed only when size or position changes. This also resets xInit to
        // xOri, scrolling back to the first slot.
        if(changed){
            Log.e("onLayout","changed");
            width = getWidth();
            height = getHeight();
            //坐标轴
           float textWidth = getTextBounds("222",xyTextPaint).width();
            int firstPaddingY = dpToPx(3);
            px10 = dpToPx(5);
            px24 = dpToPx(10+2);
            px20 = dpToPx(10);
            // xOri = left margin px10 + label width + gap px24 + axis width. At density 2 with 40
            // px labels and a 2 px axis this gives 10+40+24+2 = 76.
            xOri= (int) (px10+textWidth+px24+xylinewidth);
            xValueRect = getTextBounds("00:00", xyTextPaint);
            float textHeight = xValueRect.height();
            // Leaves room at the bottom for an "00:00" time label, the px20 gap, 3dp of padding
            // and the axis stroke.
            yOri = (int) (height-px20-textHeight-firstPaddingY-xylinewidth);
            maxHight = yOri*marTopVIew;
            xInit = xOri;
            // The pace icon is decoded here only to learn its width for the scroll limits and the
            // label placement.
            bitmapwidth = BitmapFactory.decodeResource(getResources(), R.drawable.icon_run_sign_speed).getWidth();
            if(totalitemList!= null && totalitemList.size() != 0){
                // Leftmost scroll offset, which puts the last item near the right edge. It is
                // computed when layout changes and again when data is set, and
                // maxXInit pins the first item at xOri.
                minXInit = width-bitmapwidth-interval*(totalitemList.size()-1)-px24-bitmapwidth;
            }
            // The rightmost scroll limit equals xOri, so slot 0 can never move right of the y
            // axis.
            maxXInit = xInit;
        }
        super.onLayout(changed, left, top, right, bottom);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        Log.e("onDraw","canvas");
        // Drawing order matters: labels first, then bands and the line in an offscreen layer, then
        // the axis with its break marks on top.
        if(cycleTrainDetail != null){
            canvas.drawColor(bgcolor);
            drawXY(canvas);
            drawBrokenLineAndPoint(canvas);
            drawYCurves(canvas);
        }
    }

    /**
     * Draws the y axis in three segments, leaving a gap around half of baseLineHight that the two
     * break icons fill. This marks the squeezed 0–100 scale. The local width and height shadow the
     * fields and describe the icon.
     */
    private void drawYCurves(Canvas canvas) {
        int width = bitmapCurves.getWidth();
        int height = bitmapCurves.getHeight();

        canvas.drawBitmap(bitmapCurves,xOri-width/2,(yOri-baseLineHight/2.0f)+intervalCurves,linePaint);
        canvas.drawBitmap(bitmapCurves,xOri-width/2,(yOri-baseLineHight/2.0f)-height-intervalCurves,linePaint);
        canvas.drawLine(xOri-xylinewidth/2,yOri,xOri-xylinewidth/2,yOri-baseLineHight/2+height+intervalCurves,xyPaint);
        canvas.drawLine(xOri-xylinewidth/2,yOri-baseLineHight/2-height-intervalCurves,xOri-xylinewidth/2,yOri-baseLineHight,xyPaint);
        canvas.drawLine(xOri-xylinewidth/2,yOri-baseLineHight,xOri-xylinewidth/2,0,xyPaint);
    }

    private void drawBrokenLineAndPoint(Canvas canvas) {
        if(totalitemList.size() <= 0)
            return;

        specialpaint.setColor(0xff76d6fe);
        // Four bands stacked from the baseline: up to thrLower, thrLower to thrUpper, thrUpper to
        // safeHr, and safeHr to the top. Each spans the visible plot width.
        canvas.drawRect(xOri,yOri-getcurrentY(cycleTrainDetail.getThrLower()),width-px24,yOri,specialpaint);
        specialpaint.setColor(0xff76d6fe);
        canvas.drawRect(xOri,yOri-getcurrentY(cycleTrainDetail.getThrUpper()),width-px24,yOri-getcurrentY(cycleTrainDetail.getThrLower()),specialpaint);
        specialpaint.setColor(0xff76d6fe);
        canvas.drawRect(xOri,yOri-getcurrentY(cycleTrainDetail.getSafeHr()),width-px24,yOri-getcurrentY(cycleTrainDetail.getThrUpper()),specialpaint);
        specialpaint.setColor(0xff76d6fe);
        canvas.drawRect(xOri,0,width-px24,yOri-getcurrentY(cycleTrainDetail.getSafeHr()),specialpaint);

        // Offscreen layer. The opaque white rect over the plot is what the SRC_OUT heart-rate
        // stroke punches through, so the line shows the band colours beneath once the layer is
        // restored.
        int savecount = canvas.saveLayer(0,0,width,height,null,Canvas.ALL_SAVE_FLAG);
        specialpaint.setColor(0xffffffff);
        canvas.drawRect(xOri,0,width-px24,yOri+xylinewidth/2,specialpaint);

        drawHorizontalToalLine(canvas);
        drawBrokenLine(canvas);
        drawPace(canvas);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(bgcolor);
        // CLEAR wipes the layer left of xOri and right of width-px24. Grid labels and line
        // segments that scrolled outside the plot vanish there, leaving visible what drawXY drew
        // earlier on the base canvas.
        PorterDuffXfermode xfermode2 = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        linePaint.setXfermode(xfermode2);
        RectF leftRect = new RectF(0,0,xOri,height);
        // xLength was set by drawXY to at least the view width, so the right clear rect reaches
        // the right edge.
        RectF rightRect = new RectF(width-px24,0,xLength,height);
        canvas.drawRect(rightRect,linePaint);
        canvas.drawRect(leftRect,linePaint);
        linePaint.setXfermode(null);

        canvas.restoreToCount(savecount);
    }

    private void drawPace(Canvas canvas) {
        // paceItemList is not filled anywhere in this class, so this returns right away unless it
        // has items.
        if(paceItemList == null || totalitemList == null || paceItemList.size() <= 0){
            return;
        }
        Bitmap paceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_run_sign_speed);
        int bitmapWidth = paceBitmap.getWidth();
        int bitmapHeight = paceBitmap.getHeight();

        for (int i = 0;i<paceItemList.size();i++){
            Item item = paceItemList.get(i);
            // Entries slower than 20 min/km are skipped, because they would land above maxHight at
            // maxpace 20.
            if((((float)item.getItemYvalue())/60.0f) > 20.0f)//配速大于20分钟/公里过滤掉
                continue;
            float x = xInit+ item.getItemX();
            // For example, 330 s (5'30") with maxpace 20 is 330/1200 = 27.5% of maxHight above the
            // baseline.
            float y = yOri-maxHight*item.getItemYvalue()/(maxpace*60);
            if(x < (width-px24))
            canvas.drawBitmap(paceBitmap,x-bitmapWidth/2,y-bitmapHeight/2,linePaint);
        }

        // Second pass, so the selected marker's vertical line and label box are painted over every
        // icon from the first pass.
        for (int i = 0;i<paceItemList.size();i++){
            Item item = paceItemList.get(i);
            if((((float)item.getItemYvalue())/60.0f) > 20.0f)//配速大于20分钟/公里过滤掉
                continue;
            float x = xInit+ item.getItemX();
            float y = yOri-maxHight*item.getItemYvalue()/(maxpace*60);
            if(x >= (width-px24))
                continue;

            String[] speedone = speedOneKilo(item.getItemYvalue());
            // Html.fromHtml turns the entities into an apostrophe and a double quote, so 330 s
            // becomes 05'30".
            String textpace = Html.fromHtml(speedone[0] + "&apos;" + speedone[1] + "&quot;").toString();
            // paceselectIndex is 1-based, so index i matches the value i+1 set by clickPaceAction.
            if(i == (paceselectIndex-1)){
                paceTextPaint.setStyle(Paint.Style.FILL);
                paceTextPaint.setColor(0xff76d6fe);
                canvas.drawLine(x,yOri,x,0,paceTextPaint);
                drawPaceTextBox(canvas,x,y,textpace);
            }

        }

    }

    /**
     * Measures the 10dp caption and the 14dp pace value. The box is as wide as the caption and
     * spans from the value's height above y down to the caption's height below y.
     */
    private void drawPaceTextBox(Canvas canvas, float x, float y,String textpace) {
        int boxPadding = dpToPx(7);
        newpaceTextPaint.setTextSize(dpToPx(10));
        newpaceTextPaint.setColor(0xffffffff);
        Rect textboxration = getTextBounds("配速(分钟/公里)",newpaceTextPaint);

        newpaceTextPaint.setTextSize(dpToPx(14));
        Rect textboxrationPace = getTextBounds(textpace,newpaceTextPaint);

        newpaceTextPaint.setColor(0xff76d6fe);
        float needwidth = x + bitmapwidth+2*boxPadding+textboxration.width();
        // The box goes to the right of the marker if it fits before the plot's right edge;
        // otherwise it is mirrored to the left by the same offset.
        if(needwidth <= (width-px24)){
            x+=bitmapwidth+boxPadding;
            canvas.drawRect(x-boxPadding, y-textboxrationPace.height()-boxPadding, x+textboxration.width()+boxPadding, y+textboxration.height()+boxPadding, newpaceTextPaint);
            newpaceTextPaint.setColor(0xffffffff);
            // getTextBaseTop reads newpaceTextPaint at its current 14dp size, so the value's
            // bottom rests on y. The size must be reset to 10dp before the caption, whose top then
            // starts at y.
            canvas.drawText(textpace, x, getTextBaseTop(newpaceTextPaint,y), newpaceTextPaint);
            newpaceTextPaint.setTextSize(dpToPx(10));
            canvas.drawText("配速(分钟/公里)", x, getTextBaseBottom(newpaceTextPaint, y), newpaceTextPaint);
        }else{
            x = x - (bitmapwidth+boxPadding+textboxration.width());
            canvas.drawRect(x-boxPadding, y-textboxrationPace.height()-boxPadding, x+textboxration.width()+boxPadding, y+textboxration.height()+boxPadding, newpaceTextPaint);
            newpaceTextPaint.setColor(0xffffffff);
            canvas.drawText(textpace, x, getTextBaseTop(newpaceTextPaint,y), newpaceTextPaint);
            newpaceTextPaint.setTextSize(dpToPx(10));
            canvas.drawText("配速(分钟/公里)", x, getTextBaseBottom(newpaceTextPaint, y), newpaceTextPaint);
        }

    }

    /**
     * Stroked with SRC_OUT, which clears the white layer wherever the line falls. Points beyond
     * the plot's right edge are dropped; those left of xOri are kept and later removed by the
     * CLEAR rects. A single point draws nothing.
     */
    private void drawBrokenLine(Canvas canvas) {
        if(hrItemList == null || hrItemList.isEmpty())
            return;

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xff76d6fe);
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        linePaint.setXfermode(xfermode);
        Path path = new Path();
        float xsource = xInit + hrItemList.get(0).getItemX();
        // Heights come from getcurrentY at draw time, not from the stored itemY, so they follow
        // the piecewise scale used by the labels and bands.
        float ysource = yOri-getcurrentY(hrItemList.get(0).getItemYvalue());
        path.moveTo(xsource, ysource);
        if(hrItemList.size() > 1){
            for (int i = 1;i<hrItemList.size();i++){
                float x = xInit + hrItemList.get(i).getItemX();
                float y = yOri-getcurrentY(hrItemList.get(i).getItemYvalue());
                if(x <= (width-px24))//不画出右边空白
                    path.lineTo(x,y);
            }
            canvas.drawPath(path, linePaint);
        }
        linePaint.setXfermode(null);
    }

    private void drawXY(Canvas canvas) {
        int everyInterval = dpToPx(4);
        xyPaint.setStyle(Paint.Style.STROKE);
            drawhrText(canvas,theMaxhr);
        drawhrText(canvas,175);
        drawhrText(canvas,150);
        drawhrText(canvas,125);
        drawhrText(canvas,100);
        // Y labels at the fixed grid rates; the safe heart rate gets an extra label only when it
        // is non-zero.
        drawhrText(canvas,0);
        if(cycleTrainDetail.getSafeHr() != 0){
            drawhrText(canvas,cycleTrainDetail.getSafeHr());
        }
        xyPaint.setStyle(Paint.Style.STROKE);

        if(totalitemList != null)
            xLength = interval+xOri+interval*(totalitemList.size()-1)-px10-px24-getTextBounds("00",xyTextPaint).width();
        if(xLength < width)//如果小于整个屏幕
            xLength = width;
        if(totalitemList != null)
        for(int i = 0;i < totalitemList.size();i++){
            float x = xInit+ totalitemList.get(i).getItemX();
            // Only slots inside the visible plot, from xOri to width-px24, get ticks and labels.
            if(x < xOri)
                continue;
            if(x > (width-px24))
                continue;

            xyTextPaint.setColor(xytextcolor);
            //画xy轴间隔
            canvas.drawLine(x, yOri, x, yOri-everyInterval,xyPaint);
            // Every 60th slot (10 minutes) is labelled unless fewer than 18 slots (3 minutes)
            // follow, so it cannot crowd the final label. With 70 slots, slot 60 has 9 after it
            // and is skipped, while slot 69 gets the last-time label.
            if(i%60 == 0 && (totalitemList.size()-1-i) >= 18){
                String xTime = getStringByFormat(totalitemList.get(i).getRecordTime(),"HH:mm");
                Rect rect = getTextBounds(xTime, xyTextPaint);
                canvas.drawText(xTime,x-rect.width()/2,yOri+xylinewidth+px20+rect.height(),xyTextPaint);
            }else if(i == (totalitemList.size()-1)){//画最后一个时间点

                String xTime = getStringByFormat(totalitemList.get(totalitemList.size()-1).getRecordTime(),"HH:mm");
                Rect rect = getTextBounds(xTime,xyTextPaint);
                // The last label is centred on the final slot's own position, xInit +
                // interval*(n-1).
                canvas.drawText(xTime,xInit + interval*(totalitemList.size()-1) -rect.width()/2,yOri+xylinewidth+px20+rect.height(),xyTextPaint);
            }
        }
    }

    private void drawhrText(Canvas canvas,int heartRate) {
        Rect valueRect = getTextBounds(String.valueOf(heartRate), xyTextPaint);
        if(heartRate <= 100){
        canvas.drawText(String.valueOf(heartRate),xOri - xylinewidth-valueRect.width()-px10,yOri-getcurrentY(heartRate) + valueRect.height()/2,xyTextPaint);
        }else
            canvas.drawText(String.valueOf(heartRate),xOri - xylinewidth-valueRect.width()-px10,yOri-getcurrentY(heartRate)+ valueRect.height()/2,xyTextPaint);
    }

    /**
     * Piecewise scale, for example with baseLineHight 60 and maxHight 400: 50 bpm → 30 px, 150 bpm
     * → 60 + 340*50/100 = 230 px, 200 bpm → 400 px. Values above 200 rise past maxHight.
     */
    private float getcurrentY(int heartRate) {
        if(heartRate <= 100)
            return (baseLineHight*heartRate)/100.0f;
        else
            return baseLineHight+((maxHight-baseLineHight)*(heartRate-100))/100;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(isScrolling)
        return super.onTouchEvent(event);
        // Keeps parents such as scroll containers from taking over the horizontal drag until the
        // gesture ends.
        getParent().requestDisallowInterceptTouchEvent(true);
        obtainVelocityTracker(event);
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:

                startX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging is ignored when all slots fit in the visible plot width.
                if(totalitemList == null || interval*totalitemList.size() <= (width-xOri-px10-px24-getTextBounds("00",xyTextPaint).width()))
                    break;
                // Moves by the change since the last event and resets startX each time, so xInit
                // follows the finger incrementally within its clamps.
                float disX = event.getX()-startX;
                Log.e("dis",""+disX);
                startX = event.getX();
                if((xInit+disX) < minXInit)
                    xInit = minXInit;
                else if((xInit+disX)>maxXInit)
                    xInit = maxXInit;
                else
                xInit+=disX;
                invalidate();
                break;
            // Falls through to ACTION_CANCEL to share the cleanup. The velocity must be read in
            // scrollAfterActionUp before recycleVelocityTracker discards it.
            case MotionEvent.ACTION_UP:
                clickPaceAction(event);
                scrollAfterActionUp();
            case MotionEvent.ACTION_CANCEL:

                getParent().requestDisallowInterceptTouchEvent(false);
                recycleVelocityTracker();
                break;
        }
        return true;
    }

    /**
     * 滑动结束后滚动动画
     */
    private void scrollAfterActionUp() {
        // Distance is the full scroll range at 10000 px/s or more and scales down linearly below
        // that. Duration is 1000 ms for the full range. For example, a range of 2000 px at -5000
        // px/s scrolls 1000 px left over 500 ms.
        if(!isScroll)
            return;
        final float velocity = getVelocity();
        float length = maxXInit -minXInit;
        if(Math.abs(velocity) < 10000){
            length = (maxXInit-minXInit)*Math.abs(velocity)/10000.0f;
        }
        ValueAnimator scrollAnim = ValueAnimator.ofFloat(0,length);
        scrollAnim.setDuration((long) (1000*(length/(maxXInit-minXInit))));
        scrollAnim.setInterpolator(new DecelerateInterpolator());
        scrollAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float lastValue = 0;
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only the change since the previous frame is applied, so xInit keeps moving from
                // wherever it is, clamped to the scroll limits.
                float animated = (float) animation.getAnimatedValue();
                float value = animated - lastValue;
                lastValue = animated;
                if(velocity < 0 && xInit>minXInit){//向左滑动
                   if(xInit-value <= minXInit)
                       xInit = minXInit;
                   else
                    xInit = xInit - value;
                }else if(velocity > 0 && xInit< maxXInit){//向右滑动
                    if((xInit+value) >= maxXInit)
                        xInit = maxXInit;
                    else
                        xInit = xInit + value;

                }
                invalidate();
            }
        });
        // isScrolling spans the whole animation, so touches arriving during the fling are not
        // treated as drags.
        scrollAnim.addListener(new Animator.AnimatorListener() {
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
        scrollAnim.start();
    }

    /**
     * Pixels per second (units of 1000 ms). It is 0 when no tracker exists, which is the case when
     * isScroll is false.
     */
    private float getVelocity() {
        float velocity = 0;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            velocity = velocityTracker.getXVelocity();
        }
        return velocity;
    }

    /**
     * Tests a 32dp square centred on each pace marker. The first marker that is hit and not
     * already selected becomes selected; tapping the selected one changes nothing.
     */
    private void clickPaceAction(MotionEvent event) {
        int span = dpToPx(16);
        float clickx = event.getX();
        float clicky = event.getY();
        if(paceItemList == null || paceItemList.size() == 0 || totalitemList == null || totalitemList.size() == 0)
            return;
        for(int i =0; i < paceItemList.size();i++){
            Item item = paceItemList.get(i);
            float itemx = xInit+ item.getItemX();
            float itemy = yOri-maxHight*item.getItemYvalue()/(maxpace*60);
            if(clickx >= (itemx-span) && clickx <= (itemx+span) && clicky >= (itemy-span) && clicky <= (itemy+span)){
                if(paceselectIndex != i+1){
                    paceselectIndex = i+1;
                    invalidate();
                    return;
                }
            }
        }
    }

    /**
     * Trackers are created only when fling scrolling is enabled and are released on up or cancel.
     */
    private void obtainVelocityTracker(MotionEvent event) {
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
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 设置值
     */
    public void setValue(Map<String,Integer> value) {
        this.value = value;
        invalidate();
    }

    public void setValue(Map<String, Integer> value, List<String> xValue,List<Integer> yValue) {
        this.value = value;
        this.xValue = xValue;
        this.yValue = yValue;
        invalidate();
    }


    /**
     * Slots = duration / 10 s + 1, so 0 to 600000 ms gives 61. The spacing is (screen width −
     * 60dp) / (slots − 1), rounded to 2 decimals, and replaces interval only when larger. With a
     * 1080 px screen at density 3, 61 slots give 15 px and the default is kept, while 4 slots give
     * 300 px.
     */
    public void setCyValue(CycleTrainDetail cycleTrainDetail) {
        this.cycleTrainDetail = cycleTrainDetail;
        maxpace = 20.f;//20分钟每公里
        long startTime = this.cycleTrainDetail.getStartTime();
        long endTime = this.cycleTrainDetail.getEndTime();
        long total = (endTime-startTime)/(10*1000)+1;
        float itemxLength = 0;
        int width = DisplayUtil.getDisplayWidthPixels(getContext());
        width = width-dpToPx(60);
        // A single slot leaves the spacing at 0, so interval keeps its current value.
        if(total-1 != 0){
        itemxLength = new BigDecimal(width).divide(new BigDecimal(total-1),2,BigDecimal.ROUND_HALF_UP).floatValue();
        }
        if(itemxLength > interval){
            interval = itemxLength;
        }
        List<Item> totalitem = new ArrayList<>();
        for (int i = 0;i < total;i++){
            Item item = new Item();
            long time = startTime+10*1000L*i;
            item.setRecordTime(time);
            item.setItemX(i*interval);
            totalitem.add(item);
        }
        this.totalitemList = (ArrayList<Item>) totalitem;
        // The scroll limit is computed here only if layout has already set the width; otherwise
        // onLayout computes it.
        if(this.width != 0 && totalitemList.size() != 0){
            minXInit = this.width-bitmapwidth-interval*(totalitemList.size()-1)-px24-bitmapwidth;
        }

        List<CycleTrainHeartRate> hrList = cycleTrainDetail.getHrList();
        List<Item> itemhr = new ArrayList<>();
        for (int i = 0; i < hrList.size(); i++) {
            CycleTrainHeartRate heartRate = hrList.get(i);
            long time = heartRate.getDataTime();
            Item item = new Item();
            // Integer division snaps each sample to the slot it falls in, so a sample 25 s after
            // the start lands on slot 2.
            float itemx = (time-startTime)/(10*1000)*interval;
            // Linear scale against theMaxhr, using the yOri and maxHight from the latest layout; 0
            // before the first layout.
            float itemy = yOri - maxHight * heartRate.getHr() / theMaxhr;
            item.setItemX(itemx);
            item.setItemY(itemy);
            item.setItemYvalue(heartRate.getHr());
            itemhr.add(item);
        }
        this.hrItemList = itemhr;
        invalidate();
    }
    /**
     * 获取值
     */
    public Map<String,Integer> getValue() {
        return value;
    }

    /**
     * 返回字符串Rect，有时间消耗
     */
    private Rect getTextBounds(String text,Paint paint){
        Rect rect = new Rect();
        paint.getTextBounds(text,0,text.length(),rect);
        return rect;
    }

    //以下是工具方法

    private int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f * (dp >= 0 ? 1 : -1));
    }

    private int spToPx(int sp) {
        float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f * (sp >= 0 ? 1 : -1));
    }

    /**
     * Draws a grid line at the given rate. Solid grid lines (drawPace true) use xyPaint, while the
     * dashed style also right-aligns lineText at the plot's right edge. Both styles repeat the
     * value label left of the axis, which the CLEAR pass removes from the layer.
     */
    private void drawLineText(Canvas canvas, int lineY, String lineText,boolean drawPace){
        Rect valueRect = getTextBounds(String.valueOf(lineY), xyTextPaint);
        if(drawPace){
        canvas.drawLine(xOri,yOri+xylinewidth/2-getcurrentY(lineY),width-px24,yOri+xylinewidth/2-getcurrentY(lineY),xyPaint);
        }else{
            Rect textRect = getTextBounds(lineText,xyTextPaint);
            canvas.drawLine(xOri,yOri+xylinewidth/2-getcurrentY(lineY),width-px24,yOri+xylinewidth/2-getcurrentY(lineY),horizontalPaint);
            canvas.drawText(lineText,width-px24-textRect.width(),yOri+xylinewidth/2-getcurrentY(lineY)+textRect.height()/2,xyTextPaint);
        }
        canvas.drawText(String.valueOf(lineY),xOri - xylinewidth-valueRect.width()-px10,yOri-getcurrentY(lineY) + valueRect.height()/2,xyTextPaint);
    }

    /**
     * Grid lines for 0 and 100–200 bpm, plus a dashed, differently coloured line for the safe
     * heart rate when it is non-zero.
     */
    private void drawHorizontalToalLine(Canvas canvas) {
        drawLineText(canvas,0,null,true);
        drawLineText(canvas,100,null,true);
        drawLineText(canvas,125,null,true);
        drawLineText(canvas,150,null,true);
        drawLineText(canvas,175,null,true);
        drawLineText(canvas,200,null,true);
        if(cycleTrainDetail.getSafeHr() != 0){
            horizontalPaint.setColor(0xffff706f);
            drawLineText(canvas,cycleTrainDetail.getSafeHr(),hrDescriptionList[0],false);
        }
    }

    /**
     * Splits seconds into zero-padded minute and second strings: 330 gives "05","30" and 605 gives
     * "10","05".
     */
    public static String   [] speedOneKilo(int speed) {
        String[] result = new String[2];
        int min = speed / 60;
        if (min < 10) {
            result[0] = String.valueOf("0"+min);
        }else {
            result[0] = String.valueOf(""+min);
        }
        int sec = speed % 60;
        if (sec < 10) {
            result[1] = String.valueOf("0"+sec);
        }else {
            result[1] = String.valueOf(""+sec);
        }
        return result;
    }

    /**
     * Formats with the default locale and time zone; returns null when the pattern is rejected.
     */
    public static String getStringByFormat(long time, String format) {
        SimpleDateFormat formatter = null;
        String dateString = null;
        try {
            formatter = new SimpleDateFormat(format);
            dateString = formatter.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 获取文字基线的位置
     */
    private float getTextBaseBottom(Paint mPaint,float cy) {
        return cy- newpaceTextPaint.getFontMetrics().top;
    }

    /**
     * 获取文字基线的位置
     */
    private float getTextBaseTop(Paint mPaint,float cy) {
        return cy- newpaceTextPaint.getFontMetrics().bottom;
    }



}
