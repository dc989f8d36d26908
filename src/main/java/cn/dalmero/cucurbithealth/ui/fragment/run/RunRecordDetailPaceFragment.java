/*
 * Shows pace figures for a run report: average pace, fastest pace and a per-segment list, plus a
 * button that opens a more detailed pace screen when heart-rate data exists. The report arrives
 * from the hosting RunRecordDetailActivity or from a RunReportEvent on the EventBus, and setData
 * draws it. setData first sorts a copy of the segment list by record time. It then stretches or
 * shrinks the last segment so the segment paces add up to the run's duration, and only after that
 * computes the fastest pace.
 */
package cn.dalmero.cucurbithealth.ui.fragment.run;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.database.model.RunPace;
import cn.dalmero.cucurbithealth.database.model.RunReport;
import cn.dalmero.cucurbithealth.model.event.run.RunReportEvent;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordDetailActivity;
import cn.dalmero.cucurbithealth.ui.activity.run.RunRecordMoreDetailPaceActivity;
import cn.dalmero.cucurbithealth.ui.adapter.run.RunRecordDetailPaceAdapter;
import cn.dalmero.cucurbithealth.ui.view.FontNumTextView;
import cn.dalmero.cucurbithealth.utils.file.FormatUtils;

import com.dalmero.library.view.ExpandListView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RunRecordDetailPaceFragment extends Fragment {

    private RunReport runReport;

    private View rootView;

    @BindView(R.id.perPace)
    FontNumTextView perPace;

    @BindView(R.id.maxPace)
    FontNumTextView maxPace;

    @BindView(R.id.listView)
    ExpandListView listView;

    @BindView(R.id.btnMoreAnalyze)
    TextView btnMoreAnalyze;

    private RunRecordDetailActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails if any other activity hosts this fragment.
        activity = (RunRecordDetailActivity) getActivity();
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.run_record_detail_fragment_pace_layout, null);
        }
        // The cached root may still be attached to an old container; a view can have only one
        // parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Draws at once when the activity already has a report; otherwise a later RunReportEvent
        // triggers setData.
        if (activity.getRunReport() != null) {
            runReport = activity.getRunReport();
            setData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because setData updates views; an event without a report is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void setRunReport(RunReportEvent event) {
        if (event != null && event.getRunReport() != null) {
            runReport = event.getRunReport();
            setData();
        }
    }

    private void setData() {
        if (runReport != null) {
            String[] paceInfos = FormatUtils.speedOneKilo(runReport.getAvgPace());
            // The two formatted parts are joined by an apostrophe and a double quote, written as
            // HTML entities and turned into text by Html.fromHtml.
            perPace.setText(Html.fromHtml(paceInfos[0] + "&apos;" + paceInfos[1] + "&quot;"));
            if (runReport.getPaceList() != null && runReport.getPaceList().size() > 0) {
                // Sorting a copy leaves the order of the report's own list untouched. The RunPace
                // objects are shared, though, so the adjustment below changes them in the report
                // as well.
                List<RunPace> paceList = new ArrayList<>(runReport.getPaceList());
                Collections.sort(paceList, new Comparator<RunPace>() {
                    @Override
                    public int compare(RunPace o1, RunPace o2) {
                        if (o1.getRecordTime() > o2.getRecordTime()) {
                            return 1;
                        } else if (o1.getRecordTime() == o2.getRecordTime()) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }
                });
                // Example: paces of 300, 310 and 120 sum to 730. With a duration of 735 the last
                // pace becomes 125, and with a duration of 725 it becomes 115.
                int i = 0;
                for (RunPace runPace : paceList) {
                    i += runPace.getPace();
                }
                if (i != runReport.getDuration()) {
                    paceList.get(paceList.size() - 1).setPace(paceList.get(paceList.size() - 1).getPace() + (runReport.getDuration() - i));
                }

                // Index 0 is the pace shown as the maximum; indexes 1 and 2 are passed straight on
                // to the adapter.
                int[] maxPaceInfo = runReport.getMaxPace(paceList);
                String[] paces = FormatUtils.speedOneKilo(maxPaceInfo[0]);
                maxPace.setText(Html.fromHtml(paces[0] + "&apos;" + paces[1] + "&quot;"));
                listView.setAdapter(new RunRecordDetailPaceAdapter(getContext(), paceList, maxPaceInfo[1], maxPaceInfo[2], runReport));
            }

            // The detail button is shown only when the heart-rate list is non-empty.
            if (runReport.getHrList() != null && runReport.getHrList().size() > 0) {
                btnMoreAnalyze.setVisibility(View.VISIBLE);
            } else {
                btnMoreAnalyze.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.btnMoreAnalyze)
    public void moreAnalyze(View v) {
        // The whole report is put in the intent under the key "runReport" for the detail screen to
        // read.
        Intent intent = new Intent(getActivity(), RunRecordMoreDetailPaceActivity.class);
        intent.putExtra("runReport", runReport);
        startActivity(intent);
    }
}
