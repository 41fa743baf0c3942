/*
 * Holds the process-wide authorization hooks: an eagerly created singleton carries the Facebook
 * callback and the register/login listener in public fields, and a static token is read through
 * getToken.
 */
package com.dorvinia.lizhi.lzauthorize;

import com.dorvinia.lizhi.lzauthorize.bean.AuthReType;
import com.dorvinia.lizhi.lzauthorize.bean.SessionUserInfo;
import com.dorvinia.lizhi.lzauthorize.callback.AuthorizeCallback;

public class LZAuthorize {

    public interface AuthorizeListener {

        void authorizeSuccess(SessionUserInfo sessionUserInfo);

        void authorizeFail();

    }

    public interface LKitAuthListener {

        void authRegisterResult(AuthReType.RegisterState registerState);

        void authLoginResult(AuthReType.LoginState loginState);

    }

    public interface FacebookAuthorizeCallback {

        void onClickFacebookAuthorize(AuthorizeCallback authorizeCallback);

    }

    public LKitAuthListener lkitListener;

    /**
     * Created at class load, so getInstance needs no setup call before use.
     */
    public static LZAuthorize instance = new LZAuthorize();

    public FacebookAuthorizeCallback facebookCallback;

    public static LZAuthorize getInstance() {
        return instance;
    }

    public static String token;

    public static String getToken() {
        // A missing token reads as an empty string, so callers never get null here.
        if (token == null) {
            return "";
        } else {
            return token;
        }
    }

    public FacebookAuthorizeCallback getFacebookCallback() {
        return facebookCallback;
    }

    public LKitAuthListener getLkitListener() {
        return lkitListener;
    }
}
