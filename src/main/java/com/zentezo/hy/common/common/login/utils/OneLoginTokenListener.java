/*
 * Callback pair that receives an access code for validation or reports token failure.
 */
package com.zentezo.hy.common.common.login.utils;

import app.onelogin.OneLoginHandler;

/**
 * token 校验接口
 */
public interface OneLoginTokenListener {
    void onTokenValidate(String accessCode, OneLoginHandler callback);

    void onTokenFail();
}
