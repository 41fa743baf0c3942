/*
 * Presenter for one user's trend list: requestTrendList asks the model for a page, keeps only
 * entries in state 2 and delivers them to the view through postResult. performanceId is a token
 * sent with each request; a refresh (freshType 1) clears it, and each successful response that
 * carries one replaces it. A refresh of the signed-in user's own list is delivered through
 * TrendCacheMergeListener on RxDB, so locally cached cards are merged in first; every other
 * successful page goes straight to postResult. A non-zero or missing rcode, or a transport error,
 * ends in view.onError.
 */
package com.zentezo.heiye.trend.provider;

import com.zentezo.heiye.trend.mvvm.component.ITrendListComponent;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB;

import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.heiye.trend.bean.TrendInfo;
import com.app.social.trend.mvvm.model.TrendListModel;
import app.common.net.rx.observer.base.ApiObserver;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 用户动态Component
 */
public final class UserTrendListPresenter extends BasePresenter implements ITrendListComponent.IPresenter {


    /**
     * May be null; every view callback below checks before use.
     */
    @Nullable
    public ITrendListComponent.IView mView;
    @Nullable
    public ITrendListComponent.IModel mModel;
    @NotNull
    public String performanceId = "";

    public UserTrendListPresenter(@Nullable ITrendListComponent.IView mView) {
        this.mView = mView;
        // Replaceable through setMModel; with a null model requestTrendList sends nothing.
        this.mModel = new TrendListModel();
    }

    /**
     * Static bridge that lets TrendCacheMergeListener reach the private postResult after its cache
     * merge.
     */
    public static final void access$postResult(UserTrendListPresenter presenter, ArrayList<TrendInfo> datas, int freshType) {
        MethodTracer.enter(68040);
        presenter.postResult(datas, freshType);
        MethodTracer.exit(68040);
    }

    @Nullable
    public final ITrendListComponent.IView getMView() {
        return mView;
    }

    @NotNull
    public final String getPerformanceId() {
        return performanceId;
    }

    public final void setMView(@Nullable ITrendListComponent.IView iView) {
        this.mView = iView;
    }

    @Nullable
    public final ITrendListComponent.IModel getMModel() {
        return mModel;
    }

    public final void setMModel(@Nullable ITrendListComponent.IModel iModel) {
        this.mModel = iModel;
    }

    @Override
    public void requestTrendList(long userId, int freshType) {
        MethodTracer.enter(68038);
        // A refresh goes out with an empty token, while later pages send the token from the
        // previous response.
        if (freshType == 1) {
            performanceId = "";
        }
        ApiObserver<ZalneRaBusiness.ResponsePPUserTrendList> response = new ApiObserver<ZalneRaBusiness.ResponsePPUserTrendList>(this) {

            @Override
            public void onSuccess(@NotNull ZalneRaBusiness.ResponsePPUserTrendList rsp) {
                MethodTracer.enter(58340);
                handleResponse(rsp);
                MethodTracer.exit(58340);
            }


            public void handleResponse(@NotNull ZalneRaBusiness.ResponsePPUserTrendList rsp) {
                MethodTracer.enter(58338);
                // The prompt is shown whatever the rcode is.
                if (rsp.hasPrompt()) {
                    PromptUtil.getInstance().showPrompt(rsp.getPrompt());
                }
                // A response without an rcode is treated as a failure.
                if (rsp.hasRcode() && rsp.getRcode() == 0) {
                    Logz.Companion.e("on requestTrendList onSuccess = rcode = %s", rsp.getRcode());
                    // The last-page signal is sent before the list is delivered, whether or not
                    // the page has entries.
                    if (rsp.hasIsLastPage() && rsp.getIsLastPage()) {
                        ITrendListComponent.IView iView = getMView();
                        if (iView != null) {
                            iView.onIsLastPage();
                        }
                    }
                    ArrayList<TrendInfo> trendInfos = new ArrayList<>();
                    if (rsp.getTrendListCount() > 0) {
                        for (ZalneRaBusiness.structPPTrendInfo value : rsp.getTrendListList()) {
                            // Entries with no state or any state other than 2 are dropped; for
                            // example, states [2, 1, 2] yield two TrendInfo items.
                            if (value.hasState() && value.getState() == 2) {
                                ArrayList<TrendInfo> simpleTrendInfos = trendInfos;
                                simpleTrendInfos.add(new TrendInfo(value));
                            }
                        }
                    }
                    // The cache merge runs only when all three hold; viewing another user, or
                    // loading any page with freshType other than 1, posts directly.
                    if (SessionManager.getInstance().isLoggedIn() && SessionManager.getInstance().getUserId() == userId && freshType == 1) {
                        RxDB.async(new TrendCacheMergeListener(UserTrendListPresenter.this, trendInfos, freshType, userId));
                    } else {
                        postResult(trendInfos, freshType);
                    }
                    // The token is stored right after dispatch, so on the RxDB path it may be
                    // updated before the merged list reaches the view. A response without a token
                    // keeps the old one.
                    if (rsp.hasPerformanceId()) {
                        String performanceId = rsp.getPerformanceId();
                        setPerformanceId(performanceId);
                    }
                } else {
                    Logz.Companion.e("on requestTrendList onFailed = rcode = %s", rsp.getRcode());
                    ITrendListComponent.IView iView = getMView();
                    if (iView != null) {
                        iView.onError();
                    }
                }
                MethodTracer.exit(58338);
            }

            @Override
            public void onError(@NotNull Throwable throwable) {
                MethodTracer.enter(58339);
                // The base observer's handling runs first; the view then gets the same onError as
                // for a bad rcode.
                super.onError(throwable);
                Logz.Companion.e(throwable);
                Logz.Companion.e("on requestTrendList onError = ");
                ITrendListComponent.IView iView = getMView();
                if (iView != null) {
                    iView.onError();
                }
                MethodTracer.exit(58339);
            }
        };
        ITrendListComponent.IModel model = mModel;
        if (model != null) {
            // performanceId is read here, after any refresh reset above.
            model.requestTrendList(userId, freshType, performanceId, response);
        }
        MethodTracer.exit(68038);
    }

    public final void setPerformanceId(@NotNull String performanceId) {
        MethodTracer.enter(68036);
        this.performanceId = performanceId;
        MethodTracer.exit(68036);
    }

    private final void postResult(ArrayList<TrendInfo> datas, int freshType) {
        MethodTracer.enter(68037);
        // Only an empty refresh counts as an empty list; an empty later page still goes to
        // onTrendListResponse with false, for example freshType 2 with no entries.
        if (datas.isEmpty() && freshType == 1) {
            ITrendListComponent.IView view = mView;
            if (view != null) {
                view.onTrendListEmpty();
            }
        } else {
            ITrendListComponent.IView view = mView;
            if (view != null) {
                // The first argument tells the view whether this page is a refresh.
                view.onTrendListResponse(freshType == 1, datas);
            }
        }
        MethodTracer.exit(68037);
    }
}
