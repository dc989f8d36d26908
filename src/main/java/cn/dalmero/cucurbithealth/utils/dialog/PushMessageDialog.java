/*
 * Shows a push message as an undimmed dialog pinned to the top of the screen that closes itself
 * three seconds after show. A Build object collects the icon, title, date, content and an Intent,
 * and its build call creates the dialog, which copies those values into the inflated views.
 * onTouchEvent handles touches: an upward drag of more than 10 pixels closes the panel, and a tap
 * without such movement passes the Intent to PushMessageManager. show queues message 20 on a
 * Handler bound to the constructing thread's looper, and dismiss removes it, so any dismissal
 * cancels the pending timer.
 */
package cn.dalmero.cucurbithealth.utils.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

/**
 * 通知栏推送弹框
 */
public class PushMessageDialog extends AppCompatDialog {

    private static final String TAG = "PushMessageDialog";

    private TextView mDPushMessageTvTitle;
    private TextView mDPushMessageTvDate;
    private TextView mDPushMessageTvContent;
    private ImageView mDPushMessageIvIcon;
    private LinearLayout linearLayout;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used to measure drag distance.
     */
    private float downY;
    private float downX;
    private Context context;

    private float moveX;
    private float moveY;

    /**
     * True from a down inside the panel until the finger moves more than 10 pixels vertically.
     */
    private boolean isClick;
    private Intent intent;
    /**
     * Any message delivered here dismisses the dialog; show is the only place that sends one, with
     * code 20.
     */
    private Handler mHander = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            dismiss();
        }
    };

    private PushMessageDialog(@NonNull Context context, Build build) {
        super(context, R.style.Dialog);
        this.context = context;
        setContentView(R.layout.d_pushmessage_1);
        initView();
        setData(build);

        Window window = getWindow();
        if (window != null) {
            // Removes the background dimming and places the window at the top edge with no offset.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.TOP;
            layoutParams.x = 0;
            layoutParams.y = 0;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.alpha = 1f;
        }
        setCanceledOnTouchOutside(true);

    }

    private void initView() {
        mDPushMessageIvIcon = findViewById(R.id.dPushMessageIvIcon);
        mDPushMessageTvTitle = findViewById(R.id.dPushMessageTvTitle);
        mDPushMessageTvDate = findViewById(R.id.dPushMessageTvDate);
        mDPushMessageTvContent = findViewById(R.id.dPushMessageTvContent);
        linearLayout = findViewById(R.id.dPushMessageLayout);
    }

    private void setData(Build build) {
        intent = build.intent;
        // -1 is the Build default meaning no icon was set; null texts likewise leave the layout's
        // own text in place.
        if (build.imageResource != -1) {
            mDPushMessageIvIcon.setBackgroundResource(build.imageResource);
        }
        if (build.title != null) {
            mDPushMessageTvTitle.setText(build.title);
        }
        if (build.date != null) {
            mDPushMessageTvDate.setText(build.date);
        }
        if (build.content != null) {
            mDPushMessageTvContent.setText(build.content);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downX = event.getRawX();
                // A down below the panel's measured height is passed to the base dialog, which
                // handles touches outside the panel, and the drag and click tracking below is
                // skipped.
                if (downY > linearLayout.getMeasuredHeight()) {
                    return super.onTouchEvent(event);
                }
                isClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                moveY = event.getRawY();
                moveX = event.getRawX();
                // Only upward movement moves the panel: a down at y 80 followed by a move to y 50
                // gives a translation of -30.
                if (moveY < downY) {
                    linearLayout.setTranslationY(moveY - downY);
                }
                if (isClick) {
                    if (Math.abs(moveY - downY) > 10f) {
                        isClick = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Continuing that example, 30 is more than 10, so the panel is dismissed; a drag
                // of 10 pixels or less snaps back to 0.
                if (Math.abs(linearLayout.getTranslationY()) > 10f) {
                    System.out.println("回弹");
                    dismiss();
                } else {
                    linearLayout.setTranslationY(0f);
                }
                // A tap is a down and an up with no more than 10 pixels of vertical movement.
                if (isClick) {
                    if (linearLayout.getVisibility() != View.GONE) {
                        click();
                    }
                }
                break;
            default:
                break;
        }

        // Consumes every event, so no other handler sees the gesture.
        return true;
    }

    public void click() {
        // Does nothing, and leaves the dialog open, when no Intent or context is present.
        if (intent != null && context != null) {
            intent.putExtra("readMessage",true);
            PushMessageManager.startPushMessageIntent(context,intent);
            dismiss();
        }

    }

    @Override
    public void show() {
        // Queues the three-second auto-dismiss before the window appears.
        mHander.sendEmptyMessageDelayed(20,3000);
        super.show();

    }

    @Override
    public void dismiss() {
        // Removing message 20 stops the timer from calling dismiss again after a manual close.
        mHander.removeMessages(20);
        super.dismiss();
    }

    public static class Build {

        private int imageResource = -1;
        private String title;
        private String date;
        private String content;
        private Intent intent;
        private Context context;

        private Build(Context context) {
            this.context = context;
        }

        public static Build create(Context context) {
            return new Build(context);
        }

        public Build setTitle(String title) {
            this.title = title;
            return this;
        }

        public Build setDate(String date) {
            this.date = date;
            return this;
        }

        public Build setContent(String content) {
            this.content = content;
            return this;
        }

        public Build setImageResource(int imageResource) {
            this.imageResource = imageResource;
            return this;
        }

        public Build setIntent(Intent intent) {
            this.intent = intent;
            return this;
        }

        public PushMessageDialog build() {
            // Returns null when the builder was created with a null context, so callers must check
            // before calling show.
            if (context != null) {
                return new PushMessageDialog(context, this);
            } else {
                return null;
            }
        }
    }

}
