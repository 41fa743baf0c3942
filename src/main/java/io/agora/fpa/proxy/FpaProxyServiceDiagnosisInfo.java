/*
 * Immutable pair of install and instance ID strings set once by a private constructor; the
 * constructor is tagged CalledByNative and the fields AccessedByNative.
 */
package io.agora.fpa.proxy;

import io.agora.fpa.proxy.annotations.AccessedByNative;
import io.agora.fpa.proxy.annotations.CalledByNative;

public final class FpaProxyServiceDiagnosisInfo {
    @CalledByNative
    private FpaProxyServiceDiagnosisInfo(String installId, String instanceId) {
        this.installId = installId;
        this.instanceId = instanceId;
    }

    @AccessedByNative
    public final String installId;
    @AccessedByNative
    public final String instanceId;
}
