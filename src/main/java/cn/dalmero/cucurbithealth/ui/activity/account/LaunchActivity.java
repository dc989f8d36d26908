/*
 * Routes the user at startup and then closes itself: a stored user id and an auth token are both
 * needed to skip login, and an unconfirmed profile (isConfirm 0) is sent to the name-entry step
 * before the main screen.
 */
package cn.dalmero.cucurbithealth.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseActivity;
import cn.dalmero.cucurbithealth.ui.activity.MainActivity;

import com.dalmero.library.utils.common.StringUtils;

/**
 * 启动页：未登录跳转登录页，个人信息未确认跳转完善信息页，否则进入首页
 */
public class LaunchActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next;
        if (StringUtils.isEmpty(CuApplication.getHttpDataPreference().getUserId())
                || StringUtils.isEmpty(CuApplication.getHttpDataPreference().getAuthToken())) {
            next = LoginActivity.class;
        } else if (CuApplication.getUserInfoDataProvider().getIsConfirm() == 0) {
            next = InfoNameActivity.class;
        } else {
            next = MainActivity.class;
        }
        // finish runs right after the next screen starts, so pressing back there leaves the app
        // instead of returning here.
        startActivity(new Intent(this, next));
        finish();
    }

    @Override
    public int getContentViewId() {
        return R.layout.launch_layout;
    }
}
