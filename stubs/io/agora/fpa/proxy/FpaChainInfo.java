// Stand-in for the RTC SDK's FPA proxy FpaChainInfo (the vendored proxy classes in src use it): one
// acceleration chain, by id, with the address and port it serves and whether it may fall back.
package io.agora.fpa.proxy;

import io.agora.fpa.proxy.annotations.AccessedByNative;

public final class FpaChainInfo {
    public final @AccessedByNative int chainId;
    public final @AccessedByNative String address;
    public final @AccessedByNative int port;
    public final @AccessedByNative boolean enableFallback;

    public FpaChainInfo(int chainId, String address, int port, boolean enableFallback) {
        this.chainId = chainId;
        this.address = address;
        this.port = port;
        this.enableFallback = enableFallback;
    }
}
