// Stand-in for the ByteDance ads convert SDK's IClickIdReceiver: the click-id callback the callers implement.
package com.bytedance.ads.convert;

public interface IClickIdReceiver {
    void onReceive(ClickIdFrom from, String clickId);

    enum ClickIdFrom {
        StickyBroadcast
    }
}
