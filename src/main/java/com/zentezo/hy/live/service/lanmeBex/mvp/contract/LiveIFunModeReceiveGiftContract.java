/*
 * Contract for the queue of received-gift effects in Funs mode: the presenter adds effect lists,
 * hands out the next effect, clears data and starts or stops a timer, while the view reports its
 * visibility and animates one LiveGiftEffect per startAnim call.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract;

import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect;

import java.util.List;

public interface LiveIFunModeReceiveGiftContract {

    interface IPresenter {

        void startUserSendAnim();

        void showNextGiftEffect();

        void addEffectList(List<LiveGiftEffect> effectList);

        LiveGiftEffect getNextEffect();

        void clearDatas();

        void startTimer();

        void stopTimer();
    }

    interface IView {

        boolean isVisable();

        void startAnim(LiveGiftEffect effect);

    }
}
