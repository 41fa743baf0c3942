package com.zentezo.hy.basic.mvp.presenter;

/**
 * A presenter that is handed its view after it is made: bindView attaches it, unBindView lets it
 * go, and getView returns the one attached (null when none).
 */
public interface IBasePresenterV2<V> extends IBasePresenter {

    void bindView(V view);

    Object getView();

    void unBindView();
}
