/*
 * Wraps a single content string in a serializable bean, and content stays null until set.
 */
package cn.dalmero.cucurbithealth.model.bean.card;

import java.io.Serializable;

public class Comment implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
