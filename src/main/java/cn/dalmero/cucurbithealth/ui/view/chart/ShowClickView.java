/*
 * Draws a vertical marker line and a rounded info box with a pointer triangle at a chart point
 * that a linked CycChartView reports. setSoftChartView registers a listener on the chart, and each
 * report calls setValue. setValue stores the pixel position and the data values, then requests a
 * redraw; onDraw then draws the line first and the box second. Touches on this view are passed to
 * the chart's click method, so the chart decides what was hit. initText supplies the start time
 * and the label type, and the box carries no text until it has been called.
 */
package cn.dalmero.cucurbithealth.ui.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.ResolutionRatioUtil;

import java.lang.ref.SoftReference;

/**
 * 类描述：绘制所点击数据点的显示竖线及数据浮层
 */
public class ShowClickView extends View{

    /**
     * Values for textType: TEXT_TYPE_POWER labels the second row as power in W, and any other
     * value, such as TEXT_TYPE_RPM, labels it as speed.
     */
    public static final int TEXT_TYPE_POWER = 1;
    public static final int TEXT_TYPE_RPM = 2;

    private Paint dialogPaint;//画浮层的画笔
    private Paint linePaint;//画线的画笔
    private TextPaint textPaint;//画文字的画笔
    /**
     * -1 means no point has been chosen yet; drawShowLine and drawShowDialog both draw nothing
     * while either coordinate is -1.
     */
    private float clickX = -1f, clickY = -1f;//保存所点击点的x,y
    private int valueX = -1, valueY = -1;//保存所点击点代表的数值x,y
    private int mLineHeight = (int) ResolutionRatioUtil.dpTPx(60);//浮层三角形顶部位置
    private int mLineBottom = (int) ResolutionRatioUtil.dpTPx(234);//点击竖线底部位置
    private int dialogWidth = (int) ResolutionRatioUtil.dpTPx(100);//浮层宽度
    private int dialogHeight = (int) ResolutionRatioUtil.dpTPx(45);//浮层高度
    private int dialogRaduis = (int) ResolutionRatioUtil.dpTPx(2);//浮层圆角半径
    private int textSize = (int) ResolutionRatioUtil.dpTPx(14);//文字大小
    private int triangleLength = (int) ResolutionRatioUtil.dpTPx(5);//浮层三角形长度
    private int triangleH = (int) ResolutionRatioUtil.dpTPx(4);//浮层三角形高度
    private int mVW = (int) ResolutionRatioUtil.dpTPx(350);//超过此宽度时浮层显示在点击点左侧
    private Path mTrianglePath = new Path();//浮层三角形路径
    private String textStr1="", textStr2="";//浮层数值1-时间 数值2-功率或转速
    /**
     * -1 means initText has not been called, and parseText then leaves both text strings as they
     * are.
     */
    private long initTextValue = -1; //起始时间
    private int textType = TEXT_TYPE_POWER;//浮层数值2-功率或转速标识 默认为功率

    /**
     * Soft reference, so the chart may be collected under memory pressure; getSoftChartView then
     * returns null, as it does before any chart is set.
     */
    private SoftReference<CycChartView> softChartView;

    public ShowClickView(Context context) {
        super(context);
        initPaint();
        initValue();
    }

    /**
     * Creates the paints, as the context-only constructor also does, so onDraw can draw either way.
     */
    public ShowClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        initValue();
    }


    private void initValue() {
    }

    /**
     * 初始化画笔
     */
    private void initPaint(){
        linePaint = new Paint();
        linePaint.setStrokeWidth(1f);
        linePaint.setColor(Color.parseColor("#858590"));
        //浮层画笔
        dialogPaint = new Paint();
        dialogPaint.setStyle(Paint.Style.FILL);
        dialogPaint.setColor(Color.parseColor("#6E6E77"));
        //文本画笔
        textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#ffffff"));
    }

    /**
     * 绘制点击点竖线及浮层
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制点击竖线
        drawShowLine(canvas);
        //绘制点击浮层
        drawShowDialog(canvas);
    }

    /**
     * 绘制点击浮层
     * @param canvas
     */
    private void drawShowDialog(Canvas canvas) {
        if(clickX==-1||clickY==-1) return;
        int space = triangleH;
        int rectWidth = dialogWidth;
        // With a density of 1 (mVW 350, dialogWidth 100, triangleH 4, radius 2), a click at x 300
        // gives 300+4+100 = 404 > 350, so the box flips to the left: space becomes -4, rectWidth
        // becomes -100, and text starts at 300-4-100+4 = 200. A click at x 100 keeps the box on
        // the right, with text starting at 108.
        boolean switchSide = clickX+space+dialogWidth>mVW?true:false;
        float textStartX = 0;
        if(switchSide){
            space = -space;
            rectWidth = -rectWidth;
            textStartX = clickX+space+rectWidth+2*dialogRaduis;//文字开始位置
        } else {
            textStartX = clickX+space+2*dialogRaduis;
        }
        // The triangle's tip sits on the click point at mLineHeight, and its base is a vertical
        // edge triangleLength tall at clickX+space, so negating space makes it point the other
        // way.
        mTrianglePath.reset();
        mTrianglePath.moveTo(clickX, mLineHeight);
        mTrianglePath.rLineTo(space, -triangleLength/2);
        mTrianglePath.rLineTo(0, triangleLength);
        mTrianglePath.lineTo(clickX, mLineHeight);
        canvas.drawPath(mTrianglePath,dialogPaint);
        //绘制圆角矩形
        float rectLeft = clickX+space, rectRight = clickX+space+rectWidth;
        // In a flipped box rectRight lies left of rectLeft (196 and 296 in the example above);
        // swapping them puts the edges in left-to-right order for RectF.
        if(rectLeft>rectRight){
            float temp = rectLeft;
            rectLeft = rectRight;
            rectRight = temp;
        }
        RectF dialogRect = new RectF(rectLeft,mLineHeight-dialogHeight/2,rectRight,mLineHeight+dialogHeight/2);
        canvas.drawRoundRect(dialogRect, dialogRaduis, dialogRaduis,dialogPaint);
        //绘制文字
        parseText();
        // The first row's baseline sits just above the box's vertical centre and the second row's
        // sits one text size below it, so the two rows straddle mLineHeight.
        float numberRowY = mLineHeight - 2*dialogRaduis;
        float textRowY = mLineHeight + textSize;
        // Text is skipped while either string is empty, which holds until parseText has run with a
        // start time.
        if(!"".equals(textStr1)&&!"".equals(textStr2)){
            canvas.drawText(textStr1,textStartX, numberRowY,textPaint);
            canvas.drawText(textStr2,textStartX, textRowY,textPaint);
        }
    }

    /**
     * 解析要显示的文字
     */
    private void parseText() {
        if(initTextValue==-1) return;
        //起始时间+点击位置x值
        textStr1 = DateUtils.getStringByFormat(initTextValue+valueX, "HH:mm:ss");
        if(textType==TEXT_TYPE_POWER) {
            textStr2 = "功率" + valueY + "W";
        } else {
            textStr2 = "转速" + valueY + "转/分钟";
        }
    }

    /**
     * 绘制点击点竖线
     * @param canvas
     */
    private void drawShowLine(Canvas canvas) {
        if(clickX==-1||clickY==-1) return;
        // The line runs from the box's vertical centre down to mLineBottom at the clicked x.
        canvas.drawLine(clickX, mLineHeight,clickX,mLineBottom,linePaint);
    }

    /**
     *显示图表点击数据竖线及浮层
     * @param x
     * @param y
     * @param valueX
     * @param valueY
     */
    public void setValue(float x, float y, int valueX, int valueY){
        this.clickX = x;
        this.clickY = y;
        this.valueX = valueX;
        this.valueY = valueY;
        // postInvalidate queues the redraw instead of drawing at once, so setValue may be called
        // from a thread other than the UI thread.
        postInvalidate();
    }

    /**
     * 获取CycChartView图表对象
     * @return
     */
    public CycChartView getSoftChartView(){
        return softChartView==null?null:softChartView.get();
    }

    /**
     * 设置CycChartView对象
     * @param softChartView
     */
    public void setSoftChartView(CycChartView softChartView){
        this.softChartView = new SoftReference<CycChartView>(softChartView);
        if(softChartView!=null){
            // The first point gives the pixel position for the line and the box; the second gives
            // the values shown in the text, truncated to int.
            softChartView.setmOnShowValueLineListener(new CycChartView.OnShowValueLineListener() {
                @Override
                public void show(CycChartView.DataPoint clickPoint, CycChartView.DataPoint clickPoint2, int position) {
                    setValue(clickPoint.getX(),clickPoint.getY(),(int)clickPoint2.getX(),(int)clickPoint2.getY());
                }
            });
        }
    }

    /**
     * 点击时通知绘制更新
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a linked chart the standard View handling applies; otherwise the chart's click
        // result decides whether the event is consumed.
        if(getSoftChartView()==null) return super.onTouchEvent(event);
        return getSoftChartView().click(event);
    }

    /**
     * 初始化时间数据
     * @param type
     * @param initTextValue
     */
    public void initText(int type, long initTextValue) {
        // Must be called before any text can appear; the values take effect at the next redraw,
        // because parseText reads them from onDraw.
        this.initTextValue = initTextValue;
        this.textType = type;
    }
}
