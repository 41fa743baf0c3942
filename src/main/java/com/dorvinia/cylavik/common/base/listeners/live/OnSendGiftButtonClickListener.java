/*
 * Callbacks that a gift panel raises to its host. They cover opening a user's home page, dismissal
 * with a flag for whether a send caused it, sending gifts, lucky gifts, interaction products or
 * parcel items to a user in a live room, and saving a position with a bottom height.
 */
package com.dorvinia.cylavik.common.base.listeners.live;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;

import org.json.JSONObject;

public interface OnSendGiftButtonClickListener {
    void onHomePageClick(long userId);

    void onDismiss(boolean fromSendGift);

    void onSendPPGiftClicked(boolean isLuckyGift, int preTransactiongold, LiveGiftProduct liveGiftProduct, long toUserId, long liveId, String appId, String props, int clickPosition, int perClickCount, String showInfo, LiveGiftCount mLiveGiftCount);

    void onSendLuckGiftClicked(LiveGiftProduct liveGiftProduct, long toUserId, long liveId, String appId, String props, int clickPosition, int perClickCount, String showInfo, String showTitle);

    void onSendGiftClicked(LiveGiftProduct liveGiftProduct, long toUserId, long liveId, String appId, String props, int clickPosition, int perClickCount, String showInfo, String showTitle, String pptoken);

    void onSendInteractClicked(LiveInteractProduct liveInteractProduct, long toUserId, long liveId, String senderName, String receiverName, JSONObject exData);

    void onSendParcelClicked(LiveParcelProduct liveParcelProduct, long toUserId, long liveId, String senderName, String receiverName, int count);

    /**
     * Overload of onSendGiftClicked that takes a JSON exData in place of click position, per-click
     * count, show info, title and token.
     */
    void onSendGiftClicked(LiveGiftProduct liveGiftProduct, long toUserId, long liveId, String appId, String props, JSONObject exData);

    void savePosition(long position, long bottomHeight);
}
