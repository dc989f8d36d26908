/*
 * Has no fields, so the empty constructor sets nothing beyond defaults.
 */
package cn.dalmero.cucurbithealth.model.event.activity;

/**
 * 通知活动排名刷新
 */

public class ActivityRankRefreshEvent {

    public ActivityRankRefreshEvent(){

    }
}
