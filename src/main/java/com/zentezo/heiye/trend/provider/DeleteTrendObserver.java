/*
 * Receives the reply to a delete-trend request issued by DeleteTrendPresenter and reports the
 * outcome to an optional onDelectCallBack, keyed by the trend id captured at construction.
 * onSuccess casts the reply to ResponsePPDeleteTrend and hands it to handleDeleteTrendResponse,
 * while onError reports failure. Both paths pass the stored trendId rather than anything read from
 * the reply.
 */
package com.zentezo.heiye.trend.provider;

import com.zentezo.heiye.trend.mvvm.component.IDelectTrendComponent;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.net.rx.observer.base.ApiObserver;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;

/**
 *  删除动态
 */
public final class DeleteTrendObserver extends ApiObserver {
    public final IDelectTrendComponent.onDelectCallBack callBack;
    /**
     * Kept so that success and failure callbacks can name the trend even on errors, when there is
     * no reply to read an id from.
     */
    public final long trendId;
    public final DeleteTrendPresenter presenter;

    public DeleteTrendObserver(IDelectTrendComponent.onDelectCallBack onDelectCallBack, long trendId, DeleteTrendPresenter deleteTrendPresenter) {
        super(deleteTrendPresenter);
        this.callBack = onDelectCallBack;
        this.trendId = trendId;
        this.presenter = deleteTrendPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        MethodTracer.enter(56678);
        // A reply of any other type makes this cast throw ClassCastException.
        handleDeleteTrendResponse((ZalneRaBusiness.ResponsePPDeleteTrend) response);
        MethodTracer.exit(56678);
    }

    @Override
    public void onError(@NotNull Throwable th) {
        MethodTracer.enter(56676);
        super.onError(th);
        Logz.Companion.e(th);
        Logz.Companion.e("on requestDeleteTrend onError = ");
        IDelectTrendComponent.onDelectCallBack onDelectCallBack = this.callBack;
        if (onDelectCallBack != null) {
            onDelectCallBack.onDeleteTrendFail(this.trendId);
        }
        MethodTracer.exit(56676);
    }

    public void handleDeleteTrendResponse(@NotNull ZalneRaBusiness.ResponsePPDeleteTrend responsePPDeleteTrend) {
        MethodTracer.enter(56674);
        if (responsePPDeleteTrend.hasPrompt()) {
            PromptUtil.getInstance().showPrompt(responsePPDeleteTrend.getPrompt());
        }
        // Only a present rcode of 0 counts as success; unlike comment deletion, no id is required
        // in the reply, so rcode 0 always reaches the success callback when one is set.
        if (responsePPDeleteTrend.hasRcode() && responsePPDeleteTrend.getRcode() == 0) {
            Logz.Companion.e("on requestDeleteTrend onSuccess = rcode = %s", Integer.valueOf(responsePPDeleteTrend.getRcode()));
            IDelectTrendComponent.onDelectCallBack onDelectCallBack = this.callBack;
            if (onDelectCallBack != null) {
                onDelectCallBack.onDeleteTrendSucessed(this.trendId);
            }
        } else {
            IDelectTrendComponent.onDelectCallBack onDelectCallBack2 = this.callBack;
            if (onDelectCallBack2 != null) {
                onDelectCallBack2.onDeleteTrendFail(this.trendId);
            }
            Logz.Companion.e("on requestDeleteTrend onFailed = rcode = %s", Integer.valueOf(responsePPDeleteTrend.getRcode()));
        }
        MethodTracer.exit(56674);
    }
}
