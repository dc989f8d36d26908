/*
 * Draws a night's sleep as a horizontal strip of segments, each as wide as its share of the total
 * duration, with clock times along the bottom and a touch-selected marker. onMeasure fixes the
 * plotting rectangles and calls refresh, which turns the data list into one RectF per segment.
 * setSleepData also calls refresh, so the bars are rebuilt whichever of the two runs last. onDraw
 * walks barRectFs and sleepChartDatas together by index, and onTouchEvent stores the touched index
 * in position so the next draw adds a marker line and the mark view.
 */
package cn.dalmero.cucurbithealth.ui.view.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.user.SleepChartData;
import cn.dalmero.cucurbithealth.model.ctype.SleepType;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.dalmero.library.utils.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReportSleepChart extends View{

    private Paint textBottomPaint;
    private Paint textPaint;
    private Paint linePaint;
    private Paint markLinePaint;

    /**
     * Area the bars share; its bottom is the baseline the labels hang from. Rebuilt on every
     * onMeasure.
     */
    private RectF lightRectF;
    /**
     * Only its top is read, as the upper end of the marker line and the base y of the mark view.
     */
    private RectF allRectF;
    /**
     * Pixel width of the dashed and marker lines, and how far wake-segment lines are pulled inward
     * from the bar edges.
     */
    private int strokeWith=1;

    /**
     * Index of the selected bar, or -1 when nothing is selected.
     */
    private int position=-1;
    /**
     * Parallel to sleepChartDatas by index when any duration is positive; holds one full-width
     * rect when the total duration is zero.
     */
    private List<RectF> barRectFs;
    private List<SleepChartData> sleepChartDatas;
    protected MarkView markView;

    private String noDataText;

    private Paint noDataTextPaint;

    /**
     * When set, wake-segment lines and the marker are suppressed and label text is forced to the
     * white colour resource.
     */
    private boolean simpleModelFlag=false;

    public ReportSleepChart(Context context) {
        super(context);
    }

    public ReportSleepChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportSleepChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs both the data and the measured area; if either is missing it does nothing, and the
     * later call from onMeasure or setSleepData fills the bars.
     */
    private void refresh(){
        if(sleepChartDatas==null||lightRectF==null){
            return;
        }
        RectF currentRectF=new RectF();
        currentRectF.set(lightRectF);
        barRectFs=new ArrayList<RectF>();
        float totalDuration=0;
        for(SleepChartData sleepChartData:sleepChartDatas){
            // 清醒时长最多按两小时计
            if(sleepChartData.sleepType==SleepType.WAKEUP.getSleepType()){
                // The cap is written back into the data object, so the shares, the mark view and
                // the caller all see the capped value. For example, a 3-hour wake counts as 7200
                // seconds.
                sleepChartData.duration=Math.min(sleepChartData.duration,
                        TimeUnit.HOURS.toSeconds(2));
            }
            totalDuration+=sleepChartData.duration;
        }
        if(totalDuration>0){
            RectF rectF;
            for(SleepChartData sleepChartData:sleepChartDatas){
                rectF =new RectF(currentRectF);
                // Width is the segment's share of the total. For example, 3600 s deep and 1800 s
                // light in a 300 px area give 200 px and 100 px.
                rectF.right=rectF.left+ (sleepChartData.duration/totalDuration)*lightRectF.width();
                currentRectF.set(rectF);
                // The next bar starts where this one ends, so the bars tile the area left to right
                // with no gaps.
                currentRectF.left=currentRectF.right;
                // 非深睡的条只占下半部分高度
                if (sleepChartData.sleepType != SleepType.DEEPSLEEP.getSleepType()) {
                    // For example, a bar spanning y 54 to 200 gets its top moved to 127, leaving
                    // deep-sleep bars twice as tall.
                    rectF.top += (rectF.bottom - rectF.top) / 2.0f;
                }
                barRectFs.add(rectF);
            }
        }else{
          // With no positive duration, including an empty list, one rect covers the whole area.
          // onDraw treats that case as a placeholder.
          RectF  rectF = new RectF(currentRectF);
          barRectFs.add(rectF);
        }

    }
    private void drawBottomTxt(Canvas canvas) {
        // The lists are read by the same index, so they must be the same size; after a zero-total
        // refresh they differ, and no labels are drawn.
        if(barRectFs==null||sleepChartDatas==null||barRectFs.size()!=sleepChartDatas.size()){
            return;
        }
        int size=barRectFs.size();
        for(int i=0;i<size;i++){
            SleepChartData sleepChartData = sleepChartDatas.get(i);
            RectF rectF = barRectFs.get(i);
            // Wake segments get both edge times. Separately, the first segment gets its start and
            // the last its end, so a wake segment at either end is labelled twice at the same
            // spot.
            if(sleepChartData.sleepType==SleepType.WAKEUP.getSleepType()){
                drawTxt(canvas, DateUtils.getStringByFormat(sleepChartData.startTime,
                        "HH:mm"),rectF.left, rectF.bottom, Paint.Align.CENTER);
                drawTxt(canvas, DateUtils.getStringByFormat(sleepChartData.endTime,
                        "HH:mm"),rectF.right, rectF.bottom, Paint.Align.CENTER);
            }
            if(i==0){
                drawTxt(canvas, DateUtils.getStringByFormat(sleepChartData.startTime, "HH:mm"),
                        rectF.left, rectF.bottom, Paint.Align.CENTER);
            }else if(i==size-1){
                drawTxt(canvas, DateUtils.getStringByFormat(sleepChartData.endTime, "HH:mm"),
                        rectF.right, rectF.bottom, Paint.Align.CENTER);
            }
        }
    }

    /**
     * Marks a wake segment with a dashed vertical line and the sign bitmap centred above its top,
     * 10 px higher.
     */
    private void showLeftAndRightLine(Canvas canvas, float x, float top,float bottom,boolean isRight){
        if(simpleModelFlag){
            return;
        }

        if(isRight){
            Bitmap signBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mine_health_sleep_sign);
            // The right line moves 1 stroke width left and the left line moves right, keeping the
            // dashed line inside the segment.
            x -= strokeWith;
            canvas.drawBitmap(signBitmap, x - signBitmap.getWidth() / 2, top - signBitmap.getHeight()-10, new Paint());
        }else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mine_health_sleep_sign);
            x += strokeWith;
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, top - bitmap.getHeight()-10, new Paint());
        }
        canvas.drawLine(x, top, x, bottom, linePaint);
    }

    private void drawTxt(Canvas canvas, String txt, float centerX, float bottom, Paint.Align align) {
        textPaint.setTextAlign(align);
        // The text baseline sits 10 dp below the given bottom, under the 2 dp baseline line.
        bottom = bottom + DisplayUtil.dip2px(getContext(), 10);
        if(simpleModelFlag){
            // The colour set here stays on the shared paint for later labels too.
            textPaint.setColor(getResources().getColor(R.color.white_color));
        }
        canvas.drawText(txt, centerX, bottom, textPaint);
    }

    private void drawBar(Canvas canvas) {
        if(barRectFs==null||sleepChartDatas==null||barRectFs.size()!=sleepChartDatas.size()){
            return;
        }
        int size=barRectFs.size();
        for(int i=0;i<size;i++){
            SleepChartData sleepChartData = sleepChartDatas.get(i);
            RectF rectF = barRectFs.get(i);
            if(sleepChartData.sleepType==SleepType.WAKEUP.getSleepType()){
                // Wake segments have no filled bar, only the two edge lines, which run from the
                // top of the full area rather than the bar's own top.
                showLeftAndRightLine(canvas, rectF.left, lightRectF.top, rectF.bottom, false);
                showLeftAndRightLine(canvas, rectF.right, lightRectF.top, rectF.bottom, true);
            }else{
                // 条状图的颜色
                textBottomPaint.setColor(sleepChartData.textColor);
                canvas.drawRect(barRectFs.get(i), textBottomPaint);
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text is roughly centred in the bar area by its measured bounds. It stays visible
        // until setSleepData clears it.
        if(!TextUtils.isEmpty(noDataText)){
            Rect rect = new Rect();
            noDataTextPaint.getTextBounds(noDataText, 0, noDataText.length(), rect);
            canvas.drawText(noDataText, (lightRectF.left + lightRectF.right) / 2f - rect.width() / 2,
                    (lightRectF.top + lightRectF.bottom) / 2f - rect.height() / 2, noDataTextPaint);
        }
        drawBar(canvas);
        // This is the empty-data placeholder: the sign bitmap is stretched over the full-width
        // rect, and fixed sample times are drawn at its ends.
        if (barRectFs != null && sleepChartDatas != null && barRectFs.size() == 1 && sleepChartDatas.size() <= 0) {
            RectF oneRectF = barRectFs.get(0);
            Bitmap signBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.mine_health_sleep_sign);
            canvas.drawBitmap(signBitmap, null, oneRectF, new Paint());


            drawTxt(canvas, "22:00", oneRectF.left, oneRectF.bottom, Paint.Align.CENTER);
            drawTxt(canvas, "08:10", oneRectF.right, oneRectF.bottom, Paint.Align.CENTER);
        }
        // The marker is drawn only for a valid, non-wake selection outside simple mode. A stale
        // position from older data is filtered out by the size checks.
        if(position>=0&&barRectFs != null&&sleepChartDatas!=null&&barRectFs.size()==sleepChartDatas.size()&&barRectFs.size()>position&&sleepChartDatas.size()>position
                &&sleepChartDatas.get(position).sleepType!=SleepType.WAKEUP.getSleepType()&&!simpleModelFlag){
            if(position<0||barRectFs == null||sleepChartDatas==null||barRectFs.size()!=sleepChartDatas.size()||barRectFs.size()<=position||sleepChartDatas.size()<=position){
            }else{
                RectF rectF = barRectFs.get(position);
                // A vertical line from the bar's bottom to allRectF's top through the bar centre.
                canvas.drawLine((rectF.left+rectF.right)/2, rectF.bottom, (rectF.left+rectF.right)/2, allRectF.top, markLinePaint);
            }
            if(markView!=null&&position>=0&&barRectFs!=null&&sleepChartDatas!=null&&barRectFs.size()>position&&barRectFs.size()==sleepChartDatas.size()){
                RectF rectF = barRectFs.get(position);
                SleepChartData sleepChartData = sleepChartDatas.get(position);
                // The mark view is drawn by hand onto this canvas rather than added to a layout.
                // It is measured and laid out unconstrained so that its size is known before it is
                // placed.
                markView.setData(sleepChartData.sleepType, sleepChartData.duration,
                        sleepChartData.startTime, sleepChartData.endTime);
                markView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                markView.layout(0, 0, markView.getMeasuredWidth(),
                        markView.getMeasuredHeight());
                float maxX=(rectF.left+rectF.right)/2;
                float maxY=allRectF.top;
                float fullWith=lightRectF.width();
                float markWith=markView.getMeasuredWidth();
                // MarkView decides the x offset from the bar centre, given the full width and its
                // own width.
                float getMarkWith=markView.getWith(maxX, fullWith, markWith);
                float currentX=maxX+getMarkWith;
                markView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                markView.layout(0, 0, markView.getMeasuredWidth(),
                        markView.getMeasuredHeight());

                LogUtil.e("markView-->", "maxkerX-->" + maxX + ",fullWith-->"
                        + fullWith + ",markWith-->" + markWith+",getMarkWith->"+markView.getMeasuredWidth());
                // markWith 是上一次测量的宽度
                float currentY=maxY+markView.getHeight(markView.getMeasuredHeight());
                // The translation is undone right after drawing so that later drawing keeps the
                // original coordinates.
                canvas.translate(currentX,currentY);
                markView.draw(canvas);
                canvas.translate(-currentX,-currentY);
            }

        }
        // 底部横线
        Paint strokePain = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePain.setStyle(Paint.Style.FILL);
        strokePain.setColor(ContextCompat.getColor(getContext(), R.color.sleep_chart_bottom_line_color));
        strokePain.setStrokeWidth(DisplayUtil.dip2px(getContext(),2));
        canvas.drawLine(lightRectF.left, lightRectF.bottom, lightRectF.right, lightRectF.bottom, strokePain);

        drawBottomTxt(canvas);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Drawing runs in a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The paints are created only here, so the view relies on being inflated from a layout
        // before onDraw runs.
        textBottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textBottomPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DisplayUtil.dip2px(getContext(), 8));

        noDataTextPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        noDataTextPaint.setStyle(Paint.Style.FILL);
        noDataTextPaint.setColor(Color.WHITE);
        noDataTextPaint.setTextSize(DisplayUtil.dip2px(getContext(), 14));
        // 虚线
        linePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(strokeWith);
        // The dash pattern is 8 px drawn and 4 px gap.
        linePaint.setPathEffect(new DashPathEffect(new float[]{8, 4}, 0));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.WHITE);
        markLinePaint =new Paint(Paint.ANTI_ALIAS_FLAG);
        markLinePaint.setStrokeWidth(strokeWith);
        markLinePaint.setStyle(Paint.Style.FILL);
        markLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.sleep_chart_bottom_line_color));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The variable holds a resolved pixel height, not a spec.
        int heightmeasureSpec = getDefaultSize(getSuggestedMinimumHeight
                () + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int widthMeasureSpecInt = getDefaultSize(getSuggestedMinimumWidth
                () + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(widthMeasureSpecInt, heightmeasureSpec);
        float dis = DisplayUtil.dip2px(getContext(), 24);
        float paddingBottom = DisplayUtil.dip2px(getContext(), 0);

        lightRectF =new RectF();
        allRectF =new RectF();

        allRectF.top=dis;
        allRectF.bottom=heightmeasureSpec-paddingBottom;
        lightRectF.bottom=allRectF.bottom;
        // Bars take the lowest 122 dp less the 24 dp top. For example, a 200 dp tall view gives a
        // top of 200 - 24 - 122 = 54 dp.
        lightRectF.top=allRectF.bottom-allRectF.top-
                DisplayUtil.dip2px(getContext(),122);
        // The bar area is inset 12 dp from each side so the centred edge labels are not clipped.
        lightRectF.left = DisplayUtil.dip2px(getContext(),12);
        lightRectF.right=widthMeasureSpecInt-DisplayUtil.dip2px(getContext(),12);

        // The rectangles are new here, so the bars must be rebuilt against them.
        refresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                int newPosition=-1;
                if(barRectFs!=null&&sleepChartDatas!=null){
                    // 优先保持当前选中的条
                    if(position>=0&&position<barRectFs.size()&&barRectFs.get(position).contains(x,y)){
                        newPosition=position;
                    }else{
                        for(int i=0;i<barRectFs.size();i++){
                            // Only the bar rect counts for a hit, so touching the empty upper half
                            // above a shorter bar selects nothing and clears the marker.
                            if(barRectFs.get(i).contains(x,y)){
                                newPosition=i;
                                break;
                            }
                        }
                    }
                }
                // The view redraws only when the selection changes, so moving within one bar does
                // not redraw it.
                if(newPosition!=position){
                    position=newPosition;
                    invalidate();
                }
                break;
            default:
        }
        // Every event is consumed so that this view keeps receiving the MOVE events of a gesture.
        return true;
    }

    public void setMarkView(MarkView markView) {
        this.markView=markView;
    }

    public void setNoDataTextPaint(Paint noDataTextPaint) {
        this.noDataTextPaint = noDataTextPaint;
    }

    /**
     * Shown centred in onDraw until the next setSleepData clears it.
     */
    public void setNoDataTextView(String noDataText){
        this.noDataText = noDataText;
    }

    /**
     * Takes effect at the next redraw; it does not call invalidate itself.
     */
    public void setSimpleModel(boolean simpleModelFlag){
        this.simpleModelFlag = simpleModelFlag;
    }

    public void setSleepData(List<SleepChartData> sleepChartDatas) {
        // Passing new data hides any no-data text. An empty list then draws the placeholder branch
        // of onDraw.
        noDataText=null;
        this.sleepChartDatas=sleepChartDatas;
        refresh();
        invalidate();
    }


}
