package com.zentezo.hy.common.common.login.utils;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Receives the outcome of a one-tap login; on failure both code and data are non-null.
 */
public interface OneLoginResultListener {
    /**
     * 登录成功回调
     */
    void onLoginSuccess(@NonNull JSONObject data);

    /**
     * 登录失败回调
     * @param errCode 错误码
     * @param data 错误结果
     */
    void onLoginFail(@NonNull String errCode, @NonNull String data);

    /**
     * 返回手机号
     */
    void onPhoneNumber(String phoneNumber);
}
