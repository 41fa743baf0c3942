/*
 * Contract for guest seat requests in Funs mode: applying for the mic, seat operations, free call
 * placement, changing the mic count, checking whether the user is already waiting, and accepting a
 * mic invite. The model declares these requests as methods that return untyped Observables.
 * Outcomes reach the view through callbacks for apply success or failure, waiting, an appointed
 * position, and the mic count.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenterV2;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;

import io.reactivex.Observable;

public interface LiveIGuestSeatManagerContract {

    interface IPresenter extends IBasePresenterV2<IView> {

        void fetchLiveFunModeApplyMic(long liveId);

        /**
         * The result reaches the caller through the callback. The model version returns an
         * Observable instead.
         */
        void fetchLiveGuestSeatOperation(long liveId, int operateType, LiveIDataCallback<Boolean> callback);

        /**
         * The model method with the same totalIndex and callIndex, fetchLiveFreeCallMicOrChange,
         * also takes an int type that this presenter signature does not expose.
         */
        void fetchLiveFunModeFreeApplyMic(long liveId, int totalIndex, int callIndex);

        void fetchLiveRoomMicNumChange(long liveId, int targetMicCount, int operationType);

        void checkMySelfIsLiveFunModeWaitingUsers(long liveId);

        void receiverUpMicInvite(long liveId);

    }

    interface IModel extends IBaseModel {

        Observable fetchLiveFunModeApplyMic(long liveId);

        Observable fetchLiveGuestSeatOperation(long liveId, int operateType);

        Observable fetchLiveFreeCallMicOrChange(long liveId, int totalIndex, int callIndex, int type);

        Observable fetchLiveRoomMicNumChange(long liveId, int targetMicCount, int operationType);

        Observable checkMySelfIsLiveFunModeWaitingUsers(long liveId);

        Observable receiverUpMicInvite(long liveId);

    }

    interface IView {

        void onSeatApplySuccess();

        void onSeatApplyFail();

        void onWaitingApply();

        void onApplyMicAppointPosSuccess();

        /**
         * selectMicNum carries the mic count chosen in the operation.
         */
        void onMicNumOperateSuccess(int selectMicNum);

    }

}
