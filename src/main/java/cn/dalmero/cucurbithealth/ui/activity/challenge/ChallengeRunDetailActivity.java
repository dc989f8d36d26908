/*
 * Shows the detail screen of one challenge, starting from the Activity passed in the intent extras
 * under DATA. The screen fires three independent requests (detail, notices and the user's
 * records), and their callbacks fill the views in whatever order they arrive. setData works out
 * progress either as a target amount (challenge type 1) or as a count of days, and sets
 * mChallengeType; setHeadBg, setBottomBtn and setUserRecord all read that field, so records that
 * arrive before the detail are held in mRecoedData and replayed later. Once the detail is shown, a
 * one-time completion share dialog or a report dialog may appear, and each dialog shown is
 * reported back so the server flag behind it is cleared. The bottom button's label is picked from
 * the challenge type, and a click acts on that label; every resume after the first reloads all
 * three requests.
 */
package cn.dalmero.cucurbithealth.ui.activity.challenge;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.activity.Activity;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetailRankDetail;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityPersonInfo;
import cn.dalmero.cucurbithealth.model.bean.challenge.ChallengeType;
import cn.dalmero.cucurbithealth.model.bean.challenge.NoticeListResult;
import cn.dalmero.cucurbithealth.model.bean.challenge.UserDataList;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityDetailApi;
import cn.dalmero.cucurbithealth.model.http.api.activity.ActivityViewApi;
import cn.dalmero.cucurbithealth.model.http.api.challenge.ActivityNoticeListApi;
import cn.dalmero.cucurbithealth.model.http.api.challenge.ActivityUserDataListApi;
import cn.dalmero.cucurbithealth.model.http.request.activity.ActivityViewRequest;
import cn.dalmero.cucurbithealth.model.http.request.challenge.ActivityIdRequest;
import cn.dalmero.cucurbithealth.model.http.request.challenge.ActivityUserDataListRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.diet.DietHistoryActivity;
import cn.dalmero.cucurbithealth.ui.activity.tree.TreeSportsActivity;
import cn.dalmero.cucurbithealth.ui.activity.user.ReportStepActivity;
import cn.dalmero.cucurbithealth.ui.adapter.challenge.RunDetailRecordRvAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.challenge.ChallengeFinishReportDF;
import cn.dalmero.cucurbithealth.ui.fragment.challenge.ChallengeFinishShareDF;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.layoutManager.MaxRecyclerView;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 活动详情
 */
public class ChallengeRunDetailActivity extends BaseTitleCompatActivity implements ChallengeFinishReportDF.BtnOkClickListener {

    /**
     * Holds one TextView per notice; setNotice rebuilds it from scratch on every notice load.
     */
    @BindView(R.id.challenge_ard_vf)
    ViewFlipper mChallengeArdVf;
    @BindView(R.id.challenge_ard_cv_brocast)
    CardView mChallengeArdCvBrocast;
    /**
     * Created in init with two fixed decimals and applied to values divided by 1000, so 1500 is
     * shown as "1.50".
     */
    private DecimalFormat df;

    private String[] strs = {"消息1", "消息2", "消息3", "消息4"};
    @BindView(R.id.challenge_ard_tv_challenge_title)
    TextView mChallengeArdTvChallengeTitle;
    @BindView(R.id.challenge_ard_tv_progess_value)
    FontNumTextView mChallengeArdTvProgessValue;
    @BindView(R.id.challenge_ard_tv_progess_pcs)
    TextView mChallengeArdTvProgessPcs;
    @BindView(R.id.challenge_ard_tv_progess_sb)
    SeekBar mChallengeArdTvProgessSb;
    @BindView(R.id.challenge_ard_tv_challenge_type)
    TextView mChallengeArdTvChallengeType;
    @BindView(R.id.challenge_ard_tv_challenge_target)
    TextView mChallengeArdTvChallengeTarget;
    @BindView(R.id.challenge_ard_btn_start)
    FrameLayout mChallengeArdBtnStart;
    @BindView(R.id.challenge_ard_l3)
    ConstraintLayout mChallengeArdL3;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.content)
    View mContent;
    @BindView(R.id.whiteLayout)
    FrameLayout mWhiteLayout;
    @BindView(R.id.progressLoad)
    ProgressBar mProgressLoad;
    @BindView(R.id.challenge_ard_tv_progess_desc)
    TextView mChallengeArdTvProgessDesc;
    @BindView(R.id.challenge_ard_tv_sponsor)
    TextView mChallengeArdTvSponsor;
    @BindView(R.id.challenge_ard_tv_residue_value)
    TextView mChallengeArdTvResidueValue;
    @BindView(R.id.challenge_ard_tv_residue_desc)
    TextView mChallengeArdTvResidueDesc;
    @BindView(R.id.challenge_ard_iv_sponsor_head)
    ImageView mChallengeArdIvSponsorHead;
    @BindView(R.id.challenge_ard_tv_sponsor_name)
    TextView mChallengeArdTvSponsorName;
    @BindView(R.id.challenge_ard_iv_head_bg)
    ImageView mChallengeArdIvHeadBg;
    @BindView(R.id.challenge_ard_v_head_bg1)
    View mChallengeArdVHeadBg1;
    @BindView(R.id.challenge_ard_v_head_bg2)
    View mChallengeArdVHeadBg2;
    @BindView(R.id.challenge_ard_tv_progess_sb_value)
    TextView mChallengeArdTvProgessSbValue;
    @BindView(R.id.challenge_ard_iv_share)
    ImageView mChallengeArdIvShare;
    @BindView(R.id.titleItem)
    LinearLayout mTitleItem;
    @BindView(R.id.challenge_ard_tv_team)
    TextView mChallengeArdTvTeam;
    @BindView(R.id.challenge_ard_tv_start)
    TextView mChallengeArdTvStart;
    @BindView(R.id.challenge_ard_tv_finish)
    TextView mChallengeArdTvFinish;
    TextView mChallengeArdTvDetail;
    @BindView(R.id.challenge_ard_tv_record_more)
    TextView mChallengeArdTvRecordMore;
    @BindView(R.id.challenge_ard_tv_record_value)
    TextView mChallengeArdTvRecordValue;

    @BindView(R.id.challenge_ard_tv_progess_today_step)
    TextView mChallengeArdTvProgessTodayStep;
    @BindView(R.id.challenge_ard_tv_record_rv)
    MaxRecyclerView mChallengeArdTvRecordRv;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;

    /**
     * Activity read from the intent extras; loadDetail, loadNotice, loadRecord and
     * uploadShowFinishDf all return early while it is null.
     */
    private Activity mExActivity;
    /**
     * Latest detail from the server, or the one handed back by the team screen. It stays null
     * until the first success, and loadDetail's callbacks use that null to decide whether to show
     * the loading and error layouts over the content.
     */
    private ActivityDetail mNetactivityDetail;

    /**
     * Key for the incoming Activity extra and for several outgoing extras; share and the report
     * screen put the detail under the literal "DATA" instead, which is a different key from this
     * constant's value.
     */
    public static final String DATA = "CHALLENGR_TYPE";


    /**
     * Empty until setData resolves a ChallengeType. While it is empty, setHeadBg does nothing,
     * setBottomBtn leaves the label alone and setUserRecord parks its data.
     */
    private String mChallengeType = "";
    /**
     * Final fields with literal initializers count as constants, which is what lets setBottomBtn
     * use them as case labels.
     */
    private final String TYPE_RUN = "跑步";
    private final String TYPE_WALK = "健走";
    private final String TYPE_BIKE = "骑行";
    private final String TYPE_STEP = "步数";
    private final String TYPE_DIET = "饮食上传";
    /**
     * Records that arrived while mChallengeType was still empty; loadDetail's success replays them
     * and setUserRecord clears them.
     */
    private UserDataList mRecoedData;
    /**
     * Formatted own-progress value and its unit, written by setData; more() and
     * showChallengeFinishDF read them, and showChallengeFinishDF gives up when either one is
     * empty.
     */
    private String myRecoedValue;
    private String myRecoedPcs;
    private ChallengeFinishReportDF finishReportDF;
    /**
     * Once set, finishShareDF stops showReportDf from showing the report dialog for the rest of
     * this activity instance.
     */
    private ChallengeFinishShareDF finishShareDF;

    @Override
    public int getLayoutId() {
        return R.layout.challenge_a_run_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init already starts all three loads, so the empty initDate and initEvent run after the
        // requests have gone out.
        init();
        initDate();
        initEvent();
    }

    private void init() {
        df = new DecimalFormat("#0.00");
        //设置滑块不可用（不可滑动，不可点击,不可拖拽)
        mChallengeArdTvProgessSb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // With no extras, or a missing DATA extra, mExActivity stays null: the title is empty and
        // none of the loads below send anything.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mExActivity = (Activity) extras.getSerializable(DATA);
        }

        if (mExActivity != null) {
            setTitleText(mExActivity.getActivityName());
        } else {
            setTitleText("");
        }

        // The three requests are independent and their callbacks can come back in any order, which
        // is why setUserRecord may have to hold data until the detail has set the type.
        loadDetail();
        loadNotice();
        loadRecord();
    }

    private void initDate() {

    }

    private void initEvent() {
    }


    /**
     * Skips the reload on the first onResume, because onCreate has just loaded everything; every
     * later resume, such as returning from a launched screen, reloads all three.
     */
    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            loadDetail();
            loadNotice();
            loadRecord();
        }
    }

    /**
     * Asks for the detail by activity id and drives the loading, error, empty and content layouts
     * through the listener callbacks.
     */
    private void loadDetail() {
        if (mExActivity == null) {
            return;
        }

        ActivityIdRequest request = new ActivityIdRequest();
        request.setActivityId(mExActivity.getActivityId());
        ActivityDetailApi api = new ActivityDetailApi(new HttpOnNextListener<ActivityDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                errorLayout.setVisibility(View.GONE);
                // The loading state only replaces the screen on the first load; a refresh keeps
                // the old data on screen while the request runs.
                if (mNetactivityDetail == null) {
                    hideContent();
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
                // A failed refresh keeps the last good data on screen; the error layout appears
                // only when nothing has been shown yet.
                if (mNetactivityDetail == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(ActivityDetail activityDetail) {
                errorLayout.setVisibility(View.GONE);
                if (activityDetail != null) {
                    showContent();
                    // Fills in a missing id from the intent's Activity, so later readers of the
                    // detail, such as more() and its CHALLENGE_ID extra, get an id.
                    if (StringUtils.isEmpty(activityDetail.getActivityId()) && mExActivity != null) {
                        activityDetail.setActivityId(mExActivity.getActivityId());
                    }
                    setData(activityDetail);
                    // setData may just have set mChallengeType, so records that were held while it
                    // was empty are rendered now.
                    if (!StringUtils.isEmpty(mChallengeType) && mRecoedData != null) {
                        setUserRecord(mRecoedData);
                    }


                } else {
                    // A null body counts as "no data": the content is hidden and the no-data view
                    // is shown.
                    hideContent();
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

        }, this);

        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void setData(ActivityDetail activityDetail) {
        mChallengeArdTvChallengeTitle.setText(activityDetail.getActivityName());
        ActivityDetail.Challenge challenge = activityDetail.getChallenge();
        // Inclusive day span. A start day and an end day two days apart give 2 + 1 = 3, and the
        // same day for both gives 1.
        long days = (DateUtils.getDayStartTime(activityDetail.getEndTime()) - DateUtils.getDayStartTime(activityDetail.getStartTime())) / 86400000L + 1;
        ChallengeType instance = null;
        if (challenge != null) {

            instance = ChallengeType.getInstance(activityDetail.getActivityTypes(), activityDetail.getSubType(), (int) days, challenge.getTarget(), challenge.getComplete());
            if (instance != null) {
                mChallengeType = instance.getType();
                mChallengeArdTvProgessPcs.setText(instance.getPcs());
            }
            // Type 1 measures progress as complete against target; any other type measures it as
            // days done against the day span.
            if (challenge.getType() == 1) {
                mChallengeArdTvProgessSb.setMax(challenge.getTarget());
                mChallengeArdTvProgessSb.setProgress(challenge.getComplete());

                if (challenge.getTarget() != 0) {
                    // Integer percent: complete 750 against target 1000 gives 75. The result is
                    // clamped to 0–100, and above 100 the bar is pinned to its maximum.
                    int progress = challenge.getComplete() * 100 / challenge.getTarget();
                    if (progress > 100) {
                        mChallengeArdTvProgessSb.setProgress(mChallengeArdTvProgessSb.getMax());
                        progress = 100;
                    } else if (progress < 0) {
                        progress = 0;
                    }
                    mChallengeArdTvProgessSbValue.setText(progress + "%");
                } else {
                    // A target of 0 is shown as fully done.
                    mChallengeArdTvProgessSbValue.setText("100%");
                    mChallengeArdTvProgessSb.setProgress(mChallengeArdTvProgessSb.getMax());
                }

                if (instance != null) {
                    myRecoedPcs = instance.getPcs();
                    if ("运动".equals(instance.getType())) {
                        // The complete value is rounded up in steps of 60: 61 gives 2, 120 gives 2
                        // and 0 gives 0.
                        myRecoedValue = (challenge.getComplete() + 59) / 60 + "";
                    } else {
                        // Other types are shown divided by 1000 with two decimals, so 2500 becomes
                        // "2.50".
                        myRecoedValue = df.format(challenge.getComplete() / 1000F);
                    }
                    mChallengeArdTvRecordValue.setText(myRecoedValue + myRecoedPcs);
                    mChallengeArdTvProgessValue.setText(myRecoedValue);
                    mChallengeArdTvProgessPcs.setText(myRecoedPcs);
                } else {
                    // Without a resolved type, the value still goes through the divide-by-1000
                    // format, with "公里" as a fixed unit.
                    myRecoedValue = df.format(challenge.getComplete() / 1000F);
                    myRecoedPcs = "公里";
                    mChallengeArdTvRecordValue.setText(myRecoedValue + myRecoedPcs);
                    mChallengeArdTvProgessValue.setText(myRecoedValue);
                    mChallengeArdTvProgessPcs.setText(myRecoedPcs);
                }
                mChallengeArdTvProgessTodayStep.setVisibility(View.GONE);
            } else {
                mChallengeArdTvProgessValue.setText(challenge.getDays() + "");
                mChallengeArdTvProgessPcs.setText("天");
                mChallengeArdTvProgessSb.setMax((int) days);
                mChallengeArdTvProgessSb.setProgress(challenge.getDays());
                if (days != 0) {
                    // For example, 4 days done out of a 10-day span gives 40; a zero span falls to
                    // the else branch and shows 100%.
                    int progress = (int) (challenge.getDays() * 100 / days);
                    if (progress > 100) {
                        mChallengeArdTvProgessSb.setProgress(mChallengeArdTvProgessSb.getMax());
                        progress = 100;
                    } else if (progress < 0) {
                        progress = 0;
                    }
                    mChallengeArdTvProgessSbValue.setText(progress + "%");
                } else {
                    mChallengeArdTvProgessSbValue.setText("100%");
                    mChallengeArdTvProgessSb.setProgress(mChallengeArdTvProgessSb.getMax());
                }
                mChallengeArdTvRecordValue.setText(challenge.getDays() + "天");
                myRecoedValue = challenge.getDays() + "";
                myRecoedPcs = "天";
                // The today line appears only when the type supplies a non-empty prefix. The value
                // added after the prefix depends on the type string, and a type that matches no
                // case adds nothing between the prefix and the unit.
                if (instance != null && !StringUtils.isEmpty(instance.getCompletStr())) {
                    mChallengeArdTvProgessTodayStep.setVisibility(View.VISIBLE);
                    ActivityPersonInfo personInfo = activityDetail.getPersonInfo();
                    // With no personInfo the line is still made visible, but its text is left as
                    // it was before.
                    if (personInfo != null) {
                            StringBuilder todayStr = new StringBuilder();
                            todayStr.append(instance.getCompletStr());
                            switch (instance.getType()) {
                                case "步数":
                                    todayStr.append(personInfo.getSteps());
                                    break;
                                case "饮食上传":
                                case "饮食":
                                        todayStr.append(personInfo.getDietNum());
                                    break;
                                case "跑步":
                                case "健走":
                                case "跑步/健走":
                                        todayStr.append(df.format(personInfo.getDistance()/1000F));
                                    break;
                                case "运动":
                                        todayStr.append((personInfo.getDuration() + 59) / 60);
                                    break;
                                case "骑行":
                                        todayStr.append(df.format(personInfo.getCycleDistance()/1000F));
                                    break;
                            }
                            todayStr.append(instance.getPcs());
                            mChallengeArdTvProgessTodayStep.setText(todayStr.toString());
                    }
                } else {
                    mChallengeArdTvProgessTodayStep.setVisibility(View.GONE);
                }

            }
        } else {
            // With no challenge there is nothing to measure, so placeholders are shown and the bar
            // is hidden.
            mChallengeArdTvProgessTodayStep.setVisibility(View.GONE);
            mChallengeArdTvProgessValue.setText("none");
            mChallengeArdTvProgessPcs.setText("none");
            mChallengeArdTvProgessSb.setVisibility(View.GONE);
            mChallengeArdTvProgessSb.setMax(1);
            mChallengeArdTvProgessSb.setProgress(0);
            mChallengeArdTvProgessSbValue.setText("0%");
        }


        if (instance == null) {
            mChallengeArdTvChallengeType.setText("none");
            mChallengeArdTvChallengeTarget.setText("none");
        } else {
            mChallengeArdTvChallengeType.setText(instance.getType());
            mChallengeArdTvChallengeTarget.setText(instance.getTargetDesc());
        }

        // Remaining time is measured against the server's now time rather than the device clock.
        // Once it is over, the remaining-time description and the today line are hidden,
        // overriding the visibility set above.
        long leftTime = activityDetail.getEndTime() - activityDetail.getNowTime();
        if (leftTime > 0) {
            String stringTimeChinaByMinute2 = DateUtils.getStringTimeChinaByMinute2(leftTime);
            mChallengeArdTvResidueValue.setText(stringTimeChinaByMinute2);
        } else {
            mChallengeArdTvResidueValue.setText("活动已结束");
            mChallengeArdTvResidueDesc.setVisibility(View.GONE);
            mChallengeArdTvProgessTodayStep.setVisibility(View.GONE);
        }

        PicUtils.showPersonPicCircle2(activityDetail.getPublisherPicture(), mChallengeArdIvSponsorHead);
        mChallengeArdTvSponsorName.setText(activityDetail.getPublisherName());
        // Runs after mChallengeType has been set above, so the header colours follow the type just
        // resolved.
        setHeadBg();


        // The field must be set before setBottomBtn, setFinishShare and showReportDf, because they
        // read it rather than the parameter.
        mNetactivityDetail = activityDetail;
        setBottomBtn(activityDetail.getStatus());
        // The completion share dialog takes precedence; the report dialog is only tried when the
        // share dialog was not shown.
        if (!setFinishShare()) {
            showReportDf();
        }
        // The record value view ends up hidden whatever text was written to it above.
        mChallengeArdTvRecordValue.setVisibility(View.GONE);


    }

    /**
     * Returns true only when the server flags a completion alert (isAlertComplete 1) and the share
     * dialog was actually shown; in that case the view is reported with type 1 so the flag gets
     * cleared.
     */
    private boolean setFinishShare() {
        if (mNetactivityDetail == null) {
            return false;
        }
        if (mNetactivityDetail.getChallenge()==null) {
            return false;
        }
        if (mNetactivityDetail.getIsAlertComplete()==1) {
            boolean isShowFinishDF = showChallengeFinishDF();
            if (isShowFinishDF) {
                uploadShowFinishDf(1);
            }
            return isShowFinishDF;
        }
        return false;
    }

    /**
     * 检查结束
     */
    private boolean checkFinish() {
        // Type 1 is finished when complete ≥ target, so target 5000 with complete 5000 gives true.
        // Other types are finished when the days done reach the inclusive day span, computed the
        // same way as in setData.
        if (mNetactivityDetail == null) {
            return false;
        }
        if (mNetactivityDetail.getChallenge()==null) {
            return false;
        }
        ActivityDetail.Challenge challenge = mNetactivityDetail.getChallenge();
        if (challenge.getType() == 1) {
            if (challenge.getTarget() <= challenge.getComplete()) {
                return true;
            }
        } else {
            long days = (DateUtils.getDayStartTime(mNetactivityDetail.getEndTime()) - DateUtils.getDayStartTime(mNetactivityDetail.getStartTime())) / 86400000L + 1;
            if (days <= challenge.getDays()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Status 6 only changes the label to the report text and returns before any visibility change.
     * A finished challenge swaps the start view for the finish view. Otherwise the label follows
     * the type, and a type that matches no case keeps the default sign-in label.
     */
    private void setBottomBtn(int status) {
        if (status == 6) {
            mChallengeArdTvStart.setText("查看我的活动报告");
            return;
        }
        if (checkFinish()) {
            mChallengeArdTvStart.setVisibility(View.GONE);
            mChallengeArdTvFinish.setVisibility(View.VISIBLE);
            return;
        } else {
            mChallengeArdTvFinish.setVisibility(View.GONE);
            mChallengeArdTvStart.setVisibility(View.VISIBLE);
        }
        // While the type is unknown, the label keeps whatever text it had before.
        if (StringUtils.isEmpty(mChallengeType)) {
            return;
        }

        String str = "开始签到";
        switch (mChallengeType) {
            case TYPE_STEP:
                str = "查看步数";
                break;
            case TYPE_WALK:
                str = "开始健走";
                break;
            case TYPE_RUN:
                str = "开始跑步";
                break;
            case "跑步/健走":
                str = "开始跑步";
                break;
            case TYPE_BIKE:
                str = "开始骑行";
                break;
            case TYPE_DIET:
                str = "上传饮食";
                break;
            case "饮食":
                str = "上传饮食";
                break;
            case "运动":
                str = "开始运动";
                break;
            case "签到":
                str = "开始签到";
                break;
        }
        mChallengeArdTvStart.setText(str);
    }

    /**
     * Picks the header image and one colour from the type; the colour is applied to both header
     * views and to the title bar.
     */
    private void setHeadBg() {
        if (StringUtils.isEmpty(mChallengeType)) {
            return;
        }
        int resource = ChallengeType.getResource(mChallengeType);
        mChallengeArdIvHeadBg.setImageResource(resource);
        int color = ChallengeType.getColor(mChallengeType);
        mChallengeArdVHeadBg1.setBackgroundColor(color);
        mChallengeArdVHeadBg2.setBackgroundColor(color);
        mTitleItem.setBackgroundColor(color);
    }

    private void setNotice(List<NoticeListResult> list) {
        // Clears the old items first, so a reload does not duplicate notices.
        mChallengeArdVf.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.challenge_i_vf, mChallengeArdVf, false);
            TextView textView = (TextView) view;
            textView.setText(getBrocast(list.get(i)));
            mChallengeArdVf.addView(view);
        }
        // Flips every 2000 ms only when there are at least two items; a single notice stays still.
        if (list.size() > 1) {
            mChallengeArdVf.setFlipInterval(2000);
            mChallengeArdVf.startFlipping();
        }
    }

    /**
     * Builds a line of the form name + "今天" + HH:mm time + "完成了" + type + value + unit. It returns
     * an empty string when no type resolves, and setNotice still adds that as an empty item.
     */
    private String getBrocast(NoticeListResult record) {
        ChallengeType instance = ChallengeType.getInstance(record.getType(), record.getSubType(), record.getTarget());
        StringBuilder sb = new StringBuilder();
        if (instance == null) {
            return "";
        }
        sb.append(record.getName()).append("今天").append(DateUtils.getStringByFormat(record.getDataTime(), "HH:mm"));
        if ("饮食上传".equals(instance.getType()) || "饮食".equals(instance.getType())) {
            // Renames the two diet type names to the verb form before the type is placed in the
            // sentence.
            instance.setType("上传饮食");
        }
        sb.append("完成了" + instance.getType() + instance.getValue() + instance.getPcs());
        return sb.toString();
    }


    private void loadNotice() {
        if (mExActivity == null) {
            return;
        }
        ActivityIdRequest request = new ActivityIdRequest();
        request.setActivityId(mExActivity.getActivityId());
        ActivityNoticeListApi api = new ActivityNoticeListApi(new HttpOnNextListener<List<NoticeListResult>>() {
            @Override
            public void onSuccess(List<NoticeListResult> list) {
                // A null or empty list hides the whole notice card, so a notice card left over
                // from an earlier load disappears too.
                if (list == null || list.size() == 0) {
                    mChallengeArdCvBrocast.setVisibility(View.GONE);
                } else {
                    mChallengeArdCvBrocast.setVisibility(View.VISIBLE);
                    setNotice(list);
                }
            }

        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }

    private void loadRecord() {
        if (mExActivity == null) {
            return;
        }
        ActivityUserDataListRequest request = new ActivityUserDataListRequest();
        request.setActivityId(mExActivity.getActivityId());
        ActivityUserDataListApi api = new ActivityUserDataListApi(new HttpOnNextListener<UserDataList>() {
            @Override
            public void onSuccess(UserDataList list) {
                // A null result, a null inner list or an empty inner list all hide the records
                // section.
                if (list == null || list.getUserDataList() == null || list.getUserDataList().size() == 0) {
                    mChallengeArdL3.setVisibility(View.GONE);
                } else {
                    mChallengeArdL3.setVisibility(View.VISIBLE);
                    setUserRecord(list);
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }


    /**
     * When the type is still unknown, the list is kept in mRecoedData and rendering waits for
     * loadDetail's replay. Otherwise the held list is dropped and a fresh adapter is set, with 3
     * passed to it as a fixed argument.
     */
    private void setUserRecord(UserDataList list) {
        if (StringUtils.isEmpty(mChallengeType)) {
            mRecoedData = list;
            return;
        }
        mRecoedData = null;
        mChallengeArdTvRecordRv.setLayoutManager(new LinearLayoutManager(this));
        mChallengeArdTvRecordRv.setAdapter(new RunDetailRecordRvAdapter(list.getUserDataList(), R.layout.challenge_i_record, 3, mChallengeType));
        // The "more" link shows only from four records up: 3 hides it, 4 shows it.
        if (list.getUserDataList().size() < 4) {
            mChallengeArdTvRecordMore.setVisibility(View.GONE);
        } else {
            mChallengeArdTvRecordMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The start button is hidden together with the content, so it cannot be clicked before any
     * detail has loaded.
     */
    private void hideContent() {
        mWhiteLayout.setVisibility(View.VISIBLE);
        mContent.setVisibility(View.GONE);
        mChallengeArdBtnStart.setVisibility(View.GONE);
    }

    private void showContent() {
        mWhiteLayout.setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);
        mChallengeArdBtnStart.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.reload)
    public void reload(View view) {
        loadDetail();
        loadNotice();
        loadRecord();
    }

    @OnClick(R.id.challenge_ard_iv_share)
    public void share(View view) {
        Intent intent = new Intent(this, ChallengeShareActivity.class);
        Bundle bundle = new Bundle();
        if (!StringUtils.isEmpty(mChallengeType)) {
            bundle.putString(DATA, mChallengeType);
        }
        if (mNetactivityDetail != null) {
            bundle.putSerializable("DATA", mNetactivityDetail);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.challenge_ard_tv_record_more)
    public void more(View view) {
        if (StringUtils.isEmpty(mChallengeType) || mNetactivityDetail == null || mNetactivityDetail.getRankInfo() == null
                || mNetactivityDetail.getRankInfo().getTotalRankList() == null
                || mNetactivityDetail.getRankInfo().getTotalRankList().size() == 0
                || mNetactivityDetail.getRankInfo().getTotalRankList().size() < mNetactivityDetail.getRankInfo().getTotalRank()
                || mNetactivityDetail.getRankInfo().getTotalRank() < 1) {
            return;
        }
        Intent intent = new Intent(this, ChallengeMyRecordActivity.class);
        Bundle bundle = new Bundle();
        ActivityDetailRankDetail data = mNetactivityDetail.getRankInfo().getTotalRankList().get(mNetactivityDetail.getRankInfo().getTotalRank() - 1);
        if (!StringUtils.isEmpty(myRecoedValue) && !StringUtils.isEmpty(myRecoedPcs)) {
            data.setMyValue(myRecoedValue + myRecoedPcs);
        }
        bundle.putSerializable(DATA, data);
        bundle.putString("CHALLENGE_ID", mNetactivityDetail.getActivityId());
        bundle.putString("ACTIVITY_TYPE", mChallengeType);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @OnClick(R.id.challenge_ard_tv_team)
    public void team() {
        if (mNetactivityDetail == null || mExActivity == null) {
            return;
        }
        Intent intent = new Intent(this, ChallengeTeamGradeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA, mNetactivityDetail);
        bundle.putString("CHALLENGE_ID", mExActivity.getActivityId());
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.challenge_ard_tv_sponsor)
    public void sposor() {
        if (mNetactivityDetail == null) {
            return;
        }
        Intent intent = new Intent(this, ChallengeSponsorDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("SPONSOR_ID", mNetactivityDetail.getPublisherId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.challenge_ard_btn_start)
    public void onViewClicked() {
        String charSequence = mChallengeArdTvStart.getText().toString();
        Intent intent = new Intent();
        switch (charSequence) {
            case "开始跑步":
                intent.setClass(this, TreeSportsActivity.class);
                intent.putExtra("type", 1);
                break;
            case "开始健走":
                intent.setClass(this, TreeSportsActivity.class);
                intent.putExtra("type", 3);
                break;
            case "开始骑行":
                intent.setClass(this, TreeSportsActivity.class);
                intent.putExtra("type", 4);
                break;
            case "开始运动":

                return;
            case "上传饮食":
                intent.setClass(this, DietHistoryActivity.class);
                break;
            case "开始签到":

                return;
            case "查看步数":
                intent.setClass(this, ReportStepActivity.class);
                break;
            case "查看我的活动报告":
                intent.setClass(this, ChallengeReportActivity.class);
                if (mNetactivityDetail != null) {
                    Bundle bundle =new Bundle();
                    bundle.putSerializable("DATA", mNetactivityDetail);
                    intent.putExtras(bundle);
                }
                break;

        }
        startActivity(intent);
    }

    @OnClick(R.id.challenge_ard_tv_detail)
    public void getDetail() {
        if (mExActivity == null) {
            return;
        }
        Intent intent = new Intent(this, ChallengeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA, mExActivity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Request code that links team() to onActivityResult.
     */
    public static final int REQUEST_CODE = 2001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == ChallengeTeamGradeActivity.RESULT) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                ActivityDetail activityDetail = (ActivityDetail) bundle.getSerializable(DATA);
                if (activityDetail != null) {
                    mNetactivityDetail = activityDetail;
                }
            }
        }
    }

    private boolean showChallengeFinishDF() {
        // The rank guards match more(): totalRank must be a valid 1-based index into
        // totalRankList.
        if (StringUtils.isEmpty(mChallengeType) || mNetactivityDetail == null || mNetactivityDetail.getRankInfo() == null
        || mNetactivityDetail.getRankInfo().getTotalRankList() == null
                || mNetactivityDetail.getRankInfo().getTotalRankList().size() == 0
                || mNetactivityDetail.getRankInfo().getTotalRankList().size() < mNetactivityDetail.getRankInfo().getTotalRank()
                || mNetactivityDetail.getRankInfo().getTotalRank() < 1){
            return false;
        }
        if (StringUtils.isEmpty(myRecoedValue) || StringUtils.isEmpty(myRecoedPcs)) {
            return false;
        }
        if (mNetactivityDetail.getChallenge() == null) {
            return false;
        }
        // checkIsFirstFinish records the id as a side effect, so it sits after every other guard;
        // that way an attempt that fails on an earlier check does not use up the one-time display.
        if (!checkIsFirstFinish()) {
            return false;
        }
        ActivityDetailRankDetail data = mNetactivityDetail.getRankInfo().getTotalRankList().get(mNetactivityDetail.getRankInfo().getTotalRank() - 1);
        // The dialog shows the rank entry's user name and picture, the activity name, the own
        // value and unit from setData and the challenge's completion time.
        finishShareDF = ChallengeFinishShareDF.getInstance(data.getUserName(), data.getPicPath(), mNetactivityDetail.getActivityName(), myRecoedValue, myRecoedPcs, mNetactivityDetail.getChallenge().getCompleteTime());
        finishShareDF.show(getSupportFragmentManager());
        return true;
    }

    /**
     * Shows the report dialog once the server's now time is past the end time and the server flags
     * a report alert (isAlertReport 1). It is skipped whenever the share dialog was created in
     * this activity instance, and every successful detail load can show it again until the upload
     * clears the flag.
     */
    private void showReportDf() {
        if (mNetactivityDetail == null) {
            return;
        }
        if (finishShareDF != null) {
            return;
        }
        //未结束的情况下不显示弹窗
        if (mNetactivityDetail.getNowTime()>mNetactivityDetail.getEndTime() && mNetactivityDetail.getIsAlertReport() == 1) {
            finishReportDF = new ChallengeFinishReportDF();
            finishReportDF.show(getSupportFragmentManager());
            uploadShowFinishDf(2);
        }
    }

    /**
     * 是否是第一次完成
     */
    private boolean checkIsFirstFinish() {
        // Prefers the intent's id and falls back to the detail's id. The provider on CuApplication
        // stores the ids, so the first call for an id returns true and records it, and every later
        // call returns false.
        String activityId = "";
        if (mExActivity == null) {
            if (mNetactivityDetail == null) {
                activityId = "";
            } else {
                activityId = mNetactivityDetail.getActivityId();
            }
        } else {
            activityId = mExActivity.getActivityId();
        }
        if (StringUtils.isEmpty(activityId)) {
            return false;
        }
        boolean result = CuApplication.getChallengeFinishProvide().conteinFinishActivityId(activityId);
        if (!result) {
            CuApplication.getChallengeFinishProvide().addFinishActivityId(activityId);
        }
        return !result;
    }


    /**
     * Same once-only check as checkIsFirstFinish, but against the report id store instead of the
     * finish id store.
     */
    private boolean checkIsFirstReport() {
        String activityId = "";
        if (mExActivity == null) {
            if (mNetactivityDetail == null) {
                activityId = "";
            } else {
                activityId = mNetactivityDetail.getActivityId();
            }
        } else {
            activityId = mExActivity.getActivityId();
        }
        if (StringUtils.isEmpty(activityId)) {
            return false;
        }
        boolean result = CuApplication.getChallengeFinishProvide().conteinReportActivityId(activityId);
        if (!result) {
            CuApplication.getChallengeFinishProvide().addReportActivityId(activityId);
        }
        return !result;
    }

    @Override
    public boolean clickReportOk(View v) {
        Intent intent = new Intent();
        intent.setClass(this, ChallengeReportActivity.class);
        if (mNetactivityDetail != null) {
            Bundle bundle =new Bundle();
            bundle.putSerializable("DATA", mNetactivityDetail);
            intent.putExtras(bundle);
        }
        startActivity(intent);

        if (finishReportDF != null && finishReportDF.isVisible()) {
            finishReportDF.dismiss();
        }

        return true;
    }

    /**
     * Tells the server that a dialog was shown: type 1 for the completion share dialog, type 2 for
     * the report dialog.
     */
    private void uploadShowFinishDf(final int type) {
        if (mExActivity == null) {
            return;
        }
        ActivityViewRequest request = new ActivityViewRequest();
        request.setActivityId(mExActivity.getActivityId());
        request.setType(type);
        ActivityViewApi api = new ActivityViewApi(new HttpOnNextListener() {
            @Override
            public void onSuccess(Object o) {
                //成功后不再弹出
                if (mNetactivityDetail != null) {
                    if (type == 1) {
                        mNetactivityDetail.setIsAlertComplete(0);
                    } else if (type == 2) {
                        mNetactivityDetail.setIsAlertReport(0);
                    }
                }
            }
        }, this);
        api.addRequstBody(request);
        httpManager.doHttpDealF(api);
    }
}
