package com.zentezo.hy.common.manager.cdn;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.cdn.callback.CdnRdsCallback;

import app.common.NetworkUtils;

/**
 * Forwards CDN SDK callbacks to AudioCdnRds and adds the network name read at report time.
 */
public final class CdnRdsCallbackImpl implements CdnRdsCallback {
    @Override
    public void onGetSpeedTestResult(String host, String ip, String str2, float f8, int i, int i3, String str3) {
        MethodTracer.i(42898);
        AudioCdnRds.Companion.getInstance().postSpeedTestResult(host, ip, str2, f8, i, i3, str3, NetworkUtils.getNetworkName());
        MethodTracer.o(42898);
    }

    @Override
    public void onGetCdnListApiResult(int i, int i3, String str, String str2) {
        MethodTracer.i(42900);
        // The success path reports an empty error string.
        AudioCdnRds.Companion.getInstance().postCdnListResult("", i, i3, NetworkUtils.getNetworkName(), str, str2);
        MethodTracer.o(42900);
    }

    @Override
    public void onGetCdnListApiResultError(String str) {
        MethodTracer.i(42899);
        // The error path reports zero for both numeric fields and empty strings for the rest.
        AudioCdnRds.Companion.getInstance().postCdnListResult(str, 0, 0, NetworkUtils.getNetworkName(), "", "");
        MethodTracer.o(42899);
    }

    @Override
    public void onGetCdnListTestResult(String str, String ip, float f8, int i, int i3, String str2, String str3) {
        MethodTracer.i(42897);
        AudioCdnRds.Companion.getInstance().postListTestResult(str, ip, f8, i, i3, NetworkUtils.getNetworkName(), str3);
        MethodTracer.o(42897);
    }
}
