/*
 * Holds one connection dialog row whose values are set only in the constructor and never changed
 * afterwards; only content and result have getters.
 */
package cn.dalmero.cucurbithealth.utils.dialog.entity;

/**
 * 手环连接对话框里的一行：步骤文字、步骤编号、结果（0 进行中，其他值为图标的 level）
 */
public class BleConnectStateEntity {

    private String content;
    private int state;
    private int result;

    public BleConnectStateEntity(String content, int state, int result) {
        this.content = content;
        this.state = state;
        this.result = result;
    }

    public String getContent() {
        return content;
    }

    public int getResult() {
        return result;
    }
}
