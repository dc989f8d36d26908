/*
 * Holds a push message's title, content and date text plus an Android Intent, with plain
 * accessors.
 */
package cn.dalmero.cucurbithealth.model.bean.message;

import android.content.Intent;

public class PushMessageBean {

    private String title;
    private String content;
    /**
     * The date is kept as text, so sorting by it compares strings, not times.
     */
    private String date;
    /**
     * The class does not implement Serializable, and the Intent reference is stored as given.
     */
    private Intent intent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
