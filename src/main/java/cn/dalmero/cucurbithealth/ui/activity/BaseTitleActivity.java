/*
 * Gives title-bar activities a shared base: subclasses supply their layout through getLayoutId,
 * which getContentViewId hands to BaseActivity, then set the caption and show the back button,
 * whose click finishes the activity.
 */
package cn.dalmero.cucurbithealth.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;

/**
 * 有标题的 BaseActivity: the layout from getLayoutId holds the title bar (titleText and the back
 * button btnLeftImg), bound by ButterKnife.bind in BaseActivity.onCreate.
 */
public abstract class BaseTitleActivity extends BaseActivity {
    @BindView(R.id.titleText)
    public TextView titleText;
    @BindView(R.id.btnLeftImg)
    public ImageView btnBack;

    /**
     * The null checks let a layout without a titleText view call this without failing.
     */
    public void setTitleText(int resId) {
        if (titleText != null) {
            titleText.setText(resId);
        }
    }

    public void setTitleText(String resStr) {
        if (titleText != null) {
            titleText.setText(resStr);
        }
    }

    /**
     * The back button is only ever made visible here; otherwise its visibility comes from the
     * layout.
     */
    public void setBackView() {
        if (btnBack != null) {
            btnBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getContentViewId() {
        return getLayoutId();
    }

    public abstract int getLayoutId();

    @OnClick(R.id.btnLeftImg)
    public void back(View view) {
        finish();
    }
}
