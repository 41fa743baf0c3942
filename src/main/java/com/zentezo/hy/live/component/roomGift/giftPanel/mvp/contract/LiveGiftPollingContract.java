package com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract;

import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;

import java.util.List;

/**
 * Gift-effect polling of a room: the model sends one polling request, the presenter repeats it on
 * the interval the server gives, and the view receives the polled effects.
 */
public interface LiveGiftPollingContract {

    interface IModel extends IBaseModel {
        /**
         * @param circleId the performanceId of the previous reply, null on the first request
         * @param seq      the request's timestamp field
         */
        void requestLiveGiftPolling(long liveId, String circleId, long seq, BaseSubscriber subscriber);
    }

    interface IView {
        long getLiveId();

        void onLiveGiftPollingEffects(List<LZModelsPtlbuf.liveGiftEffect> effects);
    }

    interface IPresenter extends IBasePresenter {
        void startPolling();

        void requestPollingGift();

        void onResume();

        void onStop();
    }
}
