/*
 * Holds a client's age and height as nullable Integers, so an unset value reads as null and
 * unboxing it throws NullPointerException.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class Client implements Serializable {

    private Integer age;
    private Integer height;

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }
}
