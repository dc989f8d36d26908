/*
 * Shows the detail of one intervention stage. The stage summary arrives as an intent extra; it
 * gives the header name and date range and the id for a request for the stage's sport and diet
 * schemes. When both schemes have content, the header tags are filled and a tabbed view pager is
 * set up over the detail. Otherwise the no-data view replaces the content. A scroll listener on
 * the sticky layout puts the stage name and date range in the title bar once the header is more
 * than half scrolled away, using the title and subTitle computed in setData.
 */
package cn.dalmero.cucurbithealth.ui.activity.card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.http.HttpManager;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.card.InterveneStageSchemeList;
import cn.dalmero.cucurbithealth.model.bean.card.StageInterveneSchemeDetail;
import cn.dalmero.cucurbithealth.model.http.api.card.StageInterveneSchemeApi;
import cn.dalmero.cucurbithealth.model.http.request.card.StageInterveneSchemeRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.StageInterveneSchemeDetailAdapter;
import cn.dalmero.cucurbithealth.ui.view.StickyNavLayout;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.ResolutionRatioUtil;
import cn.dalmero.cucurbithealth.utils.message.PushMessageManager;

public class StageInterveneSchemeDetailActivity extends BaseTitleCompatActivity {

    /**
     * The extra under this key holds a whole serialized InterveneStageSchemeList object.
     */
    public static final String DATA = "stageId";

    @BindView(R.id.id_stickynavlayout_indicator)
    SmartTabLayout tabLayout ;

    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;

    @BindView(R.id.stageISDIv)
    ImageView mStageISDIv;
    @BindView(R.id.stageISDTvName)
    TextView mStageISDTvName;
    @BindView(R.id.stageISDTvDate)
    TextView mStageISDTvDate;
    @BindView(R.id.stageISDTvSpot)
    TextView mStageISDTvSpot;
    @BindView(R.id.stageISDTvDiet)
    TextView mStageISDTvDiet;

    @BindView(R.id.stickyNavLayout)
    StickyNavLayout contentLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.progressLoad)
    ProgressBar progressLoad;
    @BindView(R.id.noDataLayout)
    TextView noDataLayout;

    private InterveneStageSchemeList data;

    private StageInterveneSchemeDetailAdapter adapter;

    /**
     * Scroll fraction at which the title switches. showSubTitle holds the current state, so
     * showTitle runs only when the fraction crosses the threshold.
     */
    private float subTitleShowPercent = (float) 0.5;
    private boolean showSubTitle = false;

    @BindView(R.id.subTitleText)
    TextView mTvSubTitle;

    private String title;
    private String subTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDate();
        initView();
        setData();
    }
    private void initDate() {
        data = (InterveneStageSchemeList) getIntent().getSerializableExtra(DATA);
    }

    private void initView(){
        setBackView();
        contentLayout.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void scrollPercent(float percent) {

                // A fraction of exactly 0.5 changes nothing, so the state flips only when the
                // fraction moves strictly past the threshold.
                if (percent > subTitleShowPercent && !showSubTitle){
                    showSubTitle = true;
                    showTitle(true);
                }else if (percent < subTitleShowPercent && showSubTitle){
                    showSubTitle = false;
                    showTitle(false);
                    }
                }

            @Override
            public void isStick(boolean isStick) {

            }

        });
    }

    private void setData(){
        // Without the extra, no request is made and title and subTitle stay null.
        if (data != null) {
            downLoadData();

            title = data.getName();
            String start = DateUtils.getStringByFormat(data.getStartTime(),"yyyy-MM-dd");
            String end = DateUtils.getStringByFormat(data.getEndTime(),"yyyy-MM-dd");
            // The day count includes both ends. Endpoints 172800000 ms apart give 2 + 1 = 3 days.
            // Integer division drops any partial day, and the absolute value is taken after adding
            // one.
            long d = (data.getEndTime()-data.getStartTime())/(1000*3600*24)+1;
            d=Math.abs(d);
            // If either date fails to format, subTitle stays null and the failure is only logged.
            if (start!=null && end!=null) {
                subTitle = start + "至" + end + "(" + d + "天" + ")";
            }else {
                LogUtil.e(getClass(),"getStringByFormat==null");
            }
        }
    }

    private void showTitle(boolean show){
        if (show){
            setTitleText(title);
            mTvSubTitle.setText(subTitle);
        }else {
            setTitleText("");
            mTvSubTitle.setText("");
        }
    }

    /**
     * Each call, retries included, hides the content and error views while loading. The spinner is
     * hidden in onCompleted, and a null detail shows the no-data view.
     */
    private void downLoadData(){
        StageInterveneSchemeRequest request = new StageInterveneSchemeRequest();
        request.setStageInterveneSchemeId(data.getId());
        StageInterveneSchemeApi stageInterveneSchemeApi = new StageInterveneSchemeApi(new HttpOnNextListener<StageInterveneSchemeDetail>() {
            @Override
            public void onStart() {
                super.onStart();
                contentLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                showLoadding();
            }

            @Override
            public void onSuccess(StageInterveneSchemeDetail model) {
                if (model!=null) {
                    contentLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    setData(model);
                }else {
                    contentLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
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
                errorLayout.setVisibility(View.VISIBLE);
            }
        },this);
        stageInterveneSchemeApi.addRequstBody(request);
        HttpManager.getInstance().doHttpDealF(stageInterveneSchemeApi);
    }

    private void setData(StageInterveneSchemeDetail model){

        // checkNoData already updates the views when it returns true, so this method just stops.
        if (checkNoData(model)) {
            return;
        }

        mStageISDTvName.setText(data.getName());
        mStageISDTvDate.setText(subTitle);

        String stringSport = model.getSportInterveneScheme().getName();
        String stringDite = model.getDietInterveneScheme().getName();

        mStageISDTvSpot.setText(stringSport);
        mStageISDTvDiet.setText(stringDite);

        // When the two tag names together are longer than 12 characters, the diet tag moves to its
        // own line. For example, names of 8 and 5 characters total 13.
        if (stringSport.length()+stringDite.length()>12){
            towLineTag();
        }

        // The adapter and tabs are set up only the first time, and later calls leave the pager as
        // it is.
        if (adapter == null) {
            adapter = new StageInterveneSchemeDetailAdapter(getSupportFragmentManager(), getContext(), model);
            // A limit of 2 keeps two pages on each side of the current one alive.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
            tabLayout.setOnScrollChangeListener(new SmartTabLayout.OnScrollChangeListener() {
                @Override
                public void onScrollChanged(int position, int mPositionOffsetPixels) {

                }
            });
        }
    }

    /**
     * Rearranges the header into two lines. The diet tag drops its beside-and-top-aligned rules
     * and goes below the sport tag, left-aligned with it and 5 px lower. Both tags are capped at
     * 190dp wide, and the image gets 39dp top and bottom margins with its left margin set to 0.
     */
    private void towLineTag(){
        RelativeLayout.LayoutParams dParam = (RelativeLayout.LayoutParams) mStageISDTvDiet.getLayoutParams();
        dParam.removeRule(RelativeLayout.RIGHT_OF);
        dParam.removeRule(RelativeLayout.ALIGN_TOP);
        dParam.addRule(RelativeLayout.BELOW, R.id.stageISDTvSpot);
        dParam.addRule(RelativeLayout.ALIGN_LEFT, R.id.stageISDTvSpot);
        dParam.setMargins(0,5,0,0);
        mStageISDTvDiet.setMaxWidth((int) ResolutionRatioUtil.dpTPx(190));
        mStageISDTvSpot.setMaxWidth((int) ResolutionRatioUtil.dpTPx(190));
        mStageISDTvDiet.setLayoutParams(dParam);

        RelativeLayout.LayoutParams iParam = (RelativeLayout.LayoutParams) mStageISDIv.getLayoutParams();
        iParam.setMargins(0, (int) ResolutionRatioUtil.dpTPx(39),iParam.rightMargin, (int) ResolutionRatioUtil.dpTPx(39));
    }

    @OnClick(R.id.btnRetryLoad)
    public void retryLoad(View view){
        downLoadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_stage_intervene_scheme_detail;
    }

    /**
     * Treats the detail as empty when either the sport or the diet scheme is empty, and needs both
     * scheme objects to be non-null. When it is empty, it still fills the name and date fields
     * before showing the no-data view.
     */
    private boolean checkNoData(StageInterveneSchemeDetail data){
        StageInterveneSchemeDetail.SportInterveneSchemeBean s = data.getSportInterveneScheme();
        StageInterveneSchemeDetail.DietInterveneSchemeBean d = data.getDietInterveneScheme();
        boolean dataNull = false;
        if (s.isEmpty() || d.isEmpty()) {
            dataNull = true;
        }
        if (dataNull){
            mStageISDTvName.setText(this.data.getName());
            mStageISDTvDate.setText(subTitle);
            contentLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }

        return dataNull;

    }

    /**
     * Calls PushMessageManager.checkMainHadCreate with this activity before the normal finish.
     */
    @Override
    public void finish() {
        PushMessageManager.checkMainHadCreate(this);
        super.finish();
    }

}
