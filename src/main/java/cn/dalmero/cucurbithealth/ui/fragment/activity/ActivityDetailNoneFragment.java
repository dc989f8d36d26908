/*
 * Builds a page that shows one fixed message in place of activity data. A factory stores the
 * ActivityDetail as a serializable argument under the key "data". onCreateView then inflates the
 * layout and fills its noData text from the text() hook, which subclasses override to change the
 * message.
 */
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
 * The only page of an activity detail whose data has not come: it says there is nothing to show.
 * The other empty pages of the activity screens are this one with their own text.
 */
public class ActivityDetailNoneFragment extends Fragment {

    public static ActivityDetailNoneFragment getInstance(ActivityDetail activityDetail) {
        return withData(new ActivityDetailNoneFragment(), activityDetail);
    }

    /**
     * Subclass factories share this helper, and the generic type hands back the subclass without a
     * cast. Call it right after construction, since arguments can't be set once the fragment's
     * state is saved.
     */
    static <F extends ActivityDetailNoneFragment> F withData(F fragment, ActivityDetail activityDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", activityDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    /** What the page says. */
    protected int text() {
        return R.string.activity_none_detail_text;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager.
        View rootView = inflater.inflate(R.layout.activity_none_fragment_layout, container, false);
        ((TextView) rootView.findViewById(R.id.noData)).setText(text());
        return rootView;
    }
}
