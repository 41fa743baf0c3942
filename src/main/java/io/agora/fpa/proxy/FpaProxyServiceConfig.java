/*
 * Holds the start-up settings for the proxy service as final fields marked for native access: app
 * id, token, log level, log file path and log file size. Builder demands a non-empty log path in
 * its constructor and otherwise defaults to level 0 and 1024 KB. build() copies the current values
 * into a new immutable instance. App id and token are not validated here.
 */
package io.agora.fpa.proxy;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import io.agora.fpa.proxy.annotations.AccessedByNative;

public final class FpaProxyServiceConfig {
  /**
   *  Agora appId.
   */
  public final @AccessedByNative String appId;

  /**
   * Agora token.
   */
  public final @AccessedByNative String token;

  /**
   * Log level.
   */
  public final @AccessedByNative int logLevel;

  /**
   * Log file path.
   */
  public final @AccessedByNative String logFilePath;

  /**
   * Log file size in KB, defaults to 1024 KB.
   */
  public final @AccessedByNative int fileSizeInKb;

  public static final class Builder {
    private String mAppId;
    private String mToken;
    private int mLogLevel = 0;
    private int mLogFileSizeInKb = 1024;
    private String mLogFilePath;

    /**
     * Must specified the log file path, eg:
     * Context.getCacheDir().getAbsoluteFile()
     */
    public Builder(@NonNull String logFilePath) {
      // TextUtils.isEmpty treats null and "" alike, so both throw RuntimeException at construction
      // instead of failing later.
      if (TextUtils.isEmpty(logFilePath)) {
        throw new RuntimeException("must set log file path like: Context.getCacheDir().getAbsoluteFile()");
      }
      mLogFilePath = logFilePath;
    }


    public Builder setAppId(String appId) {
      this.mAppId = appId;
      return this;
    }

    public Builder setToken(String token) {
      this.mToken = token;
      return this;
    }

    public Builder setLogLevel(LogLevel level) {
      MethodTracer.j(39759);
      // Stores the enum's numeric level; passing a null level throws NullPointerException.
      this.mLogLevel = level.getLevel();
      MethodTracer.m(39759);
      return this;
    }

    public Builder setLogFileSizeKb(int fileSizeInKb) {
      // Sizes of zero or below fall back to 1024 instead of being rejected. For example,
      // setLogFileSizeKb(-5) stores 1024, while setLogFileSizeKb(512) stores 512.
      if (fileSizeInKb <= 0) {
        this.mLogFileSizeInKb = 1024;
      } else {
        this.mLogFileSizeInKb = fileSizeInKb;
      }
      return this;
    }

    public FpaProxyServiceConfig build() {
      MethodTracer.j(39758);
      FpaProxyServiceConfig axFpaProxyServiceConfig = new FpaProxyServiceConfig(mAppId, mToken,
              mLogLevel, mLogFileSizeInKb, mLogFilePath);
      MethodTracer.m(39758);
      return axFpaProxyServiceConfig;
    }
  }

  /**
   * Parameter order is (appId, token, logLevel, fileSizeInKb, logFilePath), and build() passes
   * size before path to match.
   */
  private FpaProxyServiceConfig(String appId, String token, int logLevel, int fileSizeInKb,
                                String logFilePath) {
    this.appId = appId;
    this.token = token;
    this.logLevel = logLevel;
    this.logFilePath = logFilePath;
    this.fileSizeInKb = fileSizeInKb;
  }
}
