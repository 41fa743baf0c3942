/*
 * Callbacks through which a login screen asks its host to switch pages, open registration with a
 * mobile number, or close.
 */
package com.zentezo.hy.basic.temp.login.listener;

import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;

public interface OnOneLoginListener {
    void onToPhoneLoginPage();//切换到手机号码登录页面

    void onToNormalLoginPage();//切换到普通登录的页面

    void onToHomePage();//一键登录成功后切换到首页

    void onToRegisterPage(String mobile, BindPlatformInfo info);

    void onFinish();//关闭登录页
}
