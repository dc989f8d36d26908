/*
 * Filters raw map location fixes for a run or ride and turns them into points that can be drawn on
 * the track. Each fix passes through a rejection chain: non-zero error code, accuracy worse than
 * 100 m, a step under 1 m, and speed or acceleration over the limit. A window, firstLocation,
 * holds the last accepted points. Once it reaches three, it is smoothed by calc and cut back to
 * the two newest. addData2 returns the drawable point and addData posts it on EventBus; both share
 * the window, the start-point flag and the previous run state, so one instance serves one track.
 */
package cn.dalmero.cucurbithealth.utils.runmap;

import cn.dalmero.cucurbithealth.model.event.run.LocationEvent;
import cn.dalmero.cucurbithealth.model.event.run.ReOnceLocationEvent;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图画线校正
 */
public class MapTraceCorrest {
    private static final String TAG = "lysh_MapTraceCorrest";

    public static final int STATE_STOP = 0;//结束
    /**
     * Only this state is compared against. Any other value counts as moving.
     */
    public static final int STATE_PAUSE = 3;//暂停

    public static final int HorizontalAccuracyThresholdValue = 100;//位置精度阈值 m
    public static final int SpeedRunningThresholdValue = 8;//跑步速度阈值
    public static final int SpeedCyclingThresholdValue = 25;//骑车速度阈值
    /**
     * Compared with LocationModel.getDistance(). A fix that moved less than this is dropped while
     * paused or running.
     */
    public static final int IntervalDistance = 1;//定位点最小间距离 m

    public static final int TYPE_RUN = 1;//跑步
    public static final int TYPE_CYCLE = 2;//骑车

    private int runType = TYPE_RUN;

    public MapTraceCorrest() {
    }

    /**
     * Sliding window of accepted points. After every trim it holds exactly the two newest, so each
     * new fix makes it three.
     */
    private List<LocationModel> firstLocation = new ArrayList<>();
    /**
     * Stays false until a third accurate fix has been seen after a start or a resume. Until then,
     * fixes only build the window and nothing is drawn.
     */
    private boolean firstFinish = false;//是否获取起始点完成
    /**
     * Run state of the previous call, used to detect the step from pause back to moving.
     */
    private int beforRunState = 0;

    /**
     * Smooths a track. The first point is copied, and each inner point becomes the mean of itself
     * and its two neighbours. Example latitudes 0, 3, 9 give an inner value of (0+3+9)/3 = 4.
     * Lists under three points come back as an unsmoothed copy.
     */
    public static List<LocationModel> calc(List<LocationModel> oldList) {
        List<LocationModel> newList = new ArrayList<>();
        if (oldList.size() < 3) {
            newList.addAll(oldList);
            return newList;
        }
        // 首点
        LocationModel model = oldList.get(0);
        newList.add(new LocationModel(model));

        for (int i = 1; i <= oldList.size()-2; i++) {
            LocationModel startModel = oldList.get(i - 1);
            LocationModel centerModel = oldList.get(i);
            LocationModel endModel = oldList.get(i + 1);

            double latitude = (startModel.getLatitude() + centerModel.getLatitude() + endModel.getLatitude()) / 3;
            double longitude = (startModel.getLongitude() + centerModel.getLongitude() + endModel.getLongitude()) / 3;
            LocationModel point = new LocationModel(centerModel);
            point.setLatitude(latitude);
            point.setLongitude(longitude);
            newList.add(point);
        }

        // 末点
        LocationModel endModel = oldList.get(oldList.size() - 1);
        LocationModel centerModel = oldList.get(oldList.size() - 2);
        LocationModel startModel = oldList.get(oldList.size() - 3);
        double latitude = (5 * endModel.getLatitude() + 2 * centerModel.getLatitude() - startModel.getLatitude()) / 6;
        double longitude = (5 * endModel.getLongitude() + 2 * centerModel.getLongitude() - startModel.getLongitude()) / 6;

        LocationModel point = new LocationModel(endModel);
        point.setLatitude(latitude);
        point.setLongitude(longitude);
        newList.add(point);

        return newList;
    }

    /**
     * Same smoothing as calc, applied to LocationEvent objects with the same first, inner and
     * last-point rules.
     */
    public static List<LocationEvent> calc2(List<LocationEvent> oldList) {
        List<LocationEvent> newList = new ArrayList<>();
        if (oldList.size() < 3) {
            newList.addAll(oldList);
            return newList;
        }
        // 首点
        LocationEvent model = oldList.get(0);
        newList.add(new LocationEvent(model));

        for (int i = 1; i <= oldList.size()-2; i++) {
            LocationEvent startModel = oldList.get(i - 1);
            LocationEvent centerModel = oldList.get(i);
            LocationEvent endModel = oldList.get(i + 1);

            double latitude = (startModel.getLatitude() + centerModel.getLatitude() + endModel.getLatitude()) / 3;
            double longitude = (startModel.getLongitude() + centerModel.getLongitude() + endModel.getLongitude()) / 3;
            LocationEvent point = new LocationEvent(centerModel);
            point.setLatitude(latitude);
            point.setLongitude(longitude);
            newList.add(point);
        }

        // 末点
        LocationEvent endModel = oldList.get(oldList.size() - 1);
        LocationEvent centerModel = oldList.get(oldList.size() - 2);
        LocationEvent startModel = oldList.get(oldList.size() - 3);
        double latitude = (5 * endModel.getLatitude() + 2 * centerModel.getLatitude() - startModel.getLatitude()) / 6;
        double longitude = (5 * endModel.getLongitude() + 2 * centerModel.getLongitude() - startModel.getLongitude()) / 6;

        LocationEvent point = new LocationEvent(endModel);
        point.setLatitude(latitude);
        point.setLongitude(longitude);
        newList.add(point);

        return newList;
    }

    /**
     * 添加定位点，返回校正后可绘制的点，没有则返回null
     */
    public AMapLocation addData2(AMapLocation aLocation, int runState) {
        // Fixes with a non-zero error code are dropped before any state changes.
        if (!checkLoactionSucceed(aLocation)) {
            return null;
        }
        LocationModel locationModel = change(aLocation, runState);
        //暂停后继续运动，重新确定起始点
        if (runState != STATE_PAUSE && beforRunState == STATE_PAUSE) {
            firstFinish = false;
            firstLocation.clear();
        }
        beforRunState = runState;
        if (locationModel != null) {
            //记录上一个定位点
            locationModel.setBeforLatLng(firstLocation.size() == 0 ? null : firstLocation.get(firstLocation.size() - 1));
        }

        boolean addSlide;//是否添加到地图
        if (!firstFinish) {
            firstFinish = addDataFirst(locationModel);
            if (firstFinish) {
                //返回起始点
                if (firstLocation != null && firstLocation.size() == 2) {
                    // The first point is written into the incoming AMapLocation, so the caller
                    // gets back its own object with corrected coordinates.
                    return change(firstLocation.get(0), aLocation);
                } else {
                    LogUtil.e("lysh_" + getClass(), "firstFinish firstLocation.size() != 2:" + firstLocation.size());
                }
            }
            addSlide = false;
        } else if (runState == STATE_PAUSE) {
            //暂停状态
            addSlide = addDataPause(locationModel);
        } else {
            addSlide = addDataRun(locationModel);
        }

        if (addSlide) {
            //返回校正后的点
            if (firstLocation != null && firstLocation.size() == 2) {
                // Index 0 is the smoothed middle of the last three fixes, so the drawn point
                // trails the newest fix by one.
                return change(firstLocation.get(0), aLocation);
            } else {
                LogUtil.e("lysh_" + getClass(), "firstLocation.size() != 2:" + firstLocation.size());
            }
        }
        return null;
    }

    /**
     * Event-driven form of addData2. It takes an already-built LocationModel and reports through
     * EventBus instead of returning a value.
     */
    public void addData(LocationModel aLocation, int runState) {
        if (!checkLoactionSucceed(aLocation)) {
            return;
        }

        //暂停后继续运动，重新确定起始点
        if (runState != STATE_PAUSE && beforRunState == STATE_PAUSE) {
            firstFinish = false;
            firstLocation.clear();
        }
        beforRunState = runState;
        if (aLocation != null) {
            //记录上一个定位点
            aLocation.setBeforLatLng(firstLocation.size() == 0 ? null : firstLocation.get(firstLocation.size() - 1));
        }

        boolean addSlide;//是否添加到地图
        if (!firstFinish) {
            addSlide = false;
            firstFinish = addDataFirst(aLocation);
            if (firstFinish) {
                // The window list itself is posted, holding the two points kept as the start.
                EventBus.getDefault().post(new FirstLocationFinishEvent(firstLocation));
            }
        } else if (runState == STATE_PAUSE) {
            //暂停状态
            addSlide = addDataPause(aLocation);
        } else {
            addSlide = addDataRun(aLocation);
        }

        if (addSlide) {
            // Posts the object passed in. The window holds the copies that calc built.
            EventBus.getDefault().post(aLocation);
        }
    }

    /**
     * 起始轨迹点确定
     */
    private boolean addDataFirst(LocationModel aLocation) {
        // Collects accurate fixes until there are three. The third must pass the speed check. Pass
        // or fail, the window is cut to the newest two, and a failure asks for one more fix.
        if (!checkAccuracyRange(aLocation)) {
            return false;
        }
        firstLocation.add(aLocation);
        if (firstLocation.size() > 2) {
            //不超过速度阈值
            if (checkSpeedRage(aLocation)) {
                removeOtherData(firstLocation);
                LogUtil.i(TAG,"addDataFirst 起始定位点确定");
                return true;
            } else {
                removeOtherData(firstLocation);
                requestOnceLocation();
                return false;
            }
        } else {
            LogUtil.i(TAG, "addDataFirst: 起始定位点数量不够：" + firstLocation.size());
            // Asks for an immediate extra fix so the start point is settled without waiting for
            // the regular interval.
            requestOnceLocation();
        }
        return false;
    }

    //暂停数据
    private boolean addDataPause(LocationModel aLocation) {
        // While paused, the speed and acceleration checks are skipped; only accuracy and the
        // minimum step apply before smoothing.
        if (!checkAccuracyRange(aLocation)) {
            return false;
        }
        if (!checkDistanceRange(aLocation)) {
            return false;
        }

        firstLocation.add(aLocation);
        if (firstLocation.size() > 2) {
            firstLocation = calc(firstLocation);
            removeOtherData(firstLocation);
            return true;
        } else {
            return false;
        }
    }

    //运动状态的数据
    private boolean addDataRun(LocationModel aLocation) {
        // While moving, a fix must pass accuracy, step and speed checks before the window is
        // smoothed and trimmed to its two newest points.
        if (!checkAccuracyRange(aLocation)) {
            return false;
        }
        if (!checkDistanceRange(aLocation)) {
            return false;
        }

        firstLocation.add(aLocation);
        if (firstLocation.size() > 2) {
            if (checkSpeedRage(aLocation)) {
                firstLocation = calc(firstLocation);
                removeOtherData(firstLocation);
                return true;
            } else {
                // A rejected fix is taken off the end, so the window goes back to the two points
                // it held before this call.
                if (firstLocation.size() == 3) {
                    firstLocation.remove(firstLocation.size() - 1);
                } else {
                    while (firstLocation.size() - 2 > 0) {
                        firstLocation.remove(firstLocation.size() - 1);
                    }
                }
                return false;
            }
        } else {
            return false;
        }
    }

    //只过滤精度
    private boolean checkAccuracyRange(LocationModel obj) {
        if (obj == null) {
            LogUtil.i(TAG, "对象为null:");
            return false;
        } else if (obj.getAccuracy() > HorizontalAccuracyThresholdValue) {
            LogUtil.i(TAG, "精度不够:" + obj.getAccuracy());
            return false;
        }
        return true;
    }

    private boolean checkDistanceRange(LocationModel obj) {
        if (obj == null) {
            LogUtil.i(TAG, "对象为null:");
            return false;
        } else if (obj.getDistance() < IntervalDistance) {
            LogUtil.i(TAG, "距离不够:" + obj.getDistance());
            return false;
        }
        return true;
    }

    //检查速度和加速度是否超出阈值
    private boolean checkSpeedRage(LocationModel lastLoc) {
        if (lastLoc == null) {
            LogUtil.i(TAG, "对象为null:");
            return false;
        }
        switch (runType) {
            case TYPE_RUN:
                if (lastLoc.getSpeed() > SpeedRunningThresholdValue) {
                    LogUtil.i(TAG, "速度超出:" + lastLoc.getSpeed());
                    return false;
                } else if (lastLoc.getAcc() > SpeedRunningDifference((int) lastLoc.getCostTime())) {
                    LogUtil.i(TAG, "加速度超出:" + lastLoc.getAcc());
                    return false;
                }
                break;
            case TYPE_CYCLE:
                if (lastLoc.getSpeed() > SpeedCyclingThresholdValue) {
                    LogUtil.i(TAG, "速度超出:" + lastLoc.getSpeed());
                    return false;
                } else if (lastLoc.getAcc() > SpeedCyclingDifference((int) lastLoc.getCostTime())) {
                    LogUtil.i(TAG, "加速度超出:" + lastLoc.getAcc());
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * 通过经纬度获取距离(单位：米)
     */
    public static float getDistance(LatLng latLng1, LatLng latLng2) {
        // Straight-line distance in metres between two coordinates, computed by the map library.
        return AMapUtils.calculateLineDistance(latLng1, latLng2);
    }

    /**
     * Copies position, type, accuracy, error code and time from the model into the given
     * AMapLocation and returns that same object. It returns null if either argument is null.
     */
    public AMapLocation change(LocationModel locationModel, AMapLocation aMapLocation) {
        if (locationModel != null && aMapLocation != null) {
            aMapLocation.setLatitude(locationModel.getLatitude());
            aMapLocation.setLongitude(locationModel.getLongitude());
            aMapLocation.setLocationType(locationModel.getLocationType());
            aMapLocation.setAccuracy(locationModel.getAccuracy());
            aMapLocation.setErrorCode(locationModel.getErrorCode());
            aMapLocation.setTime(locationModel.getTime());
            return aMapLocation;
        }
        return null;
    }

    /**
     * Builds a new model from an AMapLocation and tags it with the run state. Speed, distance and
     * predecessor are left unset here.
     */
    public LocationModel change(AMapLocation aMapLocation, int runState) {
        if(aMapLocation == null){
            return null;
        }
        LocationModel locationModel = new LocationModel();
        locationModel.setLatitude(aMapLocation.getLatitude());
        locationModel.setLongitude(aMapLocation.getLongitude());
        locationModel.setLocationType(aMapLocation.getLocationType());
        locationModel.setAccuracy(aMapLocation.getAccuracy());
        locationModel.setErrorCode(aMapLocation.getErrorCode());
        locationModel.setRunState(runState);
        locationModel.setTime(aMapLocation.getTime());
        return locationModel;
    }

    private void requestOnceLocation() {
        EventBus.getDefault().post(new ReOnceLocationEvent());
    }

    /**
     * 从前面移除点，只保留最后两个点
     */
    private void removeOtherData(List<LocationModel> firstLocation) {
        if (firstLocation == null || firstLocation.size() < 3) {
            return;
        }
        if (firstLocation.size() == 3) {
            removeFirstLocation(firstLocation);
        } else {
            removeDataToSize2(firstLocation);
        }
    }

    private void removeFirstLocation(List<LocationModel> firstLocation) {
        firstLocation.remove(0);
        // The new head has no point before it in the window, so its predecessor link is cleared.
        firstLocation.get(0).setBeforLatLng(null);
    }

    private void removeDataToSize2(List<LocationModel> firstLocation) {
        // Each removal clears the new head's link, so the last point kept at the front has no
        // predecessor.
        while (firstLocation.size() - 2 > 0) {
            firstLocation.remove(0);
            firstLocation.get(0).setBeforLatLng(null);
        }
    }

    /**
     * 检测定位 是否成功,判断了错误码
     */
    private boolean checkLoactionSucceed(AMapLocation aLocation) {
        // Zero is the success code; every other code is logged and rejected.
        if (aLocation.getErrorCode() != 0) {
            LogUtil.i(TAG, "定位失败" + aLocation.getErrorCode());
            return false;
        }
        return true;
    }

    private boolean checkLoactionSucceed(LocationModel aLocation) {
        if (aLocation.getErrorCode() != 0) {
            LogUtil.i(TAG, "定位失败" + aLocation.getErrorCode());
            return false;
        }
        return true;
    }

    /**
     * Acceleration limit for cycling: five times the elapsed time. Ten time units give 50.
     */
    public int SpeedCyclingDifference(int time) {
        return 5 * time;
    }

    /**
     * Acceleration limit for running: twice the elapsed time. Ten time units give 20.
     */
    public int SpeedRunningDifference(int time) {
        return 2 * time;
    }
}
