/*
 * Shows one saved run on an AMap map and builds an image of it to share to WeChat. The report
 * comes from the host activity when the view is created, or later from a RunReportEvent; setData
 * fills the text views and the off-screen share views, sorts the track points and collects the
 * start, end and camera bounds. Drawing happens in stages driven by loadState: the map-loaded
 * callback centres on the start point, the next camera-change finish fits the bounds, and the one
 * after that draws the markers and the pace-coloured polylines. Each polyline segment is smoothed
 * with PathSmoothTool and coloured by the pace band of the kilometre splits it spans. A
 * SharePicEvent refits the camera, takes a screenshot, merges it with the header and footer views
 * into shareBitmap, and offers a dialog that sends that bitmap to a WeChat chat or to the
 * timeline.
 */
package cn.dalmero.cucurbithealth.ui.fragment.run;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.model.RunPace;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.database.model.RunTrack;
import cn.dalmero.cucurbithealth.model.event.run.RunReportEvent;
import cn.dalmero.cucurbithealth.model.event.run.SharePicEvent;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.MyCrashReport;
import cn.dalmero.cucurbithealth.utils.PuzzlePicUtil;
import cn.dalmero.cucurbithealth.utils.WxUtil;
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;
import cn.dalmero.cucurbithealth.utils.runmap.PathSmoothTool;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.CircularImageView;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 跑步记录详情轨迹fragment
 */

public class RunRecordDetailTrackFragment extends SupportMapFragment implements AMap.OnCameraChangeListener {

    /**
     * Bound by ButterKnife in onCreateView; the fragment forwards its create, resume, pause, save
     * and destroy calls to it.
     */
    @BindView(R.id.mapView)
    TextureMapView mapView;

    /**
     * Its measured height is added to the bottom camera padding and handed to the screenshot
     * cropper, so the track is framed above this panel.
     */
    @BindView(R.id.bottomContent)
    LinearLayout bottomContent;

    /**
     * Shows the run start time; its measured height plus a margin is the top camera padding.
     */
    @BindView(R.id.runTime)
    TextView runTime;

    @BindView(R.id.distance)
    FontNumTextView distance;

    @BindView(R.id.perPace)
    FontNumTextView perPace;

    /**
     * Note the naming: this view is labelled fastest and shows the smallest pace value, while
     * minPace is labelled slowest and shows the largest.
     */
    @BindView(R.id.maxPace)
    TextView maxPace;

    @BindView(R.id.minPace)
    TextView minPace;

    @BindView(R.id.duration)
    FontNumTextView duration;

    @BindView(R.id.calorie)
    FontNumTextView calorie;

    @BindView(R.id.shareContent)
    LinearLayout shareContent;

    /**
     * Obtained from mapView in initMapView; every marker, polygon and polyline is added to it.
     */
    private AMap aMap;

    /**
     * Set by runTrackSmoon before each setData call, and read again when drawing and sharing.
     */
    private RunReport runReport;
    /**
     * A sorted copy of the report's trail list, so sorting does not reorder the report's own list;
     * it stays null when the trail is empty.
     */
    private List<RunTrack> runTracks;

    private RunRecordDetailActivity activity;

    /**
     * Track points in time order: both points of the first pair, then the end point of each later
     * pair.
     */
    private List<LatLng> latLngs;

    private boolean isFirstLoad = true;

    /**
     * Start and end markers; filled from type 1 and type 4 points, otherwise from the first and
     * last sorted points.
     */
    private LatLng latLngStart = null;
    private LatLng latLngEnd = null;

    /**
     * Created fresh by each setData call; used both for the staged camera fit and for the camera
     * move before sharing.
     */
    private LatLngBounds.Builder latLngBounds = null;

    /**
     * Width in pixels of the WeChat thumbnail; the height follows the share image's aspect ratio.
     */
    private static final int THUMB_SIZE = 120;
    /**
     * WeChat API handle created in onCreate and used only by sharePic.
     */
    private IWXAPI api;
    /**
     * The merged share image from the latest screenshot callback; it is recycled and cleared in
     * onDestroyView, and sharePic does nothing while it is null.
     */
    private Bitmap shareBitmap;

    /**
     * Kept across view re-creation so the layout and its map view are inflated only once per
     * fragment instance.
     */
    private View rootView;

    /**
     * Off-screen views built in initShareView; they are never attached to the window and are only
     * rendered to bitmaps in compoundPic.
     */
    private View topView;
    private View bottomView;
    private View feelView;

    private ImageView expression;
    private TextView expressionTxt;
    private LinearLayout feelContentItem;
    private View line;
    private TextView feelContent;
    private ImageView sharePic;
    private View sharePicView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The cast means the fragment can only be hosted by RunRecordDetailActivity; any other
        // host throws ClassCastException here.
        super.onCreate(savedInstanceState);
        activity = (RunRecordDetailActivity) getActivity();
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the container's layout params are not
        // applied and the view can be reused on later calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.run_record_detail_fragment_track_layout, null);
        }
        // A cached rootView may still be attached to the container from an earlier view, and a
        // view with a parent cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every call because the bound fields must point into rootView each time a
        // view is returned.
        ButterKnife.bind(this, rootView);

        // The map view must receive onCreate before getMap in initMapView is used.
        mapView.onCreate(savedInstanceState);
        initMapView();
        initShareView();
        return rootView;
    }

    /**
     * Builds the header, footer, feeling and photo views used only for the share image; it runs
     * before onViewCreated, so setData can write into expression, feelContent and sharePic.
     */
    private void initShareView() {
        topView = LayoutInflater.from(getContext()).inflate(R.layout.share_top_layout, null);
        CircularImageView userHead = (CircularImageView) topView.findViewById(R.id.userHead);
        TextView userName = (TextView) topView.findViewById(R.id.userName);

        // Uses the user's stored avatar when its path is non-empty, otherwise the bundled default
        // avatar.
        if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getPicPath())) {
            PicUtils.showPersonPic(CuApplication.getUserInfoDataProvider().getPicPath(), userHead);
        } else {
            userHead.setImageResource(R.drawable.mine_avatar_original_s);
        }

        userName.setText(getString(R.string.who_finish_one_train_text, CuApplication.getUserInfoDataProvider().getNickname()));

        bottomView = LayoutInflater.from(getContext()).inflate(R.layout.share_bottom_layout, null);

        // Holds the RPE face, its caption and the optional feedback text with its divider, all
        // filled by setData.
        feelView = LayoutInflater.from(getContext()).inflate(R.layout.run_record_detail_fragment_feel_share_layout, null);
        expression = (ImageView) feelView.findViewById(R.id.expression);
        expressionTxt = (TextView) feelView.findViewById(R.id.expressionTxt);
        feelContentItem = (LinearLayout) feelView.findViewById(R.id.feelContentItem);
        line = feelView.findViewById(R.id.line);
        feelContent = (TextView) feelView.findViewById(R.id.feelContent);

        // Holds the run photo that setData loads from the remote picture or a local file.
        sharePicView = LayoutInflater.from(getContext()).inflate(R.layout.run_record_detail_fragment_feel_share_pic_layout, null);
        sharePic = (ImageView) sharePicView.findViewById(R.id.sharePic);
    }

    /**
     * Turns off zoom buttons, rotation and the my-location layer, then registers the load callback
     * that starts the staged camera sequence.
     */
    private void initMapView() {
        if (mapView != null) {
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            aMap.setMyLocationEnabled(false);

            aMap.setMyLocationType(1);
            aMap.setMapTextZIndex(0);
            aMap.showMapText(true);
            // Fires when the map finishes loading; only the first call in state 0 acts, moving to
            // state 1.
            aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
                @Override
                public void onMapLoaded() {
                    if (loadState == 0) {
                        loadState = 1;
                        // Zoom 0 centres on the start point; the camera-change finish after this
                        // move is what moves state 1 to the bounds fit.
                        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLngStart, 0, 0, 0)));
                    }
                }
            });
        }
    }

    /**
     * Later states: 2 means the camera has been fitted to the track bounds, 3 means the track has
     * been drawn; each camera-change finish moves one state forward.
     */
    private int loadState = 0; //0:地图未加载 1:地图已加载
    private int test_i = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration comes before loading data, so an event posted while this view exists
        // reaches setRunReport.
        EventBus.getDefault().register(this);

        // When the activity has no report yet, the data arrives later through setRunReport.
        if (activity.getRunReport() != null) {
            runTrackSmoon(activity.getRunReport());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the map view's resources together with the fragment view.
        mapView.onDestroy();
        // The subscription made in onViewCreated ends here, when the view is destroyed rather than in
        // onDestroy.
        EventBus.getDefault().unregister(this);

        // The share bitmap can be large, so it is recycled here and cleared, leaving sharePic to
        // return early after this point.
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded only when a view has been bound.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state together with the fragment's bundle.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Runs on the main thread because it updates views; each valid event repeats setData with the
     * new report.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setRunReport(RunReportEvent event) {
        if (event != null && event.getRunReport() != null) {
            runTrackSmoon(event.getRunReport());
        }
    }

    /**
     * Fills the summary text, pace range, track points and share views from runReport; the map
     * itself is drawn later in onCameraChangeFinish.
     */
    private void setData() {
        // A new builder is made even when runReport is null, so later calls to
        // latLngBounds.build() never hit a null builder.
        latLngBounds = new LatLngBounds.Builder();
        if (runReport != null) {

            // runTracks keeps its previous value when the new report has no trail points.
            if (runReport.getTrailList() != null && runReport.getTrailList().size() > 0){
                runTracks = new ArrayList<>(runReport.getTrailList());
            }

            runTime.setText(DateUtils.getStringByFormat(runReport.getStartTime(), "MM月dd日 HH:mm"));

            // Metres to kilometres, rounded half-up to two places: 2990 gives 2.99 and 5005 gives
            // 5.01.
            BigDecimal kilo = new BigDecimal(runReport.getDistance()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP);
            DecimalFormat df = new DecimalFormat("#0.00");
            distance.setText(df.format(kilo.doubleValue()));

            // speedOneKilo returns two parts that are shown as X'Y", with the HTML entities
            // rendering the apostrophe and quote marks.
            String[] avgStr = FormatUtils.speedOneKilo(runReport.getAvgPace());

            perPace.setText(Html.fromHtml(avgStr[0] + "&apos;" + avgStr[1] + "&quot;"));

            duration.setText(DateUtils.formatLongToTimeStr(runReport.getDuration()));
            calorie.setText(String.valueOf(runReport.getCalorie()));

            // Works on a copy so the report's pace list keeps all its splits.
            if (runReport.getPaceList() != null) {

                List<RunPace> runPaces = new ArrayList<>(runReport.getPaceList());

                if (runPaces != null && runPaces.size() > 0) {
                    // A single split is dropped when the whole run is under 995 m, so a partial
                    // first kilometre does not count as a split.
                    if (runPaces.size() == 1) {
                        if ((runReport.getDistance() - (995)) < 0) {
                            runPaces.remove(runPaces.size() - 1);
                        }
                    } else {
                        // With n splits the last one is dropped when the distance is under
                        // (n-1)*1000+995; for 3 splits and 2990 m, 2990 < 2995, so 2 remain.
                        if ((runReport.getDistance() - ((runPaces.size() - 1) * 1000 + 995)) < 0) {
                            runPaces.remove(runPaces.size() - 1);
                        }
                    }

                    // Any distance more than 5 m past the last full split becomes an extra split
                    // at the average pace: 2990 m with 2 splits leaves 990 m, so the average pace
                    // is added.
                    if (runReport.getDistance() - (runPaces.size() * 1000) > 5) {
                        RunPace runPace2 = new RunPace();
                        runPace2.setPace(runReport.getAvgPace());
                        runPaces.add(runPace2);
                    }

                    int index = 0;
                    int minPace = 0;
                    int maxPace = 0;

                    // A single pass sets both values from the first split, then widens them with
                    // each later split.
                    for (RunPace runPace : runPaces) {
                        if (index == 0) {
                            minPace = runPace.getPace();
                            maxPace = runPace.getPace();
                        } else {
                            if (runPace.getPace() < minPace) {
                                minPace = runPace.getPace();
                            }

                            if (runPace.getPace() > maxPace) {
                                maxPace = runPace.getPace();
                            }
                        }
                        index++;
                    }

                    String[] minPaceStr = FormatUtils.speedOneKilo(minPace);
                    String[] maxPaceStr = FormatUtils.speedOneKilo(maxPace);

                    // A larger pace value is slower, so the largest value is labelled slowest and
                    // the smallest fastest.
                    this.minPace.setText("最慢" + Html.fromHtml(maxPaceStr[0] + "&apos;" + maxPaceStr[1] + "&quot;"));
                    this.maxPace.setText("最快" + Html.fromHtml(minPaceStr[0] + "&apos;" + minPaceStr[1] + "&quot;"));
                } else {
                    // With an empty pace list both labels show the average pace.
                    this.minPace.setText("最慢" + Html.fromHtml(avgStr[0] + "&apos;" + avgStr[1] + "&quot;"));
                    this.maxPace.setText("最快" + Html.fromHtml(avgStr[0] + "&apos;" + avgStr[1] + "&quot;"));
                }
            }

            // The whole track block is skipped when there are no points; in that case the camera
            // listener is never set and nothing is drawn.
            if (runTracks != null && runTracks.size() > 0) {

                // Sorts by record time ascending, so drawing follows the order the points were
                // recorded.
                Collections.sort(runTracks, new Comparator<RunTrack>() {
                    @Override
                    public int compare(RunTrack o1, RunTrack o2) {
                        if (o1.getRecordTime() > o2.getRecordTime()) {
                            return 1;
                        } else if (o1.getRecordTime() == o2.getRecordTime()) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }
                });

                latLngs = new ArrayList<>();

                // Walks consecutive pairs; with a single point the loop body never runs and only
                // the fallbacks below set the markers.
                for (int i = 0; i < runTracks.size() - 1; i++) {
                    RunTrack trackS = runTracks.get(i);
                    RunTrack trackE = runTracks.get(i+1);

                    LatLng latLngS = new LatLng(trackS.getLatitude(), trackS.getLongitude());
                    // Only each pair's first point goes into the bounds, so every point but the
                    // last is included.
                    latLngBounds.include(latLngS);
                    LatLng latLngE = new LatLng(trackE.getLatitude(), trackE.getLongitude());
                    if (i == 0) {
                        latLngs.add(latLngS);
                        latLngs.add(latLngE);
                    } else {
                        latLngs.add(latLngE);
                    }

                    // Only the first point of each pair is checked, so a type 4 last point is
                    // picked up by the fallback below instead.
                    if (trackS.getType() == 1) {
                        //起点
                        latLngStart = new LatLng(trackS.getLatitude(), trackS.getLongitude());

                    }
                    if (trackS.getType() == 4) {
                        //终点
                        latLngEnd = new LatLng(trackS.getLatitude(), trackS.getLongitude());
                    }
                }

                // A track without typed start or end points uses its first and last sorted points.
                if (latLngStart == null) {
                    latLngStart = new LatLng(runTracks.get(0).getLatitude(), runTracks.get(0).getLongitude());
                }

                if (latLngEnd == null) {
                    latLngEnd = new LatLng(runTracks.get(runTracks.size() - 1).getLatitude(), runTracks.get(runTracks.size() - 1).getLongitude());
                }
                // Set only once there are points, because onCameraChangeFinish reads runTracks and
                // the markers.
                aMap.setOnCameraChangeListener(this);
            }

            // RPE 1 to 5 picks a face and caption; any other value uses the same face as 3.
            switch (runReport.getRpe()) {
                case 1:
                    expression.setImageResource(R.drawable.train_face_vtired_s);
                    expressionTxt.setText(R.string.smile1_text);
                    break;
                case 2:
                    expression.setImageResource(R.drawable.train_face_stired_s);
                    expressionTxt.setText(R.string.smile2_text);
                    break;
                case 3:
                    expression.setImageResource(R.drawable.train_face_ok_s);
                    expressionTxt.setText(R.string.smile3_text);
                    break;
                case 4:
                    expression.setImageResource(R.drawable.train_face_easy_s);
                    expressionTxt.setText(R.string.smile4_text);
                    break;
                case 5:
                    expression.setImageResource(R.drawable.train_face_best_s);
                    expressionTxt.setText(R.string.smile5_text);
                    break;
                default:
                    expression.setImageResource(R.drawable.train_face_ok_s);
                    expressionTxt.setText(R.string.smile3_text);
                    break;
            }

            // Feedback text and its divider are shown only when the feedback is non-empty.
            if (!StringUtils.isEmpty(runReport.getFeedback())) {
                feelContentItem.setVisibility(View.VISIBLE);

                feelContent.setText(runReport.getFeedback());
                line.setVisibility(View.VISIBLE);
            } else {
                feelContentItem.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }

            // The remote picture takes priority; a local path is used only if its file still
            // exists, and the photo is hidden otherwise.
            if (!StringUtils.isEmpty(runReport.getPicture())) {
                sharePic.setVisibility(View.VISIBLE);
                PicUtils.showPic(runReport.getPicture(), sharePic);
            } else if (!StringUtils.isEmpty(runReport.getLocalPicPath())) {
                File file = new File(runReport.getLocalPicPath());
                if (file.exists()) {
                    sharePic.setVisibility(View.VISIBLE);
                    sharePic.setImageURI(Uri.fromFile(file));
                } else {
                    sharePic.setVisibility(View.GONE);
                }
            } else {
                sharePic.setVisibility(View.GONE);
            }

        } else {
            // With no report, the feeling view is hidden and dropped, and the photo and divider
            // are hidden.
            feelContentItem.setVisibility(View.GONE);
            sharePic.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            feelView = null;
        }
    }

    /**
     * Returns the four corners counter-clockwise from bottom-left; center (30,120) with halves 20
     * and 20 gives (10,100), (10,140), (50,140), (50,100).
     */
    private List<LatLng> createRectangle(LatLng center, double halfWidth, double halfHeight) {
        List<LatLng> rectangle = new ArrayList<>();
        rectangle.add(new LatLng(center.latitude - halfHeight, center.longitude - halfWidth));
        rectangle.add(new LatLng(center.latitude - halfHeight, center.longitude + halfWidth));
        rectangle.add(new LatLng(center.latitude + halfHeight, center.longitude + halfWidth));
        rectangle.add(new LatLng(center.latitude + halfHeight, center.longitude - halfWidth));
        return rectangle;
    }
    /**
     * Required by the listener interface; all the work happens when a move finishes.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * Steps the load sequence forward: in state 1 it fits the track, and in state 2 it draws the
     * shading, markers and coloured route once.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (loadState == 1) {
            loadState = 2;
            // Padding is left and right 12 dp, top the time label height plus 36 dp, bottom the
            // summary panel height plus 24 dp, which keeps the route clear of the overlaid views.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(latLngBounds.build(), DisplayUtil.dip2px(getContext(), 12), DisplayUtil.dip2px(getContext(), 12),
                    runTime.getMeasuredHeight() + DisplayUtil.dip2px(getContext(), 36), bottomContent.getMeasuredHeight() + DisplayUtil.dip2px(getContext(), 24));
            aMap.moveCamera(cameraUpdate);
        } else if (loadState == 2){
            loadState = 3;
            // A 40-degree square around the start point, filled with a translucent colour and
            // placed at z-index 2, below the polylines at 3, which dims the map behind the route.
            PolygonOptions options = new PolygonOptions()
                    .addAll(createRectangle(latLngStart, 20, 20))
                    .fillColor(ContextCompat.getColor(getContext(), R.color.transparent_30))
                    .strokeColor(Color.TRANSPARENT)
                    .strokeWidth(1);
            options.zIndex(2);

            aMap.addPolygon(options);

            // Flat, centre-anchored start marker; the end marker below is built the same way with
            // its own icon.
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.position(latLngStart);
            markerOptions.draggable(false);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.amap_map_site_begin)));
            markerOptions.setFlat(true);
            aMap.addMarker(markerOptions);

            MarkerOptions markerOptionsE = new MarkerOptions();
            markerOptionsE.anchor(0.5f, 0.5f);
            markerOptionsE.position(latLngEnd);
            markerOptionsE.draggable(false);
            markerOptionsE.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.amap_map_site_begin_end)));
            markerOptionsE.setFlat(true);
            aMap.addMarker(markerOptionsE);

            List<LatLng> smoonCL = null;

            // The same split trimming as setData, but with no average-pace split appended; the
            // trailing distance is handled by the checks on distance past the last split below.
            List<RunPace> runPaces = runReport.getPaceList() != null
                    ? new ArrayList<RunPace>(runReport.getPaceList()) : new ArrayList<RunPace>();

            if (runPaces != null && runPaces.size() > 0) {
                if (runPaces.size() == 1) {
                    if ((runReport.getDistance() - (995)) < 0) {
                        runPaces.remove(runPaces.size() - 1);
                    }
                } else {
                    if ((runReport.getDistance() - ((runPaces.size() - 1) * 1000 + 995)) < 0) {
                        runPaces.remove(runPaces.size() - 1);
                    }
                }
            }

            // cb is the colour at the start of the open segment; after each gradient segment is
            // drawn it carries that segment's end colour forward.
            ColorBean cb = null;
            // smoonCL collects points of the open segment; each time a segment is drawn it is
            // cleared and restarted from the shared point, so the next line joins the previous
            // one.
            for (int i = 0; i < runTracks.size() - 1; i++) {
                RunTrack trackS = runTracks.get(i);
                RunTrack trackE = runTracks.get(i+1);

                ColorBean cbTemp;

                LatLng latLngS = new LatLng(trackS.getLatitude(), trackS.getLongitude());

                LatLng latLngE = new LatLng(trackE.getLatitude(), trackE.getLongitude());

                // The first pair only opens the segment, so the first pair is never itself the
                // closing pair; with exactly two points nothing is drawn.
                if (i == 0) {
                    if (smoonCL == null) {
                        smoonCL = new ArrayList<>();
                    }
                    smoonCL.add(latLngS);
                } else if (i == runTracks.size() - 2) {
                    if (trackE.getType() == 3) {
                        smoonCL.add(latLngE);
                        setUpMap(smoonCL, ContextCompat.getColor(getContext(), R.color.map_dotted_line_color), true);
                        smoonCL.clear();
                        smoonCL.add(latLngE);
                    } else {
                        smoonCL.add(latLngE);
                        ColorBean lastCB = null;
                        // The end colour comes from the average pace only when more than 5 m lies
                        // beyond the last full split; otherwise it stays null and setUpMap uses
                        // the start colour for both ends.
                        if (runReport.getDistance() - (runPaces.size() * 1000) > 5) {
                            lastCB = getColorBean(runReport.getAvgPace());

                        }

                        // With no colour carried yet, the segment starts in the same colour it
                        // ends in.
                        if (cb == null) {
                            cb = lastCB;
                        }

                        setUpMap(smoonCL, cb, lastCB, false);
                        smoonCL.clear();
                        smoonCL.add(latLngE);
                    }
                } else {
                    // Within a run of same-typed points, a type 3 stretch just grows without
                    // drawing until the type changes or the track ends.
                    if (trackS.getType() == trackE.getType()) {
                        LogUtil.e("类型", "--" + trackE.getType());
                        if (trackE.getType() == 3) {
                            smoonCL.add(latLngE);
                        } else {
                            smoonCL.add(latLngE);
                            if (runPaces != null && runPaces.size() > 0) {

                                int index = 0;

                                for (RunPace runPace : runPaces) {

                                    // A split recorded inside this pair's time window closes the
                                    // segment there, so colour changes line up with kilometre
                                    // splits.
                                    if (runPace.getRecordTime() >= trackS.getRecordTime()
                                            && runPace.getRecordTime() <= trackE.getRecordTime()) {

                                        if (cb == null) {
                                            cb = getColorBean(runPace.getPace());
                                        }

                                        // The segment fades towards the next split's colour; after
                                        // the last split it fades to the average-pace colour when
                                        // more than 5 m remain past the last split, or gets null.
                                        if (index < runPaces.size() - 1) {
                                            cbTemp = getColorBean(runPaces.get(index + 1).getPace());
                                        } else {
                                            if (runReport.getDistance() - (runPaces.size() * 1000) > 5) {
                                                cbTemp = getColorBean(runReport.getAvgPace());

                                            } else {
                                                cbTemp = null;
                                            }
                                        }
                                        setUpMap(smoonCL, cb, cbTemp, false);
                                        smoonCL.clear();
                                        smoonCL.add(latLngE);
                                        // Only the first matching split is used, because the loop
                                        // breaks right after drawing.
                                        cb = cbTemp;
                                        break;
                                    }
                                    index++;
                                }
                            }
                        }
                    } else {
                        // On a type change, leaving a type 3 stretch closes it as a dotted line;
                        // any other change closes a gradient segment.
                        if (trackS.getType() == 3) {
                            smoonCL.add(latLngE);
                            setUpMap(smoonCL, ContextCompat.getColor(getContext(), R.color.map_dotted_line_color), true);
                            smoonCL.clear();
                            smoonCL.add(latLngE);
                        } else {
                            smoonCL.add(latLngE);

                            if (runPaces != null && runPaces.size() > 0) {

                                int index = 0;

                                for (RunPace runPace : runPaces) {
                                    // Takes the first split recorded at or after this pair's
                                    // start, even if it lies after the pair's end.
                                    if (runPace.getRecordTime() >= trackS.getRecordTime()) {

                                        BigDecimal b = new BigDecimal(trackS.getDistance() - runPace.getDistance() + 1000);
                                        b = b.divide(new BigDecimal(1000));
                                        float k = b.floatValue();
                                        if (cb == null) {
                                            cb = getColorBean(runPace.getPace());
                                        }

                                        if (index < runPaces.size() - 1) {
                                            cbTemp = getColorBean(runPaces.get(index + 1).getPace());
                                        } else {
                                            if (runReport.getDistance() - (runPaces.size() * 1000) > 5) {
                                                cbTemp = getColorBean(runReport.getAvgPace());

                                            } else {
                                                cbTemp = null;
                                            }
                                        }
                                        setUpMap(smoonCL, cb, cbTemp, false);
                                        smoonCL.clear();
                                        smoonCL.add(latLngE);
                                        cb = cbTemp;
                                        break;
                                    }
                                    index++;
                                }

                                // When no split qualifies, the loop ran to the end, and the
                                // segment is drawn in the carried colour alone.
                                if (index == runPaces.size()) {
                                    setUpMap(smoonCL, cb, cb, false);
                                    smoonCL.clear();
                                    smoonCL.add(latLngE);
                                }
                            } else {
                                // With no splits at all, the colour comes from the average pace
                                // when the run is longer than 5 m.
                                ColorBean lastCB = null;
                                if (runReport.getDistance() - (runPaces.size() * 1000) > 5) {
                                    lastCB = getColorBean(runReport.getAvgPace());

                                }

                                if (cb == null) {
                                    cb = lastCB;
                                }

                                setUpMap(smoonCL, cb, lastCB, false);
                                smoonCL.clear();
                                smoonCL.add(latLngE);
                                cb = lastCB;
                            }
                        }
                    }
                    // Runs after every middle pair, so each one requests a new map screenshot
                    // whose callback replaces shareBitmap.
                    compoundPic();
                }
            }
        }

    }

    /**
     * Maps a pace value to a colour band and a rank: up to 270 is red (rank 5), 271 to 300 orange,
     * 301 to 360 yellow, 361 to 420 yellow-green, and anything else, including negatives, green
     * (rank 1); 330 gives (250,250,0,3).
     */
    private ColorBean getColorBean(int pace) {

        if (pace >= 0 && pace <= 270) {
            return new ColorBean(255, 0, 0, 5);
        } else if (pace > 270 && pace <= 300) {
            return new ColorBean(255, 125, 0, 4);
        } else if (pace > 300 && pace <= 360) {
            return new ColorBean(250, 250, 0, 3);
        } else if (pace > 360 && pace <= 420) {
            return new ColorBean(130, 255, 0, 2);
        } else {
            return new ColorBean(5, 255, 0, 1);
        }
    }

    /**
     * Uses the same bands as the single-argument version; k does not affect the result.
     */
    private ColorBean getColorBean(int pace, float k) {

        if (pace >= 0 && pace <= 270) {
            return new ColorBean(255, 0, 0, 5);
        } else if (pace > 270 && pace <= 300) {
            return new ColorBean(255, 125, 0, 4);
        } else if (pace > 300 && pace <= 360) {
            return new ColorBean(250, 250, 0, 3);
        } else if (pace > 360 && pace <= 420) {
            return new ColorBean(130, 255, 0, 2);
        } else {
            return new ColorBean(5, 255, 0, 1);
        }
    }

    /**
     * Returns the colour for a rank from the pace bands above, so rank 3 gives yellow; unknown
     * ranks fall back to the green of rank 1.
     */
    private ColorBean getColorBeanIndex(int index) {

        switch (index) {
            case 1:
                return new ColorBean(5, 255, 0, 1);
            case 2:
                return new ColorBean(130, 255, 0, 2);
            case 3:
                return new ColorBean(250, 250, 0, 3);
            case 4:
                return new ColorBean(255, 125, 0, 4);
            case 5:
                return new ColorBean(255, 0, 0, 5);
            default:
                return new ColorBean(5, 255, 0, 1);
        }
    }

    /**
     * Treadmill-style reports with run type 2 produce no share image here; the others refit the
     * camera, then take a screenshot and open the share dialog.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void sharePicEvent(SharePicEvent event) {
        if (runReport != null) {
            if (runReport.getRunType() == 2) {
                return;
            }

            // Uses 10 px side padding and 24 dp margins above the time label and the summary
            // panel, a slightly different framing from the load-time fit.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(latLngBounds.build(), 10, 10,
                    runTime.getMeasuredHeight() + DisplayUtil.dip2px(getContext(), 24), bottomContent.getMeasuredHeight() + DisplayUtil.dip2px(getContext(), 24));
            aMap.moveCamera(cameraUpdate);
            showShareDialog();
        }
    }

    /**
     * Screenshots the map asynchronously; the image is composed in the two-argument callback, and
     * the one-argument callback is left empty.
     */
    private void compoundPic() {
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {
                // The screenshot is cropped around the time label and summary panel, then stacked
                // with the rendered header, photo and footer views into shareBitmap.
                Bitmap mapBitmap = PuzzlePicUtil.getMapBtimap(getContext(), bitmap, runTime, bottomContent);
                Bitmap topBitmap = PuzzlePicUtil.getBitmapFromView(getContext(), topView);
                Bitmap bottomBitmap = PuzzlePicUtil.getBitmapFromView(getContext(), bottomView);
                Bitmap feelBitmap = PuzzlePicUtil.getBitmapFromView(getContext(), feelView);
                Bitmap sharePicTemp = PuzzlePicUtil.getBitmapFromView(getContext(), sharePicView);

                //合成图片
                shareBitmap = PuzzlePicUtil.compoundRunPics(getContext(), mapBitmap, null, sharePicTemp, topBitmap, bottomBitmap);

                // Hides the activity's share button when its result item or that item's report is
                // missing.
                if (activity.getRunRecordResultItem() == null || activity.getRunRecordResultItem().getRunReport() == null) {
                    activity.getBtnShare().setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Starts a fresh screenshot before showing the dialog, so a share tapped before the callback
     * arrives uses the previous shareBitmap or returns early if there is none.
     */
    private void showShareDialog() {
        compoundPic();

        CBDialogBuilder builder = new CBDialogBuilder(getActivity());

        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);//设置动画
        // The dialog closes only through the cancel button; the two share buttons send and leave
        // it open.
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share_list_layout, null);
        TextView btnFriend = (TextView) view.findViewById(R.id.btnFriend);
        TextView btnFriends = (TextView) view.findViewById(R.id.btnFriends);
        TextView btnCancel = (TextView) view.findViewById(R.id.btnCancel);
        btnFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Session sends to a single chat; the timeline button below posts to the user's
                // moments.
                sharePic(SendMessageToWX.Req.WXSceneSession);
            }
        });
        btnFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharePic(SendMessageToWX.Req.WXSceneTimeline);
            }
        });
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        // The listener is attached after creation because it needs the final dialog reference.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 分享图片到微信
     *
     * @param flag Req.WXSceneSession->好友会话、Req.WXSceneTimeline->朋友圈
     */
    private void sharePic(int flag) {
        // No image has been composed yet, so nothing is sent.
        if (shareBitmap == null) {
            return;
        }
        WXImageObject imgObj = new WXImageObject(shareBitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // Thumbnail height keeps the aspect ratio: a 720x1280 image gives a scale of 6.00 and
        // 1280/6.00 = 213.33, so the thumbnail is 120x213.
        BigDecimal temp = new BigDecimal(shareBitmap.getWidth()).divide(new BigDecimal(THUMB_SIZE), 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal temp2 = new BigDecimal(shareBitmap.getHeight()).divide(new BigDecimal(temp.floatValue()), 2, BigDecimal.ROUND_HALF_UP);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, THUMB_SIZE, temp2.intValue(), true);
        // Saves the thumbnail through PuzzlePicUtil before it is converted to the message's
        // thumbnail bytes.
        PuzzlePicUtil.saveMyBitmap(thumbBmp);
        msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = WxUtil.buildTransaction("img");
        req.message = msg;
        req.scene = flag;
        // The transaction id is built with an "img" prefix, and the scene chosen by the caller
        // decides where WeChat posts the image.
        api.sendReq(req);
    }

    /**
     * 绘制未加速颜色地图
     */
    private void setUpMap(List<LatLng> smoonCL, int color, boolean isDashLine) {
        // Smooths the points and draws a single-colour polyline; the colour is taken from
        // map_dotted_line_color for dotted lines and map_line_color for solid ones.
        LogUtil.i("trk_", "befor:"+smoonCL);
        smoonCL = runTrackSmoon2(smoonCL);
        LogUtil.i("trk_", "after:"+smoonCL);
        if (isDashLine) {
            PolylineOptions options = new PolylineOptions();
            options.zIndex(3);
            options.width(12);
            options.color(ContextCompat.getColor(getContext(), R.color.map_dotted_line_color));
            options.setDottedLine(true);

            options.setPoints(smoonCL);
            aMap.addPolyline(options);
        } else {
            PolylineOptions options = new PolylineOptions();
            options.zIndex(3);
            options.width(12);
            options.color(ContextCompat.getColor(getContext(), R.color.map_line_color));
            options.setDottedLine(false);

            options.setPoints(smoonCL);
            aMap.addPolyline(options);
        }
    }

    private ColorBean getCB(int index) {
        switch (index) {
            case 1:
                return new ColorBean(255, 0, 0, 1);
            case 2:
                return new ColorBean(0, 255, 0, 2);
            case 3:
                return new ColorBean(0, 0, 255, 3);
            case 4:
                return new ColorBean(255, 255, 0, 4);
            case 5:
                return new ColorBean(0, 255, 255, 5);
            default:
                return new ColorBean(255, 0, 0, 1);
        }
    }

    /**
     * 绘制加速颜色地图
     * @param smoonCL 轨迹点
     * @param sColor 起始颜色
     * @param eColor 结束颜色
     * @param isDashLine 是否虚线
     */
    private void setUpMap(List<LatLng> smoonCL, ColorBean sColor, ColorBean eColor, boolean isDashLine) {
        // Logs the incoming colours; the null cases are resolved below so a gradient always has
        // both ends.
        if (sColor!=null){
            LogUtil.i("trk_", "sColor:"+sColor.getColorR()+","+sColor.getColorG()+","+sColor.getColorB());
        }
        if (eColor!=null){
            LogUtil.i("trk_", "eColor:"+eColor.getColorR()+","+eColor.getColorG()+","+eColor.getColorB());
        }
        ColorBean colorB = null;
        ColorBean colorE = null;

        // With both colours missing it reports a caught exception and falls back to the
        // average-pace colour at both ends, or draws nothing without a report; one missing colour
        // is replaced by the other, giving a flat line.
        if (sColor == null) {
            if (eColor == null) {
                MyCrashReport.reportCaughtException(getContext(), new Exception("sColor=null ecolor=null "));
                if (runReport == null) {
                    return;
                }

                colorE = getColorBean(runReport.getAvgPace());
                colorB = colorE;
            } else {
                LogUtil.i("trk_", "sColor:null  =ecolor");
                colorB = eColor;
                colorE = colorB;
            }
        } else {
            if (eColor == null) {
                LogUtil.i("trk_", "eColor:null =scolor");
                colorB = sColor;
                colorE = colorB;
            } else {
                colorB = sColor;
                colorE = eColor;
            }
        }
        test_i++;
        LogUtil.i("trk_", "befor:"+smoonCL.size());
        // Smoothing runs before the colours are built, so there is one colour per smoothed point.
        smoonCL = runTrackSmoon2(smoonCL);
        LogUtil.i("trk_", "after:"+smoonCL.size());

            List<Integer> colors = new ArrayList<>();

            if (colorB != null && colorE != null) {
                //按点数在起止颜色之间线性渐变
                BigDecimal colorRDecimal = new BigDecimal(colorE.getColorR() - colorB.getColorR());
                // Per-point steps are rounded to 5 places; from red (255,0,0) to orange
                // (255,125,0) over 5 points, kG is 25 and green runs 0, 25, 50, 75, 100, stopping
                // one step short of the end colour.
                double kR = colorRDecimal.divide(new BigDecimal(smoonCL.size()), 5, BigDecimal.ROUND_HALF_UP).doubleValue();
                BigDecimal colorGDecimal = new BigDecimal(colorE.getColorG() - colorB.getColorG());
                double kG = colorGDecimal.divide(new BigDecimal(smoonCL.size()), 5, BigDecimal.ROUND_HALF_UP).doubleValue();
                BigDecimal colorBDecimal = new BigDecimal(colorE.getColorB() - colorB.getColorB());
                double kB = colorBDecimal.divide(new BigDecimal(smoonCL.size()), 5, BigDecimal.ROUND_HALF_UP).doubleValue();

                for (int i = 0; i < smoonCL.size(); i++) {
                    colors.add(Color.argb(255, (int) (colorB.getColorR() + (kR * i)), (int) (colorB.getColorG() +( kG * i)), (int) (colorB.getColorB() + (kB * i))));
                }
            }

            // Dotted lines ignore the gradient and use the fixed dotted colour.
            if (isDashLine) {
                PolylineOptions options = new PolylineOptions();
                options.zIndex(3);
                options.width(12);
                options.color(ContextCompat.getColor(getContext(), R.color.map_dotted_line_color));
                options.setDottedLine(true);
                options.setPoints(smoonCL);
                aMap.addPolyline(options);
            } else {
                PolylineOptions options = new PolylineOptions();
                options.zIndex(3);
                options.width(12);
                options.setDottedLine(false);
                options.setPoints(smoonCL);
                // Gradient mode needs the colour list to match the point list, which the loop
                // above ensures.
                options.useGradient(true);
                options.colorValues(colors);
                aMap.addPolyline(options);
            }
    }

    /**
     * 按首尾颜色重新生成渐变颜色并绘制轨迹
     */
    private void setUpMap(List<LatLng> smoonCL, List<Integer> colors, boolean isDashLine) {
        // Smooths the points, then rebuilds the colour list as a linear fade from its first to its
        // last colour over the smoothed point count.
        LogUtil.i("trk_", "befor:"+smoonCL.size()+" c size"+colors.size());
        smoonCL = runTrackSmoon2(smoonCL);
        LogUtil.i("trk_", "after:"+smoonCL.size());
        if (colors != null && colors.size() != 0) {
            Integer sColor = colors.get(0);
            Integer eColor = colors.get(colors.size()-1);

            // Clears and refills the caller's own list, so the caller sees the rebuilt colours.
            colors.clear();
            BigDecimal colorRDecimal = new BigDecimal(Color.red(eColor) - Color.red(sColor));
            double kR = colorRDecimal.divide(new BigDecimal(smoonCL.size()), 5, BigDecimal.ROUND_HALF_UP).doubleValue();
            BigDecimal colorGDecimal = new BigDecimal(Color.green(eColor) - Color.green(sColor));
            double kG = colorGDecimal.divide(new BigDecimal(smoonCL.size()), 5, BigDecimal.ROUND_HALF_UP).doubleValue();
            BigDecimal colorBDecimal = new BigDecimal(Color.blue(eColor) - Color.blue(sColor));
            double kB = colorBDecimal.divide(new BigDecimal(smoonCL.size()), 5, BigDecimal.ROUND_HALF_UP).doubleValue();

            for (int i = 0; i < smoonCL.size(); i++) {
                colors.add(Color.argb(255, (int) (Color.red(sColor) + (kR * i)),
                        (int) (Color.green(sColor) + (kG * i)), (int) (Color.blue(sColor) + (kB * i))));
            }
        }
        if (isDashLine) {
            PolylineOptions options = new PolylineOptions();
            options.zIndex(3);
            options.width(12);
            options.color(ContextCompat.getColor(getContext(), R.color.map_dotted_line_color));
            options.setDottedLine(true);
            options.setPoints(smoonCL);
            aMap.addPolyline(options);

        } else {

            PolylineOptions options = new PolylineOptions();
            options.zIndex(3);
            options.width(12);
            options.setDottedLine(false);
            options.setPoints(smoonCL);
            options.useGradient(true);
            options.colorValues(colors);
            aMap.addPolyline(options);

        }
    }

    /**
     * Stores the report, then refreshes all views from it via setData.
     */
    private void runTrackSmoon(RunReport runReport) {
        this.runReport = runReport;
        setData();
    }

    //返回平滑后的点
    private List<LatLng> runTrackSmoon2(List<LatLng> inList) {
        // Null or empty input is returned as is, without smoothing.
        if(inList==null||inList.size()==0){
            return inList;
        }

        // The original endpoints are captured before smoothing and added around the result, so the
        // drawn line still meets the neighbouring segment at the exact shared point.
        LatLng last = inList.get(inList.size() - 1);
        LatLng first = inList.get(0);

        //平滑算法
        PathSmoothTool pathSmoothTool = new PathSmoothTool();
        pathSmoothTool.setIntensity(5);

        // Intensity 5 is applied before pathOptimize; the list it returns is changed in place by
        // the two adds below.
        List<LatLng> outList = pathSmoothTool.pathOptimize(inList);
        outList.add(0,first);
        outList.add(last);
        return outList;
    }

    /**
     * 自定义颜色类
     */
    public class ColorBean {
        /**
         * Red, green and blue components from 0 to 255, and a rank where 5 is the band for paces
         * up to 270 and 1 the band above 420.
         */
        private int colorR;
        private int colorG;
        private int colorB;
        private int index;

        public ColorBean(int colorR, int colorG, int colorB, int index) {
            this.colorR = colorR;
            this.colorG = colorG;
            this.colorB = colorB;
            this.index = index;
        }

        public int getColorR() {
            return colorR;
        }

        public void setColorR(int colorR) {
            this.colorR = colorR;
        }

        public int getColorG() {
            return colorG;
        }

        public void setColorG(int colorG) {
            this.colorG = colorG;
        }

        public int getColorB() {
            return colorB;
        }

        public void setColorB(int colorB) {
            this.colorB = colorB;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
