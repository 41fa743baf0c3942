/*
 * Single action that triggers login on an object prepared for it.
 */
package com.zentezo.hy.common.common.login.utils;

public interface IOneLogin {
    void onLogin();
}
