/*
 * Unchecked exception that carries a numeric return code for the page itself to handle.
 */
package cn.dalmero.cucurbithealth.http.exception;

/**
 * 需要页面自己处理的返回码（如 4005 账号已锁定），交给 specialNext
 */
public class SpecialException extends RuntimeException {

    private int returnCode;

    public SpecialException(int returnCode) {
        // The code also becomes the message text, so 4005 gives "4005".
        super(String.valueOf(returnCode));
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
