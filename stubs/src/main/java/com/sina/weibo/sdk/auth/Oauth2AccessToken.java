package com.sina.weibo.sdk.auth;

/** Stand-in for the Weibo 4.x SDK (not served): a signed-in user's uid and access token (a plain bean, so JSON can carry it). */
public class Oauth2AccessToken {

    private String uid;
    private String token;

    public Oauth2AccessToken() {
    }

    public Oauth2AccessToken(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
