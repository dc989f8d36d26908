/*
 * Unchecked exception for request errors that are not shown to the user, carrying a message.
 */
package cn.dalmero.cucurbithealth.http.exception;

/**
 * 不提示用户的请求错误（时间戳、参数、缓存失效等）
 */
public class HttpTimeException extends RuntimeException {

    public HttpTimeException(String msg) {
        super(msg);
    }
}
