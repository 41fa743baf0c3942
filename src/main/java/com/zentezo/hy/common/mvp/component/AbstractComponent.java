/*
 * Groups the view, presenter and model contracts: the view contract is empty, presenters get start
 * and destroy hooks, and models get only a destroy hook.
 */
package com.zentezo.hy.common.mvp.component;

public interface AbstractComponent {

    interface IView {


    }

    /**
     * Presenter
     */
    interface IPresenter {

        void onStartLogic();

        void onDestroy();
    }

    /**
     * Model
     */
    interface IModel {

        void onDestroy();

    }
}
