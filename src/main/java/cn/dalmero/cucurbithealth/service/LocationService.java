/*
 * Runs continuous AMap location updates every 10 seconds while started, on top of NotiService.
 * onStartCommand applies the base class's notification keep-alive, turns on the Wi-Fi auto-close
 * delegate when it reports itself useful, and starts or restarts location. onDestroy undoes the
 * keep-alive and stops location. Each location callback increments a counter and, when the
 * delegate is active, reports success or failure to it together with screen and network state.
 */
package cn.dalmero.cucurbithealth.service;

import android.app.Service;
import android.content.Intent;

import cn.dalmero.cucurbithealth.listener.IWifiAutoCloseDelegate;
import cn.dalmero.cucurbithealth.location.NetUtil;
import cn.dalmero.cucurbithealth.location.PowerManagerUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationService extends NotiService {

    private IWifiAutoCloseDelegate mWifiAutoCloseDelegate = new WifiAutoCloseDelegate();

    private boolean mIsWifiCloseable = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        applyNotiKeepMech();

        if (mWifiAutoCloseDelegate.isUseful(getApplicationContext())) {
            mIsWifiCloseable = true;
            mWifiAutoCloseDelegate.initOnServiceStarted(getApplicationContext());
        }

        startLocation();
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        unApplyNotiKeepMech();
        stopLocation();
        super.onDestroy();
    }

    private AMapLocationClientOption mLocationOption = null;

    private AMapLocationClient mLocationClient = null;

    private int locationCount ;

    void startLocation() {
        // Stopping first makes a repeated onStartCommand restart the one client rather than add
        // requests. The client is reused and only its option is rebuilt.
        stopLocation();
        if (null == mLocationClient) {
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
        }

        mLocationOption = new AMapLocationClientOption();

        mLocationOption.setOnceLocation(false);

        mLocationOption.setLocationCacheEnable(false);

        // 10 * 1000 = 10000 ms between fixes.
        mLocationOption.setInterval(10 * 1000);

        mLocationOption.setNeedAddress(true);

        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        mLocationClient.setLocationListener(locationListener);

        // 启动定位
        mLocationClient.startLocation();
    }

    void stopLocation() {
        if(mLocationClient != null){
            mLocationClient.stopLocation();
        }
    }

    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            sendLocationBroadcast(aMapLocation);
            // The delegate is notified only after isUseful returned true at some start, and
            // mIsWifiCloseable is never reset afterward.
            if (!mIsWifiCloseable){
                return;
            }

            // Error code 0 means success. Success reports whether mobile data is available, while
            // failure reports the error code and whether Wi-Fi is connected.
            if (aMapLocation.getErrorCode() == 0) {
                mWifiAutoCloseDelegate.onLocateSuccess(getApplicationContext(), PowerManagerUtil.getInstance().isScreenOn(getApplicationContext()),
                        NetUtil.getInstance().isMobileAva(getApplicationContext()));
            } else {
                mWifiAutoCloseDelegate.onLocateFail(getApplicationContext(), aMapLocation.getErrorCode(),
                        PowerManagerUtil.getInstance().isScreenOn(getApplicationContext()),
                        NetUtil.getInstance().isWifiCon(getApplicationContext()));
            }
        }

        /**
         * 定位回调计数
         */
        private void sendLocationBroadcast(AMapLocation aMapLocation) {
            // Counts location callbacks since the service object was created, whether each fix
            // succeeded or not.
            locationCount++;
            long t = System.currentTimeMillis();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("定位完成 第" + locationCount + "次\n");
        }
    };

}
