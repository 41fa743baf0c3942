/*
 * Callbacks for a one-key phone login: pre-order success or failure, auth page attach and activity
 * creation, the phone number obtained, and login success as JSON params or failure with a code and
 * a message.
 */
package com.zentezo.hy.common.common.login.utils;

import android.app.Activity;

import androidx.annotation.NonNull;

import shared.core.app.login.onekey.model.preorder.PreOrderResult;

import org.json.JSONObject;

public interface OneLoginInfoListener {
    void onAuthActivityCreate(@NonNull Activity activity);

    void onAuthAttachFail();

    void onAuthAttachSuccess(@NonNull IOneLogin oneLogin);

    void onLoginFail(@NonNull String code, @NonNull String message);

    void onLoginSuccess(@NonNull JSONObject paramsJson);

    void onPhoneNumber(@NonNull String phoneNumber);

    void onPreOrderFail();

    void onPreOrderSuccess(PreOrderResult result);
}
