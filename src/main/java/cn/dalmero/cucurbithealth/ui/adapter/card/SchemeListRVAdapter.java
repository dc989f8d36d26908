/*
 * Binds each intervention scheme to a row showing its 1-based number, its demand names joined by
 * "/", its start and end dates, and a new-item badge. Each row also holds a nested RecyclerView of
 * the scheme's stage schemes, driven by SchemeSubListRvAdapter. Tapping a stage clears its new
 * flag, opens StageInterveneSchemeDetailActivity with the stage bean under the "stageId" extra,
 * and redraws that stage row. The adapter-wide unFoldPos field makes the rows an accordion: at
 * most one row shows its stage list, and expanding a row asks the previously expanded one to
 * rebind collapsed.
 */
package cn.dalmero.cucurbithealth.ui.adapter.card;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.card.Demand;
import cn.dalmero.cucurbithealth.model.bean.card.InterveneSchemeResult;
import cn.dalmero.cucurbithealth.model.bean.card.InterveneStageSchemeList;
import cn.dalmero.cucurbithealth.ui.activity.card.StageInterveneSchemeDetailActivity;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import com.dalmero.library.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 干预方案列表适配器
 */
public class SchemeListRVAdapter extends MyBaseRAdapter<InterveneSchemeResult> {

    private Context context;
    /**
     * Position of the row whose stage list is expanded. Starting at 0 opens the first row on first
     * display, and -1 means every row is collapsed.
     */
    private int unFoldPos = 0;

    public SchemeListRVAdapter(Context context, List<InterveneSchemeResult> dataList, int rs) {
        super(dataList, rs);
        this.context = context;
    }

    @Override
    protected void convert(BaseHolder holder, InterveneSchemeResult data, final int pos) {
        holder.setText(R.id.num, String.valueOf(pos + 1));
        List<String> needs = new ArrayList<>();
        if (data.getDemandList() != null) {
            for (Demand need : data.getDemandList()) {
                needs.add(need.getName());
            }
        }
        // For demands named A and B this gives "A/B". A null or empty demand list yields an empty
        // string, which falls back to the 整体干预方案 label below.
        String result = StringUtils.join(needs, "/");
        if (StringUtils.isEmpty(result)) {
            result = "整体干预方案";
        }
        // 描述
        holder.setText(R.id.desc, result);
        holder.setText(R.id.date, DateUtils.getStringByFormat(data.getStartTime(), "yyyy-MM-dd") + "至"
                + DateUtils.getStringByFormat(data.getEndTime(), "yyyy-MM-dd"));
        holder.setVisibility(R.id.tvNewMessage, data.getIsNew() == 1);
        holder.setIamgeResource(R.id.picIcon, R.drawable.hfile_plan_list);
        final RecyclerView recyclerView = (RecyclerView) holder.getItemView(R.id.iCruxListRV);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        final SchemeSubListRvAdapter schemeSubListRvAdapter = new SchemeSubListRvAdapter(data.getStageInterveneSchemeList(), R.layout.item_sub_crux_list);
        schemeSubListRvAdapter.setOnItemClickListener(new OnItemClickListener<InterveneStageSchemeList>() {
            @Override
            public void click(View view, int position, InterveneStageSchemeList data) {
                data.setIsNew(0);
                Intent intent = new Intent(context, StageInterveneSchemeDetailActivity.class);
                if (data != null) {
                    intent.putExtra("stageId", data);
                }
                context.startActivity(intent);
                // Rebinding the clicked stage row makes it read the cleared isNew flag, so its
                // badge disappears.
                schemeSubListRvAdapter.notifyItemChanged(position);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(schemeSubListRvAdapter);
        final ImageView ivFold = (ImageView) holder.getItemView(R.id.ivFold);
        LinearLayout layoutFold = (LinearLayout) holder.getItemView(R.id.layoutFold);
        // Only schemes with stages get the fold toggle. The else branch sets the arrow icon and
        // removes the click listener, so a recycled holder does not keep a toggle from an earlier
        // scheme.
        if (data.getStageInterveneSchemeList() != null && data.getStageInterveneSchemeList().size() != 0) {
            ivFold.setImageResource(R.drawable.selector_fold);
            layoutFold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (unFoldPos == pos) {
                        recyclerView.setVisibility(View.GONE);
                        ivFold.setSelected(false);
                        unFoldPos = -1;
                    } else {
                        if (unFoldPos > -1 && unFoldPos < dataList.size()) {
                            // The old row is rebound in a later layout pass, after unFoldPos has
                            // moved to pos, so its convert sees a different position and collapses
                            // it. The range check skips -1 and positions past the list end.
                            notifyItemChanged(unFoldPos);
                        }
                        recyclerView.setVisibility(View.VISIBLE);
                        ivFold.setSelected(true);
                        unFoldPos = pos;
                    }
                }
            });
            // Visibility and selection are set on every bind because holders are reused; without
            // this, a recycled view would keep another row's expanded state.
            if (unFoldPos == pos) {
                recyclerView.setVisibility(View.VISIBLE);
                ivFold.setSelected(true);
            } else {
                recyclerView.setVisibility(View.GONE);
                ivFold.setSelected(false);
            }
        } else {
            ivFold.setImageResource(R.drawable.ico_next_gray);
            layoutFold.setOnClickListener(null);
        }
    }
}
