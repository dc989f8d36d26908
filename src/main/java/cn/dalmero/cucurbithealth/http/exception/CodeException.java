/*
 * Unchecked exception for any other error code the server returns, carrying the server's message
 * text.
 */
package cn.dalmero.cucurbithealth.http.exception;

/**
 * 服务器返回的其他错误码，携带服务器的提示信息
 */
public class CodeException extends RuntimeException {

    public CodeException(String msg) {
        super(msg);
    }
}
