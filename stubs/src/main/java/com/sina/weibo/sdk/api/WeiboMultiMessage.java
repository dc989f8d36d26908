package com.sina.weibo.sdk.api;

/** Stand-in for the Weibo 4.x SDK (not served): what a Weibo share carries. */
public class WeiboMultiMessage {

    public ImageObject imageObject;
}
