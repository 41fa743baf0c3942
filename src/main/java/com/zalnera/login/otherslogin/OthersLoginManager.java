/*
 * Starts QQ or WeChat authorization and routes its result. authorize first checks that the client
 * app is installed, then asks LzAuthManager to authorize. With resultToCaller true, a success is
 * converted to BindPlatformInfo and handed to a lazily created OthersLoginIdentityCase, and that
 * case's callbacks (this class) forward outcomes to OnOthersLoginListener. With resultToCaller
 * false, the SDK user info is posted as a sticky AuthUserInfoHolder event and the activity is
 * finished. Failures cancel the listener and show a toast; release() drops the identity case and
 * the listener.
 */
package com.zalnera.login.otherslogin;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.zentezo.component.auth.authsdk.sdk.LzAuthManager;
import com.zentezo.component.auth.base.bean.AuthUserInfoBean;
import com.zentezo.component.auth.base.bean.AuthorizeError;
import com.zentezo.component.auth.base.constant.ClientInstallState;
import com.zentezo.component.auth.base.interfaces.OnAuthorizeCallback;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.login.thirdLogin.contract.OnOthersLoginListener;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zalnera.login.R;
import com.zalnera.login.beans.AccountVirtualLoginInfo;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.common.AppContextHolder;
import auth.user.AuthUserInfoHolder;
import loginresult.LoginResult;
import ui.util.NetworkErrorUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OthersLoginManager implements OthersLoginIdentityCase.OthersLoginIdentityCaseCallback {

    /**
     * Replaced on each authorize call and cleared by release(); every forward below is
     * null-checked.
     */
    private OnOthersLoginListener listener;
    /**
     * Created on first dispatch and reused until release().
     */
    private OthersLoginIdentityCase identityCase;
    /**
     * True: log in from here. False: return the SDK user info through EventBus.
     */
    private boolean resultToCaller;
    /**
     * Kept so the event-bus mode can finish the screen after a successful authorization.
     */
    private Activity activity;
    /**
     * Keyed by the platform codes 0 and 1; only its keys are read, by isSupportedPlatform.
     */
    private static final Map platformNames;

    static {
        platformNames = new HashMap();
        platformNames.put(0, "qq");
        platformNames.put(1, "WECHAT");
    }

    /**
     * Maps 0 to 3 and 1 to 2; any other input, for example 7, gives 0.
     */
    public static int toSdkPlatform(int originPlatform) {
        if (originPlatform == 0) {
            return 3;
        } else if (originPlatform == 1) {
            return 2;
        } else {
            return 0;
        }
    }

    public static boolean isSupportedPlatform(int platform) {
        MethodTracer.onMethodEnter(25613);
        // The int argument is autoboxed, so it matches the Integer keys 0 and 1 and nothing else.
        boolean b = platformNames.containsKey(platform);
        MethodTracer.onMethodExit(25613);
        return b;
    }

    public OthersLoginManager(boolean resultToCaller) {
        this.resultToCaller = resultToCaller;
    }

    public void login(Activity activity, LifecycleOwner owner, int platform, OnOthersLoginListener listener) {
        MethodTracer.onMethodEnter(25616);
        authorize(activity, owner, platform, listener);
        MethodTracer.onMethodExit(25616);
    }

    public void authorize(Activity activity, LifecycleOwner owner, int platform, OnOthersLoginListener listener) {
        MethodTracer.onMethodEnter(25614);
        // Each call replaces the listener and activity of any earlier attempt.
        this.listener = listener;
        this.activity = activity;
        boolean isWechat = platform == 1;
        boolean isQq = platform == 0;
        // Queried for every platform, but only platforms 0 and 1 are stopped when the client is
        // missing.
        boolean isClientUninstalled = LzAuthManager.getInstance().isClientInstalled(activity, platform) instanceof ClientInstallState.Uninstalled;
        // Stops before the SDK is called: a toast and onCancel, with no authorization attempt.
        if (isWechat && isClientUninstalled) {
            NetworkErrorUtils.showLongToastMessage(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.login_err_msg_wechat_noinstall));
            if (this.listener != null) {
                this.listener.onCancel();
            }
            MethodTracer.onMethodExit(25614);
            return;
        }
        if (isQq && isClientUninstalled) {
            NetworkErrorUtils.showLongToastMessage(AppContextHolder.getContext(), AppContextHolder.getContext().getString(R.string.login_err_msg_qq_no_install));
            if (this.listener != null) {
                this.listener.onCancel();
            }
            MethodTracer.onMethodExit(25614);
            return;
        }
        // The callback below may run after release(), so it reads the fields again instead of
        // capturing them.
        LzAuthManager.getInstance().authorizePlatform(activity, owner, platform, new OnAuthorizeCallback() {
            @Override
            public void onAuthorizeCanceled(int i) {
                MethodTracer.onMethodEnter(25611);
                handleFailure(R.string.third_login_cancel);
                MethodTracer.onMethodExit(25611);
            }

            @Override
            public void onAuthorizeFailed(int i, AuthorizeError authorizeError) {
                MethodTracer.onMethodEnter(25612);
                handleFailure(R.string.share_auth_fail);
                MethodTracer.onMethodExit(25612);
            }

            @Override
            public void onAuthorizeSucceeded(int platform, AuthUserInfoBean authUserInfoBean) {
                MethodTracer.onMethodEnter(25610);
                if (resultToCaller) {
                    buildPlatformInfo(authUserInfoBean, platform);
                } else {
                    // Sticky, so a subscriber that registers later still receives it. The activity
                    // is finished only if it is not already finishing.
                    EventBus.getDefault().postSticky(new AuthUserInfoHolder(authUserInfoBean));
                    if (OthersLoginManager.this.activity != null && !OthersLoginManager.this.activity.isFinishing()) {
                        OthersLoginManager.this.activity.finish();
                    }
                }
                MethodTracer.onMethodExit(25610);
            }
        }, null, null);
        MethodTracer.onMethodExit(25614);
    }

    /**
     * Shared by cancel and failure. In event-bus mode a holder with null user info is posted, so
     * the waiting side also sees the attempt end.
     */
    private void handleFailure(int resId) {
        MethodTracer.onMethodEnter(25615);
        if (listener != null) {
            listener.onCancel();
        }
        SpiderToastManagerKt.toastShort(resId);
        if (!resultToCaller) {
            EventBus.getDefault().postSticky(new AuthUserInfoHolder(null));
        }
        MethodTracer.onMethodExit(25615);
    }

    /**
     * Copies the SDK fields, storing expires_in as the bind time and headimgurl as the portrait.
     * Null user info only shows a toast, and the listener is not notified.
     */
    private void buildPlatformInfo(AuthUserInfoBean userInfoBean, int platform) {
        MethodTracer.onMethodEnter(25617);
        if (userInfoBean != null) {
            final BindPlatformInfo macthPlatformInfo = new BindPlatformInfo();
            macthPlatformInfo.setBindTime(userInfoBean.getExpires_in());
            macthPlatformInfo.setGender(userInfoBean.getGender());
            macthPlatformInfo.setNickname(userInfoBean.getNickname());
            macthPlatformInfo.setOpenId(userInfoBean.getOpenId());
            macthPlatformInfo.setPlatform(platform);
            macthPlatformInfo.setPortrait(userInfoBean.getHeadimgurl());
            macthPlatformInfo.setToken(userInfoBean.getToken());
            macthPlatformInfo.setUnionId(userInfoBean.getUnionId());
            Logz.d("ThirdPlatromAuth doLogin");
            dispatchPlatformLogin(macthPlatformInfo, userInfoBean);
        } else {
            SpiderToastManagerKt.toastShort(R.string.login_other_get_data_err);
        }
        MethodTracer.onMethodExit(25617);
    }

    private void dispatchPlatformLogin(BindPlatformInfo macthPlatformInfo, AuthUserInfoBean userInfoBean) {
        MethodTracer.onMethodEnter(25618);
        // Created once with this manager as its callback, so its outcomes return through the
        // overrides below.
        if (identityCase == null) {
            identityCase = new OthersLoginIdentityCase();
            identityCase.setCallback(this);
        }
        // A platform other than 0 or 1 starts nothing, and the listener gets no callback.
        if (macthPlatformInfo.getPlatform() == 0) {
            identityCase.loginQq(macthPlatformInfo);
        } else if (macthPlatformInfo.getPlatform() == 1) {
            identityCase.loginWechat(macthPlatformInfo, userInfoBean);
        }
        MethodTracer.onMethodExit(25618);
    }

    public void release() {
        // Disposes the pending server request through the identity case and clears the listener,
        // so any later outcome is ignored.
        MethodTracer.onMethodEnter(25619);
        if (identityCase != null) {
            identityCase.release();
            identityCase = null;
        }
        listener = null;
        MethodTracer.onMethodExit(25619);
    }

    @Override
    public void onLoginSuccess(LoginResult loginResult) {
        MethodTracer.onMethodEnter(25621);
        //成功登录,跳转至首页
        if (listener != null) {
            listener.onToHomePage(loginResult);
        }
        MethodTracer.onMethodExit(25621);
    }

    @Override
    public void onLoginBindPhone(LoginResult loginResult) {
        MethodTracer.onMethodEnter(25622);
        //成功登录,跳转至绑定手机
        if (listener != null) {
            listener.onToPhoneBind(loginResult);
        }
        MethodTracer.onMethodExit(25622);
    }

    @Override
    public void onAccountNeedRegister(String authCode, BindPlatformInfo bindPlatformInfo) {
        MethodTracer.onMethodEnter(25620);
        if (listener != null) {
            listener.onToRegisterPage(authCode, bindPlatformInfo);
        }
        MethodTracer.onMethodExit(25620);
    }

    @Override
    public void onException() {
        MethodTracer.onMethodEnter(25623);
        if (listener != null) {
            //该接口提供给调用者错误退出登录页请求,此处按照取消处理
            listener.onCancel();
        }
        MethodTracer.onMethodExit(25623);
    }

    @Override
    public void onAccountBan(AccountVirtualLoginInfo loginInfo) {
        MethodTracer.onMethodEnter(25624);
        if (listener != null) {
            listener.onAccountBan(loginInfo);
        }
        MethodTracer.onMethodExit(25624);
    }
}
