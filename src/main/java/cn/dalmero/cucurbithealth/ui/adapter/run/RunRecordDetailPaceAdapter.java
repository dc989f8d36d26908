/*
 * Shows one list row per completed kilometre of a run, each with its pace on a progress bar. The
 * constructor first trims the pace list so that only kilometres that were actually finished
 * remain. getView then draws each row. Every fifth row, and the last one, shows the cumulative
 * time so far. The last row can also show the leftover distance beyond the final full kilometre
 * and the time it took.
 */
package cn.dalmero.cucurbithealth.ui.adapter.run;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.model.RunPace;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.DateUtils;
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class RunRecordDetailPaceAdapter extends BaseAdapter {
    private Context context;
    private List<RunPace> runPaces;
    private RunReport runReport;
    private int minPace;
    private int maxPosition;
    private LayoutInflater inflater;

    /**
     * The list passed in is trimmed in place, because the field holds the same list reference;
     * setRunPaces does not apply this trimming.
     */
    public RunRecordDetailPaceAdapter(Context context, List<RunPace> runPaces, int minPace, int maxPosition, RunReport runReport){
        if(context == null) return;
        this.context = context;
        this.runReport = runReport;
        this.runPaces = runPaces;
        // Drop the last pace entry when its kilometre was not (nearly) completed
        if(this.runPaces != null && this.runPaces.size() > 0) {
            if(this.runPaces.size() == 1){
                if(this.runReport.getDistance() - 995 < 0){
                    this.runPaces.remove(this.runPaces.size() - 1);
                }
            } else {
                // With n entries, the last one stays only if distance reaches (n-1)*1000 + 995;
                // e.g. 3 paces and 2990 m gives 2990 - 2995 < 0, so the third entry is dropped,
                // while 2996 m keeps it.
                if(this.runReport.getDistance() - ((this.runPaces.size() - 1)*1000 + 995) < 0){
                    this.runPaces.remove(this.runPaces.size() - 1);
                }
            }
        }
        // Every row's bar shares the maximum 600, so a pace of 300 fills half the bar and any pace
        // at or above 600 fills it.
        this.minPace = 600;
        this.maxPosition = maxPosition;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return runPaces == null ? 0 : runPaces.size();
    }

    @Override
    public Object getItem(int position) {
        return runPaces == null ? null : runPaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.run_record_detail_fragment_pace_item_layout, null);
        }
        TextView duration = (TextView) convertView.findViewById(R.id.duration);
        ProgressBar progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
        FontNumTextView perPace = (FontNumTextView) convertView.findViewById(R.id.perPace);
        TextView pacePrompt = (TextView) convertView.findViewById(R.id.pacePrompt);
        LinearLayout promptItem = (LinearLayout) convertView.findViewById(R.id.promptItem);
        LinearLayout lastItem = (LinearLayout) convertView.findViewById(R.id.lastItem);
        TextView lastPacePrompt = (TextView) convertView.findViewById(R.id.lastPacePrompt);

        RunPace runPace = runPaces.get(position);
        // Row labels count from 1, so position 0 is kilometre 1.
        duration.setText((position + 1) + "");
        progressBar.setMax(minPace);
        progressBar.setProgress(runPace.getPace());
        // Only the row at maxPosition gets the highlighted progress drawable; the drawable is set
        // on every bind because rows are recycled.
        if(maxPosition == position){
            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.run_record_detail_pace_max_progress_style));
        } else {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.run_record_detail_pace_progress_style));
        }
        String[] pace = FormatUtils.speedOneKilo(runPace.getPace());
        perPace.setText(Html.fromHtml(pace[0] + "&apos;" + pace[1] + "&quot;"));
        // Summary rows fall on kilometres 5, 10, 15 and so on, plus the final row; e.g. with 7
        // rows, positions 4 and 6 get one.
        if((position+1)%5 == 0 || (position+1)== runPaces.size()){
            promptItem.setVisibility(View.VISIBLE);
            // The cumulative time is the sum of paces from row 0 up to this row, recomputed on
            // each bind.
            int duringTotal = 0;
            for(int i=0; i<=position; i++){
                RunPace runPace1 = runPaces.get(i);
                duringTotal += runPace1.getPace();
            }
            pacePrompt.setText(context.getString(R.string.pace_item_prompt_text, (position+1), DateUtils.formatLongToTimeStr(duringTotal)));

            // Leftover metres past the last listed kilometre; e.g. 3420 m with 3 rows gives 420.
            int lastDistance = runReport.getDistance() - (runPaces.size() * 1000);
            // The extra line appears only on the last row, with at least 5 leftover metres and
            // positive leftover time (total duration minus the summed paces).
            if((position+1)== runPaces.size() && lastDistance >= 5 && (runReport.getDuration() - duringTotal) > 0){
                lastItem.setVisibility(View.VISIBLE);
                DecimalFormat df   =   new   DecimalFormat("#0.00");
                // Leftover metres become kilometres to two decimals, rounded half up; 420 shows as
                // 0.42.
                lastPacePrompt.setText(context.getString(R.string.last_pace_item_prompt_text,df.format(new BigDecimal(lastDistance).divide(new BigDecimal(1000), 2 , BigDecimal.ROUND_HALF_UP).doubleValue()), DateUtils.formatLongToTimeStr(runReport.getDuration() - duringTotal)));
            } else {
                lastItem.setVisibility(View.GONE);
            }
        } else {
            promptItem.setVisibility(View.GONE);
            lastItem.setVisibility(View.GONE);
        }
        return convertView;
    }

    public List<RunPace> getRunPaces() {
        return runPaces;
    }

    public void setRunPaces(List<RunPace> runPaces) {
        this.runPaces = runPaces;
        notifyDataSetChanged();
    }
}
