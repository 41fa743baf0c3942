/*
 * Entry screen for phone-number login. It hosts LoginGetCodeFragment and passes along the
 * LoginScence from the intent when one is present. For its whole lifetime it is registered as a
 * notification observer and closes itself when "notifiLoginOk" arrives. It also records its class
 * name in AppRunStatusListenterDelagte while it is alive. It fades in and out in both directions.
 */
package com.zalnera.login.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalnera.base.utils.AppRunStatusListenterDelagte;
import com.zalnera.login.LoginScence;
import com.zalnera.login.R;
import com.zalnera.login.fragments.LoginGetCodeFragment;
import com.dorvinia.cylavik.common.base.models.EventBusHelper;
import com.zentezo.hy.basic.notification.NotificationObserver;
import com.zentezo.hy.common.mvp.component.AbstractComponent;
import com.dorvinia.cylavik.commonbusiness.base.views.ViewDelegate;
import com.zentezo.hy.common.ui.activity.AbstractZalneRaActivity;

public class LoginGetCodeActivity extends AbstractZalneRaActivity implements NotificationObserver {


    @Override
    protected Fragment createFragment() {
        LoginGetCodeFragment loginGetCodeFragment = LoginGetCodeFragment.newInstance();
        if (getIntent().hasExtra("scence")) {
            loginGetCodeFragment.setScence(getIntent().getParcelableExtra("scence"));
        }
        return loginGetCodeFragment;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so notifications reach only a live
        // instance.
        EventBusHelper.register(this);
        EventBusHelper.setSticky(this, true);
        // Added here and removed in onDestroy, so the name is listed only while an instance
        // exists.
        AppRunStatusListenterDelagte.Companion.getInstance().addActivityName(LoginGetCodeActivity.class.getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        AppRunStatusListenterDelagte.Companion.getInstance().removeActivityName(LoginGetCodeActivity.class.getName());
    }

    /**
     * Uses a fresh LoginScence from obtain; the overload below lets the caller supply its own
     * scene.
     */
    public static void toLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginGetCodeActivity.class);
        intent.putExtra("scence", LoginScence.obtain());
        context.startActivity(intent);
    }

    public static void toLoginActivity(Context context, LoginScence loginScence) {
        Intent intent = new Intent(context, LoginGetCodeActivity.class);
        intent.putExtra("scence", loginScence);
        context.startActivity(intent);
    }

    @Override
    protected ViewDelegate createViewDelegate(ViewDelegate.Builder view) {
        return null;
    }

    @Override
    protected AbstractComponent.IPresenter createPresenter() {
        return null;
    }

    /**
     * Reacts only to "notifiLoginOk", and only if the activity is not already finishing or
     * destroyed, so finish is not called twice.
     */
    @Override
    public void onNotify(String s, Object o) {
        if ("notifiLoginOk".equals(s) && !isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    /**
     * Returns null; no context is given to the notification side.
     */
    @Override
    public Context getObserverContext() {
        return null;
    }

    /**
     * Builds the same intent as toLoginActivity without starting it, for callers that launch it
     * themselves.
     */
    public static Intent getLoginIntent(Context context) {
        Intent intent = new Intent(context, LoginGetCodeActivity.class);
        intent.putExtra("scence", LoginScence.obtain());
        return intent;
    }
}
