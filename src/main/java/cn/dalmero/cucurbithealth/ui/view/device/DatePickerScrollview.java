/*
 * Shows a horizontal strip of day labels that settles on the label under its center and highlights
 * it. setItemsData stores the list, and setData then builds one fixed-width TextView per entry;
 * after the first layout it scrolls to the initial index. When the finger lifts, or a tap scrolls
 * the tapped spot to the center, a runnable on the main handler polls the scroll position until it
 * settles. gotoCenter then finds the child under the center, notifies the listener and calls
 * setSelectItem, which scrolls and highlights. The handler, currentX and index are shared by these
 * paths, and setItemsData must come before setData.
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

import com.dalmero.library.utils.common.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class DatePickerScrollview extends HorizontalScrollView {

    public static final String TAG = "DatePickerScrollview";

    /**
     * constructor
     *
     * @param context
     */
    public DatePickerScrollview(Context context) {
        this(context, null);
    }

    /**
     * constructor
     *
     * @param context
     * @param attrs
     */
    public DatePickerScrollview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * constructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public DatePickerScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setFillViewport(true);
        this.setWillNotDraw(false);

        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The width is taken from the shorter screen side minus 48dp, so it stays the same on
        // rotation; e.g. on 1080x1920 with 48dp = 144px, with = 936.
        int tt1 = DisplayUtil.getDisplayWidthPixels(getContext());
        int tt2 = DisplayUtil.getDisplayheightPixels(getContext());
        if (tt1 < tt2) {
            with = tt1 - DisplayUtil.dip2px(context, 48);
        } else {
            with = tt2 - DisplayUtil.dip2px(context, 48);
        }
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each side is padded by half the width minus half an item (items are with/7 wide, so half
        // is with/14), letting the first and last items reach the center; with 936 this is 468 -
        // 66 = 402.
        linearLayout.setPadding(with / 2 - with / 14, 0, with / 2 - with / 14, 0);
        addView(linearLayout);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Items are with/7 wide, so seven fit across the measured width; with 936 each is 133px.
        layoutParams.width = with / 7;
        runnable = new Runnable() {

            @Override
            public void run() {
                int scrollX = getScrollX();
                // A change of less than 30px since the last check counts as settled, so polling
                // stops and the strip snaps.
                if (Math.abs(currentX - scrollX) < 30) {
                    handler.removeCallbacksAndMessages(null);
                    //定位居中
                    gotoCenter(DatePickerScrollview.this);
                    return;
                }
                // Remembers this position so the next poll, 50ms later, can compare against it.
                currentX = getScrollX();
                //再次延时
                handler.postDelayed(runnable, 50);
            }
        };
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            private float eX;

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                eX = e.getX();
                // 将点击位置滚动到中间
                float tX = eX + getScrollX() - getWidth() / 2;
                smoothScrollTo((int) tX, 0);
                // Index -1 matches no child, so every label returns to the normal color until
                // snapping picks one.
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

    private int with = 0;
    /**
     * Set once the current gesture has cleared the highlight, so later move events skip the
     * distance check.
     */
    boolean isAdded = false;

    private LinearLayout linearLayout;
    private LinearLayout.LayoutParams layoutParams;
    private int index = 0;
    /**
     * Scroll position at the previous poll; the runnable compares against it to detect that
     * scrolling stopped.
     */
    private int currentX;
    private Runnable runnable;
    /**
     * All delayed runnables go through this main-thread handler, and
     * removeCallbacksAndMessages(null) cancels every pending poll before a new one is posted.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private GestureDetector gestureDetector;
    private float eventY, eventX;
    private List<String> days = new ArrayList<>();
    private int textSize = 10;
    private int textNormalColor = ContextCompat.getColor(getContext(), R.color.text_color);
    private int textSelectColor = 0xffffffff;
    private OnScrollChangeIndexListener onScrollChangeIndexListener;
    /**
     * Number of labels built by the last setData; setTex and selectView loop only over this many
     * children.
     */
    private int totalSize;

    /**
     * 设置文字大小和颜色
     */
    private void setTex() {
        for (int i = 0; i < totalSize; i++) {
            View view = linearLayout.getChildAt(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
                textView.setTextColor(textNormalColor);
            }
        }
    }

    private void selectView(int index) {
        // An index past the end is clamped to the last label, while a negative index is kept and
        // matches no child.
        index = index >= totalSize ? totalSize - 1 : index;
        for (int i = 0; i < totalSize; i++) {
            View view = linearLayout.getChildAt(i);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                if (i == index) {
                    textView.setTextColor(textSelectColor);
                } else {
                    textView.setTextColor(textNormalColor);
                }
            }
        }
    }


    public static void gotoCenter(DatePickerScrollview scrollView) {
        //get center x
        float centerX = scrollView.getWidth() / 2;

        ViewGroup vg = (ViewGroup) scrollView.getChildAt(0);
        for (int i = 0; i < vg.getChildCount(); i++) {
            View rl = vg.getChildAt(i);
            // Subtracts the scroll offset to turn the child's content position into a position
            // within the visible area.
            float l = rl.getX() - scrollView.getScrollX();
            float r = l + rl.getWidth();
            // Skips children that do not cover the center; if the center falls only in the
            // padding, nothing is selected or reported.
            if (centerX < l || centerX > r) {
                continue;
            }
            // 找到位于中心点的元素
            if (scrollView.onScrollChangeIndexListener != null) {
                // The listener hears about the new index before setSelectItem starts the centering
                // scroll.
                scrollView.onScrollChangeIndexListener.onScrollChangeIndex(i);
            }
            //每个元素手动居中
            scrollView.setSelectItem(i);
            return;
        }
    }

    /**
     * 设置listData参数
     *
     * @param index 初始化下标
     */
    public void setData(final int index) {
        // Rebuilds every label from the list last passed to setItemsData.
        linearLayout.removeAllViews();
        totalSize = days.size();
        for (int i = 0; i < totalSize; i++) {
            String s = days.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(s);
            textView.setGravity(Gravity.CENTER);
            textView.setFocusable(true);
            linearLayout.addView(textView, i, layoutParams);
        }
        setTex();
        // Child positions are unknown until layout, so the initial scroll waits for the first
        // global layout and then unregisters itself.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //初始化完成後，记得注销。否者会不停执行。
                DatePickerScrollview.this.index = index;
                setSelectItem(DatePickerScrollview.this.index);
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                isAdded = false;
                eventX = ev.getX();
                eventY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isAdded) break;
                double dx = eventX - ev.getX();
                double dy = eventY - ev.getY();
                double distance = Math.sqrt(dx * dx + dy * dy);
                // The highlight is cleared once the finger has moved more than half an item width
                // from where it went down.
                if (distance > with / 14) {
                    selectView(-1);
                    isAdded = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isAdded = false;
                break;
        }
        // After release the scroll may still be coasting, so the current position is recorded and
        // polling starts 100ms later.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            //记录当前X坐标
            currentX = getScrollX();
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(runnable, 100);
        }
        //将Touch事件交给 GestureDetector
        gestureDetector.onTouchEvent(ev);

        // The superclass performs the actual scrolling and flinging; the gesture detector only
        // adds tap handling.
        return super.onTouchEvent(ev);
    }

    public void setItemsData(List<String> days){
        // Only stores the list; labels change only when setData is called.
        this.days = days;
    }

    public void setOnScrollChangeIndexListener(OnScrollChangeIndexListener onScrollChangeIndexListener) {
        this.onScrollChangeIndexListener = onScrollChangeIndexListener;
    }

    public interface OnScrollChangeIndexListener {
        //滚动到Index
        void onScrollChangeIndex(int index);

    }

    /**
     * 手动设置索引
     *
     * @param index
     */
    public void setSelectItem(final int index) {

        if (index < 0) return;
        // Bounds are checked against the stored list, which can differ from totalSize if the list
        // was replaced without calling setData.
        if (index >= days.size()) return;
        this.index = index;
        if (totalSize != 0) {
            int count = 0;
            ViewGroup ll = linearLayout;
            View view = ll.getChildAt(index);
            int left = 0;
            count += view.getLeft();
            left = count;
            int dx = 0;
            if (index >= 0) {
                // Subtracting the padding puts the child's left edge half a width minus half an
                // item from the view's left, centering it; e.g. index 3 has left 402 + 3*133 =
                // 801, so dx = 399.
                dx = left - (with / 2 - with / 14);
            } else {
                dx = left;
            }
            smoothScrollTo(dx, 0);
        }
        // The highlight is applied at once, even while the smooth scroll is still running.
        selectView(index);
    }

}
