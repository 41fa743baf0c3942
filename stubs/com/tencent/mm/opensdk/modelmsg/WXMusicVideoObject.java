// Stand-in for the WeChat open SDK's WXMusicVideoObject: the one field the callers read.
package com.tencent.mm.opensdk.modelmsg;

public class WXMusicVideoObject implements WXMediaMessage.IMediaObject {
    public String identification;
}
