/*
 * Exposes a static coverage-collection facade whose entry points in this build either do nothing
 * or refuse to run. get() always throws UnsupportedOperationException, and install(LzcocoConfig)
 * and upload(File) both call get() first, so they throw the same exception before doing anything
 * else. install(Context, String) throws it directly. The remaining methods return null or false or
 * have empty bodies, so the class keeps no state.
 */
package fm.lizhi.testing.lzcoco;

import android.content.Context;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.File;

public class LzCodeCoverage {
  public static final String TAG = "LzCodeCoverage";

  private LzCodeCoverage() {
  }

  public static void cleanData() {
  }

  public static LzCodeCoverage install(LzcocoConfig config) {
    MethodTracer.j(28236);
    LzCodeCoverage coverage = get();
    MethodTracer.m(28236);
    return coverage;
  }

  public static LzCodeCoverage install(Context appContext, String serverHost) {
    MethodTracer.j(28235);
    UnsupportedOperationException exceptionRet = new UnsupportedOperationException("Release\u5305\u4e0d\u5141\u8bb8\u4f7f\u7528\u8986\u76d6\u7387\u7edf\u8ba1");
    MethodTracer.m(28235);
    throw exceptionRet;
  }

  public static void uninstall() {
  }

  private boolean doUpload(LzcocoConfig config, File coverageFile) {
    return false;
  }

  public static boolean upload(File appZipFile) {
    MethodTracer.j(28237);
    // get() runs before config(), so this line throws and doUpload is never reached.
    boolean doUpload = get().doUpload(config(), appZipFile);
    MethodTracer.m(28237);
    return doUpload;
  }

  public static LzCodeCoverage get() {
    MethodTracer.j(28234);
    UnsupportedOperationException exceptionRet = new UnsupportedOperationException("Release\u5305\u4e0d\u5141\u8bb8\u4f7f\u7528\u8986\u76d6\u7387\u7edf\u8ba1");
    MethodTracer.m(28234);
    throw exceptionRet;
  }

  public static Context getAppContext() {
    return null;
  }

  public static String getCoverageDataDir() {
    return null;
  }

  public static LzcocoConfig config() {
    return null;
  }

  public static void setConfig(LzcocoConfig config) {
  }

  public static boolean isMonitoring() {
    return false;
  }

  public static void setMonitoring(boolean monitor) {
  }

  public static boolean upload() {
    return false;
  }
}
