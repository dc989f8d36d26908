/**
 * Replaces the maker's library com.dalmero.library (not to be had): a short toast with a text.
 */
package com.dalmero.library.utils.common;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
