// Stand-in for the live/VOD player SDK's TXVodPlayConfig: plain settings holder.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    public boolean enableAccurateSeek;
    public boolean smoothSwitchBitrate;
    public float maxBufferSize;

    public void setEnableAccurateSeek(boolean enable) {
        enableAccurateSeek = enable;
    }

    public void setSmoothSwitchBitrate(boolean enable) {
        smoothSwitchBitrate = enable;
    }

    public void setMaxBufferSize(float sizeMb) {
        maxBufferSize = sizeMb;
    }
}
