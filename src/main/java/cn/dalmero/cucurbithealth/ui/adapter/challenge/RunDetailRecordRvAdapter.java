/*
 * Binds a user's challenge records to rows showing a type icon, a smart date, the time of day for
 * today's records, and a value with a unit. The type string given at construction fixes one icon
 * and one unit for every row. An optional maxItemCount caps how many rows are shown.
 */
package cn.dalmero.cucurbithealth.ui.adapter.challenge;

import android.view.View;
import android.widget.ImageView;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.challenge.UserDataList;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.BaseHolder;
import cn.dalmero.cucurbithealth.ui.adapter.baserv.MyBaseRAdapter;
import cn.dalmero.cucurbithealth.utils.DateUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class RunDetailRecordRvAdapter extends MyBaseRAdapter<UserDataList.UserRecored> {

    /**
     * -1 means no cap; any other value limits what getItemCount returns.
     */
    private int maxItemCount = -1;
    private int mImageResource = -1;
    private String mPcs = "";
    private String type;
    private DecimalFormat df;

    public RunDetailRecordRvAdapter(List<UserDataList.UserRecored> dataList, int rs, String type) {
        this(dataList, rs, -1, type);
    }

    public RunDetailRecordRvAdapter(List<UserDataList.UserRecored> dataList, int rs, int maxItemCount, String type) {
        super(dataList, rs);
        init();
        this.maxItemCount = maxItemCount;
        this.type = type;
        int t = -1;
        // Maps the type label to an index. A label not listed leaves t at -1, which falls through
        // to the running icon and 公里 unit below. A null type throws NullPointerException, as any
        // switch on a null String does.
        switch (type) {
            case "跑步": t = 0; break;
            case "健走": t = 1; break;
            case "骑行": t = 2; break;
            case "步数": t = 3; break;
            case "饮食": t = 4; break;
            case "饮食上传": t = 5; break;
        }
        switch (t) {
            case 0: mImageResource = R.drawable.srecord_classify_run; mPcs = "公里"; break;
            case 1: mImageResource = R.drawable.srecord_classify_walk; mPcs = "公里"; break;
            case 2: mImageResource = R.drawable.srecord_classify_riding; mPcs = "公里"; break;
            case 3: mImageResource = R.drawable.event_record_step; mPcs = "步"; break;
            case 4: case 5: mImageResource = R.drawable.event_record_diet; mPcs = "餐";	break;
            default: mImageResource = R.drawable.srecord_classify_run; mPcs = "公里"; break;
        }
    }

    private void init() {
        df = new DecimalFormat("#0.00");
    }

    @Override
    protected void convert(BaseHolder holder, UserDataList.UserRecored data, int pos) {
        View typeImg = holder.getItemView(R.id.challenge_ir_iv_type);
        View line = holder.getItemView(R.id.challenge_ir_line);

        if (typeImg instanceof ImageView) {
            ImageView typeImgV = (ImageView) typeImg;
            if(mImageResource != -1){
                holder.setIamgeResource(R.id.challenge_ir_iv_type, mImageResource);
            }
        }
        long dataTime = data.getDataTime();
        String smartDate = DateUtils.smartDate(dataTime);
        holder.setText(R.id.challenge_ir_tv_date, smartDate);
        // Only records that the date helper labels 今天 also show their HH:mm time; older records
        // hide the time view.
        if ("今天".equals(smartDate) == true) {
            holder.setVisibility(R.id.challenge_ir_tv_time, View.VISIBLE);
            holder.setText(R.id.challenge_ir_tv_time, DateUtils.getStringByFormat(dataTime, "HH:mm"));
        } else {
            holder.setVisibility(R.id.challenge_ir_tv_time, View.GONE);
        }
        if ("公里".equals(mPcs) == true) {
            // Distance targets are divided by 1000 to two decimals, rounding half up: a target of
            // 1234 shows 1.23公里 and a target of 5 shows 0.01公里. Other units print the raw target,
            // such as 8000步.
            BigDecimal divide = new BigDecimal(data.getTarget()).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP);
            holder.setText(R.id.challenge_ir_tv_value, df.format(divide.doubleValue()) + mPcs);
        } else {
            holder.setText(R.id.challenge_ir_tv_value, data.getTarget() + mPcs);
        }
        // The divider is hidden on the last shown row. With a cap, that is row maxItemCount - 1
        // rather than the last record.
        if (pos == getItemCount() - 1 && line != null) {
            line.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        if (maxItemCount != -1) {
            // With 10 records and maxItemCount 3 this returns 3; with 2 records it returns 2.
            if (itemCount > maxItemCount) {
                return maxItemCount;
            } else {
                return itemCount;
            }
        } else {
            return itemCount;
        }
    }
}
