/*
 * Receives the reply to a delete-comment request made by CommonPresenter and reports the outcome
 * to an optional OnDelectCommentCallBack. A delivered reply is cast to ResponsePPDeleteComment and
 * judged by handleDeleteCommentResponse. An error goes to onError, which reports failure to the
 * callback. Any server prompt in a reply is shown before the callback learns the result.
 */
package com.zentezo.heiye.trend.provider;

import com.zentezo.heiye.trend.mvvm.component.ISocialCommon;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.net.rx.observer.base.ApiObserver;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.jetbrains.annotations.NotNull;

/**
 *  删除动态评论
 */
public final class DeleteCommentObserver extends ApiObserver {
    public final ISocialCommon.OnDelectCommentCallBack callBack;
    public final CommonPresenter presenter;

    public DeleteCommentObserver(ISocialCommon.OnDelectCommentCallBack onDelectCommentCallBack, CommonPresenter commonPresenter) {
        super(commonPresenter);
        this.callBack = onDelectCommentCallBack;
        this.presenter = commonPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        MethodTracer.enter(68002);
        // The cast throws ClassCastException for a reply of any other type, so this observer must
        // only be attached to a delete-comment request.
        handleDeleteCommentResponse((ZalneRaBusiness.ResponsePPDeleteComment) response);
        MethodTracer.exit(68002);
    }

    @Override
    public void onError(@NotNull Throwable th) {
        MethodTracer.enter(68001);
        // Parent handling runs first, then the error is logged, then the callback, if any, is told
        // the delete failed.
        super.onError(th);
        Logz.Companion.e(th);
        Logz.Companion.e("on requestPPDeleteComment onError = ");
        ISocialCommon.OnDelectCommentCallBack onDelectCommentCallBack = this.callBack;
        if (onDelectCommentCallBack != null) {
            onDelectCommentCallBack.onDelectCommentFail();
        }
        MethodTracer.exit(68001);
    }

    public void handleDeleteCommentResponse(@NotNull ZalneRaBusiness.ResponsePPDeleteComment responsePPDeleteComment) {
        MethodTracer.enter(68000);
        if (responsePPDeleteComment.hasPrompt()) {
            PromptUtil.getInstance().showPrompt(responsePPDeleteComment.getPrompt());
        }
        // Success needs an rcode that is present and equal to 0; a missing rcode or any other
        // value, e.g. rcode 1, takes the failure branch.
        if (responsePPDeleteComment.hasRcode() && responsePPDeleteComment.getRcode() == 0) {
            Logz.Companion.e("on requestPPDeleteComment onSuccess = rcode = %s", Integer.valueOf(responsePPDeleteComment.getRcode()));
            // With rcode 0 but no id in the reply, neither the success nor the failure callback
            // fires, so the caller hears nothing.
            if (responsePPDeleteComment.hasId()) {
                ISocialCommon.OnDelectCommentCallBack onDelectCommentCallBack = this.callBack;
                if (onDelectCommentCallBack != null) {
                    onDelectCommentCallBack.onDelectCommentSuccess(responsePPDeleteComment.getId());
                }
            }
        } else {
            ISocialCommon.OnDelectCommentCallBack onDelectCommentCallBack2 = this.callBack;
            if (onDelectCommentCallBack2 != null) {
                onDelectCommentCallBack2.onDelectCommentFail();
            }
            Logz.Companion.e("on requestPPDeleteComment onFailed = rcode = %s", Integer.valueOf(responsePPDeleteComment.getRcode()));
        }
        MethodTracer.exit(68000);
    }
}
