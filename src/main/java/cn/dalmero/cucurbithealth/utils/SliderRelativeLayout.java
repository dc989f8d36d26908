/*
 * Draws a block image, rendered once from the run_lock_slide_layout layout, centred horizontally
 * over the child layout with id bglayout, and lets the user drag it downward to unlock. Touch
 * events update the drag distance and currentState, then request a redraw. onDraw places the block
 * from that state: at the top of bglayout when locked, at the bottom of this view when unlocked,
 * or shifted down by the drag while moving. On release a short drag animates back through the
 * handler and calls locked(), and a long one calls unLocked().
 */
package cn.dalmero.cucurbithealth.utils;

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

public class SliderRelativeLayout extends RelativeLayout{
    private static final String TAG = "SliderRelativeLayout";
    /**
     * The three values of currentState: each constructor starts in STATE_LOCK, a drag on the block
     * switches to STATE_MOVING, and a release moves to STATE_UNLOCK directly or to STATE_LOCK once
     * the return animation ends.
     */
    public static final int STATE_LOCK = 1;
    public static final int STATE_UNLOCK = 2;
    public static final int STATE_MOVING = 3;
    private Context context;
    private float toucholdX, toucholdY;
    private float x, y;
    private int blockWidth;
    private int blockHeight;
    private Bitmap dragBitmap = null;
    private int locationX;
    private int locationY = 0;
    private int bgUPlock;
    /**
     * touchdiatanceY is the downward drag from the down point, never set below 0 by a move; it is
     * the offset added to the block's locked top while moving.
     */
    private float touchdistanceX, touchdiatanceY;
    private float betweenY;
    /**
     * The drag distance at release, used by the handler as the fixed size for each step of the
     * return animation.
     */
    private float finaltouchY;

    public int currentState;
    private boolean downOnBlock;
    private RelativeLayout bglayout;
    //被锁时的回调函数
    private OnUnLockListener onUnLockListener;
    private boolean islock = false;
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bglayout must be a child with id bglayout, because every draw reads its width and
        // height.
        bglayout = (RelativeLayout) findViewById(R.id.bglayout);

    }


    public SliderRelativeLayout(Context context) {
        super(context);
        this.context = context;
        currentState = STATE_LOCK;
        intiDragBitmap();
    }

    public SliderRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        currentState = STATE_LOCK;
        intiDragBitmap();

    }

    public SliderRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        currentState = STATE_LOCK;
        intiDragBitmap();
    }

    /**
     * Renders the inflated layout into a bitmap once and caches its size; blockWidth and
     * blockHeight drive the horizontal centring and the unlock threshold.
     */
    private void intiDragBitmap() {
        if (dragBitmap == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.run_lock_slide_layout, null);
            dragBitmap = PuzzlePicUtil.getBitmapFromView(context,view);
            blockWidth = dragBitmap.getWidth();
            blockHeight = dragBitmap.getHeight();

        }
    }

    private void invalidateDragImg(Canvas canvas) {

        locationY = bglayout.getHeight();
                locationX = bglayout.getWidth();
        // The block's locked top is the space above bglayout; for example, a 600px view with a
        // 200px bglayout gives 400.
        bgUPlock = this.getHeight() - locationY;
        switch (currentState) {
            case STATE_LOCK:
                canvas.drawBitmap(dragBitmap, locationX / 2 - blockWidth / 2, bgUPlock, null);
                break;
            case STATE_UNLOCK: {
                int unlockTop = getHeight() - blockHeight;
                canvas.drawBitmap(dragBitmap, locationX / 2 - blockWidth / 2, unlockTop, null);
                break;
            }
            case STATE_MOVING:
                // The return animation can overshoot below zero, so the offset is clamped here to
                // keep the block from drawing above its locked top.
                if (touchdiatanceY < 0 ) {
                    touchdiatanceY = 0;
                }
                canvas.drawBitmap(dragBitmap, locationX / 2 - blockWidth / 2, bgUPlock+touchdiatanceY, null);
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
                if (currentState == STATE_MOVING) {
                    // 重复点击
                } else {
                    //初始化
                    x = event.getX();
                    y = event.getY();

                    // A down press counts as on the block only at or below bglayout's top, so a
                    // press at y=450 with bgUPlock 400 starts a drag and one at y=350 does not.
                    betweenY = y -bgUPlock ;
                    //当 blcokRect 和 滑出的点在同一条线上时则down的点有效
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
                    //如果大于某个值，则说明解开了锁
                    if (touchdiatanceY < locationY - blockHeight){
                        //没有达到阈值，，回到LOCK状态
                        LogUtil.e("STATE_MOVING","说明未解锁");
                        // The first animation step runs 10ms later, after finaltouchY is set
                        // below, so each step moves one tenth of the release distance. A listener
                        // must be set before any release, since both branches call it directly.
                        handler.sendEmptyMessageDelayed(0,10);
                        setIslock(true);
                        onUnLockListener.locked();
                    } else {
                        //没有被锁 开锁成功/未点击锁
                        LogUtil.e("STATE_MOVING","设置已经解锁");
                        currentState = STATE_UNLOCK;
                        setIslock(false);
                        onUnLockListener.unLocked();
                    }
                    downOnBlock = false;
                    finaltouchY = touchdiatanceY ;
                   postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (downOnBlock) {
                    LogUtil.e("downOnBlock","ACTION_MOVE");
                    x = event.getX();
                    y = event.getY();
                    // Dragging above the down point resets the offset to 0 instead of moving the
                    // block up; only vertical movement affects drawing.
                    if (y >= toucholdY) {
                        //从「解锁」到「已解锁」
                        touchdistanceX = x - toucholdX;
                        touchdiatanceY = y - toucholdY;
                    }else {
                        touchdiatanceY = 0;
                    }

                    currentState = STATE_MOVING;
                    LogUtil.i(TAG, "move......................");
                    postInvalidate();
                }
                break;
        }
        return true;
    }

    /**
     * Returns true when the two points lie within half the block width of each other; with
     * blockWidth 100, points (0,0) and (30,40) are 50 apart and match.
     */
    public boolean isDownOnBlock(float fromX, float toX, float fromY, float toY) {
        if ((float) Math.sqrt(Math.abs((fromX - toX)) * Math.abs((fromX - toX)) + Math.abs((fromY - toY)) * Math.abs((fromY - toY))) <= blockWidth / 2) {
            return true;
        } else {
            return false;
        }
    }

    public void setOnUnLockListener(OnUnLockListener onUnLockListener) {
        this.onUnLockListener = onUnLockListener;
    }
    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (touchdiatanceY > 0) {
                    LogUtil.i(TAG,"toucholdY > 0");
                    // Subtracts a tenth of the release distance every 10ms; with a 200px release
                    // the block climbs 20px per step and reaches 0 after about ten steps, then the
                    // state returns to STATE_LOCK.
                    touchdiatanceY -= finaltouchY * 1.0f /10;
                    postInvalidate();
                    handler.sendEmptyMessageDelayed(0,10);
                } else {
                    handler.removeCallbacksAndMessages(null);
                    currentState = STATE_LOCK;
                    LogUtil.i(TAG,"state---lock.....");
                }
            }
        }
    };
    /**
     * Only the state is reset; islock and the last drag distance keep their values.
     */
    public void reset(){
        currentState=STATE_LOCK;
        postInvalidate();
    }

    public interface OnUnLockListener {
        void locked();

        void unLocked();
    }

    public boolean islock() {
        return islock;
    }

    public void setIslock(boolean islock) {
        this.islock = islock;
    }
}
