/*
 * Adds nothing to LinkagePicker: it leaves getColumnWidths abstract and only passes the activity
 * and provider on.
 */
package cn.dalmero.cucurbithealth.ui.view.datepicker;

import android.app.Activity;

/**
 * Linked picker whose columns share the width (see {@link LinkagePicker}).
 */
public abstract class LinkageExpandPicker extends LinkagePicker {

    public LinkageExpandPicker(Activity activity, DataProvider provider) {
        super(activity, provider);
    }
}
