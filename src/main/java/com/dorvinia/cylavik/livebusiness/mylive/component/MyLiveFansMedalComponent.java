/*
 * MVP contract for the fan medal ranking page. Unlike the other contracts, the model returns an
 * RxJava Observable instead of taking a subscriber. The presenter's request takes no argument, so
 * it chooses the rank type itself, and the view receives the medal list and a title.
 */
package com.dorvinia.cylavik.livebusiness.mylive.component;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.dorvinia.cylavik.livebusiness.common.base.presenters.IViewLifeCyclePresenter;
import com.dorvinia.cylavik.livebusiness.common.models.bean.LiveFansMedalBean;
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf;

import io.reactivex.Observable;

import java.util.List;

/**
 * 我的粉丝页面组件
 */
public interface MyLiveFansMedalComponent {

    interface IModel extends IBaseModel {

        /**
         * Returns a stream that the presenter subscribes to; nothing is fetched through it until
         * then.
         */
        Observable<LZLiveBusinessPtlbuf.ResponseFanMedalRank> requestFanMedalRank(long rankType);

    }

    interface IPresenter extends IBasePresenter, IViewLifeCyclePresenter {

        void requestFanMedalRank();

    }

    interface IView {

        void onUpdateData(List<LiveFansMedalBean> fansMedalBeans);

        void onUpdateTittle(String title);
    }

}
