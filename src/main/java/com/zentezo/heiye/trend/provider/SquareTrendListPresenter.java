/*
 * Loads the trend square feed for a view, either as a fresh first page or as the next page, and
 * turns the cards of each response into list items. Both paths call the same model method with a
 * different first argument (1 to refresh, 2 to load more) and pass trend ids collected from
 * earlier responses. The shared fields refreshTrendIds, trendIds and performanceId are rewritten
 * by each successful response and read by the next request, so each request uses whatever the
 * latest successful response stored. The view receives either an item list with a last-page flag
 * or an error, each tagged true for refresh and false for load more.
 */
package com.zentezo.heiye.trend.provider;

import com.zentezo.heiye.trend.mvvm.component.ITrendListComponent;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.home.bean.MediaAdv;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.trend.bean.TrendSquareInfo;
import app.common.social.trend.mvp.model.SquareTrendsModel;
import app.common.basic.network.api.observer.BaseApiObserver;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SquareTrendListPresenter extends BasePresenter implements ITrendListComponent.ISquarePresenter {
    /**
     * Fixed at construction and called directly from the callbacks with no null check.
     */
    public final ITrendListComponent.ISquareView view;
    /**
     * Each presenter creates its own SquareTrendsModel, and every request in this class goes
     * through it.
     */
    public final ITrendListComponent.ISquareTrendsModel trendsModel = new SquareTrendsModel();
    // Trend ids of the last refresh, sent along with the next refresh
    public final List<Long> refreshTrendIds = new ArrayList();
    // Trend ids of the last received page, sent along with the next load-more request
    public final List<Long> trendIds = new ArrayList();
    /**
     * Starts null and is set only from a response that carries a performance id; it is then sent
     * with later load-more requests but not with refresh, which passes null.
     */
    @Nullable
    public String performanceId;

    public SquareTrendListPresenter(@NotNull ITrendListComponent.ISquareView view) {
        this.view = view;
    }

    @Override
    public void loadMoreTrendList() {
        MethodTracer.enter(40373);
        // Sends 2, a null second argument, the ids of the last page and the stored performance id;
        // the result arrives in the observer below.
        this.trendsModel.requestTrendList(2, null, this.trendIds, this.performanceId, new BaseApiObserver<ZalneRaBusiness.ResponsePPTrendSquareList>() {

            @Override
            public void onError(@NotNull Throwable throwable) {
                MethodTracer.enter(36258);
                super.onError(throwable);
                Logz.Companion.e(throwable);
                Logz.Companion.e("on requestTrendList onError = ");
                // false marks the failure as coming from load more; trendIds and performanceId
                // keep their previous values, so a retry sends the same request.
                SquareTrendListPresenter.this.view.onError(false);
                MethodTracer.exit(36258);
            }

            @Override
            public void onSuccess(@Nullable ZalneRaBusiness.ResponsePPTrendSquareList responsePPTrendSquareList) {
                MethodTracer.enter(36256);
                // A null response ends the call without notifying the view, so the view gets
                // neither items nor an error.
                if (responsePPTrendSquareList != null) {
                    // A missing flag counts as not the last page.
                    boolean isLastPage = responsePPTrendSquareList.hasIsLastPage() ? responsePPTrendSquareList.getIsLastPage() : false;
                    // The id is kept only when present; a response without one leaves the old
                    // value in place.
                    if (responsePPTrendSquareList.hasPerformanceId()) {
                        SquareTrendListPresenter.this.performanceId = responsePPTrendSquareList.getPerformanceId();
                    }
                    List<ItemBean> items = new ArrayList<>();
                    // Cleared before the loop so trendIds holds only this page's ids; an empty
                    // card list leaves it empty, and the next load more then sends no ids.
                    SquareTrendListPresenter.this.trendIds.clear();
                    for (ZalneRaBusiness.structPPTrendSquareCard card : responsePPTrendSquareList.getCardListList()) {
                        // Only type 1 cards that carry trend info add an id; a type 1 card without
                        // trend info still becomes an item below but its id is not recorded.
                        if (card.hasType() && card.getType() == 1 && card.hasTrendInfo()) {
                            ZalneRaBusiness.structPPTrendInfo trendInfo = card.getTrendInfo();
                            SquareTrendListPresenter.this.trendIds.add(Long.valueOf(trendInfo.getTrendId()));
                        }
                        // Cards with no type are dropped; type 1 becomes a TrendSquareInfo, type 2
                        // becomes an ad item built from the card's ad, and any other type is
                        // skipped. Items keep the response's card order.
                        if (card.hasType()) {
                            if (card.getType() == 1) {
                                items.add(new TrendSquareInfo(card));
                            }
                            if (card.getType() == 2) {
                                ItemBean mediaAdvItemModel = MediaAdvItemModel.Companion.toMediaAdvItemModel(MediaAdv.Companion.from(card.getAd()));
                                items.add(mediaAdvItemModel);
                            }
                        }
                    }
                    // Sent even when items is empty.
                    SquareTrendListPresenter.this.view.onTrendListResponse(false, isLastPage, items);
                }
                MethodTracer.exit(36256);
            }
        });
        MethodTracer.exit(40373);
    }

    @Override
    public void refreshTrendList() {
        MethodTracer.enter(40372);
        // Passes 1, the ids from the last refresh and a null performance id, so a refresh never
        // sends the stored one.
        this.trendsModel.requestTrendList(1, null, this.refreshTrendIds, null, new BaseApiObserver<ZalneRaBusiness.ResponsePPTrendSquareList>() {

            @Override
            public void onError(@NotNull Throwable throwable) {
                MethodTracer.enter(64809);
                super.onError(throwable);
                Logz.Companion.e(throwable);
                Logz.Companion.e("on requestTrendList onError = ");
                // true marks the failure as coming from refresh; both id lists keep their previous
                // contents.
                SquareTrendListPresenter.this.view.onError(true);
                MethodTracer.exit(64809);
            }

            @Override
            public void onSuccess(@Nullable ZalneRaBusiness.ResponsePPTrendSquareList responsePPTrendSquareList) {
                MethodTracer.enter(64808);
                if (responsePPTrendSquareList != null) {
                    boolean isLastPage = false;
                    if (responsePPTrendSquareList.hasIsLastPage()) {
                        isLastPage = responsePPTrendSquareList.getIsLastPage();
                    }
                    if (responsePPTrendSquareList.hasPerformanceId()) {
                        SquareTrendListPresenter.this.performanceId = responsePPTrendSquareList.getPerformanceId();
                    }
                    List<ItemBean> items = new ArrayList<>();
                    // Both lists are cleared and refilled with the same ids, so after a refresh
                    // both the next load more and the next refresh send this page's ids. For
                    // example, cards with trend ids 11 and 12 leave [11, 12] in both lists.
                    SquareTrendListPresenter.this.refreshTrendIds.clear();
                    SquareTrendListPresenter.this.trendIds.clear();
                    for (ZalneRaBusiness.structPPTrendSquareCard card : responsePPTrendSquareList.getCardListList()) {
                        if (card.hasType() && card.getType() == 1 && card.hasTrendInfo()) {
                            ZalneRaBusiness.structPPTrendInfo trendInfo = card.getTrendInfo();
                            SquareTrendListPresenter.this.trendIds.add(Long.valueOf(trendInfo.getTrendId()));
                            ZalneRaBusiness.structPPTrendInfo trendInfo2 = card.getTrendInfo();
                            SquareTrendListPresenter.this.refreshTrendIds.add(Long.valueOf(trendInfo2.getTrendId()));
                        }
                        if (card.hasType()) {
                            if (card.getType() == 1) {
                                items.add(new TrendSquareInfo(card));
                            }
                            if (card.getType() == 2) {
                                ItemBean mediaAdvItemModel = MediaAdvItemModel.Companion.toMediaAdvItemModel(MediaAdv.Companion.from(card.getAd()));
                                items.add(mediaAdvItemModel);
                            }
                        }
                    }
                    // The first argument true tells the view these items come from a refresh.
                    SquareTrendListPresenter.this.view.onTrendListResponse(true, isLastPage, items);
                }
                MethodTracer.exit(64808);
            }
        });
        MethodTracer.exit(40372);
    }
}
