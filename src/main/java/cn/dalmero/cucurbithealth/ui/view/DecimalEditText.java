/*
 * Limits an edit text to decimal input with at most mDecimalNumber digits after the point. A
 * single InputFilter checks each edit against the text it would produce and drops edits that break
 * the rule.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import cn.dalmero.cucurbithealth.R;

/**
 * 通过过滤器实现输入框小数点的输入个数控制
 */
public class DecimalEditText extends AppCompatEditText {

    private static final int DEFAULT_DECIMAL_NUMBER = 2;

    private int mDecimalNumber = DEFAULT_DECIMAL_NUMBER;


    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DecimalEditText);
        // Attribute index 0 of the DecimalEditText styleable gives the place count; when absent it
        // stays 2.
        mDecimalNumber = a.getInt(0, DEFAULT_DECIMAL_NUMBER);
        a.recycle();

        init();
    }

    public DecimalEditText(Context context) {
        // Both shorter constructors pass the platform edit-text style, so the field keeps the
        // normal EditText look.
        this(context, null, R.attr.editTextStyle);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    private void init() {
        // setFilters replaces the whole filter array, so this filter is the only one on the field.
        setFilters(new InputFilter[] {
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end,
                                               Spanned dest, int dstart, int dend) {
                        String destStr = dest.toString();

                        // Typing a point into an empty field inserts 0. instead, giving a leading
                        // zero.
                        if (source.equals(".") && destStr.length() == 0){
                            return "0.";
                        }

                        // Drops an insertion that would leave a second point or more than
                        // mDecimalNumber places after the point. With 2, "1.234" or "1.2.3" is
                        // rejected. Returning null keeps the input as typed.
                        String result = destStr.substring(0, dstart)
                                + source.subSequence(start, end) + destStr.substring(dend);
                        int point = result.indexOf(".");
                        if (end > start && point >= 0 && (result.indexOf(".", point + 1) >= 0
                                || result.length() - point - 1 > mDecimalNumber)) {
                            return "";
                        }
                        return null;
                    }
                }
        });
    }



    /**
     * 获取小数点位数
     */
    public int getDecimalNumber() {
        return mDecimalNumber;
    }

    /**
     * 设置小数点个数
     */
    public void setDecimalNumber(int decimalNumber) {
        // Takes effect on the next edit, since the filter reads the field on every call; text
        // already entered is not rechecked.
        this.mDecimalNumber = decimalNumber;
    }
}
