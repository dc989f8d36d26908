/*
 * Edit text that shows a clear icon in its right compound-drawable slot only while it is focused
 * and holds text, and empties itself when a tap ends on that icon. init registers the view as its
 * own focus listener and text watcher. onFocusChange and onTextChanged both route through
 * setClearIconVisible, and the cached hasFocus flag tells text changes whether showing the icon is
 * allowed. Focus changes are passed on to the screen through the nested one-argument interface.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.dalmero.cucurbithealth.R;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击图标清空内容。
 * Focus changes are also handed to an {@link OnFocusChangeListener} set by the screen.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable mClearDrawable;
    private boolean hasFocus;
    private OnFocusChangeListener mOnFocusChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The right compound drawable from the layout wins; otherwise the platform clear icon.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables draws with the drawable's current bounds, so they are set once
        // here; without them the icon would have zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // This goes through super because this class's own setOnFocusChangeListener takes the
        // nested interface. Registering a View.OnFocusChangeListener later would replace this one,
        // and the icon would stop following focus.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 焦点变化监听，只回传是否获得焦点
     */
    public interface OnFocusChangeListener {
        void onFocusChange(boolean hasFocus);
    }

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        mOnFocusChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that ends on the clear icon empties the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Only x is checked. The hit band runs from the text area's right edge to the inner
            // side of the right padding; e.g. width 600, total right padding 80 and padding 16
            // give 520 < x < 584.
            boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (touchable) {
                // The change reaches onTextChanged, which hides the icon. The event still goes on
                // to super for cursor and focus handling.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && length() > 0);
        if (mOnFocusChangeListener != null) {
            mOnFocusChangeListener.onFocusChange(hasFocus);
        }
    }

    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Text set while the field is unfocused leaves the icon hidden until focus arrives.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
