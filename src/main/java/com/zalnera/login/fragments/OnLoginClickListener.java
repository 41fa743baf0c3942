/*
 * Handles taps on the one-login area. A tap is ignored while a token check is running; otherwise
 * it shows a progress dialog, requests the device gender through the fragment's view model, then
 * forces a fresh token fetch whose callback wraps this listener.
 */
package com.zalnera.login.fragments;

import android.view.View;

import com.dorvinia.cylavik.common.base.router.AppRouter;
import app.onelogin.OneLoginHandler;

class OnLoginClickListener implements View.OnClickListener {
    final LoginStartPageFragment fragment;

    OnLoginClickListener(LoginStartPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (OneLoginHandler.getInstance().isTokenValidating()) {
            return;
        }
        fragment.showProgressDialog("", false, null);
        fragment.genderViewModel.requestGender(AppRouter.AppConfigHolder.config.getGiuid(), fragment, integer -> {
            if (integer != null) {
                integer.intValue();
            }
            OneLoginHandler.getInstance().forceGetToken(new OneLoginTokenCallback(this));
        });
    }
}
