/*
 * Bind-phone dialog that offers to bind (bindType 0) or verify (bindType 1 and 2) the number
 * detected by one-tap login, with LoginBindPhoneDialogActivity as the manual fallback. start()
 * requests a token from OneLoginHandler while the current activity shows a progress dialog, then
 * launches this page with the number on success or without it on failure. onCreate reads the
 * extras, builds an ILoginStrategy from bindType and the source text and registers itself as that
 * strategy's result listener. With no number it goes straight to the manual page; otherwise it
 * shows the masked number and waits for a tap. Strategy results either finish the page or show a
 * failure dialog, with outcomes returned to the caller through setResult under "bindResult".
 */
package com.zalnera.login.onelogin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.StringExtKt;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IAuthHelperService;
import com.zentezo.hy.basic.temp.login.bean.LoginBindConfigData;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.common.common.login.utils.OneLoginTokenListener;
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil;
import com.zentezo.spider.dialog.confirmDialog.util.SpiderDialogConfirmDialogBuilder;
import com.zalnera.login.R;
import com.zalnera.login.mvp.ui.activitys.LoginBindPhoneDialogActivity;
import com.zalnera.login.onelogin.listener.OnOneLoginBindListener;
import com.zalnera.login.strategy.ILoginResult;
import com.zalnera.login.strategy.ILoginStrategy;

import app.manager.ActivityStack;

import app.analytics2.AnalyticsReporter;

import app.common.AppContextHolder;
import app.common.ResourceStrings;

import analytics.CobubTracker;

import app.flags.Toggle;

import kotlin.Unit;

import login.factory.LoginStrategyFactory;
import login.factory.ToggleState;
import login.factory.ToggleState2;

import app.onelogin.OneLoginHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.login.log.RegisterLogger;

public class OneLoginBindDialogActivity extends BaseActivity implements OnOneLoginBindListener, ILoginResult {
    /**
     * Read from "key_callback"; when true, onToNormalBindPage returns a result instead of opening
     * the manual page, and a failed bind also sets a result. start() writes false here.
     */
    public boolean hasCallback = false;
    /**
     * Filled only when the token request succeeded; an empty value makes onCreate route to the
     * manual bind page.
     */
    public String phoneNumber;
    public LoginBindConfigData bindConfig;
    public String sourceText;
    public ILoginStrategy loginStrategy;
    /**
     * From "key_type", default 0. Selects the strategy, the texts in showPhoneBindView and how
     * onResult and onFail react.
     */
    public int bindType = 0;

    private void onOneLoginBindClick(View v) {
        MethodTracer.i(25519);
        CobraClickReport.startTrace(v);
        RegisterLogger.reportBindPhoneAction("一键绑定", sourceText);
        // The bind root view is handed to the strategy as the container for its one-tap flow.
        loginStrategy.oneLogin((ViewGroup) findViewById(R.id.fl_bind_root));
        CobraClickReport.reportSafely(0);
        MethodTracer.o(25519);
    }

    private void onChangePhoneClick(View v) {
        MethodTracer.i(25518);
        CobraClickReport.startTrace(v);
        toPhoneBind();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(25518);
    }

    private void onCloseClick(View v) {
        MethodTracer.i(25517);
        CobraClickReport.startTrace(v);
        finish();
        CobraClickReport.reportSafely(0);
        MethodTracer.o(25517);
    }

    /**
     * Chains to start(context, null, source) and then to start(context, 0, null, source), i.e.
     * type 0 with no config.
     */
    public static void start(Context context, int source) {
        MethodTracer.i(25497);
        start(context, null, source);
        MethodTracer.o(25497);
    }

    /**
     * Passes no bind config, so the page falls back to its defaults.
     */
    public static void start(Context context, int type, int source) {
        MethodTracer.i(25498);
        start(context, type, null, source);
        MethodTracer.o(25498);
    }

    public static void start(Context context, LoginBindConfigData data, int source) {
        MethodTracer.i(25499);
        start(context, 0, data, source);
        MethodTracer.o(25499);
    }

    public static void start(Context context, int type, LoginBindConfigData data, int source) {
        MethodTracer.i(25500);
        // While a token request is already in flight, further launch requests are dropped.
        if (OneLoginHandler.getInstance().isRequesting()) {
            MethodTracer.o(25500);
            return;
        }
        Intent intent = new Intent(context, OneLoginBindDialogActivity.class);
        intent.putExtra("key_type", type);
        // Activities are ContextThemeWrappers; any other context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof ContextThemeWrapper)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("key_callback", false);
        if (data != null) {
            intent.putExtra("key_confi_bind_data", data);
        }
        intent.putExtra("key_source", source);

        // The top activity shows a progress dialog during the token request; both callbacks below
        // dismiss it after launching.
        Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
        if (currentActivity instanceof BaseActivity) {
            ((BaseActivity) currentActivity).showProgressDialog("", false, null);
        }

        // Both outcomes launch the page; only success adds "key_phone_number", so a failure leads
        // onCreate to open the manual bind page instead.
        OneLoginHandler.getInstance().forceGetToken(new OneLoginTokenListener() {
            @Override
            public void onTokenValidate(String phoneNumber, OneLoginHandler handler) {
                MethodTracer.i(25495);
                intent.putExtra("key_phone_number", phoneNumber);
                context.startActivity(intent);
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).dismissProgressDialog();
                }
                MethodTracer.o(25495);
            }

            @Override
            public void onTokenFail() {
                MethodTracer.i(25496);
                context.startActivity(intent);
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).dismissProgressDialog();
                }
                MethodTracer.o(25496);
            }
        });

        MethodTracer.o(25500);
    }

    /**
     * Maps 1 to 5 to their scene strings and any other value to the "other" string; for example,
     * source 3 gives the charge scene, and a missing extra (read as 0) gives "other".
     */
    public final String getSourceText(int source) {
        MethodTracer.i(25502);
        if (source == 1) {
            String string = ResourceStrings.getString(R.string.login_bind_phone_source_scene_live);
            MethodTracer.o(25502);
            return string;
        } else if (source == 2) {
            String string = ResourceStrings.getString(R.string.login_bind_phone_source_scene_chat);
            MethodTracer.o(25502);
            return string;
        } else if (source == 3) {
            String string = ResourceStrings.getString(R.string.login_bind_phone_source_scene_charge);
            MethodTracer.o(25502);
            return string;
        } else if (source == 4) {
            String string = ResourceStrings.getString(R.string.login_bind_phone_source_scene_account);
            MethodTracer.o(25502);
            return string;
        } else if (source == 5) {
            String string = ResourceStrings.getString(R.string.login_bind_phone_source_scene_open_live);
            MethodTracer.o(25502);
            return string;
        } else {
            String string = ResourceStrings.getString(R.string.login_bind_phone_source_scene_other);
            MethodTracer.o(25502);
            return string;
        }
    }

    /**
     * Shows the number masked by desensitizePhone, wires the three click handlers, then sets the
     * texts for bindType.
     */
    public final void showPhoneBindView(String phoneNumber) {
        MethodTracer.i(25503);
        TextView tvTitle = findViewById(R.id.tv_check_title);
        TextView tvDes = findViewById(R.id.tvDes);

        TextView one_login_bind_tips = findViewById(R.id.tv_one_login_bind_tips);
        TextView tv_phone_number = findViewById(R.id.tv_phone_number);
        tv_phone_number.setText(StringExtKt.desensitizePhone(phoneNumber));
        findViewById(R.id.fl_bind).setOnClickListener(v -> onOneLoginBindClick(v));
        findViewById(R.id.editPhoneIcon).setOnClickListener(v -> onChangePhoneClick(v));
        TextView closeBtn = findViewById(R.id.tv_close);
        closeBtn.setOnClickListener(v -> onCloseClick(v));

        // Without a config the close button keeps whatever visibility the layout gives it.
        if (bindConfig != null) {
            closeBtn.setVisibility(bindConfig.showClose ? View.VISIBLE : View.GONE);
        }

        // Types 1 and 2 share the self-verification texts; any other value leaves the layout's
        // texts unchanged.
        switch (bindType) {
            case 0:
                one_login_bind_tips.setText(ResourceStrings.getString(R.string.login_str_one_login_bind));
                tvDes.setText(ResourceStrings.getString(R.string.login_str_bind_phone_desc));
                tvTitle.setText(ResourceStrings.getString(R.string.login_bind_tip));
                break;
            case 1:
            case 2:
                one_login_bind_tips.setText(ResourceStrings.getString(R.string.login_onelogin_myself));
                tvDes.setText(ResourceStrings.getString(R.string.login_str_login_phone_desc));
                tvTitle.setText(ResourceStrings.getString(R.string.login_kefu_verify));
                break;
            default:
                break;
        }
        MethodTracer.o(25503);
    }

    /**
     * Confirm action of the failure dialog; returns null because the Kotlin builder expects a
     * Unit-returning callback.
     */
    @Nullable
    public final Unit onOtherPhoneSelected(String newAction) {
        MethodTracer.i(25516);
        toPhoneBind();
        MethodTracer.o(25516);
        return null;
    }


    @Override
    public void finish() {
        MethodTracer.i(25504);
        super.finish();
        overridePendingTransition(R.anim.base_fade_in, R.anim.base_no_anim);
        MethodTracer.o(25504);
    }

    /**
     * Copies the caller's config into a fresh object for the manual page, or uses defaults of
     * back-cancellable, no logout and a visible close button; unlike onToNormalBindPage, this
     * default lets back cancel. This page then finishes.
     */
    public void toPhoneBind() {
        MethodTracer.i(25505);
        RegisterLogger.reportChangePhoneNumber(sourceText);
        if (bindConfig != null) {
            LoginBindConfigData loginBindConfigData = new LoginBindConfigData();
            loginBindConfigData.isBackCancel = bindConfig.isBackCancel;
            loginBindConfigData.cancelTitle = bindConfig.cancelTitle;
            loginBindConfigData.needLogout = bindConfig.needLogout;
            loginBindConfigData.okTitle = bindConfig.okTitle;
            loginBindConfigData.title = bindConfig.title;
            loginBindConfigData.showClose = bindConfig.showClose; //从上层页面传入有无关闭按钮
            LoginBindPhoneDialogActivity.start(this, loginBindConfigData, false, bindType, sourceText);
        } else {
            LoginBindConfigData loginBindConfigData = new LoginBindConfigData();
            loginBindConfigData.isBackCancel = true;
            loginBindConfigData.needLogout = false;
            loginBindConfigData.showClose = true;
            LoginBindPhoneDialogActivity.start(this, loginBindConfigData, false, bindType, sourceText);
        }
        finish();
        MethodTracer.o(25505);
    }

    @Override
    public void onToNormalBindPage() {
        MethodTracer.i(25506);
        // Without a result callback the manual bind page is opened; with one, the caller gets
        // bindResult false and key_action 1 instead.
        if (!hasCallback) {
            if (bindConfig != null) {
                LoginBindConfigData loginBindConfigData = new LoginBindConfigData();
                loginBindConfigData.isBackCancel = bindConfig.isBackCancel;
                loginBindConfigData.cancelTitle = bindConfig.cancelTitle;
                loginBindConfigData.needLogout = bindConfig.needLogout;
                loginBindConfigData.okTitle = bindConfig.okTitle;
                loginBindConfigData.title = bindConfig.title;
                loginBindConfigData.showClose = bindConfig.showClose;
                LoginBindPhoneDialogActivity.start(this, loginBindConfigData, false, bindType, sourceText);
            } else {
                LoginBindConfigData loginBindConfigData = new LoginBindConfigData();
                loginBindConfigData.isBackCancel = false;
                loginBindConfigData.needLogout = false;
                loginBindConfigData.showClose = true;
                LoginBindPhoneDialogActivity.start(this, loginBindConfigData, false, bindType, sourceText);
            }


        } else {
            Intent intent = new Intent();
            intent.putExtra("bindResult", false);
            intent.putExtra("key_action", 1);
            setResult(RESULT_OK, intent);
        }


        // Finishes in both branches, so this page never stays under the manual page.
        finish();
        MethodTracer.o(25506);
    }

    @Override
    public void onResult(@NonNull ToggleState2 toggleState) {
        MethodTracer.i(25507);
        // Type 0 logs success and returns bindResult true through onBindResult; types 1 and 2 just
        // close; other types leave the page open.
        if (bindType == 0) {
            RegisterLogger.INSTANCE.reportBindPhoneResult(true, sourceText, "");
            onBindResult();
        } else if (bindType == 1) {
            finish();
        } else if (bindType == 2) {
            finish();
        }
        MethodTracer.o(25507);
    }

    @Override
    public void onFail(@NonNull String description) {
        MethodTracer.i(25508);
        // Only type 0 reacts to a failure; for other types the page stays open with no message.
        if (bindType == 0) {
            RegisterLogger.INSTANCE.reportBindPhoneResult(false, sourceText, "be_used");
            onShowBindFaildResult(description);
        }
        MethodTracer.o(25508);
    }

    /**
     * Progress updates from the strategy are ignored.
     */
    @Override
    public void onUpdateProgress(@NonNull ToggleState toggleState) {

    }

    @Override
    public void onCancel() {
        MethodTracer.i(25509);
        finish();
        MethodTracer.o(25509);
    }

    /**
     * Shows a failure dialog whose confirm button opens the manual bind page through
     * onOtherPhoneSelected; the current time string serves as the fragment tag.
     */
    @Override
    public void onShowBindFaildResult(String desc) {
        MethodTracer.i(25510);
        SpiderDialogConfirmDialogBuilder builder = new SpiderDialogConfirmDialogBuilder();
        builder.setTitle(ResourceStrings.getString(R.string.login_bind_phone_fail_title));
        builder.setMessage(desc);
        builder.setMessageGravity(Gravity.CENTER);
        builder.setCancelText(ResourceStrings.getString(R.string.cancel));
        builder.setConfirmText(ResourceStrings.getString(R.string.login_bind_other_phone));
        builder.setOnConfirm(newAction -> onOtherPhoneSelected(newAction));
        builder.buildDialog().show(getSupportFragmentManager(), SpiderDialogUtil.INSTANCE.formatNow());
        // The result is set but the page is not finished here, so the caller receives it only when
        // the page later closes.
        if (hasCallback) {
            Intent intent = new Intent();
            intent.putExtra("bindResult", false);
            intent.putExtra("key_action", 2);
            intent.putExtra("desc", desc);
            setResult(RESULT_OK, intent);
        }
        MethodTracer.o(25510);
    }

    /**
     * Sets bindResult true before finish() so the result is delivered with the close.
     */
    @Override
    public void onBindResult() {
        MethodTracer.i(25511);
        Intent intent = new Intent();
        intent.putExtra("bindResult", true);
        setResult(RESULT_OK, intent);
        finish();
        MethodTracer.o(25511);
    }


    @Override
    public void onLogout() {
        MethodTracer.i(25512);
        // The host auth service may be absent, in which case logout does nothing.
        IAuthHelperService iAuthService = ModuleServiceUtil.HostService.authHelperService;
        if (iAuthService != null) {
            iAuthService.logout();
        }
        MethodTracer.o(25512);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.i(25513);
        // Back closes the page only when there is no config or the config allows cancelling;
        // otherwise the press is swallowed.
        if (bindConfig == null || bindConfig.isBackCancel) {
            super.onBackPressed();
        }
        MethodTracer.o(25513);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(25501);
        overridePendingTransition(R.anim.base_fade_in, R.anim.base_no_anim);
        super.onCreate(savedInstanceState);
        // Registered first so onBindFinished can receive events for the page's whole life;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Each optional extra is read only when present; type and source default to 0, and source
        // 0 maps to the "other" text.
        if (getIntent() != null) {
            if (getIntent().hasExtra("key_callback")) {
                hasCallback = getIntent().getBooleanExtra("key_callback", false);
            }
            if (getIntent().hasExtra("key_confi_bind_data")) {
                bindConfig = getIntent().getParcelableExtra("key_confi_bind_data");
            }
            if (getIntent().hasExtra("key_phone_number")) {
                phoneNumber = getIntent().getStringExtra("key_phone_number");
            }
            bindType = getIntent().getIntExtra("key_type", 0);
            sourceText = getSourceText(getIntent().getIntExtra("key_source", 0));
        }
        AnalyticsReporter.trackViewScreen("绑定手机号弹窗", "log_register", "", "", "", sourceText, 1);
        // The strategy needs both the activity and the result listener set before the bind tap
        // calls oneLogin.
        loginStrategy = LoginStrategyFactory.INSTANCE.createStrategy(bindType, sourceText);
        loginStrategy.setActivity(this);
        loginStrategy.setResult(this);
        StatusBarUtils.setTranslucentWithDefaultAlpha(this);
        StatusBarUtils.setTranslucentStatusBar(this, true);
        // With no number no layout is set; onToNormalBindPage already finishes the page, and the
        // second finish() only repeats that.
        if (TextUtils.isEmpty(phoneNumber)) {
            onToNormalBindPage();
            finish();
        } else {
            setContentView(R.layout.login_activity_one_login_bind);
            showPhoneBindView(phoneNumber);
        }
        //埋点
        CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_ACCOUNT_BINDING_GUIDE_EXPOSURE");
        MethodTracer.o(25501);
    }


    @Override
    public void onDestroy() {
        MethodTracer.i(25515);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodTracer.o(25515);
    }

    /**
     * Delivered on the main thread; a value of 0 closes the page and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindFinished(Toggle toggle) {
        MethodTracer.i(25514);
        if (toggle.value == 0) {
            finish();
        }
        MethodTracer.o(25514);
    }
}
