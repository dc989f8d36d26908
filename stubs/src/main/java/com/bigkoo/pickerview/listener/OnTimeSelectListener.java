package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): receives
 * the date picked on the time picker's wheels.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
