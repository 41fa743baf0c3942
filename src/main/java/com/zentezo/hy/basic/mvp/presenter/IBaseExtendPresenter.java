package com.zentezo.hy.basic.mvp.presenter;

/**
 * A presenter that a view of type V attaches to and detaches from. The view comes in untyped, as
 * views reach presenters through generic dispatchers; the presenter takes it as its V.
 */
public interface IBaseExtendPresenter<V> {

    void bindView(Object view);

    void unBindView();
}
