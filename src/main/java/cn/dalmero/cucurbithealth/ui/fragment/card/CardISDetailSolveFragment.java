/*
 * Renders the solution part of an intervene scheme detail from an InterveneSchemeDetailResult
 * passed in through the fragment arguments. getInstance stores the result under "data". onCreate
 * captures the host activity, and onCreateView reads the result back, inflates or reuses the root
 * view, binds the fields through ButterKnife and calls initView. initView then decides, section by
 * section, which layouts to show. It attaches an adapter to each list or grid whose source list is
 * non-empty and hands every adapter the host activity.
 */
package cn.dalmero.cucurbithealth.ui.fragment.card;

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
import cn.dalmero.cucurbithealth.model.bean.card.InterveneScheme;
import cn.dalmero.cucurbithealth.model.bean.card.InterveneSchemeDetailResult;
import cn.dalmero.cucurbithealth.ui.activity.card.InterveneSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardISDetailSolveAdapter1;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardISDetailSolveAdapter2;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardISDetailSolveAdapter3;
import cn.dalmero.cucurbithealth.ui.adapter.card.CardISDetailSolveAdapter4;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.view.ExpandGridView;
import com.dalmero.library.view.ExpandListView;

public class CardISDetailSolveFragment extends Fragment{
    /**
     * Set in onCreate. The fragment must be hosted by InterveneSchemeDetailActivity, otherwise the
     * cast there throws ClassCastException.
     */
    private InterveneSchemeDetailActivity activity;
    private InterveneSchemeDetailResult detailResult;
    @BindView(R.id.layout1) LinearLayout layout1;
    @BindView(R.id.layout11) LinearLayout layout11;
    @BindView(R.id.layout2) LinearLayout layout2;
    @BindView(R.id.layout3) LinearLayout layout3;
    @BindView(R.id.layout31) LinearLayout layout31;
    @BindView(R.id.layout32) LinearLayout layout32;
    @BindView(R.id.layout4) LinearLayout layout4;
    @BindView(R.id.layout5) LinearLayout layout5;
    @BindView(R.id.listView1) ExpandListView listView1;
    @BindView(R.id.listView2) ExpandListView listView2;
    @BindView(R.id.listView3) ExpandListView listView3;
    @BindView(R.id.listView4) ExpandListView listView4;
    @BindView(R.id.gridView1) ExpandGridView gridView1;
    @BindView(R.id.gridView2) ExpandGridView gridView2;
    @BindView(R.id.value1) TextView value1;

    private View rootView;

    /**
     * The result must be Serializable to go into the Bundle. Keeping it in the arguments lets the
     * framework hand it back when it recreates the fragment.
     */
    public static CardISDetailSolveFragment getInstance(InterveneSchemeDetailResult detailResult) {
        CardISDetailSolveFragment instance = new CardISDetailSolveFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", detailResult);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (InterveneSchemeDetailActivity)getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on the arguments set by getInstance, and the cast assumes the value stored under
        // "data" is an InterveneSchemeDetailResult.
        detailResult = (InterveneSchemeDetailResult) getArguments().get("data");
        // The inflated view is kept for the fragment's lifetime, so returning to it reuses the
        // same hierarchy. It is detached from its previous parent below because a View can have
        // only one parent, and adding one that already has a parent throws IllegalStateException.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.card_is_detail_solve_fragment_layout, null);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // A null result changes nothing here, and the early return below skips the rest, so every
        // section keeps the visibility declared in the layout.
        if (detailResult != null) {
            InterveneScheme interveneScheme = detailResult.getInterveneScheme();
            if (interveneScheme != null) {
                layout1.setVisibility(View.VISIBLE);
                // layout11 holds the matters text. It is hidden when StringUtils.isEmpty reports
                // the text empty, while layout1 stays visible for the intervene list in listView1.
                if (!StringUtils.isEmpty(interveneScheme.getMatters())) {
                    layout11.setVisibility(View.VISIBLE);
                    value1.setText(interveneScheme.getMatters());
                } else {
                    layout11.setVisibility(View.GONE);
                }
                if (interveneScheme.getInterveneList() != null && interveneScheme.getInterveneList().size() > 0) {
                    listView1.setVisibility(View.VISIBLE);
                    listView1.setAdapter(new CardISDetailSolveAdapter1(activity, interveneScheme.getInterveneList()));
                } else {
                    listView1.setVisibility(View.GONE);
                }
            } else {
                layout1.setVisibility(View.GONE);
            }
        }
        if (detailResult == null) {
            return;
        }
        // Each remaining section follows the same rule: it is shown with a fresh adapter when its
        // list is non-null and has at least one item, and hidden otherwise. Monitor configs feed
        // listView2 inside layout2, interact rates feed listView3 inside layout4, and guidances
        // feed listView4 inside layout5.
        if (detailResult.getMonitorConfigList() != null && detailResult.getMonitorConfigList().size() > 0) {
            layout2.setVisibility(View.VISIBLE);
            listView2.setAdapter(new CardISDetailSolveAdapter2(activity, detailResult.getMonitorConfigList()));
        } else {
            layout2.setVisibility(View.GONE);
        }
        if (detailResult.getInteractRates() != null && detailResult.getInteractRates().size() > 0) {
            layout4.setVisibility(View.VISIBLE);
            listView3.setAdapter(new CardISDetailSolveAdapter3(activity, detailResult.getInteractRates()));
        } else {
            layout4.setVisibility(View.GONE);
        }

        if (detailResult.getGuidances() != null && detailResult.getGuidances().size() > 0) {
            layout5.setVisibility(View.VISIBLE);
            listView4.setAdapter(new CardISDetailSolveAdapter3(activity, detailResult.getGuidances()));
        } else {
            layout5.setVisibility(View.GONE);
        }
        // The device section is shown when either device list has items, then each sub-block is
        // decided separately. For example, two self devices and an empty choose list leave layout3
        // and layout31 visible with gridView1 bound, and layout32 gone.
        if (detailResult.getDeviceConfigList() != null &&
                ((detailResult.getDeviceConfigList().getChooseDevices() != null && detailResult.getDeviceConfigList().getChooseDevices().size() > 0)
                        || (detailResult.getDeviceConfigList().getSelfDevices() != null && detailResult.getDeviceConfigList().getSelfDevices().size() > 0))) {
            layout3.setVisibility(View.VISIBLE);
            if (detailResult.getDeviceConfigList().getSelfDevices() != null && detailResult.getDeviceConfigList().getSelfDevices().size() > 0) {
                layout31.setVisibility(View.VISIBLE);
                gridView1.setAdapter(new CardISDetailSolveAdapter4(activity, detailResult.getDeviceConfigList().getSelfDevices()));
            } else {
                layout31.setVisibility(View.GONE);
            }

            if (detailResult.getDeviceConfigList().getChooseDevices() != null && detailResult.getDeviceConfigList().getChooseDevices().size() > 0) {
                layout32.setVisibility(View.VISIBLE);
                gridView2.setAdapter(new CardISDetailSolveAdapter4(activity, detailResult.getDeviceConfigList().getChooseDevices()));
            } else {
                layout32.setVisibility(View.GONE);
            }
        } else {
            layout3.setVisibility(View.GONE);
        }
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
}
