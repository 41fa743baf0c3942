// Stand-in for the WeChat open SDK's WXMediaMessage: the fields the callers read from a relayed message.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String messageExt;
    public IMediaObject mediaObject;

    public interface IMediaObject {
    }
}
