/*
 * Shows the screen opened after a successful QR scan, using the layout from getLayoutId and
 * setting a title and back button in initView. onCreate runs initData, initView and setData in
 * that order after the base setup.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleActivity;

/**
 *  二维码扫码结果
 */

public class QrCodeScannerResultActivity extends BaseTitleActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    private void initView(){
        setTitleText("功率车");
        setBackView();
    }

    private void initData(){

    }

    @Override
    public int getLayoutId() {
        return R.layout.run_qr_code_scanner_result_layout;
    }


    private void setData(){

    }
}
