/*
 * Holds the activity and data provider for subclasses, together with the chosen index of the first
 * two columns, both starting at 0. Subclasses decide the column widths.
 */
package cn.dalmero.cucurbithealth.ui.view.datepicker;

import android.app.Activity;

/**
 * 联动选择器：第二列的选项随第一列的选择而变（由 DataProvider 给出），记住各列选中的下标。
 * getColumnWidths gives the width of each column (the third is 0 for a two-column picker).
 */
public abstract class LinkagePicker {

    protected final Activity activity;
    protected final DataProvider provider;
    private int selectedFirstIndex;
    private int selectedSecondIndex;

    public LinkagePicker(Activity activity, DataProvider provider) {
        this.activity = activity;
        this.provider = provider;
    }

    protected abstract int[] getColumnWidths(boolean isOnlyTwo);

    public int getSelectedFirstIndex() {
        return selectedFirstIndex;
    }

    public int getSelectedSecondIndex() {
        return selectedSecondIndex;
    }
}
