/*
 * Helpers for workout steps: a step counts as time-count mode when its unit value is 1, and
 * getStepCover copies the step action's image list into a new list.
 */
package cn.dalmero.cucurbithealth.training.utils;

import cn.dalmero.cucurbithealth.model.bean.train.RxDetailImg;
import cn.dalmero.cucurbithealth.model.bean.train.RxDetailStep;

import java.util.ArrayList;
import java.util.List;

public class WorkoutHelper {

    public static boolean isTimeCountMode(RxDetailStep step) {
        return isTimeCountMode(step.getUnit());
    }

    /**
     * Returns an empty list when the action has no image list. Because the result is a new list,
     * changing it does not alter the step's own list.
     */
    public static List<RxDetailImg> getStepCover(RxDetailStep rxDetailStep) {
        List<RxDetailImg> stepCover = new ArrayList<>();
        if(rxDetailStep.getAction().getImgList() != null) {
            for(RxDetailImg rxDetailImg : rxDetailStep.getAction().getImgList()) {
                stepCover.add(rxDetailImg);
            }
        }
        return stepCover;
    }

    public static boolean isTimeCountMode(int unit) {
        return unit == 1;
    }
}
