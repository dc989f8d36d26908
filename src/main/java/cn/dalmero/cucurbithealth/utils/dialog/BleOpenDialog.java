/*
 * Builds a bottom-sliding dialog that asks the user to turn on Bluetooth, with a cancel button and
 * a settings button. Callers get an instance from newInstance, may replace the prompt text or
 * install click listeners, and then call show. Listeners are read when a button is clicked, so
 * they can be set before or after show. The settings button always opens the system Bluetooth
 * settings before any custom confirm listener runs.
 */
package cn.dalmero.cucurbithealth.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.CuApplication;
import cn.dalmero.cucurbithealth.R;
import cn.dalmero.cucurbithealth.utils.LogUtil;

import com.dalmero.library.dialog.CBDialogBuilder;

public class BleOpenDialog {
    private Context mContext;
    private Dialog mDialog;
    private TextView mContent, mBtnCancel, mBtnConfirm;
    /**
     * Optional hooks, set through the setters below; null means the default button behaviour
     * applies.
     */
    private View.OnClickListener mCancleClickListener, mConfirmClickListener;

    private BleOpenDialog(Context context) {
        mContext = context;
        initDialog();
    }

    /**
     * Returns null after logging when context is null, so callers must check the result before
     * calling show.
     */
    public static BleOpenDialog newInstance(Context context) {
        if (null == context) {
            LogUtil.e("devlog_", "BleOpenDialog.newInstance: context == null");
            return null;
        }
        return new BleOpenDialog(context);
    }

    private void initDialog() {
        CBDialogBuilder cbDialogBuilder = new CBDialogBuilder(mContext);
        cbDialogBuilder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        cbDialogBuilder.setTouchOutSideCancelable(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_content_center_confirm_layout_right_color, null);
        mContent = view.findViewById(R.id.content);
        mBtnCancel = view.findViewById(R.id.btnCancel);
        mBtnConfirm = view.findViewById(R.id.btnConfirm);
        // Default prompt and button labels; setContent can later replace the prompt.
        mContent.setText("请打开您的手机蓝牙，才可以获取智能设备");
        mBtnCancel.setText("好的");
        mBtnConfirm.setText("设置");
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no custom listener the button just closes the dialog. A custom listener
                // replaces that, so the dialog stays open unless the listener dismisses it.
                if (mCancleClickListener == null) {
                    dismiss();
                } else {
                    mCancleClickListener.onClick(view);
                }

            }
        });
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                // The settings screen is started from the application context rather than an
                // Activity, and that requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                CuApplication.getContext().startActivity(intent);
                dismiss();
                // The custom listener runs after the dialog is already dismissed and cannot stop
                // the settings screen from opening.
                if (mConfirmClickListener != null) {
                    mConfirmClickListener.onClick(view);
                }
            }
        });
        cbDialogBuilder.setView(view);
        mDialog = cbDialogBuilder.create();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        // The isShowing check makes dismissing a dialog that is not showing, for example twice in
        // a row, do nothing.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public View.OnClickListener getmCancleClickListener() {
        return mCancleClickListener;
    }

    public void setmCancleClickListener(View.OnClickListener mCancleClickListener) {
        this.mCancleClickListener = mCancleClickListener;
    }

    public View.OnClickListener getmConfirmClickListener() {
        return mConfirmClickListener;
    }

    public void setmConfirmClickListener(View.OnClickListener mConfirmClickListener) {
        this.mConfirmClickListener = mConfirmClickListener;
    }

    public void setContent(String content){
        if (mContent != null){
            mContent.setText(content);
        }
    }
}
