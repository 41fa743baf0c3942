/*
 * Defines the MVP contract for the Funs mode container. The presenter is bound to a container
 * view, receives mode switches and gift-effect lists, and exposes that view through getView. The
 * model holds a live id and issues fun-data requests. The view has three layers, fore, top and
 * background, where other components inject and remove child views, and it also exposes the seat
 * view, its height and its lifecycle hooks.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract;

import android.view.View;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.mvp.view.IBaseView;
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSwitch;
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat.LiveISeatContract;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.List;

import io.reactivex.Observable;

/**
 * Funs模式容器view
 */
public interface LiveIFunModeContract {

    interface IPresenter extends IBasePresenter {

        void bindView(IView view);

        void onFunModeChanged(LiveFunSwitch liveFunSwitch);

        IView getView();

        void onReceiveGiftEffects(List<LZModelsPtlbuf.liveGiftEffect> giftEffectList);

    }

    interface IModel extends IBaseModel {

        void setLiveId(long liveId);

        /**
         * The Observable is raw, so the element type is not declared and subscribers must cast
         * what it emits.
         */
        Observable requestLiveFunData(long seatId, String name);

    }


    interface IView extends IBaseView<IPresenter> {

        /**
         * Each inject method has a remove counterpart that takes the same View, one pair per
         * layer.
         */
        void injectionForeInteractionView(View v);

        void removeForeInteractionView(View v);


        void injectionTopInteractionView(View v);

        void removeTopInteractionView(View v);

        void injectionBackgroundView(View v);

        void removeBackgroundView(View v);

        LiveISeatContract.IView getSeatView();

        int getHeight();

        void onStopLogic();

        void onUpdateGiftEffects(List<LZModelsPtlbuf.liveGiftEffect> giftEffectList);

        void onResume();

        void onStop();

        void onStartLogic();
    }

}
