/*
 * Serializable container linking a frontFile string to a list of PostureBaseSymptom entries. The
 * list is stored by reference and stays null until set.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;
import java.util.List;

public class PostureFront implements Serializable {

    private String frontFile;
    private List<PostureBaseSymptom> symptom;

    public String getFrontFile() {
        return frontFile;
    }

    public void setFrontFile(String frontFile) {
        this.frontFile = frontFile;
    }

    public List<PostureBaseSymptom> getSymptom() {
        return symptom;
    }

    public void setSymptom(List<PostureBaseSymptom> symptom) {
        this.symptom = symptom;
    }
}
