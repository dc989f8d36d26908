/*
 * Draws a line chart as a custom Android View: a left axis, a baseline, four grid rows with
 * numeric labels, and any number of series added with addValue in value units. Each onDraw first
 * derives the axis scale and labels from the largest X and Y seen so far (calcAxisMax), then
 * converts every stored series to pixel coordinates (calcValue), and only then paints the axes,
 * the grid and the series. A series is drawn as a gradient-filled polyline, a translucent
 * horizontal band or a single horizontal line, depending on its type. On ACTION_DOWN, the touch x
 * is matched to the nearest point of the last broken-line series, and both its pixel point and its
 * value point are passed to the registered listener.
 */
package cn.dalmero.cucurbithealth.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.annotation.ColorInt;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.dalmero.cucurbithealth.utils.ResolutionRatioUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps two parallel sets of series: the caller's values in lineSetsValue and their pixel copies
 * in lineSets, which are rebuilt on every draw from the current scale.
 */
public class CycChartView extends View {

    /**
     * Series types; BROKEN is a filled polyline, RECTANGLE a band between the y of the first two
     * points, ONELINE a full-width line at the first point's y; any other value is stored but
     * never drawn.
     */
    public static final int LINE_TYPE_BROKEN = 1;
    public static final int LINE_TYPE_RECTANGLE = 2;
    public static final int LINE_TYPE_ONELINE = 3;

    /**
     * Fraction of the horizontal gap to a neighbouring point at which calcControlPoint places
     * Bezier control points.
     */
    public static final double SMOOTHNESS = 0.15;
    /**
     * Pixel-space series, cleared and refilled by calcValue on each draw.
     */
    private List<LineSet> lineSets;
    /**
     * Value-space series in the order addValue received them; these are the source for every
     * redraw.
     */
    private List<LineSet> lineSetsValue;

    /**
     * Plot area size; the plot spans x from mXAxisStart to mXAxisStart + mChartW, and y from
     * mYAxisStart at the top to mYAxisStart + mChartH at the baseline.
     */
    private float mChartW = ResolutionRatioUtil.dpTPx(300);
    private float mChartH = ResolutionRatioUtil.dpTPx(200);
    private float mXAxisStart = ResolutionRatioUtil.dpTPx(27);
    private float mYAxisStart = ResolutionRatioUtil.dpTPx(34);

    /**
     * Pixels per value unit; these starting values are replaced by calcAxisMax before every use in
     * calcValue.
     */
    private float unitX = ResolutionRatioUtil.dpTPx(30);
    private float unitY = ResolutionRatioUtil.dpTPx(3);

    /**
     * Label slots, one per grid division; their length must match mHorizontalSpacecount and
     * mVerticalSpacecount or the label loops go out of bounds.
     */
    private String[] xAxisStr = new String[4];
    private String[] yAxisStr = new String[4];

    /**
     * Gradient stops for the area under a broken line, first colour at the top and second at the
     * bottom.
     */
    private int[] COLOR_GRAPH_FILL = {Color.parseColor("#76d6fe"), Color.parseColor("#ffffff")};
    private int[] COLOR_GRAPH_FILL_RECTF = {Color.parseColor("#76d6fe"), Color.parseColor("#ffffff")};
    private Paint yAxisLeftPaint;
    private Paint yAxisRightPaint;
    private Paint xAxisPaint;
    private TextPaint axisTextPaint;
    /**
     * Running maxima over every addValue call; nothing resets them, so the scale only grows.
     */
    private int mMaxX;
    private int mMaxY;
    /**
     * Pixel points and raw values of the most recent BROKEN series; click relies on both lists
     * sharing the same indices.
     */
    private List<DataPoint> mDataPoints;
    private List<DataPoint> mDataValue;
    private OnShowValueLineListener mOnShowValueLineListener;
    /**
     * Number of grid divisions; drawLine uses mVerticalSpacecount for both its rows and its x
     * label spacing.
     */
    private int mVerticalSpacecount = 4;
    private int mHorizontalSpacecount = 4;

    public CycChartView(Context context) {
        this(context, null);
    }

    public CycChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        initDate();
        initEvent();
    }

    private void init() {
        initPaint();
        lineSets = new ArrayList<>();
        lineSetsValue = new ArrayList<>();
    }

    private void initPaint() {
        yAxisLeftPaint = new Paint();
        yAxisLeftPaint.setColor(Color.parseColor("#646e91"));
        yAxisLeftPaint.setStrokeWidth(1);
        yAxisLeftPaint.setAntiAlias(true);
        yAxisRightPaint = new Paint();
        yAxisRightPaint.setColor(Color.parseColor("#646e91"));
        yAxisRightPaint.setStrokeWidth(1);
        yAxisRightPaint.setAntiAlias(true);
        xAxisPaint = new Paint();
        xAxisPaint.setColor(Color.parseColor("#646e91"));
        xAxisPaint.setStrokeWidth(1);
        xAxisPaint.setAntiAlias(true);
        axisTextPaint = new TextPaint();
        axisTextPaint.setColor(Color.parseColor("#9b9bbe"));
        axisTextPaint.setTextSize(ResolutionRatioUtil.dpTPx(14));
        axisTextPaint.setAntiAlias(true);
    }

    private void initEvent() {

    }

    private void initDate() {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The scale must be computed before calcValue, which reads unitX and unitY to place
        // points.
        calcAxisMax(mMaxX, mMaxY);
        calcValue();
        drawAxis(canvas);
        drawValueLines(canvas);
    }

    /**
     * Maps value (x, y) to pixels as x' = left + x*unitX and y' = top + chartH - y*unitY, so y
     * grows upward; e.g. with unitY = 2 and chartH = 400, value y = 50 lands 100 px above the
     * baseline.
     */
    private void calcValue() {
        lineSets.clear();
        if(lineSetsValue.size() == 0) return;
        Iterator iterator = lineSetsValue.iterator();
        while(iterator.hasNext()){
            LineSet lineSet = (LineSet) iterator.next();
            List<DataPoint> dataPoints = lineSet.getDataPoints();
            // Empty or null series are skipped, so every pixel-space set holds at least one point.
            if(dataPoints == null || dataPoints.size() == 0) continue;
            Iterator iterator1 = dataPoints.iterator();
            List<DataPoint> dataPoints1 = new ArrayList<>();
            while(iterator1.hasNext()) {
                DataPoint dataPoint = (DataPoint) iterator1.next();
                float x = mXAxisStart + dataPoint.getX() * unitX;
                float y = mYAxisStart + mChartH - dataPoint.getY() * unitY;
                dataPoints1.add(new DataPoint(x,y));
            }
            // A fresh paint per draw means the paint changes made by the draw methods never carry
            // over to the next frame.
            LineSet mLineSet = new LineSet((int) ResolutionRatioUtil.dpTPx(2), Color.parseColor("#76d6fe"));
            mLineSet.setType(lineSet.getType());
            mLineSet.setDataPoints(dataPoints1);

            lineSets.add(mLineSet);
            if(lineSet.getType() == LINE_TYPE_BROKEN) {
                // If several BROKEN series exist, the last one wins, matching what addValue stores
                // in mDataValue.
                mDataPoints = dataPoints1;
            }
        }
    }

    private void drawAxis(Canvas canvas) {
        drawYAxis(canvas);
        drawXAxis(canvas);
        drawLine(canvas);
    }

    private void drawYAxis(Canvas canvas) {
        //画y轴
        float startX = mXAxisStart;
        float startY = mYAxisStart;
        float endX = mXAxisStart;
        float endY = mYAxisStart + mChartH;

        canvas.drawLine(startX, startY, endX, endY, yAxisLeftPaint);
    }

    private void drawXAxis(Canvas canvas) {
        float startX = mXAxisStart;
        float startY = mYAxisStart + mChartH;
        float endX = mXAxisStart + mChartW;
        float endY = mYAxisStart + mChartH;
        canvas.drawLine(startX, startY, endX, endY, xAxisPaint);
    }

    /**
     * The local unitX and unitY here are grid spacings in pixels and hide the fields of the same
     * name; rows are drawn at top + i*chartH/4 for i = 0..3, and the baseline comes from
     * drawXAxis.
     */
    private void drawLine(Canvas canvas){
        float unitX = mChartW/mVerticalSpacecount;
        float unitY = mChartH/mVerticalSpacecount;
        float textWidth;
        for (int i=0;i<mVerticalSpacecount;i++) {
            float startX = mXAxisStart;
            float startY = mYAxisStart + unitY*i;
            float endX = mXAxisStart + mChartW;
            float endY = mYAxisStart + unitY*i;
            canvas.drawLine(startX, startY, endX, endY, xAxisPaint);

            // The label is right-aligned 2 dp left of the axis and clamped to x = 0 when it is
            // wider than the margin; half the text size shifts it down to sit roughly centred on
            // the row.
            textWidth = axisTextPaint.measureText(yAxisStr[i]) + ResolutionRatioUtil.dpTPx(2);
            canvas.drawText(yAxisStr[i], (mXAxisStart - textWidth) < 0 ? 0 : mXAxisStart - textWidth, mYAxisStart + unitY*i + axisTextPaint.getTextSize()/2, axisTextPaint);
            textWidth = axisTextPaint.measureText(xAxisStr[i]);
            // X labels are centred on positions (i+1)*chartW/4, so the first label sits a quarter
            // of the way in and the last at the right edge.
            canvas.drawText(xAxisStr[i], mXAxisStart + unitX*(i+1) - textWidth/2, mYAxisStart + mChartH + axisTextPaint.getTextSize(), axisTextPaint);
        }
        textWidth = axisTextPaint.measureText("0") + ResolutionRatioUtil.dpTPx(2);
        // The lone "0" marks the origin below and left of the axes' corner.
        canvas.drawText("0", (mXAxisStart - textWidth) < 0 ? 0 : mXAxisStart - textWidth, mYAxisStart + mChartH + axisTextPaint.getTextSize(), axisTextPaint);
    }

    private void drawValueLines(Canvas canvas){
        if(lineSets.size() == 0) return;
        Iterator iterator = lineSets.iterator();
        while (iterator.hasNext()){
            LineSet lineSet = (LineSet) iterator.next();
            if(lineSet.getType() == LINE_TYPE_BROKEN) {
                drawValueLine(canvas, lineSet);
            } else if(lineSet.getType() == LINE_TYPE_RECTANGLE) {
                drawRect(canvas, lineSet);
            } else if(lineSet.getType() == LINE_TYPE_ONELINE) {
                drawOneLine(canvas, lineSet);
            }
        }
    }

    /**
     * Only the first point's y matters; the line always spans the full plot width whatever its x
     * values are.
     */
    private void drawOneLine(Canvas canvas, LineSet lineSet) {
        List<DataPoint> dataPoints = lineSet.getDataPoints();
        if(dataPoints == null || dataPoints.size() < 1) return;
        Paint paint = lineSet.getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ResolutionRatioUtil.dpTPx(1));
        paint.setColor(Color.parseColor("#ff2d50"));
        DataPoint point1 = dataPoints.get(0);
        canvas.drawLine(mXAxisStart, point1.getY(), mXAxisStart + mChartW, point1.getY(), paint);
    }

    private void drawRect(Canvas canvas, LineSet lineSet){
        List<DataPoint> dataPoints = lineSet.getDataPoints();
        // Needs two points, whose y values give the top and bottom of a band spanning the full
        // width.
        if(dataPoints == null || dataPoints.size() < 2) return;
        Paint paint = lineSet.getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#ff2d50"));
        // Alpha is set after setColor because setColor also replaces the alpha; 51 of 255 gives
        // about 20% opacity.
        paint.setAlpha(51);
        DataPoint point1 = dataPoints.get(0);
        DataPoint point2 = dataPoints.get(1);
        canvas.drawRect(mXAxisStart, point1.getY(), mXAxisStart + mChartW, point2.getY(), paint);
    }

    private void drawValueLine(Canvas canvas, LineSet lineSet){
        if(lineSet == null) return;
        Paint paint = lineSet.getPaint();
        paint.setStrokeWidth(ResolutionRatioUtil.dpTPx(2));
        // calcValue guarantees at least one point, so the first iteration always reaches moveTo.
        Iterator iterator = lineSet.getDataPoints().iterator();
        Path path = new Path();
        boolean flag = true;
        float initX = 0, endX = 0, endY = 0;
        while (iterator.hasNext()) {
            DataPoint point = (DataPoint) iterator.next();
            if (flag) {
                path.moveTo(point.getX(), point.getY());
                flag = false;
                initX = point.getX();
            } else {
                path.lineTo(point.getX(), point.getY());
            }
            endX = point.getX();
            endY = point.getY();
        }
        // The stroke is drawn before the path is closed to the baseline; otherwise the vertical
        // closing edges would be stroked too.
        canvas.drawPath(path, paint);
        path.lineTo(endX, mYAxisStart + mChartH);
        path.lineTo(initX, mYAxisStart + mChartH);

        paint.setAlpha(128);
        paint.setStyle(Paint.Style.FILL);
        // The gradient runs from canvas y = 0 to mChartH and is clamped beyond that, so its
        // colours follow canvas coordinates rather than the plot's top edge.
        LinearGradient lg = new LinearGradient(0, 0, 0, mChartH, COLOR_GRAPH_FILL, null, Shader.TileMode.CLAMP);
        paint.setShader(lg);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws the series as cubic Bezier segments between consecutive points, with control points
     * from calcControlPoint, then fills down to the baseline the same way drawValueLine does.
     */
    private void drawValueLineSmoon(Canvas canvas, LineSet lineSet){
        if(lineSet == null) return;
        List<DataPoint> dataPoints = lineSet.getDataPoints();
        if(dataPoints.size()<=1){
            return;
        }
        List<DataPoint> dataPointList = calcControlPoint(lineSet);
        Paint paint = lineSet.getPaint();
        Path path = new Path();
        float initX = 0, endX = 0;
        DataPoint point = dataPoints.get(0);
        path.moveTo(point.x,point.y);
        initX = point.x;
        // n points give 2n-2 control points laid out as start, then an (incoming, outgoing) pair
        // per inner point, then end; segment k uses entries 2k and 2k+1, e.g. n = 3 uses c0, c1 to
        // reach p1 and c2, c3 to reach p2.
        for (int i = 0;i<dataPoints.size() * 2 - 2;i=i+2){
            DataPoint controlAPoint = dataPointList.get(i);
            DataPoint controlBPoint = dataPointList.get(i + 1);
            point = dataPoints.get(i / 2 + 1);
            endX = point.x;
            path.cubicTo(controlAPoint.x,
                    controlAPoint.y,controlBPoint.x, controlBPoint.y, point.x, point.y);
        }
        point = dataPoints.get(dataPoints.size() - 1);
        endX = point.x;

        // These reset values clear any shader and alpha left on this paint by an earlier fill.
        paint.setAlpha(255);
        paint.setStrokeWidth(ResolutionRatioUtil.dpTPx(2));
        paint.setStyle(Paint.Style.STROKE);
        paint.setShader(null);
        paint.setColor(Color.parseColor("#76d6fe"));
        canvas.drawPath(path, paint);
        path.lineTo(endX, mYAxisStart + mChartH);
        path.lineTo(initX, mYAxisStart + mChartH);

        paint.setAlpha(128);
        paint.setStyle(Paint.Style.FILL);
        LinearGradient lg = new LinearGradient(0, 0, 0, mChartH, COLOR_GRAPH_FILL, null, Shader.TileMode.CLAMP);
        paint.setShader(lg);
        canvas.drawPath(path, paint);
    }

    /**
     * Inner points get two controls on a line through the point, parallel to the chord from its
     * previous to its next neighbour, which keeps the curve's direction continuous; e.g. prev
     * (0,0), cur (10,10), next (20,0) gives slope 0 and controls (8.5,10) and (11.5,10).
     */
    private List<DataPoint> calcControlPoint(LineSet lineSet) {
        List<DataPoint> controllers = new ArrayList<>();
        List<DataPoint> points = lineSet.getDataPoints();
        if (points == null || points.size() <= 1) {
            return controllers;
        }

        for (int i = 0; i < points.size(); i++) {
            DataPoint curPoint = points.get(i);
            if (i == 0) {
                DataPoint nextPoint = points.get(i + 1);
                // start control point
                float x = (float) (curPoint.x + (nextPoint.x - curPoint.x) * SMOOTHNESS);
                float y = curPoint.y;
                controllers.add(new DataPoint(x, y));

            } else if (i == points.size() - 1) {
                DataPoint prevPoint = points.get(i - 1);
                // end control point
                float x = (float) (curPoint.x - (curPoint.x - prevPoint.x) * SMOOTHNESS);
                float y = curPoint.y;
                controllers.add(new DataPoint(x, y));

            } else {
                // inner point
                DataPoint prevPoint = points.get(i - 1);
                DataPoint nextPoint = points.get(i + 1);
                // Needs the neighbours' x values to differ; the code expects x to increase along
                // the series.
                float a = (nextPoint.y - prevPoint.y) / (nextPoint.x - prevPoint.x);
                float b = curPoint.y - a * curPoint.x;

                float x = (float) (curPoint.x - (curPoint.x - prevPoint.x) * SMOOTHNESS);
                float y = a * x + b;
                controllers.add(new DataPoint(x, y));

                x = (float) (curPoint.x + (nextPoint.x - curPoint.x) * SMOOTHNESS);
                y = a * x + b;
                controllers.add(new DataPoint(x, y));
            }
        }
        return controllers;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to click; its return value decides whether the rest of the gesture is
        // delivered.
        return click(event);
    }

    /**
     * Finds the point of the BROKEN series nearest the touch: it converts the touch x to a value
     * x, finds the first point whose x exceeds it, and picks that point or the previous one,
     * whichever is closer. For example, with x values 0, 10, 20 and a touch at 12: 20 > 12 and
     * 12-10 < 20-12, so index 1 is chosen.
     */
    public boolean click(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if(mOnShowValueLineListener == null || lineSets == null || lineSets.size() == 0) return false;
            if(mDataPoints == null || mDataValue == null) return false;
            float mx=event.getX();
            int index = Math.round((mx - mXAxisStart) / unitX);
            // If no point lies past the touch, the last point is chosen by default.
            int i = mDataValue.size() - 1;
            float temp = 0;
            for(int j = 0; j < mDataValue.size(); j++) {
                if(mDataValue.get(j).getX() > index) {
                    if(index - temp < mDataValue.get(j).getX() - index) {
                        i = j - 1;
                    } else {
                        i = j;
                    }
                    break;
                }
                temp = mDataValue.get(j).getX();
            }
            // Touches left of the axis or right of the plot are pushed out of range, so they
            // report nothing.
            if(i == 0 && mx < mXAxisStart) i = -1;
            if(i == mDataValue.size() - 1 && mx > mXAxisStart + mChartW) i = mDataValue.size();
            // This also bounds i by the pixel list, because mDataValue and mDataPoints come from
            // different calls.
            if(i >= 0 && i <= mDataValue.size() - 1 && i <= mDataPoints.size() - 1) {
                DataPoint point = mDataPoints.get(i);
                DataPoint valuePoint = mDataValue.get(i);
                // The listener gets new DataPoint objects, so changing them leaves the chart's
                // lists untouched.
                mOnShowValueLineListener.show(new DataPoint(point.getX(), point.getY()), new DataPoint(valuePoint.getX(), valuePoint.getY()), i);
                return true;
            } else {
                return false;
            }
        }
        // Non-down events return true; returning false on ACTION_DOWN means the view receives no
        // further events for that gesture.
        return true;
    }

    public OnShowValueLineListener getmOnShowValueLineListener() {
        return mOnShowValueLineListener;
    }

    public void setmOnShowValueLineListener(OnShowValueLineListener mOnShowValueLineListener) {
        this.mOnShowValueLineListener = mOnShowValueLineListener;
    }

    //数据类
    public static class DataPoint{
        /**
         * The units depend on the owning list: value units in caller lists and mDataValue, pixels
         * in lineSets and mDataPoints.
         */
        private float x;
        private float y;

        public DataPoint() {
        }

        public DataPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }

    /**
     * Updates the running maxima and stores the list itself, not a copy, so later edits to it show
     * up on the next draw; values are truncated to int.
     */
    public void addValue(List<DataPoint> dataPoints, int type) {
        if(dataPoints == null || dataPoints.size() == 0) return;
        for(DataPoint dataPoint : dataPoints) {
            if(mMaxX < dataPoint.getX()) mMaxX = (int)dataPoint.getX(); //最大X值
            // A new Y maximum that is a multiple of 4 is raised by 4 to leave headroom, e.g. 20
            // becomes 24 while 21 stays 21.
            if(mMaxY <= dataPoint.getY()) {
                mMaxY = (int)dataPoint.getY();
                if(mMaxY % 4 == 0) {
                    mMaxY += 4; //最大Y值
                }
            }
        }
        LineSet mLineSet = new LineSet((int) ResolutionRatioUtil.dpTPx(2), Color.parseColor("#76d6fe"));
        mLineSet.setType(type);
        mLineSet.setDataPoints(dataPoints);

        lineSetsValue.add(mLineSet);

        if(type == LINE_TYPE_BROKEN) {
            // Only BROKEN series take part in touch lookup.
            mDataValue = dataPoints;
        }
    }

    private void calcAxisMax(int maxX, int maxY) {
        // Ceiling division into four steps, e.g. maxY = 24 gives a step of 6, unitY = chartH/24,
        // and labels from top to bottom of 24, 18, 12 and 6.
        int horizontalSpace = (maxX + mHorizontalSpacecount - 1) / mHorizontalSpacecount;
        int verticalSpace = (maxY + mVerticalSpacecount - 1) / mVerticalSpacecount;

        unitY = mChartH / (mVerticalSpacecount * verticalSpace);
        unitX = mChartW / (mHorizontalSpacecount * horizontalSpace);
        for (int i = 1; i < mHorizontalSpacecount + 1; i++) {
            // Each X label is rounded up in units of 60000, with a slack of 1000: a step of 75000
            // gives (75000+59000)/60000 = 2 for the first label.
            int number = (horizontalSpace * i + 60000 -1000) / 60000;
            xAxisStr[i - 1] = String.valueOf(number);
        }
        xAxisStr[mHorizontalSpacecount - 1] += "min";
        for (int i = 1; i < mVerticalSpacecount + 1; i++) {
            // Filled in reverse so that index 0, drawn on the top row, holds the largest value.
            yAxisStr[mVerticalSpacecount - i] = String.valueOf(verticalSpace * i);
        }
    }

    /**
     * Receives the pixel point, the value point and their shared index in the BROKEN series.
     */
    public interface OnShowValueLineListener {
        public void show(DataPoint dataPoint, DataPoint valuePoint, int index);
    }

    /**
     * One series: its draw type, its points, and a paint the draw methods change in place.
     */
    private class LineSet{
        private int type = LINE_TYPE_BROKEN;
        private boolean isLineSmooth = false;
        private List<DataPoint> dataPoints = new ArrayList<>();
        Paint paint = new Paint();

        public LineSet(int strokeWidth, @ColorInt int color) {
            paint.setColor(color);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
        }

        public boolean isLineSmooth() {
            return isLineSmooth;
        }

        /**
         * A round join softens the corners of a stroked polyline; miter keeps them sharp.
         */
        public void setLineSmooth(boolean lineSmooth) {
            isLineSmooth = lineSmooth;
            if(lineSmooth){
                paint.setStrokeJoin(Paint.Join.ROUND);
            }else{
                paint.setStrokeJoin(Paint.Join.MITER);
            }
        }

        public Paint getPaint() {
            return paint;
        }

        public void setPaint(Paint paint) {
            this.paint = paint;
        }

        public List<DataPoint> getDataPoints() {
            return dataPoints;
        }

        public void setDataPoints(List<DataPoint> dataPoints) {
            this.dataPoints = dataPoints;
        }

        public void addPoint(DataPoint dataPoint){
            this.dataPoints.add(dataPoint);
        }

        public void addPoint(List<DataPoint> points) {
            this.dataPoints.addAll(points);
        }

        public void clearData(){
            dataPoints.clear();
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
