/*
 * Contract between the Funs mode main presenter and its view. The presenter is also a
 * room-framework view-lifecycle presenter, takes a live id and a view, and answers canLeaveLive.
 * The view receives mode switches, team-war and bonus changes, like-moment data and fun data.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract;

import android.view.View;

import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.mvp.view.IBaseView;
import com.zentezo.hy.live.component.roomFramework.main.contract.IViewLifeCyclePresenter;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunData;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;

public interface LiveIFunModeMainContract {

    interface IPresenter extends IBasePresenter, IViewLifeCyclePresenter {

        void setLiveId(long liveId);

        void setView(IView view);

        IView getView();

        boolean canLeaveLive();
    }

    interface IView extends IBaseView<IPresenter> {

        /**
         * The mode, team-war and bonus callbacks pass an itemView alongside the new state, while
         * the two data callbacks pass only a bean.
         */
        void onFunModeChanged(View itemView,LiveFunSwitch liveFunSwitch);

        void onShowDoLikeMoment(LiveFunLikeMomentBean data);

        void onTeamWarChanged(View itemView,boolean isTeamWar);

        void onTeamWarBonusChanged(View itemView,boolean isBonusAction,boolean isSelf);

        void onUpdateFunData(LiveFunData data);
    }

}
