/*
 * Has only the implicit default constructor, so isUpdate and isLast start false and bodyDataType
 * starts null; callers fill the fields through setters before sending.
 */
package cn.dalmero.cucurbithealth.model.event.monitor;

import cn.dalmero.cucurbithealth.model.bean.monitor.BodyDataType;

/**
 * 打开录入界面
 */

public class OpenBodyDataputEvent {

    private BodyDataType bodyDataType;

    /**
     * isLast当isUpdate==true时，bodyDataType是否时最近一条体重,还是静息心率
     */
    private boolean isLast;


    private boolean isUpdate;

    public boolean isLast() {
        return isLast;
    }

    /**
     * The setters drop the is prefix (setLast, setUpdate), following the usual bean convention for
     * boolean fields named isX.
     */
    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }



    public BodyDataType getBodyDataType() {
        return bodyDataType;
    }

    public void setBodyDataType(BodyDataType bodyDataType) {
        this.bodyDataType = bodyDataType;
    }



}
