/*
 * Builds the "add healthy habit" screen. It reads a micro-action id, a title, a picture path and a
 * serialized MicroActList from the launching Intent, then loads options for that action from the
 * server and saves the user's choice. Startup runs onCreate → initData → initView → setData →
 * loadActionAdd. The load callback fills the stage-1 RecyclerView of sub-actions and the
 * target-duration grid, and stores the response, which checkBtn and the picker dialog read later.
 * subMicroActionId and targetId hold the current selection. targetId is written only through
 * setTargetId, which this class never calls itself. Saving sends both ids plus an encouragement
 * text, posts ActionFolderCloseEvent and finishes the activity.
 */
package cn.dalmero.cucurbithealth.ui.activity.action;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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
import cn.dalmero.cucurbithealth.model.bean.action.MicroActAddResponse;
import cn.dalmero.cucurbithealth.model.bean.action.MicroActList;
import cn.dalmero.cucurbithealth.model.bean.action.SubMicroAct;
import cn.dalmero.cucurbithealth.model.event.action.ActionFolderCloseEvent;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActAddApi;
import cn.dalmero.cucurbithealth.model.http.api.action.MicroActSaveApi;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActAddRequest;
import cn.dalmero.cucurbithealth.model.http.request.action.MicroActSaveReqeust;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.action.ActionAddTargetAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.action.ActionAddTargetDurationAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.action.ActionAddTargetRvAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 习惯添加
 */
public class HabitAddActivity extends BaseTitleCompatActivity {

    /**
     * Intent extra key for a serializable MicroActList, read by initData.
     */
    public static final String DATA = "data";

    /**
     * The value under this key is stored in microActionId, not in subMicroActionId.
     */
    public static final String SUB_ID = "sub_id";

    public static final String PICTURE = "picture";

    public static final String TITLE_NAME = "title_name";

    @BindView(R.id.contentLayout)
    View contentLayout;

    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;

    @BindView(R.id.noDataLayout)
    TextView noDataLayout;

    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    @BindView(R.id.gridView)
    GridView gridView;

    @BindView(R.id.feelContent)
    EditText feelContent;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.picIcon)
    RoundedImageView picIcon;

    @BindView(R.id.titleSub)
    TextView titleSub;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.desc)
    TextView desc;

    @BindView(R.id.btnAdd)
    TextView btnAdd;

    @BindView(R.id.a_habit_add_layout_stage1)
    View mAHabitAddLayoutStage1;

    @BindView(R.id.a_habit_add_layout_stage2)
    View mAHabitAddLayoutStage2;

    @BindView(R.id.stage1_rv)
    RecyclerView mStage1Rv;

    @BindView(R.id.stage1_btn_next)
    TextView mStage1BtnNext;

    @BindView(R.id.stage2_btn_pre)
    TextView mStage2BtnPre;

    /**
     * Becomes 0 when the SUB_ID extra is absent, and that 0 is still sent in both requests.
     */
    private int microActionId;
    private String picPath;
    private String titleName;
    private MicroActList microActList;
    private ActionAddTargetDurationAdapter adapter;
    /**
     * Pool of motivational hints. The EditText hint is picked from it at random and is sent as the
     * encouragement text when the user types nothing.
     */
    private List<String> words = new ArrayList<>();
    private Random random = new Random();

    /**
     * Stays 0 until a sub-action is picked. checkBtn treats any value above 0 as a made choice.
     */
    private int subMicroActionId;
    private int targetId;
    /**
     * Stays null until the first successful load. onStart and onError use it to tell a first load
     * from a reload, and checkBtn needs it before it can return true.
     */
    private MicroActAddResponse response;

    private ActionAddTargetRvAdapter rvAdapter;
    /**
     * The last tapped stage-1 item and its position, with -1 meaning nothing picked yet. They let
     * a new tap clear and refresh only the previous row instead of the whole list.
     */
    private SubMicroAct beforSubMicroAct;
    private int beforPos = -1;

    @Override
    public int getLayoutId() {
        return R.layout.action_habit_add_layout2;
    }


    /**
     * initData must run before initView and setData, because those read picPath, titleName and
     * words, which initData fills.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.title_bg_color));
            // subItem is hidden only inside this API-level branch, so below Lollipop it keeps its
            // default visibility.
            subItem.setVisibility(View.GONE);
        }
        initData();
        initView();
        setData();
    }

    private void initData() {
        microActionId = getIntent().getIntExtra(SUB_ID, 0);
        titleName = getIntent().getStringExtra(TITLE_NAME);
        picPath = getIntent().getStringExtra(PICTURE);
        microActList = (MicroActList)getIntent().getSerializableExtra(DATA);

        words.add("自己选择的路，跪着也要走完，不仅走完，还要走好。");
        words.add("只要肯去尝试，即使失败了，也会从失败中学到一些教训。");
        words.add("永远都不要放弃，除了你自己，没有人能毁了你的一生。");
        words.add("勇敢做自己，永远不会太迟。");
        words.add("要从容地着手去做一件事，但一旦开始，就要坚持到底。");
        words.add("一个人只要强烈地坚持不懈地追求，他就能达到目的。");
        words.add("不放弃！决不放弃！永不放弃！");
        words.add("锲而舍之，朽木不折；锲而不舍，金石可镂。");
        words.add("成大事不在于力量的大小，而在于能坚持多久。");
        words.add("不经历风雨，长不成大树，不受百炼，难以成钢。");
    }

    /**
     * Both action buttons start unselected. Their selected state is the enable flag that btnAdd
     * and next check. The duration grid adapter starts with null data and is filled by
     * setData(response).
     */
    private void initView(){
        setBackView();
        setTitleText("添加健康习惯");
        PicUtils.showPic(picPath, picIcon);
        titleSub.setVisibility(View.GONE);
        btnAdd.setSelected(false);
        mStage1BtnNext.setSelected(false);
        adapter = new ActionAddTargetDurationAdapter(this, null);
        gridView.setAdapter(adapter);
    }

    private void setData() {
        if(!StringUtils.isEmpty(titleName)) {
            name.setText(titleName);
        }
        // With ten entries, nextInt(10) gives an index from 0 to 9, so every quote can be chosen.
        feelContent.setHint(words.get(random.nextInt(words.size())));
        loadActionAdd();
    }

    /**
     * Re-runs the same load. Because response is still null after a failed first load, onStart
     * hides the error panel again and shows the loader.
     */
    @OnClick(R.id.btnRetryLoad)
    public void btnRetryLoad(View v){
        loadActionAdd();
    }

    @OnClick(R.id.gotoTarget)
    public void gotoTarget(View v){
    }

    /**
     * Selected state gates saving. It is set by the dialog's item click through checkBtn, and an
     * unselected button only shows a toast.
     */
    @OnClick(R.id.btnAdd)
    public void btnAdd(View v){
        if(v.isSelected()) {
            loadActionSave();
        }else{
            ToastUtils.showToast(getContext(), "请选择你要坚持的天数");
        }
    }

    @OnClick(R.id.btnChange)
    public void btnChange(View v){
        feelContent.setHint(words.get(random.nextInt(words.size())));
    }

    /**
     * Shows a bottom-sliding dialog that lists response's sub-actions. Picking one clears every
     * selectFlag, flags the chosen item, shows its name in titleSub, stores its id and recomputes
     * btnAdd's enabled state. The close and cancel buttons only dismiss the dialog.
     */
    private void showTargetListDialog() {
        final CBDialogBuilder builder = new CBDialogBuilder(this, 1f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.action_habit_add_target_dialog_layout, null);
        ImageView btnClose = (ImageView)dialogView.findViewById(R.id.btnClose);
        RelativeLayout btnCancel = (RelativeLayout)dialogView.findViewById(R.id.btnCancel);
        ListView listView = (ListView)dialogView.findViewById(R.id.listView);

        builder.setView(dialogView);

        final Dialog dialog =  builder.create();
        dialog.show();

        final ActionAddTargetAdapter adapter = new ActionAddTargetAdapter(getContext(), null);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(response != null && response.getSubMicroActionList() != null && response.getSubMicroActionList().size() > 0) {
                    SubMicroAct subMicroAct = response.getSubMicroActionList().get(position);
                    for(SubMicroAct subAct : response.getSubMicroActionList()) {
                        subAct.setSelectFlag(false);
                    }
                    subMicroAct.setSelectFlag(true);
                    titleSub.setVisibility(View.VISIBLE);
                    titleSub.setText(subMicroAct.getName());
                    subMicroActionId = subMicroAct.getSubMicroActionId();
                    adapter.notifyDataSetChanged();
                }
                // The button is re-evaluated even when the guard above fails, so it can turn off
                // if the data is missing.
                if(checkBtn()) {
                    btnAdd.setSelected(true);
                }else{
                    btnAdd.setSelected(false);
                }
                dialog.dismiss();
            }
        });
        if(response != null) {
            adapter.setSubMicroActs(response.getSubMicroActionList());
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Requests the options for microActionId. The listener decides what is shown at each stage,
     * and onCompleted always hides the loader.
     */
    private void loadActionAdd() {
        MicroActAddRequest requst = new MicroActAddRequest();
        requst.setMicroActionId(microActionId);

        MicroActAddApi microActAddApi = new MicroActAddApi(new HttpOnNextListener<MicroActAddResponse>() {
            @Override
            public void onStart() {
                // Content and error panels are hidden only on the first load, so a reload after a
                // success keeps the current content visible.
                if(response == null) {
                    contentLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                }
            }
            @Override
            public void onSuccess(MicroActAddResponse response) {
                errorLayout.setVisibility(View.GONE);
                if(response != null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    setData(response);
                }else{
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onCompleted() {
                hideLoadding();
            }
            @Override
            public void onError(String e) {
                // An error after an earlier success is ignored, so the loaded content stays on
                // screen.
                if(response == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);
        microActAddApi.addRequstBody(requst);
        httpManager.doHttpDealF(microActAddApi);
    }

    /**
     * Fills the screen from a load result. With a non-empty sub-action list, stage 1 shows a
     * selectable list. Otherwise stage 2 shows directly and the back button is hidden, since there
     * is nothing to go back to.
     */
    private void setData(MicroActAddResponse response) {
        if (response.getSubMicroActionList() != null && response.getSubMicroActionList().size() > 0){
            showStage1(true);
            ((SimpleItemAnimator)mStage1Rv.getItemAnimator()).setSupportsChangeAnimations(false);
            mStage1Rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rvAdapter = new ActionAddTargetRvAdapter(response.getSubMicroActionList(), R.layout.i_habit_add_target);
            rvAdapter.setOnItemClickListener(new MyBaseRAdapter.OnItemClickListener<SubMicroAct>() {
                @Override
                public void click(View v, int position, SubMicroAct data) {
                    if (beforPos == position)
                        return;

                    if (beforSubMicroAct != null)
                        beforSubMicroAct.setSelectFlag(false);
                    else
                        mStage1BtnNext.setSelected(true);
                    beforSubMicroAct = data;
                    data.setSelectFlag(true);

                    rvAdapter.notifyItemChanged(position);
                    if (beforPos != -1)
                        rvAdapter.notifyItemChanged(beforPos);
                    beforPos = position;

                    subMicroActionId = data.getSubMicroActionId();

                }
            });
            mStage1Rv.setAdapter(rvAdapter);
        }else
        {
            showStage1(false);
            mStage2BtnPre.setVisibility(View.GONE);
        }


        // When both counts are 0, a starting line is shown. Otherwise, for example, totalDay 12
        // and maxSerialDay 5 produce "总共坚持12天，最长连续打卡5天了".
        if(response.getTotalDay() == 0 && response.getMaxSerialDay() == 0) {
            desc.setText("勇于开始，才能找到成功的路");
        }else{
            desc.setText("总共坚持"+response.getTotalDay()+"天，最长连续打卡"+response.getMaxSerialDay()+"天了");
        }
        adapter.setMicroActTargets(response.getTargetList());
        // The field is assigned only after the views are filled. Until then checkBtn still returns
        // false.
        this.response = response;
    }

    /**
     * Sends the selection. An empty input falls back to the current hint text, so a random quote
     * is saved. The request shows a progress view labelled "添加中". On success it posts
     * ActionFolderCloseEvent and closes the screen.
     */
    private void loadActionSave() {
        MicroActSaveReqeust saveReqeust = new MicroActSaveReqeust();
        saveReqeust.setMicroActionId(microActionId);
        saveReqeust.setSubMicroActionId(subMicroActionId);
        saveReqeust.setTarget(targetId);
        if(!StringUtils.isEmpty(feelContent.getText().toString())) {
            saveReqeust.setEncourage(feelContent.getText().toString());
        }else{
            saveReqeust.setEncourage(feelContent.getHint().toString());
        }

        MicroActSaveApi microActSaveApi = new MicroActSaveApi(new HttpOnNextListener<String>() {
            @Override
            public void onSuccess(String s) {
                EventBus.getDefault().post(new ActionFolderCloseEvent());
                finish();
            }
        }, this);
        microActSaveApi.setShowProgress(true);
        microActSaveApi.setLoadContent("添加中");
        microActSaveApi.addRequstBody(saveReqeust);
        httpManager.doHttpDealF(microActSaveApi);
    }

    public TextView getBtnAdd() {
        return btnAdd;
    }

    public void setBtnAdd(TextView btnAdd) {
        this.btnAdd = btnAdd;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    /**
     * When response has sub-actions, both ids must be above 0. Otherwise only targetId must be.
     * For example, with 3 sub-actions, subMicroActionId 7 and targetId 0, it returns false. With
     * no response it always returns false.
     */
    public boolean checkBtn() {
        if (null != response) {
            if (null != response.getSubMicroActionList() && response.getSubMicroActionList().size() > 0) {
                if (subMicroActionId > 0 && targetId > 0)
                    return true;
            } else if (targetId > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exactly one of the two stage layouts is visible after each call.
     */
    private void showStage1(boolean isStage1){
        if(isStage1){
            mAHabitAddLayoutStage1.setVisibility(View.VISIBLE);
            mAHabitAddLayoutStage2.setVisibility(View.GONE);
        }else {
            mAHabitAddLayoutStage1.setVisibility(View.GONE);
            mAHabitAddLayoutStage2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The button becomes selected on the first tap in the stage-1 list; until then only a toast is
     * shown.
     */
    @OnClick({R.id.stage1_btn_next})
    public void next(View view) {
        if(view.isSelected())
            showStage1(false);
        else
            ToastUtils.showToast(getContext(), "请选择一个小目标");
    }

    @OnClick({R.id.stage2_btn_pre})
    public void pre( View view) {
        showStage1(true);
    }
}
