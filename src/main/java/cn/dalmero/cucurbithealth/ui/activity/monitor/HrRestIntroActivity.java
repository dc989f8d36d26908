/*
 * Screen that offers two ways to add a resting heart rate: through the bound bracelet, or by
 * manual entry. The device route first checks for a stored bracelet MAC. Without one, it opens a
 * confirm dialog that slides in from the bottom and can lead to device linking. The dialogShow
 * flag is set when that dialog opens and cleared only by its dismiss listener, so repeated taps
 * never stack dialogs. Each route finishes this screen after starting the next one, and the
 * companion binding class wires both click handlers.
 */
package cn.dalmero.cucurbithealth.ui.activity.monitor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.ui.activity.BaseTitleCompatActivity;
import cn.dalmero.cucurbithealth.ui.activity.device.DeviceLinkNewDeviceActivity;

import com.dalmero.library.dialog.CBDialogBuilder;
import com.dalmero.library.utils.common.StringUtils;

public class HrRestIntroActivity extends BaseTitleCompatActivity{
    private boolean dialogShow;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.gotoDevice)
    public void gotoDevice(View view){
        // An empty or missing bracelet MAC means the add-by-device screen is skipped and the bind
        // prompt is shown instead; otherwise the add screen is launched with request code 1001 and
        // this screen closes.
        if (!StringUtils.isEmpty(CuApplication.getUserInfoDataProvider().getBraceletMac())){
            startActivityForResult(new Intent(getContext(),HrRestAddActivity.class),1001);
            finish();
        }else {
            showBindDeviceDialog();
        }
    }
    @OnClick(R.id.gotoSelf)
    public void gotoSelf(View view){
        startActivity(new Intent(getContext(),HrRestSelfAddActivity.class));
        finish();
    }



    private void showBindDeviceDialog() {
        // Re-entry guard: while a dialog is up, further taps return here and open nothing.
        if (dialogShow){
            return;
        }
        dialogShow = true;
        final CBDialogBuilder builder = new CBDialogBuilder(getContext());
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        // Outside touches cancel the dialog, and cancelling also dismisses it, so the dismiss
        // listener below resets the flag on that path too.
        builder.setTouchOutSideCancelable(true);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bind_bracker_center_confirm_layout, null);
        TextView btnCancel = (TextView) mView.findViewById(R.id.btnCancel);
        TextView btnConfirm = (TextView) mView.findViewById(R.id.btnConfirm);
        builder.setView(mView);
        final Dialog dialog = builder.create();
        dialog.show();
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), DeviceLinkNewDeviceActivity.class);
                // Confirm opens device linking but leaves this intro screen on the back stack,
                // unlike the two main routes.
                startActivity(intent);
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This is the only place the guard is cleared, which covers confirm, cancel and
                // outside-touch closes alike.
                dialogShow = false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.monitor_hr_rest_intro_layout;
    }
}
