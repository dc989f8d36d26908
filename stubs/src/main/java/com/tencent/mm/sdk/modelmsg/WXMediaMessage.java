package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the old WeChat SDK (not served): the message a share carries. */
public final class WXMediaMessage {

    /** What a message shows: a picture or a web page. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
