/*
 * View contract that holds its presenter, typed by T so getPresenter returns the concrete
 * IBasePresenter subtype.
 */
package com.zentezo.hy.basic.mvp.view;

import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;

public interface IBaseView<T extends IBasePresenter> {

    /**
     * 设置 Presenter
     *
     * @param presenter
     */
    void setPresenter(T presenter);

    /**
     * 获取Presenter
     *
     * @return
     */
    T getPresenter();
}
