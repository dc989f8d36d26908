/*
 * Shows one sport intervention scheme. getInstance stores the scheme bean as a serializable
 * argument, and onCreateView reads it back, inflates or reuses the layout, binds the views with
 * ButterKnife and calls initView. initView writes the name and a purpose line, then turns each
 * scheme content entry into one list row. The inflated root is kept in a field, so every later
 * view creation reuses the same view tree.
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

public class StageInterveneSchemeSportFragment extends Fragment{

    /**
     * Argument key that getInstance writes and onCreateView reads; both sides must agree on it.
     */
    private static String DATA = "data";

    @BindView(R.id.stageISTvIntervene)
    TextView mStageISTvIntervene;
    @BindView(R.id.stageISTvIntent)
    TextView mStageISTvIntent;
    @BindView(R.id.stageISRv)
    RecyclerView mStageISRv;

    /**
     * Set in onCreate by casting the host; the cast throws ClassCastException under any other
     * activity type.
     */
    private StageInterveneSchemeDetailActivity activity;
    /**
     * Inflated once and reused by every onCreateView call, so the same views outlive a single view
     * lifecycle.
     */
    private View rootView = null;

    private StageInterveneSchemeDetail.SportInterveneSchemeBean detailResult;


    /**
     * Stores the bean in the arguments so it survives fragment recreation; a null bean makes
     * initView skip all setup.
     */
    public static StageInterveneSchemeSportFragment getInstance(StageInterveneSchemeDetail.SportInterveneSchemeBean detailResult) {
        StageInterveneSchemeSportFragment fragment = new StageInterveneSchemeSportFragment();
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
        // Re-read on each view creation from the arguments that getInstance set.
        detailResult = (StageInterveneSchemeDetail.SportInterveneSchemeBean) getArguments().get(DATA);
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
        // Runs on each call and re-points the bound fields at the same cached views.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // With no bean, the layout keeps its default texts and the list stays empty.
        if (detailResult != null) {
            mStageISTvIntervene.setText(detailResult.getName());
            // The intent is shown after the fixed prefix "目的：", e.g. an intent of "X" displays as
            // "目的：X".
            mStageISTvIntent.setText("目的：" + detailResult.getIntent());

            List<StageInterveneSchemeContentItemBean> mItemList = new ArrayList<>();
            StageInterveneSchemeContentItemBean itemBean;
            // Builds one row per content entry, in list order, from its name, content and remark.
            // Three entries give three rows; an empty list gives an empty list view.
            for (StageInterveneSchemeDetail.SportInterveneSchemeBean.SchemeContentBean contentBean : detailResult.getSchemeContent()) {
                itemBean = new StageInterveneSchemeContentItemBean(contentBean.getName(), contentBean.getContent(), contentBean.getRemark());
                mItemList.add(itemBean);
            }
            // Each row is rendered by StageISContentAdapter with the item content layout.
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
