/*
 * Offers three ways to record blood pressure: connect a device, enter a reading by hand, or read
 * the pairing guide. The device path goes through a confirm dialog. Both the device path and the
 * manual path take the intent this activity was started with, retarget it with setClass so its
 * extras carry over to the next screen, and finish this one so back does not return here. The
 * guide opens on top without finishing.
 */
package cn.dalmero.cucurbithealth.ui.activity.device;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.monitor.BloodPressureAddActivity;

import com.dalmero.library.dialog.CBDialogBuilder;

public class DeviceBPIntroActivity extends BaseTitleCompatActivity {

    private boolean dialogShow;

    @Override
    public int getLayoutId() {
        return R.layout.monitor_blood_pressure_intro_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.gotoDevice)
    public void gotoDevice(View view) {
        showQuitDialog();
    }

    @OnClick(R.id.gotoSelf)
    public void gotoSelf(View view) {
        Intent intent = getIntent();
        intent.setClass(getContext(),BloodPressureAddActivity.class);
        startActivity(intent);
        finish();
    }


    @OnClick(R.id.gotoGuide)
    public void gotoGuide(View view) {
        startActivity(new Intent(getContext() ,DeviceBPGuideActivity.class));
    }

    /**
     * Kept true while the device dialog is open, so repeated taps on gotoDevice open only one
     * dialog; the dismiss listener resets it.
     */
    private boolean dialogIsShow = false;
    private void showQuitDialog() {
        if (dialogIsShow) {
            return;
        }
        dialogIsShow = true;
        CBDialogBuilder builder = new CBDialogBuilder(this);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        // A touch outside cancels the dialog, and a cancelled Dialog still runs the dismiss
        // listener, so the flag resets on that path as well.
        builder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_run_device_bs_select_layout,null);
        TextView contentText = view.findViewById(R.id.content);
        contentText.setText("连接智能血压设备，就可以获取\n血压，去连接");
        TextView subContentText = view.findViewById(R.id.subContent);
        subContentText.setText("支持的设备欧姆龙HEM-9200L");
        TextView btnCancel = view.findViewById(R.id.btnCancel);
        TextView btnConfirm = view.findViewById(R.id.btnConfirm);
        btnConfirm.setText("连接");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = getIntent();
                intent.setClass(getContext(),DeviceBPNewActivity.class);
                startActivity(intent);
                // finish() runs before dismiss(), so the dialog is closed explicitly rather than
                // left attached to the finishing activity.
                finish();
                dialog.dismiss();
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
}
