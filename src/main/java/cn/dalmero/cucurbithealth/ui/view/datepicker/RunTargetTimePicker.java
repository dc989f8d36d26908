/*
 * Builds a two-column numeric picker whose first column lists 0 to 12 and whose second lists 0 to
 * 55 in steps of 5, with an empty third column. The second column is the same for every first
 * selection, because parseData ignores its argument and builds a fresh 12-entry list on each call.
 */
package cn.dalmero.cucurbithealth.ui.view.datepicker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RunTargetTimePicker extends LinkageExpandPicker {

    public RunTargetTimePicker(Activity activity) {
        super(activity, new RunTargetTimePicker.CarNumberDataProvider());
    }

    @Override
    protected int[] getColumnWidths(boolean isOnlyTwo) {
        return new int[]{ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0};
    }

    public static class CarNumberDataProvider implements DataProvider {
        private List<String> targets = new ArrayList<>();

        public CarNumberDataProvider(){
            for(int i=0 ; i<= 12 ; i++){
                targets.add(String.valueOf(i));
            }
        }

        @Override
        public List<String> provideFirstData() {
            return targets;
        }

        @Override
        public List<String> provideSecondData(int firstIndex) {
            // firstIndex must lie in 0..12, or get throws IndexOutOfBoundsException; the value
            // found there does not change the returned list.
            return parseData(targets.get(firstIndex));
        }

        @Override
        public List<String> provideThirdData(int firstIndex, int secondIndex) {
            return new ArrayList<>();
        }

        @NonNull
        private List<String> parseData(String selectFirst) {
            List<String> list = new ArrayList<>();
            // i runs 0 to 11, giving 0, 5, …, 55.
            for(int i=0 ; i<= 11 ; i++){
                list.add(String.valueOf(i*5));
            }
            return list;
        }

        @Override
        public boolean isOnlyTwo() {
            return true;
        }
    }
}
