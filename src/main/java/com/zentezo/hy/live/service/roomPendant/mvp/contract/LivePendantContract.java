/*
 * Defines the MVP contract for fetching a room's operation activities. The presenter and the model
 * each take a live id and a type; the model's fetch also takes a BaseCallback2. The view receives
 * the result in onLiveOperationActivitys.
 */
package com.zentezo.hy.live.service.roomPendant.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenterV2;
import com.zentezo.hy.basic.mvp.view.IBaseView;
import com.zentezo.hy.live.component.common.base.BaseCallback2;
import com.zentezo.hy.live.service.roomPendant.bean.LiveOperationActivitys;

public interface LivePendantContract {

    interface IView extends IBaseView<LivePendantContract.IPresenter> {

        void onLiveOperationActivitys(LiveOperationActivitys liveOperationActivitys);
    }

    interface IModel extends IBaseModel {

        void fetchLiveOperationActivitys(long liveId, int type, BaseCallback2 callback);
    }

    interface IPresenter extends IBasePresenterV2<IView> {

        void fetchLiveOperationActivitys(long liveId, int type);
    }
}
