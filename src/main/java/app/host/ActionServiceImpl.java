/*
 * Exposes the host action service by passing each call, with its arguments unchanged, to the
 * ActionEngine singleton. Each method wraps the call in paired MethodTracer entry and exit calls
 * that share one numeric id per method.
 */
package app.host;

import android.content.Context;
import android.content.Intent;

import app.action.ActionEngine;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.action.Action;
import com.zentezo.hy.basic.router.provider.host.IActionService;

public class ActionServiceImpl implements IActionService {
    @Override
    public boolean action(Action action, Context context, String source) {
        MethodTracer.i(146206);
        // The source string is passed on as given. The two-argument overload below omits it and
        // relies on the engine's own overload.
        boolean handled = ActionEngine.getInstance().action(action, context, source);
        MethodTracer.o(146206);
        return handled;
    }

    @Override
    public boolean action(Action action, Context context) {
        MethodTracer.i(146207);
        boolean handled = ActionEngine.getInstance().action(action, context);
        MethodTracer.o(146207);
        return handled;
    }

    @Override
    public boolean isValid(int actionType) {
        MethodTracer.i(146208);
        boolean isValid = ActionEngine.getInstance().isValid(actionType);
        MethodTracer.o(146208);
        return isValid;
    }

    @Override
    public Intent getActionIntent(Action action, Context context, String from, int activityForResultCode, int actionType) {
        MethodTracer.i(146209);
        // The request code and action type are forwarded unchanged. The Intent is returned as
        // built by the engine, without being started here.
        Intent actionIntent = ActionEngine.getInstance().getActionIntent(action, context, from, activityForResultCode, actionType);
        MethodTracer.o(146209);
        return actionIntent;
    }
}
