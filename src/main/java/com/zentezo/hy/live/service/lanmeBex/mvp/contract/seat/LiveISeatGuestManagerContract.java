/*
 * Contract for host-side guest seat management: managing a guest by operation type, changing host
 * permission and locking a seat, each for one live. Each presenter call reports a Boolean through
 * a LiveIDataCallback.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;

import io.reactivex.Observable;

public interface LiveISeatGuestManagerContract {

    interface IPresenter extends IBasePresenter {

        void fetchLiveSeatGuestManager(long liveId, int operateType, long guestUid, LiveIDataCallback<Boolean> callback);

        void changeHostPermission(long liveId, boolean isCanOperate, LiveIDataCallback<Boolean> callback);

        /**
         * seat is an int seat number here, while fetchLiveSeatGuestManager identifies its target
         * by guestUid.
         */
        void fetchLockSeat(long liveId, int seat, int lockType, LiveIDataCallback<Boolean> callback);
    }

    /**
     * Mirrors the presenter methods without callbacks. Each method returns the request as an
     * Observable.
     */
    interface IModel extends IBaseModel {

        Observable requestLiveManagerSeatGuest(long liveId, int operateType, long guestUid);

        Observable requestChangeHostPermission(long liveId, boolean isCanOperate);

        Observable requestLockSeat(long liveId, int seat, int lockType);

    }


}
