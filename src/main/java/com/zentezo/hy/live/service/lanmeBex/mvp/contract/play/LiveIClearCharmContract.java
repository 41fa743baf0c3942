/*
 * Contract for clearing charm in Funs mode for one live: the presenter's fetch takes the live id,
 * the model issues the request as an untyped Observable, and the view has only a success callback.
 */
package com.zentezo.hy.live.service.lanmeBex.mvp.contract.play;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenterV2;

import io.reactivex.Observable;

public interface LiveIClearCharmContract {

    interface IPresenter extends IBasePresenterV2<IView> {

        void fetchLiveFunModeClearCharm(long liveId);

    }

    interface IModel extends IBaseModel {

        Observable requestLiveFunModeClearCharm(long liveId);

    }

    interface IView {

        void onClearCharmSuccess();

    }

}
