/*
 * Shows one diet intervention scheme. getInstance stores the scheme bean as a serializable
 * argument, and onCreateView reads it back, inflates or reuses the layout, binds the views with
 * ButterKnife and calls initView. initView writes the scheme name, hides the intent line and fills
 * the list with two fixed rows. The inflated root is kept in a field, so every later view creation
 * reuses the same view tree.
 */
package cn.dalmero.cucurbithealth.ui.fragment.card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.StageInterveneSchemeContentItemBean;
import cn.dalmero.cucurbithealth.model.bean.card.StageInterveneSchemeDetail;
import cn.dalmero.cucurbithealth.ui.activity.card.StageInterveneSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyDividerItemDecoration;
import cn.dalmero.cucurbithealth.ui.adapter.card.StageISContentAdapter;

import java.util.ArrayList;
import java.util.List;

public class StageInterveneSchemeDietFragment extends Fragment{

    /**
     * Argument key that getInstance writes and onCreateView reads; both must use the same string
     * or the bean comes back null.
     */
    private static String DATA = "data";

    @BindView(R.id.stageISTvIntervene)
    TextView mStageISTvIntervene;
    @BindView(R.id.stageISTvIntent)
    TextView mStageISTvIntent;
    @BindView(R.id.stageISRv)
    RecyclerView mStageISRv;

    /**
     * Set in onCreate by casting the host; the cast throws ClassCastException if the fragment is
     * attached to any other activity type.
     */
    private StageInterveneSchemeDetailActivity activity;
    /**
     * Inflated once and reused by every onCreateView call, so the same views outlive a single view
     * lifecycle of the fragment.
     */
    private View rootView = null;

    private StageInterveneSchemeDetail.DietInterveneSchemeBean detailResult;


    /**
     * Packs the bean into the arguments bundle so the framework can restore it when it recreates
     * the fragment. A null bean is stored as null, and initView then skips all setup.
     */
    public static StageInterveneSchemeDietFragment getInstance(StageInterveneSchemeDetail.DietInterveneSchemeBean detailResult) {
        StageInterveneSchemeDietFragment fragment = new StageInterveneSchemeDietFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA, detailResult);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (StageInterveneSchemeDetailActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads the bean on each view creation and depends on the arguments that getInstance set.
        detailResult = (StageInterveneSchemeDetail.DietInterveneSchemeBean) getArguments().get(DATA);
        if (rootView == null) {
            // Inflated with no parent, so the layout's root params are not resolved against a
            // container here.
            rootView = inflater.inflate(R.layout.card_stage_intervene_scheme_fragment, null);
        }
        // the cached view may still be attached to a previous container
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on each call and points the bound fields at the same cached views again.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // With no bean, the layout keeps its default texts and the list stays empty.
        if (detailResult != null) {
            mStageISTvIntervene.setText(detailResult.getName());
            mStageISTvIntent.setVisibility(View.GONE);
            // The list always has exactly two rows: the bean's title with its content, then the
            // fixed heading "注意事项" with the remark. Both rows pass null as the third constructor
            // argument.
            List<StageInterveneSchemeContentItemBean> mItemList = new ArrayList<>();
            StageInterveneSchemeContentItemBean itemBean = new StageInterveneSchemeContentItemBean(detailResult.getTitle(), detailResult.getContent(), null);
            mItemList.add(itemBean);
            itemBean = new StageInterveneSchemeContentItemBean("注意事项", detailResult.getRemark(), null);
            mItemList.add(itemBean);

            // Each row is rendered by StageISContentAdapter with the item content layout, in list
            // order.
            mStageISRv.setAdapter(new StageISContentAdapter(getContext(), mItemList, R.layout.card_stage_intervene_scheme_item_content));
            mStageISRv.setLayoutManager(new LinearLayoutManager(getContext()));
            mStageISRv.setVerticalScrollBarEnabled(false);
            MyDividerItemDecoration myDividerItemDecoration = new MyDividerItemDecoration(getContext(), 1);
            // Rows are separated by a MyDividerItemDecoration that is drawn with the shared line
            // shape drawable.
            myDividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.shape_rv_diver_line));
            mStageISRv.addItemDecoration(myDividerItemDecoration);
        }

    }

}
