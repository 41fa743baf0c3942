/*
 * Contract for choosing a guest during heartbeat moment. The presenter and model select a guest by
 * seat and user ids, and the presenter also fetches like-moment data for a live. The view gets the
 * seat list and a boolean result of the selection.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract.play;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenterV2;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;

import java.util.List;

import io.reactivex.Observable;

public interface LiveIHeartbeatMomentSelectGuestContract {

    interface IPresenter extends IBasePresenterV2<IView> {

        /**
         * id, uid and userId are all longs and the compiler cannot catch them being swapped, so
         * keep the declared order in the matching model call too.
         */
        void fetchLiveHeartbeatMomentSelectGuest(long id, int seatId, long uid, long userId);
        void fetchLiveFunLikeMomentData(long liveId);
    }

    interface IModel extends IBaseModel {

        Observable fetchLiveHeartbeatMomentSelectGuest(long id, int seatId, long uid, long userId);

    }

    interface IView {

        void setData(List<LiveFunSeat> data);

        void onSelectState(boolean result);
    }

}
