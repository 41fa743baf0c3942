/*
 * Callback contract for send actions from a gift panel, with separate methods for regular, PP,
 * luck, interact and parcel sends; each receives the product, receiver id, gift type and source
 * strings, and the rest cover dismissal, position saving and home-page clicks.
 */
package com.dorvinia.cylavik.livebusiness.live_gift.listener;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftCount;
import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;

import org.json.JSONObject;

public interface LiveOnSendGiftButtonClickListener {

    void onDismiss(boolean animating);

    void onSendGiftClicked(LiveGiftProduct product, long receiverId, long giftType, String source, String pageId, JSONObject exData);

    /**
     * Overload of the regular send that takes jump source, fast gift id, combo, interactive ids
     * and caravan id instead of page id and extra JSON.
     */
    void onSendGiftClicked(LiveGiftProduct product, long receiverId, long giftType, String source, String jumpSource, int fastGiftId, int combo, String interactiveId, String interactiveGameType, String caravanId);

    /**
     * Takes both an int giftCount and a separate LiveGiftCount giftCount1.
     */
    void onSendPPGiftClicked(boolean isMarks, int giftCount, LiveGiftProduct product, long receiverId, long giftType, String source, String jumpSource, int ppCoin, int beforeMoney, String tips, LiveGiftCount giftCount1);

    void onSendInteractClicked(LiveInteractProduct interactProduct, long receiverId, long giftType, String source, String jumpSource, JSONObject exData);

    void onSendLuckGiftClicked(LiveGiftProduct product, long receiverId, long giftType, String source, String jumpSource, int fastGiftId, int combo, String interactiveId, String interactiveGameType);

    void onSendParcelClicked(LiveParcelProduct product, long receiverId,long giftType, String source, String jumpSource, int giftcount);

    void savePosition(long liveId,long id);

    void onHomePageClick(long receiverId);
}
