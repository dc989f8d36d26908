/*
 * Upload body for bracelet data: the inherited user id, the device mac, and three lists of block
 * records, activity detail records and step records.
 */
package cn.dalmero.cucurbithealth.model.http.request.device;

import cn.dalmero.cucurbithealth.database.model.StepData;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletActivityDetailData;
import cn.dalmero.cucurbithealth.model.bean.sport.BraceletBlockData;
import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

import java.util.List;

public class BraceletDataReportRequest extends UserRequest {

    private String mac;

    private List<BraceletBlockData> blockList; // * 常规数据
    private List<BraceletActivityDetailData> detailList; // * 详情记录
    /**
     * Unlike the two lists above, this one holds StepData from the database model package; all
     * three start null.
     */
    private List<StepData> stepsList;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public List<BraceletBlockData> getBlockList() {
        return blockList;
    }

    public void setBlockList(List<BraceletBlockData> blockList) {
        this.blockList = blockList;
    }

    public List<BraceletActivityDetailData> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<BraceletActivityDetailData> detailList) {
        this.detailList = detailList;
    }

    public List<StepData> getStepsList() {
        return stepsList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list change this request
     * too.
     */
    public void setStepsList(List<StepData> stepsList) {
        this.stepsList = stepsList;
    }
}
