/*
 * Serializable back-view record made of a name, a backFile string and an array of
 * PostureBaseSymptom entries.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

//后视图
public class PostureBack implements Serializable {
    private String name;
    private String backFile;
    /**
     * Kept as an array and returned without copying, so a caller's edits change this object; it is
     * null until set.
     */
    private PostureBaseSymptom[] symptom;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBackFile() {
        return backFile;
    }

    public void setBackFile(String backFile) {
        this.backFile = backFile;
    }

    public PostureBaseSymptom[] getSymptom() {
        return symptom;
    }

    public void setSymptom(PostureBaseSymptom[] symptom) {
        this.symptom = symptom;
    }
}
