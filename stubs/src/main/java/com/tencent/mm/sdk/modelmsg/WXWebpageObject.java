package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the old WeChat SDK (not served): a web page to share. */
public final class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;

    public WXWebpageObject() {
    }

    public WXWebpageObject(String url) {
        webpageUrl = url;
    }
}
