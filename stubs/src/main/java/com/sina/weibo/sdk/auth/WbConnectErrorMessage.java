package com.sina.weibo.sdk.auth;

/** Stand-in for the Weibo 4.x SDK (not served): why a sign-in failed (the stand-in's sign-in never fails, it is cancelled). */
public class WbConnectErrorMessage {
}
