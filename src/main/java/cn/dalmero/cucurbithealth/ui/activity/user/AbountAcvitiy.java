/*
 * Shows the about screen: it sets the title and back button and writes the app version, as
 * reported by AppUtil, into the versionName view.
 */
package cn.dalmero.cucurbithealth.ui.activity.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;

import com.dalmero.library.utils.common.AppUtil;

/**
 * 关于--页面
 */

public class AbountAcvitiy extends BaseTitleCompatActivity {
    @BindView(R.id.versionName)
    TextView versionName;

    public AbountAcvitiy() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.about_text);
        setBackView();
        versionName.setText(AppUtil.getVersion(this));

    }

    @Override
    public int getLayoutId() {
        // This layout must contain the versionName id that the binding requires.
        return R.layout.user_about_layout;
    }
}
