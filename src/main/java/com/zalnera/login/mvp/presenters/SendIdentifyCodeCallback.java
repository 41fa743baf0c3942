/*
 * Receives the result of one SMS code request and keeps the presenter and the original area code,
 * phone and identity so that the request can be repeated. On success it starts the presenter's
 * countdown. A failure goes first to the presenter's GesstAuthHelper together with a
 * GeeTestAuthCallback; only if the helper declines does the code choose a toast message.
 */
package com.zalnera.login.mvp.presenters;

import com.zentezo.component.auth.authsdk.sdk.listener.SendIdentifyCodeListener;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zalnera.login.R;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.ResourceStrings;

public class SendIdentifyCodeCallback implements SendIdentifyCodeListener {

    public final LoginPhoneBindPresenter presenter;
    public final String areaCode;
    public final String phone;
    public final String identity;

    public SendIdentifyCodeCallback(LoginPhoneBindPresenter presenter, String areaCode, String phone, String identity) {
        this.presenter = presenter;
        this.areaCode = areaCode;
        this.phone = phone;
        this.identity = identity;
    }

    @Override
    public void onSendIdentifyCodeSuccess(String s) {
        Logz.i("onSendIdentifyCodeSuccess = %s", s);
        presenter.startSmsTimer();
    }

    @Override
    public void onSendIdentifyCodeFailed(int code, String s) {
        Logz.i("onSendIdentifyCodeFailed ,i = %s,s = %s", code, s);
        // A true result means the helper has taken over this failure, for example with a
        // challenge, so no toast is shown.
        if (presenter.authHelper.handleCode(code, new GeeTestAuthCallback(this))) {
            return;
        }
        // Generic message, used for any code not matched below.
        String defaultMsg = ResourceStrings.getString(R.string.login_get_sms_code_err);
        // Rate-limit codes get the "too many times" message, 203 the risk message
        switch (code) {
            case 110:
            case 111:
            case 112:
            case 113:
            case 201:
            case 202:
                defaultMsg = ResourceStrings.getString(R.string.login_get_sms_code_over_times);
                break;
        }
        if (code == 203) {
            defaultMsg = ResourceStrings.getString(R.string.login_get_sms_code_risk_tip);
        }
        // For example, code 111 toasts the over-times message, 203 the risk tip, and 500 the
        // generic error.
        SpiderToastManagerKt.toastShort(defaultMsg);
    }
}
