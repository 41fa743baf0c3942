/*
 * Shows the one-tap login page and relays its navigation callbacks to a listener kept in the
 * OneLoginManager singleton. start() stores the caller's listener there, bumps a static launch
 * counter and opens the page unless one is already active. onCreate makes the window draw behind
 * transparent system bars, records the counter and hands the page to an OneLoginController. Each
 * onTo… callback forwards to whatever listener the manager holds at that moment, and onFinish
 * closes the page.
 */
package com.zalnera.login.onelogin.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.temp.login.listener.OnOneLoginListener;
import com.zentezo.hy.basic.utils.activity.AppRunStatusListenerDelegate;
import com.zalnera.login.R;
import com.dorvinia.lizhi.lzauthorize.bean.BindPlatformInfo;
import com.dorvinia.cylavik.lzlogan.Logz;

import oneloginmanager.OneLoginManager;

import app.login4.OneLoginController;

//一键登录主Activity
public class OneLoginActivity extends AppCompatActivity implements OnOneLoginListener {

    /**
     * Set in onCreate and cleared in finish(); while true, start() returns without launching, so a
     * second launch request is dropped.
     */
    public static boolean isActive;

    /**
     * Counts start() calls that got past the isActive check; each instance copies it in onCreate
     * to tell later launches apart.
     */
    private static int sStartCount;

    private int mStartCount;

    public OneLoginController presenter;

    public static void start(Context context, OnOneLoginListener onOneLoginListener) {
        MethodTracer.i(25482);
        if (isActive) {
            MethodTracer.o(25482);
            return;
        }
        // The listener is stored before launching so it is already in place when the page's
        // callbacks fire.
        OneLoginManager.getInstance().setListener(onOneLoginListener);
        sStartCount++;
        context.startActivity(new Intent(context, OneLoginActivity.class));
        // overridePendingTransition exists only on Activity, so launches from any other context
        // keep the default transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.base_no_anim, R.anim.base_no_anim);
        }
        MethodTracer.o(25482);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(25483);
        // Called before super.onCreate so the opening uses no animation.
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_no_anim);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Dropping the translucent flags and adding the layout flags lets content lay out behind
        // the status and navigation bars; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the
        // transparent status bar colour below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Registers this class name with the delegate; onDestroy removes the same name.
        AppRunStatusListenerDelegate.Companion.getInstance().addSafetyTipName(OneLoginActivity.class.getName());
        isActive = true;
        mStartCount = sStartCount;
        presenter = new OneLoginController();
        // The controller receives this page, which is also the OnOneLoginListener it can call
        // back.
        presenter.start(this);

        MethodTracer.o(25483);
    }

    @Override
    public void onNewIntent(Intent intent) {
        MethodTracer.i(25484);
        super.onNewIntent(intent);
        Logz.tag("OneLoginLog").i("OneLoginActivity onNewIntent");
        MethodTracer.o(25484);
    }

    @Override
    public void finish() {
        MethodTracer.i(25485);
        super.finish();
        overridePendingTransition(R.anim.base_no_anim, R.anim.base_no_anim);
        // Cleared in finish() rather than onDestroy, so start() can launch a new page while this
        // one is still being torn down; that overlap is what the counter check in onDestroy
        // handles.
        isActive = false;
        MethodTracer.o(25485);
    }

    @Override
    public void onResume() {
        MethodTracer.i(25486);
        super.onResume();
        MethodTracer.o(25486);
    }

    @Override
    public void onPause() {
        MethodTracer.i(25487);
        super.onPause();
        MethodTracer.o(25487);
    }

    @Override
    public void onToNormalLoginPage() {
        MethodTracer.i(25488);
        // The listener can be null, for example after onDestroy has cleared the manager, so every
        // forwarding callback checks first.
        if (OneLoginManager.getInstance().getListener() != null) {
            OneLoginManager.getInstance().getListener().onToNormalLoginPage();
        }
        MethodTracer.o(25488);
    }

    @Override
    public void onToPhoneLoginPage() {
        MethodTracer.i(25489);
        if (OneLoginManager.getInstance().getListener() != null) {
            OneLoginManager.getInstance().getListener().onToPhoneLoginPage();
        }
        MethodTracer.o(25489);
    }

    @Override
    public void onToRegisterPage(String phoneNumber, BindPlatformInfo bindPlatformInfo) {
        MethodTracer.i(25490);
        if (OneLoginManager.getInstance().getListener() != null) {
            OneLoginManager.getInstance().getListener().onToRegisterPage(phoneNumber, bindPlatformInfo);
        }
        MethodTracer.o(25490);
    }

    @Override
    public void onToHomePage() {
        MethodTracer.i(25491);
        if (OneLoginManager.getInstance().getListener() != null) {
            OneLoginManager.getInstance().getListener().onToHomePage();
        }
        MethodTracer.o(25491);
    }

    @Override
    public void onFinish() {
        MethodTracer.i(25492);
        finish();
        Logz.tag("OneLoginLog").i("OneLoginActivity finish");
        MethodTracer.o(25492);
    }


    @Override
    public void onDestroy() {
        MethodTracer.i(25493);
        super.onDestroy();
        // Unless start() was called again after this page was created, this clears the shared
        // listener as well, so callbacks that arrive after destruction go nowhere.
        if (mStartCount == sStartCount) {
            OneLoginManager.getInstance().clear();
        }
        // presenter is assigned in onCreate, so the check covers destruction before that
        // assignment.
        if (presenter != null) {
            presenter.releaseListeners();
        }
        Logz.tag("OneLoginLog").i("OneLoginActivity onDestroy");
        AppRunStatusListenerDelegate.Companion.getInstance().removeSafetyTipName(OneLoginActivity.class.getName());
        MethodTracer.o(25493);
    }

    @Override
    public void onBackPressed() {
        MethodTracer.i(25494);
        super.onBackPressed();
        CobraClickReport.reportOnBackPressed();
        MethodTracer.o(25494);
    }

}
