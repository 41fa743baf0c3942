/*
 * Hosts the login home screen, whose body is a home-login fragment built from this activity's
 * intent extras. onCreate copies the phone number, source tag and launch origin from the intent
 * into fields, registers with the default EventBus and shows an optional alert dialog;
 * createContentFragment passes the non-empty values on as fragment arguments. The static
 * isActivityResumed flag is set in onResume and cleared in onPause, and getLoginIntent refuses to
 * build a new intent while it is set. A LoginSuccessEvent closes the page, and back either closes
 * it or requires a double press, depending on the source tag.
 */
package com.zalnera.login.mvp.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ext.DialogExtKt;
import com.zentezo.hy.basic.utils.StatusBarUtils;
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate;
import com.zentezo.hy.common.common.login.auth.LoginAlertDispatcher;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;
import com.zentezo.hy.common.ui.widget.TitleBarConfig;
import com.zentezo.hy.login.mainPage.ui.fragment.LoginHomeFragment;
import com.luojilab.router.facade.annotation.RouteNode;
import com.zalnera.login.LoginScence;
import com.zalnera.login.R;

import event.LoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录主页面
 */
@RouteNode(path = "/LoginAndRegisterActivity")
public class LoginHomeActivity extends AbstractZalneRaActivity {

    /**
     * Intent extra key for the phone number; onCreate copies it into phoneNum, which reaches the
     * fragment under "phoneNumber".
     */
    public static final String KEY_PHONE = "phoneNum";
    public static final String KEY_SOURCE_FROM = "key_source_from";

    /**
     * Intent extra key for an int launch origin; only FROM_LAUNCH changes behaviour, by hiding the
     * left navigation button.
     */
    public static final String KEY_WHERE_FROM = "key_where_from";
    /**
     * 启动页启动
     */
    public static final int FROM_LAUNCH = 1;

    /**
     * Intent extra key for alert text that onCreate shows in a confirm dialog when it is
     * non-empty.
     */
    public static final String LOGIN_ALERT = "login_alert";

    public String phoneNum = null;

    public String sourceFrom;

    public int launchFrom;

    /**
     * Static, so it is shared by all instances: true from any instance's onResume until its
     * onPause.
     */
    public static boolean isActivityResumed = false;

    /**
     * Returns null while a login page is resumed, so callers must check for null; otherwise the
     * intent carries a home scene and where_from, e.g. FROM_LAUNCH (1).
     */
    public static Intent getLoginIntent(Context context, int where_from) {
        MethodTracer.i(25374);
        if (isActivityResumed) {
            MethodTracer.o(25374);
            return null;
        }
        Intent intent = new Intent(context, LoginHomeActivity.class);
        intent.putExtra("scence", LoginScence.createHome());
        intent.putExtra(KEY_WHERE_FROM, where_from);
        MethodTracer.o(25374);
        return intent;
    }

    @Override
    public AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    @Override
    public Fragment createContentFragment() {
        MethodTracer.i(25382);
        // Arguments are filled below from the intent and from fields that onCreate sets before
        // super.onCreate.
        Fragment fragment = LoginHomeFragment.Companion.newInstance();
        LoginScence scence = null;
        if (getIntent().hasExtra("scence")) {
            scence = getIntent().getParcelableExtra("scence");
        }
        if (getIntent().hasExtra(KEY_WHERE_FROM)) {
            // A missing or non-int value reads as 0, which is not FROM_LAUNCH, so the nav button
            // stays visible.
            launchFrom = getIntent().getIntExtra(KEY_WHERE_FROM, 0);
            if (isLaunchFromLaunch()) {
                hideLeftNavBtnView();
            }
        }
        Bundle bundle = new Bundle();
        // Only non-empty values are added, so the fragment sees a missing key rather than an empty
        // string.
        if (!TextUtils.isEmpty(phoneNum)) {
            bundle.putString("phoneNumber", phoneNum);
        }
        if (!TextUtils.isEmpty(sourceFrom)) {
            bundle.putString(KEY_SOURCE_FROM, sourceFrom);
        }
        // The intent's scene only decides whether a scene argument is added; the value passed is a
        // fresh createHome() scene.
        if (scence != null) {
            bundle.putParcelable("scence", LoginScence.createHome());
        }
        fragment.setArguments(bundle);
        MethodTracer.o(25382);
        return fragment;
    }

    public final boolean isLaunchFromLaunch() {
        return launchFrom == FROM_LAUNCH;
    }

    @Override
    public TitleBarConfig createTitleBarConfig(TitleBarConfig.TitleBarBuilder titleBarBuilder) {
        return null;
    }

    @Override
    public boolean isShowInternalPush() {
        return false;
    }

    /**
     * 显示登录提示弹窗
     */
    public final void showLoginAlert(String alert) {
        MethodTracer.i(25377);
        if (!TextUtils.isEmpty(alert)) {
            DialogExtKt.showConfirmDialog(this, getResources().getString(R.string.tips), alert);
        }
        MethodTracer.o(25377);
    }

    @Override
    public void finish() {
        MethodTracer.i(25380);
        // The isFinishing guard makes repeated calls, such as a login-success event after a back
        // press, run super.finish and the fade-out transition only once.
        if (!isFinishing()) {
            super.finish();
            overridePendingTransition(R.anim.base_no_anim, R.anim.base_fade_out);
        }
        MethodTracer.o(25380);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        MethodTracer.i(25384);
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every fragment currently in the fragment manager, skipping null
        // entries.
        getSupportFragmentManager()
        .getFragments()
        .forEach(fragment -> {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        });
        MethodTracer.o(25384);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.i(25383);
        // For this source, back closes the page directly; every other source exits on a double back.
        if ("IGNORE_LOGIN_SCENE".equals(sourceFrom)) {
            finish();
            MethodTracer.o(25383);
            return;
        }
        // Reached for a null or any other source tag.
        exitOnDoubleBack();
        MethodTracer.o(25383);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(25375);
        // The extras are read before super.onCreate so the fields are already set by the time the
        // content fragment is built.
        if (getIntent().hasExtra(KEY_WHERE_FROM)) {
            launchFrom = getIntent().getIntExtra(KEY_WHERE_FROM, 0);
        }
        if (getIntent().hasExtra(KEY_PHONE)) {
            phoneNum = getIntent().getStringExtra(KEY_PHONE);
        }
        if (getIntent().hasExtra(KEY_SOURCE_FROM)) {
            sourceFrom = getIntent().getStringExtra(KEY_SOURCE_FROM);
        }
        // The guard matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtils.setTranslucentWithDefaultAlpha(this);
        StatusBarUtils.setTranslucentStatusBar(this, true);
        // Paired with removeSafetyTipName in onDestroy, so the name is only listed while this
        // activity exists.
        AppRunStatusListenerDelegate.Companion.getInstance()
        .addSafetyTipName(LoginHomeActivity.class.getName());
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra(LOGIN_ALERT)) {
            showLoginAlert(getIntent().getStringExtra(LOGIN_ALERT));
        }
        // Pending alerts are also dispatched from onNewIntent, so a page reused through a new
        // intent still shows them.
        LoginAlertDispatcher.Companion.get()
        .dispatchAlerts();
        MethodTracer.o(25375);
    }

    @Override
    public void onDestroy() {
        MethodTracer.i(25381);
        // Unregistering here stops a destroyed activity from receiving further login events.
        if (EventBus.getDefault()
        .isRegistered(this)) {
            EventBus.getDefault()
            .unregister(this);
        }
        AppRunStatusListenerDelegate.Companion.getInstance()
        .removeSafetyTipName(LoginHomeActivity.class.getName());
        super.onDestroy();
        MethodTracer.o(25381);
    }

    /**
     * 用户登录成功
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        MethodTracer.i(25385);
        finish();
        MethodTracer.o(25385);
    }

    @Override
    public void onNewIntent(Intent intent) {
        MethodTracer.i(25376);
        super.onNewIntent(intent);
        LoginAlertDispatcher.Companion.get()
        .dispatchAlerts();
        MethodTracer.o(25376);
    }

    @Override
    public void onPause() {
        MethodTracer.i(25379);
        super.onPause();
        isActivityResumed = false;
        MethodTracer.o(25379);
    }

    @Override
    public void onResume() {
        MethodTracer.i(25378);
        super.onResume();
        isActivityResumed = true;
        MethodTracer.o(25378);
    }
}
