package com.zentezo.hy.live.component.roomGift.giftPanel.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import io.reactivex.Observable;

/**
 * Contract for the preset gift-count list: the model fetches one room's list, the presenter
 * requests it and the view shows the response.
 */
public interface LiveMultipleGiftContract {
    interface IModel extends IBaseModel {

        Observable requestLiveGiftCountList(String liveId);
    }

    interface IView {

        void onUpdateData(LZLiveBusinessPtlbuf.ResponseLiveGiftCountList response);
    }

    interface IPersenter extends IBasePresenter {

        void requestLiveGiftCountList(String liveId);
    }
}
