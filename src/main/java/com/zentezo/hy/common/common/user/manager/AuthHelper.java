/*
 * A lazily created singleton that implements the auth helper service with fixed behaviour: the
 * level check always passes and the other methods do nothing.
 */
package com.zentezo.hy.common.common.user.manager;

import android.app.Activity;
import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.router.provider.host.IAuthHelperService;

public class AuthHelper implements IAuthHelperService {

    public static volatile AuthHelper INSTANCE;

    /**
     * Uses double-checked locking. Because INSTANCE is volatile, a thread that reads it as
     * non-null also sees a fully built object.
     */
    public static AuthHelper getInstance() {
        MethodTracer.i(44635);
        if (INSTANCE == null) {
            synchronized (AuthHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AuthHelper();
                }
            }
        }
        AuthHelper mAuthHelper = INSTANCE;
        MethodTracer.o(44635);
        return mAuthHelper;
    }

    @Override
    public boolean isUserLevelAboveAuthLevel(Context context, final int requestCode) {
        // Returns true for any context and requestCode.
        return true;
    }

    @Override
    public void getAuthState() {
    }

    @Override
    public void gotoMyVerify(final Activity activity) {
    }

    @Override
    public void logout() {

    }

}
