/*
 * Carries one page-style result: a reported total count and a list of per-day entries, each
 * holding a time, a target and a total target. All setters return the receiver, so values can be
 * chained while the object is built.
 */
package cn.dalmero.cucurbithealth.model.bean.challenge;

import java.util.List;

public class ActivityUserDataListResult {

    /**
     * Non-static inner class, so code that creates one needs an enclosing instance, as in
     * outer.new UserData().
     */
    public class UserData{
        private long dataTime;
        private Integer target;
        private Integer totalTarget;

        public long getDataTime() {
            return dataTime;
        }

        public UserData setDataTime(long dataTime) {
            this.dataTime = dataTime;
            return this;
        }

        public Integer getTarget() {
            return target;
        }

        public UserData setTarget(Integer target) {
            this.target = target;
            return this;
        }

        public Integer getTotalTarget() {
            return totalTarget;
        }

        public UserData setTotalTarget(Integer totalTarget) {
            this.totalTarget = totalTarget;
            return this;
        }
    }

    /**
     * Stored separately from userDataList, and nothing keeps it equal to that list's size.
     */
    private Integer totalSize;
    private List<UserData> userDataList;

    public Integer getTotalSize() {
        return totalSize;
    }

    public ActivityUserDataListResult setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
        return this;
    }

    public List<UserData> getUserDataList() {
        return userDataList;
    }

    /**
     * Keeps the list reference exactly as passed, so later changes to that list show through the
     * getter.
     */
    public ActivityUserDataListResult setUserDataList(List<UserData> userDataList) {
        this.userDataList = userDataList;
        return this;
    }
}
