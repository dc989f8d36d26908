/*
 * Shows a push message as a panel added directly to the WindowManager at the top of the screen. It
 * slides in over 600 ms and slides out after five seconds, on a drag, or when dismiss is called.
 * show runs create, which inflates the layout, fills the title, content and date and adds the view
 * to the window, then starts the slide-in and queues the timer. A tap with little vertical
 * movement starts the stored Intent from the stored context. animDismiss removes the view when its
 * slide-out ends, and every dismissal path goes through it.
 */
package cn.dalmero.cucurbithealth.utils.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;

/**
 * 顶部推送信息浮框
 */

public class TitleTextWindow implements View.OnTouchListener{

    private LinearLayout linearLayout;

    private float downY, downX;
    private float moveX, moveY;
    /**
     * Texts copied into the layout by create; a null value leaves the layout's own text.
     */
    private String title,content,date;

    private Context mContext;
    private boolean isClick = false;

    private Intent intent;

    /**
     * Handles the auto-dismiss message queued by show. A manual dismissal does not remove it, but
     * animDismiss returns early once the view has been removed.
     */
    private Handler mHander = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            animDismiss();
        }
    };

    public TitleTextWindow(Context context,String title,String content,String date,Intent intent){
        mContext = context;
        this.title = title;
        this.content = content;
        this.date = date;
        this.intent = intent;
    }

    /**
     * 显示弹框
     */
    public void show(){
        // create must come first, because animShow needs the measured height and an attached view.
        // Each call builds and adds a new panel and replaces the linearLayout reference.
        create();
        animShow();
        mHander.sendEmptyMessageDelayed(20,5000);
    }

    public void dismiss(){
        animDismiss();
    }

    private WindowManager wm;

    public void create() {
        linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams menuParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(menuParams);
        View layout = View.inflate(mContext, R.layout.d_pushmessage_1, null);
        TextView tvTitle = (TextView) layout.findViewById(R.id.dPushMessageTvTitle);    //标题
        // btnClose receives the date text.
        TextView btnClose = (TextView) layout.findViewById(R.id.dPushMessageTvDate);
        TextView tvMsg = (TextView) layout.findViewById(R.id.dPushMessageTvContent);
        ImageView ivIcon = (ImageView) layout.findViewById(R.id.dPushMessageIvIcon);
        //填充数据
        if (tvTitle != null) {
            if (title != null) {
                tvTitle.setText(title);
            }
        }

        if (tvMsg != null) {
            if (content != null) {
                tvMsg.setText(content);
            }
        }

        if (btnClose != null) {
            if (date != null) {
                btnClose.setText(date);
            }
        }

        layout.setOnTouchListener(this);
        linearLayout.addView(layout);

        wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Not focusable and not touch-modal, so touches outside the panel and key input go to the
        // windows beneath it.
        params.flags  = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        if(android.os.Build.VERSION.SDK_INT > 25) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        params.gravity = Gravity.TOP;
        params.x = 0;
        if (Build.VERSION.SDK_INT >= 19){
            // From API 19 the panel sits 72 pixels below the top of the screen; on earlier
            // versions it is flush with the top.
            params.y = 72;
        }else {
            params.y = 0;
        }
        params.format = PixelFormat.TRANSLUCENT;
        params.alpha = 1f;

        // Measuring with an unspecified size fills in getMeasuredHeight, which the show and
        // dismiss animations use as the off-screen offset.
        linearLayout.measure(0,0);

        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wm.addView(linearLayout,params);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downX = event.getRawX();
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = event.getRawY();
                moveX = event.getRawX();
                // The panel follows vertical movement only while the finger is right of where it
                // went down: a down at x 100, y 90 and a move to x 120, y 40 gives a translation
                // of -50.
                if (moveX > downX){
                    linearLayout.setTranslationY(moveY - downY);
                }
                if (isClick){
                    if (Math.abs(moveY - downY) > 10f){
                        isClick = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // More than 10 pixels of offset in either direction slides the panel out; anything
                // less snaps it back.
                if (Math.abs(linearLayout.getTranslationY())>10f){
                    System.out.println("回弹");
                    animDismiss();
                }else {
                    linearLayout.setTranslationY(0f);
                }
                // Unlike PushMessageDialog, a tap here does not close the panel.
                if (isClick){
                    if (linearLayout.getVisibility() != View.GONE){
                        click();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Slides from one panel height above its place down to 0, so a 200-pixel panel starts at -200.
     */
    private void animShow(){
        ObjectAnimator animator = ObjectAnimator.ofFloat(linearLayout,
                "translationY",new float[]{-linearLayout.getMeasuredHeight(),0f});
        animator.setDuration(600);
        animator.start();
    }

    private void animDismiss(){
        // Returns when create never ran or the view is already removed, so repeated dismissals and
        // a late timer do nothing.
        if (linearLayout == null || linearLayout.getParent() == null){
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(linearLayout,
                "translationY",new float[]{linearLayout.getTranslationY(),-linearLayout.getMeasuredHeight()});
        animator.setDuration(600);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter(){
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Checked again because another slide-out may have finished first, and removing a
                // view that is no longer attached would throw.
                if (linearLayout != null && linearLayout.getParent() != null){
                    linearLayout.setVisibility(View.GONE);
                    wm.removeView(linearLayout);
                }

                super.onAnimationEnd(animation);
            }
        });

    }

    private void click(){
        if (intent != null && mContext != null){
            intent.putExtra("readMessage",true);
            mContext.startActivity(intent);
        }

    }

}
