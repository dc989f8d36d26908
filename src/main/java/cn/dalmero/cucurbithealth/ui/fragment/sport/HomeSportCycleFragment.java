/*
 * Shows the stored ergometer-cycle distance divided by 1000 to two decimals, and keeps it current
 * by listening for DistanceEvent posts on the main thread. The view tree is inflated once and
 * reused on later onCreateView calls. EventBus registration starts at the first onCreateView and
 * ends in onDestroy. The start button checks the camera before opening the QR code scanner, and
 * otherwise sends the user to system settings with a toast. Tapping the distance opens the record
 * screen for run type 5.
 */
package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.event.sport.DistanceEvent;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordActivity;
import cn.dalmero.cucurbithealth.ui.activity.sport.QrCodeScannerActivity;
import cn.dalmero.cucurbithealth.utils.ToastUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class HomeSportCycleFragment extends Fragment {

    private View rootView;

    @BindView(R.id.runTotalDistance)
    TextView runTotalDistance;

    public HomeSportCycleFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated tree is cached in rootView, so a recreated view shows the same widgets
        // instead of a fresh layout.
        if(rootView == null){
            rootView = inflater.inflate(R.layout.home_sport_ergometry_cycle_layout, null);
        }
        // A cached view may still be attached to the container from an earlier pass. A View can
        // have only one parent, so it must be detached before the fragment manager adds it again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // onCreateView can run several times while the fragment lives, and EventBus throws when
        // the same subscriber registers twice, so registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Reads the saved distance from the application-wide user info provider. It divides by 1000
     * with HALF_UP rounding at scale 2, then formats with at least one integer digit. For example,
     * 12345 becomes 12.345, rounds to 12.35 and shows "12.35", while 0 shows "0.00".
     */
    private void initView(){
        DecimalFormat df1 = new DecimalFormat("#0.00");
        runTotalDistance.setText(df1.format(new BigDecimal(CuApplication.getUserInfoDataProvider().getErgoCycleDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
    }

    @OnClick(R.id.btnStart)
    public void startScan(View view){
        if(isCameraUseable()){
            startActivity(new Intent(getContext(), QrCodeScannerActivity.class));
        }else{
            //到设置界面修改
            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
            //提示到设置->权限管理去打开权限
            ToastUtils.showToast(getContext(), "请允许葫芦+获取摄像头权限");
        }
    }

    @OnClick(R.id.runTotalDistance)
    public void gotoCycleRecord(View view){
        Intent intent = new Intent(getContext(), RunRecordActivity.class);
        // The record screen reads the extra "run_type"; 5 selects the cycle records here.
        intent.putExtra("run_type", 5);
        startActivity(intent);
    }

    /**
     * EventBus calls this on the main thread, so the TextView may be updated directly. The null
     * checks skip an empty event or a view that is not bound yet.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(DistanceEvent event) {
        if (event != null && runTotalDistance != null) {
            DecimalFormat df1 = new DecimalFormat("#0.00");
            runTotalDistance.setText(df1.format(new BigDecimal(event.getErgoCycleDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP).doubleValue()));
        }
    }

    /**
     * Probes the camera by opening it and writing back its own parameters. Any exception,
     * including a null from Camera.open on a device without a back camera, yields false. An opened
     * camera is always released, so the scanner activity can open it next.
     */
    public boolean isCameraUseable() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }
}
