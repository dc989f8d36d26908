package cn.dalmero.cucurbithealth.model.event.sport;

/**
 * 运动/活动数据变更后刷新
 */
public class RefreshEvent {
}
