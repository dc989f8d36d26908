/*
 * Feeds a ListView from a list that setActivityTeamParticipations can replace, which also triggers
 * a redraw. Each row reuses the recycled view when there is one, looks up its three children
 * through ViewHolder, and fills them from one participation. The date is shown as yyyy.MM.dd, and
 * the rate is turned into a whole percent used by both the bar and the label.
 */
package cn.dalmero.cucurbithealth.ui.adapter.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.activity.ActivityTeamParticipation;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.List;

/**
 * List adapter for a team's daily participation: each row shows the day and that day's
 * participation rate (a fraction, shown in percent).
 */
public class ActivityTeamParticipationAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ActivityTeamParticipation> activityTeamParticipations;

    public ActivityTeamParticipationAdapter(Context context, List<ActivityTeamParticipation> activityTeamParticipations) {
        this.activityTeamParticipations = activityTeamParticipations;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list.
        return activityTeamParticipations == null ? 0 : activityTeamParticipations.size();
    }

    @Override
    public Object getItem(int position) {
        return activityTeamParticipations == null ? null : activityTeamParticipations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so layout attributes on the row's root element are not
            // applied as layout params.
            convertView = inflater.inflate(R.layout.activity_team_participation_item_layout, null);
        }
        TextView date = ViewHolder.get(convertView, R.id.date);
        ProgressBar progressBar = ViewHolder.get(convertView, R.id.progressBar);
        TextView rate = ViewHolder.get(convertView, R.id.rate);
        ActivityTeamParticipation participation = activityTeamParticipations.get(position);
        // The rate is a fraction. For example, 0.456 × 100 = 45.6 rounds to 46, so the bar is set
        // to 46 and the label reads 46%. Both come from the same value, so they always agree.
        int percent = Math.round(participation.getParticipationRate() * 100);
        date.setText(DateUtils.getStringByFormat(participation.getDataDate(), "yyyy.MM.dd"));
        progressBar.setProgress(percent);
        rate.setText(percent + "%");
        return convertView;
    }

    /**
     * The list is stored by reference, and passing null empties the list view.
     */
    public void setActivityTeamParticipations(List<ActivityTeamParticipation> activityTeamParticipations) {
        this.activityTeamParticipations = activityTeamParticipations;
        notifyDataSetChanged();
    }
}
