/*
 * Builds a two-column picker for choosing a run goal: the first column offers no target, a
 * distance target or a duration target, and the nested provider chooses the second column's labels
 * from the first selection. The provider's label order and the switch cases in getRunTarget share
 * index positions, so the number read back after a selection depends on both staying in step. In
 * each target mode the second column starts with a custom entry, which yields 0. The third column
 * is always empty.
 */
package cn.dalmero.cucurbithealth.ui.view.datepicker;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RunTargetPicker extends LinkagePicker {
    private static int runType = 1;

    public RunTargetPicker(Activity activity) {
        // Uses the provider's default activity type of 1, so the no-target row shows the
        // ordinary-run label.
        super(activity, new RunTargetPicker.CarNumberDataProvider());
    }

    public RunTargetPicker(Activity activity, int runType) {
        super(activity, new RunTargetPicker.CarNumberDataProvider(runType));
    }

    @Override
    protected int[] getColumnWidths(boolean isOnlyTwo) {
        // The two used columns size to their content, and the third gets width 0, in line with the
        // empty third data list; the isOnlyTwo flag is not consulted.
        return new int[]{ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0};
    }

    /**
     * Distance target in metres or duration target in seconds; 0 when no preset target is selected.
     */
    public int getRunTarget(){
        int zero = 0;
        // First index 1 is the distance mode, and second index 0 is the custom entry, which leaves
        // the result at 0. Example: first index 1 with second index 7 (the half-marathon label)
        // gives 21098.
        if(getSelectedFirstIndex() == 1 && getSelectedSecondIndex() != 0){
            switch (getSelectedSecondIndex()){
                case 1:
                    zero = 500;
                    break;
                case 2:
                    zero = 1000;
                    break;
                case 3:
                    zero = 2000;
                    break;
                case 4:
                    zero = 3000;
                    break;
                case 5:
                    zero = 5000;
                    break;
                case 6:
                    zero = 10000;
                    break;
                case 7:
                    zero = 21098;
                    break;
                case 8:
                    zero = 42195;
                    break;
            }
        } else if(getSelectedFirstIndex() == 2 && getSelectedSecondIndex() != 0){
            switch (getSelectedSecondIndex()){
                case 1:
                    zero = 600;
                    break;
                case 2:
                    zero = 1200;
                    break;
                case 3:
                    zero = 1800;
                    break;
                case 4:
                    zero = 2400;
                    break;
                case 5:
                    zero = 3600;
                    break;
                case 6:
                    zero = 7200;
                    break;
                case 7:
                    zero = 10800;
                    break;
                case 8:
                    zero = 14400;
                    break;
            }
        }

        // First index 0, or any index pair not matched above, returns 0.
        return zero;
    }

    /**
     * Supplies the column labels; runType only changes which single label appears under the
     * no-target option.
     */
    public static class CarNumberDataProvider implements DataProvider {
        private List<String> targets = new ArrayList<>();
        private int runType = 1;

        public CarNumberDataProvider(){
            targets = Arrays.asList("不设目标", "距离目标", "时长目标");
        }

        public CarNumberDataProvider(int runType){
            this.runType = runType;
            targets = Arrays.asList("不设目标", "距离目标", "时长目标");
        }

        @Override
        public List<String> provideFirstData() {
            return targets;
        }

        @Override
        public List<String> provideSecondData(int firstIndex) {
            return parseData(firstIndex);
        }

        @Override
        public List<String> provideThirdData(int firstIndex, int secondIndex) {
            return new ArrayList<>();
        }

        @NonNull
        private List<String> parseData(int firstIndex) {
            List<String> list = new ArrayList<>();
            // List positions here must match the cases in getRunTarget, since only indices are
            // read back from the picker.
            switch (firstIndex){
                case 0:
                    // Types 1 and 2 share the ordinary-run label, and any other value leaves this
                    // list empty.
                    switch (runType){
                        case 1:
                        case 2:
                            list.add("普通跑步");
                            break;
                        case 3:
                            list.add("健走");
                            break;
                        case 4:
                            list.add("骑行");
                            break;
                    }
                    break;
                case 1:
                    list.add("自定义");
                    list.add("0.5公里");
                    list.add("1公里");
                    list.add("2公里");
                    list.add("3公里");
                    list.add("5公里");
                    list.add("10公里");
                    list.add("半程马拉松");
                    list.add("全程马拉松");
                    break;
                case 2:
                    list.add("自定义");
                    list.add("10分钟");
                    list.add("20分钟");
                    list.add("30分钟");
                    list.add("40分钟");
                    list.add("60分钟");
                    list.add("120分钟");
                    list.add("180分钟");
                    list.add("240分钟");
                    break;
            }
            return list;
        }

        @Override
        public boolean isOnlyTwo() {
            return true;
        }
    }
}
