/*
 * Carries a scheme list together with an int flag, isTrainHistory, which is stored and returned as
 * is, with no boolean conversion.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.util.List;

public class SchemeListResponse {
    private int isTrainHistory;
    private List<SchemeList> schemeList;

    public int getIsTrainHistory() {
        return isTrainHistory;
    }

    public void setIsTrainHistory(int isTrainHistory) {
        this.isTrainHistory = isTrainHistory;
    }

    public List<SchemeList> getSchemeList() {
        return schemeList;
    }

    public void setSchemeList(List<SchemeList> schemeList) {
        this.schemeList = schemeList;
    }
}
