/*
 * Runs the phone-binding flow in a dialog shown over an edge-to-edge activity. onCreate reads the
 * key type and source from the intent and builds three objects: a login strategy from
 * LoginStrategyFactory, a presenter that sends SMS codes, and the LoginBindPhoneDialog. It then
 * wires the dialog's button callbacks to them. The strategy reports back through the ILoginResult
 * methods and the presenter through the IView methods, and both update or dismiss the dialog.
 * Dismissing the dialog ends the activity with a result carrying bindResult. A country picker
 * started for result fills in the area code.
 */
package com.zalnera.login.mvp.ui.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IAuthHelperService;
import com.zentezo.hy.basic.temp.login.bean.LoginBindConfigData;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.dialog.confirmDialog.util.SpiderDialogConfirmDialogBuilder;
import com.zentezo.spider.toast.manager.SpiderToastManagerKt;
import com.zalnera.login.R;
import com.zalnera.login.compoents.LoginPhoneBindComponent;
import com.zalnera.login.mvp.presenters.LoginPhoneBindPresenter;
import com.zalnera.login.mvp.ui.widget.dialog.LoginBindPhoneDialog;
import com.zalnera.login.strategy.ILoginResult;
import com.zalnera.login.strategy.ILoginStrategy;

import loginstats.LoginStatsReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.AppContextHolder;
import app.common.ResourceStrings;
import app.event2.EventBusHelper;
import app.flags.Toggle;
import app.passport.ui.PhoneValidator;
import app.login.log.RegisterLogger;
import app.serverid.ServerAppIdProvider;
import analytics.CobubTracker;
import login.factory.LoginStrategyFactory;
import login.factory.TextHolder;
import login.factory.ToggleState;
import login.factory.ToggleState2;

public class LoginBindPhoneDialogActivity extends BaseActivity implements LoginPhoneBindComponent.IView, ILoginResult {
    private LoginBindPhoneDialog dialog;
    private LoginPhoneBindComponent.IPresenter bindPresenter;
    /**
     * Result extra that carries bindResult; it is set when the dialog is dismissed and when a
     * failure is reported with hasCallback on.
     */
    public static final String KEY_BIND_RESULT = "bindResult";

    /**
     * Selects the login strategy and also decides how onResult and onFail react: 0 takes the
     * bind-result path, while 1 and 2 only stop loading or close the dialog.
     */
    private int keyType = 0;
    private LoginBindConfigData bindConfigData;
    private String keySource = "";
    /**
     * Last outcome passed to onBindResult; false until then, and put into every result intent.
     */
    private boolean bindResult = false;
    public static final String KEY_ACTION = "key_action";
    public static final int ACTION_TO_NORMAL_PAGE = 1;
    public static final int ACTION_TO_ERROR_PAGE = 2;
    public static final int ACTION_TO_ERROR_ONEPAGE = 3;
    /**
     * Read only from a hasCallback extra, which getIntent does not set; when it is true, a bind
     * failure finishes the activity with an error result.
     */
    private boolean hasCallback = false;

    public static void start(Context context, String keySource) {
        MethodTracer.i(25353);
        // Passes true for isExposure and no config data, so onCreate tracks the exposure event.
        Intent intent = getIntent(context, true, null, 0, keySource);
        context.startActivity(intent);
        MethodTracer.o(25353);
    }

    public static void start(Context context, boolean isExposure,String keySource) {
        MethodTracer.i(25354);
        Intent intent = getIntent(context,isExposure, null, 0, keySource);
        context.startActivity(intent);
        MethodTracer.o(25354);
    }

    public static void start(Context context, LoginBindConfigData configData,boolean isExposure, int keyType, String keySource) {
        MethodTracer.i(25355);
        Intent intent = getIntent(context,isExposure,configData, keyType, keySource);
        context.startActivity(intent);
        MethodTracer.o(25355);
    }

    /**
     * 获取跳转Intent
     */
    public static Intent getIntent(Context context,boolean isExposure, LoginBindConfigData configData, int keyType, String keySource) {
        MethodTracer.i(25356);
        Intent intent = new Intent(context, LoginBindPhoneDialogActivity.class);
        intent.putExtra("exposure",isExposure);
        intent.putExtra("key_type", keyType);
        intent.putExtra("key_source", keySource);
        if (configData != null) {
            intent.putExtra("configData", configData);
        }
        MethodTracer.o(25356);
        return intent;
    }

    public static final int REQUEST_CODE_SELECT_COUNTRY = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(25357);
        // The same fade-in and top-to-bottom animation pair is applied again in finish.
        overridePendingTransition(R.anim.base_fade_in,R.anim.base_exit_toptobottom);
        super.onCreate(savedInstanceState);
        // Registration for onBindFinished, undone in onDestroy.
        EventBusHelper.register2(this);
        Window window = getWindow();
        // Clears the translucent flags and lays the content out behind the status and navigation
        // bars; the window then draws a transparent status bar and a black navigation bar itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.BLACK);

        if (getIntent() != null) {
            if (getIntent().hasExtra("hasCallback")) {
                hasCallback = getIntent().getBooleanExtra("hasCallback",false);
            }
            if (getIntent().hasExtra("configData")) {
                bindConfigData = getIntent().getParcelableExtra("configData");
            }
            keyType = getIntent().getIntExtra("key_type", 0);
            // getStringExtra returns null when the extra is missing, and that null replaces the
            // empty default.
            keySource = getIntent().getStringExtra("key_source");
        }
        // The strategy sends its outcome back to this activity through setResult(this) and must
        // exist before the dialog's listener can call phoneLogin.
        loginStrategy = LoginStrategyFactory.INSTANCE.createStrategy(keyType,keySource);
        loginStrategy.setActivity(this);
        loginStrategy.setResult(this);
        bindPresenter = new LoginPhoneBindPresenter(this);
        dialog = new LoginBindPhoneDialog(this, keyType, keySource);
        // Every dismissal of the dialog, by the user or by code, goes to onDialogDismissed, which
        // may end the activity.
        dialog.setOnDismissListener(this::onDialogDismissed);
        // Placed after the dialog is built because applyBindConfig does nothing while dialog is
        // null.
        applyBindConfig();
        dialog.setBindDialogListener(new LoginBindPhoneDialog.onLoginBindDialogListener() {
            @Override
            public boolean onGetCodeClick(String phone, String areaCode) {
                MethodTracer.i(25350);
                // Returns false without a server request when the number is empty or fails
                // validation, and true otherwise.
                if (TextUtils.isEmpty(phone)) {
                    SpiderToastManagerKt.toastShort(R.string.login_phone_empty_toast);
                    MethodTracer.o(25350);
                    return false;
                }
                // The number is checked as areaCode, a hyphen, then phone; for example 86 and
                // 13800000000 become 86-13800000000.
                if (!PhoneValidator.isChinesePhone(areaCode + "-" + phone)) {
                    SpiderToastManagerKt.toastShort(R.string.login_phone_invald_toast);
                    MethodTracer.o(25350);
                    return false;
                }
                if (bindPresenter != null) {
                    // The request carries the third server app id from ServerAppIdProvider.
                    bindPresenter.sendIdentityCode(phone, areaCode, ServerAppIdProvider.INSTANCE.getAppIdThree());
                }
                MethodTracer.o(25350);

                return true;
            }

            @Override
            public void onAreaCodeClick() {
                MethodTracer.i(25349);
                Intent intent = new Intent(LoginBindPhoneDialogActivity.this, CountryCodeSelectActivity.class);
                // The picker's country_code extra comes back in onActivityResult under this
                // request code.
                startActivityForResult(intent, REQUEST_CODE_SELECT_COUNTRY);
                MethodTracer.o(25349);
            }

            @Override
            public void onBindPhoneClick(String phone, String code, String areaCode) {
                MethodTracer.i(25351);
                // Phone, code and area code travel in the title, subtitle and content slots of
                // TextHolder; the strategy answers through onResult, onFail or onCancel.
                TextHolder textHolder = new TextHolder();
                textHolder.setTitle(phone);
                textHolder.setSubtitle(code);
                textHolder.setContent(areaCode);
                loginStrategy.phoneLogin(textHolder);
                MethodTracer.o(25351);
            }

            @Override
            public void onLogoutClick() {
                MethodTracer.i(25352);
                // The activity finishes before the host auth service logs out, and the logout is
                // skipped when no service is registered.
                finish();
                IAuthHelperService authHelperService = ModuleServiceUtil.HostService.authHelperService;
                if (null != authHelperService) {
                    authHelperService.logout();
                }
                MethodTracer.o(25352);
            }
        });
        // A missing extra counts as true, so intents built without it still track the event.
        if (getIntent().getBooleanExtra("exposure", true)) {
            CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_ACCOUNT_BINDING_GUIDE_EXPOSURE");
        }
        dialog.show();
        MethodTracer.o(25357);
    }

    private void applyBindConfig() {
        MethodTracer.i(25358);
        if (bindConfigData != null && dialog != null) {
            dialog.applyConfig(bindConfigData);
        }
        MethodTracer.o(25358);
    }

    @Override
    public void finish() {
        MethodTracer.i(25359);
        super.finish();
        // Called after super.finish so that closing uses the same animations.
        overridePendingTransition(R.anim.base_fade_in,R.anim.base_exit_toptobottom);
        MethodTracer.o(25359);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(25360);
        super.onDestroy();
        EventBusHelper.unregister2(this);
        // The dialog is dismissed only if it is still showing, and its dismiss listener runs as
        // usual.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        bindPresenter.onDestroy();
        MethodTracer.o(25360);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        MethodTracer.i(25370);
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick is applied; a cancelled picker leaves the area code as it was, and
        // the title extra is not used.
        if (requestCode == REQUEST_CODE_SELECT_COUNTRY && resultCode == Activity.RESULT_OK) {
            if (dialog != null) {
                dialog.setAreaCodeText(data.getStringExtra("country_code"));
            }
        }
        MethodTracer.o(25370);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindFinished(Toggle toggle) {
        MethodTracer.i(25371);
        // An EventBus Toggle with value 0 closes the screen; other values are ignored.
        if (toggle.value == 0) {
            finish();
        }
        MethodTracer.o(25371);
    }

    @Override
    public void onResult(@NonNull ToggleState2 loginResultState) {
        MethodTracer.i(25361);
        // For keyType 1 and 2 the dialog stops loading and is dismissed, which finishes the
        // activity through onDialogDismissed; other values do nothing.
        switch (keyType) {
            case 0:
                // The strategy's enabled flag is taken as the bind success.
                onBindResult(loginResultState.isEnabled());
                break;
            case 1:
                if (dialog != null) {
                    dialog.stopLoading();
                    dialog.dismiss();
                }
            case 2:
                if (dialog != null) {
                    dialog.stopLoading();
                    dialog.dismiss();
                }
                break;
        }
        MethodTracer.o(25361);
    }

    @Override
    public void onCancel() {
        MethodTracer.i(25363);
        if (dialog != null) {
            dialog.stopLoading();
        }
        MethodTracer.o(25363);
    }

    private ILoginStrategy loginStrategy;

    @Override
    public void onFail(@NonNull String error) {
        MethodTracer.i(25362);
        // keyType 0 shows a failure dialog, 1 and 2 only stop the loading state, and other values
        // do nothing.
        switch (keyType) {
            case 0:
                showBindResult(error);
                break;
            case 1:
            case 2:
                if (dialog != null) {
                    dialog.stopLoading();
                }
                break;
        }
        MethodTracer.o(25362);
    }

    @Override
    public void onUpdateProgress(@NonNull ToggleState toggleState) {
        MethodTracer.i(25364);
        // Sends the strategy's progress down the same path the presenter uses: the label becomes
        // the message, and enabled decides whether to start the resend timer.
        onUpdateSmsResult(toggleState.getLabel(), toggleState.getEnabled());
        MethodTracer.o(25364);
    }

    @Override
    public void onUpdateSmsResult(String message, boolean triggerSmsTimer) {
        MethodTracer.i(25365);
        if (dialog != null) {
            dialog.updateResendState(message, triggerSmsTimer);
        }
        MethodTracer.o(25365);
    }

    @Override
    public void onShowGeeTestDialog() {
        MethodTracer.i(25366);
        if (dialog != null && dialog.isShowing()) {
            // Only raises the keyboard, and only while the dialog is showing.
            dialog.showKeyboard();
        }
        MethodTracer.o(25366);
    }

    @Override
    public void onReportBindResult(boolean isSuccess, String errorMessage) {
        MethodTracer.i(25367);
        // Logged with the keySource this screen was opened with.
        RegisterLogger.INSTANCE.reportBindPhoneResult(isSuccess, keySource, errorMessage);
        MethodTracer.o(25367);
    }

    public void onDialogDismissed(DialogInterface dialogInterface) {
        MethodTracer.i(25373);
        // Skipped when the activity is already finishing, for example after logout, so a dismissal
        // at that point neither sets a result nor calls finish again.
        if (!LoginBindPhoneDialogActivity.this.isFinishing()) {
            Intent intent = new Intent();
            intent.putExtra(KEY_BIND_RESULT, bindResult);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        MethodTracer.o(25373);
    }

    @Override
    public void onBindResult(boolean isSuccess) {
        MethodTracer.i(25368);
        // Stored first so the dismissal below returns the new value through onDialogDismissed.
        bindResult = isSuccess;
        if (isSuccess) {
            Dialog shownDialog = dialog;
            if (shownDialog != null && shownDialog.isShowing()) {
                // Success closes the dialog, which ends the activity with bindResult true; failure
                // keeps the dialog open and only stops loading.
                dialog.dismiss();
            }
        } else {
            if (dialog != null) {
                dialog.stopLoading();
            }
        }
        LoginStatsReporter.reportBindResult(isSuccess);
        MethodTracer.o(25368);
    }

    @Override
    public void showBindResult(String error) {
        MethodTracer.i(25369);
        if (dialog != null) {
            dialog.stopLoading();
        }

        SpiderDialogConfirmDialogBuilder builder = new SpiderDialogConfirmDialogBuilder();
        builder.setTitle(ResourceStrings.getString(R.string.login_bind_phone_fail_title));
        builder.setMessage(error);
        builder.setMessageGravity(17);
        builder.setCancelText(ResourceStrings.getString(R.string.cancel));
        builder.setConfirmText(ResourceStrings.getString(R.string.login_bind_other_phone));
        // Confirming, which means choosing another phone, clears the phone field and stops the SMS
        // timer through resetBindDialog.
        builder.setOnConfirm((Function1<String, Unit>) this::resetBindDialog);
        builder.buildDialog()
                .show(getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        // With hasCallback, the activity finishes right after showing the dialog and returns
        // ACTION_TO_ERROR_ONEPAGE, the error text as desc, and bindResult.
        if (hasCallback) {
            Intent intent = new Intent();
            intent.putExtra(KEY_BIND_RESULT, bindResult);
            intent.putExtra(KEY_ACTION, ACTION_TO_ERROR_ONEPAGE);
            intent.putExtra("desc", error);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        MethodTracer.o(25369);
    }

    /**
     * Returns null where Function1<String, Unit> expects a Unit; the string argument is not used.
     */
    private Unit resetBindDialog(String enent) {
        MethodTracer.i(25372);
        if (dialog != null) {
            dialog.resetPhoneInput();
        }
        if (bindPresenter != null){
            bindPresenter.stopSmsTimer();
        }

        MethodTracer.o(25372);
        return null;
    }
}
