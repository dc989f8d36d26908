/*
 * Serializable reply carrying sex and age as ints and bmi as a float. None of them is
 * range-checked here; the class only stores the bmi value and does not compute it.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.io.Serializable;

public class UserBaseSaveResponse implements Serializable {

    private int sex;
    private int age;
    private float bmi;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }
}
