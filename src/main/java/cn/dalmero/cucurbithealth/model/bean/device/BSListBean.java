/*
 * Paged list of reports nested three levels deep. The outer bean carries currentPage and totalSize
 * with a list of ReportListBean. Each report has a reportTime and a list of RecordListBean, and
 * each record holds one double reading, int codes and its own dataTime. No class here implements
 * Serializable, and nothing is computed.
 */
package cn.dalmero.cucurbithealth.model.bean.device;

import java.util.List;

public class BSListBean {

    private int currentPage;
    /**
     * Set independently of reportList, so it need not match reportList.size() for the current
     * page.
     */
    private int totalSize;
    private List<ReportListBean> reportList;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public List<ReportListBean> getReportList() {
        return reportList;
    }

    public void setReportList(List<ReportListBean> reportList) {
        this.reportList = reportList;
    }

    public static class ReportListBean {

        /**
         * A report's own time, separate from the dataTime each record carries.
         */
        private long reportTime;
        private List<RecordListBean> recordList;

        public long getReportTime() {
            return reportTime;
        }

        public void setReportTime(long reportTime) {
            this.reportTime = reportTime;
        }

        public List<RecordListBean> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<RecordListBean> recordList) {
            this.recordList = recordList;
        }

        public static class RecordListBean {

            /**
             * Primitive double, so a missing reading is 0.0 rather than null.
             */
            private double indexValue;
            /**
             * mealPoint, monitorPoint and result are raw int codes. This class gives them no
             * meaning, and they default to 0.
             */
            private int mealPoint;
            private int monitorPoint;
            private int result;
            private long dataTime;

            public double getIndexValue() {
                return indexValue;
            }

            public void setIndexValue(double indexValue) {
                this.indexValue = indexValue;
            }

            public int getMealPoint() {
                return mealPoint;
            }

            public void setMealPoint(int mealPoint) {
                this.mealPoint = mealPoint;
            }

            public int getMonitorPoint() {
                return monitorPoint;
            }

            public void setMonitorPoint(int monitorPoint) {
                this.monitorPoint = monitorPoint;
            }

            public int getResult() {
                return result;
            }

            public void setResult(int result) {
                this.result = result;
            }

            public long getDataTime() {
                return dataTime;
            }

            public void setDataTime(long dataTime) {
                this.dataTime = dataTime;
            }
        }
    }
}
