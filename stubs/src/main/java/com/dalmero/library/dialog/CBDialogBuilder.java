/**
 * Replaces the maker's library com.dalmero.library (not to be had): builds a Dialog around a
 * given view, with its place on the screen (top, bottom, right or centre), whether a touch outside
 * or the back key closes it, a slide animation, and a width as a share of the screen width.
 */
package com.dalmero.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.dalmero.cucurbithealth.R;

public class CBDialogBuilder {

    public static final int DIALOG_ANIM_SLID_TOP = 1;
    public static final int DIALOG_ANIM_SLID_BOTTOM = 2;
    public static final int DIALOG_ANIM_SLID_RIGHT = 3;

    /** Values of setDialoglocation; any other value keeps the dialog in the centre. */
    private static final int LOCATION_TOP = 10;
    private static final int LOCATION_BOTTOM = 11;
    private static final int LOCATION_RIGHT = 12;

    private final Context context;
    /** Width as a share of the screen width; 0 leaves the width to the view. */
    private final float widthScale;
    private View view;
    private boolean touchOutSideCancelable = true;
    private boolean cancelable = true;
    private int animation;
    private int location;

    public CBDialogBuilder(Context context) {
        this(context, 0f);
    }

    public CBDialogBuilder(Context context, float widthScale) {
        this.context = context;
        this.widthScale = widthScale;
    }

    public CBDialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public CBDialogBuilder setTouchOutSideCancelable(boolean touchOutSideCancelable) {
        this.touchOutSideCancelable = touchOutSideCancelable;
        return this;
    }

    public CBDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CBDialogBuilder setDialogAnimation(int animation) {
        this.animation = animation;
        return this;
    }

    public CBDialogBuilder setDialoglocation(int location) {
        this.location = location;
        return this;
    }

    public Dialog create() {
        Dialog dialog = new Dialog(context, R.style.LibCBDialog);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(touchOutSideCancelable);

        Window window = dialog.getWindow();
        switch (location) {
            case LOCATION_TOP:
                window.setGravity(Gravity.TOP);
                break;
            case LOCATION_BOTTOM:
                window.setGravity(Gravity.BOTTOM);
                break;
            case LOCATION_RIGHT:
                window.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            default:
                window.setGravity(Gravity.CENTER);
                break;
        }
        switch (animation) {
            case DIALOG_ANIM_SLID_TOP:
                window.setWindowAnimations(R.style.LibCBDialogSlideTop);
                break;
            case DIALOG_ANIM_SLID_BOTTOM:
                window.setWindowAnimations(R.style.LibCBDialogSlideBottom);
                break;
            case DIALOG_ANIM_SLID_RIGHT:
                window.setWindowAnimations(R.style.LibCBDialogSlideRight);
                break;
            default:
                break;
        }
        if (widthScale > 0) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
            window.setAttributes(params);
        }
        return dialog;
    }
}
