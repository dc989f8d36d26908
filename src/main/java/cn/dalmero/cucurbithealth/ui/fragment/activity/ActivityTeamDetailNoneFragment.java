/*
 * Gives the team detail page its own fragment type while keeping the parent's default message and
 * layout. The factory only changes which class is created.
 */
package cn.dalmero.cucurbithealth.ui.fragment.activity;

import cn.dalmero.cucurbithealth.model.bean.activity.ActivityDetail;

/**
 * The only page of a team activity detail whose data has not come: it says there is nothing to show.
 */
public class ActivityTeamDetailNoneFragment extends ActivityDetailNoneFragment {

    public static ActivityTeamDetailNoneFragment getInstance(ActivityDetail activityDetail) {
        return withData(new ActivityTeamDetailNoneFragment(), activityDetail);
    }
}
