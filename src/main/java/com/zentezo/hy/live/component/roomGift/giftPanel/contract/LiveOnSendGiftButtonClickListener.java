package com.zentezo.hy.live.component.roomGift.giftPanel.contract;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveInteractProduct;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;

import org.json.JSONObject;

/**
 * Callbacks the gift panel raises to its host. They cover sending a gift, sending an interaction
 * product, sending a parcel item with a count, saving a live and receiver pair, and opening an
 * anchor's home page. A gift is sent either with count, group and source details, or with an extra
 * JSON object. On dismissal the host gets a flag telling whether screen rotation caused it. The
 * two onSendGiftClicked overloads differ only in their parameters, so implementers must handle
 * both.
 */
public interface LiveOnSendGiftButtonClickListener {
    void onSendGiftClicked(LiveGiftProduct t, long comboId,
                           long receiverId, String webImgGifUrl,
                           String receiverName, int count,
                           int groupIndex, String source,
                           String sourceContent, String PropValueSource);

    void onSendGiftClicked(LiveGiftProduct t, long comboId,
                           long receiverId, String userIcon,
                           String receiverName,
                           JSONObject extra);


    void onSendInteractClicked(LiveInteractProduct interactProduct,
                               long comboId, long receiverId,
                               String userIcon,
                               String receiverName, JSONObject eventJs);


    void savePosition(long mLiveId, long receiverId);


    void onSendParcelClicked(LiveParcelProduct mData, long mLiveId,
                             long receiverId, String userIcon,
                             String receiverName, int count);

    void onDismiss(boolean dismissByScreenRotation);

    void onHomePageClick(long anchorUserId);
}
