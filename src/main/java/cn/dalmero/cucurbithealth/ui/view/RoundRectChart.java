/*
 * Draws a horizontal rounded progress bar split into equal segments. Each segment has a label
 * above it, threshold values sit under the inner boundaries, and a pill showing the score is
 * placed along the bar. Sizes and colors come from XML attributes at construction, and the two bar
 * colors come from the model passed to setHealthyReportData, which triggers a redraw. onLayout
 * fixes the bar's left end xOri and bottom edge yOri from the view size, and every shape in onDraw
 * is placed relative to them. drawRoundRect draws the track, dividers and labels, then maps the
 * score onto the bar by interpolating between the bottom thresholds, and hands the fill length to
 * drawsecondRoundRect and the pill to drawUPMin, drawUPMax or an inline centered pill.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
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

/**
 * 圆角矩形图
 */

public class RoundRectChart extends View {

    /**
     * View size in px, captured in onLayout when the layout changes; width sets the bar's right
     * end and the segment width.
     */
    private float width;
    private float height;

    /**
     * Track and fill colors: the defaults can be overridden by XML attributes and are replaced by
     * the model's colors in setHealthyReportData.
     */
    private int fristroundrectcolor = 0xffb5fee2;
    private int secondroundrectcolor = 0xffb5fee2;

    private Paint fristRoundPaint;
    private Paint secondRoundPaint;

    /**
     * Field initializers like this call spToPx and dpToPx, which read getContext(); they run after
     * the View super constructor returns, so the context is already set.
     */
    private int toptextsize = spToPx(12);
    private int toptextcolor = 0xffb5fee2;
    private Paint topTextPaint;

    private int bottomtextsize = spToPx(12);
    private int bottomtextcolor = 0xffb5fee2;
    private Paint bottomTextPaint;

    /**
     * Gap in px between the bar's bottom edge and the bottom labels; onLayout also reserves it
     * when placing yOri.
     */
    private int bottomtotopinterval = spToPx(6);

    /**
     * Horizontal insets of the bar, both 0 px here; leftinterval becomes xOri in onLayout.
     */
    private int leftinterval = dpToPx(0);
    private int rightinterval = dpToPx(0);

    /**
     * yOri is the bar's bottom edge and xOri its left edge, both in px and both set in onLayout.
     */
    private float yOri;
    private int xOri;
    /**
     * Model being drawn; onDraw draws nothing while it is null.
     */
    private HealthyReportCustomModel HealthyReportData ;
    /**
     * Size of the score pill. Half of targetwidth, taken with integer division (38dp at density 3
     * is 114 px, half 57), is the margin that decides when the pill is pushed flush to an end.
     */
    private int targetwidth = dpToPx(38);
    private int targetheight = dpToPx(17);

    public RoundRectChart(Context context) {
        this(context, null);
    }

    public RoundRectChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The software layer makes this view's drawing render on the CPU. init must run before
     * initPaint so the paints are built with the styled sizes and colors; in the other order the
     * paints would keep the field defaults.
     */
    public RoundRectChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        init(context, attrs, defStyleAttr);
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

    /**
     * Only attributes that have a value are iterated, so each field keeps its initializer value
     * unless the XML sets it. getDimension converts the attribute's unit to px, and the cast
     * truncates the result to int. The fallback passes the current px value through
     * COMPLEX_UNIT_PX, which leaves it unchanged. recycle hands the TypedArray back, so ta must
     * not be used after it.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundRectChart, defStyleAttr, 0);
        int indexCount = ta.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = ta.getIndex(i);
            switch (attr){

                case R.styleable.RoundRectChart_bottomtextcolor:
                    bottomtextcolor = ta.getColor(attr, bottomtextcolor);
                    break;
                case R.styleable.RoundRectChart_bottomtextsize:
                    bottomtextsize = (int) ta.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, bottomtextsize,getResources().getDisplayMetrics()));
                    break;
                case R.styleable.RoundRectChart_bottomtotopinterval:
                    bottomtotopinterval = (int) ta.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, bottomtotopinterval,getResources().getDisplayMetrics()));
                    break;
                case R.styleable.RoundRectChart_fristroundrectcolor:
                    fristroundrectcolor = ta.getColor(attr, fristroundrectcolor);
                    break;
                case R.styleable.RoundRectChart_secondroundrectcolor:
                    secondroundrectcolor = ta.getColor(attr, secondroundrectcolor);
                    break;
                case R.styleable.RoundRectChart_toptextcolor:
                    toptextcolor = ta.getColor(attr, toptextcolor);
                    break;
                case R.styleable.RoundRectChart_toptextsize:
                    toptextsize = (int) ta.getDimension(attr, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, toptextsize,getResources().getDisplayMetrics()));
                    break;
            }
        }
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each draw is logged at error level, and the chart is drawn only once a model has been
        // set.
        super.onDraw(canvas);
        if (HealthyReportData != null) {
            Log.e("onDraw","onDraw");
            drawRoundRect(canvas);
        }
    }

    /**
     * The track is a band 5dp tall ending at yOri, spanning from xOri to width - rightinterval,
     * with 5dp corners. The fill and pill are drawn after it so they paint on top.
     */
    private void drawRoundRect(Canvas canvas) {
        //整条底色进度条
        canvas.drawRoundRect(new RectF(xOri,yOri - dpToPx(5),width - rightinterval ,yOri), dpToPx(5), dpToPx(5), fristRoundPaint);
        //中间分隔线
        bottomTextPaint.setColor(bottomtextcolor);
        // The reset of bottomTextPaint's color just above is needed because the score pill sets it
        // to white at the end of every draw; without it, the bottom labels from the second draw on
        // would be white.
        if (HealthyReportData.getTopValueList() != null) {
            // Segment width: a width of 300 px, zero insets and 3 top values give every = 100 px.
            float every = (width-leftinterval - rightinterval) / HealthyReportData.getTopValueList().size();
            // Boundary i lies at xOri + i*every. The last boundary is the bar's right end, so it
            // gets neither a divider nor a bottom label, only the top label of the last segment.
            for (int i = 1; i <= HealthyReportData.getTopValueList().size(); i++) {
                if (i != HealthyReportData.getTopValueList().size()) {
                    // The divider uses the fill paint with its default zero stroke width, which
                    // Android draws as a one-pixel hairline across the bar's height.
                    canvas.drawLine(xOri + i*every,yOri-dpToPx(5),xOri + i*every,yOri,secondRoundPaint);
                    // Bottom value i labels boundary i, so index 0 (the left end) is never labeled
                    // here, and a bottom list of size i or shorter leaves the later boundaries
                    // bare.
                    if (HealthyReportData.getBottomValueList().size() > i) {
                        String bottomText = "";
                        // Float form prints the Float as Java formats it, so 60 shows as "60.0";
                        // the else branch truncates instead, so 59.9 shows as "59".
                        if (HealthyReportData.isfloatForm()){
                           bottomText = String.valueOf(HealthyReportData.getBottomValueList().get(i));
                            Rect rect = getTextBounds(bottomText,bottomTextPaint);
                            // The baseline is placed one text height below yOri +
                            // bottomtotopinterval, so the glyph tops sit about that gap below the
                            // bar.
                            canvas.drawText(String.valueOf(bottomText), xOri + i*every, yOri + bottomtotopinterval + rect.height(), bottomTextPaint);
                        }else{
                            int bottomValue = (int) HealthyReportData.getBottomValueList().get(i).floatValue();
                            bottomText = String.valueOf(bottomValue);
                            Rect rect = getTextBounds(bottomText,bottomTextPaint);
                            canvas.drawText(String.valueOf(bottomValue), xOri + i*every, yOri + bottomtotopinterval + rect.height(), bottomTextPaint);
                        }
                    }
                }
                canvas.drawText(String.valueOf(HealthyReportData.getTopValueList().get(i-1)),xOri + i*every - every/2.0f,CustomViewUtils.getTextBottomLine(String.valueOf(HealthyReportData.getTopValueList().get(i-1)),topTextPaint,yOri - dpToPx(5) - dpToPx(28)),topTextPaint);
            }

            // Fill length in px measured from xOri; each branch below sets it and passes it to
            // drawsecondRoundRect, then returns.
            float getwidth = 0;
            // White is used for the score text in every pill drawn below.
            bottomTextPaint.setColor(Color.WHITE);
            // Type 1 expects ascending thresholds. Example: thresholds [0,60,80,100], three
            // segments of 100 px, score "70". At i=1, 70 is neither <= 0 nor >= 100, and 70 < 60
            // fails; at i=2, 70 < 80 selects segment 1.
            if (HealthyReportData.getType() == 1) {//数字越大越好
                if (HealthyReportData.isfloatForm()){
                    String score = HealthyReportData.getScore();
                    // A score string that is not a number makes Float.valueOf throw
                    // NumberFormatException, and a null score throws NullPointerException, so the
                    // draw stops there.
                    float getscoreSocre = Float.valueOf(score);
                    List<Float> scores = HealthyReportData.getBottomValueList();
                    // The below-first and above-last tests do not depend on i, so they decide on
                    // the first pass. With fewer than two thresholds the loop body never runs, and
                    // neither pill nor fill is drawn.
                    for (int i = 1 ; i < scores.size(); i++){
                        if (getscoreSocre <= scores.get(0)){
                            drawUPMin(canvas, score);
                            getwidth = 0;
                            drawsecondRoundRect(canvas, getwidth);
                            return;
                        }else if (getscoreSocre >= scores.get(scores.size()-1)){
                            drawUPMax(canvas, scores.size() - 1, every, score);
                            getwidth = width - rightinterval - xOri;
                            drawsecondRoundRect(canvas, getwidth);
                            return;
                        }else{
                            // The first threshold above the score selects segment i-1, the one
                            // between thresholds i-1 and i.
                            if (getscoreSocre < scores.get(i)) {
                                float betweencanvas = 0;

                                // Linear interpolation inside the segment: (2-1)*100 +
                                // (70-60)/(80-60)*100 = 150 px in the example above.
                                betweencanvas = (i-1)*every + ((getscoreSocre - scores.get(i-1)) / (scores.get(i) - scores.get(i-1))) * every;
                                //判断betweencanvas是否大于数字宽度的1/2
                                if (betweencanvas <= targetwidth/2){
                                    drawUPMin(canvas,score);
                                }else if (betweencanvas >= (scores.size()-1)*every-targetwidth/2){
                                    drawUPMax(canvas, scores.size() - 1, every, score);
                                }else{
                                    // Pill centered on the score position; its bottom sits 6dp
                                    // above the bar's top, and its corner radius equals its full
                                    // height.
                                    RectF rectF = new RectF(xOri + betweencanvas - targetwidth/2, yOri - dpToPx(5) - dpToPx(6) - targetheight, xOri + betweencanvas + targetwidth/2, yOri - dpToPx(5) - dpToPx(6));
                                    canvas.drawRoundRect(rectF, targetheight, targetheight, secondRoundPaint);
                                    Rect rect = getTextBounds(score,bottomTextPaint);
                                    // Horizontal centering comes from the paint's center
                                    // alignment. The baseline comes from
                                    // CustomViewUtils.getCenterBaseLine, given the pill's vertical
                                    // middle.
                                    canvas.drawText(score,(rectF.left + rectF.right)/2.0f,CustomViewUtils.getCenterBaseLine(bottomTextPaint,(rectF.bottom + rectF.top)/2,score),bottomTextPaint);
                                }
                                getwidth = betweencanvas;
                                drawsecondRoundRect(canvas, getwidth);
                                return;
                            }
                        }
                    }

                }else {
                    String score = HealthyReportData.getScore();
                    // From here on the comparisons mix this int with Float thresholds. Java widens
                    // the int to float, so the interpolation below still yields a fractional
                    // position.
                    int getscoreSocre = (int) Float.valueOf(score).floatValue();
                    List<Float> scores = HealthyReportData.getBottomValueList();
                    for (int i = 1 ; i < scores.size(); i++){
                        if (getscoreSocre <= scores.get(0)){
                            drawUPMin(canvas, score);
                            getwidth = 0;
                            drawsecondRoundRect(canvas, getwidth);
                            return;
                        }else if (getscoreSocre >= scores.get(scores.size()-1)){
                            drawUPMax(canvas, scores.size() - 1, every, score);
                            getwidth = width - rightinterval - xOri;
                            drawsecondRoundRect(canvas, getwidth);
                            return;
                        }else{
                            if (getscoreSocre < scores.get(i)) {
                                float betweencanvas = 0;

                                betweencanvas = (i-1)*every + ((getscoreSocre - scores.get(i-1)) / (scores.get(i) - scores.get(i-1))) * every;
                                //判断betweencanvas是否大于数字宽度的1/2
                                if (betweencanvas <= targetwidth/2){
                                    drawUPMin(canvas,score);
                                }else if (betweencanvas >= (scores.size()-1)*every-targetwidth/2){
                                    drawUPMax(canvas, scores.size() - 1, every, score);
                                }else{
                                    RectF rectF = new RectF(xOri + betweencanvas - targetwidth/2, yOri - dpToPx(5) - dpToPx(6) - targetheight, xOri + betweencanvas + targetwidth/2, yOri - dpToPx(5) - dpToPx(6));
                                    canvas.drawRoundRect(rectF, targetheight, targetheight, secondRoundPaint);
                                    Rect rect = getTextBounds(score,bottomTextPaint);
                                    canvas.drawText(score,(rectF.left + rectF.right)/2.0f,CustomViewUtils.getCenterBaseLine(bottomTextPaint,(rectF.bottom + rectF.top)/2,score),bottomTextPaint);
                                }
                                getwidth = betweencanvas;
                                drawsecondRoundRect(canvas, getwidth);
                                return;
                            }
                        }
                    }
                }
            }else{//数字越大越差
                // Any type other than 1 expects descending thresholds: a score at or above the
                // first one goes to the left end, and at or below the last one to the right end.
                if (HealthyReportData.isfloatForm()){
                    String score = HealthyReportData.getScore();

                    float getscoreSocre = Float.valueOf(HealthyReportData.getScore());
                    List<Float> scores = HealthyReportData.getBottomValueList();

                    for (int i = 1 ; i < scores.size(); i++){
                        if (getscoreSocre >= scores.get(0)){
                            drawUPMin(canvas, score);
                            getwidth = 0;
                            drawsecondRoundRect(canvas, getwidth);
                            return;
                        }else if (getscoreSocre <= scores.get(scores.size()-1)){
                            drawUPMax(canvas, scores.size() - 1, every, score);
                            getwidth = width-rightinterval-xOri;
                            drawsecondRoundRect(canvas, getwidth);
                            return;
                        }else{
                            if (getscoreSocre > scores.get(i)) {
                                float betweencanvas = 0;

                                // Mirror of the ascending interpolation. With thresholds
                                // [100,80,60,0] and score 70, i=2 is the first with 70 > 60,
                                // giving 100 + (80-70)/(80-60)*100 = 150 px.
                                betweencanvas = (i-1)*every + ((scores.get(i - 1) - getscoreSocre) / (scores.get(i - 1) - scores.get(i))) * every;
                                //判断betweencanvas是否大于数字宽度的1/2
                                if (betweencanvas <= targetwidth/2){
                                    drawUPMin(canvas,score);
                                }else if (betweencanvas >= (scores.size()-1)*every-targetwidth/2){
                                    drawUPMax(canvas, scores.size() - 1, every, score);
                                }else{
                                    RectF rectF = new RectF(xOri + betweencanvas - targetwidth/2, yOri - dpToPx(5) - dpToPx(6) - targetheight, xOri + betweencanvas + targetwidth/2, yOri - dpToPx(5) - dpToPx(6));
                                    canvas.drawRoundRect(rectF, targetheight, targetheight, secondRoundPaint);
                                    Rect rect = getTextBounds(score,bottomTextPaint);
                                    canvas.drawText(score,(rectF.left + rectF.right)/2.0f,CustomViewUtils.getCenterBaseLine(bottomTextPaint,(rectF.bottom + rectF.top)/2,score),bottomTextPaint);
                                }
                                getwidth = betweencanvas;
                                drawsecondRoundRect(canvas, getwidth);
                                return;
                            }
                        }
                    }

                }else{
                    String score = HealthyReportData.getScore();
                    // This form truncates the score toward zero before comparing, so "70.5" is
                    // placed as 70. The pill still shows the original string.
                    int getscoreSocre = (int) Float.valueOf(HealthyReportData.getScore()).floatValue();
                    List<Float> scores = HealthyReportData.getBottomValueList();
                    // Same search as the float form above, run on the truncated score.
                    for (int i = 1 ; i < scores.size(); i++){
                        if (getscoreSocre >= scores.get(0)){
                            drawUPMin(canvas, score);
                            getwidth = 0;
                            drawsecondRoundRect(canvas, getwidth);
                            return;
                        }else if (getscoreSocre <= scores.get(scores.size()-1)){
                            drawUPMax(canvas, scores.size() - 1, every, score);
                            getwidth = width-rightinterval-xOri;
                            drawsecondRoundRect(canvas, getwidth);
                            return;
                        }else{
                            if (getscoreSocre > scores.get(i)) {
                                float betweencanvas = 0;

                                betweencanvas = (i-1)*every + ((scores.get(i - 1) - getscoreSocre) / (scores.get(i - 1) - scores.get(i))) * every;
                                //判断betweencanvas是否大于数字宽度的1/2
                                if (betweencanvas <= targetwidth/2){
                                    drawUPMin(canvas,score);
                                }else if (betweencanvas >= (scores.size()-1)*every-targetwidth/2){
                                    drawUPMax(canvas, scores.size() - 1, every, score);
                                }else{
                                    RectF rectF = new RectF(xOri + betweencanvas - targetwidth/2, yOri - dpToPx(5) - dpToPx(6) - targetheight, xOri + betweencanvas + targetwidth/2, yOri - dpToPx(5) - dpToPx(6));
                                    canvas.drawRoundRect(rectF, targetheight, targetheight, secondRoundPaint);
                                    Rect rect = getTextBounds(score,bottomTextPaint);
                                    canvas.drawText(score,(rectF.left + rectF.right)/2.0f,CustomViewUtils.getCenterBaseLine(bottomTextPaint,(rectF.bottom + rectF.top)/2,score),bottomTextPaint);
                                }
                                getwidth = betweencanvas;
                                drawsecondRoundRect(canvas, getwidth);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The fill uses the same band and corner radius as the track and starts at xOri. A getwidth of
     * 0 gives a zero-width rectangle.
     */
    private void drawsecondRoundRect(Canvas canvas, float getwidth) {
        //按分数绘制的进度部分
        canvas.drawRoundRect(new RectF(xOri,yOri - dpToPx(5),xOri + getwidth, yOri), dpToPx(5), dpToPx(5), secondRoundPaint);
    }

    /**
     * Pill flush with the bar's left end, from xOri to xOri + targetwidth. Both branches draw the
     * same geometry and show the score string as given.
     */
    private void drawUPMin(Canvas canvas,String score){

        if (HealthyReportData.isfloatForm()){
            RectF rectF = new RectF(xOri, yOri - dpToPx(5) - dpToPx(6) - targetheight, xOri+targetwidth, yOri - dpToPx(5) - dpToPx(6));
            canvas.drawRoundRect(rectF, targetheight, targetheight, secondRoundPaint);
            Rect rect = getTextBounds(String.valueOf(score),bottomTextPaint);
            canvas.drawText(String.valueOf(score),(rectF.left + rectF.right)/2.0f,CustomViewUtils.getCenterBaseLine(bottomTextPaint,(rectF.bottom + rectF.top)/2,String.valueOf(score)),bottomTextPaint);
        }else{
            int intScore = (int) Float.valueOf(score).floatValue();
            RectF rectF = new RectF(xOri, yOri - dpToPx(5) - dpToPx(6) - targetheight, xOri+targetwidth, yOri - dpToPx(5) - dpToPx(6));
            canvas.drawRoundRect(rectF, targetheight, targetheight, secondRoundPaint);
            Rect rect = getTextBounds(String.valueOf(intScore),bottomTextPaint);
            canvas.drawText(String.valueOf(score),(rectF.left + rectF.right)/2.0f,CustomViewUtils.getCenterBaseLine(bottomTextPaint,(rectF.bottom + rectF.top)/2,String.valueOf(score)),bottomTextPaint);
        }
    }

    /**
     * Pill whose right edge is xOri + max*every. Callers pass the last threshold index, so with
     * one more threshold than top values this is the bar's right end.
     */
    private void drawUPMax(Canvas canvas,int max,float every,String score){
        if (HealthyReportData.isfloatForm()){
            RectF rectF = new RectF(xOri + max*every - targetwidth, yOri - dpToPx(5) - dpToPx(6) - targetheight, xOri + max*every, yOri - dpToPx(5) - dpToPx(6));
            canvas.drawRoundRect(rectF, targetheight, targetheight, secondRoundPaint);
            Rect rect = getTextBounds(String.valueOf(score),bottomTextPaint);
            canvas.drawText(String.valueOf(score),(rectF.left + rectF.right)/2.0f,CustomViewUtils.getCenterBaseLine(bottomTextPaint,(rectF.bottom + rectF.top)/2,String.valueOf(score)),bottomTextPaint);
        }else{
            int intScore = (int) Float.valueOf(score).floatValue();
            RectF rectF = new RectF(xOri + max*every - targetwidth, yOri - dpToPx(5) - dpToPx(6) - targetheight, xOri + max*every, yOri - dpToPx(5) - dpToPx(6));
            canvas.drawRoundRect(rectF, targetheight, targetheight, secondRoundPaint);
            Rect rect = getTextBounds(String.valueOf(intScore),bottomTextPaint);
            canvas.drawText(String.valueOf(score),(rectF.left + rectF.right)/2.0f,CustomViewUtils.getCenterBaseLine(bottomTextPaint,(rectF.bottom + rectF.top)/2,String.valueOf(score)),bottomTextPaint);
        }
    }

    /**
     * Rounds half away from zero: 5dp at density 2.75 is 13.75 + 0.5 = 14.25, which becomes 14 px.
     */
    private int dpToPx(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f * (dpValue >= 0 ? 1 : -1));
    }

    /**
     * Uses scaledDensity, so text sizes follow the user's font scale as well as the screen
     * density.
     */
    private int spToPx(int spValue) {
        final float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f * (spValue >= 0 ? 1 : -1));
    }

    /**
     * Returns the bounds of the drawn glyphs for the paint's current text size, in a new Rect on
     * every call.
     */
    private Rect getTextBounds(String text, Paint paint){
        Rect rect = new Rect();
        paint.getTextBounds(text,0,text.length(),rect);
        return rect;
    }

    /**
     * Runs only when the size or position changed, so width, height, yOri and xOri stay fixed
     * between such layouts.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            width = this.getWidth();
            height = this.getHeight();
            //表格的左下角
            float bottomtextheight = getTextBounds("10",bottomTextPaint).height();
            // The space for a bottom label is measured with "10", then the label gap and 25dp are
            // taken off the bottom. For example, with height 200 px, text height 25, gap 17 and
            // 25dp = 69 px, yOri is 89.
            yOri = height - bottomtextheight - bottomtotopinterval - dpToPx(25);
            xOri = leftinterval;
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    public HealthyReportCustomModel getHealthyReportData() {
        return HealthyReportData;
    }

    /**
     * The model must be non-null here. Its two colors overwrite the styled ones and are pushed
     * into the paints before the redraw is requested.
     */
    public void setHealthyReportData(HealthyReportCustomModel healthyReportData) {
        HealthyReportData = healthyReportData;
        fristroundrectcolor = HealthyReportData.getFirstColor();
        secondroundrectcolor = HealthyReportData.getSecondColor();
        InPaintColor();
        invalidate();
    }
    /**
     * Copies the color fields into the track and fill paints; drawing reads colors only from the
     * paints.
     */
    private void InPaintColor(){
        fristRoundPaint.setColor(fristroundrectcolor);
        secondRoundPaint.setColor(secondroundrectcolor);
    }

    public int getFristroundrectcolor() {
        return fristroundrectcolor;
    }

    /**
     * Only stores the field: the paint keeps its old color and no redraw is requested, and
     * setHealthyReportData later overwrites the field with the model's color.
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
