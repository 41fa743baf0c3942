/*
 * Contract for the heartbeat-moment result screen. The presenter takes a list of
 * LiveFunGuestLikeMoment and a share request. The view receives a
 * LiveHeartbeatMomentMatchResultBean and the outcome of sharing.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract.play;

import com.zentezo.hy.basic.mvp.presenter.IBasePresenterV2;
import com.zentezo.hy.basic.mvp.view.IBaseView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunGuestLikeMoment;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveHeartbeatMomentMatchResultBean;
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play.LiveHeartbeatMomentResultPresenter;

import java.util.List;

public interface LiveIHeartbeatMomentResultContract {

    interface IPresenter extends IBasePresenterV2<IView> {

        /**
         * The callback type is nested in the concrete presenter class, so this contract depends on
         * that implementation.
         */
        void setDrawViewCallBack(LiveHeartbeatMomentResultPresenter.DrawViewCallBack drawViewCallBack);

        void onShareHeartbeatMomentResult();

        void handleMatchData(List<LiveFunGuestLikeMoment> dataList);
    }

    interface IView extends IBaseView<IPresenter> {

        /**
         * Two flags are reported: whether sharing was needed, and whether it succeeded.
         */
        void onShareResult(boolean isNeedShare,boolean success);

        void handleMatchDataResult(LiveHeartbeatMomentMatchResultBean matchResultBean);
    }

}
