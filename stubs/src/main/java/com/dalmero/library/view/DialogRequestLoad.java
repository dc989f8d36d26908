/**
 * Replaces the maker's library com.dalmero.library (not to be had): the loading dialog shown
 * while a request runs, a spinner with a message.
 */
package com.dalmero.library.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import cn.dalmero.cucurbithealth.R;

public class DialogRequestLoad extends Dialog {

    private DialogRequestLoad(Context context) {
        super(context, R.style.LibCBDialog);
    }

    /**
     * A new loading dialog with the message; cancelable is whether the back key closes it, and
     * cancelListener hears of that.
     */
    public static DialogRequestLoad getInstance(Context context, String message, boolean cancelable,
                                                DialogInterface.OnCancelListener cancelListener) {
        DialogRequestLoad dialog = new DialogRequestLoad(context);
        dialog.setContentView(R.layout.lib_dialog_request_load);
        TextView messageView = (TextView) dialog.findViewById(R.id.libLoadMessage);
        messageView.setText(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
