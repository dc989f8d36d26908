/*
 * Mutable push message holder filled only through setters, so every field starts null until set.
 * Extras come either as extraMap or as the data string depending on how the message arrived, so a
 * receiver has to check both. Serialization through an Intent fails at runtime unless the map
 * passed to setExtraMap is itself a serializable implementation.
 */
package cn.dalmero.cucurbithealth.model.event.message;

import java.io.Serializable;
import java.util.Map;

/**
 * 推送消息：应用内收到时附加参数在 extraMap，点开通知时附加参数是 data 字符串。
 * 会放进 Intent 传给 PushMessageIntentService，所以是 Serializable。
 */
public class PushMessageEvent implements Serializable {

    private String title;
    private String summary;
    private String data;
    private Map<String, String> extraMap;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Map<String, String> getExtraMap() {
        return extraMap;
    }

    /**
     * The map is stored by reference, so later changes the caller makes to it show through in this
     * event.
     */
    public void setExtraMap(Map<String, String> extraMap) {
        this.extraMap = extraMap;
    }
}
