package com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenterV2;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;

import reactive.RxObservable;

public interface LiveIGuestSeatManagerContract {

    interface IPresenter extends IBasePresenterV2<IView> {

        void fetchLiveFunModeApplyMic(long liveId);

        /**
         * The result reaches the caller through the callback. The model version returns an
         * RxObservable instead.
         */
        void fetchLiveGuestSeatOperation(long liveId, int operateType, LiveIDataCallback<Boolean> callback);

        /**
         * Takes no type argument. The model's fetchLiveFreeCallMicOrChange takes one more, which
         * the presenter must supply itself.
         */
        void fetchLiveFunModeFreeApplyMic(long liveId, int totalIndex, int callIndex);

        void fetchLiveRoomMicNumChange(long liveId, int targetMicCount, int operationType);

        void checkMySelfIsLiveFunModeWaitingUsers(long liveId);

        void receiverUpMicInvite(long liveId);

    }

    interface IModel extends IBaseModel {

        RxObservable fetchLiveFunModeApplyMic(long liveId);

        RxObservable fetchLiveGuestSeatOperation(long liveId, int operateType);

        RxObservable fetchLiveFreeCallMicOrChange(long liveId, int totalIndex, int callIndex, int type);

        RxObservable fetchLiveRoomMicNumChange(long liveId, int targetMicCount, int operationType);

        RxObservable checkMySelfIsLiveFunModeWaitingUsers(long liveId);

        RxObservable receiverUpMicInvite(long liveId);

    }

    /**
     * These are success callbacks only. There is no failure callback for the mic-number change or
     * the appoint-position apply.
     */
    interface IView {

        void onSeatApplySuccess();

        void onSeatApplyFail();

        void onWaitingApply();

        void onApplyMicAppointPosSuccess();

        void onMicNumOperateSuccess(int selectMicNum);

    }

}
