/*
 * Holds a Float score, a rating string and a list of comment strings in a serializable bean.
 * Unlike the per-test beans, its score is a Float and it keeps several comments instead of one.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;
import java.util.List;

public class OtherOverallComment implements Serializable {

    private Float score;
    private String rating;
    private List<String> comments;

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public List<String> getComments() {
        return comments;
    }

    public void setComments(List<String> comments) {
        this.comments = comments;
    }
}
