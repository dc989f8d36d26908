/*
 * Carries the current and the new password for a password change, on top of UserRequest's fields;
 * the two strings are held as given, with no comparison or validation here.
 */
package cn.dalmero.cucurbithealth.model.http.request.user;

import cn.dalmero.cucurbithealth.model.http.request.UserRequest;

/**
 * 修改密码
 */
public class ResetPasswordRequest extends UserRequest {

    private String oldPassword;
    private String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
