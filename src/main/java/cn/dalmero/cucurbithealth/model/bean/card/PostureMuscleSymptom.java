/*
 * Serializable symptom entry: a name plus two string lists, muscleShort and muscleLong.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;
import java.util.List;

//肌肉症状
public class PostureMuscleSymptom implements Serializable {
    private String name;
    /**
     * Either list may be null or empty on its own, and no entry is checked against the other list
     * for duplicates.
     */
    private List<String> muscleShort;
    private List<String> muscleLong;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getMuscleShort() {
        return muscleShort;
    }

    public void setMuscleShort(List<String> muscleShort) {
        this.muscleShort = muscleShort;
    }

    public List<String> getMuscleLong() {
        return muscleLong;
    }

    public void setMuscleLong(List<String> muscleLong) {
        this.muscleLong = muscleLong;
    }
}
