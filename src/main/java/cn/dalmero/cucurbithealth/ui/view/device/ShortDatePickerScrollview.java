/*
 * A horizontal strip of date labels that snaps to the item under its centre, highlights that item
 * and reports it to a listener. Callers load labels with setItemsData, then call setData, which
 * builds one fixed-width TextView per label and selects a starting index once layout has run. When
 * a touch ends or a tap lands, a runnable polls the scroll position on the main-thread handler
 * until it settles; gotoCenter then finds the centred item and passes it to setSelectItem. days,
 * totalSize, WeekDatafomatList and index are shared by position, so setData must follow
 * setItemsData.
 */
package cn.dalmero.cucurbithealth.ui.view.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.user.WeekDatafomat;

import com.dalmero.library.utils.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ShortDatePickerScrollview extends HorizontalScrollView {

    public static final String TAG = "ShortDatePickerScrollview";

    private LinearLayout linearLayout;

    private LinearLayout.LayoutParams layoutParams;

    private List<String> days = new ArrayList<>();

    private OnScrollChangeIndexListener onScrollChangeIndexListener;

    private int type;

    /**
     * Count of child labels built by setData. It stays 0 until then, so setSelectItem skips
     * scrolling and selectView changes nothing.
     */
    private int totalSize;

    private int textSize = 10;

    private int normalTextColor = ContextCompat.getColor(getContext(), R.color.text_deep_color);

    /**
     * -1 as an ARGB int is 0xFFFFFFFF, which is opaque white.
     */
    private int selectTextColor = -1;

    /**
     * Scroll position sampled at the last poll; the runnable compares the current scrollX with it
     * to decide whether scrolling has stopped.
     */
    private int currentX;

    private Runnable runnable;

    private Handler handler;

    private GestureDetector gestureDetector;

    /**
     * Width basis for layout: each item is with/7 wide, so seven items fill it. Example: 1080 px
     * at 3x density gives 1080 - 144 = 936, items of 133 px and side padding of 468 - 66 = 402.
     */
    private int with = 0;

    private float eventX;

    private float eventY;
    /**
     * Set once a gesture has moved far enough to clear the highlight, so the clearing runs once
     * per gesture.
     */
    boolean isAdded = false;//是否已取消选中

    private int index = 0;

    private boolean istouchViewpager;

    /**
     * Beans behind the labels, read by the same position that gotoCenter and
     * setViewpagerChangerSelectItem use.
     */
    private List<WeekDatafomat> WeekDatafomatList = new ArrayList<>();

    public ShortDatePickerScrollview(Context context) {
        this(context, null);
    }

    public ShortDatePickerScrollview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShortDatePickerScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Polling runs on the main looper. removeCallbacksAndMessages(null) drops every pending
        // poll before a new one is posted, so only one chain runs at a time.
        handler = new Handler(Looper.getMainLooper());

        setFillViewport(true);
        setWillNotDraw(false);

        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        // Using the shorter screen side keeps the item width the same in both orientations.
        int screenW = DisplayUtil.getDisplayWidthPixels(getContext());
        int screenH = DisplayUtil.getDisplayheightPixels(getContext());
        if (screenW > screenH) {
            with = screenH - DisplayUtil.dip2px(getContext(), 48);
        } else {
            with = screenW - DisplayUtil.dip2px(getContext(), 48);
        }
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Each side gets half of with minus half an item, so when the view is with wide the first
        // and last items can still be scrolled to its centre.
        linearLayout.setPadding(with / 2 - with / 14, 0, with / 2 - with / 14, 0);
        addView(linearLayout);

        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.width = with / 7;

        // Settling check: if scrollX moved less than 30 px since the last sample, the strip is
        // treated as stopped and snaps to the centred item. Otherwise it samples again in 50 ms.
        runnable = new Runnable() {
            @Override
            public void run() {
                int scrollX = ShortDatePickerScrollview.this.getScrollX();
                if (Math.abs(currentX - scrollX) < 30) {
                    handler.removeCallbacksAndMessages(null);
                    gotoCenter(ShortDatePickerScrollview.this);
                } else {
                    currentX = ShortDatePickerScrollview.this.getScrollX();
                    handler.postDelayed(runnable, 50);
                }
            }
        };

        // Only single taps are acted on here. Dragging and flinging are left to the
        // HorizontalScrollView superclass.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Target scrollX that puts the tapped point at the view centre. Example: width
                // 1000, scrollX 200, tap at x 700 is content x 900, and scrolling to 400 puts it
                // at 500.
                float v = e.getX() + getScrollX() - getWidth() / 2;
                smoothScrollTo((int) v, 0);
                // The highlight is cleared while the scroll animates; the polling chain restores
                // it on the item that ends up centred.
                selectView(-1);
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(runnable, 50);
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    /**
     * Applies the dp text size and the normal colour to every built label; setData calls it right
     * after creating them.
     */
    private void setTex() {
        for (int i = 0; i < totalSize; i++) {
            View childAt = linearLayout.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView tx = (TextView) childAt;
                tx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                tx.setTextColor(normalTextColor);
            }
        }

    }

    /**
     * Highlights only the child at index. A value of totalSize or more is clamped to the last
     * item, while -1 (or any negative) matches nothing and clears every highlight.
     */
    private void selectView(int index) {
        if (index >= totalSize) {
            index = totalSize - 1;
        }
        for (int i = 0; i < totalSize; i++) {
            View childAt = linearLayout.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView tx = (TextView) childAt;
                if (i == index) {
                    tx.setTextColor(selectTextColor);
                } else {
                    tx.setTextColor(normalTextColor);
                }
            }
        }
    }

    /**
     * Converts each child's left edge to viewport coordinates and picks the first child whose span
     * contains the centre. Edges are inclusive, so a centre on a shared border picks the lower
     * index. If the centre falls in the padding, nothing is reported or selected.
     */
    public void gotoCenter(ShortDatePickerScrollview HorizontalScrollView) {
        float centerX = HorizontalScrollView.getWidth() / 2;
        ViewGroup linearLayout = (ViewGroup) HorizontalScrollView.getChildAt(0);
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            View itemView = linearLayout.getChildAt(i);
            float locationX = itemView.getX() - HorizontalScrollView.getScrollX();
            float endLocationX = locationX + itemView.getWidth();
            if (centerX < locationX || centerX > endLocationX) {
                continue;
            } else {
                if (null != HorizontalScrollView.onScrollChangeIndexListener) {
                    HorizontalScrollView.onScrollChangeIndexListener.onScrollChangeIndex(i);
                    HorizontalScrollView.onScrollChangeIndexListener.onScrollChangeIndexNew(WeekDatafomatList.get(i), type, i);
                }
                HorizontalScrollView.setSelectItem(i);
                return;
            }
        }
    }

    /**
     * Rebuilds all labels from days. The initial selection waits for a global layout because child
     * getLeft values are 0 before layout. The listener removes itself, so it runs once per setData
     * call.
     */
    public void setData(final int index) {
        linearLayout.removeAllViews();
        totalSize = days.size();
        for (int i = 0; i < totalSize; i++) {
            String day = days.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(day);
            textView.setGravity(Gravity.CENTER);
            textView.setFocusable(true);
            linearLayout.addView(textView, i, layoutParams);
        }
        setTex();
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ShortDatePickerScrollview.this.index = index;
                ShortDatePickerScrollview.this.setSelectItem(ShortDatePickerScrollview.this.index);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                isAdded = false;
                eventX = ev.getX();
                eventY = ev.getY();
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if (!isAdded) {
                    //移动的距离大于宽度的十四分之一
                    if (Math.sqrt((eventX - ev.getX()) * (eventX - ev.getX()) + (eventY - ev.getY()) * (eventY - ev.getY())) > with / 14) {
                        //取消选中状态
                        selectView(-1);
                        isAdded = true;
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isAdded = false;
                break;

        }
        // When the finger lifts, polling starts from the scroll position at that moment, with a
        // first delay of 100 ms.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            currentX = getScrollX();
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(runnable, 100);
        }

        // Every event reaches the gesture detector for tap detection, and the superclass still
        // performs the real scrolling.
        gestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * Replaces only the labels; type and WeekDatafomatList keep their previous values.
     */
    public void setItemsData(List<String> days) {
        this.days = days;
    }

    // type: 1 天，2 周，3 月
    public void setItemsData(List<WeekDatafomat> days, int type) {
        // Builds two-line labels from each bean and replaces the last entry with a fixed label for
        // the current day, week or month. A type other than 1 to 3 adds no label for that entry.
        this.WeekDatafomatList = days;
        List<String> weekDays = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            if(i != days.size() - 1){
                switch (type) {
                    case 1:
                        weekDays.add(formatStringDay(days.get(i).getAppendTimeTop()) + "\n" + monthToChinese(days.get(i).getAppendTimeButtom()));
                        break;
                    case 2:
                        weekDays.add(formatStringWeek(days.get(i).getAppendTimeTop()) + "\n" + monthToChinese(days.get(i).getAppendTimeButtom()));
                        break;
                    case 3:
                        // The month view shows the bottom text as given, without monthToChinese.
                        weekDays.add(formatStringMonth(days.get(i).getAppendTimeTop())  + "\n" + days.get(i).getAppendTimeButtom());
                        break;
                }
            }else{
                switch (type) {
                    case 1:
                        weekDays.add("今天");
                        break;
                    case 2:
                        weekDays.add("本周");
                        break;
                    case 3:
                        weekDays.add("本月");
                        break;
                }
            }
        }
        // The new labels are not shown until setData rebuilds the children.
        this.days = weekDays;
        this.type = type;
    }

    public void setOnScrollChangeIndexListener(OnScrollChangeIndexListener onScrollChangeIndexListener) {
        this.onScrollChangeIndexListener = onScrollChangeIndexListener;
    }

    /**
     * The bounds are checked against days, not the built children. The scroll target is the item's
     * left edge minus the side padding. Example: with 133 px items and 402 px padding, item 3 has
     * left 801 and scrolls to 399, which is 3 * 133, centring it.
     */
    public void setSelectItem(int position) {
        if (position < 0 || position >= days.size()) {
            return;
        }
        this.index = position;
        if (totalSize != 0) {
            int locationX = linearLayout.getChildAt(position).getLeft();

            int v;
            if(position >= 0) {
                v = locationX - (with / 2 - with / 14);
            }else{
                v = locationX;
            }
            smoothScrollTo(v, 0);
        }
        selectView(position);
    }

    /**
     * Same scroll and highlight as setSelectItem. The istouchViewpager parameter shadows the field
     * and only controls whether onScrollChangeIndexNew is called; onScrollChangeIndex is never
     * called here.
     */
    public void setViewpagerChangerSelectItem(int position, boolean istouchViewpager) {
        if (position < 0 || position >= days.size()) {
            return;
        }
        this.index = position;
        if (totalSize != 0) {
            int locationX = linearLayout.getChildAt(position).getLeft();

            int v;
            if(position >= 0) {
                v = locationX - (with / 2 - with / 14);
            }else{
                v = locationX;
            }
            smoothScrollTo(v, 0);
        }
        selectView(position);
        if(istouchViewpager && null != onScrollChangeIndexListener){
            onScrollChangeIndexListener.onScrollChangeIndexNew(WeekDatafomatList.get(position), type, position);
        }
    }

    //格式化周日期
    public String formatStringWeek(String str) {
        // Splits on "-" and parses both parts to drop leading zeros, e.g. "03-07" becomes "3-7".
        // Input with fewer than two parts throws.
        String[] split = str.split("-");
        StringBuffer stringBuffer = new StringBuffer();
        int month = Integer.valueOf(split[0]);
        int week = Integer.valueOf(split[1]);
        stringBuffer.append(String.valueOf(month)).append("-").append(week);
        return stringBuffer.toString();
    }

    //格式化月份日期
    public String formatStringMonth(String str) {
        // Drops the last character, then parses the rest to strip leading zeros and appends 月.
        // Example: "07" plus one trailing character gives "7月".
        return String.valueOf(Integer.valueOf(str.substring(0, str.length() - 1))) + "月";
    }

    //格式化天日期
    public String formatStringDay(String str) {
        // Parsing removes leading zeros, so "09" becomes "9". Non-numeric text throws
        // NumberFormatException.
        return String.valueOf(Integer.valueOf(str));
    }

    /**
     * Drops the last character and parses the rest as a month number. Numbers outside 1 to 12
     * return 零.
     */
    public static String monthToChinese(String str) {
        int month = Integer.valueOf(str.substring(0, str.length() - 1));
        switch (month) {
            case 1:
                return "一月";
            case 2:
                return "二月";
            case 3:
                return "三月";
            case 4:
                return "四月";
            case 5:
                return "五月";
            case 6:
                return "六月";
            case 7:
                return "七月";
            case 8:
                return "八月";
            case 9:
                return "九月";
            case 10:
                return "十月";
            case 11:
                return "十一月";
            case 12:
                return "十二月";
            default:
                return "零";
        }
    }

    /**
     * Both methods are called from gotoCenter after a snap. kindOfDate receives the type passed to
     * setItemsData.
     */
    public interface OnScrollChangeIndexListener {
        void onScrollChangeIndex(int index);

        void onScrollChangeIndexNew(WeekDatafomat WeekDatafomat, int kindOfDate, int index);
    }
}
