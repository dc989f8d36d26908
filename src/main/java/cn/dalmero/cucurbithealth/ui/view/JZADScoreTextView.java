/*
 * Text view fixed to one centred line. The one-argument constructor passes through the
 * two-argument one, so both get these settings; text and background come from callers.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 活动状态/得分标签：单行、居中的文字，背景由调用方按状态设置。
 */
public class JZADScoreTextView extends AppCompatTextView {

    public JZADScoreTextView(Context context) {
        this(context, null);
    }

    public JZADScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
    }
}
