package cn.dalmero.cucurbithealth.ui.fragment.sport;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.BPBDAProvide;
import cn.dalmero.cucurbithealth.data.privider.BPDataProvide;
import cn.dalmero.cucurbithealth.model.bean.monitor.FirstMonitor;
import cn.dalmero.cucurbithealth.model.event.EmptyEvent;
import cn.dalmero.cucurbithealth.model.event.bracker.BongSyncFinishEvent;
import cn.dalmero.cucurbithealth.model.http.request.monitor.BloodPressureSaveRequest;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBPIntroActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBPUsedActivityBack;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBpBleNoOpenActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceBsUsedActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceTypeActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureAddActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodSugarAddActivity;
import cn.dalmero.cucurbithealth.ui.fragment.BaseViewPagerV4Fragment;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.bp.DeviceOmronManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import java.util.List;

/**
 * Today's monitoring page. It has the blood sugar and blood pressure entry buttons, a bottom
 * banner for blood pressure readings not yet uploaded, and a 10-second loop that tries to connect
 * to the bound blood pressure meter.
 */
public class MainTodayActionFragment extends BaseViewPagerV4Fragment {

    @BindView(R.id.dbpnui_layout_root) ConstraintLayout mDbpnuiLayoutRoot; // 底部显示未上传的血压
    @BindView(R.id.dbpnui_tv_msg_content) TextView mDbpnuiTvMsgContent;
    @BindView(R.id.dbpnui_tv_msg_count) TextView mDbpnuiTvMsgCount;

    @BindView(R.id.sugarFlag1) View sugarFlag1;
    @BindView(R.id.sugarFlag2) View sugarFlag2;
    @BindView(R.id.sugarFlag3) View sugarFlag3;
    @BindView(R.id.sugarFlag4) View sugarFlag4;
    @BindView(R.id.sugarFlag5) View sugarFlag5;
    @BindView(R.id.sugarFlag6) View sugarFlag6;
    @BindView(R.id.sugarFlag7) View sugarFlag7;
    @BindView(R.id.sugarFlag8) View sugarFlag8;
    @BindView(R.id.sugarFlag9) View sugarFlag9;
    @BindView(R.id.sugarFlag10) View sugarFlag10;

    @BindView(R.id.pressureFlag1) View pressureFlag1;
    @BindView(R.id.pressureFlag2) View pressureFlag2;
    @BindView(R.id.pressureFlag3) View pressureFlag3;
    @BindView(R.id.pressureFlag4) View pressureFlag4;
    private BloodPressureSaveRequest mSaveRequest;
    private List<BloodPressureSaveRequest> mUnUpLoadStep;

    private void clickAddSugar(int id) {
        int type = 0;
        View flag = null;
        switch (id) {
            case R.id.sugarBtn1:
                type = 1;
                flag = sugarFlag1;
                break;
            case R.id.sugarBtn2:
                type = 2;
                flag = sugarFlag2;
                break;
            case R.id.sugarBtn3:
                type = 3;
                flag = sugarFlag3;
                break;
            case R.id.sugarBtn4:
                type = 4;
                flag = sugarFlag4;
                break;
            case R.id.sugarBtn5:
                type = 5;
                flag = sugarFlag5;
                break;
            case R.id.sugarBtn6:
                type = 6;
                flag = sugarFlag6;
                break;
            case R.id.sugarBtn7:
                // Type codes do not follow button order: buttons 7 and 8 send 9 and 10, and
                // buttons 9 and 10 send 7 and 8. Keep this mapping when moving or reordering
                // buttons.
                type = 9;
                flag = sugarFlag7;
                break;
            case R.id.sugarBtn8:
                type = 10;
                flag = sugarFlag8;
                break;
            case R.id.sugarBtn9:
                type = 7;
                flag = sugarFlag9;
                break;
            case R.id.sugarBtn10:
                type = 8;
                flag = sugarFlag10;
                break;
        }
        // An id not listed above leaves type 0 and flag null, so the click is ignored.
        if (flag == null || type == 0) {
            return;
        }

        // isShown() is true only if the flag and all its ancestors are visible and attached. A
        // shown flag opens the history screen instead of an entry screen.
        if (flag.isShown()) {
            Intent intent = new Intent(getContext(), BloodSugarActivity.class);
            startActivity(intent);
        } else {
            // With a blood sugar device SN stored, the user chooses device or manual entry.
            // Without one, manual entry opens directly.
            if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBloodSugarDeviceSN())) {
                showSugarAdd(type);
            } else {
                Intent intent = new Intent(getActivity(), BloodSugarAddActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1001);
            }
        }
    }

    // 血糖录入方式选择弹窗
    private void showSugarAdd(final int type) {
        CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(getActivity(), 1.0F);
        cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        cbDialogBuilder.setDialoglocation(11);
        cbDialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.monitor_bs_add_dialog_layout, null);
        final ImageView btnClose = view.findViewById(R.id.btnClose);
        final TextView btnAddWeight = view.findViewById(R.id.btnAddWeight);
        final TextView btnAddwaistline = view.findViewById(R.id.btnAddwaistline);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        btnAddWeight.setText("智能设备录入");
        btnAddwaistline.setText("手动录入");
        tvTitle.setText("血糖监测");
        cbDialogBuilder.setView(view);
        final Dialog dialog = cbDialogBuilder.create();
        dialog.show();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnAddWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SN is read again at click time. If it is empty now, the bind prompt opens
                // and this choice dialog stays open.
                String bloodSugarDeviceSN = CuApplication.getUserInfoDataProvider().getBloodSugarDeviceSN();
                if (StringUtils.isEmpty(bloodSugarDeviceSN)) {
                    showNoBindDialog();
                } else {
                    Intent intent = new Intent(getActivity(), DeviceBsUsedActivity.class);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        btnAddwaistline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BloodSugarAddActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1001);
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks run in this order: first-ever blood pressure goes to the intro, a shown flag goes to
     * the add screen, a first device use goes to manual entry, and otherwise the choice dialog
     * opens. An unknown id does nothing.
     */
    private void clickAddPressure(int id) {
        int type = 0;
        View flag = null;
        switch (id) {
            case R.id.pressureBtn1:
                type = 1;
                flag = pressureFlag1;
                break;
            case R.id.pressureBtn2:
                type = 2;
                flag = pressureFlag2;
                break;
            case R.id.pressureBtn3:
                type = 3;
                flag = pressureFlag3;
                break;
            case R.id.pressureBtn4:
                type = 4;
                flag = pressureFlag4;
                break;
        }
        if (flag == null || type == 0) {
            return;
        }
        if (FirstMonitor.getInstance().isFirstBloodPressure()) {
            Intent intent = new Intent(getContext(), DeviceBPIntroActivity.class);
            intent.putExtra("BP_MONITOR", type);
            intent.putExtra("type", type);
            startActivity(intent);
        } else if (flag.isShown()) {
            // Unlike the other paths, this intent carries no "type" extra.
            Intent intent = new Intent(getContext(), BloodPressureAddActivity.class);
            startActivity(intent);
        } else {
            // 血压
            if (FirstMonitor.getInstance().isFirstDeviceBloodPressure()) {
                Intent intent = new Intent(getActivity(), BloodPressureAddActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1001);
            } else {
                showPressureAdd(type);
            }
        }
    }

    // 血压录入方式选择弹窗
    private void showPressureAdd(final int type) {
        CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(getActivity(), 1.0F);
        cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        cbDialogBuilder.setDialoglocation(11);
        cbDialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.monitor_bs_add_dialog_layout, null);
        final ImageView btnClose = view.findViewById(R.id.btnClose);
        final TextView btnAddWeight = view.findViewById(R.id.btnAddWeight);
        final TextView btnAddwaistline = view.findViewById(R.id.btnAddwaistline);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        btnAddWeight.setText("智能设备录入");
        btnAddwaistline.setText("手动录入");
        tvTitle.setText("血压监测");
        cbDialogBuilder.setView(view);
        final Dialog dialog = cbDialogBuilder.create();
        dialog.show();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnAddWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no pending device readings, the Bluetooth setup screen opens. With some,
                // the user must first confirm the pending reading. This choice dialog closes in
                // both cases.
                if (mUnUpLoadStep == null || mUnUpLoadStep.size() == 0) {
                    Intent intent = new Intent(getActivity(), DeviceBpBleNoOpenActivity.class);
                    intent.putExtra("BP_MONITOR", type);
                    startActivity(intent);
                } else {
                    // 拉起确认数据弹窗
                    showUnLoadDialog(type);
                }
                dialog.dismiss();
            }
        });
        btnAddwaistline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BloodPressureAddActivity.class);
                intent.putExtra("type", type);
                startActivityForResult(intent, 1001);
                dialog.dismiss();
            }
        });
    }

    private void showNoBindDialog() {
        CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(getContext());
        cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        cbDialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_run_device_select_layout, null);
        TextView tvContent = view.findViewById(R.id.content);
        TextView tvSubContent = view.findViewById(R.id.subContent);
        tvContent.setText("绑定智能设备，就可以获取\n血糖，去绑定");
        tvSubContent.setText("支持的设备艾科蓝牙血糖测试仪");
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setText("去绑定");
        cbDialogBuilder.setView(view);
        final Dialog dialog = cbDialogBuilder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startBindBs();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void startBindBs() {
        Intent intent = new Intent(getContext(), DeviceTypeActivity.class);
        startActivity(intent);
    }

    /**
     * Both event handlers are empty, so these events cause no action here.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void syncBongDataFinish(BongSyncFinishEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void noneGoEvent(EmptyEvent event) {
    }

    private void checkShowBpNoUploadLayout() {
        if (hadNoUploadData()) {
            showHadDataNoUpload();
        } else {
            mDbpnuiLayoutRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Side effect: refreshes mUnUpLoadStep. showPressureAdd and showUnLoadDialog read this cached
     * list, not storage.
     */
    private boolean hadNoUploadData() {
        BPDataProvide instance = BPDataProvide.getInstance(CuApplication.getContext());
        mUnUpLoadStep = instance.getUnUpLoadStep();
        return mUnUpLoadStep.size() != 0;
    }

    /**
     * Only the first pending reading is shown and kept in mSaveRequest. The count text always says
     * one reading, even if the list holds 3. The sentence is split across two views: the count
     * ends in "条数" and the content starts with "据".
     */
    private void showHadDataNoUpload() {
        mDbpnuiLayoutRoot.setVisibility(View.VISIBLE);
        if (mUnUpLoadStep == null || mUnUpLoadStep.size() == 0) return;
        mDbpnuiTvMsgCount.setText("欧姆龙HEM-9200L上报了" + "一" + "条数");
        mSaveRequest = mUnUpLoadStep.get(0);
        int systolic = mSaveRequest.getSystolic();//收缩压
        int diastolic = mSaveRequest.getDiastolic();//舒张压
        mDbpnuiTvMsgContent.setText("据,高压" + systolic + "mmHg;低压" + diastolic + "mmHg;");
    }

    @OnClick(R.id.dbpnui_tv_upload)
    public void onMDbpnuiTvUploadClicked() {
        // getContext() is null once the fragment is detached, and an Intent cannot be built then.
        if (getContext() == null) return;
        Intent intentUpload = new Intent(getContext(), DeviceBPUsedActivityBack.class);
        // With no pending reading, the upload screen opens without UPLOAD_VALUE.
        if (mSaveRequest != null) {
            intentUpload.putExtra("UPLOAD_VALUE", mSaveRequest);
        }
        startActivityForResult(intentUpload, 1001);
    }

    /**
     * Closing the banner deletes all stored pending readings as well as hiding it, so they are
     * never offered again.
     */
    @OnClick(R.id.dbpnui_iv_close)
    public void onMDbpnuiIvCloseClicked() {
        mDbpnuiLayoutRoot.setVisibility(View.GONE);
        BPDataProvide instance = BPDataProvide.getInstance(CuApplication.getContext());
        if (instance != null){
            instance.clearAll();
        }
        mUnUpLoadStep.clear();
        mSaveRequest = null;
    }

    /**
     * Stops confirmation dialogs from stacking. It is reset only by the dismiss listener below.
     */
    private volatile boolean dialogShow;

    private void showUnLoadDialog(final int type) {
        if (dialogShow) return;
        dialogShow = true;
        CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(getContext());
        cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        cbDialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout_right_color, null);
        TextView tvContent = view.findViewById(R.id.content);
        if (mUnUpLoadStep == null) return;
        // Always confirms the oldest entry, index 0, and overwrites any earlier mSaveRequest.
        mSaveRequest = mUnUpLoadStep.get(0);
        if (mSaveRequest == null) return;
        tvContent.setText("欧姆龙HEM-9200L上报了一条数\n据,高压" + mSaveRequest.getSystolic() + "mmHg;低压" + mSaveRequest.getDiastolic() + "mmHg;");
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_cancel_text_color));
        btnCancel.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_confirm_text_color));
        btnConfirm.setText("上报记录");
        cbDialogBuilder.setView(view);
        final Dialog dialog = cbDialogBuilder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getContext() == null) return;
                Intent intent = new Intent(getContext(), DeviceBPUsedActivityBack.class);
                intent.putExtra("BP_MONITOR", type);
                intent.putExtra("type", type);
                if (mSaveRequest != null) {
                    intent.putExtra("UPLOAD_VALUE", mSaveRequest);
                }
                startActivityForResult(intent, 1001);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // This runs on every dismissal, including an outside tap, which setTouchOutSideCancelable
        // allows. That lets the next request open a new dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogShow = false;
            }
        });
    }

    /**
     * Each run ends by scheduling the next one, so the loop continues until the callback is
     * removed.
     */
    Runnable mBPConnRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnectBP();
        }
    };

    private void ConnectBPLoop() {
        // Retries 10 × 1000 ms = 10 s later on the main-thread handler.
        HandleMain.postDelayed(mBPConnRunnable, 10 * 1000);
    }

    private void sendConfigBong() {
    }

    private void tryConnectBP() {
        // Clearing any queued run first keeps at most one retry pending, so repeated calls do not
        // start parallel loops.
        HandleMain.removeCallBack(mBPConnRunnable);

        // 不可视的情况下不加载
        if (getActivity() == null || getActivity().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            ConnectBPLoop();  // 稍后重试
            return;
        }

        // With Bluetooth off, the method only reschedules and tries again later.
        if (!DeviceManager.checkBleOpen()) {
            ConnectBPLoop();
            return;
        }

        String bindedSn = BPBDAProvide.getInstance(CuApplication.getContext()).getBda();
        // The device name is this fixed prefix followed by the SN stored for the bound meter.
        String bda = "BLEsmart_00000325" + bindedSn;
        BluetoothDevice bindDevice = DeviceOmronManager.checkBpBondDevice(bda);

        // Connects only to a meter already paired with the phone. Otherwise it waits for the next
        // cycle.
        if (bindDevice == null) {//没有配对的直接返回
            ConnectBPLoop();
            return;
        }

        BleDevice bleDevice = new BleDevice(bindDevice);

        // connect is asynchronous. Its callbacks arrive after this method returns, and the
        // reschedule below runs regardless of outcome.
        DeviceOmronManager.getInstance().connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogUtil.d("lysh_", "onStartConnect: ");

            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogUtil.d("lysh_", "onConnectFail: ");

            }

            @Override
            public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtil.d("lysh_", "onConnectSuccess: ");
                DeviceOmronManager.getInstance().obtainBPData(bleDevice, new DeviceOmronManager.ObtainDataCallBack() {
                    @Override
                    public void onErr() {

                    }

                    @Override
                    public void obtainData(BloodPressureSaveRequest request) {
                        // Ignores the request argument and reloads the pending list from
                        // BPDataProvide to decide whether to show the banner.
                        checkShowBpNoUploadLayout();
                    }
                });

            }

            @Override
            public void onDisConnected(boolean isActiveDisconnect, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtil.d("lysh_", "onDisConnected: ");

            }
        });
        // Always queued, so a new attempt starts 10 s later even while this connection is still in
        // progress.
        ConnectBPLoop();

    }
}
