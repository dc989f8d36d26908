/*
 * Shows the ranking screen of a map-route activity as tabs backed by a pager, and places every
 * ranked participant on the route when fresh data arrives. onCreate reads the ActivityDetail and
 * activity id from the intent before it builds the adapter, because the adapter is constructed
 * with that detail. An ActivityRankRefreshEvent triggers loadActivityDetail. On success, that
 * method stores the new detail, runs refreshData, and posts the detail on the EventBus, so
 * subscribers see the station numbers and coordinates that refreshData wrote into the shared bean
 * objects. refreshData can also save the current user's position as JSON under the key activityId
 * + userId.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapData;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapRecordData;
import cn.dalmero.cucurbithealth.model.event.activity.ActivityRankRefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityDetailApi;
import cn.dalmero.cucurbithealth.model.http.request.activity.ActivityRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityMapRankAdapter;
import cn.dalmero.cucurbithealth.ui.view.NoSlideViewPager;
import cn.dalmero.cucurbithealth.ui.view.tablayout.XTabLayout;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

public class ActivityMapRankActivity extends BaseCompatActivity {

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoSlideViewPager viewPager;
    @BindView(R.id.subItem)
    public View subItem;

    /**
     * Comes from the intent at first and is replaced by each non-null server result. It is null
     * when the "data" extra is absent.
     */
    private ActivityDetail activityDetail;
    private String activityId;

    /**
     * Copy of the station list in route order. The list is new, but its elements are the same
     * ActivityMapData objects, so setting station numbers and lock flags changes the detail's
     * stations too.
     */
    private ArrayList<ActivityMapData> mapDataList;
    /**
     * Reversed copy of the total rank list that may lack the current user's entry. It shares
     * element objects with detailRankDetails, and index i in one list matches index i in the
     * other.
     */
    private ArrayList<ActivityDetailRankDetail> mapPeoples;
    /**
     * Intent extra key for the activity id. The ActivityDetail itself travels under the key
     * "data".
     */
    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    private ActivityMapRankAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run first so that activityDetail is set before initView and setData
        // construct adapters with it.
        initData();
        initView();
        setData();
    }

    /**
     * Creates an adapter from the current activityDetail and links the tab layout to the pager
     * again, so the tabs follow the adapter's pages.
     */
    private void setData() {
        adapter = new ActivityMapRankAdapter(getSupportFragmentManager(), getContext(), activityDetail);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initView() {
        // The subItem view is visible only on API 19 and above and is removed from layout on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            subItem.setVisibility(View.VISIBLE);
        } else {
            subItem.setVisibility(View.GONE);
        }
        adapter = new ActivityMapRankAdapter(getSupportFragmentManager(), getContext(), activityDetail);
        // Keeps two pages on each side of the current page alive, so switching tabs does not
        // recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // fixed tab mode
        tabLayout.setTabMode(XTabLayout.MODE_FIXED);
    }

    private void initData() {
        // Both extras are read as Serializable and cast. Each is null when absent, and a value of
        // another type throws ClassCastException.
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("data");
        activityId = (String) getIntent().getSerializableExtra(ACTIVITY_ID);
    }

    @OnClick(R.id.btnLeftImg)
    public void gotoBack(View view) {
        finish();
    }

   private void loadActivityDetail() {
        ActivityRequest request = new ActivityRequest();
        // With no activity id, the request is still sent, just without an id.
        if (activityId != null) {
            request.setActivityId(activityId);
        }
        ActivityDetailApi api = new ActivityDetailApi(new HttpOnNextListener<ActivityDetail>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(String s) {
                    super.onError(s);
                    // On failure, the cached detail is posted again so subscribers still refresh
                    // with the last known data. Nothing is posted if there is none.
                    if (ActivityMapRankActivity.this.activityDetail != null) {
                        EventBus.getDefault().post(ActivityMapRankActivity.this.activityDetail);
                    }
                }

                @Override
                public void onSuccess(ActivityDetail activityDetail) {
                    // A null result is ignored, which keeps the previous detail.
                    if (activityDetail != null) {
                        ActivityMapRankActivity.this.activityDetail = activityDetail;
                        // refreshData runs before the post, so subscribers receive the detail with
                        // participant positions already filled in.
                        refreshData();
                        EventBus.getDefault().post(activityDetail);
                    }
                }
            }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    /**
     * The handler runs on the main thread, so the reload always starts from the UI thread whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refreshRankDetail(ActivityRankRefreshEvent event) {
        loadActivityDetail();
    }

    /**
     * Reversed copy of the full rank list. Every entry in it gets a station and coordinates in
     * refreshData.
     */
    private ArrayList<ActivityDetailRankDetail> detailRankDetails;
    /**
     * Does nothing unless the detail has a non-empty station list. A station with yPoint/xPoint is
     * a point of latitude/longitude, and its arriveValue is the progress needed to reach it.
     */
    public void refreshData() {
        if (activityDetail != null && activityDetail.getMapInfo() != null && activityDetail.getMapInfo().getMapDataList() != null && activityDetail.getMapInfo().getMapDataList().size() > 0) {
            mapDataList = new ArrayList<>(activityDetail.getMapInfo().getMapDataList());
            // Picks the middle station: with 5 stations it takes index 5/2 = 2.
            ActivityMapData mapData = activityDetail.getMapInfo().getMapDataList().get(activityDetail.getMapInfo().getMapDataList().size() / 2);
            LatLng latLng = new LatLng(mapData.getyPoint(), mapData.getxPoint());
            if (activityDetail.getRankInfo() != null && activityDetail.getRankInfo().getTotalRankList() != null && activityDetail.getRankInfo().getTotalRankList().size() > 0) {
                detailRankDetails = new ArrayList<>(activityDetail.getRankInfo().getTotalRankList());
                mapPeoples = new ArrayList<>(activityDetail.getRankInfo().getTotalRankList());
                // If the first ranked entry is the current user and their rank is 0 or above 3,
                // the entry is flagged as not on the map and is dropped from mapPeoples only.
                // Example: [u,a,b,c] reversed gives detailRankDetails [c,b,a,u] and mapPeoples
                // [c,b,a]. The indices still line up for every entry except the last.
                if (detailRankDetails.get(0).getUserId() != null && detailRankDetails.get(0).getUserId().equals(CuApplication.getHttpDataPreference().getUserId())) {
                    if (detailRankDetails.get(0).getRank() == 0 || detailRankDetails.get(0).getRank() > 3) {
                        detailRankDetails.get(0).setAddMap(false);
                        mapPeoples.remove(0);
                    }
                }
                Collections.reverse(detailRankDetails);
                Collections.reverse(mapPeoples);
            }
            // Stations are numbered from 1 in list order, and the numbers are written into the
            // station objects.
            int stationNum = 0;
            for (ActivityMapData activityMapData : mapDataList) {
                activityMapData.setStationNum(++stationNum);
                // The first station has no segment leading to it, so placing participants starts
                // at the second station. Participants are placed only when the status is 2 or
                // higher.
                if (stationNum != 1) {
                    if (detailRankDetails != null && detailRankDetails.size() > 0) {
                        if (activityDetail.getStatus() >= 2) {
                            // stationNum is 1-based, so stationNum - 2 is the list index of the
                            // previous station.
                            ActivityMapData preMapData = mapDataList.get(stationNum - 1 - 1);
                            double lineDistance = AMapUtils.calculateLineDistance(getLatLng(preMapData), getLatLng(activityMapData));
                            int i = 0;
                            for (ActivityDetailRankDetail detailRankDetail : detailRankDetails) {
                                // Stores the entry's position in the original, unreversed list.
                                // With 4 entries, i = 0 gets index 3.
                                detailRankDetail.setIndex(detailRankDetails.size() - i - 1);
                                int data = detailRankDetail.getData(activityDetail.getMapInfo().getType());
                                // A participant belongs to the segment from the previous station
                                // to this one if previous arrive ≤ data < this arrive. The segment
                                // ending at the last station also takes anyone with data at or
                                // above its arrive value.
                                if ((data >= preMapData.getArriveValue() && data < activityMapData.getArriveValue()) ||
                                        (activityMapData.getStationNum() == mapDataList.size() && data >= activityMapData.getArriveValue())) {
                                    if ((activityMapData.getStationNum() == mapDataList.size() && data >= activityMapData.getArriveValue()) == false) {
                                        // Fraction of the segment covered = (data - previous
                                        // arrive) / previous nextValue, rounded half-up to 6
                                        // places. Example: arrive 1000, nextValue 2000, data 1500
                                        // gives 0.25. A nextValue of 0 makes divide throw
                                        // ArithmeticException.
                                        BigDecimal submit = new BigDecimal(data - preMapData.getArriveValue());
                                        BigDecimal surplus = new BigDecimal(preMapData.getNextValue());
                                        BigDecimal divide = submit.divide(surplus, 6, BigDecimal.ROUND_HALF_UP);
                                        LatLng latLng1 = getLatlng(divide.doubleValue(), getLatLng(preMapData), getLatLng(activityMapData));
                                        detailRankDetail.setxPoint(latLng1.longitude);
                                        detailRankDetail.setyPoint(latLng1.latitude);
                                        // A participant partway along a segment counts as being at
                                        // the previous station.
                                        detailRankDetail.setStationNum(stationNum - 1);
                                        detailRankDetail.setStationName(preMapData.getName());
                                    } else {
                                        // A participant who finished is pinned to the last station
                                        // itself.
                                        detailRankDetail.setxPoint(activityMapData.getxPoint());
                                        detailRankDetail.setyPoint(activityMapData.getyPoint());
                                        detailRankDetail.setStationNum(activityMapData.getStationNum());
                                        detailRankDetail.setStationName(activityMapData.getName());
                                    }
                                    // When mapPeoples is one entry short, the last index i belongs
                                    // only to the removed user, so it is skipped. This prevents an
                                    // IndexOutOfBoundsException on mapPeoples.get(i).
                                    if (mapPeoples.size() == detailRankDetails.size() || (mapPeoples.size() != detailRankDetails.size() && (i + 1 != detailRankDetails.size()))) {
                                        if ((activityMapData.getStationNum() == mapDataList.size() && data >= activityMapData.getArriveValue()) == false) {
                                            mapPeoples.get(i).setStationNum(stationNum - 1);
                                            mapPeoples.get(i).setStationName(preMapData.getName());
                                        } else {
                                            mapPeoples.get(i).setStationNum(activityMapData.getStationNum());
                                            mapPeoples.get(i).setStationName(activityMapData.getName());
                                        }
                                    }
                                    // Records the current user's position. Once a record exists,
                                    // it is overwritten here only when the status is 6. lock is
                                    // true when the previous station's lock is 0. The record is
                                    // saved as Gson JSON under activityId + userId.
                                    if (detailRankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId()) && (activityMapRecordData == null || activityDetail.getStatus() == 6)) {
                                        activityMapRecordData = new ActivityMapRecordData();
                                        activityMapRecordData.setStationNum(detailRankDetail.getStationNum());
                                        activityMapRecordData.setLock(preMapData.getLock() == 0);
                                        activityMapRecordData.setxPoint(detailRankDetail.getxPoint());
                                        activityMapRecordData.setyPoint(detailRankDetail.getyPoint());
                                        activityMapRecordData.setData(detailRankDetail.getData(activityDetail.getMapInfo().getType()));
                                        Gson gson = new Gson();
                                        String mapData1 = gson.toJson(activityMapRecordData);
                                        CuApplication.getActivityDataProvider().getMapData().setAndSave(activityId + CuApplication.getHttpDataPreference().getUserId(), mapData1);
                                    }
                                }
                                // On the last station's pass, any entry still without a positive
                                // station number gets a fallback. If it reached the last station's
                                // arrive value, it goes to that station; otherwise, for example
                                // with data below the second station's arrive value, it goes to
                                // station 1.
                                if (stationNum == mapDataList.size() && detailRankDetail.getStationNum() <= 0) {
                                    if (data >= activityMapData.getArriveValue()) {
                                        detailRankDetail.setStationName(mapDataList.get(stationNum - 1).getName());
                                        detailRankDetail.setStationNum(stationNum);
                                        detailRankDetail.setyPoint(activityMapData.getyPoint());
                                        detailRankDetail.setxPoint(activityMapData.getxPoint());

                                        if (mapPeoples.size() == detailRankDetails.size() || (mapPeoples.size() != detailRankDetails.size() && (i + 1 != detailRankDetails.size()))
                                                ) {
                                            mapPeoples.get(i).setStationName(mapDataList.get(stationNum - 1).getName());
                                            mapPeoples.get(i).setStationNum(stationNum);
                                            mapPeoples.get(i).setyPoint(activityMapData.getyPoint());
                                            mapPeoples.get(i).setxPoint(activityMapData.getxPoint());
                                        }
                                    } else {
                                        detailRankDetail.setStationName(mapDataList.get(0).getName());
                                        detailRankDetail.setStationNum(1);
                                        detailRankDetail.setxPoint(mapDataList.get(0).getxPoint());
                                        detailRankDetail.setyPoint(mapDataList.get(0).getyPoint());

                                        if (mapPeoples.size() == detailRankDetails.size() || (mapPeoples.size() != detailRankDetails.size() && (i + 1 != detailRankDetails.size()))
                                                ) {
                                            mapPeoples.get(i).setStationName(mapDataList.get(0).getName());
                                            mapPeoples.get(i).setStationNum(1);
                                            mapPeoples.get(i).setxPoint(mapDataList.get(0).getxPoint());
                                            mapPeoples.get(i).setyPoint(mapDataList.get(0).getyPoint());
                                        }
                                    }
                                }
                                // i moves forward for every entry, placed or not, so it keeps
                                // matching the entry's position in both lists.
                                i++;
                            }
                        }
                    }
                }
                // In status 5, the first unlocked station (lock 0) in route order becomes the
                // user's saved record, with its arrive value as the data. This happens only if no
                // record exists yet.
                if (activityMapData.getLock() == 0) {
                    if (activityDetail.getStatus() == 5 && activityMapRecordData == null) {
                        activityMapRecordData = new ActivityMapRecordData();
                        activityMapRecordData.setStationNum(activityMapData.getStationNum());
                        activityMapRecordData.setLock(activityMapData.getLock() == 0);
                        activityMapRecordData.setxPoint(activityMapData.getxPoint());
                        activityMapRecordData.setyPoint(activityMapData.getyPoint());
                        activityMapRecordData.setData(activityMapData.getArriveValue());
                        Gson gson = new Gson();
                        String mapData1 = gson.toJson(activityMapRecordData);
                        CuApplication.getActivityDataProvider().getMapData().setAndSave(activityId + CuApplication.getHttpDataPreference().getUserId(), mapData1);
                    }
                }
                // lockFlag is true for every lock value except 1.
                activityMapData.setLockFlag(activityMapData.getLock() != 1);
            }
        }
    }

    /**
     * The current user's last saved map record. It is kept across refreshes, which matters for the
     * null checks in refreshData.
     */
    private ActivityMapRecordData activityMapRecordData;

    /**
     * yPoint is latitude and xPoint is longitude.
     */
    public LatLng getLatLng(ActivityMapData point) {
        return new LatLng(point.getyPoint(), point.getxPoint());
    }

    /**
     * Interpolates linearly in degrees: result = (1 - data) * p0 + data * p1 for each coordinate,
     * computed with BigDecimal. Example: data 0.25 with latitudes 30 and 31 gives 30.25. data 0
     * returns p0 and data 1 returns p1.
     */
    public LatLng getLatlng(double data, LatLng latLng0, LatLng latLng1) {
        double reverse = 1 - (data);

        BigDecimal bigDecimalLatitude0 = new BigDecimal(reverse);
        BigDecimal bigDecimalLatitude1 = new BigDecimal(latLng0.latitude);
        BigDecimal bigDecimalLatitude2 = new BigDecimal(data);
        BigDecimal bigDecimalLatitude3 = new BigDecimal(latLng1.latitude);
        BigDecimal bigDecimalLatitude4 = bigDecimalLatitude0.multiply(bigDecimalLatitude1);
        BigDecimal bigDecimalLatitude5 = bigDecimalLatitude2.multiply(bigDecimalLatitude3);
        BigDecimal bigDecimalLatitude6 = bigDecimalLatitude4.add(bigDecimalLatitude5);

        BigDecimal bigDecimalLongitude0 = new BigDecimal(reverse);
        BigDecimal bigDecimalLongitude1 = new BigDecimal(latLng0.longitude);
        BigDecimal bigDecimalLongitude2 = new BigDecimal(data);
        BigDecimal bigDecimalLongitude3 = new BigDecimal(latLng1.longitude);

        BigDecimal bigDecimalLongitude4 = bigDecimalLongitude0.multiply(bigDecimalLongitude1);
        BigDecimal bigDecimalLongitude5 = bigDecimalLongitude2.multiply(bigDecimalLongitude3);
        BigDecimal bigDecimalLongitude6 = bigDecimalLongitude4.add(bigDecimalLongitude5);

        double latitude = bigDecimalLatitude6.doubleValue();
        double longitude = bigDecimalLongitude6.doubleValue();

        return new LatLng(latitude, longitude);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_map_rank_layout;
    }
}
