/*
 * Shows a full-width banner from R.layout.d_pushmessage_1 in its own window at the top of the
 * screen, slides it in from the left, and takes it away after 3 seconds or when the user swipes it
 * right past half its width. show() must run first, because create() attaches and measures
 * linearLayout, and animShow(), onTouch() and animDismiss() all use that measured width. Removal
 * goes only through animDismiss(), which slides the banner off to the right and detaches it from
 * the WindowManager when the animation ends.
 */
package cn.dalmero.cucurbithealth.utils.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.dalmero.cucurbithealth.R;

public class TitleTextWindowBack implements View.OnTouchListener{

    private Context mContext;
    private LinearLayout linearLayout;
    private WindowManager wm;
    /**
     * Down point of the current gesture in raw screen coordinates; isClick stays true only while
     * the horizontal movement is 10 pixels or less.
     */
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    private boolean isClick = false;

    /**
     * The message code is never read, so any message delivered here dismisses the banner.
     */
    private Handler mHander = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            animDismiss();
        }
    };

    public TitleTextWindowBack(Context context){
        mContext = context;

    }

    public void show(){
        create();
        animShow();
        // If a swipe has already removed the banner, this delayed dismiss finds it detached and
        // does nothing.
        mHander.sendEmptyMessageDelayed(20, 3000);
    }
    public void dismiss(){
        animDismiss();
    }

    public void create(){
        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        View inflate = View.inflate(mContext, R.layout.d_pushmessage_1, null);
        inflate.setOnTouchListener(this);
        linearLayout.addView(inflate);
        wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Touches outside the banner reach the windows below it, and the banner never takes key
        // focus.
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        if (Build.VERSION.SDK_INT > 25){
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        }else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        params.gravity = Gravity.TOP;
        params.x = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            params.y = 72;
        }else {
            params.y = 0;
        }
        params.format = PixelFormat.TRANSLUCENT;
        params.alpha = 1.0f;

        // A 0 spec (unspecified) gives the content's natural width before any layout pass; without
        // it the measured width stays 0, so there is no slide-in and any rightward drag would
        // count as past half.
        linearLayout.measure(0,0);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        wm.addView(linearLayout,params);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
                // E.g. with a width of 1080, a 600-pixel drag exceeds 540 and slides out, while a
                // 400-pixel drag snaps back to 0.
                if (Math.abs(linearLayout.getTranslationX()) > linearLayout.getMeasuredWidth()/2){
                    System.out.println("回弹");
                    animDismiss();
                }else {
                    linearLayout.setTranslationX(0);
                }
                if (isClick && linearLayout.getVisibility() != View.GONE){
                    click();
                }
                break;
            case MotionEvent.ACTION_MOVE:


                moveY = event.getRawY();
                moveX = event.getRawX();
                // Only rightward drags move the banner; moving left keeps the last offset.
                if (moveX > downX){
                    linearLayout.setTranslationX(moveX-downX);
                }
                if (isClick && Math.abs(moveX-downX) > 10){
                    isClick = false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downX = event.getRawX();
                isClick = true;
                break;
        }
        return true;
    }

    private void animShow(){
        final ObjectAnimator animator = ObjectAnimator.ofFloat(linearLayout, "translationX", -linearLayout.getMeasuredWidth(),0);
        animator.setDuration(600);
        animator.start();
    }

    private void animDismiss(){
        if (linearLayout == null || linearLayout.getParent() == null){
            return;
        }
        final int width = linearLayout.getMeasuredWidth();
        final ObjectAnimator animator = ObjectAnimator.ofFloat(linearLayout, "translationX", linearLayout.getTranslationX(),width);
        animator.setDuration(600);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter(){
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Rechecked because a swipe and the timer can start two overlapping dismiss
                // animations; only the first one to end removes the view.
                if (linearLayout != null && linearLayout.getParent() != null){
                    linearLayout.setVisibility(View.GONE);
                    wm.removeView(linearLayout);
                }
                super.onAnimationEnd(animation);
            }
        });
    }
    private void click(){
        System.out.println("点击");
    }
}
