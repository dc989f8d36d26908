/*
 * Shows one posture assessment report: the FitnessResult passed in the intent supplies an id,
 * FitnessPostureApi fetches a YounglightingPosture for it, and setData fills a score gauge,
 * comment lists, five photos and four symptom tables. A scroll listener swaps between two tab bars
 * once the header has scrolled away, and it highlights the tab of whichever of six sections sits
 * under the bar; tapping a tab scrolls to its section. The height field is measured on window
 * focus or on the first scroll and is shared by the scroll handler. The loaded posture is kept so
 * that photo taps can open an enlarged view of the same files.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.FitnessResult;
import cn.dalmero.cucurbithealth.model.bean.card.OtherOverallComment;
import cn.dalmero.cucurbithealth.model.bean.card.PostureBaseSymptom;
import cn.dalmero.cucurbithealth.model.bean.card.PostureMuscleSymptom;
import cn.dalmero.cucurbithealth.model.bean.card.TableInfo;
import cn.dalmero.cucurbithealth.model.bean.card.YounglightingPosture;
import cn.dalmero.cucurbithealth.model.http.api.card.FitnessPostureApi;
import cn.dalmero.cucurbithealth.model.http.request.card.FitnessListDetailRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.TableAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardPostureItem1Adpter;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardPostureItem2Adpter;
import cn.dalmero.cucurbithealth.ui.view.HalfCircleView;
import cn.dalmero.cucurbithealth.ui.view.ObservableScrollView;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 体态
 */

public class CustomFitnessPostureActivity extends BaseTitleCompatActivity implements ObservableScrollView.ScrollViewListener {
    /**
     * Intent extra key under which the caller must put a Serializable FitnessResult; loadData
     * reads its id, so the extra has to be present.
     */
    public static final String FITNESSRESULT = "fitnessResult";

    /**
     * Header above the tabs; its measured height is the scroll offset at which the second tab bar
     * replaces the first.
     */
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.observableScrollView)
    ObservableScrollView observableScrollView;
    /**
     * Lin_tabOne and Lin_tabTwo are the two tab bars; after any scroll event one is VISIBLE and
     * the other INVISIBLE.
     */
    @BindView(R.id.Lin_tabOne)
    LinearLayout Lin_tabOne;
    @BindView(R.id.Lin_tabTwo)
    LinearLayout Lin_tabTwo;
    /**
     * Tab labels come in pairs, topTabN and topTabNN, for the same section index; changeBtnState
     * colors both members of a pair alike and buttonClick maps both to the same index.
     */
    @BindView(R.id.topTab1)
    TextView topTab1;
    @BindView(R.id.topTab11)
    TextView topTab11;
    @BindView(R.id.topTab2)
    TextView topTab2;
    @BindView(R.id.topTab22)
    TextView topTab22;
    @BindView(R.id.topTab3)
    TextView topTab3;
    @BindView(R.id.topTab33)
    TextView topTab33;
    @BindView(R.id.topTab4)
    TextView topTab4;
    @BindView(R.id.topTab44)
    TextView topTab44;
    @BindView(R.id.topTab5)
    TextView topTab5;
    @BindView(R.id.topTab55)
    TextView topTab55;
    @BindView(R.id.topTab6)
    TextView topTab6;
    @BindView(R.id.topTab66)
    TextView topTab66;
    /**
     * errorLayout is shown after a failed request, noDataLayout after a success with a null body,
     * and contentLayout after a non-null result.
     */
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    /**
     * Gauge fed with the overall score, or 0 when the report has no overall comment.
     */
    @BindView(R.id.halfCircleView)
    HalfCircleView halfCircleView;
    @BindView(R.id.evaluation)
    TextView evaluation; //综合评级
    @BindView(R.id.value1)
    TextView value1; //综合评级评论
    /**
     * listView1 shows the overall comments left after the last one is moved to value1, listView2
     * the result items, listView3 the muscle table, and listView4 to listView6 the front, side and
     * back tables.
     */
    @BindView(R.id.listView1)
    ExpandListView listView1;
    @BindView(R.id.listView2)
    ExpandListView listView2;
    @BindView(R.id.listView3)
    ExpandListView listView3;
    @BindView(R.id.listView4)
    ExpandListView listView4;
    @BindView(R.id.listView5)
    ExpandListView listView5;
    @BindView(R.id.listView6)
    ExpandListView listView6;
    /**
     * Section containers whose top edges set both the tab highlight ranges and the tap-to-scroll
     * targets, in index order 0 to 5.
     */
    @BindView(R.id.layoutItem1)
    LinearLayout layoutItem1;
    @BindView(R.id.layoutItem2)
    LinearLayout layoutItem2;
    @BindView(R.id.layoutItem3)
    LinearLayout layoutItem3;
    @BindView(R.id.layoutItem4)
    LinearLayout layoutItem4;
    @BindView(R.id.layoutItem5)
    LinearLayout layoutItem5;
    @BindView(R.id.layoutItem6)
    LinearLayout layoutItem6;
    /**
     * pic1 and pic2 show the front and back muscle images, pic3 to pic5 the front, side and back
     * photos; each one also opens an enlarged view when tapped.
     */
    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.pic2)
    ImageView pic2;
    @BindView(R.id.pic3)
    ImageView pic3;
    @BindView(R.id.pic4)
    ImageView pic4;
    @BindView(R.id.pic5)
    ImageView pic5;

    /**
     * height stays 0 until the header is measured; position records the last tab index chosen by a
     * tap and starts at -1 before any tap.
     */
    private int height, position = -1;
    private FitnessResult fitnessResult;
    /**
     * Report kept after setData finishes; it is null until a successful load, so picture taps do
     * nothing before then.
     */
    private YounglightingPosture posture;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initData must run before loadData, because the request takes its id from the
        // FitnessResult that initData reads.
        super.onCreate(savedInstanceState);
        initView();
        initData();
        loadData();
    }

    private void initData() {
        fitnessResult = (FitnessResult) getIntent().getSerializableExtra(FITNESSRESULT);
    }

    /**
     * Builds a detail request for the current result id and hands it to the shared httpManager;
     * the anonymous listener moves the screen between its loading, error, empty and content
     * states.
     */
    private void loadData() {
        FitnessListDetailRequest request = new FitnessListDetailRequest();
        request.setId(fitnessResult.getId());
        FitnessPostureApi api = new FitnessPostureApi(new HttpOnNextListener<YounglightingPosture>() {
            @Override
            public void onStart() {
                super.onStart();
                // Content and error views are both hidden first, so a retry after an error starts
                // from a plain loading state.
                contentLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                // Only the error view is shown here; the loading indicator is hidden by
                // onCompleted.
                errorLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Hides the loading indicator once the request has finished.
                hideLoadding();
            }

            @Override
            public void onSuccess(YounglightingPosture posture) {
                // A null body is treated as "no data" rather than as an error, so the error view
                // and its retry path stay hidden.
                if (posture != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(posture);
                } else {
                    contentLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        // The request body must be attached before doHttpDealF dispatches the call.
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void setData(YounglightingPosture posture) {

        // Score falls back to 0 when there is no overall comment, so the gauge always gets a
        // value.
        halfCircleView.setScore(posture.getOverallComment() != null ? posture.getOverallComment().getScore().intValue() : 0);
        // The label is "综合评级-" followed by the rating, passed through getStringValue with an empty
        // fallback when the overall comment is missing.
        evaluation.setText("综合评级-" + StringUtils.getStringValue(posture.getOverallComment() == null ? "" : posture.getOverallComment().getRating(), ""));
        OtherOverallComment overallComment = posture.getOverallComment();
        if (overallComment != null) {
            // The last comment goes into value1 and is then removed from the list, so the list
            // adapter built below shows only the earlier comments; with three comments, the third
            // is shown alone and the first two are listed.
            if (overallComment.getComments() != null && overallComment.getComments().size() > 0) {
                value1.setText(overallComment.getComments().get(overallComment.getComments().size() - 1));
                value1.setVisibility(View.VISIBLE);
                overallComment.getComments().remove(overallComment.getComments().size() - 1);
            } else value1.setVisibility(View.GONE);
            // The adapter gets the same list after that removal; when overallComment is null,
            // listView1 keeps no adapter at all.
            CardPostureItem1Adpter mvadapter = new CardPostureItem1Adpter(getContext(), overallComment.getComments());
            listView1.setAdapter(mvadapter);
        }
        // Result items are handed over as returned, with no null or empty check in this method.
        CardPostureItem2Adpter mvadapter2 = new CardPostureItem2Adpter(getContext(), posture.getResult());
        listView2.setAdapter(mvadapter2);

        // Each image is loaded only when its path is non-empty, leaving the ImageView unchanged
        // otherwise.
        if (posture.getMuscle() != null) {
            if (!StringUtils.isEmpty(posture.getMuscle().getFrontMuscleFile()))
                PicUtils.showPic(posture.getMuscle().getFrontMuscleFile(), pic1);
            if (!StringUtils.isEmpty(posture.getMuscle().getBackMuscleFile()))
                PicUtils.showPic(posture.getMuscle().getBackMuscleFile(), pic2);
        }
        if (posture.getFront() != null && !StringUtils.isEmpty(posture.getFront().getFrontFile()))
            PicUtils.showPic(posture.getFront().getFrontFile(), pic3);
        // Side and back photos are both read through getFrontFile on their own section objects.
        if (posture.getSide() != null && !StringUtils.isEmpty(posture.getSide().getFrontFile()))
            PicUtils.showPic(posture.getSide().getFrontFile(), pic4);
        if (posture.getBack() != null && !StringUtils.isEmpty(posture.getBack().getFrontFile()))
            PicUtils.showPic(posture.getBack().getFrontFile(), pic5);
        // The muscle table is built only when symptoms exist; otherwise listView3 keeps no
        // adapter.
        if (posture.getMuscle() != null && posture.getMuscle().getSymptom() != null && posture.getMuscle().getSymptom().size() > 0) {
            List<TableInfo> infos = new ArrayList<>();
            // The header row goes first in the list, so the adapter receives it as row 0 ahead of
            // the data rows.
            infos.add(new TableInfo("症状", "紧绷的肌肉", "松缓的肌肉"));
            for (PostureMuscleSymptom symptom : posture.getMuscle().getSymptom()) {
                // Each symptom gives one row: its name, its muscleShort entries joined by
                // newlines, and its muscleLong entries joined the same way, each passed through
                // getStringValue with "--" as fallback.
                infos.add(new TableInfo(symptom.getName(), StringUtils.getStringValue(StringUtils.join(symptom.getMuscleShort(), "\n"), "--")
                        , StringUtils.getStringValue(StringUtils.join(symptom.getMuscleLong(), "\n"), "--")));
            }
            TableAdapter adapter1 = new TableAdapter(getContext(), infos, 5, true);
            listView3.setAdapter(adapter1);
        }
        // Front, side and back tables are built the same way, each only when its section and
        // symptom list are present and non-empty.
        if (posture.getFront() != null && posture.getFront().getSymptom() != null && posture.getFront().getSymptom().size() > 0) {
            List<TableInfo> infos = new ArrayList<>();
            infos.add(new TableInfo("部位", "偏移方向及角度", "偏移方向及距离"));
            for (PostureBaseSymptom symptom : posture.getFront().getSymptom()) {
                TableInfo tableInfo = new TableInfo(symptom.getName());
                // The angle column reads name:angle度, so symptom name A with angle value v becomes
                // "A:v度"; it shows "--" when the symptom name is empty.
                if (StringUtils.isEmpty(symptom.getSymptomName()))
                    tableInfo.setTab2("--");
                else
                    tableInfo.setTab2(symptom.getSymptomName() + ":" + symptom.getAngle() + "度");
                // The distance column joins the direction name, the distance and "厘米" with no
                // separator, and shows "--" when the direction name is empty.
                if (StringUtils.isEmpty(symptom.getDirectionName()))
                    tableInfo.setTab3("--");
                else
                    tableInfo.setTab3(symptom.getDirectionName() + symptom.getDistance() + "厘米");
                infos.add(tableInfo);
            }
            TableAdapter adapter2 = new TableAdapter(getContext(), infos, 5, true);
            listView4.setAdapter(adapter2);
        }
        // Same row layout as the front table, filled from the side section into listView5.
        if (posture.getSide() != null && posture.getSide().getSymptom() != null && posture.getSide().getSymptom().size() > 0) {
            List<TableInfo> infos = new ArrayList<>();
            infos.add(new TableInfo("部位", "偏移方向及角度", "偏移方向及距离"));
            for (PostureBaseSymptom symptom : posture.getSide().getSymptom()) {
                TableInfo tableInfo = new TableInfo(symptom.getName());
                if (StringUtils.isEmpty(symptom.getSymptomName()))
                    tableInfo.setTab2("--");
                else
                    tableInfo.setTab2(symptom.getSymptomName() + ":" + symptom.getAngle() + "度");
                if (StringUtils.isEmpty(symptom.getDirectionName()))
                    tableInfo.setTab3("--");
                else
                    tableInfo.setTab3(symptom.getDirectionName() + symptom.getDistance() + "厘米");
                infos.add(tableInfo);
            }
            TableAdapter adapter1 = new TableAdapter(getContext(), infos, 5, true);
            listView5.setAdapter(adapter1);
        }
        // Same row layout again, filled from the back section into listView6.
        if (posture.getBack() != null && posture.getBack().getSymptom() != null && posture.getBack().getSymptom().size() > 0) {
            List<TableInfo> infos = new ArrayList<>();
            infos.add(new TableInfo("部位", "偏移方向及角度", "偏移方向及距离"));
            for (PostureBaseSymptom symptom : posture.getBack().getSymptom()) {
                TableInfo tableInfo = new TableInfo(symptom.getName());
                if (StringUtils.isEmpty(symptom.getSymptomName()))
                    tableInfo.setTab2("--");
                else
                    tableInfo.setTab2(symptom.getSymptomName() + ":" + symptom.getAngle() + "度");
                if (StringUtils.isEmpty(symptom.getDirectionName()))
                    tableInfo.setTab3("--");
                else
                    tableInfo.setTab3(symptom.getDirectionName() + symptom.getDistance() + "厘米");
                infos.add(tableInfo);
            }
            TableAdapter adapter6 = new TableAdapter(getContext(), infos, 5, true);
            listView6.setAdapter(adapter6);
        }
        // Stored only after every view is filled, so the picture click handlers read the same
        // report that is on screen.
        this.posture = posture;
    }

    private void initView() {
        // Registers this activity so onScrollChanged runs as the report scrolls.
        observableScrollView.setScrollViewListener(this);
        setTitleText("体姿体态评估报告");
        setBackView();
    }


    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Falls back to measuring here when no focus event has set the height yet, as the header
        // only has a size after layout.
        if (height <= 0)
            height = topLayout.getHeight();
        // Once the scroll passes the header height, the second tab bar takes over; scrolling back
        // above it restores the first bar.
        if (y >= height) {
            // INVISIBLE rather than GONE keeps Lin_tabOne in the layout, so its getHeight stays
            // usable for the section offsets below.
            Lin_tabOne.setVisibility(View.INVISIBLE);
            Lin_tabTwo.setVisibility(View.VISIBLE);
        } else {
            Lin_tabOne.setVisibility(View.VISIBLE);
            Lin_tabTwo.setVisibility(View.INVISIBLE);
        }

        // Each section counts as current from its top minus the tab bar height; if layoutItem2 is
        // at 800 and the bar is 100 high, y from 0 to 699 selects tab 0 and y of 700 moves to tab
        // 1. A negative y falls through every branch while the thresholds are positive, leaving
        // the colors unchanged.
        if (y < (layoutItem2.getTop() - Lin_tabOne.getHeight()) && y >= 0) {
            changeBtnState(0);
        } else if (y < (layoutItem3.getTop() - Lin_tabOne.getHeight()) && (layoutItem2.getTop() - Lin_tabOne.getHeight()) <= y) {
            changeBtnState(1);
        } else if (y < (layoutItem4.getTop() - Lin_tabOne.getHeight()) && (layoutItem3.getTop() - Lin_tabOne.getHeight()) <= y) {
            changeBtnState(2);
        } else if (y < (layoutItem5.getTop() - Lin_tabOne.getHeight()) && (layoutItem4.getTop() - Lin_tabOne.getHeight()) <= y) {
            changeBtnState(3);
        } else if (y < (layoutItem6.getTop() - Lin_tabOne.getHeight()) && (layoutItem5.getTop() - Lin_tabOne.getHeight()) <= y) {
            changeBtnState(4);
        } else if ((layoutItem6.getTop() - Lin_tabOne.getHeight()) <= y) {
            changeBtnState(5);
        }
    }

    /**
     * Colors the pair for index i with card_tab_color and every other pair with text_deep_color;
     * indexes 0 to 5 match the six sections.
     */
    private void changeBtnState(int i) {
        switch (i) {
            case 0:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 1:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 2:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;

            case 3:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 4:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
            case 5:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.card_tab_color));
                break;
            // Index 6 gives all pairs text_deep_color, so no tab is highlighted.
            case 6:
                topTab1.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab11.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab2.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab22.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab3.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab33.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab4.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab44.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab5.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab55.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab6.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                topTab66.setTextColor(ContextCompat.getColor(this, R.color.text_deep_color));
                break;
        }
    }

    /**
     * Measures the header when the window gains focus, by which point layout has run and getHeight
     * returns the real size instead of 0.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            height = topLayout.getHeight();
        }
    }

    /**
     * Maps each tab label of either bar to its section index: topTab1 and topTab11 give 0, up to
     * topTab6 and topTab66 giving 5.
     */
    public void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.topTab1: {
                ChangeOnClick(0);
            }
            break;
            case R.id.topTab11: {
                ChangeOnClick(0);
            }
            break;
            case R.id.topTab2: {
                ChangeOnClick(1);
            }
            break;
            case R.id.topTab22: {
                ChangeOnClick(1);
            }
            break;
            case R.id.topTab3: {
                ChangeOnClick(2);
            }
            break;
            case R.id.topTab33: {
                ChangeOnClick(2);
            }
            break;
            case R.id.topTab4: {
                ChangeOnClick(3);
            }
            break;
            case R.id.topTab44: {
                ChangeOnClick(3);
            }
            break;
            case R.id.topTab5: {
                ChangeOnClick(4);
            }
            break;
            case R.id.topTab55: {
                ChangeOnClick(4);
            }
            break;
            case R.id.topTab6: {
                ChangeOnClick(5);
            }
            break;
            case R.id.topTab66: {
                ChangeOnClick(5);
            }
            break;
        }
    }

    /**
     * Records the index, scrolls so that section starts just under the tab bar, and highlights the
     * tab directly; indexes outside 0 to 5 do nothing.
     */
    private void ChangeOnClick(int p) {
        position = p;
        switch (position) {
            case 0:
                // Subtracting the bar height keeps the section heading from sitting under the tab
                // bar; with top 800 and bar height 100 the scroll lands at 700, which is also the
                // threshold onScrollChanged uses for that tab.
                observableScrollView.scrollTo(0, layoutItem1.getTop() - Lin_tabOne.getHeight());
                changeBtnState(position);
                break;

            case 1:
                observableScrollView.scrollTo(0, layoutItem2.getTop() - Lin_tabOne.getHeight());
                changeBtnState(position);
                break;
            case 2:
                observableScrollView.scrollTo(0, layoutItem3.getTop() - Lin_tabOne.getHeight());
                changeBtnState(position);
                break;
            case 3:
                observableScrollView.scrollTo(0, layoutItem4.getTop() - Lin_tabOne.getHeight());
                changeBtnState(position);
                break;
            case 4:
                observableScrollView.scrollTo(0, layoutItem5.getTop() - Lin_tabOne.getHeight());
                changeBtnState(position);
                break;
            case 5:
                observableScrollView.scrollTo(0, layoutItem6.getTop() - Lin_tabOne.getHeight());
                changeBtnState(position);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_fitness_posture_layout;
    }

    /**
     * Each picture handler opens EnlargeImageviewActivity with the file path under the "frontFile"
     * extra, and only when the report is loaded and that path is non-empty.
     */
    @OnClick(R.id.pic1)
    public void pic1(View view) {
        if (posture != null && posture.getMuscle() != null && !StringUtils.isEmpty(posture.getMuscle().getFrontMuscleFile())) {
            Intent intent = new Intent(getContext(), EnlargeImageviewActivity.class);
            intent.putExtra("frontFile", posture.getMuscle().getFrontMuscleFile());
            startActivity(intent);
        }
    }

    /**
     * Back muscle image, passed under the same "frontFile" key.
     */
    @OnClick(R.id.pic2)
    public void pic2(View view) {
        if (posture != null && posture.getMuscle() != null && !StringUtils.isEmpty(posture.getMuscle().getBackMuscleFile())) {
            Intent intent = new Intent(getContext(), EnlargeImageviewActivity.class);
            intent.putExtra("frontFile", posture.getMuscle().getBackMuscleFile());
            startActivity(intent);
        }
    }

    /**
     * Front photo of the front section.
     */
    @OnClick(R.id.pic3)
    public void pic3(View view) {
        if (posture != null && posture.getFront() != null && !StringUtils.isEmpty(posture.getFront().getFrontFile())) {
            Intent intent = new Intent(getContext(), EnlargeImageviewActivity.class);
            intent.putExtra("frontFile", posture.getFront().getFrontFile());
            startActivity(intent);
        }
    }

    /**
     * Side photo, read through the side section's getFrontFile.
     */
    @OnClick(R.id.pic4)
    public void pic4(View view) {
        if (posture != null && posture.getSide() != null && !StringUtils.isEmpty(posture.getSide().getFrontFile())) {
            Intent intent = new Intent(getContext(), EnlargeImageviewActivity.class);
            intent.putExtra("frontFile", posture.getSide().getFrontFile());
            startActivity(intent);
        }
    }

    /**
     * Back photo, read through the back section's getFrontFile.
     */
    @OnClick(R.id.pic5)
    public void pic5(View view) {
        if (posture != null && posture.getBack() != null && !StringUtils.isEmpty(posture.getBack().getFrontFile())) {
            Intent intent = new Intent(getContext(), EnlargeImageviewActivity.class);
            intent.putExtra("frontFile", posture.getBack().getFrontFile());
            startActivity(intent);
        }
    }

    /**
     * Reruns the whole request, which resets the view states through onStart.
     */
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View view) {
        loadData();
    }

    /**
     * Every finish of this screen first calls PushMessageManager.checkMainHadCreate with this
     * activity, and only then calls super.finish.
     */
    @Override
    public void finish() {
        PushMessageManager.checkMainHadCreate(this);
        super.finish();
    }
}
