package io.agora.fpa.proxy;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Thin front for one FpaProxyServiceImpl. Every instance call forwards to it.
 */
public final class FpaProxyService {
  /** Localhost. **/
  public static final String LOCAL_HOST = "127.0.0.1";

  // holder instance
  public static final class sInstanceHolder {
    // public instance
    final static FpaProxyService sInstance = new FpaProxyService();

    private sInstanceHolder() {
    }
  }

  /**
   * Gets singleton instance.
   * @return Instance of fpa proxy service.
   */
  public static synchronized FpaProxyService getInstance() {
    return sInstanceHolder.sInstance;
  }

  /**
   * Gets SDK build info.
   * @return Library build info.
   */
  public static String getSdkBuildInfo() {
    MethodTracer.j(39528);
    String sdkBuildInfo = FpaProxyServiceImpl.getSdkBuildInfo();
    MethodTracer.m(39528);
    return sdkBuildInfo;
  }

  /**
   * Gets SDK current version.
   * @return Current SDK version string.
   */
  public static String getSdkVersion() {
    MethodTracer.j(39529);
    String sdkVersion = FpaProxyServiceImpl.getSdkVersion();
    MethodTracer.m(39529);
    return sdkVersion;
  }

  private final FpaProxyServiceImpl impl;

  /**
   * Gets diagnosis info.
   */
  public FpaProxyServiceDiagnosisInfo getDiagnosisInfo() {
    MethodTracer.j(39527);
    FpaProxyServiceDiagnosisInfo diagnosisInfo = impl.getDiagnosisInfo();
    MethodTracer.m(39527);
    return diagnosisInfo;
  }

  /**
   * Gets the local listening port number of the HTTP proxy server.
   * @return Listening port number.
   */
  public int getHttpProxyPort() {
    MethodTracer.j(39525);
    int httpProxyPort = impl.getHttpProxyPort();
    MethodTracer.m(39525);
    return httpProxyPort;
  }

  /**
   * Gets the local listening port number of the TCP/UDP proxy server.
   * @return Listening port number, or -10009 if info is null.
   */
  public int getTransparentProxyPort(final FpaChainInfo info) {
    MethodTracer.j(39526);
    // A null info returns -10009 without reaching the native service.
    if (info == null) {
      MethodTracer.m(39526);
      return -10009;
    }
    int transparentProxyPort = impl.getTransparentProxyPort(info.chainId, info.address, info.port, info.enableFallback);
    MethodTracer.m(39526);
    return transparentProxyPort;
  }

  /**
   * Sets event handler
   * @param listener Callback instance.
   */
  public void setListener(IFpaServiceListener listener) {
    MethodTracer.j(39520);
    impl.setListener(listener);
    MethodTracer.m(39520);
  }

  /**
   * Sets http proxy chain config, it also supports update operation.
   * @param config Chain config info object, see FpaHttpProxyChainConfig.
   */
  public int setOrUpdateHttpProxyChainConfig(@NonNull FpaHttpProxyChainConfig config) {
    // The impl returns -1 without a native call for a null config or one with no chains.
    MethodTracer.j(39523);
    int setOrUpdateHttpProxyChainConfig = impl.setOrUpdateHttpProxyChainConfig(config);
    MethodTracer.m(39523);
    return setOrUpdateHttpProxyChainConfig;
  }

  /**
   * Sets parameters.
   * @param options Parameter string.
   */
  public int setParameters(String options) {
    MethodTracer.j(39524);
    int parameters = impl.setParameters(options);
    MethodTracer.m(39524);
    return parameters;
  }

  /**
   * Starts service.
   */
  public int start(@NonNull FpaProxyServiceConfig config) throws Exception {
    MethodTracer.j(39522);
    try {
      int start = impl.start(config);
      MethodTracer.m(39522);
      return start;
    } catch (Exception e) {
      MethodTracer.m(39522);
      throw e;
    }
  }

  /**
   * Stop service.
   */
  public void stop() {
    MethodTracer.j(39521);
    impl.stop();
    MethodTracer.m(39521);
  }

  private FpaProxyService() {
    impl = new FpaProxyServiceImpl();
  }
}
