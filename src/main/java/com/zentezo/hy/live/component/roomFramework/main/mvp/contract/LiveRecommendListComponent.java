/*
 * Declares the contract for fetching recommended lives by scope while excluding given live ids. It
 * also declares a presenter call that syncs live states, and view callbacks for success and
 * failure.
 */
package com.zentezo.hy.live.component.roomFramework.main.mvp.contract;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;

import java.util.List;

import io.reactivex.Observable;

public interface LiveRecommendListComponent {

    interface IPresenter extends IBasePresenter {
        /**
         * 获取推荐列表
         */
        void getRecommendLiveList();
        /**
         * 同步直播间状态
         */
        void syncLivesStates();
    }

    interface IModel extends IBaseModel {
        /**
         * 获取推荐列表
         */
        Observable getRecommendLiveList(String scope, List<Long> excludeLiveIds);
    }

    /**
     * Neither callback carries data, so the fetched list is not delivered through these calls.
     */
    interface IView {

        void onUpdateResponse();

        void onResponseRecommendError();
    }
}
