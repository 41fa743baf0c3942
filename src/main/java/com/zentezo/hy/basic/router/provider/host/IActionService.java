package com.zentezo.hy.basic.router.provider.host;

import android.content.Context;
import android.content.Intent;

import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.provider.IBaseService;

/**
 * Runs the app's actions (the type and data an Action holds): opens the page it names, or hands
 * it to the module that handles it.
 */
public interface IActionService extends IBaseService {

    /**
     * Runs action from context; source names where it came from. False when it was not handled.
     */
    boolean action(Action action, Context context, String source);

    boolean action(Action action, Context context);

    /**
     * The intent that opens action's page, or null when the action opens none.
     */
    Intent getActionIntent(Action action, Context context, String source, int requestCode, int flags);

    /**
     * Whether actions of this type are known.
     */
    boolean isValid(int type);
}
