/*
 * Drives the blood-glucose meter import screen. It scans over Bluetooth for the meter whose serial
 * number matches the one stored for the user, connects to it, reads its history, keeps only
 * readings newer than the last sync time, lists them and uploads them when the user saves. Scan,
 * link and read callbacks from BloodSugarDeviceService advance a status that setLinkStatus turns
 * into label text, reload visibility and the right button's mode. Timeouts for linking and reading
 * are per-second counters in MyHandler. Bluetooth on/off changes come from onResume, a system
 * broadcast and an event-bus event, and each one swaps between the open and not-open layouts.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.bloodsugardevice.BloodSugarDeviceService;
import cn.dalmero.cucurbithealth.bloodsugardevice.bean.BSBleDeviceBean;
import cn.dalmero.cucurbithealth.bloodsugardevice.bean.BloodSugarBean;
import cn.dalmero.cucurbithealth.bloodsugardevice.inter.LinkBSDeviceListener;
import cn.dalmero.cucurbithealth.bloodsugardevice.inter.ReadHisListener;
import cn.dalmero.cucurbithealth.bloodsugardevice.inter.SearchBSDeviceListener;
import cn.dalmero.cucurbithealth.http.listener.HttpOnNextListener;
import cn.dalmero.cucurbithealth.model.bean.device.SyncTimeBean;
import cn.dalmero.cucurbithealth.model.bean.run.DeviceBlue;
import cn.dalmero.cucurbithealth.model.event.bsdevice.LoadEvent;
import cn.dalmero.cucurbithealth.model.http.api.device.BSDataReportApi;
import cn.dalmero.cucurbithealth.model.http.request.device.BSDeviceReportRequest;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.adapter.device.DeviceBSRecordAdapter;
import cn.dalmero.cucurbithealth.ui.adapter.device.MyDividerItemDecorationMarStart;
import cn.dalmero.cucurbithealth.ui.view.device.RotateView;
import cn.dalmero.cucurbithealth.utils.GestureListener;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.BleStateChangeEvent;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.dialog.BleOpenDialog;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceBsUsedActivity extends BaseTitleCompatActivity {

    /**
     * These values do three jobs: status codes for setLinkStatus, message codes for the timeout
     * handler (LOAD_START is the link timer and LOAD_FINISH the read timer), and the result code
     * given to setResult after a successful upload.
     */
    public static final int LOAD_START = 1001;//已经连接，准备下载
    public static final int LOAD_FINISH = 1002;//下载完成
    public static final int LOAD_ERR = 1003;//下载失败
    public static final int LOAD_ENPTY = 1004;//没数据
    public static final int LINK_START = 1101;//开始连接
    @BindView(R.id.rv_record)//数据
            RecyclerView mDeviceBsRecordRv;

    @BindView(R.id.btnRightTxt)
    TextView mBtnRightTxt;

    @BindView(R.id.tv_link_status)
    TextView mTvLinkStatus;

    @BindView(R.id.tv_reload)
    TextView mTvReload;

    @BindView(R.id.tv_load_status)
    TextView mTvLoadStatus;

    @BindView(R.id.rotateView)
    RotateView mRotateView;

    @BindView(R.id.whiteLayout)
    FrameLayout mWhiteLayout;

    @BindView(R.id.rv_head)
    FrameLayout mRvHead;

    @BindView(R.id.tv_record_count)
    TextView mTvRecordCount;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.layout_link)
    View mLayoutLink;

    @BindView(R.id.dbsl_iv_failure)
    ImageView mDbslIvFailure;

    @BindView(R.id.dbsl_tv_failure)
    TextView mDbslTvFailure;

    @BindView(R.id.dbsl_layout_failure)
    RelativeLayout mLayoutFailure;

    @BindView(R.id.dot1)
    View mDot1;

    @BindView(R.id.dot2)
    View mDot2;

    @BindView(R.id.dot3)
    View mDot3;

    @BindView(R.id.dot4)
    View mDot4;

    @BindView(R.id.dot5)
    View mDot5;

    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;

    @BindView(R.id.bleNoOpenLayout)
    LinearLayout mBleNoOpenLayout;

    @BindView(R.id.errorLayout)
    LinearLayout mErrorLayout;

    /**
     * 该列表适配器
     */
    private DeviceBSRecordAdapter adapter;
    /**
     * Readings that passed the sync-time filter on the last read. This stays null until a read
     * completes, and saveRecord uploads exactly this list.
     */
    private List<BloodSugarBean> sugarBeans;
    /**
     * Page dots of the failure tips, in page order; mSelectIndex indexes this list.
     */
    private List<View> dotList = new ArrayList<>();
    /**
     * Scan results that matched the stored serial number; findFinish shows the not-found view when
     * this is empty.
     */
    private List<DeviceBlue> showBleDevices = new ArrayList<>();
    /**
     * 连接失败时的提示文字
     */
    private String[] mFailureStringArray;
    /**
     * 故障提示中当前选中的页
     */
    private int mSelectIndex;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 1;
    private BleOpenDialog mBleOpenDialog;

    /**
     * Set after the Bluetooth-open dialog has been shown from startScan, so repeated calls while
     * Bluetooth is off do not show it again; searchAgain clears it.
     */
    private boolean isFail = false;
    /**
     * 是否已开始读取历史数据，避免重复读取
     */
    private volatile boolean readHisFlag = false;
    /**
     * 按上传时间统计的记录条数
     */
    private Map<Long, Integer> countMap = new HashMap<>();
    /**
     * 这个标志标识连接类型等待阶段和读数据阶段是否失败
     */
    private boolean isFailure = false;
    private boolean bleNoOpen = false;        //蓝牙未开启
    /**
     * Set by checkBlePermission. While true, tryStartScan skips both the permission check and the
     * scan. It is cleared by searchAgain, by a Bluetooth state event, by the off broadcast and
     * when Bluetooth is reported off.
     */
    private boolean isCheck = false;
    /**
     * Holds the link and read timeout tickers; its pending messages are cleared in onDestroy.
     */
    private MyHandler handler = new MyHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before these run, because all three touch view fields.
        init();
        initDate();
        initEvent();  //注册蓝牙开关广播
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks Bluetooth each time the screen returns, for example from the system Bluetooth
        // settings opened by openBle.
        tryStartScan(DeviceManager.checkBleOpen());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initEvent.
        unregisterReceiver(broadcastReceiver);
        BloodSugarDeviceService.stopScan();
        // Scanning and the connection are torn down with the screen, so no further service
        // callbacks touch these views.
        BloodSugarDeviceService.realeaseBLE();
        // Drops any pending LOAD_START or LOAD_FINISH tick so a timeout cannot fire against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.device_bs_used_layout;
    }

    private void init() {
        setTitleText("血糖监测");
        setBackView();
        mBtnRightTxt.setText("攻略");
        mBtnRightTxt.setVisibility(View.VISIBLE);
        mRotateView.changeBg(R.drawable.monitor_bp_search_doing);
    }

    private void initDate() {
        mRvHead.setVisibility(View.GONE);
        mBleOpenDialog = BleOpenDialog.newInstance(getContext());

        mFailureStringArray = getResources().getStringArray(R.array.device_bs_link_failure);

        //初始化故障提示的小圆点
        dotList = new ArrayList<>();
        dotList.add(mDot1);
        dotList.add(mDot2);
        dotList.add(mDot3);
        dotList.add(mDot4);
        dotList.add(mDot5);
        // The first tip page starts selected to match mSelectIndex being 0.
        mDot1.setSelected(true);
        // Picks the starting layout from the current adapter state; scanning itself starts later,
        // in onResume.
        if (DeviceManager.checkBleOpen()) {
            showActivityInBleOpen();
        } else {
            showActivityInBleNoOpen();
            bleNoOpen = true;
        }
    }

    //注册蓝牙开关广播
    private void initEvent() {
        // Unregistered in onDestroy; only the off state is acted on in the receiver.
        registerReceiver(broadcastReceiver, new IntentFilter(
                BluetoothAdapter.ACTION_STATE_CHANGED));
        //故障提示页的左右滑动切换
        mLayoutFailure.setLongClickable(true);
        mLayoutFailure.setOnTouchListener(new GestureListener(this) {
            @Override
            public boolean left() {
                int i = mSelectIndex + 1; //已到最后一页时不再移动
                // Clamps at the last page. For example, with five dots and mSelectIndex 4, i
                // becomes 5 and is pulled back to 4.
                if (i > dotList.size() - 1) {
                    i = dotList.size() - 1;
                }
                dotList.get(mSelectIndex).setSelected(false);
                dotList.get(i).setSelected(true);
                mSelectIndex = i;
                // The failure image is a level-list, and its level is the page index.
                mDbslIvFailure.setImageLevel(mSelectIndex);
                // Text is set only when the tips array has an entry for this page, so a shorter
                // array leaves the old text instead of throwing.
                if (mSelectIndex > -1 && mSelectIndex < mFailureStringArray.length) {
                    mDbslTvFailure.setText(mFailureStringArray[mSelectIndex]);
                }
                return super.left();
            }

            @Override
            public boolean right() {
                // Swiping right moves to the previous page and clamps at 0.
                if (dotList != null) {
                    int i = mSelectIndex - 1;
                    if (i < 0) {
                        i = 0;
                    }
                    dotList.get(mSelectIndex).setSelected(false);
                    dotList.get(i).setSelected(true);
                    mSelectIndex = i;
                    mDbslIvFailure.setImageLevel(mSelectIndex);
                    if (mSelectIndex > -1 && mSelectIndex < mFailureStringArray.length) {
                        mDbslTvFailure.setText(mFailureStringArray[mSelectIndex]);
                    }
                }
                return super.right();
            }
        });
    }

    @OnClick(R.id.btnRightTxt)
    public void showGuide(View view) {
        // The button's text decides its action: setRightText writes "保存" to make it save, and any
        // other text opens the guide.
        if ("保存".equals(mBtnRightTxt.getText())) {
            saveRecord();
        } else {
            showGuide();
        }
    }

    private void saveRecord() {
        uploadRecord(sugarBeans);
    }

    /**
     * A null list means no read has completed yet, so nothing is sent.
     */
    private void uploadRecord(List<BloodSugarBean> sugarBeans) {
        if (sugarBeans == null) {
            return;
        }
        // The button stays disabled while the request runs. It is re-enabled only in onError;
        // success closes the screen instead.
        mBtnRightTxt.setEnabled(false);
        BSDeviceReportRequest request = new BSDeviceReportRequest();

        // Each record carries the stored device serial number in its mac field rather than a
        // Bluetooth address.
        request.setMac(CuApplication.getUserInfoDataProvider().getBloodSugarDeviceSN());
        ArrayList<BSDeviceReportRequest.Record> recordList = new ArrayList<>();
        for (BloodSugarBean bean : sugarBeans) {
            BSDeviceReportRequest.Record record = new BSDeviceReportRequest.Record();
            record.setDataTime(bean.getTime());
            record.setIndexValue((float) bean.getValue());
            record.setMonitorPoint(bean.getPoint());
            record.setMealPoint(bean.getEatStatus());
            record.setResult(bean.getResult());
            recordList.add(record);
        }
        request.setRecordList(recordList);

        // The report call answers with a sync time. It is stored so the next read filters out
        // everything already uploaded.
        BSDataReportApi bsDataReportApi = new BSDataReportApi(new HttpOnNextListener<SyncTimeBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(SyncTimeBean syncTimeBean) {
                // When no sync time comes back, the previous value stays, and the next read shows
                // the same readings again.
                if (syncTimeBean != null && syncTimeBean.getSyncTime() != null) {
                    CuApplication.getUserInfoDataProvider().setBloodSugarDeviceLastLinkTime(
                            syncTimeBean.getSyncTime());
                }
                Intent intent = new Intent();
                // Returns LOAD_FINISH as the result code to the caller and closes the screen.
                setResult(LOAD_FINISH, intent);
                finish();
            }

            @Override
            public void onError(String errMessage) {
                super.onError(errMessage);
                // Lets the user retry the save after a failure.
                mBtnRightTxt.setEnabled(true);
                ToastUtils.showToast(getContext(), "保存失败");
            }
        }, this);
        bsDataReportApi.addRequstBody(request);
        bsDataReportApi.setLoadContent("上传中");
        bsDataReportApi.setShowProgress(true);
        httpManager.doHttpDealF(bsDataReportApi);
    }

    /**
     * 显示测量攻略
     */
    private void showGuide() {
        CBDialogBuilder builder = new CBDialogBuilder(this, 1.0f);
        final String[] stringArray = getResources().getStringArray(R.array.device_bs_guild);
        // The guide has six pages indexed 0 to 5, so fewer than six strings would overflow in the
        // swipe handlers; in that case no dialog is shown.
        if (stringArray.length < 6) {
            return;
        }
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        View dialogView = LayoutInflater.from(DeviceBsUsedActivity.this).inflate(R.layout.dialog_bind_bs_gesture_layout, null);
        //查找布局中的界面
        LinearLayout btnClose = (LinearLayout) dialogView.findViewById(R.id.btnClose);
        View dot1 = dialogView.findViewById(R.id.dot1);
        View dot2 = dialogView.findViewById(R.id.dot2);
        View dot3 = dialogView.findViewById(R.id.dot3);
        View dot4 = dialogView.findViewById(R.id.dot4);
        View dot5 = dialogView.findViewById(R.id.dot5);
        View dot6 = dialogView.findViewById(R.id.dot6);
        final ImageView ivContent = (ImageView) dialogView.findViewById(R.id.dbbsg_iv_1);
        final TextView tvContent = (TextView) dialogView.findViewById(R.id.dbbsg_tv_1);

        dot1.setSelected(true);
        final List<View> dotList = new ArrayList<>();
        dotList.add(dot1);
        dotList.add(dot2);
        dotList.add(dot3);
        dotList.add(dot4);
        dotList.add(dot5);
        dotList.add(dot6);
        // A separate six-page pager with its own index, local to this dialog, so it does not
        // disturb the failure-tip state.
        dialogView.setOnTouchListener(new GestureListener(this) {
            int selectIndex = 0;

            @Override
            public boolean left() {
                int i = selectIndex + 1; //已到最后一页时不再移动
                if (i > dotList.size() - 1) {
                    i = dotList.size() - 1;
                }
                dotList.get(selectIndex).setSelected(false);
                dotList.get(i).setSelected(true);
                selectIndex = i;
                ivContent.setImageLevel(selectIndex);
                tvContent.setText(stringArray[selectIndex]);
                return super.left();
            }

            @Override
            public boolean right() {
                int i = selectIndex - 1;
                if (i < 0) {
                    i = 0;
                }
                dotList.get(selectIndex).setSelected(false);
                dotList.get(i).setSelected(true);
                selectIndex = i;
                ivContent.setImageLevel(selectIndex);
                tvContent.setText(stringArray[selectIndex]);
                return super.right();
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                super.onTouch(v, event);
                // Consuming every touch keeps the gesture stream arriving at this view, so the
                // swipe callbacks can fire.
                return true;
            }
        });
        builder.setView(dialogView);
        final Dialog dialog = builder.create();
        dialog.show();

        // Attached after show; the dialog reference is final so the listener can dismiss it.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Links by the full advertised device name, then arms the 30-second link timeout, which status
     * 1102 or a failure clears.
     */
    private void linkDevice(final DeviceBlue data) {
        setLinkStatus(LINK_START);
        BloodSugarDeviceService.linkDevice(data.getName(), new LinkBSDeviceListener() {
            @Override
            public void linkStatusChange(int status) {
                switch (status) {
                    case 1102:      //连接成功，准备读取
                        removeLinkTimeout();
                        showLinkLayout();
                        setLinkStatus(1102);
                        // A scan can report the same meter more than once and cause repeated
                        // links. The volatile flag makes sure history is read only once per scan;
                        // startScan resets it.
                        if (!readHisFlag) {
                            readHisFlag = true;
                            readHis();
                        }
                        break;
                    case 1103:      //连接失败
                        isFailure = true;
                        setLinkFailure();
                        break;
                    // A link timeout reported by the service, handled by setLinkTimeErr.
                    case 1105:
                        isFailure = true;
                        setLinkTimeErr();
                        break;
                }
            }
        });
        // Armed after the link request so that a status that arrives synchronously is followed by
        // a running timer; the link callbacks then stop it.
        addLinkTimeout();
    }

    /**
     * Treats the service's timeout as a link failure only when one of this screen's timers was
     * still pending. Both timers are cancelled on the way.
     */
    private void setLinkTimeErr() {
        boolean linkTimeoutExist = false;
        if (handler.hasMessages(LOAD_START)) {
            handler.removeMessages(LOAD_START);
            linkTimeoutExist = true;
        }
        if (handler.hasMessages(LOAD_FINISH)) {
            handler.removeMessages(LOAD_FINISH);
            linkTimeoutExist = true;
        }
        if (linkTimeoutExist) {     //仍在等待超时时才按连接失败处理
            setLinkFailure();
        }
    }

    /**
     * Shared by a service link failure, a service timeout, the handler's link timeout and a read
     * failure with no live connection.
     */
    private void setLinkFailure() {
        removeLinkTimeout();
        showLinkLayout();
        setLinkStatus(1103);
    }

    /***
     * 改变连接和下载状态
     * @param linkStatus
     */
    private void setLinkStatus(int linkStatus) {
        // Clears the red error state first. Only the two error cases set it again.
        mTvLinkStatus.setSelected(false);
        switch (linkStatus) {
            case LINK_START:
                mTvLinkStatus.setText("");
                mTvLoadStatus.setText("正在连接");
                showReLoad(false);
                setRightText(true, false);
                break;
            case 1102:
                mTvLinkStatus.setText("设备已连接");
                mTvLoadStatus.setText("导入中");
                setRightText(true, false);
                showReLoad(false);
                break;
            // Shows the same labels as 1102 and is set by readHis when the read request starts.
            case LOAD_START:
                mTvLinkStatus.setText("设备已连接");
                mTvLoadStatus.setText("导入中");
                showReLoad(false);
                setRightText(true, false);
                break;
            case LOAD_ERR:
                mTvLinkStatus.setText("数据导入失败");
                mTvLinkStatus.setSelected(true);
                showReLoad(true);
                setRightText(true, false);
                break;
            // Hides both the progress and the reload labels and makes Save enabled, so the user
            // can upload the listed readings.
            case LOAD_FINISH:
                mTvLoadStatus.setVisibility(View.GONE);
                mTvReload.setVisibility(View.GONE);
                setRightText(true, true);
                break;
            // No new readings: the button is blanked after setRightText, and setRightText has also
            // left it disabled, so it does nothing.
            case LOAD_ENPTY:
                mTvLinkStatus.setText("设备已连接");
                showReLoad(false);
                setRightText(true, false);
                mBtnRightTxt.setText("");
                break;
            // Switches the right button back to the guide, enabled.
            case 1103:
                mTvLinkStatus.setText("设备连接失败");
                mTvLinkStatus.setSelected(true);
                showReLoad(true);
                setRightText(false, true);
                break;
        }
    }

    /**
     * The load label and the reload link take turns in the same place; exactly one of them is
     * visible after this call.
     */
    private void showReLoad(boolean show) {
        if (!show) {
            mTvLoadStatus.setVisibility(View.VISIBLE);
            mTvReload.setVisibility(View.GONE);
        } else {
            mTvLoadStatus.setVisibility(View.GONE);
            mTvReload.setVisibility(View.VISIBLE);
        }
    }

    private void showLinkLayout() {
        mLayoutLink.setVisibility(View.VISIBLE);
        // ViewSwitcher.reset hides both the searching and the not-found children, leaving only the
        // link layout.
        viewSwitcher.reset();
    }

    /**
     * The enabled flag applies to either text. The text colour follows the enabled state.
     */
    private void setRightText(boolean save, boolean enabled) {
        // The text chosen here also sets the click action in showGuide(View).
        String text = save ? "保存" : "攻略";
        mBtnRightTxt.setText(text);
        mBtnRightTxt.setEnabled(enabled);
        // Reads the state back from the view after setting it, so the colour always matches the
        // current enabled state: white when enabled, paler when disabled.
        if (mBtnRightTxt.isEnabled()) {
            mBtnRightTxt.setTextColor(Color.parseColor("#ffffff"));
        } else {
            mBtnRightTxt.setTextColor(Color.parseColor("#ccedff"));
        }
    }

    /**
     * 尝试读历史数据
     */
    private void readHis() {
        // Also called from reload on a live connection, so this sequence restarts the read timeout
        // each time.
        setLinkStatus(LOAD_START);
        // Started before the request so that a failure callback arriving at any point finds a
        // timer to cancel.
        addReadTimeout();
        BloodSugarDeviceService.readHis(new ReadHisListener() {
            @Override
            public void readHis(List<BloodSugarBean> bloodSugarBeanList) {
                // The status is set before the list fills in; setLinkData may then override it
                // with LOAD_ENPTY.
                setLinkStatus(LOAD_FINISH);
                removeReadTimeout();
                setLinkData(bloodSugarBeanList);
            }

            @Override
            public void readFailure() {
                removeReadTimeout();
                setReadFailure();
            }
        });
    }

    /**
     * Also reached from the handler after 30 seconds without data. A failed read while the
     * connection is gone becomes a link failure with a re-search path. A read failure on a live
     * link offers a reload of the history.
     */
    private void setReadFailure() {
        removeReadTimeout();
        // The text check catches a link failure that was already shown before the read failed.
        if ("设备连接失败".equals(mTvLinkStatus.getText()) || !BloodSugarDeviceService.checkLinkGatt()) {
            setLinkFailure();
        } else {
            setLinkStatus(LOAD_ERR);
        }
    }

    /**
     * Keeps only readings strictly newer than the stored sync time. For example, with a sync time
     * of 1000, readings at 900, 1000 and 1100 leave only the one at 1100.
     */
    private List<BloodSugarBean> getBSData(List<BloodSugarBean> bloodSugarBeans) {
        long bloodSugarDeviceLastLinkTime = CuApplication.getUserInfoDataProvider().getBloodSugarDeviceLastLinkTime();
        List<BloodSugarBean> sugarBeanList = new ArrayList<>();
        for (BloodSugarBean bean : bloodSugarBeans) {
            if (bloodSugarDeviceLastLinkTime < bean.getTime()) {
                // Each kept reading is stamped with the current clock as it passes, so readings
                // kept in one pass usually share a value. This value groups the divider lines and
                // the counts.
                bean.setUploadTime(System.currentTimeMillis());
                sugarBeanList.add(bean);
            }
        }
        return sugarBeanList;
    }

    private void setLinkData(List<BloodSugarBean> bloodSugarBeans) {
        // The cast holds because getBSData builds an ArrayList.
        final ArrayList<BloodSugarBean> sugarBeanList = (ArrayList<BloodSugarBean>) getBSData(bloodSugarBeans);
        this.sugarBeans = sugarBeanList;
        // An empty result hides the list and link views and shows the white layout.
        if (sugarBeanList.size() == 0) {
            setLinkStatus(LOAD_ENPTY);
            mWhiteLayout.setVisibility(View.VISIBLE);
            mLayoutLink.setVisibility(View.GONE);
            viewSwitcher.setVisibility(View.GONE);
            return;
        }
        // The list header, with its count, appears only when there is at least one new reading.
        mRvHead.setVisibility(View.VISIBLE);

        mDeviceBsRecordRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeviceBSRecordAdapter(sugarBeanList, R.layout.device_bs_i_record);
        // Rebuilds countMap for this list: how many readings share each upload-time stamp.
        calcCount(sugarBeanList);
        mDeviceBsRecordRv.setAdapter(adapter);
        mTvRecordCount.setText(sugarBeanList.size() + "条");
        // The divider callback closes over this final list, so it keeps matching the adapter's
        // data.
        mDeviceBsRecordRv.addItemDecoration(new MyDividerItemDecorationMarStart(getContext(), LinearLayoutManager.VERTICAL
                , new MyDividerItemDecorationMarStart.ShowLineInterface() {
            @Override
            public boolean showLine(int index) {
                // Draws a divider under an item only when the next item has the same upload time;
                // the last item never gets one. For stamps A, A, B the result is a line after
                // index 0 only.
                return index != sugarBeanList.size() - 1 && sugarBeanList.get(index).getUploadTime()
                        == sugarBeanList.get(index + 1).getUploadTime();
            }
        }));
    }

    /**
     * Counts readings per upload time. For stamps A, A, B the map ends as A→2 and B→1.
     */
    private void calcCount(ArrayList<BloodSugarBean> bloodSugarBeans) {
        countMap.clear();
        for (BloodSugarBean bean : bloodSugarBeans) {
            Integer integer = countMap.get(bean.getUploadTime());
            if (integer == null) {
                countMap.put(bean.getUploadTime(), 1);
            } else {
                countMap.put(bean.getUploadTime(), integer + 1);
            }
        }
    }

    /**
     * 检查蓝牙权限
     *
     * @param context
     * @return 是否已具备所需权限
     */
    private boolean checkBlePermission(Context context) {
        // Missing Bluetooth permissions are not requested here; the user only gets a toast, and
        // the method reports false.
        int bluetooth = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH);
        int bluetoothAdmin = ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN);
        List<String> params = new ArrayList<>();
        if (bluetooth != PackageManager.PERMISSION_GRANTED) {
            params.add(Manifest.permission.BLUETOOTH);
        }
        if (bluetoothAdmin != PackageManager.PERMISSION_GRANTED) {
            params.add(Manifest.permission.BLUETOOTH_ADMIN);
        }
        // Bluetooth grants are checked before location, so location is requested only once
        // Bluetooth access is present.
        if (!params.isEmpty()) {
            ToastUtils.showToast(this, "请检查蓝牙权限");
            return false;
        }

        int accessFineLocation = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        // Set before the location result is known. This makes tryStartScan skip later checks,
        // including after the permission dialog closes and onResume runs, until something clears
        // the flag.
        isCheck = true;
        // Requests fine location, which Android needs for a BLE scan. The method returns false for
        // now, and the request result is not handled in this class.
        if (accessFineLocation != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            return false;
        }
        return true;
    }

    private void startScan() {

        // checkBleDevice is consulted again here, because tryStartScan is not the only caller.
        if (checkBleDevice()) {
            // Lets the next successful link read history again.
            readHisFlag = false;
            showActivityInBleOpen();

            serviceStartScan();
        } else {
            showActivityInBleNoOpen();
            // Shows the not-found view and the open-Bluetooth dialog and stops scanning only once;
            // later calls just show the not-open layout until searchAgain clears isFail.
            if(!isFail){
                switchView(1);
                mBleOpenDialog.show();
                serviceStopScan();
                isFail = true;
            }
        }
    }

    /**
     * Clears the per-scan state (failure flag, matches and view child) before starting a new
     * service scan.
     */
    private void serviceStartScan() {
        isFailure = false;
        showBleDevices.clear();
        viewSwitcher.setDisplayedChild(0);
        BloodSugarDeviceService.startScan(new SearchBSDeviceListener() {
            // Records whether this scan ever reported a start, so a finish without a start does
            // not show the not-found view.
            boolean start = false;

            @Override
            public void findStart() {
                start = true;
                viewSwitcher.setDisplayedChild(0);
            }

            @Override
            public void find(BSBleDeviceBean bloodSugarDeviceBean) {
                //去掉蓝牙名称前缀，剩余部分即设备序列号
                String name = bloodSugarDeviceBean.getDevice().getName().replace("OGM_112", "");
                DeviceBlue deviceBlue = new DeviceBlue();
                deviceBlue.setMac(name);
                deviceBlue.setRssi(bloodSugarDeviceBean.getRssi());
                deviceBlue.setName(bloodSugarDeviceBean.getDevice().getName());
                // Only the meter whose stripped name equals the stored serial number is linked. An
                // empty remainder never matches.
                if (!StringUtils.isEmpty(name) && name.equals(CuApplication.getUserInfoDataProvider().getBloodSugarDeviceSN())) {
                    showBleDevices.add(deviceBlue);
                    linkDevice(deviceBlue);
                }
            }

            @Override
            public void findFinish() {
                // Ignores a finish that was not preceded by a start for this listener.
                if (!start) {
                    return;
                }
                // Child 1 of the switcher is the not-found view, and child 0 is the searching
                // view.
                if (showBleDevices.size() == 0) {
                    //搜不到已绑定的血糖仪，显示未找到设备的视图
                    viewSwitcher.setDisplayedChild(1);
                }
            }

        });
    }

    private void serviceStopScan() {
        BloodSugarDeviceService.stopScan();
    }

    /**
     * 检查蓝牙是否开启
     *
     * @return
     */
    public boolean checkBleDevice() {
        // Returns exactly what DeviceManager.checkBleOpen reports for this context.
        if (!DeviceManager.checkBleOpen(getContext(), false)) {//判断是否开启当前蓝牙
            return false;
        } else {
            return true;
        }
    }

    @OnClick(R.id.tv_search_again)
    public void searchAgain(View view) {
        // Clears the permission-checked flag so the check below runs again. Because of that, the
        // early return just after it does not trigger.
        isCheck = false;
        if(isCheck){
            return;
        }
        if (!checkBlePermission(this)) {
            return;
        }
        // Allows startScan to show the open-Bluetooth dialog once more if Bluetooth is off.
        isFail = false;
        startScan();
    }

    @OnClick(R.id.tv_reload)
    public void reload() {
        // A read can be retried on the same connection only if no link failure was flagged and the
        // GATT link is still up; otherwise the whole scan and link run again.
        if (!isFailure && BloodSugarDeviceService.checkLinkGatt()) {
            readHis();
        } else {
            searchAgain(null);
        }

    }

    /**
     * Links using the stored serial number as the device name, without scanning first.
     */
    private void reLink() {
        String macAddress = CuApplication.getUserInfoDataProvider().getBloodSugarDeviceSN();
        DeviceBlue blue = new DeviceBlue();
        blue.setName(macAddress);
        linkDevice(blue);
    }

    @OnClick(R.id.btnLeft)
    public void onViewClicked() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loadStatus(LoadEvent status) {
        // Lets other components push a status code straight into the same label logic. An unknown
        // code only clears the label's selected state.
        setLinkStatus(status.getStatus());
    }

    /***********************************************************蓝牙开关**************************************************************************************/
    // 显示蓝牙没有开启的页面
    private void showActivityInBleNoOpen() {
        // The four blocks are mutually exclusive; this shows only the Bluetooth-off prompt.
        mWhiteLayout.setVisibility(View.GONE);
        viewSwitcher.setVisibility(View.GONE);
        mLayoutLink.setVisibility(View.GONE);
        mBleNoOpenLayout.setVisibility(View.VISIBLE);

    }

    /**
     * 显示蓝牙开启的页面
     */
    private void showActivityInBleOpen() {
        // Shows the scan switcher and hides the link, empty and Bluetooth-off blocks.
        mWhiteLayout.setVisibility(View.GONE);
        viewSwitcher.setVisibility(View.VISIBLE);
        mLayoutLink.setVisibility(View.GONE);
        mBleNoOpenLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnSearch)
    public void openBle(View view) {
        // Opens the system Bluetooth settings; onResume re-checks Bluetooth when the user comes
        // back.
        Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void blueStateChange(final BleStateChangeEvent bleStateChangeEvent) {
        isCheck = false;
        tryStartScan(bleStateChangeEvent.isOpen());
    }

    /**
     * Hides the link and empty layouts, resets the right button to an enabled guide, and shows
     * switcher child 1 unless it is already displayed. The callers here pass 1.
     */
    private void switchView(int child){
        mLayoutLink.setVisibility(View.GONE);
        mWhiteLayout.setVisibility(View.GONE);
        setRightText(false, true);
        if (child == viewSwitcher.getDisplayedChild()) {
            return;
        }
        viewSwitcher.setDisplayedChild(1);
    }

    /**
     * Entry point for onResume and for the Bluetooth state event. With Bluetooth on, it scans at
     * most once per permission check; with Bluetooth off, it only shows the off layout.
     */
    private void tryStartScan(boolean ishow) {
        if (ishow) {  //当前蓝牙开启
            // Does not scan when isCheck is already set or when permissions are missing.
            if (!isCheck && checkBlePermission(this)) {
                showActivityInBleOpen();
                startScan();
            }
            // Dismissed whenever Bluetooth is reported on, whether or not a scan started.
            mBleOpenDialog.dismiss();
        } else {
            // Clearing the flag here lets the next on-state run the permission check and scan
            // again.
            isCheck = false;
            showActivityInBleNoOpen();
        }
    }
    /***********************************************************下载数据超时控制**************************************************************************************/
    private void addLinkTimeout(){
        // Restarts the link countdown from zero. The first tick is sent immediately, and each
        // handled tick schedules the next one a second later.
        removeLinkTimeout();
        handler.resetLinkTimeout();
        // With a threshold of 30, the link fails about 30 seconds after this unless
        // removeLinkTimeout runs first.
        handler.sendEmptyMessage(LOAD_START);
    }

    /**
     * Cancels the pending link tick; the counter is reset only when the timer is armed again.
     */
    private void removeLinkTimeout(){
        if(handler.hasMessages(LOAD_START)){
            handler.removeMessages(LOAD_START);
        }
    }

    private void addReadTimeout(){
        // Starting a read also cancels the link timer, so only one countdown is ever pending from
        // these methods.
        removeLinkTimeout();
        handler.resetReadTimeout();
        handler.sendEmptyMessage(LOAD_FINISH);
    }

    /**
     * Cancels the pending read tick.
     */
    private void removeReadTimeout(){
        if(handler.hasMessages(LOAD_FINISH)){
            handler.removeMessages(LOAD_FINISH);
        }
    }

    /**
     * Static, with a soft reference to the screen, so queued messages do not hold the activity
     * strongly; each use checks get() for null.
     */
    private static class MyHandler extends Handler {
        /**
         * Starting value for both counters and the value they return to after a timeout or a
         * reset.
         */
        int initLinkTimeout = 0;
        int linkCount = initLinkTimeout;
        int readCount = initLinkTimeout;
        //软引用
        SoftReference<DeviceBsUsedActivity> activity = null;
        /**
         * The reference stays null if no activity is given; the only construction here passes
         * this.
         */
        public MyHandler(DeviceBsUsedActivity activity){
            if(activity!=null){
                this.activity = new SoftReference<>(activity);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case LOAD_START:        //连接超时处理
                    // Counting 0 to 29 reschedules, and the message that sees 30 fails the link.
                    // The counter resets, the BLE connection is released, and isFailure is set so
                    // reload does a full re-search.
                    if(linkCount>=30){
                        linkCount = initLinkTimeout;
                        BloodSugarDeviceService.realeaseBLE();
                        if(activity.get() !=null){
                            activity.get().isFailure = true;
                            activity.get().setLinkFailure();
                        }
                    }else{
                        // Scheduling before incrementing keeps exactly one tick pending until the
                        // threshold is reached.
                        sendEmptyMessageDelayed(LOAD_START,1000);
                        linkCount ++;
                    }
                    break;
                case LOAD_FINISH:           //接收数据超时
                    // Same one-second, 30-tick countdown for reading. On expiry setReadFailure
                    // decides between a link failure and a read failure.
                    if(readCount>=30){
                        readCount = initLinkTimeout;
                        if(activity.get() !=null){
                            activity.get().setReadFailure();
                        }
                    }else{
                        sendEmptyMessageDelayed(LOAD_FINISH,1000);
                        readCount ++;
                    }
                    break;
            }
        }

        /**
         * Called by addLinkTimeout before the first tick, so every link attempt gets the full 30
         * ticks.
         */
        public void resetLinkTimeout(){
            linkCount = initLinkTimeout;
        }

        public void resetReadTimeout(){
            readCount = initLinkTimeout;
        }
    }

    /***********************************************************蓝牙开关广播*********************************************************************************/
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Delivered on the main thread, so it can change views directly.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // Only the off state is handled: isCheck is cleared and the not-found view is
                // shown. The on state is picked up by onResume or BleStateChangeEvent.
                switch (blueState) {
                    case BluetoothAdapter.STATE_OFF:  //蓝牙已关闭
                        isCheck = false;
                        switchView(1);
                        break;
                }
            }
        }
    };

}
