/*
 * Runs a third-party login or authorization inside a short-lived activity. The static entry points
 * check the type and refuse to launch while a run is active, then pass the type and a doLogin flag
 * in the intent. onCreate reads these back and branches to login or plain authorization through an
 * OthersLoginTypes helper. Login outcomes are kept in fields, and deliverResult forwards them to
 * the listener parked in OthersLoginListenerHolder before the activity finishes. The static
 * sLoginInProgress flag is shared by all instances: onCreate sets it, and finish and onDestroy
 * clear it.
 */
package com.zalnera.login.otherslogin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalnera.login.R;
import com.zalnera.login.bean.LoginAccount;
import com.zalnera.login.statistics.LoginStatistics;
import com.zalnera.login.otherslogin.OthersLoginTypes;
import com.zalnera.login.otherslogin.listenters.OnOthersLoginListenter;
import com.zalnera.login.otherslogin.listenters.OthersLoginListener;
import com.zalnera.login.utils.LoginResultUtils;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.cylavik.common.base.models.stats.PlatformLoginReporter;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;

/**
 * 第三方授权界面分发
 * 第三方登陆功授权页面管理
 */
public class OthersLoginDelegateActivity extends BaseActivity {
    private static final String TAG = "OthersLoginDelegateActivity";
    private OthersLoginTypes authHelper;
    private int loginType;
    private BindPlatformInfo bindInfo;
    private LoginAccount loginAccount;
    /**
     * Static so that it spans instances; both entry points return silently while it is true.
     */
    private static boolean sLoginInProgress; //防止用户连续调起三方授权页面
    private String registerName;

    /**
     * 启动第三方授权页面
     *
     * @param context 启动者context
     * @param type    授权的类型
     */
    public static void thirdAuth(Context context, int type) {
        if (!OthersLoginTypes.isValidType(type)) {
            return;
        }
        if (sLoginInProgress) {
            return;
        }
        Intent intent = new Intent(context, OthersLoginDelegateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("doLogin", false);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; from an
        // Activity it joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 开启第三方登陆
     *
     * @param context          启动者context
     * @param type             授权的类型
     * @param loginListenter 授权结果监听
     */
    public static void onStartLogin(Context context, int type, OnOthersLoginListenter loginListenter) {
        if (!OthersLoginTypes.isValidType(type)) {
            return;
        }
        if (sLoginInProgress) {
            return;
        }
        // The listener cannot travel in the intent, so it waits in the holder until deliverResult
        // reads and clears it.
        OthersLoginListenerHolder.getInstance().setListener(loginListenter);
        Intent intent = new Intent(context, OthersLoginDelegateActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("doLogin", true);
        // Unlike thirdAuth, this adds a new task whatever kind of context starts it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 开启第三方登陆
     *
     * @param loginType 授权类型
     */
    private void startLogin(int loginType) {
        if (!OthersLoginTypes.isValidType(loginType)) {
            return;
        }
        // Only types 24 and 22 send a statistics event before login starts.
        if (loginType == 24) {
            LoginStatistics.reportWechatLogin();
        }
        if (loginType == 22) {
            LoginStatistics.reportFacebookLogin();
        }
        // An existing helper is reused; login mode builds it with true, while startThirdAuth
        // always builds a fresh one with false.
        if (authHelper == null) {
            authHelper = new OthersLoginTypes(true);
        }
        authHelper.startLogin(this, loginType, new OnOthersLoginListenter() {
            @Override
            public void onToRegisterPage(String name, BindPlatformInfo bindPlatformInfo) {
                // The fields are set before deliverResult because it reads them rather than taking
                // arguments.
                registerName=name;
                bindInfo = bindPlatformInfo;
                deliverResult();
                finish();
            }

            @Override
            public void onToHomePage(LoginAccount account) {
                loginAccount = account;
                deliverResult();
                finish();
            }

            @Override
            public void onToPhoneBind(LoginAccount account) {
                // This only logs, so neither deliverResult nor finish runs and the in-progress
                // flag stays set.
                Logz.tag("OthersLoginLog").i("account need phoneBind");
            }

            @Override
            public void onCancel() {
                deliverResult();
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sLoginInProgress = true;
        loginType = getIntent().getIntExtra("type", 0);
        // An intent without doLogin defaults to true, so it takes the login path.
        boolean isDoLogin = getIntent().getBooleanExtra("doLogin", true);
        if (isDoLogin) {
            startLogin(loginType);
        } else {
            startThirdAuth(loginType);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing here as well covers destruction that does not pass through finish.
        sLoginInProgress = false;
        authHelper.release();
        authHelper = null;
    }

    /**
     * 开启第三方授权
     *
     * @param authType 授权类型
     */
    private void startThirdAuth(int authType) {
        if (!OthersLoginTypes.isValidType(authType)) {
            return;
        }
        authHelper = new OthersLoginTypes(false);
        // The home and register callbacks do nothing here; only cancel finishes, and this path
        // never calls deliverResult.
        authHelper.startAuth(this, authType, new OthersLoginListener() {
            @Override
            public void onToHomePage(LoginAccount account) {

            }

            @Override
            public void onToRegisterPage(String name, BindPlatformInfo bindPlatformInfo) {

            }

            @Override
            public void onCancel() {
                super.onCancel();
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (authHelper != null) {
            // Each activity result goes to the helper through LoginResultUtils so the platform
            // flow can complete; it is skipped once no helper exists.
            LoginResultUtils.handleActivityResult(this, authHelper, requestCode, resultCode, data);
        }
    }

    /**
     * 传递授权结果以及相关参数到调起点
     */
    protected void deliverResult() {
        // An account wins over bind info, which wins over cancel; each branch reports the login
        // type only when a listener is present.
        if (loginAccount != null) {
            if (OthersLoginListenerHolder.getInstance().getListener() != null) {
                OthersLoginListenerHolder.getInstance().getListener().onToHomePage(loginAccount);
                PlatformLoginReporter.report(OthersLoginTypes.getReportType(loginType));
            }
        } else if (bindInfo != null) {
            if (OthersLoginListenerHolder.getInstance().getListener() != null) {
                OthersLoginListenerHolder.getInstance().getListener().onToRegisterPage(registerName,bindInfo);
                PlatformLoginReporter.report(OthersLoginTypes.getReportType(loginType));
            }
        } else {
            if (OthersLoginListenerHolder.getInstance().getListener() != null) {
                OthersLoginListenerHolder.getInstance().getListener().onCancel();
                PlatformLoginReporter.report(OthersLoginTypes.getReportType(loginType));
            }
        }
        // The holder is cleared after each delivery, so a listener receives at most one outcome.
        OthersLoginListenerHolder.getInstance().clear();
    }

    public void finish() {
        super.finish();
        // Clearing the flag at finish lets a new login start before onDestroy runs.
        sLoginInProgress = false;
        overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
    }
}
