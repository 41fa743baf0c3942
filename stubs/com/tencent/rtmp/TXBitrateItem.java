// Stand-in for the live/VOD player SDK's bitrate item (one rendition of a stream).
package com.tencent.rtmp;

public class TXBitrateItem {
    public int index;
    public int width;
    public int height;
    public int bitrate;
}
