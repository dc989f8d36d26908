/*
 * Immutable event delivering step report data, tagged with type and position. The constructor
 * accepts null data, so receivers must null-check getUserActivityData before dereferencing it.
 * type and position identify the request in either case.
 */
package cn.dalmero.cucurbithealth.model.event.user;

import cn.dalmero.cucurbithealth.model.bean.user.UserActivityData;

/**
 * 步数报告数据，加载失败时 userActivityData 为 null
 */
public class UserStepReportEvent {

    private UserActivityData userActivityData;
    private int type;
    private int position;

    public UserStepReportEvent(UserActivityData userActivityData, int type, int position) {
        this.userActivityData = userActivityData;
        this.type = type;
        this.position = position;
    }

    public UserActivityData getUserActivityData() {
        return userActivityData;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
