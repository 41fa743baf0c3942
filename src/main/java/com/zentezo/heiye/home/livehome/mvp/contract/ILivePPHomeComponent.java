/*
 * Defines an MVP contract whose view builds a navigation header from parent tab items, whose model
 * requests tabs by type and ID, and whose presenter adds nothing to IBasePresenter.
 */
package com.zentezo.heiye.home.livehome.mvp.contract;

import bean.ParentTabItem;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;

import java.util.List;

import reactive.RequestObservable;

public interface ILivePPHomeComponent {

    interface IView {

        void setUpNavHeaderView(List<ParentTabItem> parentTabs);

    }


    interface IModel extends IBaseModel {

        /**
         * The observable carries no type argument, so this contract does not fix the response
         * type.
         */
        RequestObservable requestPPHomeTabs(String tabType, String tabId);
    }

    interface IPresenter extends IBasePresenter {

    }
}
