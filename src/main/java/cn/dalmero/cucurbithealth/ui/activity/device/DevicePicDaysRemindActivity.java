/*
 * Shows the reminder's repeat days as a checkable list and returns the edited selection to the
 * screen that opened it. onCreate reads the day list from the "daylist" extra and hands that same
 * list object to the adapter. Row taps toggle the select flags of those objects, and the confirm
 * button sends the same list back under the same key with
 * DeviceActivityRemindActivity.daysResultcode. Both row taps and the confirm button do nothing
 * unless DeviceManager.checkBleOpen reports Bluetooth as open.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.model.bean.device.DaysChooseTarget;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;

import com.dalmero.library.utils.common.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择提醒的重复日期
 */
public class DevicePicDaysRemindActivity extends BaseTitleCompatActivity {
    private Context context;

    /**
     * The empty list is replaced in onCreate by whatever the launching intent carried; if the
     * extra is absent this becomes null and the adapter shows no rows.
     */
    private ArrayList<DaysChooseTarget> daysChooseTargets = new ArrayList<>();

    @BindView(R.id.btnRightTxt)
    TextView btnRightTxt;
    @BindView(R.id.daypicListView)
    ListView daypicListView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(R.string.device_remindagain_text);
        setBackView();
        btnRightTxt.setVisibility(View.VISIBLE);
        btnRightTxt.setText("完成");
        context = this;
        daysChooseTargets = (ArrayList<DaysChooseTarget>) getIntent().getSerializableExtra("daylist");
        daypicListView.setAdapter(new DaysAdpter(context, daysChooseTargets));
    }

    @OnClick(R.id.btnRightTxt)
    public void btnRightTxt(View view) {
        // With Bluetooth off, the tap is ignored: no result is set and the screen stays open.
        if (!checkBleDevice()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("daylist", daysChooseTargets);
        // The list returned is the same instance the adapter displays, so it carries every toggle
        // the user made.
        DevicePicDaysRemindActivity.this.setResult(DeviceActivityRemindActivity.daysResultcode, intent);
        finish();
    }


    /**
     * 检测蓝牙是否开启
     *
     * @return 开启返回true 否则返回false
     */
    public boolean checkBleDevice() {
        return DeviceManager.checkBleOpen(getContext());
    }


    @Override
    public int getLayoutId() {
        return R.layout.device_dayspic_remind;
    }


    /**
     * Works on the caller's list rather than a copy, so select flags changed here are what
     * btnRightTxt later returns.
     */
    class DaysAdpter extends BaseAdapter {
        private Context context;
        private LayoutInflater layoutInflater;
        private List<DaysChooseTarget> DaysChooseList;

        public DaysAdpter(Context context, List<DaysChooseTarget> list) {
            this.context = context;
            this.DaysChooseList = list;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // A null list yields zero rows, which keeps getView from ever being reached with a
            // null list.
            return DaysChooseList == null ? 0 : DaysChooseList.size();
        }

        @Override
        public Object getItem(int position) {
            return DaysChooseList == null ? null : DaysChooseList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reused rows skip inflation; a new row is inflated without a parent, and
            // ViewHolder.get below finds its child views.
            if (convertView == null)
                convertView = layoutInflater.inflate(R.layout.device_dayspic_item, null);

            final TextView tvDay = (TextView) ViewHolder.get(convertView, R.id.tv_day);
            final ImageView imag_check = (ImageView) ViewHolder.get(convertView, R.id.imag_check);
            final DaysChooseTarget daysChooseTarget = DaysChooseList.get(position);
            View line = ViewHolder.get(convertView, R.id.line);
            View line1 = ViewHolder.get(convertView, R.id.line1);
            // Every row but the last shows line and hides line1, and the last row does the
            // reverse. With seven days, positions 0 to 5 show line and position 6 shows line1.
            if (position != DaysChooseList.size() - 1) {
                line.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
            }
            tvDay.setText(daysChooseTarget.getStringDays());
            // The check mark is reset from the item's flag on every bind, because a reused row may
            // still show the previous item's state.
            if (daysChooseTarget.isSelect()) {
                imag_check.setVisibility(View.VISIBLE);
            } else {
                imag_check.setVisibility(View.GONE);
            }
            // A new listener is attached on each bind so that it captures this position's item and
            // check view, not those of an earlier item that used the row.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!checkBleDevice()) {
                        return;
                    }
                    // The current visibility of the check mark decides the toggle direction, and
                    // the item's flag is set to match it.
                    if (imag_check.getVisibility() == View.VISIBLE) {
                        imag_check.setVisibility(View.GONE);
                        daysChooseTarget.setSelect(false);
                    } else {
                        imag_check.setVisibility(View.VISIBLE);
                        daysChooseTarget.setSelect(true);
                    }
                    // Redraws the list so every row re-reads its item's select flag.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }
}
