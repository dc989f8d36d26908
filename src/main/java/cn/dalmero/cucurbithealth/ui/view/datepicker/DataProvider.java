/*
 * Supplies the options of a picker whose later columns depend on earlier choices; each column is
 * looked up by the indexes chosen before it, and isOnlyTwo says whether a third column exists.
 */
package cn.dalmero.cucurbithealth.ui.view.datepicker;

import java.util.List;

/**
 * The choices of a linked picker: the first column, the second column for a first choice, and
 * the third column for both (unused when the picker has only two columns).
 */
public interface DataProvider {

    List<String> provideFirstData();

    List<String> provideSecondData(int firstIndex);

    List<String> provideThirdData(int firstIndex, int secondIndex);

    boolean isOnlyTwo();
}
