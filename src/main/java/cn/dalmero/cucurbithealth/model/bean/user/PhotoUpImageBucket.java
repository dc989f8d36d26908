/*
 * Holds one list of PhotoUpImageItem entries, null until setImageList is called.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.util.List;

/**
 * 相册
 */
public class PhotoUpImageBucket {

    private List<PhotoUpImageItem> imageList;

    public List<PhotoUpImageItem> getImageList() {
        return imageList;
    }

    public void setImageList(List<PhotoUpImageItem> imageList) {
        this.imageList = imageList;
    }
}
