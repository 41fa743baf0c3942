package com.dorvinia.cylavik.authentication.mvp.contract;

import android.os.Bundle;

import com.dorvinia.cylavik.authentication.mvp.presenters.IPresenter;
import com.dorvinia.cylavik.authentication.ui.activity.BaseAuthActivity;

/**
 * Contract between the identity verification screen and its presenter: the presenter checks the
 * entered identity and runs the face verification, and reports back through IView.
 */
public interface BelreDexContract {

    interface IBelreDexPresenter extends IPresenter {
        void onResume();

        void onSaveInstanceState(Bundle outBundle);

        void onRestoreInstanceState(Bundle inBundle);

        void onNewIntent();

        void checkDual(boolean isManualAuth);

        void checkVerifyIdentity();
    }

    interface IView {
        BaseAuthActivity getActivity();

        void onZmVerifyResult(boolean verifySucceed, String errorMsg, boolean switchManual);

        void checkVerifyIdentityFail(String msg);

        void toManualAuth(boolean isMinor);

        void mustAliPayOrManual();
    }
}
