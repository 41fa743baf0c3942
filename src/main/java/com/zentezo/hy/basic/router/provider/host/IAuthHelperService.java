package com.zentezo.hy.basic.router.provider.host;

import android.app.Activity;
import android.content.Context;

import com.zentezo.hy.basic.router.provider.IBaseService;

/**
 * The host's identity verification: the user's verified level, the verify page, the state query
 * and the logout notice.
 */
public interface IAuthHelperService extends IBaseService {

    boolean isUserLevelAboveAuthLevel(Context context, int requestLevel);

    void gotoMyVerify(Activity activity);

    void getAuthState();

    void logout();
}
