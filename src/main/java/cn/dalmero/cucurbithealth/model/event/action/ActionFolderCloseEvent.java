/*
 * Carries no fields; receivers act on its type alone.
 */
package cn.dalmero.cucurbithealth.model.event.action;

public class ActionFolderCloseEvent {
    //  意图关闭上级文件夹界面
}
