package com.zentezo.hy.basic.router.provider.login;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.zentezo.hy.basic.router.provider.IBaseService;
import com.zentezo.hy.basic.temp.login.bean.LoginBindConfigData;

/**
 * Login capabilities offered to other modules. Each entry takes a source int, which the bind-phone
 * docs call 来源, so the login flow can tell callers apart.
 */
public interface ILoginModuleService extends IBaseService {

    /**
     * 获取登录界面的Intent
     */
    Intent getLoginIntent(Context context, int source);

    /**
     * 第三方登录
     *
     * @param context
     * @param source
     */
    void thirdAuth(Context context, int source);

    /**
     * 获取默认登录场景
     *
     * @return
     */
    Parcelable getDefaultLoginScene();

    /**
     * 获取忽略登录场景
     *
     * @return
     */
    Parcelable getIgnoreLoginScene();

    /**
     * 绑定手机号
     *
     * @param context
     * @param source
     */
    void startBindPhone(Context context, int source);
    /**
     * An overload of startBindPhone that also takes a LoginBindConfigData. The source argument
     * means the same as in the two-argument form.
     */
    void startBindPhone(Context context, LoginBindConfigData configData, int source);

    /**
     * 打开更换绑定手机号界面
     *
     * @param context       上下文
     * @param source        来源
     * @param userId        用户id
     * @param isFromSetting
     */
    void startChangeBindPhoneActivity(Context context, int source, long userId, boolean isFromSetting);


    /**
     * 第三方绑定界面
     *
     * @param context
     * @param source
     * @param userId
     * @param from
     * @param isBind
     */
    void startThirdAccountBindActivity(Context context, int source, long userId, int from, Boolean isBind);

    /**
     * Virtual and normal customer-service login are separate calls rather than one call with a
     * flag.
     */
    void onStartCustomerServiceVirtualLogin(Context context);

    void onStartCustomerServiceNormalLogin(Context context);


}
