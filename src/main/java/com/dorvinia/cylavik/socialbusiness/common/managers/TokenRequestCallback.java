/*
 * Handles the end of a token request. It unregisters itself and ignores any scene that is not the
 * manager's pending request. A success with a non-empty token connects; otherwise, once the
 * pending request is cleared, it posts a new TokenConnectTask with the same force flag.
 */
package com.dorvinia.cylavik.socialbusiness.common.managers;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.network.basecore.ITNetSceneEnd;

import app.session2.SessionHolder;

import app.netbase.NetScene;

public class TokenRequestCallback implements ITNetSceneEnd {

    public final TokenConnectTask connectTask;

    public TokenRequestCallback(TokenConnectTask connectTask) {
        this.connectTask = connectTask;
    }

    @Override
    public void end(int errType, int errCode, String errMsg, NetScene scene) {
        MethodTracer.i(23417);
        // The listener is removed using the current pending request's command id, before the stale
        // check runs.
        SessionHolder.getSessionManager().removeEndListener(RongYunManager.getPendingTokenRequest(connectTask.manager).getCmdId(), this);
        // A scene other than the pending request is ignored: no connect and no retry.
        if (RongYunManager.getPendingTokenRequest(connectTask.manager) != scene) {
            MethodTracer.o(23417);
            return;
        }
        boolean result = false;
        String token = "";
        // Only errType 0 reads the token, and an empty token still counts as a failure.
        if (errType == 0) {
            token = RongYunManager.getPendingTokenRequest(connectTask.manager).request.getResponse().tokenResponse.getRongYunToken();
            result = !TextUtils.isEmpty(token);
            if (result) {
                RongYunManager.connectWithToken(connectTask.manager, token, connectTask.manager);
            }
        }
        // Cleared before any retry, so the next TokenConnectTask can issue a new request.
        RongYunManager.setPendingTokenRequest(connectTask.manager, null);
        Logz.tag("RongYunManager").i("requestRongYunTokenAndConnect result :%s", result);
        if (!result) {
            // Retries end through the 10-attempt check in TokenConnectTask.
            RongYunManager.postTokenConnectOn(connectTask.manager, connectTask.force);
            Logz.d("[RongIMClient] requestRongYunTokenAndConnect is fail requestRongYunTokenAndConnect again  force is %b", connectTask.force);
        }
        reporting.ImEventReporter.INSTANCE.reportGetTokenResult(token, errCode);
        MethodTracer.o(23417);
    }
}
