/*
 * Event object that wraps a list of LocationModel points and hands back the same list reference it
 * was built with.
 */
package cn.dalmero.cucurbithealth.utils.runmap;

import java.util.List;

public class FirstLocationFinishEvent {

    List<LocationModel> list;

    public FirstLocationFinishEvent(List<LocationModel> list) {
        this.list = list;
    }

    public List<LocationModel> getList() {
        return list;
    }
}
