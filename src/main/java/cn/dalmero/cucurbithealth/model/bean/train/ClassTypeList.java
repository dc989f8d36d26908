/*
 * Groups course templates under one type: the type id and name, a template count and the list of
 * SchemeList entries.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;
import java.util.List;

public class ClassTypeList implements Serializable {

    private String typeId;
    private String typeName;
    /**
     * templateNum is kept apart from templateList and may differ from templateList.size(), because
     * nothing here keeps the two in step.
     */
    private int templateNum;
    private List<SchemeList> templateList;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTemplateNum() {
        return templateNum;
    }

    public void setTemplateNum(int templateNum) {
        this.templateNum = templateNum;
    }

    public List<SchemeList> getTemplateList() {
        return templateList;
    }

    public void setTemplateList(List<SchemeList> templateList) {
        this.templateList = templateList;
    }
}
