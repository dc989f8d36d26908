/*
 * Shows the blood-pressure monitor screen, where a stored device address decides whether the
 * device section is visible and supplies its address text. On create it reads the address once
 * through BPBDAProvide. The unbond button opens a confirm dialog; confirming removes the Bluetooth
 * bond and the stored address, then re-reads the address 200 ms later to hide or refresh the
 * section. mBda is the shared state: checkShowMyDevice writes it and setBDA and removeBond read
 * it, so checkShowMyDevice has to run before either of them. Two other rows open the record and
 * guide screens.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.data.privider.BPBDAProvide;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.utils.HandleMain;
import cn.dalmero.cucurbithealth.utils.ToastUtils;
import cn.dalmero.cucurbithealth.utils.device.bp.DeviceOmronManager;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

public class DeviceBPActivity extends BaseTitleCompatActivity {
    @BindView(R.id.dbp_tv_bda)
    TextView mDbpTvBda;
    @BindView(R.id.dbp_layout_my_device)
    ConstraintLayout mDbpLayoutMyDevice;
    @BindView(R.id.dbp_tv_my_device_desc1)
    TextView mDbpTvMyDeviceDesc1;
    @BindView(R.id.dbp_tv_my_device_desc2)
    TextView mDbpTvMyDeviceDesc2;

    private BluetoothDevice mBonDevice;
    /**
     * Address as last read by checkShowMyDevice; an empty value hides the device section and makes
     * removeBond return at once.
     */
    private String mBda;
    private BPBDAProvide mBpdbaProvide;
    @Override
    public int getLayoutId() {
        return R.layout.device_bp;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initDate();
        initEvent();
    }

    private void init() {
        setBackView();
        setTitleText("我的血压计");
    }

    private void initDate() {
        mBpdbaProvide = BPBDAProvide.getInstance(CuApplication.getContext());
        // checkShowMyDevice runs as the argument, so mBda is loaded before showMyDeviceLayout
        // calls setBDA.
        showMyDeviceLayout(checkShowMyDevice());
    }

    @OnClick(R.id.dbp_layout_record)
    public void onMDbpLayoutRecordClicked() {
        startActivity(new Intent(this ,DeviceBPRecordActivity.class));
    }

    @OnClick(R.id.dbp_layout_stretagy)
    public void onMDbpLayoutStretagyClicked() {
        startActivity(new Intent(this ,DeviceBPGuideActivity.class));
    }

    @OnClick(R.id.dbp_tv_unbond)
    public void onViewClicked() {
        showQuitDialog();
    }


    /**
     * One flag drives all three views, so the descriptions and the device card show or hide
     * together; the address text is written only when showing, so the old text stays in the hidden
     * view.
     */
    private void showMyDeviceLayout(boolean show) {
        if (show) {
            setBDA();
        }
        int visibility = show ? View.VISIBLE : View.GONE;
        mDbpTvMyDeviceDesc1.setVisibility(visibility);
        mDbpTvMyDeviceDesc2.setVisibility(visibility);
        mDbpLayoutMyDevice.setVisibility(visibility);
    }

    /**
     * Returns true when a stored address exists; as a side effect it refreshes mBda for setBDA and
     * removeBond.
     */
    private boolean checkShowMyDevice() {
        mBda = mBpdbaProvide.getBda();
        return !StringUtils.isEmpty(mBda);
    }

    private void setBDA() {
        if (!StringUtils.isEmpty(mBda)) {
            mDbpTvBda.setText(mBda);
        }
    }

    /**
     * If a bonded device matches, the stored address is removed only after the bond is removed; on
     * failure an error toast appears and the address is kept so the user can retry. If no bonded
     * device matches, the stored address is dropped directly.
     */
    private void removeBond() {
        if (StringUtils.isEmpty(mBda)) {
            return;
        }
        // The bonded monitor's name is this prefix followed by the stored address
        BluetoothDevice mBonDevice = DeviceOmronManager.checkBpBondDevice("BLEsmart_00000325" + mBda);
        if (mBonDevice != null) {
            if (!DeviceOmronManager.removeBond(mBonDevice)) {
                ToastUtils.showErrorToast(getContext(), "忽略设备失败，请重试");
            } else {
                mBpdbaProvide.removeBda();
            }
        } else {
            mBpdbaProvide.removeBda();
        }
    }

    /**
     * Set while the confirm dialog is open so repeated taps on the unbond button open only one
     * dialog; the dismiss listener clears it however the dialog closes.
     */
    private boolean dialogIsShow = false;
    private void showQuitDialog() {
        if (dialogIsShow) {
            return;
        }
        dialogIsShow = true;
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        // Touching outside cancels the dialog, and a cancelled Dialog still calls its dismiss
        // listener, so dialogIsShow is reset on that path too.
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_center_confirm_layout_right_color,null);
        TextView contentText = view.findViewById(R.id.content);
        contentText.setText("确定要忽略设备吗？");
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeBond();
                dialog.dismiss();
                // The layout is rebuilt through HandleMain with a 200 ms delay instead of at once.
                // Because removeBond keeps the address when unbonding fails, the re-read decides
                // whether the section stays visible.
                HandleMain.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showMyDeviceLayout(checkShowMyDevice());
                    }
                },200);

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                dialogIsShow = false;
            }
        });

    }

    private void initEvent() {

    }
}
