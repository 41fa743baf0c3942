/*
 * Contract for the Funs mode seat list. The presenter is also a view-lifecycle presenter. It
 * handles seat taps, keeps a live id and the last selected product id, reports events by index and
 * restores state. The view redraws seats, sets the jockey, team-war, crown and speaker state,
 * renders gift effects and shows the CP room countdown. The model interface declares no methods.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat;

import android.view.View;

import com.zentezo.hy.basic.mvp.presenter.IBasePresenterV2;
import com.zentezo.hy.basic.mvp.view.IBaseView;
import com.zentezo.hy.live.component.roomFramework.main.contract.IViewLifeCyclePresenter;
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback;
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomInfo;
import com.zentezo.hy.live.service.roomOperation.bean.LiveGrabCrownSeatBean;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveSpeakerStateBean;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;

/**
 * 座位列表相关
 */
public interface LiveISeatContract {

    interface IPresenter extends IBasePresenterV2<IView>, IViewLifeCyclePresenter {

        /**
         * The tap passes the seat, its View, its list position and two styling values, and the
         * Boolean outcome of the operation comes back through operateCallback instead of a return
         * value.
         */
        void onFunSeatItemClick(LiveFunSeat seat, View view, long smId, boolean isSevenColor, int itemPosition,
                                LiveIDataCallback<Boolean> operateCallback);

        void setLiveId(long liveId);

        long getLastSelectedProductId();

        void setLastSelectedProductId(long productId);

        void reportEvent(int index);

        void onRestore();


    }

    interface IModel {

    }


    interface IView extends IBaseView<IPresenter> {

        /**
         * Deprecated single-seat update; the overloads below update by position or by a list of
         * seats.
         */
        @Deprecated
        void onUpdateSeat(LiveFunSeat seat);

        void onUpdateSeat(int... positions);

        void onUpdateSeats(List<LiveFunSeat> needUpdateSeat);

        void setViewStatus(int visible);

        void setIsJockey(boolean isJockey);

        void setTeamWarMyLive(boolean isTeamerWarMyLive);

        void setCrownAvatarWidget(LiveGrabCrownSeatBean one, LiveGrabCrownSeatBean two);

        void setSpeakerStatus(List<LiveSpeakerStateBean> speakerStates);

        void onResume();

        void onStop();

        void resetSeats();

        void changeLoginId();

        void renderEffects(List<LZModelsPtlbuf.liveGiftEffect> effectList);

        /**
         * Sets both team-war flags together, while setTeamWarMyLive sets only the second.
         */
        void setisTeamWar(boolean isTeamerWar, boolean isTeamerWarMyLive);

        /**
         * The view has its own setLiveId, separate from the presenter's.
         */
        void setLiveId(long liveId);

        void onUpdateCpRoomCountdown(LiveCpRoomInfo cpRoomInfo);

    }
}
