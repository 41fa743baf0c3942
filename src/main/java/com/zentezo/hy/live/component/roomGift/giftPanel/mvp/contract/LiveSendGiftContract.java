package com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract;

import android.content.Context;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveUser;
import com.zentezo.hy.basic.temp.user.bean.Wallet;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;

import callback.SendGiftCallback;
import io.reactivex.Observable;

public interface LiveSendGiftContract {
    interface IModel extends IBaseModel {

        int getSendGiftErrorTYpe();

        void updateReceiveid(long receiverId);

        void setParams(long roomId, long receiverId, long giftId, long userId, List<Long> receivers);

        void setParams(long roomId, long receiverId, long giftId, long userId, List<Long> receivers, String extra);

        void setScene(int scene);

        void setTextGiftContent(String textGiftContent);

        void setSongId(long songId);

        void setGiftReceiveStatus(int status);

        void setSource(int source);

        Observable syncCoin();

        Observable sendGift(List<LZLiveBusinessPtlbuf.LiveGiftProduct> gifts, int count, long batchId);

        void setAIGenerateDetailId(long aiGenerateDetailId);
    }

    interface IView {
        void reLoadGiftBean(long giftId);

        void showSendGiftError(int code, String errMsg);

        void sendGiftSucceeded(long giftId, int count, LZLiveBusinessPtlbuf.ResponseLiveGiveGift.LiveGivingGiftItem item);

        void sendGift(long giftId, int count, List<LiveUser> receiver, String message);

        void sendGiftFailed(ZalneRaBusiness.ResponsePPSendGift response);

        void getGiftBeenList(int currentPostion, boolean isRefresh);

        void updateWallet(Wallet wallet);

        void onErrorGiftBeenList(int error, String message);

        void sendGiftOverOnInit();

        /**
         * The presenter's own callbacks. A view that only sends (no panel to close, no balance
         * shown) leaves them as they are.
         */
        default void onWalletUpdate(Wallet wallet) {
        }

        default void onReceiverOffSeat() {
        }

        default void onDismiss() {
        }

        default void onBalanceLack(Wallet wallet) {
        }
    }

    interface IPresenter extends IBasePresenter {

        void init(Context context);

        boolean canSendHitGift();

        void onHitClick(LZModelsPtlbuf.liveGiftEffect giftEffect, int totalHitCount);

        void onHitEnd(LZModelsPtlbuf.liveGiftEffect giftEffect, int totalHitCount, int retrySendGiftCount);

        void onPreGiftResultCobubParams(String preGiftResultId, long giftTime, List cobubParams, long giftValue, boolean isGivePreBalancePayFlag);

        void sendGift(List productIdCounts, SendGiftCallback success, SendGiftCallback enough);

        void sendGift(List productIdCounts, SendGiftCallback success, SendGiftCallback failure, SendGiftCallback enough);

        void sendHitGift(int totalHitCount);

        void setParams(long roomId, long receiverId, long ownerId, long guestId, List receiverList, String countString, int receiveStatus);

        void setParams(long roomId, long receiverId, long ownerId, long guestId, List receiverId1);
    }
}
