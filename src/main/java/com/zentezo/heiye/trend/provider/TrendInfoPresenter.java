/*
 * Fetches one trend's details and pages of its comments through a model and passes the results to
 * an optional view. Each request builds an observer and hands it to the model; the observer shows
 * any prompt in the response, treats a missing or nonzero rcode as failure and calls
 * onRefreshFail, and otherwise converts the payload into TrendInfo or TrendComment objects for the
 * view. The detail request can also report through a callback whether the trend's state is 2.
 * performanceId is shared between comment calls: each successful comments response may replace it
 * and the next comments request sends it. View and model are both nullable and checked before use,
 * so a missing view drops results and a missing model sends nothing.
 */
package com.zentezo.heiye.trend.provider;

import com.zentezo.heiye.trend.mvvm.component.ITrendInfoComponent;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.trend.bean.TrendComment;
import com.zentezo.heiye.trend.bean.TrendInfo;
import app.common.social.trend.mvp.model.TrendInfoModel;
import app.common.net.rx.observer.base.ApiObserver;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrendInfoPresenter extends BasePresenter implements ITrendInfoComponent.IPresenter {
    @Nullable
    public ITrendInfoComponent.IView view;
    @Nullable
    public ITrendInfoComponent.IModel model;
    /**
     * Empty until a comments response carries a performance id, so the first comments request
     * sends an empty string.
     */
    @NotNull
    public String performanceId = "";

    /**
     * Leaves view null; it must be set through setView before any result can reach a view.
     */
    public TrendInfoPresenter() {
        this.model = new TrendInfoModel();
    }

    @NotNull
    public final String getPerformanceId() {
        return this.performanceId;
    }

    public final void setPerformanceId(@NotNull String performanceId) {
        MethodTracer.enter(66476);
        this.performanceId = performanceId;
        MethodTracer.exit(66476);
    }

    @Nullable
    public final ITrendInfoComponent.IModel getModel() {
        return this.model;
    }

    public final void setModel(@Nullable ITrendInfoComponent.IModel model) {
        this.model = model;
    }

    @Nullable
    public final ITrendInfoComponent.IView getView() {
        return this.view;
    }

    public final void setView(@Nullable ITrendInfoComponent.IView view) {
        this.view = view;
    }

    public TrendInfoPresenter(@Nullable ITrendInfoComponent.IView view) {
        this.view = view;
        this.model = new TrendInfoModel();
    }

    @Override
    public void requestTrendInfo(long trendId) {
        MethodTracer.enter(66477);
        // Same request with no callback, so only the view learns the result.
        requestTrendInfo(trendId, null);
        MethodTracer.exit(66477);
    }

    @Override
    public void requestTrendInfo(long trendId, @Nullable ITrendInfoComponent.OnCheckTrendInfoCallBack onCheckTrendInfoCallBack) {
        MethodTracer.enter(66475);
        // Built before the model check, so with a null model the observer is created but never
        // used.
        ApiObserver<ZalneRaBusiness.ResponsePPUserTrendInfo> observer = new ApiObserver<ZalneRaBusiness.ResponsePPUserTrendInfo>(this) {

            @Override
            public void onError(@NotNull Throwable throwable) {
                MethodTracer.enter(67307);
                super.onError(throwable);
                Logz.Companion.e(throwable);
                Logz.Companion.e("on requestTrendInfo onError = ");
                ITrendInfoComponent.IView view = TrendInfoPresenter.this.getView();
                if (view != null) {
                    view.onRefreshFail();
                }
                MethodTracer.exit(67307);
            }

            @Override
            public void onSuccess(@NotNull ZalneRaBusiness.ResponsePPUserTrendInfo responsePPUserTrendInfo) {
                MethodTracer.enter(67306);
                // The prompt is handled before the rcode check, so it is shown on failures too.
                if (responsePPUserTrendInfo.hasPrompt()) {
                    PromptUtil.getInstance().handlePrompt(responsePPUserTrendInfo.getPrompt());
                }
                // A missing rcode is treated the same as a nonzero one and reported as a failure.
                if (!responsePPUserTrendInfo.hasRcode() || responsePPUserTrendInfo.getRcode() != 0) {
                    Logz.Companion.e("on requestTrendInfo onFailed = rcode = %s", Integer.valueOf(responsePPUserTrendInfo.getRcode()));
                    ITrendInfoComponent.IView view = TrendInfoPresenter.this.getView();
                    if (view != null) {
                        view.onRefreshFail();
                    }
                } else {
                    Logz.Companion.e("on requestTrendInfo onSuccess = rcode = %s", Integer.valueOf(responsePPUserTrendInfo.getRcode()));
                    // With rcode 0 but no trend info, neither the view nor the callback is called.
                    if (responsePPUserTrendInfo.hasTrendInfo()) {
                        ITrendInfoComponent.IView view2 = TrendInfoPresenter.this.getView();
                        if (view2 != null) {
                            ZalneRaBusiness.structPPTrendInfo trendInfo = responsePPUserTrendInfo.getTrendInfo();
                            // The view is notified before the callback, and always with 1 as the
                            // second argument.
                            view2.onTrendInfoSuccessed(new TrendInfo(trendInfo), 1);
                        }
                        // State 2 calls isPublic and every other state calls isNotPublc; a null
                        // callback skips both without affecting the view update above.
                        if (responsePPUserTrendInfo.getTrendInfo().getState() == 2) {
                            ITrendInfoComponent.OnCheckTrendInfoCallBack callBack = onCheckTrendInfoCallBack;
                            if (callBack != null) {
                                callBack.isPublic();
                            }
                        } else {
                            ITrendInfoComponent.OnCheckTrendInfoCallBack callBack2 = onCheckTrendInfoCallBack;
                            if (callBack2 != null) {
                                callBack2.isNotPublc();
                            }
                        }
                    }
                }
                MethodTracer.exit(67306);
            }
        };
        // With a null model no request is sent, and neither the view nor the callback hears back.
        ITrendInfoComponent.IModel model = this.model;
        if (model != null) {
            model.requestTrendInfo(trendId, observer);
        }
        MethodTracer.exit(66475);
    }

    @Override
    public void requestTrendComments(long trendId, int refreshType, long topCommentId) {
        MethodTracer.enter(66478);
        ApiObserver<ZalneRaBusiness.ResponsePPUserTrendComments> observer = new ApiObserver<ZalneRaBusiness.ResponsePPUserTrendComments>(this) {

            @Override
            public void onError(@NotNull Throwable throwable) {
                MethodTracer.enter(39239);
                super.onError(throwable);
                Logz.Companion.e(throwable);
                // The same onRefreshFail is used for detail and comment failures, so this call
                // alone does not tell the view which request failed.
                ITrendInfoComponent.IView view = TrendInfoPresenter.this.getView();
                if (view != null) {
                    view.onRefreshFail();
                }
                Logz.Companion.e("on requestTrendComments onError = ");
                MethodTracer.exit(39239);
            }

            @Override
            public void onSuccess(@NotNull ZalneRaBusiness.ResponsePPUserTrendComments responsePPUserTrendComments) {
                MethodTracer.enter(39238);
                if (responsePPUserTrendComments.hasPrompt()) {
                    PromptUtil.getInstance().handlePrompt(responsePPUserTrendComments.getPrompt());
                }
                if (!responsePPUserTrendComments.hasRcode() || responsePPUserTrendComments.getRcode() != 0) {
                    Logz.Companion.e("on requestTrendComments onFailed = rcode = %s", Integer.valueOf(responsePPUserTrendComments.getRcode()));
                    ITrendInfoComponent.IView view = TrendInfoPresenter.this.getView();
                    if (view != null) {
                        view.onRefreshFail();
                    }
                } else {
                    Logz.Companion.e("on requestTrendComments onSuccess = rcode = %s", Integer.valueOf(responsePPUserTrendComments.getRcode()));
                    // Stored through the setter and sent with the next requestTrendComments call;
                    // a response without one keeps the previous value.
                    if (responsePPUserTrendComments.hasPerformanceId()) {
                        TrendInfoPresenter trendInfoPresenter = TrendInfoPresenter.this;
                        String performanceId = responsePPUserTrendComments.getPerformanceId();
                        trendInfoPresenter.setPerformanceId(performanceId);
                    }
                    ArrayList<TrendComment> comments = new ArrayList<>();
                    if (responsePPUserTrendComments.hasTopComment()) {
                        ZalneRaBusiness.structPPTrendComment topComment = responsePPUserTrendComments.getTopComment();
                        // Inserted at index 0 of an empty list, so the top comment leads the list.
                        comments.add(0, new TrendComment(topComment));
                    }
                    boolean isLastPage = false;
                    if (responsePPUserTrendComments.getCommentsCount() > 0) {
                        // the top comment is already first in the list
                        for (ZalneRaBusiness.structPPTrendComment comment : responsePPUserTrendComments.getCommentsList()) {
                            // Every comment whose id equals topCommentId is skipped, whether or
                            // not the response had a top comment. For example, with topCommentId
                            // 7, top comment 7 and comments 5, 7, 9 the list becomes 7, 5, 9;
                            // without a top comment it becomes 5, 9.
                            if (comment.getId() != topCommentId) {
                                comments.add(new TrendComment(comment));
                            }
                        }
                    }
                    // A missing flag leaves isLastPage false.
                    if (responsePPUserTrendComments.hasIsLastPage()) {
                        isLastPage = responsePPUserTrendComments.getIsLastPage();
                    }
                    ITrendInfoComponent.IView view2 = TrendInfoPresenter.this.getView();
                    if (view2 != null) {
                        // refreshType is returned unchanged as the caller gave it.
                        view2.onTrendCommentResponse(refreshType, comments, isLastPage);
                    }
                }
                MethodTracer.exit(39238);
            }
        };
        ITrendInfoComponent.IModel model = this.model;
        if (model != null) {
            // Sends the stored performanceId together with the caller's refreshType and
            // topCommentId.
            model.requestTrendComments(trendId, refreshType, this.performanceId, topCommentId, observer);
        }
        MethodTracer.exit(66478);
    }
}
