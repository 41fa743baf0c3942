/*
 * Holds the settings for coverage collection and upload as a mutable bean. These cover application
 * identity (context, name, version, package), build identity (commit hash, branch, build version),
 * the server host, the data directory, and the upload and monitoring switches. Builder creates one
 * instance up front, and each fluent method writes straight through to the matching setter.
 * build() therefore returns that same object rather than a copy, and later builder calls still
 * change it. Only serverHost normalizes its input; every other value is stored as given, and
 * nothing here checks that any field has been set.
 */
package fm.lizhi.testing.lzcoco;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import fm.lizhi.testing.lzcoco.core.CrashHandler;
import fm.lizhi.testing.lzcoco.core.TriggerConditionCallback;

public class LzcocoConfig {
  public static final String DEFAULT_SERVER_URL = "http://coverage-server.example:9798";
  /**
   * Same unit as uploadIntervalSeconds, which is measured in seconds.
   */
  public static final long DEFAULT_UPLOAD_INTERVAL = 180; // 3分钟

  // 是否能进行覆盖率数据上传
  private boolean allowUpload;
  // 是否开启覆盖率统计
  private boolean openCoverage = false;

  private Context appContext; // 应用程序的Application Context
  private String serverHost; // 后端服务器地址
  private String appName; // 应用名
  private String appVersion; // 应用版本
  private String dataDirectory; // 覆盖率数据文件存储目录
  private String commitHash; // commit hash
  private String branchName; // 分支名
  private int buildVersion; // 构建版本号
  private String packageName; // 代码包名
  private long uploadIntervalSeconds; // 数据上传间隔时间(秒)
  private boolean uploadRegularly; // 是否开启定期上传功能
  private boolean monitoring; // 是否开启实时统计
  /**
   * crashHandler and conditionCallback start as fresh default instances, so their getters return
   * non-null unless a caller explicitly sets null.
   */
  private CrashHandler crashHandler = new CrashHandler(); // crash处理器
  private TriggerConditionCallback conditionCallback = new TriggerConditionCallback(); // 触发条件回调

  public Context getAppContext() {
    return appContext;
  }

  public String getServerHost() {
    return serverHost;
  }

  public String getAppName() {
    return appName;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public String getDataDirectory() {
    return dataDirectory;
  }

  public String getCommitHash() {
    return commitHash;
  }

  public String getBranchName() {
    return branchName;
  }

  public int getBuildVersion() {
    return buildVersion;
  }

  public String getPackageName() {
    return packageName;
  }

  public long getUploadIntervalSeconds() {
    return uploadIntervalSeconds;
  }

  public boolean isUploadRegularly() {
    return uploadRegularly;
  }

  public boolean isMonitoring() {
    return monitoring;
  }

  public boolean isOpenCoverage() {
    return openCoverage;
  }

  public CrashHandler getCrashHandler() {
    return crashHandler;
  }

  public TriggerConditionCallback getConditionCallback() {
    return conditionCallback;
  }

  public boolean isAllowUpload() {
    return allowUpload;
  }

  // ----------------------------------------------
  // setter
  // ----------------------------------------------
  public void setAllowUpload(boolean allowUpload) {
    this.allowUpload = allowUpload;
  }

  public void setAppContext(Context appContext) {
    this.appContext = appContext;
  }

  public void setServerHost(String serverHost) {
    this.serverHost = serverHost;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public void setDataDirectory(String dataDirectory) {
    this.dataDirectory = dataDirectory;
  }

  public void setCommitHash(String commitHash) {
    this.commitHash = commitHash;
  }

  public void setBranchName(String branchName) {
    this.branchName = branchName;
  }

  public void setBuildVersion(int buildVersion) {
    this.buildVersion = buildVersion;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setUploadIntervalSeconds(long uploadIntervalSeconds) {
    this.uploadIntervalSeconds = uploadIntervalSeconds;
  }

  public void setUploadRegularly(boolean uploadRegularly) {
    this.uploadRegularly = uploadRegularly;
  }

  public void setMonitoring(boolean monitoring) {
    this.monitoring = monitoring;
  }

  public void setOpenCoverage(boolean openCoverage) {
    this.openCoverage = openCoverage;
  }

  public void setCrashHandler(CrashHandler crashHandler) {
    this.crashHandler = crashHandler;
  }

  public void setConditionCallback(TriggerConditionCallback conditionCallback) {
    this.conditionCallback = conditionCallback;
  }

  public static class Builder {
    /**
     * The single instance this builder mutates; build() hands it out without copying.
     */
    private LzcocoConfig config;

    public Builder() {
      // Created eagerly so every fluent call can write into it. Fields the caller never sets keep
      // Java defaults (false, 0, null) or their field initializers; openCoverage, for example,
      // stays false.
      config = new LzcocoConfig();
    }

    /**
     * Returns the live object, so further builder calls or setter calls on the result affect every
     * holder of that reference, and calling build() twice yields the same instance.
     */
    public LzcocoConfig build() {
      return config;
    }

    public Builder allowUpload(boolean allowUpload) {
      MethodTracer.j(28395);
      config.setAllowUpload(allowUpload);
      MethodTracer.m(28395);
      return this;
    }

    public Builder appContext(Context appContext) {
      MethodTracer.j(28386);
      config.setAppContext(appContext);
      MethodTracer.m(28386);
      return this;
    }

    public Builder appName(String appName) {
      MethodTracer.j(28387);
      config.setAppName(appName);
      MethodTracer.m(28387);
      return this;
    }

    public Builder appVersion(String appVersion) {
      MethodTracer.j(28389);
      config.setAppVersion(appVersion);
      MethodTracer.m(28389);
      return this;
    }

    public Builder branchName(String branchName) {
      MethodTracer.j(28391);
      config.setBranchName(branchName);
      MethodTracer.m(28391);
      return this;
    }

    /**
     * Unset, buildVersion stays 0 because it is a primitive int.
     */
    public Builder buildVersion(int buildVersion) {
      MethodTracer.j(28390);
      config.setBuildVersion(buildVersion);
      MethodTracer.m(28390);
      return this;
    }

    public Builder commitHash(String commitHash) {
      MethodTracer.j(28392);
      config.setCommitHash(commitHash);
      MethodTracer.m(28392);
      return this;
    }

    public Builder dataDirectory(String dataDirectory) {
      MethodTracer.j(28393);
      config.setDataDirectory(dataDirectory);
      MethodTracer.m(28393);
      return this;
    }

    public Builder monitoring(boolean monitoring) {
      MethodTracer.j(28394);
      config.setMonitoring(monitoring);
      MethodTracer.m(28394);
      return this;
    }

    public Builder packageName(String packageName) {
      MethodTracer.j(28388);
      config.setPackageName(packageName);
      MethodTracer.m(28388);
      return this;
    }

    /**
     * Stored with no range check, so 0 or a negative interval reaches the config unchanged.
     */
    public Builder uploadIntervalSeconds(long uploadIntervalSeconds) {
      MethodTracer.j(28397);
      config.setUploadIntervalSeconds(uploadIntervalSeconds);
      MethodTracer.m(28397);
      return this;
    }

    public Builder uploadRegularly(boolean uploadRegularly) {
      MethodTracer.j(28396);
      config.setUploadRegularly(uploadRegularly);
      MethodTracer.m(28396);
      return this;
    }

    public Builder serverHost(String serverHost) {
      MethodTracer.j(28399);
      if (!serverHost.startsWith("http")) {
        serverHost = "http://" + serverHost; // 若未指定协议，则默认http
      }
      config.setServerHost(serverHost);
      MethodTracer.m(28399);
      return this;
    }

    /**
     * Passing null here replaces the default handler created by the field initializer.
     */
    public Builder crashHandler(CrashHandler crashHandler) {
      MethodTracer.j(28400);
      config.setCrashHandler(crashHandler);
      MethodTracer.m(28400);
      return this;
    }

    public Builder conditionCallback(TriggerConditionCallback conditionCallback) {
      MethodTracer.j(28401);
      config.setConditionCallback(conditionCallback);
      MethodTracer.m(28401);
      return this;
    }

    /**
     * openCoverage and allowUpload are independent flags; setting one does not change the other.
     */
    public Builder openCoverage(boolean openCoverage) {
      MethodTracer.j(28398);
      config.setOpenCoverage(openCoverage);
      MethodTracer.m(28398);
      return this;
    }
  }
}
