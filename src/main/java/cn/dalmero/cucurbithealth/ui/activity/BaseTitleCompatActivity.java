/*
 * Adds a title bar to BaseCompatActivity. The layout a subclass gives through getLayoutId must
 * contain titleText, btnLeftImg and subItem, which are bound during the superclass's onCreate. The
 * setters touch the views only when they are bound, and both the left button and the system back
 * key finish the activity.
 */
package cn.dalmero.cucurbithealth.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;

/**
 * 有标题的
 */

public abstract class BaseTitleCompatActivity extends BaseCompatActivity {
    @BindView(R.id.titleText)
    public TextView titleText;
    @BindView(R.id.btnLeftImg)
    public ImageView btnBack;
    @BindView(R.id.subItem)
    public View subItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate inflates and binds the layout, so subItem is non-null when the check
        // below runs.
        super.onCreate(savedInstanceState);
        // subItem is shown on the same API levels where BaseCompatActivity makes the status bar
        // translucent, and is gone elsewhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            subItem.setVisibility(View.VISIBLE);
        } else {
            subItem.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a string resource ID; the String overload below takes literal text.
     */
    public void setTitleText(int resId){
        if (titleText != null) {
            titleText.setText(resId);
        }
    }

    public void setTitleTextColor(int resId) {
        if (titleText != null) {
            // resId is a color resource, resolved to an ARGB value through the context that is set
            // in onCreate.
            titleText.setTextColor(ContextCompat.getColor(getContext(), resId));
        }
    }

    public void setTitleText(String resStr){
        if (titleText != null) {
            titleText.setText(resStr);
        }
    }

    /**
     * Only makes btnBack visible; the layout decides whether it starts hidden.
     */
    public void setBackView(){
        if (btnBack != null) {
            btnBack.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftImage(int resId) {
        if (btnBack != null) {
            btnBack.setImageResource(resId);
        }
    }

    @Override
    public int getContentViewId() {
        // Lets subclasses name their layout through getLayoutId while the base class inflates it.
        return getLayoutId();
    }

    public abstract int getLayoutId();

    @OnClick(R.id.btnLeftImg)
    public void back(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
