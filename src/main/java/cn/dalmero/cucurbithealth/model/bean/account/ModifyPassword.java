package cn.dalmero.cucurbithealth.model.bean.account;

/**
 * 找回密码后返回的登录信息，同 LoginOauth
 */
public class ModifyPassword extends LoginOauth {
}
