/*
 * Upload body for device readings: the inherited user id, the device mac and a list of Record
 * entries, each one reading with its time, value and point codes.
 */
package cn.dalmero.cucurbithealth.model.http.request.device;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

import java.util.List;

public class BSDeviceReportRequest extends UserRequest {

    private String mac;
    /**
     * Null until setRecordList; the list is stored by reference, so later changes to the caller's
     * list show up here.
     */
    private List<Record> recordList;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public List<Record> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<Record> recordList) {
        this.recordList = recordList;
    }

    /**
     * Static nested, so a Record can be created on its own and then added to the list.
     */
    public static class Record {
        /**
         * Primitive long, so it reads 0 when unset, whereas the boxed fields below stay null.
         */
        private long dataTime;
        private Float indexValue;
        private Integer monitorPoint;
        private Integer mealPoint;
        private Integer result;

        public long getDataTime() {
            return dataTime;
        }

        public void setDataTime(long dataTime) {
            this.dataTime = dataTime;
        }

        public Float getIndexValue() {
            return indexValue;
        }

        public void setIndexValue(Float indexValue) {
            this.indexValue = indexValue;
        }

        public Integer getMonitorPoint() {
            return monitorPoint;
        }

        public void setMonitorPoint(Integer monitorPoint) {
            this.monitorPoint = monitorPoint;
        }

        public Integer getMealPoint() {
            return mealPoint;
        }

        public void setMealPoint(Integer mealPoint) {
            this.mealPoint = mealPoint;
        }

        public Integer getResult() {
            return result;
        }

        public void setResult(Integer result) {
            this.result = result;
        }
    }
}
