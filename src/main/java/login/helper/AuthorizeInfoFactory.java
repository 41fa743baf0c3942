/*
 * Builds AuthorizeInfoBean objects from login input: an account and password, optionally with a
 * code, or a third-party platform's binding data. Each method fills a new bean and sets its
 * network field, either from one of the static values or from the caller. The static values are
 * public and not final, so code elsewhere can change which network a later bean receives.
 */
package login.helper;

import android.text.TextUtils;

import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;

public class AuthorizeInfoFactory {
    /**
     * Beans built from a password alone get 20, beans built with a code get accountNetwork (36),
     * and signInNetwork holds 24.
     */
    public static int defaultNetwork = 20;
    public static int accountNetwork = 36;
    public static int signInNetwork = 24;

    /**
     * 创建账号密码授权信息，验证码不为空时一并设置
     *
     * @param account          账号
     * @param password         密码
     * @param imagePasswordKey 验证码
     * @return AuthorizeInfoBean
     */
    public static AuthorizeInfoBean createAuthorizeWithCode(String account, String password, String imagePasswordKey) {
        MethodTracer.i(25650);
        AuthorizeInfoBean authorizeInfo = new AuthorizeInfoBean();
        authorizeInfo.account = account;
        authorizeInfo.password = password;
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the auth code unset
        // while the bean still gets accountNetwork.
        if (!TextUtils.isEmpty(imagePasswordKey)) {
            authorizeInfo.setAuthCode(imagePasswordKey);
        }
        authorizeInfo.network = accountNetwork;
        MethodTracer.o(25650);
        return authorizeInfo;

    }

    /**
     * 创建平台绑定授权信息
     */
    public static AuthorizeInfoBean createBindPlatformAuthorize(int network, BindPlatformInfo bindPlatformInfo) {
        MethodTracer.i(25651);
        AuthorizeInfoBean authorizeInfo = new AuthorizeInfoBean();
        // bindPlatformInfo must be non-null. Its openId is used both as the account and inside the
        // nested BindPlatform, and its token is used as the password.
        authorizeInfo.network = network;
        authorizeInfo.account = bindPlatformInfo.getOpenId();
        authorizeInfo.password = bindPlatformInfo.getToken();
        AuthorizeInfoBean.BindPlatform bindPlatform = new AuthorizeInfoBean.BindPlatform();
        bindPlatform.openId = bindPlatformInfo.getOpenId();
        bindPlatform.nickname = bindPlatformInfo.getNickname();
        bindPlatform.portrait = bindPlatformInfo.getPortrait();
        bindPlatform.gender = bindPlatformInfo.getGender();
        bindPlatform.expiresTime = bindPlatformInfo.getExpiresTime();
        bindPlatform.bindTime = bindPlatformInfo.getBindTime();
        bindPlatform.setUnionId(bindPlatformInfo.getUnionId());
        authorizeInfo.bindPlatform = bindPlatform;
        MethodTracer.o(25651);
        return authorizeInfo;
    }

    /**
     * 创建账号密码授权信息
     *
     * @param account  账号
     * @param password 密码
     * @return AuthorizeInfoBean
     */
    public static AuthorizeInfoBean createAuthorizeWithPassword(String account, String password) {
        MethodTracer.i(25649);
        AuthorizeInfoBean authorizeInfo = new AuthorizeInfoBean();
        authorizeInfo.account = account;
        authorizeInfo.password = password;
        authorizeInfo.network = defaultNetwork;
        MethodTracer.o(25649);
        return authorizeInfo;
    }
}
