/*
 * Holds one health tip's text and source, with a shown flag that starts false and changes only
 * through setUseFlag.
 */
package cn.dalmero.cucurbithealth.model.bean.train;

/**
 * 健康小贴士
 */
public class HealthTip {

    private String content;
    private String from;
    private boolean useFlag;//已展示过

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isUseFlag() {
        return useFlag;
    }

    public void setUseFlag(boolean useFlag) {
        this.useFlag = useFlag;
    }
}
