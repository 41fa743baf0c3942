/*
 * Routes app start to the home screen or the login flow. dispatch sends cloud-test runs and
 * logged-in sessions home, and otherwise gotoLoginPage requests a one-login token whose listener
 * either starts login with that token or falls back to the bottom login flow. Every path pairs
 * MethodTracer.i with o under the same id.
 */
package app.login3;

import android.app.Activity;
import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.common.common.login.utils.OneLoginTokenListener;
import com.zentezo.hy.common.manager.CloudTestManager;
import com.zentezo.hy.common.utils.AccountLogoutHelper;
import com.dorvinia.cylavik.R;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import navigation.HomeNavigator;
import app.onelogin.OneLoginHandler;
import logging2.Logger2;

public class LoginDispatcher {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    public static final LoginDispatcher instance = new LoginDispatcher();

    public static LoginDispatcher getInstance() {
        return instance;
    }

    public void dispatch(Context context) {
        MethodTracer.i(146194);
        Logger2.INSTANCE.logWarn("LoginDispatcher-->dispatch");
        // Checked first, so cloud tests skip the session check entirely.
        if (CloudTestManager.getInstance().isCloudTest()) {
            Logger2.INSTANCE.logWarn("dispatch-->云测");
            gotoHomePage(context);
            MethodTracer.o(146194);
        } else if (SessionManager.getSessionHelper() == null || !SessionManager.getSessionHelper().isLoggedIn()) {
            Logger2.INSTANCE.logWarn("dispatch-->未登录，进入登录页");
            gotoLoginPage(context);
            MethodTracer.o(146194);
        } else {
            gotoHomePage(context);
            Logger2.INSTANCE.logWarn("dispatch-->已登录，进入首页");
            MethodTracer.o(146194);
        }
    }

    public final void gotoLoginPage(final Context context) {
        MethodTracer.i(146195);
        // The listener captures context and casts it to Activity, so a non-Activity context throws
        // ClassCastException when a callback runs.
        OneLoginHandler.getInstance().preGetToken3(new OneLoginTokenListener() {

            @Override // com.zentezo.hy.common.common.login.utils.OneLoginTokenListener
            public void onTokenValidate(String token, OneLoginHandler handler) {
                MethodTracer.i(146192);
                LoginDispatcher.this.loginWithToken((Activity) context, token);
                MethodTracer.o(146192);
            }

            @Override // com.zentezo.hy.common.common.login.utils.OneLoginTokenListener
            public void onTokenFail() {
                MethodTracer.i(146193);
                // On token failure the user still gets a login screen, through
                // startLoginFromBottom.
                LoginDispatcher.this.finishActivity((Activity) context);
                MethodTracer.o(146193);
            }
        });
        MethodTracer.o(146195);
    }

    public void loginWithToken(Activity activity, String token) {
        MethodTracer.i(146197);
        // A null context given to gotoLoginPage arrives here as null and is ignored.
        if (activity == null) {
            MethodTracer.o(146197);
            return;
        }
        AccountLogoutHelper.startLoginWithData(activity, token);
        MethodTracer.o(146197);
    }

    public void finishActivity(Activity activity) {
        MethodTracer.i(146198);
        // Same null guard as loginWithToken.
        if (activity == null) {
            MethodTracer.o(146198);
            return;
        }
        AccountLogoutHelper.startLoginFromBottom(activity);
        MethodTracer.o(146198);
    }

    public void gotoHomePage(Context context) {
        MethodTracer.i(146196);
        if (context == null) {
            MethodTracer.o(146196);
            return;
        }
        HomeNavigator.openNavBar(context, 0, 100, false, true, false);
        // overridePendingTransition exists only on Activity, so other contexts open home without
        // the fade.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.base_fade_in, R.anim.base_no_anim);
        }
        Logz.tag("dispatchTest").d("onHandlerGotoHomePage");
        MethodTracer.o(146196);
    }
}
