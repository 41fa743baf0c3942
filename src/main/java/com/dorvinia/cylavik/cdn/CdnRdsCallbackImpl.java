/*
 * Reports CDN events by forwarding each CdnRdsCallback method to the matching CdnRdsUtilKt post
 * function. Each call adds the current network name from NetworkUtils and the createdAt id.
 * createdAt is drawn once from IdGenerator when the instance is created, so all events sent
 * through one instance share it.
 */
package com.dorvinia.cylavik.cdn;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.cdn.callback.CdnRdsCallback;
import com.dorvinia.cylavik.cdn.util.CdnRdsUtilKt;

import app.common.IdGenerator;
import app.common.NetworkUtils;

public final class CdnRdsCallbackImpl implements CdnRdsCallback {

    public final long createdAt = IdGenerator.nextId();

    @Override
    public void onGetCdnListApiResult(int cdnCount, int P2PCdnCount, String cdns, String pCdns) {
        MethodTracer.onMethodEnter(73075);
        CdnRdsUtilKt.postCdnListApiResult(null, cdnCount, P2PCdnCount
                , NetworkUtils.getNetworkName(), cdns, pCdns, createdAt);
        MethodTracer.onMethodExit(73075);
    }

    @Override
    public void onGetCdnListApiResultError(String error) {
        MethodTracer.onMethodEnter(73074);
        // An error report uses zero counts and empty lists, while the success path passes null as
        // the error.
        CdnRdsUtilKt.postCdnListApiResult(error, 0, 0
                , NetworkUtils.getNetworkName(), "", "", createdAt);
        MethodTracer.onMethodExit(73074);
    }

    @Override
    public void onGetCdnListTestResult(String caller, String bestCdn, float bestSpeed, int failTestCount, int successCount
            , String networkName, String curCdnList) {
        // The networkName argument is not used; the network name is looked up again here.
        MethodTracer.onMethodEnter(73072);
        CdnRdsUtilKt.postCdnListTestResult(caller, bestCdn, bestSpeed, failTestCount, successCount
                , NetworkUtils.getNetworkName(), curCdnList, createdAt);
        MethodTracer.onMethodExit(73072);
    }

    @Override
    public void onGetSpeedTestResult(String cdnHost, String type, String url, float speed, int size, int duration, String code) {
        MethodTracer.onMethodEnter(73073);
        CdnRdsUtilKt.postCdnSpeedTestResult(cdnHost, type, url, speed, size, duration, code
                , NetworkUtils.getNetworkName(), createdAt);
        MethodTracer.onMethodExit(73073);
    }
}
