/*
 * Tells the page whether the phone counts as bound, either from cached state at once or after
 * asking the sync bus for a refresh. With refresh true, the instance registers itself on
 * SyncSubscriberBus and requests sync 8. The answer then arrives in onPhoneBindState, which
 * unregisters the instance and sends the status, so in that case the result is sent later from the
 * callback.
 */
package app.jsbridge;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.js.JSFunction;
import com.zentezo.hy.basic.ui.activity.BaseActivity;
import com.zentezo.hy.common.common.user.utils.UserAuthOperator;
import com.zentezo.hy.common.syncstate.apt.SubscriberSync;
import com.zentezo.hy.common.syncstate.model.syncresult.SimpleSyncResult;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.sdk.webview.LWebView;

import app.core.AppCore;
import app.sync.SyncSubscriberBus;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPhoneBindStatusFunction extends JSFunction {
    public final void sendPhoneBindStatus() {
        MethodTracer.i(45525);
        // True when the phone is bound or when the bind switch is on.
        sendStatus(UserAuthOperator.Companion.get().isPhoneBound() || UserAuthOperator.Companion.get().isPhoneBindSwitchOn());
        MethodTracer.o(45525);
    }

    @Override
    public void invoke(BaseActivity baseActivity, LWebView webView, JSONObject params) throws JSONException {
        MethodTracer.i(45523);
        // Sends false without checking binding when no session exists, or when a web view is given
        // but the activity is null, because instanceof is false for null.
        if ((webView != null && !(baseActivity instanceof BaseActivity)) || !AppCore.getAccountStorage().getSessionDbHelper().hasSession()) {
            sendStatus(false);
            MethodTracer.o(45523);
            return;
        }
        boolean needRefresh = false;

        if (params.has("refresh")) {
            needRefresh = params.getBoolean("refresh");
        }

        if (!needRefresh) {
            sendPhoneBindStatus();
        } else {
            Logz.d("GetPhoneBindStatusFunction need refresh");

            // The registration check stops a second refresh call from requesting again while one
            // is pending, and that second call sends nothing itself.
            if (!SyncSubscriberBus.getInstance().isRegistered(this)) {
                SyncSubscriberBus.getInstance().register(this);
                SyncSubscriberBus.getInstance().requestSyncStates(8);
            }
        }

        MethodTracer.o(45523);
    }

    @SubscriberSync(8)
    public void onPhoneBindState(SimpleSyncResult data) {
        MethodTracer.i(45524);
        if (SyncSubscriberBus.getInstance().isRegistered(this)) {
            SyncSubscriberBus.getInstance().unregister(this);
        }

        sendPhoneBindStatus();

        MethodTracer.o(45524);
    }
}
