/*
 * Declares the model, presenter and view contracts for binding a phone number. The model returns
 * the bind request as an Observable, the presenter drives binding, code sending and the SMS timer,
 * and the view receives the results.
 */
package com.zalnera.login.compoents;

import com.zentezo.hy.common.mvp.component.AbstractComponent;

import io.reactivex.Observable;

public interface LoginPhoneBindComponent {

    public interface IMode extends AbstractComponent.IModel {
        Observable requestPPBind(String phone);

    }

    public interface IPresenter extends AbstractComponent.IPresenter {

        /**
         * Takes the phone, the verification code and the token; the one-login variant below takes
         * the same parameters.
         */
        void bindPhoneFetch(String phone, String code, String token);

        void bindPhoneOneLoginFetch(String phone, String code, String token);

        void sendIdentityCode(String phone, String areaCode, String token);

        void startSmsTimer();

        void stopSmsTimer();

    }

    public interface IView {

        void onBindResult(boolean success);

        void onReportBindResult(boolean success, String message);

        void onShowGeeTestDialog();

        void onUpdateSmsResult(String message, boolean success);

        void showBindResult(String message);

    }
}
