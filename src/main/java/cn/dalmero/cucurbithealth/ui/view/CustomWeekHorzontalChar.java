/*
 * Draws a bar chart of per-day distances: one bar per day, a value label above each non-zero bar,
 * a date label below, and two y-axis ticks at half and full scale. setRunTrainStatistic builds the
 * Item list from a statistic and sets the axis maximum through getmaxValueList and getmaxValue. It
 * then requests layout and a redraw. onMeasure sizes the width from the item count and stores the
 * x-axis length in Xlong, which onDraw reads. The constructor fixes the paints, margins and text
 * sizes that both measuring and drawing depend on.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.run.RunTrainStaticDetail;
import cn.dalmero.cucurbithealth.model.bean.run.RunTrainStatistic;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.DisplayUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CustomWeekHorzontalChar extends View {
    private  float marginTop;
    private  float marginRight;
    private  float marginLeft;
    private  float marginBottom;
    private  int coordTextSize = 16;
    private  int coordTextColor = Color.BLACK;
    private  int smallline;
    private int screenW;
    private float textWidth;
    private float TxtHeight;
    private float Xoffset, Yoffset;//绘制文字的时候 的偏移量
    /**
     * Length of the x axis, set by onMeasure and read by onDraw; it stays 0 until the first
     * measure pass.
     */
    private float Xlong;
    /**
     * Labels for the two y-axis ticks, half scale first and full scale second; onDraw places them
     * at half and full bar height.
     */
    private String[] hormunbers = new String[]{"4", "8"};
    /**
     * Full-scale value in the same unit as Item.verticalData: a bar whose value equals this
     * reaches the top tick.
     */
    private int maxmunber = 8;
    private Paint paintNum;
    private float horwidth;//横条宽
    /**
     * Gap before each bar, half the bar width; each day takes whitewidth + horwidth of horizontal
     * space.
     */
    private float whitewidth;
    private Paint paintHavaData;
    private Paint painnoData;


    ArrayList<Item> dataItems = new ArrayList<>();

    /**
     * One day's bar: horizontaldate is the label under the bar, date the raw day string matched
     * against detail times, verticalData the bar value and stringVerticalData its printed form.
     */
    class Item {

        private String horizontaldate;
        private String date;
        private float verticalData;
        private String stringVerticalData;
        private float falseHight;

        public Item() {
            this.horizontaldate = "0.00";
        }

        public float getFalseHight() {
            return falseHight;
        }

        public void setFalseHight(float falseHight) {
            this.falseHight = falseHight;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getHorizontaldate() {
            return horizontaldate;
        }

        public void setHorizontaldate(String horizontaldate) {
            this.horizontaldate = horizontaldate;
        }

        public float getVerticalData() {
            return verticalData;
        }

        public void setVerticalData(float verticalData) {
            this.verticalData = verticalData;
        }

        public String getStringVerticalData() {
            return stringVerticalData;
        }

        public void setStringVerticalData(String stringVerticalData) {
            this.stringVerticalData = stringVerticalData;
        }
    }


    public CustomWeekHorzontalChar(Context context) {
        this(context, null);
    }

    public CustomWeekHorzontalChar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWeekHorzontalChar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomWeekHorzontalChar, defStyleAttr, 0);
        int typedIndexCount = typedArray.getIndexCount();
        for (int i = 0; i < typedIndexCount; i++) {//文字的大小和颜色
            int typedIndex = typedArray.getIndex(i);
            // Cases match attribute positions in R.styleable.CustomWeekHorzontalChar: index 0 is
            // the text size and index 1 the text color. Only attributes present in XML are
            // visited, so an absent one keeps its field default.
            switch (typedIndex) {
                case 0:
                    coordTextSize = typedArray.getDimensionPixelSize(typedIndex, 16);

                    break;
                case 1:
                    coordTextColor = typedArray.getColor(typedIndex, Color.BLACK);
                    break;
                default:
                    break;
            }

        }
        typedArray.recycle();
        paintNum = new Paint();
        paintNum.setStyle(Paint.Style.FILL);
        paintNum.setAntiAlias(true);
        paintNum.setTextSize(coordTextSize);
        paintNum.setColor(coordTextColor);
        TxtHeight = getTxtHeight(paintNum);
        // The context must be an Activity, since it is cast to read the screen width; onMeasure
        // uses that width as the minimum chart width.
        screenW = DisplayUtil.getDisplayWidthPixels((Activity) context);


        smallline = DisplayUtil.dip2px(context, 6);
        // The width of a two-digit string plus one tick length reserves room left of the y axis
        // for tick labels. Yoffset reserves one text line below the x axis for date labels.
        textWidth = getnewTextWidth(paintNum, "20");
        Xoffset = textWidth + smallline;
        Yoffset = TxtHeight;

        marginLeft = marginBottom = marginRight = marginTop = DisplayUtil.dip2px(context, 12);
        horwidth = DisplayUtil.dip2px(context, 28);//横条宽
        whitewidth = horwidth / 2;

        painnoData = new Paint();
        painnoData.setColor(ContextCompat.getColor(getContext(), R.color.data_center_light_green));
        painnoData.setStyle(Paint.Style.FILL);
        painnoData.setAntiAlias(true);
        paintHavaData = new Paint();
        paintHavaData.setColor(ContextCompat.getColor(getContext(), R.color.data_center_green));
        paintHavaData.setStyle(Paint.Style.FILL);
        paintHavaData.setAntiAlias(true);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataItems.size() == 0)
            return;
        // Y is the plot height, and the x axis sits at Y + marginTop. For example, height 400,
        // margins 36 each and text height 48 give Y 280. newvar = Y - smallline is the height of a
        // full-scale bar.
        float Y = getHeight() - marginTop - marginBottom - Yoffset;
        for (int i = 0; i < dataItems.size(); i++) {
            float newvar = Y - smallline;
            // Zero-valued days get a thin light rectangle, one tick tall, instead of a value
            // label. Days with no matching detail also land here, since their verticalData stays
            // 0.
            if (dataItems.get(i).getVerticalData() != 0) {
                // The value text is centred over its bar, with the baseline half a tick above the
                // bar top.
                canvas.drawText(dataItems.get(i).getStringVerticalData(),
                        Xoffset + marginLeft + (whitewidth + horwidth) * i + whitewidth + (horwidth - getnewTextWidth(paintNum, dataItems.get(i).getStringVerticalData())) / 2, Y + marginTop - newvar * dataItems.get(i).getVerticalData() / maxmunber - smallline / 2, paintNum);

            } else {
                canvas.drawRect(
                        Xoffset + marginLeft + (whitewidth + horwidth) * i + whitewidth,
                        Y + marginTop - smallline,
                        Xoffset + marginLeft + (whitewidth + horwidth) * (i + 1),
                        Y + marginTop,
                        painnoData);
            }
            // Bar height is verticalData / maxmunber of newvar; a value of 3.5 with maximum 4 and
            // newvar 200 gives 175 px. Bar i starts whitewidth after the start of slot i and ends
            // at the slot end.
            canvas.drawRect(
                    Xoffset + marginLeft + (whitewidth + horwidth) * i + whitewidth,//left
                    Y + marginTop - dataItems.get(i).getVerticalData() * newvar / maxmunber,//top
                    Xoffset + marginLeft + (whitewidth + horwidth) * (i + 1),//right
                    Y + marginTop,//bottom
                    paintHavaData
            );
            // Date label centred under the bar, one text line below the axis.
            canvas.drawText(dataItems.get(i).getHorizontaldate(),
                    Xoffset + marginLeft + (whitewidth + horwidth) * i + whitewidth + (horwidth - getnewTextWidth(paintNum, dataItems.get(i).getHorizontaldate())) / 2, Y + marginTop + getTxtHeight(paintNum), paintNum);

        }

        for (int j = 0; j < hormunbers.length; j++) {

            // The ticks split the full bar height in two, so the second tick lines up with a bar
            // whose value equals maxmunber.
            float newHEigth = (Y - smallline) / 2;
            canvas.drawLine(Xoffset + marginLeft, Y + marginTop - newHEigth * (j + 1), Xoffset + marginLeft - smallline, Y + marginTop - newHEigth * (j + 1), paintNum);
            // Labels are right-aligned to the tick's left end; adding a quarter of the text height
            // lowers the baseline so the digits sit roughly level with the tick.
            canvas.drawText(hormunbers[j], Xoffset + marginLeft - smallline - getnewTextWidth(paintNum, hormunbers[j]),
                    Y + marginTop - newHEigth * (j + 1) + getTxtHeight(paintNum) / 4, paintNum
            );
        }
        canvas.drawLine(Xoffset + marginLeft, marginTop + Y,
                Xoffset + marginLeft + Xlong,
                marginTop + Y,
                paintNum);
        canvas.drawLine(Xoffset + marginLeft, marginTop,
                Xoffset + marginLeft,
                marginTop + Y,
                paintNum);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSpecSize = MeasureSpec.getSize(heightMeasureSpec);


        // Height is honoured only when given exactly; any other mode measures 0, so the layout
        // must fix this view's height.
        if (hSpecMode == MeasureSpec.EXACTLY)
            hSpecSize = hSpecSize;
        else hSpecSize = 0;
        // Width needed for all bars after the label area and margins; 7 days with 28dp bars need 7
        // × 42dp beyond those. A smaller result is raised to the screen width, so the chart fills
        // at least the screen and grows past it for many days.
        int offset = (int) (Xoffset + marginLeft + marginRight + (whitewidth + horwidth) * dataItems.size());
        if (screenW >= offset) {
            offset = screenW;
        }


        // The x axis spans the width left after margins and the label area, extended by two tick
        // lengths.
        Xlong = offset - marginLeft - marginRight - Xoffset + 2 * smallline;

        setMeasuredDimension(offset, hSpecSize);
    }

    /**
     * Offset from a text's vertical centre to its baseline, from font metrics: adding it to a
     * centre y gives the baseline that centres the font's full box.
     */
    public float getnewTextheight(Paint paint) {
        Paint.FontMetrics newoffset = paint.getFontMetrics();
        return (newoffset.bottom - newoffset.top) / 2 - newoffset.bottom;

    }

    public float getnewTextWidth(Paint paint, String text) {
        return paint.measureText(text);

    }

    /**
     * ascent is negative, so descent - ascent is the full line height, rounded up to whole pixels.
     */
    public float getTxtHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return (float) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }




    public void setRunTrainStatistic(RunTrainStatistic runTrainStatistic, int type) {
        // Type 2 switches to 14dp bars with 7dp gaps; other types leave the current bar width as
        // it is.
        if (type == 2) {
            horwidth = DisplayUtil.dip2px(getContext(), 14);//横条宽
            whitewidth = horwidth / 2;
        }
        ArrayList<Item> dataItemss = new ArrayList<>();
        // A null start time clears the chart: the empty list makes onDraw return early and
        // onMeasure fall back to the screen width.
        if(runTrainStatistic.getStartTime()==null){
            this.dataItems = dataItemss;
            postInvalidate();
            requestLayout();
            return;
        }
        // One entry per day in the range, as strings later compared by equals with each detail's
        // time.
        List<String> dayList = DateUtils.getAllDays(runTrainStatistic.getStartTime(), runTrainStatistic.getEndTime(), type);
        List<RunTrainStaticDetail> runTrainStaticDetailList = runTrainStatistic.getDetailList();
        int max;
        // With no detail list, the axis maximum and labels from the previous call stay in place.
        if(runTrainStaticDetailList!=null){
            hormunbers = getmaxValueList(runTrainStaticDetailList);
            // hormunbers[1] is the full-scale value, so bars and ticks share one scale.
            max = Integer.parseInt(hormunbers[1]);
            maxmunber=max;
        }


        for (int i = 0; i < dayList.size(); i++) {
            Item item = new Item();
            String time=dayList.get(i);
            item.setDate(time);
            item.setHorizontaldate(DateUtils.getWeekDate(dayList.get(i), type));//必须  要
            if(runTrainStaticDetailList!=null) {
                for (int j = 0; j < runTrainStaticDetailList.size(); j++) {
                    if (time.equals(runTrainStaticDetailList.get(j).getTime())) {
                        // Divides by 10 rounding half-up to one decimal, multiplies back by 10,
                        // then divides by 1000 to two decimals half-up. For example, 1235 becomes
                        // 123.5, then 1235, then 1.24.
                        float distance = new BigDecimal(runTrainStaticDetailList.get(j).getDistance()).divide(new BigDecimal(10), 1, BigDecimal.ROUND_HALF_UP).floatValue();
                        distance = distance * 10;
                        float distancekm = new BigDecimal(distance).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).floatValue();
                        item.setVerticalData(distancekm);
                        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                        item.setStringVerticalData(decimalFormat.format(distancekm));
                        // Only the first detail with the same day string counts.
                        break;
                    }
                }
            }else {
                item.setVerticalData(0);
                item.setStringVerticalData("0.00");
            }
            dataItemss.add(item);

        }

        // The list is replaced as a whole; requestLayout lets onMeasure recompute the width for
        // the new day count.
        this.dataItems = dataItemss;
        postInvalidate();
        requestLayout();

    }

    public String[] getmaxValueList(List<RunTrainStaticDetail> list) {
        // An empty list falls back to the default scale of 4 and 8; otherwise the largest distance
        // sets the scale.
        if (list == null || list.size() == 0)
            return new String[]{"4", "8"};
        if (list.size() == 1) {
            return getmaxValue(list.get(0).getDistance());
        }
        int level = list.get(0).getDistance();
        for (int i = 0; i < list.size(); i++) {
            if (level < list.get(i).getDistance()) {
                level = list.get(i).getDistance();
            }
        }
        return getmaxValue(level);

    }

    private String[] getmaxValue(int level) {
        // Divides by 1000 rounding up, then bumps to even so the half-scale tick is a whole
        // number. For example, 3200 gives 4 and labels 2 and 4, while 5001 gives 6 and labels 3
        // and 6.
        level = (int) Math.ceil(level / 1000f);
        if (level % 2 != 0) {
            level++;
        }
        return new String[]{String.valueOf(level / 2), String.valueOf(level)};
    }

}
