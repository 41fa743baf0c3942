/*
 * Shows the privacy-agreement dialog: it builds a tip text whose agreement titles open web pages,
 * and it offers an agree button and a disagree button. The static entranceType is set by the
 * Companion start methods before the activity launches. The disagree button reads it to pick
 * between quitting the app and logging out. A logout sends a LogoutScene through the shared
 * net-scene queue. This activity listens on that queue for op 12387 from onCreate until onDestroy,
 * and end() finishes the logout by clearing the session and routing to login.
 */
package com.zentezo.heiye.user.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.google.protobuf.GeneratedMessageLite;
import com.zentezo.heiye.user.R;
import com.dorvinia.lizhi.lzauthorize.WebActivity;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;

import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import modules.analytics.events.EventReporter;
import modules.app.main.common.activities.ActivityHolder;
import modules.app.main.common.base.events.PrivacyAgreedEvent;
import modules.app.main.common.base.services.ActionRouter;
import modules.app.main.common.base.utils.ClickableTextSpan;
import modules.app.main.common.base.utils.WindowStyleHelper;
import modules.app.main.host.ApplicationHost;
import modules.app.main.host.ComponentManager;
import modules.app.main.host.login.LoginNavigator;
import modules.app.main.host.login.LoginStateHelper;
import modules.app.main.host.net.scenes.LogoutScene;
import modules.app.main.network.scene.ITNetSceneBase;
import app.common.AppContextHolder;
import modules.component.tracing.apm.autotrack.click.ActionTracker;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.luojilab.router.facade.annotation.RouteNode;
import modules.support.sdk.logout.LogoutHook;

import org.greenrobot.eventbus.EventBus;

/**
 * 隐私协议弹窗
 */
@RouteNode(path = "/PrivacyDialogActivity")
public final class PrivacyDialogActivity extends BaseActivity implements ITNetSceneEnd<GeneratedMessageLite> {

    /**
     * Values allowed for entranceType; the disagree handler matches only these two, so any other
     * value makes that button do nothing.
     */
    public static final int ENTRANCE_NORMAL = 1;
    public static final int ENTRANCE_USER_CENTER = 2;
    public static final Companion Companion = new Companion();
    /**
     * Static and shared by all instances, so it keeps the last value written by startWithEntrance
     * until the next launch; start(Context) resets it to ENTRANCE_NORMAL.
     */
    public static int entranceType = 1; // 默认1弹窗

    public PrivacyDialogActivity() {
    }

    /**
     * Holds the launch helpers; the outer static start overloads delegate here.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * 默认弹窗样式
         */
        @JvmStatic
        public final void start(Context context) {
            // Always launches with ENTRANCE_NORMAL, so the disagree button will exit the app.
            MethodTracer.enter(36536);
            startWithEntrance(context, ENTRANCE_NORMAL);
            MethodTracer.exit(36536);
        }

        /**
         * 页面入口
         *
         * @param entrance 1:仅用于弹窗样式||2:我的页面
         */
        @JvmStatic
        public final void startWithEntrance(Context context, int entrance) {
            MethodTracer.enter(36537);
            // The entrance travels through this static field rather than an Intent extra, so it
            // must be written before startActivity so that onCreate's click handler sees it.
            entranceType = entrance;
            Intent intent = new Intent(context, PrivacyDialogActivity.class);
            context.startActivity(intent);
            MethodTracer.exit(36537);
        }
    }

    /**
     * Static entry point for callers that do not go through Companion.
     */
    @JvmStatic
    public static final void start(Context context) {
        MethodTracer.enter(66639);
        Companion.start(context);
        MethodTracer.exit(66639);
    }

    @JvmStatic
    public static final void start(Context context, int entrance) {
        MethodTracer.enter(66640);
        Companion.startWithEntrance(context, entrance);
        MethodTracer.exit(66640);
    }

    /**
     * Wires the two buttons, builds the clickable tip text and registers this activity as the
     * logout-result listener.
     */
    @Override
    public void onCreate(Bundle bundle) {
        MethodTracer.enter(66629);
        setContentViewWithLayoutId(R.layout.user_activity_privacy_dialog, true);
        super.onCreate(bundle);

        // Applies the fade animation to the dialog's entry.
        overridePendingTransition(R.anim.base_fade_in, R.anim.base_fade_out);//渐显

        WindowStyleHelper.apply(this);
        // Agree: records the agreement state, broadcasts PrivacyAgreedEvent(true) to EventBus
        // subscribers, then closes the dialog.
        findViewById(R.id.tv_know).setOnClickListener(v -> {
            MethodTracer.enter(66636);
            EventReporter.report(AppContextHolder.getContext(), "EVENT_ACCOUNT_REGISTER_USER_AGREEMENT_EXPOSURE");
            LoginStateHelper.onPrivacyAgreed();
            EventBus.getDefault().post(new PrivacyAgreedEvent(true));
            finish();

            // Called after finish() so the fade also applies to the closing transition.
            overridePendingTransition(R.anim.base_fade_in, R.anim.base_fade_out);//渐显
            EventReporter.report(AppContextHolder.getContext(), "EVENT_ACCOUNT_REGISTER_USER_AGREEMENT_CLICK");
            MethodTracer.exit(66636);
        });

        // Disagree: from the normal entrance the whole app is closed; from the user-center
        // entrance the user is logged out instead.
        findViewById(R.id.tv_no_agree_exit).setOnClickListener(v -> {
            MethodTracer.enter(66637);
            switch (entranceType) {
                case ENTRANCE_NORMAL:
                    finishAndExitApp();
                    break;
                case ENTRANCE_USER_CENTER:
                    sendLogout();
                    break;
            }
            MethodTracer.exit(66637);
        });

        String sdkAndPermission = getResources().getString(R.string.user_pp_app_sdk_and_permission_pro);
        String tipProtocol = getResources().getString(R.string.user_pp_app_tip);
        String protocolImprove = getResources().getString(R.string.user_pp_app_improvement_pro);
        String protocolNormal = getResources().getString(R.string.user_pp_app_server_pro);
        String protocolPrivacy = getResources().getString(R.string.user_pp_app_privacy_pro);
        String protocolCopyRight = getResources().getString(R.string.user_pp_app_copyright_pro);
        String protocolTeenager = getResources().getString(R.string.user_pp_app_teenager_pro);
        // The builder starts as a copy of the full tip text; the spans below are laid over ranges
        // of it.
        SpannableStringBuilder builder = new SpannableStringBuilder().append(tipProtocol);

        // Each span opens gotoWebActivity with its own URL resource and page title.
        ClickableTextSpan improveClickSpan = new ClickableTextSpan() {
            @Override
            public void onClick(View widget) {
                MethodTracer.enter(56615);
                final PrivacyDialogActivity activity = PrivacyDialogActivity.this;
                String protocolLink = getResources().getString(R.string.common_component_oauth_improve_plan_url);
                gotoWebActivity(activity, protocolLink, getResources().getString(R.string.user_pp_app_improvement_pro));
                MethodTracer.exit(56615);
            }

        };

        ClickableTextSpan normalClickSpan = new ClickableTextSpan() {
            @Override
            public void onClick(View widget) {
                MethodTracer.enter(74468);
                final PrivacyDialogActivity activity = PrivacyDialogActivity.this;
                String protocolLink = getResources().getString(R.string.common_component_oauth_lizhi_agreement_url);
                gotoWebActivity(activity, protocolLink, getResources().getString(R.string.component_oauth_lizhi_agreement));
                MethodTracer.exit(74468);
            }
        };

        ClickableTextSpan privacyClickSpan = new ClickableTextSpan() {
            @Override
            public void onClick(View widget) {
                MethodTracer.enter(66751);
                final PrivacyDialogActivity activity = PrivacyDialogActivity.this;
                String protocolLink = getResources().getString(R.string.common_component_oauth_policy_privacy_url);
                gotoWebActivity(activity, protocolLink, getResources().getString(R.string.component_oauth_policy_privacy));
                MethodTracer.exit(66751);
            }
        };

        ClickableTextSpan copyRightClickSpan = new ClickableTextSpan() {
            @Override
            public void onClick(View widget) {
                MethodTracer.enter(57654);
                final PrivacyDialogActivity activity = PrivacyDialogActivity.this;
                String protocolLink = getResources().getString(R.string.common_component_oauth_copyright_privacy_url);
                gotoWebActivity(activity, protocolLink, getResources().getString(R.string.user_pp_app_copyright_pro));
                MethodTracer.exit(57654);
            }
        };

        ClickableTextSpan sdkClickSpan = new ClickableTextSpan() {
            @Override
            public void onClick(View widget) {
                MethodTracer.enter(55943);
                final PrivacyDialogActivity activity = PrivacyDialogActivity.this;
                String protocolLink = getResources().getString(R.string.common_component_oauth_third_sdk_agreement);
                // Uses the same sdkAndPermission string that is searched for in the tip as the
                // page title.
                gotoWebActivity(activity, protocolLink, sdkAndPermission);
                MethodTracer.exit(55943);
            }
        };

        // Any failure while placing spans or setting the text is logged, and the tip view then
        // keeps whatever text its layout gave it.
        try {
            //协议链接
            int improveStart = StringsKt.indexOf((CharSequence) tipProtocol, protocolImprove, 0, false);
            // indexOf is case-sensitive and returns -1 when the title is absent; e.g. a title of
            // length 4 found at index 10 gives the range 10..14.
            int improveEnd = protocolImprove.length() + improveStart;

            int normalStart = StringsKt.indexOf((CharSequence) tipProtocol, protocolNormal, 0, false);
            int normalEnd = protocolNormal.length() + normalStart;

            int privacyStart = StringsKt.indexOf((CharSequence) tipProtocol, protocolPrivacy, 0, false);
            int privacyEnd = protocolPrivacy.length() + privacyStart;

            int copyRightStart = StringsKt.indexOf((CharSequence) tipProtocol, protocolCopyRight, 0, false);
            int copyRightEnd = protocolCopyRight.length() + copyRightStart;

            int teenagerStart = StringsKt.indexOf((CharSequence) tipProtocol, protocolTeenager, 0, false);
            int teenagerEnd = protocolTeenager.length() + teenagerStart;

            int sdkAndPermissionStart = StringsKt.indexOf((CharSequence) tipProtocol, sdkAndPermission, 0, false);
            int sdkAndPermissionEnd = sdkAndPermission.length() + sdkAndPermissionStart;

// 添加点击事件到 SpannableStringBuilder
            if (normalStart >= 0) {
                // A span is added only when its title was found; 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge would not extend
                // the link.
                builder.setSpan(normalClickSpan, normalStart, normalEnd, 33);
            }

            if (privacyStart >= 0) {
                builder.setSpan(privacyClickSpan, privacyStart, privacyEnd, 33);
            }

            if (copyRightStart >= 0) {
                builder.setSpan(copyRightClickSpan, copyRightStart, copyRightEnd, 33);
            }

            if (improveStart >= 0) {
                builder.setSpan(improveClickSpan, improveStart, improveEnd, 33);
            }

            if (sdkAndPermissionStart >= 0) {
                builder.setSpan(sdkClickSpan, sdkAndPermissionStart, sdkAndPermissionEnd, 33);
            }

            // Without LinkMovementMethod the ClickableTextSpans would render but not react to
            // taps.
            TextView tipTv = findViewById(R.id.tip);
            tipTv.setMovementMethod(LinkMovementMethod.getInstance());
            tipTv.setText(builder);

        } catch (Exception e) {
            Logz.Companion.e(e);
        }

        // Registered for op 12387 so that end() receives the LogoutScene result; onDestroy removes
        // the same registration.
        ComponentManager.getNetSceneQueue().addListener(12387, this);
        MethodTracer.exit(66629);
    }

    //注销登录
    private void sendLogout() {
        // Starts the logout: notifies the push service, sends LogoutScene, and shows a progress
        // dialog until end() dismisses it.
        MethodTracer.enter(66631);
        ActionRouter.PushModule.pushService.pushLogout();
        final LogoutScene scene = new LogoutScene();
        ComponentManager.getNetSceneQueue().send(scene);
        // Cancelling the progress dialog cancels the pending scene, so end() may then not run for
        // it.
        showProgressDialog("", true, () -> {
            MethodTracer.enter(66638);
            ComponentManager.getNetSceneQueue().cancel(scene);
            MethodTracer.exit(66638);
        });
        // The hook runs right after the request is queued, not after the server replies.
        LogoutHook.INSTANCE.onLogout();
        MethodTracer.exit(66631);
    }

    /**
     * Called by the net-scene queue; the dialog is dismissed for any result, but the session is
     * cleared only for op 12387 while still logged in.
     */
    @Override
    public void end(int type, int errCode, String msg, ITNetSceneBase<GeneratedMessageLite> scene) {
        MethodTracer.enter(66632);
        dismissProgressDialog();
        SessionDBHelper db = ComponentManager.getSessionStorage().getSessionDBHelper();
        if (scene != null && scene.getOp() == 12387 && db.isLoggedIn()) {
            if (db.isLoggedIn()) {
                ComponentManager.clearSession();
            }
            toastError(getString(R.string.settings_logout_success_title));
            LoginStateHelper.onLogoutSuccess();
            ActionRouter.UserModule.userService.onUserLogout();
            // Navigates from the current top activity rather than from this one.
            LoginNavigator.navigate(ActivityHolder.getInstance().getTopActivity());
        }
        MethodTracer.exit(66632);
    }

    /**
     * Does not call super, so the back key only records a tracking event and the dialog stays
     * open; the user must pick a button.
     */
    @Override
    public void onBackPressed() {
        MethodTracer.enter(66633);
        ActionTracker.trackBack();
        MethodTracer.exit(66633);
    }

    @Override
    public void onDestroy() {
        MethodTracer.enter(66630);
        super.onDestroy();
        // Must match the op and listener passed to addListener in onCreate.
        ComponentManager.getNetSceneQueue().removeListener(12387, this);
        MethodTracer.exit(66630);
    }

    private void finishAndExitApp() {
        MethodTracer.enter(66635);
        // Closes the other tracked activities using this one as the context, then asks the
        // application host to end the process.
        ActivityHolder.getInstance().finishAll(this);
        ApplicationHost.get().setAbsolutelyExit(this);//直接退出App
        MethodTracer.exit(66635);
    }

    /**
     * Opens a web page with the title and URL in the "title" and "url" extras.
     */
    private void gotoWebActivity(Context activity, String url, String title) {
        MethodTracer.enter(66634);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // A non-Activity context can only start activities in a new task; the callers here pass
        // the activity itself, so the flag is not added.
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
        MethodTracer.exit(66634);
    }

}
