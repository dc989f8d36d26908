/*
 * Outer envelope each response is parsed into first; HttpManager's cache treats returnCode 1 as
 * success, and content stays raw JSON text to be parsed again for the payload.
 */
package cn.dalmero.cucurbithealth.http.api;

/**
 * 服务器返回数据的外层结构：returnCode 结果码，returnMsg 提示信息，content 数据（JSON 文本）
 */
public class BaseResultEntity {

    private int returnCode;

    private String returnMsg;

    private String content;

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
