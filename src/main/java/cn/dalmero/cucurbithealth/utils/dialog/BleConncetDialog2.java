/*
 * Shows a bottom-sheet dialog that tracks a Bluetooth bracelet connection through three stages
 * (search, search succeeded, link), and a separate heart-rate reading dialog. Device callbacks and
 * delayed handler messages both feed addBleState, which filters updates through checkState, arms
 * or clears the stage timeouts, moves the seek bar and shows each stage row as waiting, failed or
 * succeeded. A failure locks the state until initState runs again, from show() or the reconnect
 * button. The heart-rate dialog asks HeartManager for a value and runs a 30 s countdown; it shows
 * either the reading or a failure view with a retry button.
 */
package cn.dalmero.cucurbithealth.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.LogUtil;
import cn.dalmero.cucurbithealth.utils.device.DeviceManager;
import cn.dalmero.cucurbithealth.utils.device.Devices;
import cn.dalmero.cucurbithealth.utils.device.HeartManager;
import cn.dalmero.cucurbithealth.utils.dialog.entity.BleConnectStateEntity;

import com.dalmero.library.dialog.CBDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BleConncetDialog2 {

    /**
     * What codes for MyHandler: one delayed message per connection stage, each reporting that
     * stage as failed when it fires.
     */
    private static final int LINK_TIMEOUT = 10018;
    private static final int SEARCH_SUCCEED_TIMEOUT = 10017;
    private static final int SEARCH_TIMEOUT = 10016;
    /**
     * What code of the heart-rate countdown; when it fires, MyHandler shows the failure view and
     * stops HeartManager.
     */
    private static final int HR_CONNCET_END_CODE = 1001;

    private static final int HR_CONNCET_END_TIME = 30000;
    /**
     * Durations for the "_1" set, which setTimOut picks right after the reconnect button; with the
     * values shown, both sets give 15 s search, 30 s search-succeeded and 60 s link.
     */
    private static final int LINK_TIMEOUT_TIME_1 = 60000;
    private static final int SEARCH_SUCCEED_TIMEOUT_TIME_1 = 30000;
    private static final int SEARCH_TIMEOUT_TIME_1 = 15000;

    private static final int LINK_TIMEOUT_TIME_2 = 60000;
    private static final int SEARCH_SUCCEED_TIMEOUT_TIME_2 = 30000;
    private static final int SEARCH_TIMEOUT_TIME_2 = 15000;


    /**
     * Active durations read by the add*Timeout methods. They are static, so setTimOut on any
     * instance changes them for every instance.
     */
    private static int LINK_TIMEOUT_TIME = 60000;
    private static int SEARCH_SUCCEED_TIMEOUT_TIME = 30000;
    private static int SEARCH_TIMEOUT_TIME = 15000;

    /**
     * Seek bar offset: getProgress adds it, and initDialog and initState reset the bar to it.
     */
    private int initProgress = 0;
    private int onceProgress = 100;
    private int onceStateResultCount = 2;

    private static final String TAG = "BleConncetDialog";
    /**
     * Furthest stage accepted by checkState and its result; both are 0 after initState, so the
     * first update of any stage is accepted.
     */
    private volatile int mState;
    private int mResult = 0;
    /**
     * Device callbacks may arrive off the main thread, so each one posts to HandleMain before it
     * touches views or state.
     */
    private DeviceManager.brackerDialogListener brackerLinkListener = new DeviceManager.brackerDialogListener() {
        @Override
        public void found(final int result, final int type) {
            LogUtil.d("lysh_BleConncetDialog", "found: result:" + result + " type:" + type + " now state" + mState + " now result" + mResult);
            HandleMain.post(new Runnable() {
                @Override
                public void run() {
                    // A found success closes the search row as succeeded and opens the
                    // search-succeeded row as waiting, which arms its 30 s timeout; any other
                    // result is applied to stage 102 directly.
                    if (result == 0) {
                        addBleState(101, 2);
                        addBleState(102, 0);
                    } else {
                        addBleState(102, result);
                    }
                }
            });
        }

        @Override
        public void link(final int result, final int type) {
            LogUtil.d("lysh_BleConncetDialog", "link: result:" + result + " type:" + type + " now state:" + mState + " now result:" + mResult);
            HandleMain.post(new Runnable() {
                @Override
                public void run() {
                    // The link result goes straight to stage 103; a result of 2 ends the flow and
                    // the dialog closes itself.
                    addBleState(103, result);
                }
            });
        }
    };

    private Activity mActivity;
    private LinearLayout heartLayout;
    private ImageView heartBg2;
    private TextView heartValue, deviceState;
    private TextView title;
    private TextView titleSub;
    private TextView prompt;
    private ProgressBar progressLoad;
    private TextView btnRetry;
    private TextView btnConfirm;
    private Dialog mHrDialog;

    private Dialog mConnectStateDialog;
    private SeekBar mDTrackerConnectSb;
    private TextView mDTrackerConnectReConnect;
    private ImageView mDTrackerConnectIvState1;
    private ImageView mDTrackerConnectIvState2;
    private ImageView mDTrackerConnectIvState3;
    private ConstraintLayout mDTrackerConnectLayou1;
    private ConstraintLayout mDTrackerConnectLayou2;
    private ConstraintLayout mDTrackerConnectLayou3;
    private TextView mDTrackerConnectTvContent1;
    private TextView mDTrackerConnectTvContent2;
    private TextView mDTrackerConnectTvContent3;
    private TextView mDTrackerConnectTvTitle;
    private TextView mDTrackerConnectTvDesc;
    private DeviceManager mDeviceManager;
    private RotateAnimation mAnimation;
    private View mAnimationView;
    private boolean isReConnect = false;
    /**
     * Serves both the stage timeouts and the heart-rate countdown. Handler() binds to the Looper
     * of the constructing thread.
     */
    private Handler handler = new MyHandler(this);
    private String mDeviceName;
    private List<BleConnectStateEntity> mStateLists = new ArrayList<>();
    private BleOpenDialog bleOpenDialog;
    private Listener mListener;
    private Fragment mFragment;
    private HeartManager mHeartManager;
    public static final int openBleRequsetCode = 116;
    private LocationManager locationManager;

    private static class MyHandler extends Handler {
        /**
         * Queued delayed messages hold the handler; the weak reference keeps them from holding the
         * dialog object, and messages are ignored once it is collected.
         */
        private final WeakReference<BleConncetDialog2> mDialog;

        public MyHandler(BleConncetDialog2 dialog) {
            mDialog = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            BleConncetDialog2 dialog = mDialog.get();
            if(dialog!=null){
                switch (msg.what) {
                    // Each stage timeout clears any other pending timeout, then reports its own
                    // stage as failed, which blocks further updates through checkState.
                    case SEARCH_TIMEOUT:
                        dialog.removeAllTimeOut();
                        dialog.addBleState(101, 1);
                        break;
                    case SEARCH_SUCCEED_TIMEOUT:
                        dialog.removeAllTimeOut();
                        dialog.addBleState(102, 1);
                        break;
                    case LINK_TIMEOUT:
                        dialog.removeAllTimeOut();
                        dialog.addBleState(103, 1);
                        break;

                    // The heart-rate request timed out: show the failure view, then stop the
                    // HeartManager reading.
                    case HR_CONNCET_END_CODE:
                        dialog.getHrfailure();
                        dialog.stopHr();
                        break;
                }
            }
        }
    }


    /**
     * Registers with the shared DeviceManager (until dismiss) and HeartManager and builds the
     * dialog up front, so show() only resets and displays it.
     */
    private BleConncetDialog2(Activity activity, int iconRes, String deviceName) {
        this.mActivity = activity;
        this.mDeviceName = deviceName;
        mDeviceManager = DeviceManager.getInstance(CuApplication.getApplication());
        mDeviceManager.addBrackerLinkListener(brackerLinkListener);
        bleOpenDialog = BleOpenDialog.newInstance(activity);
        mHeartManager = HeartManager.getInstance(CuApplication.getApplication());
        mHeartManager.setHeartListener(new HeartManager.HeartListener() {
            @Override
            public void onReadHeartValue(int value) {
                // The countdown is cancelled before the value is shown, so a late timeout cannot
                // swap the reading for the failure view.
                stopHrCountDown();
                obtainHR(value);

            }
        });
        initAnimation();
        initDialog(iconRes);
    }

    /**
     * Returns null for a null activity, so callers must check the result before use.
     */
    public static BleConncetDialog2 newInstance(Activity activity, int iconRes, String deviceName) {
        if (activity == null) {
            LogUtil.e("lysh_BleConncetDialog", "activity == null");
            return null;
        }
        return new BleConncetDialog2(activity, iconRes, deviceName);
    }

    /**
     * Same as the base factory, but also gives the Bluetooth-enable prompt its cancel click
     * handler.
     */
    public static BleConncetDialog2 newInstance(Activity activity, int iconRes, String deviceName, final View.OnClickListener clickListener) {
        BleConncetDialog2 instance = newInstance(activity, iconRes, deviceName);
        instance.bleOpenDialog.setmCancleClickListener(clickListener);
        return instance;
    }

    public static BleConncetDialog2 newInstance(Activity activity, int iconRes, String deviceName, Fragment fragment) {
        BleConncetDialog2 instance = newInstance(activity, iconRes, deviceName);
        instance.setFragment(fragment);
        return instance;
    }

    private void initAnimation() {
        // One linear turn per second around the view centre, repeated without end; wait() applies
        // it to the row icon that is currently waiting.
        mAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(1000);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setRepeatCount(Animation.INFINITE);
        LinearInterpolator lir = new LinearInterpolator();
        mAnimation.setInterpolator(lir);
    }

    private void initDialog(int iconRes) {
        // The dialog is built once here; show() and reconnects reuse it, resetting its rows
        // through initState.
        CBDialogBuilder builder = new CBDialogBuilder(mActivity);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(false);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.d_tracker_connect2, null);
        ImageView iv = view.findViewById(R.id.dTrackerConnectIv);
        mDTrackerConnectSb = view.findViewById(R.id.dTrackerConnectSb);
        mDTrackerConnectTvTitle = view.findViewById(R.id.dTrackerConnectTvTitle);
        mDTrackerConnectReConnect = view.findViewById(R.id.dTrackerConnectBtnReConnect);
        mDTrackerConnectTvDesc = view.findViewById(R.id.dTrackerConnectTvDesc);
        mDTrackerConnectTvContent1 = view.findViewById(R.id.dTrackerConnectTvContent1);
        mDTrackerConnectIvState1 = view.findViewById(R.id.dTrackerConnectIvState1);
        mDTrackerConnectLayou1 = view.findViewById(R.id.dTrackerConnectLayou1);
        mDTrackerConnectTvContent2 = view.findViewById(R.id.dTrackerConnectTvContent2);
        mDTrackerConnectIvState2 = view.findViewById(R.id.dTrackerConnectIvState2);
        mDTrackerConnectLayou2 = view.findViewById(R.id.dTrackerConnectLayou2);
        mDTrackerConnectTvContent3 = view.findViewById(R.id.dTrackerConnectTvContent3);
        mDTrackerConnectIvState3 = view.findViewById(R.id.dTrackerConnectIvState3);
        mDTrackerConnectLayou3 = view.findViewById(R.id.dTrackerConnectLayou3);
        iv.setImageResource(iconRes);
        mDTrackerConnectTvTitle.setText("正在连接" + mDeviceName);
        // Max 3 gives one seek bar step per finished stage; getProgress maps (state, result) onto
        // 0..3.
        mDTrackerConnectSb.setMax(3);
        mDTrackerConnectSb.setProgress(initProgress);
        builder.setView(view);
        mConnectStateDialog = builder.create();
    }


    /**
     * state: 101 search, 102 search succeeded, 103 link.
     * result: 0 waiting, 1 failure, 2 success.
     */
    public void addBleState(int state, int result) {
        // An unknown state code yields no entity and is dropped before any state or timer changes.
        BleConnectStateEntity entity = getEntity(state, result);
        if (entity == null) {
            return;
        }
        // The filter runs before any timer work, so a rejected late or duplicate callback cannot
        // re-arm or clear timeouts.
        if (!checkState(state, result)) {
            LogUtil.e("lysh_BleConncetDialog", "addBleState: state:" + state + " result:" + result + " mState:" + mState + " mResult:" + mResult);
            return;
        }

        // A waiting result arms the timeout for that stage, and each add clears the others first.
        // A final result, success or failure, clears every pending timeout.
        if (result == 0) {
            switch (state) {
                case 101:
                    addSearchTimeout();
                    break;
                case 102:
                    addSearchSucceedTimeout();
                    break;
                case 103:
                    addLinkTimeout();
                    break;
            }
        } else {
            removeAllTimeOut();
        }
        // For example, search succeeded (101, 2) gives 1, search-succeeded waiting (102, 0) stays
        // 1, and link success (103, 2) gives 3.
        mDTrackerConnectSb.setProgress(getProgress(state, result));
        if (result == 1) {
            stateFailure();
        }
        connectState(state, result);
        // Link success is final. The dialog is closed through mConnectStateDialog after 500 ms,
        // not through dismiss(), so the device listener stays registered.
        if (state == 103 && result == 2) {
            mDTrackerConnectTvTitle.setText(mDeviceName + "连接成功");
            mDTrackerConnectTvContent3.setText("连接成功");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mConnectStateDialog.dismiss();
                }
            }, 500);
        }
    }

    /**
     * Each stage first marks the stage before it as succeeded by recursion. For example, (103, 0)
     * shows rows 1 and 2 with success icons and row 3 spinning, even if earlier updates were
     * skipped.
     */
    private void connectState(int state, int result) {
        switch (state) {
            case 101:
                mDTrackerConnectLayou1.setVisibility(View.VISIBLE);
                showStateResult(result, mDTrackerConnectIvState1);
                break;
            case 102:
                connectState(101, 2);
                mDTrackerConnectLayou2.setVisibility(View.VISIBLE);
                showStateResult(result, mDTrackerConnectIvState2);
                break;
            case 103:
                connectState(102, 2);
                mDTrackerConnectLayou3.setVisibility(View.VISIBLE);
                showStateResult(result, mDTrackerConnectIvState3);
                break;
        }
    }

    private void showStateResult(int result, ImageView imageView) {
        // The icon's drawable level is set to the result code (0, 1 or 2), so one drawable can
        // show the waiting, failure and success looks.
        imageView.setImageLevel(result);
        switch (result) {
            case 0:
                wait(imageView);
                break;
            case 1:
            case 2:
                // Stop spinning only if this icon is the one animating; another row may have taken
                // over the animation already.
                if (mAnimationView == imageView) {
                    mAnimationView.clearAnimation();
                }
                break;
        }
    }

    /**
     * Only one icon spins at a time: the previous one is stopped before the shared animation moves
     * to the new view.
     */
    private void wait(View imageView) {
        if (mAnimationView != null) {
            mAnimationView.clearAnimation();
        }
        mAnimationView = imageView;
        mAnimationView.startAnimation(mAnimation);
    }

    private int getProgress(int state, int result) {
        // Stage number from 1 to 3, minus one step unless that stage succeeded, plus the offset.
        int progress = state - 101 + 1;
        if (result != 2) {
            progress -= 1;
        }
        return progress +  initProgress;
    }

    private void stateFailure() {
        // Tears down a half-made connection, then switches the dialog to failure mode: reconnect
        // button and help text visible, and touching outside may close it.
        if (!mDeviceManager.isConnect()) {
            mDeviceManager.deviceDisconnect();
        }
        mDTrackerConnectReConnect.setVisibility(View.VISIBLE);
        mDTrackerConnectTvDesc.setVisibility(View.VISIBLE);
        mDTrackerConnectTvTitle.setText(mDeviceName + "连接失败");
        mConnectStateDialog.setCanceledOnTouchOutside(true);
        mDTrackerConnectReConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled GPS provider opens a prompt instead; its cancel button still goes on
                // to reconnect.
                boolean open = checkIsOpenGps();
                if(open){
                    clickBtnReConnected();
                }
            }
        });
    }

    private void clickBtnReConnected() {
        // Resets the title and rows before the retry. If the device is already connected, it jumps
        // straight to link success, which checkState accepts because initState set mState to 0.
        mConnectStateDialog.setCanceledOnTouchOutside(false);
        mDTrackerConnectTvTitle.setText("正在连接" + mDeviceName);
        stateConnect();
        initState();
        if (mDeviceManager.isConnect()) {
            addBleState(103, 2);
        } else {
            // Marks the retry so setTimOut, called inside reTryConnect, picks the "_1" durations.
            setIsReconect(true);
            reTryConnect();
        }
    }

    private void stateConnect() {
        mDTrackerConnectReConnect.setVisibility(View.GONE);
        mDTrackerConnectTvDesc.setVisibility(View.GONE);
        mDTrackerConnectTvTitle.setText("正在连接" + mDeviceName);
    }

    private boolean checkState(int state, int result) {
        // Once a stage has failed, nothing is accepted until initState resets mResult.
        if (mResult == 1) {
            return false;
        }

        // Accepts a higher stage, or a final result for the current stage while it is still
        // waiting. For example, after (102, 0), (102, 2) and (103, 0) pass, while (101, 2) or a
        // second (102, 1) after (102, 2) is rejected.
        if (state > mState) {
            mState = state;
            mResult = result;
            return true;
        } else if (state == mState && mResult == 0) {
            mResult = result;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Maps a state code to its row label; only 101, 102 and 103 are valid.
     */
    private BleConnectStateEntity getEntity(int state, int result) {
        String title = null;
        switch (state) {
            case 101:
                title = "搜索手环";
                break;
            case 102:
                title = "搜索成功";
                break;
            case 103:
                title = "正在尝试连接";
                break;
        }
        if (title == null) {
            LogUtil.e("lysh_BleConncetDialog", "content == null");
            return null;
        }

        return new BleConnectStateEntity(title, state, result);
    }


    public void setTitle(String title) {
        mDTrackerConnectTvTitle.setText(title);
    }

    /**
     * Resetting first means a reused dialog starts with every row hidden; the opening (101, 0)
     * update arms the search timeout using the current static durations.
     */
    public void show() {
        if (mConnectStateDialog == null) {
            return;
        }
        initState();
        if (bleOpenDialog != null) {
            bleOpenDialog.dismiss();
        }
        mConnectStateDialog.show();
        addBleState(101, 0);
    }

    public void dismiss() {
        // The device listener is removed before the null check, so after this call no found or
        // link callback reaches this instance.
        mDeviceManager.removeBrackerLinkListener(brackerLinkListener);
        if (mConnectStateDialog == null) {
            return;
        }
        mConnectStateDialog.dismiss();
    }

    public void cancle() {
        if (mConnectStateDialog == null) {
            return;
        }
        // cancel() goes through the dialog's cancel path, which fires the cancel listener
        // installed by setListener.
        mConnectStateDialog.cancel();
    }

    /**
     * Clears the accepted stage and hides all three rows; it does not touch pending timeouts or
     * the spinning icon.
     */
    private void initState() {
        mState = 0;
        mResult = 0;
        mDTrackerConnectLayou1.setVisibility(View.GONE);
        mDTrackerConnectLayou2.setVisibility(View.GONE);
        mDTrackerConnectLayou3.setVisibility(View.GONE);
        mDTrackerConnectSb.setProgress(initProgress);
    }

    public Listener getListener() {
        return mListener;
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
        // Both close paths report onClose. This relies on the connect dialog being built in the
        // constructor.
        mConnectStateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onClose();
                }
            }
        });
        mConnectStateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) {
                    mListener.onClose();
                }
            }
        });

    }


    public void reTryConnect() {
        // With Bluetooth off, only the enable prompt is shown and no connect attempt starts.
        if (!DeviceManager.checkBleOpen()) {
            bleOpenDialog.show();
        } else {
            // Brand 0 means no retry is started.
            if(CuApplication.getUserInfoDataProvider().getBrackletBrand() == 0){
                return;
            }
            if (!mDeviceManager.isConnect()) {
                bleOpenDialog.dismiss();
                // setTimOut must run before show(), because show() arms the search timeout from
                // the static durations it sets.
                setTimOut();
                show();
                mDeviceManager.reConnect();
            } else {
                // Already connected: no dialog is shown and the listener is told to close.
                if (mListener != null) {
                    mListener.onClose();
                }
            }
        }
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    public void startHr() {
        // Requests a reading for the stored bracelet brand and MAC with an empty third argument,
        // then opens the heart-rate dialog, which starts the 30 s countdown.
        mHeartManager.getHeartValue(CuApplication.getUserInfoDataProvider().getBrackletBrand(), CuApplication.getUserInfoDataProvider().getBraceletMac(), "");
        showGestureCourse();
    }

    public void stopHr() {
        mHeartManager.stop();
    }

    public interface Listener {
        void onClose();
    }


    public void showGestureCourse() {
        // Builds a new heart-rate dialog on every call and rebinds the view fields, so obtainHR
        // and getHrfailure act on the latest one.
        CBDialogBuilder builder = new CBDialogBuilder(mActivity, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(false);
        stopHrCountDown();

        View view = LayoutInflater.from(mActivity).inflate(R.layout.run_connect_device_layout, null);
        LinearLayout btnClose = view.findViewById(R.id.btnClose);
        deviceState = (TextView) view.findViewById(R.id.deviceState);
        heartValue = (TextView) view.findViewById(R.id.heartValue);
        heartLayout = (LinearLayout) view.findViewById(R.id.heartLayout);
        title = (TextView) view.findViewById(R.id.title);
        titleSub = (TextView) view.findViewById(R.id.titleSub);
        prompt = (TextView) view.findViewById(R.id.prompt);
        progressLoad = (ProgressBar) view.findViewById(R.id.progressLoad);
        heartBg2 = (ImageView) view.findViewById(R.id.heartBg2);

        btnRetry = (TextView) view.findViewById(R.id.btnRetry);
        btnConfirm = (TextView) view.findViewById(R.id.btnConfirm);

        title.setText(CuApplication.getUserInfoDataProvider().getBrackletName() + "心率监测");
        title.setVisibility(View.VISIBLE);

        // Brands 7 and 8 show the subtitle
        switch (CuApplication.getUserInfoDataProvider().getBrackletBrand()){
            case Devices.EZON_R3:
            case Devices.EZON_935:
                titleSub.setVisibility(View.VISIBLE);
                break;
            default:
                titleSub.setVisibility(View.GONE);
                break;
        }

        heartLayout.setVisibility(View.GONE);
        deviceState.setText("心率获取中");
        deviceState.setVisibility(View.VISIBLE);

        progressLoad.setVisibility(View.VISIBLE);
        heartBg2.setVisibility(View.GONE);
        prompt.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);

        builder.setView(view);

        // Closing the previous dialog stops its countdown through its dismiss listener, before the
        // new one starts its own.
        if (mHrDialog != null) {
            mHrDialog.dismiss();
        }
        mHrDialog = builder.create();
        mHrDialog.show();
        startHrCountDown();

        mHrDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // 表示按返回键时的操作
                if (i == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        mHrDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A dismissed dialog must not later get the failure view from a pending countdown.
                stopHrCountDown();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHrDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mHrDialog.dismiss();
            }
        });
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the loading view, re-sends the same request as startHr and restarts the
                // countdown, without rebuilding the dialog.
                BleConncetDialog2.this.title.setText(CuApplication.getUserInfoDataProvider().getBrackletName() + "心率监测");
                title.setVisibility(View.VISIBLE);
                switch (CuApplication.getUserInfoDataProvider().getBrackletBrand()){
                    case Devices.EZON_R3:
                    case Devices.EZON_935:
                        titleSub.setVisibility(View.VISIBLE);
                        break;
                    default:
                        titleSub.setVisibility(View.GONE);
                        break;
                }
                deviceState.setText("心率获取中");
                deviceState.setVisibility(View.VISIBLE);

                heartLayout.setVisibility(View.GONE);

                progressLoad.setVisibility(View.VISIBLE);
                heartBg2.setVisibility(View.GONE);
                prompt.setVisibility(View.GONE);
                btnRetry.setVisibility(View.GONE);
                btnConfirm.setVisibility(View.GONE);
                mHeartManager.getHeartValue(CuApplication.getUserInfoDataProvider().getBrackletBrand(), CuApplication.getUserInfoDataProvider().getBraceletMac(), "");
                startHrCountDown();
            }
        });
    }

    private void startHrCountDown() {
        // Clearing first leaves at most one countdown message in the queue.
        stopHrCountDown();
        handler.sendEmptyMessageDelayed(HR_CONNCET_END_CODE, HR_CONNCET_END_TIME);
    }

    private void stopHrCountDown() {
        if (handler.hasMessages(HR_CONNCET_END_CODE)) {
            handler.removeMessages(HR_CONNCET_END_CODE);
        }
    }

    public void obtainHR(int heartCount) {
        // Ignored unless the value is positive and a heart-rate dialog has been inflated (title
        // set); otherwise it shows the value and the confirm button.
        if (heartCount > 0 && title != null) {
            title.setVisibility(View.GONE);
            titleSub.setVisibility(View.GONE);
            deviceState.setText("心率获取中");
            deviceState.setVisibility(View.GONE);

            progressLoad.setVisibility(View.GONE);
            heartBg2.setVisibility(View.VISIBLE);
            heartLayout.setVisibility(View.VISIBLE);
            heartValue.setText(String.valueOf(heartCount));
            prompt.setVisibility(View.GONE);
            btnRetry.setVisibility(View.GONE);
            btnConfirm.setVisibility(View.VISIBLE);
        }
    }

    private void getHrfailure() {
        // Does nothing before the first heart-rate dialog exists; otherwise it shows the failure
        // text with the prompt and retry button.
        if (title != null) {
            title.setText(CuApplication.getUserInfoDataProvider().getBrackletName() + "心率监测");
            title.setVisibility(View.GONE);
            titleSub.setVisibility(View.GONE);

            deviceState.setText("心率获取失败");
            deviceState.setVisibility(View.VISIBLE);

            progressLoad.setVisibility(View.GONE);
            heartBg2.setVisibility(View.VISIBLE);
            heartLayout.setVisibility(View.GONE);
            prompt.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.GONE);
        }
    }

    public void bleOpenDialogDismiss(){
        if(bleOpenDialog!=null){
            bleOpenDialog.dismiss();
        }
    }


    private void addSearchTimeout() {
        // Each add clears the other stage timeouts, so at most one connection timeout is pending.
        removeAllTimeOut();
        handler.sendEmptyMessageDelayed(SEARCH_TIMEOUT, SEARCH_TIMEOUT_TIME);
    }

    private void addSearchSucceedTimeout() {
        removeAllTimeOut();
        handler.sendEmptyMessageDelayed(SEARCH_SUCCEED_TIMEOUT, SEARCH_SUCCEED_TIMEOUT_TIME);

    }


    private void addLinkTimeout() {
        removeAllTimeOut();
        handler.sendEmptyMessageDelayed(LINK_TIMEOUT, LINK_TIMEOUT_TIME);
    }

    /**
     * hasMessages guards each removal; removeMessages alone would also leave the queue unchanged
     * when none is present.
     */
    private void removeAllTimeOut() {
        if (handler.hasMessages(SEARCH_TIMEOUT)) {
            handler.removeMessages(SEARCH_TIMEOUT);
        }
        if (handler.hasMessages(SEARCH_SUCCEED_TIMEOUT)) {
            handler.removeMessages(SEARCH_SUCCEED_TIMEOUT);
        }
        if (handler.hasMessages(LINK_TIMEOUT)) {
            handler.removeMessages(LINK_TIMEOUT);
        }
    }

    /**
     * 判断是否开启GPS定位
     */
    private boolean checkIsOpenGps() {
        // The LocationManager is fetched once and cached for later clicks.
        if(locationManager == null){
            locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        }
        // 获取是否具有GPS模位功能
        if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            CBDialogBuilder builder = new CBDialogBuilder(mActivity);
            builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
            builder.setTouchOutSideCancelable(false);

            View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_request_gps_layout, null);
            TextView content = view.findViewById(R.id.content);
            TextView secondcontent = view.findViewById(R.id.secondcontent);
            TextView btnConfirm = view.findViewById(R.id.btnConfirm);
            TextView btnCancel = view.findViewById(R.id.btnCancel);
            content.setText("定位服务未开启");
            secondcontent.setText("部分手机需要开启定位才能连接蓝牙手环");

            builder.setView(view);

            final Dialog dialog = builder.create();
            dialog.show();

            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the system location settings; no reconnect starts from this path, so
                    // the user taps reconnect again on return.
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mActivity.startActivity(intent);
                    dialog.dismiss();
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Declining still retries the connection without GPS.
                    clickBtnReConnected();
                }
            });
            return false;
        }else {
            return true;
        }

    }

    private void setIsReconect(boolean isReConnect) {
        this.isReConnect = isReConnect;
    }

    private void setTimOut() {
        // The reconnect flag is consumed here, so only the first attempt after the button uses the
        // "_1" set; any other call selects the "_2" set.
        if (isReConnect) {
            isReConnect = false;
            LINK_TIMEOUT_TIME = LINK_TIMEOUT_TIME_1;
            SEARCH_SUCCEED_TIMEOUT_TIME = SEARCH_SUCCEED_TIMEOUT_TIME_1;
            SEARCH_TIMEOUT_TIME = SEARCH_TIMEOUT_TIME_1;
        } else {
            LINK_TIMEOUT_TIME = LINK_TIMEOUT_TIME_2;
            SEARCH_SUCCEED_TIMEOUT_TIME = SEARCH_SUCCEED_TIMEOUT_TIME_2;
            SEARCH_TIMEOUT_TIME = SEARCH_TIMEOUT_TIME_2;
        }

    }

}
