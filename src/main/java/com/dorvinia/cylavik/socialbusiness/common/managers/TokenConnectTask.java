/*
 * Runnable posted by RongYunManager.postTokenConnect that counts one fetch attempt. Unless the
 * count has reached 10 or a request is already pending, it stores a new RongYunTokenRequest as
 * pending, registers a TokenRequestCallback for its command id and pushes the request to the
 * session manager.
 */
package com.dorvinia.cylavik.socialbusiness.common.managers;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.lzlogan.Logz;

import app.session2.SessionHolder;

import rongyun.RongYunTokenRequest;

public class TokenConnectTask implements Runnable {

    public final RongYunManager manager;

    public final boolean force;

    public TokenConnectTask(RongYunManager manager, boolean force) {
        this.manager = manager;
        this.force = force;
    }

    @Override
    public void run() {
        MethodTracer.i(23418);
        // The counter is raised before the check. Starting from 0, the ninth run (count 9) still
        // requests and the tenth (count 10) returns.
        RongYunManager.setTryConnectTimes(manager, RongYunManager.getTryConnectTimes(manager) + 1);
        Logz.tag("RongYunManager").i("requestRongYunTokenAndConnect tryConnectRongCloudTimes = %s", RongYunManager.getTryConnectTimes(manager));
        if (RongYunManager.getTryConnectTimes(manager) >= 10) {
            MethodTracer.o(23418);
            return;
        }
        // Skipping when a request is pending keeps the callback's identity check down to one
        // in-flight request.
        if (RongYunManager.getPendingTokenRequest(manager) == null) {
            RongYunManager.setPendingTokenRequest(manager, new RongYunTokenRequest(force));
            // The end listener is registered before the request is pushed, so it is in place when
            // the request finishes.
            SessionHolder.getSessionManager().addEndListener(RongYunManager.getPendingTokenRequest(manager).getCmdId(), new TokenRequestCallback(this));
            SessionHolder.getSessionManager().pushScene(RongYunManager.getPendingTokenRequest(manager));
            Logz.i("[RongIMClient] requestRongYunTokenAndConnect start get Token");
            reporting.ImEventReporter.INSTANCE.reportGetToken();
        }
        MethodTracer.o(23418);
    }
}
