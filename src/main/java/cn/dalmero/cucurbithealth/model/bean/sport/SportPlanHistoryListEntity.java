/*
 * Returns a page of past exercise plans as a total count and a list of entries, each an inner
 * ListBean holding its id, name, status, progress, start and end times and day counts.
 */
package cn.dalmero.cucurbithealth.model.bean.sport;

import java.io.Serializable;
import java.util.List;

/**
 * Only the inner ListBean implements Serializable; this outer wrapper does not, so Java
 * serialization of the wrapper as a whole throws NotSerializableException.
 */
public class SportPlanHistoryListEntity {

    private int totalSize;
    private List<ListBean> list;

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        /**
         * Matches the finished value of status; any other value, including the default 0, does not
         * count as finished.
         */
        public static final int STATUS_FINISH = 1;

        private String planId;
        private String name;
        private int status;//0=进行中，1=已完成
        /**
         * Held as a double here, unlike the float progress of the other plan beans; 0.5 means half
         * done.
         */
        private double progress;//0~1
        private long startTime;
        private long endTime;
        /**
         * days and finishDays are stored independently, and nothing here checks finishDays against
         * days or recomputes progress from them.
         */
        private int days;
        private int finishDays;

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getProgress() {
            return progress;
        }

        public void setProgress(double progress) {
            this.progress = progress;
        }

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

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getFinishDays() {
            return finishDays;
        }

        public void setFinishDays(int finishDays) {
            this.finishDays = finishDays;
        }
    }
}
