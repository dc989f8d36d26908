/*
 * Serializable response carrying two lists, recommended schemes and class types, read and written
 * only through plain accessors; either list stays null until its setter is called.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;
import java.util.List;

public class ClassTypeResponse implements Serializable {

    private List<SchemeList> recommendList;

    private List<ClassTypeList> classTypeList;

    public List<SchemeList> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<SchemeList> recommendList) {
        this.recommendList = recommendList;
    }

    public List<ClassTypeList> getClassTypeList() {
        return classTypeList;
    }

    public void setClassTypeList(List<ClassTypeList> classTypeList) {
        this.classTypeList = classTypeList;
    }
}
