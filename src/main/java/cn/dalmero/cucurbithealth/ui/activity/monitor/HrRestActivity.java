/*
 * Shows a resting heart rate screen with two fixed tabs in a pager whose swiping is turned off: a
 * record list built for a chosen date, and a chart. `onCreate` reads the date from the launching
 * Intent before it builds the pages, because the list fragment is created with that date. The
 * right-hand title button checks for a stored bracelet MAC. With none stored it offers a bind
 * dialog whose confirm button opens the pairing screen; otherwise it opens the device type screen.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceLinkNewDeviceActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceTypeActivity;
import cn.dalmero.cucurbithealth.ui.adapter.MainAdapter;
import cn.dalmero.cucurbithealth.ui.fragment.monitor.HrRestChartFragment;
import cn.dalmero.cucurbithealth.ui.fragment.monitor.HrRestListFragment;
import cn.dalmero.cucurbithealth.ui.view.CustomNoSwipeViewPager;
import cn.dalmero.cucurbithealth.ui.view.smarttablayout.SmartTabLayout;

import com.jpeng.jptabbar.BadgeDismissListener;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.jpeng.jptabbar.anno.NorIcons;
import com.jpeng.jptabbar.anno.SeleIcons;
import com.jpeng.jptabbar.anno.Titles;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HrRestActivity extends BaseTitleCompatActivity implements
        BadgeDismissListener, OnTabSelectListener {

    /**
     * The jptabbar annotations mark these three arrays, which line up by index: entry 0 is the
     * record tab and entry 1 is the curve tab.
     */
    @Titles
    private static final String[] mTitles = {"监测记录", "变化曲线"};


    @SeleIcons
    private static final int[] mSeleIcons = {R.drawable.monitor_tab_record_s, R.drawable.monitor_tab_curve_s};

    @NorIcons
    private static final int[] mNormalIcons = {R.drawable.monitor_tab_record_n, R.drawable.monitor_tab_curve_n};

    /**
     * Butter Knife binding fills these fields after layout inflation, and unbinding sets them back
     * to null.
     */
    @BindView(R.id.viewPager)
    CustomNoSwipeViewPager viewPager;
    @BindView(R.id.btnRightTxt)
    TextView mBtnRightTxt;

    @BindView(R.id.tabLayout)
    SmartTabLayout smartTabLayout;

    /**
     * Insertion order here sets page order: index 0 is `mTab1`, index 1 is `mTab2`.
     */
    private List<Fragment> list = new ArrayList<>();
    private HrRestListFragment mTab1;
    private HrRestChartFragment mTab2;

    /**
     * Epoch milliseconds that `initView` hands to the list fragment.
     */
    private long selectDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `initData` must run first; otherwise `selectDate` would still be 0 when `initView`
        // passes it to `HrRestListFragment.getInstance`.
        initData();
        initView();
        setData();
    }

    private void initData(){
        // Without a "date" extra, the current time is used, so the list opens on now.
        selectDate = getIntent().getLongExtra("date", System.currentTimeMillis());
    }

    private void initView(){
        setBackView();
        setTitleText("安静心率监测");
        // The text and listener are set further down, but this class never makes the button
        // visible.
        mBtnRightTxt.setVisibility(View.GONE);
        mTab1 = HrRestListFragment.getInstance(selectDate);
        mTab2 = new HrRestChartFragment();

        list.add(mTab1);
        list.add(mTab2);

        // The adapter is attached before `setViewPager` so the tab layout can build its tabs from
        // the pager's pages.
        viewPager.setAdapter(new MainAdapter(getSupportFragmentManager(), list));
        smartTabLayout.setViewPager(viewPager);
        //禁止ViewPager左右滑动
        viewPager.setPagingEnabled(false);
        mBtnRightTxt.setText("我的设备");
        mBtnRightTxt.setClickable(true);
        mBtnRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkHadBracelet();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void checkHadBracelet() {
        // An empty stored bracelet MAC means no bracelet is bound, so the user is asked to bind
        // one instead of managing devices.
        if (StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())) {
            showBindDeviceDialog();
        } else {
            // 1001 is the request code that the returned result will carry.
            startActivityForResult(new Intent(getContext(), DeviceTypeActivity.class), 1001);
        }
    }

    public void showBindDeviceDialog(){
        CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(getContext());
        cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        cbDialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bind_bracker_center_confirm_layout, null);
        TextView cancelBtn = (TextView) view.findViewById(R.id.btnCancel);
        TextView confirmBtn = (TextView) view.findViewById(R.id.btnConfirm);
        cbDialogBuilder.setView(view);
        // The dialog is shown before the button listeners are attached; both listeners use this
        // final reference to dismiss it.
        final Dialog dialog = cbDialogBuilder.create();
        dialog.show();
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm starts pairing and then closes the dialog, while cancel and an outside
                // touch only close it.
                startBindBracelet();
                dialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    private void startBindBracelet(){
        startActivity(new Intent(getContext(), DeviceLinkNewDeviceActivity.class));
    }

    private void setData(){

    }

    @Override
    public boolean onInterruptSelect(int position) {
        // Returning false lets every tab selection go ahead.
        return false;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onDismiss(int position) {

    }

    @Override
    public int getLayoutId() {
        // This layout must contain `viewPager`, `btnRightTxt` and `tabLayout`, because the binding
        // class looks each of them up as required.
        return R.layout.monitor_hr_rest_layout;
    }

    private int preBtnStatus = View.GONE;

}
