/*
 * Receives the reply to a follow-user request made by CommonPresenter and reports it to an
 * optional OnFollowCallBack, which gets no data back, only success or failure. onSuccess casts the
 * reply to ResponsePPFollowUser and passes it to handleFollowUserResponse. onError first runs the
 * parent handling, logs the throwable and then reports failure.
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
 *  关注用户
 */
public final class FollowUserObserver extends ApiObserver {
    public final ISocialCommon.OnFollowCallBack callBack;
    public final CommonPresenter presenter;

    public FollowUserObserver(ISocialCommon.OnFollowCallBack onFollowCallBack, CommonPresenter commonPresenter) {
        super(commonPresenter);
        this.callBack = onFollowCallBack;
        this.presenter = commonPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        MethodTracer.enter(59525);
        handleFollowUserResponse((ZalneRaBusiness.ResponsePPFollowUser) response);
        MethodTracer.exit(59525);
    }

    @Override
    public void onError(@NotNull Throwable th) {
        MethodTracer.enter(59524);
        super.onError(th);
        Logz.Companion.e(th);
        Logz.Companion.e("on requestPPFollowUser onError = ");
        ISocialCommon.OnFollowCallBack onFollowCallBack = this.callBack;
        if (onFollowCallBack != null) {
            onFollowCallBack.onFollowFail();
        }
        MethodTracer.exit(59524);
    }

    public void handleFollowUserResponse(@NotNull ZalneRaBusiness.ResponsePPFollowUser responsePPFollowUser) {
        MethodTracer.enter(59523);
        if (responsePPFollowUser.hasPrompt()) {
            // The server prompt, if present, is shown whatever the rcode, before the callback is
            // notified.
            PromptUtil.getInstance().showPrompt(responsePPFollowUser.getPrompt());
        }
        // Success requires rcode to be present and 0; a reply lacking rcode reads as failure, and
        // its getRcode value is still logged.
        if (responsePPFollowUser.hasRcode() && responsePPFollowUser.getRcode() == 0) {
            Logz.Companion.e("on requestPPFollowUser onSuccess = rcode = %s", Integer.valueOf(responsePPFollowUser.getRcode()));
            ISocialCommon.OnFollowCallBack onFollowCallBack = this.callBack;
            if (onFollowCallBack != null) {
                onFollowCallBack.onFollowSuccess();
            }
        } else {
            ISocialCommon.OnFollowCallBack onFollowCallBack2 = this.callBack;
            if (onFollowCallBack2 != null) {
                // The failure branch notifies the callback before logging the rcode, the reverse
                // of the order in the success branch.
                onFollowCallBack2.onFollowFail();
            }
            Logz.Companion.e("on requestPPFollowUser onFailed = rcode = %s", Integer.valueOf(responsePPFollowUser.getRcode()));
        }
        MethodTracer.exit(59523);
    }
}
