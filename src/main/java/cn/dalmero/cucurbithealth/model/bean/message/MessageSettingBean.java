/*
 * One settings row whose title and description are fixed by the constructor. The open flag is the
 * only field that can change afterwards.
 */
package cn.dalmero.cucurbithealth.model.bean.message;

public class MessageSettingBean {

    private String title;
    private String desc;
    private boolean open;

    public MessageSettingBean(String title, String desc, boolean open) {
        this.title = title;
        this.desc = desc;
        this.open = open;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
