/*
 * Serializable record of a user avatar image: a flag, a name, a full path, a thumbnail path, the
 * urlOr marker and a last-modified time, with a getter and setter for each and no checks.
 */
package cn.dalmero.cucurbithealth.model.bean.user;

import java.io.Serializable;

/**
 * 用户头像
 */
public class PhotoBean implements Serializable  {
    /**
     * The fixed serialVersionUID keeps serialized instances readable after compatible field
     * changes. Changing it makes older serialized forms fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private int flag;
    private String name;
    private String path;
    private String thubPath;
    /**
     * Public, unlike the other fields, so it can be read or written directly as well as through
     * getUrlOr and setUrlOr.
     */
    public int urlOr;
    /**
     * Held as a long with no unit fixed here; it is 0 until set.
     */
    private long lastModified;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThubPath() {
        return thubPath;
    }

    public void setThubPath(String thubPath) {
        this.thubPath = thubPath;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUrlOr() {
        return urlOr;
    }

    public void setUrlOr(int urlOr) {
        this.urlOr = urlOr;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
