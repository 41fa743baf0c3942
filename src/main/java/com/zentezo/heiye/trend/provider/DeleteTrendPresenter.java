/*
 * Starts trend deletion: each request builds a DeleteTrendObserver holding the trend id, the
 * optional callback and this presenter, then passes it to the model. Both constructors set the
 * model to a new DeleteTrendModel. The view is stored and exposed through accessors but is not
 * read on the request path.
 */
package com.zentezo.heiye.trend.provider;

import com.zentezo.heiye.trend.mvvm.component.IDelectTrendComponent;
import com.zentezo.hy.basic.mvp.presenter.BasePresenter;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.common.trend.social.mvvm.model.DeleteTrendModel;

import org.jetbrains.annotations.Nullable;

/**
 *  删除动态
 */
public final class DeleteTrendPresenter extends BasePresenter implements IDelectTrendComponent.IPresenter {

    @Nullable
    public IDelectTrendComponent.IView mView;

    @Nullable
    public IDelectTrendComponent.IModel mModel;

    public final void setMView(@Nullable IDelectTrendComponent.IView iView) {
        mView = iView;
    }

    @Nullable
    public final IDelectTrendComponent.IView getMView() {
        return mView;
    }

    public DeleteTrendPresenter(@Nullable IDelectTrendComponent.IView iView) {
        this.mView = iView;
        this.mModel = new DeleteTrendModel();
    }

    public DeleteTrendPresenter() {
        this.mModel = new DeleteTrendModel();
    }

    @Override
    public void requestDeleteTrend(long trendId) {
        MethodTracer.enter(60761);
        // The one-argument form delegates with a null callback, so the request still runs, but its
        // outcome is only logged and prompted, never reported.
        requestDeleteTrend(trendId, (IDelectTrendComponent.onDelectCallBack) null);
        MethodTracer.exit(60761);
    }

    @Nullable
    public final IDelectTrendComponent.IModel getMModel() {
        return mModel;
    }

    public final void setMModel(@Nullable IDelectTrendComponent.IModel iModel) {
        mModel = iModel;
    }

    @Override
    public void requestDeleteTrend(long trendId, @Nullable IDelectTrendComponent.onDelectCallBack callBack) {
        MethodTracer.enter(60762);
        DeleteTrendObserver deleteTrendObserver = new DeleteTrendObserver(callBack, trendId, this);
        IDelectTrendComponent.IModel iModel = this.mModel;
        // If the model was cleared through setMModel, the request is silently skipped and the
        // observer is discarded.
        if (iModel != null) {
            iModel.requestDeleteTrend(trendId, deleteTrendObserver);
        }
        MethodTracer.exit(60762);
    }
}
