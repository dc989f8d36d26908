package com.sina.weibo.sdk.auth;

/** Stand-in for the Weibo 4.x SDK (not served): the answer to a sign-in. */
public interface WbAuthListener {

    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
