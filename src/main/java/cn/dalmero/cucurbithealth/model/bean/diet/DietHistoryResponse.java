/*
 * Wraps a list of DietHistory entries; the list stays null until set.
 */
package cn.dalmero.cucurbithealth.model.bean.diet;

import java.util.List;

public class DietHistoryResponse {

    private List<DietHistory> dietList;

    public List<DietHistory> getDietList() {
        return dietList;
    }

    public void setDietList(List<DietHistory> dietList) {
        this.dietList = dietList;
    }
}
