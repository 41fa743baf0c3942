/*
 * The operator's one-tap result goes to the auth SDK. The "code" from its JSON reply is sent as a
 * RequestPPLogin, and the server's rcode, read on the main thread, picks one callback method. The
 * object keeps state between calls: the nullable callback from setCallback, the subscription of
 * the latest request, and the session and user of the last successful login. Call setCallback
 * before startLogin, and call release when the owner goes away. Every callback call is
 * null-checked, so results that arrive after release reach no one.
 */
package com.zalnera.login.onelogin.cases;

import com.zentezo.component.auth.authsdk.sdk.LzAuthManager;
import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean;
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zalnera.login.beans.AccountVirtualLoginInfo;
import com.zalnera.login.utils.AuthorizeDipatcher;
import com.dorvinia.cylavik.itnet.remote.PBRxTask;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.AppContextHolder;
import login.helper.AuthorizeInfoFactory;
import login.helper.EquipmentInfoHelper;
import loginresult.LoginResult;
import scheduler.SchedulerProvider;
import app.session2.RequestHeaderBuilder;
import loginstats.LoginStatsReporter;
import com.dorvinia.cylavik.common.base.mvp.BaseSubscriber;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

/**
 * 一键登录：运营商返回的 process_id、token、authcode 先经授权 SDK 换成登录 code，再用 code 登录。
 */
public class OneLoginIdentityCase {
    private static final String TAG = "OneLoginLog";
    /**
     * The platform label given to every stats report this class makes.
     */
    private static final String PLATFORM = "onelogin";

    /**
     * Null before setCallback and after release, which is why every call site checks it.
     */
    private OneLoginIdentityCaseCallback callback;
    /**
     * Subscription of the latest login request; release() disposes it.
     */
    private Disposable disposable;
    /**
     * Overwritten only when a response has a session, so a success without one reuses the previous
     * value, or null on the first login.
     */
    private String session;
    /**
     * Set just before the authorize dispatch; notifyLoginSuccess later hands this field to the
     * callback.
     */
    private LoginResult loginUser;

    /**
     * Authenticates the operator's one-tap result with the auth SDK, then exchanges the returned
     * code for a login. Every failure path ends in callback.onException().
     */
    public void startLogin(String processId, String token, String authCode) {
        Logz.tag(TAG).i("start one login");
        AuthorizeInfoBean authorizeInfo = new AuthorizeInfoBean();
        authorizeInfo.account = processId;
        authorizeInfo.password = token;
        authorizeInfo.setAuthCode(authCode);
        authorizeInfo.network = AuthorizeInfoFactory.defaultNetwork;
        LzAuthManager.getInstance().authentication(AppContextHolder.getContext(), DeviceIdUtils.getDeviceId(),
                authorizeInfo, new OnLZAuthAccountListener() {
                    @Override
                    public void onSuccess(String responseInfo, AuthorizeInfoBean authorizeInfoBean) {
                        try {
                            JSONObject jo = new JSONObject(responseInfo);
                            // The JSON reply must hold "code". A reply without it, or text that is
                            // not JSON, ends in onException below.
                            if (jo.has("code")) {
                                requestPPLogin(jo.getString("code"));
                                return;
                            }
                            Logz.tag(TAG).i("authorize code is null!!");
                        } catch (Exception ex) {
                            Logz.tag(TAG).i("authorize error");
                        }
                        if (callback != null) {
                            callback.onException();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // SDK errors end in onException; the SDK's errorMsg is only dropped, not
                        // passed on.
                        Logz.tag(TAG).i("authorize error , code:%s", errorCode);
                        if (callback != null) {
                            callback.onException();
                        }
                    }
                });
    }

    private void requestPPLogin(final String code) {
        ZalneRaBusiness.RequestPPLogin.Builder builder = ZalneRaBusiness.RequestPPLogin.newBuilder();
        ZalneRaBusiness.ResponsePPLogin.Builder responseBuilder = ZalneRaBusiness.ResponsePPLogin.newBuilder();
        builder.setHead(RequestHeaderBuilder.buildHead());
        builder.setAuthCode(code);
        // The smId from EquipmentInfoHelper is sent together with the auth code.
        builder.setSmId(EquipmentInfoHelper.getAppSmId());
        PBRxTask task = new PBRxTask(builder, responseBuilder);
        task.setOP(12386);
        // The task fills the response builder; map() builds the immutable response before it
        // reaches the subscriber.
        task.observe()
                .map(pbBuilder -> ((ZalneRaBusiness.ResponsePPLogin.Builder) pbBuilder).build())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new BaseSubscriber<ZalneRaBusiness.ResponsePPLogin>() {
                    @Override
                    public void onSuccess(ZalneRaBusiness.ResponsePPLogin response) {
                        // A null response or a missing rcode ends in onException before any stats
                        // are reported.
                        if (null == response || !response.hasRcode()) {
                            if (callback != null) {
                                callback.onException();
                            }
                            return;
                        }
                        int rCode = response.getRcode();
                        Logz.tag(TAG).i("ResponsePPLogin rcode:%s", rCode);
                        // rcode 0 and rcode 3 both count as success here, although 3 still needs
                        // registration. For example, rcode 5 is reported as failed with code 5.
                        LoginStatsReporter.reportLoginResult(PLATFORM, 0 == rCode || 3 == rCode, rCode);
                        if (3 == rCode) {
                            // The account must register first; the register page needs the code.
                            if (callback != null) {
                                callback.onAccountNeedRegister(code);
                            }
                        } else if (4 == rCode && response.hasUserDestoryTip() && response.hasUserDestoryToken()) {
                            // 账号销毁处于冻结状态：回到普通登录页并提示
                            if (callback != null) {
                                // Reached only when both the tip and the token are present; a 4
                                // missing either falls to the last branch and ends in onException.
                                callback.onToNormalLoginPage(response.getUserDestoryTip(), response.getUserDestoryToken());
                            }
                        } else if (5 == rCode) {
                            if (callback != null) {
                                // The ban details are copied out of the response's
                                // userBanVirtualLogin into the app's own bean.
                                callback.onAccountBan(AccountVirtualLoginInfo.Companion.copyFrom(response.getUserBanVirtualLogin()));
                            }
                        } else if (0 == rCode) {
                            if (response.hasSession()) {
                                session = response.getSession();
                            }
                            // The user is null when the response has none; LoginResult.create
                            // receives that null together with the current session.
                            loginUser = LoginResult.create(session, response.hasUser() ? response.getUser() : null);
                            // Success status is reported before the authorize dispatch below, not
                            // after it finishes.
                            LoginStatsReporter.reportLoginStatus(1, PLATFORM);
                            // notifyLoginSuccess is passed in as a method reference; in this
                            // class, onLoginSuccess is reached only through it.
                            AuthorizeDipatcher.dispatchAuthorize(loginUser, OneLoginIdentityCase.this::notifyLoginSuccess);
                        } else {
                            // Every other rcode ends here, for example 1, 2 or 6, and also 4
                            // without both tip and token. These count as failed logins.
                            LoginStatsReporter.reportLoginStatus(0, PLATFORM);
                            if (response.hasPrompt()) {
                                PromptUtil.getInstance().showPromptSimple(response.getPrompt());
                            }
                            if (callback != null) {
                                callback.onException();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then network or parse
                        // errors are reported as onException.
                        super.onError(e);
                        Logz.tag(TAG).e("ResponsePPLogin onError:%s", e);
                        if (callback != null) {
                            callback.onException();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Only the latest subscription is kept; a second startLogin replaces it,
                        // so release disposes only the newest request.
                        disposable = d;
                    }
                });
    }

    private void notifyLoginSuccess() {
        // Guards the case where release ran while the authorize dispatch was still pending.
        if (null != callback) {
            callback.onLoginSuccess(loginUser);
        }
    }

    /**
     * Cancels the pending request and drops the callback.
     */
    public void release() {
        // Disposing stops a pending login response from reaching onSuccess. An authentication
        // still running in the SDK is not cancelled, but with callback null it reaches no callback
        // method.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        callback = null;
    }

    /**
     * Must come before startLogin; results that arrive while the callback is null are dropped.
     */
    public void setCallback(OneLoginIdentityCaseCallback callback) {
        this.callback = callback;
    }

    public interface OneLoginIdentityCaseCallback {

        void onAccountBan(AccountVirtualLoginInfo accountVirtualLoginInfo);

        void onAccountNeedRegister(String authCode);

        void onException();

        void onLoginSuccess(LoginResult sessionUserInfo);

        void onToNormalLoginPage(String tips, String token);
    }
}
