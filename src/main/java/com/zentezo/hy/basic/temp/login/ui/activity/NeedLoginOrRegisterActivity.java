/*
 * Base activity that starts the login and registration screens for a result and chains them, so
 * that one screen's result opens the next. The login result comes back under BASE_RETRUN_LOGIN.
 * Result code 1 then opens nav bar tab 1 under BASE_RETRUN_REGISTER. Result code 2 from either
 * request reopens a login screen, chosen by the returned extras. intentForLogin starts the chain,
 * and each reopened screen reports back through onActivityResult again.
 */
package com.zentezo.hy.basic.temp.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.ui.activity.BaseActivity;

import analytics.CobubTracker;
import navigation.HomeNavigator;
import navigation.LoginNavigator;

public class NeedLoginOrRegisterActivity extends BaseActivity {

    public static final int REQUEST_FROM_PHONE_REGISTER = 1;

    /**
     * Request codes passed to the navigators; onActivityResult handles only the first two here.
     */
    public final static int BASE_RETRUN_REGISTER = 0x1001;
    public final static int BASE_RETRUN_LOGIN = 0x1002;
    public final static int BASE_RETURN_SUBSCRIBE = 0X1003;
    public final static int BASE_RETURN_SUBSCRIBE_FROM_EXIT_DIALOG_EXIT = 0X1004;
    public final static int BASE_RETURN_SUBSCRIBE_FROM_EXIT_DIALOG_MINIMIZE = 0X1005;
    public final static int BASE_RETURN_SUBSCRIBE_FROM_FINISH_DIALOG = 0X1006;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodTracer.i(48839);
        super.onCreate(savedInstanceState);
        MethodTracer.o(48839);
    }

    /**
     * Opens the login screen under BASE_RETRUN_LOGIN so its answer arrives in the matching case of
     * onActivityResult.
     */
    public void intentForLogin() {
        MethodTracer.i(48840);
        LoginNavigator.openLoginForResult(this, BASE_RETRUN_LOGIN);
        MethodTracer.o(48840);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        MethodTracer.i(48841);
        // super runs first so BaseActivity sees every result; request codes other than the two
        // cases below are ignored.
        super.onActivityResult(requestCode, resultCode, resultIntent);
        switch (requestCode) {
            case BASE_RETRUN_REGISTER:
                // Result code 2 here is handled exactly like code 2 from the login screen in the
                // next case.
                if (resultCode == 2) {
                    CobubTracker.trackEvent(this, "EVENT_SETTING_LOGIN ");
                    if (null != resultIntent) {
                        // If kFrom is true, the phone login opens prefilled with kPhone. If it is
                        // false or absent, the account login opens with kMail. Example: kFrom=true
                        // with kPhone set leads to openPhoneLogin.
                        boolean from = resultIntent.getBooleanExtra("kFrom", false);
                        if (from) {
                            String phone = resultIntent.getStringExtra("kPhone");
                            LoginNavigator.openPhoneLogin(this, phone, BASE_RETRUN_LOGIN);
                        } else {
                            String emial = resultIntent.getStringExtra("kMail");
                            LoginNavigator.openAccountLogin(this, emial, BASE_RETRUN_LOGIN);
                        }
                    } else {
                        // With no result intent there is nothing to prefill, so the generic login
                        // screen opens.
                        LoginNavigator.openLoginWithRequest(this, BASE_RETRUN_LOGIN);
                    }
                }
                break;
            case BASE_RETRUN_LOGIN:
                // Result code 1 opens nav bar tab 1, passing kMail when an intent came back. It
                // starts under BASE_RETRUN_REGISTER, so a later code-2 result from it reopens
                // login through the first case.
                if (resultCode == 1) {
                    if (null != resultIntent) {
                        String mail = resultIntent.getStringExtra("kMail");
                        HomeNavigator.openNavBarTabWithTitle(this, 1, mail, BASE_RETRUN_REGISTER);
                    } else {
                        HomeNavigator.openNavBarTab(this, 1, BASE_RETRUN_REGISTER);
                    }
                } else if (resultCode == 2) {
                    CobubTracker.trackEvent(this, "EVENT_SETTING_LOGIN ");
                    if (null != resultIntent) {
                        boolean from = resultIntent.getBooleanExtra("kFrom", false);
                        if (from) {
                            String phone = resultIntent.getStringExtra("kPhone");
                            LoginNavigator.openPhoneLogin(this, phone, BASE_RETRUN_LOGIN);
                        } else {
                            String emial = resultIntent.getStringExtra("kMail");
                            LoginNavigator.openAccountLogin(this, emial, BASE_RETRUN_LOGIN);
                        }
                    } else {
                        LoginNavigator.openLoginWithRequest(this, BASE_RETRUN_LOGIN);
                    }
                }
                break;
        }
        MethodTracer.o(48841);
    }

}
