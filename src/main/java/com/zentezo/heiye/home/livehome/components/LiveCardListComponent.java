/*
 * Groups three MVP roles in one contract. IView receives live card holders, item lists with a
 * refresh flag, cached media cards, an empty-state status, a new-user welfare bean and a last-page
 * flag. IPresenter adds load-more and login-change callbacks to the base presenter, and IModel
 * exposes a single request for recommended live cards.
 */
package com.zentezo.heiye.home.livehome.components;

import bean.WelfareBean;

import com.zentezo.heiye.home.livehome.mvp.model.LiveCardHolder;
import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.zalnera.ZalneRaBusiness;

import java.util.List;

import reactive.RequestObservable;

public interface LiveCardListComponent {
    interface IView {
        void onShowLiveCardHolder(List<LiveCardHolder> list);

        void onShowLiveCard(List<ItemBean> list, boolean isRefresh);

        void onUpdateShowCPEmptyStatus(int status);

        void onShowCPRoomNewUserWelfare(WelfareBean welfareBean);

        void onShowLiveCardCache(List<LiveMediaCard> list);

        void onLastPage(boolean isLastPage);
    }

    interface IPresenter extends IBasePresenter {
        void onLoadMoreLiveCardItem();

        void onLoginStatsChange();
    }

    interface IModel extends IBaseModel {
        /**
         * Returns an observable of the recommended-cards response built from the tab, extra, type,
         * count, timestamp, filter ID and scene arguments.
         */
        RequestObservable<ZalneRaBusiness.ResponsePPRecommendLiveCards> onRequestRecommendLiveCards(String tabId, String extra, int type, int count, long timestamp, List<Long> filterIds, int scene);
    }
}
