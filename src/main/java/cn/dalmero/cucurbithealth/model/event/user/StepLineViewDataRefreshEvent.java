package cn.dalmero.cucurbithealth.model.event.user;

//刷新步数信息的lineview
public class StepLineViewDataRefreshEvent {
}
