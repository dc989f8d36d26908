package cn.dalmero.cucurbithealth.ui.fragment.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;

/**
 * The only page of a team participation activity whose data has not come: it says there is nothing
 * to show.
 */
public class ActivityTeamPartDetailNoneFragment extends Fragment {

    public static ActivityTeamPartDetailNoneFragment getInstance(ActivityDetail activityDetail) {
        ActivityTeamPartDetailNoneFragment fragment = new ActivityTeamPartDetailNoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activityDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_none_fragment_layout, container, false);
        ((TextView) rootView.findViewById(R.id.noData)).setText(R.string.activity_none_detail_text);
        return rootView;
    }
}
