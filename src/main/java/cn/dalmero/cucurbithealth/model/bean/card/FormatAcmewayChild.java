/*
 * Holds name, score and evaluation all as strings, so score keeps whatever text it was given, and
 * any numeric use needs parsing first.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

public class FormatAcmewayChild {

    private String name;
    private String score;
    private String evaluation;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }
}
