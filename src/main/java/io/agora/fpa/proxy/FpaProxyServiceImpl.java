package io.agora.fpa.proxy;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.agora.fpa.proxy.annotations.AccessedByNative;
import io.agora.fpa.proxy.annotations.CalledByNative;

import java.lang.ref.WeakReference;

/**
 * Every instance method that reaches native code holds this object's lock, so native calls from
 * different threads do not overlap. The static methods take no lock.
 */
class FpaProxyServiceImpl {
  private static final String TAG = "FpaProxyServiceImpl";

  /**
   * Read and set under the class lock, so the libraries load only once even if loading runs again.
   */
  private static boolean libLoaded = false;  // Is library loaded ?
  static {
    // Runs on first use of the class. If a library fails to load, the error escapes class
    // initialization and the class cannot be used after that.
    loadSharedLibrary();
  }

  /**
   * Gets SDK build info.
   * @return Library build info.
   */
  public static String getSdkBuildInfo() {
    MethodTracer.j(40123);
    String nativeGetSDKBuildInfo = nativeGetSDKBuildInfo();
    MethodTracer.m(40123);
    return nativeGetSDKBuildInfo;
  }

  /**
   * Gets SDK current version.
   * @return Current SDK version string.
   */
  public static String getSdkVersion() {
    MethodTracer.j(40124);
    String nativeGetSDKVersion = nativeGetSDKVersion();
    MethodTracer.m(40124);
    return nativeGetSDKVersion;
  }

  /**
   * Called from native code with the weak reference given to start(). If the instance is gone or
   * no listener is set, the event is dropped. The listener is read without taking this object's
   * lock.
   */
  @CalledByNative
  private static void handleOnProxyEvent(final WeakReference<FpaProxyServiceImpl> wr,
                                         final int eventId, @Nullable final FpaProxyConnectionInfo info,
                                         final int errorCode) {
    MethodTracer.j(40125);
    FpaProxyServiceImpl service = wr != null ? wr.get() : null;
    if (service != null) {
      IFpaServiceListener listener = service.mListener;
      if (listener != null) {
        listener.onProxyEvent(eventId, info, errorCode);
      }
    }
    MethodTracer.m(40125);
  }

  // Load agora's dll/so
  private static void loadSharedLibrary() {
    MethodTracer.j(40115);
    try {
      synchronized (FpaProxyServiceImpl.class) {
        if (!libLoaded) {
          // Loaded in this order. libLoaded is set only after both calls succeed.
          System.loadLibrary("agora_fpa_service");
          System.loadLibrary("agora_fpa_sdk");
          libLoaded = true;
        }
      }
    } catch (Throwable e) {
      MethodTracer.m(40115);
      throw e;
    }
    MethodTracer.m(40115);
  }

  // native C/C++ obj address
  private @AccessedByNative long mNativePtr = 0;

  // Event listener.
  private IFpaServiceListener mListener = null;

  public FpaProxyServiceImpl() {
    // Try to create native object.
    if (nativeSetup() < 0) {
      Log.e(TAG, "Create native service instance failed");
    }
  }

  /**
   * Gets diagnosis info.
   */
  public synchronized FpaProxyServiceDiagnosisInfo getDiagnosisInfo() {
    MethodTracer.j(40122);
    FpaProxyServiceDiagnosisInfo nativeGetDiagnosisInfo = nativeGetDiagnosisInfo();
    MethodTracer.m(40122);
    return nativeGetDiagnosisInfo;
  }

  /**
   * Gets the local listening port number of the HTTP proxy server.
   * @return Listening port number.
   */
  public synchronized int getHttpProxyPort() {
    MethodTracer.j(40120);
    int nativeGetHttpProxyPort = nativeGetHttpProxyPort();
    MethodTracer.m(40120);
    return nativeGetHttpProxyPort;
  }

  /**
   * Gets the local listening port number of the TCP/UDP proxy server.
   * @param chainId Specified chain id.
   * @param address Server address.
   * @param port Server port.
   * @param enableFallback Whether fallback is enabled.
   * @return Listening port number.
   */
  public synchronized int getTransparentProxyPort(final int chainId, final String address,
                                                  final int port, final boolean enableFallback) {
    MethodTracer.j(40121);
    int nativeGetTransparentProxyPort = nativeGetTransparentProxyPort(chainId, address, port, enableFallback);
    MethodTracer.m(40121);
    return nativeGetTransparentProxyPort;
  }

  /**
   * Sets event handler
   * @param listener Callback instance.
   */
  public synchronized void setListener(IFpaServiceListener listener) {
    mListener = listener;
  }

  /**
   * Sets http proxy chain config, it also supports update operation.
   * @param config Chain config info object, see FpaHttpProxyChainConfig.
   * @return Error code.
   */
  public synchronized int setOrUpdateHttpProxyChainConfig(@NonNull FpaHttpProxyChainConfig config) {
    MethodTracer.j(40118);
    // Rejected before the native call. A null config, or one with no chains, returns -1 even when
    // fallback is enabled.
    if (config == null || config.chainArray.length <= 0) {
      MethodTracer.m(40118);
      return -1;
    }
    int nativeSetOrUpdateHttpProxyChainConfig = nativeSetOrUpdateHttpProxyChainConfig(config);
    MethodTracer.m(40118);
    return nativeSetOrUpdateHttpProxyChainConfig;
  }

  /**
   * Sets parameters.
   * @param options Parameter string.
   * @return Error code.
   */
  public synchronized int setParameters(String options) {
    MethodTracer.j(40119);
    // Returns -1 after stop() has cleared the pointer, or while native code has not set it.
    if (mNativePtr == 0) {
      MethodTracer.m(40119);
      return -1;
    }
    int nativeSetParameters = nativeSetParameters(options);
    MethodTracer.m(40119);
    return nativeSetParameters;
  }

  /**
   * Starts service.
   */
  public synchronized int start(FpaProxyServiceConfig config) throws Exception {
    MethodTracer.j(40117);
    if (config == null) {
      RuntimeException runtimeException = new RuntimeException("must have a config instance");
      MethodTracer.m(40117);
      throw runtimeException;
    }
    // Both must be non-empty. TextUtils.isEmpty counts null as empty.
    if (TextUtils.isEmpty(config.appId) || TextUtils.isEmpty(config.token)) {
      RuntimeException runtimeException2 = new RuntimeException("appId and token not empty");
      MethodTracer.m(40117);
      throw runtimeException2;
    }
    // Native code receives only a weak reference, so this argument does not keep the instance
    // reachable.
    int ret = nativeServiceStart(new WeakReference<>(this), config);
    // A negative result becomes an exception. Zero or positive values go back to the caller.
    if (ret < 0) {
      RuntimeException runtimeException3 = new RuntimeException("start service failed");
      MethodTracer.m(40117);
      throw runtimeException3;
    }
    MethodTracer.m(40117);
    return ret;
  }

  /**
   * Stop service.
   */
  public synchronized void stop() {
    MethodTracer.j(40116);
    // The native service stops before the listener is cleared, so events raised while stopping can
    // still reach it.
    nativeStop();
    setListener(null);
    mNativePtr = 0;
    MethodTracer.m(40116);
  }

  // Native methods
  private native int nativeSetup();
  private static native String nativeGetSDKVersion();
  private static native String nativeGetSDKBuildInfo();
  private native FpaProxyServiceDiagnosisInfo nativeGetDiagnosisInfo();
  private native int nativeGetHttpProxyPort();
  private native int nativeGetTransparentProxyPort(int chainId, String address,
                                                   int port, boolean enableFallback);
  private native int nativeSetOrUpdateHttpProxyChainConfig(FpaHttpProxyChainConfig config);
  private native int nativeSetParameters(String params);
  private native int nativeServiceStart(WeakReference<FpaProxyServiceImpl> service, FpaProxyServiceConfig config);
  private native int nativeStop();
}
