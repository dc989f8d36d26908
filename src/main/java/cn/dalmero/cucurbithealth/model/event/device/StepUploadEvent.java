/*
 * Contains no state, so every instance is interchangeable with any other.
 */
package cn.dalmero.cucurbithealth.model.event.device;

public class StepUploadEvent {
 // 更新步数成功
}
