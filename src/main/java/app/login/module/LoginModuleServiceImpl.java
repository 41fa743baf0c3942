/*
 * Implements ILoginModuleService by forwarding each call to a static starter or factory on the
 * login activities or on LoginScence, holding no state of its own. Each method is wrapped in a
 * MethodTracer i/o pair with its own id. Callers get either a Parcelable scene, an Intent to
 * launch themselves, or an activity started directly from the given context.
 */
package app.login.module;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.login.ILoginModuleService;
import com.zentezo.hy.basic.temp.login.bean.LoginBindConfigData;
import com.zentezo.hy.login.thirdLogin.ui.activity.OthersLoginDelegateActivity;
import com.zentezo.hy.login.verify.main.ui.activity.LoginVerifyMainPhoneLoginChangeBindActivity;
import com.zentezo.hy.login.verify.main.ui.activity.LoginVerifyMainThirdAccountBindActivity;
import com.zalnera.login.LoginScence;
import com.zalnera.login.mvp.ui.activitys.LoginHomeActivity;
import com.zalnera.login.onelogin.activity.OneLoginBindDialogActivity;

public class LoginModuleServiceImpl implements ILoginModuleService {
    /**
     * Returns the scene built by LoginScence.createHome; a new call is made on every request.
     */
    @Override
    public Parcelable getDefaultLoginScene() {
        MethodTracer.i(25631);
        Parcelable createHome = LoginScence.createHome();
        MethodTracer.o(25631);
        return createHome;
    }

    /**
     * Returns the scene built by LoginScence.createCloseLogin, as opposed to createHome above.
     */
    @Override
    public Parcelable getIgnoreLoginScene() {
        MethodTracer.i(25632);
        Parcelable createCloseLogin = LoginScence.createCloseLogin();
        MethodTracer.o(25632);
        return createCloseLogin;
    }

    /**
     * Only builds the Intent, passing i through unchanged; starting it is left to the caller.
     */
    @Override
    public Intent getLoginIntent(Context context, int i) {
        MethodTracer.i(25625);
        Intent loginIntent = LoginHomeActivity.getLoginIntent(context, i);
        MethodTracer.o(25625);
        return loginIntent;
    }

    /**
     * This method and the virtual variant below differ only in the second argument, 1 here and 2
     * there; both pass 0 as the third.
     */
    @Override
    public void onStartCustomerServiceNormalLogin(Context context) {
        MethodTracer.i(25629);
        OneLoginBindDialogActivity.start(context, 1, 0);
        MethodTracer.o(25629);
    }

    @Override
    public void onStartCustomerServiceVirtualLogin(Context context) {
        MethodTracer.i(25630);
        OneLoginBindDialogActivity.start(context, 2, 0);
        MethodTracer.o(25630);
    }

    /**
     * This overload is the only one that checks for a null context and then does nothing. The
     * other methods pass context straight through.
     */
    @Override
    public void startBindPhone(Context context, int i) {
        MethodTracer.i(25626);
        if (context != null) {
            OneLoginBindDialogActivity.start(context, i);
        }
        MethodTracer.o(25626);
    }

    /**
     * Forwards through the Kotlin companion of the activity with the arguments in the same order.
     */
    @Override
    public void startChangeBindPhoneActivity(Context context, int areaCode, long phoneNumber, boolean isAuth) {
        MethodTracer.i(25634);
        LoginVerifyMainPhoneLoginChangeBindActivity.Companion.start(context, areaCode, phoneNumber, isAuth);
        MethodTracer.o(25634);
    }

    /**
     * isBind is a boxed Boolean and is passed on as received, including null.
     */
    @Override
    public void startThirdAccountBindActivity(Context context, int areaCode, long phoneNumber, int accountType, Boolean isBind) {
        MethodTracer.i(25633);
        LoginVerifyMainThirdAccountBindActivity.Companion.start(context, areaCode, phoneNumber, accountType, isBind);
        MethodTracer.o(25633);
    }

    @Override
    public void thirdAuth(Context context, int i) {
        MethodTracer.i(25628);
        OthersLoginDelegateActivity.thirdAuth(context, i);
        MethodTracer.o(25628);
    }

    /**
     * Unlike the two-argument overload, this one starts the dialog without a null check on
     * context.
     */
    @Override
    public void startBindPhone(Context context, LoginBindConfigData loginBindConfigData, int i) {
        MethodTracer.i(25627);
        OneLoginBindDialogActivity.start(context, loginBindConfigData, i);
        MethodTracer.o(25627);
    }
}
