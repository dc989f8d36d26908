package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): hands the
 * caller's inflated custom layout back to it, so it can wire its own buttons and title.
 */
public interface CustomListener {
    void customLayout(View v);
}
