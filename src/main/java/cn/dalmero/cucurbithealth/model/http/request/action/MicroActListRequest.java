/*
 * Declares no fields, so it carries only the inherited user id.
 */
package cn.dalmero.cucurbithealth.model.http.request.action;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class MicroActListRequest extends UserRequest {
}
