package cn.dalmero.cucurbithealth.http.exception;

/**
 * 忽略的错误：只回调 onError，不提示用户
 */
public class IgnoreException extends RuntimeException {
}
