/*
 * Callbacks a one-login bind flow uses to report completion, fallback, failure text, logout or
 * cancel.
 */
package com.zalnera.login.onelogin.listener;

public interface OnOneLoginBindListener {
    // 完成了绑定
    void onBindResult();

    // 跳转至普通绑定页
    void onToNormalBindPage();

    // 显示绑定失败原因
    void onShowBindFaildResult(String msg);

    // 退出登录
    void onLogout();

    // 取消操作
    void onCancel();
}
