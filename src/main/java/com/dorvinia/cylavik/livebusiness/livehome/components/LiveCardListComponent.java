/*
 * Sets out the model-view-presenter contract for the live card list. IPresenter takes refresh,
 * paging, live status sync, glory entry and login triggers. IModel answers each request with an
 * RxJava Observable of a protocol response. IView receives the results: cached cards, the glory
 * panel, card item lists, per-position sync updates, banner holders and swipe positions. The outer
 * interface has no members of its own and only groups the three.
 */
package com.dorvinia.cylavik.livebusiness.livehome.components;

import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.hy.basic.temp.live.bean.LiveMediaCard;
import com.zentezo.hy.basic.mvp.model.IBaseModel;
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.dorvinia.cylavik.livebusiness.home.models.LiveCardHolder;
import com.dorvinia.cylavik.livebusiness.home.models.glory.GloryPanelData;
import com.dorvinia.cylavik.protocol.LZLivePtlbuf;

import io.reactivex.Observable;

import java.util.List;

/**
 * 直播卡片列表页契约类
 */

public interface LiveCardListComponent {

    /**
     * checkRefresh returns a boolean, so the presenter can turn down a pull-to-refresh; every
     * other method returns nothing and reports back through IView.
     */
    interface IPresenter extends IBasePresenter {

        /**
         * 刷新下拉使用
         */
        boolean checkRefresh();

        /**
         * 添加banner和三甲咨询,仅刷新使用 + 加载更多瀑布流卡片Item
         */
        void onLoadMoreLiveCardItem();

        /**
         * 同步直播状态
         */
        void onSyncLives(int parseFirst, int parseLast);

        /**
         * 取消直播状态同步
         */
        void cancelonSyncLives();

        /**
         * 获取荣耀入口
         */
        void onFetchGloryLiveCards();


        /**
         * 登录状态变更监听
         */
        void onLoginStatsChange();
    }

    /**
     * The recommend request takes paging values (offset, limit) plus a trace id, last id, start
     * time, operation id list and position, and each method hands back an Observable for the
     * caller to subscribe to.
     */
    interface IModel extends IBaseModel {

        /**
         * 拉取banner+三甲+小卡片
         *
         * @param offSet 偏移量
         * @param limit  每页条数
         */
        Observable<ZalneRaBusiness.ResponsePPRecommendLiveCards> onRequestRecommendLiveCards(String traceId, String lastId, int offSet, int limit, long startTime, List<Long> operationIdList, int position);

        /**
         * 实时同步直播状态
         */
        Observable<LZLivePtlbuf.ResponseSyncLives> onRequestSyncLiveCards(List<Long> liveIds);

        /**
         * 获取荣耀入口
         */
        Observable<ZalneRaBusiness.ResponsePPGloryLiveCards> onRequestGloryLiveCards();


    }

    /**
     * Unlike IPresenter and IModel, IView extends no base interface, so an implementer supplies
     * only these callbacks.
     */
    interface IView {

        /**
         * 直显缓存在服务端已经存在的聚合信息及性信息
         */
        void onShowLiveCardCache(List<LiveMediaCard> list);


        /**
         * 1:显示 荣耀直播卡片
         */
        void onShowGloryPanel(GloryPanelData data);



        /**
         * 2:显示 首页详情所有直播卡片
         */
        void onShowLiveCard(List<ItemBean> list, boolean refresh);

        /**
         * 3:首页详情刷新及拉取 所有直播卡片 即时信息更新
         */
        void onUpdateLiveCardBySync(int position, LiveMediaCard preCard);

        /**
         * Takes one flag; the contract sets no rule on when it is sent.
         */
        void onLastPage(boolean onPageLess);


        /**
         * banner 卡片
         */
        void onShowLiveCardHolder(List<LiveCardHolder> list);

        /**
         * banner 卡片， 进行了几页滑动
         */
        void onUpdateBannerPosition(int position);
        /**
         * 荣耀 卡片， 进行了几页滑动
         */
        void onUpdateGloryPosition(int position);


    }
}
