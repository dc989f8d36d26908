/*
 * Describes one report card for display: names, a rating, an age, two colour ints, paired value
 * lists, a type code, a grade string and a float-form flag. It is not Serializable, and no setter
 * validates its input.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.util.List;

public class HealthyReportCustomModel {
    private String mainName;
    /**
     * Capitalized field, but the accessors getRating and setRating give the bean property name
     * rating.
     */
    private String Rating;
    private int age;
    private int firstColor;
    private int secondColor;
    /**
     * Nothing ties the length of topValueList to bottomValueList; code that reads them in pairs
     * must check both sizes.
     */
    private List<String> topValueList;
    private List<Float> bottomValueList;
    /**
     * Stored as float, yet the codes are small whole numbers, which float holds exactly, so a test
     * such as getType() == 2 is exact.
     */
    private float type;//0为身体成分  1为科学健身 2为体态评估 3为血压
    private String score; //档次
    private boolean isfloatForm;

    public float getType() {
        return type;
    }

    public void setType(float type) {
        this.type = type;
    }

    public List<String> getTopValueList() {
        return topValueList;
    }

    public void setTopValueList(List<String> topValueList) {
        this.topValueList = topValueList;
    }

    public List<Float> getBottomValueList() {
        return bottomValueList;
    }

    public void setBottomValueList(List<Float> bottomValueList) {
        this.bottomValueList = bottomValueList;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public boolean isfloatForm() {
        return isfloatForm;
    }

    public void setIsfloatForm(boolean isfloatForm) {
        this.isfloatForm = isfloatForm;
    }

    public int getFirstColor() {
        return firstColor;
    }

    public void setFirstColor(int firstColor) {
        this.firstColor = firstColor;
    }

    public int getSecondColor() {
        return secondColor;
    }

    public void setSecondColor(int secondColor) {
        this.secondColor = secondColor;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public String getRating() {
        return Rating;
    }

    public void setRating(String rating) {
        Rating = rating;
    }
}
