/*
 * Provides a vertical slide-to-unlock: a block bitmap built from run_lock_slide_layout is drawn
 * centered on bglayout's width and dragged downward. currentState drives drawing: LOCK draws the
 * block at bgUPlock, MOVING offsets it by touchdiatanceY, and UNLOCK pins it to the bottom edge. A
 * release short of the threshold starts a Handler loop that walks the block back and reports
 * locked(); otherwise it reports unLocked(). onDraw recomputes bgUPlock, which onTouchEvent reads.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.PuzzlePicUtil;

public class SliderRelativeLayout extends RelativeLayout {


    public static final int STATE_LOCK = 0x01;
    public static final int STATE_UNLOCK = 0x02;
    public static final int STATE_MOVING = 0x03;

    private static final String TAG = "SliderRelativeLayout";

    private float touchdistanceX;
    private float touchdiatanceY;
    private float x;
    private float y;
    private float toucholdY;
    private float toucholdX;
    private Bitmap dragBitmap = null;
    private int locationY = 0;
    public int currentState;
    private float betweenY;
    private boolean islock = false;
    private int locationX;
    private int bgUPlock;
    private OnUnLockListener onUnLockListener;
    private boolean downOnBlock;
    private RelativeLayout bglayout;
    private float finaltouchY;

    private int blockWidth;

    private int blockHeight;

    // animates the block back to the locked position in steps of a tenth of the release distance
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (touchdiatanceY > 0) {
                    LogUtil.i(TAG, "toucholdY > 0");
                    // Each 10 ms step subtracts a tenth of the release distance, so a 150 px
                    // release returns in ten 15 px steps. An overshoot below zero is clamped by
                    // the MOVING draw.
                    touchdiatanceY = touchdiatanceY - ((finaltouchY * 1) / 10);
                    postInvalidate();
                    handler.sendEmptyMessageDelayed(0, 10);
                } else {
                    handler.removeCallbacksAndMessages(null);
                    currentState = STATE_LOCK;
                    LogUtil.i(TAG, "state---lock.....");
                }
            }

        }
    };
    private Context context;


    public SliderRelativeLayout(Context context) {
        super(context);
        this.context = context;
        currentState = STATE_LOCK;
        intiDragBitmap();
    }

    public SliderRelativeLayout(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        currentState = STATE_LOCK;
        intiDragBitmap();
    }

    public SliderRelativeLayout(Context context, AttributeSet attr, int defstyle) {
        super(context, attr, defstyle);
        this.context = context;

        currentState = STATE_LOCK;
        intiDragBitmap();

    }


    private void intiDragBitmap() {

        if (dragBitmap == null) {
            View v = LayoutInflater.from(context).inflate(R.layout.run_lock_slide_layout, null);

            dragBitmap = PuzzlePicUtil.getBitmapFromView(context, v);
            blockWidth = dragBitmap.getWidth();
            blockHeight = dragBitmap.getHeight();

        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // invalidateDragImg dereferences bglayout, so the layout must be inflated with a child
        // whose id is bglayout.
        bglayout = (RelativeLayout) findViewById(R.id.bglayout);
    }

    private void invalidateDragImg(Canvas canvas) {

        locationY = bglayout.getHeight();
        locationX = bglayout.getWidth();
        // With a height of 800 and bglayout at 300, the block's top is at 500 when locked and at
        // 800 - blockHeight when unlocked.
        bgUPlock = getHeight() - (locationY);


        switch (currentState) {
            case STATE_LOCK:
                // Half of bglayout's width minus half the block's width: 400 and 100 give 150.
                canvas.drawBitmap(dragBitmap, locationX / 2 - blockWidth / 2, bgUPlock, null);
                break;
            case STATE_UNLOCK:
                canvas.drawBitmap(dragBitmap, locationX / 2 - blockWidth / 2, getHeight() - blockHeight, null);
                break;
            case STATE_MOVING:


                if (touchdiatanceY < 0) {
                    touchdiatanceY = 0;
                }

                canvas.drawBitmap(dragBitmap, locationX / 2 - blockWidth / 2, bgUPlock + touchdiatanceY, null);
                break;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        invalidateDragImg(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                if (currentState != STATE_MOVING) {
                    x = event.getX();
                    y = event.getY();

                    betweenY = (y - bgUPlock);


                    // Any press at or below bgUPlock grabs the block whatever its x. Before the
                    // first draw bgUPlock is 0, so every press grabs it.
                    if (betweenY >= 0) {
                        downOnBlock = true;
                        toucholdX = x;
                        toucholdY = y;
                    } else {
                        downOnBlock = false;
                    }


                    LogUtil.i(TAG, "down......................");
                }

                break;
            case MotionEvent.ACTION_UP:
                if (currentState == STATE_MOVING) {

                    // The threshold is the gap between the locked and unlocked positions; with
                    // bglayout 300 and block 100, a drag under 200 springs back.
                    if (touchdiatanceY < locationY - blockHeight) {

                        LogUtil.e("STATE_MOVING", "说明未解锁");
                        // The message is handled later on this looper, after finaltouchY is set
                        // below. onUnLockListener must be set before any drag ends.
                        handler.sendEmptyMessageDelayed(0, 10);
                        setIslock(true);
                        onUnLockListener.locked();

                    } else {
                        LogUtil.e("STATE_MOVING", "设置已经解锁");
                        currentState = STATE_UNLOCK;
                        setIslock(false);
                        onUnLockListener.unLocked();
                    }

                    downOnBlock = false;
                    finaltouchY = touchdiatanceY;
                    postInvalidate();
                }

                break;

            case MotionEvent.ACTION_MOVE:

                if (downOnBlock) {
                    LogUtil.e("downOnBlock", "ACTION_MOVE");
                    x = event.getX();
                    y = event.getY();

                    // Dragging above the press point pins the distance to 0, yet the state still
                    // becomes MOVING.
                    if (y >= toucholdY) {
                        touchdistanceX = x - toucholdX;
                        touchdiatanceY = y - toucholdY;
                    } else {
                        touchdiatanceY = 0;
                    }
                    currentState = STATE_MOVING;
                    LogUtil.i(TAG, "move......................");

                    postInvalidate();
                }

                break;
        }

        // Returning true, ACTION_DOWN included, keeps the rest of the gesture coming here.
        return true;


    }

    /**
     * (110,120) against (100,100) is about 22.4 apart, which is within a 100 px block's limit of
     * 50.
     */
    public boolean isDownOnBlock(float downX, float downY, float blockX, float blockY) {
        float between = (float) Math.sqrt(Math.abs(downX - blockX) * Math.abs(downX - blockX) + Math.abs(downY - blockY) * Math.abs(downY - blockY));
        if (between > (blockWidth / 2)) return false;
        return true;
    }


    public void setOnUnLockListener(OnUnLockListener onUnLockListener) {
        this.onUnLockListener = onUnLockListener;
    }


    /**
     * Only the state resets; touchdiatanceY and islock keep their values.
     */
    public void reset() {
        currentState = STATE_LOCK;
        postInvalidate();
    }


    public boolean islock() {
        return islock;
    }

    public void setIslock(boolean islock) {
        this.islock = islock;
    }

    public interface OnUnLockListener {

        void unLocked();

        void locked();

    }


}
