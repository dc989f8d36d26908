/*
 * Item whose title, string list and remark are set once through the constructor. There are no
 * setters, but the list reference is kept exactly as given.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.util.List;

public class StageInterveneSchemeContentItemBean {

    private String title;
    private List<String> content;
    private String remark;

    public StageInterveneSchemeContentItemBean(String title, List<String> content, String remark) {
        this.title = title;
        this.content = content;
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }
}
