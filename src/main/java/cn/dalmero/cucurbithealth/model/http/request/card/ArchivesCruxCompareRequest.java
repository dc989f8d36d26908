/*
 * Declares no fields; its body is only the inherited user id.
 */
package cn.dalmero.cucurbithealth.model.http.request.card;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

public class ArchivesCruxCompareRequest extends UserRequest {
}
