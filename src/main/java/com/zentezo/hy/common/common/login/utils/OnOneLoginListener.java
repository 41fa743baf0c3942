/*
 * Callback pair reporting whether a login view became ready or failed.
 */
package com.zentezo.hy.common.common.login.utils;

public interface OnOneLoginListener {
    /**
     * 准备就绪
     */
    void onLoginReady(IOneLogin one);

    /**
     * 调起失败
     */
    void onLoginFail();
}
