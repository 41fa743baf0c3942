/*
 * Contract for the user's own heartbeat-moment progress. The presenter takes a
 * LiveFunLikeMomentBean. The view refreshes its list of LiveFunLikeMomentItem and its step view.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract.play;

import com.zentezo.hy.basic.mvp.presenter.IBasePresenterV2;
import com.zentezo.hy.basic.mvp.view.IBaseView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentItem;

import java.util.List;

public interface LiveIMyHeartbeatMomentPlayingContract {

    interface IPresenter extends IBasePresenterV2<IView> {

        void handleLiveHeartbeatMomentData(LiveFunLikeMomentBean data);
    }

    interface IView extends IBaseView<IPresenter> {

        void refreshDataList(List<LiveFunLikeMomentItem> dataList);
        /**
         * isEnd tells the step view whether to show the finished state.
         */
        void refreshLiveHeartBeatMomentStepView(boolean isEnd);
    }

}
