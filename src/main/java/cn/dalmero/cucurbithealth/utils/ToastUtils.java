/*
 * Shows a custom notice by adding an inflated toast_layout view straight to the WindowManager at
 * the top of the screen, with a warning or success icon and the message text. A private
 * constructor builds the view and window parameters, and show() adds the view and posts a delayed
 * message that removes it after 1000ms. The static showToast and showErrorToast helpers build an
 * instance and show it at once, printing and swallowing any exception. The overload that takes a
 * time returns the instance without showing it, so the caller must call show().
 */
package cn.dalmero.cucurbithealth.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dalmero.cucurbithealth.R;

import com.dalmero.library.utils.common.DisplayUtil;

import java.util.Timer;

/**
 * @ Des:会动的Toast
 */

public class ToastUtils {


    private View mView;

    private WindowManager wdm;
    private WindowManager.LayoutParams layoutParams;
    private Timer timer;


    /**
     * Each instance inflates its own view, so every shown notice is a separate window that its own
     * handler removes.
     */
    private ToastUtils(Context context, String message, double time, boolean isError) {
        wdm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        timer = new Timer();


        if (mView == null)
            mView = LayoutInflater.from(context).inflate(
                    R.layout.toast_layout, null);

        // The content row spans the full display width and is 48dp high, whatever the message
        // length.
        LinearLayout.LayoutParams layoutParamsView = new LinearLayout.LayoutParams(
                DisplayUtil.getDisplayWidthPixels(context), DisplayUtil.dip2px(context, 48));



        final View contentLayout = (LinearLayout) mView.findViewById(R.id.contentLayout);
        contentLayout.setLayoutParams(layoutParamsView);

        View topItem = mView.findViewById(R.id.topItem);

        // The top item is shown only from API 19 (KITKAT) upward, matching the translucent status
        // bar flag set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            topItem.setVisibility(View.VISIBLE);

        } else {
            topItem.setVisibility(View.GONE);
        }



        final TextView contentText = (TextView) mView.findViewById(R.id.contentTex);
        final ImageView icon = (ImageView) mView.findViewById(R.id.icon);
        if (isError) {
            //错误Toast的处理
            icon.setImageResource(R.drawable.ico_hint_warn);
        } else {
            icon.setImageResource(R.drawable.ico_hint_good);
        }
        contentText.setText(message);
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);

        layoutParams = new WindowManager.LayoutParams();

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

        layoutParams.format = PixelFormat.TRANSLUCENT;
        toast.getView().getAnimation();


        // The window gets no animations, and FLAG_TRANSLUCENT_STATUS with top gravity lets the
        // view sit against the top edge under the status bar.
        layoutParams.windowAnimations = -1;

        layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

        layoutParams.gravity = Gravity.TOP;


        this.time = time;


    }


    /**
     * Returns without showing; show() must be called to add the view.
     */
    public static ToastUtils showToast(Context context, String message, double time) {
        return new ToastUtils(context, message, time, false);

    }


    private double time;

    public void show() {

        // Adding the view can throw if the window cannot be added, which is why every static
        // helper wraps construction and show() in a try.
        wdm.addView(mView, layoutParams);
        handler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 1001) {
                    try {
                        wdm.removeView(mView);

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        };

        // Message 1001 removes the view after a fixed 1000ms; removal failures are printed and
        // ignored.
        handler.sendEmptyMessageDelayed(1001, (long) (1000));


    }

    private Handler handler;

    /**
     * Removes the view at once; if the delayed removal already ran, the resulting exception is
     * printed and ignored.
     */
    public void cancel() {
        timer.cancel();
        try {
            wdm.removeView(mView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Every static helper passes time 1 and shows immediately; the int overloads first resolve the
     * string resource through context.getString.
     */
    public static void showToast(Context context, String content) {
        try {
            new ToastUtils(context, content, 1, false).show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void showToast(Context context, String content, boolean isError) {
        try {
            new ToastUtils(context, content, 1, isError).show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public static void showToast(Context context, int content) {
        try {
            new ToastUtils(context, context.getString(content), 1, false).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void showToast(Context context, int content, boolean isError) {
        try {
            new ToastUtils(context, context.getString(content), 1, isError).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void showErrorToast(Context context, String content) {
        try {
            new ToastUtils(context, content, 1, true).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void showErrorToast(Context context, int content) {
        try {
            new ToastUtils(context, context.getString(content), 1, true).show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
