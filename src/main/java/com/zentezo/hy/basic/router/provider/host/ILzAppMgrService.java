package com.zentezo.hy.basic.router.provider.host;

import android.app.Activity;
import android.content.Context;

import com.zentezo.hy.basic.router.provider.IBaseService;

/**
 * The host's app manager: whether the app is in the foreground (activated), the edition check,
 * the PPAC data reload and the exit flag.
 */
public interface ILzAppMgrService extends IBaseService {

    void checkEdition(Activity activity);

    boolean isActivated();

    void reloadRequestPPACData();

    void setAbsolutelyExit(Context context);

    void setActivatedState(boolean value);
}
