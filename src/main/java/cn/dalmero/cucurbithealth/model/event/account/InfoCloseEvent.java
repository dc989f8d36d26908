package cn.dalmero.cucurbithealth.model.event.account;

/**
完善信息
 */
public class InfoCloseEvent {
}
