/*
 * Loads the configurable page of the player section from FindPlayerDynamicRepository and flattens
 * its modules into one ordered list of adapter items. The list is published with the tab list
 * through LiveData. Two sources feed postResultToPage: the disk cache and the network.
 * curFetchTime lets the first posted result win over any later cache read, while network results
 * always post. When fromHome is set, the network list is also written back to the cache, and an
 * order-entrance status query runs, throttled to once per entranceMinInterval unless forced.
 * performanceId is carried from each response into the next page request.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zentezo.hy.basic.temp.home.bean.MediaAdv;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.common.mvvm.callback.ResponseCallback;
import com.zentezo.hy.common.mvvm.model.ListResult;
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerDynamicModuleInfo;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerOperaOrderEntrance;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerPageCachePack;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerPopularCard;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerTabBean;
import com.zentezo.zalnera.socialbusiness.kotlin.player.model.bean.PlayerUserCard;
import com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.component.FindPlayerDynamicComponent;
import com.zentezo.zalnera.socialbusiness.kotlin.player.mvvm.repository.FindPlayerDynamicRepository;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 玩聊模块
 */
public final class FindPlayerDynamicViewModel extends BaseViewModel<FindPlayerDynamicRepository> implements FindPlayerDynamicComponent.IViewModel {

    /**
     * Gates three things: reading the cache, saving the cache and querying the order entrance;
     * when false, only plain network page loads happen.
     */
    public boolean fromHome;//是否来自首页
    /**
     * Set on every page response, even when rcode is not 0; while it stays 0 (nothing loaded yet)
     * checkIfNeedRefresh always returns false.
     */
    public long loadDataTime;//加载数据的时间点
    /**
     * Written only inside the synchronized postResultToPage; once it is non-zero, any later cache
     * result is dropped so it cannot overwrite data already shown.
     */
    public volatile long curFetchTime;//刷新时间
    @NotNull
    public String performanceId = "";
    /**
     * 60 000 ms between entrance queries, compared against mRequestPlayerOpreaStatusEntranceTime.
     */
    public final int entranceMinInterval = 60 * 1000;// 每分钟请求一次
    /**
     * Recorded only when an entrance response arrives, so a request that never answers does not
     * start the throttle interval.
     */
    public long mRequestPlayerOpreaStatusEntranceTime;

    /**
     * 300 000 ms, that is five minutes since loadDataTime, after which checkIfNeedRefresh reports
     * true for the home page.
     */
    public final long REFRESH_DURATION_TIME = 300000L;//刷新时间点，超过则出现回到首页时刷新

    /**
     * 刷新结束
     */
    @NotNull
    public MutableLiveData<Boolean> onPlayerRefreshFinish = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<Boolean> getOnPlayerRefreshFinish() {
        return onPlayerRefreshFinish;
    }

    /**
     * Swapping in a new LiveData leaves observers attached to the old instance without further
     * updates, so replace it only before observing.
     */
    public void setOnPlayerRefreshFinish(@NotNull MutableLiveData<Boolean> onPlayerRefreshFinish) {
        this.onPlayerRefreshFinish = onPlayerRefreshFinish;
    }

    /**
     * 玩聊列表数据
     */
    @NotNull
    public MutableLiveData<ListResult<ItemBean>> onPlayerDynamicResult = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<ListResult<ItemBean>> getOnPlayerDynamicResult() {
        return onPlayerDynamicResult;
    }

    public void setOnPlayerDynamicResult(@NotNull MutableLiveData<ListResult<ItemBean>> onPlayerDynamicResult) {
        this.onPlayerDynamicResult = onPlayerDynamicResult;
    }

    /**
     * 加载结束
     */
    @NotNull
    public MutableLiveData<Boolean> onPlayerDynamicFinish = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<Boolean> getOnPlayerDynamicFinish() {
        return onPlayerDynamicFinish;
    }

    public void setOnPlayerDynamicFinish(@NotNull MutableLiveData<Boolean> onPlayerDynamicFinish) {
        this.onPlayerDynamicFinish = onPlayerDynamicFinish;
    }

    /**
     * tab 数据
     */
    @NotNull
    public MutableLiveData<List<PlayerTabBean>> onPlayerTabDynamicResult = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<List<PlayerTabBean>> getOnPlayerTabDynamicResult() {
        return onPlayerTabDynamicResult;
    }

    public void setOnPlayerTabDynamicResult(@NotNull MutableLiveData<List<PlayerTabBean>> onPlayerTabDynamicResult) {
        this.onPlayerTabDynamicResult = onPlayerTabDynamicResult;
    }

    /**
     * 订单入口
     */
    @NotNull
    public MutableLiveData<PlayerOperaOrderEntrance> onPlayerEntranceStatus = new MutableLiveData<>();

    @NotNull
    public MutableLiveData<PlayerOperaOrderEntrance> getOnPlayerEntranceStatus() {
        return onPlayerEntranceStatus;
    }

    public void setOnPlayerEntranceStatus(@NotNull MutableLiveData<PlayerOperaOrderEntrance> onPlayerEntranceStatus) {
        this.onPlayerEntranceStatus = onPlayerEntranceStatus;
    }

    public final boolean getFromHome() {
        return fromHome;
    }

    public final void setFromHome(boolean fromHome) {
        this.fromHome = fromHome;
        Logz.Companion.tag("FindPlayerDynamicViewModel").i("setFromHome:" + fromHome);
    }

    /**
     * Example: loaded at 1 000 000 ms, now 1 300 000 ms, difference 300 000 equals
     * REFRESH_DURATION_TIME, so true; with isHomePage false it is always false.
     */
    @Override
    public boolean checkIfNeedRefresh(final boolean isHomePage) {
        if (isHomePage && loadDataTime != 0 && System.currentTimeMillis() - loadDataTime >= REFRESH_DURATION_TIME) {
            return true;
        }
        return false;
    }

    @NotNull
    @Override
    public FindPlayerDynamicRepository getRespository() {
        // Builds a fresh repository on each call; nothing here caches the instance.
        return new FindPlayerDynamicRepository();
    }

    /**
     * Clearing performanceId first makes the request start without the previous server token; the
     * entrance query is forced so it bypasses the one-minute throttle.
     */
    @Override
    public void refreshPageDynamicConfig(final long pageSource, @Nullable Function2<? super PlayerDynamicModuleInfo, ? super String, Unit> onResult) {
        performanceId = "";
        requestPageDynamicConfig(pageSource, onResult);
        requestPlayerOpreaStatusEntrance(true);
    }

    /**
     * 请求玩聊数据
     */
    @Override
    public void requestPageDynamicConfig(final long pageSource, @Nullable Function2<? super PlayerDynamicModuleInfo, ? super String, Unit> onReult) {
        // The repository is the inherited mOnPublicTrendVoiceViewListenter cast to this type; when
        // it is null the request is skipped and no callback or finish flag fires.
        FindPlayerDynamicRepository repository = (FindPlayerDynamicRepository) mOnPublicTrendVoiceViewListenter;
        if (repository != null) {
            repository.fetchPageDynamicConfig(performanceId, pageSource, new ResponseCallback<ZalneRaBusiness.ResponsePPPlayerPageList>() {

                @Override
                public void onResponse(@NotNull ZalneRaBusiness.ResponsePPPlayerPageList data) {
                    // Stamped before the rcode check, so a failed rcode still restarts the
                    // five-minute refresh window.
                    loadDataTime = System.currentTimeMillis();
                    if (data.hasPrompt()) {
                        PromptUtil.getInstance().showPrompt(data.getPrompt());
                    }
                    if (data.hasPerformanceId()) {
                        performanceId = data.getPerformanceId();
                    }
                    // Only rcode 0 builds and posts the list; the onReult callback gets null info
                    // and an empty action when those fields are absent.
                    if (data.hasRcode() && data.getRcode() == 0) {
                        postData(data);
                        PlayerDynamicModuleInfo playerDynamicModuleInfo = null;
                        if (data.hasItem()) {
                            playerDynamicModuleInfo = new PlayerDynamicModuleInfo(data.getItem(), 2);
                        }
                        String actionStr = "";
                        if (data.hasAction()) {
                            actionStr = data.getAction();
                            Logz.Companion.tag("FindPlayerDynamicViewModel").d("actionStr = " + actionStr);
                        }
                        if (onReult != null) {
                            onReult.invoke(playerDynamicModuleInfo, actionStr);
                        }
                    } else {
                        // setValue must run on the main thread, so this relies on the repository
                        // delivering callbacks there; on success this flag is not set here, and
                        // completion is signalled through onPlayerDynamicFinish instead.
                        onPlayerRefreshFinish.setValue(true);
                    }

                }

                @Override
                public void onError(@NotNull Throwable e2) {
                    // Errors only end the refresh state; the current list and performanceId stay
                    // as they were.
                    super.onError(e2);
                    onPlayerRefreshFinish.setValue(true);

                }
            });
        }

    }

    /**
     * 请求玩聊数据缓存
     */
    @Override
    public void requestPageDynamicConfigCache() {

        // Cache is read only for the home variant, matching the fact that only the home variant
        // saves it in postData.
        if (fromHome) {
            Logz.Companion.tag("FindPlayerDynamicViewModel").i("fetchPageDynamicConfigCache loadCacheData ready");
            FindPlayerDynamicRepository repository = (FindPlayerDynamicRepository) mOnPublicTrendVoiceViewListenter;
            if (repository != null) {
                repository.fetchPageDynamicConfigCache(new ResponseCallback<List<? extends ItemBean>>() {

                    @Override
                    public void onResponse(@NotNull List<? extends ItemBean> data) {
                        // An empty cache posts nothing, so curFetchTime stays 0 and the page waits
                        // for the network result.
                        if (!data.isEmpty()) {
                            postResultToPage(true, System.currentTimeMillis(), data, null);
                        }
                    }

                });
            }

        }
    }


    /**
     * Walks modules in response order and builds two parallel lists: items for display and
     * cacheItems, where each item is wrapped by the cache pack of its kind, in the same order.
     * Module types not handled by the switch add nothing.
     */
    private void postData(ZalneRaBusiness.ResponsePPPlayerPageList data) {

        List<ItemBean> items = new ArrayList<>();
        List<PlayerPageCachePack> cacheItems = new ArrayList<>();
        // Defaults to 0 when absent; it is passed only to user cards.
        final int actionType = data.hasActionType() ? data.getActionType() : 0;
        // 2 when the response has tabs, otherwise 1; it is given to items of module types 1, 2 and
        // 3.
        final long sourceType = data.getPlayerTabsCount() > 0 ? 2L : 1L;

        if (data.getModulesCount() > 0) {
            for (ZalneRaBusiness.structPPPageModule pageModule : data.getModulesList()) {
                switch (pageModule.getType()) {
                    case 2: {
                        if (pageModule.getItemsCount() > 0) {
                            for (ZalneRaBusiness.structPPPageModuleItem structPPPageModuleItem : pageModule.getItemsList()) {
                                PlayerDynamicModuleInfo item = new PlayerDynamicModuleInfo(structPPPageModuleItem, pageModule.getType(), sourceType, 0);
                                items.add(item);
                                cacheItems.add(PlayerPageCachePack.Companion.getDynamicModule().addCache(item));
                            }
                        }
                        break;
                    }
                    // 玩聊卡片
                    case 4: {
                        if (pageModule.getItemsCount() > 0) {
                            for (ZalneRaBusiness.structPPPageModuleItem structPPPageModuleItem : pageModule.getItemsList()) {
                                // An entry with no cards adds nothing at all, not even its header
                                // item.
                                if (structPPPageModuleItem.getPlayerCardsCount() > 0) {
                                    // The header's index in items, which each following card
                                    // stores. Example: if items already holds 7 entries, the
                                    // header lands at index 7 and every card of this entry gets
                                    // position 7.
                                    int position = items.size();
                                    PlayerDynamicModuleInfo modulesInfo = new PlayerDynamicModuleInfo(structPPPageModuleItem, pageModule.getType(), position);
                                    items.add(modulesInfo);
                                    cacheItems.add(PlayerPageCachePack.Companion.getDynamicModule().addCache(modulesInfo));
                                    for (ZalneRaBusiness.structPPPlayerCard playCard : structPPPageModuleItem.getPlayerCardsList()) {
                                        // Type 0 becomes a user card and type 1 a popularity card;
                                        // any other type, or a missing payload, is skipped.
                                        switch (playCard.getType()) {
                                            case 0: {
                                                if (playCard.hasPlayerCard()) {
                                                    PlayerUserCard playerUserCard = new PlayerUserCard(playCard.getPlayerCard(), position, structPPPageModuleItem.getId(), actionType);
                                                    items.add(playerUserCard);
                                                    cacheItems.add(PlayerPageCachePack.Companion.getPlayerCard().addCache(playerUserCard));
                                                }
                                                break;
                                            }
                                            case 1: {
                                                if (playCard.hasPopularityCard()) {
                                                    PlayerPopularCard playerPopularCard = new PlayerPopularCard(playCard.getPopularityCard(), position, structPPPageModuleItem.getId());
                                                    items.add(playerPopularCard);
                                                    cacheItems.add(PlayerPageCachePack.Companion.getPopularityCard().addCache(playerPopularCard));
                                                }
                                                break;
                                            }
                                            default:
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    // 不足5个的一行用占位项补齐
                    case 1:
                    case 3: {

                        if (pageModule.getItemsCount() > 0) {
                            for (ZalneRaBusiness.structPPPageModuleItem structPPPageModuleItem : pageModule.getItemsList()) {
                                PlayerDynamicModuleInfo modulesInfo = new PlayerDynamicModuleInfo(structPPPageModuleItem, pageModule.getType(), sourceType, 0);
                                items.add(modulesInfo);
                                cacheItems.add(PlayerPageCachePack.Companion.getDynamicModule().addCache(modulesInfo));
                            }
                            // Example: 7 items gives 7 % 5 = 2, the loop runs i = 2..4 and adds 3
                            // placeholders, 10 entries in all; exactly 10 items adds none.
                            if (pageModule.getItemsCount() % 5 != 0) {
                                int j = pageModule.getItemsCount() % 5;
                                for (int i = j; i <= 4; i++) {
                                    // Placeholders are cached too, so a list restored from cache
                                    // keeps the same padding.
                                    PlayerDynamicModuleInfo item = new PlayerDynamicModuleInfo(100);
                                    items.add(item);
                                    cacheItems.add(PlayerPageCachePack.Companion.getDynamicModule().addCache(item));
                                }

                            }
                        }

                        break;

                    }
                    //广告
                    case 5: {
                        if (pageModule.hasAd()) {
                            // Ads whose conversion yields null are dropped from both lists.
                            MediaAdvItemModel mediaAdvItemModel = MediaAdvItemModel.Companion.toMediaAdvItemModel(MediaAdv.Companion.from(pageModule.getAd()));
                            if (null != mediaAdvItemModel) {
                                items.add(mediaAdvItemModel);
                                cacheItems.add(PlayerPageCachePack.Companion.getMediaAdv().addCache(mediaAdvItemModel));
                            }
                        }
                        break;
                    }

                }

            }
        }
        // Tabs keep server order; with no tabs the list is empty rather than null, so a network
        // result still posts an empty tab list.
        List<PlayerTabBean> tabInfoList = new ArrayList<>();

        if (data.getPlayerTabsCount() > 0) {

            int length = data.getPlayerTabsCount();

            for (int i = 0; i < length; i++) {
                PlayerTabBean tabInfo = new PlayerTabBean(data.getPlayerTabs(i));
                tabInfoList.add(tabInfo);
            }

        }

        // The cache is saved before the result is posted, holding exactly the items about to be
        // shown.
        if (fromHome) {
            FindPlayerDynamicRepository repository = (FindPlayerDynamicRepository) mOnPublicTrendVoiceViewListenter;
            if (repository != null) {
                repository.fetchSavePageDynamicConfigCache(cacheItems);
            }
        }
        Logz.Companion.tag("FindPlayerDynamicViewModel").i("fetchPageDynamicConfig loadNetData now");

        // Posted as a network result, so it is never dropped and marks the fetch as done for later
        // cache reads.
        postResultToPage(false, System.currentTimeMillis(), items, tabInfoList);

    }

    /**
     * 填充数据桥接方法
     *
     * @param fromCache   是否为缓存
     * @param loadTime    刷新时间，用于判断是刷新还是缓存的标志
     * @param tabInfoList tab信息，只有网络才有
     */
    private synchronized void postResultToPage(final boolean fromCache, final long loadTime, final List<? extends ItemBean> result, List<PlayerTabBean> tabInfoList) {
        //fromCache表示是缓存，curFetchTime>0表示已经刷新了（优先显示刷新）
        if (fromCache && curFetchTime > 0) {
            // Synchronized with the curFetchTime check, so a cache post and a network post cannot
            // interleave; a second cache post is also dropped once the first set curFetchTime.
            Logz.Companion.tag("FindPlayerDynamicViewModel").i(" fetch data aready! ");
            return;
        }
        curFetchTime = loadTime;
        // postValue lets this run on whatever thread the repository calls back on; the ListResult
        // is always built with true.
        onPlayerDynamicResult.postValue(new ListResult<ItemBean>(true, result));

        // Cache posts pass null here, leaving any tabs already shown unchanged.
        if (null != tabInfoList) {
            getOnPlayerTabDynamicResult().postValue(tabInfoList);
        }
        // Observers get true only for network results and false for cache results, which tells
        // them whether the fresh load has finished.
        onPlayerDynamicFinish.postValue(fromCache ? false : true);

    }

    /**
     * 查询订单入口
     */
    @Override
    public void requestPlayerOpreaStatusEntrance(boolean isForce) {
        if (fromHome) {
            // Example: last response at 100 000 ms, now 150 000 ms, difference 50 000 < 60 000, so
            // the call is skipped unless isForce; the initial time 0 lets the first call through.
            if (isForce || (System.currentTimeMillis() - mRequestPlayerOpreaStatusEntranceTime)
                    >= entranceMinInterval) {
                Logz.Companion.tag("FindPlayerDynamicViewModel").i("requestPlayerOpreaStatusEntrance");
                FindPlayerDynamicRepository repository = (FindPlayerDynamicRepository) mOnPublicTrendVoiceViewListenter;
                if (repository != null) {
                    repository.fetchPlayerOpreaStatusEntrance(new ResponseCallback<ZalneRaBusiness.ResponsePPGetNjUserOrderStatus>() {

                        @Override
                        public void onResponse(@NotNull ZalneRaBusiness.ResponsePPGetNjUserOrderStatus data) {
                            if (data.hasPrompt()) {
                                PromptUtil.getInstance().showPrompt(data.getPrompt());
                            }
                            // A new entrance is posted on every response; status is set only when
                            // rcode is 0 and it is present, while action is copied whatever the
                            // rcode.
                            PlayerOperaOrderEntrance entrance = new PlayerOperaOrderEntrance();
                            if (data.hasRcode() && data.getRcode() == 0) {
                                if (data.hasStatus()) {
                                    entrance.setStatus(data.getStatus());
                                }
                            }
                            if (data.hasAction()) {
                                entrance.setAction(data.getAction());
                            }

                            onPlayerEntranceStatus.postValue(entrance);
                            // Stamped after posting, so the interval counts from when the answer
                            // arrived, not from when it was sent.
                            mRequestPlayerOpreaStatusEntranceTime = System.currentTimeMillis();

                        }

                    });
                }

            }

        }

    }
}
