/*
 * Describes one diet entry: its id, a time stamp, a list of DietHistoryDetail items, an optional
 * evaluation and a list of TrainFeedback entries. DietWeekBean.refreshData formats dietTime as
 * yyyy-MM-dd and uses that day string as the key when it stores each entry in the activity's diet
 * map. Because of this, two entries on the same day replace one another there, and the later one
 * in the list wins. The class is Serializable, so whole entries, with their nested lists and
 * evaluation, can be passed in serialized form.
 */
package cn.dalmero.cucurbithealth.model.bean.diet;

import cn.dalmero.cucurbithealth.model.bean.train.TrainFeedback;

import java.io.Serializable;
import java.util.List;

public class DietHistory implements Serializable{

    private String dietId;
    private long dietTime;
    private List<DietHistoryDetail> dietDetail;
    private DietHistoryEvaluateInfo evaluateInfo;
    private List<TrainFeedback> feedbackList;

    public long getDietTime() {
        return dietTime;
    }

    public void setDietTime(long dietTime) {
        this.dietTime = dietTime;
    }

    public DietHistoryEvaluateInfo getEvaluateInfo() {
        return evaluateInfo;
    }

    public void setEvaluateInfo(DietHistoryEvaluateInfo evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    public List<DietHistoryDetail> getDietDetail() {
        return dietDetail;
    }

    public void setDietDetail(List<DietHistoryDetail> dietDetail) {
        this.dietDetail = dietDetail;
    }

    public String getDietId() {
        return dietId;
    }

    public void setDietId(String dietId) {
        this.dietId = dietId;
    }

    public List<TrainFeedback> getFeedbackList() {
        return feedbackList;
    }

    public void setFeedbackList(List<TrainFeedback> feedbackList) {
        this.feedbackList = feedbackList;
    }
}
