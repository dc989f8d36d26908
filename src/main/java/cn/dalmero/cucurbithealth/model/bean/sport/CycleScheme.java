/*
 * One serializable scheme step that holds hr, duration, hr target and rpm target as plain ints,
 * with getters and setters and no checks. CycleTrainDetail keeps a list of these as schemeList.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import java.io.Serializable;

public class CycleScheme implements Serializable {
    private int hr;
    private int duration;
    private int hrTarget;
    private int rpmTarget;

    public int getRpmTarget() {
        return rpmTarget;
    }

    public void setRpmTarget(int rpmTarget) {
        this.rpmTarget = rpmTarget;
    }

    public int getHrTarget() {
        return hrTarget;
    }

    public void setHrTarget(int hrTarget) {
        this.hrTarget = hrTarget;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
