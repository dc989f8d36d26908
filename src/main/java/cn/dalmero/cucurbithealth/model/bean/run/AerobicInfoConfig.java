/*
 * Holds one on/off setting for aerobic training, selected by configType, and is serializable.
 */
package cn.dalmero.cucurbithealth.model.bean.run;

import java.io.Serializable;

public class AerobicInfoConfig implements Serializable {

    private int configType;//1=语音播报，2=屏幕常亮
    private int status;//0=关闭

    /**
     * Leaves both fields at 0, so until they are set the setting reads as off and configType
     * matches neither listed type.
     */
    public AerobicInfoConfig() {
    }

    public AerobicInfoConfig(int configType, int status) {
        this.configType = configType;
        this.status = status;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
