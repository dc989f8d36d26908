/*
 * Line chart of one body measurement over time, built on MPAndroidChart's LineChart. setData fills
 * parallel x-label and y-entry lists from a CompositionInfo list, reading it from its last element
 * to its first. It then pads the labels to seven, fits the left y axis to the data and installs a
 * styled data set. The x formatter maps label indexes back into the same list to add a year
 * prefix, and setData passes it each new list only if setXFormater has already installed it.
 * During scrolling, computeScroll posts a LoadMoreEvent when the leftmost point is visible, and
 * loadFlag blocks repeats until the caller clears it.
 */
package cn.dalmero.cucurbithealth.ui.view.composition;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.monitor.BodyDataType;
import cn.dalmero.cucurbithealth.model.bean.monitor.CompositionInfo;
import cn.dalmero.cucurbithealth.model.event.monitor.LoadMoreEvent;
import cn.dalmero.cucurbithealth.utils.BodyDataUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.formatter.XAxisValueFormatter;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 类描述：身体数据统计图
 */
public class BodyDataLineChartView extends LineChart {

    //x轴值，一般时间轴
    private ArrayList<String> xVals = new ArrayList<String>();
    //y轴值，实际数值
    private ArrayList<Entry> yVals = new ArrayList<Entry>();
    //监听x轴值显示
    private MyXAxisValueFormatter myXAxisValueFormatter;
    //是否还有更多数据
    private boolean moreFlag;
    //是否正在加载更多
    private boolean loadFlag;
    //加载更多事件携带的类型
    private int type;
    //身体数据标题类型，如体重
    private BodyDataType bodyDataType;

    private int mBodyDataTypeIndex=-1;//身体数据的时间筛选类型

    /**
     * This constructor skips the chart and axis setup that the attribute constructor performs.
     */
    public BodyDataLineChartView(Context context) {
        super(context);
    }

    /**
     * Used when inflated from XML; chart behaviour and both axes are configured here, before any
     * data is set.
     */
    public BodyDataLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpBodyLineChart();
        setYAxis();
        setXAxis();
    }

    /**
     * Builds a single styled data set from the current yVals and pairs it with xVals; call it only
     * after initXAndYVals has filled both lists.
     */
    private LineData initLineData() {
        LineDataSet mLineDataSet = new LineDataSet(yVals, null);
        mLineDataSet.setValueTextColor(ContextCompat.getColor(getContext(), R.color.text_middle_color));
        mLineDataSet.setValueTextSize(12f);
        //自定义曲线数值
        mLineDataSet.setValueFormatter(new ValueFormatter() {
            //数值保留1位或2位小数
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                DecimalFormat df = new DecimalFormat("#0.0");
                DecimalFormat df2 = new DecimalFormat("#.00");
                // A value with a nonzero hundredths digit keeps two decimals, and any other keeps
                // one. For 65.25 the scaled value 6525 leaves remainder 5, so it shows "65.25";
                // for 65.5 the scaled value 6550 leaves remainder 0, so it shows "65.5".
                if((value*100)%10 != 0){
                    return df2.format(value);
                }
                return df.format(value);
            }
        });
        mLineDataSet.setColor(ContextCompat.getColor(getContext(), R.color.chart_view_line_color));//set the color of the line
        mLineDataSet.setCircleColor(ContextCompat.getColor(getContext(), R.color.chart_view_circle_color));//set the color of the circle
        mLineDataSet.setLineWidth(2f);//set the width of the line
        mLineDataSet.setCircleRadius(5f);//set the radius of the circle
        mLineDataSet.setCircleColorHole(Color.WHITE);//set the color of the inner radius
        mLineDataSet.setCircleHoleRadius(2f);//set the inner radius
        mLineDataSet.setDrawFilled(true);//set if the graph is filled
        mLineDataSet.setFillAlpha(50);//set the filled value of the graph
        mLineDataSet.setFillColor(Color.parseColor("#c1ecfe"));//set the color of the graph filled
        mLineDataSet.setDrawValues(true);//set if the graph‘s value is drawed
        mLineDataSet.setDrawCircleHole(true);//set if the circle's inner radius is drawed
        mLineDataSet.setDrawHighlightIndicators(false);//set the graph's require line
        return new LineData(xVals, mLineDataSet);
    }

    /**
     * @param list         原内容列表数据
     * @param endCalendar  终点对应的Calendar类
     */
    private void initXAndYVals(List<CompositionInfo> list, Calendar endCalendar) {
        // The list must be non-empty. min and max start from element 0's raw value, while the loop
        // compares the rounded values.
        float min=list.get(0).getValue();
        float max=list.get(0).getValue();

        // US symbols keep the decimal separator a dot, so the formatted strings parse with
        // Float.valueOf whatever the default locale is.
        DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
        DecimalFormat df2 = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));

        for(int i=0; i<list.size(); i++){
            // Element list.size()-1-i becomes x index i, so the list's last element is drawn at
            // index 0 and its first element at the right end.
            Calendar calendar = FormatUtils.longToCalendar(list.get(list.size()-1-i).getTestDate());
            xVals.add(BodyDataUtils.dateToLineChartXAis(calendar));
            //yVals列表的x值一定要与xVals列表的下标对应(*****yVals列表的x值为xVals列表的下标)
            float currentNumber;

            // Applies the same one-or-two decimal rule as the value labels, and the rounded number
            // is also the value stored in the entry.
            if(( list.get(list.size()-1-i).getValue()*100)%10 != 0){
                currentNumber=(Float.valueOf(df2.format(list.get(list.size()-1-i).getValue())));
            }else {
                currentNumber=(Float.valueOf(df.format(list.get(list.size()-1-i).getValue())));
            }
            if( currentNumber> max){
                max=currentNumber;
            }
            if( currentNumber< min){
                min=currentNumber;
            }
            yVals.add(new Entry(currentNumber, xVals.size() - 1));
        }
        //特定时间筛选类型下y轴最小值不再下调
        if(showYMinValueNormal()){
            // For example, values 60.5, 61.25 and 62.0 give min 60.5 and max 62.0, so the axis
            // spans 59.5 to 63.0, or 60.5 to 63.0 when the date type index is 0 to 7.
            setYAxisMinAndMax(min, max + 1f);
        }else {
            setYAxisMinAndMax(min - 1f, max + 1f);
        }
    }

    private void setLegend() {
        //获取title的图例
        Legend mBarLegend = getLegend();
        getLegend().setEnabled(false);
        //set the shape of the legend forme.设置图例的形状
        mBarLegend.setForm(Legend.LegendForm.LINE);
    }


    private void setUpBodyLineChart() {
        setTouchEnabled(true);//设置是否可以触摸

        setDragEnabled(true);//是否可以拖拽
        setScaleEnabled(false);//是否可以缩放
        setPinchZoom(true);//x轴和y轴是否能同时缩放
        //设置图标的说明
        setDescription("");
        setExtraOffsets(0f, 60f, 20f, 20f);
        setNoDataTextDescription("You need to provide data for the chart.");//设置说明信息
        // The marker uses the body-data mark layout, which must therefore contain dataNum.
        setMarkerView(new BodyDataLineChartMarkView(getContext(), R.layout.user_record_body_data_mark_layout)); //设置触摸图表时显示的自定义布局
    }

    /**
     * 设置X轴的显示
     */
    private void setXAxis() {
        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴的刻度设置在下方
        xAxis.setDrawGridLines(false);//false 设置x轴的刻度竖线
        xAxis.setDrawAxisLine(true);//show the x_aches' line 显示x轴坐标在底部的横线
        xAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.line_color));//横线的颜色
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.text_shallow_color));//x轴刻度字体的颜色
        xAxis.setTextSize(11f);//x轴刻度字体的大小
        // 0 means no labels are skipped, so every label gets a slot, the blank padding labels
        // included.
        xAxis.setLabelsToSkip(0);//设置间隔几个显示刻度标签
        xAxis.setYOffset(10f);
    }

    /**
     * 设置Y轴的显示
     */
    private void setYAxis() {
        //获得左边的y轴
        YAxis yAxisLeft = this.getAxisLeft();
        yAxisLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.text_shallow_color));//y轴刻度字体的颜色
        yAxisLeft.setTextSize(11f);
        yAxisLeft.setSpaceTop(0);
        yAxisLeft.setSpaceBottom(30);
        yAxisLeft.setXOffset(20f);
        yAxisLeft.setDrawZeroLine(false);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridLineWidth(0.5f);
        // Three labels are forced, and only the lowest and highest are shown, which are the bounds
        // that setYAxisMinAndMax sets.
        yAxisLeft.setLabelCount(3, true);
        yAxisLeft.setGridColor(ContextCompat.getColor(getContext(), R.color.line_color));
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setShowOnlyMinMax(true);
        yAxisLeft.setDrawLimitLinesBehindData(true); // 限制线绘制在折线的后面
        //获得右边的y轴
        YAxis yAxisRight = this.getAxisRight();
        yAxisRight.setEnabled(false);//右边的y轴不显示
    }

    /**
     * 设置Y轴的参数及刻度
     * @param min 最小值
     * @param max 最大值
     */
    private void setYAxisMinAndMax(float min, float max) {
        //获得左边的y轴
        YAxis yAxisLeft = this.getAxisLeft();
        // Removes any limit lines before fixed bounds replace the automatic axis range.
        yAxisLeft.removeAllLimitLines();
        yAxisLeft.setAxisMaxValue(max);

        yAxisLeft.setAxisMinValue(min);

    }

    public BarLineChartTouchListener getBarLineChartTouchListener() {
        // Casts the chart's touch listener, so a listener of any other type throws
        // ClassCastException.
        return (BarLineChartTouchListener) mChartTouchListener;
    }

    /**
     * 折线图数据设置后的样式调整
     */
    public void setChartAfterSetData() {
        // Call after setData; it hides the legend.
        setLegend();
    }

    /**
     * 往曲线图添加数据
     * 根据x值是时间的情况
     * @param list               添加的内容列表数据
     *
     */
    public ChartDataValue setData(List<CompositionInfo> list) {
        //每次添加数据前，都必须先清空xVals列表和yVals列表
        xVals.clear();
        // Both lists are refilled from scratch, because old points left in them would no longer
        // line up with the new labels.
        yVals.clear();
        ChartDataValue chartDataValue = new ChartDataValue();
        // The list must be non-empty, since its last element is read here. If its date yields no
        // Calendar, setData(LineData) is not called and both fields of the result stay 0.
        Calendar endCalendar = FormatUtils.longToCalendar(list.get(list.size()-1).getTestDate());

        if(endCalendar!=null){
            // 当获取到endCalendar时，再去做添加数据操作
            initXAndYVals(list, endCalendar);

            // The highlight index is the last real point, taken before padding is added.
            chartDataValue.setHighLightIndex(xVals.size() - 1);
            int size = xVals.size();
            // For example, three records give labels 0 to 2, so four empty labels are appended and
            // xNumbers becomes 7; seven or more records get no padding.
            if (xVals.size() < 7) {
                for (int i = 0; i < 7 - size; i++) {
                    xVals.add("");
                }
            }

            setData(initLineData());
            chartDataValue.setXNumbers(xVals.size());
        }
        // The formatter's index mapping relies on this list matching the labels just built.
        if (myXAxisValueFormatter != null) {
            myXAxisValueFormatter.setList(list);
        }

        return chartDataValue;
    }

    /**
     * Result of setData: the index to highlight first and the total label count, padding included.
     */
    class ChartDataValue {
        private int highLightIndex; //初始高亮点
        private int xNumbers; //x轴条数
        public int getHighLightIndex() {
            return highLightIndex;
        }
        public int getXNumbers() {
            return xNumbers;
        }
        public void setHighLightIndex(int highLightIndex) {
            this.highLightIndex = highLightIndex;
        }
        public void setXNumbers(int xNumbers) {
            this.xNumbers = xNumbers;
        }
    }

    /**
     * 用来设置曲线图左边的y轴的显示规则
     */
    class MyYAxisValueFormatter implements YAxisValueFormatter {
        private BodyDataType bodyDataType;

        public MyYAxisValueFormatter(BodyDataType bodyDataType) {
            this.bodyDataType = bodyDataType;
        }


        /**
         * Labels show only the integer part, truncated toward zero, so 59.5 shows as "59".
         */
        @Override
        public String getFormattedValue(float value, YAxis yAxis) {
            return ""+(int)value;
        }
    }
    /**
     * 用来设置曲线图底部的x轴的字符串
     */
    class MyXAxisValueFormatter implements XAxisValueFormatter {
        private List<CompositionInfo> list;
        public MyXAxisValueFormatter(List<CompositionInfo> list) {
            this.list = list;
        }
        public List<CompositionInfo> getList() {
            return list;
        }
        public void setList(List<CompositionInfo> list) {
            this.list = list;
        }
        /**
         * Index i refers to list element size-1-i, the same reversed order setData uses, so each
         * label finds its own record; padding indexes beyond the list keep the original label. A
         * record dated in a year other than the current one gets its two-digit year and a slash as
         * a prefix.
         */
        @Override
        public String getXValue(String original, int index, ViewPortHandler viewPortHandler) {
            //不是当年的日期前加上年份
            LogUtil.e("折线图--", original + "index--" + index + "--" + (list == null ? 0 : list.size()));
            if (list != null && list.size() > 0 && index < list.size()) {
                int twoDateYear = DateUtils.getYear(list.get(list.size() - 1 - index).getTestDate());
                int currentYear = DateUtils.getYear(System.currentTimeMillis());
                if (twoDateYear != currentYear) {
                    return DateUtils.getStringByFormat(list.get(list.size() - 1 - index).getTestDate(), "yy") + "/" + original;
                } else {
                    return original;
                }
            } else {
                return original;
            }
        }
    }

    /**
     * 时间筛选类型在0~7之间时Y轴最小值不下调
     *
     * @return
     */
    private boolean showYMinValueNormal(){

        // Index -1, the default before setDateType is called, yields false, so the y minimum is
        // then lowered by one.
        if(mBodyDataTypeIndex>-1&&mBodyDataTypeIndex<8){

            return true;
        }
        return false;


    }
    /**
     * Runs during the view's scroll and draw passes. Once the leftmost label is visible and more
     * data exists, it posts one LoadMoreEvent carrying bodyDataType and type. After that, loadFlag
     * suppresses further posts until setLoadFlag(false) is called.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        if ( getLowestVisibleXIndex() == 0 && !loadFlag && moreFlag ) {
            loadFlag = true;
            EventBus.getDefault().post(new LoadMoreEvent(bodyDataType, type));
        }
    }

    public boolean isMoreFlag() {
        return moreFlag;
    }

    /**
     * Tells computeScroll whether older data remains; false stops it from requesting more.
     */
    public void setMoreFlag(boolean moreFlag) {
        this.moreFlag = moreFlag;
    }

    public boolean isLoadFlag() {
        return loadFlag;
    }

    /**
     * Clear this after a load finishes, or computeScroll never posts another LoadMoreEvent.
     */
    public void setLoadFlag(boolean loadFlag) {
        this.loadFlag = loadFlag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BodyDataType getBodyDataType() {
        return bodyDataType;
    }

    public void setBodyDataType(BodyDataType bodyDataType) {
        this.bodyDataType = bodyDataType;
    }

    /**
     * 设置折线图Y轴数值样式
     * @param dateType
     */
    public void setYFormater(BodyDataType dateType) {
        getAxisLeft().setValueFormatter(new MyYAxisValueFormatter(dateType));
    }

    /**
     * 设置折线图X轴时间样式
     * @param list
     */
    public void setXFormater(List<CompositionInfo> list) {
        // Kept in a field so that setData can hand later lists to the same formatter.
        myXAxisValueFormatter = new MyXAxisValueFormatter(list);
        getXAxis().setValueFormatter(myXAxisValueFormatter);
    }

    public void setDateType(int type){

            // Stored for the next setData, where showYMinValueNormal reads it to decide whether
            // the y minimum is lowered.
            mBodyDataTypeIndex=type;
        showYMinValueNormal();
    }
}
