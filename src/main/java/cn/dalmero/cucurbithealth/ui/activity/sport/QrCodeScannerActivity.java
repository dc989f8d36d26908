/*
 * Runs a camera QR-code scan screen. onStart opens the camera and shows the scan frame with its
 * scan line hidden. Half a second later a delayed handler message shows the line and starts
 * recognition, which onResume also starts. When a code is decoded, the delegate callback vibrates,
 * stops the camera, passes the text under QRCODERECULT to QrCodeScannerResultActivity and closes
 * this screen. onStop stops the camera and onDestroy releases the scan view. A click on the light
 * label toggles the flash when the device reports one, keeping isOpenLight and the label text in
 * step.
 */
package cn.dalmero.cucurbithealth.ui.activity.sport;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;

/**
 * 二维码扫码界面
 */

public class QrCodeScannerActivity extends BaseTitleCompatActivity implements QRCodeView.Delegate{
    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;
    @BindView(R.id.tv_openLight)
    TextView tv_openLight;
    /**
     * Flash state as last set by openLight; it starts false, so the first click opens the light.
     */
    private boolean isOpenLight;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the message code posted by onStart is handled, and only while the scan view
            // field is still set.
            if(msg.what == 10086 && mQRCodeView != null) {
                mQRCodeView.showScan();
                mQRCodeView.startSpot();
            }
        }
    };

    /**
     * Extra key under which onScanQRCodeSuccess passes the decoded text to
     * QrCodeScannerResultActivity.
     */
    public static final String QRCODERECULT = "qrcode";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.run_qr_code_scanner_layout;
    }

    private void initView(){
        setTitleText("扫描二维码");
        setBackView();
        mQRCodeView.setDelegate(this);
    }


    /***********************************二维码扫描***********************************/
    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // The preview is stopped before switching screens, and finish below keeps Back from
        // returning to a stopped scanner.
        mQRCodeView.stopCamera();
        Intent intent = new Intent(this, QrCodeScannerResultActivity.class);
        intent.putExtra(QRCODERECULT, result);
        startActivity(intent);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "打开相机出错", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The scan frame appears at once, but the scan line stays hidden until the handler message
        // 500 ms later calls showScan and startSpot.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.hiddenScan();
        handler.sendEmptyMessageDelayed(10086, 500);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mQRCodeView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mQRCodeView.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @OnClick(R.id.tv_openLight)
    public void openLight(View view){
        // Without the flash feature, isOpenLight and the label are left unchanged and only a toast
        // is shown.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            isOpenLight = !isOpenLight;
            if (isOpenLight){
                mQRCodeView.openFlashlight(); // 打开闪光灯
                tv_openLight.setText("关灯");
            } else{
                mQRCodeView.closeFlashlight(); // 关闭闪光灯
                tv_openLight.setText("开灯");
            }
        }
        else {
            Toast.makeText(this, "你的手机没有闪光灯!", Toast.LENGTH_LONG).show();
        }
    }
    /***********************************二维码扫描***********************************/
}
