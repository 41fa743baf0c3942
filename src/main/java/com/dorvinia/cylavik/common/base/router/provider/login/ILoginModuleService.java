/*
 * Declares login entry points for other modules. These include phone binding with or without a
 * LoginBindConfigData, third-party auth by scene number, one-tap login through a listener, login
 * Intents by type, and two customer-service login starts.
 */
package com.dorvinia.cylavik.common.base.router.provider.login;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.zentezo.hy.basic.temp.login.listener.OnOneLoginListenter;
import com.zentezo.hy.basic.temp.login.bean.LoginBindConfigData;
import com.zentezo.hy.basic.router.provider.IBaseService;

public interface ILoginModuleService extends IBaseService {

    void startBindPhone(Context context);

    void startBindPhone(Context context, LoginBindConfigData loginConfigData);


    void thirdAuth(Context context, int loginScene);

    void onOneLogin(Context context, OnOneLoginListenter onOneLoginListenter);

    /**
     * Both scene getters return a Parcelable, so the value can be placed in an Intent or Bundle as
     * an extra.
     */
    Parcelable getIgnoreLoginScene();

    Parcelable getDefaultLoginScene();

    Intent getLoginIntent(Context context, int loginType);

    /**
     * 客户服务普通登录
     */
    void onStartCustomerServiceNormalLogin(Context context);

    /**
     * 客户服务虚拟登录
     */
    void onStartCustomerServiceVirtualLogin(Context context);
}
