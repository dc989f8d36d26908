/*
 * Shows one service card's details. onCreate reads the card id and a history flag from the Intent,
 * sends the detail request when the id is usable, and then sets up the title bar. The HTTP
 * listener in loadData switches between the loading, error, no-data and content views. The first
 * successful response is cached in detail, which makes later reloads keep the shown content
 * instead of falling back to loading or error. setData(CardInfoDetail) fills the doctor, user,
 * date and status views, and parse flattens the demand list into rows for the list adapter.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.CardInfoDetail;
import cn.dalmero.cucurbithealth.model.bean.card.DemandTarget;
import cn.dalmero.cucurbithealth.model.bean.card.Target;
import cn.dalmero.cucurbithealth.model.http.api.card.ArchivesCardTypeInfo;
import cn.dalmero.cucurbithealth.model.http.request.card.CardTypeInfoRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardISDetailProblemAdapter2;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.view.PicUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalmero.library.utils.common.ToastUtil;
import com.dalmero.library.view.ExpandListView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * * 服务卡信息 * *
 */
public class VIPCardInfoActivity extends BaseTitleCompatActivity {
    /**
     * Intent extra key for the card id. A missing extra reads as -1, which initData treats as no
     * card and sends no request.
     */
    public static final String CARD_ID = "cardID";
    /**
     * Intent extra key. When it is false, initView reveals the history button in the title bar.
     */
    public static final String CARD_IS_HISTORY = "cardIsHistory";
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.subItem)
    View mSubItem;
    @BindView(R.id.aVIPCardInfoLV)
    ExpandListView mAVIPCardInfoLV;
    @BindView(R.id.aVIPCardInfoIvDoctor)
    RoundedImageView mAVIPCardInfoIvDoctor;
    @BindView(R.id.aVIPCardInfoTvDoctorName)
    TextView mAVIPCardInfoTvDoctorName;
    @BindView(R.id.aVIPCardInfoTvDoctorIdentity)
    TextView mAVIPCardInfoTvDoctorIdentity;
    @BindView(R.id.aVIPCardInfoTvDoctorPhone)
    TextView mAVIPCardInfoTvDoctorPhone;
    @BindView(R.id.aVIPCardInfoTvCardName)
    TextView mAVIPCardInfoTvCardName;
    @BindView(R.id.aVIPCardInfoTvCardState)
    TextView mAVIPCardInfoTvCardState;
    @BindView(R.id.aVIPCardInfoContent)
    ScrollView mAVIPCardInfoContent;
    @BindView(R.id.aVIPCardInfoLayout)
    LinearLayout mAVIPCardInfoLayout;
    @BindView(R.id.aVIPCardInfoTvUserName)
    TextView mAVIPCardInfoTvUserName;
    @BindView(R.id.aVIPCardInfoTvStartTime)
    TextView mAVIPCardInfoTvStartTime;
    @BindView(R.id.aVIPCardInfoTvEndTime)
    TextView mAVIPCardInfoTvEndTime;
    @BindView(R.id.btnRightTxt)
    TextView mBtnHistory;
    @BindView(R.id.titleItem)
    View titleItem;

    /**
     * Null until the first successful load. onStart and onError check it, so after a success a
     * failed reload leaves the existing content visible.
     */
    private CardInfoDetail detail;
    /**
     * -1 is the "no card" marker, and it matches the default read from the Intent.
     */
    private int cardId = -1;
    private boolean cardIsHistory = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        setData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_info;
    }

    /**
     * 初始化传递的参数(CardId，判断是否是过期的卡)
     */
    private void initData() {
        cardId = this.getIntent().getIntExtra(CARD_ID, -1);
        cardIsHistory = this.getIntent().getBooleanExtra(CARD_IS_HISTORY, false);
        // Only a real id triggers the request. Otherwise the error is only logged, and the screen
        // stays in its layout-defined state.
        if (cardId != -1) {
            loadData();
        } else {
            LogUtil.e(this, "cardId is illegal!value:" + cardId);
        }
    }

    /**
     * 初始化界面(判断是否可以查看历史，返回键的点击事件)
     */
    private void initView() {
        setBackView();
        titleItem.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        // 如果CARD_IS_HISTORY为false允许查看历史
        if (!cardIsHistory) {
            mBtnHistory.setText("历史");
            mBtnHistory.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends cardId as the request's team custom id through the inherited httpManager. Both
     * initData and the retry button call this, so it must be safe to repeat.
     */
    private void loadData() {
        CardTypeInfoRequest request = new CardTypeInfoRequest();
        request.setTeamCustomId(cardId);
        ArchivesCardTypeInfo archives = new ArchivesCardTypeInfo(new HttpOnNextListener<CardInfoDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                // Only the first load, or a retry after failure, hides the content and error views
                // and shows the spinner. A reload after success updates silently.
                if (detail == null) {
                    mAVIPCardInfoContent.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                    showLoadding();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                hideLoadding();
            }

            @Override
            public void onSuccess(CardInfoDetail cardInfoDetail) {
                // Any success clears an earlier error view.
                errorLayout.setVisibility(View.GONE);
                if (null != cardInfoDetail) {
                    mAVIPCardInfoContent.setVisibility(View.VISIBLE);
                    setData(cardInfoDetail);
                    // Cached only when the body is non-null, so a null response leaves detail null
                    // and a later failure still shows the error view.
                    detail = cardInfoDetail;
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }

                // Serializes the response, even when it is null, and writes it to the info log.
                Gson gson = new GsonBuilder().create();
                String str = gson.toJson(cardInfoDetail);
                LogUtil.i("lysh_" + VIPCardInfoActivity.class, str);
            }

            @Override
            public void onError(String e) {
                super.onError(e);
                if (detail == null) {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        }, this);

        archives.addRequstBody(request);
        httpManager.doHttpDealF(archives);
    }

    /**
     * Overwrites every view on each call and builds a new adapter, so calling it again fully
     * replaces the previous card.
     */
    private void setData(CardInfoDetail cardInfoDetail) {
        setTitleText(cardInfoDetail.getName());
        mAVIPCardInfoTvCardName.setText(cardInfoDetail.getName());
        int status = cardInfoDetail.getStatus();
        String str;
        boolean change = false;
        // Maps the status code to a label: 0 "not started", 1 "in progress", 2 "expired". Only 1
        // sets the selected state, so selector styling marks the active card. Any other code, e.g.
        // 5, shows the abnormal-state label and toasts "card state:5".
        switch (status) {
            case 0:
                str = "未开始";
                break;
            case 1:
                str = "进行中";
                change = true;
                break;
            case 2:
                str = "已到期";
                break;
            default:
                str = "状态异常";
                ToastUtil.showToast(this, "card state:" + status);
                break;
        }
        mAVIPCardInfoTvCardState.setText(str);
        mAVIPCardInfoTvCardState.setSelected(change);
        mAVIPCardInfoTvUserName.setText(cardInfoDetail.getCustomName());
        // Both dates are shown in the yyyy/MM/dd pattern.
        mAVIPCardInfoTvStartTime.setText(DateUtils.getStringByFormat(cardInfoDetail.getStartTime(), "yyyy/MM/dd"));
        mAVIPCardInfoTvEndTime.setText(DateUtils.getStringByFormat(cardInfoDetail.getEffectTime(), "yyyy/MM/dd"));
        mAVIPCardInfoTvDoctorName.setText(cardInfoDetail.getManager());
        PicUtils.showPersonPicCircle2(cardInfoDetail.getPicture(), mAVIPCardInfoIvDoctor);
        mAVIPCardInfoTvDoctorIdentity.setText(cardInfoDetail.getManagerRole());
        mAVIPCardInfoTvDoctorPhone.setText(cardInfoDetail.getPhone());

        // The demand list is converted before the adapter is built. A null list gives an empty
        // adapter rather than a crash.
        List<DemandTarget> dataList = parse(cardInfoDetail.getDemandList());
        CardISDetailProblemAdapter2 adapter = new CardISDetailProblemAdapter2(getContext(), dataList);
        mAVIPCardInfoLV.setAdapter(adapter);
    }

    /**
     * Returns an empty list for null input. Each demand becomes one DemandTarget carrying its name
     * and remark. Each index entry becomes a Target whose index is the index name and whose lower
     * expected value is the index demand. Example: two demands, the first with three indices and
     * the second with a null index list, give two DemandTargets with 3 and 0 targets.
     */
    private List<DemandTarget> parse(List<CardInfoDetail.DemandListBean> demandList) {
        ArrayList<DemandTarget> list = new ArrayList<>();
        if (demandList == null) {
            return list;
        }
        for (CardInfoDetail.DemandListBean demand : demandList) {
            DemandTarget demandTarget = new DemandTarget();
            demandTarget.setName(demand.getDemand());
            ArrayList<Target> targetList = new ArrayList<>();
            List<CardInfoDetail.DemandListBean.IndexListBean> indexList = demand.getIndexList();
            demandTarget.setRemark(demand.getRemark());
            // A null index list still produces a non-null, empty target list.
            if (indexList != null) {
                for (CardInfoDetail.DemandListBean.IndexListBean index : indexList) {
                    Target target = new Target();
                    target.setIndex(index.getIndexName());
                    target.setExpectIndexLower(index.getIndexDemand());
                    targetList.add(target);
                }
            }
            demandTarget.setTargetList(targetList);
            list.add(demandTarget);
        }
        return list;
    }


    /**
     * Retry reissues the same request. Because detail is still null after a failure, onStart hides
     * the error view and shows the spinner again.
     */
    @OnClick(R.id.btnRetryLoad)
    public void onViewClicked() {
        loadData();
    }

    private void setData() {

    }

    /**
     * Opens the history screen without passing the card id or any other extra.
     */
    @OnClick(R.id.btnRightTxt)
    public void toHistory(View view) {
        startActivity(new Intent(this, CardHistoryActivity.class));
    }
}
