/*
 * Gathers one posture report: the agency name, the client, an overall comment, a list of results,
 * muscle data and three views. Each part is stored by reference through plain accessors and may be
 * left null.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;
import java.util.List;

public class YounglightingPosture implements Serializable{

    private String agencyName;
    private Client client;
    /**
     * Typed OtherOverallComment rather than the OverallComment used by YounglightingAdult,
     * although the property is still named overallComment.
     */
    private OtherOverallComment overallComment;
    /**
     * The list is kept as given, so changes made through the caller's reference appear here.
     */
    private List<PostureResult> result;
    private PostureMuscle muscle;
    /**
     * The front, side and back views all use the PostureFront type, so one view structure serves
     * every angle and only the field name tells them apart.
     */
    private PostureFront front;
    private PostureFront side;
    private PostureFront back;

    private Long reportGenTime;

    public Long getReportGenTime() {
        return reportGenTime;
    }

    public void setReportGenTime(Long reportGenTime) {
        this.reportGenTime = reportGenTime;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public OtherOverallComment getOverallComment() {
        return overallComment;
    }

    public void setOverallComment(OtherOverallComment overallComment) {
        this.overallComment = overallComment;
    }

    public List<PostureResult> getResult() {
        return result;
    }

    public void setResult(List<PostureResult> result) {
        this.result = result;
    }

    public PostureMuscle getMuscle() {
        return muscle;
    }

    public void setMuscle(PostureMuscle muscle) {
        this.muscle = muscle;
    }

    public PostureFront getFront() {
        return front;
    }

    public void setFront(PostureFront front) {
        this.front = front;
    }

    public PostureFront getSide() {
        return side;
    }

    public void setSide(PostureFront side) {
        this.side = side;
    }

    public PostureFront getBack() {
        return back;
    }

    public void setBack(PostureFront back) {
        this.back = back;
    }
}
