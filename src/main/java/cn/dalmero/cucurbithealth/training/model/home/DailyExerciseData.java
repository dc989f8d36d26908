/*
 * Describes one exercise: its name and description, an audio reference with its CRC string,
 * integer status and difficulty codes, two HomeEquipment references, two separate video lists and
 * a list of Cover records. Setters store whatever they receive and getters return it unchanged, so
 * lists and nested objects are shared with the caller rather than copied. The toString method
 * walks every nested object and list, so its output grows with the number of videos and covers.
 */
package cn.dalmero.cucurbithealth.training.model.home;

import java.io.Serializable;
import java.util.List;

public class DailyExerciseData implements Serializable {

    private String audio;
    /**
     * Status and difficulty read 0 until set. The setters apply no range check.
     */
    private int status;
    private int difficulty;
    /**
     * This has the same HomeEquipment type as equipment below, so the two fields are told apart
     * only by which accessor is used.
     */
    private HomeEquipment trainingpoint;
    private HomeEquipment equipment;
    private String description;
    private String _id;
    private String name;
    private List<DailyExerciseDataVideo> videos;
    /**
     * This list has the same element type as videos but is separate from it; setting one leaves
     * the other untouched.
     */
    private List<DailyExerciseDataVideo> explainVideos;
    private List<Cover> covers;
    /**
     * Held as a String, not a number. Nothing in this class computes it or compares it against the
     * audio.
     */
    private String audioCrc32;

    public String getAudio() {
        return audio;
    }

    public String getAudioCrc32() {
        return audioCrc32;
    }

    public List<Cover> getCovers() {
        return covers;
    }

    public String getDescription() {
        return description;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public HomeEquipment getEquipment() {
        return equipment;
    }

    public List<DailyExerciseDataVideo> getExplainVideos() {
        return explainVideos;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public HomeEquipment getTrainingpoint() {
        return trainingpoint;
    }

    public List<DailyExerciseDataVideo> getVideos() {
        return videos;
    }

    public String get_id() {
        return _id;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudioCrc32(String audioCrc32) {
        this.audioCrc32 = audioCrc32;
    }

    public void setCovers(List<Cover> covers) {
        this.covers = covers;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setEquipment(HomeEquipment equipment) {
        this.equipment = equipment;
    }

    public void setExplainVideos(List<DailyExerciseDataVideo> explainVideos) {
        this.explainVideos = explainVideos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrainingpoint(HomeEquipment trainingpoint) {
        this.trainingpoint = trainingpoint;
    }

    public void setVideos(List<DailyExerciseDataVideo> videos) {
        this.videos = videos;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "DailyExerciseData(_id=" + this.get_id() + ", name=" + this.getName() + ", description=" + this.getDescription() + ", audio=" + this.getAudio() + ", status=" + this.getStatus() + ", difficulty=" + this.getDifficulty() + ", trainingpoint=" + this.getTrainingpoint() + ", equipment=" + this.getEquipment() + ", videos=" + this.getVideos() + ", explainVideos=" + this.getExplainVideos() + ", covers=" + this.getCovers() + ", audioCrc32=" + this.getAudioCrc32() + ")";
    }

}
