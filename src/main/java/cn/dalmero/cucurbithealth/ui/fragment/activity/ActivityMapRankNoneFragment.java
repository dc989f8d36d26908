/*
 * Changes only the message of the empty-data page by overriding text() with the ranking string. It
 * keeps the parent's argument storage and layout.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;

/**
 * The only ranking page of a map activity that has not started yet (or has no data): there is no
 * ranking to show.
 */
public class ActivityMapRankNoneFragment extends ActivityDetailNoneFragment {

    public static ActivityMapRankNoneFragment getInstance(ActivityDetail activityDetail) {
        return withData(new ActivityMapRankNoneFragment(), activityDetail);
    }

    @Override
    protected int text() {
        return R.string.activity_none_rank_text;
    }
}
