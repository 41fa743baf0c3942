/*
 * Loads the followed-users trend feed in pages and hands view-ready lists to the view. Refresh and
 * load-more each pass a request to the model along with an observer. On a response, the observer
 * records the performance id, turns each trend struct into a TrendInfo and splices in ad items at
 * the index each ad carries. It then tells the view about the list, an empty refresh or the last
 * page. The stored performance id is the only state the two paths share: both overwrite it from
 * responses, but only load-more sends it back to the model.
 */
package com.zentezo.heiye.trend.provider;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.net.rx.observer.base.ApiObserver;
import com.zentezo.heiye.trend.bean.TrendInfo;
import app.modules.home.trend.data.model.FollowTrendModel;

import com.zentezo.heiye.trend.mvvm.component.IFollowTrendListComponent;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.temp.home.bean.MediaAdv;
import com.zentezo.hy.basic.temp.home.bean.MediaAdvItemModel;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Built with its view; the model is created per presenter, so each instance keeps its own
 * performance id.
 */
public final class FollowTrendListPresenter extends BasePresenter implements IFollowTrendListComponent.IPresenter {
    /**
     * Starts empty and is replaced only when a response has the field set, so a response without
     * it keeps the previous value for the next load-more.
     */
    @NotNull
    public String mPerformanceId = "";
    @NotNull
    public final IFollowTrendListComponent.IModel mTrendModel = new FollowTrendModel();
    @NotNull
    public final IFollowTrendListComponent.IView mView;

    public FollowTrendListPresenter(@NotNull IFollowTrendListComponent.IView view) {
        this.mView = view;
    }

    /**
     * Appends the next page; unlike refresh, a response with no trends produces no list or empty
     * callback, only a possible last-page call.
     */
    @Override
    public void requestMoreTrendList(@Nullable String extraJson) {
        MethodTracer.enter(54622);
        // The current mPerformanceId is read once here, when the request is issued, so an id saved
        // by a later response applies only to the following call.
        this.mTrendModel.requestFollowTrendList(extraJson, this.mPerformanceId, new ApiObserver<ZalneRaBusiness.ResponsePPFollowUserTrendList>(this) {
            @Override
            public void handleResponse(@Nullable ZalneRaBusiness.ResponsePPFollowUserTrendList response) {
                MethodTracer.enter(53788);
                // A null response ends the callback without any view call, so the view gets
                // neither data nor an error.
                if (response != null) {
                    FollowTrendListPresenter followTrendListPresenter = FollowTrendListPresenter.this;
                    if (response.hasPerformanceId()) {
                        followTrendListPresenter.mPerformanceId = response.getPerformanceId();
                    }
                    // Ads are only handled inside this branch, so ads sent with an empty trend
                    // list are dropped.
                    if (response.getTrendListCount() > 0) {
                        ArrayList arrayList = new ArrayList();
                        List<ZalneRaBusiness.structPPTrendInfo> trendListList = response.getTrendListList();
                        for (ZalneRaBusiness.structPPTrendInfo structPPTrendInfo : trendListList) {
                            arrayList.add(new TrendInfo(structPPTrendInfo));
                        }
                        List<ZalneRaBusiness.structPPMediaAdv> adList = response.getAdList();
                        // Ads carry their target position; out-of-range ones are appended at the end
                        for (ZalneRaBusiness.structPPMediaAdv structPPMediaAdv : adList) {
                            // Ads with a negative index are skipped entirely.
                            if (structPPMediaAdv.getIndex() >= 0) {
                                // Ads are placed in list order and each insert shifts later items,
                                // so later indexes count earlier ads. Example: with 3 trends, an
                                // ad at index 1 lands at position 1 and the list grows to 4; a
                                // next ad at index 6 is at least 4 and is appended at position 4.
                                // An index equal to the size also appends.
                                if (structPPMediaAdv.getIndex() >= arrayList.size()) {
                                    MediaAdvItemModel.Companion companion = MediaAdvItemModel.Companion;
                                    MediaAdv.Companion companion2 = MediaAdv.Companion;
                                    arrayList.add(companion.toMediaAdvItemModel(companion2.from(structPPMediaAdv)));
                                } else {
                                    int index = structPPMediaAdv.getIndex();
                                    MediaAdvItemModel.Companion companion3 = MediaAdvItemModel.Companion;
                                    MediaAdv.Companion companion4 = MediaAdv.Companion;
                                    arrayList.add(index, companion3.toMediaAdvItemModel(companion4.from(structPPMediaAdv)));
                                }
                            }
                        }
                        // The false flag marks this as a load-more page; refresh passes true.
                        followTrendListPresenter.mView.onTrendListResponse(false, arrayList);
                    }
                    // Checked after any list callback and whatever the trend count, so one
                    // response can deliver both a page and the last-page signal.
                    if (response.hasIsLastPage() && response.getIsLastPage()) {
                        followTrendListPresenter.mView.onIsLastPage();
                    }
                }
                MethodTracer.exit(53788);
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                MethodTracer.enter(53789);
                // The base observer's handling runs before logging and the view callback.
                super.onError(throwable);
                Logz.Companion logger = Logz.Companion;
                logger.e(throwable);
                logger.e("on requestTrendList onError = ");
                // Both request paths report failure through this same view call, which carries no
                // detail about which request failed.
                FollowTrendListPresenter.this.mView.onError();
                MethodTracer.exit(53789);
            }
        });
        MethodTracer.exit(54622);
    }

    /**
     * Replaces the list from the first page; mPerformanceId is not passed here, though the
     * response still overwrites it for the next load-more.
     */
    @Override
    public void requestRefreshTrendList(@Nullable String extraJson) {
        MethodTracer.enter(54621);
        this.mTrendModel.requestRefreshFollowTrendList(extraJson, new ApiObserver<ZalneRaBusiness.ResponsePPFollowUserTrendList>(this) {
            @Override
            public void handleResponse(@Nullable ZalneRaBusiness.ResponsePPFollowUserTrendList response) {
                MethodTracer.enter(63551);
                if (response != null) {
                    FollowTrendListPresenter followTrendListPresenter = FollowTrendListPresenter.this;
                    if (response.hasPerformanceId()) {
                        followTrendListPresenter.mPerformanceId = response.getPerformanceId();
                    }
                    // Same conversion and ad placement as load-more, including dropping ads when
                    // there are no trends.
                    if (response.getTrendListCount() > 0) {
                        ArrayList arrayList = new ArrayList();
                        List<ZalneRaBusiness.structPPTrendInfo> trendListList = response.getTrendListList();
                        for (ZalneRaBusiness.structPPTrendInfo structPPTrendInfo : trendListList) {
                            arrayList.add(new TrendInfo(structPPTrendInfo));
                        }
                        List<ZalneRaBusiness.structPPMediaAdv> adList = response.getAdList();
                        // Ads carry their target position; out-of-range ones are appended at the end
                        for (ZalneRaBusiness.structPPMediaAdv structPPMediaAdv : adList) {
                            if (structPPMediaAdv.getIndex() >= 0) {
                                if (structPPMediaAdv.getIndex() >= arrayList.size()) {
                                    MediaAdvItemModel.Companion companion = MediaAdvItemModel.Companion;
                                    MediaAdv.Companion companion2 = MediaAdv.Companion;
                                    arrayList.add(companion.toMediaAdvItemModel(companion2.from(structPPMediaAdv)));
                                } else {
                                    int index = structPPMediaAdv.getIndex();
                                    MediaAdvItemModel.Companion companion3 = MediaAdvItemModel.Companion;
                                    MediaAdv.Companion companion4 = MediaAdv.Companion;
                                    arrayList.add(index, companion3.toMediaAdvItemModel(companion4.from(structPPMediaAdv)));
                                }
                            }
                        }
                        followTrendListPresenter.mView.onTrendListResponse(true, arrayList);
                    } else {
                        // Only refresh reports an empty result; the last-page check below still
                        // runs after it.
                        followTrendListPresenter.mView.onTrendListEmpty();
                    }
                    if (response.hasIsLastPage() && response.getIsLastPage()) {
                        followTrendListPresenter.mView.onIsLastPage();
                    }
                }
                MethodTracer.exit(63551);
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                MethodTracer.enter(63552);
                super.onError(throwable);
                Logz.Companion logger = Logz.Companion;
                logger.e(throwable);
                logger.e("on requestTrendList onError = ");
                FollowTrendListPresenter.this.mView.onError();
                MethodTracer.exit(63552);
            }
        });
        MethodTracer.exit(54621);
    }
}
