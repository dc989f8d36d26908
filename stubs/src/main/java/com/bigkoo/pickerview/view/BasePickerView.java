/*
 * Builds its content once in the constructor and reuses it on each show(); the wheels are platform
 * NumberPickers, so below API 29 the text size setting is ignored, whereas the library's own
 * wheels always apply it.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): the part
 * both pickers share. The content is the caller's custom layout with a row of wheels below it;
 * it shows in a dialog, or at the bottom of the decor view over a mask.
 */
public abstract class BasePickerView {

    protected final PickerOptions mOptions;
    protected final Context mContext;
    protected final LinearLayout mWheels;
    private final LinearLayout mContent;
    private FrameLayout mRoot;
    private Dialog mDialog;
    private boolean mKeyBackCancelable = true;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        mContext = options.context;
        mContent = new LinearLayout(mContext);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.WHITE);
        mContent.setClickable(true);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(mContext).inflate(options.layoutRes, mContent, false);
            mContent.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        mWheels = new LinearLayout(mContext);
        mWheels.setOrientation(LinearLayout.HORIZONTAL);
        mWheels.setGravity(Gravity.CENTER);
        mContent.addView(mWheels, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** A new wheel in the row, not wrapping round at its ends. */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(mContext);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    mOptions.textSizeContent, mContext.getResources().getDisplayMetrics()));
        }
        mWheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows texts on a wheel and selects one of them. */
    protected static void setWheelTexts(NumberPicker wheel, String[] texts, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, texts.length - 1));
        wheel.setDisplayedValues(texts.length == 0 ? new String[]{""} : texts);
        wheel.setValue(Math.max(0, Math.min(index, wheel.getMaxValue())));
    }

    public void setKeyBackCancelable(boolean cancelable) {
        mKeyBackCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    private boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : mRoot != null && mRoot.getParent() != null;
    }

    public void show() {
        if (mOptions.isDialog) {
            if (mDialog == null) {
                mDialog = new Dialog(mContext);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(mContent);
                mDialog.setCanceledOnTouchOutside(mOptions.outSideCancelable);
                mDialog.setCancelable(mKeyBackCancelable);
            }
            mDialog.show();
            return;
        }
        ViewGroup decor = mOptions.decorView;
        if (decor == null) {
            Activity activity = findActivity(mContext);
            decor = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        }
        if (decor == null || isShowing()) {
            return;
        }
        if (mRoot == null) {
            mRoot = new FrameLayout(mContext);
            mRoot.setBackgroundColor(mOptions.backgroundId);
            mRoot.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOptions.outSideCancelable) {
                        dismiss();
                    }
                }
            });
            mRoot.setFocusableInTouchMode(true);
            mRoot.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                            && mKeyBackCancelable) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
        decor.addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRoot.requestFocus();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (mRoot != null && mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
