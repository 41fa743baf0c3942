/*
 * Routes GeeTest helper events back to the phone-bind presenter that made the SMS request,
 * reaching it through the wrapped SendIdentifyCodeCallback. It shows the challenge dialog on the
 * view when one is attached, repeats the SMS request with the stored arguments, and toasts tips.
 */
package com.zalnera.login.mvp.presenters;

import com.zentezo.hy.login.geestAuth.GesstAuthHelper;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;

public class GeeTestAuthCallback implements GesstAuthHelper.GeeTestAuthHandleListener {

    public final SendIdentifyCodeCallback sendIdentifyCodeCallback;

    public GeeTestAuthCallback(SendIdentifyCodeCallback sendIdentifyCodeCallback) {
        this.sendIdentifyCodeCallback = sendIdentifyCodeCallback;
    }

    @Override
    public void onShowGeeTestDialog() {
        if (sendIdentifyCodeCallback.presenter.view != null) {
            sendIdentifyCodeCallback.presenter.view.onShowGeeTestDialog();
        }
    }

    @Override
    public void onAgainSendMsgCode(boolean problem, String resultDesc) {
        // The problem and resultDesc arguments are ignored; the resend reuses the area code, phone
        // and identity captured when the first request was made.
        sendIdentifyCodeCallback.presenter.sendIdentityCode(
                sendIdentifyCodeCallback.areaCode,
                sendIdentifyCodeCallback.phone,
                sendIdentifyCodeCallback.identity
        );
    }

    @Override
    public void onTipShow(String tip) {
        SpiderToastManagerKt.toastShort(tip);
    }
}
