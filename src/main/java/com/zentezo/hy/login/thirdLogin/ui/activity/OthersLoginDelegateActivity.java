/*
 * Hosts a third-party login or authorization in a transparent activity and passes the outcome
 * back. The static entry points start it with "type" and "doLogin" extras, and onCreate picks the
 * login flow or the authorization-only flow from them. In the login flow, each outcome except a
 * ban is first stored in fields, then relayed by dispatchLoginResult to the listener held in
 * LoginCallbackManager, and then the activity closes. The static loginPageShowing flag blocks a
 * second launch while one is open.
 */
package com.zentezo.hy.login.thirdLogin.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.login2.AccountBanDialogHelper;
import app.prefs.AppSettings;

import listeners.LoginCallbackManager;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.login.thirdLogin.contract.OnOthersLoginListener;
import com.zalnera.login.R;
import com.zalnera.login.beans.AccountVirtualLoginInfo;
import com.zalnera.login.otherslogin.OthersLoginManager;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.cylavik.lzlogan.Logz;

import logincallback.LoginCallback;
import loginresult.LoginResult;
import loginstats.LoginStatsReporter;

/**
 * 第三方授权或登录后，用来获取授权结果的 Activity
 */
public class OthersLoginDelegateActivity extends BaseActivity {
    public int loginType;
    public LoginResult loginInfo;
    public String registerToken;
    public BindPlatformInfo bindPlatformInfo;
    /**
     * Shared by every instance. It is set in onCreate and cleared in both finish and onDestroy.
     * While it is true, both entry points return without starting anything.
     */
    public static boolean loginPageShowing = false;
    public OthersLoginManager loginHelper;
    public AccountBanDialogHelper accountBanDialogHelper;

    /**
     * Unsupported types and launches made while a page is already showing are dropped silently,
     * and in those cases the listener is never registered.
     */
    public static void onStartLogin(Context context, int type, OnOthersLoginListener listener) {
        MethodTracer.i(25123);
        if (!OthersLoginManager.isSupportedPlatform(type)) {
            MethodTracer.o(25123);
            return;
        }
        if (loginPageShowing) {
            MethodTracer.o(25123);
            return;
        }
        // The listener cannot travel in the Intent, so it is parked in the LoginCallbackManager
        // singleton, where dispatchLoginResult and onToPhoneBind later read it.
        LoginCallbackManager.getInstance().setListener(listener);
        Intent intent = new Intent(context, OthersLoginDelegateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("doLogin", true);
        // NEW_TASK is added unconditionally here, even when the context is an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        MethodTracer.o(25123);
    }

    /**
     * Authorization-only launch. No listener is registered, so nothing is reported back through
     * LoginCallbackManager.
     */
    public static void thirdAuth(Context context, int type) {
        MethodTracer.i(25124);
        if (!OthersLoginManager.isSupportedPlatform(type)) {
            MethodTracer.o(25124);
            return;
        }
        if (loginPageShowing) {
            MethodTracer.o(25124);
            return;
        }
        Intent intent = new Intent(context, OthersLoginDelegateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("doLogin", false);
        // Android requires NEW_TASK when startActivity is called from a non-Activity context such
        // as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodTracer.o(25124);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(25125);
        super.onCreate(savedInstanceState);
        // Set before either flow starts, so any launch attempted while this one runs is ignored.
        loginPageShowing = true;
        loginType = getIntent().getIntExtra("type", 0);
        // If the extras are missing, the type defaults to 0 and the login flow is used.
        boolean doLogin = getIntent().getBooleanExtra("doLogin", true);
        if (doLogin) {
            startLoginFlow(loginType);
        } else {
            startThirdAuthFlow(loginType);
        }
        MethodTracer.o(25125);
    }

    /**
     * Builds the manager with false and calls login. The register and home callbacks are empty, so
     * only a cancel closes the activity here; a ban shows the dialog and leaves it open.
     */
    public final void startThirdAuthFlow(int type) {
        MethodTracer.i(25126);
        if (OthersLoginManager.isSupportedPlatform(type)) {
            loginHelper = new OthersLoginManager(false);
            loginHelper.login(this, this, type, new LoginCallback() {

                @Override
                public void onToRegisterPage(String registerToken, BindPlatformInfo bindPlatformInfo) {
                }

                @Override
                public void onToHomePage(LoginResult loginInfo) {
                }

                @Override
                public void onCancel() {
                    MethodTracer.i(25116);
                    // Runs the base LoginCallback cancel behaviour before closing.
                    super.onCancel();
                    finish();
                    MethodTracer.o(25116);
                }

                @Override
                public void onAccountBan(AccountVirtualLoginInfo accountVirtualLoginInfo) {
                    MethodTracer.i(25117);
                    // Created lazily and then reused for later ban events. setAccountBanHandler
                    // can supply one in advance.
                    if (accountBanDialogHelper == null) {
                        accountBanDialogHelper = new AccountBanDialogHelper();
                    }
                    accountBanDialogHelper.showBanDialog(OthersLoginDelegateActivity.this, accountVirtualLoginInfo);
                    MethodTracer.o(25117);
                }
            });
        }
        MethodTracer.o(25126);
    }

    /**
     * Reports a click statistic only for types 0 and 1. It reuses an existing manager, built with
     * true, and calls authorize. Each outcome except a ban closes the activity.
     */
    private void startLoginFlow(int type) {
        MethodTracer.i(25127);
        if (OthersLoginManager.isSupportedPlatform(type)) {
            if (type == 0) {
                LoginStatsReporter.reportType0LoginClick();
            }
            if (type == 1) {
                LoginStatsReporter.reportType1LoginClick();
            }
            if (loginHelper == null) {
                loginHelper = new OthersLoginManager(true);
            }
            loginHelper.authorize(this, this, type, new OnOthersLoginListener() {
                @Override
                public void onCancel() {
                    MethodTracer.i(25121);
                    // No result fields are set on this path, so dispatchLoginResult normally takes
                    // its cancel branch.
                    dispatchLoginResult();
                    finish();
                    MethodTracer.o(25121);
                }

                @Override
                public void onToRegisterPage(String registerToken, BindPlatformInfo bindPlatformInfo) {
                    MethodTracer.i(25118);
                    // The fields must be written before dispatchLoginResult runs, because that
                    // method reads them to choose which callback to fire.
                    setRegisterToken(OthersLoginDelegateActivity.this, registerToken);
                    setBindPlatformInfo(OthersLoginDelegateActivity.this, bindPlatformInfo);
                    dispatchLoginResult();
                    finish();
                    MethodTracer.o(25118);
                }

                @Override
                public void onToHomePage(LoginResult loginInfo) {
                    MethodTracer.i(25119);
                    setHomePageInfo(OthersLoginDelegateActivity.this, loginInfo);
                    dispatchLoginResult();
                    finish();
                    MethodTracer.o(25119);
                }

                // Passes the phone-bind result to the listener, clears it and closes the activity.
                @Override
                public void onToPhoneBind(LoginResult loginInfo) {
                    MethodTracer.i(25120);
                    Logz.tag("OthersLoginLog").i("account need phoneBind");
                    // This path skips dispatchLoginResult, so the previous login type is not saved
                    // to AppSettings here.
                    if (LoginCallbackManager.getInstance().getListener() != null) {
                        LoginCallbackManager.getInstance().getListener().onToPhoneBind(loginInfo);
                    }
                    LoginCallbackManager.getInstance().clearListener();
                    finish();
                    MethodTracer.o(25120);
                }

                // A ban does not finish the activity, so the dialog is shown over it.
                @Override
                public void onAccountBan(AccountVirtualLoginInfo accountVirtualLoginInfo) {
                    MethodTracer.i(25122);
                    if (accountBanDialogHelper == null) {
                        accountBanDialogHelper = new AccountBanDialogHelper();
                    }
                    accountBanDialogHelper.showBanDialog(OthersLoginDelegateActivity.this, accountVirtualLoginInfo);
                    MethodTracer.o(25122);
                }
            });
        }
        MethodTracer.o(25127);
    }

    /**
     * Checks the fields in priority order: loginInfo, then bindPlatformInfo, then cancel. For
     * example, if both loginInfo and bindPlatformInfo are set, only onToHomePage fires. The login
     * type is saved only when a listener exists.
     */
    public void dispatchLoginResult() {
        MethodTracer.i(25128);
        if (loginInfo != null) {
            if (LoginCallbackManager.getInstance().getListener() != null) {
                LoginCallbackManager.getInstance().getListener().onToHomePage(loginInfo);
                AppSettings.setLoginBeforeType(OthersLoginManager.toSdkPlatform(loginType));
            }
        } else if (bindPlatformInfo != null) {
            if (LoginCallbackManager.getInstance().getListener() != null) {
                LoginCallbackManager.getInstance().getListener().onToRegisterPage(registerToken, bindPlatformInfo);
                AppSettings.setLoginBeforeType(OthersLoginManager.toSdkPlatform(loginType));
            }
        } else {
            if (LoginCallbackManager.getInstance().getListener() != null) {
                LoginCallbackManager.getInstance().getListener().onCancel();
                AppSettings.setLoginBeforeType(OthersLoginManager.toSdkPlatform(loginType));
            }
        }
        // Cleared in every branch, so the caller's listener is not kept alive and cannot receive a
        // second result.
        LoginCallbackManager.getInstance().clearListener();
        MethodTracer.o(25128);
    }

    @Override
    public void finish() {
        MethodTracer.i(25130);
        super.finish();
        // Also cleared here, not only in onDestroy, so a new launch is accepted as soon as finish
        // is called, before the activity is destroyed.
        loginPageShowing = false;
        // Both transitions are replaced with base_no_anim, so the closing is not animated.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_no_anim);
        MethodTracer.o(25130);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(25129);
        super.onDestroy();
        loginPageShowing = false;
        // Releases the manager created by either flow and drops the reference.
        loginHelper.release();
        loginHelper = null;
        MethodTracer.o(25129);
    }

    /**
     * Static setters let the anonymous callbacks write the result fields that dispatchLoginResult
     * reads.
     */
    public static void setRegisterToken(OthersLoginDelegateActivity activity, String registerToken) {
        activity.registerToken = registerToken;
    }

    public static void setBindPlatformInfo(OthersLoginDelegateActivity activity, BindPlatformInfo bindPlatformInfo) {
        activity.bindPlatformInfo = bindPlatformInfo;
    }

    public static void setHomePageInfo(OthersLoginDelegateActivity activity, LoginResult loginInfo) {
        activity.loginInfo = loginInfo;
    }

    public static void setAccountBanHandler(OthersLoginDelegateActivity activity, AccountBanDialogHelper accountBanDialogHelper) {
        activity.accountBanDialogHelper = accountBanDialogHelper;
    }

    public static AccountBanDialogHelper getAccountBanHandler(OthersLoginDelegateActivity activity) {
        return activity.accountBanDialogHelper;
    }
}
