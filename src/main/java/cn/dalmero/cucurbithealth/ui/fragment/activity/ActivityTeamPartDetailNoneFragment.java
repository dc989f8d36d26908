/*
 * Gives a factory that creates this fragment and hands it the activity detail through the
 * inherited withData, returning whatever withData returns.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;

/**
 * The only page of a team participation activity whose data has not come: it says there is nothing
 * to show.
 */
public class ActivityTeamPartDetailNoneFragment extends ActivityDetailNoneFragment {

    public static ActivityTeamPartDetailNoneFragment getInstance(ActivityDetail activityDetail) {
        return withData(new ActivityTeamPartDetailNoneFragment(), activityDetail);
    }
}
