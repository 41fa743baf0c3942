/*
 * Declares the bubble effect roles: the presenter starts the fetch, the model returns an untyped
 * Observable, and the view is asked to update.
 */
package com.zentezo.hy.live.service.roomChat.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;

import io.reactivex.Observable;

public interface LiveBubbleEffectsContract {

    interface IView {
        void updateBubbleEffects();
    }

    interface IModel extends IBaseModel {
        Observable fetchLiveGaldaRioEffect();
    }

    interface IPresenter extends IBasePresenter {
        void getLiveGaldaRioEffectList();
    }
}
