/*
 * Describes the installed app for an update check: an int type, an int version and the package
 * name, sent as a plain Serializable bean.
 */
package cn.dalmero.cucurbithealth.model.http.request.account;

import java.io.Serializable;

/**
 * 检查更新
 */
public class SystemVersionRequest implements Serializable {

    private int type;
    /**
     * Declared int, so it holds a numeric version code rather than a dotted version string.
     */
    private int version;
    private String packageName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
