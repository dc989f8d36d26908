/*
 * Unchecked exception for a request the server marked as failed, carrying the server's message
 * text.
 */
package cn.dalmero.cucurbithealth.http.exception;

/**
 * 服务器返回 0：请求失败，携带服务器的提示信息
 */
public class CodeFailException extends RuntimeException {

    public CodeFailException(String msg) {
        super(msg);
    }
}
