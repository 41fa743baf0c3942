// Stand-in for the live/VOD player SDK's TXLiveBaseListener: licence-load result.
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {
    public void onLicenceLoaded(int result, String reason) {
    }
}
