/*
 * Shows a list of medication records as expandable rows. Each row has a header with the drug name
 * and a date range, and a detail panel with dose, route, frequency, timing and remark. Whether a
 * row is open is stored on the DrugListResult itself through isOpen, so the state survives view
 * recycling and list redraws. Tapping the header flips that flag, updates the row right away and
 * asks the list to redraw. setDrugListResults replaces the backing list and refreshes the view.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.DrugListResult;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.StringUtils;
import com.dalmero.library.utils.common.ViewHolder;

import java.util.Date;
import java.util.List;

public class CardDrugSituationListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;

    private List<DrugListResult> drugListResults;

    public CardDrugSituationListAdapter(Context context, List<DrugListResult> drugListResults) {
        this.context = context;
        this.drugListResults = drugListResults;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return drugListResults == null ? 0 : drugListResults.size();
    }

    @Override
    public Object getItem(int position) {
        return drugListResults == null ? null : drugListResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_drug_situation_list_item_layout, null);
        }

        // The model and views are final because the click listener below captures them; a new
        // listener is attached on every bind, so a recycled view always toggles its current
        // record.
        final DrugListResult drugListResult = drugListResults.get(position);
        View line1 = ViewHolder.get(convertView, R.id.line1);
        View line2 = ViewHolder.get(convertView, R.id.line2);
        final TextView tv_medicationName = ViewHolder.get(convertView, R.id.tv_medicationName);
        final TextView tv_medicationDate = ViewHolder.get(convertView, R.id.tv_medicationDate);
        final TextView tv_dose = ViewHolder.get(convertView, R.id.tv_dose);
        final TextView tv_dosage = ViewHolder.get(convertView, R.id.tv_dosage);
        final TextView tv_takeTime = ViewHolder.get(convertView, R.id.tv_takeTime);
        final TextView tv_medicationTime = ViewHolder.get(convertView, R.id.tv_medicationTime);
        final TextView tv_remark = ViewHolder.get(convertView,R.id.tv_remark);
        final RelativeLayout rel_medication = ViewHolder.get(convertView, R.id.rel_medication);
        final ImageView img_expand = ViewHolder.get(convertView, R.id.img_expand);
        final LinearLayout lin_medicationDetail = ViewHolder.get(convertView, R.id.lin_medicationDetail);
        // A start time of 0 leaves the start text empty, and a formatting exception also leaves it
        // empty after printing the stack trace.
        String startDate = "";
        if (drugListResult.getStartDate() != 0) {
            try {
                startDate = DateUtils.dateToString(new Date(drugListResult.getStartDate()), "yyyy-MM-dd");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The end text defaults to "--", so a record with both times 0 shows "至--".
        String endDate = "--";
        if (drugListResult.getEndDate() != 0) {
            try {
                endDate = DateUtils.dateToString(new Date(drugListResult.getEndDate()), "yyyy-MM-dd");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A null drug name or dose is shown as an empty string, so recycled rows never keep old
        // text.
        tv_medicationName.setText(drugListResult.getDrugName() == null ? "" : drugListResult.getDrugName());
        tv_medicationDate.setText(startDate + "至" + endDate);
        tv_dose.setText(drugListResult.getDose() == null ? "" : drugListResult.getDose());
        // Each call passes the raw code with parallel arrays of codes and labels, plus 无 as the
        // last argument; route and frequency list codes 1–3, and timing lists codes 1–4.
        StringUtils.SetIntText(tv_dosage, drugListResult.getDosage(), new int[]{1, 2, 3}, new String[]{"口服", "注射", "局部用药"}, "无");
        StringUtils.SetIntText(tv_takeTime, drugListResult.getTakeTime(), new int[]{1, 2, 3}, new String[]{"1次/天", "2次/天", "3次/天"}, "无");
        StringUtils.SetIntText(tv_medicationTime, drugListResult.getMedicationTime(), new int[]{1, 2, 3,4}, new String[]{"饭前", "饭中", "饭后","睡前"}, "无");
        // An empty remark is shown as 无.
        tv_remark.setText(StringUtils.isEmpty(drugListResult.getRemark())?"无":drugListResult.getRemark());
        // Only isOpen 0 means collapsed; any other value shows the detail panel with the up arrow.
        if (drugListResult.getIsOpen() == 0) {
            img_expand.setImageResource(R.drawable.icon_down_n);
            lin_medicationDetail.setVisibility(View.GONE);
        } else {
            img_expand.setImageResource(R.drawable.icon_up_n);
            lin_medicationDetail.setVisibility(View.VISIBLE);
        }
        rel_medication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag on the model is flipped first, so the next bind of this record draws
                // the same open or closed state.
                if (drugListResult.getIsOpen() == 0) {
                    drugListResult.setIsOpen(1);
                    img_expand.setImageResource(R.drawable.icon_up_n);
                    lin_medicationDetail.setVisibility(View.VISIBLE);
                } else {
                    drugListResult.setIsOpen(0);
                    img_expand.setImageResource(R.drawable.icon_down_n);
                    lin_medicationDetail.setVisibility(View.GONE);
                }
                // The views are already updated directly; the redraw makes other bound rows pick
                // up any change as well.
                notifyDataSetChanged();
            }
        });

        // The last row uses line2 and the others use line1, with the unused divider hidden each
        // time.
        if (position == drugListResults.size() - 1) {
            line2.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        } else {
            line2.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    public List<DrugListResult> getDrugListResults() {
        return drugListResults;
    }

    /**
     * The new list is kept by reference, and the expand flags stay on its elements.
     */
    public void setDrugListResults(List<DrugListResult> drugListResults) {
        this.drugListResults = drugListResults;
        this.notifyDataSetChanged();
    }
}
