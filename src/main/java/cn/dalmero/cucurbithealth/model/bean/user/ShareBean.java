/*
 * Holds a title, description and image url. It has setters only, so nothing in this class reads
 * the values back.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

public class ShareBean {

    private String title;
    private String desc;
    private String imgUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
