/*
 * Sets out the contract for the home page: the presenter requests the default page and pages of
 * recommended cards, the model fetches page data by offset and size as an Observable, and the view
 * receives banner updates keyed by an int starType.
 */
package com.dorvinia.cylavik.livebusiness.livehome.components;

import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.dorvinia.cylavik.livebusiness.home.models.BannerData;
import com.dorvinia.cylavik.protocol.LZRadioOptionsPtlbuf;

import io.reactivex.Observable;

/**
 * 首页信息契约类
 */

public interface LiveHomePageComponent {

    interface IPresenter extends IBasePresenter {

        /**
         * 拉取默认页面 banner +全部直播卡片
         */
        void requestPage();




        /**
         * 拉取 第几页直播卡片
         */
        void requestRecommendLiveCardListPage(int requestPosition);

    }

    interface IModel  extends IBaseModel{

        /**
         * 拉取默认页面 通知、运营等信息
         */
        Observable<LZRadioOptionsPtlbuf.ResponsePage> requestPage(int pageOffset,int pageSize );
    }

    interface IView{
        void onUpdateBanner(int starType, BannerData bannerData);
    }

}
