/*
 * Contract for the heartbeat-moment switch on a seat: presenter and model take the same long id
 * and int seatId, the model returns an untyped Observable, and the view gets the checked state or
 * a start-play error.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract.play;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenterV2;

import io.reactivex.Observable;

public interface LiveIHeartbeatMomentSwitchContract {

    interface IPresenter extends IBasePresenterV2<IView> {

        void fetchLiveHeartbeatMomentSwitch(long id, int seatId);

    }

    interface IModel extends IBaseModel {

        Observable fetchLiveHeartbeatMomentSwitch(long id, int seatId);

    }

    interface IView {

        void onUpdateData(boolean isChecked);

        void onStartPlayError();

    }

}
