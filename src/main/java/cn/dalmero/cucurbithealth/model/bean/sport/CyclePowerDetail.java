/*
 * Describes one power-cycling session: start and end times, a duration, sampled watt and rpm
 * series, feedback items and a list of schemes. The scheme name, target watt and rpm range can be
 * set directly. Their getters treat null, empty or 0 as unset and then fall back to the first
 * entry of schemeList, guarded by checkNullSchemeList. Watt, Rpm and Scheme are non-static inner
 * classes, so creating one needs an enclosing CyclePowerDetail instance.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import cn.dalmero.cucurbithealth.model.bean.train.TrainFeedback;

import java.util.List;

public class CyclePowerDetail {
    private long startTime;
    private long endTime;
    private int duration;
    private List<Watt> wattList;
    private List<Rpm> rpmList;
    private List<Scheme> schemeList;
    private List<TrainFeedback> feedbackList;

    private String schemeName;
    private int targetWatt;
    private int minRpm;
    private int maxRpm;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<Watt> getWattList() {
        return wattList;
    }

    public void setWattList(List<Watt> wattList) {
        this.wattList = wattList;
    }

    public List<Rpm> getRpmList() {
        return rpmList;
    }

    public void setRpmList(List<Rpm> rpmList) {
        this.rpmList = rpmList;
    }

    public List<TrainFeedback> getFeedbackList() {
        return feedbackList;
    }

    public void setFeedbackList(List<TrainFeedback> feedbackList) {
        this.feedbackList = feedbackList;
    }

    public List<Scheme> getSchemeList() {
        return schemeList;
    }

    public void setSchemeList(List<Scheme> schemeList) {
        this.schemeList = schemeList;
    }

    public String getSchemeName() {
        // Example: with schemeName null and schemeList holding schemes named A then B, this
        // returns A. With schemeList null or empty it returns "". Only the first scheme is ever
        // consulted.
        if (schemeName == null || "".equals(schemeName)) {
            if (checkNullSchemeList()) {
                return "";
            }
            return schemeList.get(0).getSchemeName();
        }
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public int getTargetWatt() {
        // 0 means unset. With targetWatt 0 and a first scheme at 150, this returns 150, so an
        // explicit 0 cannot be kept while schemes exist. With no schemes it returns the stored 0.
        if (targetWatt == 0) {
            if (checkNullSchemeList()) {
                return targetWatt;
            }
            return schemeList.get(0).getTargetWatt();
        }
        return targetWatt;
    }

    public void setTargetWatt(int targetWatt) {
        this.targetWatt = targetWatt;
    }

    public int getMinRpm() {
        // Uses the same fallback as getTargetWatt. minRpm and maxRpm fall back independently, so a
        // stored minRpm of 60 with maxRpm at 0 is paired with the first scheme's maxRpm.
        if (minRpm == 0) {
            if (checkNullSchemeList()) {
                return minRpm;
            }
            return schemeList.get(0).getMinRpm();
        }
        return minRpm;
    }

    public void setMinRpm(int minRpm) {
        this.minRpm = minRpm;
    }

    public int getMaxRpm() {
        if (maxRpm == 0) {
            if (checkNullSchemeList()) {
                return maxRpm;
            }
            return schemeList.get(0).getMaxRpm();
        }
        return maxRpm;
    }

    public void setMaxRpm(int maxRpm) {
        this.maxRpm = maxRpm;
    }

    /**
     * One timed watt sample. As an inner class, each instance holds a hidden reference to its
     * CyclePowerDetail.
     */
    public class Watt {
        private long dataTime;
        private int watt;

        public long getDataTime() {
            return dataTime;
        }

        public void setDataTime(long dataTime) {
            this.dataTime = dataTime;
        }

        public int getWatt() {
            return watt;
        }

        public void setWatt(int watt) {
            this.watt = watt;
        }
    }

    public class Rpm {
        private long dataTime;
        private int rpm;

        public long getDataTime() {
            return dataTime;
        }

        public void setDataTime(long dataTime) {
            this.dataTime = dataTime;
        }

        public int getRpm() {
            return rpm;
        }

        public void setRpm(int rpm) {
            this.rpm = rpm;
        }
    }

    /**
     * The outer getters use this as their fallback source, and they read only the element at index
     * 0.
     */
    public class Scheme {
        private String schemeName;
        private int targetWatt;
        private int minRpm;
        private int maxRpm;

        public int getTargetWatt() {
            return targetWatt;
        }

        public void setTargetWatt(int targetWatt) {
            this.targetWatt = targetWatt;
        }

        public int getMinRpm() {
            return minRpm;
        }

        public void setMinRpm(int minRpm) {
            this.minRpm = minRpm;
        }

        public int getMaxRpm() {
            return maxRpm;
        }

        public void setMaxRpm(int maxRpm) {
            this.maxRpm = maxRpm;
        }

        public String getSchemeName() {
            return schemeName;
        }

        public void setSchemeName(String schemeName) {
            this.schemeName = schemeName;
        }

    }

    /**
     * True for a null or empty list, which lets the getters above avoid calling get(0) on a
     * missing or empty list.
     */
    private boolean checkNullSchemeList() {
        if (schemeList == null || schemeList.size() == 0)
            return true;
        return false;
    }
}
