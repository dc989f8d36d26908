package cn.dalmero.cucurbithealth.http.exception;

/**
 * 登录信息无效或已过期，需要重新登录
 */
public class TokenException extends RuntimeException {
}
