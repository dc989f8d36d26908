/*
 * Unchecked exception raised when the server returns no content, carrying a message.
 */
package cn.dalmero.cucurbithealth.http.exception;

/**
 * 服务器无返回内容
 */
public class ServerException extends RuntimeException {

    public ServerException(String msg) {
        super(msg);
    }
}
