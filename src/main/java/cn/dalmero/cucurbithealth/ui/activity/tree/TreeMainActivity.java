/*
 * Runs the life-tree screen: a header with level, seed count and stage progress, a tree picture
 * laid out per stage, up to six floating energy balls, a six-step tip overlay, and an intro dialog
 * that ends by sowing a tree. The TreeInfo from the intent is drawn on the first onResume, and
 * each later resume refetches it through loadTreeInfo. Every collect, sow or seed request goes
 * through the inherited httpManager; on success it redraws through setBaseData and copies the
 * returned fields into the held treeInfo with setTreeData. A ball is bound to an energy item by
 * storing the item's id in the view tag, and a null tag marks a free slot.
 */
package cn.dalmero.cucurbithealth.ui.activity.tree;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.sport.HealthSportPlan;
import cn.dalmero.cucurbithealth.model.bean.tree.BaseInfo;
import cn.dalmero.cucurbithealth.model.bean.tree.EnergyList;
import cn.dalmero.cucurbithealth.model.bean.tree.SeedShare;
import cn.dalmero.cucurbithealth.model.bean.tree.TaskListResponse;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeInfo;
import cn.dalmero.cucurbithealth.model.bean.tree.TreeUtil;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeEnergyCollectAllApi;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeEnergyCollectApi;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeInfoApi;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeSeedCollectApi;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeSeedShareApi;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeSowApi;
import cn.dalmero.cucurbithealth.model.http.api.tree.TreeTaskListApi;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;
import cn.dalmero.cucurbithealth.model.http.request.tree.EnergyCollcetRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.tree.TreeMainEnergyAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.tree.TreeMainTaskTabAdapter1;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;
import cn.dalmero.cucurbithealth.utils.view.ViewUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.DisplayUtil;
import com.dalmero.library.utils.common.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends BaseTitleCompatActivity, from which this class takes the layout hook getLayoutId, the
 * title helpers setBackView and setTitleText, getContext and the httpManager field that every load
 * method uses.
 */
public class TreeMainActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key for the TreeInfo. initData reads it, and the strategy, user and share
     * screens receive the held treeInfo under the same key.
     */
    public static final String DATA = "CHALLENGR_TYPE";
    /**
     * Intent extra key for the HealthSportPlan. The plan is read in initData and used only by the
     * task tab adapter in showTaskListDialog.
     */
    public static final String PLAN_DATA = "PLAN_DATA";

    /**
     * Nothing opens immediately: loadTaskList opens the task dialog only after the server replies
     * with either a task list or a task URL.
     */
    @OnClick(R.id.gotoTask)
    public void gotoTask(View v) {
        loadTaskList();
    }

    /**
     * Stage 5 is checked first. At that stage the energy list is never shown and a toast says
     * seeds are still waiting to be collected. Otherwise the dialog opens only for a non-empty
     * list. A null treeInfo gets the same "no energy to collect" toast as an empty list.
     */
    @OnClick(R.id.gotoCharg)
    public void gotoCharg(View v) {
        if (treeInfo != null){
            if (treeInfo.getCurrentStage() == 5){
                ToastUtils.showErrorToast(getContext(), "您还有未收取的种子");
            } else {
                if (treeInfo.getEnergyList() != null && treeInfo.getEnergyList().size() > 0){
                    showEnergyListDialog(treeInfo.getEnergyList());
                } else {
                    ToastUtils.showErrorToast(getContext(), "你当前没有可以收取的能量");
                }
            }
        } else {
            ToastUtils.showErrorToast(getContext(), "你当前没有可以收取的能量");
        }
    }

    /**
     * The share screen opens only after loadShare receives a non-empty share URL.
     */
    @OnClick(R.id.gotoShare)
    public void gotoShare(View v) {
        loadShare();
    }

    /**
     * Does nothing when no tree is held or its strategy URL is empty. Otherwise the whole held
     * TreeInfo goes to the strategy screen.
     */
    @OnClick(R.id.gotoStrategy)
    public void gotoStrategy(View v) {
        if (treeInfo != null && !StringUtils.isEmpty(treeInfo.getStrategyUrl())) {
            Intent intent = new Intent(getContext(), TreeStrategyActivity.class);
            intent.putExtra(DATA, treeInfo);
            startActivity(intent);
        }
    }

    /**
     * The tag holds the energy id that setQiuData gave this slot. A null tag means the slot is
     * free or already collected, so the tap is ignored. String.valueOf followed by Integer.valueOf
     * turns the stored id back into an int, whatever boxed type it was stored as.
     */
    @OnClick(R.id.qiu11)
    public void qiu11(View v) {
        if (qiu11.getTag() != null) {
            loadEnergyCollect(Integer.valueOf(String.valueOf(qiu11.getTag())), qiu11);
        }

    }

    /**
     * Same as qiu11 for the second slot. On success, loadEnergyCollect flies this ball to the tree
     * and redraws when the flight ends.
     */
    @OnClick(R.id.qiu12)
    public void qiu12(View v) {
        if (qiu12.getTag() != null) {
            loadEnergyCollect(Integer.valueOf(String.valueOf(qiu12.getTag())), qiu12);
        }
    }

    /**
     * Third slot. Tapping collects only while setQiuData has assigned an energy id to the tag.
     */
    @OnClick(R.id.qiu13)
    public void qiu13(View v) {
        if (qiu13.getTag() != null) {
            loadEnergyCollect(Integer.valueOf(String.valueOf(qiu13.getTag())), qiu13);
        }
    }

    /**
     * Fourth slot. The same tag check keeps taps on hidden or freed slots from sending a request.
     */
    @OnClick(R.id.qiu14)
    public void qiu14(View v) {
        if (qiu14.getTag() != null) {
            loadEnergyCollect(Integer.valueOf(String.valueOf(qiu14.getTag())), qiu14);
        }
    }

    /**
     * Fifth slot. It follows the same collect path through loadEnergyCollect.
     */
    @OnClick(R.id.qiu15)
    public void qiu15(View v) {
        if (qiu15.getTag() != null) {
            loadEnergyCollect(Integer.valueOf(String.valueOf(qiu15.getTag())), qiu15);
        }
    }

    /**
     * Sixth and last slot. qius holds exactly these six views, so every loop in this class runs
     * from index 0 to 5.
     */
    @OnClick(R.id.qiu16)
    public void qiu16(View v) {
        if (qiu16.getTag() != null) {
            loadEnergyCollect(Integer.valueOf(String.valueOf(qiu16.getTag())), qiu16);
        }
    }

    /**
     * In the first tip the tap target is the collect action itself. It collects the energy held by
     * qiu11 through loadEnergyFirstCollect, and only that request's success moves the tour on to
     * tip 2. Tip 1 appears only in the first-time case of setQiuData.
     */
    @OnClick(R.id.tips1Click)
    public void tips1Click(View v) {
        if (qiu11.getTag() != null) {
            loadEnergyFirstCollect(Integer.valueOf(String.valueOf(qiu11.getTag())), qiu11);
        }
    }

    /**
     * Tip 2 leads to tip 3. Its visibility is set before initTips3 runs, so the overlay stays up
     * and the new tip can be positioned against the task button.
     */
    @OnClick(R.id.tips2Click)
    public void tips2Click(View v) {
        tips1.setVisibility(View.GONE);
        tips2.setVisibility(View.GONE);
        tips3.setVisibility(View.VISIBLE);
        tips4.setVisibility(View.GONE);
        tips5.setVisibility(View.GONE);
        tips6.setVisibility(View.GONE);
        tipLayout.setVisibility(View.VISIBLE);
        initTips3();
    }

    /**
     * Tip 3 leads to tip 4, anchored to the energy button by initTips4.
     */
    @OnClick(R.id.tips3Click)
    public void tips3Click(View v) {
        tips1.setVisibility(View.GONE);
        tips2.setVisibility(View.GONE);
        tips3.setVisibility(View.GONE);
        tips4.setVisibility(View.VISIBLE);
        tips5.setVisibility(View.GONE);
        tips6.setVisibility(View.GONE);
        tipLayout.setVisibility(View.VISIBLE);
        initTips4();
    }

    /**
     * Tip 4 leads to tip 5, anchored to the share button by initTips5.
     */
    @OnClick(R.id.tips4Click)
    public void tips4Click(View v) {
        tips1.setVisibility(View.GONE);
        tips2.setVisibility(View.GONE);
        tips3.setVisibility(View.GONE);
        tips4.setVisibility(View.GONE);
        tips5.setVisibility(View.VISIBLE);
        tips6.setVisibility(View.GONE);
        tipLayout.setVisibility(View.VISIBLE);
        initTips5();
    }

    /**
     * Tip 5 leads to tip 6, anchored to the strategy button by initTips6.
     */
    @OnClick(R.id.tips5Click)
    public void tips5Click(View v) {
        tips1.setVisibility(View.GONE);
        tips2.setVisibility(View.GONE);
        tips3.setVisibility(View.GONE);
        tips4.setVisibility(View.GONE);
        tips5.setVisibility(View.GONE);
        tips6.setVisibility(View.VISIBLE);
        tipLayout.setVisibility(View.VISIBLE);
        initTips6();
    }

    /**
     * The last step hides every tip and the overlay itself, which ends the tour.
     */
    @OnClick(R.id.tips6Click)
    public void tips6Click(View v) {
        tips1.setVisibility(View.GONE);
        tips2.setVisibility(View.GONE);
        tips3.setVisibility(View.GONE);
        tips4.setVisibility(View.GONE);
        tips5.setVisibility(View.GONE);
        tips6.setVisibility(View.GONE);
        tipLayout.setVisibility(View.GONE);
    }

    /**
     * A tap anywhere on the overlay advances the tour like the matching tipNClick, choosing the
     * step from whichever tip isShown. While tip 1 is showing, this tap does nothing, so the first
     * step can only be passed by collecting the ball. isShown is false for INVISIBLE views, so the
     * tips that setQiuData hides that way do not count as current.
     */
    @OnClick(R.id.tipLayout)
    public void tipLayout(View v) {
        if (!tips1.isShown()) {
            if (tips2.isShown()) {
                tips1.setVisibility(View.GONE);
                tips2.setVisibility(View.GONE);
                tips3.setVisibility(View.VISIBLE);
                tips4.setVisibility(View.GONE);
                tips5.setVisibility(View.GONE);
                tips6.setVisibility(View.GONE);
                tipLayout.setVisibility(View.VISIBLE);
                initTips3();
            } else {
                if (tips3.isShown()) {
                    tips1.setVisibility(View.GONE);
                    tips2.setVisibility(View.GONE);
                    tips3.setVisibility(View.GONE);
                    tips4.setVisibility(View.VISIBLE);
                    tips5.setVisibility(View.GONE);
                    tips6.setVisibility(View.GONE);
                    tipLayout.setVisibility(View.VISIBLE);
                    initTips4();
                } else {
                    if (tips4.isShown()) {
                        tips1.setVisibility(View.GONE);
                        tips2.setVisibility(View.GONE);
                        tips3.setVisibility(View.GONE);
                        tips4.setVisibility(View.GONE);
                        tips5.setVisibility(View.VISIBLE);
                        tips6.setVisibility(View.GONE);
                        tipLayout.setVisibility(View.VISIBLE);
                        initTips5();
                    } else {
                        if (tips5.isShown()) {
                            tips1.setVisibility(View.GONE);
                            tips2.setVisibility(View.GONE);
                            tips3.setVisibility(View.GONE);
                            tips4.setVisibility(View.GONE);
                            tips5.setVisibility(View.GONE);
                            tips6.setVisibility(View.VISIBLE);
                            tipLayout.setVisibility(View.VISIBLE);
                            initTips6();
                        } else {
                            if (tips6.isShown()) {
                                tips1.setVisibility(View.GONE);
                                tips2.setVisibility(View.GONE);
                                tips3.setVisibility(View.GONE);
                                tips4.setVisibility(View.GONE);
                                tips5.setVisibility(View.GONE);
                                tips6.setVisibility(View.GONE);
                                tipLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Tapping the fruit collects seeds through loadSeedCollect. The fruit is visible only at stage
     * 5, as set by setTreeState.
     */
    @OnClick(R.id.fruit)
    public void fruit(View v) {
        loadSeedCollect();
    }

    /**
     * Opens the user screen with index 0 and the held treeInfo, which may be null.
     */
    @OnClick(R.id.gotoHead)
    public void gotoHead(View v){
        Intent intent = new Intent(getContext(), TreeUserActivity.class);
        intent.putExtra(DATA, treeInfo);
        intent.putExtra("index", 0);
        startActivity(intent);
    }

    /**
     * The seed count opens the same user screen as the avatar, but with index 1.
     */
    @OnClick(R.id.seedNum)
    public void seedNum(View v){
        Intent intent = new Intent(getContext(), TreeUserActivity.class);
        intent.putExtra(DATA, treeInfo);
        intent.putExtra("index", 1);
        startActivity(intent);
    }

    /**
     * value11 to value16 and name11 to name16 show each ball slot's energy amount and name, in the
     * same order as the qius list. value21 and name21 are set only in the first-time branch of
     * setQiuData, together with qiu11.
     */
    @BindView(R.id.value11)
    TextView value11;
    @BindView(R.id.value12)
    TextView value12;
    @BindView(R.id.value13)
    TextView value13;
    @BindView(R.id.value14)
    TextView value14;
    @BindView(R.id.value15)
    TextView value15;
    @BindView(R.id.value16)
    TextView value16;
    @BindView(R.id.value21)
    TextView value21;
    @BindView(R.id.name11)
    TextView name11;
    @BindView(R.id.name12)
    TextView name12;
    @BindView(R.id.name13)
    TextView name13;
    @BindView(R.id.name14)
    TextView name14;
    @BindView(R.id.name15)
    TextView name15;
    @BindView(R.id.name16)
    TextView name16;
    @BindView(R.id.name21)
    TextView name21;

    /**
     * Avatar image, loaded from the tree's picPath in setData and again after sowing.
     */
    @BindView(R.id.headPic)
    RoundedImageView headPic;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.seedNum)
    TextView seedNum;
    /**
     * stageLayout is the anchor for tip 2 in initTips2.
     */
    @BindView(R.id.stageLayout)
    LinearLayout stageLayout;
    @BindView(R.id.stage)
    TextView stage;
    @BindView(R.id.stage1)
    TextView stage1;
    /**
     * The two progress bars, the two value texts and stage/stage1 always receive identical values
     * from setTopData.
     */
    @BindView(R.id.energyProgress)
    ProgressBar energyProgress;
    @BindView(R.id.energyProgress1)
    ProgressBar energyProgress1;
    @BindView(R.id.energyValueProgress)
    TextView energyValueProgress;
    @BindView(R.id.energyValueProgress1)
    TextView energyValueProgress1;
    /**
     * Its image and right margin change per stage in setTreeState.
     */
    @BindView(R.id.tree1)
    ImageView tree1;
    @BindView(R.id.seamew)
    ImageView seamew;
    @BindView(R.id.sunshine)
    ImageView sunshine;
    @BindView(R.id.flower)
    ImageView flower;
    @BindView(R.id.fruit)
    ImageView fruit;
    /**
     * fruitLayout groups the fruit with fruitPrompt. initQiu positions it after layout, and
     * setTreeState shows it only at stage 5.
     */
    @BindView(R.id.fruitLayout)
    LinearLayout fruitLayout;
    @BindView(R.id.fruitPrompt)
    TextView fruitPrompt;
    /**
     * The six ball slots. setTreeState sets their margins per stage, and their tags carry energy
     * ids.
     */
    @BindView(R.id.qiu11)
    LinearLayout qiu11;
    @BindView(R.id.qiu12)
    LinearLayout qiu12;
    @BindView(R.id.qiu13)
    LinearLayout qiu13;
    @BindView(R.id.qiu14)
    LinearLayout qiu14;
    @BindView(R.id.qiu15)
    LinearLayout qiu15;
    @BindView(R.id.qiu16)
    LinearLayout qiu16;
    /**
     * qiu21 is never bound to an energy item. Only its height is read, in initTips1.
     */
    @BindView(R.id.qiu21)
    LinearLayout qiu21;

    /**
     * contentLayout is the frame that every tip position is measured against, and it carries the
     * global layout listener that positions the fruit and tip 1.
     */
    @BindView(R.id.contentLayout)
    FrameLayout contentLayout;
    @BindView(R.id.layout1)
    FrameLayout layout1;
    /**
     * tipLayout is the overlay holding tips1 to tips6. Its visibility is switched together with
     * the tips, and it is GONE outside the tour.
     */
    @BindView(R.id.tipLayout)
    FrameLayout tipLayout;

    /**
     * tips1 to tips6 are the six tour steps. Each initTipsN method moves one of them by rewriting
     * its FrameLayout margins.
     */
    @BindView(R.id.tips1)
    LinearLayout tips1;
    @BindView(R.id.tips2)
    LinearLayout tips2;
    @BindView(R.id.tips3)
    LinearLayout tips3;
    @BindView(R.id.tips4)
    LinearLayout tips4;
    @BindView(R.id.tips5)
    LinearLayout tips5;
    @BindView(R.id.tips6)
    LinearLayout tips6;
    /**
     * The tipNClick frames are the tap targets inside each tip. Their measured widths and heights
     * enter the centring formulas in the initTips methods.
     */
    @BindView(R.id.tips1Click)
    FrameLayout tips1Click;
    @BindView(R.id.tips2Click)
    FrameLayout tips2Click;
    @BindView(R.id.tips3Click)
    FrameLayout tips3Click;
    @BindView(R.id.tips4Click)
    FrameLayout tips4Click;
    @BindView(R.id.tips5Click)
    FrameLayout tips5Click;
    @BindView(R.id.tips6Click)
    FrameLayout tips6Click;
    /**
     * The four bottom buttons are the anchors for tips 3 to 6.
     */
    @BindView(R.id.gotoTask) ImageView gotoTask;
    @BindView(R.id.gotoCharg) ImageView gotoCharg;
    @BindView(R.id.gotoShare) ImageView gotoShare;
    @BindView(R.id.gotoStrategy) ImageView gotoStrategy;

    @Override
    public int getLayoutId() {
        return R.layout.tree_main_layout;
    }

    /**
     * Read from the intent. It is only forwarded to the task tab adapter.
     */
    private HealthSportPlan sportPlan;
    /**
     * The held tree state. It stays null when the intent carries no TreeInfo; loadTreeInfo and
     * loadTreeSeed replace it, and setTreeData copies collect results into it. It is what the
     * level-up checks compare against and what the other screens receive.
     */
    private TreeInfo treeInfo;
    /**
     * True until the first onResume, which draws the intent data without a request.
     */
    private boolean firstFlag = true;

    /**
     * initData must run before initView, and both must run before the first onResume. That
     * onResume calls setData, which needs the filled qius, values and names lists.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    /**
     * The first resume draws the TreeInfo from the intent. Every later resume, for example on
     * returning from the task, share or user screens, refetches the tree so that changes made
     * there show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!firstFlag) {
            loadTreeInfo();
        } else {
            firstFlag = false;
            setData();
        }
    }

    /**
     * Only the dialog held in the field is dismissed: the intro or the level-up dialog. The energy
     * and task dialogs are local to their methods and are left alone.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * qius, values and names are parallel lists: index i refers to the slot qiu1(i+1) and its
     * texts. Each loop over six slots relies on initView adding them in the same order.
     */
    private List<LinearLayout> qius = new ArrayList<>();
    private List<TextView> values = new ArrayList<>();
    private List<TextView> names = new ArrayList<>();
    /**
     * One int pair per stage, indexed by stage minus 1. moveToTree reads the pair as [x, y] and
     * subtracts it from a ball's [rightMargin, bottomMargin].
     */
    private List<int[]> positions = new ArrayList<>();

    /**
     * Both extras may be absent, which leaves treeInfo or sportPlan null.
     */
    private void initData() {
        treeInfo = (TreeInfo) getIntent().getSerializableExtra(DATA);
        sportPlan = (HealthSportPlan) getIntent().getSerializableExtra(PLAN_DATA);
        // Five pairs cover stages 1 to 5, and the last three are equal. Any stage above 5 makes
        // moveToTree return without animating.
        positions.add(new int[]{78, 19});
        positions.add(new int[]{71, 92});
        positions.add(new int[]{90, 137});
        positions.add(new int[]{90, 137});
        positions.add(new int[]{90, 137});

    }

    /**
     * Fills the slot lists in the order 11 to 16, which setQiuData, refreshQiu and refreshQius
     * rely on when they use the same index in all three lists.
     */
    private void initView() {
        setBackView();
        setTitleText("生命之树");
        qius.add(qiu11);
        qius.add(qiu12);
        qius.add(qiu13);
        qius.add(qiu14);
        qius.add(qiu15);
        qius.add(qiu16);
        values.add(value11);
        values.add(value12);
        values.add(value13);
        values.add(value14);
        values.add(value15);
        values.add(value16);
        names.add(name11);
        names.add(name12);
        names.add(name13);
        names.add(name14);
        names.add(name15);
        names.add(name16);
    }

    /**
     * Centres tips1 horizontally on qiu11 using left = ballLeft - (tipWidth/2 - ballWidth/2). For
     * example, ball left 300, ball width 60 and tip width 200 give 300 - (100 - 30) = 230, so both
     * centres sit at 330. The top is raised by half of tips1Click's height minus qiu21's height: a
     * ball top of 500 with heights 160 and 60 gives 450. Sizes are zero before layout, which is
     * why this runs from the global layout listener.
     */
    private void initTips1 (){
        Rect mainRect = ViewUtils.getLocationInView(contentLayout, qiu11);
        int left = mainRect.left - (tips1.getWidth() / 2 - qiu11.getWidth() / 2);
        int top = mainRect.top - (tips1Click.getHeight() - qiu21.getHeight()) / 2;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tips1.getLayoutParams();
        params.topMargin = top;
        params.leftMargin = left;
        tips1.setLayoutParams(params);

        tipLayout.invalidate();
    }

    /**
     * Same centring as initTips1, but on stageLayout, using tips2's width and the height
     * difference between tips2Click and stageLayout. It runs after tip 2 becomes visible in
     * loadEnergyFirstCollect.
     */
    private void initTips2(){
        Rect mainRect = ViewUtils.getLocationInView(contentLayout, stageLayout);
        int left = mainRect.left - (tips2.getWidth() / 2 - stageLayout.getWidth() / 2);
        int top = mainRect.top - (tips2Click.getHeight() - stageLayout.getHeight()) / 2;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tips2.getLayoutParams();
        params.topMargin = top;
        params.leftMargin = left;
        tips2.setLayoutParams(params);

        tipLayout.invalidate();
    }

    /**
     * Centres tips3Click over the task button, then shifts it 18dp left and one button height up.
     * For example, button left 100, width 80, click width 200 and 18dp = 54px give 100 - (100 -
     * 40) - 54 = -14. A top of 1500, click height 180 and button height 80 give 1500 - (90 - 40) -
     * 80 = 1370.
     */
    private void initTips3(){
        Rect mainRect = ViewUtils.getLocationInView(contentLayout, gotoTask);
        int left = mainRect.left - (tips3Click.getWidth() / 2 - gotoTask.getWidth() / 2) - DisplayUtil.dip2px(getContext(), 18);
        int top = mainRect.top - (tips3Click.getHeight() / 2 - gotoTask.getHeight() / 2) - gotoTask.getHeight();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tips3.getLayoutParams();
        params.topMargin = top;
        params.leftMargin = left;
        tips3.setLayoutParams(params);

        tipLayout.invalidate();
    }

    /**
     * Centres tips4 horizontally on the energy button, then lifts it by half the click-height
     * difference plus one button height. For example, top 1500, click height 180 and button height
     * 80 give 1500 - 50 - 80 = 1370.
     */
    private void initTips4(){
        Rect mainRect = ViewUtils.getLocationInView(contentLayout, gotoCharg);
        int left = mainRect.left - (tips4.getWidth() / 2 - gotoCharg.getWidth() / 2);
        int top = mainRect.top - (tips4Click.getHeight() / 2 - gotoCharg.getHeight() / 2) - gotoCharg.getHeight();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tips4.getLayoutParams();
        params.topMargin = top;
        params.leftMargin = left;
        tips4.setLayoutParams(params);

        tipLayout.invalidate();
    }

    /**
     * Same placement as tip 4, against the share button.
     */
    private void initTips5(){
        Rect mainRect = ViewUtils.getLocationInView(contentLayout, gotoShare);
        int left = mainRect.left - (tips5.getWidth() / 2 - gotoShare.getWidth() / 2);
        int top = mainRect.top - (tips5Click.getHeight() / 2 - gotoShare.getHeight() / 2) - gotoShare.getHeight();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tips5.getLayoutParams();
        params.topMargin = top;
        params.leftMargin = left;
        tips5.setLayoutParams(params);

        tipLayout.invalidate();
    }

    /**
     * Aligns tips6 so that its far edge extends past the strategy button rather than being centred
     * on it: left = buttonLeft - (tipWidth - buttonWidth/2 - clickWidth/2 - 20dp). For example,
     * button left 900, button width 80, tip width 400, click width 120 and 20dp = 60px give 900 -
     * (400 - 40 - 60 - 60) = 660. The vertical formula is the same as for tips 4 and 5.
     */
    private void initTips6(){
        Rect mainRect = ViewUtils.getLocationInView(contentLayout, gotoStrategy);
        int left = mainRect.left - (tips6.getWidth() - gotoStrategy.getWidth() / 2 - tips6Click.getWidth() / 2 - DisplayUtil.dip2px(getContext(), 20));
        int top = mainRect.top - (tips6Click.getHeight() / 2 - gotoStrategy.getHeight() / 2) - gotoStrategy.getHeight();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tips6.getLayoutParams();
        params.topMargin = top;
        params.leftMargin = left;
        tips6.setLayoutParams(params);

        tipLayout.invalidate();
    }

    /**
     * Positions fruitLayout from fixed dp offsets corrected by measured sizes: bottom = 319dp -
     * promptHeight, right = 179dp - promptWidth/2 + fruitWidth/2. At density 2, with a prompt 40px
     * high and 200px wide and a fruit 60px wide, that gives bottom 598 and right 358 - 100 + 30 =
     * 288. It needs measured views, so it runs on global layout.
     */
    private void initQiu() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fruitLayout.getLayoutParams();
        params.bottomMargin = dip2px(319) - fruitPrompt.getHeight();
        params.rightMargin = dip2px(179) - fruitPrompt.getWidth() / 2 + fruit.getWidth() / 2;
        fruitLayout.setLayoutParams(params);
        fruitLayout.invalidate();
    }

    /**
     * Without an intent TreeInfo, nothing is drawn on the first resume. The screen fills only when
     * a later resume's loadTreeInfo succeeds.
     */
    private void setData() {
        if (treeInfo != null) {
            setData(treeInfo);
        }

    }

    /**
     * The listener is not removed in this class, so initQiu and initTips1 run again on every
     * global layout of contentLayout, including after each redraw. isExist is read from the
     * TreeInfo here, while callers with a BaseInfo pass it in directly.
     */
    private void setData(TreeInfo treeInfo) {
        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        PicUtils.showPersonPic(treeInfo.getPicPath(), headPic);
        setBaseData(treeInfo, treeInfo.getIsExist());
    }

    /**
     * The order is: header, then the per-stage margins, then the balls. Ball margins are therefore
     * in place before balls are shown and before moveToTree later reads those margins. Callers
     * after a collect or sow pass isExist 1, so the intro dialog does not reopen.
     */
    private void setBaseData(BaseInfo treeInfo, int isExist){
        setTopData(treeInfo);
        setTreeState(treeInfo.getCurrentStage());
        setQiuData(treeInfo, isExist);
    }

    /**
     * Progress is an integer percent, current * 100 / next. For example, 45 of 120 gives 4500 /
     * 120 = 37. A next value of 0 shows 0 instead of dividing. Stage 5 forces both bars to 100 and
     * shows a single stage name. Other stages show "current>next" names and the raw "current/next"
     * figures.
     */
    private void setTopData(BaseInfo treeInfo){
        level.setText("Lv" + treeInfo.getLevel());
        seedNum.setText(String.valueOf(treeInfo.getCurrentSeedNum()));

        if (treeInfo.getCurrentStage() == 5){
            energyProgress.setProgress(100);
            energyProgress1.setProgress(100);
            stage.setText(TreeUtil.getStageName(treeInfo.getCurrentStage()));
            stage1.setText(TreeUtil.getStageName(treeInfo.getCurrentStage()));
        } else {
            if (treeInfo.getNextStageEnergy() != 0){
                energyProgress.setProgress(treeInfo.getCurrentStageEnergy() * 100 / treeInfo.getNextStageEnergy());
            } else {
                energyProgress.setProgress(0);
            }
            if (treeInfo.getNextStageEnergy() != 0){
                energyProgress1.setProgress(treeInfo.getCurrentStageEnergy() * 100 / treeInfo.getNextStageEnergy());
            } else {
                energyProgress1.setProgress(0);
            }
            stage.setText(TreeUtil.getStageName(treeInfo.getCurrentStage()) + ">" + TreeUtil.getStageName(treeInfo.getNextStage()));
            stage1.setText(TreeUtil.getStageName(treeInfo.getCurrentStage()) + ">" + TreeUtil.getStageName(treeInfo.getNextStage()));
        }
        energyValueProgress.setText(treeInfo.getCurrentStageEnergy() + "/" + treeInfo.getNextStageEnergy());
        energyValueProgress1.setText(treeInfo.getCurrentStageEnergy() + "/" + treeInfo.getNextStageEnergy());
    }

    /**
     * There are three outcomes. With energy and a stage other than 5, an existing tree (isExist 1)
     * either starts the guided first collect or merges the list into the slots, while any other
     * isExist clears the slots and opens the intro. Without energy, or at stage 5, the slots are
     * cleared and the intro opens only when isExist is 0.
     */
    private void setQiuData(BaseInfo treeInfo, int isExist){
        if (treeInfo.getEnergyList() != null && treeInfo.getEnergyList().size() > 0 && treeInfo.getCurrentStage() != 5){
            if (isExist == 1){
                // Only the first item's type is checked. When it is 0, the screen enters the
                // first-time tour with that single item on qiu11, and every other item is ignored.
                if (treeInfo.getEnergyList().get(0).getType() == 0){
                    EnergyList energyList = treeInfo.getEnergyList().get(0);
                    // INVISIBLE rather than GONE keeps tips 2 to 6 in the layout pass, so they are
                    // measured when the later initTips methods read getWidth and getHeight.
                    tips1.setVisibility(View.VISIBLE);
                    tips2.setVisibility(View.INVISIBLE);
                    tips3.setVisibility(View.INVISIBLE);
                    tips4.setVisibility(View.INVISIBLE);
                    tips5.setVisibility(View.INVISIBLE);
                    tips6.setVisibility(View.INVISIBLE);
                    tipLayout.setVisibility(View.VISIBLE);

                    qiu11.setVisibility(View.VISIBLE);
                    qiu11.setTag(energyList.getId());
                    value11.setText(String.valueOf(energyList.getEnergy()));
                    name11.setText(energyList.getName());

                    value21.setText(String.valueOf(energyList.getEnergy()));
                    name21.setText(energyList.getName());

                    qiu12.setVisibility(View.GONE);
                    qiu13.setVisibility(View.GONE);
                    qiu14.setVisibility(View.GONE);
                    qiu15.setVisibility(View.GONE);
                    qiu16.setVisibility(View.GONE);
                } else {
                    tipLayout.setVisibility(View.GONE);
                    // Merge pass. An item whose id already sits in a slot only gets its amount
                    // refreshed; a new id takes the first free slot. Items that find no free slot
                    // among the six are not shown. A slot whose id is missing from the new list is
                    // left as it is.
                    for (EnergyList energyList : treeInfo.getEnergyList()){
                        boolean hasFlag = false;
                        for (int i = 0; i < 6; i++){
                            LinearLayout qiu = qius.get(i);
                            // The boxed Integer is unboxed for ==, so the ids are compared as
                            // values.
                            if (qiu.getTag() != null
                                    && Integer.valueOf(String.valueOf(qiu.getTag())) == energyList.getId()){
                                values.get(i).setText(String.valueOf(energyList.getEnergy()));
                                qiu.setVisibility(View.VISIBLE);
                                hasFlag = true;
                                break;
                            }
                        }
                        // Only items that are new to the screen reach this step. They get name,
                        // amount, visibility and the bobbing loop, which is not restarted for
                        // balls already floating.
                        if (!hasFlag){
                            for (int i = 0; i < 6; i++){
                                LinearLayout qiu = qius.get(i);
                                if (qiu.getTag() == null){
                                    qiu.setTag(energyList.getId());
                                    values.get(i).setText("" + energyList.getEnergy());
                                    names.get(i).setText(energyList.getName());
                                    qiu.setVisibility(View.VISIBLE);
                                    upToDown(qiu);
                                    break;
                                }
                            }
                        }

                    }
                }

            } else {
                // Resets every slot: the animation is detached, the slot is hidden and its tag is
                // cleared so a later merge sees all six as free.
                tipLayout.setVisibility(View.GONE);
                for (int i = 0; i < 6; i++){
                    qius.get(i).setAnimation(null);
                    qius.get(i).setVisibility(View.GONE);
                    qius.get(i).invalidate();
                    qius.get(i).setTag(null);
                }
                // Reached when the tree has energy but isExist is not 1. The intro ends with
                // sowing through loadTreeSeed.
                showIntroDialog();
            }


        } else {
            // Without energy, the intro appears only for isExist 0; stage 5 with an existing tree
            // just clears the balls.
            if (isExist == 0){
                showIntroDialog();
            }
            tipLayout.setVisibility(View.GONE);
            for (int i = 0; i < 6; i++){
                qius.get(i).setAnimation(null);
                qius.get(i).setVisibility(View.GONE);
                qius.get(i).invalidate();
                qius.get(i).setTag(null);
            }

        }
    }

    /**
     * The sheet slides from the bottom and closes on an outside touch or either close control. The
     * Dialog is local, so onPause does not dismiss it. The adapter's callback value is passed to
     * loadEnergyCollectDialog, which sends it as the energy id and also uses it to find the
     * matching ball.
     */
    private void showEnergyListDialog(List<EnergyList> energyLists ){
        final CBDialogBuilder dialogBuilder=new CBDialogBuilder(getContext(),1.0f);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setTouchOutSideCancelable(true);
        dialogBuilder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tree_main_energy_dialog_layout, null);
        final ImageView close = (ImageView)view.findViewById(R.id.btnClose);
        final RelativeLayout close1 = (RelativeLayout)view.findViewById(R.id.btnClick);
        final TextView btnGet = (TextView) view.findViewById(R.id.btnGet);
        final ListView listView = (ListView) view.findViewById(R.id.listView);
        final TreeMainEnergyAdapter adapter = new TreeMainEnergyAdapter(getContext(), energyLists);
        listView.setAdapter(adapter);

        dialogBuilder.setView(view);
        final Dialog dialog = dialogBuilder.create();
        dialog.show();

        // The dialog and adapter are passed along so that the per-item collect can refresh the
        // list or close the sheet once the list is empty.
        adapter.setListener(new TreeMainEnergyAdapter.ClickListener() {
            @Override
            public void onClick(int position) {
                loadEnergyCollectDialog(position, dialog, adapter);
            }
        });

        btnGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadEnergyCollectAll(dialog);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Opened only by loadTaskList with a non-null response. The Dialog and sportPlan go to the tab
     * adapter along with the task list and URL.
     */
    private void showTaskListDialog(TaskListResponse taskList){
        final CBDialogBuilder dialogBuilder = new CBDialogBuilder(getContext(), 1.0f);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        dialogBuilder.setTouchOutSideCancelable(true);
        dialogBuilder.setDialoglocation(11);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tree_main_task_dialog_layout, null);
        final ImageView closeImg = (ImageView)view.findViewById(R.id.btnClose);
        final RelativeLayout close = (RelativeLayout) view.findViewById(R.id.btnClick);
        SmartTabLayout tabLayout = (SmartTabLayout) view.findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);

        dialogBuilder.setView(view);
        Dialog dialog = dialogBuilder.create();
        dialog.show();

        // Keeps up to four pages on each side alive while paging between tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new TreeMainTaskTabAdapter1(getContext(), taskList.getTaskList(), taskList.getTaskUrl(), dialog, sportPlan));
        // Binding the tab strip after setAdapter lets it build its tabs from the adapter's pages.
        tabLayout.setViewPager(viewPager);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * dialog holds the most recent intro or level-up dialog. onPause and showNextLevelDialog
     * dismiss it, and the intro's start button reads it at click time. introIndex is the current
     * intro page from 0 to 4; it is never reset, so a reopened intro resumes on the same page.
     */
    private Dialog dialog;
    private int introIndex = 0;

    /**
     * The intro cannot be cancelled by touch or back. Its only exit is the start button, whose sow
     * request dismisses it on success. The first switch restores the page for introIndex. Page 0
     * keeps the images from the layout, and only page 4 swaps the next button for the start
     * button.
     */
    private void showIntroDialog() {
        final CBDialogBuilder dialogBuilder = new CBDialogBuilder(getContext(), 1.0f);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        dialogBuilder.setTouchOutSideCancelable(false);
        dialogBuilder.setCancelable(false);
        dialogBuilder.setDialoglocation(10);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tree_main_intro_dialog_layout, null);
        final ImageView showPic = (ImageView) view.findViewById(R.id.showPic);
        final ImageView content = (ImageView) view.findViewById(R.id.content);
        final ImageView btnNext = (ImageView) view.findViewById(R.id.btnNext);
        final FrameLayout btnStart = (FrameLayout) view.findViewById(R.id.btnStart);

        switch (introIndex) {
            case 0:
                btnNext.setVisibility(View.VISIBLE);
                btnStart.setVisibility(View.GONE);
                break;
            case 1:
                showPic.setImageResource(R.drawable.lifetree_form02_pic_l1);
                content.setImageResource(R.drawable.lifetree_first_article02);

                btnNext.setVisibility(View.VISIBLE);
                btnStart.setVisibility(View.GONE);
                break;
            case 2:
                showPic.setImageResource(R.drawable.lifetree_form02_pic_l2);
                content.setImageResource(R.drawable.lifetree_first_article03);
                btnNext.setVisibility(View.VISIBLE);
                btnStart.setVisibility(View.GONE);
                break;
            case 3:
                showPic.setImageResource(R.drawable.lifetree_form02_pic_l3);
                content.setImageResource(R.drawable.lifetree_first_article04);
                btnNext.setVisibility(View.VISIBLE);
                btnStart.setVisibility(View.GONE);
                break;
            case 4:
                showPic.setImageResource(R.drawable.lifetree_form02_pic_l4);
                content.setImageResource(R.drawable.lifetree_first_article05);
                btnNext.setVisibility(View.GONE);
                btnStart.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Each tap advances one page and applies that page's images. Past page 4 the default case
        // changes nothing, and the next button is already hidden there.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                introIndex++;
                switch (introIndex) {
                    case 1:
                        showPic.setImageResource(R.drawable.lifetree_form02_pic_l1);
                        content.setImageResource(R.drawable.lifetree_first_article02);

                        btnNext.setVisibility(View.VISIBLE);
                        btnStart.setVisibility(View.GONE);
                        break;
                    case 2:
                        showPic.setImageResource(R.drawable.lifetree_form02_pic_l2);
                        content.setImageResource(R.drawable.lifetree_first_article03);
                        btnNext.setVisibility(View.VISIBLE);
                        btnStart.setVisibility(View.GONE);
                        break;
                    case 3:
                        showPic.setImageResource(R.drawable.lifetree_form02_pic_l3);
                        content.setImageResource(R.drawable.lifetree_first_article04);
                        btnNext.setVisibility(View.VISIBLE);
                        btnStart.setVisibility(View.GONE);
                        break;
                    case 4:
                        showPic.setImageResource(R.drawable.lifetree_form02_pic_l4);
                        content.setImageResource(R.drawable.lifetree_first_article05);
                        btnNext.setVisibility(View.GONE);
                        btnStart.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

        // Storing the dialog in the field lets onPause dismiss it.
        dialogBuilder.setView(view);
        dialog = dialogBuilder.create();
        dialog.show();
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTreeSeed(dialog);
            }
        });

    }

    /**
     * Plays the slide-out-to-bottom exit animation on every close, with no animation for the
     * screen being revealed.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }

    /**
     * Stages 1 to 5 each choose the tree image, layout1's bottom margin, the tree's right margin
     * and the right and bottom margins of the six balls. Stages 3 to 5 share the same ball spots,
     * stage 4 adds the flower, and stage 5 reuses the stage-4 image and shows the fruit. Any other
     * value leaves every margin and image unchanged. All values are dp converted through dip2px.
     */
    private void setTreeState(int tree) {
        FrameLayout.LayoutParams tree1Params = (FrameLayout.LayoutParams) tree1.getLayoutParams();
        FrameLayout.LayoutParams layout1Params = (FrameLayout.LayoutParams) layout1.getLayoutParams();

        FrameLayout.LayoutParams qiu11Params = (FrameLayout.LayoutParams) qiu11.getLayoutParams();
        FrameLayout.LayoutParams qiu12Params = (FrameLayout.LayoutParams) qiu12.getLayoutParams();
        FrameLayout.LayoutParams qiu13Params = (FrameLayout.LayoutParams) qiu13.getLayoutParams();
        FrameLayout.LayoutParams qiu14Params = (FrameLayout.LayoutParams) qiu14.getLayoutParams();
        FrameLayout.LayoutParams qiu15Params = (FrameLayout.LayoutParams) qiu15.getLayoutParams();
        FrameLayout.LayoutParams qiu16Params = (FrameLayout.LayoutParams) qiu16.getLayoutParams();
        switch (tree) {
            case 1: {
                layout1Params.bottomMargin = dip2px(99);
                tree1.setImageResource(R.drawable.lifetree_form01);
                tree1Params.rightMargin = dip2px(22);

                qiu11Params.bottomMargin = dip2px(163);
                qiu11Params.rightMargin = dip2px(86);
                qiu12Params.bottomMargin = dip2px(152);
                qiu12Params.rightMargin = dip2px(158);
                qiu13Params.bottomMargin = dip2px(148);
                qiu13Params.rightMargin = dip2px(15);
                qiu14Params.bottomMargin = dip2px(205);
                qiu14Params.rightMargin = dip2px(227);
                qiu15Params.bottomMargin = dip2px(140);
                qiu15Params.rightMargin = dip2px(290);
                qiu16Params.bottomMargin = dip2px(49);
                qiu16Params.rightMargin = dip2px(144);

                fruitLayout.setVisibility(View.GONE);
                flower.setVisibility(View.GONE);
                break;
            }
            case 2: {
                layout1Params.bottomMargin = dip2px(63);
                tree1.setImageResource(R.drawable.lifetree_form02);
                tree1Params.rightMargin = dip2px(0);

                qiu11Params.bottomMargin = dip2px(323);
                qiu11Params.rightMargin = dip2px(86);
                qiu12Params.bottomMargin = dip2px(277);
                qiu12Params.rightMargin = dip2px(159);
                qiu13Params.bottomMargin = dip2px(190);
                qiu13Params.rightMargin = dip2px(158);
                qiu14Params.bottomMargin = dip2px(243);
                qiu14Params.rightMargin = dip2px(227);
                qiu15Params.bottomMargin = dip2px(177);
                qiu15Params.rightMargin = dip2px(290);
                qiu16Params.bottomMargin = dip2px(245);
                qiu16Params.rightMargin = dip2px(14);

                fruitLayout.setVisibility(View.GONE);
                flower.setVisibility(View.GONE);
                break;
            }
            case 3: {
                layout1Params.bottomMargin = dip2px(58);
                tree1.setImageResource(R.drawable.lifetree_form03);
                tree1Params.rightMargin = dip2px(0);

                qiu11Params.bottomMargin = dip2px(292);
                qiu11Params.rightMargin = dip2px(180);
                qiu12Params.bottomMargin = dip2px(265);
                qiu12Params.rightMargin = dip2px(251);
                qiu13Params.bottomMargin = dip2px(195);
                qiu13Params.rightMargin = dip2px(159);
                qiu14Params.bottomMargin = dip2px(185);
                qiu14Params.rightMargin = dip2px(290);
                qiu15Params.bottomMargin = dip2px(276);
                qiu15Params.rightMargin = dip2px(108);
                qiu16Params.bottomMargin = dip2px(204);
                qiu16Params.rightMargin = dip2px(34);

                fruitLayout.setVisibility(View.GONE);
                flower.setVisibility(View.GONE);
                break;
            }
            case 4: {
                layout1Params.bottomMargin = dip2px(58);
                tree1.setImageResource(R.drawable.lifetree_form04);
                tree1Params.rightMargin = dip2px(0);

                qiu11Params.bottomMargin = dip2px(292);
                qiu11Params.rightMargin = dip2px(180);
                qiu12Params.bottomMargin = dip2px(265);
                qiu12Params.rightMargin = dip2px(251);
                qiu13Params.bottomMargin = dip2px(195);
                qiu13Params.rightMargin = dip2px(159);
                qiu14Params.bottomMargin = dip2px(185);
                qiu14Params.rightMargin = dip2px(290);
                qiu15Params.bottomMargin = dip2px(276);
                qiu15Params.rightMargin = dip2px(108);
                qiu16Params.bottomMargin = dip2px(204);
                qiu16Params.rightMargin = dip2px(34);

                flower.setVisibility(View.VISIBLE);
                fruitLayout.setVisibility(View.GONE);
                break;
            }
            case 5: {
                layout1Params.bottomMargin = dip2px(58);
                tree1.setImageResource(R.drawable.lifetree_form04);
                tree1Params.rightMargin = dip2px(0);

                qiu11Params.bottomMargin = dip2px(292);
                qiu11Params.rightMargin = dip2px(180);
                qiu12Params.bottomMargin = dip2px(265);
                qiu12Params.rightMargin = dip2px(251);
                qiu13Params.bottomMargin = dip2px(195);
                qiu13Params.rightMargin = dip2px(159);
                qiu14Params.bottomMargin = dip2px(185);
                qiu14Params.rightMargin = dip2px(290);
                qiu15Params.bottomMargin = dip2px(276);
                qiu15Params.rightMargin = dip2px(108);
                qiu16Params.bottomMargin = dip2px(204);
                qiu16Params.rightMargin = dip2px(34);

                flower.setVisibility(View.GONE);
                fruitLayout.setVisibility(View.VISIBLE);
                break;
            }
            default:
                break;
        }
        // Changing the params objects alone does not request a new layout. Setting them back on
        // each view does, so the new margins take effect.
        layout1.setLayoutParams(layout1Params);
        tree1.setLayoutParams(tree1Params);
        qiu11.setLayoutParams(qiu11Params);
        qiu12.setLayoutParams(qiu12Params);
        qiu13.setLayoutParams(qiu13Params);
        qiu14.setLayoutParams(qiu14Params);
        qiu15.setLayoutParams(qiu15Params);
        qiu16.setLayoutParams(qiu16Params);
    }

    /**
     * Rounds dp to pixels by adding 0.5 before truncating. For example, 5dp at density 2.75 gives
     * 13.75 + 0.5 = 14.25, which becomes 14.
     */
    public  int dip2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Runs after contentLayout lays out, when the fruit, prompt, ball and tip sizes needed by
     * initQiu and initTips1 are known.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            initQiu();
            initTips1();
        }
    };

    /**
     * Makes a ball bob forever: a1 moves it 5dp up over one second and a2 brings it back, and each
     * one's end starts the other. setFillAfter holds the offset between the two halves. The loop
     * stops only when something else replaces the view's animation, as the slot reset and
     * moveToTree do.
     */
    private void upToDown(final LinearLayout qiu){
        final TranslateAnimation a1 = new TranslateAnimation(0, 0, 0, -dip2px(5));
        a1.setDuration(1000);
        a1.setFillAfter(true);

        final TranslateAnimation a2 = new TranslateAnimation(0, 0, -dip2px(5), 0);
        a2.setDuration(1000);
        a2.setFillAfter(true);

        a1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                qiu.startAnimation(a2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        a2.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                qiu.startAnimation(a1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        qiu.startAnimation(a1);
    }

    // 能量球飞向树上对应阶段的位置，结束后隐藏
    private void moveToTree (final LinearLayout qiu, final int level , final BaseInfo treeInfo){
        // Stages above 5 have no target pair, so the ball is left where it is and no redraw
        // follows.
        if (level > positions.size()){
            return;
        }
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setFillBefore(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) qiu.getLayoutParams();
        int[] oldPoint = positions.get(level - 1);
        int[] iconPoint = new int[]{params.rightMargin, params.bottomMargin};
        int y;
        if(level == 1){
            y=iconPoint[1] - oldPoint[1] + qiu.getHeight() / 2;
        } else {
            y=iconPoint[1] - oldPoint[1] - qiu.getHeight() / 2;
        }
        TranslateAnimation a1 = new TranslateAnimation(0,iconPoint[0] -  oldPoint[0] - qiu.getWidth() / 2, 0, y);
        a1.setDuration(1000);
        // startAnimation replaces the bobbing loop. The set then assigned with setAnimation
        // combines the fade to half opacity, a shrink to nothing around the ball's centre and the
        // same translation, all lasting one second.
        qiu.startAnimation(a1);
        animationSet.addAnimation(a1);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The slot is freed only when the flight ends. The redraw runs with isExist 1, and
                // the level-up check compares against the held treeInfo before setTreeData
                // overwrites its stage. Reversing those two steps would hide every level-up
                // dialog.
                qiu.setVisibility(View.GONE);
                qiu.setTag(null);
                setBaseData(treeInfo, 1);
                if (TreeMainActivity.this.treeInfo != null
                        && TreeMainActivity.this.treeInfo.getCurrentStage() != treeInfo.getCurrentStage()){
                    showNextLevelDialog(treeInfo);
                }
                setTreeData(treeInfo);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        qiu.setAnimation(animationSet);
    }

    /**
     * Same flight as the overload above, without the redraw or level-up check.
     * loadEnergyCollectAll uses it for several balls at once and redraws a single time in its own
     * callback.
     */
    private void moveToTree (final LinearLayout qiu, final int level){
        if (level > positions.size()){
            return;
        }
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setFillBefore(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0.5f);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) qiu.getLayoutParams();
        int[] oldPoint = positions.get(level - 1);
        int[] iconPoint = new int[]{params.rightMargin, params.bottomMargin};
        int y;
        if(level == 1){
            y=iconPoint[1] - oldPoint[1] + qiu.getHeight() / 2;
        } else {
            y=iconPoint[1] - oldPoint[1] - qiu.getHeight() / 2;
        }
        TranslateAnimation a1 = new TranslateAnimation(0,iconPoint[0] -  oldPoint[0] - qiu.getWidth() / 2, 0, y);
        a1.setDuration(1000);
        qiu.startAnimation(a1);
        animationSet.addAnimation(a1);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                qiu.setVisibility(View.GONE);
                qiu.setTag(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        qiu.setAnimation(animationSet);
    }

    /**
     * Replaces any open intro or level-up dialog. Stages 2 to 5 select the title, picture and text
     * images; other stages keep the layout's images. At stage 5 the text depends on isFirst: 0
     * selects one image and any other value selects another.
     */
    private void showNextLevelDialog(BaseInfo treeInfo){
        if (dialog != null){
            dialog.dismiss();
        }
        final CBDialogBuilder dialogBuilder = new CBDialogBuilder(getContext(), 1.0f);
        dialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        dialogBuilder.setTouchOutSideCancelable(true);
        dialogBuilder.setDialoglocation(10);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.tree_main_first_layout, null);

        ImageView picFlagImg = (ImageView) view.findViewById(R.id.picFlag);
        ImageView picImg = (ImageView) view.findViewById(R.id.stagePic);
        ImageView stageTxtImg = (ImageView) view.findViewById(R.id.stageTxt);

        switch (treeInfo.getCurrentStage()) {
            case 2:
                picFlagImg.setImageResource(R.drawable.lifetree_form02_title_l1);
                picImg.setImageResource(R.drawable.lifetree_form02_pic_l1);
                stageTxtImg.setImageResource(R.drawable.lifetree_form02_text_l1);
                break;
            case 3:
                picFlagImg.setImageResource(R.drawable.lifetree_form02_title_l2);
                picImg.setImageResource(R.drawable.lifetree_form02_pic_l2);
                stageTxtImg.setImageResource(R.drawable.lifetree_form02_text_l2);
                break;
            case 4:
                picFlagImg.setImageResource(R.drawable.lifetree_form02_title_l3);
                picImg.setImageResource(R.drawable.lifetree_form02_pic_l3);
                stageTxtImg.setImageResource(R.drawable.lifetree_form02_text_l3);
                break;
            case 5:
                picFlagImg.setImageResource(R.drawable.lifetree_form02_title_l4);
                picImg.setImageResource(R.drawable.lifetree_form02_pic_l4);
                if (treeInfo.getIsFirst() == 0){
                    stageTxtImg.setImageResource(R.drawable.lifetree_form02_text_l5);
                } else {
                    stageTxtImg.setImageResource(R.drawable.lifetree_form02_text_l4);
                }

                break;
        }

        // The dialog can also be closed by an outside touch, since setTouchOutSideCancelable is
        // true.
        ImageView btnClose = (ImageView)view.findViewById(R.id.btnClose);

        dialogBuilder.setView(view);
        // Stored in the field so that onPause or the next level-up dialog can dismiss it.
        dialog = dialogBuilder.create();
        dialog.show();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    // 第一次获取能量
    private void loadEnergyFirstCollect(final int energyId, final LinearLayout qiu){
        // On success the tour moves on to tip 2 and qiu11 is hidden and freed without the fly
        // animation. The header and tree are redrawn and the fields are copied, but setQiuData is
        // not called, so the other slots stay as they are. Only onSuccess is overridden, so on
        // failure the tour stays on tip 1.
        EnergyCollcetRequest treeRequest = new EnergyCollcetRequest();
        treeRequest.setEnergyId(energyId);
        TreeEnergyCollectApi hikingSportFinish = new TreeEnergyCollectApi(new HttpOnNextListener<BaseInfo>() {
            @Override
            public void onSuccess(final BaseInfo treeInfo) {
                tips1.setVisibility(View.GONE);
                tips2.setVisibility(View.VISIBLE);
                tips3.setVisibility(View.GONE);
                tips4.setVisibility(View.GONE);
                tips5.setVisibility(View.GONE);
                tips6.setVisibility(View.GONE);
                tipLayout.setVisibility(View.VISIBLE);
                initTips2();
                qiu.setTag(null);
                qiu.setVisibility(View.GONE);
                setTopData(treeInfo);
                setTreeState(treeInfo.getCurrentStage());
                setTreeData(treeInfo);
            }
        }, this);
        hikingSportFinish.addRequstBody(treeRequest);
        hikingSportFinish.setLoadContent("收取能量中");
        hikingSportFinish.setShowProgress(true);
        httpManager.doHttpDealF(hikingSportFinish);
    }

    /**
     * The ball flies only after the server confirms. The redraw and any level-up dialog wait for
     * the flight to end in moveToTree's listener. Until then the tag is still set, so a second tap
     * sends another request for the same id.
     */
    private void loadEnergyCollect(final int energyId, final LinearLayout qiu){
        EnergyCollcetRequest treeRequest = new EnergyCollcetRequest();
        treeRequest.setEnergyId(energyId);
        TreeEnergyCollectApi hikingSportFinish = new TreeEnergyCollectApi(new HttpOnNextListener<BaseInfo>() {
            @Override
            public void onSuccess(final BaseInfo treeInfo) {
                moveToTree(qiu, treeInfo.getCurrentStage(), treeInfo);
            }
        }, this);
        hikingSportFinish.addRequstBody(treeRequest);
        hikingSportFinish.setLoadContent("收取能量中");
        hikingSportFinish.setShowProgress(true);
        httpManager.doHttpDealF(hikingSportFinish);
    }

    /**
     * An empty or null result closes the sheet; otherwise the adapter receives the server's
     * remaining list. A non-null result then flies the ball whose tag equals energyId, if such a
     * ball is on screen.
     */
    private void loadEnergyCollectDialog(int energyId, final Dialog dialog, final TreeMainEnergyAdapter mainEnergyAdapter){
        EnergyCollcetRequest treeRequest = new EnergyCollcetRequest();
        treeRequest.setEnergyId(energyId);
        TreeEnergyCollectApi hikingSportFinish = new TreeEnergyCollectApi(new HttpOnNextListener<BaseInfo>() {
            @Override
            public void onSuccess(final BaseInfo treeInfo) {
                if (treeInfo == null || treeInfo.getEnergyList() == null || treeInfo.getEnergyList().size() <= 0){
                    dialog.dismiss();
                } else {
                    mainEnergyAdapter.setEnergyLists(treeInfo.getEnergyList());
                }
                if (treeInfo != null){
                    refreshQiu(energyId, treeInfo);
                }
            }
        }, this);
        hikingSportFinish.addRequstBody(treeRequest);
        hikingSportFinish.setLoadContent("收取能量中");
        hikingSportFinish.setShowProgress(true);
        httpManager.doHttpDealF(hikingSportFinish);
    }

    /**
     * Only the first slot with a matching id flies; when none matches, nothing is animated or
     * redrawn.
     */
    private void refreshQiu(int energyId, BaseInfo treeInfo){
        for (int i = 0; i < 6; i++){
            LinearLayout qiu = qius.get(i);
            if (qiu.getTag() != null
                    && Integer.valueOf(String.valueOf(qiu.getTag())) == energyId){
                moveToTree(qiu, treeInfo.getCurrentStage(), treeInfo);
                break;
            }
        }
    }

    /**
     * The body is a plain UserRequest with no energy id. On success every occupied slot starts
     * flying, then setBaseData redraws once with isExist 1 and the sheet closes. The level-up
     * check runs against the held treeInfo before setTreeData copies the new stage into it.
     */
    private void loadEnergyCollectAll(final Dialog dialog){
        UserRequest energyRequest = new UserRequest();
        TreeEnergyCollectAllApi treeEnergyCollectAllApi = new TreeEnergyCollectAllApi(new HttpOnNextListener<BaseInfo>() {
            @Override
            public void onSuccess(final BaseInfo treeInfo) {

                refreshQius(treeInfo);
                setBaseData(treeInfo, 1);
                dialog.dismiss();
                if (TreeMainActivity.this.treeInfo != null
                        && TreeMainActivity.this.treeInfo.getCurrentStage() != treeInfo.getCurrentStage()){
                    showNextLevelDialog(treeInfo);
                }
                setTreeData(treeInfo);
            }
        }, this);
        treeEnergyCollectAllApi.addRequstBody(energyRequest);
        treeEnergyCollectAllApi.setLoadContent("收取能量中");
        treeEnergyCollectAllApi.setShowProgress(true);
        httpManager.doHttpDealF(treeEnergyCollectAllApi);
    }

    /**
     * Each slot whose tag is set starts the flight, using the stage from the response as its
     * target.
     */
    private void refreshQius(BaseInfo treeInfo){
        for (int i = 0; i < 6; i++){
            LinearLayout qiu = qius.get(i);
            if (qiu.getTag() != null){
                moveToTree(qiu, treeInfo.getCurrentStage());
            }
        }

    }

    /**
     * A null response changes nothing. Otherwise the screen redraws from the returned state and
     * the held fields are updated.
     */
    private void loadSeedCollect(){
        UserRequest energyRequest = new UserRequest();
        TreeSeedCollectApi treeSeedCollectApi = new TreeSeedCollectApi(new HttpOnNextListener<BaseInfo>() {
            @Override
            public void onSuccess(BaseInfo treeInfo) {
                if (treeInfo != null){
                    setBaseData(treeInfo, 1);
                    setTreeData(treeInfo);
                }
            }
        }, this);
        treeSeedCollectApi.addRequstBody(energyRequest);
        treeSeedCollectApi.setLoadContent("收取种子中");
        treeSeedCollectApi.setShowProgress(true);
        httpManager.doHttpDealF(treeSeedCollectApi);
    }

    /**
     * The dialog opens when either a non-empty task list or a non-empty task URL arrives. Only a
     * null response, or both being empty, shows the "no tasks" toast.
     */
    private void loadTaskList(){
        UserRequest taskRequest = new UserRequest();
        TreeTaskListApi treeTaskListApi = new TreeTaskListApi(new HttpOnNextListener<TaskListResponse>() {
            @Override
            public void onSuccess(TaskListResponse taskList) {
                if (taskList == null || ((taskList.getTaskList() == null || taskList.getTaskList().size() <= 0)
                        && StringUtils.isEmpty(taskList.getTaskUrl()))){
                    ToastUtils.showToast(getContext(), "暂无任务");
                } else {
                    showTaskListDialog(taskList);
                }
            }
        }, this);
        treeTaskListApi.addRequstBody(taskRequest);
        treeTaskListApi.setLoadContent("加载中");
        treeTaskListApi.setShowProgress(true);
        httpManager.doHttpDealF(treeTaskListApi);
    }

    /**
     * Copies the collect results into the held TreeInfo, so that gotoCharg and the next level-up
     * check see fresh data. Only the listed fields are copied; others such as picPath and
     * strategyUrl keep their earlier values. When no tree is held, nothing is stored.
     */
    private void setTreeData(BaseInfo treeInfo){
        if (this.treeInfo != null){
            this.treeInfo.setEnergyList(treeInfo.getEnergyList());
            this.treeInfo.setEnergy(treeInfo.getEnergy());
            this.treeInfo.setCurrentStage(treeInfo.getCurrentStage());
            this.treeInfo.setCurrentStageEnergy(treeInfo.getCurrentStageEnergy());
            this.treeInfo.setNextStage(treeInfo.getNextStage());
            this.treeInfo.setNextStageEnergy(treeInfo.getNextStageEnergy());
            this.treeInfo.setLevel(treeInfo.getLevel());
            this.treeInfo.setPreviousStage(treeInfo.getPreviousStage());
            this.treeInfo.setStatus(treeInfo.getStatus());
        }
    }

    /**
     * No loading text or progress is set here, unlike the other requests. setData draws from the
     * response before the field is replaced, and a null response keeps the previous tree on
     * screen.
     */
    private void loadTreeInfo(){
        UserRequest treeRequest = new UserRequest();
        TreeInfoApi treeInfoApi = new TreeInfoApi(new HttpOnNextListener<TreeInfo>() {
            @Override
            public void onSuccess(TreeInfo o) {
                if (o != null){
                    setData(o);
                    treeInfo = o;
                }
            }
        }, this);
        treeInfoApi.addRequstBody(treeRequest);
        httpManager.doHttpDealF(treeInfoApi);
    }

    /**
     * The share screen is opened by the setData(SeedShare) overload, and only for a non-empty
     * share URL.
     */
    private void loadShare(){
        UserRequest userRequest = new UserRequest();
        TreeSeedShareApi treeSeedShareApi = new TreeSeedShareApi(new HttpOnNextListener<SeedShare>() {
            @Override
            public void onSuccess(SeedShare seedShare) {
                if (seedShare != null && !StringUtils.isEmpty(seedShare.getShareUrl())){
                    setData(seedShare);
                }
            }
        }, this);
        treeSeedShareApi.setLoadContent("加载中");
        treeSeedShareApi.setShowProgress(true);
        treeSeedShareApi.addRequstBody(userRequest);
        httpManager.doHttpDealF(treeSeedShareApi);
    }

    /**
     * Passes both the held treeInfo and the share data to the share screen.
     */
    private void setData(SeedShare seedShare){
        Intent intent = new Intent(getContext(), TreeShareActivity.class);
        intent.putExtra(DATA, treeInfo);
        intent.putExtra("share_data", seedShare);
        startActivity(intent);
    }

    /**
     * Sows a new tree from the intro's start button. A null response leaves the intro open. On
     * success the intro closes, the response becomes the held treeInfo, the avatar reloads, and
     * the screen is drawn with isExist 1 so that the intro does not return.
     */
    private void loadTreeSeed(final Dialog dialog){
        UserRequest userRequest = new UserRequest();
        TreeSowApi treeSowApi = new TreeSowApi(new HttpOnNextListener<TreeInfo>() {
            @Override
            public void onSuccess(TreeInfo treeInfo) {
                if (treeInfo != null){
                    dialog.dismiss();
                    TreeMainActivity.this.treeInfo = treeInfo;
                    PicUtils.showPersonPic(TreeMainActivity.this.treeInfo.getPicPath(), headPic);
                    setBaseData(treeInfo, 1);
                }
            }
        }, this);
        treeSowApi.addRequstBody(userRequest);
        treeSowApi.setLoadContent("播下种子");
        treeSowApi.setShowProgress(true);
        treeSowApi.addRequstBody(userRequest);
        httpManager.doHttpDealF(treeSowApi);
    }

}
