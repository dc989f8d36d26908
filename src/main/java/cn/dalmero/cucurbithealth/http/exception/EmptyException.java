/*
 * Unchecked exception raised when a request succeeds but its returned content is empty.
 */
package cn.dalmero.cucurbithealth.http.exception;

/**
 * 请求成功但返回内容为空
 */
public class EmptyException extends RuntimeException {

    public EmptyException(String msg) {
        super(msg);
    }
}
