/*
 * Tells the page whether the user's phone counts as bound, replying success or failed. With
 * refresh set, it registers itself on SyncStateBus and posts a sync request; the annotated handler
 * then unregisters and answers once the sync result arrives. Without refresh, it answers at once
 * from the cached auth state. Both paths end in onLoadAuthState.
 */
package com.dorvinia.cylavik.commonbusiness.webview.json.js.functions;

import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.zalnera.managers.syncstate.SyncStateBus;
import com.zentezo.hy.common.syncstate.apt.SubscriberSync;
import com.zentezo.zalnera.managers.syncstate.model.syncresult.SimpleSyncResult;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import com.zentezo.hy.common.common.user.utils.UserAuthOperator;
import app.core.AppCore;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取手机绑定状态
 * descriptions:
 * <nav>
 * <li>
 * <ul>
 * input: nothing
 * </ul>
 * <ul>
 * output:
 * <p/>
 * {"status": "success / failed"}
 * </ul>
 * </li>
 * </nav>
 */
public class GetPhoneBindStatusFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity lActivity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.enter(93872);
        // instanceof is false for null, so this branch fails the call when a web view is given
        // with no activity, or when no session exists.
        if (((webView != null) && !(lActivity instanceof BaseActivity))
                || !AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
            MethodTracer.exit(93872);
            return;
        }
        boolean forceRefresh = false;
        // refresh is optional, but getBoolean throws JSONException if its value isn't
        // boolean-like.
        if (params.has("refresh")) {
            forceRefresh = params.getBoolean("refresh");
        }

        if (forceRefresh) {
            Logz.d("GetPhoneBindStatusFunction need refresh");
            //强制同步手机绑定状态
            if (!SyncStateBus.getDefault().isRegistered(this)) {
                SyncStateBus.getDefault().register(this);
                // The posted value matches the SubscriberSync value on onPhoneBindState, which
                // routes the sync result to that handler.
                SyncStateBus.getDefault().post(new int[]{8});
            }
        } else {
            //读缓存
            onLoadAuthState();
        }

        MethodTracer.exit(93872);
    }

    private void onLoadAuthState() {
        MethodTracer.enter(93874);
        // Either flag is enough: a phone that isn't bound but has the bind switch on still yields
        // success.
        boolean isBind = UserAuthOperator.Companion.get().isPhoneBound() || UserAuthOperator.Companion.get().isPhoneBindSwitchOn();
        if (isBind) {
            callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
        MethodTracer.exit(93874);
    }

    @SubscriberSync(8)
    public void onPhoneBindState(SimpleSyncResult result) {
        MethodTracer.enter(93873);
        // Unregistering here lets a later refresh call register and post again.
        if (SyncStateBus.getDefault().isRegistered(this)) {
            SyncStateBus.getDefault().unRegister(this);
        }
        onLoadAuthState();
        MethodTracer.exit(93873);
    }
}
