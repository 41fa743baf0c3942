/*
 * Groups the interfaces for fetching a live room's share info: the presenter's requestShareInfo
 * drives the model's getLiveShareInfo, and the result reaches the view through
 * callBackLiveShareInfo.
 */
package com.zentezo.hy.live.service.roomInfo.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBaseExtendPresenter;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.live.service.roomInfo.bean.LiveShareInfoBean;

import io.reactivex.Observable;

public interface LiveShareInfoContract {

    interface IModel extends IBaseModel {

        void cancelLastRequest();

        /**
         * Returns a raw Observable; the shown implementation emits at most one response and then
         * completes.
         */
        Observable getLiveShareInfo(long liveId);
    }

    interface IView {
        void callBackLiveShareInfo(LiveShareInfoBean bean);

    }

    interface IPresenter extends IBasePresenter, IBaseExtendPresenter<IView> {
        void requestShareInfo(long liveId);
    }
}
