/*
 * Packages a list of step samples for upload on top of UserRequest. Each nested Step holds a time
 * value, a type code and a count. Its toString builds a JSON-style object by hand from those three
 * fields.
 */
package cn.dalmero.cucurbithealth.model.http.request.user;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

import java.util.List;

public class StepUploadRequest extends UserRequest {
    /**
     * Stays null until setDataList is called. The getter and setter pass the same list reference
     * through.
     */
    private List<Step> dataList;

    public List<Step> getDataList() {
        return dataList;
    }

    public void setDataList(List<Step> dataList) {
        this.dataList = dataList;
    }

    public static class Step {
        long dataTime;  //时间
        int type;       //计步类型（定时传0，实时传1）
        int step;       //计步

        /**
         * Leaves dataTime, type and step at 0; the setters fill them afterwards.
         */
        public Step() {
        }

        public Step(long dataTime, int type, int step) {
            this.dataTime = dataTime;
            this.type = type;
            this.step = step;
        }

        public long getDataTime() {
            return dataTime;
        }

        public void setDataTime(long dataTime) {
            this.dataTime = dataTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        @Override
        public String toString() {
            // All three fields are primitives, so they are written unquoted. For example, new
            // Step(1000L, 1, 250) prints {"dataTime":1000, "type":1, "step":250}.
            return "{" +
                    "\"dataTime\":" + dataTime +
                    ", \"type\":" + type +
                    ", \"step\":" + step +
                    '}';
        }
    }
}
