package com.zentezo.heiye.trend.mvvm.component;

import app.common.net.rx.observer.base.ApiObserver;

import com.zentezo.zalnera.ZalneRaBusiness;

/**
 * Deleting one of the user's moments: the page, its presenter, the model that sends the request
 * and the callback that hears the outcome.
 */
public interface IDelectTrendComponent {

    interface IView {
    }

    interface IPresenter {
        void requestDeleteTrend(long trendId);

        void requestDeleteTrend(long trendId, onDelectCallBack callBack);
    }

    interface IModel {
        void requestDeleteTrend(long trendId, ApiObserver<ZalneRaBusiness.ResponsePPDeleteTrend> observer);
    }

    interface onDelectCallBack {
        void onDeleteTrendSucessed(long delectTrendId);

        void onDeleteTrendFail(long delectTrendId);
    }
}
