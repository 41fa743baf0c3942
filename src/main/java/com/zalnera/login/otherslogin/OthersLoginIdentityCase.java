/*
 * Turns a QQ or WeChat authorization into an app login. loginQq and loginWechat ask LzAuthManager
 * to authenticate; a success carries JSON whose "code" field is handed to requestPPLogin, which
 * sends a protobuf request through PBRxTask and receives the response on the result scheduler. The
 * response rcode selects one branch: fill in the profile and ask for registration, show the
 * account-cancel dialog, report a ban, finish the login through AuthorizeDipatcher, or fail. Every
 * outcome reaches the caller through the callback set by setCallback, and each call is
 * null-checked. release() disposes the pending request and clears the callback, so outcomes that
 * arrive later are dropped.
 */
package com.zalnera.login.otherslogin;

import android.text.TextUtils;

import com.zentezo.component.auth.authsdk.sdk.LzAuthManager;
import com.zentezo.component.auth.authsdk.sdk.bean.AuthorizeInfoBean;
import com.zentezo.component.auth.authsdk.sdk.listener.OnLZAuthAccountListener;
import com.zentezo.component.auth.base.bean.AuthUserInfoBean;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.utils.DeviceIdUtils;
import com.zentezo.hy.basic.utils.PromptUtil;
import com.zentezo.hy.common.common.user.utils.UserAuthHelper;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zalnera.login.R;
import com.zalnera.login.beans.AccountVirtualLoginInfo;
import com.zalnera.login.utils.AuthorizeDipatcher;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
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
import io.reactivex.functions.Function;

import org.json.JSONObject;

/**
 * 本类负责 qq微信登录业务的中间转接层
 */

public class OthersLoginIdentityCase {
    /**
     * Receives every outcome. It is null before setCallback and after release(); while it is null,
     * results are silently dropped.
     */
    private OthersLoginIdentityCaseCallback callback;
    /**
     * Subscription of the most recent requestPPLogin call. Each new call overwrites it, so
     * release() can dispose only the latest request.
     */
    private Disposable disposable;
    /**
     * Set only when an rcode-0 response has a session. A later success without one reuses the
     * earlier value, or null if none was ever received.
     */
    private String session;
    /**
     * Built on a successful login and read later by notifyLoginSuccess once the dispatcher calls
     * back.
     */
    private LoginResult loginUser;


    /**
     * Asynchronous: the authorize info comes from platformInfo with signInNetwork, and the result
     * arrives on the listener below, not as a return value.
     */
    public void loginQq(BindPlatformInfo platformInfo) {
        MethodTracer.onMethodEnter(25602);
        Logz.tag("OthersLoginLog").i("start loginQQ");
        LzAuthManager.getInstance().authentication(AppContextHolder.getContext(), DeviceIdUtils.getDeviceId(),
                AuthorizeInfoFactory.createBindPlatformAuthorize(AuthorizeInfoFactory.signInNetwork, platformInfo), new OnLZAuthAccountListener() {

                    @Override
                    public void onSuccess(String responseInfo, AuthorizeInfoBean authorizeInfoBean) {
                        // A successful SDK response is only usable if its JSON has a "code" field.
                        // That code becomes the auth code of the server login, tagged "qq".
                        MethodTracer.onMethodEnter(25594);
                        Logz.tag("OthersLoginLog").i("authorize success");
                        try {
                            // Malformed response text throws here and is handled by the catch as
                            // an authorization error.
                            JSONObject jo = new JSONObject(responseInfo);
                            if (jo.has("code")) {
                                String code = jo.getString("code");
                                requestPPLogin("qq", code, platformInfo);
                            } else {
                                Logz.tag("OthersLoginLog").i("authorize code is null!!");
                                SpiderToastManagerKt.toastShort(R.string.login_err_msg_authorization_error);
                                if (callback != null) {
                                    callback.onException();
                                }
                            }
                        } catch (Exception ex) {
                            Logz.tag("OthersLoginLog").i("authorize error");
                            SpiderToastManagerKt.toastShort(R.string.login_err_msg_authorization_error);
                            if (callback != null) {
                                callback.onException();
                            }
                        }
                        MethodTracer.onMethodExit(25594);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // The SDK's own message is shown to the user; errorCode is only logged.
                        MethodTracer.onMethodEnter(25595);
                        Logz.tag("OthersLoginLog").i("authorize error , code:%s", errorCode);
                        SpiderToastManagerKt.toastShort(errorMsg);
                        if (callback != null) {
                            callback.onException();
                        }
                        MethodTracer.onMethodExit(25595);
                    }
                });
        MethodTracer.onMethodExit(25602);
    }

    public void loginWechat(BindPlatformInfo platformInfo, AuthUserInfoBean userInfo) {
        MethodTracer.onMethodEnter(25603);
        Logz.tag("OthersLoginLog").i("start loginWechat");
        // Unlike the QQ path, the authorize info is built from the SDK user info, and platformInfo
        // is only passed on to requestPPLogin.
        final AuthorizeInfoBean wxAuth = AuthorizeInfoBean.Companion.createFromAuthUserInfoBean(1, userInfo);
        LzAuthManager.getInstance().authentication(AppContextHolder.getContext(), DeviceIdUtils.getDeviceId(), wxAuth, new OnLZAuthAccountListener() {
            @Override
            public void onSuccess(String responseInfo, AuthorizeInfoBean authorizeInfoBean) {
                // Same handling as the QQ listener, but the platform tag is "wechat".
                // checkOtherPlatForm and the stats reporter compare against that tag.
                MethodTracer.onMethodEnter(25596);
                Logz.tag("OthersLoginLog").i("authorize success");
                try {
                    JSONObject jo = new JSONObject(responseInfo);
                    if (jo.has("code")) {
                        String code = jo.getString("code");
                        requestPPLogin("wechat", code, platformInfo);
                    } else {
                        // A missing code ends the flow here with a toast and onException.
                        Logz.tag("OthersLoginLog").i("authorize code is null!!");
                        SpiderToastManagerKt.toastShort(R.string.login_err_msg_authorization_error);
                        if (callback != null) {
                            callback.onException();
                        }
                    }
                } catch (Exception ex) {
                    // Parse failures and synchronous failures inside requestPPLogin both end up
                    // here.
                    Logz.tag("OthersLoginLog").i("authorize error");
                    SpiderToastManagerKt.toastShort(R.string.login_err_msg_authorization_error);
                    if (callback != null) {
                        callback.onException();
                    }
                }
                MethodTracer.onMethodExit(25596);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Shows the SDK message and treats the error like any other failure.
                MethodTracer.onMethodEnter(25597);
                Logz.tag("OthersLoginLog").i("authorize error , code:%s", errorCode);
                SpiderToastManagerKt.toastShort(errorMsg);
                if (callback != null) {
                    callback.onException();
                }
                MethodTracer.onMethodExit(25597);
            }
        });
        MethodTracer.onMethodExit(25603);
    }

    /**
     * qq,wx第三方授权登录
     *
     * @param code
     */
    public void requestPPLogin(final String platform, final String code, BindPlatformInfo platformInfo) {
        // Sends the auth code with a fresh request header and the device smId, then dispatches on
        // the response rcode. Every path that has a callback reports exactly one outcome, except a
        // null or rcode-less response, which reports nothing.
        MethodTracer.onMethodEnter(25604);
        Logz.tag("OthersLoginLog").i("RequestPPLogin");
        ZalneRaBusiness.RequestPPLogin.Builder builder = ZalneRaBusiness.RequestPPLogin.newBuilder();
        // Passed empty; the task fills it with the server reply, and the map below turns it into
        // the response.
        ZalneRaBusiness.ResponsePPLogin.Builder responseBuilder = ZalneRaBusiness.ResponsePPLogin.newBuilder();
        builder.setHead(RequestHeaderBuilder.buildHead());
        builder.setAuthCode(code);
        builder.setSmId(EquipmentInfoHelper.getAppSmId());
        PBRxTask task = new PBRxTask(builder, responseBuilder);
        task.setOP(12386);
        // The response builder is built into an immutable response before the switch to the result
        // scheduler.
        task.observe()
                .map(new Function<ZalneRaBusiness.ResponsePPLogin.Builder, ZalneRaBusiness.ResponsePPLogin>() {
                    @Override
                    public ZalneRaBusiness.ResponsePPLogin apply(ZalneRaBusiness.ResponsePPLogin.Builder pbBuilder) {
                        MethodTracer.onMethodEnter(25609);
                        ZalneRaBusiness.ResponsePPLogin response = pbBuilder.build();
                        MethodTracer.onMethodExit(25609);
                        return response;
                    }
                })
                .observeOn(SchedulerProvider.resultScheduler())
                .subscribe(new BaseSubscriber<ZalneRaBusiness.ResponsePPLogin>() {
                    @Override
                    public void onSuccess(ZalneRaBusiness.ResponsePPLogin response) {
                        MethodTracer.onMethodEnter(25599);
                        // A missing response or rcode ends silently: no callback fires, and the
                        // caller is never told the flow ended.
                        if (null == response || !response.hasRcode()) {
                            // Early returns still close the trace with the same id, so enter and
                            // exit stay paired.
                            MethodTracer.onMethodExit(25599);
                            return;
                        }
                        int rCode = response.getRcode();
                        Logz.tag("OthersLoginLog").i("ResponseLKitLogin rcode:%s", rCode);
                        // rcode 3 leads to registration. An empty code counts as failure, because
                        // the register page needs it.
                        if (3 == rCode) {
                            if (TextUtils.isEmpty(code)) {
                                if (callback != null) {
                                    callback.onException();
                                }
                                MethodTracer.onMethodExit(25599);
                                return;
                            }
                            // Must run before onAccountNeedRegister, so the receiver gets
                            // platformInfo with its nickname and portrait already filled.
                            checkOtherPlatForm(platform, platformInfo, response);
                            Logz.tag("OthersLoginLog").i("account ready need register...");
                            if (callback != null) {
                                callback.onAccountNeedRegister(code, platformInfo);
                            }
                            //收集登录数据
                            LoginStatsReporter.reportLoginResult(platform, true, rCode);
                        } else if (4 == rCode && response.hasUserDestoryTip() && response.hasUserDestoryToken()) {
                            //账号销毁处于冻结状态
                            if (callback != null) {
                                // The caller is told the flow ended before the cancel-account
                                // dialog is shown.
                                callback.onException();
                            }
                            // No login stats are reported for this branch or the rcode-5 branch.
                            UserAuthHelper.Companion.get().showCancelAccount(AppContextHolder.getContext(), response.getUserDestoryToken(), response.getUserDestoryTip(), false);
                        } else if (5 == rCode) {
                            if (callback != null) {
                                // The ban info is copied only when someone is listening to receive
                                // it.
                                AccountVirtualLoginInfo virtualLoginInfo = AccountVirtualLoginInfo.Companion.copyFrom(response.getUserBanVirtualLogin());
                                callback.onAccountBan(virtualLoginInfo);
                            }
                        } else if (0 == rCode) {
                            // 绑定手机开关仅被读取，不影响登录流程
                            if (response.hasPhoneBoundswitch()) {
                                response.getPhoneBoundswitch();
                            }
                            // Only overwritten when present, so an absent session keeps the
                            // previous value.
                            if (response.hasSession()) {
                                session = response.getSession();
                            }
                            if (response.hasUser()) {
                                // With or without a user, a result is built and dispatched.
                                // Success reaches the caller only after the dispatcher calls back.
                                loginUser = LoginResult.create(session, response.getUser());
                                triggerDispatch();
                            } else {
                                loginUser = LoginResult.create(session, null);
                                triggerDispatch();
                            }
                            // Stats are reported as soon as dispatch starts, not when the caller
                            // is notified.
                            LoginStatsReporter.reportLoginResult(platform, true, rCode);
                            LoginStatsReporter.reportLoginStatus(1, platform);

                            Logz.tag("OthersLoginLog").i("login successfully,query info now");
                        } else {
                            //登录失败
                            LoginStatsReporter.reportLoginResult(platform, false, rCode);
                            LoginStatsReporter.reportLoginStatus(0, platform);
                            if (response.hasPrompt()) {
                                PromptUtil.getInstance().showPromptSimple(response.getPrompt());
                            }
                            if (callback != null)
                                callback.onException();
                        }
                        MethodTracer.onMethodExit(25599);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MethodTracer.onMethodEnter(25600);
                        // The base subscriber handles the error first, then the caller is told the
                        // flow ended.
                        super.onError(e);
                        Logz.tag("OthersLoginLog").e("ResponseLKitLogin onError:%s", e);
                        if (callback != null) {
                            callback.onException();
                        }
                        MethodTracer.onMethodExit(25600);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the subscription so release() can cancel the request while it is
                        // still in flight.
                        MethodTracer.onMethodEnter(25598);
                        super.onSubscribe(d);
                        disposable = d;
                        MethodTracer.onMethodExit(25598);
                    }
                });
        MethodTracer.onMethodExit(25604);
    }

    /**
     * 检查或者处理三方登录后userInfo的信息
     */
    private void checkOtherPlatForm(String platform, BindPlatformInfo funOtherPlatformInfo, ZalneRaBusiness.ResponsePPLogin response) {
        // Fills only an empty portrait or nickname, from the server's third-party user info, and
        // only for the "qq" and "wechat" tags. For example, portrait "" with tag "qq" takes the
        // server portrait, while null with any other tag becomes "".
        MethodTracer.onMethodEnter(25607);
        Logz.tag("OthersLoginLog").i("checkOtherPlatForm nickname:" + response.getThirdUserInfo().getNickName()
                + ", portrait:" + response.getThirdUserInfo().getPortrait());
        if (TextUtils.isEmpty(funOtherPlatformInfo.getPortrait())) {
            if ("qq".equals(platform) || "wechat".equals(platform)) {
                funOtherPlatformInfo.setPortrait(response.getThirdUserInfo().getPortrait());
            }
            // Guarantees a non-null value afterwards, whether the tag was unmatched or the server
            // value was null.
            if (funOtherPlatformInfo.getPortrait() == null) {
                funOtherPlatformInfo.setPortrait("");
            }
        }
        if (TextUtils.isEmpty(funOtherPlatformInfo.getNickname())) {
            if ("qq".equals(platform) || "wechat".equals(platform)) {
                funOtherPlatformInfo.setNickname(response.getThirdUserInfo().getNickName());
            }
            // Same null guard for the nickname.
            if (funOtherPlatformInfo.getNickname() == null) {
                funOtherPlatformInfo.setNickname("");
            }
        }
        MethodTracer.onMethodExit(25607);
    }

    private void triggerDispatch() {
        MethodTracer.onMethodEnter(25606);
        // The method reference reads loginUser when the dispatcher calls back, not when dispatch
        // starts.
        AuthorizeDipatcher.dispatchAuthorize(this.loginUser, OthersLoginIdentityCase.this::notifyLoginSuccess);
        MethodTracer.onMethodExit(25606);
    }

    private void notifyLoginSuccess() {
        MethodTracer.onMethodEnter(25608);
        // Dropped if release() ran while dispatch was pending.
        if (null != callback) {
            callback.onLoginSuccess(loginUser);
        }
        MethodTracer.onMethodExit(25608);
    }

    public void release() {
        MethodTracer.onMethodEnter(25605);
        // Only the server request is disposed; an SDK authentication still in progress is not
        // cancelled by this call.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Clearing the callback mutes any outcome that arrives after release.
        callback = null;
        MethodTracer.onMethodExit(25605);
    }

    public void setCallback(OthersLoginIdentityCaseCallback callback) {
        // Must be called before a login starts, or its outcomes are dropped.
        this.callback = callback;
    }

    /**
     * Outcomes a login attempt can report to its owner.
     */
    public interface OthersLoginIdentityCaseCallback {

        void onLoginSuccess(LoginResult loginResult);

        void onLoginBindPhone(LoginResult loginResult);

        void onAccountNeedRegister(String authCode, BindPlatformInfo platformInfo);

        void onException();

        void onAccountBan(AccountVirtualLoginInfo loginInfo);
    }

}
