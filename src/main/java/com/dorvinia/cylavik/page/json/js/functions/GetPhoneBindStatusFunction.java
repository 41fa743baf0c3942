/*
 * Tells the page whether a phone is bound, either at once from local auth data or after asking
 * SyncStateBus for fresh state and waiting for the matching callback. Both paths end in
 * onLoadAuthState, which answers success or failed.
 */
package com.dorvinia.cylavik.page.json.js.functions;

import com.zentezo.hy.common.common.user.utils.UserAuthOperator;

import com.zentezo.zalnera.managers.syncstate.SyncStateBus;
import com.zentezo.hy.common.syncstate.apt.SubscriberSync;
import com.zentezo.zalnera.managers.syncstate.model.syncresult.SimpleSyncResult;
import app.core.AppCore;
import com.dorvinia.cylavik.common.base.models.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取手机绑定状态
 */
public class GetPhoneBindStatusFunction extends JSFunction {

    @Override
    public void invoke(BaseActivity baseActivity, final LWebView lWebView, JSONObject params) throws JSONException {
        // Requires a stored session, plus either a null web view or a non-null activity. Otherwise
        // the answer is failed.
        if ((lWebView == null || baseActivity instanceof BaseActivity) && AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
            boolean isRefresh = true;
            if (params.has("refresh")) {
                // The flag is inverted: {"refresh":true} takes the sync path, while false or an
                // absent key answers from local data.
                isRefresh = !params.getBoolean("refresh");
            }
            if (isRefresh) {
                onLoadAuthState();
            } else {
                Logz.d("GetPhoneBindStatusFunction need refresh");
                // A repeat call while a sync is pending neither registers again nor posts again,
                // and the pending callback gives the one reply.
                if (!SyncStateBus.getDefault().isRegistered(this)) {
                    SyncStateBus.getDefault().register(this);
                    // The posted value matches the @SubscriberSync value on onPhoneBindState.
                    SyncStateBus.getDefault().post(new int[]{8});
                }
            }
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
    }

    private void onLoadAuthState() {
        boolean isPhoneBind = UserAuthOperator.Companion.get().isPhoneBound() ||
                UserAuthOperator.Companion.get().isPhoneBindSwitchOn();

        if (isPhoneBind) {
            callOnFunctionResultInvokedListener("{\"status\":\"success\"}");
        } else {
            callOnFunctionResultInvokedListener("{\"status\":\"failed\"}");
        }
    }

    @SubscriberSync(8)
    public void onPhoneBindState(SimpleSyncResult result) {
        // Unregistering before answering keeps later sync results from replying again.
        if (SyncStateBus.getDefault().isRegistered(this)) {
            SyncStateBus.getDefault().unRegister(this);
        }
        onLoadAuthState();
    }
}
