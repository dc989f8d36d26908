/*
 * Shows a static guide on syncing blood-pressure data by setting the title, the back button and an
 * HTML-formatted step text, and by hiding two spacers.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;

public class DeviceBPGuideActivity extends BaseTitleCompatActivity {
    @BindView(R.id.space1)
    Space mSpace1;
    @BindView(R.id.space2)
    Space mSpace2;
    @BindView(R.id.textView7)
    TextView textView7;

    @Override
    public int getLayoutId() {
        return R.layout.device_bp_guide_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initDate();
        initEvent();
    }

    private void init() {
        // Html.fromHtml renders the <br/> tags as line breaks and the text inside the font tag in
        // that colour, where plain setText would show the markup literally.
        textView7.setText(Html.fromHtml("在弹出的配对弹框中输<br/>" +
                "入PIN码<font color='#5ac7f4'>" +
                "(设备背面底部)</font><br/>" +
                "，进行设备配对。"));
        setTitleText("如何同步血压数据");
        setBackView();
        // View.GONE removes both spacers from the layout entirely, unlike INVISIBLE, which would
        // keep their space.
        mSpace1.setVisibility(View.GONE);
        mSpace2.setVisibility(View.GONE);
    }

    private void initDate() {

    }

    private void initEvent() {

    }
}
