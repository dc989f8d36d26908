/*
 * Declares no fields, so it holds exactly what ListRequest holds.
 */
package cn.dalmero.cucurbithealth.model.http.request.action;

import cn.dalmero.cucurbithealth.model.http.request.ListRequest;

public class MicroActFolderRequest extends ListRequest {
}
