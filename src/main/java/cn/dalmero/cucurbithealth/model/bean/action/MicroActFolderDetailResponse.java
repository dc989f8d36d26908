/*
 * Response type with no fields or methods.
 */
package cn.dalmero.cucurbithealth.model.bean.action;

public class MicroActFolderDetailResponse {
}
