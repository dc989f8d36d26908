package cn.dalmero.cucurbithealth.model.bean.account;

/**
 * 注册、绑定后返回的登录信息，同 LoginOauth
 */
public class Register extends LoginOauth {
}
