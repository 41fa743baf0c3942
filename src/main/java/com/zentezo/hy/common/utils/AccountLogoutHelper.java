/*
 * Opens the login screen in several ways through LoginNavigator, or builds a login intent through
 * the login module without starting it. Each Activity-based method does nothing when given a null
 * activity. All of them except startLoginWithData follow the launch with an
 * overridePendingTransition call, so the chosen animations apply to that launch. startLoginDefault
 * just delegates to startLoginFromBottom.
 */
package com.zentezo.hy.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.dorvinia.cylavik.commonbusiness.R;

import navigation.LoginNavigator;

public class AccountLogoutHelper {
    public static Intent createLoginIntent(Context context, int type) {
        // Every method brackets its body with MethodTracer.i and MethodTracer.o, using one id per
        // method, and each early return calls the matching o first so the pair stays balanced.
        MethodTracer.i(45282);
        Intent loginIntent = ModuleServiceUtil.LoginService.loginModule.getLoginIntent(context, type);
        MethodTracer.o(45282);
        return loginIntent;
    }

    public static void clearLoginState(Context context) {
        MethodTracer.i(45284);
        if (context == null) {
            MethodTracer.o(45284);
            return;
        }
        // Opening the login screen for this context is the only action taken; a null context
        // returns before this point.
        LoginNavigator.openLogin(context);
        MethodTracer.o(45284);
    }

    public static void startLoginForResult(Activity activity, int requestCode) {
        MethodTracer.i(45283);
        if (activity == null) {
            MethodTracer.o(45283);
            return;
        }
        LoginNavigator.openLoginForResult(activity, requestCode);
        activity.overridePendingTransition(R.anim.base_fade_in, R.anim.base_no_anim);
        MethodTracer.o(45283);
    }

    public static void startLoginFromBottom(Activity activity) {
        MethodTracer.i(45286);
        if (activity == null) {
            MethodTracer.o(45286);
            return;
        }
        LoginNavigator.openLoginWithType(activity, 1);
        activity.overridePendingTransition(R.anim.base_anim_aty_bottom_enter, R.anim.base_no_anim);
        MethodTracer.o(45286);
    }

    public static void startLoginWithData(Activity activity, String data) {
        MethodTracer.i(45285);
        if (activity == null) {
            MethodTracer.o(45285);
            return;
        }
        // Unlike the other launchers, no transition override follows, so the default animation
        // applies.
        LoginNavigator.openLoginWithTypeAndData(activity, 1, data);
        MethodTracer.o(45285);
    }

    public static void startLoginDefault(Activity activity) {
        MethodTracer.i(45287);
        startLoginFromBottom(activity);
        MethodTracer.o(45287);
    }

    public static void startLoginWithTarget(Activity activity, String source) {
        MethodTracer.i(45288);
        if (activity == null) {
            MethodTracer.o(45288);
            return;
        }
        // A null source and an empty source both fall to the else branch, and either way the login
        // type passed is 1.
        if (!TextUtils.isEmpty(source)) {
            LoginNavigator.openLoginWithSource(activity, source, 1);
        } else {
            LoginNavigator.openLoginWithType(activity, 1);
        }
        activity.overridePendingTransition(R.anim.base_fade_in, R.anim.base_fade_out);
        MethodTracer.o(45288);
    }
}
