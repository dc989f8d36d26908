/*
 * Shows a challenge route on a map and moves the current user's head along it. Stations are drawn
 * as markers joined by a solid travelled line and a dotted remaining line, and ranked people are
 * placed between stations by interpolating their progress value. onCreate reads the intent extras
 * and a cached progress record (keyed by activityId plus user id), builds the MapView, gets the
 * AMap and requests the activity detail, and each successful response runs setData to rebuild the
 * map and the panel. After the camera settles, the user's head walks from the cached position to
 * the ranked one, calling a break-through request at locked stations and opening station screens
 * through the Handler. Heads are merged per zoom level, avatars arrive from background tasks, and
 * map screenshots are saved as the share image; the cached record's move flag blocks clicks while
 * a walk runs.
 */
package cn.dalmero.cucurbithealth.ui.activity.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.Activity;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapBreak;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapData;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityMapRecordData;
import cn.dalmero.cucurbithealth.model.event.sport.RefreshEvent;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityDetailApi;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityMapBreakApi;
import cn.dalmero.cucurbithealth.model.http.request.activity.ActivityMapBreakRequest;
import cn.dalmero.cucurbithealth.model.http.request.activity.ActivityRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.activity.ActivityMapPeopleListAdapter;
import cn.dalmero.cucurbithealth.ui.view.ActivityTimeTextView;
import cn.dalmero.cucurbithealth.utils.DataUtils;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.file.SdcardUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.CircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the map's camera and marker listener in initMap, so onCameraChangeFinish and
 * onMarkerClick run for every camera move and every marker tap on this map, including camera moves
 * made by this class's own code.
 */
public class ActivityMapActivity extends BaseCompatActivity implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener{

    /**
     * Intent extra key for the serialized Activity read in initData; the same key also carries the
     * detail to the rank, rule, team and share screens.
     */
    public static final String DATA = "data";
    /**
     * Intent extra key for a plain activity id; it only decides the id when neither the Activity
     * nor the detail extra is present.
     */
    public static final String ID = "ID";

    @BindView(R.id.titleText)
    TextView activityName;

    @BindView(R.id.titleText1)
    TextView titleText1;

    @BindView(R.id.activityState)
    TextView activityState;
    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.allStepTitle)
    TextView allStepTitle;
    @BindView(R.id.allStepUnit)
    TextView allStepUnit;
    @BindView(R.id.allStep)
    TextView allStep;

    @BindView(R.id.todayStepTitle)
    TextView todayStepTitle;
    @BindView(R.id.todayStepUnit)
    TextView todayStepUnit;
    @BindView(R.id.todayStep)
    TextView todayStep;

    @BindView(R.id.totalStepTitle)
    TextView totalStepTitle;
    @BindView(R.id.totalStepUnit)
    TextView totalStepUnit;
    @BindView(R.id.totalStep)
    TextView totalStep;

    @BindView(R.id.targetStepTitle)
    TextView targetStepTitle;
    @BindView(R.id.targetStepUnit)
    TextView targetStepUnit;
    @BindView(R.id.targetStep)
    TextView targetStep;

    /**
     * Countdown views; setViewData gives them the remaining time as a difference of server times,
     * and for statuses 3, 4 and 5 a timeout posts a RefreshEvent on EventBus.
     */
    @BindView(R.id.distanceTime)
    ActivityTimeTextView distanceTime;
    @BindView(R.id.distanceTimeSub)
    ActivityTimeTextView distanceTimeSub;

    /**
     * Not bound from the layout: initView creates it in code and adds it to mapItem. Every
     * lifecycle callback below forwards to it, so it has to exist before onResume runs.
     */
    MapView mapView;
    @BindView(R.id.mapItem)
    FrameLayout mapItem;

    @BindView(R.id.subItem)
    View subItem;
    @BindView(R.id.subItem1)
    View subItem1;

    /**
     * Map controller taken once from mapView in initMap; null until then, so
     * setMapCustomStyleFile, setData and every marker call depend on initMap having run first.
     */
    private AMap aMap;

    @BindView(R.id.dayNum)
    TextView dayNum;

    @BindView(R.id.btnLeftImg1)
    View btnLeftImg1;

    /**
     * Share button; every successful screenshot in compoundPic sets it to GONE.
     */
    @BindView(R.id.btnRightImg)
    ImageView btnShare;

    @BindView(R.id.stationNum)
    TextView stationNum;

    @BindView(R.id.singleRank)
    TextView singleRank;
    @BindView(R.id.singleRankItem)
    LinearLayout singleRankItem;
    @BindView(R.id.singleRankNone)
    TextView singleRankNone;

    @BindView(R.id.rankItem)
    RelativeLayout rankItem;
    @BindView(R.id.ownRankItem)
    LinearLayout ownRankItem;
    @BindView(R.id.ownRank)
    TextView ownRank;
    @BindView(R.id.ownRankNone)
    TextView ownRankNone;

    @BindView(R.id.noStartItem)
    LinearLayout noStartItem;
    @BindView(R.id.startItem)
    LinearLayout startItem;
    @BindView(R.id.endItem)
    LinearLayout endItem;

    @BindView(R.id.distanceDesc)
    TextView distanceDesc;
    @BindView(R.id.distanceDescSub)
    TextView distanceDescSub;
    @BindView(R.id.stationNumSub)
    TextView stationNumSub;

    @BindView(R.id.distanceTimeItem)
    LinearLayout distanceTimeItem;
    @BindView(R.id.distanceTimeItemSub)
    LinearLayout distanceTimeItemSub;

    @BindView(R.id.award)
    TextView award;
    @BindView(R.id.line)
    View line;

    @BindView(R.id.gotoMine)
    ImageView gotoMine;

    @BindView(R.id.gotoTeam)
    ImageView gotoTeam;

    @BindView(R.id.gotoRank)
    TextView gotoRank;

    @BindView(R.id.progressLoad)
    ProgressBar progreeLoad;
    @BindView(R.id.noDataLayout)
    TextView noData;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.content)
    FrameLayout content;

    /**
     * Chosen from the Activity extra, else the detail extra, else the ID extra. Joined with the
     * user id it forms the key for the cached map record, the rule-shown flag and the screenshot
     * file name.
     */
    private String activityId;
    private Activity activity;
    /**
     * Current detail. It starts as the intent copy marked with setEx(true) and is replaced by each
     * successful detail response before setData redraws from it.
     */
    private ActivityDetail activityDetail;
    /**
     * Copy of the total rank list in reversed order, last rank first. setData and refreshMineData
     * write each entry's index, point, station number and name into it, and markers are created
     * from it.
     */
    private List<ActivityDetailRankDetail> detailRankDetails;

    /**
     * Working copy of the server's stations. setData numbers them from 1 in list order, so station
     * n lives at index n-1; many lookups below subtract 1 for that reason.
     */
    private List<ActivityMapData> mapDataList;
    /**
     * Collects every station point in setData so that, before the activity runs, the camera can
     * fit the whole route.
     */
    private LatLngBounds.Builder latLngBoundsBuider;

    /**
     * Zoom at which heads were last regrouped. It starts at 0, so the first camera change on a
     * running activity always regroups.
     */
    private float mapZoom;

    /**
     * The current user's rank entry found while placing people. It stays null when the user is
     * absent from the ranking or when the status is below 2, and much of the walk and panel code
     * then does nothing.
     */
    private ActivityDetailRankDetail mineRankDetail;
    /**
     * Solid travelled line. addStationMarkers sets it, and both the 10003 trail step and ownMove's
     * end listener append points to it.
     */
    private Polyline polyline;

    /**
     * Second marker for the current user, drawn from its own layout at the same point. It moves
     * with the head, gets the scale pulse, and its position is sampled to extend the travelled
     * line.
     */
    private Marker ownNMarker;
    /**
     * The current user's clickable head marker, also stored in peopleMarkers under the user id; it
     * carries the move and bounce animations.
     */
    private Marker ownMarker;

    /**
     * Last progress the user's head showed, saved as JSON under activityId plus user id. Comparing
     * it with the fresh ranking decides how far the head walks. Its move flag is true during a
     * walk and blocks clicks, and its open flag stops the first station dialog from opening twice.
     */
    private ActivityMapRecordData activityMapRecordData;
    /**
     * Head markers keyed by user id. judgeDistance and refreshPeople look markers up here, so each
     * person they handle must have been added by addPeopleMarker.
     */
    private Map<String,Marker> peopleMarkers = new HashMap<>();
    /**
     * Station markers. They are created from the last station back and then reversed, so index k
     * holds station k+1; refreshStation relies on that order.
     */
    private List<Marker> stationMarkers = new ArrayList<Marker>();

    /**
     * Walk speed in metres per second for ownMove: a 20000 m leg at 20000 takes 1000 ms. The field
     * is static, so the value picked by the latest setData stays in effect for later screens too.
     */
    public static long MOVE_SPEED = 20000;

    /**
     * Scratch builder reused for each marker just before it is added.
     */
    private MarkerOptions markerOption;

    /**
     * Reversed rank copy used for head merging. It holds the same entry objects as
     * detailRankDetails, but is one shorter when the user's own leading row was dropped, so an
     * index below its size points to the same person in both lists.
     */
    private List<ActivityDetailRankDetail> mapPeoples = new ArrayList<>();

    @BindView(R.id.titleItemLayout1)
    ViewGroup mTitleItemLayout1;

    /**
     * Read and cleared only in compoundPic, where a true value sends message 1005 after a saved
     * screenshot.
     */
    private boolean shareFlag = false;

    /**
     * Avatar cache file paths by user id, filled by the image tasks; refreshMineData copies them
     * onto the new rank entries so a ranking refresh keeps the downloaded pictures.
     */
    private Map<String,String> picMap = new HashMap<>();

    @BindView(R.id.peopleListItem)
    FrameLayout pepleListItem;
    @BindView(R.id.listView)
    ListView listView;
    private ActivityMapPeopleListAdapter adapter;

    /**
     * Grows by 10 on each trail tick while the head walks and returns to 0 when the walk ends.
     */
    private long countTime = 0;

    /**
     * Main-thread handler that sequences station screens, station icon refreshes, the trail of the
     * walk and screenshots; changeMove also posts its icon refresh here.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                // msg.obj holds the 1-based station number set by loadActivityMapBreak; it is
                // turned into an int through its string form and minus 1 gives the list index. The
                // station screen's result returns to onActivityResult under request code 10001.
                case 10001: //进入站点界面
                    Intent intent = new Intent(getContext(),ActivityMapStationActivity.class);
                    intent.putExtra("da_data",mapDataList.get(Integer.valueOf(String.valueOf(msg.obj))-1));
                    intent.putExtra("data",activityDetail);
                    startActivityForResult(intent,10001);
                    break;
                case 10002: //站点刷新
                    refreshStation();
                    break;
                case 10003:
                    // Creates the travelled line on first use with the same width, colour and
                    // zIndex as the solid line from addStationMarkers.
                    if(polyline == null) {
                        PolylineOptions ps = new PolylineOptions();
                        ps.zIndex(4);
                        ps.width(10f).color(Color.argb(255, 29, 189, 199));
                        polyline = aMap.addPolyline(ps);
                    }
                    // getPoints may return null, so an empty list is used before appending the
                    // secondary marker's current position and writing the points back.
                    List<LatLng> polyList = polyline.getPoints();
                    if(polyList == null){
                        polyList = new ArrayList<>();
                    }
                    polyList.add(ownNMarker.getPosition());
                    polyline.setPoints(polyList);
                    // While the record is moving, this message re-posts itself every 5 ms, adding
                    // one trail point and recentring the camera on the head each tick. Once
                    // ownMove clears the move flag, the next tick resets countTime and removes any
                    // pending copies, ending the chain.
                    if(activityMapRecordData != null && activityMapRecordData.isMove()) {
                        countTime += 10;
                        aMap.moveCamera(CameraUpdateFactory.newLatLng(ownNMarker.getPosition()));
                        handler.sendEmptyMessageDelayed(10003, 5);
                    }else{
                        countTime = 0;
                        if(handler.hasMessages(10003)){
                            handler.removeMessages(10003);
                        }
                    }
                    break;
                // Screenshot request, sent one second after the user's head icon is redrawn and
                // 500 ms after a capture callback that reported status 0.
                case 1004:
                    compoundPic();
                    break;
                // Sent from onActivityResult when the record sits on the last station: it saves a
                // screenshot, restarts the bounce at the record's point and opens the
                // final-station screen with the last break-through result and the user's entry.
                case 100011:
                    compoundPic();
                    startOwnJump(activityMapRecordData.getLatLng());
                    Intent stationIntent = new Intent(getContext(),ActivityMapStationLastActivity.class);
                    stationIntent.putExtra("data",activityDetail);
                    stationIntent.putExtra("quest_data",(ActivityMapBreak)msg.obj);
                    stationIntent.putExtra("mine_data",mineRankDetail);
                    startActivity(stationIntent);
                    overridePendingTransition(R.anim.dialog_open,0);
                    break;
            }
        }
    };

    /**
     * Order matters: initData restores the cached record and title, initView builds the MapView,
     * initMap needs that view to get aMap and draws the intent data, and loadActivityDetail
     * fetches fresh data that setData redraws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // subItem and subItem1 are visible only on API level 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            subItem.setVisibility(View.VISIBLE);
            subItem1.setVisibility(View.VISIBLE);
        } else {
            subItem.setVisibility(View.GONE);
            subItem1.setVisibility(View.GONE);
        }
        initData();
        initView(savedInstanceState);
        initMap();
        loadActivityDetail();
    }

    /**
     * Builds the MapView in code with zoom and scroll gestures on and tilt off, then passes the
     * saved state to it; mapView.onCreate has to run before initMap calls getMap.
     */
    private void initView(Bundle savedInstanceState) {
        AMapOptions aMapOptions = new AMapOptions();
        aMapOptions.zoomGesturesEnabled(true);//设置 gesture 手势功能
        aMapOptions.scrollGesturesEnabled(true);
        aMapOptions.tiltGesturesEnabled(false);
        mapView = new MapView(getContext(), aMapOptions);
        mapItem.addView(mapView);
        mapView.onCreate(savedInstanceState);
    }


    /**
     * Reads the launch extras and the cached progress record; it runs before initMap because
     * setData uses that record to split the route into travelled and remaining lines.
     */
    private void initData() {
        activity = (Activity) getIntent().getSerializableExtra(DATA);
        // A detail passed in is flagged with setEx(true); loadActivityDetail then still shows the
        // loading view even though data is already present.
        activityDetail = (ActivityDetail) getIntent().getSerializableExtra("da_data");
        if(activityDetail != null)
            activityDetail.setEx(true);
        activityId = getIntent().getStringExtra(ID);

        // The Activity extra wins, then the detail's own id; the ID extra read just above only
        // survives when both are missing.
        if(activity != null){
            activityId = activity.getActivityId();
        }else if(activityDetail != null){
            activityId = activityDetail.getActivityId();
        }

        // The cache key is activityId followed by the user id, so each user keeps a separate
        // record per activity.
        String mapCache = CuApplication.getActivityDataProvider().getMapData().get(activityId+CuApplication.getHttpDataPreference().getUserId());

        if(!StringUtils.isEmpty(mapCache)){
            try{
                // A restored record gets open and move cleared, so the first station dialog and
                // the walk can start again on this screen. Any exception from parsing or from the
                // setters is caught and printed, and the screen continues with whatever was
                // assigned.
                activityMapRecordData = new Gson().fromJson(mapCache,ActivityMapRecordData.class);
                activityMapRecordData.setOpen(false);
                if(activityMapRecordData != null)
                    activityMapRecordData.setMove(false);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if(activity != null)titleText1.setText(activity.getActivityName());
        else if(activityDetail != null)titleText1.setText(activityDetail.getActivityName());
    }

    /**
     * Gets aMap once, applies the custom style and temporary zoom limits, registers this activity
     * for camera and marker events, turns off zoom buttons, rotation and scrolling, and then draws
     * whatever detail came with the intent.
     */
    private void initMap(){
        latLngBoundsBuider = new LatLngBounds.Builder();

        if (aMap == null) {
            aMap = mapView.getMap();
            setMapCustomStyleFile(this, "map_style2.data");
            aMap.setMapCustomEnable(true);
            // Temporary zoom limits; setData replaces both with the map info's own levels.
            aMap.setMaxZoomLevel(10);

            aMap.setMinZoomLevel(3.6f);
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMarkerClickListener(this);
            UiSettings settings = aMap.getUiSettings();
            settings.setZoomControlsEnabled(false);
            settings.setRotateGesturesEnabled(false);
            // Scrolling stays off until compoundPic saves its first screenshot, which turns it
            // back on.
            settings.setScrollGesturesEnabled(false);
        }
        setData();

    }

    /**
     * Adds a translucent rectangle around the given centre at zIndex 2, under the route lines (3
     * and 4) and the markers (4 to 7), so the base map is dimmed beneath them.
     */
    private void drawMapCover(LatLng center){

        PolygonOptions plooptions = new PolygonOptions();
        // halfWidth 180 and halfHeight 200 are degrees. For a centre at (30, 120) the corners span
        // latitude -170 to 230 and longitude -60 to 300, beyond the full range of both.
        plooptions.addAll(createRectangle(center, 180.0 , 200.0));
        plooptions.fillColor(ContextCompat.getColor(getContext(),R.color.transparent_15)).strokeColor(Color.TRANSPARENT).strokeWidth(1);
        plooptions.zIndex(2);

        aMap.addPolygon(plooptions);


    }

    /**
     * Returns the corners in the order south-west, south-east, north-east, north-west, a
     * counter-clockwise ring with north up.
     */
    private List<LatLng> createRectangle(LatLng center, double halfWidth,
                                         double halfHeight) {
        List<LatLng> latLngs = new ArrayList<LatLng>();
        latLngs.add(new LatLng(center.latitude - halfHeight,
                center.longitude - halfWidth));
        latLngs.add(new LatLng(center.latitude - halfHeight,
                center.longitude + halfWidth));
        latLngs.add(new LatLng(center.latitude + halfHeight,
                center.longitude + halfWidth));
        latLngs.add(new LatLng(center.latitude + halfHeight,
                center.longitude - halfWidth));
        return latLngs;
    }

    /**
     * Limits the camera to a box around the centre; the parameters come as halfHeight then
     * halfWidth, the reverse order of createRectangle.
     */
    private void controlShowSize(LatLng center, double halfHeight,
                                         double halfWidth) {
        LatLng northeastLatLngs = new LatLng(center.latitude + halfHeight,
                center.longitude + halfWidth);
        LatLng southwestLatLngs = new LatLng(center.latitude - halfHeight,
                center.longitude - halfWidth);
        LatLngBounds latLngBounds = new LatLngBounds(southwestLatLngs, northeastLatLngs);
        aMap.setMapStatusLimits(latLngBounds);
    }



    /**
     * Rebuilds the whole map from activityDetail: clears markers, places ranked people between
     * stations, restores or creates the cached record, picks the walk speed, draws stations and
     * heads and fills the panel. With no station list it returns before touching the map.
     */
    private void setData(){
        if(activityDetail == null || activityDetail.getMapInfo() == null || activityDetail.getMapInfo().getMapDataList() == null || activityDetail.getMapInfo().getMapDataList().size() <= 0){
            return;
        }
        // aMap.clear removes every overlay, including the old polyline objects, so markers are
        // rebuilt below and addStationMarkers assigns a new polyline.
        mapDataList = new ArrayList<ActivityMapData>(activityDetail.getMapInfo().getMapDataList());
        aMap.clear();
        stationMarkers.clear();
        peopleMarkers.clear();
        // Reset so the loop picks the user's entry from this response instead of keeping an old
        // one.
        mineRankDetail = null;

        // The middle station, index size/2 (index 3 for 7 stations), centres the dim cover.
        ActivityMapData center = activityDetail.getMapInfo().getMapDataList().get(activityDetail.getMapInfo().getMapDataList().size() / 2);
        drawMapCover(new LatLng(center.getyPoint(),center.getxPoint()));
        if(activityDetail.getRankInfo() != null && activityDetail.getRankInfo().getTotalRankList() != null && activityDetail.getRankInfo().getTotalRankList().size() > 0){
            detailRankDetails = new ArrayList<>(activityDetail.getRankInfo().getTotalRankList());
            mapPeoples  = new ArrayList<>(activityDetail.getRankInfo().getTotalRankList());

            // When the first entry is the current user with rank 0 or above 3, it is kept off the
            // map (addMap false) and removed from mapPeoples, which leaves mapPeoples one shorter
            // than detailRankDetails.
            if(detailRankDetails.get(0).getUserId() != null && detailRankDetails.get(0).getUserId().equals(CuApplication.getHttpDataPreference().getUserId()) && (detailRankDetails.get(0).getRank() == 0 || detailRankDetails.get(0).getRank() > 3)){
                detailRankDetails.get(0).setAddMap(false);
                mapPeoples.remove(0);
            }
            // Both lists are reversed so the last-ranked person comes first; a dropped leading
            // entry therefore ends up last in detailRankDetails.
            Collections.reverse(detailRankDetails);

            Collections.reverse(mapPeoples);
        }


        // Zoom limits come from the map info, replacing the temporary ones from initMap.
        aMap.setMaxZoomLevel(activityDetail.getMapInfo().getMaxLevel());
        aMap.setMinZoomLevel(activityDetail.getMapInfo().getMinLevel());

        // Route length in metres, summed leg by leg below, but only while ranked people exist and
        // the status is at least 2; otherwise it stays 0 and the default speed applies.
        long total = 0;
        for(int i = 0;i < mapDataList.size();i++){
            // Stations are numbered from 1 in list order; later code relies on number n being at
            // index n-1.
            mapDataList.get(i).setStationNum(i + 1);
            // For each leg from station i-1 to station i, every ranked person is tested against
            // that leg, and the leg's straight-line length is added to total.
            if(i != 0 && detailRankDetails != null && detailRankDetails.size() > 0 && activityDetail.getStatus() >= 2) {

                //距离
                total = (long) (total + AMapUtils.calculateLineDistance(getLatLng(mapDataList.get(i - 1)), getLatLng(mapDataList.get(i))));

                //排名
                int index = 0;
                for (ActivityDetailRankDetail detailRankDetail : detailRankDetails) {
                    // index counts up in reversed order, so setIndex stores the person's position
                    // in the unreversed list: with 5 people the first entry here gets 4 and the
                    // last gets 0.
                    detailRankDetail.setIndex(detailRankDetails.size() - index - 1);

                    // The progress value picked by the map type; stations' arrive values are
                    // compared with it.
                    int data = detailRankDetail.getData(activityDetail.getMapInfo().getType());
                    // A person matches this leg when their value lies in [arrive(i-1), arrive(i)),
                    // or when this is the last station and they reached its arrive value.
                    if((data >= mapDataList.get(i - 1).getArriveValue() && data < mapDataList.get(i).getArriveValue()) || (mapDataList.get(i).getStationNum() == mapDataList.size() && data >= mapDataList.get(i).getArriveValue())){
                        if(mapDataList.get(i).getStationNum() == mapDataList.size() && data >= mapDataList.get(i).getArriveValue()) {
                            detailRankDetail.setxPoint(mapDataList.get(i).getxPoint());
                            detailRankDetail.setyPoint(mapDataList.get(i).getyPoint());
                            detailRankDetail.setStationNum(mapDataList.get(i).getStationNum());
                            detailRankDetail.setStationName(mapDataList.get(i).getName());
                        }else {
                            // Fraction along the leg is (value - arrive(i-1)) / nextValue(i-1),
                            // rounded to 6 places, then interpolated between the two stations.
                            // Example: arrive 1000, nextValue 4000 and value 2000 give 0.25, a
                            // quarter of the way along. The stored station is i, the station
                            // already passed.
                            LatLng latLng = getLatlng(new BigDecimal(data - mapDataList.get(i - 1).getArriveValue()).divide(new BigDecimal(mapDataList.get(i - 1).getNextValue()),6,BigDecimal.ROUND_HALF_UP).doubleValue(), getLatLng(mapDataList.get(i - 1)), getLatLng(mapDataList.get(i)));
                            detailRankDetail.setxPoint(latLng.longitude);
                            detailRankDetail.setyPoint(latLng.latitude);
                            detailRankDetail.setStationNum(i);
                            detailRankDetail.setStationName(mapDataList.get(i - 1).getName());
                        }

                        // The second half of this test skips only the last index when mapPeoples
                        // is one shorter, which keeps mapPeoples.get(index) in range and on the
                        // same person as detailRankDetail.
                        if(mapPeoples.size() == detailRankDetails.size() || (mapPeoples.size() != detailRankDetails.size() && index + 1 != detailRankDetails.size())) {
                            if(mapDataList.get(i).getStationNum() == mapDataList.size() && data >= mapDataList.get(i).getArriveValue()) {
                                mapPeoples.get(index).setStationNum(mapDataList.get(i).getStationNum());
                                mapPeoples.get(index).setStationName(mapDataList.get(i).getName());
                            }else{
                                mapPeoples.get(index).setStationNum(i);
                                mapPeoples.get(index).setStationName(mapDataList.get(i - 1).getName());
                            }
                        }

                        // Creates and saves a record at the user's computed point when none was
                        // cached, and also replaces any cached one at status 6, so a finished
                        // activity shows its final position without a walk.
                        if (detailRankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId()) && (activityMapRecordData == null || activityDetail.getStatus() == 6)) {
                            activityMapRecordData = new ActivityMapRecordData();
                            activityMapRecordData.setStationNum(detailRankDetail.getStationNum());
                            // The record's lock is true when the station just passed has lock 0;
                            // openFirstStationDialog then requests a break-through at status 5.
                            activityMapRecordData.setLock(mapDataList.get(i - 1).getLock() == 0);
                            activityMapRecordData.setxPoint(detailRankDetail.getxPoint());
                            activityMapRecordData.setyPoint(detailRankDetail.getyPoint());
                            activityMapRecordData.setData(detailRankDetail.getData(activityDetail.getMapInfo().getType()));
                            String s = new Gson().toJson(activityMapRecordData);
                            CuApplication.getActivityDataProvider().getMapData().setAndSave(activityId+CuApplication.getHttpDataPreference().getUserId(),s);
                        }
                    }
                    // On the last leg, anyone still at station 0 or below is snapped to the last
                    // station if they reached its value, otherwise to the first station.
                    // mapPeoples is updated under the same index rule as above.
                    if(i == mapDataList.size() - 1 && detailRankDetail.getStationNum() <= 0){
                        if(data >= mapDataList.get(i).getArriveValue()){
                            detailRankDetail.setStationName(mapDataList.get(i).getName());
                            detailRankDetail.setStationNum(i + 1);
                            detailRankDetail.setyPoint(mapDataList.get(i).getyPoint());
                            detailRankDetail.setxPoint(mapDataList.get(i).getxPoint());
                            if(mapPeoples.size() == detailRankDetails.size() || (mapPeoples.size() != detailRankDetails.size() && index + 1 != detailRankDetails.size())) {
                                mapPeoples.get(index).setStationName(mapDataList.get(i).getName());
                                mapPeoples.get(index).setStationNum(i + 1);
                                mapPeoples.get(index).setyPoint(mapDataList.get(i).getyPoint());
                                mapPeoples.get(index).setxPoint(mapDataList.get(i).getxPoint());
                            }
                        }else{
                            detailRankDetail.setStationName(mapDataList.get(0).getName());
                            detailRankDetail.setStationNum(1);
                            detailRankDetail.setxPoint(mapDataList.get(0).getxPoint());
                            detailRankDetail.setyPoint(mapDataList.get(0).getyPoint());
                            if(mapPeoples.size() == detailRankDetails.size() || (mapPeoples.size() != detailRankDetails.size() && index + 1 != detailRankDetails.size())) {
                                mapPeoples.get(index).setStationName(mapDataList.get(0).getName());
                                mapPeoples.get(index).setStationNum(1);
                                mapPeoples.get(index).setxPoint(mapDataList.get(0).getxPoint());
                                mapPeoples.get(index).setyPoint(mapDataList.get(0).getyPoint());
                            }
                        }
                    }
                    // The first entry with the user id becomes mineRankDetail; later legs keep
                    // that same object, whose fields the loop keeps updating.
                    if (detailRankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId()) && mineRankDetail == null) {
                        mineRankDetail = detailRankDetail;
                    }
                    index++;
                }
            }
            // At status 5, a station with lock 0 seeds a record at that station when none exists
            // yet, so openFirstStationDialog can start a break-through there.
            if (mapDataList.get(i).getLock() == 0 && activityDetail.getStatus() == 5){
                //主动闯关
                if(activityMapRecordData == null){
                    activityMapRecordData = new ActivityMapRecordData();
                    activityMapRecordData.setStationNum(mapDataList.get(i).getStationNum());
                    activityMapRecordData.setLock(mapDataList.get(i).getLock() == 0);
                    activityMapRecordData.setxPoint(mapDataList.get(i).getxPoint());
                    activityMapRecordData.setyPoint(mapDataList.get(i).getyPoint());
                    activityMapRecordData.setData(mapDataList.get(i).getArriveValue());
                    String s = new Gson().toJson(activityMapRecordData);
                    CuApplication.getActivityDataProvider().getMapData().setAndSave(activityId+CuApplication.getHttpDataPreference().getUserId(),s);
                }
            }
            latLngBoundsBuider.include(getLatLng(mapDataList.get(i)));
            // lockFlag is true for any lock value other than 1; it chooses the locked station icon
            // and is cleared once a break-through opens the station.
            mapDataList.get(i).setLockFlag(mapDataList.get(i).getLock() == 1?false:true);
        }

        // The server speed wins. Otherwise speed is route metres / total target, then times 1000
        // for type 2 or 500 for other types, all in integer steps: 50000 m over target 10000 with
        // type 2 gives 5 * 10000 / 10 = 5000. A result of 0 or less falls back to 20000.
        if(activityDetail.getMapInfo().getSpeed() > 0){
            MOVE_SPEED = activityDetail.getMapInfo().getSpeed();
        }else{
            if(activityDetail.getMapInfo().getType() == 2) {
                MOVE_SPEED = total / activityDetail.getMapInfo().getTotalTarget() * 10000 / 10;
            }else{
                MOVE_SPEED = total / activityDetail.getMapInfo().getTotalTarget() * 5000 / 10;
            }
            if(MOVE_SPEED <= 0){
                MOVE_SPEED = 20000;
            }

        }

        // When the record already holds the user's fresh value, it takes the freshly computed
        // point and station, so startMoveOwn later takes its no-walk branch.
        if(activityMapRecordData != null && mineRankDetail != null && activityMapRecordData.getData() == mineRankDetail.getData(activityDetail.getMapInfo().getType())){
            activityMapRecordData.setxPoint(mineRankDetail.getxPoint());
            activityMapRecordData.setyPoint(mineRankDetail.getyPoint());
            activityMapRecordData.setStationNum(mineRankDetail.getStationNum());
            String s = new Gson().toJson(activityMapRecordData);
            CuApplication.getActivityDataProvider().getMapData().setAndSave(activityId+CuApplication.getHttpDataPreference().getUserId(),s);
        }

        addStationMarkers();

        // Statuses above 4 centre on the user's ranked point; earlier ones fit every station with
        // 24 dp padding. Either move later triggers onCameraChangeFinish.
        if(activityDetail.getStatus() > 4){
            gotoMine(null);
        }else
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBoundsBuider.build(), DisplayUtil.dip2px(getApplicationContext(),24)));
        // Heads are added after the stations and the camera move; addPeopleMarker returns at once
        // for status 4 and below or with no ranking.
        addPeopleMarker();

        setViewData();
    }

    /**
     * Fills the panel from activityDetail and mineRankDetail: the team button by classify, rank
     * rows and reward, a status-specific block with countdowns and next-station text, and titles
     * and units chosen by map type.
     */
    private void setViewData(){
        if(activityDetail.getClassify() == 1){
            gotoTeam.setVisibility(View.GONE);
        }else{

            gotoTeam.setVisibility(View.VISIBLE);
        }
        activityName.setText(activityDetail.getActivityName());

        titleText1.setText(activityDetail.getActivityName());
        if(activityDetail.getMapInfo() != null && activityDetail.getMapInfo().getMapDataList() != null)
            stationNum.setText(String.valueOf(activityDetail.getMapInfo().getMapDataList().size()));

        // The day count is derived by DateUtils from end time minus start time.
        dayNum.setText(String.valueOf(DateUtils.getStringTimeByDay(activityDetail.getEndTime() - activityDetail.getStartTime())));
        if(mineRankDetail != null) {
            ownRank.setText(String.valueOf(mineRankDetail.getRank()));
            singleRank.setText(String.valueOf(mineRankDetail.getRank()));
            stationNumSub.setText(String.valueOf(mineRankDetail.getStationNum()));
            // A rank of 0 swaps both rank rows for their empty-rank texts.
            if (mineRankDetail.getRank() > 0) {
                singleRankItem.setVisibility(View.VISIBLE);
                singleRankNone.setVisibility(View.GONE);

                ownRankItem.setVisibility(View.VISIBLE);
                ownRankNone.setVisibility(View.GONE);
            }else{
                singleRankItem.setVisibility(View.GONE);
                singleRankNone.setVisibility(View.VISIBLE);

                ownRankItem.setVisibility(View.GONE);
                ownRankNone.setVisibility(View.VISIBLE);
            }

            // An empty reward hides the reward line and sets the text to a placeholder.
            if(!StringUtils.isEmpty(mineRankDetail.getReward())){
                line.setVisibility(View.VISIBLE);
                award.setVisibility(View.VISIBLE);
                award.setText("获得[" + mineRankDetail.getReward()+"]");
            }else{
                line.setVisibility(View.GONE);
                award.setVisibility(View.GONE);
                award.setText("无");
            }
        }
        // Statuses 1 to 4 show the not-started block with a countdown, 5 and 6 show the rank row,
        // 7 hides every block and clears the message; gotoMine is visible only for 5 and 6.
        switch (activityDetail.getStatus()) {
            case 1:
                rankItem.setVisibility(View.GONE);
                noStartItem.setVisibility(View.VISIBLE);

                startItem.setVisibility(View.GONE);
                endItem.setVisibility(View.GONE);
                distanceTimeItemSub.setVisibility(View.GONE);
                distanceTimeItem.setVisibility(View.VISIBLE);
                message.setVisibility(View.GONE);
                activityState.setText("未发布");


                distanceDesc.setText("活动即将发布");

                gotoMine.setVisibility(View.GONE);
                break;
            case 2:
                rankItem.setVisibility(View.GONE);
                noStartItem.setVisibility(View.VISIBLE);
                startItem.setVisibility(View.GONE);
                endItem.setVisibility(View.GONE);
                distanceTimeItemSub.setVisibility(View.GONE);
                distanceTimeItem.setVisibility(View.VISIBLE);
                message.setVisibility(View.GONE);
                activityState.setText("未开始");
                // Join type 1 shows a fixed text and hides the countdown.
                if(activityDetail.getJoinType() == 1){
                    distanceDesc.setText(R.string.activity_will_start_text);
                    distanceTime.setVisibility(View.GONE);
                }else{
                    distanceDesc.setText(R.string.activity_distance_start_text);
                    distanceTime.setTimes((activityDetail.getStartTime() - activityDetail.getNowTime()));
                    distanceTime.setVisibility(View.VISIBLE);
                }

                gotoMine.setVisibility(View.GONE);
                break;
            case 3:
                rankItem.setVisibility(View.GONE);
                noStartItem.setVisibility(View.VISIBLE);
                startItem.setVisibility(View.GONE);
                endItem.setVisibility(View.GONE);
                distanceTimeItemSub.setVisibility(View.GONE);
                distanceTimeItem.setVisibility(View.VISIBLE);
                message.setVisibility(View.GONE);
                activityState.setText("报名中");
                distanceDesc.setText(R.string.activity_join_in_distance_end_text);
                distanceTime.setTimes((activityDetail.getJoinEndTime() - activityDetail.getNowTime()));

                // When this countdown reaches zero a RefreshEvent is posted on EventBus.
                distanceTime.setTimeOutListenser(new ActivityTimeTextView.TimeOutListenser() {
                    @Override
                    public void onTimeOut() {
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                });

                gotoMine.setVisibility(View.GONE);
                break;
            case 4:
                rankItem.setVisibility(View.GONE);
                noStartItem.setVisibility(View.VISIBLE);
                startItem.setVisibility(View.GONE);
                endItem.setVisibility(View.GONE);
                distanceTimeItemSub.setVisibility(View.GONE);
                distanceTimeItem.setVisibility(View.VISIBLE);
                message.setVisibility(View.GONE);
                activityState.setText("报名完");
                distanceDesc.setText(R.string.activity_distance_start_text);
                distanceTime.setTimes((activityDetail.getStartTime() - activityDetail.getNowTime()));
                distanceTime.setTimeOutListenser(new ActivityTimeTextView.TimeOutListenser() {
                    @Override
                    public void onTimeOut() {
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                });

                gotoMine.setVisibility(View.GONE);
                break;
            case 5:
                rankItem.setVisibility(View.VISIBLE);
                noStartItem.setVisibility(View.GONE);
                startItem.setVisibility(View.VISIBLE);
                endItem.setVisibility(View.GONE);
                distanceTimeItemSub.setVisibility(View.VISIBLE);
                activityState.setText("进行中");
                distanceTimeItem.setVisibility(View.GONE);
                message.setVisibility(View.VISIBLE);
                distanceDescSub.setText(R.string.activity_distance_end_text);
                distanceTimeSub.setTimes((activityDetail.getEndTime() - activityDetail.getNowTime()));
                distanceTimeSub.setTimeOutListenser(new ActivityTimeTextView.TimeOutListenser() {
                    @Override
                    public void onTimeOut() {
                        EventBus.getDefault().post(new RefreshEvent());
                    }
                });

                if(mineRankDetail != null){
                    // stationNum also equals the list index of the next station, because numbering
                    // starts at 1: at station 2 of 5, mapDataList.get(2) is station 3, and the
                    // remainder is its arrive value minus the user's value.
                    if(mineRankDetail.getStationNum() == mapDataList.size()){
                        message.setText("抵达" + mapDataList.get(mapDataList.size() - 1).getName());
                    }else if(activityDetail.getMapInfo() != null){
                        // Types 4 and 5 use distance and cycle distance, formatted by
                        // DataUtils.getKm2 with a kilometre suffix; every other type counts steps.
                        switch (activityDetail.getMapInfo().getType()){

                            case 4:
                                message.setText("距离下一站\"" + mapDataList.get(mineRankDetail.getStationNum()).getName() + "\"" + DataUtils.getKm2(mapDataList.get(mineRankDetail.getStationNum()).getArriveValue() - mineRankDetail.getDistance()) + "公里");
                                break;
                            case 5:
                                message.setText("距离下一站\"" + mapDataList.get(mineRankDetail.getStationNum()).getName() + "\"" + DataUtils.getKm2(mapDataList.get(mineRankDetail.getStationNum()).getArriveValue() - mineRankDetail.getCycleDistance()) + "公里");
                                break;
                            default:
                                message.setText("距离下一站\"" + mapDataList.get(mineRankDetail.getStationNum()).getName() + "\"" + (mapDataList.get(mineRankDetail.getStationNum()).getArriveValue() - mineRankDetail.getSteps()) + "步");
                                break;
                        }
                    }
                }
                gotoMine.setVisibility(View.VISIBLE);
                break;
            case 6:
                rankItem.setVisibility(View.VISIBLE);
                noStartItem.setVisibility(View.GONE);
                startItem.setVisibility(View.GONE);
                endItem.setVisibility(View.VISIBLE);
                distanceTimeItemSub.setVisibility(View.GONE);
                activityState.setText("已结束");
                distanceTimeItem.setVisibility(View.GONE);
                message.setVisibility(View.VISIBLE);
                if(mineRankDetail != null){
                    message.setText("最终到达\""+mineRankDetail.getStationName()+"\"");
                }
                gotoMine.setVisibility(View.VISIBLE);
                break;
            case 7:
                rankItem.setVisibility(View.GONE);
                noStartItem.setVisibility(View.GONE);
                startItem.setVisibility(View.GONE);
                endItem.setVisibility(View.GONE);
                distanceTimeItemSub.setVisibility(View.GONE);
                activityState.setText("已取消");
                distanceTimeItem.setVisibility(View.GONE);
                message.setVisibility(View.VISIBLE);
                message.setText("");
                gotoMine.setVisibility(View.GONE);
                break;
        }
        // Types 4 and 5 label all four figures in kilometres and read distance or cycle distance;
        // other types use steps.
        if(activityDetail.getMapInfo() != null) {
            switch (activityDetail.getMapInfo().getType()) {
                case 4:
                case 5:
                    allStepTitle.setText("累计总公里数");
                    allStepUnit.setText("公里");
                    todayStepTitle.setText("今日公里数");
                    todayStepUnit.setText("公里");
                    totalStepTitle.setText("累计公里数");
                    totalStepUnit.setText("公里");
                    targetStepTitle.setText("目标公里数");
                    targetStepUnit.setText("公里");
                    if(activityDetail.getMapInfo() != null){
                        targetStep.setText(DataUtils.getKm2(activityDetail.getMapInfo().getTotalTarget()));
                    }
                    if(activityDetail.getMapInfo().getType() == 4) {
                        if (activityDetail.getPersonInfo() != null) {
                            todayStep.setText(DataUtils.getKm2(activityDetail.getPersonInfo().getDistance()));
                        }
                        if (mineRankDetail != null) {
                            totalStep.setText(DataUtils.getKm2(mineRankDetail.getDistance()));
                            allStep.setText(DataUtils.getKm2(mineRankDetail.getDistance()));
                        }
                    }else{
                        if (activityDetail.getPersonInfo() != null) {
                            todayStep.setText(DataUtils.getKm2(activityDetail.getPersonInfo().getCycleDistance()));
                        }
                        if (mineRankDetail != null) {
                            totalStep.setText(DataUtils.getKm2(mineRankDetail.getCycleDistance()));
                            allStep.setText(DataUtils.getKm2(mineRankDetail.getCycleDistance()));
                        }
                    }
                    break;
                default:
                    allStepTitle.setText("累计总步数");
                    allStepUnit.setText("步");
                    todayStepTitle.setText("今日步数");
                    todayStepUnit.setText("步");
                    totalStepTitle.setText("累计步数");
                    totalStepUnit.setText("步");
                    targetStepTitle.setText("目标步数");
                    targetStepUnit.setText("步");
                    if(activityDetail.getMapInfo() != null){
                        targetStep.setText(String.valueOf(activityDetail.getMapInfo().getTotalTarget()));
                    }
                    if (activityDetail.getPersonInfo() != null) {
                        todayStep.setText(String.valueOf(activityDetail.getPersonInfo().getSteps()));
                    }
                    if (mineRankDetail != null) {
                        totalStep.setText(String.valueOf(mineRankDetail.getSteps()));
                        allStep.setText(String.valueOf(mineRankDetail.getSteps()));
                    }
                    break;
            }
        }

        float mapLevel = new BigDecimal(activityDetail.getMapInfo().getMaxLevel() + activityDetail.getMapInfo().getMinLevel()).divide(new BigDecimal(2),2,BigDecimal.ROUND_HALF_UP).floatValue();
        // For statuses above 4 with a known user entry, the camera centres on the record's point,
        // which may still be behind the ranking until the walk ends.
        if(mineRankDetail != null && activityDetail.getStatus() > 4){

            aMap.moveCamera(CameraUpdateFactory.newLatLng(activityMapRecordData.getLatLng()));
        }
    }


    /**
     * Linear interpolation in BigDecimal between p1 (a = 0) and p2 (a = 1). For a = 0.25, p1 (30,
     * 120) and p2 (34, 124) give (31, 121); values of a outside 0 to 1 extrapolate beyond the
     * segment.
     */
    public LatLng getLatlng(double a, LatLng p1, LatLng p2){

        double v = new BigDecimal(1-a).multiply(new BigDecimal(p1.latitude)).add(new BigDecimal(a).multiply(new BigDecimal(p2.latitude))).doubleValue();
        double v1 = new BigDecimal(1-a).multiply(new BigDecimal(p1.longitude)).add(new BigDecimal(a).multiply(new BigDecimal(p2.longitude))).doubleValue();
        return new LatLng(v, v1);
    }

    /**
     * Each lifecycle callback forwards to the MapView so the map pauses, resumes, saves and
     * releases with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Removes pending trail messages so no queued 10003 step touches the map after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if(handler.hasMessages(10003)){
            handler.removeMessages(10003);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * Runs after every camera move, including those made by setData and gotoMine, which makes it
     * the starting point for regrouping heads, the rule dialog and the user's first walk.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if(activityDetail == null)
            return;
        // Keeps both user markers above other heads after the camera settles.
        if(ownNMarker != null)
            ownNMarker.setToTop();
        if(ownMarker != null)
            ownMarker.setToTop();
        // Heads are regrouped only when the zoom changed, markers exist and the status is above 4;
        // both branches then go through the rule dialog check.
        if(mapZoom != cameraPosition.zoom && peopleMarkers.size() > 0 && mapPeoples.size() > 0 && activityDetail.getStatus() > 4) {
            changeMove(cameraPosition.zoom);
            mapZoom = cameraPosition.zoom;
            openRuleDialog();
        }else{
            openRuleDialog();
        }
        // Before the activity starts, a share image is captured when none has been saved yet.
        if(StringUtils.isEmpty(activityDetail.getSharePath()) && activityDetail.getStatus() <= 4) {

            compoundPic();
        }
    }

    /**
     * Shows the rule screen once per activity and user, tracked by a saved flag. Its result
     * (10002) leads to openFirstStationDialog; when the flag is already set, that is called
     * directly.
     */
    private void openRuleDialog(){
        if(!CuApplication.getActivityDataProvider().getRuleFlag().get(activityId + CuApplication.getHttpDataPreference().getUserId())){
            // The flag is saved before launching, so the rule screen does not come back even if it
            // is closed without a result.
            CuApplication.getActivityDataProvider().getRuleFlag().setAndSave(activityId + CuApplication.getHttpDataPreference().getUserId(),true);
            Intent intent = new Intent(getContext(),ActivityMapRuleActivity.class);
            intent.putExtra("data",activityDetail);
            startActivityForResult(intent,10002);
            overridePendingTransition(R.anim.dialog_open,0);
        }else{
            openFirstStationDialog();
        }
    }

    /**
     * Acts at most once per record while open is set: a locked record at status 5 starts a
     * break-through request, otherwise a non-moving record at status above 4 starts the walk.
     */
    private void openFirstStationDialog(){
        if(activityMapRecordData == null || activityMapRecordData.isOpen())
            return;
        if(activityMapRecordData.isLock() && activityDetail.getStatus() == 5){
            // open is set before the request; the request's error handler clears it so a later
            // camera change can retry.
            activityMapRecordData.setOpen(true);
            // stationNum is 1-based, so minus 1 gives the station's list index.
            loadActivityMapBreak(mapDataList.get(activityMapRecordData.getStationNum() - 1));
        }else if(!activityMapRecordData.isMove() && activityDetail.getStatus() > 4){
            startMoveOwn();
        }
    }

    /**
     * Regroups nearby heads for a zoom level. It walks mapPeoples from the last index down and
     * first clears old groups. Each visible person other than the current user then absorbs those
     * at lower indices within a zoom-dependent distance. The icons are rebuilt on the
     * main thread afterwards.
     */
    private synchronized void changeMove(float zoom){
        // index starts at the last position and drops by one per loop step, so entries are visited
        // from the highest index down to 0; judgeDistance only looks at lower indices than the
        // current one.
        int index = mapPeoples.size() - 1;
        // The user's merge state is reset before regrouping so a merge from an earlier zoom does
        // not linger.
        if(mineRankDetail != null){
            mineRankDetail.setMerge(false);
            mineRankDetail.setMergeIndex(0);
        }
        for(ActivityDetailRankDetail rankDetail : mapPeoples){
            // Clearing a previous group also resets its merge and hasMine flags.
            if(mapPeoples.get(index).getShowList() != null && mapPeoples.get(index).getShowList().size() > 0){
                mapPeoples.get(index).getShowList().clear();
                mapPeoples.get(index).setMerge(false);
                mapPeoples.get(index).setHasMine(false);
            }
            // The user never leads a group, and people hidden by a higher-index leader during this
            // pass are skipped.
            if(!mapPeoples.get(index).getUserId().equals(CuApplication.getHttpDataPreference().getUserId()) && mapPeoples.get(index).isShow()){
                // The merge radius in metres shrinks as zoom grows: zoom 5.2 uses 80000, zoom 12.4
                // uses 900, zoom 16 and above uses 50.
                if(zoom < 4){
                    judgeDistance(140000,index);
                } else if(zoom < 4.5){
                    judgeDistance(120000,index);
                } else if(zoom < 5){
                    judgeDistance(100000,index);
                } else if(zoom < 5.5){
                    judgeDistance(80000,index);
                } else if(zoom < 6){
                    judgeDistance(60000,index);
                }else if(zoom < 6.5){
                    judgeDistance(42000,index);
                } else if(zoom < 7){
                    judgeDistance(30000,index);
                } else if(zoom < 7.5){
                    judgeDistance(20000,index);
                } else if(zoom < 8){
                    judgeDistance(12000,index);
                } else if(zoom < 8.5){
                    judgeDistance(10000,index);
                } else if(zoom < 9){
                    judgeDistance(8000,index);
                } else if(zoom < 9.5){
                    judgeDistance(6000,index);
                } else if(zoom < 10){
                    judgeDistance(4000,index);
                }else if(zoom < 11){
                    judgeDistance(3000,index);
                }else if(zoom < 12){
                    judgeDistance(1700,index);
                }else if(zoom < 13){
                    judgeDistance(900,index);
                }else if(zoom < 14){
                    judgeDistance(500,index);
                }else if(zoom < 15){
                    judgeDistance(300,index);
                }else if(zoom < 16){
                    judgeDistance(100,index);
                }else {
                    judgeDistance(50,index);
                }
            }
            index--;
        }

        // Icons are redrawn on the handler's thread after the grouping pass has finished.
        handler.post(new Runnable() {
            @Override
            public void run() {
                refreshPeople();
            }
        });
    }



    public void judgeDistance(int standard,int rankDetail){
        ActivityDetailRankDetail detailRankDetail = mapPeoples.get(rankDetail);
        // If the user ranks exactly one place better than this person (user 3, person 4), both
        // share a station, the user is not merged yet and they are closer than standard, the user
        // and this person are added to this person's group.
        if(mineRankDetail != null && detailRankDetail.getRank() - 1 == mineRankDetail.getRank() && detailRankDetail.getStationNum() == mineRankDetail.getStationNum() && !mineRankDetail.isMerge()){
            int distance = (int)AMapUtils.calculateLineDistance(getLatLng(mineRankDetail),getLatLng(detailRankDetail));
            if (distance < standard) {
                mineRankDetail.setMerge(true);
                mineRankDetail.setMergeIndex(rankDetail);
                List<ActivityDetailRankDetail> this_rankDetail = detailRankDetail.getShowList();
                if(this_rankDetail == null){
                    this_rankDetail = new ArrayList<>();
                }
                this_rankDetail.add(mineRankDetail);
                this_rankDetail.add(detailRankDetail);
                detailRankDetail.setShowList(this_rankDetail);
                detailRankDetail.setHasMine(true);

            }
        }
        // Compares the person at rankDetail with every lower index; those it absorbs are hidden
        // and added to its show list.
        for (int j = rankDetail - 1; j >= 0; j--){
            ActivityDetailRankDetail nearDetail = mapPeoples.get(j);
            // Only people at the same station are compared; others keep whatever visibility they
            // had.
            if (nearDetail.getStationNum() == detailRankDetail.getStationNum()) {
                int distanceRandDetail = (int) AMapUtils.calculateLineDistance(getLatLng(detailRankDetail), getLatLng(nearDetail));
                Log.e("距离判断-->","rankDetail--"+rankDetail+",distance-->"+distanceRandDetail+",standard-->"+standard+"--"+detailRankDetail.getUserName()+"--"+nearDetail.getUserName());

                int wdata = nearDetail.getData(activityDetail.getMapInfo().getType());
                // Merges when the neighbour is within standard metres and has progress, or when
                // both have zero progress regardless of distance, so everyone still at the start
                // collapses into one head.
                if ((distanceRandDetail < standard && wdata > 0) || (detailRankDetail.getData(activityDetail.getMapInfo().getType()) == 0 && wdata == 0)) {
                    Log.e("人头-->","隐藏"+rankDetail+"j="+j);
                    // Other people's markers are hidden; the user's marker stays visible and is
                    // only flagged as merged into this group, with mergeIndex pointing at its
                    // leader.
                    if (!nearDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId())) {
                        peopleMarkers.get(nearDetail.getUserId()).setVisible(false);
                        nearDetail.setShow(false);
                    } else {
                        mineRankDetail.setMerge(true);
                        mineRankDetail.setMergeIndex(rankDetail);
                        detailRankDetail.setHasMine(true);
                    }
                    List<ActivityDetailRankDetail> this_rankDetail = detailRankDetail.getShowList();
                    if (this_rankDetail == null) {
                        this_rankDetail = new ArrayList<>();
                    }
                    this_rankDetail.add(nearDetail);
                    nearDetail.setMerge(true);
                    detailRankDetail.setShowList(this_rankDetail);
                } else {
                    // A same-station neighbour out of range is shown again, undoing a hide from an
                    // earlier zoom; this lookup needs a marker for that user id.
                    peopleMarkers.get(nearDetail.getUserId()).setVisible(true);
                    nearDetail.setShow(true);
                }
            }
        }
    }

    /**
     * Draws the route and station markers: p2 is the solid travelled part, p1 the dotted remaining
     * part, and one clickable marker per station carries its ActivityMapData.
     */
    private void addStationMarkers(){
        PolylineOptions p2 = new PolylineOptions();
        p2.zIndex(4);
        p2.width(10f).color(Color.argb(255, 29, 189, 199));

        PolylineOptions p1 = new PolylineOptions();
        p1.zIndex(3);
        p1.setDottedLine(true);
        p1.width(8f).color(Color.argb(76, 1, 1, 1));

        for(int i = 0; i < mapDataList.size();i++){
            ActivityMapData mapData = mapDataList.get(i);
            // At status 4 and below the whole route is dotted.
            if(activityDetail.getStatus() <= 4){
                p1.add(getLatLng(mapData));
            }else {
                // Stations up to the record's go on the solid line; the record's point is added to
                // both lines just before the next station, so solid ends and dotted starts at the
                // user. Record at station 2 of 4: solid 1, 2, record; dotted record, 3, 4. Without
                // a record every station is solid.
                if (activityMapRecordData != null && mapData.getStationNum() > activityMapRecordData.getStationNum()) {
                    if(activityMapRecordData != null && mapData.getStationNum() == activityMapRecordData.getStationNum() + 1){
                        p2.add(activityMapRecordData.getLatLng());
                        p1.add(activityMapRecordData.getLatLng());
                    }
                    p1.add(getLatLng(mapData));
                } else {
                    p2.add(getLatLng(mapData));
                }
            }

            // Markers are built from the last station back: i = 0 is the end station, i = size-1
            // the start station, the rest locked or normal by lockFlag; the list is reversed
            // afterwards into station order.
            ActivityMapData anotherMapData = mapDataList.get(mapDataList.size() - i - 1);

            if (i == 0) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.activity_station_end_view_layout, null);
                ((TextView) inflate.findViewById(R.id.name)).setText(anotherMapData.getName());

                markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(inflate)).zIndex(5)
                        .position(getLatLng(anotherMapData)).draggable(false);
                // v is 15 dp divided by the icon view's width to 3 places, and the anchor is (v, 1
                // - v). For a 150 px wide view at density 2, v = 30 / 150 = 0.2.
                float v = new BigDecimal(DisplayUtil.dip2px(this, 15)).divide(new BigDecimal(inflate.getWidth()), 3, BigDecimal.ROUND_HALF_UP).floatValue();
                Marker marker = aMap.addMarker(markerOption);
                marker.setObject(anotherMapData);
                marker.setAnchor(v,1 - v);
                marker.setClickable(true);
                stationMarkers.add(marker);
            } else if (i == mapDataList.size() - 1) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.activity_station_start_view_layout, null);
                ((TextView) inflate.findViewById(R.id.name)).setText(anotherMapData.getName());
                markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(inflate)).zIndex(5)
                        .position(getLatLng(anotherMapData)).draggable(false);
                float v = new BigDecimal(DisplayUtil.dip2px(this, 15)).divide(new BigDecimal(inflate.getWidth()), 3, BigDecimal.ROUND_HALF_UP).floatValue();
                Marker marker = aMap.addMarker(markerOption);
                marker.setObject(anotherMapData);
                marker.setAnchor(v,1 - v);
                marker.setClickable(true);
                stationMarkers.add(marker);
            }else if(anotherMapData.isLockFlag()){
                View inflate = LayoutInflater.from(this).inflate(R.layout.activity_station_lock_view_layout, null);
                ((TextView) inflate.findViewById(R.id.name)).setText(anotherMapData.getName());
                markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(inflate)).zIndex(5)
                        .position(getLatLng(anotherMapData)).draggable(false);
                // Locked stations use 14 dp for the anchor instead of 15.
                float v = new BigDecimal(DisplayUtil.dip2px(this, 14)).divide(new BigDecimal(inflate.getWidth()), 3, BigDecimal.ROUND_HALF_UP).floatValue();
                Marker marker = aMap.addMarker(markerOption);
                marker.setObject(anotherMapData);
                marker.setAnchor(v,1 - v);
                marker.setClickable(true);
                stationMarkers.add(marker);
            }else{
                View inflate = LayoutInflater.from(this).inflate(R.layout.activity_station_view_layout, null);
                ((TextView) inflate.findViewById(R.id.name)).setText(anotherMapData.getName());
                // Normal stations sit at zIndex 4, below the end, start and locked stations at 5.
                markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(inflate)).zIndex(4)
                        .position(getLatLng(anotherMapData)).draggable(false);
                float v = new BigDecimal(DisplayUtil.dip2px(this, 15)).divide(new BigDecimal(inflate.getWidth()), 3, BigDecimal.ROUND_HALF_UP).floatValue();
                Marker marker = aMap.addMarker(markerOption);
                marker.setObject(anotherMapData);
                marker.setAnchor(v,1 - v);
                marker.setClickable(true);
                stationMarkers.add(marker);
            }
        }
        // The solid line becomes the polyline that walks extend; the dotted line is not kept in a
        // field.
        polyline = aMap.addPolyline(p2);
        aMap.addPolyline(p1);
        Collections.reverse(stationMarkers);
    }

    /**
     * Adds a head for each entry flagged addMap, only at status above 4. Heads start without
     * pictures; each background task later fills one in through refreshPeople(index).
     */
    private void addPeopleMarker(){
        if(detailRankDetails == null || detailRankDetails.size() <= 0 || activityDetail == null || activityDetail.getStatus() <= 4)
            return;
        for(int i = 0 ; i < detailRankDetails.size();i++){
            // Walks detailRankDetails from its end back to 0, so index is the entry's position in
            // that list, which refreshPeople(int) reads back.
            int index = detailRankDetails.size() - i - 1;
            ActivityDetailRankDetail detailRankDetail = detailRankDetails.get(detailRankDetails.size() - i - 1);
            if(!detailRankDetail.isAddMap()){
                continue;
            }
            // The current user gets the own-head layout plus a second marker, both at the record's
            // point; everyone else gets the general head layout at their ranked point.
            if(detailRankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId())){
                //自己
                View inflate = LayoutInflater.from(this).inflate(R.layout.activity_people_owon_layout, null);


                CircularImageView head = (CircularImageView) inflate.findViewById(R.id.head);
                new getImageCacheAsyncTask(this,detailRankDetail,index).execute(detailRankDetail.getPicPath());


                // The user's head starts at the cached record, not the ranked point, so the walk
                // can carry it forward; activityMapRecordData has to be set by this time.
                LatLng latLng = activityMapRecordData.getLatLng();
                markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(inflate)).zIndex(7)
                        .position(latLng).draggable(false);
                Marker marker = aMap.addMarker(markerOption);
                marker.setObject(detailRankDetail);
                marker.setClickable(true);

                ownMarker = marker;
                peopleMarkers.put(detailRankDetail.getUserId(),marker);

                // The second user marker uses another layout at the same point and zIndex; it has
                // no object attached and is not set clickable.
                View inflaten = LayoutInflater.from(this).inflate(R.layout.activity_people_owon_n_layout, null);
                markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(inflaten)).zIndex(7)
                        .position(latLng).draggable(false);
                ownNMarker = aMap.addMarker(markerOption);

            }else{
                //其他
                View inflate = LayoutInflater.from(this).inflate(R.layout.activity_people_layout, null);
                CircularImageView head = (CircularImageView) inflate.findViewById(R.id.head);
                new getImageCacheAsyncTask(this,detailRankDetail,index).execute(detailRankDetail.getPicPath());
                TextView num = ((TextView) inflate.findViewById(R.id.num));
                num.setVisibility(View.GONE);
                ImageView shadowHead = (ImageView) inflate.findViewById(R.id.headBg);

                // In team activities (classify 2) the user's teammates get a different head
                // background.
                if(activityDetail.getClassify() == 2 && mineRankDetail != null && detailRankDetail.getTeamId() == mineRankDetail.getTeamId()){
                    shadowHead.setImageResource(R.drawable.amap_map_site_mate);
                }else{
                    shadowHead.setImageResource(R.drawable.amap_map_sign_other);
                }

                markerOption = new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(inflate)).zIndex(6)
                        .position(getLatLng(detailRankDetail)).draggable(false);
                Marker marker = aMap.addMarker(markerOption);
                marker.setObject(detailRankDetail);
                marker.setClickable(true);

                // Anchor x is 0.5 - (width - 39 dp) / (2 * width), which lands on the centre of
                // the leftmost 39 dp. Width 120 px with 39 dp = 78 px gives 0.5 - 42/240 = 0.325,
                // i.e. 39 px from the left.
                float v = 0.5f - new BigDecimal(inflate.getWidth() - DisplayUtil.dip2px(this, 39)).divide(new BigDecimal(inflate.getWidth() * 2), 4, BigDecimal.ROUND_HALF_UP).floatValue();
                marker.setAnchor(v,1);
                peopleMarkers.put(detailRankDetail.getUserId(),marker);
            }
        }
    }







    /**
     * Lifts the head 5 dp over 750 ms, then starts ownDown and a scale pulse; ownDown calls ownUp
     * again when it ends, so the two keep bouncing the head in a cycle.
     */
    public void ownUp(final LatLng nextPosition){
        // The lift is computed in screen pixels and converted back to a map point, so it stays 5
        // dp at any zoom.
        Point center = aMap.getProjection().toScreenLocation(nextPosition);
        center.y = center.y - DisplayUtil.dip2px(this, 5);
        LatLng centerLatlng = aMap.getProjection().fromScreenLocation( center);
        Animation animation = new TranslateAnimation(centerLatlng);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                ownDown(nextPosition);
                ownScale();
            }
        });
        animation.setDuration(750);
        if(ownMarker != null){
            ownMarker.setAnimation(animation);
            ownMarker.startAnimation();
        }
    }






    /**
     * Returns the head to its resting point over 750 ms and then lifts it again through ownUp.
     */
    public void ownDown(final LatLng nextPosition){
        Animation animation = new TranslateAnimation(nextPosition);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                ownUp(nextPosition);
            }
        });
        animation.setDuration(750);
        if(ownMarker != null){
            ownMarker.setAnimation(animation);
            ownMarker.startAnimation();
        }
    }

    /**
     * Picks the next step of the user's walk from the cached record towards mineRankDetail: walk
     * to the next station, walk within the current leg, break through a locked station, or just
     * bounce.
     */
    private void startMoveOwn(){
        // Without a record or user entry, it only bounces, and only if the user's entry is known.
        if(activityMapRecordData == null || mineRankDetail == null) {
            if(mineRankDetail != null)
                startOwnJump(getLatLng(mineRankDetail));
            return;
        }
        if(activityMapRecordData == null || activityMapRecordData.getStationNum() <= mineRankDetail.getStationNum()) {
            // Record a station behind: walk to the next station with bin true. ownMove's end saves
            // that station and calls back here, so a jump from station 1 to 3 walks 1 to 2, 2 to
            // 3, then the final part of the leg.
            if (activityMapRecordData == null || activityMapRecordData.getStationNum() < mineRankDetail.getStationNum()) {
                ownMove(activityMapRecordData.getLatLng(), getLatLng(mapDataList.get(activityMapRecordData.getStationNum())), true, activityMapRecordData.getStationNum());
            }else if(activityMapRecordData != null && activityMapRecordData.getStationNum() == mineRankDetail.getStationNum() && activityMapRecordData.getData() != mineRankDetail.getData(activityDetail.getMapInfo().getType())){
                // Same station but a different value: walk from the record to the ranked point
                // with bin false, which ends the chain with a bounce.
                ownMove(activityMapRecordData.getLatLng(), getLatLng(mineRankDetail), false, activityMapRecordData.getStationNum());
            }else{
                // Already caught up: a station with lock 0 triggers the break-through request,
                // otherwise the head bounces in place.
                ActivityMapData mapData = mapDataList.get(mineRankDetail.getStationNum() - 1);
                if(mapData.getLock() == 0){
                    loadActivityMapBreak(mapData);
                }else{
                    startOwnJump(getLatLng(mineRankDetail));
                }
            }
        }
        else{
            // Record ahead of the ranking: no walk backwards, only a bounce at the ranked point.
            startOwnJump(getLatLng(mineRankDetail));
        }
    }

    /**
     * Animates both user markers from start to end; bin says whether end is the next station and i
     * is its list index.
     */
    public void ownMove(final LatLng start, final LatLng end, final boolean bin, final int i){

        Animation animation = null;
        final int distance = (int) AMapUtils.calculateLineDistance(start, end);
        // Duration is metres / MOVE_SPEED rounded to 3 places, then times 1000: 15000 m at 5000
        // gives 3.000 and 3000 ms.
        BigDecimal divide = new BigDecimal(distance).divide(new BigDecimal(MOVE_SPEED),3,BigDecimal.ROUND_HALF_UP);
        final long duration = divide.multiply(new BigDecimal(1000)).longValue();
        activityMapRecordData.setDuration(duration);
        animation = new TranslateAnimation(end);
        final Animation animation1 = new TranslateAnimation(end);



        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {
                // Setting move starts the 10003 trail loop, which keeps sampling the second
                // marker's position until the end callback clears the flag.
                activityMapRecordData.setMove(true);
                handler.sendEmptyMessage(10003);
            }

            @Override
            public void onAnimationEnd() {
                activityMapRecordData.setMove(false);
                if(polyline == null) {
                    PolylineOptions ps = new PolylineOptions();
                    ps.zIndex(4);
                    ps.width(10f).color(Color.argb(255, 29, 189, 199));
                    polyline = aMap.addPolyline(ps);
                }
                List<LatLng> polyList = polyline.getPoints();
                if(polyList == null){
                    polyList = new ArrayList<>();
                }
                // Appends the exact end point so the solid line reaches the destination.
                polyList.add(end);
                polyline.setPoints(polyList);

                if(bin){

                    // An opened station (lock 1) becomes the new saved record and the walk
                    // continues through startMoveOwn; a station with lock 0 requests its
                    // break-through first.
                    if(mapDataList.get(i).getLock() == 1){
                        if(activityMapRecordData != null){
                            activityMapRecordData.setMove(false);
                            activityMapRecordData.setStationNum(mapDataList.get(i).getStationNum());
                            activityMapRecordData.setData(mapDataList.get(i).getArriveValue());
                            activityMapRecordData.setxPoint(mapDataList.get(i).getxPoint());
                            activityMapRecordData.setyPoint(mapDataList.get(i).getyPoint());
                            activityMapRecordData.setLock(false);
                            CuApplication.getActivityDataProvider().getMapData().setAndSave(activityId+CuApplication.getHttpDataPreference().getUserId(),new Gson().toJson(activityMapRecordData));
                        }
                        startMoveOwn();
                    }else {
                        loadActivityMapBreak(mapDataList.get(i));
                    }
                }else{
                    // Final leg: captures the share image, saves the user's ranked point, value
                    // and station as the record, then bounces at the end point.
                    compoundPic();
                    if(activityMapRecordData == null)
                        activityMapRecordData = new ActivityMapRecordData();
                    activityMapRecordData.setMove(false);
                    activityMapRecordData.setyPoint(mineRankDetail.getyPoint());
                    activityMapRecordData.setxPoint(mineRankDetail.getxPoint());
                    activityMapRecordData.setData(mineRankDetail.getData(activityDetail.getMapInfo().getType()));
                    activityMapRecordData.setStationNum(mineRankDetail.getStationNum());

                    String s = new Gson().toJson(activityMapRecordData);
                    CuApplication.getActivityDataProvider().getMapData().setAndSave(activityId+CuApplication.getHttpDataPreference().getUserId(),s);
                    startOwnJump(end);
                }
            }
        });
        animation.setDuration(duration);
        animation1.setDuration(duration);
        // Both markers get separate animations of equal duration so they move together; ownNMarker
        // is added together with ownMarker in addPeopleMarker.
        if(ownMarker != null){
            ownMarker.setAnimation(animation);
            ownMarker.startAnimation();

            ownNMarker.setAnimation(animation1);
            ownNMarker.startAnimation();


        }



    }

    /**
     * Scales the second marker towards 0.6 over 1500 ms with an interpolator that rises from 0 to
     * 0.5 at the midpoint and falls back to 0, so the pulse shrinks and returns. At input 0.25 it
     * gives 0.5 - 2 * 0.0625 = 0.375.
     */
    public void ownScale(){
        Animation animation = new ScaleAnimation(1, 0.6f, 1, 0.6f);
        animation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                if (input <= 0.5) {
                    return (float) (0.5 - 2*(0.5-input)*(0.5-input));
                } else {
                    return (float) (0.5 - Math.sqrt((input-0.5f)*(1.5f-input)));
                }
            }
        });
        animation.setDuration(1500);
        ownNMarker.setAnimation(animation);
        ownNMarker.startAnimation();
    }

    /**
     * Starts the bounce; nextPosition is where the head rests between lifts.
     */
    public void startOwnJump(LatLng nextPosition){
        ownUp(nextPosition);
    }

    /**
     * Rebuilds every head icon from saved avatar files and the current groups; changeMove posts it
     * after regrouping.
     */
    public void refreshPeople(){
        Bitmap bitmap = null;
        for(ActivityDetailRankDetail detailRankDetail : detailRankDetails){
            if(!detailRankDetail.isAddMap())
                continue;
            if(detailRankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId())){
                //自己

                if(ownNMarker != null)
                    ownNMarker.setToTop();
                if(ownMarker != null)
                    ownMarker.setToTop();
                // The user's head is redrawn without a group badge.
                Marker marker = peopleMarkers.get(detailRankDetail.getUserId());
                View inflate = LayoutInflater.from(this).inflate(R.layout.activity_people_owon_layout, null);

                CircularImageView head = (CircularImageView) inflate.findViewById(R.id.head);
                if(!StringUtils.isEmpty(detailRankDetail.getSavePicPath()) && new File(detailRankDetail.getSavePicPath()).exists()) {
                    bitmap = BitmapFactory.decodeFile(detailRankDetail.getSavePicPath());
                    head.setImageBitmap(bitmap);
                }
                marker.setIcon(BitmapDescriptorFactory.fromView(inflate));
                // ownMarker is reassigned only when no walk is running.
                if(!activityMapRecordData.isMove()){
                    ownMarker = marker;
                }

            }else {
                //其他
                Marker marker = peopleMarkers.get(detailRankDetail.getUserId());

                View inflate = LayoutInflater.from(this).inflate(R.layout.activity_people_layout, null);
                CircularImageView head = (CircularImageView) inflate.findViewById(R.id.head);

                if(!StringUtils.isEmpty(detailRankDetail.getSavePicPath()) && new File(detailRankDetail.getSavePicPath()).exists()) {
                    bitmap = BitmapFactory.decodeFile(detailRankDetail.getSavePicPath());
                    head.setImageBitmap(bitmap);
                }

                ImageView shadowHead = (ImageView) inflate.findViewById(R.id.headBg);
                // The teammate background needs this person and every member of their group to be
                // in the user's team.
                if(mineRankDetail != null && activityDetail.getClassify() == 2 && detailRankDetail.getTeamId() == mineRankDetail.getTeamId()){
                    boolean allTeammates = true;
                    if(detailRankDetail.getShowList() != null && detailRankDetail.getShowList().size() > 0) {
                        for(ActivityDetailRankDetail showPeople : detailRankDetail.getShowList()){
                            if(showPeople.getTeamId() != mineRankDetail.getTeamId()){
                                allTeammates = false;
                                break;
                            }
                        }
                    }

                    if(allTeammates) {
                        shadowHead.setImageResource(R.drawable.amap_map_site_mate);
                    }else{
                        shadowHead.setImageResource(R.drawable.amap_map_sign_other);
                    }
                }else{
                    shadowHead.setImageResource(R.drawable.amap_map_sign_other);
                }

                TextView numView = ((TextView) inflate.findViewById(R.id.num));
                // Badge: a group without the user lists absorbed people only, so size + 1 counts
                // the leader (three absorbed shows 4). With the user, a leader ranked below the
                // user shows size - 1 when size exceeds 2, otherwise size when it exceeds 1.
                if(detailRankDetail.getShowList() != null && detailRankDetail.getShowList().size() > 0){
                    if(detailRankDetail.isHasMine() && detailRankDetail.getShowList().size() >= 1){
                        if(detailRankDetail.getRank() > mineRankDetail.getRank()){
                            if(detailRankDetail.getShowList().size() > 2){
                                numView.setVisibility(View.VISIBLE);
                            }else{
                                numView.setVisibility(View.GONE);
                            }
                            numView.setText(String.valueOf(detailRankDetail.getShowList().size() - 1));
                        }else{
                            if(detailRankDetail.getShowList().size() > 1){
                                numView.setVisibility(View.VISIBLE);
                            }else{
                                numView.setVisibility(View.GONE);
                            }
                            numView.setText(String.valueOf(detailRankDetail.getShowList().size()));
                        }
                    }else {
                        numView.setVisibility(View.VISIBLE);
                        numView.setText(String.valueOf(detailRankDetail.getShowList().size() + 1));
                    }

                }else{
                    numView.setVisibility(View.GONE);
                }
                marker.setIcon(BitmapDescriptorFactory.fromView(inflate));
                // Re-anchors with the same 39 dp rule as addPeopleMarker, since the new icon may
                // differ in width.
                float v = 0.5f - new BigDecimal(inflate.getWidth() - DisplayUtil.dip2px(this, 39)).divide(new BigDecimal(inflate.getWidth() * 2), 4, BigDecimal.ROUND_HALF_UP).floatValue();
                marker.setAnchor(v,1);
            }
            if(bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Redraws one head after its avatar task finishes; position indexes detailRankDetails. It
     * returns early for entries kept off the map or before the user's entry is known.
     */
    public void refreshPeople(int position){

        ActivityDetailRankDetail detailRankDetail = detailRankDetails.get(position);
        if(!detailRankDetail.isAddMap()){
            return;
        }
        if(mineRankDetail == null){
            return;
        }
        Bitmap bitmap = null;
        if(!detailRankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId())){
            //其他
            Marker marker = peopleMarkers.get(detailRankDetail.getUserId());

            View inflate = LayoutInflater.from(this).inflate(R.layout.activity_people_layout, null);
            CircularImageView head = (CircularImageView) inflate.findViewById(R.id.head);
            if(!StringUtils.isEmpty(detailRankDetail.getSavePicPath()) && new File(detailRankDetail.getSavePicPath()).exists()) {
                bitmap = BitmapFactory.decodeFile(detailRankDetail.getSavePicPath());
                head.setImageBitmap(bitmap);
            }

            ImageView shadowHead = (ImageView) inflate.findViewById(R.id.headBg);
            if(mineRankDetail != null && activityDetail.getClassify() == 2 && detailRankDetail.getTeamId() == mineRankDetail.getTeamId()){
                boolean allTeammates = true;
                if(detailRankDetail.getShowList() != null && detailRankDetail.getShowList().size() > 0) {
                    for(ActivityDetailRankDetail showPeople : detailRankDetail.getShowList()){
                        if (detailRankDetail.getShowList() != null && detailRankDetail.getShowList().size() > 0) {
                            for (ActivityDetailRankDetail showPeople1 : detailRankDetail.getShowList()) {
                                if (showPeople1.getTeamId() != mineRankDetail.getTeamId()) {
                                    allTeammates = false;
                                    break;
                                }
                            }
                        }
                    }
                }

                if(allTeammates) {
                    shadowHead.setImageResource(R.drawable.amap_map_site_mate);
                }else{
                    shadowHead.setImageResource(R.drawable.amap_map_sign_other);
                }
            }else{
                shadowHead.setImageResource(R.drawable.amap_map_sign_other);
            }

            TextView numView = ((TextView) inflate.findViewById(R.id.num));
            if(detailRankDetail.getShowList() != null && detailRankDetail.getShowList().size() > 0){
                if(detailRankDetail.isHasMine() && detailRankDetail.getShowList().size() >= 1){
                    if(detailRankDetail.getRank() > mineRankDetail.getRank()){
                        if(detailRankDetail.getShowList().size() > 2){
                            numView.setVisibility(View.VISIBLE);
                        }else{
                            numView.setVisibility(View.GONE);
                        }
                        numView.setText(String.valueOf(detailRankDetail.getShowList().size() - 1));
                    }else{
                        if(detailRankDetail.getShowList().size() > 1){
                            numView.setVisibility(View.VISIBLE);
                        }else{
                            numView.setVisibility(View.GONE);
                        }
                        numView.setText(String.valueOf(detailRankDetail.getShowList().size()));
                    }
                }else {
                    numView.setVisibility(View.VISIBLE);
                    numView.setText(String.valueOf(detailRankDetail.getShowList().size() + 1));
                }

            }else{
                numView.setVisibility(View.GONE);
            }
            marker.setIcon(BitmapDescriptorFactory.fromView(inflate));
            LogUtil.e("其它",String.valueOf(marker.getZIndex()));
            float v = 0.5f - new BigDecimal(inflate.getWidth() - DisplayUtil.dip2px(this, 39)).divide(new BigDecimal(inflate.getWidth() * 2), 4, BigDecimal.ROUND_HALF_UP).floatValue();
            marker.setAnchor(v,1);
        }else {
            //自己
            if(ownNMarker != null)
                ownNMarker.setToTop();
            if(ownMarker != null)
                ownMarker.setToTop();

            Marker marker = peopleMarkers.get(detailRankDetail.getUserId());

            View inflate = LayoutInflater.from(this).inflate(R.layout.activity_people_owon_layout, null);

            CircularImageView head = (CircularImageView) inflate.findViewById(R.id.head);
            if(!StringUtils.isEmpty(detailRankDetail.getSavePicPath()) && new File(detailRankDetail.getSavePicPath()).exists()) {
                bitmap = BitmapFactory.decodeFile(detailRankDetail.getSavePicPath());
                head.setImageBitmap(bitmap);
            }
            marker.setIcon(BitmapDescriptorFactory.fromView(inflate));
            LogUtil.e("自己",String.valueOf(marker.getZIndex()));
            ownMarker = marker;
        }
        // After the user's own head changes, a screenshot is scheduled one second later through
        // message 1004.
        if(detailRankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId())){
            handler.sendEmptyMessageDelayed(1004,1000);
        }
        if(bitmap != null) {
            bitmap.recycle();
        }
    }

    /**
     * Redraws the middle station icons from their lockFlag, for example after a break-through
     * cleared one; the first and last stations keep their icons.
     */
    public void refreshStation(){
        for (int i = 0; i < mapDataList.size(); i++) {
            ActivityMapData anotherMapData = mapDataList.get(mapDataList.size() - i - 1);
            if(i != 0 && i != mapDataList.size() - 1) {
                if(anotherMapData.isLockFlag()){
                    // stationMarkers is in station order, so size - i - 1 picks the same station
                    // as anotherMapData, which is also counted from the end.
                    Marker marker = stationMarkers.get(stationMarkers.size() - i -1);
                    View inflate = LayoutInflater.from(this).inflate(R.layout.activity_station_lock_view_layout, null);
                    ((TextView) inflate.findViewById(R.id.name)).setText(anotherMapData.getName());
                    marker.setIcon(BitmapDescriptorFactory.fromView(inflate));
                    float v = new BigDecimal(DisplayUtil.dip2px(this, 14)).divide(new BigDecimal(inflate.getWidth()), 3, BigDecimal.ROUND_HALF_UP).floatValue();
                    marker.setObject(anotherMapData);
                    marker.setAnchor(v,1 - v);
                    marker.setClickable(true);
                }else{
                    Marker marker = stationMarkers.get(stationMarkers.size() - i - 1);
                    View inflate = LayoutInflater.from(this).inflate(R.layout.activity_station_view_layout, null);
                    ((TextView) inflate.findViewById(R.id.name)).setText(anotherMapData.getName());
                    marker.setIcon(BitmapDescriptorFactory.fromView(inflate));
                    float v = new BigDecimal(DisplayUtil.dip2px(this, 15)).divide(new BigDecimal(inflate.getWidth()), 3, BigDecimal.ROUND_HALF_UP).floatValue();

                    marker.setObject(anotherMapData);
                    marker.setAnchor(v,1 - v);
                    marker.setClickable(true);
                }
            }
        }
    }

    /**
     * Applies a break-through result: replaces both rank lists with the returned totals, re-places
     * everyone between stations, updates the user's entry and today's value in the detail and day
     * ranking, then refreshes the panel. No marker is moved here.
     */
    public void refreshMineData(ActivityMapBreak activityMapBreak){

        // Same leading-row rule and reversal as in setData, so the two lists line up by index
        // again.
        if(activityMapBreak.getTotalRankList() != null && activityMapBreak.getTotalRankList().size() > 0){
            detailRankDetails = new ArrayList<>(activityMapBreak.getTotalRankList());
            mapPeoples  = new ArrayList<>(activityMapBreak.getTotalRankList());

            if(detailRankDetails.get(0).getUserId() != null && detailRankDetails.get(0).getUserId().equals(CuApplication.getHttpDataPreference().getUserId()) && (detailRankDetails.get(0).getRank() == 0 || detailRankDetails.get(0).getRank() > 3)){
                detailRankDetails.get(0).setAddMap(false);
                mapPeoples.remove(0);
            }
            Collections.reverse(detailRankDetails);

            Collections.reverse(mapPeoples);
        }

        int i = 0;
        for(ActivityMapData mapData : mapDataList){
            if(i != 0){

                //排名
                int index = 0;
                for (ActivityDetailRankDetail detailRankDetail : detailRankDetails) {
                    if(detailRankDetail == null)
                        continue;
                    detailRankDetail.setIndex(detailRankDetails.size() - index - 1);
                    // Copies cached avatar paths onto the new entries so redrawn heads keep their
                    // pictures.
                    detailRankDetail.setSavePicPath(picMap.get(detailRankDetail.getUserId()));
                    int data = detailRankDetail.getData(activityDetail.getMapInfo().getType());
                    // Here the last-station test needs a value above its arrive value, and the
                    // fraction below is rounded to 3 places, while setData uses at-or-above and 6
                    // places.
                    if ((data >= mapDataList.get(i - 1).getArriveValue() && data < mapData.getArriveValue()) || (mapData.getStationNum() == mapDataList.size() && data > mapData.getArriveValue())) {
                        if (mapData.getStationNum() == mapDataList.size() && data >= mapData.getArriveValue()) {
                            detailRankDetail.setxPoint(mapData.getxPoint());
                            detailRankDetail.setyPoint(mapData.getyPoint());
                            detailRankDetail.setStationNum(mapData.getStationNum());
                            detailRankDetail.setStationName(mapData.getName());
                        }else {
                            LatLng latLng = getLatlng(new BigDecimal(data - mapDataList.get(i - 1).getArriveValue()).divide(new BigDecimal(mapDataList.get(i - 1).getNextValue()),3,BigDecimal.ROUND_HALF_UP).doubleValue(), getLatLng(mapDataList.get(i - 1)), getLatLng(mapData));
                            detailRankDetail.setxPoint(latLng.longitude);
                            detailRankDetail.setyPoint(latLng.latitude);
                            detailRankDetail.setStationNum(i);
                            detailRankDetail.setStationName(mapDataList.get(i - 1).getName());
                        }

                        if (mapPeoples.size() == detailRankDetails.size() || (mapPeoples.size() != detailRankDetails.size() && index + 1 != detailRankDetails.size())) {
                            if (mapData.getStationNum() == mapDataList.size() && data >= mapData.getArriveValue()) {
                                mapPeoples.get(index).setStationNum(mapData.getStationNum());
                                mapPeoples.get(index).setStationName(mapData.getName());
                            } else {
                                mapPeoples.get(index).setStationNum(i);
                                mapPeoples.get(index).setStationName(mapDataList.get(i - 1).getName());
                            }
                        }
                    }
                    if(i == mapDataList.size() - 1 && detailRankDetail.getStationNum() <= 0){
                        if(data >= mapData.getArriveValue()){
                            detailRankDetail.setStationName(mapDataList.get(i).getName());
                            detailRankDetail.setStationNum(i + 1);
                            detailRankDetail.setyPoint(mapData.getyPoint());
                            detailRankDetail.setxPoint(mapData.getxPoint());
                            if(mapPeoples.size() == detailRankDetails.size() || (mapPeoples.size() != detailRankDetails.size() && index + 1 != detailRankDetails.size())) {
                                mapPeoples.get(index).setStationName(mapDataList.get(i).getName());
                                mapPeoples.get(index).setStationNum(i + 1);
                                mapPeoples.get(index).setyPoint(mapData.getyPoint());
                                mapPeoples.get(index).setxPoint(mapData.getxPoint());
                            }
                        }else{
                            detailRankDetail.setStationName(mapDataList.get(0).getName());
                            detailRankDetail.setStationNum(1);
                            detailRankDetail.setxPoint(mapDataList.get(0).getxPoint());
                            detailRankDetail.setyPoint(mapDataList.get(0).getyPoint());
                            if(mapPeoples.size() == detailRankDetails.size() || (mapPeoples.size() != detailRankDetails.size() && index + 1 != detailRankDetails.size())) {
                                mapPeoples.get(index).setStationName(mapDataList.get(0).getName());
                                mapPeoples.get(index).setStationNum(1);
                                mapPeoples.get(index).setxPoint(mapDataList.get(0).getxPoint());
                                mapPeoples.get(index).setyPoint(mapDataList.get(0).getyPoint());
                            }
                        }
                    }
                    // mineRankDetail switches to the user's new entry whenever its value differs
                    // from the current one.
                    if (detailRankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId()) && (mineRankDetail == null || mineRankDetail.getData(activityDetail.getMapInfo().getType()) != detailRankDetail.getData(activityDetail.getMapInfo().getType()))) {
                        mineRankDetail = detailRankDetail;
                    }
                    index++;
                }
            }
            i++;
        }


        // Today's value goes into the field that matches the map type; getPersonInfo has to be
        // present.
        switch (activityDetail.getMapInfo().getType()){
            case 4:
                activityDetail.getPersonInfo().setDistance(activityMapBreak.getTodayValue());
                break;
            case 5:
                activityDetail.getPersonInfo().setCycleDistance(activityMapBreak.getTodayValue());
                break;
            default:
                activityDetail.getPersonInfo().setSteps(activityMapBreak.getTodayValue());
                break;
        }


        // The user's row in the day ranking gets the same today's value.
        if(activityDetail.getRankInfo().getDayRankList() != null) {
            for (ActivityDetailRankDetail rankDetail : activityDetail.getRankInfo().getDayRankList()) {
                if (rankDetail.getUserId().equals(CuApplication.getHttpDataPreference().getUserId())) {
                    //步数
                    switch (activityDetail.getMapInfo().getType()) {
                        case 4:
                            rankDetail.setDistance(activityMapBreak.getTodayValue());
                            break;
                        case 5:
                            rankDetail.setCycleDistance(activityMapBreak.getTodayValue());
                            break;
                        default:
                            rankDetail.setSteps(activityMapBreak.getTodayValue());
                            break;
                    }
                }
            }
        }

        // The detail's total list is replaced, so screens opened later receive the new ranking.
        activityDetail.getRankInfo().setTotalRankList(activityMapBreak.getTotalRankList());

        refreshMineView(activityMapBreak);
    }

    /**
     * Requires mineRankDetail; shows the same rank rows and next-station text as setViewData, but
     * takes today's and total values from the break-through result.
     */
    private void refreshMineView(ActivityMapBreak activityMapBreak){

        ownRank.setText(String.valueOf(mineRankDetail.getRank()));
        singleRank.setText(String.valueOf(mineRankDetail.getRank()));
        if (mineRankDetail.getRank() > 0) {
            singleRankItem.setVisibility(View.VISIBLE);
            singleRankNone.setVisibility(View.GONE);

            ownRankItem.setVisibility(View.VISIBLE);
            ownRankNone.setVisibility(View.GONE);
        }else{
            singleRankItem.setVisibility(View.GONE);
            singleRankNone.setVisibility(View.VISIBLE);

            ownRankItem.setVisibility(View.GONE);
            ownRankNone.setVisibility(View.VISIBLE);
        }


        switch (activityDetail.getMapInfo().getType()){
            case 4:
                todayStep.setText(DataUtils.getKm2(activityMapBreak.getTodayValue()));
                totalStep.setText(DataUtils.getKm2(activityMapBreak.getTotalValue()));
                allStep.setText(DataUtils.getKm2(activityMapBreak.getTotalValue()));
                break;
            case 5:
                todayStep.setText(DataUtils.getKm2(activityMapBreak.getTodayValue()));
                totalStep.setText(DataUtils.getKm2(activityMapBreak.getTotalValue()));
                allStep.setText(DataUtils.getKm2(activityMapBreak.getTotalValue()));
                break;
            default:
                todayStep.setText(String.valueOf(activityMapBreak.getTodayValue()));
                totalStep.setText(String.valueOf(activityMapBreak.getTotalValue()));
                allStep.setText(String.valueOf(activityMapBreak.getTotalValue()));
                break;
        }



        if (mineRankDetail.getStationNum() == mapDataList.size()){
            message.setText("抵达" + mapDataList.get(mapDataList.size() - 1).getName());
        }else if(activityDetail.getMapInfo() != null){
            switch (activityDetail.getMapInfo().getType()){
                case 4:
                    message.setText("距离下一站\"" + mapDataList.get(mineRankDetail.getStationNum()).getName() + "\"" + DataUtils.getKm2(mapDataList.get(mineRankDetail.getStationNum()).getArriveValue() - mineRankDetail.getDistance()) + "公里");
                    break;
                case 5:
                    message.setText("距离下一站\"" + mapDataList.get(mineRankDetail.getStationNum()).getName() + "\"" + DataUtils.getKm2(mapDataList.get(mineRankDetail.getStationNum()).getArriveValue() - mineRankDetail.getCycleDistance()) + "公里");
                    break;
                default:
                    message.setText("距离下一站\"" + mapDataList.get(mineRankDetail.getStationNum()).getName() + "\"" + (mapDataList.get(mineRankDetail.getStationNum()).getArriveValue() - mineRankDetail.getSteps()) + "步");
                    break;
            }
        }
    }



    /**
     * 将assets中的自定义地图样式文件拷贝到应用文件目录，并设置给地图
     */
    private void setMapCustomStyleFile(Context context, String customMapStyleFileName) {
        InputStream inputStream =null;
        FileOutputStream outputStream=null;
        String filepath = null;
        try {
            inputStream = context.getAssets().open(customMapStyleFileName);
            // Reads the whole asset in one call into a buffer sized by available(), then replaces
            // any previous copy in the app's files directory.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filepath = context.getFilesDir().getAbsolutePath();
            File file = new File(filepath + "/" + customMapStyleFileName);
            if(file.exists()){
                file.delete();
            }
            file.createNewFile();

            outputStream = new FileOutputStream(file);

            outputStream.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The map reads its style from the copied file's path, and map labels stay visible.
        aMap.setCustomMapStylePath(filepath + "/" + customMapStyleFileName);
        aMap.showMapText(true);
    }



    @Override
    public boolean onMarkerClick(Marker marker) {
        // Taps are ignored while the head is walking. Every path returns false, leaving the map's
        // default marker handling in place.
        if(activityMapRecordData != null && activityMapRecordData.isMove()){
            return false;
        }

        // Heads carry ActivityDetailRankDetail and stations carry ActivityMapData as their object;
        // the two checks below branch on that.
        if(marker.getObject() instanceof ActivityDetailRankDetail){
            ActivityDetailRankDetail data = (ActivityDetailRankDetail) marker.getObject();
            final List<ActivityDetailRankDetail> peopleList = new ArrayList<>();
            if(data.getShowList() != null && data.getShowList().size() > 0){

                // The leader joins the list only when it ranks at or above the first absorbed
                // person; the list then opens in the people panel.
                if(data.getRank() <= data.getShowList().get(0).getRank()){
                    peopleList.add(data);
                }
                peopleList.addAll(data.getShowList());
                adapter = new ActivityMapPeopleListAdapter(this,peopleList,activityDetail);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(getContext(),ActivityMapPeopleActivity.class);
                        intent.putExtra("da_data",peopleList.get(position));
                        intent.putExtra("data_d",activityDetail);
                        intent.putExtra("data_mine",mineRankDetail);
                        startActivity(intent);
                        overridePendingTransition(R.anim.dialog_open,0);
                        pepleListItem.setVisibility(View.GONE);
                    }
                });
                pepleListItem.setVisibility(View.VISIBLE);
            }else{
                    // The user's merged head has no group of its own, so the list comes from the
                    // leader at mergeIndex. A leader ranked below the user is already in its own
                    // list and is not added again.
                    if (data.getUserId().equals(CuApplication.getHttpDataPreference().getUserId()) && mineRankDetail.isMerge()) {
                        data = mapPeoples.get(mineRankDetail.getMergeIndex());
                        if (data.getShowList() != null && data.getShowList().size() > 0) {

                            if (data.getRank() > mineRankDetail.getRank()) {
                                peopleList.addAll(data.getShowList());
                            } else {
                                peopleList.add(data);
                                peopleList.addAll(data.getShowList());
                            }
                            adapter = new ActivityMapPeopleListAdapter(this, peopleList, activityDetail);
                            listView.setAdapter(adapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(getContext(), ActivityMapPeopleActivity.class);
                                    intent.putExtra("da_data", peopleList.get(position));
                                    intent.putExtra("data_d", activityDetail);
                                    intent.putExtra("data_mine", mineRankDetail);
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.dialog_open, 0);
                                    pepleListItem.setVisibility(View.GONE);
                                }
                            });
                            pepleListItem.setVisibility(View.VISIBLE);
                        }

                    } else {
                        Intent intent = new Intent(getContext(), ActivityMapPeopleActivity.class);
                        intent.putExtra("da_data", data);
                        intent.putExtra("data_d", activityDetail);
                        intent.putExtra("data_mine", mineRankDetail);
                        startActivity(intent);
                    }
                    overridePendingTransition(R.anim.dialog_open, 0);
            }
        }
        if(marker.getObject() instanceof ActivityMapData){
            //站点
            ActivityMapData data = (ActivityMapData) marker.getObject();
            Intent intent = new Intent(getContext(),ActivityMapStationsSubActivity.class);
            intent.putExtra("map_data",activityDetail);
            // Station numbers are 1-based; the stations screen receives a 0-based position.
            intent.putExtra("position",data.getStationNum() - 1);
            startActivity(intent);
        }
        return false;
    }

    @OnClick(R.id.gotoRank)
    public void gotoRank(View view){
        if(activityMapRecordData != null && activityMapRecordData.isMove()){
            return;
        }
        if(activityDetail == null)
            return;
        // Single activities (classify 1) open the single rank screen; others open the team rank
        // screen with an id from the first available source.
        if(activityDetail.getClassify() == 1){
            Intent intent = new Intent(getContext(), ActivityMapSingleRankActivity.class);
            intent.putExtra(DATA,activityDetail);
            startActivity(intent);
        }else {
            Intent intent = new Intent(getContext(), ActivityMapRankActivity.class);
            intent.putExtra(DATA,activityDetail);
            if(activity != null)
                intent.putExtra("ACTIVITY_ID",activity.getActivityId());
            else if(activityDetail != null)
                intent.putExtra("ACTIVITY_ID",activityDetail.getActivityId());
            else
                intent.putExtra("ACTIVITY_ID",activityId);
            startActivity(intent);
        }
    }

    @OnClick(R.id.allStepContent)
    public void gotoStations(View view){
        if(activityMapRecordData != null && activityMapRecordData.isMove()){
            return;
        }
        Intent intent = new Intent(getContext(),ActivityMapStationsActivity.class);
        intent.putExtra("map_data",activityDetail);
        intent.putExtra("position",0);
        startActivity(intent);
    }

    @OnClick(R.id.titleRightText)
    public void gotoRule(View view) {
        if(activityMapRecordData != null && activityMapRecordData.isMove()){
            return;
        }
        if(activityDetail == null)
            return;
        if(activityDetail.getClassify() == 1){
            Intent intent = new Intent(getContext(), ActivityRuleActivity.class);
            intent.putExtra(DATA,activityDetail);
            startActivity(intent);
        }else {
            Intent intent = new Intent(getContext(), ActivityTeamRuleActivity.class);
            intent.putExtra(DATA,activityDetail);
            startActivity(intent);
        }
    }

    @OnClick(R.id.gotoTeam)
    public void gotoTeam(View view) {
        if(activityMapRecordData != null && activityMapRecordData.isMove()){
            return;
        }
        if(activityDetail == null)
            return;
        if(activityDetail.getStatus() <= 4){
            Intent intent = new Intent(getContext(), TeamDetailInfoActivity.class);
            intent.putExtra(DATA,activityDetail);
            startActivity(intent);
        }else{
            Intent intent = new Intent(getContext(), ActivityMapTeamDetailRankInfoActivity.class);
            intent.putExtra(DATA,activityDetail);
            startActivity(intent);
        }
    }

    @OnClick(R.id.gotoMine)
    public void gotoMine(View view) {
        if(activityMapRecordData != null && activityMapRecordData.isMove()){
            return;
        }
        // Centres on the user's ranked point at the midpoint zoom of the map limits: max 10 and
        // min 4 give 7.00. The camera move then triggers onCameraChangeFinish.
        if(mineRankDetail != null && activityDetail.getStatus() > 4){
            float mapLevel = new BigDecimal(activityDetail.getMapInfo().getMaxLevel() + activityDetail.getMapInfo().getMinLevel()).divide(new BigDecimal(2),2,BigDecimal.ROUND_HALF_UP).floatValue();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mineRankDetail.getyPoint(),mineRankDetail.getxPoint()),mapLevel));
        }
    }

    private void gotoCenter(){
        if(activityMapRecordData == null || !activityMapRecordData.isMove() || mapDataList == null || mapDataList.size() == 0){
            // x and y track the largest longitude and latitude, x1 and y1 the smallest; -1 in x
            // marks that no station has been read yet.
            double x = -1;
            double y = -1;
            double x1 = -1;
            double y1 = -1;
            for(ActivityMapData mapData : mapDataList){
                if(mapData == null)
                    continue;
                double _x = mapData.getxPoint();
                double _y = mapData.getyPoint();
                if(x == -1){
                    x1 = x = _x;
                    y1 = y = _y;
                    continue;
                }
                if(_x > x){
                    x = _x;
                }
                if(_x < x1){
                    x1 = _x;
                }
                if(_y > y){
                    y = _y;
                }
                if(_y < y1){
                    y1 = _y;
                }
            }
            float mapLevel = new BigDecimal(activityDetail.getMapInfo().getMaxLevel() + activityDetail.getMapInfo().getMinLevel()).divide(new BigDecimal(2),2,BigDecimal.ROUND_HALF_UP).floatValue();
            // The camera goes to the middle of the stations' bounding box: longitudes 100 to 110
            // and latitudes 20 to 30 give (25, 105), at the midpoint zoom.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng((y + y1) / 2, (x + x1) / 2),mapLevel));
        }
    }

    @OnClick({R.id.btnLeft,R.id.btnLeftImg})
    public void gotoBack(View view){
        finish();
    }

    @OnClick({R.id.btnLeftImg1,R.id.btnClose})
    public void btnClose(View view){
        pepleListItem.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnRightImg)
    public void btnShare(View view){
        if(activityMapRecordData != null && activityMapRecordData.isMove()){
            return;
        }
        Intent intent = new Intent(getContext(),ActivityMapShareActivity.class);
        intent.putExtra(DATA,activityDetail);
        intent.putExtra("mine_data",mineRankDetail);
        startActivity(intent);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the people list when it is shown and consumes the key; otherwise the
        // normal handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if(pepleListItem.isShown()){
                pepleListItem.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_map_layout;
    }

    /**
     * Stations and people store x as longitude and y as latitude, hence the swapped order here.
     */
    public LatLng getLatLng(ActivityMapData activityMapData){
        return new LatLng( activityMapData.getyPoint(),activityMapData.getxPoint());
    }

    public LatLng getLatLng(ActivityDetailRankDetail detailRankDetail){
        return new LatLng( detailRankDetail.getyPoint(),detailRankDetail.getxPoint());
    }


    @OnClick({R.id.errorLayout})
    public void retryLoad(View view) {
        loadActivityDetail();
    }

    /**
     * Requests the detail by the best available id; success replaces activityDetail and redraws
     * through setData, and an error shows the retry layout only when no detail is held.
     */
    private void loadActivityDetail() {

        ActivityRequest activityRequest = new ActivityRequest();
        if(activity != null)
            activityRequest.setActivityId(activity.getActivityId());
        else if(activityDetail != null)
            activityRequest.setActivityId(activityDetail.getActivityId());
        else
            activityRequest.setActivityId(activityId);
        ActivityDetailApi activityDetailApi = new ActivityDetailApi(new HttpOnNextListener<ActivityDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // The loading view shows when no detail exists yet or when the held detail came
                // from the intent (ex flag).
                if(activityDetail == null || activityDetail.isEx()) {
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                if(activityDetail == null){
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(ActivityDetail activityDetail) {
                errorLayout.setVisibility(View.GONE);
                if(activityDetail != null){
                    mTitleItemLayout1.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    ActivityMapActivity.this.activityDetail = activityDetail;
                    // An empty id in the response is filled from the Activity extra, which then
                    // has to be present.
                    if(StringUtils.isEmpty(activityDetail.getActivityId()))
                        ActivityMapActivity.this.activityDetail.setActivityId(activity.getActivityId());
                    setData();
                }else{
                    noData.setVisibility(View.VISIBLE);
                }
            }
        },this);
        activityDetailApi.addRequstBody(activityRequest);
        httpManager.doHttpDealF(activityDetailApi);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Return from a station screen: clears open, refreshes station icons, and applies the
        // break result when the answer was correct with a positive reward.
        if(requestCode == 10001 ){
            activityMapRecordData.setOpen(false);
            handler.sendEmptyMessage(10002);
            if(data != null){
                ActivityMapBreak activityMapBreak = (ActivityMapBreak)data.getSerializableExtra("data");
                if(activityMapBreak != null && activityMapBreak.getIsCorrect() == 1 && activityMapBreak.getRewardValue() > 0){
                    refreshMineData(activityMapBreak);
                }
            }
            // At the last station the finish sequence runs; otherwise the walk continues from the
            // record.
            if(activityMapRecordData.getStationNum() == mapDataList.size()){
                //结束
                Message message = new Message();
                message.what= 100011;
                // Passes the last break-through response stored by loadActivityMapBreak, not the
                // one returned in the intent.
                message.obj = this.activityMapBreak;
                handler.sendMessage(message);
            }else{
                // When the record already matches the user's value, the current view is captured
                // before continuing.
                if(activityMapRecordData.getData() == mineRankDetail.getData(activityDetail.getMapInfo().getType())){
                    compoundPic();
                }
                startMoveOwn();
            }
        }else if(requestCode == 10002){
            // Return from the rule screen: the first station dialog check follows.
            openFirstStationDialog();
        }
        if(ownNMarker != null)
            ownNMarker.setToTop();
        if(ownMarker != null)
            ownMarker.setToTop();
    }

    /**
     * Last break-through response, kept for the final-station screen.
     */
    private ActivityMapBreak activityMapBreak;
    /**
     * Asks the server to break through a station. On success the record jumps to that station and
     * is saved, the station becomes lock 1 with its break time, and, if it was still flagged
     * locked, message 10001 opens its station screen.
     */
    public void loadActivityMapBreak(ActivityMapData activityMapData) {
            ActivityMapBreakRequest activityRequest = new ActivityMapBreakRequest();
            activityRequest.setActivityId(activityId);
            activityRequest.setSiteId(activityMapData.getId());
            ActivityMapBreakApi activityDetailApi = new ActivityMapBreakApi(new HttpOnNextListener<ActivityMapBreak>() {
                @Override
                public void onError(String e) {
                    super.onError(e);
                    // Clearing open lets openFirstStationDialog retry on the next camera change.
                    activityMapRecordData.setOpen(false);
                }

                @Override
                public void onSuccess(ActivityMapBreak activityMapBreakRst) {
                    try {
                        if(activityMapRecordData != null){
                            activityMapRecordData.setMove(false);
                            activityMapRecordData.setStationNum(activityMapData.getStationNum());
                            activityMapRecordData.setData(activityMapData.getArriveValue());
                            activityMapRecordData.setxPoint(activityMapData.getxPoint());
                            activityMapRecordData.setyPoint(activityMapData.getyPoint());
                            activityMapRecordData.setLock(false);
                            CuApplication.getActivityDataProvider().getMapData().setAndSave(activityId+CuApplication.getHttpDataPreference().getUserId(),new Gson().toJson(activityMapRecordData));

                            // The record's station number minus 1 is the list index of the station
                            // that was just opened.
                            mapDataList.get(activityMapRecordData.getStationNum() - 1).setLock(1);
                            mapDataList.get(activityMapRecordData.getStationNum() - 1).setBreakTime(activityMapBreakRst.getBreakTime());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    Message message = new Message();
                    message.what = 10001;
                    message.obj = activityMapData.getStationNum();
                    // lockFlag is cleared before sending, so a repeated success for the same
                    // station does not open its screen again.
                    if(mapDataList.get(activityMapData.getStationNum() - 1).isLockFlag()){
                        mapDataList.get(activityMapRecordData.getStationNum() - 1).setLockFlag(false);
                        handler.sendMessage(message);
                    }

                    activityMapBreak = activityMapBreakRst;
                }
            },this);
            activityDetailApi.addRequstBody(activityRequest);
            httpManager.doHttpDealF(activityDetailApi);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void refresh(RefreshEvent event) {
    }




    /**
     * Captures the map as a PNG named from activityId and user id under SdcardUtils.haPath and
     * stores that path as the detail's share path; it does nothing during a walk.
     */
    private void compoundPic(){
        if(activityMapRecordData != null && activityMapRecordData.isMove()){
            return;
        }
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {

            @Override
            public void onMapScreenShot(Bitmap bitmap) {
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {
                if(bitmap == null){
                    return;
                }
                // A status of 0 retries the capture 500 ms later through message 1004; only other
                // statuses save the file.
                if(i == 0){
                    handler.sendEmptyMessageDelayed(1004,500);
                    return;
                }
                // Scrolling is enabled once a capture comes back with a non-zero status.
                aMap.getUiSettings().setScrollGesturesEnabled(true);

                String path = SdcardUtils.haPath +
                        activityId+CuApplication.getHttpDataPreference().getUserId() + ".png";

                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(path);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                // PNG at quality 100; on success the share path is stored and the share button
                // hidden, on failure a toast is shown.
                if(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)){
                    activityDetail.setSharePath(path);
                    if(activityDetail.getStatus() >= 2 && activityDetail.getStatus() <= 6){
                        btnShare.setVisibility(View.GONE);
                        if(shareFlag){
                            shareFlag = false;
                            handler.sendEmptyMessage(1005);
                        }
                    }else {
                        btnShare.setVisibility(View.GONE);
                    }
                }else{
                    ToastUtils.showToast(getContext(),"截屏失败");
                }
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Downloads an avatar into Glide's cache off the main thread, then records the file path and
     * redraws that person's head; a failed download still redraws the head, without a picture.
     */
    public class getImageCacheAsyncTask extends AsyncTask<String, Void, File> {

        private final Context context;
        private ActivityDetailRankDetail rankDetail;
        private int index;

        /**
         * index is the person's position in detailRankDetails, used by refreshPeople(int) once the
         * download finishes.
         */
        public getImageCacheAsyncTask(Context context, ActivityDetailRankDetail rankDetail, int index) {
            this.context = context;
            this.rankDetail = rankDetail;
            this.index = index;
        }

        @Override
        protected File doInBackground(String... params) {
            String imgUrl = params[0];
            File cacheFile;
            try {
                // Integer.MIN_VALUE for both sizes asks Glide for the image at its original size,
                // and get() blocks this background thread until the file is ready.
                cacheFile = Glide.with(context)
                        .load(imgUrl)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
            } catch (Exception e) {
                return null;
            }
            return cacheFile;
        }

        @Override
        protected void onPostExecute(File result) {
            if (result == null) {
                refreshPeople(index);
                return;
            }
            String path = result.getPath();
            // The path goes into picMap as well, so refreshMineData can copy it onto new rank
            // entries.
            picMap.put(rankDetail.getUserId(),path);
            rankDetail.setSavePicPath(path);
            refreshPeople(index);
        }
    }
}
