/*
 * Shows the problem section of an intervention scheme detail: illness indices and demands, risk
 * factors, a four-band risk-level chart and a two-band coronary-risk chart. Each onCreateView
 * reads the InterveneSchemeDetailResult from the arguments, reuses or inflates the root view,
 * binds it and calls initView. initView shows or hides each section from the data and installs the
 * list adapters. Each chart is a HealthyReportCustomModel whose score places the marker in the
 * middle of a band and whose boundaries come from getBottomData over a sorted
 * AdultFitnessStandards list.
 */
package cn.dalmero.cucurbithealth.ui.fragment.card;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.AdultFitnessStandards;
import cn.dalmero.cucurbithealth.model.bean.card.HealthyReportCustomModel;
import cn.dalmero.cucurbithealth.model.bean.card.InterveneSchemeDetailResult;
import cn.dalmero.cucurbithealth.ui.activity.card.InterveneSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardISDetailProblemAdapter1;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardISDetailProblemAdapter2_c;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardISDetailProblemAdapter3;
import cn.dalmero.cucurbithealth.ui.view.RoundRectChartCard;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandGridView;
import com.dalmero.library.view.ExpandListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CardISDetailProblemFragment extends Fragment {

    @BindView(R.id.fCardDetailProblemTvLevel)
    TextView mFCardDetailProblemTvLevel;
    @BindView(R.id.fCardDetailProblemRoundRectChart)
    RoundRectChartCard mFCardDetailProblemRoundRectChart;
    @BindView(R.id.fCardDetailProblemLayoutICVD)
    LinearLayout mFCardDetailProblemLayoutICVD;

    // 冠心病
    private final int ICVD_NOCHECK = 0;
    /**
     * Compared with getIcvdLevel() in initICVD. Being final and initialized with constants, they
     * are valid switch case labels; level 0 hides the coronary section.
     */
    private final int ICVD_LOW = 1;
    private final int ICVD_HIGHT = 2;

    @BindView(R.id.listView1)
    ExpandListView listView1;

    @BindView(R.id.listView2)
    ExpandListView listView2;

    @BindView(R.id.gridView1)
    ExpandGridView gridView1;

    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.layout11)
    LinearLayout layout11;
    @BindView(R.id.layout12)
    LinearLayout layout12;
    @BindView(R.id.layout2)
    LinearLayout layout2;
    @BindView(R.id.layout3)
    LinearLayout layout3;

    @BindView(R.id.value1)
    TextView value1;

    @BindView(R.id.roundRectChart1)
    RoundRectChartCard roundRectChart1;


    private View rootView;
    /**
     * Replaced from the arguments on every onCreateView; when null, every section keeps its layout
     * default.
     */
    private InterveneSchemeDetailResult detailResult;

    /**
     * Cast in onCreate, so the host must be an InterveneSchemeDetailActivity; it is passed to the
     * adapters as their context.
     */
    private InterveneSchemeDetailActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (InterveneSchemeDetailActivity) getActivity();
    }

    public static CardISDetailProblemFragment getInstance(InterveneSchemeDetailResult data){
        CardISDetailProblemFragment fragment = new CardISDetailProblemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data",data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs the arguments set by getInstance; without them getArguments() is null and this
        // throws.
        this.detailResult = (InterveneSchemeDetailResult) getArguments().get("data");
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.card_is_detail_problem_fragment_layout, null);
        }
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        // Bound on every call, even when the root view is reused, so the fields always point at
        // the views of the returned root.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        if(detailResult != null){

            // The whole first section, including the illness-index grid, depends on a non-empty
            // demand list, so illness indices are hidden when there are no demands.
            if(this.detailResult.getDemandList() != null && this.detailResult.getDemandList().size() > 0){
                layout1.setVisibility(View.VISIBLE);
                if(this.detailResult.getIllIndexList() != null && this.detailResult.getIllIndexList().size() > 0){
                    layout11.setVisibility(View.VISIBLE);
                    gridView1.setAdapter(new CardISDetailProblemAdapter1(activity,this.detailResult.getIllIndexList()));
                }else{
                    layout11.setVisibility(View.GONE);
                }
                if(this.detailResult.getDemandList() != null && this.detailResult.getDemandList().size() > 0){
                    layout12.setVisibility(View.VISIBLE);
                    listView1.setAdapter(new CardISDetailProblemAdapter2_c(activity,this.detailResult.getDemandList()));
                }else{
                    layout12.setVisibility(View.GONE);
                }
            }else{
                layout1.setVisibility(View.GONE);
            }

            // Risk factors are shown independently of the first section.
            if(this.detailResult.getRiskFactorList() != null && this.detailResult.getRiskFactorList().size() > 0){
                layout3.setVisibility(View.VISIBLE);
                listView2.setAdapter(new CardISDetailProblemAdapter3(activity,this.detailResult.getRiskFactorList()));
            }else{
                layout3.setVisibility(View.GONE);
            }

            // An empty risk level hides the risk chart and also skips initICVD, so the coronary
            // layout keeps its visibility from the layout file.
            if(!StringUtils.isEmpty(this.detailResult.getRiskLevel())){
                layout2.setVisibility(View.VISIBLE);

                // value1 is hidden when there is no level name, although the switch below still
                // sets its text for known levels.
                if(!StringUtils.isEmpty(this.detailResult.getRiskLevelName())){
                    value1.setVisibility(View.VISIBLE);
                }else {
                    value1.setVisibility(View.GONE);
                }
                HealthyReportCustomModel model1 = new HealthyReportCustomModel();
                model1.setIsfloatForm(true);
                model1.setType((float) 1.0);
                model1.setFirstColor(Color.parseColor("#e7f5ff"));//第一部分颜色
                model1.setSecondColor(Color.parseColor("#7ec2f3"));//第二部分颜色
                model1.setMainName("危险等级");

                // 按危险等级取图表中的位置和显示文字
                float score;
                if (!StringUtils.isEmpty(this.detailResult.getRiskLevel())) {
                    // Each known level maps to the middle of its band, so TWO_WARNING_LOW gives
                    // 1.5, the middle of the second band. An unknown code gives 0 and leaves
                    // value1's text unchanged.
                    switch (this.detailResult.getRiskLevel()) {
                        case "ONE_WARNING":
                            score = 0.5f;
                            value1.setText("一级");
                            break;
                        case "TWO_WARNING_LOW":
                            score = 1.5f;
                            value1.setText("二级低危");
                            break;
                        case "TWO_WARNING_MEDIUM":
                            score = 2.5f;
                            value1.setText("二级中危");
                            break;
                        case "THREE_WARNING":
                            score = 3.5f;
                            value1.setText("三级");
                            break;
                        default:
                            score = 0.0f;
                            break;
                    }
                } else {
                    score = 0.0f;
                }
                model1.setScore(String.valueOf(score));
                // Four labels, one per band, matching the four standards built below.
                model1.setTopValueList(Arrays.asList("一级","二级低危","二级中危","三级"));
                List<AdultFitnessStandards> adultFitnessStandards1 = new ArrayList<>();
                adultFitnessStandards1.add(new AdultFitnessStandards(1, 1f, 0f));
                adultFitnessStandards1.add(new AdultFitnessStandards(2, 2f, 1f));
                adultFitnessStandards1.add(new AdultFitnessStandards(3, 3f, 2f));
                adultFitnessStandards1.add(new AdultFitnessStandards(4, 4f, 3f));
                // Sorted into the class's natural order because getBottomData reads the items in
                // list order and takes the closing limit from the last one.
                Collections.sort(adultFitnessStandards1);
                // Four standards yield five boundaries: each item's lower limit plus the last
                // item's upper limit.
                model1.setBottomValueList(getBottomData(adultFitnessStandards1, true));
                roundRectChart1.setHealthyReportData(model1);

                initICVD(this.detailResult);

            }else{
                layout2.setVisibility(View.GONE);
            }

        }
    }

    private void initICVD(InterveneSchemeDetailResult detailResult) {
        // Level 0 hides the coronary section and returns before any chart setup.
        if (detailResult.getIcvdLevel() == ICVD_NOCHECK) {
            mFCardDetailProblemLayoutICVD.setVisibility(View.GONE); // 无 去掉 冠心病的显示
            return;
        }
        HealthyReportCustomModel model1 = new HealthyReportCustomModel();
        model1.setIsfloatForm(true);
        model1.setType((float) 1.0);
        model1.setFirstColor(Color.parseColor("#e7f5ff"));//第一部分颜色
        model1.setSecondColor(Color.parseColor("#7ec2f3"));//第二部分颜色
        model1.setMainName("危险等级");

        // 按风险等级取图表中的位置和显示文字
        float score;
        // Low risk is placed at 0.5 and high risk at 1.5, the middles of the two bands. Any other
        // nonzero level puts the marker at 0, leaves the label text unchanged and keeps the
        // section visible.
        switch (detailResult.getIcvdLevel()) {
            case ICVD_LOW:
                score = 0.5f;
                mFCardDetailProblemTvLevel.setText("低风险");
                break;
            case ICVD_HIGHT:
                score = 1.5f;
                mFCardDetailProblemTvLevel.setText("高风险");
                break;
            default:
                score = 0.0f;
                break;
        }
        model1.setScore(String.valueOf(score));
        model1.setTopValueList(Arrays.asList("低风险", "高风险"));
        List<AdultFitnessStandards> adultFitnessStandards1 = new ArrayList<>();
        adultFitnessStandards1.add(new AdultFitnessStandards(1, 1f, 0f));
        adultFitnessStandards1.add(new AdultFitnessStandards(2, 2f, 1f));
        Collections.sort(adultFitnessStandards1);
        // Two standards give three boundaries.
        model1.setBottomValueList(getBottomData(adultFitnessStandards1, true));
        mFCardDetailProblemRoundRectChart.setHealthyReportData(model1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setData();
    }

    private void setData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 获取底部数据
     *
     * @param mAdultFitnessStandards
     * @param isLimitLower           true 时取各项下限并以最后一项上限收尾，否则反之
     * @return
     */
    private List<Float> getBottomData(List<AdultFitnessStandards> mAdultFitnessStandards, boolean isLimitLower) {
        // Returns one value per item plus a closing value, so n items give n + 1 entries. The list
        // must not be empty, or get(size - 1) throws IndexOutOfBoundsException.
        List<Float> mList = new ArrayList<>();
        for (int i = 0; i < mAdultFitnessStandards.size(); i++) {
            AdultFitnessStandards adultFitnessStandards = mAdultFitnessStandards.get(i);
            if (isLimitLower) {
                mList.add(adultFitnessStandards.getLimitLower());
            } else {
                mList.add(adultFitnessStandards.getLimitUpper());
            }
        }
        if (isLimitLower) {
            mList.add(mAdultFitnessStandards.get(mAdultFitnessStandards.size() - 1).getLimitUpper());
        } else {
            mList.add(mAdultFitnessStandards.get(mAdultFitnessStandards.size() - 1).getLimitLower());
        }

        return mList;
    }

}
