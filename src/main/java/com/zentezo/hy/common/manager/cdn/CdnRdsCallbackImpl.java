/*
 * Forwards CDN speed-test and CDN-list callbacks to AudioCdnRds, adding the current network name
 * from NetworkUtils to each report.
 */
package com.zentezo.hy.common.manager.cdn;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.cdn.callback.CdnRdsCallback;

import app.common.NetworkUtils;

public final class CdnRdsCallbackImpl implements CdnRdsCallback {
    @Override
    public void onGetSpeedTestResult(String host, String type, String url, float speed, int size, int duration, String errorMessage) {
        MethodTracer.i(42898);
        AudioCdnRds.Companion.getInstance().postSpeedTestResult(host, type, url, speed, size, duration, errorMessage, NetworkUtils.getNetworkName());
        MethodTracer.o(42898);
    }

    @Override
    public void onGetCdnListApiResult(int cdnCount, int pCdnCount, String cdnList, String pCdnList) {
        MethodTracer.i(42900);
        // A successful list fetch reports an empty error string.
        AudioCdnRds.Companion.getInstance().postCdnListResult("", cdnCount, pCdnCount, NetworkUtils.getNetworkName(), cdnList, pCdnList);
        MethodTracer.o(42900);
    }

    @Override
    public void onGetCdnListApiResultError(String error) {
        MethodTracer.i(42899);
        // On failure, the error is reported with zero counts and empty lists so it uses the same
        // report shape as a success.
        AudioCdnRds.Companion.getInstance().postCdnListResult(error, 0, 0, NetworkUtils.getNetworkName(), "", "");
        MethodTracer.o(42899);
    }

    @Override
    public void onGetCdnListTestResult(String type, String bestCdn, float bestSpeed, int failTestCount, int successCount, String networkName, String cdnList) {
        MethodTracer.i(42897);
        // The network name sent comes from NetworkUtils.getNetworkName(), not from the networkName
        // argument.
        AudioCdnRds.Companion.getInstance().postListTestResult(type, bestCdn, bestSpeed, failTestCount, successCount, NetworkUtils.getNetworkName(), cdnList);
        MethodTracer.o(42897);
    }
}
