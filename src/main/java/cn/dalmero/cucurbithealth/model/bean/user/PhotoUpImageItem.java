/*
 * Pairs a full image path with a thumbnail path. Both are plain strings, null until set, and
 * nothing checks that they refer to the same image.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

/**
 * 相册中的图片
 */
public class PhotoUpImageItem {

    private String imagePath;
    private String thumbnailPath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
