/*
 * Serializable muscle record holding front and back file strings and a list of
 * PostureMuscleSymptom entries.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;
import java.util.List;

//肌肉神经肌肉
public class PostureMuscle implements Serializable {
    private String frontMuscleFile;
    private String backMuscleFile;

    /**
     * Returned by reference and null until set, so a caller that adds entries to the returned list
     * changes this object.
     */
    private List<PostureMuscleSymptom> symptom;

    public List<PostureMuscleSymptom> getSymptom() {
        return symptom;
    }

    public void setSymptom(List<PostureMuscleSymptom> symptom) {
        this.symptom = symptom;
    }

    public String getFrontMuscleFile() {
        return frontMuscleFile;
    }

    public void setFrontMuscleFile(String frontMuscleFile) {
        this.frontMuscleFile = frontMuscleFile;
    }

    public String getBackMuscleFile() {
        return backMuscleFile;
    }

    public void setBackMuscleFile(String backMuscleFile) {
        this.backMuscleFile = backMuscleFile;
    }
}
