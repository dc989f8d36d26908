/*
 * Serializable holder pairing an Integer score and a rating string with a list of Comment entries,
 * stored as given with no checks. The getter returns the same list reference the setter received.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;
import java.util.List;

public class OverallComment implements Serializable {

    /**
     * Boxed Integer, so an absent score stays null rather than reading as 0.
     */
    private Integer score;
    private String rating;
    private List<Comment> comment;

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public List<Comment> getComment() {
        return comment;
    }

    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }
}
