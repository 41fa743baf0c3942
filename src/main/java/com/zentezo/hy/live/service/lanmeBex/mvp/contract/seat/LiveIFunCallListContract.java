/*
 * Contract for the Funs mode call list of waiting users. The presenter polls for waiting users,
 * starts and stops the polling task, and exposes the current call index and call state. The view
 * receives state changes, whether anyone is waiting, the total size and the full
 * LiveFunWaitingUsersBean. It is also asked to request user info for a set of ids.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenterV2;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean;

import java.util.List;

import io.reactivex.Observable;

public interface LiveIFunCallListContract {

    interface IPresenter extends IBasePresenterV2<IView> {

        void fetchLiveFunModeWaitingUsersPolling();

        void startLiveWaitingUserPollingTask();

        void stopLiveWaitingUserPollingTask();

        void showMoreItems(int showCount);

        void updateLiveFunWaitingUsers(int totalIndex, boolean isNeedPolling);

        int getCallIndex();

        int getCallState();
    }


    interface IModel extends IBaseModel {

        /**
         * The polling-times value is passed as a String, not a number.
         */
        Observable requestLiveWaitingUsersPolling(long liveId, String liveFunModePollingTimes, long uid);

    }

    interface IView {

        void onCallStatusChanged(int state);

        void onUpdateCallList(boolean isHasWaitingUser);

        void onUpdateTotailSize(int size);

        void setAndUpdateData(LiveFunWaitingUsersBean data);

        /**
         * The view gets the live id, a uid and the list of user ids whose info it should request.
         */
        void shouldReqLiveUserInfo(long liveId, long uid, List<Long> userIds);
    }

}
