/*
 * Serializable feedback entry: the user label, a single picture reference, the text, a long time
 * value and a list of extra picture strings.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

import java.io.Serializable;
import java.util.List;

public class TrainFeedback implements Serializable {

    private String feedbackUser;
    /**
     * A single picture string, separate from the pictures list; the class never merges the two.
     */
    private String feedbackPicture;
    private String feedbackContent;
    /**
     * Long time value with no unit enforced; 0 when not set.
     */
    private long feedbackTime;
    /**
     * Null until set; holds picture strings in the order they were given.
     */
    private List<String> pictures;

    public String getFeedbackUser() {
        return feedbackUser;
    }

    public void setFeedbackUser(String feedbackUser) {
        this.feedbackUser = feedbackUser;
    }

    public String getFeedbackPicture() {
        return feedbackPicture;
    }

    public void setFeedbackPicture(String feedbackPicture) {
        this.feedbackPicture = feedbackPicture;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public long getFeedbackTime() {
        return feedbackTime;
    }

    public void setFeedbackTime(long feedbackTime) {
        this.feedbackTime = feedbackTime;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }
}
