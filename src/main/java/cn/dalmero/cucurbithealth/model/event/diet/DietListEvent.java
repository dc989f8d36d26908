/*
 * Wraps one DietHistory reference passed to the constructor; setDietHistory replaces it, and no
 * copy or null check is made.
 */
package cn.dalmero.cucurbithealth.model.event.diet;

import cn.dalmero.cucurbithealth.model.bean.diet.DietHistory;

public class DietListEvent {


    private DietHistory dietHistory;

    public DietListEvent(DietHistory dietHistory) {
        this.dietHistory = dietHistory;
    }

    public DietHistory getDietHistory() {
        return dietHistory;
    }
        public void setDietHistory(DietHistory dietHistory) {
        this.dietHistory = dietHistory;
    }
}
