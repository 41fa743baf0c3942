/*
 * Satisfies ILoginModuleService without behavior: each getter returns null and each start, bind
 * and auth method does nothing, so callers get no scene or intent and no screen opens.
 */
package login;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.registry.AccompanyModuleBase;

import com.zentezo.hy.basic.router.provider.login.ILoginModuleService;
import com.zentezo.hy.basic.temp.login.bean.LoginBindConfigData;

public class LoginModuleImpl extends AccompanyModuleBase implements ILoginModuleService {
    /**
     * Both scene getters return null, so code that reads a scene has to handle its absence.
     */
    @Override
    public Parcelable getDefaultLoginScene() {
        return null;
    }

    @Override
    public Parcelable getIgnoreLoginScene() {
        return null;
    }

    /**
     * Callers that launch the returned Intent must check for null, since this method always
     * returns null.
     */
    @Override
    public Intent getLoginIntent(Context context, int type) {
        return null;
    }

    @Override
    public void onStartCustomerServiceNormalLogin(Context context) {
    }

    @Override
    public void onStartCustomerServiceVirtualLogin(Context context) {
    }

    @Override
    public void startBindPhone(Context context, int type) {
    }

    @Override
    public void startBindPhone(Context context, LoginBindConfigData data, int type) {
    }

    @Override
    public void startChangeBindPhoneActivity(Context context, int type, long id, boolean flag) {
    }

    @Override
    public void startThirdAccountBindActivity(Context context, int type, long id, int mode, Boolean flag) {
    }

    @Override
    public void thirdAuth(Context context, int type) {
    }
}
