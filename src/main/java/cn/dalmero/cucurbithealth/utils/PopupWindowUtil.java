/*
 * Builds a PopupWindow from a shared layout showing an image, text or both, and drops it below an
 * anchor view. All three public methods funnel into show, which returns the window so the caller
 * can dismiss it.
 */
package cn.dalmero.cucurbithealth.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;

/**
 * 在按钮下方弹出的说明气泡，点外面关闭
 */
public class PopupWindowUtil {

    /**
     * 只有文字
     */
    public static PopupWindow showPopupWindow(Activity activity, View anchor, String text) {
        return show(activity, anchor, false, text);
    }

    /**
     * 只有说明图
     */
    public static PopupWindow showPopupWindowWithPic(Activity activity, View anchor) {
        return show(activity, anchor, true, null);
    }

    /**
     * 说明图加文字
     */
    public static PopupWindow showPopupWindowWithPic(Activity activity, View anchor, String text) {
        return show(activity, anchor, true, text);
    }

    private static PopupWindow show(Activity activity, View anchor, boolean withPic, String text) {
        View content = LayoutInflater.from(activity).inflate(R.layout.utils_popup_window_layout, null);
        content.findViewById(R.id.popupWindowPic).setVisibility(withPic ? View.VISIBLE : View.GONE);
        TextView textView = (TextView) content.findViewById(R.id.popupWindowText);
        // Null text hides the text view, so showPopupWindow(activity, anchor, null) hides both
        // parts.
        if (text == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
        }
        // Wraps the content size and is focusable, so it takes touches and the back key while
        // open.
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background is set so that touches outside close the window;
        // setOutsideTouchable needs one.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }
}
