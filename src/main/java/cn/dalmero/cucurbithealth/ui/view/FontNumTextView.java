/*
 * Text view that applies the number font from the app assets in every constructor, so both
 * XML-inflated and code-created instances show it.
 */
package cn.dalmero.cucurbithealth.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 数字专用textview
 */

public class FontNumTextView extends AppCompatTextView {
    public FontNumTextView(Context context) {
        super(context);
        init();
    }

    public FontNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FontNumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Loads a new Typeface for each instance; createFromAsset throws if the asset is missing.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/num.ttf");
        setTypeface(font);

    }
}
