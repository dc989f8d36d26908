package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): the
 * settings a builder collects and its picker view reads.
 */
public class PickerOptions {
    public Context context;
    public int layoutRes;
    public CustomListener customListener;
    /** Wheel text size in sp. */
    public int textSizeContent = 18;
    public boolean outSideCancelable = true;
    public boolean isDialog;
    /** Where a non-dialog picker is shown; the activity's content view when null. */
    public ViewGroup decorView;
    /** Colour of the mask behind a non-dialog picker. */
    public int backgroundId = 0x60000000;

    public OnTimeSelectListener timeSelectListener;
    /** Shown wheels: year, month, day, hour, minute, second. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public OnOptionsSelectListener optionsSelectListener;
    public int option1;
    public int option2;
}
