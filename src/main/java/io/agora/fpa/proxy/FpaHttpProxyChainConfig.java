/*
 * Builds an immutable snapshot of proxy chain entries plus a fallback flag, laid out in fields
 * annotated for native access. Builder collects FpaChainInfo entries in insertion order, along
 * with a fallback flag that defaults to true. build() copies the list into a fixed-size array, so
 * later addChainInfo calls on the same builder do not alter configs already built. Entries with
 * duplicate chain ids are kept as separate elements.
 */
package io.agora.fpa.proxy;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.agora.fpa.proxy.annotations.AccessedByNative;

import java.util.ArrayList;
import java.util.List;

public final class FpaHttpProxyChainConfig {
  /**
   * Whether do fallback or not when no chain info available.
   */
  public final @AccessedByNative boolean fallback_when_no_chain_available;

  /** Chain infos. */
  public final @AccessedByNative FpaChainInfo[] chainArray;

  private FpaHttpProxyChainConfig(final List<FpaChainInfo> infoList,
                                  final boolean fallbackWhenNoChainAvailable) {
    fallback_when_no_chain_available = fallbackWhenNoChainAvailable;

    // A null or empty list still yields a zero-length array, never null, so readers can test
    // chainArray.length directly.
    if (infoList == null || infoList.isEmpty()) {
      chainArray = new FpaChainInfo[0];
    } else {
      final int size = infoList.size();
      chainArray = new FpaChainInfo[size];
      for (int i = 0; i < size; ++i) {
        chainArray[i] = infoList.get(i);
      }
    }
  }

  /**
   * Builder.
   */
  public static final class Builder {
    private final List<FpaChainInfo>   _infoList;
    private       boolean              _fallback;

    public Builder() {
      // Fallback stays on unless fallbackWhenNoChainAvailable(false) is called.
      _fallback = true;
      _infoList = new ArrayList<>(8);
    }

    /**
     * Apply specified chain info.
     *
     * @return This builder object.
     */
    public Builder addChainInfo(final int chainId, final String address,
                                final int port, final boolean enableFallback) {
      MethodTracer.j(39028);
      _infoList.add(new FpaChainInfo(chainId, address, port, enableFallback));
      MethodTracer.m(39028);
      return this;
    }

    /**
     * Whether we do fallback or not when specified chain list is empty or invalid.
     *
     * @return This builder object.
     */
    public Builder fallbackWhenNoChainAvailable(final boolean fallback) {
      _fallback = fallback;
      return this;
    }

    public FpaHttpProxyChainConfig build() {
      MethodTracer.j(39029);
      FpaHttpProxyChainConfig axFpaHttpProxyChainConfig = new FpaHttpProxyChainConfig(_infoList, _fallback);
      MethodTracer.m(39029);
      return axFpaHttpProxyChainConfig;
    }
  }
}
