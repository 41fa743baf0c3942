package com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveParcelProduct;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import java.util.List;

import io.reactivex.Observable;

public interface LiveUseParcelContract {
    interface IModel extends IBaseModel {

        Observable requestUseLiveParcelItem(long liveId, long itemId, long receiverId, int productType, List<Long> receivers, String extra, int status, int statusCount, long sessionId, int scene, boolean isSilentOnMessage, int giftReceiveStatus);
    }

    interface IView {
        void getBagItemList(boolean isNeedRefresh);

        void onErrorBag(int errorCode, String message);

        void useParcelProductSuccess(LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem itembag);

        void useParcelProductFailed(int rescode, String errMsg);

        void sendGiftOverOnInit();

        /**
         * The presenter's own callbacks. A view that only sends leaves them as they are.
         */
        default void onResponseResult(LZLiveBusinessPtlbuf.ResponseUseLiveParcelItem response, boolean enterEffectFlag, int source) {
        }

        default void onUserParcelError(int code, String message, boolean enterEffectFlag) {
        }

        default void onNotEnough() {
        }
    }

    interface IPresenter extends IBasePresenter {

        void onNoEnoughMoney(long productId);

        void requestUseLiveParcelItem(long roomId, long productId, long clientGiftId, long targetUserId,
                                      int type, List<Long> targetUserIds,
                                      String countString, int pictureLoopStatus, int pictureLoopCount,
                                      long turntableId, int scene, boolean enterEffectFlag, int source);

        boolean hasMorePeople();

        void onHitClick(int currentCount);

        void onHitLoop(int currentCount);

        void onHitEnd(int loopCount, int currentCount);

        LiveParcelProduct getSelectedParcel();

        void setSelectedParcel(LiveParcelProduct selectedParcel);

        int getStep();

        int getBase();

        int getStepForGiftMultiple();

        boolean canSendHitParcel();

        boolean isSpecialPackage();
    }
}
