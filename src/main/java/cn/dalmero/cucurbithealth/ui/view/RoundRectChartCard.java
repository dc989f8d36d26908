/*
 * Draws a horizontal rounded track that is split into equal segments, with a value label under
 * each segment, and a progress strip that fills the track up to where a score falls among a list
 * of thresholds. The constructor sets default sizes, reads XML attributes and then builds the
 * paints. setHealthyReportData supplies the model and bar colors and requests a redraw. onLayout
 * stores the view size and computes the track origin (xOri, yOri), which onDraw, drawRoundRect and
 * drawsecondRoundRect read. onDraw draws nothing while the model is null, and drawRoundRect
 * switches bottomTextPaint's color partway through each pass.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.HealthyReportCustomModel;
import cn.dalmero.cucurbithealth.utils.CustomViewUtils;

import java.util.List;

public class RoundRectChartCard extends View {
    /**
     * These defaults hold until XML attributes replace them; setHealthyReportData always
     * overwrites both bar colors from the model.
     */
    private int fristroundrectcolor = 0xffb5fee2;
    private int secondroundrectcolor = 0xffb5fee2;
    /**
     * Sizes and intervals are in pixels; the constructor sets them from sp before init lets XML
     * override them.
     */
    private int toptextsize;
    private int toptextcolor = 0xffb5fee2;
    private int bottomtextsize;
    private int bottomtextcolor = 0xffb5fee2;
    private int bottomtotopinterval;
    /**
     * leftinterval becomes xOri in onLayout; rightinterval trims the track's right end.
     */
    private int leftinterval ;
    private int rightinterval ;
    /**
     * Pixel size of the floating score pill. Field initializers run after the View constructor
     * returns, so getContext() is already usable inside dpToPx here.
     */
    private int targetwidth = dpToPx(38) ;
    private int targetheight = dpToPx(17);

    private Paint fristRoundPaint;
    private Paint secondRoundPaint;
    private Paint topTextPaint;
    private Paint bottomTextPaint;



    /**
     * View size in pixels from the last layout that reported a change; both are zero before the
     * first layout.
     */
    private float width;
    private float height;
    /**
     * Left x and bottom y of the track; the track occupies the band from yOri - 5dp down to yOri.
     */
    private int xOri;
    private float yOri;

    /**
     * Model that drives all drawing; it stays null until setHealthyReportData is called.
     */
    private HealthyReportCustomModel HealthyReportData ;

    public RoundRectChartCard(Context context) {
        this(context,null);
    }

    public RoundRectChartCard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectChartCard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Set before init so XML values can override them, and before initPaint so the paints take
        // the final sizes.
        toptextsize = spToPx(12);
        bottomtextsize = spToPx(12);
        bottomtotopinterval = spToPx(6);
        leftinterval = dpToPx(0);                    //设置默认左端点距离为x轴向左边距离
        rightinterval = dpToPx(0);

        // Drawing for this view goes through a software layer rather than hardware acceleration.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        // init must run before initPaint: each paint copies its color and size from the fields
        // once, at creation, so values read later would not reach it.
        init(context,attrs,defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        fristRoundPaint = new Paint();
        fristRoundPaint.setAntiAlias(true);
        fristRoundPaint.setStyle(Paint.Style.FILL);
        fristRoundPaint.setStrokeCap(Paint.Cap.ROUND);
        fristRoundPaint.setTextSize(toptextsize);
        fristRoundPaint.setColor(fristroundrectcolor);

        secondRoundPaint = new Paint();
        secondRoundPaint.setAntiAlias(true);
        secondRoundPaint.setStyle(Paint.Style.FILL);
        secondRoundPaint.setStrokeCap(Paint.Cap.ROUND);
        secondRoundPaint.setColor(secondroundrectcolor);
        secondRoundPaint.setTextSize(toptextsize);

        topTextPaint = new Paint();
        topTextPaint.setAntiAlias(true);
        topTextPaint.setStyle(Paint.Style.FILL);
        topTextPaint.setStrokeCap(Paint.Cap.ROUND);
        // With CENTER alignment, the x passed to drawText is the label's horizontal middle, which
        // drawRoundRect places at the centre of a segment.
        topTextPaint.setTextAlign(Paint.Align.CENTER);
        topTextPaint.setColor(toptextcolor);
        topTextPaint.setTextSize(toptextsize);

        bottomTextPaint = new Paint();
        bottomTextPaint.setAntiAlias(true);
        bottomTextPaint.setStyle(Paint.Style.FILL);
        bottomTextPaint.setStrokeCap(Paint.Cap.ROUND);
        bottomTextPaint.setColor(bottomtextcolor);
        bottomTextPaint.setTextAlign(Paint.Align.CENTER);
        bottomTextPaint.setTextSize(bottomtextsize);


    }

    private void init(Context context,AttributeSet attrs,int defStyleAttr) {
        // Only attributes actually present in the XML are visited (getIndexCount), so any that are
        // missing keep the defaults set above.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectChart,defStyleAttr,0);
        int cnt = typedArray.getIndexCount();
        for (int i = 0;i < cnt;i++){
            int arrt = typedArray.getIndex(i);
            switch (arrt){
                case R.styleable.RoundRectChart_firstcolor:
                    fristroundrectcolor = typedArray.getColor(arrt,fristroundrectcolor);
                    break;

                case R.styleable.RoundRectChart_secondcolor:
                    secondroundrectcolor = typedArray.getColor(arrt,secondroundrectcolor);
                    break;

                case R.styleable.RoundRectChart_bottomtextColor:
                    bottomtextcolor = typedArray.getColor(arrt,bottomtextcolor);
                    break;

                case R.styleable.RoundRectChart_bottomtextSize:
                    // applyDimension with the PX unit returns the value unchanged, so the fallback
                    // is the current pixel size; the int cast truncates, e.g. 14.7px becomes 14.
                    bottomtextsize = (int)typedArray.getDimension(arrt, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,bottomtextsize,this.getResources().getDisplayMetrics()));
                    break;
                case R.styleable.RoundRectChart_bottomtotopinterval:
                    bottomtotopinterval = (int)typedArray.getDimension(arrt, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,bottomtotopinterval,this.getResources().getDisplayMetrics()));
                    break;

                case R.styleable.RoundRectChart_toptextColor:
                    toptextcolor = typedArray.getColor(arrt,toptextcolor);
                    break;

                case R.styleable.RoundRectChart_toptextSize:
                    toptextsize = (int)typedArray.getDimension(arrt, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,toptextsize,this.getResources().getDisplayMetrics()));
                    break;
            }
        }
        // Recycling must follow the last read from the array.
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // width, height and the origin come from onLayout, which normally runs before the first
        // draw.
        if(HealthyReportData != null){
            Log.e("onDraw","onDraw");
            drawRoundRect(canvas);
        }
    }
    /**
     * 画头部色块
     * @param canvas
     */
    private void drawRoundRect(Canvas canvas) {

        // The track runs from xOri to width - rightinterval and is 5dp tall; a 5dp corner radius
        // rounds its ends.
        RectF firstroundRectF = new RectF(xOri, yOri - dpToPx(5), width - rightinterval, yOri);

        canvas.drawRoundRect(firstroundRectF, dpToPx(5), dpToPx(5), fristRoundPaint);

        // Restores the configured color, because a later step in the same pass sets this paint to
        // white.
        bottomTextPaint.setColor(bottomtextcolor);

        if (HealthyReportData.getTopValueList() != null) {
            // Each top value gets an equal share of the track; with width 600, zero insets and 4
            // values, each share is 150. An empty list divides by zero, gives an infinite float,
            // and the loop below does not run.
            float averageleng = (width - leftinterval - rightinterval) / HealthyReportData.getTopValueList().size();

            for (int i = 1; i <= HealthyReportData.getTopValueList().size(); i++) {
                // Dividers go only between segments; i == size would sit on the track's right end,
                // so 4 values give 3 lines at 150, 300 and 450.
                if (i != HealthyReportData.getTopValueList().size()){
                    canvas.drawLine(xOri + averageleng * i, yOri - dpToPx(5), xOri + averageleng * i, yOri, secondRoundPaint);
                }

                // The label height is measured with bottomTextPaint although the label is drawn
                // with topTextPaint; it drops the baseline so the text top sits about
                // bottomtotopinterval below the track.
                Rect rect = getTextBounds(String.valueOf(HealthyReportData.getTopValueList().get(i - 1)), bottomTextPaint);
                float H = rect.height();

                // Centre of segment i: with a share of 150 and i = 2, x = xOri + 300 - 75 = xOri +
                // 225.
                canvas.drawText(String.valueOf(HealthyReportData.getTopValueList().get(i - 1)), xOri + averageleng * i - averageleng / 2, yOri + bottomtotopinterval + H, topTextPaint);


            }

            // White is the text color for the score pills in drawUPMax and drawUPMin, which also
            // use this paint.
            bottomTextPaint.setColor(0xffffffff);
            float averageLen = (width - leftinterval - rightinterval) / HealthyReportData.getTopValueList().size();
            float secondAverageLen = 0;
            // Type 1 treats the thresholds as ascending, so the strip grows as the score rises;
            // every other type treats them as descending.
            if (HealthyReportData.getType() == 1) {
                if (HealthyReportData.isfloatForm()) {
                    float testScore = Float.valueOf(HealthyReportData.getScore());
                    List<Float> bottomlist = HealthyReportData.getBottomValueList();
                    // The loop starts at 1, so a threshold list with fewer than two entries draws
                    // no progress. The two range checks below do not depend on i and decide on the
                    // first pass.
                    for (int i = 1; i < bottomlist.size(); i++) {
                        if (testScore <= bottomlist.get(0)) {
                                drawsecondRoundRect(canvas, 0);
                            return;

                        }

                        if (testScore >= bottomlist.get(bottomlist.size() - 1)) {
                                drawsecondRoundRect(canvas, width - rightinterval - xOri);
                            return;

                        }

                        // First threshold above the score wins. With thresholds [0,60,80,100], a
                        // share of 100 and score 70: i=1 fails, then i=2 gives (70-60)/(80-60)*100
                        // + 100 = 150. The strip reaches full width exactly when the threshold
                        // list has one more entry than the top list.
                        if (testScore < bottomlist.get(i)) {
                            secondAverageLen = (testScore - bottomlist.get(i - 1)) / (bottomlist.get(i) - bottomlist.get(i - 1)) * averageLen + (i - 1) * averageLen;
                                drawsecondRoundRect(canvas, secondAverageLen);
                            return;
                        }
                    }
                } else {
                    // Same walk as the float branch, but on the truncated score, which can shift
                    // the strip down within a segment.
                    int testScore = Float.valueOf(HealthyReportData.getScore()).intValue();
                    List<Float> bottomlist = HealthyReportData.getBottomValueList();

                    for (int i = 1; i < bottomlist.size(); i++) {
                        if (testScore <= bottomlist.get(0)) {
                            drawsecondRoundRect(canvas, 0);
                            return;

                        }

                        if (testScore >= bottomlist.get(bottomlist.size() - 1)) {
                            drawsecondRoundRect(canvas, width - rightinterval - xOri);
                            return;

                        }

                        if (testScore < bottomlist.get(i)) {
                            // An int minus a Float promotes to float, so the ratio is not
                            // truncated by integer division.
                            secondAverageLen = (testScore - bottomlist.get(i - 1)) / (bottomlist.get(i) - bottomlist.get(i - 1)) * averageLen + (i - 1) * averageLen;
                                drawsecondRoundRect(canvas, secondAverageLen);
                            return;
                        }
                    }
                }

            } else {
                if (HealthyReportData.isfloatForm()) {
                    HealthyReportData.getScore();
                    float testScore = Float.valueOf(HealthyReportData.getScore());
                    List<Float> bottomlist = HealthyReportData.getBottomValueList();

                    for (int i = 1; i < bottomlist.size(); i++) {
                        // In descending order, a score at or above the first threshold leaves the
                        // strip empty.
                        if (testScore >= bottomlist.get(0)) {
                                drawsecondRoundRect(canvas, 0);
                            return;

                        }

                        // A score at or below the last threshold fills the whole track.
                        if (testScore <= bottomlist.get(bottomlist.size() - 1)) {
                                drawsecondRoundRect(canvas, width - rightinterval - xOri);
                            return;

                        }

                        // First threshold below the score wins. With [100,80,60,0], a share of 100
                        // and score 70: i=2 gives (80-70)/(80-60)*100 + 100 = 150, mirroring the
                        // ascending case.
                        if (testScore > bottomlist.get(i)) {
                            secondAverageLen = (bottomlist.get(i - 1) - testScore) / (bottomlist.get(i - 1) - bottomlist.get(i)) * averageLen + (i - 1) * averageLen;
                                drawsecondRoundRect(canvas, secondAverageLen);
                            return;

                        }
                    }
                } else {
                    HealthyReportData.getScore();
                    // The score is truncated, not rounded, as in the type 1 branch: "72.5"
                    // becomes 72.
                    int testScore = Float.valueOf(HealthyReportData.getScore()).intValue();
                    List<Float> bottomlist = HealthyReportData.getBottomValueList();

                    for (int i = 1; i < bottomlist.size(); i++) {
                        if (testScore >= bottomlist.get(0)) {
                            drawsecondRoundRect(canvas, 0);
                            return;

                        }

                        if (testScore <= bottomlist.get(bottomlist.size() - 1)) {
                            drawsecondRoundRect(canvas, width - rightinterval - xOri);
                            return;

                        }

                        if (testScore > bottomlist.get(i)) {
                            secondAverageLen = (bottomlist.get(i - 1) - testScore) / (bottomlist.get(i - 1) - bottomlist.get(i)) * averageLen + (i - 1) * averageLen;
                                drawsecondRoundRect(canvas, secondAverageLen);

                            return;
                        }
                    }
                }
            }
        }
    }


    /**
     * 画上方浮动的框
     * @param canvas
     * @param i
     * @param averageLen
     */
    private void drawUPMax(Canvas canvas, int i, float averageLen, String testScore) {
        if (HealthyReportData.isfloatForm()) {
            // The pill's right edge sits on the right boundary of segment i. It floats 6dp above
            // the 5dp track, and a corner radius of targetheight makes its ends fully round.
            RectF roundrectgroove = new RectF(xOri + averageLen * i - targetwidth, yOri - dpToPx(5) - dpToPx(6) - targetheight, xOri + averageLen * i, yOri - dpToPx(5) - dpToPx(6));
            canvas.drawRoundRect(roundrectgroove, targetheight, targetheight, secondRoundPaint);
            getTextBounds(String.valueOf(testScore),bottomTextPaint);
            float textCenterY = (roundrectgroove.bottom + roundrectgroove.top) / 2;
            // The pill text is centred vertically by the baseline that
            // CustomViewUtils.getCenterBaseLine returns for the pill's middle y, and horizontally
            // by the paint's CENTER alignment.
            float texBaseline = CustomViewUtils.getCenterBaseLine(bottomTextPaint,textCenterY,String.valueOf(testScore));
            float textCenterX = (roundrectgroove.left + roundrectgroove.right) / 2;
            canvas.drawText(String.valueOf(testScore), textCenterX, texBaseline, bottomTextPaint);

        } else {
            // Integer.valueOf throws NumberFormatException for strings such as "72.5", so this
            // branch needs whole-number score text.
            int myscore = Integer.valueOf(testScore);
            RectF roundrectgroove = new RectF(xOri + averageLen * i - targetwidth, yOri - dpToPx(5) - dpToPx(6) - targetheight, xOri + averageLen * i, yOri - dpToPx(5) - dpToPx(6));
            canvas.drawRoundRect(roundrectgroove, targetheight, targetheight, secondRoundPaint);
            getTextBounds(String.valueOf(myscore),bottomTextPaint);


            canvas.drawText(String.valueOf(testScore), (roundrectgroove.left + roundrectgroove.right) / 2, CustomViewUtils.getCenterBaseLine(bottomTextPaint,(roundrectgroove.bottom + roundrectgroove.top) / 2,String.valueOf(testScore)), bottomTextPaint);

        }
    }

    private void drawUPMin(Canvas canvas,String testScore) {
        if (HealthyReportData.isfloatForm()) {
            // Same pill as in drawUPMax, but anchored to the track's left edge at xOri.
            RectF roundrectgroove = new RectF(xOri, yOri - dpToPx(5) - dpToPx(6) - targetheight, xOri + targetwidth, yOri - dpToPx(5) - dpToPx(6));
            canvas.drawRoundRect(roundrectgroove, targetheight, targetheight, secondRoundPaint);
            getTextBounds(String.valueOf(testScore),bottomTextPaint);
            float textCenterY = (roundrectgroove.bottom + roundrectgroove.top) / 2;
            float texBaseline = CustomViewUtils.getCenterBaseLine(bottomTextPaint,textCenterY,String.valueOf(testScore));
            float textCenterX = (roundrectgroove.left + roundrectgroove.right) / 2;
            canvas.drawText(String.valueOf(testScore), textCenterX, texBaseline, bottomTextPaint);

        } else {
            int myscore = Integer.valueOf(testScore);
            RectF roundrectgroove = new RectF(xOri, yOri - dpToPx(5) - dpToPx(6) - targetheight, xOri + targetwidth, yOri - dpToPx(5) - dpToPx(6));
            canvas.drawRoundRect(roundrectgroove, targetheight, targetheight, secondRoundPaint);
            getTextBounds(String.valueOf(myscore),bottomTextPaint);


            canvas.drawText(String.valueOf(testScore), (roundrectgroove.left + roundrectgroove.right) / 2, CustomViewUtils.getCenterBaseLine(bottomTextPaint,(roundrectgroove.bottom + roundrectgroove.top) / 2,String.valueOf(testScore)), bottomTextPaint);

        }
    }


    /**
     * 画进度色块
     * @param canvas
     * @param roundleng
     */
    private void drawsecondRoundRect(Canvas canvas, float roundleng) {
        // The strip uses the same band and corner radius as the track and is drawn over it; a
        // roundleng of 0 gives a zero-width rectangle.
        RectF secoundroundrect = new RectF(xOri, yOri - dpToPx(5), roundleng + xOri, yOri );
        canvas.drawRoundRect(secoundroundrect, dpToPx(5), dpToPx(5), secondRoundPaint);
    }

    private int dpToPx(float dp) {
        // Rounds half away from zero: at density 2.75, 5dp gives 13.75 + 0.5 = 14.25, which
        // becomes 14.
        return (int) (this.getContext().getResources().getDisplayMetrics().density * dp + 0.5f * (dp >= 0 ? 1 : -1));
    }

    private int spToPx(int sp){
        // Same rounding, using scaledDensity, which includes the user's font scale.
        return (int)(this.getContext().getResources().getDisplayMetrics().scaledDensity * sp +0.5f * (sp >= 0? 1:-1));
    }

    /**
     * 获取text内容所占矩形
     * @param str
     * @param myPaint
     * @return
     */
    private Rect getTextBounds(String str, Paint myPaint) {
        // A new Rect is returned on each call, so callers may keep it.
        Rect rect = new Rect();
        myPaint.getTextBounds(str,0,str.length(),rect);
        return rect;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Geometry is recomputed only when the bounds changed; otherwise the stored values stay
        // valid.
        if (changed){

            width = getWidth();
            height = getHeight();
            // The height of the sample "10" reserves room for one row of labels under the track.
            Rect mTextBounds = getTextBounds("10",bottomTextPaint);
            float H = mTextBounds.height();

            // Leaves the labels, their gap and 25dp of margin below the track: height 300, H 26,
            // interval 18 and 25dp = 75 give yOri = 181.
            yOri = height - H - bottomtotopinterval - dpToPx(25);
            xOri = leftinterval;
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    public HealthyReportCustomModel getHealthyReportData() {
        return HealthyReportData;
    }

    public void setHealthyReportData(HealthyReportCustomModel healthyReportData) {
        // The argument must not be null, since its colors are read at once; they replace any bar
        // colors from XML.
        HealthyReportData = healthyReportData;
        fristroundrectcolor = healthyReportData.getFirstColor();
        secondroundrectcolor = healthyReportData.getSecondColor();
        // The paints must take the new colors before invalidate, or the next draw would use the
        // old ones.
        InPaintColor();
        invalidate();
    }

    private void InPaintColor() {
        fristRoundPaint.setColor(fristroundrectcolor);
        secondRoundPaint.setColor(secondroundrectcolor);
    }

    public int getFristroundrectcolor() {
        return fristroundrectcolor;
    }

    /**
     * Changes only the field: the paint keeps its color, no redraw is requested, and
     * setHealthyReportData later overwrites the value from the model.
     */
    public void setFristroundrectcolor(int fristroundrectcolor) {
        this.fristroundrectcolor = fristroundrectcolor;
    }

    public int getSecondroundrectcolor() {
        return secondroundrectcolor;
    }

    public void setSecondroundrectcolor(int secondroundrectcolor) {
        this.secondroundrectcolor = secondroundrectcolor;
    }
}
