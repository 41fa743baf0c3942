/*
 * Routes authentication requests to the AuthHelper and VerifyManager singletons, and turns a
 * logout into a NotificationCenter post. getAuthState queries the verification state only when a
 * session helper exists and reports a logged-in user. The query's result comes back through a
 * callback that hands it to handleAuthResult.
 */
package app.host;

import android.app.Activity;
import android.content.Context;

import app.notification.NotificationCenter;
import app.verify.data.AuthenticationResult;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.host.IAuthHelperService;
import com.zentezo.hy.common.common.user.manager.AuthHelper;
import com.zentezo.hy.common.common.user.manager.VerifyManager;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

public class AuthHelperServiceImpl implements IAuthHelperService {


    @Override
    public boolean isUserLevelAboveAuthLevel(Context context, int requestLevel) {
        MethodTracer.i(146210);
        boolean isUserLevelAboveAuthLevel = AuthHelper.getInstance().isUserLevelAboveAuthLevel(context, requestLevel);
        MethodTracer.o(146210);
        return isUserLevelAboveAuthLevel;
    }

    @Override
    public void gotoMyVerify(Activity activity) {
        MethodTracer.i(146211);
        VerifyManager.getInstance().goToVerify(activity);
        MethodTracer.o(146211);
    }

    @Override
    public void getAuthState() {
        MethodTracer.i(146212);
        // With no session helper there is no login state to read, so the method returns early. The
        // exit trace is recorded first so entry and exit stay paired.
        if (SessionManager.getSessionHelper() == null) {
            MethodTracer.o(146212);
            return;
        }
        if (SessionManager.getSessionHelper().isLoggedIn()) {
            // An exception thrown while starting the query is logged and swallowed, so the caller
            // never sees it.
            try {
                VerifyManager.getInstance().queryVerifyState(result -> {
                    handleAuthResult(result);
                });
            } catch (Exception e) {
                Logz.e(e);
            }
        }
        MethodTracer.o(146212);
    }

    public static void handleAuthResult(AuthenticationResult result) {
    }

    @Override
    public void logout() {
        MethodTracer.i(146213);
        // Logout is signalled only by posting this key. Components listening for it on the
        // NotificationCenter do the actual work.
        NotificationCenter.getInstance().post("pp_logout_action");
        MethodTracer.o(146213);
    }
}
