/*
 * Row of up to four string cells filled by overloaded constructors. Any cell not passed to a
 * constructor stays null; for example, new TableInfo("a", "b") leaves tab3 and tab4 null. After
 * construction only tab2 and tab3 can change, because tab1 and tab4 have no setters.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

public class TableInfo {

    private String tab1;
    private String tab2;
    private String tab3;
    private String tab4;

    public TableInfo(String tab1) {
        this.tab1 = tab1;
    }

    public TableInfo(String tab1, String tab2) {
        this.tab1 = tab1;
        this.tab2 = tab2;
    }

    public TableInfo(String tab1, String tab2, String tab3) {
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
    }

    public TableInfo(String tab1, String tab2, String tab3, String tab4) {
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
    }

    public String getTab1() {
        return tab1;
    }

    public String getTab2() {
        return tab2;
    }

    public void setTab2(String tab2) {
        this.tab2 = tab2;
    }

    public String getTab3() {
        return tab3;
    }

    public void setTab3(String tab3) {
        this.tab3 = tab3;
    }

    public String getTab4() {
        return tab4;
    }
}
